/*
 * Builds ProfilePresenter instances for dependency injection. Each get call constructs a new
 * presenter from the data, scheduler and disposable providers, then sets its analytics field
 * through the members injector. create only wraps the four providers. newProfilePresenter
 * constructs directly and does no field injection, so its analyticsService stays null until a
 * caller sets it.
 */
package com.solteren.workplace.ui.profile;

import com.solteren.workplace.data.DataManager;
import com.solteren.workplace.service.AnalyticsService;
import com.solteren.workplace.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ProfilePresenter_Factory<V extends ProfileMvpView> implements Factory<ProfilePresenter<V>> {
  public final Provider<DataManager> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public final Provider<AnalyticsService> analyticsServiceProvider;

  public ProfilePresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public ProfilePresenter<V> get() {
    // Provider values are read on every call, so whether dependencies are shared depends on how
    // each provider is scoped.
    return provideInstance(dataManagerProvider, schedulerProvider, compositeDisposableProvider, analyticsServiceProvider);
  }

  public static <V extends ProfileMvpView> ProfilePresenter<V> provideInstance(
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    ProfilePresenter<V> instance = new ProfilePresenter<>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    // Field injection follows construction, so the analytics service is available only after the
    // constructor returns.
    ProfilePresenter_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    return instance;
  }

  public static <V extends ProfileMvpView> ProfilePresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new ProfilePresenter_Factory<>(dataManagerProvider, schedulerProvider, compositeDisposableProvider, analyticsServiceProvider);
  }

  /**
   * This skips analytics injection; onVisible would fail on the null field unless a caller assigns
   * it first.
   */
  public static <V extends ProfileMvpView> ProfilePresenter<V> newProfilePresenter(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new ProfilePresenter<>(dataManager, schedulerProvider, compositeDisposable);
  }
}
