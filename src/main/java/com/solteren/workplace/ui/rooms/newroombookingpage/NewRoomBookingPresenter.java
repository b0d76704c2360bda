/*
 * Drives the room-booking screen: it loads one room's bookings, settings, amenities and
 * description for a single day and pushes them to the view, books the room for a given start and
 * end, and checks whether the room's bookings differ from the last load. onViewPrepared saves the
 * fetched bookings in AppPreferencesHelper, and onRefreshCheck compares a later fetch against that
 * saved value and records the result in roomDataChanged. Every network call is subscribed on the
 * io scheduler, delivers on the ui scheduler and is added to the shared CompositeDisposable.
 * Failures go to the view as dialogs, through getErrorType or the base class's handleApiError.
 * Both day-loading methods build the same one-day window from the selected date held in
 * preferences, or from today.
 */
package com.solteren.workplace.ui.rooms.newroombookingpage;

import com.solteren.workplace.utils.TimeUtils;

import com.androidnetworking.error.ANError;
import com.solteren.workplace.R;
import com.solteren.workplace.data.DataManager;
import com.solteren.workplace.data.network.model.NewRoomBookingData;
import com.solteren.workplace.data.prefs.AppPreferencesHelper;
import com.solteren.workplace.service.AnalyticsEvent;
import com.solteren.workplace.service.AnalyticsService;
import com.solteren.workplace.ui.base.BasePresenter;
import com.solteren.workplace.utils.rx.SchedulerProvider;
import com.google.gson.Gson;
import com.segment.analytics.Properties;

import io.reactivex.disposables.CompositeDisposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Objects;
import java.util.TimeZone;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;
import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.Duration;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.chrono.ChronoZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

import timber.log.Timber;

public class NewRoomBookingPresenter<V extends NewRoomBookingMvpView> extends BasePresenter<V> implements NewRoomBookingMvpPresenter<V> {

    /**
     * Set by field injection after construction (see NewRoomBookingPresenter_MembersInjector), so
     * it is still null while the constructor runs; bookRoom's callbacks and onViewPrepared's
     * success path depend on it.
     */
    @Inject
    public AnalyticsService analyticsService;

    /**
     * Result of the last onRefreshCheck comparison whose callback has run: true when the fetched
     * bookings differ from the value saved in preferences; set to false when that fetch fails
     * while the view is attached.
     */
    public boolean roomDataChanged;

    @Inject
    public NewRoomBookingPresenter(DataManager dataManager,
                                   SchedulerProvider schedulerProvider,
                                   CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
        roomDataChanged = false;
    }

