/*
 * Shows the rooms list for one selected day, with a clickable date label, a filter button with a
 * badge, and pull-to-refresh. The injected presenter and adapter supply the rows: updateRooms
 * gives the room and working-hour lists to the adapter and attaches it after a short delay, and a
 * skeleton covers the list until then. The selected dates, the filters and the horizontal scroll
 * offset live in the AppPreferencesHelper singleton and in the presenter, and setUp and onDateSet
 * rewrite them. Every reload finishes the host activity and starts MainRoomActivity again instead
 * of refreshing in place. A one-shot Timer re-arms itself after each check; it is started in
 * onResume and on back stack changes, and stopped in onStop, onDestroyView and when the filter
 * dialog opens.
 */
package com.solteren.workplace.ui.rooms.allnewrooms;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solteren.workplace.utils.TimeUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solteren.workplace.R;
import com.solteren.workplace.WorkplaceApp;
import com.solteren.workplace.data.network.model.AllRoomsData;
import com.solteren.workplace.data.prefs.AppPreferencesHelper;
import com.solteren.workplace.di.component.ActivityComponent;
import com.solteren.workplace.service.AnalyticsService;
import com.solteren.workplace.ui.base.KeepStatusBarColorFragment;
import com.solteren.workplace.ui.rooms.mainroomcontroller.MainRoomActivity;
import com.solteren.workplace.ui.rooms.newroombookingpage.NewRoomBookingActivity;
import com.solteren.workplace.utils.DateTimeUtils;
import com.solteren.workplace.utils.ItemScrollChangeListener;
import com.solteren.workplace.utils.LobbyReservationHSVListener;
import com.solteren.workplace.utils.NetworkUtils;
import com.solteren.workplace.utils.ObservableHorizontalScrollView;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.jakewharton.threetenabp.AndroidThreeTen;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

import timber.log.Timber;

