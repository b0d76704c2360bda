/*
 * Defines the view contract through which the presenter hands loaded room lists to the screen.
 */
package com.solteren.workplace.ui.rooms;

import com.solteren.workplace.data.network.model.RoomList;
import com.solteren.workplace.ui.base.MvpView;

import java.util.List;

public interface RoomListsMvpView extends MvpView {
    void showRooms(List<RoomList> rooms);
}
