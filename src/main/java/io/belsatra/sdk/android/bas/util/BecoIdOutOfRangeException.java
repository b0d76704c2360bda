/*
 * Checked exception whose message is the rejected id or number.
 */
package io.belsatra.sdk.android.bas.util;

public class BecoIdOutOfRangeException extends Exception {
    public static final long serialVersionUID = -1851390124505308539L;

    public BecoIdOutOfRangeException(String becoid) {
        super(becoid);
    }
}
