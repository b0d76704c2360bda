/*
 * Runs as an Android sync adapter. Each sync hands ThreadingUtil a Runnable that sets up the Sugar
 * ORM context and builds a BecoSDKService with credentials. It then reports the newest queued
 * activity hit and asks the service to look up stored beacons that are not cached yet. On every
 * 25th run it also deletes stored beacons older than a day. reportHit and updateCachedBeacons read
 * RMQueuedActivityHit and RMBeacon rows through the ORM, so they rely on the setup at the start of
 * the Runnable. lastBeaconId and lastBeaconUpdateMs keep rate-limit state for one adapter
 * instance, while syncCount is shared by all instances.
 */
package io.belsatra.sdk.android.bas.api.v2_0.request.sync;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import io.belsatra.sdk.android.bas.BecoSDKService;
import io.belsatra.sdk.android.bas.SugarOrmContextController;
import io.belsatra.sdk.android.bas.cache.BeaconCacheQueryResultListener;
import io.belsatra.sdk.android.bas.domain.RMBeacon;
import io.belsatra.sdk.android.bas.domain.RMQueuedActivityHit;
import io.belsatra.sdk.android.bas.util.ThreadingUtil;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.altbeacon.beacon.AltBeacon;
import org.altbeacon.beacon.Beacon;

public class ActivitySyncAdapter extends AbstractThreadedSyncAdapter {
    final public String TAG = "ActivitySyncAdapter";

    /**
     * A run deletes old beacons when it raises syncCount to a multiple of this value, for example
     * the 25th, 50th and 75th runs.
     */
    final public static int NumberOfRunsBeforeCleaningCache = 25;

    // Age after which we should forget heard beacons we need hits for
    // At 86400000 this is 24 hours
    final public static long scMaxAge = 86400000;

    /**
     * Static, so the count keeps rising across adapter instances. It is atomic, so concurrent runs
     * each get their own count value.
     */
    public static final AtomicInteger syncCount = new AtomicInteger(0);

    public ContentResolver contentResolver;
    /**
     * Together with lastBeaconUpdateMs, records the beco id and elapsedRealtime stamp of the last
     * hit sent. reportHit reads both to decide whether a repeat of the same beacon may be sent
     * yet.
     */
    public String lastBeaconId = "";
    public long lastBeaconUpdateMs = 0;

    /**
     * Both constructors set up the ORM context when the adapter is created. Each sync run sets it
     * up again and terminates it when the run ends.
     */
    public ActivitySyncAdapter(Context context, boolean autoInitialize, boolean allowParallelSyncs) {
        super(context, autoInitialize, allowParallelSyncs);
        contentResolver = context.getContentResolver();
        SugarOrmContextController.init( context );
    }
    public ActivitySyncAdapter(Context context, boolean autoInitialize) {
        super(context, autoInitialize);
        contentResolver = context.getContentResolver();
        SugarOrmContextController.init( context );
    }

    private void deleteVeryOldBeacons(){
        // Passes a wall-clock cutoff of now minus 24 hours to RMBeacon.deleteOldBeacons. It runs
        // only on the runs picked by syncCount.
        RMBeacon.deleteOldBeacons( new Date().getTime() - scMaxAge );
    }

