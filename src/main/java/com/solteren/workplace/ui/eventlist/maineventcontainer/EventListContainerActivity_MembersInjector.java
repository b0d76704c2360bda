/*
 * Fills EventListContainerActivity's injected fields from three providers, reading each provider
 * again on every injectMembers call. The order is fixed: first the analytics service through
 * TabBaseActivity's injector, then the presenter, then the pager adapter. The static inject
 * methods assign the activity's fields directly, so those fields must remain accessible from this
 * package. The activity's onCreate runs this injection before it builds its own adapter, so the
 * injected adapter is replaced there.
 */
package com.solteren.workplace.ui.eventlist.maineventcontainer;

import com.solteren.workplace.service.AnalyticsService;
import com.solteren.workplace.ui.tabs.TabBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventListContainerActivity_MembersInjector implements MembersInjector<EventListContainerActivity> {
  public final Provider<AnalyticsService> analyticsServiceProvider;

  public final Provider<EventListContainerMvpPresenter<EventListContainerMvpView>> mPresenterProvider;

  public final Provider<EventListContainerPagerAdapter> mPagerAdapterProvider;

  public EventListContainerActivity_MembersInjector(
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<EventListContainerMvpPresenter<EventListContainerMvpView>> mPresenterProvider,
      Provider<EventListContainerPagerAdapter> mPagerAdapterProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mPagerAdapterProvider = mPagerAdapterProvider;
  }

  @Override
  public void injectMembers(EventListContainerActivity instance) {
    TabBaseActivity_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMPagerAdapter(instance, mPagerAdapterProvider.get());
  }

  public static MembersInjector<EventListContainerActivity> create(
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<EventListContainerMvpPresenter<EventListContainerMvpView>> mPresenterProvider,
      Provider<EventListContainerPagerAdapter> mPagerAdapterProvider) {
    return new EventListContainerActivity_MembersInjector(analyticsServiceProvider, mPresenterProvider, mPagerAdapterProvider);
  }

  public static void injectMPresenter(EventListContainerActivity instance,
      EventListContainerMvpPresenter<EventListContainerMvpView> presenter) {
    // A second injection replaces the presenter; the activity attaches whichever one is present
    // when onCreate calls onAttach.
    instance.presenter = presenter;
  }

  public static void injectMPagerAdapter(EventListContainerActivity instance,
      EventListContainerPagerAdapter pagerAdapter) {
    // The activity's onCreate later replaces this adapter with one sized to its tab count, so this
    // value only lasts until then.
    instance.pagerAdapter = pagerAdapter;
  }
}
