/*
 * Declares the presenter operations for the guest-list update screen, with the view bound to
 * UpdateGuestListMvpView. They cover upcoming guests, sending visitor updates for an event with a
 * date, start and end times and a switch state, and reading and setting those stored values. The
 * remaining operations handle network error codes and cancel a visit group.
 */
package com.solteren.workplace.ui.registervisitor.updateguestlist;

import com.androidnetworking.error.ANError;
import com.solteren.workplace.data.db.model.UpdateVisitorItem;
import com.solteren.workplace.ui.base.MvpPresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public interface UpdateGuestListMvpPresenter<V extends UpdateGuestListMvpView> extends MvpPresenter<V> {

    void upcomingGuests();

    void updateVisitors(
            String eventUuid, ArrayList<UpdateVisitorItem> fitems, Date formattedDate, Calendar calendarStartTime, Calendar calendarEndTime, Boolean switchState);

    void displayLocation();

    String getTextNumber();

    String getStartTime();

    String getEndTime();

    String getStartDate();

    String getTimeZone();

    void getErrorType(int code, ANError anError);

    int getGuestCapacityCount(String productUuid);

    void setStartTime(String startTime);

    void setEndTime(String endTime);

    void setStartDate(String startDate);

    void setSwitchState(boolean switchState);

    boolean getSwitchState();

    boolean getUpcomingGuestsList();

    void onVisitGroupCanceled(String groupUuid);
}
