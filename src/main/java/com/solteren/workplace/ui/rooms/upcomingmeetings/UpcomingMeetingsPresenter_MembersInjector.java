/*
 * Sets the analytics service field of an UpcomingMeetingsPresenter. This happens either from a
 * provider through injectMembers, or directly through the static setter that the presenter factory
 * calls after construction.
 */
package com.solteren.workplace.ui.rooms.upcomingmeetings;

import com.solteren.workplace.service.AnalyticsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpcomingMeetingsPresenter_MembersInjector<V extends UpcomingMeetingsMvpView> implements MembersInjector<UpcomingMeetingsPresenter<V>> {
  public final Provider<AnalyticsService> analyticsServiceProvider;

  public UpcomingMeetingsPresenter_MembersInjector(
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static <V extends UpcomingMeetingsMvpView> MembersInjector<UpcomingMeetingsPresenter<V>> create(
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new UpcomingMeetingsPresenter_MembersInjector<>(analyticsServiceProvider);
  }

  @Override
  public void injectMembers(UpcomingMeetingsPresenter<V> instance) {
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  /**
   * Writes the public field as given, null included, replacing any earlier value.
   */
  public static <V extends UpcomingMeetingsMvpView> void injectAnalyticsService(
      UpcomingMeetingsPresenter<V> instance, AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
