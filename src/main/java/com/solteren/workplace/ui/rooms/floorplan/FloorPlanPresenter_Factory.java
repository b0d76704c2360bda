/*
 * Dagger factory that builds FloorPlanPresenter instances in two steps. provideInstance takes one
 * value from each of the data, scheduler and disposable providers to call the constructor, then
 * takes the analytics value and hands it to the members injector to fill the field. get() runs
 * that path again on each call, so each call yields a separate presenter built from fresh provider
 * values. create only wraps the four providers and does not call any of them.
 */
package com.solteren.workplace.ui.rooms.floorplan;

import com.solteren.workplace.data.DataManager;
import com.solteren.workplace.service.AnalyticsService;
import com.solteren.workplace.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class FloorPlanPresenter_Factory<V extends FloorPlanMvpView>
    implements Factory<FloorPlanPresenter<V>> {
  public final Provider<DataManager> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public final Provider<AnalyticsService> analyticsServiceProvider;

  public FloorPlanPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public FloorPlanPresenter<V> get() {
    return provideInstance(
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider,
        analyticsServiceProvider);
  }

  public static <V extends FloorPlanMvpView> FloorPlanPresenter<V> provideInstance(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    // Constructor injection comes first, because the analytics field can only be written once the
    // object exists.
    FloorPlanPresenter<V> instance =
        newFloorPlanPresenter(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    // Without this step the presenter's analyticsService would stay null.
    FloorPlanPresenter_MembersInjector.injectAnalyticsService(
        instance, analyticsServiceProvider.get());
    return instance;
  }

  /**
   * Stores the providers for later get() calls and builds nothing yet.
   */
  public static <V extends FloorPlanMvpView> FloorPlanPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new FloorPlanPresenter_Factory<V>(
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider,
        analyticsServiceProvider);
  }

  /**
   * Builds the presenter from ready values without injecting analytics, so a caller that uses only
   * this method gets a null analyticsService.
   */
  public static <V extends FloorPlanMvpView> FloorPlanPresenter<V> newFloorPlanPresenter(
      DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable disposable) {
    return new FloorPlanPresenter<V>(dataManager, schedulerProvider, disposable);
  }
}
