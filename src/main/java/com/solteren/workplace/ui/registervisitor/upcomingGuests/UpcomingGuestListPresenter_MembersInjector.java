/*
 * Completes injection of an UpcomingGuestListPresenter by assigning its public analyticsService
 * field from a provider. injectMembers reads one service from the provider per call, and the
 * static injectAnalyticsService lets the presenter factory assign a service it has already
 * obtained.
 */
package com.solteren.workplace.ui.registervisitor.upcomingGuests;

import com.solteren.workplace.service.AnalyticsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpcomingGuestListPresenter_MembersInjector<V extends UpcomingGuestListMvpView> implements MembersInjector<UpcomingGuestListPresenter<V>> {
  public final Provider<AnalyticsService> analyticsServiceProvider;

  public UpcomingGuestListPresenter_MembersInjector(
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static <V extends UpcomingGuestListMvpView> MembersInjector<UpcomingGuestListPresenter<V>> create(
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new UpcomingGuestListPresenter_MembersInjector<V>(analyticsServiceProvider);
  }

  @Override
  public void injectMembers(UpcomingGuestListPresenter<V> instance) {
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  public static <V extends UpcomingGuestListMvpView> void injectAnalyticsService(
      UpcomingGuestListPresenter<V> instance, AnalyticsService analyticsService) {
    // The assignment replaces any earlier service, and this direct write needs the field to stay
    // non-private.
    instance.analyticsService = analyticsService;
  }
}
