package io.belsatra.sdk.android.bas;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;

import io.belsatra.sdk.android.bas.api.v2_0.RequestExecutor;
import io.belsatra.sdk.android.bas.api.v2_0.request.RegisterHandsetRequest;
import io.belsatra.sdk.android.bas.api.v2_0.request.sync.SyncUtils;
import io.belsatra.sdk.android.bas.cache.BeaconCache;
import io.belsatra.sdk.android.bas.exception.CredentialsNotSetException;
import io.belsatra.sdk.android.bas.sys.AlarmBroadcastReceiver;
import io.belsatra.sdk.android.bas.util.Clamp;
import io.belsatra.sdk.android.bas.util.ThreadingUtil;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.springframework.http.HttpStatus;
import org.springframework.util.StringUtils;

/**
 * Interface for accessing library methods.
 */
public class BecoSDKInterface {

    public static final String TAG = "BecoSDKIF";

    public static final int THRESHOLD_ADJUST_MIN_VALUE = -23;
    public static final int THRESHOLD_ADJUST_MAX_VALUE = 50;
    public static final int THRESHOLD_ADJUST_NOMINAL_VALUE = 7;

    public static final long REFRESH_ADJUST_MIN_VALUE = 1000;
    public static final long REFRESH_ADJUST_MAX_VALUE = 120000;
    public static final long REFRESH_ADJUST_NOMINAL_VALUE = 10000;

    public static final String sfHsidTag = "com.beco.sdk.android.hsid";

    public Context ctxt;
    public String hostname;
    public String username;
    public String password;
    public UUID becoHsid;
    public Handler mUIHandler;
    public boolean scanStarting;
    public boolean scanStopping;
    private int scanGeneration;
    public BecoSDKService mService;
    public BecoSDKDelegate mDelegate;
    public AlarmManager alarmMgr;
    public PendingIntent alarmIntent;
    public Notification notification;
    public int notificationID;
    public RequestExecutor mServerInterface;

    public static final String DEFAULT_QUESTION_DIALOG_TEXT="Would you like to hide this application's notification?";
    public static final String DEFAULT_INFO_DIALOG_TEXT = "Swipe the Show Notifications toggle to the off position.";

