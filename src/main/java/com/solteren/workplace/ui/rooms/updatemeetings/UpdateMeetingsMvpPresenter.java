/*
 * Operations the update-meeting screen asks of its presenter: load the room and its bookings for
 * the meeting's day; update, end or cancel a booking; and check whether the bookings have changed.
 */
package com.solteren.workplace.ui.rooms.updatemeetings;

import com.solteren.workplace.ui.base.MvpPresenter;

import java.util.Date;

public interface UpdateMeetingsMvpPresenter<V extends UpdateMeetingsMvpView> extends MvpPresenter<V> {

    void onViewPrepared(String roomId, String startDateTime, String oldStart, String oldEnd);

    void updateMeeting(String eventId, Date start, Date end, String title);

    void endMeeting(String eventId, Date end);

    void deleteUpcomingMeeting(String eventId);

    boolean onRefreshCheck(String roomId, String startTime);
}
