/*
 * View contract that the room-list presenter calls back with the rooms it loaded for a floor.
 */
package com.solteren.workplace.ui.rooms.roomlist;

import com.solteren.workplace.data.network.model.FreeSpace;
import com.solteren.workplace.ui.base.MvpView;

import java.util.List;

public interface RoomListMvpView extends MvpView {

    /**
     * RoomListFragment hands this list to its adapter's setRooms.
     */
    void updateRoom(List<FreeSpace> responses);
}
