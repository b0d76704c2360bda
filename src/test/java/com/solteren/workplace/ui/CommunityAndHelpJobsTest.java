package com.solteren.workplace.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.solteren.workplace.AppDriver;
import com.solteren.workplace.R;
import com.solteren.workplace.ui.eventlist.rsvpeventlist.RSVPListFragment;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import zendesk.configurations.Configuration;
import zendesk.support.requestlist.RequestListActivity;

/** J12 (community tab), J20 and J21 (help tab), through the real screens after Ana logs in. */
@RunWith(RobolectricTestRunner.class)
public class CommunityAndHelpJobsTest {
    /**
     * A new driver for each test, so each test gets its own server and a fresh login.
     */
    AppDriver device;

    @Before
    public void logIn() throws Exception {
        device = new AppDriver();
        device.loginAs("ana.reyes@example.com", "harbor-ana-1");
    }

    @After
    public void close() {
        device.close();
    }

    @Test
    public void j12_rsvpToAnEventThenCancelAnotherFromMyRsvps() {
        // from the home screen's events strip: sign up, then cancel, and the strip keeps its cards
        RecyclerView strip = device.activity.findViewById(R.id.event_recycler_view);
        device.await("the events strip", () -> findRow(strip, "Pitch practice") != null);
        // The card count is kept so the strip must keep every card through the sign-up and the
        // cancel.
        int cards = strip.getAdapter().getItemCount();
        tapInRow(strip, "Pitch practice", R.id.rsvp_button);
        // The toast appears on the tap, before the server answers; tapInRow only idles, so it can
        // be read here.
        assertEquals(device.app.getString(R.string.registering_rsvp), texts(ShadowToast.getLatestToast().getView()).get(0));
        // The server's answer arrives later; the row's button then reads "CANCEL".
        device.await("the RSVP on the strip", () -> texts(findRow(strip, "Pitch practice")).contains("CANCEL"));
        assertEquals(cards, strip.getAdapter().getItemCount());
        tapInRow(strip, "Pitch practice", R.id.rsvp_button);
        assertEquals(device.app.getString(R.string.cancelling_rsvp), texts(ShadowToast.getLatestToast().getView()).get(0));
        device.await("the cancel on the strip", () -> texts(findRow(strip, "Pitch practice")).contains("SIGN ME UP"));
        assertEquals(cards, strip.getAdapter().getItemCount());

        openTab(device, R.id.community_nav);
        // This RSVP exists before the test runs, in the server's data.
        assertTrue(findRow(page(device, RSVPListFragment.class), "Breakfast social") != null);
        selectTab(device, 1);
        // Tab 1 lists events; tapping the button asks for confirmation first.
        tapInRow(device.activity.findViewById(R.id.event_pager_container), "Pitch practice", R.id.rsvp_button);
        assertTrue(device.shows(device.app.getString(R.string.confirm_rsvp_body)));
        confirm(device);
        // Confirming starts the community screen again, so its views are read only after
        // following.
        followWhenStarted(device, "the community screen to reload");
        View mine = page(device, RSVPListFragment.class);
        assertTrue(findRow(mine, "Pitch practice") != null && findRow(mine, "Breakfast social") != null);

        // Tab 0 holds the member's own RSVPs.
        selectTab(device, 0);
        tapInRow(page(device, RSVPListFragment.class), "Breakfast social", R.id.rsvp_button);
        assertTrue(device.shows(device.app.getString(R.string.confirm_cancel_body)));
        confirm(device);
        followWhenStarted(device, "the community screen to reload");
        mine = page(device, RSVPListFragment.class);
        assertTrue(findRow(mine, "Pitch practice") != null && findRow(mine, "Breakfast social") == null);
    }

    @Test
    public void j20_helpTabShowsTheWorkplaceAndItsManager() {
        openTab(device, R.id.help_nav);
        // The manager's details load in the background.
        device.await("the manager", () -> device.shows("nora.quinn@harborpoint.example"));
        for (String text : new String[] {"Nora Quinn", "Workplace Manager", "100 Harbor Street, Boston, MA 02110", "Wi-Fi", "Printing"}) {
            assertTrue(text + " in " + device.texts(), device.shows(text));
        }
    }

