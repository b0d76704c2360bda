/*
 * Fills an UpdateMeetingsActivity's presenter and layout-manager fields from two providers. It
 * calls get() on each provider per injectMembers call and writes the results through static
 * setters that also work alone with ready-made values.
 */
package com.solteren.workplace.ui.rooms.updatemeetings;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateMeetingsActivity_MembersInjector
    implements MembersInjector<UpdateMeetingsActivity> {
  public final Provider<UpdateMeetingsMvpPresenter<UpdateMeetingsMvpView>> mPresenterProvider;

  public final Provider<LinearLayoutManager> mLayoutManagerProvider;

  public UpdateMeetingsActivity_MembersInjector(
      Provider<UpdateMeetingsMvpPresenter<UpdateMeetingsMvpView>> mPresenterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
  }

  /**
   * Stores the providers without calling them.
   */
  public static MembersInjector<UpdateMeetingsActivity> create(
      Provider<UpdateMeetingsMvpPresenter<UpdateMeetingsMvpView>> mPresenterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    return new UpdateMeetingsActivity_MembersInjector(mPresenterProvider, mLayoutManagerProvider);
  }

  @Override
  public void injectMembers(UpdateMeetingsActivity instance) {
    // The presenter is set before the layout manager, and each setter writes its field as given.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
  }

  public static void injectMPresenter(UpdateMeetingsActivity instance,
      UpdateMeetingsMvpPresenter<UpdateMeetingsMvpView> mPresenter) {
    instance.presenter = mPresenter;
  }

  public static void injectMLayoutManager(UpdateMeetingsActivity instance,
      LinearLayoutManager mLayoutManager) {
    instance.layoutManager = mLayoutManager;
  }
}
