/*
 * View operations a single-room presenter calls to fill in room details, label the book button,
 * report API errors and leave the screen.
 */
package com.solteren.workplace.ui.rooms.singleroom;

import com.solteren.workplace.ui.base.MvpView;

public interface SingleRoomMvpView extends MvpView {

    void close();

    void openSignUpActivity();

    void refreshRooms();

    void setAmenities(String amenities);

    void setButtonText(int resId, String params);

    void setCapacity(int capacity);

    void setFloorText(String floor);

    void setImage(String imageUrl);

    void setRoomName(String name);

    void showApiError(String message);

}
