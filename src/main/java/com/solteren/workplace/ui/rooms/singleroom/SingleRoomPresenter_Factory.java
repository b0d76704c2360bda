/*
 * Builds SingleRoomPresenter instances for Dagger. Each get() constructs a presenter from the
 * provider values and then sets analyticsService through the members injector, because that
 * dependency is injected into a field rather than passed to the constructor. create wraps the four
 * providers in a factory. newSingleRoomPresenter builds a presenter without setting the analytics
 * field.
 */
package com.solteren.workplace.ui.rooms.singleroom;

import com.solteren.workplace.data.DataManager;
import com.solteren.workplace.service.AnalyticsService;
import com.solteren.workplace.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SingleRoomPresenter_Factory<V extends SingleRoomMvpView> implements Factory<SingleRoomPresenter<V>> {
  public final Provider<DataManager> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public final Provider<AnalyticsService> analyticsServiceProvider;

  public SingleRoomPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public SingleRoomPresenter<V> get() {
    // Each call asks every provider again, so whether the objects are shared depends on how the
    // providers are scoped.
    return provideInstance(dataManagerProvider, schedulerProvider, compositeDisposableProvider, analyticsServiceProvider);
  }

  public static <V extends SingleRoomMvpView> SingleRoomPresenter<V> provideInstance(
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    // Construction comes before field injection, so analyticsService is null until the next line
    // runs.
    SingleRoomPresenter<V> instance = new SingleRoomPresenter<>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    SingleRoomPresenter_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    return instance;
  }

  public static <V extends SingleRoomMvpView> SingleRoomPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new SingleRoomPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider, analyticsServiceProvider);
  }

  public static <V extends SingleRoomMvpView> SingleRoomPresenter<V> newSingleRoomPresenter(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    // Skips member injection, so analyticsService stays null until it is set separately.
    return new SingleRoomPresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
