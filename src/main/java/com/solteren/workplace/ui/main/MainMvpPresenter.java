/*
 * Declares the operations the main screen's presenter offers its view: user-action callbacks,
 * loading calls for properties, accounts, rooms, events and guests, and read-outs of feature flags
 * and identifiers. It also stores selected tab positions for the guest, rooms, event and main tabs
 * through get and set pairs. The type parameter ties each presenter to a view type extending
 * MainMvpView. @PerActivity marks the binding with the activity-level injection scope.
 */
package com.solteren.workplace.ui.main;

import com.androidnetworking.error.ANError;
import com.solteren.workplace.di.PerActivity;
import com.solteren.workplace.ui.base.MvpPresenter;

import java.util.ArrayList;

@PerActivity
public interface MainMvpPresenter<V extends MainMvpView> extends MvpPresenter<V> {
    void onViewPrepared();

    void onProfileClick();

    void onWorkplaceInfoClick();

    void onRegisterVisitorClick();

    void setSelectedGuestTabPosition(int selectedGuestTabPosition);

    int getSelectedGuestTabPosition();

    void setSelectedTabPosition(int selectedTabPosition);

    int getSelectedTabPosition();

    void loadPropertyNames();

    void loadAccountInfo();

    boolean getBecoEnabled();

    void interactingWithCarousel();

    boolean getChangeLocationEnabled();

    String getCompanyId();

    String getWorkplaceId();

    /**
     * Takes the workplace name together with its id, so callers supply both at once rather than
     * setting them separately.
     */
    void setWorkplaceId(String id, String name);

    boolean getRegisterGuestsEnabled();

    boolean getOfficeScheduleEnabled();

    boolean getUpcomingGuestsList();

    boolean getUpcomingMeetingsList();

    boolean getDailyScreenerEnabled();

    void setSelectedRoomsTabPosition(int tabPosition);

    int getSelectedRoomsTabPosition();

    void loadAllRooms();

    void displayWelcomeMessage();

    ArrayList getWorkplaceList();

    ArrayList getPropertyList();

    void setArrayList(ArrayList propertyList);

    ArrayList getLocationTimeZone();

    void setSelectedEventTabPosition(int eventTabPosition);

    int getSelectedEventTabPosition();

    String getSalesforceId();

    void loadEvents();

    /**
     * Receives a numeric code together with the networking library's ANError for a failed request.
     */
    void getErrorType(int code, ANError anError);

    void loadPastGuestList();

    void onMyRoomEventClick();

    void refreshEvents();

    void onRSVPClick(String id, String title, String startDate, int position);

    void userHasRespondedToDailyScreener();

    void getWorkHours();
}
