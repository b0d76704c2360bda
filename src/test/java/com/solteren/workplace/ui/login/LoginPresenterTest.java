/*
 * Exercises the login presenter against the test base's data manager and preferences. Each view
 * callback is recorded as a string such as "onError:<id>", so several calls can be compared as one
 * list in order. Input is checked in a fixed order (empty email, malformed email, empty password,
 * then connectivity), and the first failure ends the attempt before any login request. Each failed
 * server login raises a stored counter, and the third one shows the contact-support alert instead
 * of the invalid-credentials dialog. A successful login resets the counter to zero and stores the
 * session.
 */
package com.solteren.workplace.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.solteren.workplace.R;
import com.solteren.workplace.data.DataManager;
import com.solteren.workplace.ui.PresenterTestBase;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

public class LoginPresenterTest extends PresenterTestBase {

    /**
     * Records the navigation callbacks under short names; the two URL callbacks record nothing, so
     * they never appear in the compared lists.
     */
    static class View extends RecordingView implements LoginMvpView {
        @Override public void openMainActivity() { calls.add("main"); }
        @Override public void openSignUpActivity() { calls.add("signup"); }
        @Override public void showAlertDialog() { calls.add("contactSupportAlert"); }
        @Override public void openWebViewUrl(String title, String url) { }
        @Override public void openWebUrl(String url) { }
    }

    private View view;
    private LoginPresenter<View> presenter;

    @Before
    public void attach() {
        view = new View();
        // A new CompositeDisposable for each test keeps one test's subscriptions out of the next.
        presenter = new LoginPresenter<>(dataManager, schedulers, new CompositeDisposable());
        presenter.analyticsService = analytics;
        presenter.onAttach(view);
    }

    @Test
    public void rejectsMissingOrBadInputBeforeAnyCall() {
        presenter.onServerLoginClick("", "secret");
        presenter.onServerLoginClick("ana.reyes", "secret");
        presenter.onServerLoginClick("ana.reyes@example.com", "");
        // Only this last call has valid input, so it is the only one that reaches the connectivity
        // check, which reports through a dialog rather than onError.
        view.connected = false;
        presenter.onServerLoginClick("ana.reyes@example.com", "harbor-ana-1");
        assertEquals(Arrays.asList("onError:" + R.string.empty_email, "onError:" + R.string.invalid_email_msg,
                "onError:" + R.string.empty_password, "showDialog:" + R.string.no_internet + "," + R.string.no_internet_body),
                view.calls);
        // The mode is still logged out, so none of the four attempts signed in.
        assertEquals(DataManager.LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.getType(), dataManager.getCurrentUserLoggedInMode());
    }

    @Test
    public void wrongPasswordCountsAttemptsAndTheThirdAsksToContactSupport() {
        String invalid = "showDialog:" + R.string.invalid_credentials + "," + R.string.invalid_credentials_message;
        presenter.onServerLoginClick("ana.reyes@example.com", "wrong");
        assertEquals(invalid, view.last());
        presenter.onServerLoginClick("ana.reyes@example.com", "wrong");
        assertEquals(invalid, view.last());
        presenter.onServerLoginClick("ana.reyes@example.com", "wrong");
        // The third consecutive failure replaces the invalid-credentials dialog with the support
        // alert.
        assertEquals("contactSupportAlert", view.last());
        assertEquals(3, prefs.getNumberOfFailedAttempts());
        assertEquals(DataManager.LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.getType(), dataManager.getCurrentUserLoggedInMode());
    }

    @Test
    public void successStoresTheUserAndResetsTheCount() {
        // Two earlier failures are seeded so that the reset to zero can be observed.
        prefs.setNumberOfFailedAttempts(2);
        presenter.onServerLoginClick("ana.reyes@example.com", "harbor-ana-1");
        assertTrue(view.calls.contains("main"));
        assertEquals(DataManager.LoggedInMode.LOGGED_IN_MODE_SERVER.getType(), dataManager.getCurrentUserLoggedInMode());
        assertEquals("ana.reyes@example.com", dataManager.getCurrentUserEmail());
        assertNotNull(dataManager.getAccessToken());
        assertNotNull(dataManager.getRobinToken());
        assertEquals(0, prefs.getNumberOfFailedAttempts());
    }

    /** J2: the hidden base-URL setting shows the default when none is stored and stores https URLs. */
    @Test
    public void baseUrlSettingDefaultsAndAddsHttps() {
        // Clearing the stored URL first makes the default visible whatever earlier tests left in
        // preferences.
        prefs.setBaseUrl(null);
        assertEquals("https://app.workspace.example/api", presenter.getBaseUrl());
        presenter.setBaseUrl("staging.workspace.example/api");
        assertEquals("https://staging.workspace.example/api", presenter.getBaseUrl());
    }
}
