/*
 * get() and provideInstance resolve the context and data manager providers and call the
 * constructor. newAppAnalyticsService takes values that are already resolved, and create only
 * wraps the two providers. Nothing is cached here, so every get() constructs another instance.
 */
package com.solteren.workplace.service;

import android.content.Context;

import com.solteren.workplace.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new AppAnalyticsService from the context and data manager providers.
 */
public final class AppAnalyticsService_Factory implements Factory<AppAnalyticsService> {
  public final Provider<Context> contextProvider;

  public final Provider<DataManager> dataManagerProvider;

  public AppAnalyticsService_Factory(Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider) {
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AppAnalyticsService get() {
    // Builds a new service on each call, passing the context first and the data manager second.
    return provideInstance(contextProvider, dataManagerProvider);
  }

  public static AppAnalyticsService provideInstance(Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider) {
    return new AppAnalyticsService(contextProvider.get(), dataManagerProvider.get());
  }

  public static AppAnalyticsService_Factory create(Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider) {
    return new AppAnalyticsService_Factory(contextProvider, dataManagerProvider);
  }

  /**
   * Bypasses the providers for callers that already hold both values.
   */
  public static AppAnalyticsService newAppAnalyticsService(Context context, DataManager dataManager) {
    return new AppAnalyticsService(context, dataManager);
  }
}
