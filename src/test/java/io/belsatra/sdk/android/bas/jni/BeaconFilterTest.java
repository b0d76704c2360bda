package io.belsatra.sdk.android.bas.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import io.belsatra.sdk.android.bas.filter.LocManDel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The native filter (libbecosdk-jni) as LocManDel drives it: beco ids and adjusted RSSI, times in ms. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BeaconFilterTest {
    private final JNIInterface filter = new JNIInterface(null);

    /**
     * Each test opens the filter itself. It is closed once after every test.
     */
    @After
    public void close() {
        filter.close();
    }

    @Test
    public void beaconNotHeardWithinTheWindowDropsOut() throws Exception {
        filter.open(LocManDel.FOREGROUND_SCAN_PERIOD);
        long t = 500_000;
        filter.receiveBeacon(t, 26, -60);
        filter.receiveBeacon(t, 27, -75);
        assertEquals(26, filter.getClosestBeacon().getBecoId());

        // only 27 heard again, 3 s later: 26 is out of the 2.2 s window though it was stronger
        filter.receiveBeacon(t + 3000, 27, -75);
        JNIInterface.BeaconResult closest = filter.getClosestBeacon();
        assertTrue(closest.getValid());
        assertEquals(27, closest.getBecoId());

        // nothing heard any more: the refresh finds no beacon once the window has passed
        filter.close();
        // Reopened with 500 in place of the foreground period. The expected drop after a 600 ms
        // sleep with no new beacon means the refresh counts elapsed real time, not only the times
        // passed in.
        filter.open(500);
        filter.receiveBeacon(t, 26, -60);
        assertTrue(filter.getClosestBeacon().getValid());
        Thread.sleep(600);
        assertFalse(filter.getClosestBeacon().getValid());
    }

    @Test
    public void thresholdAdjustmentIsClampedAndApplied() {
        filter.open(LocManDel.FOREGROUND_SCAN_PERIOD);
        // -30 is clamped to -20: the closest beacon must reach -93 + 20 = -73 dBm
        filter.setThresholdAdjustment(-30);
        // -74 dBm is below -73, so there is no valid closest beacon. -72 dBm then passes.
        filter.receiveBeacon(1000, 26, -74);
        assertFalse(filter.getClosestBeacon().getValid());
        filter.receiveBeacon(1000, 27, -72);
        assertTrue(filter.getClosestBeacon().getValid());
        assertEquals(27, filter.getClosestBeacon().getBecoId());
    }
}
