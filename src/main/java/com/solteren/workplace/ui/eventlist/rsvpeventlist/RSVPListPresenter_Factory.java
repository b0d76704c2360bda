/*
 * Builds RSVPListPresenter instances for Dagger from four providers. get delegates to
 * provideInstance, which creates a new presenter from the data manager, scheduler provider and
 * disposable, then sets analyticsService through RSVPListPresenter_MembersInjector. create only
 * wraps the providers. newRSVPListPresenter calls the constructor alone and leaves
 * analyticsService unset.
 */
package com.solteren.workplace.ui.eventlist.rsvpeventlist;

import com.solteren.workplace.data.DataManager;
import com.solteren.workplace.service.AnalyticsService;
import com.solteren.workplace.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class RSVPListPresenter_Factory<V extends RSVPListMvpView> implements Factory<RSVPListPresenter<V>> {
  public final Provider<DataManager> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public final Provider<AnalyticsService> analyticsServiceProvider;

  public RSVPListPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  /**
   * Each get call makes a new presenter and pulls fresh values from all four providers; nothing is
   * cached here.
   */
  @Override
  public RSVPListPresenter<V> get() {
    return provideInstance(dataManagerProvider, schedulerProvider, compositeDisposableProvider, analyticsServiceProvider);
  }

  public static <V extends RSVPListMvpView> RSVPListPresenter<V> provideInstance(
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    // Constructor injection comes first and field injection second, so analyticsService is null
    // during the constructor and set before the presenter is returned.
    RSVPListPresenter<V> instance = new RSVPListPresenter<>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    RSVPListPresenter_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    return instance;
  }

  public static <V extends RSVPListMvpView> RSVPListPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new RSVPListPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider, analyticsServiceProvider);
  }

  /**
   * A presenter built here has a null analyticsService until a caller assigns it, and
   * onRSVPClick's error path reads that field.
   */
  public static <V extends RSVPListMvpView> RSVPListPresenter<V> newRSVPListPresenter(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new RSVPListPresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
