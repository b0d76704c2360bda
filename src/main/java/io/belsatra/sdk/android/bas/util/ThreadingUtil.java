/*
 * Posts Runnables to the main thread or to a single process-wide HandlerThread. The HandlerThread
 * is created and started on first use, under the class lock, so concurrent callers share one
 * thread. Each call makes a new Handler, but background posts share one Looper and so run in
 * posting order.
 */
package io.belsatra.sdk.android.bas.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class ThreadingUtil {

    public static HandlerThread backgroundThread;

    public synchronized static Handler getBackgroundHandler() {
        return new Handler(getBackgroundLooper());
    }

    public synchronized static Looper getBackgroundLooper() {
        if (backgroundThread == null) {
            backgroundThread = new HandlerThread("BACKGROUND_THREAD");
            backgroundThread.start();
        }
        return backgroundThread.getLooper();
    }

    /**
     * The delay is in milliseconds before the Runnable runs on the main thread.
     */
    public synchronized static void runDelayedOnUIThread(Runnable run, int delayMilis) {
        new Handler(Looper.getMainLooper()).postDelayed(run, delayMilis);
    }


    public synchronized static void runOnBackgroundThread(Runnable run) {
        new Handler(getBackgroundLooper()).post(run);
    }

    public synchronized static void runOnUIThread(Runnable run) {
        new Handler(Looper.getMainLooper()).post(run);
    }
}
