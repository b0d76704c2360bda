/*
 * Runs the email login screen. It checks connectivity, then the email and the password, and then
 * starts two independent requests with the same credentials. Both run on the io scheduler, deliver
 * to the ui scheduler and are held in the shared CompositeDisposable. The login result stores the
 * user info, calls the follow-up helpers and opens the main screen. A login failure maps to a
 * dialog and a persisted count of failed attempts. The second request stores room info and only
 * hides the loading indicator when it fails.
 */
package com.solteren.workplace.ui.login;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.androidnetworking.error.ANError;
import com.solteren.workplace.R;
import com.solteren.workplace.data.DataManager;
import com.solteren.workplace.data.network.model.LoginRequest;
import com.solteren.workplace.data.network.model.RobinRequest;
import com.solteren.workplace.data.prefs.AppPreferencesHelper;
import com.solteren.workplace.service.AnalyticsService;
import com.solteren.workplace.ui.base.BasePresenter;
import com.solteren.workplace.utils.CommonUtils;
import com.solteren.workplace.utils.StringUtils;
import com.solteren.workplace.utils.rx.SchedulerProvider;
import com.segment.analytics.Properties;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Objects;

import javax.inject.Inject;

import timber.log.Timber;

public class LoginPresenter<V extends LoginMvpView> extends BasePresenter<V>
        implements LoginMvpPresenter<V> {
    /**
     * Set by field injection after the constructor has run, so it is null inside the constructor.
     * Only the login success path reads it.
     */
    @Inject
    public AnalyticsService analyticsService;

    public static final String TAG = "LoginPresenter";

    @Inject
    public LoginPresenter(DataManager dataManager,
                          SchedulerProvider schedulerProvider,
                          CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public String getBaseUrl() {
        // Only null falls back to the fixed default, so an empty stored string is returned
        // unchanged.
        String baseUrl=getDataManager().getBaseUrl();
        if(baseUrl==null){
            baseUrl="https://app.workspace.example/api";
        }
        return baseUrl;
    }

    @Override
    public boolean isLoginInputValid(@Nullable CharSequence email, @Nullable CharSequence password) {
        // The checks short-circuit, so the email validator only runs on non-null, non-empty input.
        // For example, "a@b" with an empty password returns false before the validator is reached.
        return email != null && password != null && email.length() > 0 && password.length() > 0 && CommonUtils.INSTANCE.isEmailValid(email.toString());
    }

    @Override
    public void onCloseButtonClick() {
        getMvpView().openSignUpActivity();
    }

    @Override
    public void onForgotPasswordClick() {
        getMvpView().openWebViewUrl("Forgot password","https://app.workspace.example/forgot-password");
    }

    @Override
    public void onNotAMemberClick() {
        getMvpView().openWebUrl("https://www.workspace.example/membership/");
    }

    @Override
    public void onServerLoginClick(@Nullable String email, @Nullable String password) {
        // The connectivity check comes first, so an offline user sees the no-internet dialog
        // rather than a validation message.
        if(isViewAttached()) {
            if (!getMvpView().isNetworkConnected()) {
                getMvpView().showDialog(R.string.no_internet,R.string.no_internet_body);
                return;
            }
        }

        // The checks run in order: empty email, then email format, then empty password. Only the
        // first one that fails is reported.
        if (email == null || email.isEmpty()) {
            getMvpView().onError(R.string.empty_email);
            return;
        }

        if (!CommonUtils.INSTANCE.isEmailValid(email)) {
            getMvpView().onError(R.string.invalid_email_msg);
            return;
        }

        if (password == null || password.isEmpty()) {
            getMvpView().onError(R.string.empty_password);
            return;
        }

        if (isViewAttached()) {
            getMvpView().showLoading();
        }
        // Subscribes on io and observes on ui, so the handlers below run on the main thread. The
        // subscription is added to the composite so it can be disposed along with the others.
        getCompositeDisposable().add(getDataManager().doServerLoginApiCall(new LoginRequest(email,password))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    Properties properties = new Properties();
                    // User info is stored before the attached check, so the session is saved even
                    // if the view has already gone.
                    getDataManager().updateUserInfo(response);
                    if (!isViewAttached()) {
                        return;
                    }
                        // These helpers run before the main screen opens, and device registration
                        // runs after it.
                        flagInfo();
                        closureInfo();
                        profileInfo();
                        userRespondedToDailyScreener();
                        getMvpView().openMainActivity();
                        deviceRegisterInfo();
                        properties.putValue("loginMethod", "Email");
                        // A successful login resets the failure counter, so the next wrong
                        // password starts again at the first warning.
                        AppPreferencesHelper.getInstance().setNumberOfFailedAttempts(0);
                        analyticsService.identify(response.getSalesforceId());
                }, throwable -> {
                    Properties properties = new Properties();
                    if (!isViewAttached()) {
                        return;
                    }

                    getMvpView().hideLoading();

                    // Connectivity is checked again at failure time. If the device is offline, the
                    // method returns before classifying the error, so the failure counter is left
                    // unchanged.
                    if (!getMvpView().isNetworkConnected()) {
                        getMvpView().showDialog(R.string.no_internet,R.string.no_internet_body);
                        properties.putValue("loginFailedReason:", "connection-error");
                        properties.putValue("loginMethod", "Email");
                        return;
                    }

                    if (throwable instanceof ANError) {
                        ANError anError = (ANError) throwable;
                        // HTTP 400 and 401 both count as bad credentials, and the persisted
                        // counter goes up by one. Counter 0→1 and 1→2 show the invalid-credentials
                        // dialog. At 2→3, and on every later failure until a success resets it,
                        // the alert dialog is shown instead.
                        if (anError.getErrorCode() == 401 || anError.getErrorCode() == 400) {
                            properties.putValue("loginFailedReason:", "Please check your username and password and try again");
                            AppPreferencesHelper.getInstance().setNumberOfFailedAttempts(AppPreferencesHelper.getInstance().getNumberOfFailedAttempts() + 1);
                            if (AppPreferencesHelper.getInstance().getNumberOfFailedAttempts() < 3) {
                                getMvpView().showDialog(R.string.invalid_credentials, R.string.invalid_credentials_message);

                            } else {
                                getMvpView().showAlertDialog();
                            }
                        } else{
                            // Any other HTTP error gets the generic unknown-error dialog.
                            properties.putValue("loginFailedReason:", "api-retry-error");
                            getMvpView().showDialog(R.string.unknown_error,R.string.unknown_error_message);
                        }
                    } else {
                        // Any throwable that is not an ANError is labelled a timeout and shows the
                        // same generic dialog.
                        properties.putValue("loginFailedReason:", "timeout");
                        getMvpView().showDialog(R.string.unknown_error,R.string.unknown_error_message);
                    }

                    properties.putValue("loginMethod", "Email");
                }));


        // This second request starts right after the first without waiting for it, so the two can
        // complete in either order.
        getCompositeDisposable().add(getDataManager().doServerRobinApiCall(new RobinRequest(email,password))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    // Room info is stored only while a view is attached, unlike the user info
                    // above.
                    getDataManager().updateUserRoomInfo(response);
                }, throwable -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    // Any exception from hiding the loading indicator is logged instead of
                    // escaping the error handler.
                    try {
                        Objects.requireNonNull(getMvpView()).hideLoading();
                    }
                    catch (Exception e){
                        Timber.e(e, "doServerRobinApiCall exception log");
                    }

                }));
    }

    @Override
    public void onVisible() {
        super.onVisible();
    }

    @Override
    public void setBaseUrl(@NonNull String baseUrl){
        // The URL passes through StringUtils.addHttpsIfNeeded before it is stored, so later reads
        // from getBaseUrl return the adjusted form.
        getDataManager().setBaseUrl(StringUtils.addHttpsIfNeeded(baseUrl));
    }
}
