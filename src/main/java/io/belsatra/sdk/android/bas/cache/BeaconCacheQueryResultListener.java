/*
 * Callback that receives a beacon cache query's success flag, its timestamp and the map of
 * resolved beacons.
 */
package io.belsatra.sdk.android.bas.cache;

import io.belsatra.sdk.android.bas.domain.RMBeacon;

import java.util.Map;

import org.altbeacon.beacon.Beacon;

public interface BeaconCacheQueryResultListener {
    void onQueryComplete(boolean success, long scanTimestamp, Map<RMBeacon, Beacon> resolvedBeacons);
}
