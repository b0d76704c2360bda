/*
 * Drives the event feed presenter and the RSVP list presenter side by side in one signed-in
 * session, asserting on the calls their recorded views receive. Both presenters share the
 * session's data manager, same-thread scheduler and disposables, so each request has finished
 * before the next assertion runs. An RSVP made from the feed changes server state that the list
 * presenter only sees when it reloads. The steps must therefore run in this order: load the feed,
 * RSVP, reload the list, cancel, reload the list, then stop the server.
 */
package com.solteren.workplace.ui.eventlist;

import static com.solteren.workplace.ui.ScreenTestSupport.calls;
import static com.solteren.workplace.ui.ScreenTestSupport.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.solteren.workplace.R;
import com.solteren.workplace.data.network.model.AllRSVPEvents;
import com.solteren.workplace.data.network.model.EventListResponse;
import com.solteren.workplace.ui.ScreenTestSupport;
import com.solteren.workplace.ui.eventlist.rsvpeventlist.RSVPListMvpView;
import com.solteren.workplace.ui.eventlist.rsvpeventlist.RSVPListPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The community tab through its presenters against the stand-in back end: the Boston feed, the
 * member's RSVPs (seeded: the breakfast social), an RSVP from the feed and a cancel from the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventPresentersTest {

    private ScreenTestSupport s;

    @Before
    public void signIn() throws Exception {
        // Each test gets a fresh signed-in session before any presenter is built, because every
        // presenter below takes its data manager, scheduler and disposables from it.
        s = new ScreenTestSupport("ana.reyes@example.com", "harbor-ana-1");
    }

    @After
    public void stop() {
        // Runs after every test, including one whose assertion failed, so the session's resources
        // are released each time.
        s.stop();
    }

    /**
     * Casts the raw argument captured from a view call to a list of RSVP events and returns their
     * event ids in list order, so the assertions check order as well as membership.
     */
    @SuppressWarnings("unchecked")
    private static List<String> rsvpIds(Object events) {
        List<String> ids = new ArrayList<>();
        for (AllRSVPEvents.Event event : (List<AllRSVPEvents.Event>) events) ids.add(event.getEvent().getEventId());
        return ids;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theFeedAndMyRsvpsThenAnRsvpAndACancelChangeTheList() {
        EventListMvpView feedView = view(EventListMvpView.class);
        EventListPresenter<EventListMvpView> feed = new EventListPresenter<>(s.dataManager, s.sameThread, s.disposables);
        feed.analyticsService = s.analytics;
        // Attaching before any request lets the recorded view capture every call the presenter
        // makes from the first load onward.
        feed.onAttach(feedView);
        RSVPListMvpView listView = view(RSVPListMvpView.class);
        RSVPListPresenter<RSVPListMvpView> list = new RSVPListPresenter<>(s.dataManager, s.sameThread, s.disposables);
        list.analyticsService = s.analytics;
        list.onAttach(listView);

        feed.onViewPrepared();
        List<String> feedIds = new ArrayList<>();
        // last("updateRepo") yields the arguments of the most recent such call, and index 0 is the
        // list the presenter passed to the view.
        for (EventListResponse.Repo repo : (List<EventListResponse.Repo>) calls(feedView).last("updateRepo")[0]) {
            feedIds.add(repo.getEventId());
        }
        assertEquals(List.of("evt-301", "evt-302", "evt-303"), feedIds);
        // The same feed load also pushes the member's existing RSVPs to the feed view, here one
        // event.
        assertEquals(List.of("evt-301"), rsvpIds(calls(feedView).last("updateRSVP")[0]));

        // The arguments are the event id, the flag string "true", a position and the title; the
        // list presenter learns of the new RSVP only through its own onViewPrepared below.
        feed.onRSVPClick("evt-302", "true", 1, "Pitch practice");
        assertTrue(calls(feedView).called("showRegisterProgressToast"));
        assertTrue(calls(feedView).called("refreshRsvpList"));
        list.onViewPrepared();
        assertEquals(List.of("evt-301", "evt-302"), rsvpIds(calls(listView).last("updateRSVP")[0]));

        // Cancelling passes "false" as the flag, and the reload that follows reads the server's
        // state, which now holds one RSVP.
        list.onRSVPClick("evt-301", "false", "Breakfast social");
        assertTrue(calls(listView).called("showCancelProgressToast"));
        list.onViewPrepared();
        assertEquals(List.of("evt-302"), rsvpIds(calls(listView).last("updateRSVP")[0]));

        // With the back end unreachable the feed says so instead of staying silent.
        s.server.stop();
        feed.onViewPrepared();
        // The failure reaches the view as the connection-error string resource, not as a raw
        // exception message.
        assertTrue(calls(feedView).called("onError", R.string.connection_error));
    }
}
