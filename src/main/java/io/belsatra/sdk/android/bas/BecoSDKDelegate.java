/*
 * Callbacks for location results stamped in epoch milliseconds, error codes, and whether starting
 * a scan succeeded.
 */
package io.belsatra.sdk.android.bas;

import io.belsatra.sdk.android.bas.api.v2_0.response.ActivityResponse;

public interface BecoSDKDelegate {

    void receiveLocationData(ActivityResponse response, long epochMillis);

    void reportError(BecoSDKErrorCode errorCode);

    void onStartScanComplete(boolean success);
}
