/*
 * Fills the injected fields of the guest activity using Dagger providers. injectMembers first sets
 * the analytics service declared on the base tab activity, then the presenter and the pager
 * adapter, and calls each provider's get once per injection.
 */
package com.solteren.workplace.ui.registervisitor.mainregisterguestcontroller;

import com.solteren.workplace.service.AnalyticsService;
import com.solteren.workplace.ui.tabs.TabBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainRegisterGuestActivity_MembersInjector implements MembersInjector<MainRegisterGuestActivity> {
  public final Provider<AnalyticsService> analyticsServiceProvider;

  public final Provider<MainRegisterGuestMvpPresenter<MainRegisterGuestMvpView>> mPresenterProvider;

  public final Provider<MainRegisterGuestPagerAdapter> mPagerAdapterProvider;

  public MainRegisterGuestActivity_MembersInjector(
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<MainRegisterGuestMvpPresenter<MainRegisterGuestMvpView>> mPresenterProvider,
      Provider<MainRegisterGuestPagerAdapter> mPagerAdapterProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mPagerAdapterProvider = mPagerAdapterProvider;
  }

  public static MembersInjector<MainRegisterGuestActivity> create(
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<MainRegisterGuestMvpPresenter<MainRegisterGuestMvpView>> mPresenterProvider,
      Provider<MainRegisterGuestPagerAdapter> mPagerAdapterProvider) {
    return new MainRegisterGuestActivity_MembersInjector(analyticsServiceProvider, mPresenterProvider, mPagerAdapterProvider);
  }

  @Override
  public void injectMembers(MainRegisterGuestActivity instance) {
    // The analytics field belongs to TabBaseActivity, so that class's injector sets it before the
    // fields declared here.
    TabBaseActivity_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMPagerAdapter(instance, mPagerAdapterProvider.get());
  }

  /**
   * The static setters write the public fields directly, so callers can inject plain instances
   * without providers.
   */
  public static void injectMPresenter(MainRegisterGuestActivity instance,
      MainRegisterGuestMvpPresenter<MainRegisterGuestMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMPagerAdapter(MainRegisterGuestActivity instance,
      MainRegisterGuestPagerAdapter mPagerAdapter) {
    instance.mPagerAdapter = mPagerAdapter;
  }
}
