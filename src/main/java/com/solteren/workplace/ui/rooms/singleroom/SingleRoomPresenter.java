/*
 * Drives the single-room screen: setRoom fills the view from a FreeSpace and chooses the action
 * button. executeRoomAction then does one of three things: it asks to end the current meeting,
 * asks the user to confirm a paid booking, or books straight away. Booking and cancelling run on
 * the IO scheduler, deliver results on the UI scheduler, and are held in the shared
 * CompositeDisposable. The fields room, bookedRoom and source are set by setRoom and read by the
 * later actions, so setRoom must run with an attached view and a non-null room before
 * executeRoomAction. Results of both requests are sent to the analytics service, with a reason on
 * failures.
 */
package com.solteren.workplace.ui.rooms.singleroom;

import androidx.annotation.Nullable;

import com.androidnetworking.error.ANError;
import com.solteren.workplace.R;
import com.solteren.workplace.data.DataManager;
import com.solteren.workplace.data.network.model.FreeSpace;
import com.solteren.workplace.data.prefs.AppPreferencesHelper;
import com.solteren.workplace.service.AnalyticsEvent;
import com.solteren.workplace.service.AnalyticsService;
import com.solteren.workplace.ui.base.BasePresenter;
import com.solteren.workplace.utils.DateTimeUtils;
import com.solteren.workplace.utils.StringUtils;
import com.solteren.workplace.utils.rx.SchedulerProvider;
import com.segment.analytics.Properties;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Objects;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class SingleRoomPresenter<V extends SingleRoomMvpView> extends BasePresenter<V> implements
        SingleRoomMvpPresenter<V> {

    /**
     * Room shown on screen; it stays null until setRoom is called with an attached view and a
     * non-null room.
     */
    @Nullable
    public FreeSpace room;
    /**
     * Booking reported by the data manager, read in setRoom; whether it equals room decides if the
     * button ends a meeting or books one.
     */
    @Nullable
    public FreeSpace bookedRoom;
    /**
     * Name of the screen that opened this one, sent as bookingOrigin with the booking analytics.
     */
    public String source;
    /**
     * Filled by field injection after the constructor runs, so it is not yet set inside the
     * constructor.
     */
    @Inject
    public AnalyticsService analyticsService;

    @Inject
    public SingleRoomPresenter(DataManager dataManager,
                               SchedulerProvider schedulerProvider,
                               CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void setRoom(@Nullable FreeSpace room, String originName) {
        // Does nothing when the view is detached or the room is null, so earlier field values stay
        // as they were.
        if (isViewAttached() && room != null) {
            this.room = room;
            this.source = originName;
            getMvpView().setRoomName(room.getName());
            // Floor and capacity are optional; when either is absent its label is not touched.
            if (room.getFloor() != null) {
                getMvpView().setFloorText(StringUtils.ordinal(room.getFloor()));
            }
            if (room.getCapacity() != null) {
                getMvpView().setCapacity(room.getCapacity());
            }
            getMvpView().setImage(room.getImage());
            getMvpView().setAmenities(room.getDescription());
            // Re-read on every call, so the button reflects the latest stored booking.
            bookedRoom = getDataManager().getBookedRoom();
            // If the shown room is the booked one the button ends the meeting; otherwise it offers
            // a booking with an end time.
            if (room.equals(bookedRoom)) {
                getMvpView().setButtonText(R.string.end_meeting, null);
            } else {
                // With the extended next-slot preference on there are three tiers. If both the
                // sixty- and thirty-minute checks on a non-empty getStartedAt fail,
                // getNewBookUntilTime is used. If only the sixty-minute check fails,
                // getExtendedBookUntilTime is used. If the start is empty or the sixty-minute
                // check passes, getBookUntilTime is used.
                if(AppPreferencesHelper.getInstance().getRoomNextSlotTimeExtedned()){

                    if (!room.getStartedAt().isEmpty() && !DateTimeUtils.isRoomAvailableForMoreThanSixtyMinutes(room.getStartedAt())) {
                        if(!room.getStartedAt().isEmpty() && !DateTimeUtils.isRoomAvailableForMoreThanThirtyMinutes(room.getStartedAt())){
                            getMvpView().setButtonText(R.string.book_now_until, DateTimeUtils.getNewBookUntilTime() + " " + DateTimeUtils.timeZoneAdditionBookedUntil());
                            // The time stored in preferences is always the same one just put on
                            // the button.
                            AppPreferencesHelper.getInstance().setBookUntilTime(DateTimeUtils.getNewBookUntilTime());
                        }else {
                            getMvpView().setButtonText(R.string.book_now_until, DateTimeUtils.getExtendedBookUntilTime() + " " + DateTimeUtils.timeZoneAdditionBookedUntil());
                            AppPreferencesHelper.getInstance().setBookUntilTime(DateTimeUtils.getExtendedBookUntilTime());
                        }
                    } else {
                        getMvpView().setButtonText(R.string.book_now_until, DateTimeUtils.getBookUntilTime() + " " + DateTimeUtils.timeZoneAdditionBookedUntil());
                        AppPreferencesHelper.getInstance().setBookUntilTime(DateTimeUtils.getBookUntilTime());
                    }
                }else{
                    // Without the preference only the thirty-minute check applies: a non-empty
                    // start that fails it gives getNewBookUntilTime, and anything else gives
                    // getBookUntilTime.
                    if (!room.getStartedAt().isEmpty() && !DateTimeUtils.isRoomAvailableForMoreThanThirtyMinutes(room.getStartedAt())) {
                        getMvpView().setButtonText(R.string.book_now_until, DateTimeUtils.getNewBookUntilTime() + " " + DateTimeUtils.timeZoneAdditionBookedUntil());
                        AppPreferencesHelper.getInstance().setBookUntilTime(DateTimeUtils.getNewBookUntilTime());
                    } else {
                        getMvpView().setButtonText(R.string.book_now_until, DateTimeUtils.getBookUntilTime() + " " + DateTimeUtils.timeZoneAdditionBookedUntil());
                        AppPreferencesHelper.getInstance().setBookUntilTime(DateTimeUtils.getBookUntilTime());
                    }
                }

            }
        }
    }

    @Override
    public void executeRoomAction() {
        // Relies on setRoom having set room first; a positive unit price goes through a
        // confirmation dialog, while a null or zero price books directly.
        if (room.equals(bookedRoom)) {
            showCancelBookingDialog();
        } else {
            if (room.getUnitPrice() != null && room.getUnitPrice().intValue() > 0) {
                showRoomBookingDialog();
            } else {
                bookRoom();
            }
        }
    }

    /**
     * Only the Yes button triggers cancelBooking; No is given no action.
     */
    private void showCancelBookingDialog() {
        getMvpView().showDialog(
                R.string.end_meeting_title, R.string.end_meeting_body,
                R.string.yes,
                (dialog, which) -> cancelBooking(),
                R.string.no, null, null);

    }

    private void showRoomBookingDialog() {
        // The fee text is built here, not from a string resource, with the price as getUnitPrice
        // returns it; a price of 15 reads "$15 per hour".
        String priceMessage = "This room will incur an additional fee of $" + room.getUnitPrice()
                + " per hour. Are you sure you want to book this room?";

        getMvpView().showDialogString(R.string.booking_confirm_title, priceMessage,
                R.string.yes, (dialog, which) -> bookRoom(), R.string.no,
                null, null);

    }

    private void bookRoom() {
        // Loading is shown first and hidden again on each path where the view is still attached.
        getMvpView().showLoading();
        // Connectivity is checked before sending, so an offline tap shows the no-internet dialog
        // without making a request.
        if (!getMvpView().isNetworkConnected()) {
            getMvpView().showDialog(R.string.no_internet, R.string.no_internet_body);
            getMvpView().hideLoading();
        } else {
            getCompositeDisposable().add(getDataManager()
                    .bookRoom(room)
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(response -> {
                        // Success is logged before the attachment check, so analytics records the
                        // booking even if the screen has gone.
                        Properties props = new Properties();
                        props.putValue("bookingOrigin", source);
                        analyticsService.logEvent(AnalyticsEvent.BookingSuccess, props);
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().refreshRooms();
                        getMvpView().hideLoading();
                        getMvpView().close();
                    }, t -> {

                        // Unlike success, a failure is not logged once the view has detached.
                        if (!isViewAttached()) {
                            return;
                        }
                        Properties props = new Properties();
                        props.putValue("bookingOrigin", source);
                        // Connectivity is checked again to tell a dropped connection apart from a
                        // refusal; any other failure is logged as room-unavailable.
                        if (!getMvpView().isNetworkConnected()) {

                            getMvpView().showDialog(R.string.no_internet, R.string.no_internet_body);
                            getMvpView().hideLoading();
                            props.putValue("bookingFailedReason:", "connection-error");
                            analyticsService.logEvent(AnalyticsEvent.BookingFailure, props);
                        } else {

                            props.putValue("bookingFailedReason:", "room-unavailable");
                            analyticsService.logEvent(AnalyticsEvent.BookingFailure, props);
                            getMvpView().hideLoading();
                            // A null token means the user must sign in again; Yes logs out and
                            // opens sign-up.
                            if (getDataManager().getRobinToken() == null) {
                                Objects.requireNonNull(getMvpView()).showDialog(R.string.error_sign_in_required_title, R.string.error_sign_in_required_message,
                                        R.string.yes,
                                        (dialog, which) -> finishLogout(),
                                        R.string.no, null, null);

                            } else {
                                if (t instanceof ANError) {
                                    ANError e = (ANError) t;
                                    // All three ANError branches end in getErrorType and differ
                                    // only in what they write to the log.
                                    switch (e.getErrorDetail()) {

                                        case "responseFromServerError":
                                            Timber.d("error condition is z : %s%s", e.getErrorBody(), e.getErrorCode());
                                            getErrorType(e.getErrorCode(), e);
                                            break;

                                        case "requestCancelledError":
                                            getErrorType(e.getErrorCode(), e);
                                            break;
                                        default:
                                            Timber.d("error condition for room is 3 : %s", e.getErrorBody());
                                            Timber.d("it is ERROR in registerVisitors in room:%s", e.getErrorDetail());
                                            getErrorType(e.getErrorCode(), e);
                                    }
                                } else {
                                    // Any other throwable shows the room-unavailable dialog;
                                    // closing that dialog refreshes the list and closes the
                                    // screen.
                                    Timber.d("error condition for room booking is unknown");
                                    getMvpView().showDialog(R.string.room_unavailable_title, R.string.room_unavailable_body,
                                            dialog -> {
                                                getMvpView().refreshRooms();
                                                getMvpView().hideLoading();
                                                getMvpView().close();
                                            });
                                }
                            }

                        }
                    }));
        }
    }


    /**
     * Shows the server's clientMessage from a JSON error body, first marking the user logged out
     * on a 401. A body that is not JSON is shown raw. A JSON body without clientMessage throws
     * after parsing has succeeded, so json is non-null and no message is shown. With no body at
     * all, handleApiError from the base presenter takes over.
     */
    @Override
    public void getErrorType(int error_code, ANError e) {
        if (e != null && e.getErrorBody() != null) {
            JSONObject json = null;
            try {
                json = new JSONObject(e.getErrorBody());
                if (e.getErrorCode() == 401) {
                    getDataManager().setUserAsLoggedOut();
                }
                getMvpView().showApiError(json.getString("clientMessage"));
            } catch (JSONException error) {
                // json is null only when parsing itself failed, which separates an unparseable
                // body from a missing clientMessage.
                if (json == null) {
                    getMvpView().showApiError(e.getErrorBody());
                }
                error.printStackTrace();
            }
        } else {
            handleApiError(e);
        }
    }

    /**
     * Logout is recorded even after the view detaches; only the navigation needs the view.
     */
    private void finishLogout() {
        getDataManager().setUserAsLoggedOut();
        if (!isViewAttached()) {
            return;
        }
        getMvpView().openSignUpActivity();
    }

    /**
     * Sends bookedRoom rather than room to the cancel call; executeRoomAction only reaches this
     * path when the two are equal.
     */
    private void cancelBooking() {
        getMvpView().showLoading();

        if (!getMvpView().isNetworkConnected()) {
            getMvpView().showDialog(R.string.no_internet, R.string.no_internet_body);
            getMvpView().hideLoading();
        } else {
            getCompositeDisposable().add(getDataManager()

                    .cancelBooking(bookedRoom)
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(response -> {
                        analyticsService.logEvent(AnalyticsEvent.CancelBookingSuccess);
                        if (!isViewAttached()) {
                            return;
                        }
                        // Re-reads the booking and re-runs setRoom so the button switches back to
                        // booking before the screen closes.
                        bookedRoom = getDataManager().getBookedRoom();
                        setRoom(room, source);
                        getMvpView().refreshRooms();
                        getMvpView().hideLoading();
                        getMvpView().close();
                    }, t -> {
                        Properties props = new Properties();
                        if (!isViewAttached()) {
                            return;
                        }

                        // Every attached failure refreshes the list and hides loading before the
                        // reason is worked out.
                        getMvpView().refreshRooms();
                        getMvpView().hideLoading();
                        if (!getMvpView().isNetworkConnected()) {


                            getMvpView().showDialog(R.string.no_internet, R.string.no_internet_body);
                            props.putValue("endbookingFailedReason:", "connection-error");
                            analyticsService.logEvent(AnalyticsEvent.CancelBookingFailure, props);
                        } else {
                            if (t instanceof ANError) {
                                ANError e = (ANError) t;
                                switch (e.getErrorDetail()) {

                                    case "responseFromServerError":
                                        // A server error response is treated as the booking
                                        // already being gone: booking state is cleared in both the
                                        // presenter and the data manager, and the screen closes.
                                        bookedRoom = null;
                                        getDataManager().setBookedRoom(null);
                                        getMvpView().refreshRooms();
                                        getMvpView().hideLoading();
                                        getMvpView().close();
                                        props.putValue("endbookingFailedReason:", "server-error");
                                        break;

                                    case "requestCancelledError":
                                        props.putValue("endbookingFailedReason:", "api-retry-error");
                                        getMvpView().showDialog(R.string.unknown_error, R.string.unknown_error_message);
                                        break;
                                    default:

                                        // Any other ANError detail is recorded as a timeout.
                                        props.putValue("endbookingFailedReason:", "timeout");

                                        getMvpView().showDialog(R.string.unknown_error, R.string.unknown_error_message);
                                }
                            }
                            // Logged for every failure while online; a throwable that is not an
                            // ANError is logged with no reason property.
                            analyticsService.logEvent(AnalyticsEvent.CancelBookingFailure, props);
                        }
                    }));
        }
    }


}
