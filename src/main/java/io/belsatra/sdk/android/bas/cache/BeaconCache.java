package io.belsatra.sdk.android.bas.cache;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.belsatra.sdk.android.bas.api.v2_0.BecoApiResultListener;
import io.belsatra.sdk.android.bas.api.v2_0.RequestExecutor;
import io.belsatra.sdk.android.bas.api.v2_0.request.DecodeBeaconRequest;
import io.belsatra.sdk.android.bas.api.v2_0.response.ActivityResponse;
import io.belsatra.sdk.android.bas.domain.RMBeacon;
import io.belsatra.sdk.android.bas.util.Clamp;
import io.belsatra.sdk.android.bas.util.ThreadingUtil;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.altbeacon.beacon.Beacon;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

public class BeaconCache {

	public final static String TAG = "BeaconCache";
	public RequestExecutor serverInterface;
	public ObjectMapper om = new ObjectMapper();
	public static final UUID specialBeaconId = UUID.fromString("ba7c72e9-17c1-4ecc-b3c0-0c960b14319e");


	/**
	 * Defaults to 4 hours (4 * 60 * 60 * 1000 = 14,400,000 ms); shared by every cache instance.
	 */
	public static final AtomicLong scMaxAge = new AtomicLong(4 * 60 * 60 * 1000);

	/**
	 * Set the maximum age of a Beacon Value before it has to be refreshed from the server
	 * The value passed in is clamped to be between 10 seconds and 16 hours to make sure the value is sane.
	 * @param newAge the new maximum age in milliseconds
	 */
	public static void setMaxCacheAge(long newAge)
	{
		// For example, 5000 becomes 10000 and 24 hours becomes 57,600,000 ms (16 hours).
		long timeInMillis = Clamp.toRange(10000, 16*60*60*1000, newAge);
		scMaxAge.set(timeInMillis);
	}

	public synchronized void onDestroy() {
	}

	public void queryCache(Collection<Beacon> beacons, long now, BeaconCacheQueryResultListener callback)
	{
		queryCache(beacons, now, callback, null, false);
	}

