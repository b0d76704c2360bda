package io.belsatra.sdk.android.bas.altbecon;

import android.app.Activity;
import android.content.Context;

import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.powersave.BackgroundPowerSaver;

/**
 * Implement the AltBeacon BackgroundPowerSaver to save power when nobody is running in the foreground.
 * This has been extended in this class to provide the ability to manually set the background mode
 * setting.
 */
public class BackgroundPowerSaverDetector extends BackgroundPowerSaver {
    public int activeActivityCount = 0;
    public BeaconManager beaconManager;
    public boolean inBackground = false;

    /**
     * Constructor.
     *
     * @param application The application to attach to.
     */
    public BackgroundPowerSaverDetector(Context application) {
        super(application);
        beaconManager = BeaconManager.getInstanceForApplication(application);
    }

    public BeaconManager getBeaconManager() {
        return beaconManager;
    }

    /**
     * A public way to query in background status.
     *
     * @return true if not running any foreground activities.
     */
    public boolean isInBackground() {
        return inBackground;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        super.onActivityPaused(activity);

        // The count is decremented before the test, so the last pause (count 1 to 0) marks the app
        // as in background.
        if(--activeActivityCount < 1) {
            inBackground = true;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);

        // Clamps to at least 1 so a resume after unmatched pauses still counts as one active
        // activity.
        if (++activeActivityCount < 1) {
            activeActivityCount = 1;
        }
        inBackground = false;
    }

    /**
     * A public way to change in background status.
     * @param bgFlag true to put the beacon manager into background mode.
     */
    public void setInBackground(boolean bgFlag) {
        inBackground = bgFlag;
        beaconManager.setBackgroundMode(inBackground);
    }
}
