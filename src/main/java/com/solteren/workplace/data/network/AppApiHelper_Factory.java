/*
 * Builds AppApiHelper from an ApiHeader and a PreferencesHelper. get() calls provideInstance,
 * which reads the two providers in that order and calls the constructor. create and the
 * constructor only keep the providers, and newAppApiHelper skips them altogether.
 */
package com.solteren.workplace.data.network;

import com.solteren.workplace.data.prefs.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new AppApiHelper from the header and preferences providers.
 */
public final class AppApiHelper_Factory implements Factory<AppApiHelper> {
  public final Provider<ApiHeader> apiHeaderProvider;

  public final Provider<PreferencesHelper> mPreferencesHelperProvider;

  public AppApiHelper_Factory(Provider<ApiHeader> apiHeaderProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider) {
    this.apiHeaderProvider = apiHeaderProvider;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
  }

  /**
   * Both providers are read on every call, so a different header or preferences object from them
   * reaches the next helper that is built.
   */
  @Override
  public AppApiHelper get() {
    return provideInstance(apiHeaderProvider, mPreferencesHelperProvider);
  }

  public static AppApiHelper provideInstance(Provider<ApiHeader> apiHeaderProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider) {
    return new AppApiHelper(apiHeaderProvider.get(), mPreferencesHelperProvider.get());
  }

  public static AppApiHelper_Factory create(Provider<ApiHeader> apiHeaderProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider) {
    return new AppApiHelper_Factory(apiHeaderProvider, mPreferencesHelperProvider);
  }

  public static AppApiHelper newAppApiHelper(ApiHeader apiHeader, PreferencesHelper mPreferencesHelper) {
    return new AppApiHelper(apiHeader, mPreferencesHelper);
  }
}
