/*
 * Fetches the member's bookings from today's midnight for one year and groups them into day
 * buckets in the workplace time zone. It also reads working hours from today's room data, saves
 * them per weekday, and cancels or ends a booking. Each call is an Rx request run on the io
 * scheduler with results on the UI scheduler, added to the shared CompositeDisposable. Cancel and
 * end show loading, then reload the screen through refreshScreen after success or failure while
 * the view is attached.
 */
package com.solteren.workplace.ui.rooms.upcomingmeetings;

import com.androidnetworking.error.ANError;
import com.solteren.workplace.data.DataManager;
import com.solteren.workplace.data.network.model.AllRoomsData;
import com.solteren.workplace.data.network.model.DayEventReservations;
import com.solteren.workplace.data.network.model.UpcomingMeetings;
import com.solteren.workplace.data.network.model.UpcomingMeetingsResponse;
import com.solteren.workplace.data.prefs.AppPreferencesHelper;
import com.solteren.workplace.service.AnalyticsService;
import com.solteren.workplace.ui.base.BasePresenter;
import com.solteren.workplace.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalTime;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

import timber.log.Timber;

/**
 * Presenter for the member's upcoming meetings: loads them from the start of today for a year,
 * grouped by day in the workplace time zone, and cancels or ends one of them.
 */
public class UpcomingMeetingsPresenter<V extends UpcomingMeetingsMvpView> extends BasePresenter<V>
        implements UpcomingMeetingsMvpPresenter<V> {

    @Inject
    public AnalyticsService analyticsService;

    @Inject
    public UpcomingMeetingsPresenter(DataManager dataManager, SchedulerProvider schedulerProvider,
                                     CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * One DayEventReservations per day, in the order the meetings come (the server sorts them by
     * start).
     */
    public ArrayList<DayEventReservations> getDayEventReservations(UpcomingMeetingsResponse response) {
        ArrayList<DayEventReservations> days = new ArrayList<>();
        ZoneId zoneId = ZoneId.of(AppPreferencesHelper.getInstance().getDefaultTimeZone());
        // Pattern letter Z expects offsets written as +HHMM, such as +0100 or +0000.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");
        for (UpcomingMeetings meeting : response.getData()) {
            // The start is moved into the workplace zone before the date is taken. So 23:30 at
            // +0000 lands on the next day in a zone at +0100.
            LocalDate day = OffsetDateTime.parse(meeting.getStart(), formatter).atZoneSameInstant(zoneId).toLocalDate();
            DayEventReservations dayEventReservations = new DayEventReservations(day);
            // contains and indexOf search by equals, so there is one bucket per day only if
            // DayEventReservations equality compares the day. Buckets keep first-seen order.
            if (!days.contains(dayEventReservations)) {
                days.add(dayEventReservations);
            }
            days.get(days.indexOf(dayEventReservations)).addUpcomingEvent(meeting);
        }
        return days;
    }

    /**
     * Today's local midnight in the workplace zone, the start of both request ranges.
     */
    public ZonedDateTime startOfToday() {
        return LocalDate.now(ZoneId.of(AppPreferencesHelper.getInstance().getDefaultTimeZone()))
                .atStartOfDay(ZoneId.of(AppPreferencesHelper.getInstance().getDefaultTimeZone()));
    }

    @Override
    public void onViewPrepared() {
        ZonedDateTime start = startOfToday();
        getCompositeDisposable().add(getDataManager()
                .getUpcomingMeetingsApiCall(AppPreferencesHelper.getInstance().getCurrentUserId(),
                        DateTimeUtils.toDate(start.toInstant()), DateTimeUtils.toDate(start.plusYears(1).toInstant()))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().addData(getDayEventReservations(response));
                    getMvpView().updateView();
                }, throwable -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    // the list then shows its empty row
                    getMvpView().addData(new ArrayList<>());
                    getMvpView().updateView();
                    // Failures other than ANError get only the empty list, with no message.
                    if (throwable instanceof ANError) {
                        handleApiError((ANError) throwable);
                    }
                }));
    }

    /**
     * The working hours of the member's property, from today's room data.
     */
    @Override
    public void getWorkHours() {
        ZonedDateTime start = startOfToday();
        getCompositeDisposable().add(getDataManager()
                .getAllRoomsApiCall(getDataManager().getWorkplacePropertyId(),
                        DateTimeUtils.toDate(start.toInstant()), DateTimeUtils.toDate(start.plusDays(1).toInstant()))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(allRoomsData -> {
                    // A response without working hours saves and shows nothing, leaving any
                    // previously saved map in place.
                    if (allRoomsData.getWorkingHours() != null) {
                        // The map is saved before the attach check, so it is stored even when the
                        // view has gone. Failures are only logged.
                        AppPreferencesHelper.getInstance().saveHashMap(hoursByDay(allRoomsData.getWorkingHours()));
                        if (isViewAttached()) {
                            getMvpView().updateHours(allRoomsData.getWorkingHours());
                        }
                    }
                }, throwable -> Timber.d(throwable, "working hours not loaded")));
    }

    /**
     * The working hours as the update page reads them: by Date.getDay() (0 = Sunday), each day's
     * first time frame as [start hour, start minute, end hour, end minute].
     */
    static HashMap<Integer, List<Integer>> hoursByDay(List<AllRoomsData.WorkingHour> hours) {
        HashMap<Integer, List<Integer>> byDay = new HashMap<>();
        for (AllRoomsData.WorkingHour hour : hours) {
            if (hour.getTimeFrames() != null && !hour.getTimeFrames().isEmpty()) {
                // LocalTime.parse takes HH:mm or HH:mm:ss, and only the first frame of a day is
                // used. Example: frames 08:30 to 18:00 give [8, 30, 18, 0]. Days without frames
                // get no key, and a day listed twice keeps its last entry.
                LocalTime start = LocalTime.parse(hour.getTimeFrames().get(0).getStart());
                LocalTime end = LocalTime.parse(hour.getTimeFrames().get(0).getEnd());
                byDay.put(hour.getDay(), Arrays.asList(start.getHour(), start.getMinute(), end.getHour(), end.getMinute()));
            }
        }
        return byDay;
    }

    @Override
    public void onMeetingRoomCanceled(String eventId, String roomName) {
        // showLoading runs without an attach check, so a view must be attached when this is
        // called.
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager()
                .cancelUpcomingRoomBookingApiCall(AppPreferencesHelper.getInstance().getCurrentUserId(), eventId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    // Logged before the attach check, so the cancel is recorded even if the view
                    // has left.
                    Timber.d("meeting %s in %s cancelled", eventId, roomName);
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().hideLoading();
                    getMvpView().refreshScreen();
                }, this::refreshAfterError));
    }

    @Override
    public void endMeeting(String eventId, Date end) {
        // The end time is sent as given. On success the screen reloads just as after a cancel.
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager()
                .endBooking(eventId, end)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().hideLoading();
                    getMvpView().refreshScreen();
                }, this::refreshAfterError));
    }

    /** A failed cancel or end still reloads the list, after the API error is handled. */
    private void refreshAfterError(Throwable throwable) {
        if (!isViewAttached()) {
            return;
        }
        getMvpView().hideLoading();
        if (throwable instanceof ANError) {
            handleApiError((ANError) throwable);
        }
        getMvpView().refreshScreen();
    }
}