    /**
     * Shows the loading state and, when offline, shows the no-internet dialog and returns before
     * any request. Otherwise it sends the booking. On success it passes the created booking's id
     * and email, keyed "id" and "email", with its title to confirmBooking. On failure it turns the
     * throwable into a dialog.
     */
    @Override
    public void bookRoom(String roomEmail, String meetingStartDate, String meetingEndDate, String meetingAgenda, String meetingNoteContent) {
        Objects.requireNonNull(getMvpView()).showLoading();
        if (!getMvpView().isNetworkConnected()) {
            getMvpView().showDialog(R.string.no_internet, R.string.no_internet_body);
            Objects.requireNonNull(getMvpView()).hideLoading();
            return;
        }

        ZoneId myZoneId = TimeUtils.currentZoneId();
        // Both strings must match yyyy-MM-dd'T'HH:mm:ssZ, where Z is a numeric offset such as
        // +0100; any other shape makes parse throw DateTimeParseException on the calling thread,
        // after showLoading and before any request is made.
        OffsetDateTime meetingOffsetStart = OffsetDateTime.parse(meetingStartDate, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"));
        OffsetDateTime meetingOffsetEnd = OffsetDateTime.parse(meetingEndDate,DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"));
        // Moving to the device zone keeps the same instant, so 09:00+0100 becomes 08:00 in a UTC
        // zone; the zoned values are read by the log line below.
        ChronoZonedDateTime<?> meetingStartChronoZoned = meetingOffsetStart.atZoneSameInstant(myZoneId);
        ChronoZonedDateTime<?> meetingEndChronoZoned = meetingOffsetEnd.atZoneSameInstant(myZoneId);
        Timber.d("aaa_ room values: %s %s %s %s",roomEmail, meetingStartChronoZoned, meetingEndChronoZoned, AppPreferencesHelper.getInstance().getCurrentUserEmail());
        // toInstant undoes the zone change, so these Dates hold exactly the parsed instants,
        // whatever myZoneId is.
        Date meetingStartDateInFormat = DateTimeUtils.toDate(meetingStartChronoZoned.toInstant());
        Date meetingEndDateInFormat = DateTimeUtils.toDate(meetingEndChronoZoned.toInstant());
        Timber.d("aaa_meetingStartDate,meetingEndDate %s %s ",meetingStartDate, meetingEndDate);
        getCompositeDisposable().add(getDataManager()
                .getBookRoomResponseApiCall(roomEmail, meetingStartDateInFormat, meetingEndDateInFormat, meetingAgenda, meetingNoteContent)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    Properties properties = new Properties();
                    analyticsService.logEvent(AnalyticsEvent.BookingSuccess, properties);

                    // The view can detach while the call is in flight; the analytics event is
                    // logged before this check, so the success is counted even then.
                    if (!isViewAttached()) {
                        return;
                    }

                    //success code goes here
                    Timber.d("aaa_ success booking");
                    getMvpView().hideLoading();
                    Timber.d("aaa_ response %s", response.getTitle());
                    HashMap<String, String> confirmBookingPassData = new HashMap<>();
                    confirmBookingPassData.put("id", response.getId().toString());
                    confirmBookingPassData.put("email", response.getEmail());
                    getMvpView().confirmBooking(confirmBookingPassData, response.getTitle());
                    analyticsService.logEvent(AnalyticsEvent.BookingSuccess, properties);
                }, throwable -> {
                    //failure handling code goes here

                    if (!isViewAttached()) {
                        return;
                    }
                    Timber.d("aaa_ booking failed");
                    Properties properties = new Properties();
                    // A failure while offline shows the no-internet dialog and returns here, so
                    // the BookingFailure event below is not logged in that case.
                    if (!getMvpView().isNetworkConnected()) {
                        getMvpView().showDialog(R.string.no_internet, R.string.no_internet_body);
                        properties.putValue("bookingFailedReason:", "connection-error");
                        getMvpView().hideLoading();
                        return;
                    }

                    // Every other failure, whatever its cause, is recorded with the
                    // room-unavailable reason.
                    properties.putValue("bookingFailedReason:", "room-unavailable");
                    analyticsService.logEvent(AnalyticsEvent.BookingFailure, properties);

                    getMvpView().hideLoading();

                    // Each ANError branch ends in getErrorType, so the switch only changes what is
                    // logged; a throwable of any other type gets the generic unknown-error dialog.
                    if (throwable instanceof ANError) {
                        ANError anError = (ANError) throwable;

                            switch (anError.getErrorDetail()) {
                                case "responseFromServerError":
                                    Timber.d("error condition is z : %s%s", anError.getErrorBody(), anError.getErrorCode());
                                    getErrorType(anError.getErrorCode(), anError);
                                break;
                                case "requestCancelledError":
                                    getErrorType(anError.getErrorCode(), anError);
                                    break;
                                default:
                                    Timber.d("error condition for room is 3 : %s", anError.getErrorBody());
                                    Timber.d("it is ERROR in new room booking in room:%s", anError.getErrorDetail());
                                    getErrorType(anError.getErrorCode(), anError);
                            }
                        }
                        else {
                            Timber.d("error condition for room booking is unknown");
                            getMvpView().showDialog(R.string.unknown_error, R.string.unknown_error_message);
                        }

                }));
    }

    /**
     * With a non-null body, it shows the body's "clientMessage" field. If the body is not JSON,
     * the raw body is shown instead. If it is JSON without clientMessage, the exception is printed
     * and no dialog is shown. A null anError or a null body goes to handleApiError.
     */
    @Override
    public void getErrorType(int errorCode, ANError anError) {
        if (anError != null && anError.getErrorBody() != null) {
            JSONObject jsonObject = null;
            try {
                if (anError.getErrorCode() == 401) {
                    getDataManager().setUserAsLoggedOut();
                }
                jsonObject = new JSONObject(anError.getErrorBody());
                // The 401 logout happens before the body is read, so it still applies when the
                // body is not JSON or "clientMessage" is missing.
                getMvpView().showApiError(jsonObject.getString("clientMessage"));
            } catch (JSONException e) {
                // Still null only when the JSONObject constructor failed, meaning the body was not
                // valid JSON.
                if (jsonObject == null) {
                    getMvpView().showApiError(anError.getErrorBody());
                }
                e.printStackTrace();
            }
        } else {
            handleApiError(anError);
        }
    }

    @Override
    public String getFirstName() {
        return getDataManager().getFirstName();
    }

