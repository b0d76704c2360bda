/*
 * Presenter contract for the room list: it loads the rooms of a given floor for its view.
 */
package com.solteren.workplace.ui.rooms.roomlist;

import com.solteren.workplace.ui.base.MvpPresenter;

public interface RoomListMvpPresenter<V extends RoomListMvpView> extends MvpPresenter<V> {

    /**
     * RoomListFragment passes -1 when no floor argument was set.
     */
    void getRoomDataForFloor(int floor);

}
