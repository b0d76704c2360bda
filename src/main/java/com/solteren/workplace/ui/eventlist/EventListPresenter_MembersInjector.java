/*
 * Sets EventListPresenter's analyticsService field from a provider. injectMembers reads the
 * provider once per call and delegates to the static injectAnalyticsService, which the presenter
 * factory also calls directly after constructing an instance.
 */
package com.solteren.workplace.ui.eventlist;

import com.solteren.workplace.service.AnalyticsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventListPresenter_MembersInjector<V extends EventListMvpView> implements MembersInjector<EventListPresenter<V>> {
  public final Provider<AnalyticsService> analyticsServiceProvider;

  public EventListPresenter_MembersInjector(Provider<AnalyticsService> analyticsServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public void injectMembers(EventListPresenter<V> instance) {
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  public static <V extends EventListMvpView> MembersInjector<EventListPresenter<V>> create(
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new EventListPresenter_MembersInjector<V>(analyticsServiceProvider);
  }

  public static <V extends EventListMvpView> void injectAnalyticsService(
      EventListPresenter<V> instance, AnalyticsService analyticsService) {
    // Writes the field directly, so it must stay visible from this package; a later call
    // overwrites any earlier value.
    instance.analyticsService = analyticsService;
  }
}
