/*
 * Builds SearchGuestPresenter instances for Dagger from providers of a data manager, a scheduler
 * provider and a composite disposable. Each call to get pulls fresh values from all three
 * providers and constructs a new presenter, so this factory never caches an instance.
 */
package com.solteren.workplace.ui.registervisitor.searchGuests;

import com.solteren.workplace.data.DataManager;
import com.solteren.workplace.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SearchGuestPresenter_Factory<V extends SearchGuestMvpView>
    implements Factory<SearchGuestPresenter<V>> {
  public final Provider<DataManager> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public SearchGuestPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SearchGuestPresenter<V> get() {
    return provideInstance(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * Shared by get; one provider lookup happens per dependency on each call.
   */
  public static <V extends SearchGuestMvpView> SearchGuestPresenter<V> provideInstance(
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SearchGuestPresenter<>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  /**
   * Wraps the providers without resolving them, so no dependency is read until get runs.
   */
  public static <V extends SearchGuestMvpView> SearchGuestPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SearchGuestPresenter_Factory<>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * Builds a presenter from dependencies that are already resolved, bypassing the providers.
   */
  public static <V extends SearchGuestMvpView> SearchGuestPresenter<V> newSearchGuestPresenter(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new SearchGuestPresenter<>(dataManager, schedulerProvider, compositeDisposable);
  }
}
