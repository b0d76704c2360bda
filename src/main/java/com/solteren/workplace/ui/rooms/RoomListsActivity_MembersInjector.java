/*
 * Fills the fields of a RoomListsActivity from three providers: the analytics service it inherits,
 * its room-list presenter and its pager adapter. injectMembers takes one value from each provider
 * per call and writes it through a static setter, so the setters can also be called alone with
 * ready-made values.
 */
package com.solteren.workplace.ui.rooms;

import com.solteren.workplace.service.AnalyticsService;
import com.solteren.workplace.ui.tabs.TabBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomListsActivity_MembersInjector implements MembersInjector<RoomListsActivity> {
  public final Provider<AnalyticsService> analyticsServiceProvider;

  public final Provider<RoomListsMvpPresenter<RoomListsMvpView>> mPresenterProvider;

  public final Provider<RoomListsPagerAdapter> mPagerAdapterProvider;

  public RoomListsActivity_MembersInjector(Provider<AnalyticsService> analyticsServiceProvider,
      Provider<RoomListsMvpPresenter<RoomListsMvpView>> mPresenterProvider,
      Provider<RoomListsPagerAdapter> mPagerAdapterProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mPagerAdapterProvider = mPagerAdapterProvider;
  }

  @Override
  public void injectMembers(RoomListsActivity instance) {
    // The inherited analytics field is written through the TabBaseActivity injector, before the
    // presenter and adapter. Whether each get() builds a new object depends on how the provider is
    // scoped.
    TabBaseActivity_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMPagerAdapter(instance, mPagerAdapterProvider.get());
  }

  /**
   * Wraps the three providers without calling them, so nothing is built until injectMembers runs.
   */
  public static MembersInjector<RoomListsActivity> create(
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<RoomListsMvpPresenter<RoomListsMvpView>> mPresenterProvider,
      Provider<RoomListsPagerAdapter> mPagerAdapterProvider) {
    return new RoomListsActivity_MembersInjector(analyticsServiceProvider, mPresenterProvider, mPagerAdapterProvider);
  }

  /**
   * Writes the field directly, so the field cannot be private. The value is stored as given, null
   * included.
   */
  public static void injectMPresenter(RoomListsActivity instance,
      RoomListsMvpPresenter<RoomListsMvpView> mPresenter) {
    instance.presenter = mPresenter;
  }

  public static void injectMPagerAdapter(RoomListsActivity instance,
      RoomListsPagerAdapter mPagerAdapter) {
    instance.pagerAdapter = mPagerAdapter;
  }

  /**
   * Writes the analytics field the activity inherits from TabBaseActivity.
   */
  public static void injectAnalyticsService(RoomListsActivity instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
