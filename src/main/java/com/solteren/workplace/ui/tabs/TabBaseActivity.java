/*
 * Base screen with a bottom tab bar built from a radio group. onCreate sets the tab layout and
 * listens for checked changes, launching the activity for the chosen tab with no transition
 * animation. The meetings tab reads room-booking preferences and may schedule a shared booked-room
 * task. The guests tab uses the reflective getActivity lookup to skip navigation when a
 * guest-registration screen is already current, and logs an analytics event otherwise.
 */
package com.solteren.workplace.ui.tabs;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import app.shared.rooms.booking.tasks.BookedRoomRunnable;

import com.solteren.workplace.R;
import com.solteren.workplace.data.prefs.AppPreferencesHelper;
import com.solteren.workplace.service.AnalyticsEvent;
import com.solteren.workplace.service.AnalyticsService;
import com.solteren.workplace.ui.base.BaseActivity;
import com.solteren.workplace.ui.eventlist.maineventcontainer.EventListContainerActivity;
import com.solteren.workplace.ui.main.MainActivity;
import com.solteren.workplace.ui.registervisitor.RegisterVisitorActivity;
import com.solteren.workplace.ui.registervisitor.addGuests.AddGuestActivity;
import com.solteren.workplace.ui.registervisitor.mainregisterguestcontroller.MainRegisterGuestActivity;
import com.solteren.workplace.ui.registervisitor.searchGuests.SearchGuestActivity;
import com.solteren.workplace.ui.registervisitor.submitGuests.SubmitGuestsActivity;
import com.solteren.workplace.ui.rooms.mainroomcontroller.MainRoomActivity;
import com.solteren.workplace.ui.workplaceinfo.WorkplaceSupportActivity;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import timber.log.Timber;

public class TabBaseActivity extends BaseActivity {

    /**
     * Assigned in onCreate and null before it runs.
     */
    public RadioGroup radioGroup;

