/*
 * Presenter contract for the rooms pager screen: it stores and returns the selected tab position.
 */
package com.solteren.workplace.ui.rooms.mainroomcontroller;

import com.solteren.workplace.ui.base.MvpPresenter;

public interface MainRoomMvpPresenter<V extends MainRoomMvpView> extends MvpPresenter<V> {

  void setSelectedRoomsTabPosition(int position);

  int getSelectedRoomsTabPosition();

}
