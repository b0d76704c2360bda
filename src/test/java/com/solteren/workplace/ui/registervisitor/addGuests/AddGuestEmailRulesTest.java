/*
 * Opens the real add-guest screen under Robolectric after signing in against a local test server,
 * then checks the two email refusals the form applies on save. The app's own data manager is
 * pointed at the server's URL before login. One guest is written to the local guest table so that
 * the duplicate rule has an entry to match. Both addresses are entered with different
 * capitalisation from the stored ones and are still refused, and the screen stays open.
 */
package com.solteren.workplace.ui.registervisitor.addGuests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.solteren.workplace.WorkplaceApp;
import com.solteren.workplace.data.DataManager;
import com.solteren.workplace.data.db.model.VisitorItem;
import com.solteren.workplace.data.network.model.LoginRequest;
import com.solteren.workplace.data.prefs.AppPreferencesHelper;
import com.solteren.workplace.utils.DBUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.WorkplaceServer;

/**
 * The guest form refuses the signed-in member's own email and one already on the guest list
 * (checked in the screen before the member look-up).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WorkplaceApp.class)
public class AddGuestEmailRulesTest {

    private WorkplaceServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theMembersOwnEmailAndOneAlreadyListedAreRefused() throws Exception {
        // Port 0 lets the server choose a free port, and baseUrl() reports the URL it ended up on.
        server = WorkplaceServer.start(0);
        DataManager dataManager = WorkplaceApp.getInstance().getComponent().getDataManager();
        dataManager.setBaseUrl(server.baseUrl());
        dataManager.updateUserInfo(dataManager.doServerLoginApiCall(new LoginRequest("ana.reyes@example.com", "harbor-ana-1")).blockingGet());
        AppPreferencesHelper.getInstance().setRegisterState(true);
        VisitorItem listed = new VisitorItem();
        listed.firstName = "Kai";
        listed.lastName = "Guest";
        listed.email = "kai@example.org";
        listed.phoneNumber = "";
        DBUtils.writeOne(listed);

        // The screen is built with a position extra of -1 and run through setup(), so its views
        // exist before the fields are filled.
        AddGuestActivity form = Robolectric.buildActivity(AddGuestActivity.class, new Intent().putExtra("position", -1)).setup().get();
        form.mFirstName.setText("Lea");
        form.mLastName.setText("Guest");

        form.mEmailAddress.setText("Ana.Reyes@example.com");
        form.onAddNewSaveClick();
        // The signed-in member's own address, differently capitalised, is refused with the
        // own-email message.
        assertEquals("This appears to be your email, please enter a unique guest email address.", form.mEmailInvalidText.getText().toString());

        form.mEmailAddress.setText("KAI@example.org");
        form.onAddNewSaveClick();
        assertEquals("This email is already part of your guest list.", form.mEmailInvalidText.getText().toString());
        // After both refusals the activity is not finishing, so the form stays open.
        assertFalse(form.isFinishing());
    }
}
