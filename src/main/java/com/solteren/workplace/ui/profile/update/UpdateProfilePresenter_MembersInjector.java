/*
 * Sets the field-injected analytics service on an existing update-profile presenter, either from a
 * stored provider through injectMembers or directly through the static helper that the factory
 * also uses.
 */
package com.solteren.workplace.ui.profile.update;

import com.solteren.workplace.service.AnalyticsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateProfilePresenter_MembersInjector<V extends UpdateProfileMvpView>
    implements MembersInjector<UpdateProfilePresenter<V>> {
  public final Provider<AnalyticsService> analyticsServiceProvider;

  public UpdateProfilePresenter_MembersInjector(
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static <V extends UpdateProfileMvpView> MembersInjector<UpdateProfilePresenter<V>> create(
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new UpdateProfilePresenter_MembersInjector<V>(analyticsServiceProvider);
  }

  /**
   * The provider is queried on each injection, so repeated calls assign whatever it returns each
   * time.
   */
  @Override
  public void injectMembers(UpdateProfilePresenter<V> instance) {
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  /**
   * Assigns the public field directly, replacing any service already set.
   */
  public static <V extends UpdateProfileMvpView> void injectAnalyticsService(
      UpdateProfilePresenter<V> instance, AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
