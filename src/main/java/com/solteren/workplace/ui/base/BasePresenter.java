/*
 * Gives presenters a shared base: it holds the data layer, the scheduler source and one
 * subscription container, and keeps a view between onAttach and onDetach. It also watches cellular
 * and Wi-Fi networks through a callback that the view registers. The helper methods each start a
 * data-layer request on the io scheduler, receive the result on the ui scheduler, and add the
 * subscription to the shared container so that onDetach can end it. Results are mostly written to
 * preferences or the data layer. Failures from several helpers, and errors passed in by
 * subclasses, go through handleApiError, which turns them into a message or dialog and may refresh
 * the token or log the user out.
 */
package com.solteren.workplace.ui.base;

import android.annotation.SuppressLint;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import androidx.annotation.Nullable;

import com.androidnetworking.error.ANError;
import com.solteren.workplace.R;
import com.solteren.workplace.data.DataManager;
import com.solteren.workplace.data.network.model.ApiError;
import com.solteren.workplace.data.network.model.LaunchdarklyFlags;
import com.solteren.workplace.data.prefs.AppPreferencesHelper;
import com.solteren.workplace.ui.registervisitor.RegisterVisitorActivity;
import com.solteren.workplace.ui.registervisitor.mainregisterguestcontroller.MainRegisterGuestActivity;
import com.solteren.workplace.utils.AppLogger;
import com.solteren.workplace.utils.rx.SchedulerProvider;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import io.reactivex.disposables.CompositeDisposable;

import java.net.HttpURLConnection;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Base class for all the presenters.
 */

public class BasePresenter<V extends MvpView> implements MvpPresenter<V> {
    /**
     * Used as the log tag when handleApiError records a parsing failure.
     */
    public static final String TAG = "BasePresenter";
    public final DataManager mDataManager;
    public final SchedulerProvider mSchedulerProvider;
    /**
     * Every helper below adds its subscription here, so the single dispose call in onDetach ends
     * all of their pending requests at once.
     */
    public final CompositeDisposable mCompositeDisposable;
    /**
     * Null before onAttach and after onDetach. The error handlers test this through isViewAttached
     * and return early, so results that arrive late do not touch a view that is gone.
     */
    @Nullable
    public V mMvpView;


