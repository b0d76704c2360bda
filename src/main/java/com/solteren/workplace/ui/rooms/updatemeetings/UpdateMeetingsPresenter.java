/*
 * Loads a room's bookings for the day of the meeting being edited, and sends the requests that
 * change, end or cancel that meeting, reporting each result to the view. Every request follows the
 * same path: show loading, run the DataManager call on the io scheduler, observe on the ui
 * scheduler, and on return touch the view only if it is still attached. Each subscription joins
 * the shared composite disposable. onViewPrepared stores the fetched bookings in
 * AppPreferencesHelper, and onRefreshCheck later compares a fresh fetch against that stored copy,
 * so onViewPrepared must run first. The three write requests share showError for failures and
 * bookingDetails for the success payload.
 */
package com.solteren.workplace.ui.rooms.updatemeetings;

import com.androidnetworking.error.ANError;
import com.solteren.workplace.R;
import com.solteren.workplace.data.DataManager;
import com.solteren.workplace.data.network.model.NewRoomBookingData;
import com.solteren.workplace.data.prefs.AppPreferencesHelper;
import com.solteren.workplace.service.AnalyticsService;
import com.solteren.workplace.ui.base.BasePresenter;
import com.solteren.workplace.utils.rx.SchedulerProvider;
import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;
import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.Duration;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

import timber.log.Timber;

/**
 * Presenter for changing one booked meeting: loads the room and its bookings on the meeting's day,
 * and updates, ends or deletes the booking.
 */
