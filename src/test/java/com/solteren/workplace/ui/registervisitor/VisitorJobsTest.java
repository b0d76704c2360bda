/*
 * Drives the guests tab end to end through AppDriver with the member logged in. The tests cover
 * inviting a guest for a day and time range, adding then editing a guest, reinviting a past guest
 * from search, listing upcoming visits, editing and cancelling a visit group, and the add-guest
 * form rules. Screens started for a result go through followForResult, which keeps the starting
 * intent, and awaitResult, which waits for the screen to finish and hands its result to the host.
 * Back-end answers come off the main thread, so letCallsAnswer idles the main looper and sleeps in
 * turns until they land.
 */
package com.solteren.workplace.ui.registervisitor;

import static com.solteren.workplace.ui.CommunityAndHelpJobsTest.confirm;
import static com.solteren.workplace.ui.CommunityAndHelpJobsTest.findRow;
import static com.solteren.workplace.ui.CommunityAndHelpJobsTest.openTab;
import static com.solteren.workplace.ui.CommunityAndHelpJobsTest.page;
import static com.solteren.workplace.ui.CommunityAndHelpJobsTest.selectTab;
import static com.solteren.workplace.ui.CommunityAndHelpJobsTest.tapInRow;
import static com.solteren.workplace.ui.CommunityAndHelpJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.solteren.workplace.AppDriver;
import com.solteren.workplace.R;
import com.solteren.workplace.ui.CommunityAndHelpJobsTest;
import com.solteren.workplace.data.db.model.VisitorItem;
import com.solteren.workplace.ui.registervisitor.addGuests.AddGuestActivity;
import com.solteren.workplace.ui.registervisitor.submitGuests.SubmitGuestsActivity;
import com.solteren.workplace.ui.registervisitor.submitUpdatedGuests.SubmitUpdatedGuestsActivity;
import com.solteren.workplace.ui.registervisitor.upcomingGuests.UpcomingGuestListFragment;
import com.solteren.workplace.ui.registervisitor.updateguests.UpdateVisitorActivity;
import com.solteren.workplace.utils.DBUtils;
import com.solteren.workplace.data.db.model.UpdateVisitorItem;
import com.solteren.workplace.data.network.model.Meeting;
import com.solteren.workplace.data.prefs.AppPreferencesHelper;
import com.solteren.workplace.ui.registervisitor.searchGuests.SearchGuestActivity;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J13–J17 and the add-guest rules, from the guests tab after Ana logs in. */
@RunWith(RobolectricTestRunner.class)
public class VisitorJobsTest {
    /**
     * Holds the current activity and the app. The helpers set device.activity back to the host
     * after a result is delivered.
     */
    AppDriver device;

    @Before
    public void logInAndOpenGuests() throws Exception {
        device = new AppDriver();
        device.loginAs("ana.reyes@example.com", "harbor-ana-1");
        openTab(device, R.id.guests_nav);
    }

    @After
    public void close() {
        device.close();
        // j15 switches the default zone to New York, so it is reset here to keep later tests from
        // reading times in that zone.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @Test
    public void j13_registerAVisitorForADayAndTimeRange() {
        // Tab 1 is the invite tab where guests are added; tab 0 holds the upcoming visits.
        selectTab(device, 1);
        addGuest("Kai", "Lund", "kai.lund@example.org", "");
        RegisterVisitorFragment invite = (RegisterVisitorFragment) CommunityAndHelpJobsTest.fragment(device, RegisterVisitorFragment.class);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 2);
        // The date, two days ahead, is passed straight to the fragment's listener; Calendar.MONTH
        // is zero-based, which is what onDateSet takes.
        invite.onDateSet(null, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DATE));
        // With isEditingStartTime set, the first onTimeSet gives the start (10:00) and the second
        // the end (11:30); the confirmation must then read "10:00 AM - 11:30 AM".
        invite.isEditingStartTime = true;
        invite.onTimeSet(null, 10, 0, 0);
        invite.onTimeSet(null, 11, 30, 0);
        device.settle();
        assertTrue(device.shows("Daily Guest Limit at Harbor Point"));
        device.tap(R.id.submit_users_btn);
        // The confirmation screen is started only after submitting, so the test follows it once it
        // has started.
        CommunityAndHelpJobsTest.followWhenStarted(device, "the confirmation");
        assertTrue(device.activity instanceof SubmitGuestsActivity);
        assertTrue(device.texts().toString(), device.shows("1 guest on") && device.shows("10:00 AM - 11:30 AM"));
        assertTrue(device.shows("kai.lund@example.org"));

