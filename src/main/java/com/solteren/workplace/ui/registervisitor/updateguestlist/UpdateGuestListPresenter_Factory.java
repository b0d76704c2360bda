/*
 * Builds UpdateGuestListPresenter instances for the injection graph from four providers. Each
 * get() call creates a new presenter: it runs the constructor with the data manager, scheduler
 * provider and disposable container, then sets analyticsService through the members injector, so
 * the field is set before the instance is returned. newUpdateGuestListPresenter runs only the
 * constructor and leaves analyticsService unset.
 */
package com.solteren.workplace.ui.registervisitor.updateguestlist;

import com.solteren.workplace.data.DataManager;
import com.solteren.workplace.service.AnalyticsService;
import com.solteren.workplace.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class UpdateGuestListPresenter_Factory<V extends UpdateGuestListMvpView> implements Factory<UpdateGuestListPresenter<V>> {
  public final Provider<DataManager> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public final Provider<AnalyticsService> analyticsServiceProvider;

  public UpdateGuestListPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public UpdateGuestListPresenter<V> get() {
    // The providers are asked for values on every call, so each presenter gets whatever they
    // supply at that moment.
    return provideInstance(dataManagerProvider, schedulerProvider, compositeDisposableProvider, analyticsServiceProvider);
  }

  public static <V extends UpdateGuestListMvpView> UpdateGuestListPresenter<V> provideInstance(
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    UpdateGuestListPresenter<V> instance = new UpdateGuestListPresenter<>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    // analyticsService is not a constructor parameter, so it can only be set after construction,
    // before the instance leaves this method.
    UpdateGuestListPresenter_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; no presenter is built until get() is called.
   */
  public static <V extends UpdateGuestListMvpView> UpdateGuestListPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new UpdateGuestListPresenter_Factory<>(dataManagerProvider, schedulerProvider, compositeDisposableProvider, analyticsServiceProvider);
  }

  public static <V extends UpdateGuestListMvpView> UpdateGuestListPresenter<V> newUpdateGuestListPresenter(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new UpdateGuestListPresenter<>(dataManager, schedulerProvider, compositeDisposable);
  }
}
