/*
 * Declares what the RSVP list view asks of its presenter: loading its lists, reporting API errors,
 * and sending an RSVP or cancel.
 */
package com.solteren.workplace.ui.eventlist.rsvpeventlist;

import com.androidnetworking.error.ANError;
import com.solteren.workplace.ui.base.MvpPresenter;

public interface RSVPListMvpPresenter<V extends RSVPListMvpView> extends MvpPresenter<V>{

    void onViewPrepared();

    void getErrorType(int errorCode, ANError anError);

    void onRSVPClick(String basicEventId, String basicEventTimeStamp, String basicEventTitle);

}
