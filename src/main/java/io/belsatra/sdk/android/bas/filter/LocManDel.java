/*
 * Turns AltBeacon ranging results into location reports. A RegionBootstrap starts ranging on
 * region entry. Each ranged batch moves to a background thread and is resolved through the
 * BeaconCache. Each resolved beacon's sensitivity-shifted RSSI feeds the native filter, whose
 * closest beacon goes to the LocChangeDelegate. Two single-thread schedulers fire every 11 s: Tick
 * duty-cycles scanning in the background and restarts it in the foreground, while HitRefreshTask
 * polls the filter so a lost location is reported without new ranging. Call setRegions before
 * startScan; onBeaconServiceConnect registers the range callback.
 */
package io.belsatra.sdk.android.bas.filter;

import android.app.Service;
import android.content.Context;
import android.os.PowerManager;
import android.os.RemoteException;
import android.util.Log;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.belsatra.sdk.android.bas.BecoIBeaconParser;
import io.belsatra.sdk.android.bas.altbecon.BackgroundPowerSaverDetector;
import io.belsatra.sdk.android.bas.api.v2_0.RequestExecutor;
import io.belsatra.sdk.android.bas.api.v2_0.response.ActivityResponse;
import io.belsatra.sdk.android.bas.cache.BeaconCache;
import io.belsatra.sdk.android.bas.cache.BeaconCacheQueryResultListener;
import io.belsatra.sdk.android.bas.domain.RMBeacon;
import io.belsatra.sdk.android.bas.jni.JNIInterface;
import io.belsatra.sdk.android.bas.util.BecoIdConverter;
import io.belsatra.sdk.android.bas.util.BecoIdOutOfRangeException;
import io.belsatra.sdk.android.bas.util.ThreadingUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;
import org.altbeacon.beacon.logging.LogManager;
import org.altbeacon.beacon.logging.Loggers;
import org.altbeacon.beacon.service.ArmaRssiFilter;
import org.altbeacon.beacon.startup.BootstrapNotifier;
import org.altbeacon.beacon.startup.RegionBootstrap;

/**
 * Acts as both the range notifier and the bootstrap notifier, so region entry, exit and ranging
 * results all arrive on this one object.
 */
public class LocManDel implements RangeNotifier, BootstrapNotifier {
    public static final String TAG = "LocManDel";
    /**
     * Scan timings in milliseconds: each cycle scans for 2200 ms and then pauses for 1100 ms, and
     * foreground and background use the same values.
     */
    public static final long BACKGROUND_SCAN_PERIOD = 2200L;
    public static final long FOREGROUND_SCAN_PERIOD = BACKGROUND_SCAN_PERIOD;
    public static final long BACKGROUND_SCAN_BETWEEN_PERIOD = 1100L;
    public static final long FOREGROUND_SCAN_BETWEEN_PERIOD = BACKGROUND_SCAN_BETWEEN_PERIOD;
    /**
     * Period of both schedulers: 1100 * 10 = 11000 ms, used both as the initial delay and as the
     * fixed delay between runs.
     */
    public static final long scMinLocationRefresh = FOREGROUND_SCAN_BETWEEN_PERIOD * 10L;
    /**
     * In the background, Tick lets scanning run for 2 ticks (about 22 s) and then stays idle for 5
     * ticks (about 55 s) before scanning again.
     */
    public static final int scMaxBackgroundIdleTickCount = 5;
    public static final int scMaxBackgroundScanTickCount = 2;
    /**
     * Multiplier for the server-supplied sensitivity adjustment; an adjustment of 2 shifts the
     * RSSI by 2 * 3 = 6.
     */
    public static final int scPerBeaconSensitivityScale = 3;

    static {
        // Runs once at class load, so ARMA smoothing is set as the RSSI filter before any instance
        // obtains the BeaconManager.
        BeaconManager.setRssiFilterImplClass(ArmaRssiFilter.class);
    }

    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
    // Instance values
    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
    public ScheduledExecutorService mTimer;
    /**
     * Application context; it is set in the constructor before the power-saver detector is built
     * from it.
     */
    public Context context;
    /**
     * Reports whether the app is in the background; Tick, _startScan and the cache query read it,
     * and the native filter is handed the same instance.
     */
    public BackgroundPowerSaverDetector mPowerSaver;

