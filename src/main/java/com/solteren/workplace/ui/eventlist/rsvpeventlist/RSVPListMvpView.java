/*
 * Declares what the presenter can tell the RSVP list view: show the event and RSVP lists, reload
 * them, and show an API error or the cancel-progress toast.
 */
package com.solteren.workplace.ui.eventlist.rsvpeventlist;

import com.solteren.workplace.data.network.model.AllRSVPEvents;
import com.solteren.workplace.data.network.model.EventListResponse;
import com.solteren.workplace.ui.base.MvpView;

import java.util.List;

public interface RSVPListMvpView extends MvpView {

    void updateRepo(List<EventListResponse.Repo> repos);

    void updateRSVP(List<AllRSVPEvents.Event> repos);

    void refreshRsvpList();

    void showApiError(String message);

    void showCancelProgressToast();


}
