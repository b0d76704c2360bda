/*
 * Builds AppDataManager from a context, a preferences helper and an API helper. get() delegates to
 * provideInstance, which takes one value from each provider in argument order and passes them to
 * the constructor. The constructor and create only store the providers, so nothing is built until
 * get() runs.
 */
package com.solteren.workplace.data;

import android.content.Context;

import com.solteren.workplace.data.network.ApiHelper;
import com.solteren.workplace.data.prefs.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new AppDataManager on every get(); the component's DoubleCheck
 * makes it one instance.
 */
public final class AppDataManager_Factory implements Factory<AppDataManager> {
  public final Provider<Context> contextProvider;

  public final Provider<PreferencesHelper> preferencesHelperProvider;

  public final Provider<ApiHelper> apiHelperProvider;

  public AppDataManager_Factory(Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider, Provider<ApiHelper> apiHelperProvider) {
    this.contextProvider = contextProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  /**
   * Any exception thrown by a provider or by the AppDataManager constructor reaches the caller
   * unchanged.
   */
  @Override
  public AppDataManager get() {
    return provideInstance(contextProvider, preferencesHelperProvider, apiHelperProvider);
  }

  public static AppDataManager provideInstance(Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider, Provider<ApiHelper> apiHelperProvider) {
    return new AppDataManager(contextProvider.get(), preferencesHelperProvider.get(), apiHelperProvider.get());
  }

  public static AppDataManager_Factory create(Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider, Provider<ApiHelper> apiHelperProvider) {
    return new AppDataManager_Factory(contextProvider, preferencesHelperProvider, apiHelperProvider);
  }

  /**
   * Skips the providers entirely, for when all three dependencies already exist.
   */
  public static AppDataManager newAppDataManager(Context context,
      PreferencesHelper preferencesHelper, ApiHelper apiHelper) {
    return new AppDataManager(context, preferencesHelper, apiHelper);
  }
}
