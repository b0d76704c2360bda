/*
 * Handles a tap on a OneSignal notification. It reads the payload as JSON and logs its raw payload
 * and that payload's comma-separated pieces. It logs the button id when a button was pressed, then
 * brings the app forward through the splash screen. The application reference is kept so an
 * activity can be started without an activity context.
 */
package com.solteren.workplace.utils;

import android.content.Intent;
import android.util.Log;

import com.solteren.workplace.WorkplaceApp;
import com.solteren.workplace.ui.splash.SplashActivity;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class MyNotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {

    public WorkplaceApp application;

    public MyNotificationOpenedHandler(WorkplaceApp application) {
        this.application = application;
    }

    private void startApp() {
        // NEW_TASK is required when starting from an application context. REORDER_TO_FRONT brings
        // an existing splash activity forward instead of stacking another.
        Intent intent =
                new Intent(application, SplashActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        application.startActivity(intent);
    }

    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        JSONObject data = result.notification.payload.toJSONObject();
        if (data != null) {
            data.optString("key", null);

        }
        Timber.d("notification opened" + data);

        OSNotificationAction.ActionType type = result.action.type;
        JSONObject data1 = result.notification.payload.toJSONObject();
        Timber.d("OSnotification opened1 %s", data1);
        try {
            // getString throws JSONException when rawPayload is absent. The catch only prints the
            // trace, so the app still starts.
            String best2 = data1.getString("rawPayload");
            Timber.d("OSnotification opened2 %s", best2.toString());


            String bestParts[] = best2.split(",");

            Timber.d("OSnotification opened3 %s", (Object) bestParts);

            Timber.d("notification final opened payload = %s", data);
            Timber.d("notification final opened sent time = %s", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // ActionTaken means a button on the notification was pressed rather than its body.
        if (type == OSNotificationAction.ActionType.ActionTaken)
            Log.i("OneSignalExample", "Button pressed with id: " + result.action.actionID);

        startApp();
    }

}
