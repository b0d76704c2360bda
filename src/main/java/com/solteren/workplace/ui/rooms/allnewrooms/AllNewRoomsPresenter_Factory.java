/*
 * Builds AllNewRoomsPresenter instances under Dagger's Factory contract from four held providers.
 * get() and provideInstance take a DataManager, SchedulerProvider and CompositeDisposable for the
 * constructor, then set the presenter's AnalyticsService through
 * AllNewRoomsPresenter_MembersInjector. create wraps given providers in a new factory.
 * newAllNewRoomsPresenter builds a presenter from plain values and skips the analytics assignment.
 */
package com.solteren.workplace.ui.rooms.allnewrooms;

import com.solteren.workplace.data.DataManager;
import com.solteren.workplace.service.AnalyticsService;
import com.solteren.workplace.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AllNewRoomsPresenter_Factory<V extends AllNewRoomsMvpView> implements Factory<AllNewRoomsPresenter<V>> {
  /**
   * Feeds the presenter's DataManager constructor argument.
   */
  public final Provider<DataManager> eventDataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  /**
   * Used only for field injection after construction, never as a constructor argument.
   */
  public final Provider<AnalyticsService> analyticsServiceProvider;

  public AllNewRoomsPresenter_Factory(Provider<DataManager> eventDataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.eventDataManagerProvider = eventDataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public AllNewRoomsPresenter<V> get() {
    // Each call asks every provider again, so whether presenters share dependencies depends on how
    // those providers are scoped.
    return provideInstance(
        eventDataManagerProvider, schedulerProvider, compositeDisposableProvider, analyticsServiceProvider);
  }

  public static <V extends AllNewRoomsMvpView> AllNewRoomsPresenter<V> provideInstance(
      Provider<DataManager> eventDataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    // Constructor injection comes first so that the instance exists before field injection. The
    // constructor therefore cannot see the analytics service yet.
    AllNewRoomsPresenter<V> instance = new AllNewRoomsPresenter<>(eventDataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    // Runs the same assignment as AllNewRoomsPresenter_MembersInjector.injectMembers, so
    // presenters from the factory and from member injection end up in the same state.
    AllNewRoomsPresenter_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    return instance;
  }

  public static <V extends AllNewRoomsMvpView> AllNewRoomsPresenter_Factory<V> create(
      Provider<DataManager> eventDataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new AllNewRoomsPresenter_Factory<>(eventDataManagerProvider, schedulerProvider, compositeDisposableProvider, analyticsServiceProvider);
  }

  /**
   * Takes no providers and does no member injection, so the returned presenter's analyticsService
   * field stays unassigned until a caller sets it.
   */
  public static <V extends AllNewRoomsMvpView> AllNewRoomsPresenter<V> newAllNewRoomsPresenter(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new AllNewRoomsPresenter<>(dataManager, schedulerProvider, compositeDisposable);
  }
}
