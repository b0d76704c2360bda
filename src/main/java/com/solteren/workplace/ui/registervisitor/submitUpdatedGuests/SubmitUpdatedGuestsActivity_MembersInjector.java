/*
 * Sets the injected fields of SubmitUpdatedGuestsActivity, all of which are inherited: the
 * analytics service from TabBaseActivity, and the presenter and layout manager from
 * SubmitGuestsActivity. It takes the same three providers as the SubmitGuestsActivity injector and
 * keeps the same order.
 */
package com.solteren.workplace.ui.registervisitor.submitUpdatedGuests;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.solteren.workplace.service.AnalyticsService;
import com.solteren.workplace.ui.tabs.TabBaseActivity_MembersInjector;
import com.solteren.workplace.ui.registervisitor.submitGuests.SubmitGuestsMvpPresenter;
import com.solteren.workplace.ui.registervisitor.submitGuests.SubmitGuestsMvpView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubmitUpdatedGuestsActivity_MembersInjector implements MembersInjector<SubmitUpdatedGuestsActivity> {
  public final Provider<AnalyticsService> analyticsServiceProvider;

  /**
   * Typed on the base screen's presenter contract, so the update confirmation shares the
   * SubmitGuests presenter binding.
   */
  public final Provider<SubmitGuestsMvpPresenter<SubmitGuestsMvpView>> mPresenterProvider;

  public final Provider<LinearLayoutManager> mLayoutManagerProvider;

  public SubmitUpdatedGuestsActivity_MembersInjector(
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<SubmitGuestsMvpPresenter<SubmitGuestsMvpView>> mPresenterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
  }

  public static MembersInjector<SubmitUpdatedGuestsActivity> create(
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<SubmitGuestsMvpPresenter<SubmitGuestsMvpView>> mPresenterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    return new SubmitUpdatedGuestsActivity_MembersInjector(analyticsServiceProvider, mPresenterProvider, mLayoutManagerProvider);
  }

  @Override
  public void injectMembers(SubmitUpdatedGuestsActivity instance) {
    // Analytics goes first through TabBaseActivity's injector, then the two fields declared in
    // SubmitGuestsActivity.
    TabBaseActivity_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
  }

  public static void injectMPresenter(SubmitUpdatedGuestsActivity instance,
      SubmitGuestsMvpPresenter<SubmitGuestsMvpView> mPresenter) {
    // This class sits in a different package from SubmitGuestsActivity, so it can reach mPresenter
    // and mLayoutManager only because they are public there; narrowing their access would break
    // this assignment.
    instance.mPresenter = mPresenter;
  }

  public static void injectMLayoutManager(SubmitUpdatedGuestsActivity instance,
      LinearLayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }
}
