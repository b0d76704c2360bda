/*
 * Builds UpdateVisitorPresenter instances through Dagger's Factory interface. The four providers
 * are kept in fields. get() draws one value from each, runs the three-argument constructor, then
 * sets analyticsService through the members injector, so each call returns a new presenter. create
 * wraps providers in a factory, and newUpdateVisitorPresenter constructs a presenter without
 * setting the analytics field.
 */
package com.solteren.workplace.ui.registervisitor.updateguests;

import com.solteren.workplace.data.DataManager;
import com.solteren.workplace.service.AnalyticsService;
import com.solteren.workplace.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class UpdateVisitorPresenter_Factory<V extends UpdateVisitorMvpView> implements Factory<UpdateVisitorPresenter<V>> {
  /**
   * Each provider is asked for a value only when get() runs, not when the factory is built.
   */
  public final Provider<DataManager> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public final Provider<AnalyticsService> analyticsServiceProvider;

  public UpdateVisitorPresenter_Factory(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<AnalyticsService> analyticsServiceProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public UpdateVisitorPresenter<V> get() {
    return provideInstance(dataManagerProvider, schedulerProvider, compositeDisposableProvider, analyticsServiceProvider);
  }

  public static <V extends UpdateVisitorMvpView> UpdateVisitorPresenter<V> provideInstance(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<AnalyticsService> analyticsServiceProvider) {
    // Construction comes before field injection, so analyticsService is null while the constructor
    // runs.
    UpdateVisitorPresenter<V> instance = new UpdateVisitorPresenter<V>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    UpdateVisitorPresenter_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    return instance;
  }

  public static <V extends UpdateVisitorMvpView> UpdateVisitorPresenter_Factory<V> create(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<AnalyticsService> analyticsServiceProvider) {
    return new UpdateVisitorPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider, analyticsServiceProvider);
  }

  /**
   * Leaves analyticsService null. The caller must set it before onVisible or updateVisitors run,
   * because both of them log events.
   */
  public static <V extends UpdateVisitorMvpView> UpdateVisitorPresenter<V> newUpdateVisitorPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new UpdateVisitorPresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
