/*
 * Callback that receives the ResponseEntity of a finished request, typed by the response body
 * class the request expects.
 */
package io.belsatra.sdk.android.bas.api.v2_0;

import io.belsatra.sdk.android.bas.api.v2_0.response.BecoApiResponse;

import org.springframework.http.ResponseEntity;

public interface BecoApiResultListener<T extends BecoApiResponse> {
    /**
     * Called when the request completes.
     */
    void onComplete(ResponseEntity<T> response);
}
