/*
 * Drives the screen for editing an existing visit group: it checks the chosen times and guests,
 * sends the update, and reports views, successes and failures to analytics. Each network request
 * runs on the io scheduler, delivers on the ui scheduler and is added to the shared
 * CompositeDisposable, so results arrive on the main thread and can be disposed together. Several
 * paths share state through the AppPreferencesHelper singleton: the current user id, the workplace
 * time zone, the stored guest capacity and the upcoming guest counts. Server errors go through
 * getErrorType, which shows the server's clientMessage when it can and otherwise falls back to
 * handleApiError.
 */
package com.solteren.workplace.ui.registervisitor.updateguestlist;

import androidx.annotation.NonNull;

import com.androidnetworking.error.ANError;
import com.solteren.workplace.R;
import com.solteren.workplace.data.DataManager;
import com.solteren.workplace.data.db.model.UpdateVisitorItem;
import com.solteren.workplace.data.network.model.GuestCapacityInfo;
import com.solteren.workplace.data.prefs.AppPreferencesHelper;
import com.solteren.workplace.service.AnalyticsEvent;
import com.solteren.workplace.service.AnalyticsService;
import com.solteren.workplace.ui.base.BasePresenter;
import com.solteren.workplace.utils.DBUtils;
import com.solteren.workplace.utils.DateTimeUtils;
import com.solteren.workplace.utils.rx.SchedulerProvider;
import com.segment.analytics.Properties;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class UpdateGuestListPresenter<V extends UpdateGuestListMvpView> extends BasePresenter<V>
        implements UpdateGuestListMvpPresenter<V> {

    /**
     * Filled in by field injection after the constructor runs, so it is null until the injector
     * sets it; onVisible and the updateVisitors callbacks dereference it.
     */
    @Inject
    public AnalyticsService analyticsService;


    /**
     * Only the base dependencies arrive through the constructor; analyticsService is set
     * separately afterwards.
     */
    @Inject
    public UpdateGuestListPresenter(DataManager dataManager,
                           SchedulerProvider schedulerProvider,
                           CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * Cancels the visit group for the current user; the screen closes whether the request succeeds
     * or fails.
     */
    @Override
    public void onVisitGroupCanceled(String visitGroupId) {
        getMvpView().showLoading();

        getCompositeDisposable().add(getDataManager()
                .cancelUpcomingVisitGroupApiCall(AppPreferencesHelper.getInstance().getCurrentUserId(), visitGroupId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    getMvpView().hideLoading();
                    getMvpView().closeActivity();
                    Timber.d("ccc_ successful delete");

                }, throwable -> {
                    // A detached view ends the failure path early, so no dialog is shown and the
                    // screen is not closed from here.
                    if (!isViewAttached()) {
                        return;
                    }
                    // The loading state is cleared and the screen closed before the error is
                    // handled; only ANError failures are reported, and any other throwable just
                    // closes the screen.
                    getMvpView().hideLoading();
                    getMvpView().closeActivity();
                    if (throwable instanceof ANError) {
                        ANError anError = (ANError) throwable;
                        String message = anError.getErrorBody();
                        Timber.d("ccc_ error delete %s", message);
                        Timber.d("it is ERROR in displaylocation in Registervisitorpresenter:%s",anError);
                        handleApiError(anError);
                    }
                }));

    }

    /**
     * Shows the cached workplace location when it is non-null and non-empty; an empty string
     * counts as missing and triggers a request for workplace info.
     */
    @Override
    public void displayLocation() {
        String location = getDataManager().getWorkplaceLocation();
        if (location != null && !location.isEmpty()) {
            getMvpView().displayWorkplaceLocation(location);
        } else {
            getCompositeDisposable().add(getDataManager()
                    .getWorkplaceInfoApiCall()
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(response -> {
                        // Stores the response before displaying it, so a later call finds the
                        // cached location and skips the request.
                        getDataManager().updateWorkplaceInfo(response);
                        getMvpView().displayWorkplaceLocation(response.getWorkplaceLocation());
                    }, throwable -> {
                        if (!isViewAttached()) {
                            return;
                        }
                        // On failure the home workplace location is the fallback; only when that
                        // is null is the error shown, and only for ANError.
                        if (getDataManager().getHomeWorkplaceLocation() != null) {
                            getMvpView().displayWorkplaceLocation(getDataManager().getHomeWorkplaceLocation());
                        } else {
                            if (throwable instanceof ANError) {
                                ANError e = (ANError) throwable;

                                Timber.d("it is ERROR in displaylocation in Registervisitorpresenter:%s", e.getErrorCode());
                                getErrorType(e.getErrorCode(), e);


                            }
                        }
                    }));
        }
    }

    /**
     * Logs the view event and then resolves the location, each time the screen becomes visible.
     */
    @Override
    public void onVisible() {
        super.onVisible();

        analyticsService.logEvent(AnalyticsEvent.RegisterVisitorViewed);

        displayLocation();
    }

    /**
     * Fetches the user's upcoming visit groups and stores two counts in preferences; failures are
     * ignored, so the previously stored counts stay as they were.
     */
    @Override
    public void upcomingGuests() {
        getCompositeDisposable().add(getDataManager()
                .getUpcomingGuestListApiCall(AppPreferencesHelper.getInstance().getCurrentUserId())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(upcomingGuestsList -> {

                    int total = 0;

                    // Loops over the meetings returned in this response, which may be fewer than
                    // totalResults. For example, 2 meetings with 3 and 1 visitors give total 4.
                    for (int i = 0; i < upcomingGuestsList.meetings.size(); i++) {

                        for (int j = 0; j < upcomingGuestsList.meetings.get(i).visitors.size(); j++) {
                            Timber.d("guests attending are: %s", upcomingGuestsList.meetings.get(i).dateStart);
                            Timber.d("guests attending are: %s", upcomingGuestsList.meetings.get(i).dateEnd);
                            Timber.d("guests attending are: %s", upcomingGuestsList.meetings.get(i).visitors.get(j).firstName);
                            Timber.d("guests attending are: %s", upcomingGuestsList.meetings.get(i).visitors.get(j).lastName);
                            Timber.d("guests attending are: %s", upcomingGuestsList.meetings.get(i).visitors.get(j).email);
                            Timber.d("guests attending are: %s", upcomingGuestsList.meetings.get(i).visitors.get(j).phone);
                            Timber.d("guests attending are: %s", upcomingGuestsList.meetings.get(i).visitors.get(j).status);
                            total++;
                        }

                    }


                    Timber.d("total number of guests is : from upcomingguests %s", total);

                    getDataManager().getUpcomingGuestsList();

                    // The first stored value counts visitors across the returned meetings, while
                    // the second is copied unchanged from the response.
                    AppPreferencesHelper.getInstance().setTotalUpcomingGuestCount(total);
                    AppPreferencesHelper.getInstance().setTotalUpcomingGuestResults(upcomingGuestsList.totalResults);

                }, throwable -> {
                    if (!isViewAttached()) {
                        return;
                    }
                }));
    }

    /**
     * Starts a request for the remaining guest capacity on the given date and returns the capacity
     * stored in preferences. The request writes its result back to preferences: the remaining
     * count when present, otherwise -1, so a later read gives -1 when the server sent no count or
     * the call failed.
     */
    @Override
    public int getGuestCapacityCount(String date) {
        // A one-element array lets the success lambda write a value, since lambdas can only
        // capture effectively final locals; whatever it holds when the method returns is the
        // result.
        final int[] count = {AppPreferencesHelper.getInstance().getGuestCapacity()};

        Timber.d("final capacity date : %s", date);
        Timber.d("final capacity property id : %s", getDataManager().getWorkplacePropertyId());

        getCompositeDisposable().add(getDataManager()
                .getGuestCapacityInfoApiCall(getDataManager().getWorkplacePropertyId(), date)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe((final GuestCapacityInfo response) -> {
                    Timber.d("final capacity count : %s", response.getRemainingRegisteredGuestCount());
                    if (response.getRemainingRegisteredGuestCount() != null) {
                        AppPreferencesHelper.getInstance().setGuestCapacity(response.getRemainingRegisteredGuestCount());
                    } else {
                        AppPreferencesHelper.getInstance().setGuestCapacity(-1);
                    }
                    count[0] = AppPreferencesHelper.getInstance().getGuestCapacity();

                }, throwable -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    // The failure is recorded only while the view is attached, because of the
                    // early return above.
                    AppPreferencesHelper.getInstance().setGuestCapacity(-1);
                    Timber.d("final capacity count fail");
                }));

        return count[0];
    }

    /**
     * Checks run in order, start after end, then an empty visitor list, then no network, and the
     * first failing one shows its dialog and stops, so nothing is sent. For example a start of
     * 15:00 and an end of 14:00 shows the invalid-time dialog even when no guests were added. The
     * request body comes from the local database, not from visitorViewModels, which only feeds the
     * empty check and the numVisitors analytics value.
     */
    @Override
    public void updateVisitors(final String visitGroupId, @NonNull ArrayList<UpdateVisitorItem> visitorViewModels, Date checkInDate, @NonNull Calendar startTime, Calendar endTime, Boolean sendSMS) {

        Calendar now = Calendar.getInstance();
        now.setTime(new Date());
        now.add(Calendar.HOUR, 1);
        Timber.d("startz 2 time 2 is:%s", startTime);
        Timber.d("startz 2 end time 2 is:%s", endTime);

        // after is strict, so equal start and end times pass this check.
        if (startTime.after(endTime)) {
            getMvpView().showDialog(R.string.error_invalid_time, R.string.error_invalid_time_text);
            return;

        } else if (visitorViewModels.size() < 1) {
            getMvpView().showDialog(R.string.error_no_guests_added, R.string.error_no_guest_message);

            return;
        } else if (!getMvpView().isNetworkConnected()) {
            getMvpView().showDialog(R.string.no_internet, R.string.no_internet_body);
            return;
        } else {
            getMvpView().showLoading();

            //Convert startTime & endTime to TimeZone of current Workplace
            startTime.setTimeZone(TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone()));
            // setTimeZone keeps the same instant, so getTime below is unchanged; it only changes
            // how later field reads interpret these Calendars, which belong to the caller and stay
            // changed after the call.
            endTime.setTimeZone(TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone()));

            Timber.d("finalz time start is :%s",startTime.getTime());
            Timber.d("finalz time end is :%s",endTime.getTime());
            Timber.d("param check is 1 : %s %s %s %s %s", visitGroupId, visitorViewModels, checkInDate, startTime.getTime(), endTime.getTime());


            //Read the updated visitor items from the local database
            List<UpdateVisitorItem> updateVisitorItemList = DBUtils.updatedReadAll();
            getCompositeDisposable().add(getDataManager()
                    .updateVisit((ArrayList<UpdateVisitorItem>) updateVisitorItemList, checkInDate, startTime.getTime(), endTime.getTime(), visitGroupId)
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe((Object response) -> {

                        //Analytics
                        Properties analyticsProps = new Properties();
                        Timber.tag("testdate").d("it is: 1 %s", checkInDate);
                        Boolean isToday = DateTimeUtils.isToday(checkInDate);
                        analyticsProps.putValue("dateIsSameDay", isToday ? "yes" : "no");
                        analyticsProps.putValue("numVisitors", visitorViewModels.size());
                        analyticsProps.putValue("notificationSMS", sendSMS ? "yes" : "no");

                        // The event is logged before the attachment check, so a completed update
                        // is counted even when the view has gone.
                        analyticsService.logEvent(AnalyticsEvent.RegisterVisitorConfirmRegistration, analyticsProps);

                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().hideLoading();
                        getMvpView().openSubmitGuests();

                    }, throwable -> {

                        //Analytics
                        Properties analyticsProps = new Properties();
                        // Unlike the success path, a detached view here means no failure event is
                        // logged at all.
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().hideLoading();
                        // A lost connection logs its own failure event and returns, so the event
                        // at the end is not sent a second time.
                        if (!getMvpView().isNetworkConnected()) {
                            analyticsProps.putValue("visitorRegistrationFailedReason", "connection-error");
                            analyticsService.logEvent(AnalyticsEvent.RegisterVisitorRegistrationFailed, analyticsProps);

                            getMvpView().showDialog(R.string.no_internet, R.string.no_internet_body);
                            return;

                        }

                        if (throwable instanceof ANError) {
                            ANError e = (ANError) throwable;
                            // The error detail picks the analytics reason:
                            // "responseFromServerError" gives server-error,
                            // "requestCancelledError" gives api-retry-error and any other detail
                            // gives timeout; each case then shows the error through getErrorType.
                            switch (e.getErrorDetail()) {
                                case "responseFromServerError":
                                    Timber.d("error condition for register is z : %s%s", e.getErrorBody(), e.getErrorCode());

                                    analyticsProps.putValue("visitorRegistrationFailedReason", "server-error");

                                    getErrorType(e.getErrorCode(), e);

                                    break;

                                case "requestCancelledError":
                                    Timber.d("error condition for register is 2 : %s", e.getErrorBody());
                                    analyticsProps.putValue("visitorRegistrationFailedReason", "api-retry-error");

                                    getErrorType(e.getErrorCode(), e);

                                    break;

                                default:
                                    Timber.d("error condition for register is 3 : %s", e.getErrorBody());
                                    analyticsProps.putValue("visitorRegistrationFailedReason", "timeout");


                                    Timber.d("it is ERROR in registerVisitors in Registervisitorpresenter:%s", e.getErrorDetail());
                                    getErrorType(e.getErrorCode(), e);
                            }
                        } else {
                            Timber.d("error condition for register is unknown");

                            // Throwables that are not ANError get a generic dialog instead of the
                            // server message.
                            analyticsProps.putValue("visitorRegistrationFailedReason", "unknown-error");

                            getMvpView().showDialog(R.string.unknown_error, R.string.unknown_error_message);

                        }

                        // Every path that reaches here logs exactly one failure event with the
                        // reason chosen above.
                        analyticsService.logEvent(AnalyticsEvent.RegisterVisitorRegistrationFailed, analyticsProps);
                    }));

        }

    }

    //get Widget Date
    @Override
    public String getStartDate() {
        return getDataManager().getStartDate();
    }

    // set widget Date
    @Override
    public void setStartDate(String date) {
        getDataManager().setStartDate(date);
    }

    // get Widget Time
    @Override
    public String getStartTime() {
        return getDataManager().getStartTime();
    }

    @Override
    public String getEndTime() {
        return getDataManager().getEndTime();
    }

    // set Start Widget time
    @Override
    public void setStartTime(String time) {
        getDataManager().setStartTime(time);
    }

    // set End Widget Time
    @Override
    public void setEndTime(String time) {
        getDataManager().setEndTime(time);
    }

    /**
     * Reads the time zone through the DataManager, while updateVisitors reads it from
     * AppPreferencesHelper; the two are separate lookups.
     */
    @Override
    public String getTimeZone() {
        return getDataManager().getDefaultTimeZone();
    }

    /**
     * Shows the server's clientMessage when the error body is JSON containing that key, and sends
     * a null error or null body to handleApiError. For example a body of
     * {"clientMessage":"Capacity reached"} shows Capacity reached, while a body of Bad Gateway
     * fails to parse and is shown as it is.
     */
    @Override
    public void getErrorType(int errorCode, ANError e) {

        if (e != null && e.getErrorBody() != null) {
            JSONObject jObjError = null;
            try {
                jObjError = new JSONObject(e.getErrorBody());
                Timber.d("error condition for register is z11 : %s", jObjError.get("clientMessage"));
                getMvpView().showApiError(jObjError.getString("clientMessage"));
            } catch (JSONException exception) {
                // jObjError is still null only when the JSONObject constructor threw, so only
                // unparseable bodies are shown raw; a parsed body without clientMessage only
                // prints the stack trace.
                if (jObjError == null)
                    getMvpView().showApiError(e.getErrorBody());
                exception.printStackTrace();
            }
        } else {
            handleApiError(e);
        }

    }

    @Override
    public void setSwitchState(boolean state) {
        getDataManager().setSwitchState(state);
    }

    @Override
    public boolean getSwitchState() {
        return getDataManager().getSwitchState();
    }

    @Override
    public String getTextNumber() {
        return getDataManager().getMobileNumber();
    }

    @Override
    public boolean getUpcomingGuestsList() {
        return getDataManager().getUpcomingGuestsList();
    }
}
