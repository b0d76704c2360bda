/*
 * Sets the fragment's presenter field, taking a new value from the provider on every injectMembers
 * call.
 */
package com.solteren.workplace.ui.rooms.singleroom;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleRoomFragment_MembersInjector implements MembersInjector<SingleRoomFragment> {
  public final Provider<SingleRoomMvpPresenter<SingleRoomMvpView>> mPresenterProvider;

  public SingleRoomFragment_MembersInjector(
      Provider<SingleRoomMvpPresenter<SingleRoomMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SingleRoomFragment> create(
      Provider<SingleRoomMvpPresenter<SingleRoomMvpView>> mPresenterProvider) {
    return new SingleRoomFragment_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(SingleRoomFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Assigns the field directly, so SingleRoomFragment's presenter field must stay accessible from
   * this package.
   */
  public static void injectMPresenter(SingleRoomFragment instance,
      SingleRoomMvpPresenter<SingleRoomMvpView> mPresenter) {
    instance.presenter = mPresenter;
  }
}
