package com.solteren.workplace.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.solteren.workplace.WorkplaceApp;
import com.solteren.workplace.data.DataManager;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Background service started from the splash screen; it is injected from the application
 * component and has no sync of its own to run, so it stops once started.
 */
public class SyncService extends Service {

    @Inject
    public DataManager mDataManager;

    /**
     * Explicit intent for this class; start() passes it to startService.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, SyncService.class);
    }

    public static void start(Context context) {
        context.startService(getStartIntent(context));
    }

    @Override
    public void onCreate() {
        // Injection needs the application to be WorkplaceApp and runs once per service instance,
        // before any start command.
        super.onCreate();
        ((WorkplaceApp) getApplication()).getComponent().inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Timber.d("SyncService started");
        // Stops only if no later start has arrived; a newer startId keeps the service running.
        stopSelf(startId);
        // If the process is killed, the system does not recreate the service for this start.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Null means the service can only be started, never bound.
        return null;
    }
}
