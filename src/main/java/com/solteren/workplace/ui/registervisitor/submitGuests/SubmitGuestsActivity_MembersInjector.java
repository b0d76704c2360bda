/*
 * Sets the injected fields of SubmitGuestsActivity from three providers: the analytics service
 * declared in TabBaseActivity, and this activity's presenter and layout manager. injectMembers
 * pulls one value from each provider per call and hands it to the matching static setter.
 */
package com.solteren.workplace.ui.registervisitor.submitGuests;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.solteren.workplace.service.AnalyticsService;
import com.solteren.workplace.ui.tabs.TabBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubmitGuestsActivity_MembersInjector implements MembersInjector<SubmitGuestsActivity> {
  public final Provider<AnalyticsService> analyticsServiceProvider;

  public final Provider<SubmitGuestsMvpPresenter<SubmitGuestsMvpView>> mPresenterProvider;

  public final Provider<LinearLayoutManager> mLayoutManagerProvider;

  public SubmitGuestsActivity_MembersInjector(
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<SubmitGuestsMvpPresenter<SubmitGuestsMvpView>> mPresenterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
  }

  public static MembersInjector<SubmitGuestsActivity> create(
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<SubmitGuestsMvpPresenter<SubmitGuestsMvpView>> mPresenterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    return new SubmitGuestsActivity_MembersInjector(analyticsServiceProvider, mPresenterProvider, mLayoutManagerProvider);
  }

  @Override
  public void injectMembers(SubmitGuestsActivity instance) {
    // The superclass field goes first through TabBaseActivity's injector, then this class's own
    // fields; get is called on every invocation, so each injection receives whatever its provider
    // yields at that moment.
    TabBaseActivity_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
  }

  public static void injectMPresenter(SubmitGuestsActivity instance,
      SubmitGuestsMvpPresenter<SubmitGuestsMvpView> mPresenter) {
    // Assigns the public field directly; the activity depends on onCreate calling the component so
    // that this runs before mPresenter and mLayoutManager are used.
    instance.mPresenter = mPresenter;
  }

  public static void injectMLayoutManager(SubmitGuestsActivity instance,
      LinearLayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }
}
