/*
 * Parses, formats and compares dates and times for room bookings and event labels, using
 * SimpleDateFormat and the ThreeTen backport, always in Locale.US so day and month names are
 * English. Many methods read the default time zone and the booking flags from the
 * AppPreferencesHelper singleton. Those settings decide both the zone used and the booking-end
 * helpers, which round the current time up to :00 or :30 slot marks. thresholdValue decides how
 * close to a mark counts as too close. Most parse helpers log failures through Timber and fall
 * back to the current instant or null, while the room-availability checks throw when their input
 * cannot be read.
 */
package com.solteren.workplace.utils;

import android.text.format.DateUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solteren.workplace.data.prefs.AppPreferencesHelper;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.threeten.bp.Duration;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalTime;
import org.threeten.bp.Period;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeParseException;
import org.threeten.bp.temporal.ChronoUnit;

import timber.log.Timber;

public class DateTimeUtils {

    /**
     * Reads a clock time such as "9:05 PM" into a Date whose date part stays at the epoch day in
     * the device zone, so only the time of day is meaningful. A parse error is logged and the
     * current instant is returned.
     */
    public static Date convertStringtoDateFormat(String datetime) {

        SimpleDateFormat sdftime = new SimpleDateFormat("h:mm a", Locale.US);

        Date bookingStartDate = new Date();
        try {

            bookingStartDate = sdftime.parse(datetime);

        } catch (ParseException e) {
            Timber.e(e, "convertStringtoDateFormat() exception log");
        }

        return bookingStartDate;
    }

