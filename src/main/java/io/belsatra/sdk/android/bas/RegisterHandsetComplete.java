package io.belsatra.sdk.android.bas;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.belsatra.sdk.android.bas.api.v2_0.response.RegisterHandsetResponse;

import org.springframework.http.HttpStatus;

/**
 * Listener for when the handset registration completes.
 */
public interface RegisterHandsetComplete {
    /**
     * Handles completion of handset registration.
     *
     * @param success success of handset registration.
     * @param status http status of the registration request.
     * @param registerHandsetResponse response to handset registration, may be null.
     */
    void onRegisterComplete(boolean success, @NonNull HttpStatus status, @Nullable RegisterHandsetResponse registerHandsetResponse);
}
