/*
 * Collects one guest visit and submits it. Three Calendars hold the picked day, start and end.
 * Each change goes through showDateAndTime, which shows the values and stores them as strings with
 * the presenter, and setupDateAndTime reads them back when the form is rebuilt. The daily capacity
 * is requested from the presenter and read from AppPreferencesHelper a second later. The guest
 * list starts from the rows DBUtils reads, and each guest screen result is written to the table
 * and the adapter. On submit, the times are combined with the day and checked, and the visit goes
 * to the presenter; openSubmitGuests then clears the stored times and finishes the host.
 */
package com.solteren.workplace.ui.registervisitor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solteren.workplace.R;
import com.solteren.workplace.data.db.model.VisitorItem;
import com.solteren.workplace.data.prefs.AppPreferencesHelper;
import com.solteren.workplace.di.component.ActivityComponent;
import com.solteren.workplace.ui.base.BaseFragment;
import com.solteren.workplace.ui.registervisitor.addGuests.AddGuestActivity;
import com.solteren.workplace.ui.registervisitor.searchGuests.SearchGuestActivity;
import com.solteren.workplace.ui.registervisitor.submitGuests.SubmitGuestsActivity;
import com.solteren.workplace.utils.DBUtils;
import com.solteren.workplace.utils.DateTimeUtils;
import com.solteren.workplace.utils.OnDataChangeListener;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;

/**
 * The INVITE tab: a date, a start and end time, the guests kept in the local VisitorItem table and
 * the SMS switch; submitting registers the visit through the presenter. Guest edits come back from
 * AddGuestActivity / SearchGuestActivity through the host's onActivityResult (request code 202).
 */
