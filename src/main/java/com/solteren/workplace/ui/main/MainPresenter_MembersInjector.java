/*
 * Writes the analytics and Zendesk services into the presenter's fields once it has been
 * constructed. injectMembers resolves both providers on each call. The static helpers do the field
 * writes and are also called directly by MainPresenter_Factory, so both paths set the fields the
 * same way.
 */
package com.solteren.workplace.ui.main;

import com.solteren.workplace.service.AnalyticsService;
import com.solteren.workplace.service.ZendeskService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainPresenter_MembersInjector<V extends MainMvpView> implements MembersInjector<MainPresenter<V>> {
  public final Provider<AnalyticsService> analyticsServiceProvider;

  public final Provider<ZendeskService> zendeskServiceProvider;

  public MainPresenter_MembersInjector(Provider<AnalyticsService> analyticsServiceProvider,
      Provider<ZendeskService> zendeskServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.zendeskServiceProvider = zendeskServiceProvider;
  }

  public static <V extends MainMvpView> MembersInjector<MainPresenter<V>> create(
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<ZendeskService> zendeskServiceProvider) {
    return new MainPresenter_MembersInjector<V>(analyticsServiceProvider, zendeskServiceProvider);
  }

  /**
   * Fetches a value from each provider on every call; the injected objects are shared only if the
   * providers return the same instances.
   */
  @Override
  public void injectMembers(MainPresenter<V> instance) {
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectZendeskService(instance, zendeskServiceProvider.get());
  }

  /**
   * Writes the field directly, so the presenter's analyticsService must be visible within this
   * package.
   */
  public static <V extends MainMvpView> void injectAnalyticsService(MainPresenter<V> instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static <V extends MainMvpView> void injectZendeskService(MainPresenter<V> instance,
      ZendeskService zendeskService) {
    instance.zendeskService = zendeskService;
  }
}
