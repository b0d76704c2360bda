/*
 * Shows the user's RSVP events and the general event list through one RecyclerView adapter, and
 * turns user actions into presenter calls, analytics events or a calendar intent. Dagger fills the
 * adapter, layout manager, presenter and analytics fields in onCreateView. setUp then wires the
 * list and asks the presenter to load. The presenter answers through updateRepo, updateRSVP,
 * refreshRsvpList and the dialog and toast methods. Cancel requests arrive as a broadcast with
 * action cancel_button_clicked, are confirmed in a dialog, and go to presenter.onRSVPClick; the
 * receiver is registered in onResume and removed in onStop.
 */
package com.solteren.workplace.ui.eventlist.rsvpeventlist;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solteren.workplace.R;
import com.solteren.workplace.data.network.model.AllRSVPEvents;
import com.solteren.workplace.data.network.model.EventListResponse;
import com.solteren.workplace.data.prefs.AppPreferencesHelper;
import com.solteren.workplace.di.component.ActivityComponent;
import com.solteren.workplace.service.AnalyticsEvent;
import com.solteren.workplace.service.AnalyticsService;
import com.solteren.workplace.ui.base.KeepStatusBarColorFragment;
import com.solteren.workplace.ui.eventlist.maineventcontainer.EventListContainerActivity;
import com.solteren.workplace.utils.AppConstants;
import com.solteren.workplace.utils.NetworkUtils;
import com.segment.analytics.Properties;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.format.DateTimeFormatter;

import timber.log.Timber;

public class RSVPListFragment extends KeepStatusBarColorFragment implements RSVPListMvpView, RSVPListAdapter.Callback {

    public static final String TAG = "RSVPListFragment";

    /**
     * Keys of the extras the cancel broadcast carries. The receiver below reads all three and
     * passes them on unchanged, so whoever sends the broadcast must use these same keys.
     */
    public static final String EVENTID_EXTRA_ID = "cancel_event_id";
    public static final String EVENTID_IS_ATTENDING = "rsvp_is_not_attending";
    public static final String EVENTID_EXTRA_TITLE = "cancel_event_title";

    @Inject
    public RSVPListAdapter adapter;

    @Inject
    public LinearLayoutManager layoutManager;

    @Inject
    public RSVPListMvpPresenter<RSVPListMvpView> presenter;

    @Inject
    public AnalyticsService analyticsService;


    @BindView(R.id.repo_recycler_view)
    @Nullable
    public RecyclerView mRecyclerView;

