/*
 * Tests the main dashboard presenter against the data manager and scheduler set up by
 * PresenterTestBase. Each test signs a member in and builds and attaches a presenter through
 * attach. It then calls into the presenter and checks what the presenter told a recording view.
 * The View stub turns the callbacks the tests care about into strings in the inherited calls list
 * and keeps the room list in a field, so assertions compare strings; its other callbacks do
 * nothing.
 */
package com.solteren.workplace.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.androidnetworking.error.ANError;
import com.solteren.workplace.data.network.model.AllRSVPEvents;
import com.solteren.workplace.data.network.model.EventListResponse;
import com.solteren.workplace.data.network.model.FreeSpace;
import com.solteren.workplace.ui.PresenterTestBase;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import org.junit.Test;

public class MainPresenterTest extends PresenterTestBase {

    /**
     * Callbacks are recorded as "name:argument" strings, so a test checks both that a callback ran
     * and with what value; for example showViewAll(true) adds "viewAll:true". setRooms keeps the
     * list itself because the test checks its size.
     */
    static class View extends RecordingView implements MainMvpView {
        List<FreeSpace> rooms;
        @Override public void updateUserProfilePic(String url) { }
        @Override public void openLoginActivity() { }
        @Override public void openSignUpActivity() { }
        @Override public void showWorkplaceInfoFragment() { }
        @Override public void openRegisterVisitorActivity() { }
        @Override public void showProfileFragment() { }
        @Override public void setTitle(String title) { }
        @Override public void showViewAll(boolean showViewMore) { calls.add("viewAll:" + showViewMore); }
        @Override public void setRooms(List<FreeSpace> freeSpaces) { rooms = freeSpaces; }
        @Override public void showWelcomeText(int greeting, String name) { calls.add("welcome:" + name); }
        @Override public void updateRSVP(List<AllRSVPEvents.Event> events) { calls.add("rsvps"); }
        @Override public void onUserLoggedOut() { }
        @Override public void showEventRegisterProgressToast() { calls.add("registered"); }
        @Override public void showEventCancelProgressToast() { calls.add("cancelled"); }
        @Override public void openMyRoomEventActivity() { }
        @Override public void rsvpEventViews(int position) { calls.add("rsvpFailed:" + position); }
        /**
         * Only the size is recorded, so "events:0" tells an empty event list apart from no update
         * at all.
         */
        @Override public void updateRepo(List<EventListResponse.Repo> list) { calls.add("events:" + list.size()); }
        @Override public void dailyScreenerWarning() { calls.add("screenerWarning"); }
        @Override public void showApiError(String apiError) { calls.add("apiError:" + apiError); }
    }

    /**
     * analyticsService is set on the field after construction, because the constructor takes no
     * analytics, and before onAttach. A fresh CompositeDisposable per presenter keeps one
     * presenter's subscriptions out of another's.
     */
    private MainPresenter<View> attach(View view) {
        MainPresenter<View> presenter = new MainPresenter<>(dataManager, schedulers, new CompositeDisposable());
        presenter.analyticsService = analytics;
        presenter.onAttach(view);
        return presenter;
    }

    @Test
    public void dashboardShowsGreetingFreeRoomsAndEvents() {
        signIn("ana.reyes@example.com", "harbor-ana-1");
        View view = new View();
        attach(view).onViewPrepared();
        // The greeting must be the first callback, ahead of rooms and events, and it carries the
        // member's first name only.
        assertEquals("welcome:Ana", view.calls.get(0));
        // The room list may not be empty and holds at most five rooms.
        assertTrue(!view.rooms.isEmpty() && view.rooms.size() <= 5);
        assertTrue(view.calls.contains("viewAll:true"));
        assertTrue(view.calls.stream().anyMatch(c -> c.startsWith("events:") && !c.equals("events:0")));
        assertTrue(view.calls.contains("rsvps"));
        assertFalse(view.calls.contains("screenerWarning"));
        // The message is the whole call list, so a failure shows which error callback fired and in
        // what order.
        assertFalse(view.calls.toString(), view.calls.stream().anyMatch(c -> c.startsWith("onError") || c.startsWith("apiError")));
    }

    @Test
    public void anUnauthorizedAnswerWithoutAJsonBodyStillLogsTheMemberOut() {
        signIn("ana.reyes@example.com", "harbor-ana-1");
        View view = new View();
        // An ANError with code 401, an empty body and no response stands for an unauthorized
        // answer with nothing to parse as JSON. The access token must still be cleared and an
        // empty API error shown, which the view records as "apiError:".
        attach(view).getErrorType(401, new ANError(401, "", ANError.RESPONSE_FROM_SERVER_ERROR, null));
        assertNull(dataManager.getAccessToken());
        assertTrue(view.calls.contains("apiError:"));
    }

    @Test
    public void screenerCardWarnsWhenTheFlagIsOnAndTodayIsUnanswered() {
        signIn("chen.li@example.com", "lake-chen-3");
        View view = new View();
        MainPresenter<View> presenter = attach(view);
        // The account info is loaded first, so the daily screener flag is known before
        // onViewPrepared decides whether to warn; this member has the flag on and no answer for
        // today.
        presenter.loadAccountInfo();
        assertTrue(presenter.getDailyScreenerEnabled());
        presenter.onViewPrepared();
        assertTrue(view.calls.contains("screenerWarning"));
    }

    @Test
    public void changeLocationListsThePropertiesAndSwitches() {
        signIn("ana.reyes@example.com", "harbor-ana-1");
        MainPresenter<View> presenter = attach(new View());
        // Fills three lists that share one index: property ids, workplace names and location time
        // zones, hence the equal-size checks.
        presenter.loadPropertyNames();
        assertEquals(2, presenter.getPropertyList().size());
        assertEquals(presenter.getPropertyList().size(), presenter.getWorkplaceList().size());
        assertEquals(presenter.getPropertyList().size(), presenter.getLocationTimeZone().size());
        // Picks the index of the property that is not current. With two properties, a current id
        // at index 0 gives 1, and any other indexOf result, including -1 when the id is absent,
        // gives 0.
        int other = presenter.getPropertyList().indexOf(presenter.getWorkplaceId()) == 0 ? 1 : 0;
        String id = (String) presenter.getPropertyList().get(other);
        // The id and the workplace name at the same index go together; the name must end up as the
        // data manager's workplace location.
        presenter.setWorkplaceId(id, (String) presenter.getWorkplaceList().get(other));
        assertEquals(id, presenter.getWorkplaceId());
        assertEquals(presenter.getWorkplaceList().get(other), dataManager.getWorkplaceLocation());
    }
}