        device.tap(R.id.submit_guests_done_btn);
        device.follow();
        // Done goes back to the guests screen, and the new guest must appear in the upcoming list
        // once it has loaded.
        device.await("the new guest upcoming", () -> findRow(page(device, UpcomingGuestListFragment.class), "Kai Lund") != null);
    }

    @Test
    public void j14_addOneGuestThenEditIt() {
        selectTab(device, 1);
        addGuest("Lea", "Marsh", "lea.marsh@example.org", "6175550300");
        View invite = fragment(RegisterVisitorFragment.class);
        assertTrue(texts(invite).toString(), texts(invite).contains("Lea") && texts(invite).contains("Marsh"));

        // The invite tab's activity is kept before the edit form opens, so the form's result can
        // be delivered back to it.
        Activity host = device.activity;
        tapInRow(invite, "Lea", 0);
        Activity edit = followForResult();
        // Reopening a saved guest shows the same form titled for editing.
        assertEquals(device.app.getString(R.string.edit_guest), ((TextView) edit.findViewById(R.id.add_guest_main_title)).getText().toString());
        device.type(R.id.lastName, "Marsh-Ortiz");
        save(host);
        assertTrue(texts(invite).contains("Marsh-Ortiz"));
        // Editing replaces the stored guest: there is still one row, now with the new last name.
        assertEquals(1, DBUtils.readAll().size());
        assertEquals("Marsh-Ortiz", ((VisitorItem) DBUtils.readAll().get(0)).lastName);
    }

    @Test
    public void j15_reinviteAPastGuestFromTheSearchList() {
        selectTab(device, 1);
        Activity host = device.activity;
        device.tap(R.id.search_guest);
        followForResult();
        device.await("past guests", () -> device.shows("Dana Wells"));
        // a past guest who has become a member, while the member look-up answers slowly
        SearchGuestActivity search = (SearchGuestActivity) device.activity;
        // Inside a block synchronized on the server, the main looper moves 1.5 seconds on while
        // the member look-up is slow to answer. The search screen must wait for the answer, show
        // the member message and stay open.
        synchronized (device.server) {
            search.onItemClick("g-9", "Ben", "Okafor", "ben.okafor@example.com");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        }
        device.await("the member answer", () -> "This person is already a member, please enter a guest email address.".equals(ShadowToast.getTextOfLatestToast()));
        // A member's address is refused, so the search stays open for another pick.
        assertFalse(search.isFinishing());
        tapInRow(device.activity.findViewById(R.id.search_guests_recycler_view), "Eli Stone", 0);
        awaitResult(host);
        assertTrue(texts(fragment(RegisterVisitorFragment.class)).contains("Eli"));
        // The chosen past guest becomes the first row of the local guest table.
        assertEquals("eli.stone@example.org", ((VisitorItem) DBUtils.readAll().get(0)).email);

        // and while editing an upcoming visit, moved to the first day of next month, on a phone in
        // the workplace's zone
        ZoneId newYork = ZoneId.of("America/New_York");
        // The default zone becomes the workplace's, so the date picked on the device is the same
        // day in New York; the After method sets UTC back.
        TimeZone.setDefault(TimeZone.getTimeZone(newYork));
        // plusMonths(1) then withDayOfMonth(1) gives the 1st of next month in New York, crossing
        // into the next year when run in December.
        LocalDate day = LocalDate.now(newYork).plusMonths(1).withDayOfMonth(1);
        selectTab(device, 0);
        View upcoming = page(device, UpcomingGuestListFragment.class);
        device.await("upcoming guests", () -> findRow(upcoming, "Gus Moreno") != null);
        tapInRow(upcoming, "Gus Moreno", R.id.upcoming_guests_card);
        Activity edit = device.follow();
        ((UpdateVisitorActivity) edit).onDateSet(null, day.getYear(), day.getMonthValue() - 1, 1);
        device.settle();
        // After the date change, the editor offers the search of past guests.
        assertTrue(device.shows("Search past guests"));
        device.tap(R.id.search_guest);
        followForResult();
        device.await("past guests", () -> device.shows("Dana Wells"));
        tapInRow(device.activity.findViewById(R.id.search_guests_recycler_view), "Eli Stone", 0);
        awaitResult(edit);
        // Once the pick is returned, a new editor is started to reload its guests, so guestItems
        // is read from the activity followed here.
        CommunityAndHelpJobsTest.followWhenStarted(device, "the editor to reload its guests");
        boolean added = false;
        for (UpdateVisitorItem guest : ((UpdateVisitorActivity) device.activity).guestItems) {
            added |= "eli.stone@example.org".equals(guest.email);
        }
        assertTrue(added);
        // The updated-guest table holds two rows, the guest already on the visit and the one
        // added, with neither repeated.
        assertEquals("Gus and Eli, each once", 2, DBUtils.updatedReadAll().size());
        // The date shown must use the US pattern "MMM d, yyyy"; the screen's texts go in the
        // message to show a mismatch.
        assertTrue(device.texts().toString(), device.shows(day.format(DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.US))));
        device.tap(R.id.submit_users_btn);
        CommunityAndHelpJobsTest.followWhenStarted(device, "the update confirmation");
        assertTrue(device.activity instanceof SubmitUpdatedGuestsActivity);
        boolean moved = false;
        // Reads the visits back from the server, so the move is checked on the stored data and not
        // only on screen.
        for (Meeting visit : device.app.getComponent().getDataManager()
                .getUpcomingGuestListApiCall(AppPreferencesHelper.getInstance().getCurrentUserId()).blockingGet().meetings) {
            // The visit counts as moved when its first visitor is the original guest, it has two
            // visitors, and its start in New York, without seconds, is 9:00 on the new day.
            // dateStart is an ISO instant converted to that zone.
            moved |= "Gus".equals(visit.visitors.get(0).firstName) && visit.visitors.size() == 2
                    && day.atTime(9, 0).equals(Instant.parse(visit.dateStart).atZone(newYork).toLocalDateTime().withSecond(0));
        }
        assertTrue("Gus's visit, with Eli, on " + day, moved);
    }

    @Test
    public void j16_upcomingGuestsListOnlyTheComingVisits() {
        // The guests screen opens on the upcoming list, so no tab is selected.
        View upcoming = page(device, UpcomingGuestListFragment.class);
        device.await("upcoming guests", () -> findRow(upcoming, "Farah Aziz") != null);
        assertTrue(findRow(upcoming, "Gus Moreno") != null && findRow(upcoming, "dana.wells@example.org") != null);
        // A visit already past must not be listed, even though that guest is known from earlier
        // visits.
        assertTrue("a past visit is not upcoming", findRow(upcoming, "Eli Stone") == null);
    }

    @Test
    public void j17_editAVisitGroupThenCancelIt() {
        View upcoming = page(device, UpcomingGuestListFragment.class);
        device.await("upcoming guests", () -> findRow(upcoming, "Gus Moreno") != null);
        // The row's texts are kept, so the check after the edit can show that the end time
        // changed.
        List<String> before = texts(findRow(upcoming, "Gus Moreno"));
        tapInRow(upcoming, "Gus Moreno", R.id.upcoming_guests_card);
        UpdateVisitorActivity edit = (UpdateVisitorActivity) device.follow();
        // Gus's visit is from 9:00 to 10:00 in the workplace's zone, whatever the device's zone
        assertTrue(device.texts().toString(), device.shows("9:00 AM") && device.shows("10:00 AM"));
        // Start 9:00 and then end 11:00 are set. A third time, 8:00, comes before the start, so it
        // must be refused with an error and 11:00 kept, as the server check below confirms.
        edit.isEditingStartTime = true;
        edit.onTimeSet(null, 9, 0, 0);
        edit.onTimeSet(null, 11, 0, 0);
        // an end before the start is refused and not kept
        edit.onTimeSet(null, 8, 0, 0);
        assertTrue(device.shows(device.app.getString(R.string.error_invalid_time_text)));
        // The error dialog is closed before submitting.
        ShadowDialog.getLatestDialog().dismiss();
        device.tap(R.id.submit_users_btn);
        CommunityAndHelpJobsTest.followWhenStarted(device, "the update confirmation");
        assertTrue(device.activity instanceof SubmitUpdatedGuestsActivity);
        assertTrue(device.shows(device.app.getString(R.string.guests_updated_title)));
        device.tap(R.id.submit_guests_done_btn);
        device.follow();
        View edited = page(device, UpcomingGuestListFragment.class);
        device.await("the edited visit", () -> findRow(edited, "Gus Moreno") != null);
        assertFalse("the end time changed: " + before, before.equals(texts(findRow(edited, "Gus Moreno"))));
        // On the server, the group keeps its 9:00 start and now ends at 11:00, both in New York
        // time.
        for (Meeting visit : device.app.getComponent().getDataManager()
                .getUpcomingGuestListApiCall(AppPreferencesHelper.getInstance().getCurrentUserId()).blockingGet().meetings) {
            if ("Gus".equals(visit.visitors.get(0).firstName)) {
                assertEquals(LocalTime.of(9, 0), Instant.parse(visit.dateStart).atZone(ZoneId.of("America/New_York")).toLocalTime().withSecond(0));
                assertEquals(LocalTime.of(11, 0), Instant.parse(visit.dateEnd).atZone(ZoneId.of("America/New_York")).toLocalTime().withSecond(0));
            }
        }

        tapInRow(edited, "Gus Moreno", R.id.upcoming_guests_card);
        device.follow();
        // Clearing the list asks for confirmation and then deletes the whole visit group.
        device.tap(R.id.clear_guest_list_btn);
        assertTrue(device.shows(device.app.getString(R.string.visit_group_delete_confirmation)));
        confirm(device);
        device.await("the deletion", () -> "Visit Group deleted".equals(ShadowToast.getTextOfLatestToast()));
        CommunityAndHelpJobsTest.followWhenStarted(device, "the guests screen");
        View after = page(device, UpcomingGuestListFragment.class);
        device.await("the list again", () -> findRow(after, "Farah Aziz") != null);
        // The list reloads with the other visits but without the deleted group.
        assertTrue(findRow(after, "Gus Moreno") == null);
    }

    /** Own and duplicate emails: AddGuestEmailRulesTest (ui3). */
    @Test
    public void addGuestRulesHoldTheFormUntilTheGuestIsValid() {
        selectTab(device, 1);
        device.tap(R.id.add_guest);
        AddGuestActivity form = (AddGuestActivity) followForResult();
        View save = form.findViewById(R.id.add_guest_save_btn);
        form.findViewById(R.id.firstName).requestFocus();
        form.findViewById(R.id.lastName).requestFocus();
        // Moving focus into and out of the first-name field shows its error before anything is
        // typed.
        assertEquals(View.VISIBLE, form.findViewById(R.id.firstNameInvalidText).getVisibility());
        device.type(R.id.firstName, "Mo");
        device.type(R.id.lastName, "Reed");
        // Save stays disabled while the email is empty, even with both names filled.
        assertFalse("email is required for Ana", save.isEnabled());
        form.findViewById(R.id.email).requestFocus();
        form.findViewById(R.id.phoneNumber).requestFocus();
        assertEquals("Email address cannot be empty.", ((TextView) form.findViewById(R.id.emailInvalidText)).getText().toString());

        // Each case holds the typed email and the error text expected after Save: a malformed
        // address, then a member's address that is refused only once the slow look-up answers.
        String[][] cases = {
            {"mo.reed@", "Email address is invalid."},
            {"ben.okafor@example.com", "This person is already a member, please enter a guest email address."},
        };
        for (String[] c : cases) {
            device.type(R.id.email, c[0]);
            // Any text in the email field enables Save, so the email rules are checked on click.
            assertTrue(save.isEnabled());
            // the member look-up answers after more than a second
            synchronized (device.server) {
                save.performClick();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            }
            // Runs after the lock is released, so the delayed look-up answer can reach the form
            // before its text is read.
            letCallsAnswer();
            assertEquals(c[0], c[1], ((TextView) form.findViewById(R.id.emailInvalidText)).getText().toString());
            assertFalse(form.isFinishing());
        }
        device.type(R.id.email, "mo.reed@example.org");
        // With a valid email, a two-digit phone number is still refused and the form stays open.
        device.type(R.id.phoneNumber, "12");
        clickAndLetCallsAnswer(save);
        assertTrue(device.shows(device.app.getString(R.string.error_invalid_number_body)));
        assertFalse(form.isFinishing());
    }

    // ---- helpers ----

    private Intent request;

    /** Taps "+" on the INVITE tab, fills the AddGuest form and saves; the guest comes back to the tab. */
    private void addGuest(String first, String last, String email, String phone) {
        Activity host = device.activity;
        device.tap(R.id.add_guest);
        followForResult();
        device.type(R.id.firstName, first);
        device.type(R.id.lastName, last);
        device.type(R.id.email, email);
        device.type(R.id.phoneNumber, phone);
        save(host);
    }

    private void save(Activity host) {
        clickAndLetCallsAnswer(device.activity.findViewById(R.id.add_guest_save_btn));
        awaitResult(host);
    }

    /** Follows a screen started for a result, keeping its request to answer the host later. */
    private Activity followForResult() {
        // peekNextStartedActivity reads the intent without taking it off the queue, so follow can
        // still open that screen, and the intent is kept for awaitResult.
        request = shadowOf(device.app).peekNextStartedActivity();
        return device.follow();
    }

    /** Waits for the screen to finish and hands its result back to the host, as the system would. */
    private void awaitResult(Activity host) {
        // Waits for the screen to finish, then requires result code 200 rather than RESULT_OK
        // (-1). It delivers the screen's result intent to the host with the kept request, and
        // makes the host current again, since the finished screen is gone.
        Activity screen = device.activity;
        device.await(screen.getClass().getSimpleName() + " to finish", screen::isFinishing);
        assertEquals(200, shadowOf(screen).getResultCode());
        shadowOf(host).receiveResult(request, 200, shadowOf(screen).getResultIntent());
        device.activity = host;
        device.settle();
    }

    /** Clicks, then lets the back end's answers reach the main thread before the screen's timers run. */
    private void clickAndLetCallsAnswer(View view) {
        view.performClick();
        letCallsAnswer();
    }

    private void letCallsAnswer() {
        // Thirty rounds of idling the main looper and sleeping 50 ms give background answers about
        // 1.5 seconds to be posted and run.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleepQuietly();
        }
        device.settle();
    }

    private View fragment(Class<? extends androidx.fragment.app.Fragment> type) {
        return page(device, type);
    }

    /**
     * An interrupt during the pause is not swallowed: the thread's interrupt flag is set again.
     */
    private static void sleepQuietly() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
