/*
 * Fills the four injected fields of RSVPListFragment from Dagger providers. The constructor and
 * create only store the providers. Each injectMembers call then takes one value from every
 * provider and assigns it to the fragment's public field. The static inject methods each set a
 * single field, so they can also be called on their own.
 */
package com.solteren.workplace.ui.eventlist.rsvpeventlist;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.solteren.workplace.service.AnalyticsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RSVPListFragment_MembersInjector implements MembersInjector<RSVPListFragment> {
  /**
   * One provider per injected field. get is called on each only when injectMembers runs, so
   * whether a fragment receives a shared or a fresh object depends on that provider's scope.
   */
  public final Provider<RSVPListMvpPresenter<RSVPListMvpView>> mPresenterProvider;

  public final Provider<RSVPListAdapter> mRSVPListAdapterProvider;

  public final Provider<LinearLayoutManager> mLayoutManagerProvider;

  public final Provider<AnalyticsService> analyticsServiceProvider;

  public RSVPListFragment_MembersInjector(
      Provider<RSVPListMvpPresenter<RSVPListMvpView>> mPresenterProvider,
      Provider<RSVPListAdapter> mRSVPListAdapterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mRSVPListAdapterProvider = mRSVPListAdapterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<RSVPListFragment> create(
      Provider<RSVPListMvpPresenter<RSVPListMvpView>> mPresenterProvider,
      Provider<RSVPListAdapter> mRSVPListAdapterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new RSVPListFragment_MembersInjector(mPresenterProvider, mRSVPListAdapterProvider, mLayoutManagerProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(RSVPListFragment instance) {
    // Each call fetches values from the providers again, so injecting the same fragment twice
    // replaces all four fields.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMRSVPListAdapter(instance, mRSVPListAdapterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  /**
   * Writes straight to the fragment's public presenter field, which is why that field must stay
   * public and non-final; the other three setters work the same way.
   */
  public static void injectMPresenter(RSVPListFragment instance,
      RSVPListMvpPresenter<RSVPListMvpView> mPresenter) {
    instance.presenter = mPresenter;
  }

  public static void injectMRSVPListAdapter(RSVPListFragment instance,
      RSVPListAdapter mRSVPListAdapter) {
    instance.adapter = mRSVPListAdapter;
  }

  public static void injectMLayoutManager(RSVPListFragment instance,
      LinearLayoutManager mLayoutManager) {
    instance.layoutManager = mLayoutManager;
  }

  public static void injectAnalyticsService(RSVPListFragment instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
