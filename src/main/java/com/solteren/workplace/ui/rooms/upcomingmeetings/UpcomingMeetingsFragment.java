/*
 * Shows upcoming meetings as a list grouped under per-day headers, with an optional month calendar
 * kept in step with the list, an offline state, and actions when a meeting is tapped. onCreateView
 * binds the views, attaches the presenter and asks it for working hours and data. setupViews
 * creates the adapter, the scroll listener and recyclerLayoutManager, and addData, updateHours and
 * updateView all use these, so setupViews must run first. addData fills calendarDays and, when the
 * calendar preference is on, wires the calendar and jumps the list to today. Header callbacks,
 * calendar taps and scroll events share calendarDays, shouldSyncCalendar, currentDate and
 * currentMonth to decide whether the list position moves the calendar's selected day.
 */
package com.solteren.workplace.ui.rooms.upcomingmeetings;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solteren.workplace.R;
import com.solteren.workplace.data.DateHeaderDataImpl;
import com.solteren.workplace.data.network.model.AllRoomsData;
import com.solteren.workplace.data.network.model.DayEventReservations;
import com.solteren.workplace.data.prefs.AppPreferencesHelper;
import com.solteren.workplace.di.component.ActivityComponent;
import com.solteren.workplace.ui.base.KeepStatusBarColorFragment;
import com.solteren.workplace.ui.rooms.updatemeetings.UpdateMeetingsActivity;
import com.solteren.workplace.utils.DateDecorator;
import com.solteren.workplace.utils.DateTimeUtils;
import com.solteren.workplace.utils.EventDecorator;
import com.solteren.workplace.utils.NetworkUtils;
import com.solteren.workplace.utils.TodayDecorator;
import com.ethanhua.skeleton.SkeletonScreen;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

import org.threeten.bp.LocalDate;
import org.threeten.bp.Month;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.chrono.ChronoZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.TextStyle;

import timber.log.Timber;

public class UpcomingMeetingsFragment extends KeepStatusBarColorFragment implements UpcomingMeetingsMvpView, UpcomingMeetingsAdapter.Callback, OnDateSelectedListener {

    public static final String TAG = "UpcomingMeetingsFragment";

    /**
     * Injected only when onCreateView finds an activity component, which then attaches this
     * fragment as the presenter's view; it is detached in both onDestroyView and onDestroy.
     */
    @Inject
    public UpcomingMeetingsMvpPresenter<UpcomingMeetingsMvpView> presenter;
    /**
     * setupViews makes this manager vertical and installs it on the recycler, so
     * recyclerLayoutManager, read back from the recycler, ends up referring to the same manager.
     */
    @Inject
    public LinearLayoutManager layoutManager;
    @BindView(R.id.upcoming_meetings_recycler_view)
    @Nullable
    public RecyclerView mRecyclerView;
    @BindView(R.id.upcoming_meetings_bottom_line)
    @Nullable
    public View mBottomLine;
    @BindView(R.id.upcoming_meetings_progress_bar)
    @Nullable
    public ConstraintLayout mUpcomingMeetingsProgressBar;
    @BindView(R.id.floating_top_btn)
    @Nullable
    public FloatingActionButton mFloatToTopButton;
    @BindView(R.id.today_button)
    @Nullable
    public TextView mTodayButton;
    @BindView(R.id.calendarView)
    public MaterialCalendarView calendarView;
    @BindView(R.id.month_view)
    @Nullable
    public TextView mMonthView;
    @BindView(R.id.calendar_left_arrow)
    @Nullable
    public ImageView mCalendarLeftArrow;
    @BindView(R.id.calendar_right_arrow)
    @Nullable
    public ImageView mCalendarRightArrow;
    @BindView(R.id.upcoming_meetings_refresh)
    @Nullable
    public SwipeRefreshLayout mRefresh;
    @BindView(R.id.internet_network_retry)
    @Nullable
    public AppCompatButton mNetworkRetry;
    @BindView(R.id.tv_message)
    @Nullable
    public TextView messageTextView;
    @BindView(R.id.tv_message_title)
    @Nullable
    public TextView messageTextViewTitle;
    @BindView(R.id.imageViewEmpty)
    @Nullable
    public ImageView mImageView;
    @BindView(R.id.no_network_upcoming_meetings_view)
    @Nullable
    public LinearLayout mNoNetworkView;


