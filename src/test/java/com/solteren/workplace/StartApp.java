package com.solteren.workplace;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (not part of the test run): starts the stand-in back end and the app from its
 * manifest, follows each activity that is started, and prints each screen it reaches with a PNG under
 * target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Native graphics mode makes root.draw() in print() render real pixels into the PNG.
     */
    @Test
    public void start() throws Exception {
        // try-with-resources stops the server even when a print fails.
        try (AppDriver device = new AppDriver()) {
            System.out.println("== back end at " + device.server.baseUrl());
            Activity screen = device.launch();
            // At most 10 screens, so screens that keep starting each other still end. The loop
            // stops when nothing more is started.
            for (int n = 1; screen != null && n <= 10; n++) {
                // The number keeps the files in visiting order, e.g. "1-" plus the activity's
                // simple name.
                device.print(n + "-" + screen.getClass().getSimpleName());
                screen = device.follow();
            }
        }
    }
}
