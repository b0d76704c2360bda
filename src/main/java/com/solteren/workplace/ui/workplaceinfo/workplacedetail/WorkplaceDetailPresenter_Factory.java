/*
 * Builds WorkplaceDetailPresenter in two steps. provideInstance calls the constructor with a data
 * manager, scheduler provider and disposable container, then sets analyticsService through the
 * members injector, so the presenter it returns is complete. get runs provideInstance on every
 * call, so each call produces a new presenter. create only wraps the four providers.
 */
package com.solteren.workplace.ui.workplaceinfo.workplacedetail;

import com.solteren.workplace.data.DataManager;
import com.solteren.workplace.service.AnalyticsService;
import com.solteren.workplace.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class WorkplaceDetailPresenter_Factory<V extends WorkplaceDetailMvpView>
    implements Factory<WorkplaceDetailPresenter<V>> {
  public final Provider<DataManager> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public final Provider<AnalyticsService> analyticsServiceProvider;

  public WorkplaceDetailPresenter_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public WorkplaceDetailPresenter<V> get() {
    // Nothing is cached here: two calls give two separate presenter instances.
    return provideInstance(
        dataManagerProvider, schedulerProvider, compositeDisposableProvider, analyticsServiceProvider);
  }

  public static <V extends WorkplaceDetailMvpView> WorkplaceDetailPresenter<V> provideInstance(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    WorkplaceDetailPresenter<V> instance =
        new WorkplaceDetailPresenter<V>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    // Field injection must follow construction. onVisible calls analyticsService.logEvent, so a
    // presenter that skipped this step would hit a null field there.
    WorkplaceDetailPresenter_MembersInjector.injectAnalyticsService(
        instance, analyticsServiceProvider.get());
    // The presenter is returned only after the analytics field is set.
    return instance;
  }

  public static <V extends WorkplaceDetailMvpView> WorkplaceDetailPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new WorkplaceDetailPresenter_Factory<V>(
        dataManagerProvider, schedulerProvider, compositeDisposableProvider, analyticsServiceProvider);
  }

  /**
   * Builds the presenter without AnalyticsService; callers must inject it separately.
   */
  public static <V extends WorkplaceDetailMvpView> WorkplaceDetailPresenter<V> newWorkplaceDetailPresenter(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new WorkplaceDetailPresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
