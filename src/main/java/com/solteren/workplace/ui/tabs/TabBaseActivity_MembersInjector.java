/*
 * Sets TabBaseActivity's analyticsService field. injectMembers takes one service from the provider
 * and assigns it through injectAnalyticsService, which can also be called on its own with a
 * service already in hand.
 */
package com.solteren.workplace.ui.tabs;

import com.solteren.workplace.service.AnalyticsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabBaseActivity_MembersInjector implements MembersInjector<TabBaseActivity> {
  public final Provider<AnalyticsService> analyticsServiceProvider;

  public TabBaseActivity_MembersInjector(Provider<AnalyticsService> analyticsServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<TabBaseActivity> create(
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new TabBaseActivity_MembersInjector(analyticsServiceProvider);
  }

  @Override
  public void injectMembers(TabBaseActivity instance) {
    // The provider is consulted on each injection, so whether one service instance is shared
    // depends on its scope.
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  public static void injectAnalyticsService(TabBaseActivity instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
