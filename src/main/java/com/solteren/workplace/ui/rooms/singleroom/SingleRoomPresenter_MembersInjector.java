/*
 * Fills SingleRoomPresenter's injected field: injectMembers takes an AnalyticsService from its
 * provider and passes it to the static injectAnalyticsService, which the factory also calls
 * directly after construction.
 */
package com.solteren.workplace.ui.rooms.singleroom;

import com.solteren.workplace.service.AnalyticsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleRoomPresenter_MembersInjector<V extends SingleRoomMvpView> implements MembersInjector<SingleRoomPresenter<V>> {
  public final Provider<AnalyticsService> analyticsServiceProvider;

  public SingleRoomPresenter_MembersInjector(
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static <V extends SingleRoomMvpView> MembersInjector<SingleRoomPresenter<V>> create(
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new SingleRoomPresenter_MembersInjector<V>(analyticsServiceProvider);
  }

  @Override
  public void injectMembers(SingleRoomPresenter<V> instance) {
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  public static <V extends SingleRoomMvpView> void injectAnalyticsService(
      SingleRoomPresenter<V> instance, AnalyticsService analyticsService) {
    // Writes the public field directly, so the field has to stay accessible from this package.
    instance.analyticsService = analyticsService;
  }
}