    public List<Region> regions;
    public BeaconCache beaconCache;
    public RegionBootstrap regionBootstrap;
    /**
     * Native filter: opened in _startScan, fed RSSI samples in updateBeacons, polled for the
     * closest beacon in doUpdateLocation, and closed in _stopScan.
     */
    public JNIInterface filter;
    public LocChangeDelegate mDelegate;

    /**
     * Last beacon reported to the delegate, or null; it is passed as the previous location in each
     * report.
     */
    public RMBeacon mLoc;
    public BeaconManager beaconManager;
    /**
     * Runs Tick; it is created by startScan and shut down only by stopScan, so it keeps running
     * across Tick's background stop and start cycles.
     */
    public ScheduledExecutorService mTickTimer;
    /**
     * What the caller asked for; it differs from scanning while Tick has paused scanning in the
     * background.
     */
    public boolean requestToScan = false;
    /**
     * True from the end of _startScan until _stopScan finishes.
     */
    public boolean scanning = false;
    /**
     * Background duty-cycle counters; they are reset by startScan and at each background stop or
     * restart, while a foreground restart leaves them as they were.
     */
    public int backgroundScanTickCount = 0;
    public int backgroundIdleTickCount = 0;

    public ObjectMapper om = new ObjectMapper();

    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
    // Utility Functions
    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
    public synchronized void startScan() throws RemoteException {
        // Set before anything starts so Tick sees the request; the tick scheduler first runs 11 s
        // later.
        requestToScan = true;
        mTickTimer = Executors.newScheduledThreadPool(1);
        mTickTimer.scheduleWithFixedDelay(new Tick(), scMinLocationRefresh, scMinLocationRefresh, TimeUnit.MILLISECONDS);
        _startScan();
        // Zeroed so the background duty cycle begins with a fresh scanning phase.
        backgroundScanTickCount = 0;
        backgroundIdleTickCount = 0;
    }

    private synchronized void _startScan() throws RemoteException {
        // Each start creates a new single-thread scheduler for HitRefreshTask, and _stopScan shuts
        // it down, so each start/stop pair owns one.
        mTimer = Executors.newScheduledThreadPool(1);
        mTimer.scheduleWithFixedDelay(new HitRefreshTask(), scMinLocationRefresh, scMinLocationRefresh, TimeUnit.MILLISECONDS);
        // Opens the native filter with the scan period, 2200 ms.
        filter.open(FOREGROUND_SCAN_PERIOD);
        // The bootstrap is built over the current regions list, so setRegions must have run first;
        // didEnterRegion then starts ranging.
        regionBootstrap = new RegionBootstrap(this, regions);

        beaconManager.setForegroundScanPeriod(FOREGROUND_SCAN_PERIOD);
        beaconManager.setForegroundBetweenScanPeriod(FOREGROUND_SCAN_BETWEEN_PERIOD);
        beaconManager.setBackgroundBetweenScanPeriod(BACKGROUND_SCAN_BETWEEN_PERIOD);
        beaconManager.setBackgroundScanPeriod(BACKGROUND_SCAN_PERIOD);
        try {
            // Applies the periods just set; a failure is only logged and start-up continues.
            beaconManager.updateScanPeriods();
        } catch (RemoteException e) {
            Log.e(TAG, e.getMessage());
        }
        // Matches the library's background mode to the detector's state at start-up.
        beaconManager.setBackgroundMode(mPowerSaver.isInBackground());
        scanning = true;
    }


