/*
 * Callbacks the upcoming-meetings presenter uses on its screen: hand over meetings grouped by day,
 * show working hours, redraw the list, or reload everything.
 */
package com.solteren.workplace.ui.rooms.upcomingmeetings;

import com.solteren.workplace.data.network.model.AllRoomsData;
import com.solteren.workplace.data.network.model.DayEventReservations;
import com.solteren.workplace.ui.base.MvpView;

import java.util.ArrayList;
import java.util.List;

public interface UpcomingMeetingsMvpView extends MvpView {

    void addData(ArrayList<DayEventReservations> dayEventReservations);

    void refreshScreen();

    void updateHours(List<AllRoomsData.WorkingHour> hours);

    void updateView();
}
