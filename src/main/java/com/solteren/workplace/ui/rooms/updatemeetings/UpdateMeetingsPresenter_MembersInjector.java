/*
 * Sets the presenter's analyticsService field from a provider. This happens either through
 * injectMembers with the stored provider, or through the static injectAnalyticsService with a
 * value already in hand, as the presenter factory does.
 */
package com.solteren.workplace.ui.rooms.updatemeetings;

import com.solteren.workplace.service.AnalyticsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateMeetingsPresenter_MembersInjector<V extends UpdateMeetingsMvpView> implements MembersInjector<UpdateMeetingsPresenter<V>> {
  public final Provider<AnalyticsService> analyticsServiceProvider;

  public UpdateMeetingsPresenter_MembersInjector(
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static <V extends UpdateMeetingsMvpView> MembersInjector<UpdateMeetingsPresenter<V>> create(
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new UpdateMeetingsPresenter_MembersInjector<>(analyticsServiceProvider);
  }

  @Override
  public void injectMembers(UpdateMeetingsPresenter<V> instance) {
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  public static <V extends UpdateMeetingsMvpView> void injectAnalyticsService(
      UpdateMeetingsPresenter<V> instance, AnalyticsService analyticsService) {
    // Writes the public field directly, so the field must stay visible to this class.
    instance.analyticsService = analyticsService;
  }
}
