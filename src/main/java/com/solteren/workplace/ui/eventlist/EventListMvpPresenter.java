/*
 * Declares what the event-list view can ask of its presenter: load the data, send an RSVP change,
 * and turn a network error into a message.
 */
package com.solteren.workplace.ui.eventlist;

import com.androidnetworking.error.ANError;
import com.solteren.workplace.ui.base.MvpPresenter;

public interface EventListMvpPresenter<V extends EventListMvpView> extends MvpPresenter<V> {

    void onRSVPClick(String eventid, String isAttending, int item_position, String eventTitle);

    void onViewPrepared();
    void getErrorType(int errorCode, ANError errorBody);
}
