/*
 * Supplies ProfilePresenter's analyticsService field after construction. injectMembers reads the
 * provider on each call and passes the result to the static setter, which the factory also calls
 * directly.
 */
package com.solteren.workplace.ui.profile;

import com.solteren.workplace.service.AnalyticsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfilePresenter_MembersInjector<V extends ProfileMvpView> implements MembersInjector<ProfilePresenter<V>> {
  public final Provider<AnalyticsService> analyticsServiceProvider;

  public ProfilePresenter_MembersInjector(Provider<AnalyticsService> analyticsServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public void injectMembers(ProfilePresenter<V> instance) {
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  public static <V extends ProfileMvpView> MembersInjector<ProfilePresenter<V>> create(
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new ProfilePresenter_MembersInjector<>(analyticsServiceProvider);
  }

  public static <V extends ProfileMvpView> void injectAnalyticsService(
      ProfilePresenter<V> instance, AnalyticsService analyticsService) {
    // Plain assignment that replaces any value already set, including with null.
    instance.analyticsService = analyticsService;
  }
}
