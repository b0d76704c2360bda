/*
 * Fills the fragment's four injected fields from Dagger providers. create, or the constructor,
 * stores one provider per field. injectMembers then takes a value from each provider and assigns
 * it through the static inject helpers. Because these helpers write the fields directly, the
 * fragment's presenter, adapter, layoutManager and analyticsService fields have to stay visible to
 * this package.
 */
package com.solteren.workplace.ui.eventlist;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.solteren.workplace.service.AnalyticsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventListFragment_MembersInjector
    implements MembersInjector<EventListFragment> {
  public final Provider<EventListMvpPresenter<EventListMvpView>> mPresenterProvider;

  public final Provider<EventListAdapter> mEventListAdapterProvider;

  public final Provider<LinearLayoutManager> mLayoutManagerProvider;

  public final Provider<AnalyticsService> analyticsServiceProvider;

  public EventListFragment_MembersInjector(
      Provider<EventListMvpPresenter<EventListMvpView>> mPresenterProvider,
      Provider<EventListAdapter> mEventListAdapterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mEventListAdapterProvider = mEventListAdapterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  /**
   * Factory that returns the injector under its MembersInjector interface type, holding the four
   * providers it was given.
   */
  public static MembersInjector<EventListFragment> create(
      Provider<EventListMvpPresenter<EventListMvpView>> mPresenterProvider,
      Provider<EventListAdapter> mEventListAdapterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new EventListFragment_MembersInjector(
        mPresenterProvider,
        mEventListAdapterProvider,
        mLayoutManagerProvider,
        analyticsServiceProvider);
  }

  /**
   * Each get() may build a new object or return a shared one, depending on how the provider was
   * bound. None of the four assignments depends on another.
   */
  @Override
  public void injectMembers(EventListFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMEventListAdapter(instance, mEventListAdapterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  public static void injectMPresenter(
      EventListFragment instance, EventListMvpPresenter<EventListMvpView> mPresenter) {
    instance.presenter = mPresenter;
  }

  public static void injectMEventListAdapter(
      EventListFragment instance, EventListAdapter mEventListAdapter) {
    instance.adapter = mEventListAdapter;
  }

  public static void injectMLayoutManager(
      EventListFragment instance, LinearLayoutManager mLayoutManager) {
    instance.layoutManager = mLayoutManager;
  }

  public static void injectAnalyticsService(
      EventListFragment instance, AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