    /**
     * Runs for each cancel_button_clicked broadcast while registered. A missing extra arrives as
     * null and is forwarded as is. An exception while reading the extras or building the dialog is
     * logged rather than thrown.
     */
    public BroadcastReceiver mRSVPIdReceiver = new BroadcastReceiver() {
        //method that listens for notifications and takes action
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String idReceived = intent.getStringExtra(EVENTID_EXTRA_ID);
                String attendingCancel = intent.getStringExtra(EVENTID_IS_ATTENDING);
                String titleReceived = intent.getStringExtra(EVENTID_EXTRA_TITLE);
                Timber.tag("rsvptest").d("fragment test eventid:%s", idReceived);
                // Only the positive button acts: it passes the id, the attending flag string and
                // the title to the presenter, which compares the flag with true to choose RSVP or
                // cancel analytics. The negative button has no listener, so it only closes the
                // dialog.
                showDialog(R.string.rsvp_title,R.string.confirm_cancel_body,R.string.yes,
                        (dialog, which) -> {
                            presenter.onRSVPClick(idReceived,attendingCancel,titleReceived);
                        }, R.string.no, null, null);
            } catch (Exception es) {
                Timber.e( es,"RSVPListFragment Broadcastreceiver exception log");
            }

        }
    };

    @NonNull
    public static RSVPListFragment newInstance() {
        // The fragment is created with an empty argument bundle, so no state is passed in through
        // it.
        Bundle args = new Bundle();

        RSVPListFragment fragment = new RSVPListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_rsvp_list, container, false);


        // If the activity component is null, nothing is injected or bound, so adapter, presenter
        // and mRecyclerView stay null; every later method that uses them depends on this branch
        // having run.
        final ActivityComponent component = getActivityComponent();
        if (component != null) {
            // Injection must come first, because the next three lines use presenter and adapter,
            // which are null until component.inject fills them.
            component.inject(this);
            setUnBinder(ButterKnife.bind(this, view));
            // Attaching makes this fragment the view the presenter reports to; onDestroyView
            // undoes it.
            presenter.onAttach(this);
            // Routes the adapter's item, RSVP button and add-to-calendar clicks back to this
            // fragment's callback methods.
            adapter.setCallback(this);
        }
        return view;
    }

    @Override
    public void setUp(View view) {
        // requireNonNull throws if the fragment is not attached to an activity. The status bar is
        // set to white with the light flag, so its icons are drawn dark against it.
        final Window window = Objects.requireNonNull(getActivity()).getWindow();
        if (window != null) {
            window.getStatusBarColor();
            window.setStatusBarColor(ContextCompat.getColor(getActivity(), R.color.white));
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(adapter);
        // The presenter is asked to load only after the adapter is attached, so the lists it
        // delivers through updateRepo and updateRSVP land in a RecyclerView that is already wired.
        presenter.onViewPrepared();
    }

    @Override
    public void onItemClick(String contentId, String contentTitle, String clickOrigin, String contentType) {
        // Sends one EventTileClick analytics event with the four click values as properties under
        // fixed keys.
        Properties properties = new Properties();
        properties.putValue("contentID", contentId);
        properties.putValue("contentTitle", contentTitle);
        properties.putValue("clickOrigin", clickOrigin);
        properties.putValue("contentType", contentType);
        analyticsService.logEvent(AnalyticsEvent.EventTileClick, properties);
    }

    @Override
    public void onDestroyView() {
        // Detaching before super stops the presenter from calling this view after its views are
        // released.
        presenter.onDetach();
        super.onDestroyView();
    }

    /**
     * Registers the cancel receiver each time the fragment resumes. RECEIVER_NOT_EXPORTED keeps
     * broadcasts from other apps from reaching it, so only this app's own cancel_button_clicked
     * broadcasts open the dialog.
     */
    @Override
    public void onResume() {
        super.onResume();
        //register our BroadcastReceiver on the activity
        Objects.requireNonNull(getActivity()).registerReceiver(mRSVPIdReceiver,
                new IntentFilter("cancel_button_clicked"), Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onStop() {
        super.onStop();
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered;
        // the catch logs that instead of letting onStop crash.
        try {
            //don't forget to unregister
            Objects.requireNonNull(getActivity()).unregisterReceiver(mRSVPIdReceiver);
        } catch (Exception e) {
            Timber.e(e, "onStop() rsvpListFragment exception log");
        }
    }

    @Override
    public void onRSVPButtonClick(String basicEventId, int basicEventPosition, String basicEventIsAttending, String basicEventTitle, Button basicEventButton, List<AllRSVPEvents.Event> allRSVPEventsList) {

    }

    /* function to add to calendar when user clicks add to calendar button*/
    @Override
    public void onAddTocalendarClick(String basicEventTitle, String basicEventVenue, String basicEventStartTime, String basicEventEndTime, String basicEventLocation, String basicEventTargetUrl, String basicEventTimeZone) {
        // The pattern has a literal Z, so each time is read as a local date-time and then fixed to
        // UTC below. For example, a string one hour after the epoch start gives 3600000. A string
        // that does not match the pattern throws DateTimeParseException, which this method does
        // not catch.
        DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",Locale.ENGLISH);
        LocalDateTime startDate = LocalDateTime.parse(basicEventStartTime, dtf);

         LocalDateTime endDate = LocalDateTime.parse(basicEventEndTime, dtf);


         // Epoch milliseconds in UTC, the unit that CalendarContract's begin and end time extras
         // expect.
         long startTime = ( startDate.atOffset(ZoneOffset.UTC).toInstant().toEpochMilli());
         long endTime = (endDate.atOffset(ZoneOffset.UTC).toInstant().toEpochMilli());
         Timber.d("vvv formattedDate  %s",  startTime );
         Timber.d("vvv location timezonesss %s", basicEventStartTime);
         Timber.d("vvv location timezonesss property default %s", AppPreferencesHelper.getInstance().getDefaultTimeZone());


        Timber.d("vvv targeturl %s",basicEventTargetUrl);
        String msg1 = " \n  ";
        // The calendar description becomes the venue, then a space, a line break and two spaces,
        // then the target URL; a null URL appends the text null.
        String newMessage= msg1 + basicEventTargetUrl;


        // Hands the event to whichever app handles ACTION_INSERT for AppConstants.CONTENT_URI, so
        // the user confirms it there and this fragment writes nothing to the calendar itself.
        Intent intent = new Intent(Intent.ACTION_INSERT);
        intent.setData(AppConstants.CONTENT_URI);
            intent.putExtra(CalendarContract.Events.TITLE, basicEventTitle);
            intent.putExtra(CalendarContract.Events.EVENT_LOCATION,basicEventLocation);
            intent.putExtra(CalendarContract.Events.DESCRIPTION,basicEventVenue + newMessage);
        intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME,startTime );
        intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime);
        // An event time zone that is null or empty falls back to the default time zone from app
        // preferences, for both start and end.
        if (basicEventTimeZone != null && !basicEventTimeZone.isEmpty()) {
            intent.putExtra(CalendarContract.Events.EVENT_TIMEZONE, basicEventTimeZone);
            intent.putExtra(CalendarContract.Events.EVENT_END_TIMEZONE, basicEventTimeZone);
        } else {
            intent.putExtra(CalendarContract.Events.EVENT_TIMEZONE, AppPreferencesHelper.getInstance().getDefaultTimeZone());
            intent.putExtra(CalendarContract.Events.EVENT_END_TIMEZONE, AppPreferencesHelper.getInstance().getDefaultTimeZone());
        }

        intent.putExtra(CalendarContract.Events.ACCESS_LEVEL, CalendarContract.Events.ACCESS_PRIVATE);
        intent.putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY);

        // NEW_TASK lets the handling app open in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

    }

    /* reloads the lists through the container activity, or warns when offline */
    @Override
    public void refreshEventList() {
        // Connectivity is checked first, so the offline dialog shows instead of a refresh request.
        // The cast requires the host activity to be EventListContainerActivity; any other host
        // throws ClassCastException.
        if (!NetworkUtils.INSTANCE.isNetworkConnected(getContext())) {
            showDialog(R.string.no_internet ,R.string.no_internet_body );
        } else {
            ((EventListContainerActivity) Objects.requireNonNull(getActivity())).refreshAssistant();
        }
    }

    /* reloads the lists through the container activity, or warns when offline */
    @Override
    public void refreshRsvpList() {
        // The presenter calls this after an RSVP or cancel call, both on success and in its
        // default error branch. It uses the same check and cast as refreshEventList.
        if (!NetworkUtils.INSTANCE.isNetworkConnected(getContext())) {
            showDialog(R.string.no_internet ,R.string.no_internet_body );
            Timber.d("Internet not connected");
        } else {
            Timber.d(" tzu data refreshed");

            ((EventListContainerActivity)Objects.requireNonNull(getActivity())).refreshAssistant();
        }
    }

    @Override
    public void showApiError(String message) {
        // The dialog is not cancelable, so back presses and outside taps don't close it; only the
        // OK button, which has no listener, dismisses it. The title is fixed text, while the
        // message is the server's clientMessage or the raw error body.
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext(),R.style.WorkplaceDialogTheme);
        dialogBuilder.setTitle("Something went wrong")
                .setMessage(message)
                .setCancelable(false);
        dialogBuilder.setPositiveButton(R.string.ok, null);
        dialogBuilder.create().show();
    }
    @Override
    public void showCancelProgressToast() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with a null parent, so its root layout params are not applied.
        // Gravity.FILL stretches the toast across the screen, and it is shown for LENGTH_LONG.
        View layout = inflater.inflate(R.layout.custom_cancel_toast, null);

        Toast toast = new Toast(getContext());
        toast.setGravity(Gravity.FILL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();

    }
    @Override
    public void updateRSVP(List<AllRSVPEvents.Event> repos) {
        // updateRSVP receives the user's RSVP events and updateRepo the general event list; both
        // come from the presenter's onViewPrepared and go straight to the adapter.
        adapter.addRSVPItems(repos);
    }
    @Override
    public void updateRepo(@NonNull List<EventListResponse.Repo> repos) {
        adapter.addItems(repos);
    }

}
