package com.solteren.workplace.ui;

import android.app.Application;
import android.content.Context;

import com.activeandroid.ActiveAndroid;
import com.androidnetworking.AndroidNetworking;
import com.segment.analytics.Properties;
import com.solteren.workplace.data.AppDataManager_Factory;
import com.solteren.workplace.data.DataManager;
import com.solteren.workplace.data.network.ApiHeader;
import com.solteren.workplace.data.network.ApiHeader_Factory;
import com.solteren.workplace.data.network.ApiHeader_PublicApiHeader_Factory;
import com.solteren.workplace.data.network.ApiHelper;
import com.solteren.workplace.data.network.AppApiHelper_Factory;
import com.solteren.workplace.data.network.model.LoginRequest;
import com.solteren.workplace.data.prefs.AppPreferencesHelper_Factory;
import com.solteren.workplace.data.prefs.PreferencesHelper;
import com.solteren.workplace.di.module.ApplicationModule;
import com.solteren.workplace.di.module.ApplicationModule_ProvideApiHelperFactory;
import com.solteren.workplace.di.module.ApplicationModule_ProvideApiKeyFactory;
import com.solteren.workplace.di.module.ApplicationModule_ProvideContextFactory;
import com.solteren.workplace.di.module.ApplicationModule_ProvideDataManagerFactory;
import com.solteren.workplace.di.module.ApplicationModule_ProvidePreferenceNameFactory;
import com.solteren.workplace.di.module.ApplicationModule_ProvidePreferencesHelperFactory;
import com.solteren.workplace.di.module.ApplicationModule_ProvideProtectedApiHeaderFactory;
import com.solteren.workplace.di.module.ApplicationModule_ProvideTokenAuthenticatorFactory;
import com.solteren.workplace.service.AnalyticsEvent;
import com.solteren.workplace.service.AnalyticsService;
import com.solteren.workplace.service.AppZendeskService;
import com.solteren.workplace.utils.rx.SchedulerProvider;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import stubserver.WorkplaceServer;

/**
 * Test helper: the stand-in server, a member signed in through the app's DataManager, schedulers
 * that run on the test thread, and views that record the calls their presenter makes.
 */
public class ScreenTestSupport {

    public final WorkplaceServer server;

    /**
     * Comes from Robolectric, so this class works only inside a test run by the Robolectric
     * runner.
     */
    public final Application app = RuntimeEnvironment.getApplication();

    public DataManager dataManager;

    /** Analytics calls are not what these tests look at. */
    public final AnalyticsService analytics = new AnalyticsService() {
        @Override
        public void logEvent(AnalyticsEvent event) {
        }

        @Override
        public void logEvent(AnalyticsEvent event, Properties properties) {
        }

        @Override
        public void identify(String id) {
        }
    };

    /**
     * Field initializers run before the constructor body, so this service and the fields around it
     * exist before the server starts.
     */
    public final AppZendeskService zendesk = new AppZendeskService(app);

    /**
     * Cleared in stop(). Tests add their presenter subscriptions here.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Trampolines run Rx work on the calling thread, so results can be checked straight after each
     * call.
     */
    public final SchedulerProvider sameThread = new SchedulerProvider() {
        @Override
        public Scheduler ui() {
            return Schedulers.trampoline();
        }

        @Override
        public Scheduler computation() {
            return Schedulers.trampoline();
        }

        @Override
        public Scheduler io() {
            return Schedulers.trampoline();
        }
    };

    /**
     * Signs the member in as the login screen does (tokens, then the profile).
     */
    public ScreenTestSupport(String email, String password) throws Exception {
        server = WorkplaceServer.start(0);
        // wire() must come first, because dataManager is null until it assigns it.
        wire();
        // Set before the login call so the call goes to this server.
        dataManager.setBaseUrl(server.baseUrl());
        // Tokens are stored before the profile call so that call is authorised. blockingGet
        // rethrows a failed call, so construction fails with it.
        dataManager.updateUserInfo(dataManager.doServerLoginApiCall(new LoginRequest(email, password)).blockingGet());
        dataManager.updateProfileInfo(dataManager.getCurrentUserProfileApiCall().blockingGet());
    }

