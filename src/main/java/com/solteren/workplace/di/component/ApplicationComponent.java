/*
 * Declares the singleton-scoped root injector built from ApplicationModule. Its provision methods
 * are the only app-wide bindings that dependent components such as ActivityComponent and
 * ServiceComponent can reach.
 */
package com.solteren.workplace.di.component;

import android.app.Application;
import android.content.Context;

import com.solteren.workplace.WorkplaceApp;
import com.solteren.workplace.data.DataManager;
import com.solteren.workplace.data.network.TokenAuthenticator;
import com.solteren.workplace.di.ApplicationContext;
import com.solteren.workplace.di.module.ApplicationModule;
import com.solteren.workplace.service.AnalyticsService;
import com.solteren.workplace.service.SyncService;
import com.solteren.workplace.service.ZendeskService;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Application Dependency Injection Component, which specifies which singleton instances
 * to inject
 */

@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

    void inject(WorkplaceApp workplaceApp);

    void inject(SyncService syncService);

    DataManager getDataManager();

    TokenAuthenticator getTokenAuthenticator();

    ZendeskService getZendeskService();

    AnalyticsService getAnalyticsService();

    /**
     * The qualifier selects the application-level Context binding, so a dependent component must
     * request it with the same qualifier.
     */
    @ApplicationContext
    Context context();

    Application application();
}
