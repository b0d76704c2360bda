/*
 * Starts a local BecoServer and launches BecoSDKService with the server's host, a username, a
 * wrong password and a random HSID in the start intent. It then checks that the first error
 * reported to the delegate is CredentialMismatch. The service is created, the delegate is set, and
 * only then does the start command run, so the failure is reported with the delegate in place.
 */
package io.belsatra.sdk.android.bas;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import becoserver.BecoServer;

import io.belsatra.sdk.android.bas.api.v2_0.response.ActivityResponse;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BecoSDKServiceTest {

    @Test
    public void wrongCredentialsGiveCredentialMismatch() throws Exception {
        BecoServer server = BecoServer.start(0);
        try {
            Intent start = new Intent().putExtra("hostname", server.hostname()).putExtra("username", "sdk-demo")
                    .putExtra("password", "not-the-secret").putExtra("becoHSID", UUID.randomUUID().toString());
            ServiceController<BecoSDKService> service = Robolectric.buildService(BecoSDKService.class, start).create();
            // A copy-on-write list lets the delegate add from whichever thread reports while the
            // test thread reads it.
            List<BecoSDKErrorCode> errors = new CopyOnWriteArrayList<>();
            service.get().setDelegate(new BecoSDKDelegate() {
                @Override
                public void receiveLocationData(ActivityResponse response, long epochMillis) {
                }

                @Override
                public void reportError(BecoSDKErrorCode errorCode) {
                    errors.add(errorCode);
                }

                @Override
                public void onStartScanComplete(boolean success) {
                }
            });
            service.startCommand(0, 1);
            // The supplier returns null until an error has arrived and true after that; this is
            // what await is given to wait on.
            BecoSdkExampleTest.await(() -> errors.isEmpty() ? null : true);
            assertEquals(BecoSDKErrorCode.CredentialMismatch, errors.get(0));
        } finally {
            server.stop();
        }
    }
}
