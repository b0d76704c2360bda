package com.solteren.workplace.ui.registervisitor.updateguests;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solteren.workplace.utils.TimeUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.activeandroid.Cache;
import com.amulyakhare.textdrawable.TextDrawable;
import com.solteren.workplace.R;
import com.solteren.workplace.data.db.model.UpdateVisitorItem;
import com.solteren.workplace.data.prefs.AppPreferencesHelper;
import com.solteren.workplace.di.component.ActivityComponent;
import com.solteren.workplace.ui.base.BaseActivity;
import com.solteren.workplace.ui.registervisitor.addGuests.AddGuestActivity;
import com.solteren.workplace.ui.registervisitor.mainregisterguestcontroller.MainRegisterGuestActivity;
import com.solteren.workplace.ui.registervisitor.submitUpdatedGuests.SubmitUpdatedGuestsActivity;
import com.solteren.workplace.ui.registervisitor.updateguestlist.UpdateGuestListActivity;
import com.solteren.workplace.utils.DBUtils;
import com.solteren.workplace.utils.DateTimeUtils;
import com.solteren.workplace.utils.HomeWatcher;
import com.solteren.workplace.utils.OnDataChangeListener;
import com.solteren.workplace.utils.OnHomePressedListener;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

import org.threeten.bp.LocalDate;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

import timber.log.Timber;

/**
 * The activity is the presenter's view, and it also receives the time and date picker results,
 * text-switch changes, fragment back-stack changes, data-change notices and adapter callbacks.
 * Each of these routes back into the shared fields below.
 */
public class UpdateVisitorActivity extends BaseActivity implements UpdateVisitorMvpView, View.OnFocusChangeListener, TimePickerDialog.OnTimeSetListener, DatePickerDialog.OnDateSetListener, CompoundButton.OnCheckedChangeListener, FragmentManager.OnBackStackChangedListener, OnDataChangeListener , UpdateVisitorAdapter.Callback {

    /**
     * Injected in onCreate by component.inject and null before that. It holds the start date,
     * start time, end time, time zone, text number and switch state that most methods here read
     * and write.
     */
    @Inject
    public UpdateVisitorMvpPresenter<UpdateVisitorMvpView> presenter;
    /**
     * Injected, but onCreate replaces it with a manager that cannot scroll vertically before the
     * RecyclerView uses it.
     */
    @Inject
    public LinearLayoutManager layoutManager;
    @BindView(R.id.guest_item_list)
    @Nullable
    public RecyclerView listView;
    @BindView(R.id.text_message_switch)
    @Nullable
    public SwitchCompat mTextMessageSwitch;
    @BindView(R.id.tap_phone_number_text)
    @Nullable
    public TextView mTapPhoneNumberText;
    @BindView((R.id.add_guest))
    @Nullable
    public RelativeLayout mAddGuest;
    @BindView(R.id.search_guest)
    @Nullable
    public RelativeLayout mSearchGuest;
    @BindView(R.id.register_guest_start_date)
    @Nullable
    public TextView mUpcomingGuestStartDate;
    @BindView(R.id.register_guest_start_time)
    @Nullable
    public TextView mUpcomingGuestStartTime;
    @BindView(R.id.register_guest_end_time)
    @Nullable
    public TextView mUpcomingGuestEndTime;
    @BindView(R.id.workplace_location)
    @Nullable
    public TextView workplaceLocation;

    @BindView(R.id.guest_capacity_count_layout)
    @Nullable
    public RelativeLayout mGuestCapacityLayout;
    @BindView(R.id.guest_capacity_error_layout)
    @Nullable
    public RelativeLayout mGuestCapacityErrorLayout;
    @BindView(R.id.guest_capacity_count_text)
    @Nullable
    public TextView mGuestCapacityCountText;
    @BindView(R.id.daily_guest_limit_text)
    @Nullable
    public TextView mDailyGuestLimitText;

    @BindView(R.id.register_warning_text)
    @Nullable
    public TextView registerWarningText;
    /**
     * Guests currently on the screen. populateItems replaces this with the list read from the
     * store and hands it to the adapter, and onDestroy and discardAndExit reassign it to whatever
     * DBUtils.updatedDeleteAll returns. updateInitials indexes it by the store's size, so its
     * order and length must match the store.
     */
    @NonNull
    public ArrayList<UpdateVisitorItem> guestItems = new ArrayList<>();

    @BindView(R.id.initials_image_view1)
    @Nullable
    public ImageView initialImageView1;
    @BindView(R.id.initials_image_view2)
    @Nullable
    public ImageView initialImageView2;
    @BindView(R.id.initials_image_view3)
    @Nullable
    public ImageView initialImageView3;
    @BindView(R.id.initials_separator)
    @Nullable
    public View initialsSeparator;
    @BindView(R.id.initials_layout)
    @Nullable
    public RelativeLayout mInitialsLayout;
    @BindView(R.id.count_more_text)
    @Nullable
    public TextView countMoreText;
    @BindView(R.id.submit_users_btn)
    @Nullable
    public TextView mSubmitButton;
    @BindView(R.id.fixedSubmitButtonlayout)
    @Nullable
    public LinearLayout mFixedSubmitButtonLayout;
    @BindView(R.id.fixedSubmitButtonlayoutView)
    @Nullable
    public View mFixedSubmitButtonLayoutView;

    /**
     * Created in populateItems. Its item count drives the submit button, the capacity checks and
     * the count sent to the submit screen.
     */
    public UpdateVisitorAdapter adapter;

    /**
     * Cleared on every onResume and passed on to the submit screen as the "isShortNotice" extra.
     */
    public boolean isShortNotice = false;
    /**
     * onTimeSet treats a picked time as the start time only while this is true, and sets it back
     * to false after every pick, so any later pick counts as an end time.
     */
    public boolean isEditingStartTime = false;
    /**
     * setupDateAndTime sets this from the meeting's zoned start date, and onDateSet recomputes it
     * for the picked date.
     */
    public boolean isStartDateToday = true;
    /**
     * Today's date carrying the chosen end hour and minute. submitVisitorUpdate copies its hour
     * and minute onto the end calendar.
     */
    @Nullable
    public Date endDateTime = null;
    /**
     * Today's date carrying the chosen start hour and minute. onTimeSet accepts an end time only
     * if it falls after this value.
     */
    @Nullable
    public Date startDateTime = null;
    /**
     * The day picked in onDateSet, still carrying the clock time at which it was picked.
     * submitVisitorUpdate builds the end calendar on it, or on now when it is null.
     */
    @Nullable
    public Date selectedDate = null;
    /**
     * "AM" or "PM", followed by the short name of the presenter's time zone when the device zone
     * ID differs from it.
     */
    @NonNull
    public String amPmLabel = "";
    /**
     * Hour and minute that the time picker opens on, which gives 8:00 AM.
     */
    public int defaultHour = 8;
    public int defaultMinute = 0;
    /**
     * Set by the HomeWatcher listener. The next onResume then calls presenter.onVisible instead of
     * displayLocation and resets the flag.
     */
    public boolean wasHomePressed = false;
    /**
     * Builds an explicit intent for this screen. The AtomicReference wraps the new intent and
     * hands the same object straight back.
     */
    public static Intent getStartIntent(Context context){
        return new AtomicReference<>(new Intent(context, UpdateVisitorActivity.class)).get();
    }
    /**
     * Opens the guest editor under request code 202 with the guest's fields and list position.
     * onActivityResult uses that position to edit the item in place; -1 means a new guest is to be
     * added.
     */
    public void editScreen(String fname, String lname, String emailAddress, String digits, int position) {
        Intent intent2test = new Intent(Cache.getContext(), AddGuestActivity.class);
        intent2test.putExtra("firstName", fname);
        intent2test.putExtra("lastName", lname);
        intent2test.putExtra("email", emailAddress);
        intent2test.putExtra("phoneNumber", digits);
        intent2test.putExtra("position", position);
        startActivityForResult(intent2test, 202);

    }

