/*
 * Fills RoomListsFragment's three @Inject fields from Dagger providers. injectMembers takes one
 * instance from each provider, in the order presenter, pager adapter, analytics service. It
 * assigns each through a static helper that writes the public field directly. create is a static
 * factory that does the same as the constructor.
 */
package com.solteren.workplace.ui.rooms;

import com.solteren.workplace.service.AnalyticsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomListsFragment_MembersInjector implements MembersInjector<RoomListsFragment> {
  public final Provider<RoomListsMvpPresenter<RoomListsMvpView>> mPresenterProvider;

  public final Provider<RoomListsPagerAdapter> mPagerAdapterProvider;

  public final Provider<AnalyticsService> analyticsServiceProvider;

  public RoomListsFragment_MembersInjector(
      Provider<RoomListsMvpPresenter<RoomListsMvpView>> mPresenterProvider,
      Provider<RoomListsPagerAdapter> mPagerAdapterProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mPagerAdapterProvider = mPagerAdapterProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<RoomListsFragment> create(
      Provider<RoomListsMvpPresenter<RoomListsMvpView>> mPresenterProvider,
      Provider<RoomListsPagerAdapter> mPagerAdapterProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new RoomListsFragment_MembersInjector(mPresenterProvider, mPagerAdapterProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(RoomListsFragment instance) {
    // Every call asks each provider again, so the provider's scope decides whether the fragment
    // receives a shared instance or a new one.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMPagerAdapter(instance, mPagerAdapterProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  public static void injectMPresenter(RoomListsFragment instance,
      RoomListsMvpPresenter<RoomListsMvpView> mPresenter) {
    instance.presenter = mPresenter;
  }

  public static void injectMPagerAdapter(RoomListsFragment instance,
      RoomListsPagerAdapter mPagerAdapter) {
    instance.pagerAdapter = mPagerAdapter;
  }

  public static void injectAnalyticsService(RoomListsFragment instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
