package io.belsatra.sdk.android.bas.api.v2_0.model;

/**
 * Used to define a collection mode.
 */
public enum PhoneCollectMode {
    /**
     * Collection mode; UNKNOWN applies when neither foreground nor background is known.
     */
    PHONE_MODE_FOREGROUND,
    PHONE_MODE_BACKGROUND,
    PHONE_MODE_UNKNOWN
}
