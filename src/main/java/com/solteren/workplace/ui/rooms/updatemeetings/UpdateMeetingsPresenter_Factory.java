/*
 * Builds update-meeting presenters for Dagger. Each get() fetches fresh values from the four
 * providers, calls the three-argument constructor, then sets analyticsService through the members
 * injector. Nothing is cached here, so every get() yields a new presenter.
 */
package com.solteren.workplace.ui.rooms.updatemeetings;

import com.solteren.workplace.data.DataManager;
import com.solteren.workplace.service.AnalyticsService;
import com.solteren.workplace.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class UpdateMeetingsPresenter_Factory<V extends UpdateMeetingsMvpView> implements Factory<UpdateMeetingsPresenter<V>> {
  public final Provider<DataManager> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  /**
   * Used only for field injection, after the presenter is constructed.
   */
  public final Provider<AnalyticsService> analyticsServiceProvider;

  public UpdateMeetingsPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public UpdateMeetingsPresenter<V> get() {
    // Each call builds a new instance; the providers decide whether the dependencies are shared.
    return provideInstance(dataManagerProvider, schedulerProvider, compositeDisposableProvider, analyticsServiceProvider);
  }

  public static <V extends UpdateMeetingsMvpView> UpdateMeetingsPresenter<V> provideInstance(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    // Field injection needs an existing instance, so the analytics service is set only after the
    // constructor returns.
    UpdateMeetingsPresenter<V> instance = newUpdateMeetingsPresenter(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    UpdateMeetingsPresenter_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    return instance;
  }

  /**
   * A static entry point that only stores the providers; none of them is called until get().
   */
  public static <V extends UpdateMeetingsMvpView> UpdateMeetingsPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new UpdateMeetingsPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider, analyticsServiceProvider);
  }

  public static <V extends UpdateMeetingsMvpView> UpdateMeetingsPresenter<V> newUpdateMeetingsPresenter(
      DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new UpdateMeetingsPresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
