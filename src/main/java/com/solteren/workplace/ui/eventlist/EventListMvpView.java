/*
 * Declares the calls the event-list presenter makes into its view: delivering event and RSVP
 * lists, redrawing, showing an error text or a progress toast, and restoring scroll state after a
 * failed RSVP.
 */
package com.solteren.workplace.ui.eventlist;

import com.solteren.workplace.data.network.model.AllRSVPEvents;
import com.solteren.workplace.data.network.model.EventListResponse;
import com.solteren.workplace.ui.base.MvpView;

import java.util.List;

public interface EventListMvpView extends MvpView {

    void updateRepo(List<EventListResponse.Repo> repos);

    void refreshRsvpList();

    void setEvents(List<AllRSVPEvents.Event> events);

    void showApiError(String clientmessage);

    void showCancelProgressToast();

    void showRegisterProgressToast();

    void updateRSVP(List<AllRSVPEvents.Event> events);

    void updateView(int position);
}
