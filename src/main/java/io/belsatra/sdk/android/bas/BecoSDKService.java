/*
 * Runs an Android service that loads region UUIDs from a server, starts beacon scanning through
 * LocManDel and reports beacon hits back to the server with rate limiting. onStartCommand stores
 * or restores credentials, then chains a user-info request into a UUID-list request; that
 * request's result replaces the stored RMUuid rows, sets the regions and starts the scan once
 * createAndBindBeaconManager has set createCompleted. Location changes arrive through the inner
 * Helper, which calls reportHitToServer on a background thread. reportHitToServer queries the
 * beacon cache and then either sends a SingleStreamHitRequest or hands stored beacon info straight
 * to the delegate. Delegate callbacks are posted to the main looper and read mDelegate under the
 * service's monitor, which setDelegate also takes.
 */
package io.belsatra.sdk.android.bas;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.annotation.Nullable;

import com.orm.SugarRecord;

import io.belsatra.sdk.android.bas.api.v2_0.BecoApiResultListener;
import io.belsatra.sdk.android.bas.api.v2_0.RequestExecutor;
import io.belsatra.sdk.android.bas.api.v2_0.model.PhoneCollectMode;
import io.belsatra.sdk.android.bas.api.v2_0.model.Role;
import io.belsatra.sdk.android.bas.api.v2_0.request.UUIDListRequest;
import io.belsatra.sdk.android.bas.api.v2_0.request.UserInfoRequest;
import io.belsatra.sdk.android.bas.api.v2_0.request.sync.SyncUtils;
import io.belsatra.sdk.android.bas.api.v2_0.response.ActivityResponse;
import io.belsatra.sdk.android.bas.api.v2_0.response.UUIDListResponse;
import io.belsatra.sdk.android.bas.api.v2_0.response.UserInfoResponse;
import io.belsatra.sdk.android.bas.api.v4.model.SingleStreamHitV4;
import io.belsatra.sdk.android.bas.api.v4.request.SingleStreamHitRequest;
import io.belsatra.sdk.android.bas.cache.BeaconCache;
import io.belsatra.sdk.android.bas.cache.BeaconCacheQueryResultListener;
import io.belsatra.sdk.android.bas.domain.RMBeacon;
import io.belsatra.sdk.android.bas.domain.RMQueuedActivityHit;
import io.belsatra.sdk.android.bas.domain.RMUuid;
import io.belsatra.sdk.android.bas.filter.LocChangeDelegate;
import io.belsatra.sdk.android.bas.filter.LocManDel;
import io.belsatra.sdk.android.bas.util.ThreadingUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.Identifier;
import org.altbeacon.beacon.Region;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

public class BecoSDKService extends Service {
    public static final String TAG = "BecoSDKService";
    /**
     * Keys in the default SharedPreferences written by setCredentials; the hsid key must exist
     * before reportHitToServer builds a hit, or its cache listener throws AssertionError.
     */
    public static final String sfHsidTag = "com.beco.sdk.android.becohsid";
    public static final String sfServerHostnameTag = "com.beco.sdk.android.serverhostname";
    public static final String sfUserNameTag = "com.beco.sdk.android.serverusername";
    public static final String sfPasswordTag = "com.beco.sdk.android.serverpassword";
    // If in the foreground (on-screen), this is how long we wait before we send another
    // hit request.
    public static final long sfHitRateInterval = 7 * 1000;
    /**
     * Guards the one-time database warm-up in onCreate; it is set before the background work runs,
     * so a later onCreate on the same instance binds the beacon manager directly.
     */
    public boolean initialized;
    /**
     * Volatile because the UUID-list background thread polls it while createAndBindBeaconManager
     * sets it; it becomes true only after the consumer is bound.
     */
    public volatile boolean createCompleted;
    /**
     * -1 means no notification id has been received; setCredentials replaces it from the intent,
     * defaulting to 1234 when the extra is missing.
     */
    public int notificationID = -1;

    public BeaconManager beaconManager;
    public BecoBeaconConsumer becoBeaconConsumer;

