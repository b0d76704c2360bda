package com.solteren.workplace.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.androidnetworking.error.ANError;
import com.solteren.workplace.WorkplaceApp;
import com.solteren.workplace.data.network.ApiHeader;
import com.solteren.workplace.data.network.model.EventListResponse;
import com.solteren.workplace.data.network.model.LoginRequest;
import com.solteren.workplace.data.network.model.LoginResponse;
import com.solteren.workplace.data.network.model.Profile;
import com.solteren.workplace.data.prefs.PreferencesHelper;
import com.solteren.workplace.di.component.ApplicationComponent;
import com.solteren.workplace.di.component.DaggerApplicationComponent;
import com.solteren.workplace.di.module.ApplicationModule;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.WorkplaceServer;

/**
 * The data layer as WorkplaceApp's component wires it, against the stand-in back end reached through the app's own
 * base-URL setting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WorkplaceApp.class)
public class AppDataManagerTest {

    private static final String EMAIL = "ana.reyes@example.com";
    private static final String PASSWORD = "harbor-ana-1";

    private WorkplaceServer server;
    private PreferencesHelper prefs;
    private ApiHeader apiHeader;
    private DataManager dataManager;

    @Before
    public void setUp() throws Exception {
        server = WorkplaceServer.start(0);
        // Takes the component the application already built, as the app uses it.
        use(WorkplaceApp.getInstance().getComponent());
        // Set after use() so dataManager is assigned.
        dataManager.setBaseUrl(server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The data layer of an application component (WorkplaceApp's, or a new one as on the next start). */
    private void use(ApplicationComponent component) {
        // The cast reaches the preferences and API helper fields; it throws if the component hands
        // out another DataManager type.
        AppDataManager appDataManager = (AppDataManager) component.getDataManager();
        dataManager = appDataManager;
        prefs = appDataManager.mPreferencesHelper;
        apiHeader = appDataManager.mApiHelper.getApiHeader();
    }

    private LoginResponse logIn() {
        LoginResponse login = dataManager.doServerLoginApiCall(new LoginRequest(EMAIL, PASSWORD)).blockingGet();
        // The assertions below read the preferences, so the answer is stored through
        // updateUserInfo first.
        dataManager.updateUserInfo(login);
        return login;
    }

    @Test
    public void logInStoresTheUserAndTokensWhichLaterCallsAndRestartsSend() {
        LoginResponse login = logIn();

        // These expected values are the server's data for this account.
        assertEquals("mem-1001", prefs.getCurrentUserId());
        assertEquals(EMAIL, prefs.getCurrentUserEmail());
        assertEquals("Bearer", prefs.getTokenType());
        assertEquals(login.getAccessToken(), prefs.getAccessToken());
        assertEquals(login.getExpiresAt(), prefs.getExpiresAt());
        assertEquals("prop-harbor", dataManager.getWorkplacePropertyId());
        assertEquals("Bearer " + login.getAccessToken(), apiHeader.getFormattedProtectedApiHeader());

        // A new start builds the header from the stored tokens: the profile call is authorised with them.
        use(DaggerApplicationComponent.builder().applicationModule(new ApplicationModule(WorkplaceApp.getInstance())).build());
        Profile profile = dataManager.getCurrentUserProfileApiCall().blockingGet();
        assertEquals("Ana", profile.getFirstName());
        assertEquals(login.getAccessToken(), prefs.getAccessToken());
    }

    @Test
    public void anExpiredTokenIsRefreshedByTheAuthenticatorAndTheCallRepeated() {
        LoginResponse login = logIn();
        // Each expiry in a session is refreshed, not only the first three.
        for (int expiry = 0; expiry < 4; expiry++) {
            String before = prefs.getAccessToken();
            server.expireTokens();

            // This call is made with an expired token. It passes only if the authenticator
            // refreshes the token and the call is repeated.
            EventListResponse events = dataManager.getEventListApiCall(null).blockingGet();

            assertFalse(events.getData().isEmpty());
            // Each round must store a new token.
            assertNotEquals(before, prefs.getAccessToken());
        }
        assertNotEquals(login.getAccessToken(), prefs.getAccessToken());
        // The header must follow the stored token, not the one from login.
        assertEquals("Bearer " + prefs.getAccessToken(), apiHeader.getFormattedProtectedApiHeader());
    }

    @Test
    public void aFailedLogInIsNotRetriedWithARefreshedToken() {
        LoginResponse login = logIn();
        try {
            // A wrong password answers 401, which must not be treated as an expired token.
            dataManager.doServerLoginApiCall(new LoginRequest(EMAIL, "wrong")).blockingGet();
            fail("wrong password accepted");
        } catch (RuntimeException e) {
            // blockingGet wraps the error in a RuntimeException whose cause is the ANError.
            assertEquals(401, ((ANError) e.getCause()).getErrorCode());
        }
        // An unchanged token proves no refresh ran.
        assertEquals(login.getAccessToken(), prefs.getAccessToken());
    }

    /** Every setter's value comes back from its getter, and no two settings share a key. */
    @Test
    public void eachPreferenceIsReadBackUnderTheKeyItWasWrittenWith() throws Exception {
        List<Method[]> pairs = new ArrayList<>();
        for (Method setter : PreferencesHelper.class.getMethods()) {
            String name = setter.getName();
            if (!name.startsWith("set") || setter.getParameterCount() != 1) continue;
            Class<?> type = setter.getParameterTypes()[0];
            // Only one-argument setters of String, boolean or int are paired; others are skipped.
            if (type != String.class && type != boolean.class && type != int.class) continue;
            // The first getter prefix found wins.
            for (String prefix : new String[]{"get", "is", "was"}) {
                try {
                    pairs.add(new Method[]{setter, PreferencesHelper.class.getMethod(prefix + name.substring(3))});
                    break;
                } catch (NoSuchMethodException ignored) {
                }
            }
        }
        // Guards against a pass with almost nothing checked when too few getters are found.
        assertTrue(pairs.size() > 80);
        // Two rounds with different values, so a getter returning a fixed default cannot pass
        // both.
        for (boolean flag : new boolean[]{true, false}) {
            // All writes come before any read. Two settings sharing one key make the later write
            // overwrite the earlier, and its read fails.
            for (int i = 0; i < pairs.size(); i++) pairs.get(i)[0].invoke(prefs, value(pairs.get(i)[0], i, flag));
            for (int i = 0; i < pairs.size(); i++) {
                assertEquals(pairs.get(i)[1].getName(), value(pairs.get(i)[0], i, flag), pairs.get(i)[1].invoke(prefs));
            }
        }
    }

    private static Object value(Method setter, int index, boolean flag) {
        Class<?> type = setter.getParameterTypes()[0];
        // Values differ per setter: ints are index+100 or index+200, strings the setter name plus
        // the flag, e.g. "setX" + true is "setXtrue". Booleans share one value per round.
        return type == boolean.class ? flag : type == int.class ? index + (flag ? 100 : 200) : setter.getName() + flag;
    }
}
