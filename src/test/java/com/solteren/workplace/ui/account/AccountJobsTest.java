/*
 * Drives the launched app under Robolectric through an AppDriver and checks account and home
 * journeys. These cover login validation with escalating failed attempts, the hidden server
 * dialog, account web pages, the home dashboard and tab bar, profile and sign out, and profile
 * edit. They also cover change location, the frozen-account notice with the screener warning, and
 * the notification prompt. Each test gets a fresh driver that is closed afterwards. Tests act
 * through the driver's taps and typing, and wait with await for asynchronous results. They read
 * outcomes from visible texts, the latest dialog and Robolectric's queue of started activities,
 * which the small helpers wrap.
 */
package com.solteren.workplace.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.solteren.workplace.AppDriver;
import com.solteren.workplace.R;
import com.solteren.workplace.data.prefs.AppPreferencesHelper;
import com.solteren.workplace.ui.eventlist.maineventcontainer.EventListContainerActivity;
import com.solteren.workplace.ui.login.LoginActivity;
import com.solteren.workplace.ui.main.MainActivity;
import com.solteren.workplace.ui.registervisitor.mainregisterguestcontroller.MainRegisterGuestActivity;
import com.solteren.workplace.ui.rooms.mainroomcontroller.MainRoomActivity;
import com.solteren.workplace.ui.signup.SignupActivity;
import com.solteren.workplace.ui.workplaceinfo.WorkplaceSupportActivity;
import com.solteren.workplace.utils.WebViewActivity;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Account and home jobs through the launched app against the stand-in back end: log in (J1) and its screen-held
 * rules, the hidden server switch (J2), account web pages (J3), the home dashboard (J4) and its tab bar, profile and
 * sign out (J18), profile edit (J19), change location (J22), daily screener (J23), frozen account notice (J24),
 * notification permission (J25).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * These are the credentials of the member most tests sign in as; the frozen-account test signs
     * in as a second member instead.
     */
    private static final String ANA = "ana.reyes@example.com";
    private static final String ANA_PASSWORD = "harbor-ana-1";

    private AppDriver device;

    @Before
    public void start() throws Exception {
        // Each test builds its own driver and closes it in stop, so no test reuses another's
        // launched app.
        device = new AppDriver();
    }

    @After
    public void stop() {
        device.close();
    }

    /**
     * Resolves a string resource through the app, so assertions follow the app's own wording.
     */
    private String text(int id) {
        return device.app.getString(id);
    }

    /** Launch -> Signup -> Login, as a user reaches the login screen. */
    private void openLogin() {
        device.launch();
        // Each follow asserts the next started screen, so this fails early if launching no longer
        // leads to signup first.
        assertTrue(device.follow() instanceof SignupActivity);
        device.tap(R.id.btn_login);
        assertTrue(device.follow() instanceof LoginActivity);
    }

    private Intent started() {
        // getNextStartedActivity removes the intent from Robolectric's queue, so each call
        // consumes one start; peekNextStartedActivity, used elsewhere, leaves it in place.
        return shadowOf(device.app).getNextStartedActivity();
    }

    private static Dialog dialog() {
        // Returns the most recently shown dialog, or null when none has been shown; callers assume
        // one exists.
        return ShadowDialog.getLatestDialog();
    }

    private void press(int button) {
        ((AlertDialog) dialog()).getButton(button).performClick();
        // Settling lets the work the click posted run before the next assertion.
        device.settle();
    }

    private void tapInDialog(int id) {
        dialog().findViewById(id).performClick();
        device.settle();
    }

    private boolean visible(int id) {
        // isShown is true only when the view and all its ancestors are visible; a view absent from
        // the layout counts as not visible.
        View view = device.activity.findViewById(id);
        return view != null && view.isShown();
    }

    @Test
    public void loginRules_validFieldsOnline_andFailedAttemptsEscalateOnTheThird() {
        openLogin();
        View signIn = device.activity.findViewById(R.id.btn_login);
        // Sign-in starts disabled and is enabled only when the email is valid and the password is
        // non-empty; each of the cases below breaks one of those rules.
        assertFalse(signIn.isEnabled());
        device.type(R.id.input_email, "ana.reyes@");
        device.type(R.id.input_password, "x");
        assertFalse("invalid email", signIn.isEnabled());
        device.type(R.id.input_email, ANA);
        device.type(R.id.input_password, "");
        assertFalse("empty password", signIn.isEnabled());
        device.type(R.id.input_password, "wrong-password");
        assertTrue(signIn.isEnabled());

        // Offline: the no-internet dialog, and no attempt is counted.
        ConnectivityManager connectivity =
                (ConnectivityManager) device.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network makes the app see no connection. The original info is restored
        // after the dialog so the following attempts reach the server.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        device.tap(R.id.btn_login);
        assertTrue(device.texts().toString(), device.shows(text(R.string.no_internet_body)));
        dialog().dismiss();
        shadowOf(connectivity).setActiveNetworkInfo(online);

        // The wrong password is tried three times: attempts 1 and 2 expect the plain message and
        // attempt 3 the contact-support one, as attempt < 3 chooses. The offline tap above must
        // not count, or the escalation would come one attempt early.
        for (int attempt = 1; attempt <= 3; attempt++) {
            device.tap(R.id.btn_login);
            device.await("failed-attempt dialog", () -> dialog() != null && dialog().isShowing());
            String expected = text(attempt < 3 ? R.string.invalid_credentials_message
                    : R.string.invalid_credentials_message_contact_support);
            assertTrue(attempt + ": " + device.texts(), device.shows(expected));
            assertTrue(device.shows(text(R.string.invalid_credentials)));
            dialog().dismiss();
            device.settle();
        }
        assertTrue(device.activity instanceof LoginActivity);
        // Uses peek rather than next, so the check consumes nothing; it confirms no failed login
        // started any screen.
        assertEquals(null, shadowOf(device.app).peekNextStartedActivity());
    }

    @Test
    public void j2_hiddenDialogSwitchesTheApiServer() throws Exception {
        openLogin();
        // The dialog first shows the address the driver's server runs on.
        String local = device.server.baseUrl();
        openServerDialog();
        EditText url = dialog().findViewById(R.id.baseUrl);
        assertEquals(local, url.getText().toString());
        url.setText("staging.example/api");
        tapInDialog(R.id.buttonSubmit);
        openServerDialog();
        assertEquals("https://staging.example/api", ((EditText) dialog().findViewById(R.id.baseUrl)).getText().toString());
        // Reset brings back the built-in address. The local one is then submitted again so the
        // login below reaches the driver's server.
        tapInDialog(R.id.buttonReset);
        openServerDialog();
        url = dialog().findViewById(R.id.baseUrl);
        assertEquals("https://api.example/api", url.getText().toString());
        url.setText(local);
        tapInDialog(R.id.buttonSubmit);

        device.type(R.id.input_email, ANA);
        device.type(R.id.input_password, ANA_PASSWORD);
        device.tap(R.id.btn_login);
        device.await("the main screen", () -> shadowOf(device.app).peekNextStartedActivity() != null);
        assertTrue(device.follow() instanceof MainActivity);
    }

    private long lastOpening;

    /** Five taps on the logo within three seconds (a new series starts 3 s after the last one began). */
    private void openServerDialog() throws InterruptedException {
        // Waits until 3.1 s after the previous series began, 100 ms past the 3 s window. For
        // example, a series at t=10000 with the time now 11000 sleeps 2100 ms. On the first call
        // lastOpening is 0, so the wait is clamped to 0.
        Thread.sleep(Math.max(0, lastOpening + 3100 - System.currentTimeMillis()));
        lastOpening = System.currentTimeMillis();
        View logo = device.activity.findViewById(R.id.logo);
        for (int i = 0; i < 5; i++) {
            // Five clicks in one burst make a complete series inside the window.
            logo.performClick();
        }
        device.settle();
        assertTrue(dialog().isShowing());
    }

    @Test
    public void j3_accountWebPagesFromSignupAndLogin() {
        device.launch();
        device.follow();
        device.tap(R.id.link_sign_up);
        // From both the signup and login screens, sign-up is an external ACTION_VIEW link, while
        // forgot-password opens the in-app web view that assertPage checks.
        assertWebUrl(started(), "https://www.workspace.example/membership/");
        device.tap(R.id.btn_login);
        device.follow();
        device.tap(R.id.link_sign_up);
        assertWebUrl(started(), "https://www.workspace.example/membership/");
        device.tap(R.id.tv_forgot_password);
        Intent forgot = started();
        assertPage(forgot, "Forgot password", "https://app.workspace.example/forgot-password");
        // Starting the captured intent confirms the web view shows the title it was passed.
        device.start(forgot);
        assertTrue(device.shows("Forgot password"));
    }

    private static void assertWebUrl(Intent intent, String url) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    private static void assertPage(Intent intent, String title, String url) {
        // Compares class names because the intent names its target component, not an instance.
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra(WebViewActivity.WEBVIEW_TITLE));
        assertEquals(url, intent.getStringExtra(WebViewActivity.WEBVIEW_URL));
    }

    /** J1 then J4: the issue's key test (a seeded member logs in to the main screen with its rooms and events). */
    @Test
    public void j1_j4_seededMemberLogsInToTheHomeDashboard() {
        assertTrue(device.loginAs(ANA, ANA_PASSWORD) instanceof MainActivity);
        // Rooms and events load asynchronously, so both are awaited before the texts are read.
        device.await("rooms and events", () -> device.shows("Anchor") && device.shows("Breakfast social"));
        List<String> texts = device.texts();
        // Ana sits on the 2nd floor: Anchor (free) before the 3rd-floor rooms; Lighthouse is booked now, the gym is
        // a fitness room.
        assertTrue(texts.toString(), texts.indexOf("Anchor") < texts.indexOf("Buoy"));
        assertFalse(device.shows("Lighthouse"));
        assertFalse(device.shows("Gym"));
        // The card stays hidden because this member has already answered today.
        assertFalse("screener answered today", visible(R.id.covid_screener));
        assertTrue(device.shows("Ana"));

        device.tap(R.id.btnMore);
        // Each tap queues one start and started() pops it, so the three checks read the three
        // starts in order.
        assertEquals(MainRoomActivity.class.getName(), started().getComponent().getClassName());
        device.tap(R.id.btn_view_all_events);
        assertEquals(EventListContainerActivity.class.getName(), started().getComponent().getClassName());
        device.tap(R.id.register_a_visitor_container);
        assertEquals(MainRegisterGuestActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void tabBar_eachTabReachesItsScreen() {
        device.loginAs(ANA, ANA_PASSWORD);
        // Pairs each tab id with its expected screen; home comes last so the run ends back on the
        // main screen.
        Object[][] tabs = {
                {R.id.meetings_nav, MainRoomActivity.class},
                {R.id.community_nav, EventListContainerActivity.class},
                {R.id.guests_nav, MainRegisterGuestActivity.class},
                {R.id.help_nav, WorkplaceSupportActivity.class},
                {R.id.home_nav, MainActivity.class}};
        for (Object[] tab : tabs) {
            device.tap((Integer) tab[0]);
            Activity screen = device.follow();
            // A null screen is compared as null, so a tap that starts nothing fails the assertion
            // instead of throwing.
            assertEquals(tab[1], screen == null ? null : screen.getClass());
        }
    }

    @Test
    public void j18_profileShowsTheMemberAndSignOutEndsTheSession() {
        device.loginAs(ANA, ANA_PASSWORD);
        device.tap(R.id.profile_button);
        device.await("the profile", () -> device.shows("Ana Reyes") && device.shows("Brightline Labs"));
        // The location label fills asynchronously, so its text is polled until it matches.
        device.await("the workplace location", () -> "Harbor Point".equals(((TextView) device.activity.findViewById(R.id.home_location)).getText().toString()));
        assertTrue(device.texts().toString(), device.shows("v.1.0"));
        assertTrue(device.shows(text(R.string.launch_darkly)));
        // J3's profile pages
        device.tap(R.id.reset_password);
        assertPage(started(), text(R.string.reset_password), "https://app.example/forgot-password");
        device.tap(R.id.legal_terms);
        assertPage(started(), text(R.string.terms_and_conditions), "https://app.example/legal-terms");

        device.tap(R.id.optionLogout);
        assertTrue(device.shows(text(R.string.confirmation_sign_out)));
        // Confirming the sign-out dialog starts the sign-up screen.
        press(DialogInterface.BUTTON_POSITIVE);
        device.await("sign-up screen", () -> shadowOf(device.app).peekNextStartedActivity() != null);
        assertTrue(device.follow() instanceof SignupActivity);
        device.launch();
        Activity next = device.follow();
        // After sign out, a fresh launch may land on signup or login, but not on the main screen.
        assertTrue(String.valueOf(next), next instanceof SignupActivity || next instanceof LoginActivity);
    }

    @Test
    public void j19_editProfileValidatesThenSavesNameMobileAndPhoto() {
        device.loginAs(ANA, ANA_PASSWORD);
        device.tap(R.id.profile_button);
        device.tap(R.id.profile_edit_button);
        device.await("the edit form", () -> "Reyes".equals(field(R.id.edit_last_name)));
        assertEquals("Ana", field(R.id.edit_first_name));

        // Each row holds first name, last name, mobile and the expected error. Exactly one field
        // is wrong per row, and the mobile "12" is too short.
        String[][] invalid = {
                {"", "Reyes", "", text(R.string.invalid_first_name)},
                {"Anita", "", "", text(R.string.invalid_last_name)},
                {"Anita", "Reyes", "12", text(R.string.invalid_phone_number_text)}};
        for (String[] c : invalid) {
            device.type(R.id.edit_first_name, c[0]);
            device.type(R.id.edit_last_name, c[1]);
            device.type(R.id.edit_mobile_number, c[2]);
            device.tap(R.id.profile_save_button);
            assertTrue(c[3] + " in " + device.texts(), device.shows(c[3]));
            // Dismissed so that the next row's error dialog becomes the latest one.
            dialog().dismiss();
        }

        device.tap(R.id.change_photo);
        ListView options = ((AlertDialog) dialog()).getListView();
        // Item 0 of the change-photo list requests a camera capture. Its result is then fed back
        // with an 8x8 bitmap under the data extra, the way a camera thumbnail arrives.
        options.performItemClick(options.getAdapter().getView(0, null, options), 0, 0);
        device.settle();
        Intent camera = shadowOf(device.activity).getNextStartedActivityForResult().intent;
        shadowOf(device.activity).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        // A valid mobile together with the earlier valid names lets the save go through.
        device.type(R.id.edit_mobile_number, "617-555-0199");
        device.tap(R.id.profile_save_button);

        // Back on the profile; reopened, it shows what the back end now holds.
        device.await("the profile again", () -> device.activity.findViewById(R.id.edit_first_name) == null);
        device.activity.onBackPressed();
        device.settle();
        device.tap(R.id.profile_button);
        device.await("the new name from the back end", () -> device.shows("Anita Reyes"));
        // Checks the stored picture URL; String.valueOf keeps a null URL from throwing while
        // waiting.
        device.await("the uploaded photo", () -> String.valueOf(
                AppPreferencesHelper.getInstance().getCurrentUserProfilePicUrl()).contains("photos/mem-1001"));
    }

    private String field(int id) {
        View view = device.activity.findViewById(id);
        return view == null ? null : ((EditText) view).getText().toString();
    }

    @Test
    public void j22_changeLocationShowsTheOtherWorkplacesRoomsAndEvents() {
        device.loginAs(ANA, ANA_PASSWORD);
        device.await("the home content", () -> device.shows("Anchor"));
        device.tap(R.id.welcome_to_text);
        assertTrue(device.shows("Lakeside Commons"));
        ListView places = ((AlertDialog) dialog()).getListView();
        int lakeside = 0;
        // Finds the row index of the target workplace in the dialog's adapter.
        while (!"Lakeside Commons".equals(places.getAdapter().getItem(lakeside))) {
            lakeside++;
        }
        places.performItemClick(places.getAdapter().getView(lakeside, null, places), lakeside, lakeside);
        device.settle();
        assertTrue(device.follow() instanceof MainActivity);
        device.await("Lakeside's rooms and events", () -> device.shows("Pier") && device.shows("Lunch and learn"));
        // The old workplace's room is gone, so the home content was reloaded for the new location.
        assertFalse(device.shows("Anchor"));
    }

    @Test
    public void j23_j24_frozenMemberSeesTheNoticeAndTheScreenerWarning() {
        // Signs in as a second member whose account is on hold and who has not answered the
        // screener today.
        assertTrue(device.loginAs("chen.li@example.com", "lake-chen-3") instanceof MainActivity);
        device.await("the frozen notice", () -> device.shows("Your account is on hold"));
        assertTrue(device.shows("Please contact your workplace manager"));
        device.await("the screener card", () -> visible(R.id.covid_screener));
        assertTrue(device.shows(text(R.string.ui1_screener_status_missing)));

        // Learn more opens the hold page in the web view; closing then hides the notice and stores
        // that it was dismissed.
        tapInDialog(R.id.learn_more);
        assertPage(started(), "Learn More", "https://www.workspace.example/account-hold");
        tapInDialog(R.id.close_icon);
        assertFalse(dialog().isShowing());
        assertTrue(AppPreferencesHelper.getInstance().wasModalDismissed());
    }

    @Test
    public void j25_notificationDialogOpensTheAppsNotificationSettings() {
        NotificationManager notifications =
                (NotificationManager) device.app.getSystemService(Context.NOTIFICATION_SERVICE);
        // With notifications off, the app prompts to enable them after login.
        shadowOf(notifications).setNotificationsEnabled(false);
        device.loginAs(ANA, ANA_PASSWORD);
        assertTrue(device.texts().toString(), dialog().findViewById(R.id.enable_notifications_button).isShown());
        tapInDialog(R.id.enable_notifications_button);
        Intent settings = started();
        // The prompt opens the system notification settings for this app's package, closes itself
        // and records the banner as dismissed.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.getAction());
        assertEquals(device.app.getPackageName(), settings.getStringExtra("android.provider.extra.APP_PACKAGE"));
        assertFalse(dialog().isShowing());
        assertTrue(AppPreferencesHelper.getInstance().wasPushNotificationBannerDismissed());
    }
}
