/*
 * Dagger members injector that sets WorkplaceInfoPresenter's public analytics and support service
 * fields. injectMembers reads both providers at call time and assigns through static setters.
 * WorkplaceInfoPresenter_Factory also calls these setters directly after constructing a presenter.
 */
package com.solteren.workplace.ui.workplaceinfo;

import com.solteren.workplace.service.AnalyticsService;
import com.solteren.workplace.service.ZendeskService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkplaceInfoPresenter_MembersInjector<V extends WorkplaceInfoMvpView> implements MembersInjector<WorkplaceInfoPresenter<V>> {
  public final Provider<AnalyticsService> analyticsServiceProvider;

  public final Provider<ZendeskService> zendeskServiceProvider;

  public WorkplaceInfoPresenter_MembersInjector(
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<ZendeskService> zendeskServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.zendeskServiceProvider = zendeskServiceProvider;
  }

  @Override
  public void injectMembers(WorkplaceInfoPresenter<V> instance) {
    // The analytics service is set before the support service, and each provider is read once per
    // injection.
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectZendeskService(instance, zendeskServiceProvider.get());
  }

  public static <V extends WorkplaceInfoMvpView> MembersInjector<WorkplaceInfoPresenter<V>> create(
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<ZendeskService> zendeskServiceProvider) {
    return new WorkplaceInfoPresenter_MembersInjector<V>(analyticsServiceProvider, zendeskServiceProvider);
  }

  /**
   * Static and public so the factory can inject without creating an injector instance; it only
   * assigns the field.
   */
  public static <V extends WorkplaceInfoMvpView> void injectAnalyticsService(
      WorkplaceInfoPresenter<V> instance, AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static <V extends WorkplaceInfoMvpView> void injectZendeskService(
      WorkplaceInfoPresenter<V> instance, ZendeskService zendeskService) {
    instance.zendeskService = zendeskService;
  }
}
