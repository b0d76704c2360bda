/*
 * Loads the event list and the user's RSVP'd events for the view, and sends RSVP or cancel
 * requests. Each network call runs on the io scheduler and reports back on the ui scheduler. Every
 * subscription goes into the shared CompositeDisposable. Most result handlers check isViewAttached
 * first, because a call can finish after the view has detached. Failures are sorted by ANError
 * detail: server errors and cancellations go through getErrorType, which reads clientMessage from
 * the JSON body, and other failures reach the base class's handleApiError.
 */
package com.solteren.workplace.ui.eventlist;

import androidx.annotation.Nullable;

import com.androidnetworking.error.ANError;
import com.solteren.workplace.data.DataManager;
import com.solteren.workplace.data.network.model.EventListResponse;
import com.solteren.workplace.data.prefs.AppPreferencesHelper;
import com.solteren.workplace.service.AnalyticsEvent;
import com.solteren.workplace.service.AnalyticsService;
import com.solteren.workplace.ui.base.BasePresenter;
import com.solteren.workplace.utils.rx.SchedulerProvider;
import com.segment.analytics.Properties;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.Objects;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class EventListPresenter<V extends EventListMvpView> extends BasePresenter<V> implements EventListMvpPresenter<V> {

    @Inject
    public EventListPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * Set by field injection after the constructor runs, so it is null inside the constructor.
     * Only the RSVP error handler uses it.
     */
    @Inject
    public AnalyticsService analyticsService;

    /**
     * Shows the clientMessage text from the error's JSON body. When the error code is 401, the
     * user is marked logged out before the message is shown.
     */
    @Override
    public void getErrorType(int statuscode, final ANError anError) {
        if (anError != null && anError.getErrorBody() != null) {

            JSONObject jObj = null;
            try {
                if (anError.getErrorCode() == 401)

                {
                    getDataManager().setUserAsLoggedOut();

                }
                // If the body is not JSON, this constructor throws with jObj still null, so the
                // raw body is shown instead. If the body is JSON but has no clientMessage,
                // getString throws with jObj already set, and the catch shows nothing.
                jObj = new JSONObject(anError.getErrorBody());
                getMvpView().showApiError(jObj.getString("clientMessage"));

            } catch (JSONException e) {
                if (jObj == null) {
                    getMvpView().showApiError(anError.getErrorBody());
                }
                e.printStackTrace();
            }
        } else {
            // This branch only runs when anError is null or has no body.
            handleApiError(anError);
        }

    }

    /**
     * Sends an RSVP when isAttending is "true" and a cancel for any other value, using the stored
     * first name, last name and email. The loading indicator stays shown until one of the handlers
     * hides it.
     */
    @Override
    public void onRSVPClick(final String eventid, final String isAttending, final int item_position, final String eventTitle) {

        Timber.tag("rsvptest").d("basic event id:"+eventid+isAttending+item_position);

        getMvpView().showLoading();

        getCompositeDisposable().add(getDataManager().doRSVPEventApiCall(
                eventid, getDataManager().getFirstName(), getDataManager().getLastName(), getDataManager().getCurrentUserEmail(), isAttending)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                        response -> {
                            if (!isViewAttached()) {
                                return;
                            }
                            Timber.tag("rsvptest").d("basic event id:%s", response);
                            getMvpView().hideLoading();
                            Timber.d( " tzu data 1 refreshed");
                            // The toast shows register or cancel according to the requested state.
                            // The view then reloads through refreshRsvpList.
                            if (Objects.requireNonNull(isAttending).equals("true")) {
                                getMvpView().showRegisterProgressToast();

                            } else {

                                getMvpView().showCancelProgressToast();
                            }
                            getMvpView().refreshRsvpList();



                        }, error -> {
                            Timber.d( " tzu data error refreshed");
                            if (!isViewAttached()) {
                                return;
                            }

                            getMvpView().hideLoading();
                            // Restores the view's saved scroll state before any error handling, so
                            // a failure does not leave the list at a new position.
                            getMvpView().updateView(item_position);
                            // Errors other than ANError get nothing beyond hiding the loading
                            // indicator and the scroll restore.
                            if (error instanceof ANError) {
                                ANError anError = (ANError) error;
                                Timber.tag("geterrorlog").d("it is:%s", anError.toString());

                                Properties properties = new Properties();
                                properties.putValue("contentTitle", eventTitle);
                                properties.putValue("contentID", eventid);

                                // An empty response body (EOFException) is still treated as a successful request
                                if(anError.toString().contains("EOFException")){
                                    if (isAttending.equals("true")) {
                                        analyticsService.logEvent(AnalyticsEvent.EventRSVPSuccess, properties);

                                    }else{
                                        analyticsService.logEvent(AnalyticsEvent.EventCancelSuccess, properties);

                                    }
                                }else {

                                   // Any error other than the empty-body case is logged to
                                   // analytics as a failed RSVP or cancel.
                                   if (isAttending.equals("true")) {
                                       analyticsService.logEvent(AnalyticsEvent.EventRSVPFail, properties);

                                       } else {
                                           analyticsService.logEvent(AnalyticsEvent.EventCancelFail, properties);
                                       }

                                   }
                                Timber.d("it is ERROR in dorsvpeventapicall in rsvpclick  in eventlistpresenter:%s", anError.getErrorDetail());
                                String errorDetail = anError.getErrorDetail();
                                // Server errors and cancellations both go to getErrorType. Any
                                // other detail shows the same register or cancel toast as a
                                // success and refreshes the list, then passes the error on to
                                // handleApiError.
                                switch (errorDetail) {
                                    case "responseFromServerError":
                                        Timber.d("error condition is z : %s%s", anError.getErrorBody(), anError.getErrorCode());
                                        getErrorType(anError.getErrorCode(), anError);
                                        break;
                                    case "requestCancelledError":
                                        getErrorType(anError.getErrorCode(), anError);
                                        break;
                                    default:
                                        Timber.d("error condition for room is 3 : %s", anError.getErrorBody());
                                        Timber.d("it is ERROR in registerVisitors in room:%s", anError.getErrorDetail());
                                        if (Objects.requireNonNull(isAttending).equals("true")) {

                                            getMvpView().showRegisterProgressToast();
                                        } else {
                                            getMvpView().showCancelProgressToast();

                                        }
                                        getMvpView().refreshRsvpList();
                                        handleApiError(anError);
                                        break;

                                }
                            }

                        }));

    }


    /**
     * Starts two separate loads that may finish in either order: events for the stored workplace
     * property, and RSVP'd events for the current user. Each handler hides the loading indicator
     * when its own call ends.
     */
    @Override
    public void onViewPrepared() {
        Timber.d("Eventlist Presenter onViewPrepared");

        getCompositeDisposable().add(getDataManager().getEventListApiCall(
                getDataManager().getWorkplacePropertyId())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                        new Consumer<EventListResponse>() {
                            @Override
                            public void accept(@Nullable @NonNull EventListResponse repoResponse) {
                                // A null response or null data leaves the list untouched, but the
                                // loading indicator is still hidden.
                                if (repoResponse != null && repoResponse.getData() != null) {

                                    getMvpView().updateRepo(repoResponse.getData());

                                }
                                getMvpView().hideLoading();

                            }

                        }, error -> {
                            if (!isViewAttached()) {
                                return;
                            }
                            Timber.d("Eventlist before hide loading");

                            getMvpView().hideLoading();
                            Timber.d("Eventlist Presenter onViewPrepared getEventListApiCall Error");
                            if (error instanceof ANError) {
                                ANError anError = (ANError) error;
                                Timber.d("it is ERROR in getEventListApiCall in onViewPrepared  in eventlistpresenter:%s", anError.getErrorDetail());
                                handleApiError(anError);
                            }
                        }));


        Timber.d("Eventlist Presenter heading to call 2");



        // The user id comes from the preferences singleton, while the property id above comes from
        // the data manager.
        getCompositeDisposable().add(getDataManager().getRSVPEventsApiCall(AppPreferencesHelper.getInstance().getCurrentUserId())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                        allrsvpeventsresponse -> {
                            if (!isViewAttached()) {
                                return;
                            }
                            // updateRSVP adds the events to the adapter; setEvents then only
                            // redraws, even though it is given the same list.
                            getMvpView().updateRSVP(allrsvpeventsresponse.getEvents());
                            getMvpView().setEvents(allrsvpeventsresponse.getEvents());
                            getMvpView().hideLoading();

                        }, error -> {
                            if (!isViewAttached()) {
                                return;
                            }
                            getMvpView().hideLoading();
                            Timber.d("Eventlist Presenter onViewPrepared getRSVPEventsApiCall Error");

                            if (error instanceof ANError) {
                                ANError anError = (ANError) error;
                                Timber.d("it is ERROR in getRSVPEventsApiCall in onViewPrepared  in eventlistpresenter:%s", anError.getErrorDetail());
                                handleApiError(anError);
                            }

                        }

                ));


    }
}