    /**
     * The Z is quoted, so it is matched as literal text rather than as an offset. The digits are
     * therefore read in the preference zone set below. A parse failure returns the current
     * instant.
     */
    public static Date convertStringtoOriginalDateFormat(String datetime) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone()));

        Date Date = new Date();
        try {

            Date = sdf.parse(datetime);

        } catch (ParseException e) {
            Timber.e(e, "convertStringtoDateFormat() exception log");
        }

        return Date;
    }

    /**
     * Reads a second-precision timestamp with a numeric offset in the Z field, such as -0500. A
     * parse failure returns the current instant.
     */
    public static Date convertStringtoCompleteDateFormat(String datetime) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone()));

        Date Date = new Date();
        try {
            Date = sdf.parse(datetime);

        } catch (ParseException e) {
            Timber.e(e, "convertStringtoDateFormat() exception log");
        }

        return Date;
    }

    /**
     * Expects full English weekday and month names. Unlike getRegularDateFormat, it returns the
     * current instant rather than null when the text does not match.
     */
    public static Date getDateInDayMDYFormat(String specificDate) {
        Date date = Calendar.getInstance().getTime();
        String DATE_FORMAT = "EEEE, MMMM d, yyyy";
        SimpleDateFormat formatter = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        try {
            date = formatter.parse(specificDate);
        } catch (ParseException e) {
            return date;
        }
        return date;
    }

    /**
     * Reads the form that getDateInMDYFormat writes, so the two round-trip to midnight of that
     * day. A parse failure returns the current instant.
     */
    public static Date getStartDateInDayMDYFormat(String specificDate) {
        Date date = Calendar.getInstance().getTime();
        String DATE_FORMAT = "MMMM d, yyyy";
        SimpleDateFormat formatter = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        try {
            date = formatter.parse(specificDate);
        } catch (ParseException e) {
            return date;
        }
        return date;
    }
    public static String getDateInMDYFormat(Date date) {
        String DATE_FORMAT = "MMMM d, yyyy";
        SimpleDateFormat formatter = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        return formatter.format(date);
    }

    /**
     * Abbreviated-month variant that returns null on a parse error, so callers must check for
     * null.
     */
    public static Date getRegularDateFormat(String specificDate) {
        String DATE_FORMAT = "EEEE, MMM d, yyyy";
        Date date = null;

        SimpleDateFormat formatter = new SimpleDateFormat(DATE_FORMAT, Locale.US);

        try {
            date = formatter.parse(specificDate);

        } catch (ParseException e) {
            Timber.e(e, "getIsoFormat() exception log");
        }

        return date;
    }

    /**
     * Follows the same null-on-failure rule, for the form without a weekday.
     */
    public static Date getStartDateFormat(String specificDate) {
        String DATE_FORMAT = "MMM d, yyyy";
        Date date = null;

        SimpleDateFormat formatter = new SimpleDateFormat(DATE_FORMAT, Locale.US);

        try {
            date = formatter.parse(specificDate);

        } catch (ParseException e) {
            Timber.e(e, "getIsoFormat() exception log");
        }

        return date;
    }

    /**
     * The pattern has no year, so the parsed Date lands in the epoch year and only month and day
     * are usable. Returns null on failure.
     */
    public static Date getSelectedRoomDateFormat(String date) {
        String DATE_FORMAT = "EEE, MMM d";
        Date selectedRoomdate = null;

        SimpleDateFormat formatter = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        try {
            selectedRoomdate = formatter.parse(date);

        } catch (ParseException e) {
            Timber.e(e, "getIsoFormat() exception log");
        }

        return selectedRoomdate;
    }


    /**
     * Both times must be zero-padded "hh:mma", e.g. "10:00AM" to "10:45AM" gives 45. A selected
     * time before the available one gives a negative count, and a parse error gives 0.
     */
    public static long getTimeDifferenceInMinutes(String roomAvailableAt, String timeSelected) {
        long diff = 0;
        long diffMinutes = 0;
        try {
            SimpleDateFormat format;
            format = new SimpleDateFormat("hh:mma", Locale.US);

            Date date1 = format.parse(roomAvailableAt);
            Date date2 = format.parse(timeSelected);
            diff = (date2.getTime() - date1.getTime());
            diffMinutes = TimeUnit.MILLISECONDS.toMinutes(diff);


        } catch (ParseException e) {
            Timber.e(e, "getTimeDifferenceInMinutes() exception log");
        }

        return diffMinutes;

    }

    /**
     * Formats current as "hh:mma" in a fixed time zone and compares it with date ignoring case.
     * Seconds are dropped, so "10:05am" matches any instant in that minute there.
     */
    public static boolean isSameTime(Date current, String date) {
        SimpleDateFormat sdftime = new SimpleDateFormat("hh:mma", Locale.US);
        sdftime.setTimeZone(TimeZone.getTimeZone("America/New_York"));
        String currentDate = sdftime.format(current);
        return currentDate.toLowerCase().equals(date.toLowerCase());
    }

    /**
     * Shows the slot end from getBookUntilDate as "h:mm a" in the preference zone. If reading the
     * zone throws, the device zone is used; a NullPointerException gives an empty string.
     */
    public static String getBookUntilTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("h:mm a", Locale.US);


        try {
            TimeZone tz = TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone());
            Timber.tag("propertycheck").d("it is in getBookUntilTime%s", AppPreferencesHelper.getInstance().getDefaultTimeZone());
            if (tz != null) {

                dateFormat.setTimeZone(tz);
            }
        } catch (Exception e) {
            Timber.e(e, "getBookUntilTime() exception log");
        }

        try {

            return dateFormat.format(getBookUntilDate());
        } catch (NullPointerException e) {
            return "";
        }

    }

    /**
     * Same steps as getBookUntilTime, applied to getExtendedBookUntilDate.
     */
    public static String getExtendedBookUntilTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("h:mm a", Locale.US);


        try {
            TimeZone tz = TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone());
            Timber.tag("propertycheck").d("it is in getBookUntilTime%s", AppPreferencesHelper.getInstance().getDefaultTimeZone());
            if (tz != null) {

                dateFormat.setTimeZone(tz);
            }
        } catch (Exception e) {
            Timber.e(e, "getExtendedBookUntilTime() exception log");
        }

        try {

            return dateFormat.format(getExtendedBookUntilDate());
        } catch (NullPointerException e) {
            return "";
        }

    }

    /**
     * Same steps as getBookUntilTime, applied to getNewBookUntilDate.
     */
    public static String getNewBookUntilTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("h:mm a", Locale.US);


        try {
            TimeZone tz = TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone());
            if (tz != null) {

                dateFormat.setTimeZone(tz);
            }
        } catch (Exception e) {
            Timber.e(e, "getNewBookUntilTime() exception log");
        }

        try {

            return dateFormat.format(getNewBookUntilDate());
        } catch (NullPointerException e) {
            return "";
        }

    }

    /**
     * A negative plusminutes moves back in time, which isCloseToCurrentTime relies on. A null
     * plusminutes fails on unboxing.
     */
    public static Date getTimePlusMinutes(Date time, Integer plusminutes) {
        Calendar cal = GregorianCalendar.getInstance();
        cal.setTime(time);
        cal.add(Calendar.MINUTE, plusminutes);
        return cal.getTime();
    }

    /**
     * Rounds now up to the next half-hour mark and keeps the seconds. Minute 10 becomes :30,
     * minute 40 the next :00, and an exact :00 or :30 still moves a full 30 minutes.
     */
    public static Date getNewBookUntilDate() {
        Calendar cal = GregorianCalendar.getInstance();
        cal.setTime(new Date());
        int minutes = cal.get(Calendar.MINUTE);


        if (minutes < 30) {
            cal.add(Calendar.MINUTE, 30 - minutes);
        } else {
            cal.add(Calendar.MINUTE, 60 - minutes);
        }
        return cal.getTime();
    }


    /**
     * Gives the end of a booking that starts now. Normally now rounds up to the next :00 or :30,
     * but within thresholdValue minutes of that mark the short slot is skipped for the following
     * mark. The extended-slot preference adds 30 more minutes in every branch. With threshold 5
     * and no extension: minute 27 adds 33 (next :00), minute 56 adds 34 (next :30), minute 10 adds
     * 20 (:30) and minute 40 adds 20 (:00).
     */
    public static Date getBookUntilDate() {
        Calendar calendar = GregorianCalendar.getInstance();
        calendar.setTime(new Date());

        int nearestMinutes = calendar.get(Calendar.MINUTE);
        if (nearestMinutes < 30 && nearestMinutes >= (30 - thresholdValue())) {
            if (AppPreferencesHelper.getInstance().getRoomNextSlotTimeExtedned()) {

                calendar.add(Calendar.MINUTE, 90 - nearestMinutes);
            } else {
                calendar.add(Calendar.MINUTE, 60 - nearestMinutes);
            }
        } else if (nearestMinutes >= (60 - thresholdValue())) {
            if (AppPreferencesHelper.getInstance().getRoomNextSlotTimeExtedned()) {
                calendar.add(Calendar.MINUTE, 120 - nearestMinutes);
            } else {
                calendar.add(Calendar.MINUTE, 90 - nearestMinutes);
            }
        } else {
            if (nearestMinutes < 30) {
                if (AppPreferencesHelper.getInstance().getRoomNextSlotTimeExtedned()) {
                    calendar.add(Calendar.MINUTE, 60 - nearestMinutes);
                } else {
                    calendar.add(Calendar.MINUTE, 30 - nearestMinutes);
                }
            }else{
                if (AppPreferencesHelper.getInstance().getRoomNextSlotTimeExtedned()) {
                    calendar.add(Calendar.MINUTE, 90 - nearestMinutes);
                } else {
                    calendar.add(Calendar.MINUTE, 60 - nearestMinutes);
                }
            }
        }
        return calendar.getTime();

    }

    /**
     * Ends one half hour after getNewBookUntilDate would. Minute 10 ends at the next :00, and
     * minute 40 at the :30 after the coming :00.
     */
    public static Date getExtendedBookUntilDate() {
        Calendar cal = GregorianCalendar.getInstance();
        cal.setTime(new Date());
        int minutes = cal.get(Calendar.MINUTE);
        if (minutes < 30) {
            cal.add(Calendar.MINUTE, 60 - minutes);

        } else {
            cal.add(Calendar.MINUTE, 90 - minutes);

        }
        return cal.getTime();
    }

    /**
     * True in exactly the cases where getBookUntilDate skips to the later mark. With threshold 5
     * those are minutes 25-29 and 55-59.
     */
    public static boolean withinThreshold() {
        Calendar cal = GregorianCalendar.getInstance();
        cal.setTime(new Date());
        int minutes = cal.get(Calendar.MINUTE);
        return (minutes < 30 && minutes >= (30 - DateTimeUtils.thresholdValue())) || minutes >= (60 - DateTimeUtils.thresholdValue());
    }

    /**
     * Sets how many minutes before a slot mark count as too close: 10 with the extended-threshold
     * preference on, otherwise 5.
     */
    public static int thresholdValue() {
        return AppPreferencesHelper.getInstance().getRoomBookingThresholdExtended() ? 10 : 5;
    }

    /**
     * Reads both times as "h:mm a", and sends now through the same formatter so its seconds are
     * dropped; upper-casing lets lower-case am/pm parse. True only when the requested time is 0 to
     * 30 minutes ahead and in the same half of the hour. Now 10:12 with 10:25 gives diff 13, same
     * half, so true. Now 10:28 with 10:31 gives diff 3 but crosses :30, so false. LocalTime does
     * not wrap, so a requested time after midnight gives a negative diff and false.
     */
    public static boolean isWithinSameTimeSlot(String requestedTime) {
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("h:mm a", Locale.US);
        LocalTime requestedTimeToparse = LocalTime.parse(requestedTime.toUpperCase(), formatter);
        Timber.tag("errorbookingtest").d("parse isWithinSameTimeSlot requestedTime%s", requestedTimeToparse);

        LocalTime localtime=LocalTime.now();
        String formattedlocalTime = localtime.format(formatter);
        LocalTime localTime = LocalTime.parse(formattedlocalTime.toUpperCase(), formatter);
        Timber.tag("errorbookingtest").d("parse isWithinSameTimeSlot localtime%s", localTime);

        long diff = ChronoUnit.MINUTES.between(localTime, requestedTimeToparse);
        Timber.tag("errorbookingtest").d("time difference isInSameSlots is:%s", diff);

          boolean isInSameSlots=false;

        if (diff <= 30&&diff>=0) {

            // same slot
            if ((localTime.getMinute() < 30 && requestedTimeToparse.getMinute() < 30)
                    || (localTime.getMinute() >= 30 && requestedTimeToparse.getMinute() >= 30)) {
               isInSameSlots=true;
            }
        }
        return isInSameSlots;

    }

    /**
     * Compares now and each of the previous thresholdValue minutes (6 checks for a threshold of 5)
     * with time through isSameTime. So time must be in "hh:mma" form, and the result is true only
     * when it lies 0 to threshold minutes back. Once a match is found, later checks are skipped.
     */
    public static boolean isCloseToCurrentTime(@NonNull String time) {
        Date now = new Date();
        boolean within = false;
        for (int i = 0; i <= thresholdValue(); i++) {
            if (within || isSameTime(getTimePlusMinutes(now, -i), time)) {
                within = true;
                continue;
            }
        }
        return within;
    }

    public static boolean isNextTimeAvailable(String time) {
        Date now = new Date();
        boolean within = false;
        for (int i = 30 - thresholdValue(); i <= 30 + thresholdValue(); i++) {
            within = true;
        }

        return within;
    }

    /**
     * Rounds half-up to two decimals, then truncates to int. So 2.999 becomes 3.00 and then 3,
     * while 2.994 becomes 2.99 and then 2.
     */
    public static int objToInt(double value) {
        return (int) new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Days in an ISO period such as "P14D". Duration.parse takes day-based text only, so a period
     * in months or weeks ("P1M", "P2W") is counted in days from today.
     */
    public static long periodToDays(String isoPeriod) {
        try {
            return Duration.parse(isoPeriod).toDays();
        } catch (DateTimeParseException e) {
            LocalDate today = LocalDate.now();
            // The result depends on today's date, so "P1M" gives 28 to 31 days. Text that neither
            // parser accepts throws DateTimeParseException from Period.parse.
            return ChronoUnit.DAYS.between(today, today.plus(Period.parse(isoPeriod)));
        }
    }

    /**
     * Zeroes seconds and milliseconds so the Date sits on a whole minute.
     */
    public static Date sanitizeDate(Date date) {
        Calendar cal = GregorianCalendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    public static Date sanitizeEndDate(Date date) {
        Calendar cal = GregorianCalendar.getInstance();
        cal.setTime(date);
        return cal.getTime();
    }

    /**
     * Judged in the device time zone by DateUtils.isToday.
     */
    public static Boolean isToday(Date specificDate) {
        return DateUtils.isToday(specificDate.getTime());
    }

    /**
     * If the date minus one day is today, the date is tomorrow; isYesterday adds a day instead.
     */
    public static boolean isTomorrow(Date specificDate) {
        return DateUtils.isToday(specificDate.getTime() - DateUtils.DAY_IN_MILLIS);
    }

    public static boolean isYesterday(Date specificDate) {
        return DateUtils.isToday(specificDate.getTime() + DateUtils.DAY_IN_MILLIS);

    }

    /**
     * Writes an event label into tv. datetime is read in the literal-Z form in the device zone.
     * localdate needs at least three "|"-separated parts, and the third is kept as the time range.
     * A today or tomorrow date becomes "Today |range" or "Tomorrow |range". The short name of
     * timezone, or of the preference zone when it is null, is appended whenever the device zone ID
     * differs from timezone, which includes a null timezone.
     */
    public static void getEventTime(String timezone, String datetime, TextView tv, String localdate) {
        java.util.TimeZone tz = java.util.TimeZone.getDefault();
        String localTZName = tz.getID();
        TimeZone tzdef = TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone());

        if (timezone != null) {
            tzdef = TimeZone.getTimeZone(timezone);
        }

        Timber.tag("formatteddatetest").d("it is:datetime%s", datetime);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        Date date1 = null;
        try {
            date1 = sdf.parse(datetime);
            System.out.println(date1);
        } catch (ParseException e) {
            Timber.e(e, "getEventTime() exception log");
        }

        Timber.tag("formatteddatetest").d("it is 1:%s", date1);

        // inDaylightTime picks the daylight or standard abbreviation for the event's own date.
        String display = tzdef.getDisplayName(tzdef.inDaylightTime(date1), TimeZone.SHORT);
        String[] val = localdate.split("\\|");
        String range = val[2];
        Timber.tag("formatteddatetest").d("it is2 :" + localdate + date1 + display);

        if (isToday(Objects.requireNonNull(date1))) {
            localdate = "Today |" + range;
            Timber.tag("formatteddatetest").d("it is not today%s", range);
        }

        if (isTomorrow(Objects.requireNonNull(date1))) {
            localdate = "Tomorrow |" + range;
            Timber.tag("formatteddatetest").d("it is tomorrow%s", range);
        }
        if (!localTZName.equals(timezone)) {
            String rdate = String.format("%s %s", localdate, display);
            tv.setText(rdate);
        } else {
            tv.setText(String.format("%s", localdate));
        }

    }

    /**
     * Keeps only the wall-clock time of a timestamp ending like "T14:30:00+0000". The offset is
     * not applied, and the time is compared with the device's local time.
     */
    public static boolean isNextTimeLessThanFiveMinsAway(String bookingStartTime) {
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        String startTime = bookingStartTime;
        LocalTime bookingTime = LocalTime.parse(startTime.toUpperCase(), formatter);
        return isRequestedImeMoreThan5MinsAway(bookingTime);

    }

    /**
     * True when requestedTYime is at most 35 minutes after now, including any time already past
     * (negative diff).
     */
    public static boolean isRequestedImeMoreThan5MinsAway(LocalTime requestedTYime) {

        LocalTime localTime = LocalTime.now();
        long diff = ChronoUnit.MINUTES.between(localTime, requestedTYime);
        return diff <= 35;
    }

    /**
     * Turns toDate into an instant, formats it as "h:mm a" in the device zone and parses that back
     * as a LocalTime, then asks whether it is at least 30 minutes after now. A null or unparsable
     * toDate leaves startTime null, and requireNonNull then throws a NullPointerException.
     */
    public static boolean isRoomAvailableForMoreThanThirtyMinutes(String toDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        Date date = null;
        if (toDate != null) {
            try {
                date = sdf.parse(toDate);
            } catch (ParseException e) {
                Timber.e(e, "isRoomAvailableForMoreThanThirtyMinutes() exception log");
            }
        }


        String fromDateTime = null;
        if (date != null) {
            fromDateTime = new SimpleDateFormat("h:mm a", Locale.US).format(date);
        }

        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("h:mm a", Locale.US);
        String startTime = fromDateTime;
        LocalTime bookingTime = LocalTime.parse(Objects.requireNonNull(startTime).toUpperCase(), formatter);
        return isRoomAvailableforMorethanThirtyMins(bookingTime);

    }
    /**
     * Same steps as the thirty-minute check, with a 60-minute bound.
     */
    public static boolean isRoomAvailableForMoreThanSixtyMinutes(String toDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        Date date = null;
        if (toDate != null) {
            try {
                date = sdf.parse(toDate);
            } catch (ParseException e) {
                Timber.e(e, "isRoomAvailableForMoreThanSixtyMinutes() exception log");
            }
        }


        String fromDateTime = null;
        if (date != null) {
            fromDateTime = new SimpleDateFormat("h:mm a", Locale.US).format(date);
        }

        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("h:mm a", Locale.US);
        String startTime = fromDateTime;
        LocalTime bookingTime = LocalTime.parse(Objects.requireNonNull(startTime).toUpperCase(), formatter);
        return isRoomAvailableforMorethanSixtyMins(bookingTime);

    }

    /**
     * Works within one day only: a time after midnight gives a negative diff, and so false.
     */
    public static boolean isRoomAvailableforMorethanThirtyMins(LocalTime requestedTYime) {
        LocalTime localTime = LocalTime.now();
        long diff = ChronoUnit.MINUTES.between(localTime, requestedTYime);
        return diff >= 30;
    }

    public static boolean isRoomAvailableforMorethanSixtyMins(LocalTime requestedTYime) {
        LocalTime localTime = LocalTime.now();
        long diff = ChronoUnit.MINUTES.between(localTime, requestedTYime);
        return diff >= 60;
    }

    /**
     * Returns the short name of the preference zone for the current date. It is empty when that
     * zone equals the device zone or the lookup throws, so labels get a zone suffix only when
     * zones differ.
     */
    public static String timeZoneAdditionBookedUntil() {

        String displayfrom = "";
        try {
            TimeZone eventtimezone = TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone());
            TimeZone defaultzone = TimeZone.getDefault();
            displayfrom = eventtimezone.getDisplayName(eventtimezone.inDaylightTime(Calendar.getInstance().getTime()), TimeZone.SHORT);
            if (defaultzone.equals(eventtimezone)) {
                displayfrom = "";
            }

        } catch (Exception e) {
            Timber.e(e, "timeZoneAdditionBookedUntil() exception log");
        }

        return displayfrom;
    }

    /**
     * Counts 30-minute slots between two "h:mm a" times, starting at one. Each loop pass adds 31
     * to mins, so 60 minutes gives 2 slots (30, then 61) and 90 minutes gives 3 (30, 61, 92). An
     * end before the start gives a negative duration and 1 slot.
     */
    public static int getNumberofSlots(String startTimestr, String endTimestr) {

        int totalslots = 1;
        int mins = 30;
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("h:mm a", Locale.US);
        // A midnight end is changed to 11:59 PM so the duration stays positive within the day
        // instead of running back to 00:00.
        if (endTimestr.equals("12:00 AM")) {
            endTimestr = "11:59 PM";
        }

        LocalTime start = LocalTime.parse(startTimestr, formatter);
        LocalTime end = LocalTime.parse(endTimestr, formatter);
        Duration duration = Duration.between(start, end);

        Timber.d("valuer :startTime: %s", startTimestr);
        Timber.d("valuer :endTime: %s", endTimestr);
        Timber.d("valuer :start: %s", start);
        Timber.d("valuer :end: %s", end);
        Timber.d("valuer :diff: %s", duration);
        Timber.d("valuer :difftoMinutes: %s", duration.toMinutes());

        while (mins < duration.toMinutes()) {
            mins = mins + 30;
            mins++;
            totalslots++;
        }

        return totalslots;
    }


    /**
     * month is 0-based, like Calendar.MONTH. Setting day 1 stops a month shorter than today's day
     * of month from rolling into the next month.
     */
    public static String getMonthName(final int month, final Locale locale, final boolean shortName) {

        final String monthNameFormat = shortName ? "%tb" : "%tB";
        final Calendar cal = Calendar.getInstance(locale);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DATE, 1);

        return String.format(locale, monthNameFormat, cal);
    }

    /**
     * Returns the 0-based index of the first abbreviation found, checked from January to December
     * and case-sensitive. Text containing none of them also gives 0, the same as January.
     */
    public static int getMonth(String month) {

        int monthnum = 0;

        if (month.contains("Jan")) {
            monthnum = 0;
        } else if(month.contains("Feb")){
            monthnum = 1;
        } else if(month.contains("Mar")){
            monthnum = 2;
        } else if(month.contains("Apr")){
            monthnum = 3;
        } else if(month.contains("May")){
            monthnum = 4;
        } else if(month.contains("Jun")){
            monthnum = 5;
        } else if(month.contains("Jul")){
            monthnum = 6;
        } else if(month.contains("Aug")){
            monthnum = 7;
        } else if(month.contains("Sep")){
            monthnum = 8;
        } else if(month.contains("Oct")){
            monthnum = 9;
        } else if(month.contains("Nov")){
            monthnum = 10;
        } else if(month.contains("Dec")){
            monthnum = 11;
        }

        return monthnum;

    }


    /**
     * Formats with a numeric offset like -0500 in the preference zone, then inserts a colon to
     * give -05:00. The split at index 22 relies on a 19-character date-time followed by a
     * 5-character offset.
     */
    public static String getIsoFormat(Date date) {


        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        try {
            sdf.setTimeZone(TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        String iso = sdf.format(date);
        iso = iso.substring(0, 22) + ":" + iso.substring(22);

        return iso;
    }
}