public class AllNewRoomsFragment extends KeepStatusBarColorFragment implements AllNewRoomsMvpView,
        AllNewRoomsAdapter.Callback, DatePickerDialog.OnDateSetListener,
        LobbyReservationHSVListener, ItemScrollChangeListener,
        FragmentManager.OnBackStackChangedListener {

    public static final String TAG = "AllNewRoomsFragment";

    /**
     * Bound by ButterKnife in onCreateView only when an activity component is available, so it is
     * null until then.
     */
    @Nullable
    @BindView(R.id.new_rooms_recyclerview_list)
    public RecyclerView mRecyclerView;

    /**
     * The presenter keeps the selected day in two forms, the "EEE, MMM d" label and the
     * "yyyy-MM-dd" full date, and it decides through onRefreshCheck whether the timer should
     * reload.
     */
    @Inject
    public AllNewRoomsPresenter<AllNewRoomsMvpView> presenter;
    @Inject
    public AllNewRoomsAdapter adapter;
    @Nullable
    @BindView(R.id.rooms_display_date)
    public TextView mRoomsDisplayDate;
    @Inject
    public LinearLayoutManager layoutManager;
    @Nullable
    @BindView(R.id.all_rooms_refresh_list)
    public SwipeRefreshLayout mAllRoomsSwipeToRefresh;
    @Inject
    public AnalyticsService analyticsService;
    @Nullable
    @BindView(R.id.filter_image)
    public ImageView mFilterImageBtn;
    @Nullable
    @BindView(R.id.filter_badge_view)
    public TextView mFilterBadge;
    /**
     * Replaced on every roomTimerStart, after timerStop cancels the previous one, so at most one
     * timer created here is live at a time.
     */
    public Timer roomTimer;
    /**
     * Created with the fragment on the main thread, so its delayed checks run on the UI thread.
     * timerStop clears all of them at once with removeCallbacksAndMessages(null).
     */
    private final Handler roomTimerHandler = new Handler();

    /**
     * The year the date picker opens on. It starts at the current year and onDateSet overwrites
     * it.
     */
    public int selectedYear = Calendar.getInstance().get(Calendar.YEAR);
    public Parcelable recyclerViewState;
    public SkeletonScreen skeletonScreen;
    /**
     * Fed by onItemScrolled and handed out through getScrollPosition, together with this fragment
     * as the lifecycle owner that observers use.
     */
    public MutableLiveData<Integer> scrollPositionData = new MutableLiveData<>();
    /**
     * Set by updateScrollPosition. The observer registered in setUp moves every visible row's
     * timeline to this x offset.
     */
    public MutableLiveData<Integer> scrollSyncData = new MutableLiveData<>();

    @NonNull
    public static AllNewRoomsFragment newInstance() {
        // No arguments are read back, so the Bundle stays empty.
        Bundle args = new Bundle();
        AllNewRoomsFragment fragment = new AllNewRoomsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUp(View view) {

        //sets the color of the status bar while opening the activity
        Window window = Objects.requireNonNull(getActivity()).getWindow();
        if (window != null) {
            Timber.d("set status bar color for event list fragment");
            window.getStatusBarColor();
            window.setStatusBarColor(ContextCompat.getColor(getActivity(), R.color.white));
            // The light status bar flag draws dark icons, which keeps them visible on the white
            // bar set just above.
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);

        // The skeleton stays up until updateRooms runs or, when offline, until the delayed
        // runnable below hides it.
        showLoading();
        // With no network the presenter may never call updateRooms, so after 100 ms the skeleton
        // is removed and the adapter is attached with whatever items it already holds.
        if (!NetworkUtils.INSTANCE.isNetworkConnected(WorkplaceApp.getInstance().getApplicationContext())) {
            new Handler().postDelayed(() -> {
                hideLoading();
                if (mRecyclerView != null) {
                    mRecyclerView.setAdapter(adapter);
                }
            }, 100);
        }
        // This observer is bound to the fragment's lifecycle, so it only receives values while the
        // fragment is started. A row without a timeline_hsv view, or with one of another type,
        // throws inside the try block; the exception is printed and the remaining rows still
        // scroll.
        scrollSyncData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
                    Timber.d("scroll position %s", integer);
                    try {
                        ((ObservableHorizontalScrollView) mRecyclerView.getChildAt(i).findViewById(R.id.timeline_hsv)).scrollTo(integer, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // The label format gives a weekday, a short month and a day number with no year, in US
        // English.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("EEE, MMM d", Locale.US);
        ZoneId zoneId = TimeUtils.getZoneId();

        final DateTimeFormatter simpleFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US);
        // Today's date is taken in the configured zone. iso holds it as "yyyy-MM-dd", which the
        // same format used for the stored full start date.
        ZonedDateTime mCurrentDate = OffsetDateTime.now().atZoneSameInstant(zoneId);
        Timber.d("ggg_ todays date is: %s", mCurrentDate);
        String iso;
        iso = mCurrentDate.format(simpleFormatter);

        String nowDate = mCurrentDate.format(formatter);
        Timber.d("todays date is: %s", mCurrentDate);

        // Defaults to now. The stored full date is parsed as midnight of that day in the default
        // zone. If parsing fails, the error is printed and the default is kept.
        Date selectedDate = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone()));
        try {

            selectedDate = simpleDateFormat.parse(AppPreferencesHelper.getInstance().getSelectedStartDateinFull());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Today's stored date parses to midnight, which is already before the current moment, so
        // viewing today also takes this branch. It rewrites today's label and resets the scroll.
        // Only a stored future day reaches the else branch and keeps the presenter's label.
        if (presenter.getSelectedRoomDate() == null || selectedDate == null || selectedDate.before(Calendar.getInstance().getTime())) {
            mRoomsDisplayDate.setText(nowDate);
            Timber.d("ppp_ selected room 1 :%s", mCurrentDate.getYear());
            Timber.d("ppp_ selected room 2 :%s", mCurrentDate.getMonthValue());
            Timber.d("ppp_ selected room 3 :%s", mCurrentDate.getDayOfMonth());

            // Calendar.getInstance reads the current moment. Both formatters apply the default
            // zone, so the strings give today's date there rather than on the device.
            Calendar calendar = Calendar.getInstance();
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone()));
            presenter.setselectedStartDateinFull(simpleDateFormat.format(calendar.getTime()));
            Timber.d("ggg_ t : main selected : %s", simpleDateFormat.format(calendar.getTime()));

            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("EEE, MMM d", Locale.US);
            simpleDateFormat1.setTimeZone(TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone()));
            Timber.d("ggg_ t : main selected : %s", simpleDateFormat.format(calendar.getTime()));
            Timber.d("ggg_ todays date selected format :: %s", simpleDateFormat1.format(calendar.getTime()));

            // The preferences and the presenter receive the same label. Resetting the scroll to 0
            // starts the timeline at its left edge.
            AppPreferencesHelper.getInstance().setSelectedRoomDate(simpleDateFormat1.format(calendar.getTime()));
            presenter.setSelectedRoomDate(simpleDateFormat1.format(calendar.getTime()));
            Timber.d("timezone date is t: %s", presenter.getSelectedRoomDate());
            AppPreferencesHelper.getInstance().setScrollXValue(0);
            mRoomsDisplayDate.setText(simpleDateFormat1.format(calendar.getTime()));
        } else {
            mRoomsDisplayDate.setText(presenter.getSelectedRoomDate());
            Timber.d("ppp_ selected room :%s", presenter.getSelectedRoomDate());
        }

        // Only fills in the stored full date when the presenter has none. An existing value is
        // left as it is.
        if (presenter.getSelectedStartDateinFull() == null) {
            AppPreferencesHelper.getInstance().setSelectedStartDateinFull(iso);
        }

        mRoomsDisplayDate.setOnClickListener(v -> openDatePicker());
    }

    /**
     * Lets the caller observe scrollPositionData under this fragment's lifecycle, so its updates
     * stop when the view is no longer active.
     */
    @Override
    public Pair<LifecycleOwner, MutableLiveData<Integer>> getScrollPosition() {
        return new Pair<>(this,scrollPositionData);
    }

    @Override
    public void hideLoading() {
        // Any failure while hiding is logged and swallowed. The skeleton is only hidden if
        // showLoading created one.
        try {
            super.hideLoading();
            if (skeletonScreen != null)
                skeletonScreen.hide();
        } catch (Exception e) {
            Timber.e(e, "hideLoading RoomListsActivity exception log");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Timber.d("kk_ resultcode: %s", resultCode);
        Timber.d("kk_ requestCode: %s", requestCode);
        // Request 209 is the booking launch in onItemClick. With result 210 the list reloads only
        // when the "roomsRefreshed" extra equals "true". Any other pair, including 209 with a
        // cancelled result, reloads unconditionally.
        if (requestCode == 209 && resultCode == 210) {
            String get_refresh_bool = Objects.requireNonNull(data.getExtras()).getString("roomsRefreshed");
            Timber.d("kk_ value of result %s %s", get_refresh_bool, getActivity());
            if (get_refresh_bool.equals("true")) {
                refreshRoomsList();
            }
        } else {
            refreshRoomsList();
        }
    }

    /**
     * Restarts the timer each time the back stack changes, for example after the filter dialog is
     * closed. roomTimerStart cancels the old timer before replacing roomTimer.
     */
    @Override
    public void onBackStackChanged() {
        // getFragmentManager returns null once the fragment is detached, and then no timer is
        // started.
        if (getFragmentManager() != null) {
            Timber.d("fun_ backstack changed timer start");
            roomTimerStart();
        }
    }

    @Override
    public void onClearFilterClick() {
        // These are the four values the badge check in onCreateView treats as "no filter". After
        // the 100 ms delay the reload recreates the activity, and the new view hides the badge.
        AppPreferencesHelper.getInstance().setFilterRoomType("Any");
        AppPreferencesHelper.getInstance().setFilterFloorName("Any");
        AppPreferencesHelper.getInstance().setSelectedRoomCapacity(0);
        AppPreferencesHelper.getInstance().setSelectedAmenities(new ArrayList<>());
        new Handler().postDelayed(this::refreshRoomsList, 100);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_rooms_list, container, false);

        // The order matters: injection fills presenter and adapter, binding fills the views, and
        // only then is the presenter attached and the adapter given this fragment as its callback.
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.inject(this);
            setUnBinder(ButterKnife.bind(this, view));
            presenter.onAttach(AllNewRoomsFragment.this);
            adapter.setCallback(AllNewRoomsFragment.this);
        }
        // Loads the threetenbp time zone data before setUp and the timer use ZoneId and
        // OffsetDateTime.
        AndroidThreeTen.init(getContext());

        try {
            // A failure while preparing is printed, and the view is still built and returned.
            presenter.onViewPrepared();
        } catch (Exception e) {
            e.printStackTrace();
        }

        /*if this swipe to refresh is being triggered, startActivity method will be triggered and refresh will take place*/
        mAllRoomsSwipeToRefresh.setOnRefreshListener(() -> {

            // The swipe repeats refreshRoomsList's steps except that it does not clear the
            // item-scrolled flag.
            getActivity().finish();
            Timber.d("re-open test startActivity 3: ");
            startActivity(new Intent(getContext(), MainRoomActivity.class));
            adapter.notifyDataSetChanged();
            hideLoading();

            // Disable animation
            getActivity().overridePendingTransition(0, 0);
        });

        Timber.d("valuetest: AppPreferencesHelper.getInstance().getFilterRoomType() %s", AppPreferencesHelper.getInstance().getFilterRoomType());
        Timber.d("valuetest: AppPreferencesHelper.getInstance().getFilterFloorName() %s", AppPreferencesHelper.getInstance().getFilterFloorName());
        Timber.d("valuetest: AppPreferencesHelper.getInstance().getSelectedRoomCapacity() %s", AppPreferencesHelper.getInstance().getSelectedRoomCapacity());
        Timber.d("valuetest: AppPreferencesHelper.getInstance().getSelectedAmenities() %s", AppPreferencesHelper.getInstance().getSelectedAmenities());

        // The badge is hidden only when all four filters are at their defaults: type and floor
        // "Any" in any case, capacity 0, and amenities non-null and empty. A null amenities list
        // shows the badge.
        if (AppPreferencesHelper.getInstance().getFilterRoomType().equalsIgnoreCase("Any") &&
                AppPreferencesHelper.getInstance().getFilterFloorName().equalsIgnoreCase("Any") &&
                AppPreferencesHelper.getInstance().getSelectedRoomCapacity() == 0 &&
                AppPreferencesHelper.getInstance().getSelectedAmenities() != null &&
                AppPreferencesHelper.getInstance().getSelectedAmenities().isEmpty()) {
            mFilterBadge.setVisibility(View.GONE);
        } else {
            mFilterBadge.setVisibility(View.VISIBLE);
        }

        mFilterImageBtn.setOnClickListener(v -> {
            // disabling the button for 1 second called debounce
            mFilterImageBtn.setEnabled(false);
            new Handler().postDelayed(() -> mFilterImageBtn.setEnabled(true), 1000);

            // Stopping the timer keeps a reload from firing while the dialog is open. It stays
            // stopped until a later roomTimerStart, such as from onBackStackChanged or onResume.
            FullScreenDialog.display(getFragmentManager());
            timerStop();
        });

        return view;
    }

    /*this onDateSet get what date and time has been selected from the date picker dialog*/
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, as Calendar.set expects, so January arrives as 0.
        selectedYear = year;
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone()));
        // Only year, month and day are set, so the time of day is the current time. The calendar
        // and both formats below use the default zone, so the picked day is kept.
        calendar.set(year, monthOfYear, dayOfMonth);

        Timber.d("ppp_ selected room 1z :%s", year);
        Timber.d("ppp_ selected room 2z :%s", monthOfYear);
        Timber.d("ppp_ selected room 3z :%s", dayOfMonth);

        // The full "yyyy-MM-dd" date is stored next to the label form, and both are formatted from
        // the same calendar instant.
        SimpleDateFormat simpleDateFormat0 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        simpleDateFormat0.setTimeZone(TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone()));
        presenter.setselectedStartDateinFull(simpleDateFormat0.format(calendar.getTime()));
        Timber.d("ggg_ 2 : main selected : %s", simpleDateFormat0.format(calendar.getTime()));

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, MMM d", Locale.US);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone()));
        presenter.setSelectedRoomDate(simpleDateFormat.format(calendar.getTime()));

        Timber.d("timezone date is: %s", presenter.getSelectedRoomDate());

        // The scroll offset resets to the left edge for the new day, and the reload recreates the
        // activity so the rooms for that day are loaded.
        AppPreferencesHelper.getInstance().setScrollXValue(0);
        mRoomsDisplayDate.setText(simpleDateFormat.format(calendar.getTime()));
        refreshRoomsList();
    }

    @Override
    public void onDestroyView() {
        // Detaching the presenter and stopping the timer here keeps no queued check from reloading
        // after the view is gone.
        presenter.onDetach();
        Timber.d("fun_ ondestroyview timer stop");
        AppPreferencesHelper.getInstance().setIsItemScrolled(false);
        timerStop();
        super.onDestroyView();
    }

    /*the below method is used to start intent of NewRoomBookingActivity when the onItemClick is triggered*/
    @Override
    public void onItemClick(String roomId, String roomName, int position,
                            String roomImage, int unitPrice, int roomCapacity, String levelname, ArrayList<Integer> working_hours) {

        // The extras carry the tapped room's details under these keys. Request code 209 is the
        // value onActivityResult checks for.
        Intent includeIntent = new Intent(getContext(), NewRoomBookingActivity.class);
        includeIntent.putExtra("roomId", roomId);
        includeIntent.putExtra("roomName", roomName);
        includeIntent.putExtra("position", position);
        includeIntent.putExtra("roomImage", roomImage);
        includeIntent.putExtra("unitPrice", unitPrice);
        includeIntent.putExtra("roomCapacity", roomCapacity);
        includeIntent.putExtra("roomLevelName", levelname);
        includeIntent.putExtra("workingHours", working_hours);
        Timber.d("re-open test startActivityForResult 1: %s ", includeIntent);
        startActivityForResult(includeIntent, 209);
    }

    @Override
    public void onItemScrolled(int scrollX) {
        // setValue must run on the main thread. Observers obtained through getScrollPosition
        // receive the latest offset.
        scrollPositionData.setValue(scrollX);
    }

    @Override
    public void onResume() {
        // Paired with onStop, so the refresh cycle runs only while the fragment is visible.
        super.onResume();

        Timber.d("equality check : value of refresh check: %s", presenter.onRefreshCheck());
        Timber.d("fun_ on resume timer start");
        roomTimerStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        Timber.d("fun_ onstop timer stop");
        // Clears the item-scrolled flag and stops the cycle, including any 2-second check still
        // queued.
        AppPreferencesHelper.getInstance().setIsItemScrolled(false);
        timerStop();
    }

    public void openDatePicker() {

        // The picker opens on the currently selected day. The day of month comes from the label,
        // the month from DateTimeUtils.getMonth and the year from selectedYear. With no label,
        // today's day and month are used.
        Calendar currentDate = Calendar.getInstance();

        // initiate current month day & month and also set it into the date picker
        if (presenter.getSelectedRoomDate() != null) {
            Date realDate = DateTimeUtils.getSelectedRoomDateFormat(presenter.getSelectedRoomDate());
            // Date.getDate returns the day of the month.
            Timber.tag("findvalue").d("it is 1:realDate%s", realDate.getDate());
            currentDate.set(Calendar.DAY_OF_MONTH, realDate.getDate());
        }
        int month = 0;
        if (presenter.getSelectedRoomDate() != null) {
            month = DateTimeUtils.getMonth(presenter.getSelectedRoomDate());
        } else {
            month = currentDate.get(Calendar.MONTH);
        }

        Timber.d("mPresenter.getSelectedRoomDate() %s", presenter.getSelectedRoomDate());

        int day = currentDate.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog mDays = DatePickerDialog.newInstance(this, selectedYear, month, day);

        //only future dates are to be shown
        final Calendar today = Calendar.getInstance();
        mDays.setMinDate(today);

        // sets one year into the future limit
        today.add(Calendar.YEAR, 1);
        mDays.setMaxDate(today);

        mDays.show(getActivity().getSupportFragmentManager(), "Datepickerdialog");
    }

    @Override
    public void refreshRoomsList()  {
        // Finishing the host and starting MainRoomActivity fresh rebuilds the whole screen. The
        // adapter and skeleton calls act on this fragment before it is torn down, and disabling
        // the transition makes the swap look like an in-place reload.
        getActivity().finish();
        Timber.d("re-open test startActivity 1: ");
        startActivity(new Intent(getContext(), MainRoomActivity.class));
        adapter.notifyDataSetChanged();
        hideLoading();
        AppPreferencesHelper.getInstance().setIsItemScrolled(false);

        // Disable animation
        getActivity().overridePendingTransition(0, 0);
    }

    public void roomTimerStart() {
        // The stored interval is in seconds and Timer needs milliseconds, so an interval of 30
        // gives 30000 ms. The cycle is one-shot: after the delay, a check runs 2000 ms later and
        // then calls this method again, so checks come about 32 s apart.
        int timeToRefresh = AppPreferencesHelper.getInstance().getRoomRefreshInterval() * 1000;

        timerStop();
        roomTimer = new Timer();
        Timber.d("rrr_ time to refresh %s", timeToRefresh);

        try {
            roomTimer.schedule(new TimerTask() {

                @Override
                public void run() {
                    try {
                        // TimerTask runs on the Timer's background thread, so the work moves to
                        // the UI thread. If the activity is gone, requireNonNull throws, the
                        // exception is printed and the cycle ends without re-arming.
                        Objects.requireNonNull(getActivity()).runOnUiThread(() -> {

                            if (getFragmentManager() != null) {
                                // The timer has already fired once, so stopping it here only
                                // clears state before the handler takes over for the 2-second
                                // wait.
                                timerStop();

                                Timber.d("equality check : value of refresh check: %s", presenter.onRefreshCheck());

                                roomTimerHandler.postDelayed(() -> {

                                    LocalDateTime localDateTime = LocalDateTime.now();
                                    // The minute comes from the device's local clock, while
                                    // nowDate is computed in the configured default zone.
                                    int getTime = localDateTime.getMinute();
                                    Timber.d("zz_ get time : %s", localDateTime.getMinute());

                                    ZoneId zoneId = ZoneId.of(AppPreferencesHelper.getInstance().getDefaultTimeZone());
                                    final DateTimeFormatter simpleFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US);
                                    String nowDate = OffsetDateTime.now().atZoneSameInstant(zoneId).format(simpleFormatter);
                                    Timber.d("win_ start date in full : %s", AppPreferencesHelper.getInstance().getSelectedStartDateinFull());
                                    Timber.d("win_ todays date is: %s", nowDate);

                                    // A reload happens when the presenter asks for one, or when
                                    // the viewed day is today and the minute is 1 or 31. For
                                    // example, a check at 14:31 while viewing today reloads; the
                                    // same check on a future day does not.
                                    if (presenter.onRefreshCheck() || ((nowDate.equalsIgnoreCase(AppPreferencesHelper
                                            .getInstance().getSelectedStartDateinFull())) && (getTime == 31 || getTime == 1))) {
                                        Timber.d("equality check : refreshed ");
                                        refreshRoomsList();
                                    }

                                    // Re-arms whether or not a reload ran. If the activity was
                                    // finished, onStop stops the new timer.
                                    roomTimerStart();

                                }, 2000);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }, timeToRefresh);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showLoading() {

        try {
            // Only runs while the fragment is attached. The skeleton shows placeholder rows from
            // item_skeleton_upcoming_meetings over the recycler, without shimmer, until
            // hideLoading.
            if (getFragmentManager() != null)
                skeletonScreen = Skeleton.bind(mRecyclerView)
                        .load(R.layout.item_skeleton_upcoming_meetings)
                        .duration(1000)
                        .color(R.color.shimmer_color)
                        .shimmer(false)
                        .angle(0)
                        .show();
        } catch (Exception e) {
            Timber.e(e, "showLoading RoomlistsActivity exception log");
        }
    }

    public void timerStop() {
        try {
            // Handler callbacks are removed first, so a queued 2-second check cannot call
            // roomTimerStart after the timer is cancelled. The method also works when nothing is
            // running, and roomTimer keeps its cancelled instance.
            roomTimerHandler.removeCallbacksAndMessages(null);
            if (roomTimer != null) {
                roomTimer.cancel();
                roomTimer.purge();
            }
        } catch (Exception e) {
            Timber.e(e, "timerStop AllRoomsAdapter exception log");
        }
    }

    //adds the listed rooms to the adapter
    @Override
    public void updateRooms(@NonNull List<AllRoomsData.Space> spaceList, @NonNull List<AllRoomsData.WorkingHour> workingHours) {
        try {
            // The adapter is attached and the skeleton hidden after 100 ms. The items below are
            // added at once, so the rows are ready when the adapter attaches.
            new Handler().postDelayed(() -> {
                hideLoading();
                if (mRecyclerView != null) {
                    mRecyclerView.setAdapter(adapter);
                }
            }, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }

        adapter.addItems(spaceList, workingHours);
        // Registering this fragment lets the adapter's rows report horizontal scrolling back
        // through this fragment's listener methods.
        adapter.setHSVUpdateListener(this);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateScrollPosition(int scrollX) {
        // Must be called on the main thread. The observer set up in setUp then moves every visible
        // row's timeline to scrollX.
        scrollSyncData.setValue(scrollX);
    }
}