    /**
     * Fetches the room's bookings for the same one-day window as onViewPrepared. When the response
     * arrives on the ui scheduler, it sets roomDataChanged to whether the fresh bookings differ
     * from the value saved in preferences.
     */
    @Override
    public boolean onRefreshCheck(String roomEmail) {

        Date date = null;
        // The window start defaults to midnight today, in the device's default time zone.
        Calendar start = new GregorianCalendar();
        start.set(Calendar.HOUR_OF_DAY, 0); //anything 0 - 23
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        Date startDate = start.getTime();

        Timber.d("ggg_ selected start date : %s", AppPreferencesHelper.getInstance().getSelectedStartDateinFull());
        // When a date has been selected, its yyyy-MM-dd string is read as midnight in the
        // preferences' default time zone. On a ParseException, date stays null and the window
        // keeps today's midnight.
        if (AppPreferencesHelper.getInstance().getSelectedStartDateinFull() != null) {
            try {
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                df.setTimeZone(TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone()));
                date = df.parse(AppPreferencesHelper.getInstance().getSelectedStartDateinFull());
                date.setDate(date.getDate() + 0);
            } catch (ParseException e) {
            }
            if (date != null) {
                startDate = date;
                start.setTime(startDate);
            }
        }

        // The end is one calendar day after the start, added in the calendar's zone, so a selected
        // day D is requested from D 00:00 to D+1 00:00.
        start.add(Calendar.DATE, 1);
        Date endDate = start.getTime();

