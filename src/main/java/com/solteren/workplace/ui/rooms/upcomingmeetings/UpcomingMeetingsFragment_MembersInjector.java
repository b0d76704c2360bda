/*
 * Fills an UpcomingMeetingsFragment's presenter and layout-manager fields from two providers.
 * injectMembers calls get() on each provider per call and writes the results through static
 * setters, which can also be used alone with ready-made values.
 */
package com.solteren.workplace.ui.rooms.upcomingmeetings;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpcomingMeetingsFragment_MembersInjector implements MembersInjector<UpcomingMeetingsFragment> {
  public final Provider<UpcomingMeetingsMvpPresenter<UpcomingMeetingsMvpView>> mPresenterProvider;

  public final Provider<LinearLayoutManager> mLayoutManagerProvider;

  public UpcomingMeetingsFragment_MembersInjector(
      Provider<UpcomingMeetingsMvpPresenter<UpcomingMeetingsMvpView>> mPresenterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
  }

  /**
   * Only wraps the providers; neither is called until injectMembers runs.
   */
  public static MembersInjector<UpcomingMeetingsFragment> create(
      Provider<UpcomingMeetingsMvpPresenter<UpcomingMeetingsMvpView>> mPresenterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    return new UpcomingMeetingsFragment_MembersInjector(mPresenterProvider, mLayoutManagerProvider);
  }

  @Override
  public void injectMembers(UpcomingMeetingsFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
  }

  public static void injectMPresenter(UpcomingMeetingsFragment instance,
      UpcomingMeetingsMvpPresenter<UpcomingMeetingsMvpView> mPresenter) {
    instance.presenter = mPresenter;
  }

  /**
   * Writes the field directly, so it cannot be private. A LinearLayoutManager can serve only one
   * RecyclerView at a time, so one instance shared by two fragments would fail when the second
   * attaches it.
   */
  public static void injectMLayoutManager(UpcomingMeetingsFragment instance,
      LinearLayoutManager mLayoutManager) {
    instance.layoutManager = mLayoutManager;
  }
}
