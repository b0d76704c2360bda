/*
 * Tests the profile-edit presenter: an invalid first name, last name or phone number, or a lost
 * connection, each ends in a dialog and nothing is saved. A valid update is saved on the server
 * and the screen pops back. The View stub records popback and close and checks phone numbers with
 * the app's CommonUtils under Robolectric, so the test follows the app's own number rules.
 */
package com.solteren.workplace.ui.profile.update;

import static org.junit.Assert.assertEquals;

import com.solteren.workplace.R;
import com.solteren.workplace.ui.PresenterTestBase;
import com.solteren.workplace.utils.CommonUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

public class UpdateProfilePresenterTest extends PresenterTestBase {

    static class View extends RecordingView implements UpdateProfileMvpView {
        @Override public void displayFirstName(String firstName) { }
        @Override public void displayLastName(String lastName) { }
        @Override public void displayEmail(String email) { }
        @Override public void displayMobileNumber(String mobileNumber) { }
        @Override public void popback() { calls.add("popback"); }
        @Override public void close() { calls.add("close"); }
        @Override public boolean isValidPhoneNumber(String number) {
            return CommonUtils.INSTANCE.isValidPhoneNumber(RuntimeEnvironment.getApplication(), number);
        }
    }

    private View view;
    private UpdateProfilePresenter<View> presenter;

    /**
     * Runs before every test, so each one starts with a fresh view and presenter, with analytics
     * set before onAttach.
     */
    @Before
    public void attach() {
        view = new View();
        presenter = new UpdateProfilePresenter<>(dataManager, schedulers, new CompositeDisposable());
        presenter.analyticsService = analytics;
        presenter.onAttach(view);
    }

    @Test
    public void validatesNamesNumberAndConnection() {
        // Each of the first three calls fails one check: an empty first name, a null last name,
        // then a number too short to be valid. Each gives a single dialog with a null title and
        // the matching message.
        presenter.updateProfile("", "Reyes", "");
        presenter.updateProfile("Ana", null, "");
        presenter.updateProfile("Ana", "Reyes", "555-01");
        // A known number is saved and the view reports no connection, so an otherwise valid update
        // must stop at the connection check and leave the stored number untouched.
        dataManager.setMobileNumber("6175550100");
        view.connected = false;
        presenter.updateProfile("Ana", "Reyes", "(617) 555-0199");
        assertEquals("the number that was not sent stays unsaved", "6175550100", dataManager.getMobileNumber());
        // Dialogs are recorded as "showDialog:title,message" with resource ids; exactly these four
        // entries means each call stopped at its first failed check.
        assertEquals(Arrays.asList("showDialog:null," + R.string.invalid_first_name,
                "showDialog:null," + R.string.invalid_last_name,
                "showDialog:null," + R.string.invalid_phone_number_text,
                "showDialog:" + R.string.no_internet + "," + R.string.no_internet_body), view.calls);
    }

    @Test
    public void savesTheProfileOnTheServerAndLeaves() {
        signIn("ana.reyes@example.com", "harbor-ana-1");
        presenter.updateProfile("Anna", "Reyes", "(617) 555-0100");
        // Runs work posted to the main looper within one second, so the server's answer is handled
        // before the checks.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("popback", view.last());
        assertEquals("Anna", dataManager.getFirstName());
        // Reads the profile back from the server with a blocking call, so the check covers the
        // server copy and not only the locally stored first name.
        assertEquals("Anna", dataManager.getCurrentUserProfileApiCall().blockingGet().getFirstName());
    }
}
