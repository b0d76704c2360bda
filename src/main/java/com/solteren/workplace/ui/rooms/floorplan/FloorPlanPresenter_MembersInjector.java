/*
 * Writes the analytics field into an existing floor-plan presenter. injectMembers takes one value
 * from the provider on each call, while the static injectAnalyticsService takes a ready value,
 * which is how the factory fills the field right after construction.
 */
package com.solteren.workplace.ui.rooms.floorplan;

import com.solteren.workplace.service.AnalyticsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FloorPlanPresenter_MembersInjector<V extends FloorPlanMvpView>
    implements MembersInjector<FloorPlanPresenter<V>> {
  public final Provider<AnalyticsService> analyticsServiceProvider;

  public FloorPlanPresenter_MembersInjector(Provider<AnalyticsService> analyticsServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public void injectMembers(FloorPlanPresenter<V> instance) {
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  public static <V extends FloorPlanMvpView> MembersInjector<FloorPlanPresenter<V>> create(
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new FloorPlanPresenter_MembersInjector<V>(analyticsServiceProvider);
  }

  /**
   * Plain field assignment with no null check, so a null argument leaves the field null.
   */
  public static <V extends FloorPlanMvpView> void injectAnalyticsService(
      FloorPlanPresenter<V> instance, AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
