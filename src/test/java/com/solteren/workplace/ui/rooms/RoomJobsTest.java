/*
 * Drives the room screens end to end under Robolectric through an app driver. The tests log in,
 * open the meetings tab, browse rooms by floor, book now and end the booking, book a chosen range
 * and read its cost, check the range refusals, and cancel, update and delete upcoming meetings.
 * The helpers find views by their visible text, climb to a clickable ancestor before clicking,
 * pick the ViewPager page nearest the current scroll offset, and start only the intents the app
 * queued for the wanted activity type. Each interaction is followed by settle() or follow(), so
 * queued work and started activities are handled before the next assertion.
 */
package com.solteren.workplace.ui.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.solteren.workplace.AppDriver;
import com.solteren.workplace.R;
import com.solteren.workplace.data.DataManager;
import com.solteren.workplace.data.network.model.FreeSpace;
import com.solteren.workplace.ui.base.BaseActivity;
import com.solteren.workplace.ui.rooms.mainroomcontroller.MainRoomActivity;
import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import org.robolectric.Shadows;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import com.solteren.workplace.ui.rooms.BookingConfirmedActivity.BookingConfirmedActivity;
import com.solteren.workplace.ui.rooms.allnewrooms.AllNewRoomsFragment;
import com.solteren.workplace.ui.rooms.newroombookingpage.NewRoomBookingActivity;
import com.solteren.workplace.ui.rooms.updatemeetings.UpdateMeetingsActivity;
import com.solteren.workplace.utils.TimelineRange;
import com.solteren.workplace.utils.TimelineTime;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import com.google.android.material.tabs.TabLayout;
import com.solteren.workplace.data.network.model.UpcomingMeetings;
import com.solteren.workplace.data.prefs.AppPreferencesHelper;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Jobs J5–J11 (J11 both ways: the flag-off dialog and the update page), and the booking range rules, through the rooms screens, reached by logging in and opening the meetings tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class RoomJobsTest {
    private static final String ANA = "ana.reyes@example.com";
    private static final String BEN = "ben.okafor@example.com";
    /**
     * Created in each test by meetings() or directly; stop() closes it only when it was created.
     */
    private AppDriver device;

    @After
    public void stop() {
        if (device != null) {
            device.close();
        }
    }

    /** Splash -> Signup -> Login -> Main through the real screens, then the meetings tab. */
    private void meetings(String email, String password) throws Exception {
        device = new AppDriver();
        device.loginAs(email, password);
        device.tap(R.id.meetings_nav);
        // The meetings tab starts a new activity, which follow() launches; the assertion checks
        // that it is the room screen.
        device.follow();
        assertTrue(device.activity instanceof MainRoomActivity);
    }

    /** Taps the view showing exactly this text (or the nearest clickable view holding it). */
    private void tapText(String text) {
        // Searches the activity window first and searches a showing dialog only when the window
        // has no match.
        View view = find(device.activity.getWindow().getDecorView(), text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (view == null && dialog != null && dialog.isShowing()) {
            view = find(dialog.getWindow().getDecorView(), text);
        }
        if (view == null) {
            // The failure message lists every text the driver can see, so a missing label can be
            // diagnosed.
            throw new AssertionError("no '" + text + "' on " + device.texts());
        }
        click(view);
    }

    private void click(View view) {
        // The matched text may sit inside a clickable row, so the loop climbs parents until it
        // reaches a clickable view or the top of the view tree.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        device.settle();
    }

    private static View find(View view, String text) {
        // A view that is not VISIBLE is skipped together with its whole subtree; the search is
        // depth-first, the first match in child order wins, and text is compared exactly after
        // trimming.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Answers the dialog on top with its positive button. */
    private void yes() {
        // button1 is the platform id of an AlertDialog's positive button.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        device.settle();
    }

    /** Selects the tab with this text, as a tap on it does. */
    private void tab(int tabLayoutId, String text) {
        TabLayout tabs = device.activity.findViewById(tabLayoutId);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // contentEquals compares against the tab's CharSequence text directly; every tab with
            // that text is selected, so the last one wins.
            if (text.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        device.settle();
    }

    /** The page a ViewPager shows now (its pages lie side by side). */
    private View current(int pagerId) {
        ViewPager pager = device.activity.findViewById(pagerId);
        // Pages are laid out at multiples of the pager width; for example, item 2 in a
        // 400-pixel-wide pager is expected at x=800, and the child whose left edge is nearest is
        // chosen.
        int x = pager.getCurrentItem() * pager.getWidth();
        View shown = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (shown == null || Math.abs(child.getLeft() - x) < Math.abs(shown.getLeft() - x)) {
                shown = child;
            }
        }
        return shown;
    }

    private List<String> page(int pagerId) {
        List<String> out = new ArrayList<>();
        collect(current(pagerId), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Unlike find(), collect gathers the trimmed text of every TextView depth-first, hidden
        // ones included.
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void j7BrowseByFloorThenJ5BookNowAndJ6EndIt() throws Exception {
        meetings(ANA, "harbor-ana-1");
        // The room lists live on the BOOK tab, and its all-floors page shows rooms from more than
        // one floor.
        tab(R.id.main_room_pager_tab_layout, "BOOK");
        List<String> all = page(R.id.room_lists_view_pager);
        assertTrue(all.toString(), all.contains("Anchor") && all.contains("Buoy") && !all.contains("Gym"));
        tab(R.id.tab_layout, "3rd floor");
        List<String> third = page(R.id.room_lists_view_pager);
        assertTrue(third.toString(), third.contains("Buoy") && !third.contains("Anchor"));
        // The search covers only the current page, so a room with the same name on another page is
        // not clicked.
        click(find(current(R.id.room_lists_view_pager), "Buoy"));
        assertTrue(device.shows("Book now until"));
        device.tap(R.id.bookButton);
        device.follow();
        DataManager data = device.app.getComponent().getDataManager();
        FreeSpace booked = data.getBookedRoom();
        assertEquals("Buoy", booked.getName());
        assertTrue(booked.getBookingEventId() != null);
        // the home carousel lists free rooms only, so the booked room is opened as its page would open it
        ((BaseActivity) device.activity).openRoomView(booked, "carousel");
        device.settle();
        device.tap(R.id.bookButton);
        assertTrue(device.shows("Are you sure you want to end this meeting now?"));
        yes();
        // Ending the meeting clears the stored booked room, and the page offers booking again.
        assertEquals(null, data.getBookedRoom());
        assertTrue(device.shows("Book now until"));
    }

    @Test
    public void j10UpcomingMeetingsAndJ11CancelOne() throws Exception {
        meetings(ANA, "harbor-ana-1");
        // The meetings list fills in after the screen opens, so the test waits for the meeting to
        // appear instead of asserting at once.
        device.await("Ana's meetings", () -> device.shows("Design sync"));
        tapText("Design sync");
        // Tapping the meeting opens a confirmation dialog, and its positive button cancels the
        // meeting.
        yes();
        device.follow();
        device.await("the cancelled meeting gone", () -> !device.shows("Design sync"));
    }

    /** Picks a day in the new-rooms list's date picker, then opens a room's booking page and selects a range on it. */
    private NewRoomBookingActivity select(LocalDate day, String room, int from, int to) {
        for (Fragment f : ((FragmentActivity) device.activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof AllNewRoomsFragment) {
                ((AllNewRoomsFragment) f).onDateSet(null, day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
            }
        }
        device.settle();
        // Starts the room screen that the app queued after the date change.
        followTo(MainRoomActivity.class);
        tab(R.id.main_room_pager_tab_layout, "BOOK");
        click(find(current(R.id.main_room_pager_container), room));
        NewRoomBookingActivity screen = (NewRoomBookingActivity) followTo(NewRoomBookingActivity.class);
        screen.mSelectableTimelineView.selectRange(
                new TimelineRange(new TimelineTime(from, 0), new TimelineTime(to, 0)));
        // selectRange is followed by notifyListener() so the screen reacts to the new range.
        screen.mSelectableTimelineView.notifyListener();
        device.settle();
        return screen;
    }

    /** Starts the last activity of this type that the app asked for (later restarts of others are left). */
    private Activity followTo(Class<? extends Activity> type) {
        Intent started = null;
        // Drains every queued start so none leak into later steps; the last matching intent wins,
        // and if none matches, null is passed to start.
        for (Intent i; (i = Shadows.shadowOf(device.app).getNextStartedActivity()) != null; ) {
            if (i.getComponent().getClassName().equals(type.getName())) {
                started = i;
            }
        }
        return device.start(started);
    }

    private static LocalDate nextWednesday() {
        // Counting starts from tomorrow, so today never counts; when today is Wednesday, the
        // result is next week's Wednesday.
        LocalDate day = LocalDate.now(ZoneId.of("America/New_York")).plusDays(1);
        while (day.getDayOfWeek() != DayOfWeek.WEDNESDAY) {
            day = day.plusDays(1);
        }
        return day;
    }

    @Test
    public void j8BookAChosenRangeAndJ9ItsCost() throws Exception {
        meetings(BEN, "harbor-ben-2");
        tab(R.id.main_room_pager_tab_layout, "BOOK");
        NewRoomBookingActivity screen = select(nextWednesday(), "Lighthouse", 10, 11);
        // A 10:00 to 11:00 range on a Wednesday breaks no booking rule, so the screen reports the
        // room available.
        assertEquals("Available", screen.mAvailableText.getText().toString());
        device.tap(R.id.fixedEstimatedCostLayout);
        List<String> cost = new ArrayList<>();
        // The cost dialog's texts are read in layout order, so the entry after the room name holds
        // its time range.
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), cost);
        // A rate of $25 per hour for one hour gives the $25.00 total.
        assertTrue(cost.toString(), cost.contains("Lighthouse") && cost.get(cost.indexOf("Lighthouse") + 1).startsWith("10:00 AM to 11:00 AM")
                && cost.contains("$25 X 1 hr") && cost.contains("$25.00"));
        ShadowDialog.getLatestDialog().dismiss();
        device.type(R.id.subject_text_edit, "Budget review");
        device.tap(R.id.book_room_btn);
        // The confirmation prompt repeats the estimated cost before the booking is sent.
        assertTrue(device.shows("estimated cost of $25.00"));
        yes();
        device.follow();
        assertTrue(device.activity instanceof BookingConfirmedActivity);
        assertTrue(device.shows("Budget review"));
    }

    @Test
    public void bookingRangeRules() throws Exception {
        meetings(BEN, "harbor-ben-2");
        tab(R.id.main_room_pager_tab_layout, "BOOK");
        LocalDate today = LocalDate.now(ZoneId.of("America/New_York"));
        // Each case gives a day, a start hour, an end hour and part of the expected status text:
        // past hours today, a booking fifteen weeks ahead, 19:00 to 20:00 outside work hours, and
        // a nine-hour 8:00 to 17:00 span.
        Object[][] cases = {
            {today, 0, 1, "This room can't be booked in the past."},
            {nextWednesday().plusWeeks(15), 10, 11, "in advance"},
            {nextWednesday(), 19, 20, "This room can only be booked during work hours."},
            {nextWednesday(), 8, 17, "This room can only be booked up to 8"},
        };
        for (Object[] c : cases) {
            NewRoomBookingActivity screen = select((LocalDate) c[0], "Lighthouse", (int) c[1], (int) c[2]);
            String shown = screen.mAvailableText.getText().toString();
            assertTrue(shown, shown.contains((String) c[3]));
            // Cancelling leaves the booking page, and the room screen is started again before the
            // next case's select.
            device.tap(R.id.book_room_cancel_btn);
            followTo(MainRoomActivity.class);
        }
    }

    /** J11 on a work-hours room: Ben's 12:00-12:30 Anchor meeting is moved and renamed, then deleted. */
    @Test
    public void j11UpdateThenDeleteAMeetingOnItsUpdatePage() throws Exception {
        device = new AppDriver();
        device.loginAs(BEN, "harbor-ben-2");
        DataManager data = device.app.getComponent().getDataManager();
        ZoneId newYork = ZoneId.of("America/New_York");
        // Wednesday noon in New York as an instant; the booking below lasts 30 minutes (30 × 60000
        // ms) and is made through the data manager before the meetings tab opens.
        Date noon = Date.from(nextWednesday().atTime(12, 0).atZone(newYork).toInstant());
        data.getBookRoomResponseApiCall("2001", noon, new Date(noon.getTime() + 30 * 60000), BEN, "Standup").blockingGet();
        device.tap(R.id.meetings_nav);
        device.follow();
        device.await("Ben's meetings", () -> device.shows("Standup"));
        tapText("Standup");
        UpdateMeetingsActivity page = (UpdateMeetingsActivity) followTo(UpdateMeetingsActivity.class);
        assertTrue(device.texts().toString(), device.shows("12:00 PM to 12:30 PM"));
        // The update page loads with the meeting's existing range, so its start hour is 12.
        assertEquals(12, page.mSelectableTimelineView.getSelectedRangeStartTime().hour);
        page.mSelectableTimelineView.selectRange(new TimelineRange(new TimelineTime(14, 0), new TimelineTime(15, 0)));
        page.mSelectableTimelineView.notifyListener();
        device.type(R.id.subject_text_edit, "Standup moved");
        device.tap(R.id.book_room_btn);
        device.follow();
        assertTrue(device.texts().toString(), device.shows("Booking Updated"));
        // Reads back the 24 hours (86400000 ms) from noon and takes the first meeting there, which
        // is the moved one.
        UpcomingMeetings held = data.getUpcomingMeetingsApiCall(AppPreferencesHelper.getInstance().getCurrentUserId(), noon, new Date(noon.getTime() + 86400000L))
                .blockingGet().getData().get(0);
        assertEquals("Standup moved", held.getTitle());
        // The start is parsed with a numeric-offset pattern and compared as an OffsetDateTime,
        // whose equality needs the same offset as well as the same local time.
        assertEquals(nextWednesday().atTime(14, 0).atZone(newYork).toOffsetDateTime(),
                OffsetDateTime.parse(held.getStart(), DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")));

        device.tap(R.id.done_btn);
        followTo(MainRoomActivity.class);
        device.await("the updated meeting", () -> device.shows("Standup moved"));
        tapText("Standup moved");
        // the finished first page has no onStop here, so its refresh timer may restart it with the old extras
        Intent moved = null;
        for (Intent i; (i = Shadows.shadowOf(device.app).getNextStartedActivity()) != null; ) {
            // Keeps the last queued start whose title extra is the new title, skipping restarts
            // that carry the old one.
            moved = "Standup moved".equals(i.getStringExtra("meetingTitle")) ? i : moved;
        }
        device.start(moved);
        device.tap(R.id.book_room_cancel_btn);
        assertTrue(device.shows("Are you sure you want to cancel this meeting?"));
        yes();
        // Deleting leads to the confirmation screen before the room screen is started again.
        followTo(BookingConfirmedActivity.class);
        assertTrue(device.shows("Your room booking has been deleted"));
        device.tap(R.id.done_btn);
        followTo(MainRoomActivity.class);
        // Waiting for another of the user's meetings shows that the list has reloaded before the
        // test checks that the deleted one is gone.
        device.await("the list without the deleted meeting", () -> device.shows("Sprint review"));
        assertFalse(device.shows("Standup moved"));
    }
}
