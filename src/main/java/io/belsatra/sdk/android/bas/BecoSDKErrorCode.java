/*
 * Error kinds that are passed to BecoSDKDelegate.reportError.
 */
package io.belsatra.sdk.android.bas;

public enum BecoSDKErrorCode {
    CredentialMismatch,
    CustomerNotFound,
    RateLimitExceeded,
    ServerCommunicationFailure;
}
