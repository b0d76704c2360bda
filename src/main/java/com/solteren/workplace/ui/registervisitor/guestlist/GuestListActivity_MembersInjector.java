/*
 * Fills GuestListActivity's presenter and layoutManager fields from two providers. injectMembers
 * takes one value from each provider and passes it to a static setter that writes the activity's
 * public field directly.
 */
package com.solteren.workplace.ui.registervisitor.guestlist;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuestListActivity_MembersInjector implements MembersInjector<GuestListActivity> {
  public final Provider<GuestListMvpPresenter<GuestListMvpView>> mPresenterProvider;

  public final Provider<LinearLayoutManager> mLayoutManagerProvider;

  public GuestListActivity_MembersInjector(
      Provider<GuestListMvpPresenter<GuestListMvpView>> mPresenterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
  }

  /**
   * Factory that keeps both providers for later injectMembers calls.
   */
  public static MembersInjector<GuestListActivity> create(
      Provider<GuestListMvpPresenter<GuestListMvpView>> mPresenterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    return new GuestListActivity_MembersInjector(mPresenterProvider, mLayoutManagerProvider);
  }

  @Override
  public void injectMembers(GuestListActivity instance) {
    // The presenter is set before the layout manager; each call asks the providers again for
    // values.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
  }

  public static void injectMPresenter(
      GuestListActivity instance, GuestListMvpPresenter<GuestListMvpView> mPresenter) {
    instance.presenter = mPresenter;
  }

  public static void injectMLayoutManager(
      GuestListActivity instance, LinearLayoutManager mLayoutManager) {
    instance.layoutManager = mLayoutManager;
  }
}
