/*
 * Builds AppPreferencesHelper objects for the Dagger graph: get hands both stored providers to
 * provideInstance, which resolves a Context and a preference file name and passes them to the
 * constructor. The factory keeps no instance, so each get call constructs a new helper.
 */
package com.solteren.workplace.data.prefs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppPreferencesHelper_Factory implements Factory<AppPreferencesHelper> {
  public final Provider<Context> contextProvider;

  public final Provider<String> prefFileNameProvider;

  public AppPreferencesHelper_Factory(Provider<Context> contextProvider,
      Provider<String> prefFileNameProvider) {
    this.contextProvider = contextProvider;
    this.prefFileNameProvider = prefFileNameProvider;
  }

  @Override
  public AppPreferencesHelper get() {
    return provideInstance(contextProvider, prefFileNameProvider);
  }

  /**
   * Resolves the context provider first and then the file-name provider on every call, so each new
   * helper receives freshly supplied values.
   */
  public static AppPreferencesHelper provideInstance(Provider<Context> contextProvider,
      Provider<String> prefFileNameProvider) {
    return new AppPreferencesHelper(contextProvider.get(), prefFileNameProvider.get());
  }

  public static AppPreferencesHelper_Factory create(Provider<Context> contextProvider,
      Provider<String> prefFileNameProvider) {
    return new AppPreferencesHelper_Factory(contextProvider, prefFileNameProvider);
  }

  public static AppPreferencesHelper newAppPreferencesHelper(Context context,
      String prefFileName) {
    return new AppPreferencesHelper(context, prefFileName);
  }
}
