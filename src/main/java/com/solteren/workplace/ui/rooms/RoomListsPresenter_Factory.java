/*
 * Builds RoomListsPresenter instances for Dagger. Each get() pulls a DataManager,
 * SchedulerProvider and CompositeDisposable for the constructor, then sets analyticsService
 * through RoomListsPresenter_MembersInjector, so the presenter is complete only after both steps.
 * create() wraps the four providers, and newRoomListsPresenter builds a presenter from plain
 * values without the analytics step.
 */
package com.solteren.workplace.ui.rooms;

import com.solteren.workplace.data.DataManager;
import com.solteren.workplace.service.AnalyticsService;
import com.solteren.workplace.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class RoomListsPresenter_Factory<V extends RoomListsMvpView> implements Factory<RoomListsPresenter<V>> {
  public final Provider<DataManager> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public final Provider<AnalyticsService> analyticsServiceProvider;

  public RoomListsPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public RoomListsPresenter<V> get() {
    // Every call builds a new presenter and queries each provider again, so any scoping comes from
    // the providers themselves.
    return provideInstance(dataManagerProvider, schedulerProvider, compositeDisposableProvider, analyticsServiceProvider);
  }

  public static <V extends RoomListsMvpView> RoomListsPresenter<V> provideInstance(
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    RoomListsPresenter<V> instance = new RoomListsPresenter<V>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    // Field injection must follow construction, since it writes into the instance just created.
    RoomListsPresenter_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    return instance;
  }

  public static <V extends RoomListsMvpView> RoomListsPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new RoomListsPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider, analyticsServiceProvider);
  }

  public static <V extends RoomListsMvpView> RoomListsPresenter<V> newRoomListsPresenter(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    // The result's analyticsService is not set here; the caller has to inject it separately.
    return new RoomListsPresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
