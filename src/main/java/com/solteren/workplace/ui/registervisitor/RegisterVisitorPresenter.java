/*
 * Drives the visitor-registration screen. It checks the chosen visitors and time window, shifts
 * the times between a few US zones, sends the visit through DataManager, and reports screen views,
 * successes and failures to AnalyticsService. Each network call runs on the io scheduler, delivers
 * on the ui scheduler and is added to the CompositeDisposable held by BasePresenter. Some results
 * are not shown on screen but written to the AppPreferencesHelper singleton for later reads: guest
 * capacity, upcoming-guest counts and past-guest counts. Start and end times, the date, the switch
 * and the number are simply stored in and read back from DataManager.
 */
package com.solteren.workplace.ui.registervisitor;

import androidx.annotation.NonNull;

import com.androidnetworking.error.ANError;
import com.solteren.workplace.R;
import com.solteren.workplace.data.DataManager;
import com.solteren.workplace.data.db.model.VisitorItem;
import com.solteren.workplace.data.network.model.GuestCapacityInfo;
import com.solteren.workplace.data.network.model.UpcomingGuestsList;
import com.solteren.workplace.data.network.model.WorkplaceInfoResponse;
import com.solteren.workplace.data.prefs.AppPreferencesHelper;
import com.solteren.workplace.service.AnalyticsEvent;
import com.solteren.workplace.service.AnalyticsService;
import com.solteren.workplace.ui.base.BasePresenter;
import com.solteren.workplace.utils.DateTimeUtils;
import com.solteren.workplace.utils.rx.SchedulerProvider;
import com.segment.analytics.Properties;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import java.util.TimeZone;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class RegisterVisitorPresenter<V extends RegisterVisitorMvpView>
        extends BasePresenter<V> implements RegisterVisitorMvpPresenter<V> {

    /**
     * Filled in by field injection after the constructor has run, so it is null inside the
     * constructor and stays null until the injector sets it; onVisible and registerVisitors both
     * use it.
     */
    @Inject
    public AnalyticsService analyticsService;

    /**
     * Hands the three collaborators to BasePresenter; every method here reaches them through
     * getDataManager, getSchedulerProvider and getCompositeDisposable.
     */
    @Inject
    public RegisterVisitorPresenter(DataManager dataManager,
                                    SchedulerProvider schedulerProvider,
                                    CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * Shows the cached workplace location when it is non-null and non-empty, with no request. Only
     * a null or empty value triggers a workplace-info fetch, whose response is stored and then
     * shown.
     */
    @Override
    public void displayLocation() {
        String workplaceLocation = getDataManager().getWorkplaceLocation();
        if (workplaceLocation == null || workplaceLocation.isEmpty()) {

            getCompositeDisposable().add(getDataManager()
                    .getWorkplaceInfoApiCall().subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(new Consumer<WorkplaceInfoResponse>() {
                        @Override
                        public void accept(WorkplaceInfoResponse response) throws Exception {
                            // The response is stored through DataManager before its location is
                            // passed to the view.
                            getDataManager().updateWorkplaceInfo(response);
                            getMvpView().displayWorkplaceLocation(response.getWorkplaceLocation());

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                            // Once the view is detached, a failure shows nothing, neither a
                            // fallback nor an error.
                            if (!isViewAttached()) {
                                return;
                            }
                            // A stored home workplace location takes priority over any error
                            // message. Only when it is null and the failure is an ANError does the
                            // API error path run; any other throwable is dropped without a
                            // message.
                            if (getDataManager().getHomeWorkplaceLocation() != null) {
                                getMvpView().displayWorkplaceLocation(getDataManager().getHomeWorkplaceLocation());
                            } else if (throwable instanceof ANError) {
                                ANError anError = (ANError) throwable;
                                Timber.d("it is ERROR in displaylocation in Registervisitorpresenter:%s", anError.getErrorCode());
                                getErrorType(anError.getErrorCode(), anError);
                            }
                        }
                    }));
        } else {
            getMvpView().displayWorkplaceLocation(workplaceLocation);

        }
    }

    @Override
    public String getEndTime() {
        return getDataManager().getEndTime();
    }

    /**
     * Turns an ANError into a message on the view. A null error, or one with no body, goes to
     * BasePresenter's handleApiError. Otherwise the body is read as JSON and its clientMessage is
     * shown.
     */
    @Override
    public void getErrorType(int errorCode, ANError anError) {
        if (anError != null) {
            JSONObject jsonObj = null;
            if (anError.getErrorBody() == null) {
                handleApiError(anError);
                return;
            }
            try {
                // The user is marked logged out on a 401 before the body is parsed, so this still
                // happens if parsing then fails.
                if (anError.getErrorCode() == 401) {
                    getDataManager().setUserAsLoggedOut();
                }
                // Example: the body {"clientMessage":"Room full"} parses and the view shows "Room
                // full".
                jsonObj = new JSONObject(anError.getErrorBody());
                Timber.d("error condition for register is z11 : %s", jsonObj.get("clientMessage"));
                getMvpView().showApiError(jsonObj.getString("clientMessage"));
            } catch (JSONException e) {
                // jsonObj is still null only when the body itself was not JSON, and plain text is
                // then shown as it is. If the body parses but has no clientMessage, jsonObj is
                // already set, so the view gets no message.
                if (jsonObj == null) {
                    getMvpView().showApiError(anError.getErrorBody());
                }
                e.printStackTrace();
            }
        } else {
            handleApiError(anError);
        }
    }

    /**
     * The one-element array lets the anonymous success consumer write a value the method can also
     * read. The request only finishes later, on the ui scheduler, and its result lands in the
     * preference.
     */
    @Override
    public int getGuestCapacityCount(String date) {
        // Returns the stored capacity; the API result only updates the preference for later calls
        int capacity[] = new int[1];
        capacity[0] = AppPreferencesHelper.getInstance().getGuestCapacity();
        Timber.d("final capacity date : %s", date);
        Timber.d("final capacity property id : %s", getDataManager().getWorkplacePropertyId());
        getCompositeDisposable().add(getDataManager().getGuestCapacityInfoApiCall(getDataManager().getWorkplacePropertyId(), date)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<GuestCapacityInfo>() {
                    @Override
                    public void accept(GuestCapacityInfo guestCapacityInfo) throws Exception {
                        Timber.d("final capacity count : %s", guestCapacityInfo.getRemainingRegisteredGuestCount());
                        // A missing remaining count is stored as -1. This is the same value used
                        // when the request fails, so readers cannot tell the two cases apart.
                        if (guestCapacityInfo.getRemainingRegisteredGuestCount() != null) {
                            AppPreferencesHelper.getInstance().setGuestCapacity(guestCapacityInfo.getRemainingRegisteredGuestCount());
                        } else {
                            AppPreferencesHelper.getInstance().setGuestCapacity(-1);
                        }
                        capacity[0] = AppPreferencesHelper.getInstance().getGuestCapacity();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // With the view detached, a failure leaves the stored capacity as it was
                        // instead of setting -1.
                        if (!isViewAttached()) {
                            return;
                        }
                        AppPreferencesHelper.getInstance().setGuestCapacity(-1);
                        Timber.d("final capacity count fail");
                    }
                }));

        return capacity[0];
    }

    @Override
    public String getStartDate() {
        return getDataManager().getStartDate();
    }

    @Override
    public String getStartTime() {
        return getDataManager().getStartTime();
    }

    @Override
    public boolean getSwitchState() {
        return getDataManager().getSwitchState();
    }

    @Override
    public String getTextNumber() {
        return getDataManager().getMobileNumber();
    }

    /**
     * Reads the default zone from DataManager, while registerVisitors compares the device zone
     * with the default zone from AppPreferencesHelper.
     */
    @Override
    public String getTimeZone() {

        return getDataManager().getDefaultTimeZone();
    }

    /**
     * Returns the stored boolean from DataManager and starts no request; upcomingGuests is the
     * method that fetches the list.
     */
    @Override
    public boolean getUpcomingGuestsList() {

        return getDataManager().getUpcomingGuestsList();
    }

    /**
     * Logs the viewed event on each call and then refreshes the location, so analyticsService must
     * already be injected.
     */
    @Override
    public void onVisible() {
        super.onVisible();

        analyticsService.logEvent(AnalyticsEvent.RegisterVisitorViewed);

        displayLocation();
    }

    /**
     * The checks run in a fixed order and the first one that fails shows its dialog and returns:
     * start after end, then an empty visitor list, then no network. The loading indicator appears
     * only after all three pass.
     */
    @Override
    public void registerVisitors(@NonNull final ArrayList<VisitorItem> visitorItems,
                                 final Date workplacepickedDate,
                                 @NonNull final Calendar mRegisterGuestStartTime, Calendar mRegisterGuestEndTime,
                                 Boolean mSwitchState) {

        final Calendar currentTimePlusOne = Calendar.getInstance();
        currentTimePlusOne.setTime(new Date());
        currentTimePlusOne.add(Calendar.HOUR, 1);
        Timber.d("startz time 2 is:%s", mRegisterGuestStartTime);


        // This comparison happens before the zone shift below; both ends move by the same number
        // of hours, so the shift cannot change their order.
        if ((mRegisterGuestStartTime).after(mRegisterGuestEndTime)) {
            getMvpView().showDialog(R.string.error_invalid_time, R.string.error_invalid_time_text);
            return;
        }

        if (visitorItems.size() < 1) {

            getMvpView().showDialog(R.string.error_no_guests_added, R.string.error_no_guest_message);
            return;
        }

        if (!getMvpView().isNetworkConnected()) {

            getMvpView().showDialog(R.string.no_internet, R.string.no_internet_body);
            return;
        }


        getMvpView().showLoading();


        // Shift the chosen times by the hour difference between the device zone and the workplace's default zone
        try {
            final TimeZone currentTimezone = TimeZone.getDefault();
            // Only the three zones Los Angeles, Chicago and New York are handled; any other device
            // or default zone leaves the times unchanged.
            if (!currentTimezone.getID().equals(AppPreferencesHelper.getInstance().getDefaultTimeZone())) {

                // Example: default zone America/Los_Angeles and device zone America/New_York turn
                // a 09:00 start and 10:00 end into 12:00 and 13:00. Calendar.add changes the
                // passed-in Calendars in place, so the caller's objects hold the shifted times
                // afterwards.
                if (Objects.equals(AppPreferencesHelper.getInstance().getDefaultTimeZone(), "America/Los_Angeles")) {

                    if (currentTimezone.getID().equals("America/New_York")) {
                        mRegisterGuestStartTime.add(Calendar.HOUR, 3);
                        mRegisterGuestEndTime.add(Calendar.HOUR, 3);

                    } else if (currentTimezone.getID().equals("America/Chicago")) {
                        mRegisterGuestStartTime.add(Calendar.HOUR, 2);
                        mRegisterGuestEndTime.add(Calendar.HOUR, 2);
                    }
                } else if (Objects.equals(AppPreferencesHelper.getInstance().getDefaultTimeZone(), "America/Chicago")) {

                    if (currentTimezone.getID().equals("America/New_York")) {
                        mRegisterGuestStartTime.add(Calendar.HOUR, 1);
                        mRegisterGuestEndTime.add(Calendar.HOUR, 1);

                    } else if (currentTimezone.getID().equals("America/Los_Angeles")) {
                        // This is the reverse of the Los Angeles default with a Chicago device
                        // above: here the Chicago default with a Los Angeles device subtracts two
                        // hours.
                        mRegisterGuestStartTime.add(Calendar.HOUR, -2);
                        mRegisterGuestEndTime.add(Calendar.HOUR, -2);

                    }
                } else if (Objects.equals(AppPreferencesHelper.getInstance().getDefaultTimeZone(), "America/New_York")) {
                    if (currentTimezone.getID().equals("America/Los_Angeles")) {
                        mRegisterGuestStartTime.add(Calendar.HOUR, -3);
                        mRegisterGuestEndTime.add(Calendar.HOUR, -3);

                    } else if (currentTimezone.getID().equals("America/Chicago")) {
                        mRegisterGuestStartTime.add(Calendar.HOUR, -1);
                        mRegisterGuestEndTime.add(Calendar.HOUR, -1);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception while reading zones or shifting is only logged; registration continues
            // with the times as they are.
            Timber.e(e, "mRegisterGuestStartTime exception log");
        }


        Timber.d("finalz time is :%s", mRegisterGuestStartTime.getTime());
        // The visit is sent with the picked date plus the possibly shifted start and end,
        // converted to Date values.
        getCompositeDisposable().add(getDataManager()
                .createVisit(visitorItems, workplacepickedDate, mRegisterGuestStartTime.getTime(),
                        mRegisterGuestEndTime.getTime())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Object>() {
                               @Override
                               public void accept(Object response) throws Exception {
                                   // The confirmation event is logged before the attachment check,
                                   // so it is recorded even when the view has gone.
                                   Properties props= new Properties();
                                   Timber.tag("testdate").d("it is: 1 %s", workplacepickedDate);
                                   // dateIsSameDay is "yes" when DateTimeUtils.isToday accepts the
                                   // picked date. numVisitors is the size of the submitted list,
                                   // and notificationSMS comes from the mSwitchState argument, not
                                   // the stored switch state.
                                   props.putValue("dateIsSameDay", DateTimeUtils.isToday(workplacepickedDate) ? "yes" : "no");
                                   props.putValue("numVisitors", visitorItems.size());
                                   props.putValue("notificationSMS", mSwitchState ? "yes" : "no");
                                   analyticsService.logEvent(AnalyticsEvent.RegisterVisitorConfirmRegistration, props);

                                   if (!isViewAttached()) {
                                       return;
                                   }
                                   getMvpView().hideLoading();

                                   getMvpView().openSubmitGuests();


                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                                Properties props= new Properties();

                                // A failure that arrives after the view has detached ends here,
                                // with no failure event and no dialog.
                                if (!isViewAttached()) {
                                    return;
                                }
                                getMvpView().hideLoading();
                                // Connectivity is checked again when the failure arrives. A lost
                                // connection is reported as connection-error, and its event is
                                // logged inside this branch so the shared log call below does not
                                // log it twice.
                                if (!getMvpView().isNetworkConnected()) {

                                    props.putValue("visitorRegistrationFailedReason","connection-error");
                                    analyticsService.logEvent(AnalyticsEvent.RegisterVisitorRegistrationFailed, props);
                                    getMvpView().showDialog(R.string.no_internet, R.string.no_internet_body);
                                } else {

                                    if (throwable instanceof ANError) {
                                        ANError anError = (ANError) throwable;

                                        // The error detail picks the analytics reason.
                                        // responseFromServerError maps to server-error,
                                        // requestCancelledError to api-retry-error, and any other
                                        // detail to timeout. Every case then shows its message
                                        // through getErrorType.
                                        switch (anError.getErrorDetail()) {
                                            case "responseFromServerError":
                                                Timber.d("error condition for register is z : %s%s", anError.getErrorBody(), anError.getErrorCode());
                                                props.putValue("visitorRegistrationFailedReason","server-error");
                                                getErrorType(anError.getErrorCode(), anError);
                                                break;
                                            case "requestCancelledError":
                                                Timber.d("error condition for register is 2 : %s", anError.getErrorBody());
                                                props.putValue("visitorRegistrationFailedReason","api-retry-error");
                                                getErrorType(anError.getErrorCode(), anError);
                                                break;
                                            default:
                                                Timber.d("error condition for register is 3 : %s", anError.getErrorBody());
                                                props.putValue("visitorRegistrationFailedReason","timeout");
                                                Timber.d("it is ERROR in registerVisitors in Registervisitorpresenter:%s", anError.getErrorDetail());
                                                getErrorType(anError.getErrorCode(), anError);
                                                break;
                                        }
                                    } else {
                                        // A throwable that is not an ANError gets the generic
                                        // unknown-error dialog and the reason unknown-error.
                                        Timber.d("error condition for register is unknown");
                                        props.putValue("visitorRegistrationFailedReason","unknown-error");
                                        getMvpView().showDialog(R.string.unknown_error, R.string.unknown_error_message);
                                    }
                                    // Logged once for every failure outside the connection branch,
                                    // after the reason has been set.
                                    analyticsService.logEvent(AnalyticsEvent.RegisterVisitorRegistrationFailed, props);
                                }
                            }
                        }));

    }

    /**
     * Stores the string as given, with no parsing or validation; getEndTime returns it through
     * DataManager. The other setters below follow the same pattern.
     */
    @Override
    public void setEndTime(String touchEndTime) {
        getDataManager().setEndTime(touchEndTime);
    }

    @Override
    public void setStartDate(String touchStartDate) {
        getDataManager().setStartDate(touchStartDate);

    }

    @Override
    public void setStartTime(String touchStartTime) {
        getDataManager().setStartTime(touchStartTime);
    }

    @Override
    public void setSwitchState(boolean mSwitch) {
        getDataManager().setSwitchState(mSwitch);
    }

    /**
     * Fetches the upcoming meetings for the current user id from AppPreferencesHelper. It stores
     * two numbers: the visitors counted across the meetings in the response, and the server's
     * totalResults.
     */
    @Override
    public void upcomingGuests() {

        getCompositeDisposable().add(getDataManager()
                .getUpcomingGuestListApiCall(AppPreferencesHelper.getInstance().getCurrentUserId())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<UpcomingGuestsList>() {
                               @Override
                               public void accept(UpcomingGuestsList response) throws Exception {

                                   // Example: meetings with 3 and 1 visitors give totalGuestCount
                                   // 4, and an empty meetings list gives 0.
                                   int totalGuestCount = 0;
                                   // Iterates over the meetings returned in this response, which
                                   // may be fewer than totalResults.
                                   for (int i = 0; i < response.meetings.size(); i++) {
                                       for (int j = 0; j < response.meetings.get(i).visitors.size(); j++) {

                                           Timber.d("guests attending are: %s", response.meetings.get(i).dateStart);
                                           Timber.d("guests attending are: %s", response.meetings.get(i).dateEnd);

                                           Timber.d("guests attending are: %s", response.meetings.get(i).visitors.get(j).firstName);
                                           Timber.d("guests attending are: %s", response.meetings.get(i).visitors.get(j).lastName);
                                           Timber.d("guests attending are: %s", response.meetings.get(i).visitors.get(j).email);
                                           Timber.d("guests attending are: %s", response.meetings.get(i).visitors.get(j).phone);
                                           Timber.d("guests attending are: %s", response.meetings.get(i).visitors.get(j).status);

                                           totalGuestCount++;
                                       }

                                   }


                                   Timber.d("total number of guests is : from upcomingguests %s", totalGuestCount);
                                   getDataManager().getUpcomingGuestsList();

                                   // The success path has no attachment check, so both counts are
                                   // stored even after the view has detached.
                                   AppPreferencesHelper.getInstance().setTotalUpcomingGuestCount(totalGuestCount);
                                   AppPreferencesHelper.getInstance().setTotalUpcomingGuestResults(response.totalResults);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                                // Failures are ignored whether or not the view is attached, and
                                // the stored counts keep their earlier values.
                                if (!isViewAttached()) {
                                    return;
                                }

                            }
                        }));

    }

    /**
     * Stores how many past guests the current user has, counting a null guest list as 0. A failure
     * is only logged and leaves the stored number unchanged.
     */
    @Override
    public void loadPastGuestList() {
        getCompositeDisposable().add(getDataManager()
                .getRegisterGuestListApiCall(AppPreferencesHelper.getInstance().getCurrentUserId())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(pastGuests -> AppPreferencesHelper.getInstance().setNumberOfPastGuestsAvailable(
                        pastGuests.getGuests() == null ? 0 : pastGuests.getGuests().size()),
                        throwable -> Timber.d(throwable, "past guests not loaded")));
    }
}