    /** The data layer as DaggerApplicationComponent wires it, and the set-up WorkplaceApp does. */
    private void wire() {
        // Each instance is built once and handed on through lambdas returning that same object.
        // Every consumer therefore shares one prefs, one header and one ApiHelper.
        ApplicationModule module = new ApplicationModule(app);
        Provider<Context> context = ApplicationModule_ProvideContextFactory.create(module);
        PreferencesHelper prefs = ApplicationModule_ProvidePreferencesHelperFactory.create(module, AppPreferencesHelper_Factory.create(
                context, ApplicationModule_ProvidePreferenceNameFactory.create(module))).get();
        ApiHeader apiHeader = ApiHeader_Factory.create(
                ApiHeader_PublicApiHeader_Factory.create(ApplicationModule_ProvideApiKeyFactory.create(module)),
                ApplicationModule_ProvideProtectedApiHeaderFactory.create(module, () -> prefs)).get();
        ApiHelper apiHelper = ApplicationModule_ProvideApiHelperFactory.create(module,
                AppApiHelper_Factory.create(() -> apiHeader, () -> prefs)).get();
        dataManager = ApplicationModule_ProvideDataManagerFactory.create(module,
                AppDataManager_Factory.create(context, () -> prefs, () -> apiHelper)).get();
        // Built after dataManager is assigned, because the token authenticator is given a provider
        // of it.
        AndroidNetworking.initialize(app, new OkHttpClient.Builder().authenticator(
                ApplicationModule_ProvideTokenAuthenticatorFactory.create(module, () -> dataManager, () -> apiHeader).get())
                .build());
        // Initialises ActiveAndroid on the test application.
        ActiveAndroid.initialize(app);
    }

    public void stop() {
        // Pending subscriptions are disposed before the server they talk to is stopped.
        disposables.clear();
        server.stop();
    }

    /**
     * A view of the given type that records each call; isNetworkConnected answers {@code online}.
     */
    public static <V> V view(Class<V> type) {
        // A JDK proxy can implement only interfaces, so type must be an interface. Each view gets
        // its own Calls.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, new Calls()));
    }

    public static Calls calls(Object view) {
        // Works only on views made by view(). Any other object fails here.
        return (Calls) Proxy.getInvocationHandler(view);
    }

    public static class Calls implements InvocationHandler {
        public final List<Object[]> log = new ArrayList<>();
        public boolean online = true;

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            // The Object methods are answered directly and never logged, so proxies behave as
            // distinct values in collections and messages.
            switch (method.getName()) {
                case "isNetworkConnected":
                    return online;
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "equals":
                    return proxy == args[0];
                case "toString":
                    return "view";
            }
            // Layout: entry[0] is the method name, then the arguments in order. args is null for
            // methods that take none.
            Object[] entry = new Object[1 + (args == null ? 0 : args.length)];
            entry[0] = method.getName();
            if (args != null) System.arraycopy(args, 0, entry, 1, args.length);
            log.add(entry);
            // Unhandled calls return false for boolean, 0 for int, and null otherwise.
            return method.getReturnType() == boolean.class ? false : method.getReturnType() == int.class ? 0 : null;
        }

        /** The arguments of the last call of that name, or null. */
        public Object[] last(String name) {
            // Searches newest first. The returned copy leaves out the name.
            for (int i = log.size() - 1; i >= 0; i--) {
                if (log.get(i)[0].equals(name)) return Arrays.copyOfRange(log.get(i), 1, log.get(i).length);
            }
            return null;
        }

        /**
         * With no args, any call of that name matches. Otherwise the arguments must be equal in
         * order: called("showDialog", 1, 2) matches the entry {"showDialog", 1, 2}.
         */
        public boolean called(String name, Object... args) {
            for (Object[] entry : log) {
                if (entry[0].equals(name) && (args.length == 0 || Arrays.equals(Arrays.copyOfRange(entry, 1, entry.length), args))) return true;
            }
            return false;
        }
    }
}
