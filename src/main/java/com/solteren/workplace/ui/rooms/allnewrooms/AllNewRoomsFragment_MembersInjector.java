/*
 * Fills the four injected fields of the rooms list fragment from Dagger providers. injectMembers
 * takes one instance from each provider on every call, in the order presenter, adapter, layout
 * manager, analytics service, and writes them straight into the fragment's public fields.
 */
package com.solteren.workplace.ui.rooms.allnewrooms;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.solteren.workplace.service.AnalyticsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllNewRoomsFragment_MembersInjector implements MembersInjector<AllNewRoomsFragment> {
  public final Provider<AllNewRoomsPresenter<AllNewRoomsMvpView>> mPresenterProvider;

  public final Provider<AllNewRoomsAdapter> mAllNewRoomsAdapterProvider;

  public final Provider<LinearLayoutManager> mLayoutManagerProvider;

  public final Provider<AnalyticsService> analyticsServiceProvider;

  /**
   * Only keeps the providers. Nothing is requested from them until injectMembers runs.
   */
  public AllNewRoomsFragment_MembersInjector(
      Provider<AllNewRoomsPresenter<AllNewRoomsMvpView>> mPresenterProvider,
      Provider<AllNewRoomsAdapter> mAllNewRoomsAdapterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAllNewRoomsAdapterProvider = mAllNewRoomsAdapterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<AllNewRoomsFragment> create(
      Provider<AllNewRoomsPresenter<AllNewRoomsMvpView>> mPresenterProvider,
      Provider<AllNewRoomsAdapter> mAllNewRoomsAdapterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new AllNewRoomsFragment_MembersInjector(mPresenterProvider, mAllNewRoomsAdapterProvider, mLayoutManagerProvider, analyticsServiceProvider);
  }

  /**
   * Each call asks every provider again, so whether the fragment gets a shared or a fresh instance
   * depends on each provider's scope.
   */
  @Override
  public void injectMembers(AllNewRoomsFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMAllNewRoomsAdapter(instance, mAllNewRoomsAdapterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  /**
   * These static setters assign one field each, which requires the target fields to be
   * non-private.
   */
  public static void injectMPresenter(AllNewRoomsFragment instance,
      AllNewRoomsPresenter<AllNewRoomsMvpView> mPresenter) {
    instance.presenter = mPresenter;
  }

  public static void injectMAllNewRoomsAdapter(AllNewRoomsFragment instance,
      AllNewRoomsAdapter mAllNewRoomsAdapter) {
    instance.adapter = mAllNewRoomsAdapter;
  }

  public static void injectMLayoutManager(AllNewRoomsFragment instance,
      LinearLayoutManager mLayoutManager) {
    instance.layoutManager = mLayoutManager;
  }

  public static void injectAnalyticsService(AllNewRoomsFragment instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
