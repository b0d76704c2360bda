/*
 * On each connectivity broadcast, checks the active network and shows a short connection-error
 * toast when there is none or it is not connected. Regaining a connection shows nothing.
 */
package com.solteren.workplace.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.solteren.workplace.R;

/**
 * Registered for CONNECTIVITY_ACTION: tells the user when the connection is lost.
 */
public class NetworkStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as no network.
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        if (info == null || !info.isConnected()) {
            Toast.makeText(context, R.string.connection_error, Toast.LENGTH_SHORT).show();
        }
    }
}
