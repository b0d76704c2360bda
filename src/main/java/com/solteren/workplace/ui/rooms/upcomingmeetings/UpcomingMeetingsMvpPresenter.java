/*
 * Presenter contract for upcoming meetings: load the list, load working hours, and cancel or end
 * one booking by event id.
 */
package com.solteren.workplace.ui.rooms.upcomingmeetings;

import com.solteren.workplace.ui.base.MvpPresenter;

import java.util.Date;

public interface UpcomingMeetingsMvpPresenter<V extends UpcomingMeetingsMvpView> extends MvpPresenter<V> {

    void onViewPrepared();

    void getWorkHours();

    void onMeetingRoomCanceled(String eventId, String roomName);

    void endMeeting(String eventId, Date end);
}
