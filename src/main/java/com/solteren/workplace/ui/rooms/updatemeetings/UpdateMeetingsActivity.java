/*
 * Shows one existing room booking and lets the user change its subject, date and time range,
 * delete it, or end it while it runs. onCreate reads the booking from launch intent extras, fills
 * the header and passes the original start and end to the presenter through onViewPrepared. The
 * UpdateMeetingsMvpView overrides, setBookingList above all, receive the day's bookings and
 * limits. setBookingList turns them into unselectable timeline ranges and picks an editable or a
 * read-only layout. Each range selection runs through selectableRangeTimes, which sets the
 * availability text, the cost and the meeting times; detectChange then enables Update when the
 * date, time or subject differs from the original. Many public fields (changedDate,
 * meetingStartTime, startHour and the rest) carry this state between the listeners, the date
 * picker, the update click and a refresh timer that reloads the screen.
 */
package com.solteren.workplace.ui.rooms.updatemeetings;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.solteren.workplace.R;
import com.solteren.workplace.data.prefs.AppPreferencesHelper;
import com.solteren.workplace.di.component.ActivityComponent;
import com.solteren.workplace.ui.base.BaseActivity;
import com.solteren.workplace.ui.rooms.BookingConfirmedActivity.BookingConfirmedActivity;
import com.solteren.workplace.ui.rooms.pricedialog.EstimatedCostDialog;
import com.solteren.workplace.utils.OnRangeStateChangeListener;
import com.solteren.workplace.utils.SelectableTimelineView;
import com.solteren.workplace.utils.TimelineRange;
import com.solteren.workplace.utils.TimelineTime;
import com.google.android.material.appbar.AppBarLayout;
import com.jakewharton.threetenabp.AndroidThreeTen;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil;

import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.Duration;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

import timber.log.Timber;

/**
 * The date picker reports to onDateSet, the app bar collapse drives onOffsetChanged, and
 * onBackStackChanged restarts the refresh timer. The focus and checked-change callbacks have empty
 * bodies.
 */
