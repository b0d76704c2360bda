/*
 * Dagger factory that builds WorkplaceInfoPresenter. Constructor arguments come from three
 * providers, and the two service fields are then set through the members injector's static
 * setters. get() delegates to provideInstance, so each call reads every provider again and returns
 * a new presenter. create wraps the five providers in a factory. newWorkplaceInfoPresenter builds
 * a presenter from plain values and leaves both service fields null.
 */
package com.solteren.workplace.ui.workplaceinfo;

import com.solteren.workplace.data.DataManager;
import com.solteren.workplace.service.AnalyticsService;
import com.solteren.workplace.service.ZendeskService;
import com.solteren.workplace.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class WorkplaceInfoPresenter_Factory<V extends WorkplaceInfoMvpView> implements Factory<WorkplaceInfoPresenter<V>> {
  /**
   * The first three providers feed the presenter's constructor; the last two feed its injected
   * service fields.
   */
  public final Provider<DataManager> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public final Provider<AnalyticsService> analyticsServiceProvider;

  public final Provider<ZendeskService> zendeskServiceProvider;

  public WorkplaceInfoPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<ZendeskService> zendeskServiceProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.zendeskServiceProvider = zendeskServiceProvider;
  }

  @Override
  public WorkplaceInfoPresenter<V> get() {
    // Each call builds a new presenter. Whether the dependencies are shared depends on how the
    // providers themselves are scoped.
    return provideInstance(dataManagerProvider, schedulerProvider, compositeDisposableProvider, analyticsServiceProvider, zendeskServiceProvider);
  }

  public static <V extends WorkplaceInfoMvpView> WorkplaceInfoPresenter<V> provideInstance(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<ZendeskService> zendeskServiceProvider) {
    // The constructor runs first, because the field setters below need an existing instance.
    WorkplaceInfoPresenter<V> instance = new WorkplaceInfoPresenter<V>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    // Field injection happens after construction, so the presenter's constructor cannot rely on
    // these services.
    WorkplaceInfoPresenter_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    WorkplaceInfoPresenter_MembersInjector.injectZendeskService(instance, zendeskServiceProvider.get());
    return instance;
  }

  public static <V extends WorkplaceInfoMvpView> WorkplaceInfoPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<ZendeskService> zendeskServiceProvider) {
    return new WorkplaceInfoPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider, analyticsServiceProvider, zendeskServiceProvider);
  }

  /**
   * The service fields stay null here, so onVisible and openZendeskRequest need a separate
   * injection before use.
   */
  public static <V extends WorkplaceInfoMvpView> WorkplaceInfoPresenter<V> newWorkplaceInfoPresenter(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new WorkplaceInfoPresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
