/*
 * Builds guest screen presenters from Dagger providers. get and provideInstance pull a fresh value
 * from each provider and construct a new presenter, create only wraps the providers, and
 * newMainRegisterGuestPresenter takes ready instances.
 */
package com.solteren.workplace.ui.registervisitor.mainregisterguestcontroller;

import com.solteren.workplace.data.DataManager;
import com.solteren.workplace.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MainRegisterGuestPresenter_Factory<V extends MainRegisterGuestMvpView> implements Factory<MainRegisterGuestPresenter<V>> {
  public final Provider<DataManager> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public MainRegisterGuestPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public MainRegisterGuestPresenter<V> get() {
    // Each call returns a new presenter rather than a cached one.
    return provideInstance(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends MainRegisterGuestMvpView> MainRegisterGuestPresenter<V> provideInstance(
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new MainRegisterGuestPresenter<V>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  /**
   * Stores the providers without calling them, so nothing is resolved until get runs.
   */
  public static <V extends MainRegisterGuestMvpView> MainRegisterGuestPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new MainRegisterGuestPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * Takes the dependencies directly, bypassing the providers altogether.
   */
  public static <V extends MainRegisterGuestMvpView> MainRegisterGuestPresenter<V> newMainRegisterGuestPresenter(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new MainRegisterGuestPresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
