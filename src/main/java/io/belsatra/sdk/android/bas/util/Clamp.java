/*
 * Bounds values to a range; arguments are value, max, min, so toRange(7, 5, 0) returns 5.
 */
package io.belsatra.sdk.android.bas.util;

public class Clamp {

    public static int toRange(int value, int max, int min) {
        return Math.min(max, Math.max(value, min));
    }

    public static long toRange(long value, long max, long min) {
        return Math.min(max, Math.max(value, min));
    }
}