    /**
     * Assigned at the end of setupViews; onDateSelected and both "back to today" click handlers
     * scroll through it, so they must not run before setupViews.
     */
    public LinearLayoutManager recyclerLayoutManager;
    public UpcomingMeetingsAdapter adapter;
    public SkeletonScreen skeletonScreen;
    public Parcelable recyclerViewState;
    /**
     * Last date pushed to the calendar by updateCalendarViewDay; it is compared by reference, so a
     * LocalDate equal in value but a different object still counts as a change.
     */
    public LocalDate currentDate = LocalDate.now();
    /**
     * Gets one entry per day that addData receives, in the order received, and is never cleared;
     * getPositionToScrollTo takes the first entry on or after a date, which is the nearest
     * upcoming day only when entries are in ascending order.
     */
    public ArrayList<CalendarDay> calendarDays = new ArrayList<>();
    /**
     * Month last written to the month label by checkAndUpdateReservationMonth; null until the
     * first header arrives, and only the month is stored, not the year.
     */
    public Month currentMonth;
    /**
     * When true, a header becoming attached also moves the calendar's selected day; onDateSelected
     * sets it from whether the chosen date has its own header, and each scroll event resets it
     * from the scroll's dy.
     */
    public Boolean shouldSyncCalendar = true;


    /**
     * Attaches an empty Bundle; the fragment reads no arguments from it.
     */
    @NonNull
    public static UpcomingMeetingsFragment newInstance() {
        Bundle args = new Bundle();

        UpcomingMeetingsFragment fragment = new UpcomingMeetingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Rewrites the month label only when a header's month differs from currentMonth, so scrolling
     * through many headers of one month sets the text once; the label uses English month names
     * from Locale.US, uppercased.
     */
    private void checkAndUpdateReservationMonth(LocalDate localDate1) {
        if (this.currentMonth == null || !this.currentMonth.equals(localDate1.getMonth())) {
            Timber.d("selected date is : %s", calendarView.getSelectedDate());
            if (mMonthView != null) {
                mMonthView.setText(localDate1.getMonth().getDisplayName(TextStyle.FULL, Locale.US).toUpperCase() + " " + localDate1.getYear());
                mTodayButton.setVisibility(View.VISIBLE);
            }
            currentMonth = localDate1.getMonth();
        }
    }

    /**
     * setCurrentDate moves the visible calendar page to the date's month and setSelectedDate
     * highlights the day; both are skipped when the same LocalDate object is passed again.
     */
    private void updateCalendarViewDay(LocalDate localDate) {
        if (this.currentDate != localDate) {
            this.currentDate = localDate;
            calendarView.setCurrentDate(localDate);
            calendarView.setSelectedDate(localDate);
        }
    }

    /**
     * Registers this fragment for day taps and a listener that rewrites the month label when the
     * user pages months, then selects today and calls onDateSelected directly so the list scrolls
     * to today or the next day with meetings.
     */
    private void setUpCalenderView() {
        calendarView.setOnDateChangedListener(this);
        calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                Timber.d("calendar test %s", date.getMonth());
                if (mMonthView != null) {
                    mMonthView.setText(getMonth(date.getMonth()) + " " + date.getYear());
                    mTodayButton.setVisibility(View.VISIBLE);
                }
            }
        });

        updateCalendarViewDay(LocalDate.now());
        onDateSelected(calendarView, CalendarDay.from(LocalDate.now()), true);
    }

    /**
     * Takes a 1-based month from CalendarDay and reads the zero-based array from DateFormatSymbols
     * in the default locale, so 1 reads index 0, "January", and returns "JANUARY"; a month below 1
     * throws ArrayIndexOutOfBoundsException.
     */
    public String getMonth(int month) {
        return new DateFormatSymbols().getMonths()[month-1].toUpperCase();
    }


    /**
     * Shows either the grouped list with the calendar, or the empty placeholder when the list is
     * empty or the device is offline.
     */
    @Override
    public void addData(ArrayList<DayEventReservations> dayEventReservations) {
        if (dayEventReservations.size() != 0 && isNetworkConnected()) {
            adapter.showEmptyViewHolder(false);
            mMonthView.setVisibility(View.VISIBLE);

            for (DayEventReservations dayEventReservation : dayEventReservations) {
                // Each day gets a sticky header carrying its date and meeting count;
                // addHeaderAndData puts that header into the adapter together with the day's
                // events.
                DateHeaderDataImpl dateHearderData = new DateHeaderDataImpl(10001,
                        R.layout.item_sticky_header,
                        dayEventReservation.getDayDate(),
                        dayEventReservation.getUpcomingMeetingCount());
                calendarDays.add(CalendarDay.from(dayEventReservation.getDayDate()));
                dayEventReservation.getUpcomingMeetingCount();
                adapter.addHeaderAndData(dayEventReservation.getUpcomingEvents(), dateHearderData);
            }

            // setUpCalenderView runs only after the loop, because its call to onDateSelected looks
            // up header positions and calendarDays, which the loop has just filled; the non-empty
            // check above also keeps getPositionToScrollTo's last-entry fallback from indexing an
            // empty list.
            if (AppPreferencesHelper.getInstance().getMeetingsCalendarEnabled()) {
                calendarView.setVisibility(View.VISIBLE);
                setUpCalenderView();
                DateDecorator dateDecorator = new DateDecorator(getContext());
                calendarView.addDecorator(dateDecorator);

                // EventDecorator and TodayDecorator both receive calendarDays as collected up to
                // this call.
                EventDecorator eventDecorator = new EventDecorator(Color.parseColor("#6186e9"), calendarDays);
                calendarView.addDecorator(eventDecorator);

                TodayDecorator todayDecorator = new TodayDecorator(getContext(), calendarDays);
                calendarView.addDecorator(todayDecorator);
            } else {
                calendarView.setVisibility(View.GONE);
            }
        } else {
            // Empty or offline: the placeholder row replaces the list, and the month label,
            // calendar and today button are hidden.
            adapter.showEmptyViewHolder(true);
            mMonthView.setVisibility(View.GONE);
            calendarView.setVisibility(View.GONE);
            mTodayButton.setVisibility(View.GONE);
           }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Timber.d("fragment attached");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.d("fragment created");
    }

    /**
     * Inflates and binds the layout, injects dependencies, starts the presenter's loads, and wires
     * the calendar arrows and pull-to-refresh.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_upcoming_meetings, container, false);
        ButterKnife.bind(this, view);
        Timber.d("fragment createview");
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.inject(this);
            presenter.onAttach(this);
        }
        presenter.getWorkHours();
        presenter.onViewPrepared();
        // The calendar's own top bar is hidden, so the layout's arrow views page months; paging
        // raises the month-changed listener that setUpCalenderView registers.
        if (AppPreferencesHelper.getInstance().getMeetingsCalendarEnabled()) {
            calendarView.setTopbarVisible(false);
            mCalendarLeftArrow.setOnClickListener(view1 -> calendarView.goToPrevious());
            mCalendarRightArrow.setOnClickListener(view1 -> calendarView.goToNext());
        } else {
            calendarView.setVisibility(View.GONE);
        }

        // Runs only when a saved state is already held, and then replaces it with the layout
        // manager's current state.
        if (recyclerViewState != null && mRecyclerView != null) {
            if (mRecyclerView.getLayoutManager() != null) {
                recyclerViewState = mRecyclerView.getLayoutManager().onSaveInstanceState();
            }
        }

        // Pull-to-refresh finishes the host activity and starts it again with the same intent;
        // overridePendingTransition(0, 0) removes the switch animation so the reload looks in
        // place.
        mRefresh.setOnRefreshListener(() -> {
            getActivity().finish();
            startActivity(getActivity().getIntent());
            adapter.notifyDataSetChanged();
            hideLoading();
            getActivity().overridePendingTransition(0, 0);
        });

        if (recyclerViewState != null && mRecyclerView != null) {
            if (mRecyclerView.getLayoutManager() != null) {
                recyclerViewState = mRecyclerView.getLayoutManager().onSaveInstanceState();
            }
        }

        Intent intent = getActivity().getIntent();
        int recyclerViewPosition = intent.getIntExtra("position", -1);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Timber.d("fragment onviewcreated");
    }

    /**
     * Example: with days on the 5th and 9th, tapping the 7th finds no header of its own, so the
     * target is the 9th's header with sync off and the calendar keeps the 7th selected, while
     * tapping the 9th turns sync on.
     */
    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        Pair<Boolean, Integer> scrollTarget = getPositionToScrollTo(date);
        shouldSyncCalendar = scrollTarget.first;

        Timber.d("selected date is ::V: : %s", date.getMonth());
        // The bottom line and today button follow whether the month label exists.
        if (mMonthView != null) {
            mMonthView.setText(getMonth(date.getMonth()) + " " + date.getYear());
            mBottomLine.setVisibility(View.VISIBLE);
            mTodayButton.setVisibility(View.VISIBLE);
        } else {
            mBottomLine.setVisibility(View.GONE);
            mTodayButton.setVisibility(View.GONE);
        }

        // Offset 0 puts the target header at the top edge of the list.
        recyclerLayoutManager.scrollToPositionWithOffset(scrollTarget.second, 0);
    }

    /**
     * Returns whether the date has its own header, paired with the adapter position to scroll to.
     */
    private Pair<Boolean, Integer> getPositionToScrollTo(CalendarDay date) {
        // Case one: the date has a header, so scroll straight to it and allow calendar sync.
        if (adapter.getDatePosition(date) != null) {
            //date exists in the reservation list
            return new Pair<Boolean, Integer>(true, adapter.getDatePosition(date));
        }
        // date doesn't exist in reservation list, try to get upcoming date position
        for (CalendarDay reservationDate: calendarDays) {
            // Case two: the first collected day on or after the date; when no day qualifies, case
            // three falls back to the last collected day, which throws IndexOutOfBoundsException
            // if calendarDays is empty.
            if (reservationDate.getDate().compareTo(date.getDate()) >= 0) {
                return new Pair<Boolean, Integer>(false, adapter.getDatePosition(reservationDate));
            }
        }
        // else if all of the dates are past and there are no upcoming bookings scroll to the final date
        Timber.d("value test here: %s ", calendarDays.size());
        Timber.d("value test here: %s ", calendarDays.get(calendarDays.size() - 1));
        return new Pair<Boolean, Integer>(false, adapter.getDatePosition(calendarDays.get(calendarDays.size() - 1)));
    }

    @Override
    public void onDestroy() {
        Timber.d("destroy upcoming list activity");
        presenter.onDetach();
        super.onDestroy();
    }

    /**
     * Fragment teardown runs onDestroyView before onDestroy, so a normal teardown calls
     * presenter.onDetach twice.
     */
    @Override
    public void onDestroyView() {
        presenter.onDetach();
        super.onDestroyView();
    }

    /**
     * Parses both times with an offset without a colon (for example +0000) and moves them into the
     * preference's default zone, so 09:00:00+0000 viewed in a +0200 zone becomes 11:00:00+0200; a
     * string in another shape throws DateTimeParseException and an unknown zone id makes ZoneId.of
     * throw.
     */
    @Override
    public void onItemClick(String roomId,
                            String eventId,
                            String roomName,
                            String startDateTime,
                            String endDateTime,
                            String roomLevelName,
                            String creatorName,
                            String announcementMessage,
                            String creatorEmail) {
        Timber.d("testnow startdate::: %s", startDateTime);
        Timber.d("testnow startdate::: %s", endDateTime);

        ZoneId timeZone = ZoneId.of(AppPreferencesHelper.getInstance().getDefaultTimeZone());
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");
        OffsetDateTime offsetDateTime = OffsetDateTime.parse(startDateTime, formatter);
        ChronoZonedDateTime startDate = offsetDateTime.atZoneSameInstant(timeZone);
        OffsetDateTime offsetDateTimeEnd = OffsetDateTime.parse(endDateTime, formatter);
        ChronoZonedDateTime endDate = offsetDateTimeEnd.atZoneSameInstant(timeZone);
        ZonedDateTime currentLocalTime = ZonedDateTime.now(timeZone);

        // The preference picks one of two flows: when false, a yes/no dialog runs the action
        // through the presenter; when true, the meeting opens in UpdateMeetingsActivity.
        if (!AppPreferencesHelper.getInstance().getNewRoomsDisplayed()) {
            // isAfter compares instants, so a meeting that has not started offers cancelling, and
            // one starting exactly now or already running offers ending.
            if (startDate.isAfter(currentLocalTime)) {
                showDialog(R.string.cancel_meeting_title,
                        R.string.cancel_meeting_body,
                        R.string.yes,
                        (dialog, id) -> {
                            presenter.onMeetingRoomCanceled(eventId, roomName);
                        },
                        R.string.no, null, null);
            } else {
                showDialog(R.string.end_meeting_title,
                        R.string.end_meeting_body,
                        R.string.yes,
                        (dialog, id) -> {
                            presenter.endMeeting(eventId, DateTimeUtils.convertStringtoCompleteDateFormat(endDateTime));
                        },
                        R.string.no, null, null);
            }
        } else {
            // The edit screen opens only when online; otherwise a no-internet dialog is shown.
            if (isNetworkConnected()) {
                Intent intent = new Intent(getContext(), UpdateMeetingsActivity.class);
                intent.putExtra("roomId", roomId);
                intent.putExtra("eventId", eventId);
                intent.putExtra("roomName", roomName);
                intent.putExtra("roomLevelName", roomLevelName);
                // The update page reads these in the workplace zone's offset, as the rooms feed gives them.
                intent.putExtra("startDateTime", startDate.format(formatter));
                intent.putExtra("endDateTime", endDate.format(formatter));
                intent.putExtra("meetingTitle", announcementMessage);
                intent.putExtra("creatorId", creatorEmail);
                startActivity(intent);
            } else {
                showDialog(R.string.no_internet, R.string.no_internet_body);
            }
        }
    }


    /**
     * Called with a header's date; the month label always follows it, and the calendar's selected
     * day follows only while shouldSyncCalendar is true.
     */
    @Override
    public void onNewHeaderAttached(LocalDate date) {
        checkAndUpdateReservationMonth(date);
        if (shouldSyncCalendar) {
            updateCalendarViewDay(date);
        }

    }

    /**
     * Tells the presenter the screen is visible, then swaps in the no-network view when offline.
     */
    @Override
    public void onResume() {
        super.onResume();
        Timber.d("resume upcoming list activity %s", adapter.label);

        presenter.onVisible();

        if (adapter.selectedPosition == -1) {
            mMonthView.setVisibility(View.VISIBLE);
        } else {
            mMonthView.setVisibility(View.VISIBLE);

        }

        if (getContext() != null) {
            // Offline handling requires a non-null progress bar: it hides the spinner, fills the
            // title and body with the no-internet texts, and resizes the image to the dimension
            // resources.
            if (!NetworkUtils.INSTANCE.isNetworkConnected(getContext()) && mUpcomingMeetingsProgressBar != null) {
                mUpcomingMeetingsProgressBar.setVisibility(View.GONE);
                mNoNetworkView.setVisibility(View.VISIBLE);
                messageTextView.setText(R.string.no_internet_body);
                messageTextViewTitle.setText(R.string.no_internet);


                mImageView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ic_no_internet));
                mImageView.getLayoutParams().height = (int) getContext().getResources().getDimension(R.dimen.image_view_height);
                mImageView.getLayoutParams().width = (int) getContext().getResources().getDimension(R.dimen.image_view_width);
                mImageView.requestLayout();

                Timber.d("network not connected");
                mNetworkRetry.setVisibility(View.VISIBLE);
                Timber.d("network connection lost");
                // Retry checks the network again when clicked: still offline shows a dialog, and
                // online reloads the screen through refreshMeetings.
                mNetworkRetry.setOnClickListener(view -> {
                    if (!NetworkUtils.INSTANCE.isNetworkConnected(getContext())){
                        showDialog(R.string.no_internet, R.string.no_internet_body);
                    }
                    else {
                        refreshMeetings();
                    }
                });
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Timber.d("On stop for Guest List Activity");
    }

    @Override
    public void refreshMeetings() {
        refreshScreen();
    }

    /**
     * Starts a fresh copy of the host activity with the same intent without finishing this one,
     * unlike pull-to-refresh, and animates it in with the no_change and slide_bottom resources.
     */
    @Override
    public void refreshScreen() {
        startActivity(getActivity().getIntent());
        getActivity().overridePendingTransition(R.anim.no_change, R.anim.slide_bottom);
    }

    /**
     * Shows the custom spinner layout as a long toast stretched over the screen by Gravity.FILL.
     */
    public void showProgressToast() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.custom_spinner_toast, null);
        Toast toast = new Toast(getContext());
        toast.setGravity(Gravity.FILL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        toast.show();
    }

    @Override
    public void updateHours(List<AllRoomsData.WorkingHour> hours) {
        Timber.d("numnum listo: %s", hours);
        adapter.addItems(hours);
    }

    /**
     * Hides the spinner at once, then after 500 ms refreshes the adapter and hides it again if
     * there are rows; the no-argument Handler posts to the calling thread's looper, so this must
     * be called on a looper thread.
     */
    @Override
    public void updateView() {
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            adapter.notifyDataSetChanged();
            if (adapter.getItemCount() > 0) {
                mUpcomingMeetingsProgressBar.setVisibility(View.GONE);
            }
        }, 500);
        mUpcomingMeetingsProgressBar.setVisibility(View.GONE);
    }


    @Override
    public void setupViews(View view) {
        // requireNonNull throws if the fragment is no longer attached to an activity.
        final Window window = Objects.requireNonNull(getActivity()).getWindow();
        if (window != null) {
            Timber.d("set status bar color for event list fragment");
            int originalColor = window.getStatusBarColor();
            window.setStatusBarColor(ContextCompat.getColor(getActivity(), R.color.white));
            // The light-status-bar flag draws dark status icons so they show on the white bar.
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // The adapter starts empty with this fragment as its callback; rows arrive later through
        // addData and updateHours.
        adapter = new UpcomingMeetingsAdapter(this, new ArrayList<>());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(adapter);
        Timber.d("upcoming guest adapter count : %s", adapter.getItemCount());
        if (mFloatToTopButton != null) {
            mFloatToTopButton.hide();
        }
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            // Every scroll recomputes today's target position and re-points the today and floating
            // buttons at it, so their listeners always hold the latest position.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // With no collected days there is nothing to aim at, and getPositionToScrollTo
                // would index an empty list.
                if (calendarDays.size() == 0) {
                    return;
                }
                Pair<Boolean, Integer> scrollTarget = getPositionToScrollTo(CalendarDay.today());
                shouldSyncCalendar = scrollTarget.first;
                int scrollPosition = scrollTarget.second;
                // The flag from scrollTarget is overwritten here: a vertical move turns sync on,
                // and a zero dy, as comes with a jump or relayout, turns it off.
                if (dy == 0) {
                    shouldSyncCalendar = false;
                } else {
                    shouldSyncCalendar = true;
                }

                int position = layoutManager.findFirstVisibleItemPosition();
                ImageButton scrollToDate = mFloatToTopButton;
                if (scrollToDate == null) {
                    return;
                }

                // The two comparisons together mean the first visible item is the target row; in
                // that case the button is hidden.
                if (position <= scrollPosition && position >= scrollPosition) {
                    if (scrollToDate.isShown()) {
                        mFloatToTopButton.hide();
                    }
                } else {
                    if (!mFloatToTopButton.isShown()) {
                        // The icon points toward today's row: with the target at position 4 and
                        // first visible item 10, the list is past it, so the to-top icon is set,
                        // while a first visible item of 2 sets the down arrow; every branch leaves
                        // the button hidden.
                        if (position > scrollPosition) {
                            mFloatToTopButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_to_top));
                            mFloatToTopButton.hide();
                        } else {
                            mFloatToTopButton.setImageResource(R.drawable.ic_down_arrow);
                            mFloatToTopButton.hide();
                        }
                    } else {
                        if (position > scrollPosition) {
                            mFloatToTopButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_to_top));
                            mFloatToTopButton.hide();
                        } else {
                            mFloatToTopButton.setImageResource(R.drawable.ic_down_arrow);
                            mFloatToTopButton.hide();
                        }
                    }

                }
                // Jumps the list to today's target row, hides the floating button and, with the
                // calendar enabled, selects today and rewrites the month label.
                mTodayButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        recyclerLayoutManager.scrollToPositionWithOffset(scrollPosition, 0);
                        mFloatToTopButton.hide();
                        if (AppPreferencesHelper.getInstance().getMeetingsCalendarEnabled()) {
                            calendarView.setSelectedDate(LocalDate.now());
                            updateCalendarViewDay(LocalDate.now());
                            // data for today
                            if (mMonthView != null) {
                                mMonthView.setText(LocalDate.now().getMonth().getDisplayName(TextStyle.FULL, Locale.US).toUpperCase() + " " + LocalDate.now().getYear());
                                mTodayButton.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });

                // Same jump-to-today behaviour as the today button, bound to the floating button.
                mFloatToTopButton.setOnClickListener(view -> {
                    recyclerLayoutManager.scrollToPositionWithOffset(scrollPosition, 0);
                    mFloatToTopButton.hide();
                    if (AppPreferencesHelper.getInstance().getMeetingsCalendarEnabled()) {
                        calendarView.setSelectedDate(LocalDate.now());
                        updateCalendarViewDay(LocalDate.now());
                        // data for today
                        if (mMonthView != null) {
                            mMonthView.setText(LocalDate.now().getMonth().getDisplayName(TextStyle.FULL, Locale.US).toUpperCase() + " " + LocalDate.now().getYear());
                            mTodayButton.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        });

        // Read back after setAdapter so the scroll handlers and onDateSelected use the manager the
        // recycler is actually laid out with.
        recyclerLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
    }
}
