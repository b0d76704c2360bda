package com.solteren.workplace.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;

import com.solteren.workplace.data.AppDataManager;
import com.solteren.workplace.data.network.ApiHeader;
import com.solteren.workplace.data.network.AppApiHelper_Factory;
import com.solteren.workplace.data.network.model.LoginRequest;
import com.solteren.workplace.data.network.model.RobinRequest;
import com.solteren.workplace.data.prefs.AppPreferencesHelper;
import com.solteren.workplace.service.AnalyticsEvent;
import com.solteren.workplace.service.AnalyticsService;
import com.solteren.workplace.ui.base.MvpView;
import com.solteren.workplace.utils.AppConstants;
import com.solteren.workplace.utils.rx.SchedulerProvider;
import com.segment.analytics.Properties;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.WorkplaceServer;

/**
 * The app's data layer wired by hand as the application component does, pointed at the stand-in
 * back end through the base-URL setting; Rx work runs on the calling thread.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PresenterTestBase {

    protected WorkplaceServer server;
    protected AppPreferencesHelper prefs;
    protected AppDataManager dataManager;

    /**
     * All three schedulers are trampolines, so subscribeOn/observeOn run on the test thread and a
     * presenter's result is in place as soon as its call returns.
     */
    protected final SchedulerProvider schedulers = new SchedulerProvider() {
        @Override public Scheduler ui() { return Schedulers.trampoline(); }
        @Override public Scheduler computation() { return Schedulers.trampoline(); }
        @Override public Scheduler io() { return Schedulers.trampoline(); }
    };

    /**
     * A no-op analytics service, so presenters can be built without sending anything.
     */
    protected final AnalyticsService analytics = new AnalyticsService() {
        @Override public void logEvent(AnalyticsEvent event) { }
        @Override public void logEvent(AnalyticsEvent event, Properties properties) { }
        @Override public void identify(String id) { }
    };

    @Before
    public void setUpDataLayer() throws Exception {
        // A fresh server is started before every test and stopped in stopServer.
        server = WorkplaceServer.start(0);
        Context context = RuntimeEnvironment.getApplication();
        prefs = new AppPreferencesHelper(context, AppConstants.PREF_NAME);
        // The base URL must be set before the data manager is built below, so that its calls reach
        // this server.
        prefs.setBaseUrl(server.baseUrl());
        // Token type and access token are read from prefs once, here, before any sign-in has
        // stored them.
        ApiHeader header = new ApiHeader(new ApiHeader.PublicApiHeader("ABCXYZ123TEST"),
                new ApiHeader.ProtectedApiHeader(prefs.getTokenType(), prefs.getAccessToken()));
        dataManager = new AppDataManager(context, prefs, AppApiHelper_Factory.newAppApiHelper(header, prefs));
    }

    /** Signs in through the data layer the way the login screen's two calls do. */
    protected void signIn(String email, String password) {
        // The login call comes first because it stores the tokens. blockingGet rethrows a failed
        // call, so a failed sign-in fails the test at this point.
        dataManager.updateUserInfo(dataManager.doServerLoginApiCall(new LoginRequest(email, password)).blockingGet());
        dataManager.updateUserRoomInfo(dataManager.doServerRobinApiCall(new RobinRequest(email, password)).blockingGet());
    }

    @After
    public void stopServer() {
        // Runs after every test so that no server outlives its test.
        server.stop();
    }

    /** A view that records what the presenter asks of it, e.g. "onError:<id>", "showDialog:<title>,<body>". */
    public static class RecordingView implements MvpView {
        /**
         * Only onError, openActivityOnTokenExpire and the showDialog overloads are recorded, in
         * call order. Every other view call is ignored.
         */
        public final List<String> calls = new ArrayList<>();
        /**
         * Defaults to online. Set it to false to drive a presenter's no-network branch.
         */
        public boolean connected = true;

        @Override public boolean isNetworkConnected() { return connected; }
        @Override public void hideKeyboard() { }
        @Override public void hideLoading() { }
        @Override public void showLoading() { }
        @Override public void showKeyboard() { }
        @Override public void onError(int resId) { calls.add("onError:" + resId); }
        @Override public void onError(String message) { calls.add("onError:" + message); }
        @Override public void openActivityOnTokenExpire() { calls.add("openActivityOnTokenExpire"); }
        @Override public void showMessage(String message) { }
        @Override public void showMessage(int resId) { }
        @Override public void registerNetworkCallback(NetworkRequest request, ConnectivityManager.NetworkCallback callback) { }
        @Override public void unregisterNetworkCallback(ConnectivityManager.NetworkCallback callback) { }
        /**
         * A null id is recorded as the text "null", e.g. "showDialog:null,42".
         */
        @Override public void showDialog(Integer titleId, Integer bodyId) { calls.add("showDialog:" + titleId + "," + bodyId); }
        /**
         * Routes to the two-id overload so every variant records the same string. The listener is
         * dropped, so dismiss callbacks never run.
         */
        @Override public void showDialog(Integer titleId, Integer bodyId, DialogInterface.OnDismissListener l) {
            showDialog(titleId, bodyId);
        }
        /**
         * Button labels and click listeners are dropped, so neither button can be pressed from a
         * test.
         */
        @Override public void showDialog(Integer titleId, Integer bodyId, Integer p, DialogInterface.OnClickListener pl,
                                         Integer n, DialogInterface.OnClickListener nl, DialogInterface.OnDismissListener l) {
            showDialog(titleId, bodyId);
        }
        /**
         * Neither showDialogString nor showNonCancelableDialog is recorded, so no assertion can
         * see them.
         */
        @Override public void showDialogString(Integer titleId, String body, Integer p, DialogInterface.OnClickListener pl,
                                               Integer n, DialogInterface.OnClickListener nl, DialogInterface.OnDismissListener l) { }
        @Override public void showNonCancelableDialog(Integer titleId, Integer bodyId, Integer p, DialogInterface.OnClickListener pl,
                                                      Integer n, DialogInterface.OnClickListener nl, DialogInterface.OnDismissListener l) { }

        /**
         * Returns null when nothing has been recorded.
         */
        public String last() {
            return calls.isEmpty() ? null : calls.get(calls.size() - 1);
        }
    }
}
