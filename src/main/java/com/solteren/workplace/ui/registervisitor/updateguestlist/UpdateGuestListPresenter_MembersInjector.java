/*
 * Sets the presenter's analyticsService field from a provider. injectMembers asks the provider for
 * a value on each call and hands it to the static injectAnalyticsService, which the factory also
 * calls directly right after construction.
 */
package com.solteren.workplace.ui.registervisitor.updateguestlist;

import com.solteren.workplace.service.AnalyticsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateGuestListPresenter_MembersInjector<V extends UpdateGuestListMvpView> implements MembersInjector<UpdateGuestListPresenter<V>> {
  public final Provider<AnalyticsService> analyticsServiceProvider;

  public UpdateGuestListPresenter_MembersInjector(
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static <V extends UpdateGuestListMvpView> MembersInjector<UpdateGuestListPresenter<V>> create(
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new UpdateGuestListPresenter_MembersInjector<V>(analyticsServiceProvider);
  }

  @Override
  public void injectMembers(UpdateGuestListPresenter<V> instance) {
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  public static <V extends UpdateGuestListMvpView> void injectAnalyticsService(
      UpdateGuestListPresenter<V> instance, AnalyticsService analyticsService) {
    // Assigns the public field directly, so a second call replaces the service set earlier.
    instance.analyticsService = analyticsService;
  }
}
