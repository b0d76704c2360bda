/*
 * Sets RoomListFragment's three @Inject fields from Dagger providers. create and the constructor
 * only store the providers. injectMembers asks each provider for a value in turn (presenter, then
 * adapter, then layout manager) and writes it through a static per-field helper. The static
 * helpers let one field be set without the others.
 */
package com.solteren.workplace.ui.rooms.roomlist;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomListFragment_MembersInjector implements MembersInjector<RoomListFragment> {
  public final Provider<RoomListMvpPresenter<RoomListMvpView>> mPresenterProvider;

  public final Provider<RoomListAdapter> mRoomListAdapterProvider;

  public final Provider<LinearLayoutManager> mLayoutManagerProvider;

  public RoomListFragment_MembersInjector(
      Provider<RoomListMvpPresenter<RoomListMvpView>> mPresenterProvider,
      Provider<RoomListAdapter> mRoomListAdapterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mRoomListAdapterProvider = mRoomListAdapterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
  }

  public static MembersInjector<RoomListFragment> create(
      Provider<RoomListMvpPresenter<RoomListMvpView>> mPresenterProvider,
      Provider<RoomListAdapter> mRoomListAdapterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    return new RoomListFragment_MembersInjector(mPresenterProvider, mRoomListAdapterProvider, mLayoutManagerProvider);
  }

  @Override
  public void injectMembers(RoomListFragment instance) {
    // Each injectMembers call calls get again, so whether the fragment receives a shared or a new
    // object depends on the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMRoomListAdapter(instance, mRoomListAdapterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
  }

  public static void injectMPresenter(RoomListFragment instance,
      RoomListMvpPresenter<RoomListMvpView> mPresenter) {
    instance.presenter = mPresenter;
  }

  public static void injectMRoomListAdapter(RoomListFragment instance,
      RoomListAdapter mRoomListAdapter) {
    instance.roomListAdapter = mRoomListAdapter;
  }

  public static void injectMLayoutManager(RoomListFragment instance,
      LinearLayoutManager mLayoutManager) {
    instance.layoutManager = mLayoutManager;
  }
}
