/*
 * Shows a scrollable list of events and handles taps on them, acting as the view that the
 * presenter drives. onCreateView injects the presenter, adapter, layout manager and analytics
 * service and attaches the presenter. setUp then wires the RecyclerView and asks the presenter to
 * load data. The presenter answers through updateRepo, updateRSVP, the toast methods and
 * refreshRsvpList. Adapter callbacks lead to an analytics log, a confirmation dialog before an
 * RSVP change, or a calendar insert intent. The last RSVP'd item position is kept in the
 * preferences singleton, so the list can scroll back to it the next time it is set up.
 */
package com.solteren.workplace.ui.eventlist;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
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

import com.solteren.workplace.utils.TimeUtils;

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

/**
 * Implements both the view contract that the presenter calls and the adapter's click callback, so
 * the adapter reports taps straight to this fragment.
 */
public class EventListFragment extends KeepStatusBarColorFragment implements EventListMvpView, EventListAdapter.Callback {
    public static final String TAG = "EventListFragment";
    /**
     * Attached in onCreateView and detached in onDestroyView, so its view callbacks reach this
     * fragment only between those two points.
     */
    @Inject
    public EventListMvpPresenter<EventListMvpView> presenter;
    /**
     * Each update method below first adds data to this adapter and then forces a full redraw with
     * notifyDataSetChanged.
     */
    @Inject
    public EventListAdapter adapter;
    /**
     * Injected rather than built here; setUp sets it to vertical before handing it to the
     * RecyclerView.
     */
    @Inject
    public LinearLayoutManager layoutManager;
    public static final String EVENTID_IS_ATTENDING = "rsvp_is_attending";
    public static final String EVENTID_EXTRA_TITLE = "rsvp_event_id";
    public static final String EVENTID_RSVP_ITEM_POSITION = "rsvp_item_position";

    /**
     * Bound by ButterKnife in onCreateView, and only when an activity component is available.
     */
    @BindView(R.id.repo_recycler_view)
    @Nullable
    public RecyclerView mRecyclerView;

    @Inject
    public AnalyticsService analyticsService;

    /**
     * Saved layout-manager state that updateView feeds back to the layout manager; onCreateView
     * refreshes it only when it is already non-null.
     */
    public Parcelable recyclerViewState;


    public EventListFragment() {
        // Required empty public constructor
    }

