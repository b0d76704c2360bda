package com.solteren.workplace.ui.registervisitor.updateguests;

import com.androidnetworking.error.ANError;
import com.solteren.workplace.data.db.model.UpdateVisitorItem;
import com.solteren.workplace.ui.base.MvpPresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * The type UpdateVisitorMvpPresenter Interface
 * defines contracts to communicate with UpdateVisitorActivity
 * defines most of the business logic related to the callback interface
 * setting up and getting visit and visitor information
 */
public interface UpdateVisitorMvpPresenter<V extends UpdateVisitorMvpView> extends MvpPresenter<V> {

    /**
     * Presenter contract for the update-visitors screen: it keeps the visit's date, times and
     * switch state, and sends visitor changes.
     */
    void upcomingGuests();

    String getStartDate();

    void setStartDate(String startDate);

    String getStartTime();

    void setStartTime(String startTime);

    String getEndTime();

    void setEndTime(String endTime);

    String getTimeZone();

    boolean getSwitchState();

    void setSwitchState(boolean switchState);

    /**
     * Sends the visitor list for the visit group along with the start and end calendars and the
     * confirmation flag.
     */
    void updateVisitors(String visitGroupId, ArrayList<UpdateVisitorItem> updateVisitorItem, Date docType,
                        Calendar endDate, Calendar startDate, Boolean confirmation);

    void getErrorType(int statusCode, ANError anError);

    boolean getUpcomingGuestsList();

    void onVisitGroupCanceled(String votId);

    void displayLocation();

    String getTextNumber();

    /**
     * Takes a start time and a capacity and returns an int count for that start time.
     */
    int getGuestCapacityCount( String startTime, int capacity );
}
