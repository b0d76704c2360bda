/*
 * Fills MainActivity's injectable fields from four providers. injectMembers first sets the
 * inherited analytics field through TabBaseActivity_MembersInjector, then the presenter,
 * MainActivity's own analytics field, the event adapter and the layout manager. Because
 * analyticsServiceProvider.get() is called separately for both analytics fields, they hold the
 * same object only if the provider returns a shared instance. The static inject methods can each
 * be called on their own.
 */
package com.solteren.workplace.ui.main;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.solteren.workplace.service.AnalyticsService;
import com.solteren.workplace.ui.tabs.TabBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Resolved on every injectMembers call rather than when this injector is built.
   */
  public final Provider<AnalyticsService> analyticsServiceProvider;

  public final Provider<MainMvpPresenter<MainMvpView>> mPresenterProvider;

  public final Provider<EventListMainAdapter> mEventListAdapterProvider;

  public final Provider<LinearLayoutManager> mLayoutManagerProvider;

  public MainActivity_MembersInjector(Provider<AnalyticsService> analyticsServiceProvider,
      Provider<MainMvpPresenter<MainMvpView>> mPresenterProvider,
      Provider<EventListMainAdapter> mEventListAdapterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mEventListAdapterProvider = mEventListAdapterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<MainMvpPresenter<MainMvpView>> mPresenterProvider,
      Provider<EventListMainAdapter> mEventListAdapterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    return new MainActivity_MembersInjector(analyticsServiceProvider, mPresenterProvider, mEventListAdapterProvider, mLayoutManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The superclass field is set first, before any MainActivity-level field.
    TabBaseActivity_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    // A second get() on the same provider, this time for MainActivity's own analytics field.
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectMEventListAdapter(instance, mEventListAdapterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
  }

  public static void injectMPresenter(MainActivity instance,
      MainMvpPresenter<MainMvpView> presenter) {
    // Each static injector writes the field directly and replaces any earlier value.
    instance.presenter = presenter;
  }

  public static void injectAnalyticsService(MainActivity instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectMEventListAdapter(MainActivity instance,
      EventListMainAdapter eventListAdapter) {
    instance.eventListAdapter = eventListAdapter;
  }

  public static void injectMLayoutManager(MainActivity instance,
      LinearLayoutManager eventLayoutManager) {
    instance.eventLayoutManager = eventLayoutManager;
  }
}
