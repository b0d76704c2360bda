/*
 * Callbacks through which the update-meeting presenter fills the screen with a room's details and
 * the day's bookings, and reports a finished update, ending or cancellation, or an error.
 */
package com.solteren.workplace.ui.rooms.updatemeetings;

import com.solteren.workplace.ui.base.MvpView;

import java.util.ArrayList;
import java.util.HashMap;

import org.threeten.bp.Duration;

public interface UpdateMeetingsMvpView extends MvpView {

    void setImage(String imageUrl);

    void setRoomCapacity(int roomCapacity);

    void setRoomLocation(String roomLocation);

    void setRoomNameTitle(String roomNameTitle);

    void setRoomName(String roomName);

    void setRoomDescription(String roomDescription);

    void setRoomFloor(String roomFloor);

    void setSelectedRoomDate(String selectedDate);

    void setRoomPrice(Integer price);

    void setmRoomAmenitiesBody(ArrayList<String> amenities, int amenitiesSize);

    void setMaxBookingDuration(int maxBookingDuration, Duration maxBookingDurationRawTime);

    /**
     * The four lists are index-aligned, one entry per booking, and bookingSize is their length.
     * minStart and minEnd receive the meeting's old start and end as given to onViewPrepared.
     */
    void setBookingList(ArrayList<Integer> bookingListSizes, ArrayList<String> bookedByEmailList,
                        ArrayList<String> bookingListStartTime, ArrayList<String> bookingListEndTime,
                        int bookingSize, String bookingWindow, boolean isRestrictedToWorkHours,
                        String maxBookingDuration, String minStart, String minEnd);

    void confirmBooking(HashMap<String, String> hmap, String meetingTitle);

    void deletingMeeting(HashMap<String, String> hmap, String meetingTitle);

    void refreshScreen();

    void showApiError(String errorMessage);
}