    // Looks up the first non-paused activity through ActivityThread's internal fields via reflection.
    public static AppCompatActivity getActivity() {
        Class activityThreadClass = null;
        try {
            // Each reflective step logs its checked exception and goes on. The requireNonNull
            // calls after it then turn a missing class or field into a NullPointerException
            // instead.
            activityThreadClass = Class.forName("android.app.ActivityThread");
        } catch (ClassNotFoundException e) {
            Timber.e(e, "activityThreadClass exception log");
        }
        Object activityThread = null;
        try {
            // currentActivityThread is static, so it is invoked with a null receiver.
            activityThread = Objects.requireNonNull(activityThreadClass).getMethod("currentActivityThread").invoke(null);
        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            Timber.e(e, "activityThread exception log");
        }
        Field activitiesField = null;
        try {
            activitiesField = activityThreadClass.getDeclaredField("mActivities");
        } catch (NoSuchFieldException e) {
            Timber.e(e, "activitiesField exception log");
        }
        Objects.requireNonNull(activitiesField).setAccessible(true);

        Map<Object, Object> activities = null;
        try {
            // This is an unchecked cast: only the map's values are used, and each is treated as an
            // activity record.
            activities = (Map<Object, Object>) activitiesField.get(activityThread);
        } catch (IllegalAccessException e) {
            Timber.e(e, "activities exception log");
        }
        // A null map gives a null result, so callers must handle there being no current activity.
        if (activities == null) return null;

        // The loop follows the map's own iteration order, so if several records are unpaused, the
        // first one reached is returned.
        for (Object activityRecord : activities.values()) {
            Class activityRecordClass = activityRecord.getClass();
            Field pausedField = null;
            try {
                pausedField = activityRecordClass.getDeclaredField("paused");
            } catch (NoSuchFieldException e) {
                Timber.e(e, "pausedField exception log");
            }
            // This requireNonNull sits outside the try, so a record type without a paused field
            // ends the whole lookup with a NullPointerException.
            Objects.requireNonNull(pausedField).setAccessible(true);
            try {
                if (!pausedField.getBoolean(activityRecord)) {
                    Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);

                    // The cast throws ClassCastException if the unpaused activity is not an
                    // AppCompatActivity.
                    return (AppCompatActivity) activityField.get(activityRecord);
                }
            } catch (IllegalAccessException | NoSuchFieldException e) {
                // A failed read on one record is logged, and the loop moves on to the next record.
                Timber.e(e, "pausedField Boolean exception log");
            }

        }
        // Reached when every record is paused or its paused flag could not be read.
        return null;
    }

    /**
     * Read only by the guests tab; onCreate here makes no inject call of its own.
     */
    @Inject
    public AnalyticsService analyticsService;

    /**
     * The empty body means calls to this method on this class show no dialog and register none of
     * the listeners.
     */
    @Override
    public void showDialogString(Integer titleKey, String msgKey, Integer positiveKey, DialogInterface.OnClickListener positiveListener, Integer negativeKey, DialogInterface.OnClickListener negativeListener, DialogInterface.OnDismissListener onDismissListener) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain radioGroup1; otherwise findViewById returns null and setting the
        // listener below throws.
        setContentView(R.layout.activity_tab_base);


        radioGroup = (RadioGroup)findViewById(R.id.radioGroup1);

        RadioButton rb1= (RadioButton)findViewById(R.id.community_nav);

        // The listener fires only when the checked id changes, so tapping the tab that is already
        // checked launches nothing.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                Timber.tag("matching").i("matching inside1 bro" + "%s",i);
                Timber.tag("testactive").d("it is this:%s",getActivity());
                // i is the newly checked button id, or -1 when the group is cleared. Ids not
                // listed below fall through with no action.
                switch (i){
                    case R.id.home_nav: {
                        Timber.tag("matching").i("home inside1 home" + "%s",i);
                        // Every tab launches from the base context and never finishes this
                        // activity.
                        Intent intent = new Intent(getBaseContext(), MainActivity.class);
                        startActivity(intent);
                        // Zero for both animation resources switches tabs without a transition
                        // animation.
                        overridePendingTransition(0, 0);
                        break;
                    }
                    case R.id.meetings_nav: {
                        Timber.tag("matching").i("home inside1 watchlistAdapter" + "%s",i);
                      Timber.tag("testroombooking").d("it is:%s",AppPreferencesHelper.getInstance().getIsRoomBooked());

                        AppPreferencesHelper.getInstance().getBookedRoom(AppPreferencesHelper.getInstance().getCurrentUserId());
                        AppPreferencesHelper.getInstance().getSource();

                        // All four branches launch MainRoomActivity. The only difference is that a
                        // booked room with getNewRoomsDisplayed false also posts the booked-room
                        // task.
                        if(AppPreferencesHelper.getInstance().getIsRoomBooked()){

                            if(AppPreferencesHelper.getInstance().getNewRoomsDisplayed()){
                                Intent intent = new Intent(getBaseContext(), MainRoomActivity.class);
                                startActivity(intent);
                                overridePendingTransition(0, 0);
                            }else {
                                Intent intent = new Intent(getBaseContext(), MainRoomActivity.class);
                                startActivity(intent);
                                overridePendingTransition(0, 0);
                                // Run the booked-room task 100 ms after the activity has been started
                                Handler handler = new Handler();
                                Runnable runnable = BookedRoomRunnable.INSTANCE;
                                // The no-argument Handler binds to this thread's looper, and this
                                // listener runs on the UI thread, so the task runs there after the
                                // delay.
                                handler.postDelayed(runnable, 100);
                            }}else{
                            if(AppPreferencesHelper.getInstance().getNewRoomsDisplayed()){
                                Intent intent = new Intent(getBaseContext(), MainRoomActivity.class);
                                startActivity(intent);
                                overridePendingTransition(0, 0);
                            }else {
                                Intent intent = new Intent(getBaseContext(), MainRoomActivity.class);
                                startActivity(intent);
                                overridePendingTransition(0, 0);
                            }
                        }
                        break;
                    }
                    case R.id.community_nav: {
                        Timber.tag("matching").i("matching inside1 deals"+ "%s",i);
                        Intent intent = new Intent(getBaseContext(), EventListContainerActivity.class);
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                        break;
                    }
                    case R.id.guests_nav: {
                        Timber.tag("matching").i("matching inside1 rate"+ "%s",i);
                        // getActivity is called up to five times here. Navigation and the
                        // analytics event are both skipped while any guest-registration screen is
                        // the current activity, so the guests tab does nothing inside that flow.
                        if (!(getActivity() instanceof MainRegisterGuestActivity) && !(getActivity() instanceof RegisterVisitorActivity) && !(getActivity() instanceof SubmitGuestsActivity) && !(getActivity() instanceof AddGuestActivity) && !(getActivity() instanceof SearchGuestActivity)) {
                            analyticsService.logEvent(AnalyticsEvent.RegisterVisitorViewed);
                            // When the flag is set, the guest tab position is reset to 0 and
                            // MainRegisterGuestActivity opens; otherwise RegisterVisitorActivity
                            // opens.
                            if (AppPreferencesHelper.getInstance().getRegisterGuestsEnabled()) {
                                Intent intent = new Intent(getBaseContext(), MainRegisterGuestActivity.class);
                                AppPreferencesHelper.getInstance().setSelectedGuestTabPosition(0);
                                startActivity(intent);
                                overridePendingTransition(0, 0);
                            } else {
                                Intent intent = new Intent(getBaseContext(), RegisterVisitorActivity.class);
                                startActivity(intent);
                                overridePendingTransition(0, 0);
                            }
                        }
                        break;
                    }
                    case R.id.help_nav: {
                        Timber.tag("matching").i("matching inside1 listing" + "%s",i);
                        Intent intent = new Intent(getBaseContext(), WorkplaceSupportActivity.class);
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                        break;
                    }
                }
            }
        });
    }

}