    /**
     * Built once in the constructor. onAttach passes it to the view only when it is non-null.
     */
    public NetworkRequest mNetworkRequest;
    /**
     * One callback instance is used for both registering and unregistering, so the object added in
     * onAttach is the same one removed in onDetach.
     */
    public final ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
        }

        // Losing one network can leave another one up, so the view's own connectivity check
        // decides whether the connection error is shown. With no view attached, nothing happens.
        @Override
        public void onLost(Network network) {
            if (isViewAttached()) {
                if(!BasePresenter.this.getMvpView().isNetworkConnected()) {
                    BasePresenter.this.getMvpView().onError(R.string.connection_error);
                }
            }
        }

    };

    @Inject
    public BasePresenter(DataManager dataManager,
                         SchedulerProvider schedulerProvider,
                         CompositeDisposable compositeDisposable) {
        mDataManager = dataManager;
        mSchedulerProvider = schedulerProvider;
        mCompositeDisposable = compositeDisposable;
        // Runs during construction so the request already exists when the first onAttach needs it.
        setUpNetworkMonitor();

    }

    private void setUpNetworkMonitor() {
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        // With both transports added, a network on either cellular or Wi-Fi satisfies the request,
        // because the platform treats several transport types as alternatives.
        builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        mNetworkRequest = builder.build();
    }

    @Override
    public void onAttach(V mvpView) {
        mMvpView = mvpView;
        if (mNetworkRequest != null) {
            // The view owns the platform registration; the presenter only supplies the request and
            // the callback.
            mMvpView.registerNetworkCallback(mNetworkRequest, callback);
        }
    }

    @Override
    public void onVisible() {

    }

    @Override
    public void onDetach() {
        // The callback is unregistered only while a view is held, since the view that registered
        // it is the one that must remove it.
        if (isViewAttached()) {
            getMvpView().unregisterNetworkCallback(callback);
        }
        // Ends every request still in flight, so no success or error handler runs after the view
        // is cleared on the next line.
        mCompositeDisposable.dispose();
        // Cleared last, because the unregister step above still needs the view.
        mMvpView = null;
    }

    public boolean isViewAttached() {
        return mMvpView != null;
    }

    public void checkViewAttached() {
        // Fails early when onAttach was never called or onDetach has already run.
        if (!isViewAttached()) throw new MvpViewNotAttachedException();
    }

    @Nullable
    public V getMvpView() {
        return mMvpView;
    }

    public DataManager getDataManager() {
        return mDataManager;
    }

    public SchedulerProvider getSchedulerProvider() {
        return mSchedulerProvider;
    }

    public CompositeDisposable getCompositeDisposable() {
        return mCompositeDisposable;
    }

    @Override
    public void setUserAsLoggedOut() {
        getDataManager().setUserAsLoggedOut();
    }

    /**
     * Turns a failed request into user feedback, testing the cases in a fixed order:
     * transport-level errors first, then a missing error or body, then the parsed JSON body. For
     * example, a 403 whose body parses with a message starts a token refresh, or logs out when no
     * refresh token is stored, and then passes that message to onError.
     */
    @Override
    public void handleApiError(@Nullable ANError error) {

        // An error code of 0 means no HTTP status came back. The detail string tells a failed
        // connection apart from a cancelled request, and each maps to its own string resource.
        if (error != null && error.getErrorCode() == 0 && "connectionError".equals(error.getErrorDetail())) {
            getMvpView().onError(R.string.connection_error);
            return;
        }
        if (error != null && error.getErrorCode() == 0 && "requestCancelledError".equals(error.getErrorDetail())) {
            getMvpView().onError(R.string.api_retry_error);
            return;
        }
        // With nothing to parse, only the two guest registration screens get the unknown-error
        // dialog. Every other screen gets no feedback, and the method stops here.
        if (error == null || error.getErrorBody() == null) {
            if (getMvpView() instanceof MainRegisterGuestActivity
                    || getMvpView() instanceof RegisterVisitorActivity
            ) {
                getMvpView().showDialog(R.string.unknown_error, R.string.unknown_error_message);
            }
            return;
        }

        // Gson fills only the ApiError fields marked with its Expose annotation; any other field
        // keeps its default value.
        final GsonBuilder gsonBuilder = new GsonBuilder().excludeFieldsWithoutExposeAnnotation();
        final Gson gson = gsonBuilder.create();
        ApiError apiError;


        try {

            apiError = gson.fromJson(error.getErrorBody(), ApiError.class);
            // A body that parses but has no message is treated as an authentication failure
            // whatever the status code. The registration screens first get the unknown-error
            // dialog. Then, with no stored refresh token, the user is logged out and sent to the
            // token-expired screen; otherwise a refresh call is started. The method returns
            // without calling onError.
            if (apiError == null || apiError.getMessage() == null) {
                if (getMvpView() instanceof MainRegisterGuestActivity
                        || getMvpView() instanceof RegisterVisitorActivity
                ) {
                    getMvpView().showDialog(R.string.unknown_error, R.string.unknown_error_message);
                }
                Timber.d("it is 1:%s",getDataManager().getRefreshToken());

                if(getDataManager().getRefreshToken() == null){
                    setUserAsLoggedOut();
                    getMvpView().openActivityOnTokenExpire();

                }else{
                    getDataManager().doTokenRefreshCall(getDataManager().getRefreshToken());
                    Timber.d("it is 2:%s",getDataManager().getRefreshToken());
                }
                return;
            }
            // A 401 or 403 runs the same refresh-or-logout step, but unlike the branch above, the
            // server's message is still shown afterwards.
            if (error.getErrorCode() == HttpURLConnection.HTTP_UNAUTHORIZED ||
                    error.getErrorCode() == HttpURLConnection.HTTP_FORBIDDEN) {

                Timber.d("it is 3:%s",getDataManager().getRefreshToken());

                if(getDataManager().getRefreshToken() == null){
                    setUserAsLoggedOut();
                    getMvpView().openActivityOnTokenExpire();
                }else{
                    getDataManager().doTokenRefreshCall(getDataManager().getRefreshToken());
                    Timber.d("it is 4:%s",getDataManager().getRefreshToken());
                }

            }
            // Reached for every status once a message has been parsed, so a 500 carrying a message
            // shows that message too.
            getMvpView().onError(apiError.getMessage());

        } catch (JsonSyntaxException | NullPointerException e) {

            // Malformed JSON, or a null met while handling the body, falls back to the generic
            // unknown-error dialog on any screen.
            AppLogger.INSTANCE.e(TAG, "handleApiError", e);
            Timber.d("it is ERROR in handleApiError try catch  in Basepresenter");
            getMvpView().showDialog(R.string.unknown_error, R.string.unknown_error_message);
        }

    }

    /**
     * Starts two independent requests that run at the same time: one for the frozen notice and one
     * for workplace info, whose closure notice is kept. Each success writes the heading, message
     * and URL to preferences and then hides the loading indicator. The try block catches failures
     * such as a null nested notice, so hideLoading still runs.
     */
    public void closureInfo() {
        getCompositeDisposable().add(getDataManager().getFrozenResponseApiCall()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                            try {
                                AppPreferencesHelper.getInstance().setFrozenTitle(response.getFrozen().getHeading());
                                AppPreferencesHelper.getInstance().setFrozenMessage(response.getFrozen().getMessage());
                                AppPreferencesHelper.getInstance().setFrozenUrl(response.getFrozen().getUrl());
                                Timber.d("tkts_ frozen title is: %s",AppPreferencesHelper.getInstance().getFrozenTitle());
                                Timber.d("tkts_ frozen message is: %s",AppPreferencesHelper.getInstance().getFrozenMessage());

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            getMvpView().hideLoading();
                        },

                        throwable -> {
                            // Errors that arrive after detach are dropped without logging or
                            // touching the view.
                            if (!isViewAttached()) {
                                return;
                            }
                            Timber.d("tkts_ call failed");
                            if (getMvpView() != null) {
                                getMvpView().hideLoading();
                            }
                            Timber.d("propertyname is : %s ", AppPreferencesHelper.getInstance().getPropertyName());

                            // A failure of the frozen-notice request is only logged. Unlike the
                            // workplace-info request below, it is not passed to handleApiError.
                            if (throwable instanceof ANError) {
                                ANError anError = (ANError) throwable;
                                Timber.d("it is ERROR in getfrrozenresponse in BasePresenter:%s", anError.getErrorDetail());
                            }
                        })
        );
        getCompositeDisposable().add(getDataManager()
                .getWorkplaceInfoApiCall()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(workplaceInfoResponse -> {
                            try {
                                // Only the closure part of the workplace-info response is stored
                                // here.
                                AppPreferencesHelper.getInstance().setClosureTitle(workplaceInfoResponse.getClosure().getHeading());
                                AppPreferencesHelper.getInstance().setClosureMessage(workplaceInfoResponse.getClosure().getMessage());
                                AppPreferencesHelper.getInstance().setClosureUrl(workplaceInfoResponse.getClosure().getUrl());
                                Timber.d("tkts_ closure title is: %s",AppPreferencesHelper.getInstance().getClosureTitle());
                                Timber.d("tkts_ closure message is: %s",AppPreferencesHelper.getInstance().getClosureMessage());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            getMvpView().hideLoading();
                        },

                        throwable -> {
                            if (!isViewAttached()) {
                                return;
                            }
                            Timber.d("tkts_ call failed");

                            if (getMvpView() != null) {
                                getMvpView().hideLoading();
                            }
                            Timber.d("propertyname is : %s ", AppPreferencesHelper.getInstance().getPropertyName());
                            // Only errors from the networking library reach handleApiError; any
                            // other throwable just clears the loading indicator.
                            if (throwable instanceof ANError) {
                                ANError anError = (ANError) throwable;
                                Timber.d("it is ERROR in getworkplaceinfoapicall in displaylocation in MainPresenter:%s", anError.getErrorDetail());
                                handleApiError(anError);
                            }
                        })
        );

    }

    /**
     * Fetches the current user's profile and caches its property status, frozen flag and cohort in
     * preferences. Nothing is shown to the view on success, and networking errors go to
     * handleApiError.
     */
    public void profileInfo() {

        getCompositeDisposable().add(getDataManager()
                .getCurrentUserProfileApiCall()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(profileResponse -> {
                            AppPreferencesHelper.getInstance().setPropertyStatus(profileResponse.getPropertyStatus());
                            AppPreferencesHelper.getInstance().setisFrozen(profileResponse.getIsFrozen());
                            AppPreferencesHelper.getInstance().setCohort((profileResponse.getCohort()));

                        },

                        throwable -> {
                            if (!isViewAttached()) {
                                return;
                            }
                            if (throwable instanceof ANError) {
                                ANError anError = (ANError) throwable;
                                Timber.d("it is ERROR in profileinfo in BasePresenter :%s", anError.getErrorDetail());
                                handleApiError(anError);
                            }

                        })
        );

    }

    /**
     * Requests the photo for the user id held in preferences and stores the returned URL through
     * the data layer. Failures are only logged, so the stored URL is left unchanged.
     */
    @SuppressLint("ThrowableNotAtBeginning")
    public void profilePhoto() {
        getCompositeDisposable().add(getDataManager()
                .getProfilePhotoApiCall(AppPreferencesHelper.getInstance().getCurrentUserId())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(profilePhotoResponse -> {
                            Timber.tag("phototest").d("it is:%s", profilePhotoResponse.getProfilePhotoUrl());
                            getDataManager().setCurrentUserProfilePicUrl(profilePhotoResponse.getProfilePhotoUrl());

                        },

                        throwable -> {
                            if (!isViewAttached()) {
                                return;
                            }

                            if (throwable instanceof ANError) {
                                ANError anError = (ANError) throwable;
                                Timber.tag("phototest").d("photo test error 1%s", anError);
                            }

                        })
        );
    }

    /**
     * Walks the list of flag entries and copies each non-null field into storage, some through the
     * data layer and some straight into preferences. A null field leaves the stored value
     * unchanged, and when several entries carry the same field, the last one wins: entries with
     * initialize true and then initialize false leave false stored. An empty list stores nothing.
     */
    public void flagInfo() {
        getCompositeDisposable().add(getDataManager()
                .getLaunchDarklyApiCall()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(launchdarklyFlags -> {
                            Timber.tag("flagtest").d("it is:response.size %s", launchdarklyFlags.size());
                            for (int i = 0; i < launchdarklyFlags.size(); i++) {
                                LaunchdarklyFlags flags = launchdarklyFlags.get(i);
                                if (!(flags.getInitialize() == null)) {
                                    getDataManager().setInitializeValue(flags.getInitialize());
                                    Timber.tag("flagtest").d("it is:response.getInitializeFlagValue() %s", flags.getInitialize());
                                }
                                if (!(flags.getBecoEnabled() == null)) {
                                    getDataManager().setBecoEnabled(flags.getBecoEnabled());
                                    Timber.tag("flagtest").d("it is:response.getBecoEnabled() %s", flags.getBecoEnabled());
                                }
                                if (!(flags.getMeetingsCalendarEnabled() == null)) {
                                    getDataManager().setMeetingsCalendarEnabled(flags.getMeetingsCalendarEnabled());
                                    Timber.tag("flagtest").d("it is:response.getMeetingsCalendarEnabled() %s", flags.getMeetingsCalendarEnabled());
                                }
                                if (!(flags.getDailyScreenerEnabled() == null)) {
                                    getDataManager().setDailyScreenerEnabled(flags.getDailyScreenerEnabled());
                                    Timber.tag("flagtest").d("it is:response.getDailyScreenerEnabled() %s", flags.getDailyScreenerEnabled());
                                }
                                if (!(flags.getOfficeScheduleEnabled() == null)) {
                                    getDataManager().setOfficeScheduleEnabled(flags.getOfficeScheduleEnabled());
                                    Timber.tag("flagtest").d("it is:response.getOfficeScheduleEnabled() %s", flags.getOfficeScheduleEnabled());
                                }
                                if (!(flags.getRegisterGuestsEnabled() == null)) {
                                    getDataManager().setRegisterGuestsEnabled(flags.getRegisterGuestsEnabled());
                                    Timber.tag("flagtest").d("it is:response.getRegisterGuestsEnabled() %s", flags.getRegisterGuestsEnabled());
                                }
                                if (!(flags.getUpcomingGuests() == null)) {
                                    // The upcoming-guests flag is saved under the upcoming guests
                                    // list setting.
                                    getDataManager().setUpcomingGuestsList(flags.getUpcomingGuests());
                                    Timber.tag("flagtest").d("it is:response.getUpcomingGuestsList() %s", flags.getUpcomingGuests());
                                }
                                if (!(flags.getViewBookings() == null)) {
                                    // The view-bookings flag is saved under the upcoming meetings
                                    // list setting.
                                    getDataManager().setUpcomingMeetingsList(flags.getViewBookings());
                                    Timber.tag("flagtest").d("it is:response.getUpcomingMeetingsList() %s", flags.getViewBookings());
                                }
                                if (!(flags.getIsGuestEmailRequired() == null)) {
                                    getDataManager().setIsGuestEmailRequired(flags.getIsGuestEmailRequired());
                                    Timber.tag("flagtest").d("it is:response.getIsGuestEmailRequired() %s", flags.getIsGuestEmailRequired());
                                }
                                if (!(flags.getNewRoomsDisplayed() == null)) {
                                    // The room-display flag and the room refresh, threshold and
                                    // next-slot values are written directly to the preferences
                                    // singleton, not through the data layer.
                                    AppPreferencesHelper.getInstance().setNewRoomsDisplayed(flags.getNewRoomsDisplayed());
                                    Timber.tag("flagtest").d("it is:response.getNewRoomsDisplayed() %s", flags.getNewRoomsDisplayed());
                                }
                                if (!(flags.getRoomAvailabilityRefreshInterval() == null)) {
                                    AppPreferencesHelper.getInstance().setRoomRefreshInterval(flags.getRoomAvailabilityRefreshInterval());
                                    Timber.tag("flagtest").d("it is:response.getRoomAvailabilityRefreshInterval() %s", flags.getRoomAvailabilityRefreshInterval());
                                }
                                if (!(flags.getChangeLocationEnabled() == null)) {
                                    getDataManager().setChangeLocationEnabled(flags.getChangeLocationEnabled());
                                    Timber.tag("flagtest").d("it is:response.getChangeLocationEnabled() %s", flags.getChangeLocationEnabled());
                                }

                                if (!(flags.getBookingThresholdExtended() == null)) {
                                    AppPreferencesHelper.getInstance().setRoomBookingThresholdExtended(flags.getBookingThresholdExtended());
                                    Timber.tag("flagtest").d("it is:response.getRoomBookingThresholdExtended() %s", flags.getBookingThresholdExtended());
                                }
                                if (!(flags.getNextSlotTimeExtended() == null)) {
                                    AppPreferencesHelper.getInstance().setRoomNextSlotTimeExtedned(flags.getNextSlotTimeExtended());
                                    Timber.tag("flagtest").d("it is:response.getRoomNextSlotTimeExtedned() %s", flags.getNextSlotTimeExtended());
                                }
                            }


                        },

                        throwable -> {
                            if (!isViewAttached()) {
                                return;
                            }
                            if (throwable instanceof ANError) {
                                ANError anError = (ANError) throwable;
                                Timber.d("it is ERROR in flaginfo in Basepresenter:%s", anError.getErrorDetail());
                                handleApiError(anError);
                            }

                        })
        );

    }

    /**
     * Asks whether the user has answered the daily screener today, keyed by the encrypted email
     * held in preferences. It stores the answer flag and the evaluation, which is cast to String
     * before saving. Failures are only logged.
     */
    public void userRespondedToDailyScreener() {

        Timber.d("userhasrespondetoday");

        getCompositeDisposable().add(getDataManager().getDailyScreenerApiCall(
                AppPreferencesHelper.getInstance().getEncryptedEmail()
        )
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(dailyScreenerResponse -> {
                            Timber.d("userhasrespondetoday success %s",dailyScreenerResponse.getUserHasRespondedToday());
                            AppPreferencesHelper.getInstance().setUserHasResponded(dailyScreenerResponse.getUserHasRespondedToday());
                            AppPreferencesHelper.getInstance().setUserEvaluation((String) dailyScreenerResponse.getEvaluation());
                        },

                        throwable -> {
                            if (!isViewAttached()) {
                                return;
                            }
                            Timber.d("userhasrespondetoday fail");

                            if (throwable instanceof ANError) {
                                ANError anError = (ANError) throwable;
                                Timber.d("it is ERROR in profileinfo in BasePresenter :%s", anError.getErrorDetail());
                            }

                        })
        );

    }

    /**
     * Registers this device for notifications. Success and failure are only logged, so nothing the
     * view shows depends on the outcome.
     */
    public void deviceRegisterInfo() {
        getCompositeDisposable().add(getDataManager()
                .registerDeviceNotificationApiCall()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(o -> {
                            Timber.d("device registration success");

                        },

                        throwable -> {
                            if (!isViewAttached()) {
                                return;
                            }
                            Timber.d("device registration fail ");
                            if (throwable instanceof ANError) {
                                ANError anError = (ANError) throwable;
                                Timber.d("zzs it is ERROR in deviceRegisterInfo in getErrorBody :%s", anError.getErrorCode());
                                Timber.d("zzs it is ERROR in deviceRegisterInfo in getErrorDetail :%s", anError.getErrorDetail());
                            }

                        })
        );
    }


    /**
     * Thrown by checkViewAttached when no view is held.
     */
    public static class MvpViewNotAttachedException extends RuntimeException {
        public MvpViewNotAttachedException() {
            super("Please call Presenter.onAttach(MvpView) before requesting data to the Presenter");
        }
    }

}