public class RegisterVisitorFragment extends BaseFragment implements RegisterVisitorMvpView,
        DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener, OnDataChangeListener {

    /**
     * The host finds this form by this tag in getForm and forwards its view calls to it.
     */
    public static final String TAG = "RegisterVisitorFragment";

    @Inject
    public RegisterVisitorMvpPresenter<RegisterVisitorMvpView> mPresenter;

    /**
     * Given to mGuestList in setUp. A LayoutManager can serve only one RecyclerView at a time.
     */
    @Inject
    public LinearLayoutManager mLayoutManager;

    /**
     * All view fields stay null until setUp looks them up by id.
     */
    public TextView mStartDate;
    public TextView mStartTime;
    public TextView mEndTime;
    public TextView mWorkplaceLocation;
    public TextView mTapPhoneNumberText;
    public SwitchCompat mTextMessageSwitch;
    public View mGuestCapacityLayout;
    public TextView mGuestCapacityCountText;
    public View mGuestCapacityErrorLayout;
    public TextView mRegisterWarningText;
    public TextView mDailyGuestLimitText;
    public View mNoGuestsText;
    public TextView mSubmitButton;
    public RecyclerView mGuestList;

    /**
     * Built in setUp. It is null before then, which is why updateCapacityViews and
     * onActivityResult check it.
     */
    public RegisterVisitorAdapter adapter;

    /**
     * The picked day (time part unused) and the picked start and end times (date part unused).
     */
    public Calendar selectedDate = Calendar.getInstance();
    /**
     * Only the hour and minute are used, and onSubmitButton copies them onto the picked day.
     */
    public Calendar startTime = Calendar.getInstance();
    public Calendar endTime = Calendar.getInstance();

    /**
     * Written by openTimePicker and read by onTimeSet to decide which Calendar receives the picked
     * time.
     */
    public boolean isEditingStartTime = false;
    /**
     * Set in onSubmitButton and read later by openSubmitGuests, after the presenter has answered.
     */
    public boolean isShortNotice = false;

    /**
     * Locale.US keeps the month names in English on every device. This is the string stored with
     * the presenter and sent in the capacity request.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy", Locale.US);
    /**
     * 12-hour clock with AM/PM, so 14:05 is shown as "2:05 PM".
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm a", Locale.US);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_visitor, container, false);

        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.inject(this);
            // Attaching only when injection happened, since the presenter field is null otherwise.
            mPresenter.onAttach(this);
        }
        // AddGuestActivity and SearchGuestActivity check duplicates against the VisitorItem table.
        AppPreferencesHelper.getInstance().setRegisterState(true);
        return view;
    }

    @Override
    public void setUp(View view) {
        mStartDate = view.findViewById(R.id.register_guest_start_date);
        mStartTime = view.findViewById(R.id.register_guest_start_time);
        mEndTime = view.findViewById(R.id.register_guest_end_time);
        mWorkplaceLocation = view.findViewById(R.id.workplace_location);
        mTapPhoneNumberText = view.findViewById(R.id.tap_phone_number_text);
        mTextMessageSwitch = view.findViewById(R.id.text_message_switch);
        mGuestCapacityLayout = view.findViewById(R.id.guest_capacity_count_layout);
        mGuestCapacityCountText = view.findViewById(R.id.guest_capacity_count_text);
        mGuestCapacityErrorLayout = view.findViewById(R.id.guest_capacity_error_layout);
        mRegisterWarningText = view.findViewById(R.id.register_warning_text);
        mDailyGuestLimitText = view.findViewById(R.id.daily_guest_limit_text);
        mNoGuestsText = view.findViewById(R.id.no_guests_text);
        mSubmitButton = view.findViewById(R.id.submit_users_btn);
        mGuestList = view.findViewById(R.id.guest_item_list);

        // Runs after the lookups because it writes to mStartDate, mStartTime and mEndTime.
        setupDateAndTime();

        // The host activity is the adapter's context: its edit/delete controls cast it.
        adapter = new RegisterVisitorAdapter(getActivity(), (ArrayList<VisitorItem>) DBUtils.readAll(), this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mGuestList.setLayoutManager(mLayoutManager);
        mGuestList.setItemAnimator(new DefaultItemAnimator());
        mGuestList.setAdapter(adapter);

        mStartDate.setOnClickListener(v -> openDatePicker());
        mStartTime.setOnClickListener(v -> openTimePicker(true));
        mEndTime.setOnClickListener(v -> openTimePicker(false));
        // Both guest screens open in "new guest" mode. See openGuestScreen.
        view.findViewById(R.id.add_guest).setOnClickListener(v -> openGuestScreen(AddGuestActivity.class));
        view.findViewById(R.id.search_guest).setOnClickListener(v -> openGuestScreen(SearchGuestActivity.class));
        mSubmitButton.setOnClickListener(v -> onSubmitButton());

        // The switch is set before its listener is attached, so restoring it does not call
        // setSwitchState.
        mTextMessageSwitch.setChecked(mPresenter.getSwitchState());
        mTextMessageSwitch.setOnCheckedChangeListener((button, checked) -> mPresenter.setSwitchState(checked));
        if (mPresenter.getTextNumber() != null && !mPresenter.getTextNumber().isEmpty()) {
            // The string resource and the number are concatenated directly, with nothing between
            // them.
            mTapPhoneNumberText.setText(getString(R.string.send_to) + mPresenter.getTextNumber());
        } else {
            // Without a mobile number there is nobody to text.
            mTextMessageSwitch.setChecked(false);
            mTextMessageSwitch.setEnabled(false);
        }

        mPresenter.upcomingGuests();
        mPresenter.loadPastGuestList();
        // Sets the empty-list text and the capacity views for the starting guest count.
        onDataChanged(adapter.getItemCount());
    }

    /**
     * Restores the date and times kept through the presenter, or starts with today and the next
     * full hour for one hour.
     */
    public void setupDateAndTime() {
        // An unparsable stored date leaves selectedDate at today.
        if (mPresenter.getStartDate() != null && DateTimeUtils.getStartDateFormat(mPresenter.getStartDate()) != null) {
            selectedDate.setTime(DateTimeUtils.getStartDateFormat(mPresenter.getStartDate()));
        }
        // Both stored times must parse to be restored; if either one fails, both fall back to the
        // defaults.
        if (mPresenter.getStartTime() != null && mPresenter.getEndTime() != null
                && DateTimeUtils.convertStringtoDateFormat(mPresenter.getStartTime()) != null
                && DateTimeUtils.convertStringtoDateFormat(mPresenter.getEndTime()) != null) {
            startTime.setTime(DateTimeUtils.convertStringtoDateFormat(mPresenter.getStartTime()));
            endTime.setTime(DateTimeUtils.convertStringtoDateFormat(mPresenter.getEndTime()));
        } else {
            // Default example: at 9:40 the start becomes 10:00 and the end 11:00. At 23:40 the
            // start becomes 0:00, and since only hour and minute are used later, that is 0:00 on
            // the selected day.
            startTime.add(Calendar.HOUR_OF_DAY, 1);
            startTime.set(Calendar.MINUTE, 0);
            endTime.setTime(startTime.getTime());
            endTime.add(Calendar.HOUR_OF_DAY, 1);
        }
        // Also stores the starting values through the presenter, so a rebuilt form restores them.
        showDateAndTime();
        mPresenter.getGuestCapacityCount(dateFormat.format(selectedDate.getTime()));
        // The same one-second wait as in onDateSet, without the loading indicator.
        new Handler().postDelayed(this::updateCapacityViews, 1000);
    }

    public void showDateAndTime() {
        mStartDate.setText(dateFormat.format(selectedDate.getTime()));
        mStartTime.setText(timeFormat.format(startTime.getTime()));
        mEndTime.setText(timeFormat.format(endTime.getTime()));
        mPresenter.setStartDate(dateFormat.format(selectedDate.getTime()));
        mPresenter.setStartTime(timeFormat.format(startTime.getTime()));
        mPresenter.setEndTime(timeFormat.format(endTime.getTime()));
    }

    public void openDatePicker() {
        // The picker opens on the selected day. Months are 0-based in Calendar and are passed
        // through unchanged in both directions.
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this,
                selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DATE));
        // Allowed dates run from today through 30 days ahead.
        Calendar minCal = Calendar.getInstance();
        datePickerDialog.setMinDate(minCal);
        Calendar maxCal = Calendar.getInstance();
        maxCal.add(Calendar.DAY_OF_MONTH, 30);
        datePickerDialog.setMaxDate(maxCal);
        // Needs the host activity; getActivity() is null when the fragment is detached.
        datePickerDialog.show(getActivity().getSupportFragmentManager(), "Datepickerdialog");
    }

    public void openTimePicker(boolean editingStartTime) {
        isEditingStartTime = editingStartTime;
        // The picker opens at the current value of the time being edited.
        Calendar shown = editingStartTime ? startTime : endTime;
        TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(this,
                shown.get(Calendar.HOUR_OF_DAY), shown.get(Calendar.MINUTE), false);
        timePickerDialog.show(getActivity().getSupportFragmentManager(), "Timepickerdialog");
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // Only year, month and day change. The time fields of selectedDate are never read.
        selectedDate.set(year, monthOfYear, dayOfMonth);
        showDateAndTime();
        // The capacity look-up is asynchronous; the views read the stored value a second later.
        mPresenter.getGuestCapacityCount(dateFormat.format(selectedDate.getTime()));
        // The loading indicator covers the one-second wait for the capacity value.
        showLoading();
        new Handler().postDelayed(() -> {
            hideLoading();
            updateCapacityViews();
        }, 1000);
    }

    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        Calendar picked = isEditingStartTime ? startTime : endTime;
        picked.set(Calendar.HOUR_OF_DAY, hourOfDay);
        picked.set(Calendar.MINUTE, minute);
        // Resetting makes any later callback default to the end time until openTimePicker is
        // called again.
        isEditingStartTime = false;
        // The order of start and end is not checked here; onSubmitButton handles that.
        showDateAndTime();
    }

    /**
     * Shows the remaining daily capacity (0 to 10) and, when the guests outnumber it, the warning
     * with the submit button dimmed. A capacity of -1 means no limit.
     */
    public void updateCapacityViews() {
        // Returns before setUp has run, while the views and adapter are still null.
        if (mGuestCapacityLayout == null || adapter == null) {
            return;
        }
        int capacity = AppPreferencesHelper.getInstance().getGuestCapacity();
        // Shown only for a capacity of 10 or less that is not -1. A capacity of 12, for example,
        // hides it.
        mGuestCapacityLayout.setVisibility(capacity <= 10 && capacity != -1 ? View.VISIBLE : View.GONE);
        // Pads single digits, so 3 shows as "03" and 10 as "10".
        mGuestCapacityCountText.setText(capacity < 10 ? "0" + capacity : "" + capacity);
        // capacity >= 0 excludes -1 (no limit). With capacity 2 and 5 guests, the text asks to
        // remove 3 guests.
        if (capacity >= 0 && adapter.getItemCount() > capacity) {
            mGuestCapacityErrorLayout.setVisibility(View.VISIBLE);
            if (capacity == 0) {
                mRegisterWarningText.setText("We are at the maximum guest capacity.Please select another day.");
            } else {
                mRegisterWarningText.setText("You’ll have to remove " + (adapter.getItemCount() - capacity)
                        + " of your guests or try selecting a different date.");
            }
            // Only the alpha changes; the click listener stays set.
            mSubmitButton.setAlpha(.5f);
        } else {
            mGuestCapacityErrorLayout.setVisibility(View.GONE);
            mSubmitButton.setAlpha(1);
        }
    }

    public void openGuestScreen(Class<?> screen) {
        Intent intent = new Intent(getActivity(), screen);
        // -1 means a new guest. The result carries "position" back so that onActivityResult knows
        // whether to add or update.
        intent.putExtra("position", -1);
        // Started from the host so that its onActivityResult hands the result back here.
        getActivity().startActivityForResult(intent, 202);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only result code 200 is accepted. This is not Activity.RESULT_OK, which is -1.
        if (requestCode != 202 || resultCode != 200 || data == null || data.getExtras() == null || adapter == null) {
            return;
        }
        int position = data.getExtras().getInt("position", -1);
        // A non-negative position updates the existing adapter item in place; -1 creates a new
        // item.
        VisitorItem visitor = position >= 0 ? adapter.getItem(position) : new VisitorItem();
        visitor.firstName = data.getExtras().getString("firstName");
        visitor.lastName = data.getExtras().getString("lastName");
        visitor.email = data.getExtras().getString("email");
        visitor.phoneNumber = data.getExtras().getString("phoneNumber");
        // Written to the table before the list changes, so the table and the list hold the same
        // guests.
        DBUtils.writeOne(visitor);
        if (position < 0) {
            adapter.add(visitor);
        } else {
            // An edit changes an item already in the list, so only a redraw is needed.
            adapter.notifyDataSetChanged();
        }
        onDataChanged(adapter.getItemCount());
    }

    @Override
    public void onDataChanged(int size) {
        // The empty text shows only when there are no guests.
        mNoGuestsText.setVisibility(size > 0 ? View.GONE : View.VISIBLE);
        updateCapacityViews();
    }

    public void onSubmitButton() {
        // A clone, so the picked day stays untouched. Seconds and milliseconds are zeroed so the
        // comparison below looks only at hour and minute.
        Calendar start = (Calendar) selectedDate.clone();
        start.set(Calendar.HOUR_OF_DAY, startTime.get(Calendar.HOUR_OF_DAY));
        start.set(Calendar.MINUTE, startTime.get(Calendar.MINUTE));
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        // The end is on the same day as the start. For example, 22:00 to 1:00 gives an end before
        // the start instead of a time on the next day.
        Calendar end = (Calendar) start.clone();
        end.set(Calendar.HOUR_OF_DAY, endTime.get(Calendar.HOUR_OF_DAY));
        end.set(Calendar.MINUTE, endTime.get(Calendar.MINUTE));

        // An equal start and end is rejected here; a start after the end by the presenter.
        if (start.getTimeInMillis() == end.getTimeInMillis()) {
            showDialog(R.string.error_invalid_time, R.string.error_invalid_equal_time_text);
            return;
        }

        // A start within the lead time from now (today) is a short-notice registration.
        Calendar leadTime = Calendar.getInstance();
        // Example: with a lead time of 30 and the time now 9:00, a start at 9:20 today is short
        // notice, and 9:45 is not. A start exactly at 9:30 also counts as short notice, because
        // !after includes equality. A negative lead time turns the check off.
        leadTime.add(Calendar.MINUTE, AppPreferencesHelper.getInstance().getVisitorRegistrationLeadTime());
        isShortNotice = AppPreferencesHelper.getInstance().getVisitorRegistrationLeadTime() >= 0
                && DateTimeUtils.isToday(start.getTime()) && !start.after(leadTime);
        // The dialog can only be confirmed; it has no cancel button and is not cancelable. With no
        // guests, the visit is submitted without the dialog.
        if (isShortNotice && adapter.getItemCount() > 0) {
            new AlertDialog.Builder(getActivity(), R.style.WorkplaceDialogTheme)
                    .setTitle("Short Notice Registration")
                    .setMessage("Your guest will be registered in the building's system after "
                            + AppPreferencesHelper.getInstance().getVisitorRegistrationLeadTime()
                            + " minutes from now. If your guest is expected to arrive earlier, please contact your WorkPlace Experience Manager for assistance.")
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok, (dialog, which) -> registerVisitors(start, end))
                    .create().show();
        } else {
            registerVisitors(start, end);
        }
    }

    public void registerVisitors(Calendar start, Calendar end) {
        // A fresh ArrayList of adapter.original is passed, so the presenter's list is separate
        // from the adapter's.
        mPresenter.registerVisitors(new ArrayList<>(adapter.original), selectedDate.getTime(), start, end,
                mTextMessageSwitch.isChecked());
    }

    @Override
    public void displayWorkplaceLocation(String location) {
        // Returns before setUp, while the views are still null.
        if (mWorkplaceLocation != null) {
            mWorkplaceLocation.setText(location);
            mDailyGuestLimitText.setText("Daily Guest Limit at " + location);
        }
    }

    @Override
    public void showApiError(String message) {
        new AlertDialog.Builder(getActivity(), R.style.WorkplaceDialogTheme)
                .setTitle("Something went wrong")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, null)
                .create().show();
    }

    /**
     * Confirms the registration in SubmitGuestsActivity and clears the form.
     */
    @Override
    public void openSubmitGuests() {
        Intent intent = new Intent(getActivity(), SubmitGuestsActivity.class);
        // The number is sent only while SMS is switched on.
        if (mTextMessageSwitch.isChecked()) {
            intent.putExtra("textNumber", mPresenter.getTextNumber());
        }
        intent.putExtra("selectedDate", DateTimeUtils.getDateInMDYFormat(selectedDate.getTime()));
        // The times are sent exactly as shown, using timeFormat.
        intent.putExtra("selectedStartTime", mStartTime.getText());
        intent.putExtra("selectedEndTime", mEndTime.getText());
        intent.putExtra("numberOfGuestsRegistered", adapter.getItemCount());
        intent.putExtra("isShortNotice", isShortNotice);

        // SubmitGuestsActivity lists the guests from the table, then empties it.
        mPresenter.setStartDate(null);
        mPresenter.setStartTime(null);
        mPresenter.setEndTime(null);

        startActivity(intent);
        getActivity().overridePendingTransition(0, 0);
        // Finishing the host closes the whole guests tab behind the confirmation screen.
        getActivity().finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.onVisible();
    }

    @Override
    public void onDestroyView() {
        // Detaching before super so the presenter lets go of this view before its views are
        // released.
        mPresenter.onDetach();
        super.onDestroyView();
    }
}
