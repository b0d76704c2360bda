package io.belsatra.sdk.android.bas;

import io.belsatra.sdk.android.bas.api.v2_0.response.UserInfoResponse;

/**
 * Listener for User info updates.
 */

public interface UserInfoUpdateListener {
    /**
     * Called with the body of a 200 user info response.
     */
    void updateUserInfo(UserInfoResponse response);
}
