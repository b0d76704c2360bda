package io.belsatra.sdk.android.bas;

import org.altbeacon.beacon.BeaconParser;

/**
 * The one beacon layout the SDK ranges: iBeacon (type code 0x0215, 16-byte proximity UUID, major,
 * minor, measured power).
 */
public class BecoIBeaconParser extends BeaconParser {
    /**
     * AltBeacon layout syntax: bytes 2-3 must equal 0215; bytes 4-19, 20-21 and 22-23 are the
     * three ids; byte 24 is the power.
     */
    public static final String IBEACON_LAYOUT = "m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24";

    public BecoIBeaconParser() {
        super();
        setBeaconLayout(IBEACON_LAYOUT);
    }
}