    public Notification notification;
    // Binder given to clients
    public final IBinder mBinder = new LocalBinder();
    /**
     * Set by stopScanCuzStoppingService so that onDestroy does not stop the scan a second time.
     */
    public boolean scanStopped;
    public LocManDel locManDel;
    /**
     * SystemClock.elapsedRealtime of the last hit sent to the server; starting at 0 means the
     * first hit passes the interval check once the device has been up longer than the interval.
     */
    public long mLastHitTime = 0;
    /**
     * Active hit interval in milliseconds, reset to sfHitRateInterval (7000) in onCreate and
     * changeable through setHitRefresh; background checks use six times it, 42000 ms by default.
     */
    public long mHitRateInterval;
    public UserInfoResponse mUserInfoResponse;

    public RequestExecutor serverInterface;

    public Helper mHelper;
    public BecoSDKDelegate mDelegate;
    /**
     * Beacon of the last reported hit; compared by becoId so that a change of beacon bypasses the
     * interval.
     */
    public RMBeacon mLastHitBeacon = null;
    public Handler mUIHandler;
    public IntentFilter mBatteryIntentFilter;
    /**
     * Sticky ACTION_BATTERY_CHANGED intent captured in onCreate; the battery level is read from
     * this snapshot.
     */
    public Intent mIntentBatteryStatus;

    public BecoSDKService() {
        super();
        // Built in the constructor so mHelper exists before onCreate, including when
        // setCredentials runs with an outside context and creates LocManDel.
        mHelper = new Helper(this);
        mBatteryIntentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Every bind gets the same LocalBinder, which hands back this instance.
        return mBinder;
    }

    @Override
    public void onCreate() {
        Log.i(TAG, "Created Beco SDK Service: " + toString());

        scanStopped = false;
        // setCredentials may already have created locManDel with an explicit context, in which
        // case that instance is kept.
        if (locManDel == null) {
            locManDel = new LocManDel(this, mHelper);
        }

        // The reflective DBG switch is only tried on releases before API 28.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            disableBluetoothDeviceDebugPrint();
        }

        mHitRateInterval = sfHitRateInterval;
        mUserInfoResponse = null;
        mUIHandler = new Handler(getMainLooper());

        // Clears the delegate under the same monitor that the posted callbacks take before they
        // read mDelegate.
        synchronized (BecoSDKService.this) {
            mDelegate = null;
        }

        // A null receiver returns the current sticky battery intent without registering anything,
        // so there is nothing to unregister in onDestroy.
        mIntentBatteryStatus = registerReceiver(null, mBatteryIntentFilter);

