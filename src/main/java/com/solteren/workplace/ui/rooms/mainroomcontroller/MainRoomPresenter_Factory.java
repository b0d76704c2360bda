/*
 * Dagger factory for MainRoomPresenter. get() calls provideInstance, which takes one value from
 * each of the data, scheduler and disposable providers and passes them to the constructor, so each
 * call yields a new presenter. create only wraps the providers, and newMainRoomPresenter builds a
 * presenter from ready values. No field injection follows construction, because this presenter
 * declares no injected fields.
 */
package com.solteren.workplace.ui.rooms.mainroomcontroller;

import com.solteren.workplace.data.DataManager;
import com.solteren.workplace.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MainRoomPresenter_Factory<V extends MainRoomMvpView>
    implements Factory<MainRoomPresenter<V>> {
  public final Provider<DataManager> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public MainRoomPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public MainRoomPresenter<V> get() {
    // Nothing is cached here, so repeated calls never share a presenter instance.
    return provideInstance(
        dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends MainRoomMvpView> MainRoomPresenter<V> provideInstance(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // The providers are queried in constructor order: data manager, schedulers, then disposables.
    return new MainRoomPresenter<V>(
        dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends MainRoomMvpView> MainRoomPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new MainRoomPresenter_Factory<V>(
        dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends MainRoomMvpView> MainRoomPresenter<V> newMainRoomPresenter(
      DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable disposable) {
    return new MainRoomPresenter<V>(dataManager, schedulerProvider, disposable);
  }
}
