/*
 * Lets AltBeacon bind its beacon service through a BecoSDKService. Binding, unbinding and context
 * requests go to that service, and the connect callback is passed on to LocManDel.
 */
package io.belsatra.sdk.android.bas;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.util.Log;

import androidx.annotation.NonNull;

import io.belsatra.sdk.android.bas.filter.LocManDel;

import org.altbeacon.beacon.BeaconConsumer;

/*
    Adapts BecoSDKService to the AltBeacon BeaconConsumer interface
 */

public class BecoBeaconConsumer implements BeaconConsumer {
    public static final String TAG = "BecoBeaconConsumer";
    public final BecoSDKService svc;
    public final LocManDel locManDel;

    public BecoBeaconConsumer(@NonNull BecoSDKService svc, @NonNull LocManDel locManDel){
        this.svc = svc;
        this.locManDel = locManDel;
    }

    @Override
    public boolean bindService(Intent intent, ServiceConnection conn, int i) {
        // The flags value i is passed through unchanged. The boolean result is Android's report of
        // whether the bind was started.
        return svc.bindService(intent, conn, i);
    }

    @Override
    public Context getApplicationContext() {
        // Returns the service's application context, not the service itself.
        return svc.getApplicationContext();
    }

    @Override
    public void onBeaconServiceConnect() {
        Log.i(TAG, "Altbeacon Service Connected");
        // Logged first, then handed to LocManDel, which learns of the connection only through this
        // callback.
        locManDel.onBeaconServiceConnect();
    }

    @Override
    public void unbindService(ServiceConnection conn) {
        svc.unbindService(conn);
    }
}
