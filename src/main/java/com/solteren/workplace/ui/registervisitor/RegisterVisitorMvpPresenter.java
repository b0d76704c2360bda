package com.solteren.workplace.ui.registervisitor;

import com.androidnetworking.error.ANError;
import com.solteren.workplace.data.db.model.VisitorItem;
import com.solteren.workplace.ui.base.MvpPresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Presenter contract of the guest registration form: the form state kept through the DataManager,
 * the location and capacity look-ups, and the registration of the guests.
 */
public interface RegisterVisitorMvpPresenter<V extends RegisterVisitorMvpView> extends MvpPresenter<V> {

    /**
     * Strings as the form formats them ("MMM d, yyyy"). Null means unset, and the form then uses
     * its defaults.
     */
    String getStartDate();

    void setStartDate(String startDate);

    String getStartTime();

    /**
     * Times are "h:mm a" strings, such as "3:00 PM".
     */
    void setStartTime(String startTime);

    String getEndTime();

    void setEndTime(String endTime);

    String getTimeZone();

    String getTextNumber();

    boolean getSwitchState();

    /**
     * Read when the form is set up to restore the SMS switch.
     */
    void setSwitchState(boolean switchState);

    boolean getUpcomingGuestsList();

    /**
     * Returns the stored capacity and starts a look-up for the date that updates it.
     */
    int getGuestCapacityCount(String date);

    void displayLocation();

    void getErrorType(int errorCode, ANError anError);

    void upcomingGuests();

    /** Stores how many past guests the member has, which the visit editor's past-guest search needs. */
    void loadPastGuestList();

    /**
     * pickedDate is the day. startTime and endTime are full timestamps on that day with seconds
     * and milliseconds zeroed. visitorItems is a new list.
     */
    void registerVisitors(ArrayList<VisitorItem> visitorItems, Date pickedDate, Calendar startTime,
                          Calendar endTime, Boolean smsNotification);
}
