/*
 * Defines what the room-list screen asks of its presenter: loading and refreshing rooms, keeping
 * the selected tab, and reading stored flags.
 */
package com.solteren.workplace.ui.rooms;

import com.solteren.workplace.ui.base.MvpPresenter;
import com.solteren.workplace.ui.base.MvpView;

public interface RoomListsMvpPresenter<V extends MvpView> extends MvpPresenter<V> {
    void getAvailableRooms();  // call for getting data from the backend...

    int getSelectedTabPosition();

    void setSelectedTabPosition(int position);

    boolean getUpcomingMeeting();

    boolean isRoomBooked();

    void onRefresh();
}
