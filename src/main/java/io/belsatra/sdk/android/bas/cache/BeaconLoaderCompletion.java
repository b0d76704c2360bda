/*
 * Callback that receives the map of loaded beacon records to their scanned beacons.
 */
package io.belsatra.sdk.android.bas.cache;

import io.belsatra.sdk.android.bas.domain.RMBeacon;

import java.util.Map;

import org.altbeacon.beacon.Beacon;

public interface BeaconLoaderCompletion {

	public void onBeaconLoadComplete(Map<RMBeacon, Beacon> hydratedBeacons);
}
