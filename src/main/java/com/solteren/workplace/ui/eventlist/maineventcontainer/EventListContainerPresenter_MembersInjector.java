/*
 * Sets EventListContainerPresenter's analyticsService field from a provider. injectMembers reads
 * the provider on each call and delegates to the static injectAnalyticsService, which the
 * presenter factory also calls straight after construction.
 */
package com.solteren.workplace.ui.eventlist.maineventcontainer;

import com.solteren.workplace.service.AnalyticsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventListContainerPresenter_MembersInjector<V extends EventListContainerMvpView> implements MembersInjector<EventListContainerPresenter<V>> {
  public final Provider<AnalyticsService> analyticsServiceProvider;

  public EventListContainerPresenter_MembersInjector(
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public void injectMembers(EventListContainerPresenter<V> instance) {
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  public static <V extends EventListContainerMvpView> MembersInjector<EventListContainerPresenter<V>> create(
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new EventListContainerPresenter_MembersInjector<V>(analyticsServiceProvider);
  }

  public static <V extends EventListContainerMvpView> void injectAnalyticsService(
      EventListContainerPresenter<V> instance, AnalyticsService analyticsService) {
    // Assigns the public field directly; calling this again replaces the earlier service.
    instance.analyticsService = analyticsService;
  }
}
