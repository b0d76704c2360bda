/*
 * Supplies UpcomingGuestListPresenter instances through Dagger's Factory contract. Each get call
 * resolves the four providers afresh and builds a new presenter. The constructor receives the data
 * manager, scheduler provider and composite disposable, and the members injector then sets the
 * analytics service on its field. The field can only be assigned once the instance exists, which
 * fixes this order.
 */
package com.solteren.workplace.ui.registervisitor.upcomingGuests;

import com.solteren.workplace.data.DataManager;
import com.solteren.workplace.service.AnalyticsService;
import com.solteren.workplace.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class UpcomingGuestListPresenter_Factory<V extends UpcomingGuestListMvpView> implements Factory<UpcomingGuestListPresenter<V>> {
  /**
   * Providers are held instead of values, so each get obtains whatever instance each provider
   * yields at that moment.
   */
  public final Provider<DataManager> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public final Provider<AnalyticsService> analyticsServiceProvider;

  public UpcomingGuestListPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public UpcomingGuestListPresenter<V> get() {
    return provideInstance(dataManagerProvider, schedulerProvider, compositeDisposableProvider, analyticsServiceProvider);
  }

  /**
   * Shared by get and by callers that hold providers but no factory object; returns a presenter
   * with both constructor and field dependencies set.
   */
  public static <V extends UpcomingGuestListMvpView> UpcomingGuestListPresenter<V> provideInstance(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    UpcomingGuestListPresenter<V> instance = newUpcomingGuestListPresenter(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    UpcomingGuestListPresenter_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers; no presenter is built until get is called.
   */
  public static <V extends UpcomingGuestListMvpView> UpcomingGuestListPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new UpcomingGuestListPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider, analyticsServiceProvider);
  }

  /**
   * Constructs without field injection, so analyticsService stays null until it is injected.
   */
  public static <V extends UpcomingGuestListMvpView> UpcomingGuestListPresenter<V> newUpcomingGuestListPresenter(
      DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new UpcomingGuestListPresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
