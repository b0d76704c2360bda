/*
 * Shows one room's details and a one-day timeline where the user picks a time range, checks that
 * range against the room's booking rules, and books it. onCreate reads the room from the launching
 * Intent's extras, injects and attaches the presenter, fills the header views and calls
 * presenter.onViewPrepared. View callbacks such as setBookingList and setMaxBookingDuration then
 * store the rules in fields and mark blocked timeline ranges. Each selection change runs
 * selectableRangeTimes, which sets the availability text, the price and the startTime/endTime
 * fields that the book button turns into zoned timestamps for presenter.bookRoom. confirmBooking
 * passes the result to BookingConfirmedActivity, and a self-rescheduling Timer reloads the page
 * when a refresh is due.
 */
package com.solteren.workplace.ui.rooms.newroombookingpage;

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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solteren.workplace.utils.TimeUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.solteren.workplace.R;
import com.solteren.workplace.data.prefs.AppPreferencesHelper;
import com.solteren.workplace.di.component.ActivityComponent;
import com.solteren.workplace.ui.base.BaseActivity;
import com.solteren.workplace.ui.rooms.BookingConfirmedActivity.BookingConfirmedActivity;
import com.solteren.workplace.ui.rooms.mainroomcontroller.MainRoomActivity;
import com.solteren.workplace.ui.rooms.pricedialog.EstimatedCostDialog;
import com.solteren.workplace.utils.OnDataChangeListener;
import com.solteren.workplace.utils.OnRangeStateChangeListener;
import com.solteren.workplace.utils.SelectableTimelineView;
import com.solteren.workplace.utils.TimelineRange;
import com.solteren.workplace.utils.TimelineTime;
import com.google.android.material.appbar.AppBarLayout;
import com.jakewharton.threetenabp.AndroidThreeTen;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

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

import ru.noties.markwon.Markwon;

import timber.log.Timber;

public class NewRoomBookingActivity extends BaseActivity implements NewRoomBookingMvpView, View.OnFocusChangeListener, AppBarLayout.OnOffsetChangedListener, TimePickerDialog.OnTimeSetListener, DatePickerDialog.OnDateSetListener, CompoundButton.OnCheckedChangeListener, FragmentManager.OnBackStackChangedListener, OnDataChangeListener, NewRoomBookingAdapter.Callback {

    @Nullable
    @BindView(R.id.book_room_cancel_btn)
    public TextView mBookRoomCancelButton;

    @Nullable
    @BindView(R.id.room_description)
    public TextView mRoomDescription;

    @Nullable
    @BindView(R.id.available_text)
    public TextView mAvailableText;

    @Nullable
    @BindView(R.id.available_text_time)
    public TextView mAvailableTextTime;

    @Nullable
    @BindView(R.id.fixedSubmitButtonlayout)
    public RelativeLayout mFixButtonLayout;

    @Nullable
    @BindView(R.id.available_check_mark)
    public ImageView mAvailableCheckMark;

    @Nullable
    @BindView(R.id.booked_by_email)
    public RelativeLayout mBookedByEmailView;

    @Nullable
    @BindView(R.id.title_room_name)
    public TextView mTitleTextView;

    @Nullable
    @BindView(R.id.book_room_btn)
    public TextView bookRoomButton;

    @Nullable
    @BindView(R.id.room_nested_scroll_view)
    public NestedScrollView mRoomNestedScrollView;

    @Nullable
    @BindView(R.id.fixedEstimatedCostButtonlayoutView)
    public View fixedEstimatedCostButtonlayoutView;

    @Nullable
    @BindView(R.id.fixedEstimatedCostLayout)
    public RelativeLayout fixedEstimatedCostLayout;

    @Nullable
    @BindView(R.id.room_description_separator)
    public View mRoomDescriptionSeparator;

    @Nullable
    @BindView(R.id.room_name_desc_container)
    public RelativeLayout mRoomDescriptionContainer;

    @Nullable
    @BindView(R.id.amenities_container)
    public RelativeLayout mAmenitiesContainer;

    @Nullable
    @BindView(R.id.room_amenities_separator)
    public View mRoomAmenitiesSeparator;

    @Nullable
    @BindView(R.id.room_amenities_body)
    public ListView mRoomAmenitiesBody;

    /**
     * Injected by component.inject in onCreate and attached with onAttach before onViewPrepared is
     * called, so view callbacks can arrive only after that point.
     */
    @Inject
    public NewRoomBookingMvpPresenter<NewRoomBookingMvpView> presenter;
    @Inject
    public LinearLayoutManager layoutManager;

    @Nullable
    @BindView(R.id.room_price_tail)
    public TextView mRoomPriceTail;

    @Nullable
    @BindView(R.id.selectable_timeline_view)
    public SelectableTimelineView mSelectableTimelineView;

    @Nullable
    @BindView(R.id.subject_text_edit)
    public EditText mSubjectTextEdit;

    @Nullable
    @BindView(R.id.subject_btn_clear)
    public ImageButton mSubjectClear;

    public ArrayAdapter<CharSequence> adapter;

    @Nullable
    @BindView(R.id.update_room_back_button)
    public ImageButton mUpdateRoomBackButton;

    @Nullable
    @BindView(R.id.appbar_layout)
    public AppBarLayout appBarLayout;

    @Nullable
    @BindView(R.id.room_name)
    public TextView roomName;

    @Nullable
    @BindView(R.id.room_name_title)
    public TextView roomNameTitle;

    @Nullable
    @BindView(R.id.room_location)
    public TextView roomLocation;

    @Nullable
    @BindView(R.id.room_capacity)
    public TextView roomCapacity;

    @Nullable
    @BindView(R.id.room_price)
    public TextView roomPrice;

    @Nullable
    @BindView(R.id.room_floor_number)
    public TextView roomFloor;

    @Nullable
    @BindView(R.id.selection_duration_text)
    public TextView mSelectionDurationText;

    @Nullable
    @BindView(R.id.selection_date)
    public TextView selectionDate;

    @Nullable
    @BindView(R.id.room_image)
    public ImageView roomImage;

    /**
     * Holds the pending refresh Timer created by roomTimerStart. timerStop cancels it before each
     * new one is made, so at most one is scheduled from this screen at a time.
     */
    public Timer refreshTimer;
    /**
     * Created on the thread that builds the activity, so the delayed refresh check posted here
     * runs on the main thread. timerStop clears every callback queued on it.
     */
    private final Handler refreshHandler = new Handler();
    /**
     * Written by the range listener in setBookingList before it calls selectableRangeTimes. It is
     * false when the current selection overlaps any unselectable range.
     */
    public boolean isRangeSelectable = true;
    /**
     * Copied from setBookingList's isRestrictedToWorkHours flag. When set, selectableRangeTimes
     * checks an invalid selection against workingHours to choose the work-hours message.
     */
    public boolean workHoursRestricted = false;
    /**
     * Number of days ahead that bookings may start, set from advanceLimitPeriod in setBookingList.
     * A value of 0 turns the advance-limit message in selectableRangeTimes off.
     */
    public int advanceDays = 0;
    /**
     * Raw advance-limit period text from setBookingList. A value containing "Y" is treated as 365
     * days and changes the message wording to "1 Year".
     */
    public String advanceLimit = "";
    /**
     * Stays -1 until setMaxBookingDuration receives a non-negative value. While it is -1,
     * selectableRangeTimes treats every selection as invalid. A value of 0 means no slot limit.
     */
    public int maxBookingSlots = -1;
    /**
     * Maximum booking length in minutes, used only to build the "can only be booked up to"
     * message.
     */
    public int maxBookingMinutes = 0;
    /**
     * Hourly price from the "unitPrice" extra. Zero makes the room free: no confirmation dialog, a
     * "Free" cost label and a 30-minute default selection.
     */
    public int unitPrice = 0;

    @Nullable
    @BindView(R.id.estimated_cost)
    public TextView estimatedCost;

    @Nullable
    @BindView(R.id.estimated_cost_text)
    public TextView estimatedCostText;

    @Nullable
    @BindView(R.id.estimated_cost_chevron)
    public ImageView mEstimatedCostChevron;

    public String roomId = "";
    List<String> start = new ArrayList<>();
    List<String> end = new ArrayList<>();
    public String roomImageUrl = "";
    public int capacity = 0;
    /**
     * Selected range as "HH:mm:ss", written by selectableRangeTimes only when the selection is
     * valid. The book button parses these with LocalTime.parse, so they must keep that form.
     */
    public String startTime = "";
    public String endTime = "";
    /**
     * Selected range in "h:mm a" form, shown on the confirmation screen as arrival and departure.
     */
    public String arrivalTime = "";
    public String departureTime = "";
    /**
     * Meeting subject sent with the booking. onCreate and the subject watcher keep it in step with
     * the text field, and the book button fills it in when it is empty.
     */
    public String meetingName = "";
    public String roomTitleAndFloor = "";
    public String meetingLocation = "";
    public String roomPriceText = "";
    /**
     * Returned to the caller as the "roomsRefreshed" extra by onBackButtonClick. It is kept as the
     * string "true" or "false" rather than a boolean.
     */
    public String roomsRefreshed = "false";