    /**
     * @return true if API version is such that will be directed to Android Settings
     *
     * This is called by launchInfoDialog, which directs the user to
     * Android Settings
     */
    public static boolean directUserToNotificationSettings(Context ctxt,String specificChannelID){

        // The channel settings screen exists only from API 28; on older versions nothing is
        // launched and false is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, ctxt.getPackageName())
                    .putExtra(Settings.EXTRA_CHANNEL_ID, specificChannelID);
            ctxt.startActivity(intent);
            return true;
        }
        else
            return false;
    }

    /**
     *  called by user to display a dialog with optional initial title.
     *  @return true Api >= 28
     */
    public static boolean displayNotificationSettingsInfoDialog(Activity ctxt,String infoText,String positiveText,String specificChannelID) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Only the question dialog is shown here; the settings screen opens after the user
            // taps Yes and then OK.
            launchQuestionDialog(ctxt,infoText,positiveText,specificChannelID);
            return true;
        }
        else
            return false;
    }


    /**
     * call with Activity (or Fragment) and optional title text.
     *
     * @param ctxt
     * @param message1
     */
    public static void launchQuestionDialog(Activity ctxt, String message1,String message2,String channelID){
        // A null or empty title falls back to the default text.
        if (!StringUtils.hasLength(message1))
            message1 = DEFAULT_QUESTION_DIALOG_TEXT;
        new AlertDialog.Builder(ctxt)
                .setTitle(message1)
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                })
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Declining or cancelling simply dismisses; only Yes leads on to the info
                        // dialog.
                        launchInfoDialog(ctxt,message2,channelID);
                    }
                })
                .setCancelable(true)
                .show();
    }

    /**
     *  Informational dialog to direct user to Android Settings for this app
     *
     */
    public static void launchInfoDialog(Activity ctxt, String message,String channelID){
        if (!StringUtils.hasLength(message))
            message = DEFAULT_INFO_DIALOG_TEXT;
        new AlertDialog.Builder(ctxt)
                .setTitle(message)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        directUserToNotificationSettings(ctxt,channelID);

                    }
                })
                .setCancelable(false)
                .show();
    }




    /**
     * Accessor for version of underlying SDK.
     * @return The version of the Beco SDK.
     */
    public static String getVersion(){
        return BecoSDKService.getVersion();
    }


    /**
     * Accessor for full unique id (HSID) for user of this device.
     * @return The Beco hsid (huh-side.id) for this user of this device.
     */
    public UUID getBecoHsid(){
        return becoHsid;
    }

    /**
     * Configure hostname, username and password for Beco BAS service. Required!
     * @param hostname Hostname for BAS service.
     * @param username Username for BAS service
     * @param password Password for BAS service user.
     */
    public synchronized void setCredentials(@NonNull String hostname, @NonNull String username,
                                            @NonNull String password){
        this.hostname = hostname;
        // The username is lower-cased for the stored field, while the request executor below
        // receives it as given.
        this.username = username.toLowerCase();
        this.password = password;

        // Replaces the request executor on each call; registerHandset() uses whichever executor is
        // current and needs this to have been called first.
        mServerInterface = new RequestExecutor(hostname, username, password);
    }


    /**
     * Initialization and state saving.
     *
     * @param context Context from application holder (Activity or Service).
     * @param delegate Callback delegate. May be null.
     * @param notification The Android notification which will be displayed when library is activated.
     * @param anNotificationID Unique notification ID of notification to be displayed.
     */
    public BecoSDKInterface(Context context, BecoSDKDelegate delegate,
                            Notification notification,int anNotificationID){
        this(context, delegate);
        this.notification = notification;
        this.notificationID = anNotificationID;
    }

    /**
     * Initialization and state saving.
     * @param context Context from application holder (Activity or Service).
     * @param delegate Callback delegate. May be null.
     */
    public BecoSDKInterface(Context context, BecoSDKDelegate delegate){

        if(context == null){
            throw new NullPointerException("Context may not be null.");
        }

        // The application context is kept instead of the caller's context so this object does not
        // hold an Activity alive.
        this.ctxt = context.getApplicationContext();
        this.mDelegate = delegate;

        mUIHandler = new Handler(ctxt.getMainLooper());

        //get containig app id set in manifest, needed here for initializing accounts framework
        SyncUtils.ACCOUNT_TYPE = context.getResources().getString(R.string.io_belsatra_sdk_containing_app_id);

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctxt);
        // The stored HSID is read if present; otherwise a fresh random UUID is used and persisted
        // below, so the same value survives restarts of the app for this install.
        becoHsid = UUID.fromString(settings.getString(sfHsidTag, UUID.randomUUID().toString()));
        // Written only on first run, so an existing HSID is never replaced; commit() writes
        // synchronously before the constructor returns.
        if(!settings.contains(sfHsidTag)){
            SharedPreferences.Editor editor = settings.edit();
            editor.putString(sfHsidTag, becoHsid.toString());
            editor.commit();
        }
    }

    /**
     * Notify BAS of client's identity and define visibility of client.
     * Failure to call this method will result in an anonymous device and this method should be called before scanning!
     *
     * @param appGuid Customer registered AppID.
     * @param appIdentifier Customer description of application (i.e. bankapp, coffee, etc).
     * @param notificationCondition Definition of visibility of user to third-party. May be null.
     * @param extendedInfo Any additional information that might be needed. May be null.
     * @param onRegisterHandsetRequestCompleteListener Response to user that the registration was processed.
     */
    public void registerHandset(UUID appGuid, String appIdentifier, String notificationCondition,
                                Map<String, Object> extendedInfo,
                                final RegisterHandsetComplete onRegisterHandsetRequestCompleteListener){

        // A caller-supplied map is modified in place by the put below.
        if (extendedInfo == null){
            extendedInfo = new HashMap<>();
        }
        // Any caller entry under the "becoSDKInfo" key is overwritten.
        extendedInfo.put("becoSDKInfo", getBecoSdkInfo());

        RegisterHandsetRequest request = new RegisterHandsetRequest(becoHsid, appGuid, username, appIdentifier,
                notificationCondition, extendedInfo, response -> {
            // The response is delivered on the main thread; a 200 OK status passes the body, any
            // other status passes null.
            mUIHandler.post(() -> {
                if (onRegisterHandsetRequestCompleteListener != null) {
                    HttpStatus status = response.getStatusCode();
                    if (status == HttpStatus.OK) {
                        onRegisterHandsetRequestCompleteListener
                                .onRegisterComplete(true, status, response.getBody());
                    } else {
                        onRegisterHandsetRequestCompleteListener
                                .onRegisterComplete(false, status, null);
                    }
                }
            });
        });

        mServerInterface.execute(request);
    }

    /**
     * Execute service start. Required!
     * <p>
     * Should be called last after credentials and other calls.
     * </p>
     * If previously scanning, will stop current scan before starting scan again.
     * @throws CredentialsNotSetException Exception thrown if minimum amount of information not provided.
     */
    public synchronized void startScan() throws CredentialsNotSetException{
        // Guards against reentry: stopScan() is called next, and a second startScan() while the
        // background start is still pending returns immediately.
        if(scanStarting){
            return;
        }
        scanStarting = true;

        // Stop scan if started already
        stopScan();
        scanStarting = true;
        final int generation = scanGeneration;

        // Credentials are checked after stopScan(), so a call without credentials still stops any
        // running scan before throwing; the flag is cleared first so later calls are not blocked.
        if(hostname == null || username == null || password == null){
            scanStarting = false;
            throw new CredentialsNotSetException(
                    "Please set hostname, username and password with setCredentials()");
        }

        // The flag stays true until this background block finishes or stopScan() is called, so
        // startScan() calls made meanwhile are ignored.
        ThreadingUtil.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                synchronized (BecoSDKInterface.this) {
                if (generation != scanGeneration) {
                    return;
                }

                // Setup an alarm to poll and verify that the service is running
                alarmMgr = (AlarmManager)ctxt.getSystemService(Context.ALARM_SERVICE);
                Intent intescan = new Intent(ctxt, AlarmBroadcastReceiver.class);
                alarmIntent = PendingIntent.getBroadcast(ctxt, 0, intescan, 0);
                // Fires once, 240000 ms (4 minutes) after now on the elapsed-realtime clock, even
                // in idle mode; it is not repeating.
                alarmMgr.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                        SystemClock.elapsedRealtime() + 240000L,
                        alarmIntent);

                //start BecoSDKService with the notification so that it is started early
                Intent intentS1 = new Intent(ctxt, BecoSDKService.class);
                intentS1.putExtra("hostname", hostname);
                intentS1.putExtra("username", username);
                intentS1.putExtra("password", password);
                intentS1.putExtra("becoHSID", becoHsid.toString());
                intentS1.putExtra("notification_id", notificationID);
                intentS1.putExtra("notification", notification);
                // Starting the service before binding keeps it running independently of the
                // binding; the binding below uses flags 0, so it would not create the service by
                // itself.
                ctxt.startService(intentS1);

                //Bind to BecoSDKService
                Intent intent = new Intent(ctxt, BecoSDKService.class);
                intent.putExtra("hostname", hostname);
                intent.putExtra("username", username);
                intent.putExtra("password", password);
                intent.putExtra("becoHSID", becoHsid.toString());
                // mService is set only when onServiceConnected runs, so the delegate and the
                // threshold and refresh setters have no effect until then.
                ctxt.bindService(intent, mServiceConnection, 0);

                scanStarting = false;
                }
            }
        });
    }

    /**
     * Stop Beco BAS service.
     * <p>
     * This method stops the internal BLE scanner as well as the internal beacon cache manager.
     * </p>
     */
    public synchronized void stopScan(){
        if(scanStopping){
            return;
        }
        scanStopping = true;
        scanGeneration++;
        scanStarting = false;

        // Unbinding precedes stopService; the delegate is cleared so the service stops calling
        // back into the client.
        if(mService != null){
            mService.stopScanCuzStoppingService();
            ctxt.unbindService(mServiceConnection);
            mService.setDelegate(null);
            mService = null;
        }

        Intent intent = new Intent(ctxt, BecoSDKService.class);
        ctxt.stopService(intent);

        // Stop alarm if running
        if (alarmMgr!= null) {
            alarmMgr.cancel(alarmIntent);
        }

        // Reset at the end so a nested call from startScan() cannot run the stop sequence twice.
        scanStopping = false;
    }


    /**
     * Release any resources.
     */
    public synchronized void onDestroy(){
        // Unlike stopScan(), this only unbinds; the started service and the alarm are left
        // running.
        if(mService != null){
            ctxt.unbindService(mServiceConnection);
            mService.setDelegate(null);
            mService = null;
        }
    }

    /**
     * configure delegate callbacks for service events from library (customer app)
     *
     * @param delegate
     */
    public synchronized void setDelegate(BecoSDKDelegate delegate){
        // The delegate is always stored; it is passed to the service now if bound, otherwise on
        // connect.
        mDelegate = delegate;
        if (mService != null) {
            mService.setDelegate(delegate);
        }
    }

    /**
     * set maximum age of data in cache and sent to BAS, (entries older than this are purged)
     * @param maxCacheAgeMs maximum age in milliseconds
     */
    public static void setMaxCacheAge(long maxCacheAgeMs){
        BeaconCache.setMaxCacheAge(maxCacheAgeMs);

    }

    /**
     * set threshold adjustment - to be used if user decides to restrict/tighten perimeter.
     * @param thresholdAdjustment int clamped to the range -23 to 50. created for use with getApiThreshold().
     */
    public synchronized void setThresholdAdjustment(int thresholdAdjustment){
        if (mService != null) {
            // Clamped to -23..50, for example 80 becomes 50 and -30 becomes -23; nominal value is
            // 7. Ignored while the service is not bound.
            thresholdAdjustment = Clamp.toRange(THRESHOLD_ADJUST_MIN_VALUE,
                    THRESHOLD_ADJUST_MAX_VALUE,thresholdAdjustment);
            mService.setThresholdAdjustment(thresholdAdjustment);
        }
    }

    /**
     * set hit refresh - to be used to reduce time after which entries considered for purge
     * "Default" 10 seconds, minimum bucket size 1 second
     * settable from 1 second to 2 minutes
     * @param refreshMs value clamped to the range 1 second to 2 minutes
     */
    public synchronized void setHitRefresh(long refreshMs){
        if (mService != null) {
            // Clamped to 1000..120000 ms, for example 500 becomes 1000 and 300000 becomes 120000;
            // nominal value is 10000. Ignored while the service is not bound.
            refreshMs = Clamp.toRange(REFRESH_ADJUST_MIN_VALUE,
                    REFRESH_ADJUST_MAX_VALUE,refreshMs);
            mService.setHitRefresh(refreshMs);
        }
    }

    // Manage interface with service
    public ServiceConnection mServiceConnection = new ServiceConnection(){

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            BecoSDKService.LocalBinder mLocalBinder = (BecoSDKService.LocalBinder)binder;
            mService = mLocalBinder.getService();
            mService.setDelegate(mDelegate);
        }


        @Override
        public void onServiceDisconnected(ComponentName name) {
            if (mService != null){
                mService.setDelegate(null);
            }
            mService = null;
        }
    };

    /**
     * @return map of platform info
     */
    public static Map<String, Object> getBecoSdkInfo() {
        Map<String, Object> extendedInfo = new HashMap<>();
        try {
            extendedInfo.put("becoSDKVersion", getVersion());
            extendedInfo.put("BuildConfig", reflectFields(BuildConfig.class));

            Map<String, Object>osInfo = new HashMap<>();
            Map<String, Object>buildInfo = reflectFields(Build.class);
            // The SERIAL field is removed from the reported build info before it is sent.
            buildInfo.remove("SERIAL");
            osInfo.putAll(buildInfo);
            osInfo.putAll(reflectFields(Build.VERSION.class));
            osInfo.put("radioVersion", Build.getRadioVersion());
            extendedInfo.put("osInfo", osInfo);

        } catch (IllegalAccessException ex){
            Log.e(TAG, "Error Fetching Platform Info");
        }
        return extendedInfo;
    }

    /**
     *
     * @param clazz to be interrogated
     * @return Map containing fields and values
     * @throws IllegalAccessException on bad address
     */
    public static Map<String, Object> reflectFields(Class<?> clazz) throws IllegalAccessException {
        Map<String,Object> fields = new HashMap<>();
        // Only public fields are visited, and each is read as static with a null instance.
        for (Field f : clazz.getFields()) {
            try {
                if (f.getType().isArray()) {
                    // Only object arrays are handled; each element is converted to its string
                    // form.
                    Object[] values = (Object[]) f.get(null);
                    String[] stringVal = new String[values.length];
                    for (int i = 0; i < values.length; i++) {
                        stringVal[i] = values[i].toString();
                    }
                    fields.put(f.getName(), stringVal);
                } else {
                    Object value = f.get(null);
                    if (value != null) {
                        // Primitive values are kept as boxed values; other values are stored as
                        // strings, and null values are skipped.
                        if (f.getType().isPrimitive())
                            fields.put(f.getName(), value);
                        else
                            fields.put(f.getName(), value.toString());
                    }
                }
            } catch (NullPointerException ignored){

            }
        }
        return fields;
    }

}
