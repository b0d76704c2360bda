/*
 * Wraps one native context, whose opaque handle is held in contextPointer, where zero means no
 * context exists. open creates the context only while the handle is zero. receiveBeacon feeds each
 * sighting to it, getClosestBeacon queries it, and setThresholdAdjustment tunes it. close destroys
 * the context and resets the handle. Each public call first asks the optional detector whether the
 * app is in the background and forwards that flag. The methods other than open and
 * getClosestBeacon pass whatever handle is stored, so before open they pass zero.
 */
package io.belsatra.sdk.android.bas.jni;

import android.util.Log;

import io.belsatra.sdk.android.bas.altbecon.BackgroundPowerSaverDetector;
import io.belsatra.sdk.android.bas.util.BecoIdConverter;
import io.belsatra.sdk.android.bas.util.BecoIdOutOfRangeException;

import java.io.Closeable;

public class JNIInterface implements Closeable {

    /**
     * Result object built by the native getClosestBeacon; a fresh instance keeps valid false,
     * which marks an empty answer.
     */
    public static final class BeaconResult {
        public int becoId;

        public double rssi;

        public boolean valid = false;


        public int getBecoId() {
            return becoId;
        }

        public double getRssi() {
            return rssi;
        }


        public boolean getValid() {
            return valid;
        }

        @Override
        public String toString() {
            String asstring;
            // BecoIdConverter throws for ids outside 0 to 2^28-1, so such results print the
            // rejected number instead of letters.
            try {
                asstring = "Beco Id: " + BecoIdConverter.toString(becoId) + " RSSI: " + rssi + " Valid: " + valid;
            } catch (BecoIdOutOfRangeException e) {
                asstring = "Invalid Beco Id: " + e.getMessage();
            }
            return asstring;
        }
    }


    public static final String scBecoSDKJNI = "becosdk-jni";
    public static final String TAG = "JNIInterface";
    /**
     * Holds the native handle; the zero check in open and the reset in close both rely on zero
     * meaning no context.
     */
    public long contextPointer = 0;
    public BackgroundPowerSaverDetector backgroundDet = null;

    static {
        // Runs once when the class is initialised, so the native library is loaded before any
        // native method can be called.
        System.loadLibrary(scBecoSDKJNI);
    }

    public JNIInterface(BackgroundPowerSaverDetector bkDet) {
        backgroundDet = bkDet;
    }

    @Override
    public synchronized void close() {
        // The context is destroyed first and the handle set to zero last, so a later open builds a
        // new context.
        destroyContext(contextPointer);
        Log.i(TAG, "Closed Context: " + contextPointer);
        contextPointer = 0;
    }

    public synchronized BeaconResult getClosestBeacon() {
        // Without a detector the flag stays false, and the app is treated as in the foreground.
        boolean bIsInBackground = false;
        if (null != backgroundDet) {
            bIsInBackground = backgroundDet.isInBackground();
        }
        if (contextPointer != 0) {
            return getClosestBeacon(contextPointer, bIsInBackground);
        } else {
            // With no open context, an empty result with valid false is returned rather than
            // calling native code.
            return new BeaconResult();
        }
    }

    public void open(long maxInactivitySeconds) {
        if (0 == contextPointer) {
            // Bits 0, 1 and 2 are combined into the filter value 7.
            contextPointer = initContext(maxInactivitySeconds, (1 << 0) | (1 << 1) | (1 << 2));
            Log.i(TAG, "Created Context: " + contextPointer);
        }
    }

    public synchronized void receiveBeacon(long receiveTimeMilis, int rssi, int txPower) {

        boolean bIsInBackground = false;
        if (null != backgroundDet) {
            bIsInBackground = backgroundDet.isInBackground();
        }
        receiveBeacon(contextPointer, receiveTimeMilis, rssi, txPower, bIsInBackground);
    }

    public void setThresholdAdjustment(int adjustment) {
        final int scAdjMin = -20;
        final int scAdjMax = +50;
        // Limits the value to -20..50 before passing it on: 60 becomes 50, -30 becomes -20, and 10
        // is unchanged.
        int clampedAdjustment = Math.min(scAdjMax, Math.max(scAdjMin, adjustment));
        setThresholdAdjustment(contextPointer, clampedAdjustment);
    }

    private native void destroyContext(long contextPointer);

    private native BeaconResult getClosestBeacon(long contextPointer, boolean isInBackground);

    private native long initContext(long maxInactivitySeconds, int filterOptions);

    private native void receiveBeacon(long contextPointer, long receiveTimeMilis, int rssi, int txPower,
                                      boolean isInBackground);

    private native void setThresholdAdjustment(long contextPointer, int adjustment);


}
