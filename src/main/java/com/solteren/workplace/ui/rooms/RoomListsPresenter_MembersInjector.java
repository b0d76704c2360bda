/*
 * Sets the analyticsService field of an existing RoomListsPresenter. injectMembers reads the
 * provider on each call, and the static injectAnalyticsService lets RoomListsPresenter_Factory run
 * the same assignment after construction.
 */
package com.solteren.workplace.ui.rooms;

import com.solteren.workplace.service.AnalyticsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomListsPresenter_MembersInjector<V extends RoomListsMvpView> implements MembersInjector<RoomListsPresenter<V>> {
  public final Provider<AnalyticsService> analyticsServiceProvider;

  public RoomListsPresenter_MembersInjector(Provider<AnalyticsService> analyticsServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public void injectMembers(RoomListsPresenter<V> instance) {
    // The provider is read on every call, so repeated injection may assign a different instance.
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  public static <V extends RoomListsMvpView> MembersInjector<RoomListsPresenter<V>> create(
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new RoomListsPresenter_MembersInjector<V>(analyticsServiceProvider);
  }

  public static <V extends RoomListsMvpView> void injectAnalyticsService(
      RoomListsPresenter<V> instance, AnalyticsService analyticsService) {
    // Plain field write, so the field must be reachable from this package.
    instance.analyticsService = analyticsService;
  }
}