    @Test
    public void j21_reportAnIssueOpensASupportRequestForTheCompany() {
        openTab(device, R.id.help_nav);
        device.await("the manager", () -> device.shows("nora.quinn@harborpoint.example"));
        device.tap(R.id.workplace_manager_email);
        // The email tap opens the support request list; its configuration travels as a
        // serializable extra.
        Intent request = shadowOf(device.app).getNextStartedActivity();
        assertEquals(RequestListActivity.class.getName(), request.getComponent().getClassName());
        Configuration config = (Configuration) request.getSerializableExtra(RequestListActivity.EXTRA_CONFIGURATION);
        assertEquals("Android Request for Brightline Labs", config.subject);
        assertEquals("[sdk, android]", config.tags.toString());
    }

    // ---- helpers shared with VisitorJobsTest ----

    /** Taps a tab of the tab bar and follows to the screen it opens. */
    public static Activity openTab(AppDriver device, int tab) {
        device.tap(tab);
        Activity next = device.follow();
        // A tab opens its screen as a new activity, so following must find one.
        assertTrue("tab opened nothing", next != null);
        return next;
    }

    /** Waits until the app starts another screen, then follows to it. */
    public static Activity followWhenStarted(AppDriver device, String what) {
        device.await(what, () -> shadowOf(device.app).peekNextStartedActivity() != null);
        return device.follow();
    }

    /** Selects a tab of the screen's TabLayout, as a tap on it would. */
    public static void selectTab(AppDriver device, int index) {
        TabLayout tabs = device.activity.findViewById(R.id.event_pager_tab_layout);
        // select() fires the tab listeners as a tap would; settle() lets the page load.
        tabs.getTabAt(index).select();
        device.settle();
    }

    /** The view of the screen's fragment of the given type. */
    public static View page(AppDriver device, Class<? extends Fragment> type) {
        return fragment(device, type).getView();
    }

    public static Fragment fragment(AppDriver device, Class<? extends Fragment> type) {
        // The first fragment of the type wins.
        for (Fragment f : ((FragmentActivity) device.activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " on " + device.activity);
    }

    /** Taps the view with the id inside the list row that shows the text (the row itself when id is 0). */
    public static void tapInRow(View root, String text, int id) {
        View row = findRow(root, text);
        if (row == null) {
            throw new AssertionError("no row '" + text + "' in " + texts(root));
        }
        (id == 0 ? row : row.findViewById(id)).performClick();
        // Only idles, without waiting for network answers, so effects of the tap itself can be
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list row under root that shows the text, scrolling the lists to it; null when there is none. */
    public static View findRow(View root, String text) {
        View row = row(root, text);
        // RecyclerView lays out only the rows in view, so each shown list is scrolled position by
        // position until the row appears.
        for (RecyclerView list : lists(root, new ArrayList<>())) {
            for (int p = 0; row == null && p < list.getAdapter().getItemCount(); p++) {
                list.scrollToPosition(p);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                row = row(root, text);
            }
        }
        return row;
    }

    private static List<RecyclerView> lists(View view, List<RecyclerView> out) {
        // The search stops at a RecyclerView, so lists inside one are not searched themselves.
        if (view instanceof RecyclerView && view.isShown()) {
            out.add((RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    public static View row(View view, String text) {
        // A row is a direct child of a RecyclerView. The text must equal one of its trimmed texts,
        // not just be contained in it.
        if (view.getParent() instanceof RecyclerView && texts(view).contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The visible texts under a view. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A null view gives an empty list, so texts(findRow(...)) is false rather than throwing
        // while a row is missing.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            out.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Taps the positive button of the dialog on screen. */
    public static void confirm(AppDriver device) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog", dialog != null && dialog.isShowing());
        // The dialog may be of either AlertDialog class; both are handled.
        if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        device.settle();
        // The positive button must close the dialog.
        assertFalse(dialog.isShowing());
    }
}
