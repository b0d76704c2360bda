/*
 * Builds SignupPresenter instances from three dependencies. get() delegates to provideInstance,
 * which pulls a DataManager, a SchedulerProvider and a CompositeDisposable from their providers
 * and passes them to the constructor in that order. create wraps the providers into a factory, and
 * newSignupPresenter builds a presenter from values that are already resolved. The type parameter
 * V only narrows the presenter's view type.
 */
package com.solteren.workplace.ui.signup;

import com.solteren.workplace.data.DataManager;
import com.solteren.workplace.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SignupPresenter_Factory<V extends SignupMvpView> implements Factory<SignupPresenter<V>> {
  public final Provider<DataManager> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public SignupPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SignupPresenter<V> get() {
    // The factory keeps no instance of its own, so each get() constructs a new presenter.
    return provideInstance(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends SignupMvpView> SignupPresenter<V> provideInstance(
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Every provider is queried once per presenter. The argument order must match the constructor:
    // data manager, then schedulers, then disposables.
    return new SignupPresenter<V>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends SignupMvpView> SignupPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SignupPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends SignupMvpView> SignupPresenter<V> newSignupPresenter(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new SignupPresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
