/*
 * Periodic task that fetches the user's info from the server and hands a successful result to a
 * listener. Each run builds a UserInfoRequest whose callback forwards the body to listener on HTTP
 * 200 and logs an error otherwise, then submits it to requestExecutor. requestExecutor and
 * listener must be set before the first run. run returns once the request is submitted and does
 * not wait for the response.
 */
package io.belsatra.sdk.android.bas;

import android.util.Log;

import io.belsatra.sdk.android.bas.api.v2_0.BecoApiResultListener;
import io.belsatra.sdk.android.bas.api.v2_0.RequestExecutor;
import io.belsatra.sdk.android.bas.api.v2_0.request.UserInfoRequest;
import io.belsatra.sdk.android.bas.api.v2_0.response.UserInfoResponse;

import java.util.Timer;
import java.util.TimerTask;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

/**
 * Used to update the user info parameters.
 */

public class UserInfoRefresh extends TimerTask {
    public static final String TAG = "UserInfoRefresh";
    /**
     * 1000 * 60 * 30 = 1,800,000, which is thirty minutes when read as milliseconds, the unit
     * java.util.Timer uses.
     */
    public static final long PERIOD = 1000 * 60 * 30; // Thirty minutes
    public static final long DELAY = 1000 * 60 * 30; // Thirty minutes to start.
    public Timer mTimer;
    public RequestExecutor requestExecutor;
    public UserInfoUpdateListener listener;

    public void run() {
        UserInfoRequest userInfoRequest = new UserInfoRequest(new BecoApiResultListener<UserInfoResponse>() {
            @Override
            public void onComplete(ResponseEntity<UserInfoResponse> response) {
                // Only an exact 200 reaches the listener; 201, 4xx and the 503 that
                // RequestExecutor builds for other failures all take the log path.
                if (response.getStatusCode() == HttpStatus.OK) {
                    listener.updateUserInfo(response.getBody());
                } else {
                    Log.e(TAG, "Failed to get user info update from server.");
                }
            }
        });
        // The returned Future is not kept, so the result arrives only through the callback above.
        requestExecutor.execute(userInfoRequest);
    }
}
