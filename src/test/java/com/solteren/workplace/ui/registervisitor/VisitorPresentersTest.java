/*
 * Runs the visitor flows through their presenters and directly through the data manager. It covers
 * registering a visit and its input checks, testing whether an email belongs to a member, listing
 * upcoming guests grouped by day with one cancel, and updating and then cancelling a visit group.
 * The default time zone is set to New York for each test, so the hours set on Calendar values are
 * New York wall-clock hours; it is restored afterwards. New visits go on a weekday at least five
 * days ahead, and the results are read back from the server's upcoming-meetings list.
 */
package com.solteren.workplace.ui.registervisitor;

import static com.solteren.workplace.ui.ScreenTestSupport.calls;
import static com.solteren.workplace.ui.ScreenTestSupport.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solteren.workplace.R;
import android.app.Application;
import com.solteren.workplace.data.db.model.UpdateVisitorItem;
import com.solteren.workplace.data.db.model.VisitorItem;
import com.solteren.workplace.data.network.model.DayReservations;
import com.solteren.workplace.data.network.model.Meeting;
import com.solteren.workplace.data.network.model.UpcomingGuest;
import com.solteren.workplace.data.network.model.UpcomingGuestsList;
import com.solteren.workplace.data.prefs.AppPreferencesHelper;
import com.solteren.workplace.ui.ScreenTestSupport;
import com.solteren.workplace.ui.registervisitor.addGuests.AddGuestMvpView;
import com.solteren.workplace.ui.registervisitor.addGuests.AddGuestPresenter;
import com.solteren.workplace.ui.registervisitor.upcomingGuests.UpcomingGuestListMvpView;
import com.solteren.workplace.ui.registervisitor.upcomingGuests.UpcomingGuestListPresenter;
import com.solteren.workplace.ui.registervisitor.updateguestlist.UpdateGuestListMvpView;
import com.solteren.workplace.ui.registervisitor.updateguestlist.UpdateGuestListPresenter;
import com.solteren.workplace.utils.DBUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.threeten.bp.LocalDate;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Registering, listing, updating and cancelling visits through the guest presenters and the app's
 * DataManager against the stand-in back end, signed in as a Boston member (capacity 6 a weekday).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VisitorPresentersTest {

    private ScreenTestSupport s;
    /**
     * Holds the JVM default zone from before the test so stop() can restore it;
     * TimeZone.setDefault is process-wide and would otherwise leak into later tests.
     */
    private TimeZone deviceZone;

    @Before
    public void signIn() throws Exception {
        deviceZone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        s = new ScreenTestSupport("ana.reyes@example.com", "harbor-ana-1");
    }

    @After
    public void stop() {
        s.stop();
        TimeZone.setDefault(deviceZone);
    }

    /** The given hour of the first weekday at least five days ahead (no seeded visits there). */
    private static Calendar freeDay(int hour) {
        Calendar day = Calendar.getInstance();
        // Counts five days ahead, then steps past Saturday and Sunday; for example, if today is
        // Tuesday, five days ahead is Sunday and one more step gives Monday.
        day.add(Calendar.DATE, 5);
        while (day.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || day.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            day.add(Calendar.DATE, 1);
        }
        day.set(Calendar.HOUR_OF_DAY, hour);
        // Zeroing minutes, seconds and milliseconds makes repeated calls with the same hour return
        // equal instants, which the comparisons of start times rely on.
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    private static ArrayList<VisitorItem> guests(String... names) {
        ArrayList<VisitorItem> list = new ArrayList<>();
        for (String name : names) {
            VisitorItem guest = new VisitorItem();
            guest.firstName = name;
            guest.lastName = "Guest";
            guest.email = name.toLowerCase(Locale.US) + "@example.org";
            guest.phoneNumber = "";
            list.add(guest);
        }
        return list;
    }

    private String createVisit(int from, int to, String... names) throws Exception {
        // The day argument and the start are the same instant; blockingGet waits for the response,
        // and its "id" field is the meeting id later used to find, update or cancel the visit.
        return s.dataManager.createVisit(guests(names), freeDay(from).getTime(), freeDay(from).getTime(), freeDay(to).getTime())
                .blockingGet().getString("id");
    }

    private List<Meeting> upcoming() {
        // Reads the current user's upcoming meetings straight from the server, without a
        // presenter, to confirm what was actually stored.
        return s.dataManager.getUpcomingGuestListApiCall(AppPreferencesHelper.getInstance().getCurrentUserId()).blockingGet().getMeetings();
    }

    private List<String> upcomingEmails() {
        List<String> emails = new ArrayList<>();
        for (Meeting meeting : upcoming()) {
            for (UpcomingGuestsList.Visitor visitor : meeting.getVisitors()) emails.add(visitor.email);
        }
        return emails;
    }

    @Test
    public void registeringGuestsRefusesBadRangesNoGuestsAndOverCapacityThenCreatesTheVisit() {
        RegisterVisitorMvpView view = view(RegisterVisitorMvpView.class);
        RegisterVisitorPresenter<RegisterVisitorMvpView> presenter =
                new RegisterVisitorPresenter<>(s.dataManager, s.sameThread, s.disposables);
        presenter.analyticsService = s.analytics;
        presenter.onAttach(view);
        ScreenTestSupport.Calls calls = calls(view);

        // The end time (10:00) comes before the start (11:00), so the invalid-time dialog appears.
        presenter.registerVisitors(guests("Kai"), freeDay(0).getTime(), freeDay(11), freeDay(10), false);
        assertTrue(calls.called("showDialog", R.string.error_invalid_time, R.string.error_invalid_time_text));

        presenter.registerVisitors(guests(), freeDay(0).getTime(), freeDay(10), freeDay(11), false);
        assertTrue(calls.called("showDialog", R.string.error_no_guests_added, R.string.error_no_guest_message));

        // Equal start and end times do not trigger the invalid-time dialog; the refusal arrives as
        // text passed to showApiError.
        presenter.registerVisitors(guests("Kai"), freeDay(0).getTime(), freeDay(10), freeDay(10), false);
        assertEquals("The visit must end after it starts.", calls.last("showApiError")[0]);

        // Capacity is looked up with the day formatted as abbreviated month, day and year in US
        // English.
        String day = new SimpleDateFormat("MMM d, yyyy", Locale.US).format(freeDay(0).getTime());
        int remaining = s.dataManager.getGuestCapacityInfoApiCall(s.dataManager.getWorkplacePropertyId(), day)
                .blockingGet().getRemainingRegisteredGuestCount();
        // Asking for one guest more than remain exceeds capacity by exactly one, which matches
        // "remove 1" in the expected message; with 6 remaining, 7 guests are sent.
        String[] tooMany = new String[remaining + 1];
        for (int i = 0; i < tooMany.length; i++) tooMany[i] = "Guest" + i;
        presenter.registerVisitors(guests(tooMany), freeDay(0).getTime(), freeDay(10), freeDay(11), false);
        assertEquals("You'll have to remove 1 of your guests or try selecting a different date.", calls.last("showApiError")[0]);
        assertFalse(calls.called("openSubmitGuests"));
        // guest0 is the first generated guest, and its absence upstream shows that the refused
        // visit was not stored.
        assertFalse(upcomingEmails().contains("guest0@example.org"));

        // One guest within capacity and a valid 10 to 11 range is accepted, and the guest then
        // appears in the upcoming list.
        presenter.registerVisitors(guests("Kai"), freeDay(0).getTime(), freeDay(10), freeDay(11), true);
        assertTrue(calls.called("openSubmitGuests"));
        assertTrue(upcomingEmails().contains("kai@example.org"));
    }

    @Test
    public void aMembersEmailIsFlaggedAndAGuestsIsNot() {
        AddGuestPresenter<AddGuestMvpView> presenter = new AddGuestPresenter<>(s.dataManager, s.sameThread, s.disposables);
        presenter.onAttach(view(AddGuestMvpView.class));

        // isMember(String) runs the lookup and isMember() reads its result; with the same-thread
        // scheduler the result is set before the next line, and the capitalised address still
        // matches a member.
        presenter.isMember("Ben.Okafor@example.com");
        assertTrue(presenter.isMember());
        presenter.isMember("kai@example.org");
        assertFalse(presenter.isMember());
    }

    @Test
    public void upcomingGuestsAreGroupedByDayAndOneCanBeCancelled() throws Exception {
        // Two visits on the same free day, at 10:00 and 13:00, so both fall into one day group.
        createVisit(10, 11, "Kai");
        createVisit(13, 14, "Lea");
        UpcomingGuestListMvpView view = view(UpcomingGuestListMvpView.class);
        UpcomingGuestListPresenter<UpcomingGuestListMvpView> presenter =
                new UpcomingGuestListPresenter<>(s.dataManager, s.sameThread, s.disposables);
        presenter.analyticsService = s.analytics;
        presenter.onAttach(view);

        presenter.onViewPrepared();
        @SuppressWarnings("unchecked")
        List<DayReservations> days = (List<DayReservations>) calls(view).last("addData")[0];
        // The seeded visits tomorrow and the day after, and the two new visits on one day.
        assertEquals(3, days.size());
        Calendar free = freeDay(0);
        // The free day is further ahead than both seeded days, and it is the third group.
        DayReservations freeDay = days.get(2);
        // Calendar months are zero-based and LocalDate months are one-based, hence the +1.
        assertEquals(LocalDate.of(free.get(Calendar.YEAR), free.get(Calendar.MONTH) + 1, free.get(Calendar.DATE)), freeDay.getDayDate());
        List<String> emails = new ArrayList<>();
        for (UpcomingGuest guest : freeDay.getUpcomingGuests()) emails.add(guest.getEmail());
        // Within the day, the 10:00 visit's guest comes before the 13:00 visit's guest.
        assertEquals(List.of("kai@example.org", "lea@example.org"), emails);

        // Cancelling uses the first guest's visit id, so only that visit is removed and the other
        // stays.
        presenter.onUserInviteCanceled(freeDay.getUpcomingGuests().get(0).visitor.visitId);
        assertTrue(calls(view).called("refreshScreen"));
        assertFalse(upcomingEmails().contains("kai@example.org"));
        assertTrue(upcomingEmails().contains("lea@example.org"));
    }

    @Test
    public void aVisitGroupIsUpdatedThenCancelled() throws Exception {
        String meetingId = createVisit(10, 11, "Kai");
        // Empties the local table of updated guests so the list read back below holds only the
        // guest written next.
        DBUtils.updatedDeleteAll();
        UpdateVisitorItem lea = new UpdateVisitorItem();
        lea.firstName = "Lea";
        lea.lastName = "Guest";
        lea.email = "lea@example.org";
        lea.phoneNumber = "";
        DBUtils.updatedWriteOne(lea);
        UpdateGuestListMvpView view = view(UpdateGuestListMvpView.class);
        UpdateGuestListPresenter<UpdateGuestListMvpView> presenter =
                new UpdateGuestListPresenter<>(s.dataManager, s.sameThread, s.disposables);
        presenter.analyticsService = s.analytics;
        presenter.onAttach(view);

        ArrayList<UpdateVisitorItem> items = new ArrayList<>(DBUtils.updatedReadAll());
        // Replaces the visit's guests with the items read from the table and moves the visit to
        // 14:00 to 15:00 on the same day.
        presenter.updateVisitors(meetingId, items, freeDay(0).getTime(), freeDay(14), freeDay(15), false);
        assertTrue(calls(view).called("openSubmitGuests"));
        Meeting updated = null;
        for (Meeting meeting : upcoming()) if (meeting.id.equals(meetingId)) updated = meeting;
        assertEquals("lea@example.org", updated.getVisitors().get(0).email);
        assertEquals(1, updated.getVisitors().size());
        // The server's start is parsed as an ISO instant and compared in epoch milliseconds with
        // 14:00 local time, so a time zone mismatch would fail here.
        assertEquals(freeDay(14).getTime().getTime(), org.threeten.bp.Instant.parse(updated.getDateStart()).toEpochMilli());

        // Cancelling the whole group closes the screen, and the meeting disappears from the
        // upcoming list.
        presenter.onVisitGroupCanceled(meetingId);
        assertTrue(calls(view).called("closeActivity"));
        for (Meeting meeting : upcoming()) assertFalse(meeting.id.equals(meetingId));
    }
}
