package io.belsatra.sdk.android.bas.exception;

/**
 * Exception thrown when the required credentials have not been set.
 */
public class CredentialsNotSetException extends Exception {

    /**
     * Message is passed unchanged to Exception.
     */
    public CredentialsNotSetException(
            final String message) {
        super(message);
    }
}
