/*
 * Sets the one injected field of NewRoomBookingPresenter, analyticsService, on a presenter that is
 * already built. injectMembers takes a value from the provider on each call. The static
 * injectAnalyticsService assigns a given value directly, and the factory calls it right after
 * construction.
 */
package com.solteren.workplace.ui.rooms.newroombookingpage;

import com.solteren.workplace.service.AnalyticsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewRoomBookingPresenter_MembersInjector<V extends NewRoomBookingMvpView> implements MembersInjector<NewRoomBookingPresenter<V>> {
  public final Provider<AnalyticsService> analyticsServiceProvider;

  public NewRoomBookingPresenter_MembersInjector(
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static <V extends NewRoomBookingMvpView> MembersInjector<NewRoomBookingPresenter<V>> create(
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new NewRoomBookingPresenter_MembersInjector<V>(analyticsServiceProvider);
  }

  @Override
  public void injectMembers(NewRoomBookingPresenter<V> instance) {
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  public static <V extends NewRoomBookingMvpView> void injectAnalyticsService(
      NewRoomBookingPresenter<V> instance, AnalyticsService analyticsService) {
    // Writes the public field directly, replacing any earlier value.
    instance.analyticsService = analyticsService;
  }
}
