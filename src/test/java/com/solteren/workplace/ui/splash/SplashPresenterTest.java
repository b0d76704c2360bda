/*
 * Checks where the splash presenter sends the user on attach, using the data manager and
 * schedulers from PresenterTestBase. Each route() call attaches a new presenter to a new recording
 * view, so the returned list holds only that launch's calls. State carries from one step to the
 * next only through dataManager.
 */
package com.solteren.workplace.ui.splash;

import static org.junit.Assert.assertEquals;

import com.solteren.workplace.data.DataManager;
import com.solteren.workplace.ui.PresenterTestBase;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class SplashPresenterTest extends PresenterTestBase {

    /**
     * Each navigation is recorded as one short word, so expected sequences read as plain lists.
     */
    static class View extends RecordingView implements SplashMvpView {
        @Override public void openMainActivity() { calls.add("main"); }
        @Override public void openLoginActivity() { calls.add("login"); }
        @Override public void openSignupActivity() { calls.add("signup"); }
        @Override public void startSyncService() { calls.add("sync"); }
    }

    private List<String> route() {
        View view = new View();
        new SplashPresenter<View>(dataManager, schedulers, new CompositeDisposable()).onAttach(view);
        return view.calls;
    }

    @Test
    public void routesByLoginModeAndFirstTimeFlag() {
        // Fresh install: logged out and first time -> the welcome (sign-up) screen.
        assertEquals(Arrays.asList("sync", "signup"), route());
        // Once the user is no longer first-time but still logged out, the route is login; the sync
        // start comes first in every case.
        dataManager.setFirstTimeUser(false);
        assertEquals(Arrays.asList("sync", "login"), route());
        dataManager.setCurrentUserLoggedInMode(DataManager.LoggedInMode.LOGGED_IN_MODE_SERVER);
        assertEquals(Arrays.asList("sync", "main"), route());
        // With the first-time flag cleared earlier, logging out leads back to login rather than
        // sign-up.
        dataManager.setUserAsLoggedOut();
        assertEquals(Arrays.asList("sync", "login"), route());
    }
}
