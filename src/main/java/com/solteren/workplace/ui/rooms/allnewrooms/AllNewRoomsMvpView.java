/*
 * View contract for the rooms list, which receives room spaces and working hours together to
 * display.
 */
package com.solteren.workplace.ui.rooms.allnewrooms;

import com.solteren.workplace.data.network.model.AllRoomsData;
import com.solteren.workplace.ui.base.MvpView;

import java.util.List;

public interface AllNewRoomsMvpView extends MvpView {

    void updateRooms(List<AllRoomsData.Space> spaceList, List<AllRoomsData.WorkingHour> workingHourList);

}
