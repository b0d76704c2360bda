/*
 * Drives the guest-list screen of visitor registration: it shows the workplace location, registers
 * a list of visitors for a time window, and fetches guest capacity and upcoming-guest counts. Each
 * network call runs on the io scheduler, delivers on the ui scheduler and is added to the shared
 * CompositeDisposable held by the base presenter. Stored values come from DataManager or from the
 * AppPreferencesHelper singleton, and API results are written back there rather than kept in the
 * presenter. Failures from the location and registration calls funnel into getErrorType, which
 * turns an ANError body into a message on the view. Analytics go through the injected
 * analyticsService field, so it must be set before onVisible or registerVisitors runs.
 */
package com.solteren.workplace.ui.registervisitor.guestlist;

import androidx.annotation.NonNull;

import com.androidnetworking.error.ANError;
import com.solteren.workplace.R;
import com.solteren.workplace.data.DataManager;
import com.solteren.workplace.data.db.model.VisitorItem;
import com.solteren.workplace.data.prefs.AppPreferencesHelper;
import com.solteren.workplace.service.AnalyticsEvent;
import com.solteren.workplace.service.AnalyticsService;
import com.solteren.workplace.ui.base.BasePresenter;
import com.solteren.workplace.utils.DateTimeUtils;
import com.solteren.workplace.utils.rx.SchedulerProvider;
import com.segment.analytics.Properties;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import java.util.TimeZone;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class GuestListPresenter<V extends GuestListMvpView> extends BasePresenter<V> implements GuestListMvpPresenter<V> {

    /**
     * Only the base-presenter dependencies arrive through the constructor; analyticsService is
     * assigned as a field afterwards, so it is still null while this constructor runs.
     */
    @Inject
    public GuestListPresenter(DataManager mDataManager,
                                  SchedulerProvider mSchedulerProvider,
                                  CompositeDisposable mCompositeDisposable) {
        super(mDataManager, mSchedulerProvider, mCompositeDisposable);
    }

    /**
     * Set by member injection after construction; onVisible and the registerVisitors callbacks
     * dereference it, so it must be assigned before the screen becomes visible.
     */
    @Inject
    public AnalyticsService analyticsService;

    @Override
    public void onVisible() {
        super.onVisible();
        // Logged on every call, so each time the screen becomes visible counts as a separate view
        // event before the location is refreshed.
        analyticsService.logEvent(AnalyticsEvent.RegisterVisitorViewed);
        displayLocation();
    }

    @Override
    public void displayLocation(){
        // A non-empty cached location is shown at once with no network call; a null or empty one
        // falls through to fetching the workplace info.
        String location = getDataManager().getWorkplaceLocation();
        if (location != null && !location.isEmpty()) {
            getMvpView().displayWorkplaceLocation(location);
        } else {
            getCompositeDisposable().add(getDataManager()
                    .getWorkplaceInfoApiCall()
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(response -> {
                                // Stores the fetched info before showing it, so the next
                                // displayLocation call can find a cached location and skip the
                                // request.
                                getDataManager().updateWorkplaceInfo(response);
                                getMvpView().displayWorkplaceLocation(response.getWorkplaceLocation());
                            },
                            error -> {
                                // Returns early when the view has detached, since every branch
                                // below talks to the view.
                                if (!isViewAttached()) {
                                    return;
                                }
                                 // A stored home workplace location is shown in place of the
                                 // failed fetch; only without one is the error reported, and then
                                 // only when it is an ANError, other throwables being dropped.
                                 if(getDataManager().getHomeWorkplaceLocation() != null){
                                     getMvpView().displayWorkplaceLocation(getDataManager().getHomeWorkplaceLocation());
                                }else if (error instanceof ANError) {
                                    ANError anError = (ANError) error;
                                    Timber.d("it is ERROR in displaylocation in Registervisitorpresenter:%s", anError.getErrorCode());
                                    getErrorType(anError.getErrorCode(), anError);
                                }
                            }));
        }
    }


    /**
     * Parses the error body as JSON and shows its clientMessage string; with no error or no body,
     * the base presenter's handleApiError takes over.
     */
    @Override
    public void getErrorType(int errorCode, ANError error) {
        JSONObject error_message = null;
        if (error != null && error.getErrorBody() != null) {
            try {
                error_message = new JSONObject(error.getErrorBody());
                // A 401 status also marks the user as logged out, in addition to showing the
                // message.
                if (error.getErrorCode() == 401) {
                    getDataManager().setUserAsLoggedOut();
                }
                Timber.d("error condition for register is z11 : %s",error_message.get("clientMessage"));
                getMvpView().showApiError(error_message.getString("clientMessage"));
            } catch (JSONException e) {
                // error_message is still null only when the body was not valid JSON, and then the
                // raw body text is shown; if the body parsed but had no clientMessage string,
                // error_message is already set and no message is shown.
                if (error_message == null) {
                    getMvpView().showApiError(error.getErrorBody());
                }
                e.printStackTrace();
            }
        } else {
            // Reached when error is null or has no body.
            handleApiError(error);
        }
    }



    /**
     * This and the following accessors pass straight through to DataManager storage; the presenter
     * keeps none of these values itself.
     */
    @Override
    public void setSwitchState(boolean switchState) {
        getDataManager().setSwitchState(switchState);
    }

    @Override
    public boolean getSwitchState() {
        return getDataManager().getSwitchState();
    }

    @Override
    public String getEndTime() {
        return getDataManager().getEndTime();
    }

    @Override
    public void setEndTime(String endTime) {
        getDataManager().setEndTime(endTime);
    }

    @Override
    public String getStartTime() {
        return getDataManager().getStartTime();
    }

    @Override
    public void setStartTime(String startTime) {
        getDataManager().setStartTime(startTime);
    }

    @Override
    public String getStartDate() {
        return getDataManager().getStartDate();
    }

    @Override
    public void setStartDate(String startDate) {
        getDataManager().setStartDate(startDate);
    }

    @Override
    public String getTimeZone(){
        return getDataManager().getDefaultTimeZone();
    }

    @Override
    public String getTextNumber(){
        return getDataManager().getMobileNumber();
    }

    @Override
    public boolean getUpcomingGuestsList() {
        return getDataManager().getUpcomingGuestsList();
    }


    /**
     * Checks run in order and each failing one shows its own dialog and stops: start after end,
     * empty visitor list, no network. startTime and endTime are the caller's Calendar objects and
     * the zone shift below changes them in place, so the caller sees the adjusted values too.
     */
    @Override
    public void registerVisitors(@NonNull ArrayList<VisitorItem> visitorList, Date startDate, @NonNull Calendar startTime, Calendar endTime, Boolean smsNotification) {

        Calendar oneHourLater = Calendar.getInstance();
        oneHourLater.setTime(new Date());
        oneHourLater.add(Calendar.HOUR, 1);
        Timber.d("startz time 2 is:%s", startTime);

       // Register a guest time check
        if(startTime.after(endTime)){
            getMvpView().showDialog(R.string.error_invalid_time, R.string.error_invalid_time_text);
            return;
        }


        if (visitorList.size() < 1) {
            getMvpView().showDialog(R.string.error_no_guests_added,R.string.error_no_guest_message);
        } else if (!getMvpView().isNetworkConnected()) {

            getMvpView().showDialog(R.string.no_internet,R.string.no_internet_body);
        } else {
            // The loading indicator shown here is hidden in both subscription callbacks, provided
            // the view is still attached.
            getMvpView().showLoading();

            // Shift the times when the device time zone differs from the stored default time zone
            try {
                TimeZone defaultTz = TimeZone.getDefault();
                // A shift happens only when the device zone ID differs from the stored default
                // zone ID and both are among America/Los_Angeles, America/Chicago and
                // America/New_York; any other pair leaves the times unchanged. For example, stored
                // default America/Los_Angeles with the device in America/New_York adds 3 hours to
                // both times, so a 9:00 pick becomes 12:00.
                if (!defaultTz.getID().equals(AppPreferencesHelper.getInstance().getDefaultTimeZone())) {


                    if (Objects.equals(AppPreferencesHelper.getInstance().getDefaultTimeZone(), "America/Los_Angeles")) {
                        if (defaultTz.getID().equals("America/New_York")) {
                            startTime.add(Calendar.HOUR, 3);
                            endTime.add(Calendar.HOUR, 3);
                        } else if (defaultTz.getID().equals("America/Chicago")) {
                            startTime.add(Calendar.HOUR, 2);
                            endTime.add(Calendar.HOUR, 2);

                        }
                    } else if (Objects.equals(AppPreferencesHelper.getInstance().getDefaultTimeZone(), "America/Chicago")) {


                        if (defaultTz.getID().equals("America/New_York")) {
                            startTime.add(Calendar.HOUR, 1);
                            endTime.add(Calendar.HOUR, 1);
                        } else if (defaultTz.getID().equals("America/Los_Angeles")) {
                            startTime.add(Calendar.HOUR, -2);
                            endTime.add(Calendar.HOUR, -2);
                        }
                    } else if (Objects.equals(AppPreferencesHelper.getInstance().getDefaultTimeZone(), "America/New_York")) {

                        if (defaultTz.getID().equals("America/Los_Angeles")) {
                            startTime.add(Calendar.HOUR, -3);
                            endTime.add(Calendar.HOUR, -3);
                        } else if (defaultTz.getID().equals("America/Chicago")) {
                            startTime.add(Calendar.HOUR, -1);
                            endTime.add(Calendar.HOUR, -1);
                        }
                    }

                }

            } catch (Exception e){
                // Any exception while reading preferences or shifting is only logged, and
                // registration goes ahead with whatever shift was already applied.
                Timber.e(e, "mRegisterGuestStartTime exception log");
            }

            Timber.d("finalz time is :%s", startTime.getTime());
                // createVisit receives startDate unchanged and the start and end times as Date
                // instants taken from the possibly shifted Calendars.
                getCompositeDisposable().add(getDataManager()
                        .createVisit(visitorList, startDate, startTime.getTime(), endTime.getTime())
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(response -> {
                                    // The success event is logged before the view-attached check,
                                    // so a registration that completes after the view detached is
                                    // still counted.
                                    Properties properties = new Properties();
                                    Timber.tag("testdate").d("it is: 1 %s", startDate);
                                    // dateIsSameDay is yes only when DateTimeUtils.isToday reports
                                    // startDate as today; smsNotification is unboxed on the next
                                    // lines, so it must be non-null.
                                    properties.putValue("dateIsSameDay", DateTimeUtils.isToday(startDate) ? "yes" : "no");
                                    properties.putValue("numVisitors", visitorList.size());
                                    properties.putValue("notificationSMS", smsNotification ? "yes" : "no");
                                    analyticsService.logEvent(AnalyticsEvent.RegisterVisitorConfirmRegistration, properties);



                                    if (!isViewAttached()) {
                                        return;
                                    }
                                    getMvpView().hideLoading();
                                    getMvpView().openSubmitGuests();
                                },
                                error -> {

                                    Properties properties = new Properties();

                                    // Unlike the success path, a failure arriving after the view
                                    // detached is neither shown nor logged.
                                    if (!isViewAttached()) {
                                        return;
                                    }
                                    getMvpView().hideLoading();
                                    // Connectivity is checked again at failure time; this branch
                                    // logs its own connection-error event and returns, so the
                                    // shared log call at the end is not reached a second time.
                                    if (!getMvpView().isNetworkConnected()) {
                                        properties.putValue("visitorRegistrationFailedReason", "connection-error");
                                        analyticsService.logEvent(AnalyticsEvent.RegisterVisitorRegistrationFailed, properties);
                                        getMvpView().showDialog(R.string.no_internet,R.string.no_internet_body);
                                        return;
                                    } else if (error instanceof ANError) {
                                        ANError anError = (ANError) error;

                                        // The ANError detail string picks the analytics reason:
                                        // responseFromServerError gives server-error,
                                        // requestCancelledError gives api-retry-error, and any
                                        // other detail gives timeout; every case then hands the
                                        // error to getErrorType for the message.
                                        switch (anError.getErrorDetail()) {
                                            case "responseFromServerError":
                                                Timber.d("error condition for register is z : %s%s", anError.getErrorBody(), anError.getErrorCode());
                                                properties.putValue("visitorRegistrationFailedReason", "server-error");
                                                getErrorType(anError.getErrorCode(), anError);
                                                break;
                                            case "requestCancelledError":
                                                Timber.d("error condition for register is 2 : %s", anError.getErrorBody());
                                                properties.putValue("visitorRegistrationFailedReason", "api-retry-error");
                                                getErrorType(anError.getErrorCode(), anError);
                                                break;
                                            default:
                                                Timber.d("error condition for register is 3 : %s", anError.getErrorBody());
                                                properties.putValue("visitorRegistrationFailedReason", "timeout");
                                                Timber.d("it is ERROR in registerVisitors in Registervisitorpresenter:%s", anError.getErrorDetail());
                                                getErrorType(anError.getErrorCode(), anError);
                                                break;
                                        }
                                    } else {
                                        // Errors that are not ANError get a generic dialog instead
                                        // of going through getErrorType.
                                        Timber.d("error condition for register is unknown");
                                        properties.putValue("visitorRegistrationFailedReason", "unknown-error");
                                        getMvpView().showDialog(R.string.unknown_error,R.string.unknown_error_message);
                                    }
                                    // Reached by every failure path except the connection-error
                                    // one.
                                    analyticsService.logEvent(AnalyticsEvent.RegisterVisitorRegistrationFailed, properties);
                                }));
        }
    }

    /**
     * Starts a capacity request for the given date and returns the capacity read from preferences
     * when the method began. The one-element array exists because the lambda cannot reassign a
     * captured local, so the callback writes the new value into the array slot; the method returns
     * whatever that slot holds at its return.
     */
    @Override
    public int getGuestCapacityCount(String dateOfGuests) {
        int[] mCurrentGuestCapacity =new int[]{AppPreferencesHelper.getInstance().getGuestCapacity()};
        Timber.d("final capacity date : %s",dateOfGuests);
        Timber.d("final capacity property id : %s",getDataManager().getWorkplacePropertyId());
        getCompositeDisposable().add(getDataManager()
                .getGuestCapacityInfoApiCall(getDataManager().getWorkplacePropertyId(), dateOfGuests)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                            Timber.d("final capacity count : %s",response.getRemainingRegisteredGuestCount());
                            // A null remaining count is stored as -1, the same value written on
                            // failure, so -1 stands for both a missing count and a failed request.
                            if(response.getRemainingRegisteredGuestCount() != null){
                                AppPreferencesHelper.getInstance().setGuestCapacity(response.getRemainingRegisteredGuestCount());
                            }else{
                                AppPreferencesHelper.getInstance().setGuestCapacity(-1);
                            }
                            mCurrentGuestCapacity[0] = AppPreferencesHelper.getInstance().getGuestCapacity();
                        },
                        error -> {
                            // A failure after the view detached leaves the stored capacity as it
                            // was; otherwise it is reset to -1.
                            if (!isViewAttached()) {
                                return;
                            }
                            AppPreferencesHelper.getInstance().setGuestCapacity(-1);
                            Timber.d("final capacity count fail");

                        }));
        return mCurrentGuestCapacity[0];
    }

    /**
     * Fetches the current user's upcoming meetings and stores two numbers in preferences: the
     * visitors counted across the meetings in this response and the server's totalResults.
     */
    @Override
    public void upcomingGuests(){
        getCompositeDisposable().add(getDataManager()
                .getUpcomingGuestListApiCall(AppPreferencesHelper.getInstance().getCurrentUserId())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                            int countOfUpcomingGuests =0;


                            // Loops over the meetings returned in this response, which may be
                            // fewer than totalResults.
                            for(int i=0; i<response.meetings.size(); i++){
                                // Counts one per visitor, not per meeting: two meetings with 3 and
                                // 2 visitors give a count of 5.
                                for (int j = 0; j < response.meetings.get(i).visitors.size(); j++) {

                                    Timber.d("guests attending are: %s",response.meetings.get(i).dateStart);
                                    Timber.d("guests attending are: %s",response.meetings.get(i).dateEnd);



                                    Timber.d("guests attending are: %s",response.meetings.get(i).visitors.get(j).firstName);
                                    Timber.d("guests attending are: %s",response.meetings.get(i).visitors.get(j).lastName);
                                    Timber.d("guests attending are: %s",response.meetings.get(i).visitors.get(j).email);
                                    Timber.d("guests attending are: %s",response.meetings.get(i).visitors.get(j).phone);
                                    Timber.d("guests attending are: %s",response.meetings.get(i).visitors.get(j).status);

                                    countOfUpcomingGuests++;

                                }
                            }

                            //set countOfUpcomingGuests in preferences so you can use it ina ny activity
                            Timber.d("total number of guests is : from upcomingguests %s", countOfUpcomingGuests);
                            getDataManager().getUpcomingGuestsList();
                            // Overwrites the previous count each time a response arrives; a failed
                            // request leaves the stored values unchanged.
                            AppPreferencesHelper.getInstance().setTotalUpcomingGuestCount(countOfUpcomingGuests);
                            AppPreferencesHelper.getInstance().setTotalUpcomingGuestResults(response.totalResults);

                        },
                        error -> {

                            if (!isViewAttached()) {

                            }

                        }));


    }
}
