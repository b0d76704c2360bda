/*
 * Builds GuestListPresenter instances for Dagger. It keeps one Provider per dependency, constructs
 * the presenter from the three constructor dependencies, then sets analyticsService through the
 * members injector. get and provideInstance call every provider's get each time they run.
 */
package com.solteren.workplace.ui.registervisitor.guestlist;

import com.solteren.workplace.data.DataManager;
import com.solteren.workplace.service.AnalyticsService;
import com.solteren.workplace.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class GuestListPresenter_Factory<V extends GuestListMvpView> implements Factory<GuestListPresenter<V>> {
  public final Provider<DataManager> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public final Provider<AnalyticsService> analyticsServiceProvider;

  public GuestListPresenter_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  /**
   * Each call builds a new presenter; whether the dependencies inside are shared depends on what
   * the providers return.
   */
  @Override
  public GuestListPresenter<V> get() {
    return provideInstance(
        dataManagerProvider, schedulerProvider, compositeDisposableProvider, analyticsServiceProvider);
  }

  public static <V extends GuestListMvpView> GuestListPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new GuestListPresenter_Factory<V>(
        dataManagerProvider, schedulerProvider, compositeDisposableProvider, analyticsServiceProvider);
  }

  /**
   * Builds a presenter from constructor arguments only and leaves analyticsService unset, so a
   * caller must inject it before onVisible or registerVisitors is used.
   */
  public static <V extends GuestListMvpView> GuestListPresenter<V> newGuestListPresenter(
      DataManager mDataManager,
      SchedulerProvider mSchedulerProvider,
      CompositeDisposable mCompositeDisposable) {
    return new GuestListPresenter<V>(mDataManager, mSchedulerProvider, mCompositeDisposable);
  }

  public static <V extends GuestListMvpView> GuestListPresenter<V> provideInstance(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    // Construction has to come before injection because analyticsService is a field of the
    // finished instance, not a constructor parameter.
    GuestListPresenter<V> instance =
        new GuestListPresenter<V>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    GuestListPresenter_MembersInjector.injectAnalyticsService(
        instance, analyticsServiceProvider.get());
    return instance;
  }
}
