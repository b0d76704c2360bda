/*
 * Dagger members injector for MainRoomActivity. injectMembers takes one value from each provider
 * and writes the analytics field through the tab base activity's injector, then the presenter,
 * then the pager adapter. The static injectMPresenter and injectMPagerAdapter are plain field
 * assignments that other injection code can call with ready values.
 */
package com.solteren.workplace.ui.rooms.mainroomcontroller;

import com.solteren.workplace.service.AnalyticsService;
import com.solteren.workplace.ui.tabs.TabBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainRoomActivity_MembersInjector implements MembersInjector<MainRoomActivity> {
  public final Provider<AnalyticsService> analyticsServiceProvider;

  public final Provider<MainRoomMvpPresenter<MainRoomMvpView>> mPresenterProvider;

  public final Provider<MainRoomPagerAdapter> mPagerAdapterProvider;

  public MainRoomActivity_MembersInjector(Provider<AnalyticsService> analyticsServiceProvider,
      Provider<MainRoomMvpPresenter<MainRoomMvpView>> mPresenterProvider,
      Provider<MainRoomPagerAdapter> mPagerAdapterProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mPagerAdapterProvider = mPagerAdapterProvider;
  }

  @Override
  public void injectMembers(MainRoomActivity instance) {
    // Analytics is a field of the base activity, so it is written through that class's injector.
    TabBaseActivity_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    // The adapter injected here is overwritten when onCreate builds a new one.
    injectMPagerAdapter(instance, mPagerAdapterProvider.get());
  }

  public static MembersInjector<MainRoomActivity> create(
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<MainRoomMvpPresenter<MainRoomMvpView>> mPresenterProvider,
      Provider<MainRoomPagerAdapter> mPagerAdapterProvider) {
    return new MainRoomActivity_MembersInjector(analyticsServiceProvider, mPresenterProvider, mPagerAdapterProvider);
  }

  public static void injectMPresenter(MainRoomActivity instance,
      MainRoomMvpPresenter<MainRoomMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMPagerAdapter(MainRoomActivity instance,
      MainRoomPagerAdapter mPagerAdapter) {
    instance.mPagerAdapter = mPagerAdapter;
  }
}