    /**
     * Empties the store, clears the presenter's date and times and returns to the main register
     * screen, then shows the toast.
     */
    @Override
    public void closeActivity() {
        discardAndExit();
        Toast.makeText(this, "Visit Group deleted", Toast.LENGTH_SHORT).show();

    }

    /**
     * Registered for "data_action" in onResume and unregistered in onStop. Its onReceive body is
     * empty, so a matching broadcast changes nothing here.
     */
    public BroadcastReceiver mReceiverLocation = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    /**
     * Guests queued for removal. deleteItems consumes and empties this list.
     */
    @NonNull
    public ArrayList<UpdateVisitorItem> pendingDeletes = new ArrayList<>();
    /**
     * For each queued guest, deletes its row by id and removes it from the adapter's filtered and
     * original lists and from guestItems. The removals match by the item's equals.
     */
    public void deleteItems() {

        for (UpdateVisitorItem visitorItem : pendingDeletes) {
            UpdateVisitorItem.delete(UpdateVisitorItem.class,visitorItem.getId());
            adapter.fitems.remove(visitorItem);
            adapter.original.remove(visitorItem);
            adapter.notifyDataSetChanged();
            guestItems.remove(visitorItem);


        }

        // Emptied so that a second call does not try to delete the same rows again.
        pendingDeletes.clear();
    }

    public void enableAddGuest() {
        mAddGuest.setEnabled(true);
    }

    public void enableSearchGuest() {
        mSearchGuest.setEnabled(true);
    }

    /**
     * Only visitId reaches the presenter; the dialog and the button id are not read.
     */
    public void cancelVisitGroup(String visitId, DialogInterface dialog,
                                 int id) {
        presenter.onVisitGroupCanceled(visitId);

    }

    @Override
    public void displayWorkplaceLocation(String locationVal) {

        workplaceLocation.setText(locationVal);
    }

    /**
     * Handles request 201 (speech recognizer) and request 202 (guest editor or full guest list).
     * Any exception, including one thrown when data is null, is logged and the result is dropped.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                    @NonNull Intent data) {
        try {
            switch (requestCode) {
                case 201:
                    if (resultCode == RESULT_OK) {
                        data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

                        // On a recognized result the soft keyboard is asked to show for this
                        // window.
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                    }

                    break;
                case 202:
                    // 200 is a result code set by the called screen, not RESULT_OK (which is -1),
                    // so a plain OK or a cancel skips this branch.
                    if (resultCode == 200 ) {
                        int position = data.getExtras().getInt("position");
                        UpdateVisitorItem item;

                        // A position of zero or more edits the adapter's existing item in place;
                        // any negative position builds a new item. Only -1 appends it below.
                        if (position>= 0) {
                            System.out.println("UpdateVisitorActivity position " + position);
                            item = adapter.getItem(position);

                        } else {
                            item = new UpdateVisitorItem();
                        }
                        item.firstName = data.getExtras().getString("firstName");
                        item.lastName = data.getExtras().getString("lastName");
                        item.email = data.getExtras().getString("email");
                        item.phoneNumber = data.getExtras().getString("phoneNumber");

                        Timber.d("results for real are: %s", item.firstName);

                        // Edited items are already in the list, so only a new guest is added, to
                        // both the adapter and guestItems.
                        if (position == -1) {
                            adapter.add(item);
                            guestItems.add(item);

                        }

                        submitButtonLogic();
                        // Both new and edited guests are written to the store, because the restart
                        // below rebuilds the screen from the store alone.
                        DBUtils.updatedWriteOne(item);

                        adapter.notifyDataSetChanged();
                        // A capacity of zero or more is a limit; -1 hides the capacity views
                        // elsewhere. Example: 5 guests against a capacity of 3 gives diff 2 and
                        // "remove 2 of your guests", while a capacity of 0 shows the
                        // maximum-capacity text instead. The submit button is only dimmed to half
                        // alpha and stays enabled.
                        if (adapter.getItemCount() > 0) {
                            if (AppPreferencesHelper.getInstance().getGuestCapacity() >= 0
                                    && adapter.getItemCount() > AppPreferencesHelper.getInstance().getGuestCapacity()) {
                                mGuestCapacityErrorLayout.setVisibility(View.VISIBLE);
                                int diff = (adapter.getItemCount()) - AppPreferencesHelper.getInstance().getGuestCapacity();
                                if (AppPreferencesHelper.getInstance().getGuestCapacity() == 0) {
                                    registerWarningText.setText("We are at the maximum guest capacity.Please select another day.");
                                } else {
                                    registerWarningText.setText("You’ll have to remove " + diff + " of your guests or try selecting a different date.");
                                }
                                mSubmitButton.setAlpha(.5f);
                            } else {
                                mGuestCapacityErrorLayout.setVisibility(View.GONE);
                                mSubmitButton.setAlpha(1);
                            }
                        }
                        // Redraws the initials bubbles, since adding a guest can change which of
                        // them show and the "+N more" count.
                        updateInitials();

                        // Reopen this screen shortly after so it reloads the stored guests
                        Handler handler = new Handler();
                        // The screen is restarted on itself with no transition half a second
                        // later, so every view is rebuilt from the guests now stored through
                        // DBUtils. The visit's own guests are stored already, so the restart
                        // carries none of them again.
                        handler.postDelayed(() -> {
                            Timber.d("value of db %s", DBUtils.updatedReadAll().size());
                            startActivity(getIntent().putExtra("maxPosition", -1));
                            overridePendingTransition(0, 0);
                        }, 500);
                    }
                    break;

                default:
                    break;
            }
        } catch (Exception e) {
            Timber.e(e, "UpdateVisitorActivity onActivityResult exception log");

        }

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first and finishes this activity. The steps after it still
        // reset the presenter and open the main register screen.
        super.onBackPressed();
        // The null checks only skip redundant calls; afterwards the presenter's start date, end
        // time and start time are all null.
        if(presenter.getStartDate() != null) {
            presenter.setStartDate(null);
        }
        if(presenter.getEndTime() != null) {
            presenter.setEndTime(null);
        }
        if(presenter.getStartTime() != null) {
            presenter.setStartTime(null);
        }

        startActivity(MainRegisterGuestActivity.getStartIntent( UpdateVisitorActivity.this));
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onDestroy() {
        // The presenter is detached first so no view callback reaches this activity while it is
        // being torn down.
        presenter.onDetach();
        Timber.d("updatevisitor activity on destrroy called");

        // Empties the whole store, so guests added while editing do not outlive this screen.
        guestItems = (ArrayList<UpdateVisitorItem>) DBUtils.updatedDeleteAll();
        adapter.notifyDataSetChanged();
        if(presenter.getStartDate() != null) {
            presenter.setStartDate(null);
        }
        if(presenter.getEndTime() != null) {
            presenter.setEndTime(null);
        }
        if(presenter.getStartTime() != null) {
            presenter.setStartTime(null);
        }

        // Clears the flag so a stale Home press cannot make a later onResume take the onVisible
        // path.
        wasHomePressed = false;

        super.onDestroy();
    }

    @Override
    public void onBackStackChanged() {

        // The "send to" label changes only when the presenter has a non-empty text number;
        // otherwise it keeps its old text.
        if (presenter.getTextNumber() != null && !presenter.getTextNumber().isEmpty()) {
            String mTextNumber = getString(R.string.send_to) + presenter.getTextNumber();
            mTapPhoneNumberText.setText(mTextNumber);
        }
    }

    @Override
    public void onCheckedChanged(@NonNull CompoundButton compoundButton, boolean b) {
        // Reads the switch itself rather than the listener argument. Keeping the state in the
        // presenter lets onCreate restore it through getSwitchState.
        presenter.setSwitchState(mTextMessageSwitch.isChecked());
    }

    @Override
    public void onDataChanged(int size) {
        // The size argument is ignored; the button state is worked out again from the adapter's
        // item count.
        submitButtonLogic();
    }

    /**
     * Collects the date, times, guest count and flags into extras for the submit screen, then
     * finishes this activity.
     */
    @Override
    public void openSubmitGuests() {

        Intent intent = new Intent(this, SubmitUpdatedGuestsActivity.class);
        // The phone number is passed on only while the text-message switch is on.
        if (mTextMessageSwitch.isChecked()) {
            intent.putExtra("textNumber", presenter.getTextNumber());
        }

        String startDate = mUpcomingGuestStartDate.getText().toString();
        // The date label is the fallback; a start date held by the presenter overrides it below.
        Date realDate = DateTimeUtils.getStartDateInDayMDYFormat(startDate);

        if(presenter.getStartDate() != null) {
            String mRegisterAlertStartDate = presenter.getStartDate();
            realDate = DateTimeUtils.getStartDateInDayMDYFormat(mRegisterAlertStartDate);
        }

        // The presenter's times are written into the labels before the labels are read, so the
        // extras match what the presenter holds.
        if(presenter.getStartTime() != null) {
            String mRegisterAlertStartTime = presenter.getStartTime();
            mUpcomingGuestStartTime.setText(mRegisterAlertStartTime);
        }

        if(presenter.getEndTime() != null) {
            String mRegisterAlertEndTime = presenter.getEndTime();
            mUpcomingGuestEndTime.setText(mRegisterAlertEndTime);
        }



        // The times are sent as the labels' CharSequence text, with any AM/PM and zone suffix they
        // carry.
        CharSequence startTime = mUpcomingGuestStartTime.getText();
        CharSequence endTime = mUpcomingGuestEndTime.getText();

        // The chosen date is reformatted through DateTimeUtils.getDateInMDYFormat before it is
        // sent.
        String date = DateTimeUtils.getDateInMDYFormat(realDate);

        intent.putExtra("selectedDate", date);
        intent.putExtra("selectedStartTime", startTime);
        intent.putExtra("selectedEndTime", endTime);
        // The guest count comes from the adapter, not from guestItems or the store.
        intent.putExtra("numberOfGuestsRegistered", adapter.getItemCount());
        intent.putExtra("isShortNotice", isShortNotice);

        Timber.tag("dbtest").d(" it is: %s",DBUtils.readAll() );


        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }

    /**
     * Shows a 12-hour time picker (the false argument) whose result comes back through onTimeSet.
     */
    public void openTimePicker() {
        Calendar calendar = Calendar.getInstance();


        TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(this, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false);

        calendar.add(Calendar.HOUR, 1);
        // setStartTime replaces the current time passed to newInstance, so the picker opens on
        // defaultHour:defaultMinute.
        timePickerDialog.setStartTime(defaultHour, defaultMinute);

        timePickerDialog.show(getSupportFragmentManager(), "Timepickerdialog");

    }

    /**
     * Opens the date picker on the visit's current day, limited to the range from today to 30 days
     * ahead, and delivers the choice to onDateSet.
     */
    public void openDatePicker() {
        Calendar calendar = Calendar.getInstance();

        // Without a start date in the presenter, the meeting's start from the intent is used. Its
        // year, month and day are copied.
        if (presenter.getStartDate() == null) {
            Intent intent = getIntent();
            String startTimeValue = intent.getStringExtra("meetingDateStart");
            ZoneId SAT = TimeUtils.defaultZoneId();
            DateTimeFormatter dtFormattertt = DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.US);
            // OffsetDateTime.parse needs an ISO-8601 string with an offset, such as one ending in
            // "T14:30Z". The instant is shifted into the default zone before the day is taken, so
            // the day can differ from the UTC day: 02:00Z in a zone five hours behind UTC falls on
            // the previous day.
            String justStartTime = OffsetDateTime.parse(startTimeValue).atZoneSameInstant(SAT).format(dtFormattertt);



            Date realDate = DateTimeUtils.getStartDateFormat(justStartTime);

            Timber.d("value of cc_ real date : %s", justStartTime);

            if (realDate != null) {
                // Date.getYear counts from 1900, so 1900 is added back. Date and Calendar both
                // number months from zero, so the month passes through unchanged.
                calendar.set(realDate.getYear() + 1900, realDate.getMonth(), realDate.getDate());
            }
        } else {
            Timber.d("value of cc_ 1 mPresenter.getStartDate():%s", presenter.getStartDate());
            // The presenter holds the date as "MMM d, yyyy", which is the form getStartDateFormat
            // is given here and in submitVisitorUpdate.
            Date realDate = DateTimeUtils.getStartDateFormat(presenter.getStartDate());
            Timber.d("value of cc_ mPresenter.getStartDate():%s", presenter.getStartDate());
            if (realDate != null) {
                calendar.set(realDate.getYear() + 1900, realDate.getMonth(), realDate.getDate());

            }
        }

