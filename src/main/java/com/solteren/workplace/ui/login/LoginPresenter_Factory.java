/*
 * Builds LoginPresenter instances for Dagger. Each get() asks every provider for a value,
 * constructs the presenter with the three constructor dependencies and then sets analyticsService
 * through LoginPresenter_MembersInjector. The analytics field is therefore filled only after
 * construction. create only wraps the providers, and newLoginPresenter constructs without any
 * field injection.
 */
package com.solteren.workplace.ui.login;

import com.solteren.workplace.data.DataManager;
import com.solteren.workplace.service.AnalyticsService;
import com.solteren.workplace.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class LoginPresenter_Factory<V extends LoginMvpView> implements Factory<LoginPresenter<V>> {
  /**
   * Providers are stored, not resolved, so values are requested on each get() call rather than
   * when the factory is built.
   */
  public final Provider<DataManager> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public final Provider<AnalyticsService> analyticsServiceProvider;

  public LoginPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public LoginPresenter<V> get() {
    // Each call builds a fresh presenter. Whether its dependencies are shared depends on the
    // providers passed in.
    return provideInstance(dataManagerProvider, schedulerProvider, compositeDisposableProvider, analyticsServiceProvider);
  }

  public static <V extends LoginMvpView> LoginPresenter<V> provideInstance(
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    // Construction must come before field injection because the injector writes into the finished
    // instance.
    LoginPresenter<V> instance = new LoginPresenter<V>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    LoginPresenter_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    return instance;
  }

  public static <V extends LoginMvpView> LoginPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new LoginPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider, analyticsServiceProvider);
  }

  public static <V extends LoginMvpView> LoginPresenter<V> newLoginPresenter(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    // No analytics injection happens here, so analyticsService stays null until the caller injects
    // it. The login success path needs it to be set.
    return new LoginPresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
