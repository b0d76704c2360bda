/*
 * Wires the visitor-update screen's views into fields of UpdateVisitorActivity and attaches click
 * handlers for its actions: the date and time pickers, the add-guest and search-guest screens,
 * submitting the update, clearing the visit group, leaving the screen and the text-message toggle.
 * The constructor looks up each view under a root view, stores it on the activity and keeps each
 * clickable view in its own field. The handlers read and change shared state on the activity and
 * its presenter: startDateTime, endDateTime, selectedDate, defaultHour, defaultMinute,
 * isEditingStartTime and isShortNotice. unbind detaches everything and may run only once; a second
 * call throws.
 */
package com.solteren.workplace.ui.registervisitor.updateguests;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solteren.workplace.R;
import com.solteren.workplace.data.prefs.AppPreferencesHelper;
import com.solteren.workplace.ui.profile.update.UpdateProfileFragment;
import com.solteren.workplace.ui.registervisitor.addGuests.AddGuestActivity;
import com.solteren.workplace.ui.registervisitor.searchGuests.SearchGuestActivity;
import com.solteren.workplace.utils.DateTimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

import timber.log.Timber;

/**
 * Implements ButterKnife's Unbinder, so the owning activity can release every view reference and
 * click listener through a single unbind call.
 */
public class UpdateVisitorActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null and uses that null to detect a
   * repeated unbind.
   */
  public UpdateVisitorActivity target;

  /**
   * Each of these view fields holds one clickable view, so unbind can remove its listener later.
   */
  public View view7f0902d5;

  public View view7f0902d6;

  public View view7f0902d3;

  public View view7f09005c;

  public View view7f090378;

  public View view7f0903d8;

  public View view7f0900db;

  public View view7f090276;

  public View view7f0903fb;

  @UiThread
  public UpdateVisitorActivity_ViewBinding(UpdateVisitorActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set; otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateVisitorActivity_ViewBinding(final UpdateVisitorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the quoted description appears in that
    // error. castView also checks that the view is of the expected class.
    view = Utils.findRequiredView(source, R.id.register_guest_start_date, "method 'onRegisterGuestStartDate'");
    target.mUpcomingGuestStartDate = Utils.castView(view, R.id.register_guest_start_date, "field 'mUpcomingGuestStartDate'", TextView.class);
    view7f0902d5 = view;
    // ButterKnife's debouncing listener drops a second click that arrives before its re-enable is
    // posted back to the main thread, so a fast double tap opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.openDatePicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.register_guest_start_time, "method 'onRegisterGuestStartTime'");
    target.mUpcomingGuestStartTime = Utils.castView(view, R.id.register_guest_start_time, "field 'mUpcomingGuestStartTime'", TextView.class);
    view7f0902d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          // The end-time handler sets this flag to false, because both handlers open the same
          // openTimePicker.
          target.isEditingStartTime = true;
          // Seeds the picker with the current start hour and minute. If startDateTime is null, the
          // defaults keep whatever values they had before. Any exception is only logged, and the
          // picker still opens.
          try {
              if (target.startDateTime != null){
                  target.defaultHour = target.startDateTime.getHours();
                  target.defaultMinute = target.startDateTime.getMinutes();
              }
          }catch (Exception e){
              Timber.e(e,"exception for visitor start time");
          }
          target.openTimePicker();
      }
    });
    // The optional lookups return null when the layout lacks the id, so these fields can be null.
    // Later code checks mUpcomingGuestStartDate and mTextMessageSwitch for null before using them.
    target.mGuestCapacityCountText = Utils.findOptionalViewAsType(source, R.id.guest_capacity_count_text, "field 'mGuestCapacityCountText'", TextView.class);
    target.mDailyGuestLimitText = Utils.findOptionalViewAsType(source, R.id.daily_guest_limit_text, "field 'mDailyGuestLimitText'", TextView.class);
    target.mGuestCapacityLayout = Utils.findOptionalViewAsType(source, R.id.guest_capacity_count_layout, "field 'mGuestCapacityLayout'", RelativeLayout.class);
    target.mGuestCapacityErrorLayout = Utils.findOptionalViewAsType(source, R.id.guest_capacity_error_layout, "field 'mGuestCapacityErrorLayout'", RelativeLayout.class);
    target.mInitialsLayout = Utils.findOptionalViewAsType(source, R.id.initials_layout, "field 'mInitialsLayout'", RelativeLayout.class);
    target.initialImageView1 = Utils.findOptionalViewAsType(source, R.id.initials_image_view1, "field 'initialImageView1'", ImageView.class);
    target.initialImageView2 = Utils.findOptionalViewAsType(source, R.id.initials_image_view2, "field 'initialImageView2'", ImageView.class);
    target.initialImageView3 = Utils.findOptionalViewAsType(source, R.id.initials_image_view3, "field 'initialImageView3'", ImageView.class);
    target.registerWarningText = Utils.findOptionalViewAsType(source, R.id.register_warning_text, "field 'registerWarningText'", TextView.class);
    target.countMoreText = Utils.findOptionalViewAsType(source, R.id.count_more_text, "field 'countMoreText'", TextView.class);
    // A plain findViewById has no type check and also gives null when the id is absent.
    target.initialsSeparator = source.findViewById(R.id.initials_separator);
    view = Utils.findRequiredView(source, R.id.register_guest_end_time, "method 'onRegisterGuestEndTime'");
    target.mUpcomingGuestEndTime = Utils.castView(view, R.id.register_guest_end_time, "field 'mUpcomingGuestEndTime'", TextView.class);
    view7f0902d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.isEditingStartTime = false;
          // Seeds the picker from the end time the same way, but this handler has no try/catch
          // around it.
          if (target.endDateTime != null){
              target.defaultHour = target.endDateTime.getHours();
              target.defaultMinute = target.endDateTime.getMinutes();
          }
          target.openTimePicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_guest, "method 'onAddGuest'");
    target.mAddGuest = Utils.castView(view, R.id.add_guest, "field 'mAddGuest'", RelativeLayout.class);
    view7f09005c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          // The button stays disabled until enableAddGuest runs one second later, so a repeated
          // tap cannot start AddGuestActivity twice. The search-guest handler uses the same
          // request code, 202, so a result cannot tell the two screens apart by code alone.
          target.mAddGuest.setEnabled(false);
          Intent intent = new Intent(target, AddGuestActivity.class);
          target.startActivityForResult(intent, 202);
          target.overridePendingTransition(0,0);

           // The no-argument Handler binds to the looper of the current thread, which is the main
           // thread inside a click callback.
           final Handler handler = new Handler();
           handler.postDelayed(target::enableAddGuest, 1000);

      }
    });
    view = Utils.findRequiredView(source, R.id.search_guest, "method 'onSearchGuest'");
    target.mSearchGuest = Utils.castView(view, R.id.search_guest, "field 'mSearchGuest'", RelativeLayout.class);
    view7f090378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          // Same guard as the add-guest button: disabled here, then re-enabled by
          // enableSearchGuest after 1000 ms.
          target.mSearchGuest.setEnabled(false);
          Intent intent = new Intent(target, SearchGuestActivity.class);
          target.startActivityForResult(intent, 202);
          target.overridePendingTransition(0,0);

          final Handler handler = new Handler();
          handler.postDelayed(target::enableSearchGuest, 1000);

      }
    });
    target.listView = Utils.findOptionalViewAsType(source, R.id.guest_item_list, "field 'listView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.submit_users_btn, "method 'onSubmitButton'");
    target.mSubmitButton = Utils.castView(view, R.id.submit_users_btn, "field 'mSubmitButton'", TextView.class);
    view7f0903d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          // The meeting extras come from the intent that launched the activity. Each is null when
          // the caller did not put it.
          Intent intent = target.getIntent();
          String meetingDateStart = intent.getStringExtra("meetingDateStart");
          String meetingDateEnd = intent.getStringExtra("meetingDateEnd");
          String meetingId = intent.getStringExtra("meetingId");

          // This local Calendar shares its name with the activity's startDateTime Date field. It
          // starts at the current time and switches to selectedDate's day when a date has been
          // selected.
          Calendar startDateTime = Calendar.getInstance();
          // The pattern matches the text form of java.util.Date. It is used later to parse strings
          // that the threeten formatter writes with the same pattern.
          SimpleDateFormat format = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US);
          if (target.selectedDate != null) startDateTime.setTime((Date) target.selectedDate.clone());
          Calendar cal = Calendar.getInstance();
          Timber.d("xz_ meetingDateStart: %s", meetingDateStart);
          Timber.d("xz_ startdatertime: %s",target.startDateTime);
          Timber.d("xz_ meetingDateEnd: %s",meetingDateEnd);
          Timber.d("xz_ enddatetime: %s",target.endDateTime);

          if (target.startDateTime != null) {
              cal.setTime(target.startDateTime);
          }
          // Copies only hour and minute from cal, which holds the picked start or the current
          // time, so seconds and milliseconds stay from the base time.
          startDateTime.set(Calendar.MINUTE, cal.get(Calendar.MINUTE));
          startDateTime.set(Calendar.HOUR_OF_DAY, cal.get(Calendar.HOUR_OF_DAY));
          startDateTime.setTimeZone(TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone()));

          // The registration date comes from the start-date label. It is replaced by the
          // presenter's start date when that is set, and both values are parsed with the same
          // day-month-day-year helper.
          Date todayDate = null;
          if(target.mUpcomingGuestStartDate != null){
              todayDate = DateTimeUtils.getStartDateInDayMDYFormat(target.mUpcomingGuestStartDate.getText().toString());
          }
          Date finalRegistrationDate = todayDate;

          if (target.presenter.getStartDate() != null) {
              todayDate = DateTimeUtils.getStartDateInDayMDYFormat(target.presenter.getStartDate());
              finalRegistrationDate = todayDate;
          }

          if (todayDate != null) {
                Timber.tag("taketime").d("it is today?:%s",DateTimeUtils.isToday(todayDate));
          }
           // Only hour and minute are compared, so a start and end both at 09:30 are rejected
           // whatever their dates are.
           if(target.startDateTime != null && target.endDateTime != null
                   && target.startDateTime.getHours() == target.endDateTime.getHours()
                   && target.startDateTime.getMinutes() == target.endDateTime.getMinutes()){
               target.showDialog(R.string.error_invalid_time,R.string.error_invalid_equal_time_text);
           }else{
               Timber.tag("taketime").d("startdatetime%s",target.startDateTime);
                // Takes the current time in the presenter's time zone plus the registration lead
                // time, which gives the earliest acceptable start. For example, 14:50 with a lead
                // of 15 becomes 15:05, so i is 15 and j is 5.
                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(target.presenter.getTimeZone()));
                calendar.add(Calendar.MINUTE, AppPreferencesHelper.getInstance().getVisitorRegistrationLeadTime());
                Timber.tag("thisislocaltime").d("it is:"+calendar.get(Calendar.HOUR_OF_DAY)+calendar.get(Calendar.MINUTE)+calendar.after(11));
                int i= calendar.get(Calendar.HOUR_OF_DAY);
                int j= calendar.get(Calendar.MINUTE);
                String resultj = String.valueOf(j);
                Timber.tag("thisislocaltime").d("it is 0 :resultj%s",resultj);
                Timber.tag("thisislocaltime").d("it is 0 :i%s",i);

                // Pads the minute to two digits so the concatenation below reads as HHmm. With i
                // 15 and j 5 this gives "05" and then 1505; without padding it would give 155. The
                // hour is not padded, so 9:05 becomes 905.
                if(j < 10){
                    resultj = String.format(String.format("%%0%dd",2),j);
                    Timber.tag("thisislocaltime").d("it is 1 :resultj%s",resultj);

                }
                Timber.tag("thisislocaltime").d("it is 2:resultj%s",resultj);
               Timber.tag("thisislocaltime").d("it is 2:i%s",i);
               // Times are compared as HHmm integers
               int currentlocaltime = Integer.valueOf(i +resultj);
               // The start as built above: the picked start time, or now when none is set.
               int k= cal.get(Calendar.HOUR_OF_DAY);
               int m= cal.get(Calendar.MINUTE);
               String resultm = String.valueOf(m);
               Timber.tag("thisislocaltime").d("it is 0 :k%s",k);

               // Same padding for the start, so k 9 and m 5 give 905, which can be compared with
               // currentlocaltime.
               if(m < 10){
                   resultm = String.format(String.format("%%0%dd",2),m);

               }
               int startselectedtime = Integer.valueOf(k+resultm);
               Timber.tag("thisislocaltime").d("it is:startselectedtime%s",startselectedtime);
               Timber.tag("thisislocaltime").d("it is:currentlocaltime%s",currentlocaltime);

                // The short-notice path runs only when the registration date is today, the start
                // is at or before now plus the lead, and the lead is not negative. In every other
                // case the else branch below submits directly.
                if(todayDate != null && (startselectedtime <= currentlocaltime)
                        && (DateTimeUtils.isToday(todayDate))
                        && AppPreferencesHelper.getInstance().getVisitorRegistrationLeadTime() >= 0){
                    Timber.d("SELECTEDTIMENOW: START SELECTED TIME IS:%s" , startselectedtime);
                    Timber.d("SELECTEDTIMENOW: START SELECTED TIME ADDITIONAL IS:%s" , startselectedtime + AppPreferencesHelper.getInstance().getVisitorRegistrationLeadTime() + 40);
                    Timber.d("SELECTEDTIMENOW: CURRECT LOCAL TIME IS:%s" ,currentlocaltime);
                    int additionalvisitorregistrationtimetouse = 0;
                    // With a nonzero lead time, the threshold adds the lead time plus 41 minutes
                    // to the start and is written back as HHmm. For example, a start of 905 with
                    // a lead of 30 gives 1016. With a zero lead, the raw start is compared
                    // unchanged.
                    if(AppPreferencesHelper.getInstance().getVisitorRegistrationLeadTime() != 0){
                         int thresholdMinutes = k * 60 + m + AppPreferencesHelper.getInstance().getVisitorRegistrationLeadTime() + 41;
                         additionalvisitorregistrationtimetouse = thresholdMinutes / 60 * 100 + thresholdMinutes % 60;
                    }else {
                        additionalvisitorregistrationtimetouse = startselectedtime;
                    }
                        // With a lead of 30 and a start of 905, the threshold is 1016. If now plus
                        // the lead is 1020, the registration is rejected here and nothing is
                        // submitted. If it is 1010, the short-notice dialog is shown instead.
                        if(additionalvisitorregistrationtimetouse < currentlocaltime){
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(target, R.style.WorkplaceDialogTheme);
                            alertDialog.setTitle("Invalid Time");
                            alertDialog.setMessage("Arrival time must start at least within 2 minutes from now.Please update the start time and try again.");
                            alertDialog.setCancelable(false);
                            alertDialog.setPositiveButton(R.string.ok, null);
                            alertDialog.create().show();

                        }else{
                            // isShortNotice is set before the user answers. In this branch the
                            // update is sent only through submitVisitorUpdate when OK is pressed,
                            // not through presenter.updateVisitors.
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(target, R.style.WorkplaceDialogTheme);
                            alertDialog.setTitle("Short Notice Registration");
                            target.isShortNotice = true;

                            // The message names the configured lead time when it is nonzero and
                            // gives a fixed window when the lead is zero.
                            if(AppPreferencesHelper.getInstance().getVisitorRegistrationLeadTime() != 0){
                                alertDialog.setMessage("Your guest will be registered in the building's system after "+AppPreferencesHelper.getInstance().getVisitorRegistrationLeadTime()+" minutes from now. If your guest is expected to arrive earlier, please contact your WorkPlace Experience Manager for assistance.");
                            }else {
                                alertDialog.setMessage("Your guest will be registered in the building's system within 5 minutes from now. If your guest is expected to arrive earlier, please contact your WorkPlace Experience Manager for assistance.");
                            }
                            Calendar finalStartDateTime = startDateTime;
                            // finalRegistrationDate is reassigned above, so it is not effectively
                            // final. This copy lets the lambda capture it.
                            Date finalTodayDate = finalRegistrationDate;
                            // The dialog cannot be cancelled and has only this button, so closing
                            // it always submits.
                            alertDialog.setPositiveButton(R.string.ok, (dialog, which) -> target.submitVisitorUpdate(finalStartDateTime,meetingDateStart, finalTodayDate, meetingId, dialog, which));
                            alertDialog.setCancelable(false);
                            alertDialog.create().show();
                        }


                }else{
                    // The end is built like the start: selectedDate's day, or today, with the hour
                    // and minute taken from the activity's endDateTime, or from the current time
                    // when that is null.
                    Calendar endDateTime = Calendar.getInstance();
                    if (target.selectedDate != null) endDateTime.setTime((Date) target.selectedDate.clone());
                    Calendar endCal = Calendar.getInstance();
                    if (target.endDateTime != null) {
                        endCal.setTime(target.endDateTime);
                    }
                    endDateTime.set(Calendar.MINUTE, endCal.get(Calendar.MINUTE));
                    endDateTime.set(Calendar.HOUR_OF_DAY, endCal.get(Calendar.HOUR_OF_DAY));

                    Timber.tag("findvalue").d("it is:startdatetime.getdate%s",startDateTime.getTime().getDate());
                    Timber.tag("findvalue").d("it is:startdatetime%s",target.startDateTime);

                    Timber.tag("findvalue").d("it is:enddatetime%s",target.endDateTime);

                    Timber.tag("findvalue").d("it is:mPresenter.getStartDate()%s",target.presenter.getStartDate());

                    target.presenter.getStartDate();
                    if(target.presenter.getStartDate() != null){
                        Date realDate = DateTimeUtils.getRegularDateFormat(target.presenter.getStartDate());
                        if (realDate != null) {
                            Timber.tag("findvalue").d("it is:realDate%s",realDate.getDate());
                        }
                        // The presenter date (year, month and day) is copied onto both calendars.
                        if(realDate != null){

                            // Date.getYear counts years from 1900, hence the addition. getMonth is
                            // zero-based like Calendar's month field, so it is passed as it is.
                            startDateTime.set(realDate.getYear() + 1900, realDate.getMonth(), realDate.getDate());
                            endDateTime.set(realDate.getYear() + 1900, realDate.getMonth(), realDate.getDate());

                        }
                    }

                    // The preferred default time zone is applied to both calendars after their
                    // fields are set.
                    startDateTime.setTimeZone(TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone()));
                    endDateTime.setTimeZone(TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone()));
                    Timber.d("startz time1  is :%s",startDateTime);


                    // The update is submitted only when the layout has the text-message switch.
                    // Without it, this branch just clears the presenter's times below.
                    if (target.mTextMessageSwitch != null) {

                        Timber.d("fff_ start time we are sending 2: %s",startDateTime);
                        Timber.d("fff_ end time we are sending 2: %s",endDateTime);
                        Timber.d("fff_ when all else fails presenter start date:%s",target.presenter.getStartDate());
                        Timber.d("fff_ when all else fails presenter start time:%s",target.presenter.getStartTime());
                        Timber.d("fff_ when all else fails presenter end time:%s",target.presenter.getEndTime());
                        Timber.d("fff_ finalRegistrationDate time we are sending 2: %s",finalRegistrationDate);
                        Timber.d("fff_ real startdatetime is time we are sending 2: %s",target.startDateTime);
                        Timber.d("fff_ real enddatetime is time we are sending 2: %s",target.endDateTime);
                        Timber.d("fff_ real items is time we are sending 2: %s",target.guestItems);
                        // With no presenter start time, the start comes from the meetingDateStart
                        // extra. That string is parsed as an ISO-8601 date-time with an offset,
                        // moved to the default zone and written in the Date text pattern.
                        // SimpleDateFormat then parses it back into a Date, whose time of day is
                        // kept.
                        if(target.presenter.getStartTime() == null){
                            try {
                                ZoneId myTimeZone = ZoneId.of(AppPreferencesHelper.getInstance().getDefaultTimeZone());

                                String pattern = "EEE MMM dd HH:mm:ss zzz yyyy";
                                DateTimeFormatter formatter = DateTimeFormatter.ofPattern(pattern, Locale.US);

                                OffsetDateTime offsetInstance = OffsetDateTime.parse(meetingDateStart);
                                ZonedDateTime homeZonedDateTime = offsetInstance.atZoneSameInstant(myTimeZone);

                                String resultDate = homeZonedDateTime.format(formatter);
                                Timber.d("cross check arrival time here:%s",resultDate);
                                startDateTime.setTime(Objects.requireNonNull(format.parse(resultDate)));
                                // Both branches replace the date with the registration date, so
                                // finalRegistrationDate must be non-null on this path.
                                startDateTime.set(finalRegistrationDate.getYear() + 1900, finalRegistrationDate.getMonth(), finalRegistrationDate.getDate());
                                Timber.d("fff_ real start value is: %s",startDateTime);
                                Timber.d("cross check arrival time z here:%s",startDateTime);
                                Timber.d("cross check registrationdate :%s",finalRegistrationDate);

                            } catch (ParseException e) {
                                // A parse failure is only printed, and startDateTime keeps the
                                // values it had before this block.
                                e.printStackTrace();
                            }
                        }else {
                            // Keeps the hour and minute already set from the picked start and
                            // replaces only year, month and day.
                            startDateTime.set(finalRegistrationDate.getYear() + 1900, finalRegistrationDate.getMonth(), finalRegistrationDate.getDate());
                            Timber.d("fff_ real start not-null value is: %s",startDateTime);
                            Timber.d("cross check departure time here 1 :%s",startDateTime);
                        }
                        // Same two cases for the end, using meetingDateEnd when the presenter has
                        // no end time.
                        if(target.presenter.getEndTime() == null){
                            try {
                                ZoneId myTimeZone = ZoneId.of(AppPreferencesHelper.getInstance().getDefaultTimeZone());

                                String pattern = "EEE MMM dd HH:mm:ss zzz yyyy";
                                DateTimeFormatter formatter = DateTimeFormatter.ofPattern(pattern, Locale.US);

                                OffsetDateTime offsetInstance = OffsetDateTime.parse(meetingDateEnd);
                                ZonedDateTime homeZonedDateTime = offsetInstance.atZoneSameInstant(myTimeZone);

                                String resultDate = homeZonedDateTime.format(formatter);
                                endDateTime.setTime(Objects.requireNonNull(format.parse(resultDate)));
                                endDateTime.set(finalRegistrationDate.getYear() + 1900, finalRegistrationDate.getMonth(), finalRegistrationDate.getDate());
                                Timber.d("fff_ real end value is: %s",endDateTime);

                                Timber.d("cross check departure time here:%s",resultDate);
                            }  catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }else {
                            endDateTime.set(finalRegistrationDate.getYear() + 1900, finalRegistrationDate.getMonth(), finalRegistrationDate.getDate());
                            Timber.d("fff_ real end not-null value is: %s",endDateTime);
                            Timber.d("cross check departure time here 1 :%s",endDateTime);
                        }

                        // Sends the meeting id, the guest list, the registration date, both
                        // calendars and whether text notification is on.
                        target.presenter.updateVisitors(meetingId, target.guestItems, finalRegistrationDate, startDateTime, endDateTime, target.mTextMessageSwitch.isChecked());
                    }
                    // Clearing these after each direct submit attempt means a later submit falls
                    // back to the meeting extras unless new times are set on the presenter.
                    target.presenter.setStartTime(null);
                    target.presenter.setEndTime(null);
                }



           }


      }
    });
    view = Utils.findRequiredView(source, R.id.clear_guest_list_btn, "method 'clearGuestList'");
    // The result is discarded because the activity has no field for this button. The call still
    // checks the view's class.
    Utils.castView(view, R.id.clear_guest_list_btn, "field 'mClearGuestListButton'", TextView.class);
    view7f0900db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          Intent intent = target.getIntent();
          int maxPosition = intent.getIntExtra("maxPosition", -1);
          String meetingDateStart = intent.getStringExtra("meetingDateStart");
          String meetingDateEnd = intent.getStringExtra("meetingDateEnd");
          String meetingId = intent.getStringExtra("meetingId");

          // Asks for confirmation first. "Yes" calls cancelVisitGroup with the meeting id, and
          // "No" only dismisses the dialog.
          target.showDialog(R.string.error_add_guest_filled_form_leave_title, R.string.visit_group_delete_confirmation, R.string.yes, (dialog, which) -> target.cancelVisitGroup(meetingId, dialog, which), R.string.no, null,null);
      }
    });
    target.mTextMessageSwitch = Utils.findOptionalViewAsType(source, R.id.text_message_switch, "field 'mTextMessageSwitch'", SwitchCompat.class);
    target.workplaceLocation = Utils.findOptionalViewAsType(source, R.id.workplace_location, "field 'workplaceLocation'", TextView.class);
    target.mTapPhoneNumberText = Utils.findOptionalViewAsType(source, R.id.tap_phone_number_text, "field 'mTapPhoneNumberText'", TextView.class);
    target.mFixedSubmitButtonLayout = Utils.findOptionalViewAsType(source, R.id.fixedSubmitButtonlayout, "field 'mFixedSubmitButtonLayout'", LinearLayout.class);
    target.mFixedSubmitButtonLayoutView = source.findViewById(R.id.fixedSubmitButtonlayoutView);
    view = Utils.findRequiredView(source, R.id.nav_back_btn, "method 'navCloseBtn'");
    view7f090276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          // Leaving the screen needs confirmation. "Yes" hands the dialog to onDiscardConfirmed.
          target.showDialog(R.string.error_add_guest_filled_form_leave_title, R.string.error_add_guest_filled_form_leave_message, R.string.yes, (dialog, which) -> target.onDiscardConfirmed(dialog, which), R.string.no, null,null);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_message_container, "method 'onTextMessageContainerClicked'");
    view7f0903fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          // The toggle works only when the presenter has a non-empty text number. The presenter's
          // state is set to the new value before the switch flips, so the two agree. Otherwise the
          // switch is forced off and the profile update fragment opens instead.
          if (target.presenter.getTextNumber() != null && !target.presenter.getTextNumber().isEmpty()) {
              if(target.mTextMessageSwitch != null){
                  target.presenter.setSwitchState(!target.mTextMessageSwitch.isChecked());
                  target.mTextMessageSwitch.setChecked(!target.mTextMessageSwitch.isChecked());
              }
          } else {
              if(target.mTextMessageSwitch != null) target.mTextMessageSwitch.setChecked(false);
              target.openFragment(UpdateProfileFragment.newInstance(), "UpdateProfileFragment");
          }
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateVisitorActivity target = this.target;
    // Because target is cleared on the first call, any later call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code that runs after unbind must not use
    // them.
    target.mUpcomingGuestStartDate = null;
    target.mUpcomingGuestStartTime = null;
    target.mGuestCapacityCountText = null;
    target.mDailyGuestLimitText = null;
    target.mGuestCapacityLayout = null;
    target.mGuestCapacityErrorLayout = null;
    target.mInitialsLayout = null;
    target.initialImageView1 = null;
    target.initialImageView2 = null;
    target.initialImageView3 = null;
    target.registerWarningText = null;
    target.countMoreText = null;
    target.initialsSeparator = null;
    target.mUpcomingGuestEndTime = null;
    target.mAddGuest = null;
    target.mSearchGuest = null;
    target.listView = null;
    target.mSubmitButton = null;
    target.mTextMessageSwitch = null;
    target.workplaceLocation = null;
    target.mTapPhoneNumberText = null;
    target.mFixedSubmitButtonLayout = null;
    target.mFixedSubmitButtonLayoutView = null;

    // The anonymous listeners hold the activity through the captured target. Removing them breaks
    // the reference chain from each view back to the activity.
    view7f0902d5.setOnClickListener(null);
    view7f0902d5 = null;
    view7f0902d6.setOnClickListener(null);
    view7f0902d6 = null;
    view7f0902d3.setOnClickListener(null);
    view7f0902d3 = null;
    view7f09005c.setOnClickListener(null);
    view7f09005c = null;
    view7f090378.setOnClickListener(null);
    view7f090378 = null;
    view7f0903d8.setOnClickListener(null);
    view7f0903d8 = null;
    view7f0900db.setOnClickListener(null);
    view7f0900db = null;
    view7f090276.setOnClickListener(null);
    view7f090276 = null;
    view7f0903fb.setOnClickListener(null);
    view7f0903fb = null;
  }
}
