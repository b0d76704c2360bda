/*
 * Builds update-profile presenters for Dagger. Each get call pulls a data manager, scheduler
 * provider and composite disposable from their providers, constructs a new presenter with them,
 * then sets its analytics service through the members injector. The static helpers let other code
 * create the factory, or a presenter, without holding a factory instance.
 */
package com.solteren.workplace.ui.profile.update;

import com.solteren.workplace.data.DataManager;
import com.solteren.workplace.service.AnalyticsService;
import com.solteren.workplace.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class UpdateProfilePresenter_Factory<V extends UpdateProfileMvpView> implements Factory<UpdateProfilePresenter<V>> {
  /**
   * Providers are stored unresolved and queried on every get, so each presenter receives whatever
   * its providers return at that moment.
   */
  public final Provider<DataManager> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public final Provider<AnalyticsService> analyticsServiceProvider;

  public UpdateProfilePresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  /**
   * Delegates to provideInstance, so every call yields a new presenter rather than a cached one.
   */
  @Override
  public UpdateProfilePresenter<V> get() {
    return provideInstance(
        dataManagerProvider, schedulerProvider, compositeDisposableProvider, analyticsServiceProvider);
  }

  public static <V extends UpdateProfileMvpView> UpdateProfilePresenter<V> provideInstance(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    // Constructor arguments come first and field injection second, so analyticsService is still
    // null inside the constructor and is set only just before the instance is returned.
    UpdateProfilePresenter<V> instance =
        new UpdateProfilePresenter<V>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    UpdateProfilePresenter_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    return instance;
  }

  public static <V extends UpdateProfileMvpView> UpdateProfilePresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new UpdateProfilePresenter_Factory<V>(
        dataManagerProvider, schedulerProvider, compositeDisposableProvider, analyticsServiceProvider);
  }

  /**
   * Runs only the constructor; the caller must set analyticsService itself before onVisible is
   * reached.
   */
  public static <V extends UpdateProfileMvpView> UpdateProfilePresenter<V> newUpdateProfilePresenter(
        DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new UpdateProfilePresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
