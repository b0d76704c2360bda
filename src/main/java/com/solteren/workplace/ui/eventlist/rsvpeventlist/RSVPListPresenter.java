/*
 * Loads the event list and the user's RSVP events for the list view, sends RSVP or cancel
 * requests, and reports results back through the view interface. Each request runs on the io
 * scheduler, delivers on the ui scheduler, and is added to the CompositeDisposable from
 * BasePresenter. Most callbacks return early once the view is detached. ANError failures go to
 * handleApiError or getErrorType, which turns a server error body into a dialog. onRSVPClick also
 * logs success or failure analytics through the injected AnalyticsService.
 */
package com.solteren.workplace.ui.eventlist.rsvpeventlist;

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

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class RSVPListPresenter<V extends RSVPListMvpView> extends BasePresenter<V>
        implements RSVPListMvpPresenter<V> {

    /**
     * Set by field injection after construction (see RSVPListPresenter_Factory), so it is still
     * null inside the constructor; only onRSVPClick's error path reads it.
     */
    @Inject
    public AnalyticsService analyticsService;

    @Inject
    public RSVPListPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onViewPrepared() {

        // Starts two independent requests at once; neither waits for the other. Each hides the
        // loading indicator when it finishes, so the indicator can disappear before the second
        // list arrives.
        getCompositeDisposable().add(getDataManager()
                .getEventListApiCall(getDataManager().getWorkplacePropertyId())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<EventListResponse>() {
                    @Override
                    public void accept(@Nullable @NonNull EventListResponse eventsResponse) {

                        // Without braces, the if guards only updateRepo; hideLoading runs on every
                        // success, even when the response or its data is null.
                        if (eventsResponse != null && eventsResponse.getData() != null)

                            getMvpView().updateRepo(eventsResponse.getData());
                        getMvpView().hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) {
                        if (!isViewAttached()) {
                            return;
                        }
                        final String tag = "getEventListApiCall";
                        Timber.tag(tag).d("Error in getEventListApiCall");

                        getMvpView().hideLoading();

                        // Only ANError failures reach handleApiError; any other throwable just
                        // hides loading and logs the tag.
                        if (throwable instanceof ANError) {
                            ANError anError = (ANError) throwable;
                            Timber.d("it is ERROR in getEventListApiCall in onViewPrepared in rsvplistpresenter:%s", anError.getErrorDetail());
                            handleApiError(anError);
                        }
                    }
                }));

        // RSVP events are fetched by the current user id from app preferences, while the event
        // list above uses the workplace property id from the data manager.
        getCompositeDisposable().add(getDataManager().getRSVPEventsApiCall(AppPreferencesHelper.getInstance().getCurrentUserId())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(rsvpResponse -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().updateRSVP(rsvpResponse.getEvents());
                    getMvpView().hideLoading();
                }, throwable -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    final String tag = "getRSVPEventsApiCall";
                    Timber.tag(tag).d("Error in getRSVPEventsApiCall");

                    getMvpView().hideLoading();

                    if (throwable instanceof ANError) {
                        ANError anError = (ANError) throwable;
                        Timber.d("it is ERROR in getRSVPEventsApiCall in onViewPrepared in rsvplistpresenter:%s", anError.getErrorDetail());
                        handleApiError(anError);
                    }
                }));


    }

    @Override
    public void getErrorType(int errorCode, ANError anError) {

        // Reads the HTTP code from anError itself; the errorCode argument is not used. A 401 logs
        // the user out first, then the body is parsed as JSON and its clientMessage is shown. For
        // example, a body whose clientMessage is Full shows Full, a body that is not JSON shows
        // the raw body, and JSON without clientMessage only prints the stack trace. A null error
        // or body goes to handleApiError.
        if (anError != null && anError.getErrorBody() != null) {
            JSONObject jsonObject = null;
            try {
                int errorCodeExr = anError.getErrorCode();
                if (errorCodeExr == 401) {
                    getDataManager().setUserAsLoggedOut();
                }
                jsonObject = new JSONObject(anError.getErrorBody());
                getMvpView().showApiError(jsonObject.getString("clientMessage"));


            } catch (JSONException e) {
                if (jsonObject == null)
                    getMvpView().showApiError(anError.getErrorBody());
                e.printStackTrace();
            }
        } else
            handleApiError(anError);
    }

    @Override
    public void onRSVPClick(String basicEventId, String basicEventTimeStamp, String basicEventTitle) {
        Timber.tag("rsvptest").d(("basic event id:" + basicEventId + basicEventTimeStamp + basicEventTitle));
        // Loading is shown before the request; each callback that runs while the view is attached
        // hides it again.
        getMvpView().showLoading();
        // The second argument, named basicEventTimeStamp, carries the attending flag string from
        // the broadcast. It is sent together with the user's first name, last name and email from
        // the data manager.
        getCompositeDisposable().add(getDataManager().doRSVPEventApiCall(basicEventId, getDataManager().getFirstName(), getDataManager().getLastName(), getDataManager().getCurrentUserEmail(), basicEventTimeStamp)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(eventRSVPResponse -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    Timber.tag("rsvptest").d("basic event id:%s", eventRSVPResponse);
                    // On success the view hides loading, shows the cancel toast, and asks the
                    // container activity to reload the lists.
                    getMvpView().hideLoading();
                    getMvpView().showCancelProgressToast();
                    getMvpView().refreshRsvpList();
                }, throwable -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    final String tag = "doRSVPEventApiCall";
                    Timber.tag(tag).d("Error in doRSVPEventApiCall");

                    getMvpView().hideLoading();

                    if (throwable instanceof ANError) {

                        ANError anError = (ANError) throwable;
                        Properties properties = new Properties();
                        properties.putValue("contentTitle", basicEventTitle);
                        properties.putValue("contentID", basicEventId);
                        // An ANError whose text contains EOFException counts as a success for
                        // analytics, and any other counts as a failure. A flag equal to true picks
                        // the RSVP events, anything else the cancel events; for example, an EOF
                        // error with flag true logs EventRSVPSuccess. The flag must be non-null,
                        // because equals is called on it.
                        if (anError.toString().contains("EOFException")) {
                            if (basicEventTimeStamp.equals("true")) {
                                final String tag1 = "isAttending";
                                Timber.tag(tag1).d("Success: isAttending the event");
                                analyticsService.logEvent(AnalyticsEvent.EventRSVPSuccess, properties);
                            } else {
                                analyticsService.logEvent(AnalyticsEvent.EventCancelSuccess, properties);
                            }
                        } else {
                            if (basicEventTimeStamp.equals("true")) {
                                final String tag1 = "isAttending";
                                Timber.tag(tag1).d("Fail: isAttending the event");
                                analyticsService.logEvent(AnalyticsEvent.EventRSVPFail, properties);
                            } else {
                                analyticsService.logEvent(AnalyticsEvent.EventCancelFail, properties);
                            }
                        }

                        Timber.d("it is ERROR in onRSVPClick in doRSVPEventApiCall in rsvplistpresenter:%s", anError.getErrorDetail());
                        // This switch runs after the analytics, even in the EOF case. Server and
                        // cancelled-request errors go to getErrorType; any other detail reloads
                        // the list, shows the cancel toast and then calls handleApiError.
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
                                Timber.d("it is ERROR in registerVisitors in room:%s", anError.getErrorDetail());
                                getMvpView().refreshRsvpList();
                                getMvpView().showCancelProgressToast();
                                handleApiError(anError);
                                break;

                        }

                    }
                }));

    }

}
