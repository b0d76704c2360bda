/*
 * Builds RoomListPresenter instances from three providers, asking each provider for a value on
 * every get call. The static create method wraps the providers in a factory, while
 * newRoomListPresenter builds a presenter straight from values that are already available.
 */
package com.solteren.workplace.ui.rooms.roomlist;

import com.solteren.workplace.data.DataManager;
import com.solteren.workplace.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomListPresenter_Factory<V extends RoomListMvpView> implements Factory<RoomListPresenter<V>> {
  // These provider fields are read only in get, which passes them on to provideInstance. Whether
  // two presenters share a DataManager, SchedulerProvider or CompositeDisposable depends on what
  // these providers return.
  public final Provider<DataManager> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public RoomListPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public RoomListPresenter<V> get() {
    return provideInstance(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  // Only stores the providers, and no presenter is built until get is called on the returned
  // factory.
  public static <V extends RoomListMvpView> RoomListPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new RoomListPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends RoomListMvpView> RoomListPresenter<V> newRoomListPresenter(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new RoomListPresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }

  // Calls get once on each provider for every presenter, in the order data manager, scheduler
  // provider, composite disposable, which matches the order of the presenter constructor's
  // parameters.
  public static <V extends RoomListMvpView> RoomListPresenter<V> provideInstance(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new RoomListPresenter<V>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }
}
