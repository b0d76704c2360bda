/*
 * Implements ApplicationComponent by chaining providers. The module supplies the context,
 * preference name and API key, which feed the preferences helper, the public and protected API
 * headers, the API helper and finally the data manager; the token authenticator and analytics
 * service depend on that data manager in turn. The Builder must receive a non-null
 * ApplicationModule before build, and the constructor wires every provider in initialize. Bindings
 * wrapped in DoubleCheck are created lazily on the first get and then reused for the life of this
 * component, and the provision getters and both member injectors read from these same providers.
 */
package com.solteren.workplace.di.component;

import android.app.Application;
import android.content.Context;

import com.solteren.workplace.WorkplaceApp;
import com.solteren.workplace.WorkplaceApp_MembersInjector;
import com.solteren.workplace.data.AppDataManager;
import com.solteren.workplace.data.AppDataManager_Factory;
import com.solteren.workplace.data.DataManager;
import com.solteren.workplace.data.network.ApiHeader;
import com.solteren.workplace.data.network.ApiHeader_Factory;
import com.solteren.workplace.data.network.ApiHeader_PublicApiHeader_Factory;
import com.solteren.workplace.data.network.ApiHelper;
import com.solteren.workplace.data.network.AppApiHelper;
import com.solteren.workplace.data.network.AppApiHelper_Factory;
import com.solteren.workplace.data.network.TokenAuthenticator;
import com.solteren.workplace.data.prefs.AppPreferencesHelper;
import com.solteren.workplace.data.prefs.AppPreferencesHelper_Factory;
import com.solteren.workplace.data.prefs.PreferencesHelper;
import com.solteren.workplace.di.module.ApplicationModule;
import com.solteren.workplace.di.module.ApplicationModule_ProvideAnalyticsServiceFactory;
import com.solteren.workplace.di.module.ApplicationModule_ProvideApiHelperFactory;
import com.solteren.workplace.di.module.ApplicationModule_ProvideApiKeyFactory;
import com.solteren.workplace.di.module.ApplicationModule_ProvideApplicationFactory;
import com.solteren.workplace.di.module.ApplicationModule_ProvideCalligraphyDefaultConfigFactory;
import com.solteren.workplace.di.module.ApplicationModule_ProvideContextFactory;
import com.solteren.workplace.di.module.ApplicationModule_ProvideDataManagerFactory;
import com.solteren.workplace.di.module.ApplicationModule_ProvidePreferenceNameFactory;
import com.solteren.workplace.di.module.ApplicationModule_ProvidePreferencesHelperFactory;
import com.solteren.workplace.di.module.ApplicationModule_ProvideProtectedApiHeaderFactory;
import com.solteren.workplace.di.module.ApplicationModule_ProvideTokenAuthenticatorFactory;
import com.solteren.workplace.di.module.ApplicationModule_ProvideZendeskServiceFactory;
import com.solteren.workplace.service.AnalyticsService;
import com.solteren.workplace.service.AppAnalyticsService_Factory;
import com.solteren.workplace.service.AppZendeskService_Factory;
import com.solteren.workplace.service.SyncService;
import com.solteren.workplace.service.SyncService_MembersInjector;
import com.solteren.workplace.service.ZendeskService;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Written during initialize, in the token authenticator step. context() and application() call
   * the module through this field rather than through a provider.
   */
  public ApplicationModule applicationModule;

  /**
   * Unscoped, so each get calls the module's context method again.
   */
  public ApplicationModule_ProvideContextFactory provideContextProvider;

  public ApplicationModule_ProvidePreferenceNameFactory providePreferenceNameProvider;

  public Provider<AppPreferencesHelper> appPreferencesHelperProvider;

  public Provider<PreferencesHelper> providePreferencesHelperProvider;

  public ApiHeader_PublicApiHeader_Factory publicApiHeaderProvider;

  public ApplicationModule_ProvideApiKeyFactory provideApiKeyProvider;

  public Provider<ApiHeader.ProtectedApiHeader> provideProtectedApiHeaderProvider;

  public Provider<ApiHeader> apiHeaderProvider;

  public Provider<AppApiHelper> appApiHelperProvider;

  public Provider<ApiHelper> provideApiHelperProvider;

  public Provider<AppDataManager> appDataManagerProvider;

  public Provider<DataManager> provideDataManagerProvider;

  public AppZendeskService_Factory appZendeskServiceProvider;

  public Provider<ZendeskService> provideZendeskServiceProvider;

  public Provider<CalligraphyConfig> provideCalligraphyDefaultConfigProvider;

  public Provider<TokenAuthenticator> provideTokenAuthenticatorProvider;

  public AppAnalyticsService_Factory appAnalyticsServiceProvider;

  public Provider<AnalyticsService> provideAnalyticsServiceProvider;

  public DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are built in dependency order because each create call captures the provider fields
   * as they stand at that moment. Moving a line above the providers it reads would hand it null.
   */
  private void initialize(final Builder builder) {

    this.provideContextProvider =
        ApplicationModule_ProvideContextFactory.create(builder.applicationModule);
    this.providePreferenceNameProvider =
        ApplicationModule_ProvidePreferenceNameFactory.create(builder.applicationModule);
    // DoubleCheck keeps one preferences helper for this component, built on the first get from the
    // context and the preference name.
    this.appPreferencesHelperProvider =
        DoubleCheck.provider(
            AppPreferencesHelper_Factory.create(
                provideContextProvider, providePreferenceNameProvider));
    this.providePreferencesHelperProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidePreferencesHelperFactory.create(
                builder.applicationModule, appPreferencesHelperProvider));
    // provideApiKeyProvider gets its value inside this argument, and the same factory object is
    // handed to the public header factory.
    this.publicApiHeaderProvider =
        ApiHeader_PublicApiHeader_Factory.create(
            provideApiKeyProvider = ApplicationModule_ProvideApiKeyFactory.create(builder.applicationModule));
    this.provideProtectedApiHeaderProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideProtectedApiHeaderFactory.create(
                builder.applicationModule, providePreferencesHelperProvider));
    // Joins the unscoped public header with the scoped protected header, which reads stored
    // preferences. Through this provider, both are resolved only on its first get.
    this.apiHeaderProvider =
        DoubleCheck.provider(
                ApiHeader_Factory.create(publicApiHeaderProvider, provideProtectedApiHeaderProvider));
    this.appApiHelperProvider =
        DoubleCheck.provider(
            AppApiHelper_Factory.create(apiHeaderProvider, providePreferencesHelperProvider));
    this.provideApiHelperProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideApiHelperFactory.create(
                builder.applicationModule, appApiHelperProvider));
    // The data manager receives the same scoped preferences helper as the API helper and the
    // protected header, so all three see one preferences instance.
    this.appDataManagerProvider =
        DoubleCheck.provider(
            AppDataManager_Factory.create(
                provideContextProvider,
                providePreferencesHelperProvider,
                provideApiHelperProvider));
    this.provideDataManagerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideDataManagerFactory.create(
                builder.applicationModule, appDataManagerProvider));
    // Unscoped on its own. Only the wrapping provider on the next line caches, so the service
    // built here is reused only when reached through provideZendeskServiceProvider.
    this.appZendeskServiceProvider = AppZendeskService_Factory.create(provideContextProvider);
    this.provideZendeskServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideZendeskServiceFactory.create(
                builder.applicationModule, appZendeskServiceProvider));
    this.provideCalligraphyDefaultConfigProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideCalligraphyDefaultConfigFactory.create(
                builder.applicationModule));
    // This argument also writes the applicationModule field. Until initialize reaches this line
    // the field is null, so context() and application() rely on construction having completed.
    this.provideTokenAuthenticatorProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideTokenAuthenticatorFactory.create(
                applicationModule = builder.applicationModule, provideDataManagerProvider, apiHeaderProvider));
    // Takes the scoped data manager, so analytics shares the one DataManager instance that
    // getDataManager returns.
    this.appAnalyticsServiceProvider =
        AppAnalyticsService_Factory.create(provideContextProvider, provideDataManagerProvider);
    this.provideAnalyticsServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideAnalyticsServiceFactory.create(
                builder.applicationModule, appAnalyticsServiceProvider));
  }

  @Override
  public void inject(WorkplaceApp workplaceApp) {
    injectWorkplaceApp(workplaceApp);
  }

  @Override
  public void inject(SyncService syncService) {
    injectSyncService(syncService);
  }

  @Override
  public DataManager getDataManager() {
    // Returns the cached data manager. The first call builds the chain from preferences through
    // the API headers and API helper.
    return provideDataManagerProvider.get();
  }

  @Override
  public TokenAuthenticator getTokenAuthenticator() {
    return provideTokenAuthenticatorProvider.get();
  }

  @Override
  public ZendeskService getZendeskService() {
    return provideZendeskServiceProvider.get();
  }

  @Override
  public AnalyticsService getAnalyticsService() {
    return provideAnalyticsServiceProvider.get();
  }

  @Override
  public Context context() {
    // Runs the module's context method on every call instead of going through
    // provideContextProvider.
    return ApplicationModule_ProvideContextFactory.proxyProvideContext(applicationModule);
  }

  @Override
  public Application application() {
    // No provider field holds the Application binding, so the module method runs on each call.
    return ApplicationModule_ProvideApplicationFactory.proxyProvideApplication(applicationModule);
  }

  /**
   * Writes three fields on the app. Because these providers are scoped, the data manager and
   * Zendesk service set here are the same objects that the matching getters return later.
   */
  private WorkplaceApp injectWorkplaceApp(WorkplaceApp instance) {
    WorkplaceApp_MembersInjector.injectMDataManager(instance, provideDataManagerProvider.get());
    WorkplaceApp_MembersInjector.injectZendeskService(
        instance, provideZendeskServiceProvider.get());
    WorkplaceApp_MembersInjector.injectMCalligraphyConfig(
        instance, provideCalligraphyDefaultConfigProvider.get());
    return instance;
  }

  private SyncService injectSyncService(SyncService instance) {
    // The sync service receives the same cached data manager as the application.
    SyncService_MembersInjector.injectMDataManager(instance, provideDataManagerProvider.get());
    return instance;
  }

  public static final class Builder {
    public ApplicationModule applicationModule;

    /**
     * Throws IllegalStateException naming ApplicationModule when no module was set; for example,
     * builder().build() fails, while builder().applicationModule(m).build() succeeds.
     */
    public ApplicationComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // Rejects a null module at once via checkNotNull, and returns this so the call can be
      // chained before build.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