    public synchronized void stopScan() {
        // Cleared while the lock is held, so a Tick waiting on the monitor rechecks it and does
        // not restart scanning.
        requestToScan = false;
        if (mTickTimer != null) {
            mTickTimer.shutdown();
            try {
                // Waits up to 2 * 2200 = 4400 ms for a running Tick; an interrupt only ends the
                // wait early.
                mTickTimer.awaitTermination(BACKGROUND_SCAN_PERIOD * 2, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                /* pass */
            }
        }
        _stopScan();
    }

    private synchronized void _stopScan() {

        // Ranging is stopped only when a bootstrap exists, that is, once _startScan has run at
        // least once.
        if (regionBootstrap != null) {
            regionBootstrap.disable();

            // Stops every region the manager is currently ranging; a region that fails is skipped
            // so the rest are still stopped.
            for (Region region : beaconManager.getRangedRegions()) {
                try {
                    beaconManager.stopRangingBeaconsInRegion(region);
                } catch (RemoteException e) {
                    /* pass */
                }
            }
        }

        // Shutdown the timer if called for
        if (mTimer != null) {
            mTimer.shutdown();
            try {
                // Waits up to 4400 ms for a running HitRefreshTask to finish.
                mTimer.awaitTermination(FOREGROUND_SCAN_PERIOD * 2, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
            /* pass */
            }
        }

        // Closed once the refresh scheduler is shut down; a refresh that still runs afterwards
        // returns early because scanning is false by then.
        filter.close();

        if (beaconCache != null) {
            // The cache is torn down on every stop, including Tick's background pauses.
            beaconCache.onDestroy();
        }

        scanning = false;
    }


    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
    // Construction
    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
    public LocManDel(Service service, LocChangeDelegate locDel) {
        // Uses the service's application context.
        this(service, service.getApplicationContext(), locDel);
    }

    public LocManDel(Service service, Context appContext, LocChangeDelegate locDel) {
        super();
        // getInstanceForApplication returns the app-wide manager, so the parser and logger changes
        // below affect every user of it.
        beaconManager = BeaconManager.getInstanceForApplication(service);
        context = appContext;
        beaconManager.getBeaconParsers().clear();  // Clear the beacon parsers because we'll be adding one
        beaconManager.getBeaconParsers().add(new BecoIBeaconParser());
        LogManager.setLogger(Loggers.warningLogger()); // Only log warnings from the Android Beacon Library
        LogManager.setVerboseLoggingEnabled(false);

        regions = new ArrayList<>();
        regionBootstrap = null;
        // Must follow the context assignment above, because getApplicationContext returns that
        // field.
        mPowerSaver = new BackgroundPowerSaverDetector(getApplicationContext());
        beaconCache = new BeaconCache();
        // The native filter is handed the same detector instance.
        filter = new JNIInterface(mPowerSaver);
        mDelegate = locDel;
        mLoc = null;
    }


    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
    // Getters and Setters
    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
    @Override
    public Context getApplicationContext() {
        // Satisfies BootstrapNotifier with the context given to the constructor.
        return context;
    }

    public BeaconCache getBeaconCache() {
        return beaconCache;
    }

    public void onBeaconServiceConnect() {
        // Without this registration, ranging results never reach didRangeBeaconsInRegion.
        beaconManager.addRangeNotifier(this);
    }

    public void setRegions(List<Region> regions) {

        // Null becomes an empty list; a non-null list is kept by reference, so later changes by
        // the caller are seen at the next start.
        this.regions = (regions == null) ? new ArrayList<Region>() : regions;
    }


    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
    // General functionality
    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
    @Override
    public void didEnterRegion(Region region) {
        try {
            // The containment check keeps a repeated entry event from starting the same region
            // twice.
            if (! beaconManager.getRangedRegions().contains(region)) {
                beaconManager.startRangingBeaconsInRegion(region);
            }
        } catch (RemoteException e) {
            Log.e(TAG, e.getMessage());
        }
    }

    @Override
    public void didExitRegion(Region region) {
        try {
            // Only stops ranging a region that is actually being ranged.
            if (beaconManager.getRangedRegions().contains(region)) {
                beaconManager.stopRangingBeaconsInRegion(region);
            }
        } catch (RemoteException e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Region state reports are ignored; entry and exit alone drive ranging.
     */
    @Override
    public void didDetermineStateForRegion(int state, Region region) {

    }

    @Override
    public void didRangeBeaconsInRegion(final Collection<Beacon> beacons, Region region) {
        final int size = beacons.size();
        // The time is captured on the callback thread, so the batch is stamped with when it was
        // ranged, not when the background task runs.
        final Date date = new Date();
        if (beacons.size() > 0) {
            PowerManager pwr = (PowerManager) getApplicationContext().getSystemService(Context.POWER_SERVICE);
            String off = getApplicationContext().getPackageName();
            Log.d(TAG, "Beacons in range: " + size);

        }
        // Cache lookup and filter updates run off the ranging callback thread; updateBeacons is
        // synchronized, so queryCache calls are serialized.
        ThreadingUtil.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                updateBeaconsStatic(LocManDel.this, beacons, date);
            }
        });
    }

    private synchronized void updateBeacons(Collection<Beacon> beacons, final Date date) {
        // Runs when the cache has resolved the batch; only the resolved beacons, the keys of
        // rangedBeacons, reach the filter.
        BeaconCacheQueryResultListener listener = new BeaconCacheQueryResultListener() {
            @Override
            public void onQueryComplete(boolean success, long timestamp, Map<RMBeacon, Beacon> rangedBeacons) {
                Map<String, RMBeacon> rmBeaconById = new HashMap<>();
                // On a failed or empty query, nothing is fed and no location is reported;
                // HitRefreshTask still polls for a lost location.
                if (success && (! rangedBeacons.isEmpty())) {
                    for (RMBeacon rmBeacon : rangedBeacons.keySet()) {
                        Beacon beacon = rangedBeacons.get(rmBeacon);

                        try {
                            // Starts from the measured RSSI; without raw server data it is used
                            // unchanged.
                            int sensitivityAdjustedRssi = beacon.getRssi();

                            String responseData = rmBeacon.getRawData();
                            ActivityResponse activityResponse;
                            if (null != responseData) {
                                activityResponse = om.readValue(responseData, ActivityResponse.class);
                                // Example: RSSI -70 with adjustment 2 becomes -70 + 2 * 3 = -64.
                                sensitivityAdjustedRssi += (activityResponse.getSensitivityAdjustment() * scPerBeaconSensitivityScale);
                            }
                            // An ID that cannot be converted throws before the filter call, so
                            // that beacon is neither fed nor put in rmBeaconById.
                            int numericBecoId = BecoIdConverter.toNumeric(rmBeacon.getBeaconInfo().getBecoId());
                            filter.receiveBeacon(timestamp, numericBecoId, sensitivityAdjustedRssi);
                            // Keyed by string ID so that doUpdateLocation can map the filter's
                            // numeric result back to an RMBeacon.
                            rmBeaconById.put(rmBeacon.getBeaconInfo().getBecoId(), rmBeacon);

                        } catch (BecoIdOutOfRangeException e) {
                            Log.e(TAG, "Invalid Beco Id: " + e.getMessage());
                        } catch (JsonParseException e) {
                            Log.e(TAG, "Error parsing the raw server response: " + e.getMessage());
                            Log.e(TAG, "Raw Data was: " + rmBeacon.getRawData());
                        } catch (JsonMappingException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                    try {
                        // Runs once per batch, after every beacon has been fed, so the filter
                        // decides on the whole batch.
                        doUpdateLocation(rangedBeacons, rmBeaconById);
                    } catch (BecoIdOutOfRangeException e) {
                        Log.e(TAG, "Failed to update Location: " + e.getMessage());
                    }
                }
            }
        };
        // The final flag is true when the app is in the foreground.
        beaconCache.queryCache(beacons, date.getTime(), listener, context, !getmPowerSaver().isInBackground());
    }

    private synchronized void doUpdateLocation(Map<RMBeacon, Beacon> rangedBeacons, Map<String, RMBeacon> rmBeaconById) throws BecoIdOutOfRangeException {
        // Reads the filter's current choice; getValid false means it has no closest beacon.
        JNIInterface.BeaconResult beconRes = filter.getClosestBeacon();
        boolean hasLastLocation = beconRes.getValid();

        // A location is lost: the delegate gets (previous, null, null) once, and clearing mLoc
        // stops repeats on later polls.
        if (!hasLastLocation && mLoc != null) 
        {
            if (mDelegate != null) 
            {
                mDelegate.locationChanged(mLoc, null, null);
            }
            else
            {
                Log.d(TAG, "Delegate Null.");
            }
            mLoc = null;
        } 
        else 
        {
            // Reached whenever the first case does not apply, including an invalid result with no
            // previous location; a failed ID conversion propagates to the caller.
            String foundBecoId = BecoIdConverter.toString(beconRes.getBecoId());
            RMBeacon rmBeacon = null;
            // HitRefreshTask passes null maps, so polling never reports a new beacon, only a loss.
            if (rangedBeacons != null && rmBeaconById != null) 
            {
                // A beacon is reported only if it was resolved and fed in this batch; the delegate
                // is called even when it equals mLoc.
                if (rmBeaconById.containsKey(foundBecoId)) 
                {
                    rmBeacon = rmBeaconById.get(foundBecoId);
                    if (mDelegate != null) 
                    {
                        mDelegate.locationChanged(mLoc, rmBeacon, rangedBeacons.get(rmBeacon));
                    }
                    else
                    {
                        Log.d(TAG, "Delegate Null.");
                    }
                    mLoc = rmBeacon;
                }
            }
        }
    }

    public BackgroundPowerSaverDetector getmPowerSaver() {
        return mPowerSaver;
    }

    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
    // Class methods
    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
    public static void updateBeaconsStatic(LocManDel locMan, Collection beacons, Date date) {
        // Static hook into the private updateBeacons; raw collection types are passed through
        // unchecked.
        locMan.updateBeacons(beacons, date);
    }

    public static void updateLocation(LocManDel locMan, Map rangedBeacons, Map rmBeaconById) throws BecoIdOutOfRangeException {
        locMan.doUpdateLocation(rangedBeacons, rmBeaconById);
    }

    public synchronized void setThresholdAdjustment(int adjust) {
        filter.setThresholdAdjustment(adjust);
    }

    public synchronized void setServerInterface(RequestExecutor ptrServerInterface) {
        beaconCache.setServerInterface(ptrServerInterface);
    }

    /**
     * These static bridges let Tick start and stop scanning without touching requestToScan, its
     * own scheduler or the counters.
     */
    public static void startScanInternal(LocManDel locMan) throws RemoteException {
        locMan._startScan();
    }

    public static void stopScanInternal(LocManDel locMan) {
        locMan._stopScan();
    }
    /**
     * Runs every 11 s on mTickTimer. In the background, while scanning, the 2nd tick stops
     * scanning, and while stopped, the 5th tick restarts it. In the foreground, it restarts
     * scanning if a request is pending. With no request, it stops scanning in either state.
     */
    public class Tick implements Runnable {
        @Override
        public void run() {
            if (mPowerSaver.isInBackground()) {
                if (requestToScan) {
                    if (scanning) {
                        // Pre-increment: with a limit of 2, the scan phase ends on the second tick
                        // after it began, about 22 s.
                        if (++backgroundScanTickCount >= scMaxBackgroundScanTickCount) {
                            stopScanInternal(LocManDel.this);
                            backgroundIdleTickCount = 0;
                            backgroundScanTickCount = 0;
                        }
                    } else {
                        // With a limit of 5, the pause lasts five ticks, about 55 s, before
                        // scanning resumes.
                        if (++backgroundIdleTickCount >= scMaxBackgroundIdleTickCount) {
                            try {
                                backgroundIdleTickCount = 0;
                                backgroundScanTickCount = 0;
                                // Rechecks the request under the lock, since stopScan may have
                                // cleared it after the outer check.
                                synchronized (LocManDel.this) {
                                    if (requestToScan) {
                                        startScanInternal(LocManDel.this);
                                    }
                                }
                            } catch (RemoteException e) {
                                Log.e(TAG, "Failed to start scanning");
                            }
                        }
                    }

                } else {
                    // With no request, scanning is stopped again; this repeats each tick until
                    // stopScan shuts this scheduler down.
                    stopScanInternal(LocManDel.this);
                }

            } else {
                if (requestToScan) {
                    // A scan paused in the background resumes on the first foreground tick,
                    // without waiting for the idle count.
                    if (! scanning) {
                        try {
                            synchronized (LocManDel.this) {
                                if (requestToScan) {
                                    startScanInternal(LocManDel.this);
                                }
                            }
                        } catch (RemoteException e) {
                            Log.e(TAG, "Failed to start scanning");
                        }
                    }
                } else {
                    stopScanInternal(LocManDel.this);
                }
            }
        }
    }

    /**
     * Runs every 11 s on mTimer and only reports a lost location, since it passes no ranged data.
     */
    public class HitRefreshTask implements Runnable {
        @Override
        public void run() {
            try {
                synchronized (LocManDel.this) {
                    // Checked under the lock, because _stopScan may have closed the filter while
                    // this task waited.
                    if (!scanning) {
                        return;
                    }
                    doUpdateLocation(null, null);
                }
            } catch (BecoIdOutOfRangeException e) {
                Log.e(TAG, "Invalid Beco Id: " + e.getMessage());
            }
        }
    }
}
