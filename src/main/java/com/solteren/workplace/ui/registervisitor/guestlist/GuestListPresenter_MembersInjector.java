/*
 * Fills GuestListPresenter's one field-injected dependency, analyticsService, either through
 * injectMembers on an existing instance or through the static injectAnalyticsService that the
 * factory calls after construction.
 */
package com.solteren.workplace.ui.registervisitor.guestlist;

import com.solteren.workplace.service.AnalyticsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuestListPresenter_MembersInjector<V extends GuestListMvpView>
    implements MembersInjector<GuestListPresenter<V>> {
  public final Provider<AnalyticsService> analyticsServiceProvider;

  public GuestListPresenter_MembersInjector(Provider<AnalyticsService> analyticsServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static <V extends GuestListMvpView> MembersInjector<GuestListPresenter<V>> create(
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new GuestListPresenter_MembersInjector<V>(analyticsServiceProvider);
  }

  @Override
  public void injectMembers(GuestListPresenter<V> instance) {
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  /**
   * Assigns the public field directly, replacing any value already there.
   */
  public static <V extends GuestListMvpView> void injectAnalyticsService(
      GuestListPresenter<V> instance, AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
