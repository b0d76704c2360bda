package com.solteren.workplace.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solteren.workplace.AppDriver;
import com.solteren.workplace.R;
import com.solteren.workplace.data.DataManager;
import com.solteren.workplace.data.prefs.AppPreferencesHelper;
import com.solteren.workplace.ui.login.LoginActivity;
import com.solteren.workplace.ui.signup.SignupActivity;
import com.solteren.workplace.ui.splash.SplashActivity;
import com.solteren.workplace.utils.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J1, J3, J4, J18, J19, J24 through the screens: first launch to the welcome screen, sign in, the home
 * dashboard greets the member, the profile opens over it and its edit form checks and saves.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeAndProfileScreensTest {

    @Test
    public void signInReachesHomeAndTheProfileEditSaves() throws Exception {
        try (AppDriver device = new AppDriver()) {
            assertTrue(device.launch() instanceof SplashActivity);
            assertTrue(device.follow() instanceof SignupActivity);
            device.tap(R.id.btn_login);
            assertTrue(device.follow() instanceof LoginActivity);
            device.type(R.id.input_email, "ana.reyes@example.com");
            device.type(R.id.input_password, "harbor-ana-1");
            device.tap(R.id.btn_login);
            device.await("the home screen", () -> currentOrNext(device) instanceof MainActivity);
            device.await("the greeting", () -> device.shows("Ana"));

            device.tap(R.id.profile_button);
            device.await("the profile", () -> device.shows("Brightline Labs"));
            device.tap(R.id.profile_edit_button);
            device.type(R.id.edit_first_name, "");
            device.tap(R.id.profile_save_button);
            assertTrue(device.shows(device.app.getString(R.string.invalid_first_name)));

            device.type(R.id.edit_first_name, "Anna");
            device.tap(R.id.profile_save_button);
            MainActivity home = (MainActivity) device.activity;
            device.await("the form to close", () ->
                    home.getSupportFragmentManager().findFragmentByTag("UpdateProfileFragment") == null);
            DataManager data = device.app.getComponent().getDataManager();
            assertEquals("Anna", data.getCurrentUserProfileApiCall().blockingGet().getFirstName());
        }
    }

    /** J24: a frozen account sees the on-hold notice over the home screen and may close it once. */
    @Test
    public void aFrozenAccountSeesTheOnHoldNotice() throws Exception {
        try (AppDriver device = new AppDriver()) {
            device.launch();
            device.follow();
            device.tap(R.id.btn_login);
            device.follow();
            device.type(R.id.input_email, "chen.li@example.com");
            device.type(R.id.input_password, "lake-chen-3");
            device.tap(R.id.btn_login);
            device.await("the home screen", () -> currentOrNext(device) instanceof MainActivity);
            device.await("the notice", () -> device.shows("Your account is on hold"));
            MainActivity home = (MainActivity) device.activity;
            EmergencyModalDialog notice = (EmergencyModalDialog)
                    home.getSupportFragmentManager().findFragmentByTag(EmergencyModalDialog.TAG);
            notice.mCloseIcon.performClick();
            device.settle();
            assertTrue(AppPreferencesHelper.getInstance().wasModalDismissed());
            assertTrue(home.getSupportFragmentManager().findFragmentByTag(EmergencyModalDialog.TAG) == null);
        }
    }

    /** J3: "forgot password" on the login screen opens the page in the in-app web view. */
    @Test
    public void forgotPasswordOpensTheInAppPage() throws Exception {
        try (AppDriver device = new AppDriver()) {
            device.launch();
            device.follow();
            device.tap(R.id.btn_login);
            device.follow();
            device.tap(R.id.tv_forgot_password);
            assertTrue(device.follow() instanceof WebViewActivity);
            assertTrue(device.shows("Forgot password"));
            assertEquals("https://app.workspace.example/forgot-password",
                    device.activity.getIntent().getStringExtra(WebViewActivity.WEBVIEW_URL));
        }
    }

    private static Object currentOrNext(AppDriver device) {
        return device.activity instanceof MainActivity ? device.activity : device.follow();
    }
}
