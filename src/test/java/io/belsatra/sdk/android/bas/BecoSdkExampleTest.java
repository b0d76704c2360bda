package io.belsatra.sdk.android.bas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import becoserver.BecoServer;

import io.belsatra.sdk.android.bas.api.v2_0.response.ActivityResponse;
import io.belsatra.sdk.android.bas.cache.BeaconCache;
import io.belsatra.sdk.android.bas.api.v2_0.response.RegisterHandsetResponse;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.Region;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ServiceController;

/**
 * The README's example: a caller of the beacon SDK sets credentials, registers a handset, starts a scan and is told
 * the place of the nearest beacon. The SDK's server is the stand-in (stubs/becoserver); Android starts the SDK's
 * service as the SDK asks, and beacons reach the SDK's range callback as the scanner would hand them over.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the SDK needs no more of the app than an Application
public class BecoSdkExampleTest {
    static final String BEACON_UUID = "e2c56db5-dffb-48d2-b060-d0f5a71096e0";
    private BecoServer server;

    @Before
    public void startServer() throws Exception {
        server = BecoServer.start(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void callerIsToldTheNearestPlace() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Android's side: the battery state it keeps as a sticky broadcast, the service the SDK starts and binds
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));
        ServiceController<BecoSDKService> service = Robolectric.buildService(BecoSDKService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, BecoSDKService.class), service.get().onBind(null));

        List<ActivityResponse> told = new CopyOnWriteArrayList<>();
        BecoSDKInterface sdk = new BecoSDKInterface(app, new BecoSDKDelegate() {
            @Override
            public void receiveLocationData(ActivityResponse response, long epochMillis) {
                if (response != null) {
                    System.out.println("Place: " + response.getPlace().getPlaceName() + " (" + response.getName() + ")");
                    told.add(response);
                }
            }

            @Override
            public void reportError(BecoSDKErrorCode errorCode) {
                System.out.println("Error: " + errorCode);
            }

            @Override
            public void onStartScanComplete(boolean success) {
                System.out.println("Scan started: " + success);
            }
        });
        sdk.setCredentials(server.hostname(), "sdk-demo", "demo-secret");

        AtomicReference<RegisterHandsetResponse> registered = new AtomicReference<>();
        sdk.registerHandset(UUID.randomUUID(), "member-42", "workplace", null,
                (success, status, response) -> {
                    System.out.println("Registered: " + status);
                    registered.set(success ? response : null);
                });
        await(registered::get);
        assertEquals(sdk.getBecoHsid(), registered.get().getBecoHSID());
        assertEquals("member-42", registered.get().getPersonId());
        assertNotNull(((java.util.Map<?, ?>) server.handsets.get(0).get("userData")).get("becoSDKInfo"));

        sdk.startScan();
        Intent start = await(() -> shadowOf(app).getNextStartedService());
        idleMain();
        service.withIntent(start).startCommand(0, 1);
        await(() -> service.get().locManDel.scanning ? true : null);

        // the scanner ranges two of the seeded beacons: the desk one is heard stronger
        service.get().locManDel.didRangeBeaconsInRegion(Arrays.asList(beacon(1, -62), beacon(2, -80)),
                new Region(BEACON_UUID, null, null, null));
        await(() -> told.isEmpty() ? null : true);
        assertEquals("Front desk", told.get(0).getPlace().getPlaceName());
        assertTrue(server.hits.size() > 0);

        // a beacon that is not ours is asked about once; the next scan skips it
        BeaconCache cache = service.get().locManDel.getBeaconCache();
        int unauthorized = cache.stats.unauthorized;
        for (int scan = 0; scan < 2; scan++) {
            CountDownLatch answered = new CountDownLatch(1);
            cache.queryCache(Collections.singletonList(beacon(99, -70)), System.currentTimeMillis(), (ok, at, found) -> answered.countDown());
            assertTrue(answered.await(20, TimeUnit.SECONDS));
        }
        assertEquals(unauthorized + 1, cache.stats.unauthorized);
        sdk.stopScan();
    }

    static Beacon beacon(int minor, int rssi) {
        return new Beacon.Builder().setId1(BEACON_UUID).setId2("1").setId3(Integer.toString(minor))
                .setRssi(rssi).setTxPower(-59).build();
    }

    static void idleMain() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the value is there (the SDK works on its own threads and posts back). */
    static <T> T await(Supplier<T> value) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        T got;
        while ((got = value.get()) == null) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idleMain();
            Thread.sleep(20);
        }
        return got;
    }
}