    /**
     * Filled from the "workingHours" extra. When present, index 0 is the start hour, 1 the start
     * minute, 2 the end hour and 3 the end minute, as read in setBookingList.
     */
    public ArrayList<Integer> workingHours = new ArrayList<>();

    public String timeZoneName = "";

    /**
     * The three cost strings below are shown by EstimatedCostDialog and copied into the
     * confirmation map. selectableRangeTimes rewrites them for each valid priced selection.
     */
    public String selectedRoomCost = "";
    public String selectedTimeText = "";
    public String costCalculation = "";

    /**
     * Builds an Intent with no extras. The caller must add roomId, roomName, roomImage, unitPrice,
     * roomCapacity, roomLevelName and workingHours, because onCreate reads them all.
     */
    public static Intent getStartIntent(Context context) {
        Intent intentRoomsActivity = new Intent(context, NewRoomBookingActivity.class);
        AtomicReference<Intent> intent = new AtomicReference<>(intentRoomsActivity);
        return intent.get();
    }

    // this function handles mainly setting up any non-observable widget clicks which can be done once here
    public void setUpListeners() {
        // Makes the status bar transparent and uses dark status icons so the room image can show
        // behind it. onOffsetChanged clears the icon flag again while the app bar is expanded.
        Window window = getWindow();
        if (window != null) {
            int defaultStatusBarColor = window.getStatusBarColor();
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.transparent));
            View root = getWindow().getDecorView();
            root.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // The toolbar title fades in once the content has scrolled past 10% of the app bar's
        // measured height. For a 400 px app bar that is 40 px. Only alpha changes; the view stays
        // VISIBLE in both branches.
        mRoomNestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY > appBarLayout.getMeasuredHeight() * 0.1) {
                mTitleTextView.animate().alpha(1).setDuration(100);
                mTitleTextView.setVisibility(View.VISIBLE);
            } else {
                mTitleTextView.animate().alpha(0).setDuration(100);
                mTitleTextView.setVisibility(View.VISIBLE);
            }
        });

        // Turns the chosen date and the selected times into offset timestamps and books the room.
        // It relies on selectableRangeTimes having set startTime and endTime for a valid
        // selection.
        bookRoomButton.setOnClickListener(v -> {
            Timber.d("eee_ meeting date from %s", startTime);
            Timber.d("eee_ meeting date to %s", endTime);

            // LocalTime.parse rejects hour 24, so a selection ending at midnight is moved to the
            // last second of the same day before parsing.
            if (endTime.equals("24:00:00")) {
                endTime = "23:59:59";
            }

            Timber.d("eee_ selected date is %s", AppPreferencesHelper.getInstance().getSelectedStartDateinFull());

            // The selected date must be ISO "yyyy-MM-dd" because LocalDate.parse reads it below.
            // Both formatters use the preferred time zone, so the wall-clock times are taken as
            // local to that zone.
            String selectedDate = AppPreferencesHelper.getInstance().getSelectedStartDateinFull();
            SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.US);
            simpleDate.setTimeZone(TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone()));

            SimpleDateFormat simpleTotalDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
            simpleTotalDate.setTimeZone(TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone()));
            Date totalStartTime = null;
            Date totalEndTime = null;
            String strTotalStartTime = null;
            String strTotalEndTime = null;

            // Date and time are joined as LocalDateTime. Its toString drops zero seconds, giving
            // "yyyy-MM-ddT09:30" for "09:30:00", which matches the simpleDate pattern used below.
            LocalDate ld = LocalDate.parse(selectedDate);
            LocalTime tstartTimeString = LocalTime.parse(startTime);
            LocalTime tEndTimeString = LocalTime.parse(endTime);
            LocalDateTime start = LocalDateTime.of(ld, tstartTimeString);
            LocalDateTime end = LocalDateTime.of(ld, tEndTimeString);

            try {
                // Parsing in the preferred zone and formatting with the "Z" pattern adds that
                // zone's offset. For example, 09:30 in a zone at +0200 becomes
                // "yyyy-MM-ddT09:30:00+0200". These strings are what bookRoom receives.
                totalStartTime = simpleDate.parse(start.toString());
                strTotalStartTime = simpleTotalDate.format(totalStartTime);
                totalEndTime = simpleDate.parse(end.toString());
                strTotalEndTime = simpleTotalDate.format(totalEndTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Copied into new locals because the lambda below can capture only effectively final
            // variables, and strTotalStartTime and strTotalEndTime are reassigned inside the try.
            String bookingStart = strTotalStartTime;
            String bookingEnd = strTotalEndTime;

            ZoneId zone = TimeUtils.getZoneId();
            // The same strings are parsed again and moved to TimeUtils' zone. The resulting zsdt
            // and zedt are used only in the log line below.
            OffsetDateTime ldt = OffsetDateTime.parse(strTotalStartTime, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"));
            OffsetDateTime ldt2 = OffsetDateTime.parse(strTotalEndTime, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"));
            ZonedDateTime zsdt = ldt.atZoneSameInstant(zone);
            ZonedDateTime zedt = ldt2.atZoneSameInstant(zone);

            Date totalStartRetTime = DateTimeUtils.toDate(zsdt.toInstant());
            Date totalEndRetTime = DateTimeUtils.toDate(zedt.toInstant());

            Timber.d("eee_ total start date: %s", selectedDate);
            Timber.d("eee_ total string start date: %s", strTotalStartTime);
            Timber.d("eee_ total end date: %s", totalEndTime);
            Timber.d("eee_ total string end date: %s", strTotalEndTime);
            Timber.d("eee_ final text: %s", mSubjectTextEdit.getText());
            Timber.d("aaa_ room values: %s %s %s %s", roomId, zsdt, zedt, AppPreferencesHelper.getInstance().getCurrentUserEmail());

            // An empty subject, for example after the user clears the field, falls back to the
            // user's first name followed by "'s meeting".
            if (this.meetingName.equals("")) {
                this.meetingName = AppPreferencesHelper.getInstance().getFirstName() + "'s meeting";
            }

            // Priced rooms book only after the user taps Yes in a cost confirmation dialog. Free
            // rooms call bookRoom at once with the same start and end strings.
            if (unitPrice != 0) {
                String confirmText = TimeUtils.concat(TimeUtils.concat("Booking this room will incur an estimated cost of "), selectedRoomCost, ".00. Are you sure you want to book this room?");
                showDialogString(R.string.booking_confirm_title, confirmText,
                        R.string.yes, (dialog, which) -> {
                            presenter.bookRoom(roomId, bookingStart, bookingEnd, AppPreferencesHelper.getInstance().getCurrentUserEmail(), this.meetingName);
                        }, R.string.no, null, null);
            } else {
                presenter.bookRoom(roomId, strTotalStartTime, strTotalEndTime, AppPreferencesHelper.getInstance().getCurrentUserEmail(), this.meetingName);
            }
            // The scroll flag is reset as soon as the button is tapped, whether or not the dialog
            // is later confirmed.
            AppPreferencesHelper.getInstance().setIsItemScrolled(false);

        });
    }

    /**
     * Called after a successful booking. It adds display strings to the map it receives and passes
     * that map to BookingConfirmedActivity, then finishes so Back does not return to this form.
     */
    @Override
    public void confirmBooking(HashMap<String, String> hmap, String meetingName) {
        Timber.d("hmap value: %s", hmap.get("id"));
        Timber.d("hmap value: %s", hmap.get("email"));

        // format parses the stored ISO date, and format2 renders it as, for example, "Monday Jan
        // 6". format2 has no explicit locale, so day and month names follow the device language.
        String emailText = "You’ll receive a booking confirmation by email at " + AppPreferencesHelper.getInstance().getCurrentUserEmail();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone()));
        SimpleDateFormat format2 = new SimpleDateFormat("EEEE MMM d");
        format2.setTimeZone(TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone()));

        String roomName = getIntent().getStringExtra("roomName");
        String dateText = AppPreferencesHelper.getInstance().getSelectedRoomDate();

        // The full selected date "yyyy-MM-dd" is reformatted to "EEEE MMM d". If parsing fails,
        // the stored room date text is used as it is.
        try {
            dateText = format2.format(format.parse(AppPreferencesHelper.getInstance().getSelectedStartDateinFull()));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        hmap.put("image", roomImageUrl);
        hmap.put("booking_confirmed_text", "Booking Confirmed");
        hmap.put("email_text", emailText);
        hmap.put("room_capacity", capacity + " Seats");
        hmap.put("booked_date", dateText);
        hmap.put("arrival_time", arrivalTime);
        hmap.put("departure_time", departureTime);
        hmap.put("meeting_name", meetingName);
        hmap.put("room_title_and_floor", roomTitleAndFloor);
        hmap.put("meeting_location", meetingLocation);
        // estimatedCost is a @Nullable binding, so an empty string is stored when the layout has
        // no such view.
        if (estimatedCost != null) {
            hmap.put("estimated_total_cost", estimatedCost.getText().toString());
        } else {
            hmap.put("estimated_total_cost", "");
        }
        hmap.put("room_price", roomPriceText);
        hmap.put("room_name", roomName);

        // These keys carry the same cost and time strings that EstimatedCostDialog shows, so the
        // confirmation screen can show the same breakdown.
        hmap.put("selectedRoomCost", this.selectedRoomCost);
        hmap.put("selectedRoomTime", this.selectedTimeText);
        hmap.put("selectedCostCalculation", this.costCalculation);

        // HashMap is Serializable, so the whole map travels as one extra under
        // "roomBookingDetails".
        Intent intent = new Intent(NewRoomBookingActivity.this, BookingConfirmedActivity.class);
        intent.putExtra("roomBookingDetails", hmap);
        NewRoomBookingActivity.this.startActivity(intent);
        overridePendingTransition(0, 0);

        finish();
    }

    /**
     * Puts the screen into its "cannot book" state: the book button and bottom bar are hidden, and
     * the availability text turns red with 24 dp side padding. The valid branch of
     * selectableRangeTimes resets the padding to zero and shows the button again.
     */
    public void disabledBookButtonView() {
        bookRoomButton.setVisibility(View.GONE);
        mFixButtonLayout.setVisibility(View.GONE);
        mAvailableTextTime.setVisibility(View.VISIBLE);
        mAvailableCheckMark.setVisibility(View.GONE);
        mAvailableText.setVisibility(View.VISIBLE);
        mAvailableText.setTextColor(ContextCompat.getColor(this, R.color.reddish));

        mAvailableText.setPadding((int) UIUtil.convertDpToPx(this, 24), 0, (int) UIUtil.convertDpToPx(this, 24), 0);
    }

    @OnClick(2131297366)
    public void onBackButtonClick() {
        // Returns result code 210 with the "roomsRefreshed" flag, so the calling screen can tell
        // whether this page reloaded itself before closing.
        Intent intent = new Intent();
        intent.putExtra("roomsRefreshed", roomsRefreshed);
        Timber.d("kk_ result is: %s", roomsRefreshed);
        setResult(210, intent);
        finish();
        overridePendingTransition(R.anim.no_change, R.anim.slide_bottom);
    }

    @Override
    public void onBackStackChanged() {
        // Restarts the refresh timer whenever the fragment back stack changes, for example after
        // EstimatedCostDialog closes. roomTimerStart stops any existing timer first.
        if (getFragmentManager() != null) {
            Timber.d("fun_ backstack changed timer start");
            roomTimerStart();
        }
    }

    @OnClick(R.id.book_room_cancel_btn)
    public void onBookRoomCancel() {
        // Cancel opens MainRoomActivity and finishes, instead of returning a result the way the
        // back button does.
        AppPreferencesHelper.getInstance().setIsItemScrolled(false);
        startActivity(MainRoomActivity.getStartIntent(this));
        overridePendingTransition(0, 0);

        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loads the ThreeTen time-zone data before any org.threeten.bp call. ZoneId and
        // ZonedDateTime are used a few lines below.
        AndroidThreeTen.init(this);
        setContentView(R.layout.activity_new_room_booking);

        AppPreferencesHelper.getInstance().setItemPosition(0);
        Intent intent = getIntent();
        int position = intent.getIntExtra("position", -1);
        String printRoomName = intent.getStringExtra("roomName");
        // These extras are required. A missing "workingHours" list comes back null, and the size
        // log two lines down would then throw.
        roomId = intent.getStringExtra("roomId");
        roomImageUrl = intent.getStringExtra("roomImage");
        unitPrice = intent.getIntExtra("unitPrice", 0);
        capacity = intent.getIntExtra("roomCapacity", 0);
        workingHours = intent.getIntegerArrayListExtra("workingHours");

        // Gives the cost strings a one-hour default from the unit price, so the cost dialog has
        // values before the first valid selection replaces them.
        selectedRoomCost = TimeUtils.concat("$").append(unitPrice).toString();
        costCalculation = TimeUtils.concat(new StringBuilder(), selectedRoomCost, " X 1 hr");

        Timber.d("numberlist size : %s", workingHours.size());

        String roomNameFloor = intent.getStringExtra("roomLevelName");
        // Today's date in TimeUtils' zone, in the same "EEE, MMM d" form as the date label. It is
        // used when no room date is stored.
        DateTimeFormatter dtf = DateTimeFormatter.ofPattern("EEE, MMM d", Locale.US);
        ZoneId zone = TimeUtils.getZoneId();
        OffsetDateTime await = OffsetDateTime.now();
        ZonedDateTime zdt = await.atZoneSameInstant(zone);
        String todayDate = zdt.format(dtf);
        // Injection and ButterKnife binding happen only when a component exists. The presenter and
        // bound views are used unconditionally afterwards, so a missing component would fail at
        // the next line.
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.inject(this);
            setUnBinder(ButterKnife.bind(this));
            presenter.onAttach(this);
        }

        // Starts loading this room's data. The view callbacks such as setBookingList,
        // setMaxBookingDuration and setmRoomAmenitiesBody are the ones the presenter is expected
        // to call.
        presenter.onViewPrepared(roomId);

        // load image
        setImage(roomImageUrl);

        setRoomName(printRoomName);
        setRoomCapacity(capacity);

        setRoomFloor(roomNameFloor);
        setRoomPrice(unitPrice);

        // Location handling its either workplaceLocation or homeWorkplaceLocation
        Timber.d("loccac %s", AppPreferencesHelper.getInstance().getWorkplaceLocation());
        Timber.d("loccac 1: %s", AppPreferencesHelper.getInstance().getHomeWorkplaceLocation());

        // The workplace location is preferred and the home workplace location is the fallback;
        // both are joined to the city with a bullet separator. The same text is stored in
        // meetingLocation below for the confirmation screen.
        if (AppPreferencesHelper.getInstance().getWorkplaceLocation() != null) {
            setRoomLocation(AppPreferencesHelper.getInstance().getWorkplaceLocation() + "  •  " + AppPreferencesHelper.getInstance().getLocationCity());
        } else {
            setRoomLocation(AppPreferencesHelper.getInstance().getHomeWorkplaceLocation() + "  •  " + AppPreferencesHelper.getInstance().getLocationCity());
        }

        setRoomNameTitle(printRoomName);

        if (AppPreferencesHelper.getInstance().getWorkplaceLocation() != null) {
            meetingLocation = AppPreferencesHelper.getInstance().getWorkplaceLocation() + "  •  " + AppPreferencesHelper.getInstance().getLocationCity();
        } else {
            meetingLocation = AppPreferencesHelper.getInstance().getHomeWorkplaceLocation() + "  •  " + AppPreferencesHelper.getInstance().getLocationCity();
        }

        roomTitleAndFloor = TimeUtils.concat(printRoomName, "  •  ", roomNameFloor);

        // The hint and the initial meetingName both come from the presenter's first name, so
        // booking without typing still sends a subject.
        if (mSubjectTextEdit != null) {
            mSubjectTextEdit.setHint(presenter.getFirstName() + "'s Meeting");
            this.meetingName = presenter.getFirstName() + "'s Meeting";
        }
        mBookedByEmailView.setVisibility(View.GONE);

        appBarLayout.addOnOffsetChangedListener(this);
        // Every editing phase refreshes the clear button state. afterTextChanged copies the
        // current text into meetingName, so clearing the field leaves it empty until the book
        // button fills in the fallback.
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
            }

        });

        mBookRoomCancelButton.setVisibility(View.GONE);

        // Hides the fixed bottom bar while the soft keyboard is open so it does not cover the
        // subject field.
        KeyboardVisibilityEvent.setEventListener(NewRoomBookingActivity.this, isOpen -> {
            if (isOpen) {
                mFixButtonLayout.setVisibility(View.GONE);
                Timber.d("keyboard is open now");
            } else {
                mFixButtonLayout.setVisibility(View.VISIBLE);
                Timber.d("keyboard is open not now");
            }
        });

        Timber.d("selected room date kiki_1 %s", AppPreferencesHelper.getInstance().getSelectedRoomDate());
        Timber.d("selected room date kiki_2 %s", todayDate);
        // The date label shows the stored room date when there is one. selectableRangeTimes later
        // compares this label with today's "EEE, MMM d" string to detect past times.
        if (AppPreferencesHelper.getInstance().getSelectedRoomDate() != null) {
            setSelectedRoomDate(AppPreferencesHelper.getInstance().getSelectedRoomDate());
        } else {
            setSelectedRoomDate(todayDate);
        }

        // Any exception during listener setup is logged, and the screen stays open without the
        // scroll and book listeners.
        try {
            setUpListeners();
        } catch (Exception ex) {
            Timber.e(ex, "UpdateVisitorActivity setup() exception log");
        }
    }

    /**
     * Runs on every selection change. It counts 30-minute slots, formats the range, and either
     * shows the available state with price or the disabled state with a reason. On success it
     * writes startTime, endTime, arrivalTime, departureTime and the cost fields.
     */
    public void selectableRangeTimes() {
        int startTimeText = mSelectableTimelineView.getSelectedRangeStartTime().getHour();
        int endTimeText = mSelectableTimelineView.getSelectedRangeEndTime().getHour();
        int startMinutesTimeText = mSelectableTimelineView.getSelectedRangeStartTime().getMinute();
        int endMinutesTimeText = mSelectableTimelineView.getSelectedRangeEndTime().getMinute();

        TimeZone timeZone = TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        simpleDateFormat.setTimeZone(timeZone);
        TimeZone currentTimeZone = TimeZone.getDefault();
        int slots = 0;
        // Slots are whole half hours, using integer division. For 9:00 to 10:30 the result is
        // ((10-9)*60 + 30 - 0)/30 = 3.
        slots = ((((endTimeText - startTimeText) * 60) + endMinutesTimeText - startMinutesTimeText) / 30);

        Timber.d("testmax slots %s ", slots);
        // These locals shadow the startTime and endTime fields. The fields are written later
        // through this., with ":00" seconds added.
        String startTime = String.format("%02d", mSelectableTimelineView.getSelectedRangeStartTime().getHour()) + ":" + String.format("%02d", mSelectableTimelineView.getSelectedRangeStartTime().getMinute());
        String endTime = String.format("%02d", mSelectableTimelineView.getSelectedRangeEndTime().getHour()) + ":" + String.format("%02d", mSelectableTimelineView.getSelectedRangeEndTime().getMinute());

        Timber.d("oooo_ selectable ranges : %s", startTime);
        Timber.d("oooo_ selectable ranges : %s", endTime);

        // Parsing and formatting with the same preferred zone keeps the clock values and only
        // changes notation. "14:30" becomes "2:30 PM".
        SimpleDateFormat formatTime = new SimpleDateFormat("H:mm");
        formatTime.setTimeZone(TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone()));
        Date start = null;
        Date end = null;
        Date finalDate = null;
        try {
            start = formatTime.parse(startTime);
            end = formatTime.parse(endTime);
            finalDate = start;
            Timber.d("final date is : %s", finalDate);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        String dateSelected = AppPreferencesHelper.getInstance().getSelectedStartDateinFull();
        Date date1 = null;
        try {
            // The selected date is used only to decide whether daylight time applies, so the short
            // zone name, standard or daylight, matches that day. Today is used when parsing fails.
            date1 = simpleDateFormat.parse(dateSelected);
        } catch (Exception e) {
            e.printStackTrace();
        }

        SimpleDateFormat regularTimeFormat = new SimpleDateFormat("h:mm a");
        regularTimeFormat.setTimeZone(timeZone);

        String regularStartDate = regularTimeFormat.format(start);
        String regularEndDate = regularTimeFormat.format(end);

        Calendar cal = new GregorianCalendar();

        if (date1 == null) {
            cal.setTime(new Date());
        } else {
            cal.setTime(date1);
        }

        String selectedTimeZone = timeZone.getDisplayName(timeZone.inDaylightTime(cal.getTime()), TimeZone.SHORT);
        Timber.d("timezone name:  %s", selectedTimeZone);

        this.timeZoneName = selectedTimeZone;

        // A 12-hour device gets "h:mm a" text, with the zone name added only when the device zone
        // differs from the preferred zone. A 24-hour device gets plain "HH:mm" text with no zone.
        if (!DateFormat.is24HourFormat(this)) {
            if (!currentTimeZone.equals(timeZone)) {
                StringBuilder stringBuilder = new StringBuilder();

                stringBuilder.append(regularStartDate).append(" to ").append(regularEndDate).append(" ").append(selectedTimeZone);

                selectedTimeText = stringBuilder.toString();
            } else {
                selectedTimeText = TimeUtils.concat(regularStartDate, " to ", regularEndDate);
            }
        } else {
            selectedTimeText = TimeUtils.concat(startTime, " to ", endTime);
        }

        // The selection counts as bookable only when both ends exist, a maximum-slot value has
        // arrived (not -1), and the range listener found no overlap. Every other case goes to the
        // disabled branch.
        if ((mSelectableTimelineView != null && mSelectableTimelineView.getSelectedRangeStartTime() != null && mSelectableTimelineView.getSelectedRangeEndTime() != null) && (this.maxBookingSlots != -1) && (this.isRangeSelectable == true)) {

            Timber.d("rt_ selected start time %s %s", mSelectableTimelineView.getSelectedRangeStartTime().getHour(), mSelectableTimelineView.getSelectedRangeStartTime().getMinute());

            final int numberOfSlots = slots;
            Timber.d("testmax finalresult: %s", this.maxBookingSlots);

            Timber.d("oooo_ selectable regularStartDate : %s", regularStartDate);
            Timber.d("oooo_ selectable regularEndDate : %s", regularEndDate);

            if (!DateFormat.is24HourFormat(this)) {
                if (!currentTimeZone.equals(timeZone)) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(regularStartDate).append(" to ").append(regularEndDate).append(" ").append(selectedTimeZone);
                    mAvailableTextTime.setText(stringBuilder.toString());
                } else {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(regularStartDate).append(" to ").append(regularEndDate);
                    mAvailableTextTime.setText(stringBuilder.toString());
                }
            } else {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(startTime).append(" to ").append(endTime);
                mAvailableTextTime.setText(stringBuilder.toString());
            }

            // A maximum of 0 means no limit. For example, with maxBookingSlots 4, a three-hour
            // selection has 6 slots, 4 < 6, and the button is disabled.
            if (this.maxBookingSlots != 0 && this.maxBookingSlots < numberOfSlots) {
                // disable button if max booking is exceeded or greater
                disabledBookButtonView();

                // Splits the limit for the message. For 90 minutes, hours = 1 and minutes = 30.
                int hours = maxBookingMinutes / 60;
                int minutes = maxBookingMinutes % 60;
                System.out.printf("%d:%02d", hours, minutes);

                if (!DateFormat.is24HourFormat(this)) {

                    if (!currentTimeZone.equals(timeZone)) {
                        StringBuilder stringBuilderAvailable = new StringBuilder();
                        stringBuilderAvailable.append(regularStartDate).append(" to ").append(regularEndDate).append(" ").append(selectedTimeZone);
                        mAvailableTextTime.setText(stringBuilderAvailable.toString());
                    } else {
                        StringBuilder stringBuilderAvailable = new StringBuilder();
                        stringBuilderAvailable.append(regularStartDate).append(" to ").append(regularEndDate);
                        mAvailableTextTime.setText(stringBuilderAvailable.toString());
                    }

                } else {
                    StringBuilder stringBuilderAvailable = new StringBuilder();
                    stringBuilderAvailable.append(startTime).append(" to ").append(endTime);
                    mAvailableTextTime.setText(stringBuilderAvailable.toString());
                }


                // Limits under an hour are stated in minutes only. Whole hours use "hour" or
                // "hours", and mixed limits state both parts.
                if (this.maxBookingMinutes < 60) {
                    mAvailableText.setText("This room can only be booked up to " + minutes + " minutes.");
                } else {
                    if (minutes == 0) {
                        if (hours > 1) {
                            mAvailableText.setText("This room can only be booked up to " + hours + "  hours.");
                        } else {
                            mAvailableText.setText("This room can only be booked up to " + hours + "  hour.");
                        }
                    } else {
                        if (hours > 1) {
                            String availableText = TimeUtils.concat("This room can only be booked up to ", hours, " hours", minutes, " minutes.");
                            mAvailableText.setText(availableText);
                        } else {
                            String availableText = TimeUtils.concat("This room can only be booked up to ", hours, " hour", minutes, " minutes.");
                            mAvailableText.setText(availableText);
                        }
                    }

                }
            } else {
                // Available state: the button, bottom bar and green "Available" text are shown,
                // and the padding added by disabledBookButtonView is removed.
                mAvailableTextTime.setVisibility(View.VISIBLE);
                bookRoomButton.setVisibility(View.VISIBLE);
                mFixButtonLayout.setVisibility(View.VISIBLE);
                mAvailableText.setVisibility(View.VISIBLE);
                mAvailableCheckMark.setVisibility(View.VISIBLE);
                mAvailableText.setText("Available");
                mAvailableText.setTextColor(ContextCompat.getColor(this, R.color.greenish));
                mAvailableText.setPadding(0, 0, 0, 0);
                // Billable hours are half the slot count, rounded half up. Three slots give 1.5,
                // which rounds to 2; at a unit price of 20 that is "$40" and "$20 X 2 hrs".
                float calculationValue2 = (float) numberOfSlots / 2;
                Timber.d("float value is : (float)numberOfSlots/2 : %s", calculationValue2);
                int roundedcalculationValue = Math.round(calculationValue2);

                int finalPrice = roundedcalculationValue * this.unitPrice;
                // Free rooms show "Free" and hide the chevron. onEstimatedCostClick also does
                // nothing for them.
                if (this.unitPrice == 0) {
                    fixedEstimatedCostLayout.setVisibility(View.VISIBLE);
                    fixedEstimatedCostButtonlayoutView.setVisibility(View.VISIBLE);

                    mEstimatedCostChevron.setVisibility(View.GONE);
                    estimatedCost.setText("Free");
                    estimatedCostText.setText(R.string.room_cost_text);
                } else {
                    fixedEstimatedCostLayout.setVisibility(View.VISIBLE);
                    fixedEstimatedCostButtonlayoutView.setVisibility(View.VISIBLE);
                    estimatedCost.setText("$" + finalPrice);

                    this.selectedRoomCost = "$" + finalPrice;

                    if (Math.round(calculationValue2) > 1) {
                        StringBuilder stringBuilder = TimeUtils.concat("$").append(this.unitPrice).append(" X ").append(Math.round(calculationValue2)).append(" hrs");
                        this.costCalculation = stringBuilder.toString();
                    } else {
                        StringBuilder stringBuilder = TimeUtils.concat("$").append(this.unitPrice).append(" X ").append(Math.round(calculationValue2)).append(" hr");
                        this.costCalculation = stringBuilder.toString();
                    }
                }

                // Adds seconds so the book button's LocalTime.parse accepts the values. The
                // 12-hour strings are stored for the confirmation screen whatever the device clock
                // format.
                this.startTime = TimeUtils.concat(startTime, ":00");
                this.endTime = TimeUtils.concat(endTime, ":00");

                this.arrivalTime = regularStartDate;
                this.departureTime = regularEndDate;
            }

        } else {
            // Disabled state. The rest of this branch only chooses which reason to show, in this
            // order: past time, advance limit, work hours, or the generic "not available".
            disabledBookButtonView();
            // setting up unavailable sign because no selections are valid
            if (!DateFormat.is24HourFormat(this)) {
                if (!currentTimeZone.equals(timeZone)) {
                    StringBuilder stringBuilderAvailable = new StringBuilder();
                    stringBuilderAvailable.append(regularStartDate).append(" to ").append(regularEndDate).append(" ").append(selectedTimeZone);
                    mAvailableTextTime.setText(stringBuilderAvailable.toString());
                } else {
                    StringBuilder stringBuilderAvailable = new StringBuilder();
                    stringBuilderAvailable.append(regularStartDate).append(" to ").append(regularEndDate);
                    mAvailableTextTime.setText(stringBuilderAvailable.toString());
                }
            } else {
                StringBuilder stringBuilderAvailable = new StringBuilder();
                stringBuilderAvailable.append(startTime).append(" to ").append(endTime);
                mAvailableTextTime.setText(stringBuilderAvailable.toString());
            }

            // Any exception here, for example a time string that cannot be parsed back, leaves the
            // generic "not available" message from the catch below.
            try {
                // check if the date selected is today or not
                DateTimeFormatter dtf = DateTimeFormatter.ofPattern("EEE, MMM d", Locale.US);
                ZoneId zone = ZoneId.of(AppPreferencesHelper.getInstance().getDefaultTimeZone());
                OffsetDateTime await = OffsetDateTime.now();
                ZonedDateTime zdt = await.atZoneSameInstant(zone);
                String todayDate = zdt.format(dtf);

                Calendar today = Calendar.getInstance();
                final int startHour = mSelectableTimelineView.getSelectedRangeStartTime().getHour();
                final int startMinute = mSelectableTimelineView.getSelectedRangeStartTime().getMinute();
                final int endHour = mSelectableTimelineView.getSelectedRangeEndTime().getHour();
                final int endMinute = endMinutesTimeText;
                today.set(Calendar.HOUR_OF_DAY, startHour);
                today.set(Calendar.MINUTE, startMinute);
                today.setTimeZone(TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone()));

                // The 12-hour strings are parsed back with a US-locale "h:mm a" pattern. The times
                // are then joined to the selected date and placed in the preferred zone as
                // instants.
                LocalTime startTimeOfDay = LocalTime.parse(regularStartDate, DateTimeFormatter.ofPattern("h:mm a", Locale.US));
                LocalTime endTimeOfDay = LocalTime.parse(regularEndDate, DateTimeFormatter.ofPattern("h:mm a", Locale.US));

                LocalDate ld = LocalDate.parse(AppPreferencesHelper.getInstance().getSelectedStartDateinFull());

                LocalDateTime startDateTime = LocalDateTime.of(ld, startTimeOfDay);
                LocalDateTime endDateTime = LocalDateTime.of(ld, endTimeOfDay);
                ZonedDateTime zsdt = startDateTime.atZone(zone);
                ZonedDateTime zedt = endDateTime.atZone(zone);

                Date finalStartTime = DateTimeUtils.toDate(zsdt.toInstant());
                Date finalEndTime = DateTimeUtils.toDate(zedt.toInstant());

                // Starts from now plus advanceDays days. The next steps round it to a half-hour
                // mark before it is compared with the selection's end.
                Calendar afterTwoWeeks = Calendar.getInstance();
                afterTwoWeeks.add(Calendar.DATE, advanceDays);

                afterTwoWeeks.setTimeZone(TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone()));
                TimeZone tz = TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone());

                Date twoWeeksDate = afterTwoWeeks.getTime();

                // When the label shows today and the selection's start time is before now, the
                // past-time message wins over every other reason.
                if (todayDate.contentEquals(selectionDate.getText()) && today.getTime().before(Calendar.getInstance().getTime())) {
                    mAvailableText.setText("This room can't be booked in the past.");
                } else {
                    // round the advance limit to the next half hour
                    if (afterTwoWeeks.get(Calendar.MINUTE) < 30) {
                        // Rounds up to the next half-hour mark: 14:10 becomes 14:30.
                        afterTwoWeeks.set(Calendar.MINUTE, 30);
                    } else {
                        // From the half hour onward, adding 30 minutes and clearing the minute
                        // moves to the next full hour: 14:45 becomes 15:15, then 15:00.
                        afterTwoWeeks.add(Calendar.MINUTE, 30);
                        afterTwoWeeks.clear(Calendar.MINUTE);
                    }

                    Date changedGetDate = afterTwoWeeks.getTime();

                    Timber.d("isRestrictedToWorkHours %s %s %s", changedGetDate, finalStartTime, finalEndTime);
                    // The advance-limit message needs a non-zero day count, a non-empty period and
                    // a selection ending after the rounded limit. The limit time is formatted with
                    // the JVM default zone, and the zone name is added only when that zone differs
                    // from the preferred one.
                    if ((advanceDays != 0) && finalEndTime.after(changedGetDate) && !advanceLimit.equals("")) {
                        SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, h:mm a", Locale.US);
                        String print = formatter.format(changedGetDate);

                        if (!currentTimeZone.equals(tz)) {
                            // A period containing "Y" was converted to 365 days in setBookingList,
                            // so its message says "1 Year" instead of the day count.
                            if (advanceLimit.contains("Y")) {
                                StringBuilder stringBuilderAvailable = new StringBuilder();
                                stringBuilderAvailable.append("This room can only be booked up to 1 Year in advance, starting on or before ").append(print).append(" ").append(timeZoneName).append(".");
                                mAvailableText.setText(stringBuilderAvailable.toString());
                            } else {
                                StringBuilder stringBuilderAvailable = new StringBuilder();
                                stringBuilderAvailable.append("This room can only be booked up to ").append(advanceDays).append(" days in advance, starting on or before ").append(print).append(" ").append(timeZoneName).append(".");
                                mAvailableText.setText(stringBuilderAvailable.toString());
                            }
                        } else {
                            if (advanceLimit.contains("Y")) {
                                StringBuilder stringBuilderAvailable = new StringBuilder();
                                stringBuilderAvailable.append("This room can only be booked up to 1 Year in advance, starting on or before ").append(print).append(".");
                                mAvailableText.setText(stringBuilderAvailable.toString());
                            } else {
                                StringBuilder stringBuilderAvailable = new StringBuilder();
                                stringBuilderAvailable.append("This room can only be booked up to ").append(advanceDays).append(" days in advance, starting on or before ").append(print).append(".");
                                mAvailableText.setText(stringBuilderAvailable.toString());
                            }
                        }

                    } else {
                        // check is working hours restricted - this needs to be always tested last
                        if (this.workHoursRestricted && (workingHours.isEmpty() ||
                                (startHour < workingHours.get(0)) ||
                                (endHour > workingHours.get(2)) ||
                                (endHour == workingHours.get(2) && endMinute > 0)
                        )) {

                            // Reached when work hours are restricted and the selection starts
                            // before the start hour, ends after the end hour, or runs past the end
                            // hour's first minute. With hours 9 to 17, a selection from 16:30 to
                            // 17:30 lands here. An empty workingHours list also lands here.
                            mAvailableText.setText("This room can only be booked during work hours.");
                        } else {
                            // No specific reason was found, so the selection is taken to collide
                            // with a booking or another blocked range.
                            mAvailableText.setText("This room is not available at this time.");
                        }
                    }

                }
            } catch (Exception ex) {
                mAvailableText.setText("This room is not available at this time.");
            }

        }

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout1, int verticalOffset) {
        // The app bar counts as collapsed only when the offset equals the full scroll range. The
        // title then shows the room name and the back arrow turns black. Any partly expanded
        // position clears the system UI flags and tints the arrow white.
        String roomName = getIntent().getStringExtra("roomName");

        if (Math.abs(verticalOffset) - appBarLayout1.getTotalScrollRange() == 0) {
            //  Collapsed
            mUpdateRoomBackButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_white_24px));
            mUpdateRoomBackButton.setColorFilter(ContextCompat.getColor(this, R.color.black), PorterDuff.Mode.SRC_IN);
            Timber.d("col_ collapser collapsed %s", this.roomName.isShown());
            mTitleTextView.setText(roomName);

        } else {
            //  Expanded
            getWindow().getDecorView().setSystemUiVisibility(0);
            mUpdateRoomBackButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_white_24px));
            mUpdateRoomBackButton.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
            Timber.d("col_ collapser expanded");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        timerStop();
    }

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

    @OnClick(R.id.estimated_cost)
    public void onEstimatedCostClick() {
        String printRoomName = getIntent().getStringExtra("roomName");
        if (this.unitPrice != 0) {
            EstimatedCostDialog.display(getSupportFragmentManager(), printRoomName, this.selectedRoomCost, this.selectedTimeText, this.costCalculation);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    @Override
    public void onDataChanged(int size) {

    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

    }

    // activates the subject clear button while the focused subject field has text
    public void onVerifySubjectChange() {
        // The clear button is active only while the subject field has focus and contains at least
        // one character.
        mSubjectClear.setActivated(mSubjectTextEdit.getText() != null && mSubjectTextEdit.getText().length() > 0 && mSubjectTextEdit.hasFocus());
    }

    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {

    }

    /**
     * Reloads by finishing and starting the same Intent again, so the new instance reads the same
     * extras. The transition is disabled so the reload looks seamless.
     */
    public void refreshPage() {
        try {
            finish();
            this.roomsRefreshed = "true";
            startActivity(getIntent());
            super.hideLoading();
            AppPreferencesHelper.getInstance().setIsItemScrolled(false);
            overridePendingTransition(0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void refreshScreen() {
        // The dialog cannot be dismissed without tapping OK, and OK always reloads the page.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.WorkplaceDialogTheme);
        builder.setTitle("Something went wrong");
        builder.setMessage("Please try again");
        builder.setCancelable(false);

        // Set up the buttons
        builder.setPositiveButton(R.string.ok, (dialog, which) -> {
            dialog.dismiss();
            refreshPage();
        });
        AlertDialog errorDialog = builder.create();
        errorDialog.show();
    }

    /**
     * Schedules one run after the refresh interval, converted from seconds to milliseconds (60
     * becomes 60000). Each run stops the timer, waits 2 seconds on the main handler, checks, and
     * then calls this method again. That makes the timer repeat without overlapping runs.
     */
    public void roomTimerStart() {
        int pageUpdateTime = (AppPreferencesHelper.getInstance().getRoomRefreshInterval()) * 1000;
        timerStop();
        refreshTimer = new Timer();
        Timber.d("rrr_ time to refresh %s", pageUpdateTime);
        try {
            refreshTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    try {
                        // Timer tasks run on a background thread, so the work moves to the UI
                        // thread before any view or presenter access.
                        runOnUiThread(() -> {
                            if (getFragmentManager() != null) {
                                timerStop(); //first of all turn the timer off.

                                Timber.d("equality check : value of refresh check: %s", presenter.onRefreshCheck(roomId));
                                refreshHandler.postDelayed(() -> {
                                    LocalDateTime ldt = LocalDateTime.now();
                                    int currentTimeMinutes = ldt.getMinute();
                                    Timber.d("zz_ get time %s", currentTimeMinutes);

                                    ZoneId zone = ZoneId.of(AppPreferencesHelper.getInstance().getDefaultTimeZone());
                                    DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US);
                                    OffsetDateTime await = OffsetDateTime.now();
                                    ZonedDateTime zdt = await.atZoneSameInstant(zone);
                                    String todayDate = zdt.format(dtf);

                                    Timber.d("win_ start date in full : %s", AppPreferencesHelper.getInstance().getSelectedStartDateinFull());
                                    Timber.d("win_ todays date is: %s", todayDate);

                                    // The page reloads when the presenter reports a change for
                                    // this room. It also reloads when the selected date is today
                                    // in the preferred zone and the device minute is 1 or 31, just
                                    // after a half hour. That lets the blocked past-time range
                                    // grow.
                                    if (presenter.onRefreshCheck(roomId) ||
                                            ((todayDate.equalsIgnoreCase(AppPreferencesHelper.getInstance().getSelectedStartDateinFull()))
                                                    && ((currentTimeMinutes == 31) || (currentTimeMinutes == 1)))) {

                                        Timber.d("equality check : refreshed ");
                                        refreshPage();
                                    }
                                    // Rescheduling happens whether or not a reload was triggered.
                                    // After refreshPage, the finishing instance's onStop and
                                    // onDestroy cancel the new timer.
                                    roomTimerStart();
                                }, 2000);

                            }
                        });
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }, pageUpdateTime);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Builds the list of timeline ranges that cannot be selected, hands it to the timeline view,
     * and installs the selection listener. The inputs are parallel lists of booking start and end
     * timestamps, the advance limit, the work-hours flag and an ISO-8601 maximum length such as
     * "PT2H".
     */
    @Override
    public void setBookingList(ArrayList<String> bookingsCreated, ArrayList<String> bookingsEnded, int bookingSize, String advanceLimitPeriod, boolean isRestrictedToWorkHours, String bookingLength) {

        ArrayList<TimelineRange> timelineSelectionRanges = new ArrayList<>();

        this.workHoursRestricted = isRestrictedToWorkHours;
        Timber.d("_yyy_ bookingSize %s ", bookingSize);
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone()));

        // Current hour and minute in the preferred zone. The SimpleDateFormat below gives today's
        // ISO date in the same zone for comparison.
        int hours = cal.get(Calendar.HOUR_OF_DAY);
        int minutes = cal.get(Calendar.MINUTE);

        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        simpleDate.setTimeZone(TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone()));

        String todaysDate = simpleDate.format(cal.getTime());

        Timber.d("sss_ todays hours and mins %s %s", hours, minutes);
        Timber.d("sss_ AppPreferencesHelper.getInstance().getSelectedStartDateinFull() %s", AppPreferencesHelper.getInstance().getSelectedStartDateinFull());
        Timber.d("sss_ todaysdate %s", todaysDate);
        // For today, or when no room date is stored, everything from midnight to now is blocked.
        // At 13:20 the range is 0:00 to 13:20.
        if (todaysDate.equals(AppPreferencesHelper.getInstance().getSelectedStartDateinFull()) || AppPreferencesHelper.getInstance().getSelectedRoomDate() == null) {
            timelineSelectionRanges.add(new TimelineRange(new TimelineTime(0, 0), new TimelineTime(hours, minutes)));
        }

        if (isRestrictedToWorkHours) {

            int workingHoursStartHour;
            int workingHoursEndHour;
            int workingStartmins;
            int workingEndmins;

            Timber.d("numberllist test siZe %s", workingHours.size());

            // With restricted hours but no working-hours data, the whole day is blocked.
            if(workingHours.isEmpty()){
                timelineSelectionRanges.add(new TimelineRange(new TimelineTime(0, 0), new TimelineTime(24, 0)));
            }else{

                // Blocks the time outside working hours. For [9, 0, 17, 30], that is 0:00 to 9:00
                // and 17:30 to 24:00.
                workingHoursStartHour = workingHours.get(0);
                workingStartmins = workingHours.get(1);
                workingHoursEndHour = workingHours.get(2);
                workingEndmins = workingHours.get(3);
                timelineSelectionRanges.add(new TimelineRange(new TimelineTime(0, 0), new TimelineTime(workingHoursStartHour, workingStartmins)));
                timelineSelectionRanges.add(new TimelineRange(new TimelineTime(workingHoursEndHour, workingEndmins), new TimelineTime(24, 0)));
            }
        }

        if (bookingLength != null && !bookingLength.isEmpty()) {
            // A maximum length under 30 minutes cannot hold even one half-hour slot, so the whole
            // day is blocked. The duration text view stays GONE in both branches even though its
            // text is set.
            Duration bookingDuration = Duration.parse(bookingLength);
            if (bookingDuration.toMinutes() < 30){
                timelineSelectionRanges.add(new TimelineRange(new TimelineTime(0, 0), new TimelineTime(24, 0)));
            }
            mSelectionDurationText.setVisibility(View.GONE);
            if (bookingDuration.toMinutes() < 60) {
                mSelectionDurationText.setText("Booking restricted upto " + bookingDuration.toString() + " minutes.");
            } else if (bookingDuration.toHours() > 1) {
                StringBuilder stringBuilder = TimeUtils.concat("Booking restricted upto ").append(bookingDuration.toHours()).append(" hours.");
                mSelectionDurationText.setText(stringBuilder.toString());
            } else {
                StringBuilder stringBuilder = TimeUtils.concat("Booking restricted upto ").append(bookingDuration.toHours()).append(" hour.");
                mSelectionDurationText.setText(stringBuilder.toString());
            }

        } else {
            mSelectionDurationText.setVisibility(View.GONE);
        }

        // Stored even when null or empty. selectableRangeTimes checks advanceDays first and reads
        // advanceLimit only when advanceDays is not zero.
        this.advanceLimit = advanceLimitPeriod;

        if (advanceLimitPeriod != null && !advanceLimitPeriod.isEmpty()) {
            String duration = advanceLimitPeriod;
            if (advanceLimitPeriod.contains("Y")) {
                duration = "P365D";
            }
            // Duration.parse accepts day-based text such as "P14D". A limit in months or weeks is
            // counted in days from today instead.
            long totalDays = com.solteren.workplace.utils.DateTimeUtils.periodToDays(duration);
            this.advanceDays = (int) totalDays;

            LocalDateTime today = LocalDateTime.now();

            // The limit is now plus the allowed days plus 30 minutes, formatted as an ISO date in
            // the preferred zone so it can be compared with the selected day string.
            Calendar afterTwoWeeks = Calendar.getInstance();
            afterTwoWeeks.add(Calendar.DATE, (int) totalDays);
            afterTwoWeeks.add(Calendar.MINUTE, 30);
            Date advanceDate = afterTwoWeeks.getTime();

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone()));

            String dateAdvFinal = simpleDateFormat.format(advanceDate);
            String selectedDay = AppPreferencesHelper.getInstance().getSelectedStartDateinFull();

            Timber.d("future date is: %s", dateAdvFinal);
            Timber.d("future full date is: %s", selectedDay);

            try {
                Date selectedDate = simpleDateFormat.parse(selectedDay);
                Timber.d("www_ advanced date limit: %s", advanceDate);
                Timber.d("www_ selected date : %s", selectedDate);

                // first range disable is based on the fact that how many advanced date Duration has set
                if (selectedDate.after(advanceDate)) {
                    // A selected day that begins after the limit instant is blocked completely.
                    timelineSelectionRanges.add(new TimelineRange(new TimelineTime(0, 0), new TimelineTime(24, 0)));
                }
                // On the limit day itself, only the time before now plus 30 minutes stays
                // selectable. With a 14-day limit at 10:05, that day is blocked from 10:35 to
                // 24:00.
                if (dateAdvFinal.equals(selectedDay)) {
                    Timber.d("www_ advanced date limito: %s", dateAdvFinal);
                    Timber.d("www_ selected dateo : %s", selectedDay);

                    ZoneId zone = ZoneId.of(AppPreferencesHelper.getInstance().getDefaultTimeZone());
                    Timber.d("local_time_is: %s", today);
                    OffsetDateTime await = OffsetDateTime.of(today, OffsetDateTime.now().getOffset());
                    ZonedDateTime zdt = await.atZoneSameInstant(zone);
                    SimpleDateFormat format = new SimpleDateFormat("EEE, MMM d", Locale.US);
                    format.setTimeZone(TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone()));


                    ZonedDateTime zdt2 = zdt.plusMinutes(30);
                    Timber.d("wwwz_ advanced date endHour limito: %s ", zdt2.getHour());
                    Timber.d("wwwz_ selected endMinute dateo : %s ", zdt2.getMinute());

                    timelineSelectionRanges.add(new TimelineRange(new TimelineTime(zdt2.getHour(), zdt2.getMinute()), new TimelineTime(24, 0)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }


        // for each bookings get the booking information and create the ranges
        for (int i = 0; i < bookingSize; i++) {
            // bookingSize must not exceed either list, because both are read at index i. Each
            // entry is a "yyyy-MM-dd'T'HH:mm:ssZ" timestamp such as "...T09:00:00+0000".
            Timber.d("ccc_ value of room bookings created is: %s", bookingsCreated);
            Timber.d("ccc_ value of room bookings ended is: %s", bookingsEnded);

            Date starttime = null;
            Date endtime = null;

            SimpleDateFormat formatdate = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            formatdate.setTimeZone(TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone()));

            try {
                // This pattern reads only the leading date, and parse ignores the rest of the
                // string. Formatting it back in the same zone gives the date part exactly as
                // written in the timestamp.
                starttime = formatdate.parse(bookingsCreated.get(i));
                endtime = formatdate.parse(bookingsEnded.get(i));
            } catch (Exception e) {
                e.printStackTrace();
            }

            String startDateString = formatdate.format(starttime);  //that which day the booking started
            String endDateString = formatdate.format(endtime);    //that which date ended on


            ZoneId zone5 = TimeUtils.getZoneId();

            // The full timestamps are parsed with their offset and moved to TimeUtils' zone, so
            // the hour and minute drawn on the timeline are local to that zone.
            OffsetDateTime ldt5 = OffsetDateTime.parse(bookingsCreated.get(i), DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"));
            OffsetDateTime ldt6 = OffsetDateTime.parse(bookingsEnded.get(i), DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"));

            ZonedDateTime zsdt5 = ldt5.atZoneSameInstant(zone5);
            ZonedDateTime zedt5 = ldt6.atZoneSameInstant(zone5);


            try {
                int startDateHour = zsdt5.getHour();
                int startDateMinute = zsdt5.getMinute();
                int endDateHour = zedt5.getHour();
                int endDateMinute = zedt5.getMinute();

                if (startDateHour == 24) {
                    startDateHour = 0;
                }

                if (endDateHour == 24) {
                    endDateHour = 0;
                }

                Timber.d("ccc_ starthour is:" + zsdt5.getHour());
                Timber.d("ccc_ startminute a is:" + zsdt5.getMinute());
                Timber.d("ccc_ endhour is:" + zedt5.getHour());
                Timber.d("ccc_ endminute a is:" + zedt5.getMinute());

                // A booking that starts and ends at the same minute is widened to one minute, so
                // it still becomes a non-empty blocked range. 10:00 to 10:00 becomes 10:00 to
                // 10:01.
                if (startDateHour == endDateHour) {
                    if (endDateMinute == startDateMinute) {
                        endDateMinute = startDateMinute + 1;
                    }
                }

                // if the booking does not end on the same day and is multi-day
                if (!startDateString.equals(endDateString)) {
                    // When a booking spans several days, the selected day decides what is blocked:
                    // on the start day, from its start to 24:00. On the end day, from 0:00 to its
                    // end, and on any day between, the whole day.
                    if (AppPreferencesHelper.getInstance().getSelectedStartDateinFull().equals(startDateString)) {
                        startDateHour = startDateHour;
                        startDateMinute = startDateMinute;
                        endDateHour = 24;
                        endDateMinute = 0;
                    } else if (AppPreferencesHelper.getInstance().getSelectedStartDateinFull().equals(endDateString)) {
                        startDateHour = 0;
                        startDateMinute = 0;
                        endDateHour = endDateHour;
                        endDateMinute = endDateMinute;
                    } else {
                        startDateHour = 0;
                        startDateMinute = 0;
                        endDateHour = 24;
                        endDateMinute = 0;
                    }
                }

                timelineSelectionRanges.add(new TimelineRange(new TimelineTime(startDateHour, startDateMinute), new TimelineTime(endDateHour, endDateMinute)));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // The finished list goes to the timeline view. The listener below keeps a reference to the
        // same list object for its overlap checks.
        mSelectableTimelineView.setSelectedColor(ContextCompat.getColor(this, R.color.greenish));
        mSelectableTimelineView.setUnselectableRanges(timelineSelectionRanges, true);

        Timber.d("testmax selectabletimelineview %s", mSelectableTimelineView.getSelectedRangeStartTime());
        // When the view has no selection after the ranges are applied, a default 8:00 range is
        // selected, 30 minutes for free rooms and one hour for priced rooms. That range is shown
        // as unavailable. The 100 ms delay lets the view finish applying the ranges first.
        if (mSelectableTimelineView.getSelectedRangeStartTime() == null) {
            if (unitPrice == 0) {
                new Handler().postDelayed(() -> {
                    mSelectableTimelineView.selectRange(new TimelineRange(new TimelineTime(8, 0), new TimelineTime(8, 30)));
                    disabledBookButtonView();
                    mSelectableTimelineView.scrollTo(8);
                    mAvailableText.setText("This room is not available at this time.");
                }, 100);
            } else {
                new Handler().postDelayed(() -> {
                    mSelectableTimelineView.selectRange(new TimelineRange(new TimelineTime(8, 0), new TimelineTime(9, 0)));
                    disabledBookButtonView();
                    mSelectableTimelineView.scrollTo(8);
                    mAvailableText.setText("This room is not available at this time.");
                }, 100);
            }
        }

        // Posted with a longer delay than the fallback above, so on the same thread it runs after
        // that fallback has selected its range.
        new Handler().postDelayed(() -> {
            mSelectableTimelineView.selectDefaultRanger(timelineSelectionRanges, unitPrice);
        }, 200);

        mSelectableTimelineView.setOnRangeSelectedListener(new OnRangeStateChangeListener() {
            @Override
            public void onSelectedRangeChanged(TimelineTime rangeStart, TimelineTime rangeEnd) {
                // Runs on every selection change. It sets isRangeSelectable from the blocked
                // ranges and then lets selectableRangeTimes update the screen.
                Timber.d("testmax test %s %s %s %s ranges size %s", rangeStart.getHour(), rangeStart.getMinute(), rangeEnd.getHour(), rangeEnd.getMinute(), timelineSelectionRanges.size());

                // overlap check
                for (int m = 0; m < timelineSelectionRanges.size(); m++) {
                    Timber.d("rangetext %s ", timelineSelectionRanges.size());
                    Timber.d("rangetext %s %s ", timelineSelectionRanges.get(m).getStartTime().getHour(), timelineSelectionRanges.get(m).getStartTime().getMinute());
                    Timber.d("rangetext %s %s ", timelineSelectionRanges.get(m).getEndTime().getHour(), timelineSelectionRanges.get(m).getEndTime().getMinute());
                    // disabled check
                    int startHour = timelineSelectionRanges.get(m).getStartTime().getHour();
                    // A blocked range running from 0:00 to 24:00 means the whole day is closed, so
                    // the selection is rejected without checking the other ranges.
                    int endHour = timelineSelectionRanges.get(m).getEndTime().getHour();
                    int startMin = timelineSelectionRanges.get(m).getStartTime().getMinute();
                    int endMin = timelineSelectionRanges.get(m).getStartTime().getMinute();
                    if ((startHour == 0) && (endHour == 24) && (startMin == 0) && (endMin == 0)) {
                        Timber.d("");
                        isRangeSelectable = false;

                        break;
                    }

                    // selection overlaps an unselectable range
                    if (rangeStart.isBefore(timelineSelectionRanges.get(m).getEndTime()) &&
                            rangeEnd.isAfter(timelineSelectionRanges.get(m).getStartTime())) {
                        // Overlap uses strict comparisons, so ranges that only touch do not
                        // collide. A 9:00 to 10:00 selection next to a 10:00 to 11:00 booking
                        // stays selectable. The loop stops at the first collision.
                        isRangeSelectable = false;
                        break;
                    } else {
                        // Each non-colliding range resets the flag to true, so its final value
                        // comes from the last range checked or from the first collision. With an
                        // empty list, the previous value remains.
                        isRangeSelectable = true;
                    }

                }
                selectableRangeTimes();

            }
        });

    }

    /**
     * Cancels the Timer and any pending delayed check on refreshHandler. Exceptions are logged so
     * that lifecycle callbacks never fail here.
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

    @Override
    public void setImage(String url) {
        if (roomImage != null) {
            // URLs without an http or https scheme, such as protocol-relative "//..." paths, get
            // "https:" added before Glide loads them.
            if (url.startsWith("https:") || url.startsWith("http:")){
                Glide.with(this)
                        .load(url)
                        .asBitmap()
                        .centerCrop()
                        .into(roomImage);
            }else{
                Glide.with(this)
                        .load("https:"+url)
                        .asBitmap()
                        .centerCrop()
                        .into(roomImage);
            }
        }
    }

    @Override
    public void setMaxBookingDuration(int maxBookingResult, Duration bookingMinutes) {
        // Negative results are ignored, which leaves maxBookingSlots at -1 and keeps every
        // selection invalid. A null duration keeps the previous minute limit for the message.
        if (maxBookingResult > -1) {
            this.maxBookingSlots = maxBookingResult;
            if (bookingMinutes != null) {
                this.maxBookingMinutes = (int) bookingMinutes.toMinutes();
            }
            Timber.d("testmax maxbookingduration : %s", maxBookingResult);
        }
    }

    @Override
    public void setRoomCapacity(int roomCapacity) {
        if (this.roomCapacity != null) {
            this.roomCapacity.setText(roomCapacity + " Seats");
        }
    }

    @Override
    public void setRoomDescription(String roomDescription) {
        // The description block and its separator are hidden when the text is null or empty.
        // Markwon then renders the text as Markdown into the same view, replacing the plain text
        // set just before.
        if (roomDescription != null && !roomDescription.isEmpty()) {
            mRoomDescriptionContainer.setVisibility(View.VISIBLE);
            mRoomDescriptionSeparator.setVisibility(View.VISIBLE);
        } else {
            mRoomDescriptionContainer.setVisibility(View.GONE);
            mRoomDescriptionSeparator.setVisibility(View.GONE);
        }
        mRoomDescription.setText(roomDescription);
        Markwon.setMarkdown(mRoomDescription, roomDescription);
    }

    @Override
    public void setRoomFloor(String level) {
        if (this.roomFloor != null) {
            this.roomFloor.setText(level);
        }
    }

    @Override
    public void setRoomLocation(String loc) {
        if (roomLocation != null) {
            this.roomLocation.setText(loc);
        }
    }

    @Override
    public void setRoomName(String name) {
        if (roomName != null) {
            this.roomName.setText(name);
        }
    }

    @Override
    public void setRoomNameTitle(String roomNameTitle) {
        if (this.roomNameTitle != null) {
            this.roomNameTitle.setText(roomNameTitle);
        }
    }

    @Override
    public void setRoomPrice(Integer price) {
        // A null or zero price shows "Free", hides the price tail, and stores "Free" for the
        // confirmation screen. Any other price is shown as "$" followed by the number.
        if (price != null && roomPrice != null && price != 0) {
            this.roomPriceText = "$" + price;
            mRoomPriceTail.setVisibility(View.VISIBLE);
            roomPrice.setText("$" + price);
        } else {
            this.roomPriceText = "Free";
            roomPrice.setText("Free");
            mRoomPriceTail.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSelectedRoomDate(String date) {
        // A null date leaves the label as it was. The label text is later compared with an "EEE,
        // MMM d" string, so callers should pass dates in that form.
        if (selectionDate != null && date != null) {
            selectionDate.setText(date);
            selectionDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

    }

    @Override
    public void setmRoomAmenitiesBody(ArrayList<String> amenities, int count) {

        // Only the first count amenities are shown, so count must not exceed the list size. A
        // count of 0 hides the amenities section and its separator.
        if (count != 0) {
            mAmenitiesContainer.setVisibility(View.VISIBLE);
            mRoomAmenitiesSeparator.setVisibility(View.VISIBLE);
        } else {
            mAmenitiesContainer.setVisibility(View.GONE);
            mRoomAmenitiesSeparator.setVisibility(View.GONE);
        }

        ArrayList<String> mRoomAmenitiesFinalBody = new ArrayList<>();
        for (int j = 0; j < count; j++) {
            mRoomAmenitiesFinalBody.add(amenities.get(j));
        }

        Timber.d("jjj_ amenities %s", mRoomAmenitiesFinalBody);
        ArrayList<String> amenitiesArray = new ArrayList<>(mRoomAmenitiesFinalBody);

        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.item_amenities, amenitiesArray);
        mRoomAmenitiesBody.setAdapter(adapter); // set adapters to list views
        // The list is disabled so its rows do not react to taps.
        mRoomAmenitiesBody.setEnabled(false); // disables clicks
    }

    @Override
    public void showApiError(String errorMessage) {
        // Uses the platform AlertDialog. Passing a null listener to OK still dismisses the dialog,
        // without reloading the page, unlike refreshScreen.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this, R.style.WorkplaceDialogTheme);
        builder.setTitle("Something went wrong");
        builder.setMessage(errorMessage);
        builder.setCancelable(false);

        // Set up the buttons
        builder.setPositiveButton(R.string.ok, null);

        android.app.AlertDialog errorDialog = builder.create();
        errorDialog.show();
    }


}