    /**
     * Attaches an empty arguments bundle, so getArguments() returns a bundle rather than null even
     * though it holds no keys.
     */
    @NonNull
    public static EventListFragment newInstance() {
        Bundle args = new Bundle();
        EventListFragment fragment = new EventListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Finishes setup on the inflated view: colours the status bar, attaches layout manager,
     * animator and adapter to the list, starts the presenter's loads, then schedules the scroll
     * restore.
     */
    @Override
    public void setUp(View view) {
        // requireNonNull throws if the fragment has no activity, so setUp has to run while the
        // fragment is attached.
        Window window = Objects.requireNonNull(getActivity()).getWindow();
        if (window != null) {
            Timber.d("set status bar color for event list fragment");
            window.getStatusBarColor();
            // A white status bar needs the light-status-bar flag set next, so its icons are drawn
            // dark and stay visible.
            window.setStatusBarColor(ContextCompat.getColor(getActivity(), R.color.white));
            // setSystemUiVisibility replaces every flag on the decor view with just this one.
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }



        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(adapter);
        // Starts the network loads; results arrive later on the ui scheduler through updateRepo
        // and updateRSVP, so the adapter is still empty when this returns.
        presenter.onViewPrepared();

        // Restore the last RSVP'd item position once the list has had time to load
        Handler handler = new Handler();
        // Handler() binds to the calling thread's looper. With the 1000 ms delay, a stored
        // position of 7 scrolls to item 7 one second after setup. Data that arrives later than
        // that is not waited for.
        handler.postDelayed(() -> {
            Timber.tag("recyclecheck").d("it is:in setup");
            // Any exception from the scroll, such as a null mRecyclerView, is only logged, so the
            // delayed task cannot crash the app.
            try {
                mRecyclerView.scrollToPosition(AppPreferencesHelper.getInstance().getItemPosition());
            } catch (Exception e) {
                Timber.e(e, "setUp EventListFragment exception log");
            }
        }, 1000);



    }

    /**
     * Builds a calendar insert intent from an event whose start and end times arrive as UTC
     * timestamp strings, then starts the calendar app with it.
     */
    @Override
    public void onAddTocalendarClick(String eventTitle, String eventLocation, String eventStartTime, String eventEndTime, String eventLocationName, String eventDescription, String event_timeZone) {
        // The pattern demands milliseconds and a literal Z. A value without the .SSS part, or with
        // a numeric offset, makes parse throw DateTimeParseException, which is not caught here.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
        LocalDateTime start_time = LocalDateTime.parse(eventStartTime, formatter);
        LocalDateTime end_time = LocalDateTime.parse(eventEndTime, formatter);
        // The trailing Z means UTC, so the parsed local time is pinned to UTC before conversion.
        // For example, T14:30:00.000Z becomes the epoch milliseconds of 14:30 UTC, which is the
        // form the calendar begin and end extras take.
        long start_time_ms = start_time.atOffset(ZoneOffset.UTC).toInstant().toEpochMilli();
        long end_time_ms = end_time.atOffset(ZoneOffset.UTC).toInstant().toEpochMilli();
        String et = " \n  ";
        // The DESCRIPTION extra is the location text followed by whatever TimeUtils.concat builds
        // from the line-break separator and the description.
        String currentEventDetails = TimeUtils.concat(et, eventDescription);

        Intent intent = new Intent(Intent.ACTION_INSERT)
                .setData(AppConstants.CONTENT_URI)
                .putExtra(CalendarContract.Events.TITLE, eventTitle)
                .putExtra(CalendarContract.Events.DESCRIPTION, eventLocation + currentEventDetails)
                .putExtra(CalendarContract.Events.EVENT_LOCATION, eventLocationName)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, start_time_ms)
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, end_time_ms);
        Timber.d("EventListFragment Add to Calendar");
        // A null or empty time zone falls back to the default zone stored in preferences. The same
        // zone is used for both the start and the end.
        if (event_timeZone == null || event_timeZone.isEmpty()) {
            intent.putExtra(CalendarContract.Events.EVENT_TIMEZONE, AppPreferencesHelper.getInstance().getDefaultTimeZone());
            intent.putExtra(CalendarContract.Events.EVENT_END_TIMEZONE, AppPreferencesHelper.getInstance().getDefaultTimeZone());
        } else {
            intent.putExtra(CalendarContract.Events.EVENT_TIMEZONE, event_timeZone);
            intent.putExtra(CalendarContract.Events.EVENT_END_TIMEZONE, event_timeZone);
        }
        Timber.d("Making it private and showing as busy");
        intent.putExtra(CalendarContract.Events.ACCESS_LEVEL, CalendarContract.Events.ACCESS_PRIVATE);
        intent.putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY);
        // NEW_TASK starts the calendar screen in a task of its own.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // If no installed app handles ACTION_INSERT for this URI, startActivity throws
        // ActivityNotFoundException.
        startActivity(intent);


    }

    /**
     * Inflates the layout first. Injection, view binding, presenter attach and adapter callback
     * happen only when the activity supplies a component; without one, the injected fields and the
     * bound list stay null.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_event_list, container, false);
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.inject(this);
            setUnBinder(ButterKnife.bind(this, view));
            presenter.onAttach(EventListFragment.this);
            // From here the adapter reports item, RSVP and calendar taps to this fragment.
            adapter.setCallback(this);
        }


        if (recyclerViewState!=null){
            if(mRecyclerView != null && mRecyclerView.getLayoutManager() != null) {
                recyclerViewState = mRecyclerView.getLayoutManager().onSaveInstanceState();
            }
    }
        return view;
    }

    /**
     * Detaching before the base teardown makes the presenter's isViewAttached checks fail, so late
     * network results no longer reach the destroyed view.
     */
    @Override
    public void onDestroyView() {
        presenter.onDetach();
        super.onDestroyView();
    }

    /**
     * Logs a tile-click analytics event with the tapped item's type, id, title and where the click
     * came from.
     */
    @Override
    public void onItemClick(String contentID, String contentTitle, String clickOrigin, String contentType) {
        Properties properties = new Properties();
        properties.putValue("contentType", contentType);
        properties.putValue("contentID", contentID);
        properties.putValue("contentTitle", contentTitle);
        properties.putValue("clickOrigin", clickOrigin);
        analyticsService.logEvent(AnalyticsEvent.EventTileClick, properties);
    }

    /**
     * Asks the user to confirm an RSVP or a cancellation. Only on yes does it store the position
     * and pass the request to the presenter.
     */
    @Override
    public void onRSVPButtonClick(String eventid, int item_position, String isAttending, String eventTitle, Button rsvpButton, List<AllRSVPEvents.Event> events) {
        final int[] label = new int[1];

        try {

            // Exactly "true" picks the register text and any other value picks the cancel text. A
            // null isAttending throws, the catch below logs it, and no dialog appears.
            if (Objects.requireNonNull(isAttending).equals("true")) {
                label[0] = R.string.confirm_rsvp_body;
            } else {
                label[0] = R.string.confirm_cancel_body;
            }

            showDialog(R.string.rsvp_title, label[0], R.string.yes, (dialog, which) -> {
                // Storing the position before the call lets setUp scroll back here later. For
                // example, tapping item 12 saves 12, and the next setUp scrolls to 12.
                AppPreferencesHelper.getInstance().setItemPosition(item_position);
                presenter.onRSVPClick(eventid, isAttending, item_position, eventTitle);
                mRecyclerView.scrollToPosition(item_position);


            }, R.string.no, null, null);
        } catch (Exception e) {
            Timber.e(e, "onRSVPButtonClick EventListFragment exception log");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers the receiver on each resume for broadcasts with the rsvp_button_clicked
        // action.
        Objects.requireNonNull(getActivity()).registerReceiver(mEventIdReceiver, new IntentFilter("rsvp_button_clicked"));
    }

    @Override
    public void onStop() {
        super.onStop();
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered;
        // the catch keeps that from crashing the app.
        try {
            Objects.requireNonNull(getActivity()).unregisterReceiver(mEventIdReceiver);
        } catch (Exception e) {
            Timber.e(e, "exception log");
        }
    }

    public BroadcastReceiver mEventIdReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {


        }
    };


    /**
     * With no network it shows a dialog and stops. Otherwise it asks the host to refresh, and the
     * cast throws ClassCastException unless the host is an EventListContainerActivity.
     */
    @Override
    public void refreshEventList() {

        if (!NetworkUtils.INSTANCE.isNetworkConnected(getContext())) {
            showDialog(R.string.no_internet, R.string.no_internet_body);
            Timber.d("Internet not connected");
        } else {
            ((EventListContainerActivity) Objects.requireNonNull(getActivity())).refreshAssistant();
        }
    }

    /**
     * Called by the presenter after an RSVP change. It uses the same network check and host
     * refresh as refreshEventList, then redraws the adapter's current data.
     */
    @Override
    public void refreshRsvpList() {
        if (!NetworkUtils.INSTANCE.isNetworkConnected(getContext())) {
            showDialog(R.string.no_internet, R.string.no_internet_body);
            Timber.d("Internet not connected");
        } else {
            Timber.d(" tzu data refreshed");
            ((EventListContainerActivity) Objects.requireNonNull(getActivity())).refreshAssistant();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Redraws from whatever the adapter already holds; updateRSVP loads the events into the
     * adapter before calling this.
     */
    @Override
    public void setEvents(List<AllRSVPEvents.Event> events) {
        adapter.notifyDataSetChanged();
    }

    /**
     * The dialog is not cancelable, so only the OK button closes it.
     */
    @Override
    public void showApiError(String clientmessage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.WorkplaceDialogTheme);
        builder.setTitle("Something went wrong");
        builder.setMessage(clientmessage);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.ok, null);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Shows the cancel layout as a long toast; Gravity.FILL stretches the custom view over the
     * whole screen.
     */
    @Override
    public void showCancelProgressToast() {

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.custom_cancel_toast, null);
        Toast toast = new Toast(getContext());
        toast.setGravity(Gravity.FILL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();

    }

    /**
     * Shows the same full-screen long toast as the cancel case, but with the register layout.
     */
    @Override
    public void showRegisterProgressToast() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.custom_register_toast, null);
        Toast toast = new Toast(getContext());
        toast.setGravity(Gravity.FILL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();

    }


    /**
     * Adds the user's RSVP'd events to the adapter and redraws; setEvents and the last line each
     * trigger notifyDataSetChanged.
     */
    @Override
    public void updateRSVP(List<AllRSVPEvents.Event> events) {
        adapter.addRSVPItems(events);
        setEvents(events);
        adapter.notifyDataSetChanged();
    }

    /**
     * Appends the fetched events and redraws; the presenter calls this only after checking that
     * the list is not null.
     */
    @Override
    public void updateRepo(@NonNull List<EventListResponse.Repo> repos) {
        adapter.addItems(repos);
        adapter.notifyDataSetChanged();
    }

    /**
     * Called after a failed RSVP call. It restores the saved layout-manager state when one exists
     * and both the list and its layout manager are present.
     */
    @Override
    public void updateView(int position) {
        if (recyclerViewState != null) {
            if (mRecyclerView != null && mRecyclerView.getLayoutManager() != null) {
                mRecyclerView.getLayoutManager()
                        .onRestoreInstanceState(recyclerViewState);
            }
        }
    }




}
