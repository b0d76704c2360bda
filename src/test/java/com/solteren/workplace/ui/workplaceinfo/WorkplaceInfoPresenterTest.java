/*
 * Exercises the help screen's presenter through ScreenTestSupport, which signs a member in against
 * a local server and supplies recording views, same-thread schedulers, analytics and the support
 * service. Every presenter is built by presenter(), which wires both services before attaching the
 * view. One test switches the base URL between the server and an unreachable address to show the
 * info is stored after one online load and shown again offline. The other checks the offline
 * guard, then the support request's configuration, reading private fields by reflection.
 */
package com.solteren.workplace.ui.workplaceinfo;

import static com.solteren.workplace.ui.ScreenTestSupport.calls;
import static com.solteren.workplace.ui.ScreenTestSupport.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.solteren.workplace.R;
import android.app.Application;
import com.solteren.workplace.data.network.model.WorkplaceInfoResponse;
import com.solteren.workplace.service.AppZendeskService;
import com.solteren.workplace.ui.ScreenTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import zendesk.configurations.Configuration;
import zendesk.support.requestlist.RequestListActivity;

/**
 * The help screen's presenter against the stand-in back end: the workplace info it stores and shows
 * again without the back end, and the support request it opens for the signed-in member.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WorkplaceInfoPresenterTest {

    /**
     * A loopback base URL that these tests treat as having no back end behind it.
     */
    private static final String NO_BACK_END = "http://127.0.0.1:9/api";

    private ScreenTestSupport s;

    @Before
    public void signIn() throws Exception {
        s = new ScreenTestSupport("ana.reyes@example.com", "harbor-ana-1");
    }

    @After
    public void stop() {
        s.stop();
    }

    private WorkplaceInfoPresenter<WorkplaceInfoMvpView> presenter(WorkplaceInfoMvpView view) {
        // All presenters in a test share s.disposables and the same-thread schedulers.
        WorkplaceInfoPresenter<WorkplaceInfoMvpView> presenter = new WorkplaceInfoPresenter<>(s.dataManager, s.sameThread, s.disposables);
        // Both services are assigned before onAttach, so the presenter has them from the moment it
        // is attached.
        presenter.analyticsService = s.analytics;
        presenter.zendeskService = s.zendesk;
        presenter.onAttach(view);
        return presenter;
    }

    @SuppressWarnings("unchecked")
    private static List<String> topics(WorkplaceInfoMvpView view) {
        List<String> titles = new ArrayList<>();
        for (WorkplaceInfoResponse.WorkplaceInformation topic
                : (List<WorkplaceInfoResponse.WorkplaceInformation>) calls(view).last("displayWorkplaceInformation")[0]) {
            titles.add(topic.getTitle());
        }
        return titles;
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField searches only the runtime class, not its superclasses, so the field
        // must be declared there; setAccessible allows reading private fields.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void workplaceInfoIsStoredThenShownFromTheCacheWithoutTheBackEnd() {
        // Nothing is stored yet and the back end is unreachable, so the presenter has no source
        // and shows the no-internet dialog.
        s.dataManager.setBaseUrl(NO_BACK_END);
        WorkplaceInfoMvpView firstRun = view(WorkplaceInfoMvpView.class);
        calls(firstRun).online = false;
        presenter(firstRun).onViewPrepared();
        assertTrue(calls(firstRun).called("showDialog", R.string.no_internet, R.string.no_internet_body));

        // Loading once from the running server fills the stored copy that the offline run below
        // reads back.
        s.dataManager.setBaseUrl(s.server.baseUrl());
        WorkplaceInfoMvpView online = view(WorkplaceInfoMvpView.class);
        presenter(online).onViewPrepared();
        assertEquals(List.of("Wi-Fi", "Mail and packages", "Printing"), topics(online));
        assertEquals("Nora Quinn, Workplace Manager", calls(online).last("displayWorkplaceManagerTitle")[0]);
        assertEquals("100 Harbor Street, Boston, MA 02110", calls(online).last("displayWorkplaceCompleteLocation")[0]);

        // With the back end gone and the view offline again, the topics, manager email and address
        // all come from storage, and no dialog is shown.
        s.dataManager.setBaseUrl(NO_BACK_END);
        WorkplaceInfoMvpView offline = view(WorkplaceInfoMvpView.class);
        calls(offline).online = false;
        presenter(offline).onViewPrepared();
        assertEquals(List.of("Wi-Fi", "Mail and packages", "Printing"), topics(offline));
        assertEquals("nora.quinn@harborpoint.example", calls(offline).last("displayWorkplaceManagerEmail")[0]);
        assertEquals("100 Harbor Street, Boston, MA 02110", calls(offline).last("displayWorkplaceCompleteLocation")[0]);
        assertFalse(calls(offline).called("showDialog"));
    }

    @Test
    public void theSupportRequestCarriesTheMembersIdentityAndPropertyAndNeedsTheNetwork() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WorkplaceInfoMvpView view = view(WorkplaceInfoMvpView.class);
        WorkplaceInfoPresenter<WorkplaceInfoMvpView> presenter = presenter(view);

        // While offline, the request is refused with the dialog and no activity is started.
        calls(view).online = false;
        presenter.openZendeskRequest(app);
        assertTrue(calls(view).called("showDialog", R.string.no_internet, R.string.no_internet_body));
        assertNull(shadowOf(app).getNextStartedActivity());

        calls(view).online = true;
        presenter.openZendeskRequest(app);
        // The signed-in member's id is set as the JWT user identifier on the service's identity
        // object.
        assertEquals("mem-1001", field(((AppZendeskService) presenter.zendeskService).identity, "jwtUserIdentifier"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(RequestListActivity.class.getName(), started.getComponent().getClassName());
        // The request configuration travels as a serializable extra of the started intent; its
        // first custom field carries the property id.
        Configuration request = (Configuration) started.getSerializableExtra(RequestListActivity.EXTRA_CONFIGURATION);
        assertEquals("Android Request for Brightline Labs", request.subject);
        assertEquals(List.of("sdk", "android"), request.tags);
        assertEquals(360017503232L, field(request.customFields.get(0), "id"));
        assertEquals("prop-harbor", field(request.customFields.get(0), "value"));
    }
}
