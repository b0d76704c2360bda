/*
 * Writes a provider's AnalyticsService into a presenter that already exists. injectMembers fetches
 * a value on each call and passes it to injectAnalyticsService, the same static setter the
 * presenter factory calls right after construction.
 */
package com.solteren.workplace.ui.workplaceinfo.workplacedetail;

import com.solteren.workplace.service.AnalyticsService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that sets the presenter's public analyticsService field.
 */
public final class WorkplaceDetailPresenter_MembersInjector<V extends WorkplaceDetailMvpView>
    implements MembersInjector<WorkplaceDetailPresenter<V>> {
  /**
   * Held as a provider, so each injectMembers call takes whatever it supplies at that moment.
   */
  public final Provider<AnalyticsService> analyticsServiceProvider;

  public WorkplaceDetailPresenter_MembersInjector(Provider<AnalyticsService> analyticsServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static <V extends WorkplaceDetailMvpView> MembersInjector<WorkplaceDetailPresenter<V>> create(
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new WorkplaceDetailPresenter_MembersInjector<V>(analyticsServiceProvider);
  }

  @Override
  public void injectMembers(WorkplaceDetailPresenter<V> instance) {
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  public static <V extends WorkplaceDetailMvpView> void injectAnalyticsService(
      WorkplaceDetailPresenter<V> instance, AnalyticsService analyticsService) {
    // Overwrites any earlier value. Without this call the field stays null and onVisible would
    // fail when it logs.
    instance.analyticsService = analyticsService;
  }
}
