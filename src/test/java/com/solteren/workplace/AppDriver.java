package com.solteren.workplace;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import stubserver.WorkplaceServer;

/**
 * Runs the app as a device would, in Robolectric: the stand-in back end on loopback, its address stored through
 * the app's own base-URL setting, the launcher activity from the manifest, then each activity that is started.
 * Used by StartApp (the README's start command) and by the job tests.
 */
public class AppDriver implements AutoCloseable {
    public final WorkplaceServer server;
    public final WorkplaceApp app;
    public Activity activity;

    public AppDriver() throws IOException {
        // Port 0 lets the system pick a free port, so parallel runs do not collide; baseUrl()
        // reports the chosen port.
        server = WorkplaceServer.start(0);
        app = (WorkplaceApp) RuntimeEnvironment.getApplication();
        // This is set before any activity starts, so the first screen's calls already go to this
        // server.
        app.getComponent().getDataManager().setBaseUrl(server.baseUrl());
    }

    /** Starts the launcher activity, as the home screen would. */
    public Activity launch() {
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    public Activity start(Intent intent) {
        try {
            // buildActivity needs a class, taken from the explicit component. An intent without a
            // component would throw here; follow() never passes one.
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() runs create, start, post-create, resume and makes the activity visible.
            activity = Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // Lets the new screen's first network answers arrive before the caller inspects it.
        settle();
        return activity;
    }

    /**
     * Logs a member in through the real screens: launch (Splash -> Signup), Signup's sign-in button, Login's fields
     * and button, then waits for the main screen the app starts and returns it.
     */
    public Activity loginAs(String email, String password) {
        launch();
        // Moves from the launcher screen to the one it started.
        follow();
        tap(R.id.btn_login);
        follow();
        type(R.id.input_email, email);
        type(R.id.input_password, password);
        tap(R.id.btn_login);
        // The login answer arrives on a background thread, so this waits for the next screen
        // instead of a fixed time.
        await("the main screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        return follow();
    }

    /** Starts the activity that the app asked for last, if any, and returns it (null when none was asked for). */
    public Activity follow() {
        Intent next = null;
        // Drains every intent started since the last call and keeps only the last one; earlier
        // ones are dropped.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            next = i;
        }
        // An intent without a component (an implicit one, such as a link) returns null without
        // starting anything.
        return next == null || next.getComponent() == null ? null : start(next);
    }

    /** Runs the main looper and lets background calls answer, for about a second of real time. */
    public void settle() {
        // Each round advances the looper clock by 100 ms, so delayed posts run. The real sleep
        // gives background threads time: 20 × 40 ms.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep(40);
        }
    }

    /** Settles until the condition holds (at most ~15 s); fails otherwise. */
    public void await(String what, BooleanSupplier condition) {
        boolean met = condition.getAsBoolean();
        // The condition is checked before the first round, so a condition that already holds costs
        // nothing. 300 rounds of 50 ms is about 15 s.
        for (int i = 0; i < 300 && !met; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep(50);
            met = condition.getAsBoolean();
        }
        if (!met) {
            throw new AssertionError("timed out waiting for " + what + "; screen shows " + texts());
        }
    }

    public void type(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        // Runs the work the text watchers posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void tap(int id) {
        View view = activity.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + app.getResources().getResourceEntryName(id) + " on " + texts());
        }
        view.performClick();
        // A tap can start network calls, so the screen is settled before returning.
        settle();
    }

    /** The visible texts of the current screen, then of a dialog shown over it. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may already be dismissed; only a showing one is read.
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), out);
        }
        return out;
    }

    public boolean shows(String text) {
        for (String t : texts()) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }

    private static void collect(View view, List<String> out) {
        // A hidden or gone view skips its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Texts are trimmed, and blank ones are left out.
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Prints the screen (activity and visible texts) and writes a PNG of it under target/screens. */
    public void print(String name) throws IOException {
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + texts());
        View root = activity.getWindow().getDecorView().getRootView();
        // Before layout the size is 0, and createBitmap rejects a zero size, so 480×800 is used
        // instead.
        int w = root.getWidth() > 0 ? root.getWidth() : 480;
        int h = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The system property screens.dir overrides the folder.
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        try (OutputStream png = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the caller can still see it.
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void close() {
        // Stops the server; try-with-resources callers rely on this.
        server.stop();
    }
}