	public void setServerInterface(RequestExecutor apiService)
	{
		serverInterface = apiService;
	}

	
	/**
	 * Sorts each beacon into cached, to-load or skipped, then asks the server about every to-load
	 * beacon. The callback fires once on a background thread, after all requests have answered, or
	 * right away if none were needed.
	 */
	public void queryCache(Collection<Beacon> beacons, long theNow, BeaconCacheQueryResultListener callback, @Nullable Context theCtx, boolean sendOfflineHits)
	{
		final Map<RMBeacon, Beacon> toLoad = new HashMap<RMBeacon, Beacon>(); // These Beacons need to be refreshed
		final Map <RMBeacon, Beacon> cached = new HashMap<RMBeacon, Beacon>();

		String uuid;
		for (Beacon beacon : beacons) 
		{
			Collection<RMBeacon> dbVals = RMBeacon.findByUUIDMajorMinor(beacon.getId1().toString(), beacon.getId2().toInt(), beacon.getId3().toInt());
			// Check to see if we've seen this beacon before
			uuid = beacon.getId1().toString();
			// Beacons with this proximity UUID are counted as unauthorized and never stored or
			// requested.
			if (specialBeaconId.equals(UUID.fromString(uuid))) {
				stats.unauthorized++;
			} else if (dbVals.isEmpty()) { // First time we saw this beacon
				stats.misses++;
				// A new record is saved with no raw data before the server replies, so on the next
				// scan it counts as a hit and is refreshed rather than created again.
				final RMBeacon rmb = new RMBeacon(beacon.getId1().toString(), beacon.getId2().toInt(), beacon.getId3().toInt(), theNow);
				toLoad.put(rmb, beacon);
				rmb.save();
			} else { // We've seen this beacon before
				RMBeacon match = dbVals.iterator().next();
				// A record that the server has not answered yet (no raw data, true major still -1)
				// is still being decoded, so it is treated like an authorized one and goes back on
				// the load list.
				if (match.isAuthorized() || (match.getRawData() == null && match.getTrueMajor() == -1)) { // Hey! It's one of mine!
					stats.hits++;
					// A record is served from the cache only when it has raw data and was heard
					// within scMaxAge.
					if ((theNow - match.getLastHeard()) <= scMaxAge.get() && (match.getRawData() != null) ) { // But, it's not too old so we'll go with what is in the db
						match.setLastHeard(theNow);
						match.save();
							
						try {
							match.setBeaconInfo(om.readValue(match.getRawData(), ActivityResponse.class));
							cached.put(match, beacon);
						} catch (IOException e) {
							// A corrupt record is left out of the result but still counts as up to
							// date, and it is not refreshed until it ages out.
							Log.e(TAG, "Saved Raw Data was corrupt: " + match.getRawData());
						}

						stats.upToDate ++;
					} else { // This beacon is too old to pull from cache
						// We have to refresh
						toLoad.put(match, beacon);
						stats.refreshes ++;
					}
				} else { // It's not authorized.  We're done here
					stats.unauthorized ++;
				}
			}
		}

		BeaconLoader loader = new BeaconLoader(serverInterface);
		final BeaconLoaderCompletion completion = new BeaconLoaderCompletion() {

			@Override
			public void onBeaconLoadComplete(Map<RMBeacon, Beacon> loadedBeacons) {
		
				ThreadingUtil.runOnBackgroundThread(new Runnable() {
					
					@Override
					public void run() {
						// Records marked unauthorized are saved too, so later scans skip them
						// without asking the server.
						for (RMBeacon key :  loadedBeacons.keySet()) {
							key.save();
							if (key.isAuthorized()) {
								cached.put(key, loadedBeacons.get(key));
							} else {
								// We had succesfully talked to the server, but beacon is unauthorized
								Log.d(TAG,"Unauthorized: " + key.toString());
							}
						}

						// Success is always reported as true; beacons whose requests failed are
						// simply missing from the map.
						callback.onQueryComplete(true, SystemClock.elapsedRealtime(), cached);
					}
				});				
			}
		};	

		// Request every beacon that needs loading; completion fires once all have answered

		final BeaconLoaderCompletion loadComplete = completion;
		// The countdown starts at the number of requests, and the completion runs only on the call
		// that brings it to zero.
		final AtomicInteger countdown = new AtomicInteger(toLoad.size());

        // Server callbacks may arrive on several threads, so the loaded map is synchronized.
        final Map<RMBeacon, Beacon> loaded = Collections.synchronizedMap(new HashMap<RMBeacon, Beacon>());
	
		for (RMBeacon mBeacon : toLoad.keySet())
		{
            final RMBeacon beacon = mBeacon;
			DecodeBeaconRequest request = new DecodeBeaconRequest(UUID.fromString(beacon.getUuid()), beacon.getHeardMajor(), beacon.getHeardMinor(), new BecoApiResultListener<ActivityResponse>() {
				
				@Override
				public void onComplete(ResponseEntity<ActivityResponse> response) {
					if (response.getStatusCode() == HttpStatus.OK)
					{
						ActivityResponse activityResponse = response.getBody();

                        beacon.setAuthorized(true);
                        // The server reply replaces the heard UUID with the proximity UUID it
                        // returns; uuidMajorMinor keeps the heard values, so the map key stays the
                        // same.
                        beacon.setUuid(activityResponse.getProximityUUID().toString());
                        beacon.setTrueMajor(activityResponse.getTrueMajor());
                        beacon.setTrueMinor(activityResponse.getTrueMinor());
                        beacon.setBeaconInfo(activityResponse);
                        beacon.setRawData(activityResponse);
						synchronized (loaded) {
	                		// Beacon is ready for action, add to list being sent back
	                		loaded.put(beacon, toLoad.get(beacon));
						}
                	} else {
	                	// A 401 or 403 means the beacon is not ours. The beacon is added with
	                	// authorized false and its heard IDs as its true ones, which marks it as
	                	// answered, so the completion saves that result.
	                	if (HttpStatus.UNAUTHORIZED.equals(response.getStatusCode()) ||
	    					HttpStatus.FORBIDDEN.equals(response.getStatusCode())) { // Not one of mine
	    					Log.e("BeaconLoader", "Unauthorized: " + beacon.toString());
	    					beacon.setAuthorized(false);
	    					beacon.setTrueMajor(beacon.getHeardMajor());
	    					beacon.setTrueMinor(beacon.getHeardMinor());
							synchronized (loaded) {
	                        	loaded.put(beacon, toLoad.get(beacon));
							}
	    				} else {
	    					// Other failures leave the beacon out of loaded, and its stored record
	    					// keeps its old state.
	    					Log.e("BeaconLoader", "Failed to Load: " + beacon.toString());
	    				}

                	}

					if (countdown.decrementAndGet() == 0) {
						loadComplete.onBeaconLoadComplete(loaded);
					}
				}
			});

			loader.serverInterface.execute(request);
		}
		// Covers an empty load list, where no callback would ever bring the countdown to zero.
		if (toLoad.isEmpty()) {  // nothing needed loading, so loadComplete was never called..
			loadComplete.onBeaconLoadComplete(loaded);
		}
	}

	/**
	 * Counters are plain ints that are never reset, and ageOuts is never incremented here.
	 */
	public class CacheStats
	{
		public int hits = 0;
		public int ageOuts = 0;
		public int misses = 0;
		public int refreshes = 0;
		public int upToDate = 0;
		public int unauthorized = 0;

		public String toString()
		{
			return String.format("Num Hits: %d, Num Age Out: %d, Num Misses: %d, Num Refresh: %d, Num Up To Date: %d, Num UnAuth: %d",
					hits, ageOuts, misses, refreshes, upToDate, unauthorized);
		}
	};
	
	public CacheStats stats = new CacheStats();
}