        // First creation initialises Sugar ORM off the main thread and only afterwards posts
        // bindBeaconManager to the UI thread, so binding waits for the database work to finish.
        if (!initialized) {
            initialized = true;
            ThreadingUtil.runOnBackgroundThread(new Runnable() {
                @Override
                public void run() {
                    SugarOrmContextController.init(BecoSDKService.this);
                    // RMBeacon and RMUuid each get a throwaway row that is saved and then deleted,
                    // so their tables are used once before real data arrives.
                    RMBeacon init1 = new RMBeacon(UUID.randomUUID().toString(), 0,
                            0, 0L);
                    init1.save();
                    init1.delete();
                    RMUuid init2 = new RMUuid(UUID.randomUUID());
                    init2.save();
                    init2.delete();
                    RMQueuedActivityHit init3 = new RMQueuedActivityHit(Integer.MIN_VALUE, UUID.randomUUID().toString(), 0, 0, true, Long.MAX_VALUE, 0, 0.0f, false);
                    init3.save();

                    ThreadingUtil.runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            bindBeaconManager(BecoSDKService.this);
                        }
                    });
                }
            });
        } else {
            // Later creations skip the warm-up and bind on the calling thread straight away.
            createAndBindBeaconManager();
        }
    }

    /**
     * Binds the shared application BeaconManager and then sets createCompleted, which releases the
     * scan start waiting in the UUID-list callback of onStartCommand.
     */
    private void createAndBindBeaconManager() {
        // Set up the BeaconManager.
        beaconManager = BeaconManager.getInstanceForApplication(this);

        // Foreground-service scanning is switched on only while no consumer is bound, as AltBeacon
        // requires; any failure is logged and binding continues.
        if (notification != null && notificationID != -1) {
            if (!beaconManager.isAnyConsumerBound()) {
                try {
                    beaconManager.enableForegroundServiceScanning(notification, notificationID);
                    beaconManager.setEnableScheduledScanJobs(false);
                } catch (Exception e) {
                    Log.e("BecoSDK", e.toString());
                }
            }
        }

        becoBeaconConsumer = new BecoBeaconConsumer(this, locManDel);
        beaconManager.bind(becoBeaconConsumer);
        // Region state is not persisted between runs.
        beaconManager.setRegionStatePersistenceEnabled(false);

        createCompleted = true;
    }

    @Override
    public void onDestroy() {
        // Skips stopScan when stopScanCuzStoppingService has already run.
        if (!scanStopped) {
            locManDel.stopScan();
        }

        Log.i(TAG, "Terminated Beco SDK Service." + this.toString());

        // beaconManager is still null if the service is destroyed before the deferred bind has
        // run.
        if (beaconManager != null) {
            beaconManager.unbind(becoBeaconConsumer);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Credentials and notification come from the intent, or from preferences when the system
        // restarts the sticky service with a null intent.
        setCredentials(intent);

        // Cleared so the role check in reportHitToServer waits for the new user info instead of
        // using the previous one.
        mUserInfoResponse = null;

        // t is the monitor both response callbacks hold, the same one that setDelegate and the
        // delegate posts use.
        final BecoSDKService t = this;

        // This is our outermost request, so we create it from the inside out.
        final UUIDListRequest request = new UUIDListRequest(new BecoApiResultListener<UUIDListResponse>() {
            @Override
            public void onComplete(final ResponseEntity<UUIDListResponse> entity) {
                synchronized (t) {
                    // On success, region building and database writes move to a background thread;
                    // the monitor is held only while that work is scheduled.
                    if (entity.getStatusCode() == HttpStatus.OK) {
                        ThreadingUtil.runOnBackgroundThread(new Runnable() {
                            @Override
                            public void run() {
                                // Set up regions from beco server
                                LinkedList<Region> regions = new LinkedList<>();
                                LinkedList<RMUuid> dbRMUuids = new LinkedList<>();
                                // Each server UUID becomes a region named by the UUID string with
                                // only id1 set, plus a matching RMUuid row; two UUIDs give two
                                // regions and two rows.
                                for (UUID serverUuid : entity.getBody().getContent()) {
                                    regions.add(new Region(serverUuid.toString(),
                                            Identifier.fromUuid(serverUuid), null, null));

                                    RMUuid rmUuid = new RMUuid(serverUuid);
                                    dbRMUuids.add(rmUuid);
                                }

                                // Clear the DB and store the UUIDs
                                SugarRecord.deleteAll(RMUuid.class);
                                // saveInTx writes all rows in one transaction right after the
                                // delete, so the table then holds only the server's latest list.
                                SugarRecord.saveInTx(dbRMUuids);

                                try {
                                    // Regions must be set before the scan starts; a
                                    // RemoteException from either call reports false to the
                                    // delegate instead of true.
                                    locManDel.setRegions(regions);
                                    // Wait until the asynchronous beacon manager initialization is complete.
                                    while (!createCompleted) {
                                        try {
                                            // Polls every 200 ms with no time limit; an
                                            // interruption is logged and polling continues.
                                            Thread.sleep(200);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    // Don't start scanning until the region list is loaded
                                    locManDel.startScan();
                                    // Success is reported only after startScan has returned.
                                    forwardStartScanComplete(BecoSDKService.this, true);
                                } catch (RemoteException e) {
                                    Log.e(TAG, "Failed to start scan: " + e.getMessage());
                                    forwardStartScanComplete(BecoSDKService.this, false);
                                }
                            }
                        });
                    } else {
                        Log.e(TAG, "Failed to Load from Server.");
                        // The delegate first gets onStartScanComplete(false) and then the mapped
                        // error code, both posted to the main thread in that order.
                        doCallStartScanCompleteDelegate(false);
                        parseErrorAndCallDelegate(entity);
                    }
                }
            }
        });

        // Sent first: on success it stores the user info, sets up the sync account and only then
        // sends the UUID-list request; on failure only an error is reported and no scan starts.
        final UserInfoRequest request1 = new UserInfoRequest(new BecoApiResultListener<UserInfoResponse>() {
            @Override
            public void onComplete(ResponseEntity<UserInfoResponse> entity) {
                synchronized (t) {
                    if (entity.getStatusCode() == HttpStatus.OK) {
                        mUserInfoResponse = entity.getBody();
                        SyncUtils.setUpAccount(getApplicationContext(), mUserInfoResponse);
                        serverInterface.execute(request);
                    } else {
                        parseErrorAndCallDelegate(entity);
                    }
                }
            }
        });

        // serverInterface was rebuilt by setCredentials above, so both requests use the latest
        // credentials.
        serverInterface.execute(request1);

        // START_STICKY makes the system recreate the service after it is killed, calling this
        // again with a null intent.
        return Service.START_STICKY;
    }

    /**
     * Maps the HTTP status to an SDK error, 429 to RateLimitExceeded, 401 to CredentialMismatch
     * and anything else to ServerCommunicationFailure, then posts it to the delegate on the main
     * thread.
     */
    private void parseErrorAndCallDelegate(final ResponseEntity<?> entity) {
        final BecoSDKErrorCode errorCode;
        switch (entity.getStatusCode()) {
            case TOO_MANY_REQUESTS:
                errorCode = BecoSDKErrorCode.RateLimitExceeded;
                break;
            case UNAUTHORIZED:
                errorCode = BecoSDKErrorCode.CredentialMismatch;
                break;
            default:
                errorCode = BecoSDKErrorCode.ServerCommunicationFailure;
                break;
        }
        // The delegate is read when the post runs, so whichever delegate is set at that moment
        // receives the error.
        mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (BecoSDKService.this) {
                    if (mDelegate != null) {
                        mDelegate.reportError(errorCode);
                    }
                }
            }
        });
    }

    /**
     * Looks the hit up in the beacon cache; the cache listener builds a one-hit SingleStreamHitV4
     * and sends it when the account has the analytics role and the beacon or interval check
     * passes, and otherwise passes the beacon's stored info to the delegate. A null beaconHit
     * returns without any callback.
     */
    public void reportHitToServer(final RMBeacon beaconHit,
                                  final Beacon altBeaconHit,
                                  @Nullable final Context context,
                                  final float batteryLevel, final boolean inBackground) {
        if (beaconHit == null) {
            return;
        }

        BeaconCache cache = locManDel.getBeaconCache();
        // queryCache takes a list, so the single AltBeacon hit is wrapped in one.
        LinkedList<Beacon> dummyBeacons = new LinkedList<>();
        dummyBeacons.add(altBeaconHit);

        // On 200 the response is stored on the RMBeacon and saved; on 429 the delegate gets the
        // stored info plus an error; any other status gives it null plus an error. Background hits
        // never call the delegate.
        final BecoApiResultListener<ActivityResponse> callback =
                new BecoApiResultListener<ActivityResponse>() {
                    @Override
                    public void onComplete(ResponseEntity<ActivityResponse> entity) {
                        if (entity.getStatusCode() == HttpStatus.OK) {
                            beaconHit.setRawData(entity.getBody());
                            beaconHit.save();
                            if (!inBackground) {
                                appHitCompletion(entity.getBody(), beaconHit.getLastHeard());
                            }
                        } else if (entity.getStatusCode() == HttpStatus.TOO_MANY_REQUESTS) {
                            Log.e(TAG, "Server Rate Limited.");
                            if (!inBackground) {
                                appHitCompletion(beaconHit.getBeaconInfo(), beaconHit.getLastHeard());
                                parseErrorAndCallDelegate(entity);
                            }
                        } else {
                            if (!inBackground) {
                                appHitCompletion(null, beaconHit.getLastHeard());
                                parseErrorAndCallDelegate(entity);
                            }
                        }
                    }
                };

        // The listener ignores its success, timestamp and result arguments and works only from the
        // enclosing hit.
        final BeaconCacheQueryResultListener ll = (success, desiredTimestamp, results) -> {
            String oldBecoID = beaconHit.getBeaconInfo().getBecoId();

            // Create the unsynced beacon info
            SingleStreamHitV4.AppHit lastHit = new SingleStreamHitV4.AppHit();
            lastHit.setBecoId(oldBecoID);
            lastHit.setTimestamp((new Date()).getTime());
            lastHit.setRssi(altBeaconHit.getRssi());
            // The near-beacon entry repeats the becoId and RSSI of the app hit, so each report
            // carries the one beacon in both lists.
            SingleStreamHitV4.NearBeacon nearestBeacon = new SingleStreamHitV4.NearBeacon();
            nearestBeacon.setRssi(altBeaconHit.getRssi());
            nearestBeacon.setBecoId(oldBecoID);

            Log.d(TAG, "Time Shift: " + Long.toString(System.currentTimeMillis() - beaconHit.getLastHeard()));

            // The hsid is written by setCredentials from the intent extras.
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
            if (!sp.contains(sfHsidTag)) {
                throw new AssertionError("Hsid must be created when the SDK is initialized.");
            }
            UUID hsid = UUID.fromString(sp.getString(sfHsidTag, ""));

            // Build the single stream hit
            final SingleStreamHitV4 singleHit = new SingleStreamHitV4();
            // Both timestamps are the wall-clock send time, not the beacon's lastHeard; the log
            // line above shows the gap between them.
            singleHit.setTimestamp((new Date()).getTime());
            singleHit.setAppHits(Collections.singletonList(lastHit));
            singleHit.setNearHits(Collections.singletonList(nearestBeacon));
            singleHit.setBecoHSID(hsid);

            final SingleStreamHitRequest request = new SingleStreamHitRequest(
                    singleHit, callback);

            // Collect mode follows the caller's inBackground flag, which also widens the interval
            // check below.
            if (inBackground) {
                singleHit.setPhoneCollectMode(PhoneCollectMode.PHONE_MODE_BACKGROUND);
            } else {
                singleHit.setPhoneCollectMode(PhoneCollectMode.PHONE_MODE_FOREGROUND);
            }

            singleHit.setBatteryLevel(batteryLevel);
            singleHit.setBecoSdkVersion(getVersion());
            singleHit.setBecoSdkPlatform("Android");

            // Hits are only reported to the server when the account has the analytics role.
            boolean hasAnalytics =  mUserInfoResponse != null &&
                    mUserInfoResponse.getRoles().contains(Role.ANALYTICS);
            // Either the roles from the last user info in memory or the analytics role stored
            // through SyncUtils enables reporting; with neither, the hit is delivered locally from
            // the stored info.
            boolean hasAnalytics2 =  context != null &&
                    SyncUtils.doesAccountHaveAnalyticsRole(context);
            if (!hasAnalytics && !hasAnalytics2) {
                appHitCompletion(beaconHit.getBeaconInfo(), beaconHit.getLastHeard());
            } else {
                // Report the hit here, using rate limiting.
                long now = SystemClock.elapsedRealtime();
                // An empty string when nothing has been reported yet, so any first beacon counts
                // as a change.
                String lastBeaconID = "";
                if (mLastHitBeacon != null) {
                    lastBeaconID = mLastHitBeacon.getBeaconInfo().getBecoId();
                }
                if (beaconHit.getBeaconInfo() == null) {
                    beaconHit.setBeaconInfoFromRawData();
                }
                String becoId = beaconHit.getBeaconInfo().getBecoId();
                // rateLimitExceeded is true once the interval has passed since mLastHitTime.
                // Example: foreground, interval 7000, last hit at 10000; now 17500 gives 10500 >
                // 10000 and sends, now 16000 gives 9000 and does not. In background the subtracted
                // interval is 42000.
                boolean rateLimitExceeded = now - (inBackground ? mHitRateInterval * 6 : mHitRateInterval) > mLastHitTime;

                // Sends when the beacon changed or the interval passed; mLastHitTime and
                // mLastHitBeacon are updated before the request goes out, whatever the server then
                // answers.
                if (!Objects.equals(lastBeaconID, becoId) || rateLimitExceeded) {
                    mLastHitTime = now;
                    mLastHitBeacon = beaconHit;
                    Log.d(TAG, "Reporting hit to server in " + (inBackground ?
                            "Background" : "Foreground") + " lastHitTime: " + mLastHitTime +
                            " now: " + now + " old: " + lastBeaconID + " new: " + becoId);
                    serverInterface.execute(request);
                } else {
                    // Hits held back by the check still reach the delegate with the stored info
                    // and lastHeard.
                    appHitCompletion(beaconHit.getBeaconInfo(), beaconHit.getLastHeard());
                }
            }
        };

        // The listener ll runs when queryCache delivers its result, with the hit's lastHeard as
        // the sample time.
        cache.queryCache(dummyBeacons, beaconHit.getLastHeard(), ll);
    }

    public static float queryBatteryPercent(BecoSDKService service) {
        return service.getBatteryPercent();
    }

    /**
     * Sent with every hit as the SDK version.
     */
    public static String getVersion() {
        return BuildConfig.VERSION_NAME;
    }

    /**
     * Called from the UI-thread runnable in onCreate to perform the deferred bind.
     */
    public static void bindBeaconManager(BecoSDKService service) {
        service.createAndBindBeaconManager();
    }

    /**
     * Clears a static boolean DBG field on each class by reflection; a missing field, a non-static
     * field or denied access is logged and the next class is tried, while a NoClassDefFoundError
     * ends the loop.
     */
    @SuppressLint("PrivateApi")
    private void disableBluetoothDeviceDebugPrint() {
        // The BluetoothDevice class and BluetoothLeScanner class print debug output;
        // disable it through their static DBG flags.
        try {
            Class[] classes = new Class[]{ BluetoothDevice.class, BluetoothLeScanner.class };
            for (Class c : classes) {
                try {
                    Field privateStringField = c.getDeclaredField("DBG");
                    if (Modifier.isStatic(privateStringField.getModifiers())) {
                        privateStringField.setAccessible(true);
                        // A null target is used because the field is static.
                        privateStringField.setBoolean(null, false);
                    } else {
                        Log.e(TAG, "DBG is not static.");
                    }
                } catch (NoSuchFieldException e) {
                    Log.e(TAG, "Failed to find DBG field to disable debug printing in " + c.getName());
                } catch (IllegalAccessException e) {
                    Log.e(TAG, "Failed to disable debug printing in " + c.getName());
                }
            }
        } catch (java.lang.NoClassDefFoundError e) {
            Log.w(TAG, "NoClassDefFoundError: " + e.getMessage());
        }
    }

    /**
     * Takes effect on the next interval check; background checks use six times this value.
     */
    public synchronized void setHitRefresh(long ms) {
        mHitRateInterval = ms;
    }

    /**
     * Passes the dB offset to LocManDel while holding the service monitor.
     */
    public synchronized void setThresholdAdjustment(int dB) {
        locManDel.setThresholdAdjustment(dB);
    }

    /**
     * Posts location data to the delegate on the main thread; a null response is sent when there
     * is no hit beacon or the server answers with an error other than 429.
     */
    private void appHitCompletion(final ActivityResponse response, final long timestamp) {
        mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (BecoSDKService.this) {
                    if (mDelegate != null) {
                        mDelegate.receiveLocationData(response, timestamp);
                    }
                }
            }
        });
    }

    /**
     * Static bridge that Helper uses to reach the private appHitCompletion.
     */
    public static void forwardAppHitCompletion(BecoSDKService becoSDKService, ActivityResponse response, long timestamp) {
        becoSDKService.appHitCompletion(response, timestamp);
    }

    /**
     * Returns a fraction rather than a percent, or -1 when the level is unknown, read from the
     * battery snapshot taken in onCreate.
     */
    private float getBatteryPercent() {
        float ret = getBatteryPercentLessThanApi21();

        Log.v(TAG, String.format("Battery Level: %f", ret));

        return ret;
    }

    private float getBatteryPercentLessThanApi21() {
        int level = mIntentBatteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = mIntentBatteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

        float batteryPct = -1;
        if (level != -1 && scale != -1) {
            // Example: level 45 and scale 100 give 0.45; a missing extra leaves -1.
            batteryPct = level / (float)scale;
        }
        return batteryPct;
    }

    /**
     * Synchronized on the service, matching the blocks that read mDelegate before each callback.
     */
    public synchronized void setDelegate(BecoSDKDelegate delegate) {
        mDelegate = delegate;
    }

    /**
     * Stops scanning at most once; onDestroy then skips its own stopScan.
     */
    public void stopScanCuzStoppingService() {
        if (!scanStopped) {
            scanStopped = true;
            // Make sure to stop scan right away.
            locManDel.stopScan();
        }
    }

    public void updateBeacons(List<Beacon> cachedBeacons, long sampleTime,
                              BeaconCacheQueryResultListener ll, boolean isBackground) {
        // Queries the cache with the caller's listener, a null fourth argument and the caller's
        // background flag.
        locManDel.getBeaconCache().queryCache(cachedBeacons, sampleTime, ll, null, isBackground);
    }

    public void setCredentials(@Nullable Intent intent) {
        // Uses the service itself as the context for preferences.
        setCredentials(intent, this);
    }


    @SuppressLint("ApplySharedPref") // We need this synchronous
    public void setCredentials(@Nullable Intent intent, @Nullable Context context) {
        // When no base context is attached yet and one is given, it is attached so preferences and
        // other context calls work outside the service lifecycle.
        if (getBaseContext() == null && context != null) {
            // This is necessary to be able to get preferences outside of the service.
            attachBaseContext(context);
        }

        // Preferences come from the passed context, which is the service itself when called
        // through setCredentials(Intent).
        SharedPreferences storageCtx = PreferenceManager.getDefaultSharedPreferences(context);

        String hostname, userName, password;

        if (intent != null) {
            // Intent values override the saved ones and are persisted; a missing notification id
            // falls back to 1234.
            notificationID = intent.getIntExtra("notification_id", 1234);
            notification = intent.getExtras().getParcelable("notification");

            hostname = intent.getStringExtra("hostname");
            userName = intent.getStringExtra("username");
            password = intent.getStringExtra("password");
            String becoHSID = intent.getStringExtra("becoHSID");

            // Store to prefs so we don't need to enter it again next time.
            SharedPreferences.Editor edit = storageCtx.edit();
            edit.putString(sfServerHostnameTag, hostname);
            edit.putString(sfUserNameTag, userName);
            edit.putString(sfPasswordTag, password);
            edit.putString(sfHsidTag, becoHSID);
            // commit rather than apply, so the credentials and hsid are stored before this method
            // returns.
            edit.commit(); // this is synchronous
        } else {
            // Retrieve values as we don't have passed parameters.
            hostname = storageCtx.getString(sfServerHostnameTag, "");
            userName = storageCtx.getString(sfUserNameTag, "");
            password = storageCtx.getString(sfPasswordTag, "");

            // Without an intent the saved values are used, and the power saver is put into
            // background mode, which selects the background collect mode and the six-times
            // interval for later hits.
            if (locManDel == null) {
                locManDel = new LocManDel(this, context, mHelper);
            }
            locManDel.getmPowerSaver().setInBackground(true);
        }

        // A new executor replaces the old one on every call and is shared with LocManDel.
        serverInterface = new RequestExecutor(hostname, userName, password);
        locManDel.setServerInterface(serverInterface);

        // The service becomes a foreground service only once a notification has been received;
        // foreground scanning is also enabled here if the beacon manager exists and nothing is
        // bound yet.
        if (notification != null && notificationID != -1) {
            startForeground(notificationID, notification);
            if (beaconManager != null) {
                if (!beaconManager.isAnyConsumerBound()) {
                    try {
                        beaconManager.enableForegroundServiceScanning(notification, notificationID);
                        beaconManager.setEnableScheduledScanJobs(false);
                    } catch (Exception e) {
                        Log.e("BecoSDK", e.toString());
                    }
                }
            }
        }
    }

    /**
     * Posts the scan-start result to the delegate on the main thread, reading mDelegate under the
     * service monitor when the post runs.
     */
    private void doCallStartScanCompleteDelegate(final boolean value) {
        mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (BecoSDKService.this) {
                    if (mDelegate != null) {
                        mDelegate.onStartScanComplete(value);
                    }
                }
            }
        });
    }

    /**
     * Static bridge used from the UUID-list background runnable.
     */
    public static void forwardStartScanComplete(BecoSDKService becoSDKService, boolean value) {
        becoSDKService.doCallStartScanCompleteDelegate(value);
    }

    /**
     * Class used for the client Binder.
     */
    public class LocalBinder extends Binder {
        /**
         * Returns the outer service so a bound client can call its methods directly.
         */
        public BecoSDKService getService() {
            return BecoSDKService.this;
        }
    }

    /**
     * Receives location changes and user-info updates; synchro is the service itself, passed in
     * from the constructor.
     */
    public class Helper implements LocChangeDelegate, UserInfoUpdateListener {
        public final Object synchro;

        public Helper(Object synchro) {
            this.synchro = synchro;
        }

        @Override
        public void locationChanged(RMBeacon newLocationBeacon, final RMBeacon hitBeacon,
                                    final Beacon beacon) {
            ThreadingUtil.runOnBackgroundThread(new Runnable() {
                @Override
                public void run() {
                    // A null hit beacon means there is no current location; the delegate gets null
                    // info with the current time.
                    if (hitBeacon != null) {
                        final boolean inBackground = locManDel.getmPowerSaver().isInBackground();
                        final long refreshIntervalCalibrated = inBackground ?
                                mHitRateInterval * 6 : mHitRateInterval;

                        String prevBecoID = "";

                        if (mLastHitBeacon != null) {
                            prevBecoID = mLastHitBeacon.getBeaconInfo().getBecoId();
                        }

                        if (hitBeacon.getBeaconInfo() == null) {
                            hitBeacon.setBeaconInfoFromRawData();
                        }
                        String currBecoID = hitBeacon.getBeaconInfo().getBecoId();
                        long now = SystemClock.elapsedRealtime();
                        // Here the interval counts only when the beacon is unchanged, while a
                        // changed becoId sends regardless; reportHitToServer then repeats its own
                        // check before sending.
                        boolean rateLimitExceeded = Objects.equals(currBecoID, prevBecoID) &&
                                (now - refreshIntervalCalibrated) > mLastHitTime;

                        if (!Objects.equals(prevBecoID, currBecoID) ||
                                rateLimitExceeded) {
                            // Drop queued hits before reporting the new one.
                            SugarRecord.deleteAll(RMQueuedActivityHit.class);

                            // Battery is read from the onCreate snapshot, and the same
                            // inBackground value chooses the collect mode.
                            reportHitToServer(hitBeacon, beacon, getApplicationContext(),
                                    queryBatteryPercent(BecoSDKService.this), inBackground);
                        }
                    } else {
                        forwardAppHitCompletion(BecoSDKService.this, null, (new Date()).getTime());
                    }
                }
            });
        }

        @Override
        public void updateUserInfo(UserInfoResponse body) {
            // Takes the service monitor, the one the response callbacks in onStartCommand hold,
            // before replacing user info and setting up the sync account.
            synchronized (synchro) {
                mUserInfoResponse = body;
                SyncUtils.setUpAccount(getApplicationContext(), mUserInfoResponse);

                // For Debug
                for (Role r : mUserInfoResponse.getRoles()) {
                    Log.v(TAG, "Role: " + r.getRoleName());
                }
            }
        }
    }
}
