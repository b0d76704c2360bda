package com.solteren.workplace;

import android.app.Application;

import com.activeandroid.ActiveAndroid;
import com.androidnetworking.AndroidNetworking;
import com.jakewharton.threetenabp.AndroidThreeTen;
import com.onesignal.OneSignal;
import com.solteren.workplace.data.DataManager;
import com.solteren.workplace.di.component.ApplicationComponent;
import com.solteren.workplace.di.component.DaggerApplicationComponent;
import com.solteren.workplace.di.module.ApplicationModule;
import com.solteren.workplace.service.ZendeskService;
import com.solteren.workplace.utils.CommonUtils;
import com.solteren.workplace.utils.MyNotificationOpenedHandler;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import timber.log.Timber;
import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * The Application: builds the application component, injects itself and sets up the libraries the
 * app relies on (time zones, fonts, the local tables, the HTTP client with the token refresh,
 * push notifications, logging).
 */
public class WorkplaceApp extends Application {

    /**
     * Null until onCreate runs.
     */
    private static WorkplaceApp instance;

    @Inject
    public DataManager mDataManager;

    @Inject
    public ZendeskService zendeskService;

    @Inject
    public CalligraphyConfig mCalligraphyConfig;

    private ApplicationComponent mApplicationComponent;

    public static WorkplaceApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else, so code reached from the steps below can already call
        // getInstance().
        instance = this;

        // Timber logs nothing until a tree is planted. This plants the debug tree in every build.
        Timber.plant(new Timber.DebugTree());
        // The time-zone data must be loaded before any threetenbp date type is used.
        AndroidThreeTen.init(this);

        mApplicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this)).build();
        // Fills the three @Inject fields. mCalligraphyConfig is read on the next line, so
        // injection must come first.
        mApplicationComponent.inject(this);

        CalligraphyConfig.initDefault(mCalligraphyConfig);
        ActiveAndroid.initialize(this);

        // Every call goes through this client, so a 401 is answered by a token refresh.
        AndroidNetworking.initialize(getApplicationContext(), new OkHttpClient.Builder()
                .authenticator(mApplicationComponent.getTokenAuthenticator())
                .build());

        OneSignal.init(this, null, CommonUtils.INSTANCE.getAppId(), new MyNotificationOpenedHandler(this));
    }

    public ApplicationComponent getComponent() {
        return mApplicationComponent;
    }
}
