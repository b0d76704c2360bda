/*
 * One-method callback taking a previous and current RMBeacon plus the matching ranged Beacon.
 */
package io.belsatra.sdk.android.bas.filter;

import io.belsatra.sdk.android.bas.domain.RMBeacon;

import org.altbeacon.beacon.Beacon;

public interface LocChangeDelegate {
    void locationChanged(RMBeacon prevLoc, RMBeacon currentLoc, Beacon beaconLoc);
}
