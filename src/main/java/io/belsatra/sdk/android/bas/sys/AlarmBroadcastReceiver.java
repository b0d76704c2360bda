/*
 * Each alarm broadcast schedules the next one 240000 ms (four minutes) later as an exact wakeup
 * alarm that may fire in idle mode, so once started the chain keeps itself going. After re-arming,
 * it takes a partial wake lock for 120 seconds so the CPU stays awake after onReceive returns.
 */
package io.belsatra.sdk.android.bas.sys;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.Log;

public class AlarmBroadcastReceiver extends BroadcastReceiver {
    public final static String TAG = "AlarmBroadcastReceiver";
    public final static long ALARM_INTERVAL_MS = 240000L;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i(TAG, "Alarm Fired.");

        // The application context is used because the receiver's context is only valid during
        // onReceive.
        Context ctx = context.getApplicationContext();

        AlarmManager mgr = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);

        Intent alarmIntent = new Intent(ctx, AlarmBroadcastReceiver.class);
        // Same target class and request code 0 each time, so the new alarm matches the previous
        // PendingIntent.
        PendingIntent broadcastPending = PendingIntent.getBroadcast(ctx, 0, alarmIntent, 0);

        // Re-arm the alarm for the next background scan
        mgr.setExactAndAllowWhileIdle(
                AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + ALARM_INTERVAL_MS,
                broadcastPending);
        final int wakeupDurationMS = 120 * 1000;
        PowerManager.WakeLock wakeLock = ((PowerManager) (context.getApplicationContext()
                .getSystemService(Context.POWER_SERVICE)))
                .newWakeLock(
                        PowerManager.PARTIAL_WAKE_LOCK,
                        "BecoBackgroundScanWakeLock");
        // The timed acquire releases itself after 120000 ms; no explicit release call is made.
        wakeLock.acquire(wakeupDurationMS);
    }

}