        getCompositeDisposable().add(getDataManager()
                .getNewRoomBookingResponseApiCall(roomEmail, startDate, endDate)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(newRoomResponse -> {
                    Timber.d("new room booking %s", newRoomResponse.getBookings());
                    ArrayList<NewRoomBookingData.Booking> bookingTimes = new ArrayList<>();

                    for (int i = 0; i < newRoomResponse.getBookings().size(); i++) {
                        bookingTimes.add(newRoomResponse.getBookings().get(i));
                        Timber.d("booked times start are: %s", newRoomResponse.getBookings().get(i).getStart().getDateTime());
                        Timber.d("booked times end are: %s", newRoomResponse.getBookings().get(i).getEnd().getDateTime());
                        Timber.d("booked times size are: %s", newRoomResponse.getBookings().size());
                    }
                    Timber.d("bookingTimes bookingTimes : %s", AppPreferencesHelper.getInstance().getNewRoomsResponseList());
                    Gson gson = new Gson();
                    // The fresh bookings are serialized with Gson and compared with equals against
                    // the value from getNewRoomsResponseList, so roomDataChanged is false only
                    // when the two strings match exactly.
                    String currentBookings = gson.toJson(newRoomResponse.getBookings());
                    roomDataChanged = !AppPreferencesHelper.getInstance().getNewRoomsResponseList().equals(currentBookings);

                }, throwable -> {

                    if (!isViewAttached()) {
                        return;
                    }
                    // A failed check counts as unchanged; only ANError failures reach
                    // handleApiError, and other throwables show nothing.
                    roomDataChanged = false;
                    if (throwable instanceof ANError) {
                        ANError anError = (ANError) throwable;

                        Timber.d("ALLRR: it is ERROR in all rooms list :%s", anError.getErrorDetail());
                        handleApiError(anError);
                    }

                }));
        Timber.d("has new room data changed value : %s",roomDataChanged);
        return roomDataChanged;
    }

    /**
     * Loads the room's one-day data behind a loading indicator, using the same window rule as
     * onRefreshCheck: the selected date at midnight in the preferences' time zone, or else today's
     * midnight, up to the next midnight.
     */
    @Override
    public void onViewPrepared(String roomEmail) {

        Date date = null;
        Calendar start = new GregorianCalendar();
        start.set(Calendar.HOUR_OF_DAY, 0); //anything 0 - 23
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        Date startDate = start.getTime();

        Timber.d("ggg_ selected start date : %s", AppPreferencesHelper.getInstance().getSelectedStartDateinFull());
        if (AppPreferencesHelper.getInstance().getSelectedStartDateinFull() != null) {
            try {
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                df.setTimeZone(TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone()));
                date = df.parse(AppPreferencesHelper.getInstance().getSelectedStartDateinFull());
                date.setDate(date.getDate() + 0);
            } catch (ParseException e) {
            }
            if (date != null) {
                startDate = date;
                start.setTime(startDate);
            }
        }

        start.add(Calendar.DATE, 1);
        Date endDate = start.getTime();

        getMvpView().showLoading();

        getCompositeDisposable().add(getDataManager()
                .getNewRoomBookingResponseApiCall(roomEmail, startDate, endDate)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(newRoomResponse -> {
                    getMvpView().hideLoading();
                    Timber.d("new room booking %s", newRoomResponse);
                    // Logs the first image, or null when the room has no images.
                    Timber.d("newroomresponse:image %s", newRoomResponse.getImages().isEmpty() ? null : newRoomResponse.getImages().get(0));
                    Timber.d("newroomresponse:roomname %s", newRoomResponse.getName());

                    // The two string lists run in parallel: index i holds the start and end
                    // dateTime strings of booking i. Both go to setBookingList together with the
                    // booking count.
                    ArrayList<String> bookingTimesStart = new ArrayList<>();
                    ArrayList<String> bookingTimesEnd = new ArrayList<>();
                    ArrayList<NewRoomBookingData.Booking> bookingTimes = new ArrayList<>();

                    for (int i = 0; i < newRoomResponse.getBookings().size(); i++) {
                        bookingTimesStart.add(newRoomResponse.getBookings().get(i).getStart().getDateTime());
                        bookingTimesEnd.add(newRoomResponse.getBookings().get(i).getEnd().getDateTime());
                        bookingTimes.add(newRoomResponse.getBookings().get(i));
                        Timber.d("booked times start are: %s", newRoomResponse.getBookings().get(i).getStart().getDateTime());
                        Timber.d("booked times end are: %s", newRoomResponse.getBookings().get(i).getEnd().getDateTime());
                        Timber.d("booked times size are: %s", newRoomResponse.getBookings().size());
                    }

                    Timber.d("arraylist booked times start  are: %s", bookingTimesStart);
                    Timber.d("arraylist booked times end  are: %s", bookingTimesEnd);
                    Timber.d("arraylist booked times size  are: %s", newRoomResponse.getBookings().size());

                    // This saved list is the baseline that onRefreshCheck compares later fetches
                    // against.
                    AppPreferencesHelper.getInstance().setNewRoomsResponseList(bookingTimes);
                    Timber.d("bookingTimes bookingTimes : %s", AppPreferencesHelper.getInstance().getNewRoomsResponseList());

                    // maxDurationValue stays 0 and maxDuration stays null when the room's max
                    // booking duration setting is null or empty.
                    int maxDurationValue = 0;
                    Duration maxDuration = null;
                    if (newRoomResponse.getSettings().getMaxBookingDuration() != null && !newRoomResponse.getSettings().getMaxBookingDuration().isEmpty()) {
                        // The setting is read as an ISO-8601 duration; for example, PT2H is 120
                        // minutes.
                        Duration duration = Duration.parse(newRoomResponse.getSettings().getMaxBookingDuration());
                        maxDuration = duration;
                        Timber.d("max booking duration is : %s", duration.toMinutes());
                        int x = (int) duration.toMinutes();
                        Timber.d("final y duration is : %s", x);

                        // i takes the values 30, 61, 92 and so on while i <= x + 1. For x = 120 it
                        // counts 30, 61 and 92, stopping at 123 > 121, so the value is 3. For x =
                        // 60 the value is 2, and any x below 29 gives 0.
                        for (int i = 30; i <= x + 1; i = i + 31) {
                            maxDurationValue++;
                        }
                        //check if duration is a day or more
                        if(duration.toMinutes() >= 1440) {
                            // A duration of 1440 minutes (a whole day) or more sets the count back
                            // to 0, whatever the loop produced.
                            maxDurationValue = 0;
                        }
                    }

                    // An exception thrown by the view's setMaxBookingDuration is printed and
                    // swallowed, so the booking list, amenities and description below are still
                    // set.
                    try {
                        getMvpView().setMaxBookingDuration(maxDurationValue, maxDuration);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Timber.d("max booking duration range : %s", maxDurationValue);
                   // The raw max-duration string from settings is passed along with the
                   // advance-booking and working-hours settings.
                   getMvpView().setBookingList(bookingTimesStart, bookingTimesEnd, newRoomResponse.getBookings().size(), newRoomResponse.getSettings().getMaxAdvanceBookingDate(), newRoomResponse.getSettings().getRestrictToWorkingHours(),newRoomResponse.getSettings().getMaxBookingDuration());

                    // One entry per amenity name; the list and its size go to the view together.
                    ArrayList<String> roomAmenities = new ArrayList<>();
                    for (int i = 0; i < newRoomResponse.getAmenities().size(); i++) {
                        roomAmenities.add(TimeUtils.newStringBuilder(" ").append(newRoomResponse.getAmenities().get(i).getName()).toString());
                    }
                    getMvpView().setmRoomAmenitiesBody(roomAmenities, roomAmenities.size());

                    // The description is optional; when it is null, setRoomDescription is not
                    // called.
                    if (newRoomResponse.getDescription() != null) {
                        getMvpView().setRoomDescription(newRoomResponse.getDescription().toString());
                    }

                    Properties properties = new Properties();
                    analyticsService.logEvent(AnalyticsEvent.BookingViewDisplayRoomDetails, properties);
                }, throwable -> {

                    // Any failure clears the loading indicator; only ANError failures reach
                    // handleApiError, and other throwables show nothing further.
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().hideLoading();
                    if (throwable instanceof ANError) {
                        ANError anError = (ANError) throwable;
                        Timber.d("ALLRR: it is ERROR in all rooms list :%s", anError.getErrorDetail());
                        handleApiError(anError);
                    }

                }));
    }

}
