/*
 * Assigns the AnalyticsService field of an AllNewRoomsPresenter. injectMembers reads it from a
 * held provider, while the static injectAnalyticsService lets callers such as the presenter
 * factory pass the value directly.
 */
package com.solteren.workplace.ui.rooms.allnewrooms;

import com.solteren.workplace.service.AnalyticsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllNewRoomsPresenter_MembersInjector<V extends AllNewRoomsMvpView> implements MembersInjector<AllNewRoomsPresenter<V>> {
  public final Provider<AnalyticsService> analyticsServiceProvider;

  public AllNewRoomsPresenter_MembersInjector(
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static <V extends AllNewRoomsMvpView> MembersInjector<AllNewRoomsPresenter<V>> create(
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new AllNewRoomsPresenter_MembersInjector<>(analyticsServiceProvider);
  }

  @Override
  public void injectMembers(AllNewRoomsPresenter<V> instance) {
    // The provider is queried on every call, so injecting twice may assign two different
    // instances.
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  public static <V extends AllNewRoomsMvpView> void injectAnalyticsService(
      AllNewRoomsPresenter<V> instance, AnalyticsService analyticsService) {
    // Writes the field directly instead of calling a setter, so the presenter must keep
    // analyticsService visible to this package.
    instance.analyticsService = analyticsService;
  }
}
