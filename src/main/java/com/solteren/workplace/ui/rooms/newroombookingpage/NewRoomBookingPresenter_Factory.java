/*
 * Dagger factory that builds NewRoomBookingPresenter instances from four providers. Each get()
 * takes a DataManager, SchedulerProvider and CompositeDisposable from their providers, runs the
 * presenter's constructor, and then sets its analyticsService field through
 * NewRoomBookingPresenter_MembersInjector. The constructor arguments are therefore in place before
 * field injection. create only wraps the providers, and newNewRoomBookingPresenter only calls the
 * constructor.
 */
package com.solteren.workplace.ui.rooms.newroombookingpage;

import com.solteren.workplace.data.DataManager;
import com.solteren.workplace.service.AnalyticsService;
import com.solteren.workplace.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class NewRoomBookingPresenter_Factory<V extends NewRoomBookingMvpView> implements Factory<NewRoomBookingPresenter<V>> {
  public final Provider<DataManager> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public final Provider<AnalyticsService> analyticsServiceProvider;

  public NewRoomBookingPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public NewRoomBookingPresenter<V> get() {
    return provideInstance(dataManagerProvider, schedulerProvider, compositeDisposableProvider, analyticsServiceProvider);
  }

  /**
   * Order matters: the constructor runs first, then analyticsService is assigned. The presenter is
   * new on every call, and whether its dependencies are shared depends on what each provider
   * returns.
   */
  public static <V extends NewRoomBookingMvpView> NewRoomBookingPresenter<V> provideInstance(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    NewRoomBookingPresenter<V> instance = new NewRoomBookingPresenter<>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    NewRoomBookingPresenter_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    return instance;
  }

  public static <V extends NewRoomBookingMvpView> NewRoomBookingPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new NewRoomBookingPresenter_Factory<>(dataManagerProvider, schedulerProvider, compositeDisposableProvider, analyticsServiceProvider);
  }

  /**
   * Builds the presenter without field injection, so analyticsService stays null until
   * injectAnalyticsService or injectMembers is applied. bookRoom's callbacks and onViewPrepared's
   * success path need that field.
   */
  public static <V extends NewRoomBookingMvpView> NewRoomBookingPresenter<V> newNewRoomBookingPresenter(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new NewRoomBookingPresenter<>(dataManager, schedulerProvider, compositeDisposable);
  }
}