public class UpdateMeetingsPresenter<V extends UpdateMeetingsMvpView> extends BasePresenter<V>
        implements UpdateMeetingsMvpPresenter<V> {

    /**
     * Filled by field injection after the constructor has run, so it is still null inside the
     * constructor.
     */
    @Inject
    public AnalyticsService analyticsService;

    /**
     * Set by the refresh check's asynchronous callback; onRefreshCheck returns the value an earlier
     * check left.
     */
    public boolean roomDataChanged;

    @Inject
    public UpdateMeetingsPresenter(DataManager dataManager, SchedulerProvider schedulerProvider,
                                   CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * The day (in the workplace time zone) of a "yyyy-MM-dd'T'HH:mm:ssZ" time, from its midnight
     * to the next.
     */
    public Date[] dayOf(String dateTime) {
        // The zone id comes from the stored default time zone. ZoneId.of throws if the stored id
        // is not a valid zone.
        ZoneId zoneId = ZoneId.of(AppPreferencesHelper.getInstance().getDefaultTimeZone());
        // The offset is converted to the workplace zone before the date is taken, so the day can
        // differ from the one written. For example, 23:30+0000 in a zone two hours ahead is 01:30
        // on the following day there.
        ZonedDateTime start = OffsetDateTime.parse(dateTime, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"))
                .atZoneSameInstant(zoneId).toLocalDate().atStartOfDay(zoneId);
        // plusDays on the zoned time keeps local midnight, so on a daylight-saving change the span
        // is 23 or 25 hours rather than 24.
        return new Date[]{DateTimeUtils.toDate(start.toInstant()), DateTimeUtils.toDate(start.plusDays(1).toInstant())};
    }

    @Override
    public void onViewPrepared(String roomId, String startDateTime, String oldStart, String oldEnd) {
        // The whole day around the meeting's start is fetched, not just the meeting's own slot.
        Date[] day = dayOf(startDateTime);
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager()
                .getNewRoomBookingResponseApiCall(roomId, day[0], day[1])
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(room -> {
                    // The view may have detached while the request was in flight; if so, the
                    // callback does nothing.
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().hideLoading();
                    ArrayList<Integer> creatorIds = new ArrayList<>();
                    ArrayList<String> creatorEmails = new ArrayList<>();
                    ArrayList<String> starts = new ArrayList<>();
                    ArrayList<String> ends = new ArrayList<>();
                    // The four lists are filled in one pass, so index i in each list describes the
                    // same booking.
                    for (NewRoomBookingData.Booking booking : room.getBookings()) {
                        creatorIds.add(booking.getCreatorId());
                        creatorEmails.add(booking.getCreatorEmail());
                        starts.add(booking.getStart().getDateTime());
                        ends.add(booking.getEnd().getDateTime());
                    }
                    // the baseline that onRefreshCheck compares against
                    AppPreferencesHelper.getInstance().setNewRoomsResponseList(room.getBookings());

                    // Only the first image is shown. A null or empty image list skips setImage.
                    if (room.getImages() != null && !room.getImages().isEmpty()) {
                        getMvpView().setImage(room.getImages().get(0));
                    }
                    getMvpView().setRoomCapacity(room.getCapacity());
                    getMvpView().setRoomFloor(room.getLevelName());
                    getMvpView().setRoomPrice(room.getUnitPrice());
                    if (room.getDescription() != null) {
                        getMvpView().setRoomDescription(room.getDescription().toString());
                    }
                    ArrayList<String> amenities = new ArrayList<>();
                    for (int i = 0; i < room.getAmenities().size(); i++) {
                        // Each amenity name gets a leading space before display.
                        amenities.add(" " + room.getAmenities().get(i).getName());
                    }
                    getMvpView().setmRoomAmenitiesBody(amenities, amenities.size());

                    // Same slot count as the booking screen: steps of 31 from 30 up to minutes + 1;
                    // a day or more is no limit.
                    NewRoomBookingData.Settings settings = room.getSettings();
                    int maxDurationValue = 0;
                    Duration maxDuration = null;
                    // An empty or missing setting leaves the count at 0 and the Duration null.
                    // Duration.parse takes ISO-8601 text such as PT2H. An unparsable value throws,
                    // and RxJava hands that to the error consumer below, which only hides loading.
                    if (settings.getMaxBookingDuration() != null && !settings.getMaxBookingDuration().isEmpty()) {
                        maxDuration = Duration.parse(settings.getMaxBookingDuration());
                        // Worked counts: for 60 minutes, i takes 30 and 61, giving 2; for 120
                        // minutes, i takes 30, 61 and 92, giving 3.
                        for (int i = 30; i <= maxDuration.toMinutes() + 1; i = i + 31) {
                            maxDurationValue++;
                        }
                        if (maxDuration.toMinutes() >= 1440) {
                            maxDurationValue = 0;
                        }
                    }
                    getMvpView().setMaxBookingDuration(maxDurationValue, maxDuration);
                    // The booking count passed is the list length. oldStart and oldEnd are passed
                    // through unchanged as the last two arguments.
                    getMvpView().setBookingList(creatorIds, creatorEmails, starts, ends, starts.size(),
                            settings.getMaxAdvanceBookingDate(), settings.getRestrictToWorkingHours(),
                            settings.getMaxBookingDuration(), oldStart, oldEnd);
                }, throwable -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().hideLoading();
                    // Only ANError failures go to handleApiError; any other error just hides the
                    // loading indicator.
                    if (throwable instanceof ANError) {
                        handleApiError((ANError) throwable);
                    }
                }));
    }

    @Override
    public void updateMeeting(String eventId, Date start, Date end, String title) {
        getMvpView().showLoading();
        // This is the only write that checks connectivity first. When offline, it hides the
        // loading indicator it just showed and shows a dialog instead of sending.
        if (!getMvpView().isNetworkConnected()) {
            getMvpView().hideLoading();
            getMvpView().showDialog(R.string.no_internet, R.string.no_internet_body);
            return;
        }
        getCompositeDisposable().add(getDataManager()
                .getUpdateMeetingsApiCall(eventId, start, end, title)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().hideLoading();
                    // The success payload carries the event id and the current user's email, with
                    // the new title passed alongside.
                    getMvpView().confirmBooking(bookingDetails(eventId), title);
                }, this::showError));
    }

    @Override
    public void endMeeting(String eventId, Date end) {
        getMvpView().showLoading();
        // No connectivity check comes before this request, so an offline failure reaches
        // showError.
        getCompositeDisposable().add(getDataManager()
                .endBooking(eventId, end)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().hideLoading();
                    // the room is free again: the summary screen closes this one
                    getMvpView().deletingMeeting(bookingDetails(eventId), null);
                }, this::showError));
    }

    @Override
    public void deleteUpcomingMeeting(String eventId) {
        getMvpView().showLoading();
        // Same flow as endMeeting, but the booking is cancelled outright rather than given a new
        // end time.
        getCompositeDisposable().add(getDataManager()
                .cancelUpcomingMeetingApiCall(eventId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().hideLoading();
                    getMvpView().deletingMeeting(bookingDetails(eventId), null);
                }, this::showError));
    }

    /**
     * Builds the two-key map, id and email, that the view receives after each successful write.
     */
    public HashMap<String, String> bookingDetails(String eventId) {
        HashMap<String, String> details = new HashMap<>();
        details.put("id", eventId);
        details.put("email", getDataManager().getCurrentUserEmail());
        return details;
    }

    /**
     * The server's clientMessage when it sent one (a 401 also logs out), else a retry prompt.
     */
    public void showError(Throwable throwable) {
        if (!isViewAttached()) {
            return;
        }
        getMvpView().hideLoading();
        // Falls through to refreshScreen when the error is not an ANError, has no body, or its
        // body is not JSON with a string clientMessage.
        if (throwable instanceof ANError && ((ANError) throwable).getErrorBody() != null) {
            ANError anError = (ANError) throwable;
            try {
                // The logout runs before the body is parsed. A 401 therefore logs the user out
                // even when the body then fails to parse and the screen is refreshed instead of
                // showing a message.
                if (anError.getErrorCode() == 401) {
                    getDataManager().setUserAsLoggedOut();
                }
                getMvpView().showApiError(new JSONObject(anError.getErrorBody()).getString("clientMessage"));
                return;
            } catch (JSONException e) {
                Timber.d(e, "no clientMessage");
            }
        }
        getMvpView().refreshScreen();
    }

    @Override
    public boolean onRefreshCheck(String roomId, String startTime) {
        Date[] day = dayOf(startTime);
        // The stored baseline is compared as text with the Gson JSON of the fresh bookings, so any
        // difference, including order, counts as changed. A failed request resets the flag to
        // false.
        getCompositeDisposable().add(getDataManager()
                .getNewRoomBookingResponseApiCall(roomId, day[0], day[1])
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(room -> roomDataChanged = !AppPreferencesHelper.getInstance().getNewRoomsResponseList()
                                .equals(new Gson().toJson(room.getBookings())),
                        throwable -> roomDataChanged = false));
        // Returns at once with the value left by an earlier check, before this request finishes.
        // The first call after construction returns false.
        return roomDataChanged;
    }
}
