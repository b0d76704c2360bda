/*
 * Sets the presenter's analyticsService field once an instance exists, either through
 * injectMembers with the stored provider or through the static injectAnalyticsService, which the
 * factory also calls. Each injectMembers call asks the provider for a new value.
 */
package com.solteren.workplace.ui.registervisitor.updateguests;

import com.solteren.workplace.service.AnalyticsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateVisitorPresenter_MembersInjector<V extends UpdateVisitorMvpView>
    implements MembersInjector<UpdateVisitorPresenter<V>> {
  public final Provider<AnalyticsService> analyticsServiceProvider;

  public UpdateVisitorPresenter_MembersInjector(Provider<AnalyticsService> analyticsServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public void injectMembers(UpdateVisitorPresenter<V> instance) {
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  public static <V extends UpdateVisitorMvpView> MembersInjector<UpdateVisitorPresenter<V>> create(Provider<AnalyticsService> analyticsServiceProvider) {
    return new UpdateVisitorPresenter_MembersInjector<V>(analyticsServiceProvider);
  }

  /**
   * Writes the public field directly and replaces any service already set there.
   */
  public static <V extends UpdateVisitorMvpView> void injectAnalyticsService(UpdateVisitorPresenter<V> instance, AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