public class UpdateMeetingsActivity extends BaseActivity implements UpdateMeetingsMvpView, View.OnFocusChangeListener,
        CompoundButton.OnCheckedChangeListener,
        FragmentManager.OnBackStackChangedListener, AppBarLayout.OnOffsetChangedListener, DatePickerDialog.OnDateSetListener {

    MutableLiveData<String> meetingLiveData = new MutableLiveData<>();
    /**
     * Sent back as a string extra under the same key by onBackButtonClick.
     */
    public String roomsRefreshed = "false";
    /**
     * Estimated total cost text such as "$50". onCreate sets it to one hour at unitPrice, the
     * range methods replace it with the computed cost, and it goes to the price dialog and to both
     * result maps.
     */
    public String selectedRoomCost = "";
    /**
     * Label of the selected range ("h:mm a to h:mm a", or "HH:mm to HH:mm" on a 24-hour device),
     * sometimes followed by a zone name. It is passed to the cost dialog and the result maps.
     */
    public String selectedRoomTime = "";
    /**
     * Breakdown text such as "$25 X 2 hrs", built from unitPrice and the rounded hour count.
     */
    public String selectedCostCalculation = "";
    /**
     * Year handed to the date picker as its initial year; onDateSet replaces it with the picked
     * year.
     */
    public int mYear = Calendar.getInstance().get(Calendar.YEAR);
    public HashMap<String, String> hmap = new HashMap<String, String>();
    /**
     * False when the current timeline selection overlaps an unselectable range, as set by the
     * range listener in setBookingList. Both range methods then show the not-bookable path.
     * onDateSet resets it to true.
     */
    public boolean isAvailable = true;
    /**
     * One-shot Timer armed by roomTimerStart and cancelled by timerStop.
     */
    public Timer refreshTimer;
    /**
     * Carries the 2-second delayed refresh check, so timerStop can drop it with
     * removeCallbacksAndMessages.
     */
    private final Handler refreshHandler = new Handler();
    /**
     * Number of days ahead that bookings may start, derived from bookingWindow in setBookingList.
     * updateAvailabilityText reads it for the advance-limit message, and 0 suppresses that
     * message.
     */
    public int advanceDays = 0;
    /**
     * True when setBookingList blocks the whole shown day: the weekday has no work hours, the
     * maximum duration is under 30 minutes, or the day lies past the advance window.
     * oldSelectableRangeTimes treats it as not bookable.
     */
    public boolean isRestricted = false;
    /**
     * Result of changeDateDetection: true when the selected date or times differ from the original
     * booking.
     */
    public boolean isDateTimeChanged = false;
    /**
     * Upper bound for the date picker in days from today. At 0, openDatePicker allows one year
     * instead.
     */
    public int maxAdvanceDays = 0;
    public boolean hasWorkHours = false;
    /**
     * Filled by setBookingList as [start hour, start minute, end hour, end minute] of the day's
     * work window. updateAvailabilityText compares only indexes 0 and 2.
     */
    public ArrayList<Integer> workHours = new ArrayList<>();
    /**
     * Price per hour used for cost: rounded hours times unitPrice. A value of 0 marks the room as
     * free and skips the confirmation dialog on update.
     */
    public int unitPrice = 0;
    public String roomId = "";
    public String eventId = "";
    List<String> amenties = new ArrayList<>();
    List<String> meetings = new ArrayList<>();
    public String roomImageUrl = "";
    public int roomSeats = 0;
    /**
     * ISO period string from setBookingList. Any value containing "Y" is treated as one year, and
     * an empty string disables the advance-limit message.
     */
    public String bookingWindow = "";
    /**
     * Start of the accepted range as "HH:mm:ss", or "" until a range is accepted. The update click
     * and onDateSet parse it with LocalTime.parse.
     */
    public String meetingStartTime = "";
    /**
     * End of the accepted range as "HH:mm:ss". An empty value keeps Update disabled in
     * detectChange, and "24:00:00" is rewritten to "23:59:59" before parsing.
     */
    public String meetingEndTime = "";
    /**
     * Starts as the ISO start extra. Once a range is accepted it is replaced by the "h:mm a"
     * label, and confirmBooking sends whichever value it holds as arrival_time.
     */
    public String startDateTime = "";
    public String endDateTime = "";
    public String meetingName = "";
    public String roomTitleAndFloor = "";
    public String meetingLocation = "";
    public String roomPriceText = "";
    public String oldStartDateTime = "";
    /**
     * Original ISO start, kept unchanged. It supplies the zone name suffix through getDaylightTime
     * while no other date has been picked.
     */
    public String startDateTimeRaw = "";
    public String oldEndDateTime = "";
    public String creatorId = "";
    /**
     * Picked date as "yyyy-MM-dd", or "" while the original date is shown. When non-empty it
     * changes the date used on update, the zone-name source and the change detection, and it stops
     * the auto-refresh.
     */
    public String changedDate = "";
    /**
     * ISO start on the picked date, built in onDateSet. The update click uses it in place of the
     * start extra.
     */
    public String changedDateTime = "";
    /**
     * Original booking date as "yyyy-MM-dd", filled by getFormerWholeDate only once a date has
     * been picked.
     */
    public String formerDate = "";
    public boolean isCreator = false;
    /**
     * Maximum number of slots per booking, -1 until setMaxBookingDuration receives a value. A
     * value of -1 keeps both range methods on the disabled path, and 0 means no slot limit.
     */
    public int maxSlots = -1;
    /**
     * Maximum duration in minutes, used only for the wording in showMaxDurationText.
     */
    public int maxDurationMinutes = 0;
    /**
     * startHour..endMinute hold the current selection in the preference time zone. They are
     * compared with the former* fields in changeDateDetection.
     */
    public int startHour = 0;
    public int startMinute = 0;
    public int endHour = 0;
    public int endMinute = 0;
    /**
     * Original booking times in the preference zone, filled by getFormerDate.
     */
    public int formerStartHour = 0;
    public int formerStartMinute = 0;
    public int formerEndHour = 0;
    public int formerEndMinute = 0;
    /**
     * End of the selection as an "h:mm a" label. updateAvailabilityText parses it with that
     * pattern, so every path sets it before calling that method.
     */
    public String endTimeLabel = "";
    /**
     * Original booking date as "yyyy-MM-dd" in the preference zone, set once in onCreate.
     * getShownDateYear and updateAvailabilityText fall back to it when no date was picked.
     */
    public String unchangedDate = "";

    public ArrayAdapter<CharSequence> adapter;


    /**
     * The returned intent carries no extras. The caller must add those onCreate reads: roomName,
     * roomId, eventId, roomImage, unitPrice, roomCapacity, startDateTime, endDateTime, creatorId,
     * meetingTitle and roomLevelName.
     */
    public static Intent getStartIntent(Context context) {
        final AtomicReference<Intent> intent = new AtomicReference<>(new Intent(context, UpdateMeetingsActivity.class));
        return intent.get();
    }

    @Nullable
    @BindView(R.id.appbar_layout)
    public AppBarLayout appBarLayout;

    @Nullable
    @BindView(R.id.fixedEstimatedCostButtonlayoutView)
    public View fixedEstimatedCostButtonlayoutView;

    @Nullable
    @BindView(R.id.fixedEstimatedCostLayout)
    public RelativeLayout fixedEstimatedCostLayout;

    @Nullable
    @BindView(R.id.amenities_container)
    public RelativeLayout mAmenitiesContainer;

    @Nullable
    @BindView(R.id.available_check_mark)
    public ImageView mAvailableCheckMark;

    @Nullable
    @BindView(R.id.available_text)
    public TextView mAvailableText;

    @Nullable
    @BindView(R.id.available_text_time)
    public TextView mAvailableTextTime;

    @Nullable
    @BindView(R.id.booked_by_email_text)
    public TextView mBookedByEmail;

    @Nullable
    @BindView(R.id.room_nested_scroll_view)
    public NestedScrollView mRoomNestedScrollView;

    /**
     * Labelled Delete in onCreate. setBookingList relabels it "END" in read-only mode, and that
     * text switches onBookRoomCancel from deleting to ending the meeting.
     */
    @Nullable
    @BindView(R.id.book_room_cancel_btn)
    public TextView mBookRoomCancelButton;

    @Inject
    public LinearLayoutManager layoutManager;

    @Nullable
    @BindView(R.id.update_room_back_button)
    public ImageButton mUpdateRoomBackButton;

    @Nullable
    @BindView(R.id.subject_text_edit)
    public EditText mSubjectTextEdit;

    @Nullable
    @BindView(R.id.subject_btn_clear)
    public ImageButton mSubjectClear;

    @Nullable
    @BindView(R.id.subject_text_frame)
    public FrameLayout mSubjectFrameLayout;

    @Nullable
    @BindView(R.id.subject_text_edit_metadata)
    public TextView mSubjectMetadataTextView;

    @Nullable
    @BindView(R.id.date_time_instructions)
    public TextView mDateTimeInstructions;

    @Nullable
    @BindView(R.id.date_time_selection_text)
    public TextView mDateTimeSelectionText;

    @Nullable
    @BindView(R.id.estimated_cost_chevron)
    public ImageView mEstimatedCostChevron;

    @Nullable
    @BindView(R.id.fixedBookButtonlayout)
    public LinearLayout mFixButtonLayout;

    @Nullable
    @BindView(R.id.room_amenities_body)
    public ListView mRoomAmenitiesBody;

    @Nullable
    @BindView(R.id.room_amenities_separator)
    public View mRoomAmenitiesSeparator;

    @Nullable
    @BindView(R.id.room_description)
    public TextView mRoomDescription;

    @Nullable
    @BindView(R.id.room_name_desc_container)
    public RelativeLayout mRoomDescriptionContainer;

    @Nullable
    @BindView(R.id.room_description_separator)
    public View mRoomDescriptionSeparator;

    @Nullable
    @BindView(R.id.selection_date_meta)
    public TextView mSelectiondateMeta;

    @Nullable
    @BindView(R.id.timeline_bottom_line)
    public View mTimelineBottomLine;

    @Nullable
    @BindView(R.id.room_name)
    public TextView roomName;

    @Nullable
    @BindView(R.id.room_price_tail)
    public TextView mRoomPriceTail;

    @Nullable
    @BindView(R.id.estimated_cost)
    public TextView estimatedCost;

    @Nullable
    @BindView(R.id.estimated_cost_text)
    public TextView estimatedCostText;

    @Nullable
    @BindView(R.id.room_name_title)
    public TextView roomNameTitle;

    @Nullable
    @BindView(R.id.title_room_name)
    public TextView mTitleTextView;

    /**
     * Update button. It is enabled only by detectChange, and its enabled state also chooses the
     * delayed "Available" or "currently booked" text.
     */
    @Nullable
    @BindView(R.id.book_room_btn)
    public TextView updateRoomBtn;

    @Nullable
    @BindView(R.id.room_location)
    public TextView roomLocation;

    @Nullable
    @BindView(R.id.room_floor_number)
    public TextView roomFloor;

    @Nullable
    @BindView(R.id.room_capacity)
    public TextView roomCapacity;

    @Nullable
    @BindView(R.id.room_price)
    public TextView roomPrice;

    @Nullable
    @BindView(R.id.selection_date)
    public TextView selectionDate;

    @Nullable
    @BindView(R.id.timeline_interactive_view)
    public TextView mTimeLineInteractiveView;

    /**
     * Injected presenter that receives the prepared times, the update, delete and end requests,
     * and the refresh checks.
     */
    @Inject
    public UpdateMeetingsMvpPresenter<UpdateMeetingsMvpView> presenter;

    /**
     * Timeline where the user drags a time range. setBookingList feeds it blocked ranges and
     * preselects the booking being edited.
     */
    @Nullable
    @BindView(R.id.selectable_timeline_view)
    public SelectableTimelineView mSelectableTimelineView;

    @Nullable
    @BindView(R.id.room_image)
    public ImageView roomImage;

    /**
     * Sets up the screen from the launch extras. The order matters: ThreeTen init precedes any
     * ZoneId use, injection precedes presenter calls, and the unchanged date is stored before any
     * availability text can parse it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ThreeTenABP needs its time-zone data loaded before ZoneId.of runs below, or zone lookups
        // fail.
        AndroidThreeTen.init(this);
        setContentView(R.layout.activity_new_room_booking);
        AppPreferencesHelper.getInstance().setItemPosition(0);
        Intent updateMeetingsScreenIntent = getIntent();
        int position = updateMeetingsScreenIntent.getIntExtra("position", -1);
        String roomName = updateMeetingsScreenIntent.getStringExtra("roomName");
        roomId = updateMeetingsScreenIntent.getStringExtra("roomId");
        eventId = updateMeetingsScreenIntent.getStringExtra("eventId");
        roomImageUrl = updateMeetingsScreenIntent.getStringExtra("roomImage");
        unitPrice = updateMeetingsScreenIntent.getIntExtra("unitPrice", 0);
        // unitPrice and roomSeats default to 0 when their extras are missing, which makes the room
        // read as free with 0 seats.
        roomSeats = updateMeetingsScreenIntent.getIntExtra("roomCapacity", 0);

        startDateTime = updateMeetingsScreenIntent.getStringExtra("startDateTime");
        Timber.d("sss_ finalStartTimeFrom 1a: %s", startDateTime);
        endDateTime = updateMeetingsScreenIntent.getStringExtra("endDateTime");

        creatorId = updateMeetingsScreenIntent.getStringExtra("creatorId");
        meetingName = updateMeetingsScreenIntent.getStringExtra("meetingTitle");

        // Needs the creatorId extra to be present. Only the creator gets the editable layout in
        // setBookingList, unless another date is picked.
        isCreator = creatorId.equals(AppPreferencesHelper.getInstance().getCreatorId());

        String roomLevelName = updateMeetingsScreenIntent.getStringExtra("roomLevelName");

        DateTimeFormatter dateFormatter = DateTimeFormatter.ofPattern("EEE, MMM d", Locale.US);
        ZoneId zoneId = ZoneId.of(AppPreferencesHelper.getInstance().getDefaultTimeZone());
        OffsetDateTime.now().atZoneSameInstant(zoneId).format(dateFormatter);


        // Injection supplies presenter and layoutManager. ButterKnife then binds the views and
        // hands the unbinder to the base class so it can be released later.
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.inject(this);
            setUnBinder(ButterKnife.bind(this));
            presenter.onAttach(this);
        }

        // Default cost and breakdown for one hour, shown until a range is computed.
        selectedRoomCost = "$" + unitPrice;
        selectedCostCalculation = selectedRoomCost + " X 1 hr";

        // oldStartDateTime and oldEndDateTime begin as ISO strings. Later they may hold "h:mm a"
        // labels, which deletingMeeting handles.
        oldStartDateTime = updateMeetingsScreenIntent.getStringExtra("startDateTime");
        startDateTimeRaw = updateMeetingsScreenIntent.getStringExtra("startDateTime");
        oldEndDateTime = updateMeetingsScreenIntent.getStringExtra("endDateTime");
        // The original start is passed twice, once as the date to show and once as the booking
        // start, together with the original end.
        presenter.onViewPrepared(roomId, startDateTime, oldStartDateTime, oldEndDateTime);
        Timber.d("sss_ finalStartTimeFrom 1b: %s", startDateTime);

        // Must run before updateAvailabilityText, which parses unchangedDate with LocalDate.parse.
        getUnchangedWholeDate();


        // The shared booking layout's buttons are relabelled for editing: Delete instead of
        // cancel, Update instead of book.
        mBookRoomCancelButton.setText(R.string.delete_caps);
        updateRoomBtn.setText(R.string.update_caps);
        setImage(roomImageUrl);
        setRoomName(roomName);
        setRoomCapacity(roomSeats);
        setRoomFloor(roomLevelName);

        // Falls back to the home workplace when no current workplace is stored. Either way the
        // text is "place  •  city".
        if (AppPreferencesHelper.getInstance().getWorkplaceLocation() != null) {
            setRoomLocation(AppPreferencesHelper.getInstance().getWorkplaceLocation() + "  " + "\u2022" + "  " + AppPreferencesHelper.getInstance().getLocationCity());
        } else {
            setRoomLocation(AppPreferencesHelper.getInstance().getHomeWorkplaceLocation() + "  " + "\u2022" + "  " + AppPreferencesHelper.getInstance().getLocationCity());
        }
        setRoomNameTitle(meetingName);

        // Same location text, kept for the result maps built in confirmBooking and
        // deletingMeeting.
        if (AppPreferencesHelper.getInstance().getWorkplaceLocation() != null) {
            meetingLocation = (AppPreferencesHelper.getInstance().getWorkplaceLocation() + "  " + "\u2022" + "  " + AppPreferencesHelper.getInstance().getLocationCity());
        } else {
            meetingLocation = (AppPreferencesHelper.getInstance().getHomeWorkplaceLocation() + "  " + "\u2022" + "  " + AppPreferencesHelper.getInstance().getLocationCity());
        }

        // Room name and level joined by a bullet, sent to the result screen.
        roomTitleAndFloor = roomName + "  " + "\u2022" + "  " + roomLevelName;
        if (mSubjectTextEdit != null) {
            // Set before the TextWatcher is added below, so filling in the original title does not
            // run detectChange.
            mSubjectTextEdit.setText(meetingName);
        }


        appBarLayout.addOnOffsetChangedListener(this);



        // Every callback refreshes the clear button. Only afterTextChanged stores the text in
        // meetingName and runs detectChange, which enables Update once the subject differs from
        // the title in roomNameTitle.
        mSubjectTextEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                onVerifySubjectChange();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onVerifySubjectChange();
            }

            @Override
            public void afterTextChanged(Editable s) {
                onVerifySubjectChange();
                meetingName = mSubjectTextEdit.getText().toString();


                Timber.d("xdr room name: %s", meetingName);
                Timber.d("xdr room title: %s", roomNameTitle.getText());

                detectChange();
            }
        });

        // Hides the fixed button bar while the soft keyboard is open and shows it again when the
        // keyboard closes.
        KeyboardVisibilityEvent.setEventListener(this, isOpen -> {
            if (isOpen) {

                mFixButtonLayout.setVisibility(View.GONE);
                Timber.d("keyboard is open now");

            } else {

                mFixButtonLayout.setVisibility(View.VISIBLE);
                Timber.d("keyboard is open not now");


            }
        });


        // Any exception during listener setup is logged and onCreate goes on, so the screen can
        // stay up without the date and update click handlers.
        try {
            setupListeners();
        } catch (Exception e) {
            Timber.e(e, "UpdateVisitorActivity setup() exception log");
        }


    }


    /**
     * Picks the red explanation for a selection that cannot be booked. The checks run in order:
     * past time on today, past the advance limit, outside work hours, otherwise a generic "not
     * available".
     */
    public void updateAvailabilityText() {


        // cc is today's date in the preference zone, in the same "EEE, MMM d" form as
        // selectionDate. Comparing the two tells whether the shown day is today.
        DateTimeFormatter displayDateFormatter = DateTimeFormatter.ofPattern("EEE, MMM d", Locale.US);
        ZoneId zoneId = ZoneId.of(AppPreferencesHelper.getInstance().getDefaultTimeZone());
        OffsetDateTime endTime = OffsetDateTime.now();
        String cc = endTime.atZoneSameInstant(zoneId).format(displayDateFormatter);

        Calendar mainSelectedDateTime = Calendar.getInstance();

        // Requires a selected range; it reads start and end directly from the timeline.
        int selectedStartHour = mSelectableTimelineView.getSelectedRangeStartTime().getHour();
        int selectedStartMinute = mSelectableTimelineView.getSelectedRangeStartTime().getMinute();
        int selectedEndHour = mSelectableTimelineView.getSelectedRangeEndTime().getHour();
        int selectedEndMinute = mSelectableTimelineView.getSelectedRangeEndTime().getMinute();

        // Today's date with the selected start hour and minute, compared with the current time for
        // the past check.
        mainSelectedDateTime.set(Calendar.HOUR_OF_DAY, selectedStartHour);
        mainSelectedDateTime.set(Calendar.MINUTE, selectedStartMinute);
        mainSelectedDateTime.setTimeZone(TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone()));

        DateTimeFormatter timeFormatter = DateTimeFormatter.ofPattern("h:mm a", Locale.US);
        // datesss is the selected end as an instant: endTimeLabel ("h:mm a") on the picked date,
        // or on the original date, in the preference zone.
        LocalTime endTimeNew = LocalTime.parse(endTimeLabel, timeFormatter);
        LocalDate endDateNew = LocalDate.parse(unchangedDate);

        if (!changedDate.equals("")) {
            endDateNew = LocalDate.parse(changedDate);
        }
        LocalDateTime zid = LocalDateTime.of(endDateNew, endTimeNew);
        Date datesss = DateTimeUtils.toDate(zid.atZone(zoneId).toInstant());



        // The advance limit is now plus one year for a window containing "Y", otherwise now plus
        // advanceDays days.
        Calendar cal = Calendar.getInstance();
        if (bookingWindow.contains("Y")) {
            cal.add(Calendar.YEAR, 1);
        } else
            cal.add(Calendar.DAY_OF_YEAR, advanceDays);
        cal.setTimeZone(TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone()));
        TimeZone timeZoneDevice = TimeZone.getDefault();
        TimeZone timeZoneAndroidData = TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone());
        Date today = cal.getTime();


        // The past message applies only when the shown day is today and the selected start is
        // before the current time.
        if (cc.contentEquals(selectionDate.getText()) && mainSelectedDateTime.getTime().before(Calendar.getInstance().getTime())) {
            mAvailableText.setText("This room can't be booked in the past.");

        } else {
            Timber.d("isRestrictedToWorkHours %s %s", datesss, today);

                // round the advance limit up to the next half hour
                if (cal.get(Calendar.MINUTE) < 30) {
                    // Minutes 0–29 move to :30 in the same hour. For example, 10:12 becomes 10:30.
                    cal.set(Calendar.MINUTE, 30);

                } else {
                    // Minutes 30–59 go forward 30 minutes and then the minute field is cleared to
                    // 0. For example, 10:45 becomes 11:15 and then 11:00.
                    cal.add(Calendar.MINUTE,30);
                    cal.clear(Calendar.MINUTE);


                }
            today = cal.getTime();


            // The advance message needs a non-zero advanceDays, a known bookingWindow, and a
            // selected end after the rounded limit.
            if (advanceDays != 0 && datesss.after(today) && !bookingWindow.equals("")) {

                String futureDateText = new SimpleDateFormat("MMM dd, h:mm a", Locale.US).format(today);

                // The zone name is appended only when the device zone differs from the preference
                // zone. It is taken at the original start through getDaylightTime.
                if (!timeZoneDevice.equals(timeZoneAndroidData)) {

                    if (bookingWindow.contains("Y")) {
                        mAvailableText.setText("This room can only be booked up to 1 Year in advance, starting on or before " + futureDateText + " " +  getDaylightTime(startDateTimeRaw) + ".");

                    }
                    else {
                        mAvailableText.setText("This room can only be booked up to " + advanceDays + " days in advance, starting on or before " + futureDateText + " " +  getDaylightTime(startDateTimeRaw) + ".");

                    }
                }

                else {

                    if (bookingWindow.contains("Y")) {
                        mAvailableText.setText("This room can only be booked up to 1 Year in advance, starting on or before " + futureDateText + ".");

                    }
                    else {

                        mAvailableText.setText("This room can only be booked up to " + advanceDays + " days in advance, starting on or before " + futureDateText + ".");
                    }

                }


            } else if (hasWorkHours && (workHours.isEmpty() || selectedStartHour < workHours.get(0) || (selectedEndHour > workHours.get(2) || (selectedEndHour == workHours.get(2) && selectedEndMinute > 0)))) {
                // Shown when work hours are enforced and the list is empty, the start hour is
                // before the work start hour, or the end passes the work end hour. With work hours
                // 9–17, a 16:30–17:30 selection has endHour 17 equal to 17 and minute 30 > 0, so
                // this message appears.
                mAvailableText.setText("This room can only be booked during work hours.");
            } else {
                // Fallback when none of the specific limits explains the block, such as an overlap
                // with another booking.
                mAvailableText.setText("This room is not available at this time.");

            }


        }

    }

    /**
     * The app bar counts as collapsed when the absolute offset equals its total scroll range. In
     * that state the back arrow is tinted black and the title shows the room name. Otherwise the
     * arrow is white.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        Intent bookingPageIntent = getIntent();
        // The collapsed title uses the roomName extra, not the view field of the same name.
        String roomName = bookingPageIntent.getStringExtra("roomName");

        // app bar fully collapsed
        if ((Math.abs(verticalOffset) - appBarLayout.getTotalScrollRange()) == 0) {
            if (mUpdateRoomBackButton != null) {
                mUpdateRoomBackButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_white_24px));
                mUpdateRoomBackButton.setColorFilter(ContextCompat.getColor(this, R.color.black), PorterDuff.Mode.SRC_IN);
            }

            Timber.d("col_ collapser collapsed %s", this.roomName.isShown());
            mTitleTextView.setText(roomName);

        } else {

            // Clearing the system UI flags removes the light-status-bar flag set in setupListeners
            // while the image is behind the status bar.
            getWindow().getDecorView().setSystemUiVisibility(0);
            if (mUpdateRoomBackButton != null) {
                mUpdateRoomBackButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_white_24px));
                mUpdateRoomBackButton.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);

            }
            Timber.d("col_ collapser expanded");

        }
    }

    /**
     * The clear button is activated only when the subject has text and the field has focus.
     */
    public void onVerifySubjectChange() {
        mSubjectClear.setActivated(mSubjectTextEdit.getText() != null
                && mSubjectTextEdit.getText().length() > 0
                && mSubjectTextEdit.hasFocus());
    }

    /**
     * Decides whether Update is enabled. Once a date has been picked, it first reloads the
     * original date and times and reruns changeDateDetection. Otherwise it uses isDateTimeChanged
     * as last set by the range methods.
     */
    public void detectChange() {

        if (!changedDate.equals("")) {
            getFormerDate();
            getFormerWholeDate();
            changeDateDetection();
        }

        Timber.d("cf_ isDateTimeChanged: %s roomNameTitle.getText(): %s meetingName: %s", isDateTimeChanged, roomNameTitle.getText(), meetingName);
        // The button stays disabled while no end time is stored, while nothing about the date or
        // time has changed and the subject equals the shown title, or while no range is selected.
        if (meetingEndTime.equals("") || (isDateTimeChanged == false && (meetingName.contentEquals(roomNameTitle.getText()) || mSelectableTimelineView.getSelectedRangeStartTime() == null || mSelectableTimelineView.getSelectedRangeEndTime() == null))) {
            // Disabled Update stays visible at half opacity.
            Timber.d("cf_ visible gone");
            updateRoomBtn.setVisibility(View.VISIBLE);
            updateRoomBtn.setEnabled(false);
            updateRoomBtn.setAlpha(0.5f);


        } else {
            // Enabled means there is an end time and either the date or time changed, or the
            // subject differs with a range selected.
            Timber.d("cf_ visible enabled");
            updateRoomBtn.setVisibility(View.VISIBLE);
            updateRoomBtn.setEnabled(true);
            updateRoomBtn.setAlpha(1);


        }
    }

    /**
     * Sets isDateTimeChanged by comparing the picked date and selected times with the original.
     * While no date was picked, changedDate and formerDate are both "", so only the four times
     * decide.
     */
    public void changeDateDetection() {
        getFormerDate();
        Timber.d("cf_ change date hour mins: %s %s %s %s %s", changedDate, startHour, endHour, startMinute, endMinute);
        Timber.d("cf_ former date hour mins: %s %s %s %s %s", formerDate, formerStartHour, formerEndHour, formerStartMinute, formerEndMinute);


        if (changedDate.equals(formerDate) && startHour == formerStartHour && startMinute == formerStartMinute && endHour == formerEndHour && endMinute == formerEndMinute) {

            // An unchanged selection disables Update here directly, even before detectChange runs.
            updateRoomBtn.setEnabled(false);
            updateRoomBtn.setAlpha(0.5f);
            isDateTimeChanged = false;

        } else {
            isDateTimeChanged = true;
        }


    }


    /**
     * Sets up the status bar, the title fade on scroll, the date picker tap and the Update click.
     */
    public void setupListeners() {

        Window window = getWindow();
        if (window != null) {
            window.getStatusBarColor();
            // Transparent status bar with dark icons, drawn over the expanded header.
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.transparent));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        mRoomNestedScrollView.setOnScrollChangeListener(
                new NestedScrollView.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        // The collapsed title fades in once scrolling passes 40% of the app bar's
                        // measured height. For a 500 px app bar that is 200 px.
                        if (scrollY > (appBarLayout.getMeasuredHeight() * 0.4)) {
                            mTitleTextView.animate().alpha(1).setDuration(100);
                            mTitleTextView.setVisibility(View.VISIBLE);
                        } else {
                            mTitleTextView.animate().alpha(0).setDuration(100);
                            mTitleTextView.setVisibility(View.GONE);
                        }
                    }
                });

        selectionDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDatePicker();
            }
        });

        // Builds the new start and end instants from the chosen date and the accepted times, then
        // sends them to presenter.updateMeeting. Paid rooms confirm the cost first.
        updateRoomBtn.setOnClickListener(view -> {

            Timber.d("eee_ meeting date from %s", meetingStartTime);
            Timber.d("eee_ meeting date to %s", meetingEndTime);
            // LocalTime.parse rejects an hour of 24, so an end at midnight becomes the last second
            // of the day.
            if (meetingEndTime.equals("24:00:00")) {
                meetingEndTime = "23:59:59";
            }
            // Keeps "HH:mm:ss". A value built as "HH:mm:ss" plus ":00" (11 characters) is cut back
            // to 8. Update is enabled only when meetingEndTime is non-empty, so the 8 characters
            // are there.
            meetingEndTime = meetingEndTime.substring(0, 8);

            SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            formatDate.setTimeZone(TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone()));

            Intent intent = getIntent();
            // The date comes from the original start unless a date was picked, in which case
            // changedDateTime replaces it.
            String startTimeString = intent.getStringExtra("startDateTime");
            intent.getStringExtra("endDateTime");
            if (!changedDate.equals("")) {
                Timber.d("changed date : %s", changedDateTime);

                startTimeString = changedDateTime;
            }

            // The numeric offset in the string fixes the instant, so this parse needs no time
            // zone.
            SimpleDateFormat formatStartDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");


            Date startTimeSelectedDate = null;
            try {
                startTimeSelectedDate = (formatStartDate.parse(startTimeString));
            } catch (ParseException e) {
                e.printStackTrace();
            }


            // The date part is taken in the preference zone. A start of 23:30 at -0500 shown in a
            // zone at +0000 falls on the next calendar day.
            String currentSelectedDateString = formatDate.format(startTimeSelectedDate);


            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone()));
            SimpleDateFormat mZoneFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
            mZoneFormat.setTimeZone(TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone()));

            LocalDate meetingDateStart = LocalDate.parse(currentSelectedDateString);
            LocalTime finalStartTime = LocalTime.parse(meetingStartTime);
            LocalTime finalEndTime = LocalTime.parse(meetingEndTime);
            LocalDateTime finalStartDateTime = LocalDateTime.of(meetingDateStart, finalStartTime);
            // Start and end are placed on the same date.
            LocalDateTime finalEndDateTime = LocalDateTime.of(meetingDateStart, finalEndTime);


            String totalStartDate = null;
            String totalEndDate = null;
            Date totalStartZoneDate = null;
            Date totalEndLocalDate = null;
            Date totalEndZoneDate = null;
            try {
                // LocalDateTime.toString gives "yyyy-MM-ddTHH:mm", plus seconds only when they are
                // non-zero. The "yyyy-MM-dd'T'HH:mm" parse reads the prefix and ignores the rest.
                // A 23:59:59 end therefore becomes 23:59 in the preference zone. Each value is
                // then written and read back with its offset to get a Date.
                totalStartDate = mZoneFormat.format(format.parse(finalStartDateTime.toString()));
                totalStartZoneDate = mZoneFormat.parse(totalStartDate);
                totalEndLocalDate = format.parse(finalEndDateTime.toString());
                totalEndDate = mZoneFormat.format(totalEndLocalDate);
                totalEndZoneDate = mZoneFormat.parse(totalEndDate);

            } catch (ParseException e) {
                e.printStackTrace();
            }

            // An empty subject becomes the user's first name followed by "'s meeting".
            if (meetingName.equals("")) {


                meetingName = AppPreferencesHelper.getInstance().getFirstName() + "'s meeting";


            }

            Timber.d("eee_ total start date: %s", currentSelectedDateString);
            Timber.d("eee_ total string start date: %s", totalStartDate);
            Timber.d("eee_ total end date: %s", totalEndLocalDate);
            Timber.d("eee_ total string end date: %s", totalEndDate);
            Timber.d("eee_ final text: %s", mSubjectTextEdit.getText());


            Timber.d("aaa_ room values: %s %s %s %s", eventId, totalStartZoneDate, totalEndZoneDate, AppPreferencesHelper.getInstance().getCurrentUserEmail());

            if (unitPrice != 0) {
                String title = "Booking this room will incur an estimated cost of " + selectedRoomCost + ".00. Are you sure you want to book this room?";
                // Copies are made because the try block reassigns the originals, and the lambda
                // needs effectively final variables.
                Date finalTotalEndZoneDate = totalEndZoneDate;
                Date finalTotalStartZoneDate = totalStartZoneDate;
                showDialogString(R.string.booking_confirm_title,
                        title, R.string.yes, (dialog, button) -> {
                            presenter.updateMeeting(eventId, finalTotalStartZoneDate, finalTotalEndZoneDate, meetingName);
                        }, R.string.no, null, null);
            } else {
                presenter.updateMeeting(eventId, totalStartZoneDate, totalEndZoneDate, meetingName);


            }

            // Runs right away on the click, without waiting for the dialog's answer.
            AppPreferencesHelper.getInstance().setIsItemScrolled(false);
        });


    }

    /**
     * Parses an ISO string with an offset and returns the preference zone's short name for that
     * instant, with daylight or standard chosen by the date. Callers pass start strings despite
     * the parameter name.
     */
    public String getDaylightTime(String endDateTimeRaw) {
        TimeZone timeZoneDevice = TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone());

        SimpleDateFormat formatTimeStart = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH);
        formatTimeStart.setTimeZone(timeZoneDevice);
        Date date = null;
        try {
            date = formatTimeStart.parse(endDateTimeRaw);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        // short zone name, daylight or standard depending on the date
        return timeZoneDevice.getDisplayName(timeZoneDevice.inDaylightTime(calendar.getTime()), 0);

    }

    /**
     * Opens the date picker on the shown day. It limits the range from today up to maxAdvanceDays
     * ahead, or one year ahead when that is 0.
     */
    public void openDatePicker() {

        Calendar c = Calendar.getInstance();

        if (selectionDate != null) {
            // Day and month come from DateTimeUtils helpers applied to the shown date text. The
            // year comes from mYear.
            Date date = com.solteren.workplace.utils.DateTimeUtils.getSelectedRoomDateFormat(selectionDate.getText().toString());
            Timber.tag("findvalue").d("it is 1:realDate%s %s", date.getDate(), selectionDate.getText().toString());
            c.set(Calendar.DATE, date.getDate());
        }
        int mMonth;

        if (selectionDate != null)
        {
            mMonth = com.solteren.workplace.utils.DateTimeUtils.getMonth(selectionDate.getText().toString());

        }
        else
            mMonth = c.get(Calendar.MONTH);

        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this, mYear, mMonth, c.get(Calendar.DAY_OF_MONTH));
        Timber.d("ccalendar values: %s %s %s", c.get(Calendar.YEAR), c.getTime(), c.get(Calendar.DAY_OF_MONTH));
        Calendar now = Calendar.getInstance();

        // Today is the earliest date that can be picked.
        datePickerDialog.setMinDate(now);
        Timber.d("mYear: %s", mYear);

        if (maxAdvanceDays == 0) {
            now.add(Calendar.YEAR, 1);
            datePickerDialog.setMaxDate(now);
        } else {
            now.add(Calendar.DATE, maxAdvanceDays);
            datePickerDialog.setMaxDate(now);
        }


        datePickerDialog.show(getSupportFragmentManager(), "Datepickerdialog");
    }

    /**
     * Moves the booking to the picked date. It keeps the accepted times, or the original times
     * when none was accepted, and passes the new ISO range to the presenter.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        mYear = year;
        Timber.d("ccalendar values: date set: %s %s", year, monthOfYear);
        // c stays at the current time of day in the preference zone. Only year, month and day are
        // replaced, so its date formats as the picked day.
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone()));
        c.set(year, monthOfYear, dayOfMonth);

        Timber.d("ppp_ selected room 1z :%s", year);
        Timber.d("ppp_ selected room 2z :%s", monthOfYear);
        Timber.d("ppp_ selected room 3z :%s", dayOfMonth);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone()));

        SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        mDateFormat.setTimeZone(TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone()));

        Timber.d("sss_z 2 : main selected : %s", sdf.format(c.getTime()));


        // meetingStartTime is non-empty once a range has been accepted, and then those times are
        // moved to the new date.
        if (!meetingStartTime.equals("")) {

            // The same midnight and length normalisation as in the Update click, since
            // LocalTime.parse follows.
            if (meetingEndTime.equals("24:00:00")) {
                meetingEndTime = "23:59:59";
            }

            meetingEndTime = meetingEndTime.substring(0, 8);

            Timber.d("test_ finalStartTimeFrom %s", meetingStartTime);
            Timber.d("test_ finalEndTimeTo %s", meetingEndTime);
            ZoneId zoneId = ZoneId.of(AppPreferencesHelper.getInstance().getDefaultTimeZone());


            LocalDateTime now = LocalDateTime.now(zoneId);
            Timber.d("test_ smallDateFormat %s", mDateFormat.format(c.getTime()));

            LocalDate meetingDateStart = LocalDate.parse(mDateFormat.format(c.getTime()));
            LocalDate meetingDateEnd = LocalDate.parse(mDateFormat.format(c.getTime()));

            LocalTime finalStartTime = LocalTime.parse(meetingStartTime);
            LocalTime finalEndTime = LocalTime.parse(meetingEndTime);
            LocalDateTime finalStartDateTime = LocalDateTime.of(meetingDateStart, finalStartTime);

            LocalDateTime finalEndDateTime = LocalDateTime.of(meetingDateEnd, finalEndTime);


            // The local times are placed in the preference zone and formatted with a numeric
            // offset, in the same pattern as the extras.
            ZonedDateTime startDt = ZonedDateTime.of(finalStartDateTime, zoneId);
            ZonedDateTime endDt = ZonedDateTime.of(finalEndDateTime, zoneId);

            Timber.d("test_ startDt %s", startDt);
            Timber.d("test_ endDt %s", endDt);
            DateTimeFormatter selectedPresentableFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");


            String endDateTimeString = endDt.format(selectedPresentableFormat);
            String startDateTimeString = startDt.format(selectedPresentableFormat);

            Timber.d("test_ startString %s", startDateTimeString);
            Timber.d("test_ endString %s", endDateTimeString);

            // The first two arguments are the same start: the date to show and the booking start.
            presenter.onViewPrepared(roomId, startDateTimeString, startDateTimeString, endDateTimeString);
            // From here on changedDate is non-empty. That redirects detectChange, the update date
            // and the zone-name source, and it stops the auto-refresh reload.
            changedDate = mDateFormat.format(c.getTime());
            changedDateTime = startDateTimeString;


        } else {
            // No range was accepted yet, so the original start and end times are moved onto the
            // picked date in the preference zone. A 14:00–15:00 booking stays 14:00–15:00 on the
            // new day.
            ZoneId zoneId = ZoneId.of(AppPreferencesHelper.getInstance().getDefaultTimeZone());
            DateTimeFormatter isoFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");
            LocalDate pickedDate = LocalDate.parse(mDateFormat.format(c.getTime()));
            ZonedDateTime originalStart = OffsetDateTime.parse(getIntent().getStringExtra("startDateTime"), isoFormat).atZoneSameInstant(zoneId);
            ZonedDateTime originalEnd = OffsetDateTime.parse(getIntent().getStringExtra("endDateTime"), isoFormat).atZoneSameInstant(zoneId);
            String startDateTimeString = ZonedDateTime.of(pickedDate, originalStart.toLocalTime(), zoneId).format(isoFormat);
            String endDateTimeString = ZonedDateTime.of(pickedDate, originalEnd.toLocalTime(), zoneId).format(isoFormat);
            presenter.onViewPrepared(roomId, startDateTimeString, startDateTimeString, endDateTimeString);
            changedDate = mDateFormat.format(c.getTime());
            changedDateTime = startDateTimeString;
        }

        Timber.d("sss_z 3 : main selected : %s", sdf.format(c.getTime()));


        SimpleDateFormat mTotalDateFormat = new SimpleDateFormat("EEE, MMM d", Locale.US);
        mTotalDateFormat.setTimeZone(TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone()));
        // Cleared for the new day. setBookingList sets it again when that day is blocked.
        isRestricted = false;

        AppPreferencesHelper.getInstance().setScrollXValue(0);
        selectionDate.setText(mTotalDateFormat.format(c.getTime()));
        // Reset so the next range selection starts as bookable.
        isAvailable = true;
    }


    /**
     * The refresh timer runs only while the screen is in the foreground. onStop and onDestroy
     * cancel it.
     */
    @Override
    public void onResume() {
        super.onResume();

        roomTimerStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        timerStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        timerStop();
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {

    }

    /**
     * Builds the maximum-duration message from maxDurationMinutes. For example, 45 gives "45
     * minutes", 120 gives "2  hours", and 90 takes the last branch with 1 hour and 30 minutes.
     */
    public void showMaxDurationText() {

        int hours = maxDurationMinutes / 60;
        int minutes = maxDurationMinutes % 60;
        Timber.d("value time  is : %d:%02d", hours, minutes);

        if (maxDurationMinutes < 60)
            mAvailableText.setText("This room can only be booked up to " + minutes + " minutes.");

        else if (minutes == 0) {
            if (hours > 1)
                mAvailableText.setText("This room can only be booked up to " + hours + "  hours.");
            else
                mAvailableText.setText("This room can only be booked up to " + hours + "  hour.");


        } else if (hours > 1)
            mAvailableText.setText("This room can only be booked up to " + hours + " hours" + minutes + " minutes.");
        else
            mAvailableText.setText("This room can only be booked up to " + hours + " hour" + minutes + " minutes.");


    }

    /**
     * Puts the screen in the not-bookable state. Update is disabled at half opacity, the check
     * mark is hidden, and the message turns red with a 24 dp left padding.
     */
    public void disabledBookButtonView() {

        updateRoomBtn.setVisibility(View.VISIBLE);
        updateRoomBtn.setEnabled(false);
        updateRoomBtn.setAlpha(0.5f);
        mAvailableTextTime.setVisibility(View.VISIBLE);
        mAvailableCheckMark.setVisibility(View.GONE);
        mAvailableText.setVisibility(View.VISIBLE);
        mAvailableText.setTextColor(ContextCompat.getColor(this, R.color.reddish));
        mAvailableText.setPadding((int) UIUtil.convertDpToPx(this, 24), 0, 0, 0);


    }

    /**
     * Builds the "Booking Updated" summary map, opens BookingConfirmedActivity with it and closes
     * this screen without a transition animation.
     */
    @Override
    public void confirmBooking(HashMap<String, String> hmap, String meetingTitle) {

        Timber.d("hmap value: %s", hmap.get("id"));
        Timber.d("hmap value: %s", hmap.get("email"));

        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, MMM d yyyy");
        dateFormat.setTimeZone(TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone()));
        SimpleDateFormat displayFormat = new SimpleDateFormat("EEEE MMM d");
        displayFormat.setTimeZone(TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone()));

        String formattedDate = selectionDate.getText().toString();


        try {
            // The shown date has no year, so the year from getShownDateYear is appended before
            // parsing "EEE, MMM d yyyy". The result is rewritten as the full weekday with "MMM d".
            // If parsing fails, the shown text is kept.
            formattedDate = displayFormat.format(dateFormat.parse(selectionDate.getText().toString() + " " + getShownDateYear()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        hmap.put("booking_confirmed_text", "Booking Updated");
        hmap.put("image", roomImageUrl);
        hmap.put("email_text", "Your room booking has been updated");
        hmap.put("room_capacity", roomSeats + " Seats");
        hmap.put("booked_date", formattedDate);
        // startDateTime and endDateTime hold the "h:mm a" labels once a range was accepted, and
        // the ISO extras before that.
        hmap.put("arrival_time", startDateTime);
        hmap.put("departure_time", endDateTime);
        hmap.put("meeting_name", meetingTitle);
        hmap.put("room_title_and_floor", roomTitleAndFloor);
        hmap.put("meeting_location", meetingLocation);
        hmap.put("room_price", roomPriceText);
        hmap.put("room_name", roomName.getText().toString());
        hmap.put("selectedRoomCost", selectedRoomCost);
        hmap.put("selectedRoomTime", selectedRoomTime);
        hmap.put("selectedCostCalculation", selectedCostCalculation);


        // An unbound cost view leaves the estimated total empty.
        if ((estimatedCost != null)) {
            hmap.put("estimated_total_cost", estimatedCost.getText().toString());
        } else {
            hmap.put("estimated_total_cost", "");

        }


        Intent mConfirmBookingIntent = new Intent(this, BookingConfirmedActivity.class);
        mConfirmBookingIntent.putExtra("roomBookingDetails", hmap);
        startActivity(mConfirmBookingIntent);
        overridePendingTransition(0, 0);
        finish();
    }

    /**
     * Returns result code 210 with roomsRefreshed and closes the screen with a slide-down
     * animation.
     */
    @OnClick(R.id.update_room_back_button)
    public void onBackButtonClick() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("roomsRefreshed", roomsRefreshed);
        Timber.d("kk_ result is: %s", roomsRefreshed);
        setResult(210, returnIntent);
        finish();

        overridePendingTransition(R.anim.no_change, R.anim.slide_bottom);

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

    }

    /**
     * Starts a refresh timer whenever the back stack changes.
     */
    @Override
    public void onBackStackChanged() {

        if (getFragmentManager() != null) {
            Timber.d("fun_ backstack changed timer start");
            roomTimerStart();
        }
    }

    /**
     * Deletes the booking after confirmation. In read-only mode, where the button reads "END", it
     * instead ends the meeting at its original end time.
     */
    @OnClick(R.id.book_room_cancel_btn)
    public void onBookRoomCancel() {
        Intent deleteIntent = getIntent();


        String endTimeStringtest = deleteIntent.getStringExtra("endDateTime");
        String startTimeStringtest = deleteIntent.getStringExtra("startDateTime");

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        Date endTimeSelectedDatez = null;
        try {
            // The original end as a Date. It is the end time sent by endMeeting.
            endTimeSelectedDatez = (new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(endTimeStringtest));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        LocalDate currentDate = LocalDate.now(ZoneId.of(AppPreferencesHelper.getInstance().getDefaultTimeZone()));

        DateTimeFormatter mZoneFormatter1 = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");
        LocalDate finalDate = LocalDate.parse(endTimeStringtest, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US));


        // Empty meeting times fall back to startDateTime and endDateTime before the same midnight
        // and length normalisation as elsewhere.
        if (meetingStartTime.equals("")) {
            meetingStartTime = startDateTime;
        }

        if (meetingEndTime.equals("")) {
            meetingEndTime = endDateTime;
        }
        if (meetingEndTime.equals("24:00:00")) {
            meetingEndTime = "23:59:59";
        }
        meetingEndTime = meetingEndTime.substring(0, 8);


        Timber.d("eee_z originalEndTimeString date fromz %s", endTimeStringtest);
        Timber.d("eee_z originalStartTimeString date fromz %s", startTimeStringtest);
        Timber.d("test_id enddate date fromz %s", endTimeSelectedDatez);
        Timber.d("test_id finalDate date fromz %s", finalDate);
        Timber.d("test_id currentDate date fromz %s", currentDate);


        // "END" is set only by setBookingList's read-only branch. The early return also skips the
        // scroll-flag reset at the end.
        if ((mBookRoomCancelButton != null) && mBookRoomCancelButton.getText().equals("END")) {

            Date endDate = endTimeSelectedDatez;
            showDialog(R.string.end_meeting_title, R.string.end_meeting_body, R.string.yes, (dialog, button) -> {
                presenter.endMeeting(eventId, endDate);

            }, R.string.no, null, null);
            return;

        }


        Timber.d("eee_z meeting date fromz %s", meetingStartTime);
        Timber.d("eee_z meeting date toz %s", meetingEndTime);

        showDialog(R.string.cancel_meeting_title,
                R.string.cancel_meeting_body, R.string.yes, (dialog, button) -> {
                    presenter.deleteUpcomingMeeting(eventId);

                }, R.string.no, null, null);


        AppPreferencesHelper.getInstance().setIsItemScrolled(false);
    }

    /**
     * The breakdown dialog opens only for paid rooms. It gets the roomName extra and the current
     * cost strings.
     */
    @OnClick(R.id.estimated_cost_layout)
    public void onEstimatedCostClick() {
        Intent bookRoomIntent = getIntent();

        String roomName = bookRoomIntent.getStringExtra("roomName");
        if (unitPrice != 0) {
            EstimatedCostDialog.display(getSupportFragmentManager(), roomName, selectedRoomCost, selectedRoomTime, selectedCostCalculation);

        }
    }

    /**
     * Called 200 ms after setBookingList preselects the booking's range. It shows that range's
     * availability, label and cost like selectableRangeTimes, but starts from ISO strings.
     */
    public void oldSelectableRangeTimes(String finalStartTimeFrom, String finalEndTimeTo) {
        Intent bookingIntent = getIntent();
        // startDateTime and endDateTime are reset to the ISO extras before the branches may
        // replace them with labels.
        startDateTime = bookingIntent.getStringExtra("startDateTime");
        Timber.d("sss_ finalStartTimeFrom 1a: %s", startDateTime);
        endDateTime = bookingIntent.getStringExtra("endDateTime");

        OffsetDateTime startOffsetTime = OffsetDateTime.parse(finalStartTimeFrom, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"));
        OffsetDateTime endOffsetTime = OffsetDateTime.parse(finalEndTimeTo, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"));

        ZoneId zoneIdOfCurrentReminder = ZoneId.of(AppPreferencesHelper.getInstance().getDefaultTimeZone());
        TimeZone timeZoneDevice = TimeZone.getDefault();
        TimeZone timeZoneAndroidData = TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone());
        ZonedDateTime startDateTimeZ = startOffsetTime.atZoneSameInstant(zoneIdOfCurrentReminder);
        ZonedDateTime endDateTimeZ = endOffsetTime.atZoneSameInstant(zoneIdOfCurrentReminder);
        // LocalTime.toString in the preference zone gives "HH:mm", or "HH:mm:ss" when seconds are
        // non-zero.
        String finalVisitorStartDateTime = startDateTimeZ.toLocalTime().toString();
        String finalVisitorEndDateTime = endDateTimeZ.toLocalTime().toString();

        Timber.d("zzzz_ value of final start: " + finalVisitorStartDateTime);
        Timber.d("zzzz_ value of final end: " + finalVisitorEndDateTime);
        // The 12-hour labels are formatted in the offset carried by the string itself, not
        // converted to the preference zone.
        String regularStartDate = startOffsetTime.format(DateTimeFormatter.ofPattern("h:mm a"));
        Timber.d("zzzz_ value regularStartDate: " + regularStartDate);
        String regularEndDate = endOffsetTime.format(DateTimeFormatter.ofPattern("h:mm a"));
        Timber.d("oooo_ selectable regularStartDate : %s", regularStartDate);
        Timber.d("oooo_ selectable regularEndDate : %s", regularEndDate);

        // Slot count for the range from DateTimeUtils.getNumberofSlots. It is checked against
        // maxSlots and halved into hours for the cost.
        int totalTime = com.solteren.workplace.utils.DateTimeUtils.getNumberofSlots(regularStartDate, regularEndDate);
        Timber.d("TotalTime in Hours and Mins Format is :: %s", totalTime);


        // Bookable only with a selection, a day that is not blocked, a known maximum, and no
        // overlap with an unselectable range.
        if (mSelectableTimelineView != null && mSelectableTimelineView.getSelectedRangeStartTime() != null && mSelectableTimelineView.getSelectedRangeEndTime() != null && !isRestricted && maxSlots != -1 && isAvailable) {

            // maxSlots 0 means no limit, so only a positive maximum below the slot count blocks
            // the range.
            if (maxSlots != 0 && maxSlots < totalTime) {
                Timber.d("disabled view 4");
                disabledBookButtonView();
                showMaxDurationText();
                endTimeLabel = regularEndDate;

                // On 12-hour devices, an end of "11:59 PM" is shown as "12:00 AM", the end of the
                // day.
                if (!DateFormat.is24HourFormat(this)) {
                    if (regularEndDate.equals("11:59 PM")) {
                        regularEndDate = "12:00 AM";
                    }


                    // The zone name follows the label only when device and preference zones
                    // differ. The source is the picked date's start when one exists, else the
                    // original start.
                    if (!timeZoneDevice.equals(timeZoneAndroidData)) {
                        if (!changedDate.equals("")) {
                            mAvailableTextTime.setText(regularStartDate + " to " + regularEndDate + " " + getDaylightTime(changedDateTime));
                            selectedRoomTime = regularStartDate + " to " + regularEndDate + " " + getDaylightTime(changedDateTime);


                        } else {

                            mAvailableTextTime.setText(regularStartDate + " to " + regularEndDate + " " + getDaylightTime(startDateTimeRaw));
                            selectedRoomTime = regularStartDate + " to " + regularEndDate + " " + getDaylightTime(startDateTimeRaw);


                        }

                    } else {
                        mAvailableTextTime.setText(regularStartDate + " to " + regularEndDate);
                        selectedRoomTime = regularStartDate + " to " + regularEndDate;

                    }


                } else {
                    // 24-hour devices show the "HH:mm" times from the preference zone.
                    mAvailableTextTime.setText(finalVisitorStartDateTime + " to " + finalVisitorEndDateTime);
                    selectedRoomTime = finalVisitorStartDateTime + " to " + finalVisitorEndDateTime;


                }


            } else {


                mAvailableTextTime.setVisibility(View.VISIBLE);
                updateRoomBtn.setVisibility(View.VISIBLE);
                // The message is chosen 100 ms later, after changeDateDetection below has set the
                // button's state. An enabled button reads "Available", a disabled one "This is the
                // time currently booked."
                new Handler().postDelayed(() -> {
                    if (updateRoomBtn.isEnabled()) {
                        mAvailableText.setText("Available");
                    } else {
                        mAvailableText.setText("This is the time currently booked.");
                    }
                }, 100);
                mAvailableText.setTextColor(ContextCompat.getColor(this, R.color.greenish));
                mAvailableText.setPadding(0, 0, 0, 0);
                mAvailableText.setVisibility(View.VISIBLE);
                mAvailableCheckMark.setVisibility(View.VISIBLE);

                // slots are half hours
                float result = (float) totalTime / 2;
                Timber.d("float value is : (float)numberOfSlots/2 : %s", result);

                // Math.round on the half-hour count. For example, 3 slots give 1.5 and round to 2,
                // and 1 slot gives 0.5 and rounds to 1. With unitPrice 25, 3 slots cost $50.
                int convertedfloatToInt = Math.round(result);
                int selectedCost = (convertedfloatToInt * unitPrice);


                // Free rooms show "Free" and hide the chevron that opens the breakdown dialog.
                if (unitPrice == 0) {
                    fixedEstimatedCostLayout.setVisibility(View.VISIBLE);
                    fixedEstimatedCostButtonlayoutView.setVisibility(View.VISIBLE);
                    mEstimatedCostChevron.setVisibility(View.GONE);
                    estimatedCost.setText("Free");
                    estimatedCostText.setText(R.string.room_cost_text);

                } else {
                    fixedEstimatedCostLayout.setVisibility(View.VISIBLE);
                    fixedEstimatedCostButtonlayoutView.setVisibility(View.VISIBLE);
                    estimatedCost.setText("$" + selectedCost);
                    selectedRoomCost = "$" + selectedCost;

                    int roundedValue = Math.round(result);
                    if (roundedValue > 1) {

                        selectedCostCalculation = "$" + unitPrice + " X " + Math.round(result) + " hrs";
                    } else {
                        selectedCostCalculation = "$" + unitPrice + " X " + Math.round(result) + " hr";

                    }


                }


                // The current times are stored before changeDateDetection compares them with the
                // original.
                startHour = startDateTimeZ.getHour();
                endHour = endDateTimeZ.getHour();
                startMinute = startDateTimeZ.getMinute();
                endMinute = endDateTimeZ.getMinute();

                Timber.d("cf_ ::%s %s", endHour, endMinute);

                changeDateDetection();
                endTimeLabel = regularEndDate;

                if (!DateFormat.is24HourFormat(this)) {
                    if (regularEndDate.equals("11:59 PM")) {
                        regularEndDate = "12:00 AM";
                    }


                    if (!timeZoneDevice.equals(timeZoneAndroidData)) {

                        if (!changedDate.equals("")) {
                            mAvailableTextTime.setText(regularStartDate + " to " + regularEndDate + " " + getDaylightTime(changedDateTime));
                            selectedRoomTime = regularStartDate + " to " + regularEndDate + " " + getDaylightTime(changedDateTime);


                        } else {

                            mAvailableTextTime.setText(regularStartDate + " to " + regularEndDate + " " + getDaylightTime(startDateTimeRaw));
                            selectedRoomTime = regularStartDate + " to " + regularEndDate + " " + getDaylightTime(startDateTimeRaw);


                        }

                    } else {
                        mAvailableTextTime.setText(regularStartDate + " to " + regularEndDate);
                        selectedRoomTime = regularStartDate + " to " + regularEndDate;

                    }


                } else {
                    mAvailableTextTime.setText(finalVisitorStartDateTime + " to " + finalVisitorEndDateTime);
                    selectedRoomTime = finalVisitorStartDateTime + " to " + finalVisitorEndDateTime;


                }


                // "HH:mm" plus ":00", so "09:30" becomes "09:30:00" for LocalTime.parse later.
                meetingStartTime = finalVisitorStartDateTime + ":00";
                meetingEndTime = finalVisitorEndDateTime + ":00";

                startDateTime = regularStartDate;
                Timber.d("sss_ finalStartTimeFrom 3: %s", regularStartDate);
                oldStartDateTime = regularStartDate;
                oldEndDateTime = regularEndDate;

                endDateTime = regularEndDate;


            }
        } else {
            // endTimeLabel must be set before updateAvailabilityText, which parses it.
            endTimeLabel = regularEndDate;


            disabledBookButtonView();


            updateAvailabilityText();

            Timber.d("disabled view 1" + mSelectableTimelineView.getSelectedRangeStartTime() + " " + mSelectableTimelineView.getSelectedRangeEndTime() + "maxslot :  " + maxSlots + " " + isAvailable);


            if (!DateFormat.is24HourFormat(this)) {
                if (regularEndDate.equals("11:59 PM")) {
                    regularEndDate = "12:00 AM";
                }


                if (!timeZoneDevice.equals(timeZoneAndroidData)) {

                    if (!changedDate.equals("")) {
                        mAvailableTextTime.setText(regularStartDate + " to " + regularEndDate + " " + getDaylightTime(changedDateTime));
                        selectedRoomTime = regularStartDate + " to " + regularEndDate + " " + getDaylightTime(changedDateTime);


                    } else {

                        mAvailableTextTime.setText(regularStartDate + " to " + regularEndDate + " " + getDaylightTime(startDateTimeRaw));
                        selectedRoomTime = regularStartDate + " to " + regularEndDate + " " + getDaylightTime(startDateTimeRaw);

                    }

                } else {
                    mAvailableTextTime.setText(regularStartDate + " to " + regularEndDate);
                    selectedRoomTime = regularStartDate + " to " + regularEndDate;

                }


            } else {
                mAvailableTextTime.setText(finalVisitorStartDateTime + " to " + finalVisitorEndDateTime);
                selectedRoomTime = finalVisitorStartDateTime + " to " + finalVisitorEndDateTime;


            }

        }


    }

    /**
     * Runs after each range change from the timeline listener and expects a selected range,
     * because the start and end are read at once. It sets availability, cost, labels and meeting
     * times, then calls detectChange.
     */
    public void selectableRangeTimes() {

        int startTimeHour = mSelectableTimelineView.getSelectedRangeStartTime().getHour();
        int endTimeHour = mSelectableTimelineView.getSelectedRangeEndTime().getHour();
        int startMinuteRaw = mSelectableTimelineView.getSelectedRangeStartTime().getMinute();
        int endMinuteRaw = mSelectableTimelineView.getSelectedRangeEndTime().getMinute();

        // Zero-padded "HH:mm". For example, 9:05 becomes "09:05".
        String finalSelectedStartTime = String.format("%02d", mSelectableTimelineView.getSelectedRangeStartTime().getHour()) + ":" + String.format("%02d", mSelectableTimelineView.getSelectedRangeStartTime().getMinute());
        String finalSelectedEndTime = String.format("%02d", mSelectableTimelineView.getSelectedRangeEndTime().getHour()) + ":" + String.format("%02d", mSelectableTimelineView.getSelectedRangeEndTime().getMinute());


        Timber.d("sss_ finalStartTimeFrom 4: %s", startDateTime);
        Timber.d("oooo_ selectable ranges : %s", startDateTime);
        Timber.d("oooo_ selectable ranges : %s", endDateTime);

        TimeZone timeZoneDevice = TimeZone.getDefault();
        TimeZone timeZoneAndroidData = TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone());


        Date dateStart = null;
        Date dateEnd = null;

        // "H:mm" is parsed and reformatted as "h:mm a" in the same zone, so "13:30" becomes "1:30
        // PM". The lenient parse rolls an end of "24:00" over to "12:00 AM".
        SimpleDateFormat sdf = new SimpleDateFormat("H:mm");
        sdf.setTimeZone(TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone()));

        try {
            dateStart = sdf.parse(finalSelectedStartTime);
            dateEnd = sdf.parse(finalSelectedEndTime);
            Timber.d("final date is : %s", dateStart);

        } catch (Exception e) {
            e.printStackTrace();
        }

        SimpleDateFormat sdfFormatTime = new SimpleDateFormat("h:mm a");
        sdfFormatTime.setTimeZone(TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone()));


        String regularStartDate = sdfFormatTime.format(dateStart);
        String regularEndDate = sdfFormatTime.format(dateEnd);
        Timber.d("oooo_ selectable regularStartDate : %s", regularStartDate);
        Timber.d("oooo_ selectable regularEndDate : %s", regularEndDate);


        int totalTime = com.solteren.workplace.utils.DateTimeUtils.getNumberofSlots(regularStartDate, regularEndDate);


        // isRestricted is not checked here. Each restricted day also carries a 0:00–24:00 range,
        // which makes the listener set isAvailable to false.
        if (mSelectableTimelineView.getSelectedRangeStartTime() != null && mSelectableTimelineView.getSelectedRangeEndTime() != null && maxSlots != -1 && isAvailable) {

            // The selection is stored before changeDateDetection runs in the bookable branch.
            startHour = startTimeHour;
            endHour = endTimeHour;
            startMinute = startMinuteRaw;
            endMinute = endMinuteRaw;

            Timber.d("testmax slots %s ", totalTime);
            if (maxSlots != 0 && maxSlots < totalTime) {
                Timber.d("disabled view 2");
                disabledBookButtonView();


                showMaxDurationText();
                endTimeLabel = regularEndDate;

                if (!DateFormat.is24HourFormat(this)) {
                    if (regularEndDate.equals("11:59 PM")) {
                        regularEndDate = "12:00 AM";
                    }


                    if (!timeZoneDevice.equals(timeZoneAndroidData)) {

                        if (!changedDate.equals("")) {
                            mAvailableTextTime.setText(regularStartDate + " to " + regularEndDate + " " + getDaylightTime(changedDateTime));
                            selectedRoomTime = regularStartDate + " to " + regularEndDate + " " + getDaylightTime(changedDateTime);


                        } else {

                            mAvailableTextTime.setText(regularStartDate + " to " + regularEndDate + " " + getDaylightTime(startDateTimeRaw));
                            selectedRoomTime = regularStartDate + " to " + regularEndDate + " " + getDaylightTime(startDateTimeRaw);


                        }

                    } else {
                        mAvailableTextTime.setText(regularStartDate + " to " + regularEndDate);
                        selectedRoomTime = regularStartDate + " to " + regularEndDate;

                    }


                } else {
                    mAvailableTextTime.setText(finalSelectedStartTime + " to " + finalSelectedEndTime);
                    selectedRoomTime = finalSelectedStartTime + " to " + finalSelectedEndTime;


                }


            } else {
                mAvailableTextTime.setVisibility(View.VISIBLE);
                mAvailableText.setVisibility(View.VISIBLE);
                mAvailableCheckMark.setVisibility(View.VISIBLE);
                mFixButtonLayout.setVisibility(View.VISIBLE);

                // The 100 ms delay lets changeDateDetection and detectChange below run first, so
                // the text matches the button's final state.
                new Handler().postDelayed(() -> {
                    if (updateRoomBtn.isEnabled()) {
                        mAvailableText.setText("Available");
                    } else {
                        mAvailableText.setText("This is the time currently booked.");
                    }
                }, 100);
                changeDateDetection();

                mAvailableText.setTextColor(ContextCompat.getColor(this, R.color.greenish));
                mAvailableText.setPadding(0, 0, 0, 0);

                // slots are half hours
                float result = (float) totalTime / 2;
                Timber.d("float value is : (float)numberOfSlots/2 : %s", result);


                int convertedfloatToInt = Math.round(result);
                int selectedCost = (convertedfloatToInt * unitPrice);
                if (unitPrice == 0) {
                    fixedEstimatedCostLayout.setVisibility(View.VISIBLE);
                    fixedEstimatedCostButtonlayoutView.setVisibility(View.VISIBLE);
                    mEstimatedCostChevron.setVisibility(View.GONE);
                    estimatedCost.setText("Free");
                    estimatedCostText.setText(R.string.room_cost_text);

                } else {
                    fixedEstimatedCostLayout.setVisibility(View.VISIBLE);
                    fixedEstimatedCostButtonlayoutView.setVisibility(View.VISIBLE);
                    mEstimatedCostChevron.setVisibility(View.VISIBLE);

                    estimatedCost.setText("$" + selectedCost);
                    selectedRoomCost = "$" + selectedCost;

                    int cc = Math.round(result);

                    if (cc > 1) {
                        selectedCostCalculation = "$" + unitPrice + " X " + Math.round(result) + " hrs";
                    } else {
                        selectedCostCalculation = "$" + unitPrice + " X " + Math.round(result) + " hr";

                    }


                }
                Timber.d("old start date time %s", oldStartDateTime);
                endTimeLabel = regularEndDate;


                if (!DateFormat.is24HourFormat(this)) {
                    if (regularEndDate.equals("11:59 PM")) {
                        regularEndDate = "12:00 AM";
                    }

                    if (!timeZoneDevice.equals(timeZoneAndroidData)) {

                        if (!changedDate.equals("")) {
                            mAvailableTextTime.setText(regularStartDate + " to " + regularEndDate + " " + getDaylightTime(changedDateTime));
                            selectedRoomTime = regularStartDate + " to " + regularEndDate + " " + getDaylightTime(changedDateTime);


                        } else {

                            mAvailableTextTime.setText(regularStartDate + " to " + regularEndDate + " " + getDaylightTime(startDateTimeRaw));
                            selectedRoomTime = regularStartDate + " to " + regularEndDate + " " + getDaylightTime(startDateTimeRaw);


                        }

                    } else {
                        mAvailableTextTime.setText(regularStartDate + " to " + regularEndDate);
                        selectedRoomTime = regularStartDate + " to " + regularEndDate;

                    }


                } else {
                    mAvailableTextTime.setText(finalSelectedStartTime + " to " + finalSelectedEndTime);
                    selectedRoomTime = finalSelectedStartTime + " to " + finalSelectedEndTime;


                }
                // Stored as "HH:mm:00", ready for LocalTime.parse in the update and date-pick
                // paths.
                meetingStartTime = finalSelectedStartTime + ":00";
                meetingEndTime = finalSelectedEndTime + ":00";
                Timber.d("sss_ finalStartTimeFrom 5: %s", startDateTime);

                startDateTime = regularStartDate;
                endDateTime = regularEndDate;
                // Last step, after the meeting times are stored, because detectChange needs a
                // non-empty meetingEndTime to enable Update.
                detectChange();

            }

        } else {


            endTimeLabel = regularEndDate;
            Timber.d("disabled view 3" + mSelectableTimelineView.getSelectedRangeStartTime() + " " + mSelectableTimelineView.getSelectedRangeEndTime() + " " + maxSlots + " " + isAvailable);


            // The disabled view is set first and updateAvailabilityText then replaces the message
            // text.
            disabledBookButtonView();
            updateAvailabilityText();
            if (!DateFormat.is24HourFormat(this)) {
                if (regularEndDate.equals("11:59 PM")) {
                    regularEndDate = "12:00 AM";
                }


                if (!timeZoneDevice.equals(timeZoneAndroidData)) {

                    if (!changedDate.equals("")) {
                        mAvailableTextTime.setText(regularStartDate + " to " + regularEndDate + " " + getDaylightTime(changedDateTime));
                        selectedRoomTime = regularStartDate + " to " + regularEndDate + " " + getDaylightTime(changedDateTime);


                    } else {

                        mAvailableTextTime.setText(regularStartDate + " to " + regularEndDate + " " + getDaylightTime(startDateTimeRaw));
                        selectedRoomTime = regularStartDate + " to " + regularEndDate + " " + getDaylightTime(startDateTimeRaw);


                    }

                } else {
                    mAvailableTextTime.setText(regularStartDate + " to " + regularEndDate);
                    selectedRoomTime = regularStartDate + " to " + regularEndDate;

                }


            } else {
                mAvailableTextTime.setText(finalSelectedStartTime + " to " + finalSelectedEndTime);
                selectedRoomTime = finalSelectedStartTime + " to " + finalSelectedEndTime;

            }


        }

    }

    /**
     * Loads the original booking's start and end hour and minute in the preference zone into the
     * former* fields. It does not set formerDate.
     */
    public void getFormerDate() {
        Intent deleteIntent = getIntent();

        ZoneId zoneId = ZoneId.of(AppPreferencesHelper.getInstance().getDefaultTimeZone());
        SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        mFormat.setTimeZone(TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone()));
        String startTimeStringtest = deleteIntent.getStringExtra("startDateTime");
        String endTimeStringtest = deleteIntent.getStringExtra("endDateTime");

        OffsetDateTime startOffsetTime = OffsetDateTime.parse(startTimeStringtest,  DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"));
        OffsetDateTime endOffsetTime = OffsetDateTime.parse(endTimeStringtest, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"));

        ZonedDateTime  startDateTimeZ = startOffsetTime.atZoneSameInstant(zoneId);
        ZonedDateTime  endDateTimeZ = endOffsetTime.atZoneSameInstant(zoneId);


        formerStartHour = startDateTimeZ.getHour();
        formerStartMinute = startDateTimeZ.getMinute();
        formerEndHour = endDateTimeZ.getHour();
        formerEndMinute = endDateTimeZ.getMinute();
        Timber.d("change date hour mins formerDate %s", formerDate);

    }

    /**
     * formerDate is the original start's calendar date as "yyyy-MM-dd" in the preference zone.
     */
    public void getFormerWholeDate() {

        String startTimeStringtest = getIntent().getStringExtra("startDateTime");


        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone()));
        formerDate = simpleDateFormat.format(com.solteren.workplace.utils.DateTimeUtils.convertStringtoCompleteDateFormat(startTimeStringtest));

    }

    /**
     * Same conversion as getFormerWholeDate, stored in unchangedDate once from onCreate.
     */
    public void getUnchangedWholeDate() {

        String startTimeStringtest = getIntent().getStringExtra("startDateTime");


        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone()));
        unchangedDate = simpleDateFormat.format(com.solteren.workplace.utils.DateTimeUtils.convertStringtoCompleteDateFormat(startTimeStringtest));

    }

    /**
     * First four characters of "yyyy-MM-dd", which is the year of the picked date or of the
     * original date.
     */
    private String getShownDateYear() {
        return (changedDate.equals("") ? unchangedDate : changedDate).substring(0, 4);
    }

    /**
     * Restarts this screen with its original intent and no animation. Any picked date or selection
     * is lost, and the new instance reloads from the extras.
     */
    public void refreshPage() {


        try {
            finish();
            startActivity(getIntent());
            hideLoading();
            AppPreferencesHelper.getInstance().setIsItemScrolled(false);
            overridePendingTransition(0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Arms a one-shot timer after the stored interval in seconds, so 30 gives 30000 ms. Each run
     * stops the timer, waits 2 seconds, maybe reloads, and arms a new one.
     */
    public void roomTimerStart() {

        int refreshInterval = AppPreferencesHelper.getInstance().getRoomRefreshInterval();
        refreshInterval = refreshInterval * 1000;


        refreshTimer = new Timer();
        Timber.d("rrr_ time to refresh %s", refreshInterval);
        try {
            refreshTimer.schedule(new TimerTask() {

                @Override
                public void run() {
                    try {


                        // The timer thread hands the work to the UI thread because it reads the
                        // intent, the presenter and the views.
                        runOnUiThread(() -> {
                            // No reload while another date is picked, since refreshPage would go
                            // back to the original extras.
                            if (getFragmentManager() != null && changedDate.equals(""))
                            {
                                Intent updateMeetingsScreenIntent = getIntent();

                                String startTimeString = updateMeetingsScreenIntent.getStringExtra("startDateTime");
                                // Cancels this timer and any pending delayed check before posting
                                // the next one.
                                timerStop();
                                Timber.d("equality check : value of refresh check: %s", presenter.onRefreshCheck(roomId, startTimeString));
                                refreshHandler.postDelayed(() -> {


                                    // The minute comes from the device's default zone.
                                    LocalDateTime localDateTime1 = LocalDateTime.now();
                                    int getTime = localDateTime1.getMinute();
                                    Timber.d("zz_ get time %s", getTime);
                                    ZoneId zoneId = ZoneId.of(AppPreferencesHelper.getInstance().getDefaultTimeZone());

                                    DateTimeFormatter DATE_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US);
                                    String currentDate = OffsetDateTime.now().atZoneSameInstant(zoneId).format(DATE_FORMATTER);

                                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone()));
                                    Date startTimeSelectedDate = null;
                                    try {
                                        startTimeSelectedDate = (new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(startTimeString));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    String startDayDate = simpleDateFormat.format(startTimeSelectedDate);
                                    Timber.d("win_ start date in full : %s", startDayDate);
                                    Timber.d("win_ todays date is: %s", currentDate);


                                    // also reload at the half-hour slot boundaries on the meeting day
                                    if (presenter.onRefreshCheck(roomId, startTimeString) || (currentDate.equalsIgnoreCase(startDayDate) && (getTime == 31 || getTime == 1))) {
                                        Timber.d("equality check : refreshed ");
                                        refreshPage();
                                    }

                                    // Re-arms the cycle after every check, whether or not a reload
                                    // happened.
                                    roomTimerStart();


                                }, 2000);


                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }, refreshInterval);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels and purges the timer, then drops every pending refreshHandler post. Exceptions are
     * only logged.
     */
    public void timerStop() {
        try {
            if (refreshTimer != null) {
                refreshTimer.cancel();
                refreshTimer.purge();
            }
            refreshHandler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            Timber.e(e, "timerStop AllRoomsAdapter exception log");
        }


    }


    /**
     * Loads the room image centre-cropped. A URL without an http or https scheme gets "https:"
     * prepended, which suits protocol-relative URLs. A null URL loads nothing.
     */
    @Override
    public void setImage(String imageUrl) {

        roomImageUrl = imageUrl;
        if (imageUrl != null) {

            if (imageUrl.startsWith("https:") || imageUrl.startsWith("http:")) {
                Glide.with(this).load(imageUrl).asBitmap().centerCrop().into(roomImage);
            } else {
                Glide.with(this).load("https:" + imageUrl).asBitmap().centerCrop().into(roomImage);
            }

        }


    }

    /**
     * Values of -1 or less are ignored, leaving maxSlots at -1, which blocks selections. A null
     * raw duration keeps the previous minute count.
     */
    @Override
    public void setMaxBookingDuration(int maxBookingDuration, Duration maxBookingDurationRawTime) {

        if (maxBookingDuration > -1) {
            maxSlots = maxBookingDuration;
            if (maxBookingDurationRawTime != null)
                maxDurationMinutes = (int) maxBookingDurationRawTime.toMinutes();

            Timber.d("testmax maxbookingduration : %s", maxBookingDuration);


        }
    }

    /**
     * roomSeats is updated only when the capacity view is bound.
     */
    @Override
    public void setRoomCapacity(int roomCapacity1) {
        if (roomCapacity != null) {
            roomSeats = roomCapacity1;
            roomCapacity.setText(roomCapacity1 + " Seats");
        }

    }

    @Override
    public void setRoomNameTitle(String roomNameTitle1) {

        if (roomNameTitle != null) {
            roomNameTitle.setText(roomNameTitle1);
        }

    }

    @Override
    public void setRoomName(String roomName1) {

        if (roomName != null) {
            roomName.setText(roomName1);
        }

    }

    @Override
    public void setRoomFloor(String roomFloor1) {

        if (roomFloor != null) {
            roomFloor.setText(roomFloor1);
        }

    }

    @Override
    public void setRoomLocation(String roomLocation1) {

        if (roomLocation != null) {
            roomLocation.setText(roomLocation1);
        }

    }

    /**
     * Stores the unit price. A non-zero price shows "$price" and shows the tail only while the
     * price view is visible. Zero shows "Free" and hides the tail.
     */
    @Override
    public void setRoomPrice(Integer price) {
        unitPrice = price;
        if (roomPrice != null && price.intValue() != 0) {
            roomPriceText = "$" + price;
            if (roomPrice.getVisibility() == View.VISIBLE) {
                mRoomPriceTail.setVisibility(View.VISIBLE);
            } else {
                mRoomPriceTail.setVisibility(View.GONE);
            }
            roomPrice.setText("$" + price);
        } else {
            roomPriceText = "Free";
            roomPrice.setText("Free");
            mRoomPriceTail.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the date both on the tappable selector and on the read-only meta label. Null dates are
     * skipped.
     */
    @Override
    public void setSelectedRoomDate(String selectedDate) {
        if (selectionDate != null && selectedDate != null) {
            selectionDate.setText(selectedDate);
        }
        if (mSelectiondateMeta != null && selectedDate != null) {
            mSelectiondateMeta.setText(selectedDate);
        }
    }

    /**
     * Shows the first amenitiesSize entries, or hides the section at 0. The list is disabled so
     * its rows do not react to taps.
     */
    @Override
    public void setmRoomAmenitiesBody(ArrayList<String> amenities, int amenitiesSize) {
        if (amenitiesSize != 0) {
            mAmenitiesContainer.setVisibility(View.VISIBLE);
            mRoomAmenitiesSeparator.setVisibility(View.VISIBLE);
        } else {
            mAmenitiesContainer.setVisibility(View.GONE);
            mRoomAmenitiesSeparator.setVisibility(View.GONE);
        }
        ArrayList<String> amenitiesList = new ArrayList<>();
        for (int i = 0; i < amenitiesSize; i++) {
            amenitiesList.add(amenities.get(i));
        }
        Timber.d("jjj_ amenities %s", amenitiesList);
        ArrayList<String> amenitiesCopy = new ArrayList<>(amenitiesList);
        ArrayAdapter<String> amenitiesAdapter = new ArrayAdapter<>(this, R.layout.item_amenities, amenitiesCopy);
        mRoomAmenitiesBody.setAdapter(amenitiesAdapter);
        mRoomAmenitiesBody.setEnabled(false);
    }

    /**
     * Builds the "Booking Deleted" summary map with the original title and times, opens
     * BookingConfirmedActivity and closes this screen.
     */
    @Override
    public void deletingMeeting(HashMap<String, String> hmap, String meetingTitle) {

        Timber.d("hmap value: %s", hmap.get("id"));
        Timber.d("hmap value: %s", hmap.get("email"));

        ZoneId zoneId = ZoneId.of(AppPreferencesHelper.getInstance().getDefaultTimeZone());

        // Both old values empty: the times are rebuilt from the ISO startDateTime and endDateTime.
        if (oldStartDateTime.equals("") && oldEndDateTime.equals("")) {
            OffsetDateTime startOffsetTime = OffsetDateTime.parse(startDateTime, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"));
            OffsetDateTime endOffsetTime = OffsetDateTime.parse(endDateTime, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"));
            ZonedDateTime zonedStartDateTime = startOffsetTime.atZoneSameInstant(zoneId);
            ZonedDateTime zonedEndDateTime = endOffsetTime.atZoneSameInstant(zoneId);

            String finalVisitorStartDateTime = zonedStartDateTime.toLocalTime().toString();
            String finalVisitorEndDateTime = zonedEndDateTime.toLocalTime().toString();

            Timber.d("zzzz_ value of final start: " + finalVisitorStartDateTime);
            Timber.d("zzzz_ value of final end: " + finalVisitorEndDateTime);
            String regularStartDate = startOffsetTime.format(DateTimeFormatter.ofPattern("h:mm a"));
            Timber.d("zzzz_ value regularStartDate: " + regularStartDate);

            String regularEndDate = endOffsetTime.format(DateTimeFormatter.ofPattern("h:mm a"));
            Timber.d("oooo_ selectable regularStartDate : %s", regularStartDate);
            Timber.d("oooo_ selectable regularEndDate : %s", regularEndDate);

            meetingStartTime = finalVisitorStartDateTime + ":00";
            meetingEndTime = finalVisitorEndDateTime + ":00";

            startDateTime = regularStartDate;
            oldStartDateTime = regularStartDate;
            oldEndDateTime = regularEndDate;


        } else {

            try {

                // When a range was accepted the old values already hold "h:mm a" labels. Parsing
                // them fails, the exception is caught, and the labels are kept.
                OffsetDateTime startOffsetTime = OffsetDateTime.parse(oldStartDateTime, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"));
                OffsetDateTime endOffsetTime = OffsetDateTime.parse(oldEndDateTime, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"));
                ZonedDateTime zonedStartDateTime = startOffsetTime.atZoneSameInstant(zoneId);
                ZonedDateTime zonedEndDateTime = endOffsetTime.atZoneSameInstant(zoneId);

                String finalVisitorStartDateTime = zonedStartDateTime.toLocalTime().toString();
                String finalVisitorEndDateTime = zonedEndDateTime.toLocalTime().toString();

                Timber.d("zzzz_ value of final start: " + finalVisitorStartDateTime);
                Timber.d("zzzz_ value of final end: " + finalVisitorEndDateTime);
                String regularStartDate = startOffsetTime.format(DateTimeFormatter.ofPattern("h:mm a"));
                Timber.d("zzzz_ value regularStartDate: " + regularStartDate);

                String regularEndDate = endOffsetTime.format(DateTimeFormatter.ofPattern("h:mm a"));
                Timber.d("oooo_ selectable regularStartDate : %s", regularStartDate);
                Timber.d("oooo_ selectable regularEndDate : %s", regularEndDate);


                oldStartDateTime = regularStartDate;
                oldEndDateTime = regularEndDate;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        Timber.d("eee_z oldStartDateTime %s", oldStartDateTime);


        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, MMM d yyyy");
        dateFormat.setTimeZone(TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone()));
        SimpleDateFormat displayFormat = new SimpleDateFormat("EEEE MMM d");
        displayFormat.setTimeZone(TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone()));
        String formattedDate = selectionDate.getText().toString();
        try {
            formattedDate = displayFormat.format(dateFormat.parse(selectionDate.getText().toString() + " " + getShownDateYear()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The original title extra, not the edited subject.
        String meetingTitleExtra = getIntent().getStringExtra("meetingTitle");


        hmap.put("booking_confirmed_text", "Booking Deleted");
        hmap.put("image", roomImageUrl);
        hmap.put("email_text", "Your room booking has been deleted");
        hmap.put("room_capacity", roomSeats + " Seats");
        hmap.put("booked_date", formattedDate);
        hmap.put("arrival_time", oldStartDateTime);
        hmap.put("departure_time", oldEndDateTime);
        hmap.put("meeting_name", meetingTitleExtra);
        hmap.put("room_title_and_floor", roomTitleAndFloor);
        hmap.put("meeting_location", meetingLocation);
        hmap.put("room_price", roomPriceText);
        hmap.put("room_name", roomName.getText().toString());
        Timber.d("selected room cost updated: %s %s", selectedRoomCost, roomPriceText);
        hmap.put("selectedRoomCost", selectedRoomCost);
        hmap.put("selectedRoomTime", selectedRoomTime);
        hmap.put("selectedCostCalculation", selectedCostCalculation);

        Intent mConfirmBookingIntent = new Intent(this, BookingConfirmedActivity.class);
        mConfirmBookingIntent.putExtra("roomBookingDetails", hmap);
        startActivity(mConfirmBookingIntent);
        overridePendingTransition(0, 0);
        finish();

    }

    /**
     * The description block and its separator are hidden for a null or empty description. The text
     * is set either way.
     */
    @Override
    public void setRoomDescription(String roomDescription) {
        if (roomDescription != null && !roomDescription.isEmpty()) {
            mRoomDescriptionContainer.setVisibility(View.VISIBLE);
            mRoomDescriptionSeparator.setVisibility(View.VISIBLE);
        } else {
            mRoomDescriptionContainer.setVisibility(View.GONE);
            mRoomDescriptionSeparator.setVisibility(View.GONE);
        }
        mRoomDescription.setText(roomDescription);
    }

    /**
     * Builds the day's unselectable ranges from the current time, work hours, maximum duration,
     * advance window and other bookings. It then shows the editable timeline with the edited
     * booking preselected, or a read-only summary. minStart and minEnd are the ISO range of the
     * booking being shown.
     */
    @Override
    public void setBookingList(ArrayList<Integer> bookingListSizes, ArrayList<String> bookedByEmailList, ArrayList<String> bookingListStartTime, ArrayList<String> bookingListEndTime, int bookingSize, String bookingWindow, boolean isRestrictedToWorkHours, String maxBookingDuration, String minStart, String minEnd) {


        ArrayList<TimelineRange> unSelectableRanges = new ArrayList<>();
        Timber.d("_yyy_ bookingSize %s ", bookingSize);


        ArrayList<String> bookingTimes = new ArrayList<>();
        // Current date and time in the preference zone. They are used to block the past part of
        // today.
        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone()));
        int currentHour = c.get(Calendar.HOUR_OF_DAY);
        int currentMinute = c.get(Calendar.MINUTE);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone()));
        String formattedDate = sdf.format(c.getTime());


        Date todaysdate = new Date();

        Date realDate = null;
        Date endDateRawTime = null;
        Timber.d("sss_ finalStartTimeFrom 1: %s", startDateTime);

        try {
            // realDate is the shown booking's start and endDateRawTime its end, both parsed
            // through their numeric offsets.
            realDate = (new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(minStart));
            endDateRawTime = (new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(minEnd));
        } catch (ParseException e) {
            e.printStackTrace();
        }


        // Shown day as "yyyy-MM-dd" in the preference zone. It is compared with today, the advance
        // limit and each booking's dates.
        String realDateRawTime = sdf.format(realDate);

        Timber.d("change_test 1: %s", changedDate);

        Timber.d("sss_ realDate %s", realDateRawTime);
        Timber.d("sss_ todaysdate %s", todaysdate);

        // the past part of today cannot be selected
        if (formattedDate.equals(realDateRawTime)) {
            // For example, at 10:20 on the shown day, 0:00–10:20 is blocked.
            unSelectableRanges.add(new TimelineRange(new TimelineTime(0, 0), new TimelineTime(currentHour, currentMinute)));
        }


        hasWorkHours = isRestrictedToWorkHours;


        if (isRestrictedToWorkHours) {
            // Work hours are keyed by Date.getDay(), where 0 is Sunday and 6 is Saturday, in the
            // device zone.
            Timber.d("zaza %s", AppPreferencesHelper.getInstance().getHashMap().get(realDate.getDay()));
            Timber.d("zaza mNumberList %s", realDate.getDay());

            if (AppPreferencesHelper.getInstance().getHashMap().get(realDate.getDay()) == null) {
                // no work hours on this weekday: block the whole day
                isRestricted = true;
                unSelectableRanges.add(new TimelineRange(new TimelineTime(0, 0), new TimelineTime(24, 0)));

                workHours.clear();
            } else {
                isRestricted = false;

                // The stored list holds start hour, start minute, end hour and end minute as
                // Doubles, which are converted with objToInt.
                double startHourObject = (Double) ((List) AppPreferencesHelper.getInstance().getHashMap().get(realDate.getDay())).get(0);
                double startMinObject = (Double) ((List) AppPreferencesHelper.getInstance().getHashMap().get(realDate.getDay())).get(1);
                double endHourObject = (Double) ((List) AppPreferencesHelper.getInstance().getHashMap().get(realDate.getDay())).get(2);
                double endMinsObject = (Double) ((List) AppPreferencesHelper.getInstance().getHashMap().get(realDate.getDay())).get(3);

                int workStartHour = (com.solteren.workplace.utils.DateTimeUtils.objToInt(startHourObject));
                int workStartMins = (com.solteren.workplace.utils.DateTimeUtils.objToInt(startMinObject));
                int workEndHour = (com.solteren.workplace.utils.DateTimeUtils.objToInt(endHourObject));
                int workEndMins = (com.solteren.workplace.utils.DateTimeUtils.objToInt(endMinsObject));


                workHours.add(workStartHour);

                workHours.add(workStartMins);
                workHours.add(workEndHour);
                workHours.add(workEndMins);


                // Time outside the work window is blocked. For 9:00–17:30 that gives 0:00–9:00 and
                // 17:30–24:00.
                unSelectableRanges.add(new TimelineRange(new TimelineTime(0, 0), new TimelineTime(workStartHour, workStartMins)));

                unSelectableRanges.add(new TimelineRange(new TimelineTime(workEndHour, workEndMins), new TimelineTime(24, 0)));
            }
        }

        // maxBookingDuration is an ISO duration. A maximum under 30 minutes, such as "PT15M" at 15
        // minutes, blocks the whole day.
        if (maxBookingDuration != null && !maxBookingDuration.isEmpty()) {


            Duration smallTimeDuration = Duration.parse(maxBookingDuration);
            long diff = smallTimeDuration.toMinutes();

            if (diff < 30) {
                isRestricted = true;
                unSelectableRanges.add(new TimelineRange(new TimelineTime(0, 0), new TimelineTime(24, 0)));
            }

        }

        Timber.d("isRestrictedToWorkHours " + bookingWindow);
        this.bookingWindow = bookingWindow;

        if (bookingWindow != null && bookingWindow.contains("Y"))
            advanceDays = 1;
        if (bookingWindow != null && !bookingWindow.isEmpty()) {
            // Duration.parse accepts day-based ISO durations such as "P14D" but not year units, so
            // any window containing "Y" is read as 365 days. A window in months or weeks is
            // counted in days from today.
            int advancedDaysLimit = (int) com.solteren.workplace.utils.DateTimeUtils.periodToDays(bookingWindow.contains("Y") ? "P365D" : bookingWindow);


            advanceDays = advancedDaysLimit;
            LocalDateTime l = LocalDateTime.now();
            Calendar cal2 = Calendar.getInstance();
            // The advance limit is now plus the window's days plus 30 minutes. With 14 days at
            // 10:20, that is 10:50 fourteen days ahead.
            cal2.add(Calendar.DAY_OF_YEAR, advancedDaysLimit);
            cal2.add(Calendar.MINUTE, 30);
            maxAdvanceDays = advancedDaysLimit;

            Date futureDate = cal2.getTime();


            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
            simpleDateFormat1.setTimeZone(TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone()));
            String futureDateFull = simpleDateFormat1.format(futureDate);
            Timber.d("future date is: %s", futureDateFull);
            Timber.d("future full date is: %s", realDateRawTime);

            try {

                // The shown day at midnight in the preference zone. A day starting after the limit
                // is blocked completely.
                Date selectedDate = simpleDateFormat1.parse(realDateRawTime);
                Timber.d("www_ advanced date limit: %s", futureDate);
                Timber.d("www_ selected date : %s", selectedDate);
                if (selectedDate.after(futureDate)) {
                    isRestricted = true;
                    unSelectableRanges.add(new TimelineRange(new TimelineTime(0, 0), new TimelineTime(24, 0)));
                }

                // on the last bookable day only times up to the advance limit are selectable
                if (futureDateFull.equals(realDateRawTime)) {
                    Timber.d("www_ advanced date limito: %s", futureDateFull);
                    Timber.d("www_ selected dateo : %s", realDateRawTime);
                    ZoneId zoneId = ZoneId.of(AppPreferencesHelper.getInstance().getDefaultTimeZone());
                    Timber.d("local_time_is: %s", l);


                    // The device's local now with the device offset, converted to the preference
                    // zone.
                    ZonedDateTime specifiedDateTime = (OffsetDateTime.of(l, OffsetDateTime.now().getOffset())).atZoneSameInstant(zoneId);


                    SimpleDateFormat dayDateFormat = new SimpleDateFormat("EEE, MMM d", Locale.US);
                    dayDateFormat.setTimeZone(TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone()));


                    ZonedDateTime zonedDateTime = specifiedDateTime.plusMinutes(30);
                    Timber.d("wwwz_ advanced date endHour limito: %s ", zonedDateTime.getHour());
                    Timber.d("wwwz_ selected endMinute dateo : %s ", zonedDateTime.getMinute());

                    // The last bookable day is blocked from now plus 30 minutes to 24:00. For
                    // example, at 10:20 the block starts at 10:50.
                    unSelectableRanges.add(new TimelineRange(new TimelineTime(zonedDateTime.getHour(), zonedDateTime.getMinute()), new TimelineTime(24, 0)));


                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // These will hold the times of the booking being edited, found in the loop below, for the
        // preselection.
        int bookedStartMinute = 0;
        int bookedStartHour = 0;
        int bookedEndMinute = 0;
        int bookedEndHour = 0;
        // Each booking from the presenter is checked. Other bookings become unselectable ranges,
        // and the edited one supplies the preselection and booked-by email.
        for (int i = 0; i < bookingSize; i++) {

            Timber.d("ccc_ value of room bookings created is: %s", bookingListStartTime);
            Timber.d("ccc_ value of room bookings ended is: %s", bookingListEndTime);


            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            dateFormat.setTimeZone(TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone()));

            Date bookStartDate = null;
            Date bookEndDate = null;
            try {
                // The "yyyy-MM-dd" pattern reads only the leading date text of each ISO string, in
                // the preference zone.
                bookStartDate = (dateFormat.parse(bookingListStartTime.get(i)));
                bookEndDate = (dateFormat.parse(bookingListEndTime.get(i)));
            } catch (Exception e) {
                e.printStackTrace();
            }

            String bookstartDate = dateFormat.format(bookStartDate);
            String bookEndDateNew = dateFormat.format(bookEndDate);
            Timber.d("sss_ bookstartDate %s", bookstartDate);


            ZoneId zoneId = ZoneId.of(AppPreferencesHelper.getInstance().getDefaultTimeZone());

            // Each booking is converted to the preference zone for its hour and minute on the
            // timeline.
            OffsetDateTime callStartTime = OffsetDateTime.parse(bookingListStartTime.get(i), DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"));
            OffsetDateTime callEndTime = OffsetDateTime.parse(bookingListEndTime.get(i), DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"));

            ZonedDateTime zTimeNew1 = callStartTime.atZoneSameInstant(zoneId);
            ZonedDateTime zTimeNew2 = callEndTime.atZoneSameInstant(zoneId);

            int startingTimeHour;
            int startingTimeMinute;
            int endingTimeHour;
            int endingTimeMinute;
            try {

                startingTimeHour = zTimeNew1.getHour();
                startingTimeMinute = zTimeNew1.getMinute();
                endingTimeHour = zTimeNew2.getHour();
                endingTimeMinute = zTimeNew2.getMinute();
                if (startingTimeHour == 24) {
                    startingTimeHour = 0;
                }
                if (endingTimeHour == 24) {
                    endingTimeHour = 0;
                }


                Timber.d("ves_ starthour is:" + zTimeNew1.getHour());
                Timber.d("ves_ startminute a is:" + zTimeNew1.getMinute());
                Timber.d("ves_ endhour is:" + zTimeNew2.getHour());
                Timber.d("ves_ endminute a is:" + zTimeNew2.getMinute());

                // A zero-length booking is widened to one minute, so 10:00–10:00 becomes
                // 10:00–10:01.
                if (startingTimeHour == endingTimeHour && endingTimeMinute == startingTimeMinute) {
                    endingTimeMinute = startingTimeMinute + 1;

                }

                // bookings spanning midnight are clipped to the shown day
                if (!bookstartDate.equals(bookEndDateNew)) {
                    // Only the part on the shown day is kept. A 22:00–01:00 booking gives
                    // 22:00–24:00 on its start day and 0:00–1:00 on its end day.
                    if (realDateRawTime.equals(bookstartDate)) {

                        endingTimeHour = 24;
                        endingTimeMinute = 0;
                    } else {
                        if (!realDateRawTime.equals(bookEndDateNew)) {
                            endingTimeHour = 24;
                            endingTimeMinute = 0;
                        }
                        startingTimeHour = 0;
                        startingTimeMinute = 0;

                    }

                }


                DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");
                String startTimeString = zTimeNew1.format(dateTimeFormatter);
                String endDateTimeString = zTimeNew2.format(dateTimeFormatter);

                Timber.d("test_ selectedStartTime 2: %s", minStart);
                Timber.d("test_ selectedEndTime 2: %s", minEnd);


                Timber.d("test_ meetingStartDate 2 : " + startTimeString);
                Timber.d("test_ meetingEndDate 2: " + endDateTimeString);


                Intent deleteIntent = getIntent();


                // The original booking extras, used to recognise the booking being edited.
                String endTimeStringtest = deleteIntent.getStringExtra("endDateTime");
                String startTimeStringtest = deleteIntent.getStringExtra("startDateTime");
                Timber.d("test_ originalStartTimeString 2: " + startTimeStringtest);
                Timber.d("test_ originalEndTimeString 2: " + endTimeStringtest);

                // every booking but the one being edited is blocked
                if (!startTimeStringtest.equalsIgnoreCase(startTimeString) && !endTimeStringtest.equalsIgnoreCase(endDateTimeString)) {
                    // A booking counts as the edited one when either its start or its end text
                    // matches the extras. All others are blocked and skipped.
                    unSelectableRanges.add(new TimelineRange(new TimelineTime(startingTimeHour, startingTimeMinute), new TimelineTime(endingTimeHour, endingTimeMinute)));
                    continue;
                }

                Timber.d("test_ startTimeHour 2: " + startingTimeHour);
            } catch (Exception e) {
                e.printStackTrace();
                // A booking that fails conversion is skipped and not blocked.
                continue;
            }

            try {
                // The edited booking's booked-by email is shown.
                mBookedByEmail.setText(bookedByEmailList.get(i));
            } catch (Exception e) {
                e.printStackTrace();
            }
            bookedEndMinute = endingTimeMinute;
            bookedEndHour = endingTimeHour;
            bookedStartHour = startingTimeHour;
            bookedStartMinute = startingTimeMinute;


        }

        // Effectively final copies, needed by the delayed lambdas below.
        int finalEndHour = bookedEndHour;
        int finalEndMinute = bookedEndMinute;
        int finalStartHour = bookedStartHour;
        int finalStartMinute = bookedStartMinute;

        if (mTimeLineInteractiveView != null) {
            mTimeLineInteractiveView.setText("booking  times are:" + bookingTimes);
        }
        // The selected range is drawn in green.
        mSelectableTimelineView.setSelectedColor(ContextCompat.getColor(this, R.color.greenish));

        TimeZone timeZoneDevice = TimeZone.getDefault();


        // editable only for the creator of a future meeting, or after another date was picked
        if ((!realDate.before(todaysdate) && !realDate.equals(todaysdate) && isCreator) || !changedDate.equals("")) {

            // Editable mode: the computed ranges go to the timeline, the booking is preselected,
            // and range changes are listened for.
            mDateTimeSelectionText.setText("Select Date & Time");
            mSelectableTimelineView.setUnselectableRanges(unSelectableRanges, false);
            Timber.d("callout to this one: %s %s", changedDate, realDate);
            ZoneId zoneId = ZoneId.of(AppPreferencesHelper.getInstance().getDefaultTimeZone());

            OffsetDateTime callStartTimeFinal = OffsetDateTime.parse(minStart, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"));
            OffsetDateTime callEndTimeFinal = OffsetDateTime.parse(minEnd, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"));

            ZonedDateTime originalStartTime = callStartTimeFinal.atZoneSameInstant(zoneId);
            ZonedDateTime originalEndTime = callEndTimeFinal.atZoneSameInstant(zoneId);
            int hourStart;
            int minuteStart;

            if (!changedDate.equals("")) {

                // After a date pick, the original range is reselected in preference-zone times.
                // The scroll target uses the hour and minute in the string's own offset.
                new Handler().postDelayed(() -> {

                    mSelectableTimelineView.selectRange(
                            new TimelineRange(new TimelineTime(originalStartTime.getHour(), originalStartTime.getMinute()), new TimelineTime(originalEndTime.getHour(), originalEndTime.getMinute())));

                }, 100);

                hourStart = callStartTimeFinal.getHour();
                minuteStart = callStartTimeFinal.getMinute();
            } else {
                Timber.d("testvalue here: %s %s %s", mSelectableTimelineView, finalStartHour, finalEndHour);

                new Handler().postDelayed(() -> {

                    mSelectableTimelineView.selectRange(new TimelineRange(new TimelineTime(finalStartHour, finalStartMinute), new TimelineTime(finalEndHour, finalEndMinute)));

                }, 100);
                minuteStart = finalStartMinute;
                hourStart = finalStartHour;
            }

            int finalStartHour1 = hourStart;
            int finalStartMinute1 = minuteStart;

            // Runs 200 ms after the 100 ms preselection, because oldSelectableRangeTimes needs the
            // timeline to already hold a selected range.
            new Handler().postDelayed(() -> {
                oldSelectableRangeTimes(minStart, minEnd);
                mSelectableTimelineView.scrollToTime(new TimelineTime(finalStartHour1, finalStartMinute1));
            }, 200);


            // Each change re-checks availability and then runs selectableRangeTimes.
            mSelectableTimelineView.setOnRangeSelectedListener(new OnRangeStateChangeListener() {

                @Override
                public void onSelectedRangeChanged(TimelineTime startTime, TimelineTime endTime) {

                    for (int r = 0; r < unSelectableRanges.size(); r++) {

                        Timber.d("rangetext %s ", unSelectableRanges.size());
                        Timber.d("rangetext %s %s ", unSelectableRanges.get(r).getStartTime().getHour(), unSelectableRanges.get(r).getStartTime().getMinute());
                        Timber.d("rangetext %s %s ", unSelectableRanges.get(r).getEndTime().getHour(), unSelectableRanges.get(r).getEndTime().getMinute());

                        int index = unSelectableRanges.get(r).getStartTime().getHour();
                        int index1 = unSelectableRanges.get(r).getEndTime().getHour();
                        int index2 = unSelectableRanges.get(r).getStartTime().getMinute();
                        int index3 = unSelectableRanges.get(r).getStartTime().getMinute();


                        // A full-day range (0:00 to 24:00) makes any selection unavailable.
                        if (index == 0 && index1 == 24 && index2 == 0 && index3 == 0) {
                            isAvailable = false;

                            Timber.d("isavailable 1 : " + isAvailable);

                            break;

                        } else if (startTime.isBefore(unSelectableRanges.get(r).getEndTime()) && endTime.isAfter(unSelectableRanges.get(r).getStartTime())) {
                            isAvailable = false;

                            Timber.d("isavailable 2 : " + isAvailable);

                            break;

                        } else {
                            // Reset on each non-overlapping range, so it ends true only when no
                            // range matched. With no ranges the loop does not run and isAvailable
                            // keeps its last value.
                            isAvailable = true;
                            Timber.d("isavailable 3 : " + isAvailable);
                        }


                    }
                    Timber.d("isavailable z : " + unSelectableRanges.size());


                    selectableRangeTimes();


                }

            });


        } else {

            // Read-only mode: the whole day is blocked and the timeline, date selector and subject
            // editor are hidden.
            unSelectableRanges.add(new TimelineRange(new TimelineTime(0, 0), new TimelineTime(24, 0)));

            Timber.d("callout to this one: NOTHING");

            mSelectableTimelineView.setUnselectableRanges(unSelectableRanges, false);

            mAvailableTextTime.setVisibility(View.VISIBLE);
            // An ended meeting, or a user who is not the creator, gets no buttons. The creator of
            // a meeting that has started but not ended gets a disabled Update and an "END" button.
            if (endDateRawTime.before(todaysdate) || !isCreator) {
                mFixButtonLayout.setVisibility(View.GONE);


            } else {
                updateRoomBtn.setVisibility(View.VISIBLE);
                updateRoomBtn.setEnabled(false);
                updateRoomBtn.setAlpha(0.5f);
                mBookRoomCancelButton.setVisibility(View.VISIBLE);
                mBookRoomCancelButton.setText("END");
            }

            mAvailableText.setVisibility(View.GONE);
            mAvailableCheckMark.setVisibility(View.GONE);


            // The subject and date are shown as plain labels instead of editors.
            mDateTimeSelectionText.setText("Time & Date");

            mDateTimeInstructions.setVisibility(View.GONE);
            mSelectableTimelineView.setVisibility(View.GONE);
            selectionDate.setVisibility(View.GONE);
            mSelectiondateMeta.setVisibility(View.VISIBLE);
            mSubjectMetadataTextView.setText(meetingName);
            mSubjectMetadataTextView.setVisibility(View.VISIBLE);

            mSubjectFrameLayout.setVisibility(View.GONE);

            mAvailableText.setVisibility(View.GONE);

            mTimelineBottomLine.setVisibility(View.GONE);
            roomPrice.setVisibility(View.GONE);
            mRoomPriceTail.setVisibility(View.GONE);

            ZoneId zoneId1 = ZoneId.of(AppPreferencesHelper.getInstance().getDefaultTimeZone());

            OffsetDateTime callStartTimeFinal = OffsetDateTime.parse(minStart, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"));
            OffsetDateTime callEndTimeFinal = OffsetDateTime.parse(minEnd, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"));
            ZonedDateTime finalStartDateZoned = callStartTimeFinal.atZoneSameInstant(zoneId1);
            ZonedDateTime finalEndDateZoned = callEndTimeFinal.atZoneSameInstant(zoneId1);
            String finalVisitorStartDateTime = finalStartDateZoned.toLocalTime().toString();
            String finalVisitorEndDateTime = finalEndDateZoned.toLocalTime().toString();

            Timber.d("zzzz_ value of final start: " + finalVisitorStartDateTime);
            Timber.d("zzzz_ value of final end: " + finalVisitorEndDateTime);
            String regularStartDate = callStartTimeFinal.format(DateTimeFormatter.ofPattern("h:mm a"));
            Timber.d("zzzz_ value regularStartDate: " + regularStartDate);
            String regularEndDate = callEndTimeFinal.format(DateTimeFormatter.ofPattern("h:mm a"));
            Timber.d("oooo_ selectable regularStartDate : %s", regularStartDate);
            Timber.d("oooo_ selectable regularEndDate : %s", regularEndDate);
            TimeZone timeZoneAndroidData = TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone());

            // Set for updateAvailabilityText, although read-only mode does not call it here.
            endTimeLabel = regularEndDate;


            if (!DateFormat.is24HourFormat(this)) {
                if (regularEndDate.equals("11:59 PM")) {
                    regularEndDate = "12:00 AM";
                }


                if (!timeZoneDevice.equals(timeZoneAndroidData)) {

                    if (!changedDate.equals("")) {
                        mAvailableTextTime.setText(regularStartDate + " to " + regularEndDate + " " + getDaylightTime(changedDateTime));
                        selectedRoomTime = regularStartDate + " to " + regularEndDate + " " + getDaylightTime(changedDateTime);


                    } else {

                        mAvailableTextTime.setText(regularStartDate + " to " + regularEndDate + " " + getDaylightTime(startDateTimeRaw));
                        selectedRoomTime = regularStartDate + " to " + regularEndDate + " " + getDaylightTime(startDateTimeRaw);


                    }

                } else {
                    mAvailableTextTime.setText(regularStartDate + " to " + regularEndDate);
                    selectedRoomTime = regularStartDate + " to " + regularEndDate;

                }


            } else {

                mAvailableTextTime.setText(finalVisitorStartDateTime + " to " + finalVisitorEndDateTime);


                selectedRoomTime = finalVisitorStartDateTime + " to " + finalVisitorEndDateTime;


            }


            // The time label is shown larger and in black as a plain summary.
            mAvailableTextTime.setTextSize(16f);
            mAvailableTextTime.setTextColor(ContextCompat.getColor(this, R.color.black));

            Timber.d("valuez is 2: %s", realDate.before(todaysdate));

        }

    }


    /**
     * Shows the error message in a dialog that can only be closed with OK.
     */
    @Override
    public void showApiError(String errorMessage) {
        android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(this, R.style.WorkplaceDialogTheme);
        alertDialog.setTitle("Something went wrong");
        alertDialog.setMessage(errorMessage);
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton(R.string.ok, null);
        alertDialog.create().show();
    }

    /**
     * Shows a non-cancellable "try again" dialog whose OK button reloads the screen through
     * refreshPage.
     */
    @Override
    public void refreshScreen() {

        try {

            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.WorkplaceDialogTheme);
            alertDialog.setTitle("Something went wrong");
            alertDialog.setMessage("Please try again");
            alertDialog.setCancelable(false);

            alertDialog.setPositiveButton(R.string.ok, (dialog, button) -> {
                try {

                    dialog.dismiss();
                    refreshPage();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            });

            alertDialog.create().show();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
