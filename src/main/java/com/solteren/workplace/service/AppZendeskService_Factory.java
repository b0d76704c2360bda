/*
 * get() resolves the context provider and passes the context to the constructor through
 * provideInstance. newAppZendeskService does the same with a context already in hand, and create
 * only stores the provider.
 */
package com.solteren.workplace.service;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new AppZendeskService on every get(); the component caches it.
 */
public final class AppZendeskService_Factory implements Factory<AppZendeskService> {
  public final Provider<Context> contextProvider;

  public AppZendeskService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppZendeskService get() {
    return provideInstance(contextProvider);
  }

  /**
   * Each new instance starts with a null identity, so an identity set on an earlier instance is
   * not carried over.
   */
  public static AppZendeskService provideInstance(Provider<Context> contextProvider) {
    return new AppZendeskService(contextProvider.get());
  }

  public static AppZendeskService_Factory create(Provider<Context> contextProvider) {
    return new AppZendeskService_Factory(contextProvider);
  }

  public static AppZendeskService newAppZendeskService(Context context) {
    return new AppZendeskService(context);
  }
}
