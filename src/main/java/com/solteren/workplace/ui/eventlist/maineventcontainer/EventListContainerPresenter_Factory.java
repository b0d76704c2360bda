/*
 * Builds EventListContainerPresenter instances from four providers. get() defers to
 * provideInstance, which constructs the presenter from the DataManager, SchedulerProvider and
 * CompositeDisposable providers. It then sets analyticsService through
 * EventListContainerPresenter_MembersInjector before returning the presenter. create() just stores
 * the providers, and newEventListContainerPresenter builds a presenter without the field step.
 */
package com.solteren.workplace.ui.eventlist.maineventcontainer;

import com.solteren.workplace.data.DataManager;
import com.solteren.workplace.service.AnalyticsService;
import com.solteren.workplace.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class EventListContainerPresenter_Factory<V extends EventListContainerMvpView> implements Factory<EventListContainerPresenter<V>> {
  public final Provider<DataManager> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public final Provider<AnalyticsService> analyticsServiceProvider;

  public EventListContainerPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public EventListContainerPresenter<V> get() {
    // Every call constructs a new presenter; whether its dependencies are shared depends on what
    // the providers return.
    return provideInstance(dataManagerProvider, schedulerProvider, compositeDisposableProvider, analyticsServiceProvider);
  }

  public static <V extends EventListContainerMvpView> EventListContainerPresenter<V> provideInstance(
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    // Construction has to precede field injection. The presenter's success callback reads
    // analyticsService, so skipping the next step would leave that field null.
    EventListContainerPresenter<V> instance = new EventListContainerPresenter<V>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    EventListContainerPresenter_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    return instance;
  }

  public static <V extends EventListContainerMvpView> EventListContainerPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new EventListContainerPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider, analyticsServiceProvider);
  }

  public static <V extends EventListContainerMvpView> EventListContainerPresenter<V> newEventListContainerPresenter(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    // analyticsService stays null here until something injects it.
    return new EventListContainerPresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
