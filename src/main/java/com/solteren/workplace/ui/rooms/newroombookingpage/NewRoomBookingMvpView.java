/*
 * Lists the calls a presenter makes to fill the new-room-booking screen: room details, the chosen
 * date, price, amenities, existing bookings, the maximum booking duration, booking confirmation,
 * refresh and API error display.
 */
package com.solteren.workplace.ui.rooms.newroombookingpage;

import com.solteren.workplace.ui.base.MvpView;

import java.util.ArrayList;
import java.util.HashMap;

import org.threeten.bp.Duration;

public interface NewRoomBookingMvpView extends MvpView {

    void setImage(String resource);

    void setRoomCapacity(int roomCapacity);

    void setRoomLocation(String roomLocation);

    void setRoomNameTitle(String roomNameTitle);

    void setRoomName(String roomName);

    void setRoomDescription(String roomDescription);

    void setSelectedRoomDate(String formattedDate);

    void setRoomPrice(Integer roomPrice);

    void setmRoomAmenitiesBody(ArrayList<String> amenitiesList, int size);

    void confirmBooking(HashMap<String, String> hashMap, String responseMessage);

    void refreshScreen();

    /**
     * Start and end times arrive as two parallel lists, with mArraySize passed separately as their
     * entry count.
     */
    void setBookingList(ArrayList<String> mStartTime, ArrayList<String> mEndTime, int mArraySize, String startDate, boolean isWeekend, String endDate);

    void setMaxBookingDuration(int bookingDuration, Duration eventDuration);

    void showApiError(String message);

    void setRoomFloor(String roomFloor);
}
