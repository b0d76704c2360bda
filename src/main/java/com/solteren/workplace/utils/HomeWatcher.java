/*
 * Turns the close-system-dialogs broadcast into listener calls. setOnHomePressedListener creates
 * the receiver, startWatch registers it on the given context and stopWatch unregisters it. The
 * receiver reads the reason extra and calls onHomePressed or onHomeLongPressed. The listener must
 * be set before startWatch, because without a receiver startWatch does nothing.
 */
package com.solteren.workplace.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Watches for the Home key through the system's close-system-dialogs broadcast, whose "reason"
 * extra tells a Home press from a long press (recent apps).
 */
public class HomeWatcher {

    static final String SYSTEM_DIALOG_REASON_KEY = "reason";
    static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
    static final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";

    private final Context mContext;
    private final IntentFilter mFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    private OnHomePressedListener mListener;
    private InnerReceiver mReceiver;

    public HomeWatcher(Context context) {
        mContext = context;
    }

    public void setOnHomePressedListener(OnHomePressedListener listener) {
        mListener = listener;
        // Each call makes a new receiver, so set the listener before startWatch and not while
        // watching.
        mReceiver = new InnerReceiver();
    }

    public void startWatch() {
        if (mReceiver != null) {
            mContext.registerReceiver(mReceiver, mFilter);
        }
    }

    public void stopWatch() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so call this once for each startWatch.
        if (mReceiver != null) {
            mContext.unregisterReceiver(mReceiver);
        }
    }

    class InnerReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
            // A broadcast without a reason, or with any reason other than the two below, is
            // ignored.
            if (reason == null || mListener == null) {
                return;
            }
            if (reason.equals(SYSTEM_DIALOG_REASON_HOME_KEY)) {
                mListener.onHomePressed();
            } else if (reason.equals(SYSTEM_DIALOG_REASON_RECENT_APPS)) {
                mListener.onHomeLongPressed();
            }
        }
    }
}
