/*
 * Dagger injector for AddGuestActivity. It holds providers for the analytics service and the
 * presenter, and injectMembers pulls one value from each and assigns it onto the activity.
 */
package com.solteren.workplace.ui.registervisitor.addGuests;

import com.solteren.workplace.service.AnalyticsService;
import com.solteren.workplace.ui.tabs.TabBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddGuestActivity_MembersInjector implements MembersInjector<AddGuestActivity> {
  public final Provider<AnalyticsService> analyticsServiceProvider;

  public final Provider<AddGuestMvpPresenter<AddGuestMvpView>> mPresenterProvider;

  public AddGuestActivity_MembersInjector(Provider<AnalyticsService> analyticsServiceProvider,
      Provider<AddGuestMvpPresenter<AddGuestMvpView>> mPresenterProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddGuestActivity> create(
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<AddGuestMvpPresenter<AddGuestMvpView>> mPresenterProvider) {
    return new AddGuestActivity_MembersInjector(analyticsServiceProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(AddGuestActivity instance) {
    // The base class's analytics service is set first through TabBaseActivity's injector, then the
    // presenter; each call reads the providers again.
    TabBaseActivity_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so it can be called without an injector instance; it writes straight to the activity's
   * public presenter field.
   */
  public static void injectMPresenter(
      AddGuestActivity instance, AddGuestMvpPresenter<AddGuestMvpView> presenter) {
    instance.presenter = presenter;
  }
}