        // Calendar.DATE is the same field as DAY_OF_MONTH.
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));



        Calendar minCal = Calendar.getInstance();
        // The minimum is the current moment, so no day before today can be chosen.
        datePickerDialog.setMinDate(minCal);

        // The same calendar is moved 30 days ahead to serve as the upper bound.
        minCal.add(Calendar.DAY_OF_MONTH, 30);
        datePickerDialog.setMaxDate(minCal);
        datePickerDialog.show(getSupportFragmentManager(), "Datepickerdialog");

    }

    /**
     * The order matters: guests are seeded into the store before populateItems reads it back,
     * injection and binding come before anything uses the presenter or views, and setupDateAndTime
     * runs before the adapter exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_update_visitor);
        // Resets the stored item position to 0 every time the screen is built.
        AppPreferencesHelper.getInstance().setItemPosition(0);

        Intent intent = getIntent();

        // maxPosition is the last index, not a count: 2 seeds three guests, at indexes 0, 1 and 2.
        // With the default of -1 the loop below does not run.
        int maxPosition = intent.getIntExtra("maxPosition", -1);

        String startTimeValue = intent.getStringExtra("meetingDateStart");
        String endTimeValue = intent.getStringExtra("meetingDateEnd");
        String meetingId = intent.getStringExtra("meetingId");

        // Each list must have at least maxPosition + 1 entries, or get(i) throws. Phone numbers
        // are not among the extras, so seeded guests start without one.
        ArrayList<String> firstnameInitials = (ArrayList<String>) getIntent().getSerializableExtra
                ("keyFirstName");
        ArrayList<String> lastnameInitials = (ArrayList<String>) getIntent().getSerializableExtra
                ("keyLastName");
        ArrayList<String> email = (ArrayList<String>) getIntent().getSerializableExtra
                ("keyEmail");
        ArrayList<String> visitid = (ArrayList<String>) getIntent().getSerializableExtra
                ("keyVisitId");

        for (int i = 0; i <= maxPosition; i++) {
            Timber.d("SSS_ firstname array %s", firstnameInitials.get(i));
            Timber.d("SSS_ lastname array %s", lastnameInitials.get(i));
            Timber.d("SSS_ email array %s", email.get(i));
            Timber.d("SSS_ visitid array %s", visitid.get(i));

            UpdateVisitorItem listItemtests = new UpdateVisitorItem();
            listItemtests.firstName = firstnameInitials.get(i);
            listItemtests.lastName = lastnameInitials.get(i);
            listItemtests.email = email.get(i);
            Timber.d("results for real are: %s", listItemtests.firstName);
            guestItems.add(listItemtests);
            // Each seeded guest also goes into the store, and populateItems later replaces
            // guestItems with the store's contents.
            DBUtils.updatedWriteOne(listItemtests);

        }




        // Injection, view binding and presenter attach happen together, and only when a component
        // is available; every later step uses the presenter or the bound views.
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.inject(this);
            setUnBinder(ButterKnife.bind(this));
            presenter.onAttach(this);
        }
        try {



            // Any exception while resolving the date and times is logged, and onCreate carries on,
            // leaving the labels as far as they got.
            setupDateAndTime();
        } catch (Exception e) {
            Timber.e(e, "UpdateVisitorActivity setup() exception log");

        }


        // Search is offered only when past guests are available.
        isSearchGuestButtonVisible();
        populateItems();

        // Replaces the injected manager with one that refuses vertical scrolling, so the
        // RecyclerView itself does not scroll its rows.
        layoutManager = new LinearLayoutManager(Cache.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        listView.setLayoutManager(layoutManager);
        listView.setItemAnimator(new DefaultItemAnimator());

        listView.setAdapter(adapter);
        adapter.setCallback(this);

        // The state is restored before the listener is attached, so restoring it does not call
        // onCheckedChanged.
        mTextMessageSwitch.setChecked(presenter.getSwitchState());
        mTextMessageSwitch.setOnCheckedChangeListener(this);
        presenter.upcomingGuests();

    }

    /**
     * Applies a picked time to today's date. The seconds and milliseconds stay at the current
     * clock values, since only the hour and minute are set.
     */
    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {

        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
        cal.set(Calendar.MINUTE, minute);

        SimpleDateFormat dFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");


        // The 'Z' in the pattern is a quoted literal, so the stored text is the wall time in the
        // workplace default zone followed by a plain Z, not a UTC time.
        dFormatter.setTimeZone(TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone()));
        // A start time is always accepted. An end time is stored only when it falls after
        // startDateTime.
        if (isEditingStartTime) {
            startDateTime = cal.getTime();
            AppPreferencesHelper.getInstance().setUpdatedStartTime(dFormatter.format(startDateTime));

        } else if (cal.getTime().after(startDateTime)) {

            endDateTime = cal.getTime();
            AppPreferencesHelper.getInstance().setUpdatedEndTime(dFormatter.format(endDateTime));
        }

        TimeZone tz = TimeZone.getDefault();



        try {


            // The label is bare AM or PM when the device zone ID equals the presenter's zone, and
            // otherwise gains that zone's short name, chosen for daylight time at the picked
            // moment.
            if (cal.get(Calendar.AM_PM) == Calendar.AM) {
                amPmLabel = "AM";

                if (!tz.getID().equals(presenter.getTimeZone())) {

                    TimeZone tz1 = TimeZone.getTimeZone(presenter.getTimeZone());
                    amPmLabel = "AM " + tz1.getDisplayName(tz1.inDaylightTime(cal.getTime()), TimeZone.SHORT);
                }


            } else if (cal.get(Calendar.AM_PM) == Calendar.PM) {
                amPmLabel = "PM";


                if (!tz.getID().equals(presenter.getTimeZone())) {

                    TimeZone tz1 = TimeZone.getTimeZone(presenter.getTimeZone());
                    amPmLabel = "PM " + tz1.getDisplayName(tz1.inDaylightTime(cal.getTime()), TimeZone.SHORT);

                }

            }
        } catch (Exception e) {
            if (cal.get(Calendar.AM_PM) == Calendar.AM) {
                amPmLabel = "AM";
            } else if (cal.get(Calendar.AM_PM) == Calendar.PM) {
                amPmLabel = "PM";
            }
            Timber.e(e, "UpdateVisitorActivity am_pm timeset exception log");

        }

        // Pads the minute to two digits: 5 gives "05".
        String minuteString = minute < 10 ? "0" + minute : "" + minute;

        // Calendar.HOUR is 0 for both midnight and noon, so it is shown as 12. Example: 13:05
        // gives HOUR 1 and the text "1:05 PM".
        String hourString = "" + (cal.get(Calendar.HOUR)==0 ? "12" : cal.get(Calendar.HOUR));


        if (isEditingStartTime) {
            // The same text goes to the label and to the presenter, which openSubmitGuests later
            // reads.
            mUpcomingGuestStartTime.setText(String.format("%s:%s %s", hourString, minuteString, amPmLabel));
            presenter.setStartTime(String.format("%s:%s %s", hourString, minuteString, amPmLabel));
        } else {
            // An end time is kept only if it is after the start time. Otherwise an error dialog
            // shows, and the shown and stored end time stay as they were.
            if (cal.getTime().after(startDateTime)) {
                mUpcomingGuestEndTime.setText(String.format("%s:%s %s", hourString, minuteString, amPmLabel));
                presenter.setEndTime(String.format("%s:%s %s", hourString, minuteString, amPmLabel));
            } else {
                Timber.d("ccc_ end date time value: %s", endDateTime);
                Timber.d("ccc_ start date time value: %s", startDateTime);
                showDialog(R.string.error_invalid_time, R.string.error_invalid_time_text);
                cal.set(Calendar.HOUR_OF_DAY, 18);
                cal.set(Calendar.MINUTE, 0);

            }

        }
        // Reset after every pick, so the next picked time counts as an end time unless
        // isEditingStartTime is set to true again first.
        isEditingStartTime = false;

    }


    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        String realDayOfMonth = "";
        String realMonthOfYear = "";

        realMonthOfYear = monthOfYear + "";
        realDayOfMonth = dayOfMonth + "";

        String date = realMonthOfYear + " " + realDayOfMonth + ", " + year;

        Calendar calendar = Calendar.getInstance();
        // The picked day keeps the current clock time; only the year, month and day are replaced.
        calendar.set(year, monthOfYear, dayOfMonth);
        selectedDate = calendar.getTime();


        SimpleDateFormat dateFormatter = new SimpleDateFormat("MMM d, yyyy", Locale.US);

        SimpleDateFormat dFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        dFormatter.setTimeZone(TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone()));
        try {
            dateFormatter.parse(date);


        } catch (ParseException e) {
            Timber.e(e, "onDateSet exception log");
        }

        // Builds today at the start hour and minute, or at midnight when there is no start time,
        // with seconds and milliseconds set to zero.
        Calendar calendar1 = Calendar.getInstance();
        calendar1.set(Calendar.HOUR_OF_DAY, 0);
        calendar1.set(Calendar.MINUTE, 0);

        if(startDateTime != null) {
            Timber.d("real start time hh_ hour calc: %s", startDateTime);
            Timber.d("hh_ hour calc: %s", startDateTime.getHours());
            Timber.d("hh_ hour calc: %s", startDateTime.getMinutes());
            calendar1.set(Calendar.HOUR_OF_DAY, startDateTime.getHours());
            calendar1.set(Calendar.MINUTE, startDateTime.getMinutes());
            // The current start time is written back to preferences in the same workplace-zone
            // form that onTimeSet uses.
            AppPreferencesHelper.getInstance().setUpdatedStartTime(dFormatter.format(startDateTime));
        }

        calendar1.set(Calendar.SECOND, 0);
        calendar1.set(Calendar.MILLISECOND,0);
        // This local hides the field of the same name; the field startDateTime is not changed
        // here.
        Date startDateTime = calendar1.getTime();


        // True only when the picked day, at the current clock time, is not later than the moment
        // built just above.
        isStartDateToday = !calendar.getTime().after(startDateTime);


        Timber.d("start date set here: %s", dateFormatter.format(calendar.getTime()));
        // Stored as "MMM d, yyyy", the form that openDatePicker and submitVisitorUpdate parse
        // back.
        presenter.setStartDate(dateFormatter.format(calendar.getTime()));
        // Requests the capacity for the new day with the current guest count. The answer is read
        // from preferences one second later instead of through a callback, so the views below show
        // whatever capacity is stored by then.
        presenter.getGuestCapacityCount(dateFormatter.format(calendar.getTime()), guestItems.size());
        showLoading();

        Handler handler = new Handler();
        handler.postDelayed(() -> {
            hideLoading();
            // The capacity strip shows for capacities from 0 to 10 and hides for -1 or for
            // anything above 10.
            if (AppPreferencesHelper.getInstance().getGuestCapacity() <= 10&&AppPreferencesHelper.getInstance().getGuestCapacity()!=-1) {
                mGuestCapacityLayout.setVisibility(View.VISIBLE);

            } else {
                mGuestCapacityLayout.setVisibility(View.GONE);
            }

            // Single digits are zero-padded: a capacity of 7 shows as "07".
            if (AppPreferencesHelper.getInstance().getGuestCapacity() < 10) {
                mGuestCapacityCountText.setText(TimeUtils.newStringBuilder("0").append(AppPreferencesHelper.getInstance().getGuestCapacity()).toString());
            } else {
                mGuestCapacityCountText.setText(TimeUtils.newStringBuilder("").append(AppPreferencesHelper.getInstance().getGuestCapacity()).toString());

            }
            // The same over-capacity rule as after a guest edit, applied again for the new date.
            if (adapter.getItemCount() > 0) {
                if (AppPreferencesHelper.getInstance().getGuestCapacity() >= 0
                        && adapter.getItemCount() > AppPreferencesHelper.getInstance().getGuestCapacity()) {
                    mGuestCapacityErrorLayout.setVisibility(View.VISIBLE);
                    int diff = (adapter.getItemCount()) - AppPreferencesHelper.getInstance().getGuestCapacity();
                    if (AppPreferencesHelper.getInstance().getGuestCapacity() == 0) {
                        registerWarningText.setText("We are at the maximum guest capacity.Please select another day.");
                    } else {
                        registerWarningText.setText("You’ll have to remove " + diff + " of your guests or try selecting a different date.");
                    }
                    mSubmitButton.setAlpha(.5f);
                } else {
                    mGuestCapacityErrorLayout.setVisibility(View.GONE);
                    mSubmitButton.setAlpha(1);
                }
            }

        }, 1000);


        // This is kept in preferences so setupDateAndTime prefers it over the meeting's original
        // start the next time the screen is built. It is written in UTC, as its 'Z' says, since
        // setupDateAndTime reads it as UTC.
        dFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        String dateChanged = dFormatter.format(calendar.getTime());
        AppPreferencesHelper.getInstance().setUpdatedStartDateTime(dateChanged);


        // The date label is updated last, after the capacity request and the stored start date.
        mUpcomingGuestStartDate.setText(dateFormatter.format(calendar.getTime()));
    }

    /**
     * Works out the start date, start time and end time shown on screen and stored in the
     * presenter. Values saved in preferences win over the meeting's times from the intent, and
     * without a stored start the start falls back to now plus the lead time.
     */
    public void setupDateAndTime() {

        Calendar calendarCurrent = Calendar.getInstance();
        Intent intent = getIntent();


        int maxPosition = intent.getIntExtra("maxPosition", -1);

        String startTimeValue = intent.getStringExtra("meetingDateStart");
        Timber.d("real start time value: %s", startTimeValue);
        // A saved start date-time replaces the meeting's start from the intent. Either way it must
        // be an ISO string with an offset for the parse below.
        if(AppPreferencesHelper.getInstance().getUpdatedStartDateTime() != null) {
            Timber.d("start time value: %s",  AppPreferencesHelper.getInstance().getUpdatedStartDateTime());
            startTimeValue = AppPreferencesHelper.getInstance().getUpdatedStartDateTime();
        }

        if(AppPreferencesHelper.getInstance().getUpdatedStartTime() != null) {
            Timber.d("complete start time value: %s",  AppPreferencesHelper.getInstance().getUpdatedStartTime());
            // Saved start and end times become Date fields here, and the branches below turn them
            // back into the label times.
            startDateTime =  DateTimeUtils.convertStringtoOriginalDateFormat(AppPreferencesHelper.getInstance().getUpdatedStartTime());
        }

        if(AppPreferencesHelper.getInstance().getUpdatedEndTime() != null) {
            Timber.d("complete start time value: %s",  AppPreferencesHelper.getInstance().getUpdatedStartTime());
            endDateTime =  DateTimeUtils.convertStringtoOriginalDateFormat(AppPreferencesHelper.getInstance().getUpdatedEndTime());

        }

        String endTimeValue = intent.getStringExtra("meetingDateEnd");

        ZoneId SAT = TimeUtils.defaultZoneId();
        DateTimeFormatter dtf = DateTimeFormatter.ofPattern("h:mm a", Locale.US);


        // The meeting's own start and end shifted into the default zone. These give the time
        // labels unless a saved time replaces them below.
        ZonedDateTime zdt = OffsetDateTime.parse(startTimeValue).atZoneSameInstant(SAT);
        ZonedDateTime zdt_end = OffsetDateTime.parse(endTimeValue).atZoneSameInstant(SAT);

        DateTimeFormatter dtFormattertt = DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.US);


        ZonedDateTime zdtttt = OffsetDateTime.parse(startTimeValue).atZoneSameInstant(SAT);
        String justStartTime = zdtttt.format(dtFormattertt);

        Timber.d("zoner time: %s %s", zdtttt.toLocalDate(), LocalDate.now());

        // Compares against LocalDate.now(), which uses the device's default zone rather than the
        // zone the start was shifted into.
        isStartDateToday = zdtttt.toLocalDate().equals(LocalDate.now());

        Timber.d("zoner time:1: %s", isStartDateToday);

        mUpcomingGuestStartDate.setText(justStartTime);

        // The start time is formatted in the workplace zone with a literal Z, so parsing reads
        // that wall time at offset zero and "h:mm a" prints it unchanged. Example: a start of
        // 14:30 in the workplace zone becomes "…T14:30:00.000Z" and then "2:30 PM".
        if ((AppPreferencesHelper.getInstance().getUpdatedStartDateTime() != null ||AppPreferencesHelper.getInstance().getUpdatedStartTime() != null  )&& startDateTime != null) {
            SimpleDateFormat dFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            dFormatter.setTimeZone(TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone()));
            String dateChanged = dFormatter.format(startDateTime);
            Timber.d("sd_ starttime: %s", startDateTime);
            Timber.d("sd_ starttime: %s", dateChanged);
            zdt =  OffsetDateTime.parse(dateChanged).toZonedDateTime();

            Timber.d("sd_ starttime: %s", zdt);
        }

        // The same round trip as for the start, applied to the saved end time.
        if ((AppPreferencesHelper.getInstance().getUpdatedEndTime() != null )&& endDateTime != null) {
            SimpleDateFormat dFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            dFormatter.setTimeZone(TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone()));
            String dateChanged = dFormatter.format(endDateTime);
            Timber.d("sd_ starttime: %s", zdt_end);
            Timber.d("sd_ starttime: %s", dateChanged);
            zdt_end =  OffsetDateTime.parse(dateChanged).toZonedDateTime();

            Timber.d("sd_ starttime: %s", zdt);
        }
        String startTimeParsed = zdt.format(dtf);
        String endTimeParsed = zdt_end.format(dtf);

        // The presenter takes the resolved times and date label; the branches below read these
        // values back.
        presenter.setStartTime(startTimeParsed);
        presenter.setEndTime(endTimeParsed);
        presenter.setStartDate(justStartTime);

        Timber.d("yyy_ mPresenter.getStartTime() : %s ", presenter.getStartTime());
        Timber.d("yyy_ mPresenter.getEndTime() : %s ", presenter.getEndTime());
        Timber.d("yyy_ mPresenter.getStartDate() : %s ", presenter.getStartDate());
        Timber.d("yyy_ mPresenter.getTimeZone : %s ", presenter.getTimeZone());

        // guestItems still holds only the guests seeded from the intent here, because
        // populateItems has not run yet.
        presenter.getGuestCapacityCount(presenter.getStartDate(), guestItems.size());
        // Shows the daily limit label with the workplace location stored in preferences.
        mDailyGuestLimitText.setText(TimeUtils.newStringBuilder("Daily Guest Limit at ").append(AppPreferencesHelper.getInstance().getWorkplaceLocation()).toString());

        showLoading();

        // Refresh the capacity views once the requested capacity count has had time to arrive
        Handler handler = new Handler();
        // The one-second delay also lets populateItems create the adapter, which this block reads,
        // before the block runs.
        handler.postDelayed(() -> {

            hideLoading();
            if (AppPreferencesHelper.getInstance().getGuestCapacity() <= 10&&AppPreferencesHelper.getInstance().getGuestCapacity()!=-1) {
                mGuestCapacityLayout.setVisibility(View.VISIBLE);

            } else {
                mGuestCapacityLayout.setVisibility(View.GONE);
            }



            if (AppPreferencesHelper.getInstance().getGuestCapacity() < 10) {
                mGuestCapacityCountText.setText(TimeUtils.newStringBuilder("0").append(AppPreferencesHelper.getInstance().getGuestCapacity()).toString());
            } else {
                mGuestCapacityCountText.setText(TimeUtils.newStringBuilder("").append(AppPreferencesHelper.getInstance().getGuestCapacity()).toString());

            }

            Timber.d("guest item count :%s %s",adapter.getItemCount(),AppPreferencesHelper.getInstance().getGuestCapacity());
            if (adapter.getItemCount() > 0) {
                if (AppPreferencesHelper.getInstance().getGuestCapacity() >= 0
                        && adapter.getItemCount() > AppPreferencesHelper.getInstance().getGuestCapacity()) {
                    mGuestCapacityErrorLayout.setVisibility(View.VISIBLE);
                    int diff = (adapter.getItemCount()) - AppPreferencesHelper.getInstance().getGuestCapacity();
                    if (AppPreferencesHelper.getInstance().getGuestCapacity() == 0) {
                        registerWarningText.setText("We are at the maximum guest capacity.Please select another day.");
                    } else {
                        registerWarningText.setText("You’ll have to remove " + diff + " of your guests or try selecting a different date.");
                    }
                    mSubmitButton.setAlpha(.5f);
                } else {
                    mGuestCapacityErrorLayout.setVisibility(View.GONE);
                    mSubmitButton.setAlpha(1);
                }
            }

        },1000);

        // Rebuilds startDateTime as today at the presenter's start hour and minute. When the
        // device zone differs from the presenter's zone, the label gains the short zone name.
        if (presenter.getStartTime()!=null) {
            String mRegisterAlertStartTime = presenter.getStartTime();
            mUpcomingGuestStartTime.setText(mRegisterAlertStartTime);

            Calendar calendarStart = Calendar.getInstance();
            Timber.d("vvv_ starttime: %s",presenter.getStartTime());
            Timber.d("vvv_ startdatetime: %s",startTimeValue);
            Date finalTime = null;
            finalTime = DateTimeUtils.convertStringtoDateFormat(presenter.getStartTime());



            calendarStart.set(Calendar.HOUR_OF_DAY, finalTime.getHours());
            calendarStart.set(Calendar.MINUTE, finalTime.getMinutes());
            startDateTime = calendarStart.getTime();

            try {
                TimeZone tz = TimeZone.getDefault();

                TimeZone tz1 = TimeZone.getTimeZone(presenter.getTimeZone());

                if (!tz.getID().equals(presenter.getTimeZone())) {

                    String displayString = tz1.getDisplayName(tz1.inDaylightTime(startDateTime), TimeZone.SHORT);

                    mUpcomingGuestStartTime.setText(startTimeParsed + " " + displayString);

                }
            } catch (Exception e) {
                Timber.e(e, "mRegisterGuestStartTime exception log");

            }

        } else {


        // Without a presenter start time, the start is now plus the registration lead time in
        // minutes. Example: at 10:50 with a lead time of 15 the start becomes 11:05.
        if (calendarCurrent.get(Calendar.AM_PM) == Calendar.AM) {
            amPmLabel = "AM";
        } else if (calendarCurrent.get(Calendar.AM_PM) == Calendar.PM) {
            amPmLabel = "PM";
        }
        calendarCurrent.add(Calendar.MINUTE, AppPreferencesHelper.getInstance().getVisitorRegistrationLeadTime());


            mUpcomingGuestStartTime.setText(startTimeParsed);
            startDateTime = calendarCurrent.getTime();
            try {
                TimeZone tz = TimeZone.getDefault();

                TimeZone tz1 = TimeZone.getTimeZone(presenter.getTimeZone());

                if (!tz.getID().equals(presenter.getTimeZone())) {
                    startDateTime = calendarCurrent.getTime();
                    String displayString = tz1.getDisplayName(tz1.inDaylightTime(calendarCurrent.getTime()), TimeZone.SHORT);

                    mUpcomingGuestStartTime.setText(startTimeParsed + " " + displayString);

                }
            } catch (Exception e) {
                Timber.e(e, "mRegisterGuestStartTime exception log");

            }
        }

        // Rebuilds endDateTime as today at the presenter's end hour and minute, with the same zone
        // suffix rule as the start.
        if (presenter.getEndTime()!=null) {
            String mRegisterAlertEndTime = presenter.getEndTime();
            mUpcomingGuestEndTime.setText(mRegisterAlertEndTime);
            Calendar calendarStart = Calendar.getInstance();

            Date finalTime = null;
            finalTime = DateTimeUtils.convertStringtoDateFormat(presenter.getEndTime());


            calendarStart.set(Calendar.HOUR_OF_DAY, finalTime.getHours());
            calendarStart.set(Calendar.MINUTE, finalTime.getMinutes());
            endDateTime = calendarStart.getTime();

            try {
                Timber.tag("testtimedata").d("it is:%s",presenter.getTimeZone() );

                TimeZone tz = TimeZone.getDefault();

                TimeZone tz1 = TimeZone.getTimeZone(presenter.getTimeZone());

                if (!tz.getID().equals(presenter.getTimeZone())) {

                    String displayString = tz1.getDisplayName(tz1.inDaylightTime(endDateTime), TimeZone.SHORT);

                    mUpcomingGuestEndTime.setText(endTimeParsed + " " + displayString);

                }
            } catch (Exception e) {
                Timber.e(e, "UpdateVisitorActivity mRegisterGuestEndTime exception log");

            }
            
        } else {

            // Without a presenter end time the end defaults to 18:00 today. If the start is later
            // than that, the end becomes the start plus 60 minutes: a start of 18:30 gives an end
            // of 19:30.
            Calendar calendarEnd = Calendar.getInstance();
            calendarEnd.set(Calendar.HOUR_OF_DAY, 18);
            calendarEnd.set(Calendar.MINUTE, 0);

            TimeZone tz1 = TimeZone.getTimeZone(presenter.getTimeZone());
            endDateTime = calendarEnd.getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("h:mm a", Locale.US);

            TimeZone tz = TimeZone.getDefault();
            mUpcomingGuestEndTime.setText(endTimeParsed);

            if (startDateTime.after(endDateTime)) {

                calendarEnd.set(Calendar.HOUR_OF_DAY, startDateTime.getHours());
                calendarEnd.set(Calendar.MINUTE, startDateTime.getMinutes());

                calendarEnd.add(Calendar.MINUTE, 60);

                endDateTime = calendarEnd.getTime();

                if (calendarCurrent.get(Calendar.AM_PM) == Calendar.AM) {
                    amPmLabel = "AM";
                } else if (calendarCurrent.get(Calendar.AM_PM) == Calendar.PM) {
                    amPmLabel = "PM";
                }
                mUpcomingGuestEndTime.setText(endTimeParsed);
            }

            try {
                Timber.tag("testtimedata").d("it is:%s",presenter.getTimeZone() );
                Timber.tag("testtimedata").d("it is:%s",tz.getID() );

                TimeZone tz10 = TimeZone.getTimeZone(presenter.getTimeZone());

                if (!tz.getID().equals(presenter.getTimeZone())) {
                    endDateTime = calendarEnd.getTime();
                    String displayString = tz10.getDisplayName(tz10.inDaylightTime(calendarCurrent.getTime()), TimeZone.SHORT);

                    mUpcomingGuestEndTime.setText(endTimeParsed + " " + displayString);

                }
            } catch (Exception e) {
                Timber.e(e, "UpdateVisitorActivity mRegisterGuestEndTime exception log");

            }
        }

        // amPmLabel is recomputed from the current clock, with the same zone-name rule and the
        // same bare AM/PM fallback as in onTimeSet.
        try {
            TimeZone tz = TimeZone.getDefault();
            if (calendarCurrent.get(Calendar.AM_PM) == Calendar.AM) {
                amPmLabel = "AM";

                if (!tz.getID().equals(presenter.getTimeZone())) {

                    TimeZone tz1 = TimeZone.getTimeZone(presenter.getTimeZone());
                    amPmLabel = "AM " + tz1.getDisplayName(tz1.inDaylightTime(calendarCurrent.getTime()), TimeZone.SHORT);
                }


            } else if (calendarCurrent.get(Calendar.AM_PM) == Calendar.PM) {
                amPmLabel = "PM";


                if (!tz.getID().equals(presenter.getTimeZone())) {

                    TimeZone tz1 = TimeZone.getTimeZone(presenter.getTimeZone());
                    amPmLabel = "PM " + tz1.getDisplayName(tz1.inDaylightTime(calendarCurrent.getTime()), TimeZone.SHORT);

                }

            }
        } catch (Exception e) {
            if (calendarCurrent.get(Calendar.AM_PM) == Calendar.AM) {
                amPmLabel = "AM";
            } else if (calendarCurrent.get(Calendar.AM_PM) == Calendar.PM) {
                amPmLabel = "PM";
            }
            Timber.e(e, " UpdateVisitorActivity setup am_pm exception log");

        }
        calendarCurrent.add(Calendar.HOUR, 1);

        // The "send to" label is filled only for a non-empty text number, as in
        // onBackStackChanged.
        if (presenter.getTextNumber() != null && !presenter.getTextNumber().isEmpty()) {
            String mTextNumber = getString(R.string.send_to) + presenter.getTextNumber();
            mTapPhoneNumberText.setText(mTextNumber);
        }


        Window window = this.getWindow();

        if (window != null) {
            window.getStatusBarColor();
            // Sets the status bar to the white colour resource; the window can be null only before
            // the activity is attached.
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));

        }

    }

    /**
     * Shows the search button only when preferences report one or more past guests; zero or a
     * negative count hides it.
     */
    public void isSearchGuestButtonVisible() {
        int visitor_count_limit = AppPreferencesHelper.getInstance().getNumberOfPastGuestsAvailable();

        if (visitor_count_limit > 0) {
            mSearchGuest.setVisibility(View.VISIBLE);
        } else {
            mSearchGuest.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The register state flag in preferences is set to false every time this screen comes to
        // the front.
        AppPreferencesHelper.getInstance().setRegisterState(false);

        // Paired with unregisterReceiver in onStop.
        registerReceiver(mReceiverLocation, new IntentFilter("data_action"));
        isSearchGuestButtonVisible();
        // Picker dialogs that the fragment manager restored are found by the tags used in show()
        // and bound to this instance's callbacks again.
        TimePickerDialog tpd = (TimePickerDialog) getSupportFragmentManager().findFragmentByTag("Timepickerdialog");
        DatePickerDialog dpd = (DatePickerDialog) getSupportFragmentManager().findFragmentByTag("Datepickerdialog");
        if (tpd != null) {
            tpd.setOnTimeSetListener(this);
        }

        if (dpd != null) {
            dpd.setOnDateSetListener(this);
        }

        submitButtonLogic();

        isShortNotice = false;

        // After a Home press the presenter's onVisible runs; on any other resume the location is
        // displayed again.
        if (wasHomePressed) {
            presenter.onVisible();
            wasHomePressed = false;
        } else {
            presenter.displayLocation();
        }

        // A new watcher is created and started on each resume, and its callback only sets
        // wasHomePressed.
        HomeWatcher mHomeWatcher = new HomeWatcher(this);
        mHomeWatcher.setOnHomePressedListener(new OnHomePressedListener() {
            @Override
            public void onHomePressed() {
                wasHomePressed = true;
            }

            @Override
            public void onHomeLongPressed() {

            }
        });
        mHomeWatcher.startWatch();

        // Paired with the removal in onStop, so the listener is attached only while the screen is
        // started.
        FragmentManager fm = getSupportFragmentManager();
        if (fm != null) {
            fm.addOnBackStackChangedListener(UpdateVisitorActivity.this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Timber.d("updatevisitor activity on stop called");

        try {

          // unregisterReceiver throws IllegalArgumentException for a receiver that is not
          // registered, so the call is wrapped and any failure is logged.
          unregisterReceiver(mReceiverLocation);
        } catch (Exception e) {
            Timber.e(e, "onStop UpdateVisitorActivity exception log");

        }
        FragmentManager fm = getSupportFragmentManager();
        if (fm != null) {
            fm.removeOnBackStackChangedListener(UpdateVisitorActivity.this);
        }

    }

    /**
     * Chooses between the full list (exactly one guest) and up to three initial bubbles with a "+N
     * more" count, and wires each bubble to the editor at its position.
     */
    public void updateInitials() {

        // The counts come from the store while the items come from guestItems, so both must hold
        // the same guests in the same order.
        if ( DBUtils.updatedReadAll().size() > 0) {
            if (guestItems.size() == 1) {
                listView.setVisibility(View.VISIBLE);

                mInitialsLayout.setVisibility(View.GONE);
            } else {

                Timber.d("get initials 0 firstname: %s", guestItems.get(0).firstName);
                Timber.d("get initials 0 lastname: %s", guestItems.get(0).lastName);

                // The initials are the first letters of the first and last names, upper-cased: "m"
                // and "k" give "MK". Both names must be non-empty, or substring throws.
                String fullInitial = guestItems.get(0).firstName.substring(0, 1) + guestItems.get(0).lastName.substring(0, 1);

                TextDrawable imageGuest = TextDrawable.builder()
                        .buildRound(fullInitial.toUpperCase(), Color.BLACK);

                initialImageView1.setImageDrawable(imageGuest);
                initialImageView1.setVisibility(View.VISIBLE);
                initialsSeparator.setVisibility(View.VISIBLE);
                mInitialsLayout.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);

            }
        } else {

            initialImageView1.setVisibility(View.GONE);
            initialsSeparator.setVisibility(View.GONE);
            mInitialsLayout.setVisibility(View.GONE);
        }


            // The listeners are attached whether or not their bubbles are visible; each one opens
            // the editor for guest 0, 1 or 2.
            initialImageView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editScreen(guestItems.get(0).firstName, guestItems.get(0).lastName, guestItems.get(0).email, guestItems.get(0).phoneNumber, 0);
                }
            });

            if ( DBUtils.updatedReadAll().size() > 1) {
                Timber.d("get initials 1 firstname: %s", guestItems.get(1).firstName);
                Timber.d("get initials 1 lastname: %s", guestItems.get(1).lastName);

                String fullInitial2 = guestItems.get(1).firstName.substring(0, 1) + guestItems.get(1).lastName.substring(0, 1);

                TextDrawable imageGuest2 = TextDrawable.builder()
                        .buildRound(fullInitial2.toUpperCase(), Color.BLACK);

                initialImageView2.setImageDrawable(imageGuest2);

                initialImageView2.setVisibility(View.VISIBLE);
            } else {
                initialImageView2.setVisibility(View.GONE);
            }

            initialImageView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    editScreen(guestItems.get(1).firstName, guestItems.get(1).lastName, guestItems.get(1).email, guestItems.get(1).phoneNumber, 1);
                }
            });
            if ( DBUtils.updatedReadAll().size() > 2) {
                String fullInitial3 = guestItems.get(2).firstName.substring(0, 1) + guestItems.get(2).lastName.substring(0, 1);

                TextDrawable imageGuest3 = TextDrawable.builder()
                        .buildRound(fullInitial3.toUpperCase(), Color.BLACK);

                initialImageView3.setImageDrawable(imageGuest3);

                initialImageView3.setVisibility(View.VISIBLE);
            } else {
                initialImageView3.setVisibility(View.GONE);
            }

            initialImageView3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    editScreen(guestItems.get(2).firstName, guestItems.get(2).lastName, guestItems.get(2).email, guestItems.get(2).phoneNumber, 2);
                }
            });

            // With more than three guests the rest are counted: five guests show "+2 more".
            if ( DBUtils.updatedReadAll().size() > 3) {
                countMoreText.setVisibility(View.VISIBLE);
                int countMore = guestItems.size() - 3;

                countMoreText.setText("+" + countMore + " more");
            } else {
                countMoreText.setVisibility(View.GONE);
            }



        // Tapping the initials strip opens the full guest list with the meeting's start, end and
        // id, under the same request code 202 that onActivityResult handles.
        mInitialsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = getIntent();

                Timber.d("uu_ startdatetimevalue: %s", startDateTime);
                Timber.d("uu_ enddatetimevalue: %s", endDateTime);


                int maxPosition = intent.getIntExtra("maxPosition", -1);

                String startTimeValue = intent.getStringExtra("meetingDateStart");
                String endTimeValue = intent.getStringExtra("meetingDateEnd");

                String meetingId = intent.getStringExtra("meetingId");

                Intent intent2 = new Intent(Cache.getContext(), UpdateGuestListActivity.class);

                intent2.putExtra("meetingDateStart", startTimeValue);
                intent2.putExtra("meetingDateEnd", endTimeValue);
                intent2.putExtra("meetingId", meetingId);

                startActivityForResult(intent2, 202);
                overridePendingTransition(0, 0);
            }
        });

    }

    public void populateItems() {
        // Replaces guestItems with the stored guests, so anything added to the old list but not
        // stored is dropped.
        guestItems = (ArrayList<UpdateVisitorItem>) DBUtils.updatedReadAll();

        // The adapter works on guestItems itself, and this activity is passed as both the context
        // and the third argument.
        adapter = new UpdateVisitorAdapter(this, guestItems,this);


        updateInitials();
    }

    /**
     * Shows a modal error dialog that cannot be cancelled by tapping outside; OK only dismisses
     * it.
     */
    @Override
    public void showApiError(String errorMessage) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.WorkplaceDialogTheme);
        alertDialogBuilder.setTitle("Something went wrong");
        alertDialogBuilder.setMessage(errorMessage);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton(R.string.ok, null);
        AlertDialog dialog = alertDialogBuilder.create();
        dialog.show();
    }

    /**
     * Refreshes the list and shows the toast; this activity keeps running.
     */
    @Override
    public void onItemDeleted() {
        adapter.notifyDataSetChanged();
        overridePendingTransition(0, 0);

        Toast.makeText(this, "Upcoming Guest list deleted", Toast.LENGTH_LONG).show();
    }
    /**
     * One or more guests enables the button, gives it full alpha and shows the fixed submit bar in
     * white on the bluish colour. With no guests the button is disabled and dimmed, while the bar
     * keeps its current visibility.
     */
    public void submitButtonLogic(){


        if(adapter.getItemCount()>=1) {
            mSubmitButton.setEnabled(true);
        } else {
            mSubmitButton.setEnabled(false);
        }

        if(adapter.getItemCount()>=1) {
            mSubmitButton.setAlpha(1);
        } else {
            mSubmitButton.setAlpha(.5f);
        }

        if(adapter.getItemCount()>=1) {
            mFixedSubmitButtonLayout.setVisibility(View.VISIBLE);
            mFixedSubmitButtonLayoutView.setVisibility(View.VISIBLE);
            mSubmitButton.setTextColor(getResources().getColor(R.color.white));
            mSubmitButton.setBackgroundColor(getResources().getColor(R.color.bluish));
        }

    }


    /**
     * Runs the same discard as closeActivity without the toast; the dialog and the button id are
     * not read.
     */
    public void onDiscardConfirmed(DialogInterface dialog, int id) {
        discardAndExit();
    }

    /**
     * Empties the store and clears the presenter's date and times, as onDestroy does, then returns
     * to the main register screen and finishes.
     */
    public void discardAndExit() {
        guestItems = (ArrayList<UpdateVisitorItem>) DBUtils.updatedDeleteAll();
        adapter.notifyDataSetChanged();
        if(presenter.getStartDate() != null) {
            presenter.setStartDate(null);
        }
        if(presenter.getEndTime() != null) {
            presenter.setEndTime(null);
        }
        if(presenter.getStartTime() != null) {
            presenter.setStartTime(null);
        }

        startActivity(MainRegisterGuestActivity.getStartIntent( UpdateVisitorActivity.this));
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Builds the end calendar from the picked day (or today) with the end time's hour and minute,
     * moves both calendars onto the presenter's start date, and sends the update with the current
     * guests. calendarStart keeps the time of day the caller gave it.
     */
    public void submitVisitorUpdate(Calendar calendarStart, String startTimeValue , Date finalRegistrationDate, String meetingId, DialogInterface dialog,
                                      int id) {
        // The dialog is dismissed before any work, so it closes even if the update is not sent.
        dialog.dismiss();

        Calendar item1Time = Calendar.getInstance();



        if (selectedDate != null) {

            item1Time.setTime((Date) selectedDate.clone());
        }



        Calendar item2Time = Calendar.getInstance();
        if (endDateTime != null) {
            item2Time.setTime(endDateTime);
        }

        // Only the hour and minute are copied: an end time of 17:30 puts the end at 17:30 on the
        // picked day, with seconds left from that day's pick or from now.
        item1Time.set(Calendar.MINUTE, item2Time.get(Calendar.MINUTE));
        item1Time.set(Calendar.HOUR_OF_DAY, item2Time.get(Calendar.HOUR_OF_DAY));



        // When the presenter's start date parses, its year, month and day replace those of both
        // calendars and win over selectedDate. When it does not parse, both calendars keep their
        // days.
        if(presenter.getStartDate() != null) {
            Date realDate = DateTimeUtils.getStartDateFormat(presenter.getStartDate());
            if (realDate != null) {
                Timber.tag("findvalue").d("it is:realDate%s",realDate.getDate() );

            }
            // The presenter's start date (year, month and day) is copied onto both calendars.
            if (realDate != null) {
                calendarStart.set(realDate.getYear() + 1900, realDate.getMonth(), realDate.getDate());
                item1Time.set(realDate.getYear() + 1900, realDate.getMonth(), realDate.getDate());
            }
        }

        Timber.d("ttt_ startz time is:%s",calendarStart.getTime());
        Timber.d("ttt_ start time is:%s",startDateTime );
        Timber.d("ttt_ start time is:%s",startTimeValue );

        // The update is sent only when the switch view was bound, and its checked state decides
        // whether a text message goes with it.
        if (mTextMessageSwitch != null) {
            Timber.d("fff_ start time we are sending 1: %s",calendarStart );
            Timber.d("fff_ end time we are sending 1: %s",item1Time );
            Timber.d("fff_ finalRegistrationDate time we are sending 1: %s",finalRegistrationDate );
            Timber.d("fff_ real startdatetime is time we are sending 1: %s",startDateTime );
            Timber.d("fff_ real enddatetime is time we are sending 1: %s",endDateTime );
            Timber.d("fff_ real items is time we are sending 1: %s",guestItems );
            presenter.updateVisitors( meetingId,guestItems, finalRegistrationDate, calendarStart, item1Time, mTextMessageSwitch.isChecked());
        }
        // The presenter's start and end times are cleared after the update, while its start date
        // is kept.
        presenter.setStartTime(null);
        presenter.setEndTime(null);
    }
}
