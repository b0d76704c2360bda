/*
 * Builds MainPresenter instances for the injection graph from five providers. Construction runs in
 * two steps: the constructor takes the data manager, scheduler provider and composite disposable,
 * and the analytics and Zendesk services are written into fields afterwards through
 * MainPresenter_MembersInjector. Each call to get() asks every provider again and returns a new
 * presenter, so any sharing comes from the providers' own scoping.
 */
package com.solteren.workplace.ui.main;

import com.solteren.workplace.data.DataManager;
import com.solteren.workplace.service.AnalyticsService;
import com.solteren.workplace.service.ZendeskService;
import com.solteren.workplace.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MainPresenter_Factory<V extends MainMvpView> implements Factory<MainPresenter<V>> {
  public final Provider<DataManager> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public final Provider<AnalyticsService> analyticsServiceProvider;

  public final Provider<ZendeskService> zendeskServiceProvider;

  public MainPresenter_Factory(Provider<DataManager> dataManagerProvider,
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

  /**
   * Passes the stored providers to provideInstance, so a new presenter is built on every call.
   */
  @Override
  public MainPresenter<V> get() {
    return provideInstance(dataManagerProvider, schedulerProvider, compositeDisposableProvider, analyticsServiceProvider, zendeskServiceProvider);
  }

  public static <V extends MainMvpView> MainPresenter<V> provideInstance(
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<ZendeskService> zendeskServiceProvider) {
    // The presenter's constructor runs before the field injections below, so it cannot use the
    // analytics or Zendesk service.
    MainPresenter<V> instance = new MainPresenter<>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    MainPresenter_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    MainPresenter_MembersInjector.injectZendeskService(instance, zendeskServiceProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the providers without resolving them; nothing is built until
   * get() is called.
   */
  public static <V extends MainMvpView> MainPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<ZendeskService> zendeskServiceProvider) {
    return new MainPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider, analyticsServiceProvider, zendeskServiceProvider);
  }

  /**
   * Builds a presenter through its constructor only, with no member injection, so its
   * analyticsService and zendeskService fields keep their default null until a caller sets them.
   */
  public static <V extends MainMvpView> MainPresenter<V> newMainPresenter(DataManager dataManager,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new MainPresenter<>(dataManager, schedulerProvider, compositeDisposable);
  }
}
