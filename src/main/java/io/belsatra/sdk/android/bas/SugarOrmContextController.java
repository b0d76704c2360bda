package io.belsatra.sdk.android.bas;

import android.content.Context;

import com.orm.SugarContext;

/**
 * Manage the SugarOrm Context.
 * The context is reference counted: it is started by the first retention and terminated when
 * the last retention is released.
 */
public final class SugarOrmContextController {
    /**
     * Guards count; init and terminate must both hold it so the start and stop of the Sugar
     * context cannot interleave.
     */
    public static final Object mutex = new Object();
    public static int count = 0;
    /**
     * Add a context retention to the SugarOrm Context.
     * Each call to this method will increment a counter.  On the first call the SugarOrm context
     * will be started.  Each subsequent call will bump the count.
     * This is used to keep the SugarOrm context alive as long as threads exist which will use the
     * database.
     *
     * @param context the application context.
     */
    public static void init(Context context) {
        // Only the zero-to-one transition calls SugarContext.init, so nested retentions share one
        // context.
        synchronized (mutex) {
            if (count == 0) {
                SugarContext.init(context);
            }
            count++;
        }
    }

    /**
     * Release a context retention of the SugarOrm Context.
     * Each call decrements the counter; the context is terminated when the last retention is
     * released.
     */
    public static void terminate() {
        synchronized (mutex) {
            // Extra terminate calls at zero are ignored, so the count never goes negative and
            // terminate is not repeated.
            if (count == 1) {
                SugarContext.terminate();
                --count;
            } else if (count > 1) {
                --count;
            }
        }
    }
}
