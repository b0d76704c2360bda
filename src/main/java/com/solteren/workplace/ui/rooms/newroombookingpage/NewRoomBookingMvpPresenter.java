/*
 * Lists what the new-room-booking screen asks its presenter for: loading a room, booking a time
 * range, the user's first name, handling a status code with its network error, and a boolean check
 * on a time string.
 */
package com.solteren.workplace.ui.rooms.newroombookingpage;

import com.androidnetworking.error.ANError;
import com.solteren.workplace.ui.base.MvpPresenter;

public interface NewRoomBookingMvpPresenter<V extends NewRoomBookingMvpView> extends MvpPresenter<V> {

    void onViewPrepared(String roomId);

    void bookRoom(String roomId, String startTime, String endTime, String date, String toString);

    String getFirstName();

    void getErrorType(int _errStatusCode, ANError _anError);

    boolean onRefreshCheck(String time);
}
