/*
 * Sets the fragment's presenter and layout manager fields from the two providers it holds.
 * injectMembers reads each provider at the moment of the call and writes the results straight into
 * the fragment's public fields. The static inject methods set a single field, so one value can be
 * supplied without going through a provider.
 */
package com.solteren.workplace.ui.registervisitor.upcomingGuests;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpcomingGuestListFragment_MembersInjector implements MembersInjector<UpcomingGuestListFragment> {
  public final Provider<UpcomingGuestListMvpPresenter<UpcomingGuestListMvpView>> mPresenterProvider;

  public final Provider<LinearLayoutManager> mLayoutManagerProvider;

  public UpcomingGuestListFragment_MembersInjector(
      Provider<UpcomingGuestListMvpPresenter<UpcomingGuestListMvpView>> mPresenterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
  }

  public static MembersInjector<UpcomingGuestListFragment> create(
      Provider<UpcomingGuestListMvpPresenter<UpcomingGuestListMvpView>> mPresenterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    return new UpcomingGuestListFragment_MembersInjector(mPresenterProvider, mLayoutManagerProvider);
  }

  @Override
  public void injectMembers(UpcomingGuestListFragment instance) {
    // Fills the presenter first and then the layout manager; each get() happens at injection time
    // and not when this injector is created.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
  }

  public static void injectMPresenter(UpcomingGuestListFragment instance,
      UpcomingGuestListMvpPresenter<UpcomingGuestListMvpView> mPresenter) {
    instance.presenter = mPresenter;
  }

  public static void injectMLayoutManager(UpcomingGuestListFragment instance,
      LinearLayoutManager mLayoutManager) {
    instance.layoutManager = mLayoutManager;
  }
}
