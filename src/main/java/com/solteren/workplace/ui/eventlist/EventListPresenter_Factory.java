/*
 * Builds EventListPresenter instances for Dagger from four providers. get() and provideInstance
 * pull a DataManager, SchedulerProvider and CompositeDisposable for the constructor. They then set
 * the analyticsService field through EventListPresenter_MembersInjector, so the field is filled
 * before the presenter is returned. create() only stores the providers, and newEventListPresenter
 * constructs a presenter without the field step.
 */
package com.solteren.workplace.ui.eventlist;

import com.solteren.workplace.data.DataManager;
import com.solteren.workplace.service.AnalyticsService;
import com.solteren.workplace.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class EventListPresenter_Factory<V extends EventListMvpView> implements Factory<EventListPresenter<V>> {
  public final Provider<DataManager> eventDataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public final Provider<AnalyticsService> analyticsServiceProvider;

  public EventListPresenter_Factory(Provider<DataManager> eventDataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.eventDataManagerProvider = eventDataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public EventListPresenter<V> get() {
    // Each call constructs a new presenter; whether its dependencies are shared depends on what
    // the providers return.
    return provideInstance(eventDataManagerProvider, schedulerProvider, compositeDisposableProvider, analyticsServiceProvider);
  }

  public static <V extends EventListMvpView> EventListPresenter<V> provideInstance(
      Provider<DataManager> eventDataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    // Constructor injection has to come first and field injection second, because the field can
    // only be set on an object that already exists.
    EventListPresenter<V> instance = new EventListPresenter<V>(eventDataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    EventListPresenter_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    return instance;
  }

  public static <V extends EventListMvpView> EventListPresenter_Factory<V> create(
      Provider<DataManager> eventDataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new EventListPresenter_Factory<V>(eventDataManagerProvider, schedulerProvider, compositeDisposableProvider, analyticsServiceProvider);
  }

  public static <V extends EventListMvpView> EventListPresenter<V> newEventListPresenter(
      DataManager eventDataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    // The analyticsService field is not assigned here, so it keeps its default null unless the
    // caller injects it afterwards.
    return new EventListPresenter<V>(eventDataManager, schedulerProvider, compositeDisposable);
  }
}
