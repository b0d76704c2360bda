/*
 * Fills the analyticsService field of an RSVPListPresenter for Dagger. injectMembers takes one
 * AnalyticsService from the stored provider on each call and passes it to the static
 * injectAnalyticsService, which other code can also call directly with a ready instance.
 */
package com.solteren.workplace.ui.eventlist.rsvpeventlist;

import com.solteren.workplace.service.AnalyticsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RSVPListPresenter_MembersInjector<V extends RSVPListMvpView> implements MembersInjector<RSVPListPresenter<V>> {
  public final Provider<AnalyticsService> analyticsServiceProvider;

  public RSVPListPresenter_MembersInjector(Provider<AnalyticsService> analyticsServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static <V extends RSVPListMvpView> MembersInjector<RSVPListPresenter<V>> create(
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new RSVPListPresenter_MembersInjector<V>(analyticsServiceProvider);
  }

  @Override
  public void injectMembers(RSVPListPresenter<V> instance) {
    // get() runs once per injected presenter, so whether presenters share one AnalyticsService
    // depends on how the provider is scoped.
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  public static <V extends RSVPListMvpView> void injectAnalyticsService(
      RSVPListPresenter<V> instance, AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