    private void reportHit( BecoSDKService sdkService ){
        // Check for latest activity result
        List<RMQueuedActivityHit> lastHit = RMQueuedActivityHit.maybeFindLastHeard();

        // Return immediately if no hit found
        if( lastHit.size() == 0 ){
            Log.d(TAG, "onPerformSync started, no hits found for this sync");
            return;
        }

        Log.d(TAG, "onPerformSync updating server");
        // Only the newest hit is used. Older queued hits are removed before the beacon lookup, so
        // they are never reported, even if this run returns early below.
        RMQueuedActivityHit hit = lastHit.get( 0 );

        // Delete older hits
        RMQueuedActivityHit.deleteAllOlderThan( hit );

        List<RMBeacon> heardBeacons = RMBeacon.findByUUIDMajorMinor( hit.getLocationUUID(), hit.getHeardMajor(), hit.getHeardMinor() );

        if( heardBeacons.size() == 0 ) {
            Log.d(TAG, "Beacon deleted before it could be synced");
            return;
        }

        RMBeacon foundBeacon = heardBeacons.get( 0 );
        if( foundBeacon.getRawData() == null ){
            Log.d(TAG, "No beacon rawdata to sync");
            return;
        }

        // Fills the beacon info from the stored raw data, so getBeaconInfo can supply the beco id
        // used as the rate-limit key.
        foundBeacon.setBeaconInfoFromRawData();

        String beaconId = foundBeacon.getBeaconInfo().getBecoId();

        // Elapsed realtime keeps counting through sleep and ignores wall-clock changes. The
        // interval below is 14000 ms for background hits and 7000 ms otherwise.
        long now = SystemClock.elapsedRealtime();

        // Hits made in the background are rate limited more strongly
        long minInterval = ( hit.isInBackground() ) ? 14000l : 7000l;

        // Only send the activity if it's new, or if we haven't sent the one we've been sending for a while
        if( (!lastBeaconId.equals( beaconId )) ||
            ( lastBeaconId.equals( beaconId ) && (now - minInterval) > lastBeaconUpdateMs )) {

            // Sent when the beco id differs from the last one sent, or when the same id was last
            // sent more than minInterval ago. Example, foreground hit last sent at 100000: at
            // 106000, 106000 minus 7000 is 99000, which is not above 100000, so it is skipped. At
            // 107001 it gives 100001, which is above, so it is sent.
            sdkService.reportHitToServer(
                    foundBeacon,
                    new AltBeacon.Builder().setId1( foundBeacon.getUuid() )
                            .setId2( Integer.toString( foundBeacon.getHeardMajor() ))
                            .setId3( Integer.toString( foundBeacon.getHeardMinor() ))
                            .setRssi( hit.getRssi() )
                            .setTxPower( hit.getTxPower() )
                            .build(),
                    getContext(),
                    hit.getBatteryLevel(),
                    hit.getIsBackgroundHit() );

            // Updated only when a hit is sent, so skipped repeats do not push the rate-limit
            // window forward.
            lastBeaconId = beaconId;
            lastBeaconUpdateMs = now;
        }
    }

    private void updateCachedBeacons( BecoSDKService sdkService ){
        List<RMBeacon> uncachedBeacons = RMBeacon.findUncachedBeacons();

        // With no uncached beacons, the service is not called at all.
        if( uncachedBeacons.size() == 0 ){
            return;
        }

        // Each placeholder beacon carries only the stored UUID, major and minor, with a fixed RSSI
        // of -100 and tx power of 0.
        LinkedList<Beacon> beaconsToCache = new LinkedList<>();

        for( RMBeacon beacon : uncachedBeacons ) {
            beaconsToCache.add(
                new AltBeacon.Builder()
                    .setId1( beacon.getUuid() )
                    .setId2( Integer.toString( beacon.getHeardMajor() ))
                    .setId3( Integer.toString( beacon.getHeardMinor() ))
                    .setRssi( -100 )
                    .setTxPower( 0 )
                .build()
            );
        }

        sdkService.updateBeacons(beaconsToCache, SystemClock.elapsedRealtime(),
            new BeaconCacheQueryResultListener() {
                // The result is ignored, so this run neither waits on the cache update nor checks
                // whether it succeeded.
                @Override
                public void onQueryComplete(boolean success, long beaconTimeMs, Map<RMBeacon, Beacon> results) {
                }
        }, true);
    }

    /*
     * Reports the last heard beacon and updates the cached beacons on a background thread.
     */
    @Override
    public void onPerformSync(Account account, Bundle extras, String authority,
                              ContentProviderClient provider, SyncResult syncResult) {
        Log.i(TAG, "onPerformSync started.");

        ThreadingUtil.runOnBackgroundThread(
            new Runnable() {
                @Override
                public void run() {
                    // Sets up the ORM for the thread that runs this work, paired with the
                    // terminate call at the end.
                    SugarOrmContextController.init( getContext() );
                    BecoSDKService sdkService = new BecoSDKService();
                    // Credentials are set before reportHit and updateCachedBeacons, which both
                    // call into this service.
                    sdkService.setCredentials(null, getContext());
                    reportHit( sdkService );
                    updateCachedBeacons( sdkService );

                    // The value after incrementing picks the cleanup runs. Example: the 50th run
                    // gives 50 % 25 == 0, so it deletes old beacons, while the 51st run does not.
                    if( syncCount.incrementAndGet() % NumberOfRunsBeforeCleaningCache == 0 ){
                        deleteVeryOldBeacons();
                    }

                    // Runs last because every step above uses the ORM set up at the start of this run.
                    SugarOrmContextController.terminate();
                }
            });
    }

}
