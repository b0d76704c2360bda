/*
 * Drives the update-profile screen: loadingProfileInfo pushes the stored email, names and phone
 * number into the view, and updateProfile validates the form, checks connectivity, starts an
 * optional photo upload and sends the profile to the server. The server call runs on the io
 * scheduler, reports on the ui scheduler, and its subscription is held in the shared composite
 * disposable. On success the local names and number are saved before the view check, so they
 * update even if the screen has gone. The analytics service is field-injected and used when the
 * screen becomes visible.
 */
package com.solteren.workplace.ui.profile.update;

import android.os.Handler;
import android.telephony.PhoneNumberUtils;

import androidx.annotation.Nullable;

import com.androidnetworking.error.ANError;
import com.solteren.workplace.R;
import com.solteren.workplace.data.DataManager;
import com.solteren.workplace.data.network.model.Profile;
import com.solteren.workplace.data.prefs.AppPreferencesHelper;
import com.solteren.workplace.service.AnalyticsEvent;
import com.solteren.workplace.service.AnalyticsService;
import com.solteren.workplace.ui.base.BasePresenter;
import com.solteren.workplace.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

public class UpdateProfilePresenter<V extends UpdateProfileMvpView> extends BasePresenter<V>
        implements UpdateProfileMvpPresenter<V> {

    @Inject
    public AnalyticsService analyticsService;

    @Inject
    public UpdateProfilePresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadingProfileInfo() {
        getMvpView().displayEmail(getDataManager().getCurrentUserEmail());
        getMvpView().displayFirstName(getDataManager().getFirstName());
        getMvpView().displayLastName(getDataManager().getLastName());
        // A stored number is shown formatted for the device's country when PhoneNumberUtils can
        // format it, otherwise as stored; a null number leaves the field untouched.
        String mobileNumber = getDataManager().getMobileNumber();

        String formattedNumber = null;
        if (mobileNumber != null) {
            formattedNumber = PhoneNumberUtils.formatNumber(mobileNumber, Locale.getDefault().getCountry());
        }
        if (formattedNumber != null) {
            getMvpView().displayMobileNumber(formattedNumber);
        } else if (mobileNumber != null) {
            getMvpView().displayMobileNumber(mobileNumber);
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Logs a screen-view event each time the screen becomes visible; analyticsService must
        // already be injected when this runs.
        analyticsService.logEvent(AnalyticsEvent.SettingsViewProfileScreen);
    }

    @Override
    public void updateProfile(@Nullable final String firstName, @Nullable final String lastName,
                              @Nullable final String mobileNumber) {
        // Validation for a first name
        Profile profile = new Profile();
        // Checks run in the order first name, last name, mobile number, and the first failure
        // shows one dialog and stops; null and empty are treated alike.
        if (firstName == null || firstName.isEmpty()) {
            getMvpView().showDialog(null, R.string.invalid_first_name);
        } else {
            // Validation for a last name
            profile.setFirstName(firstName);
            if (lastName == null || lastName.isEmpty()) {
                getMvpView().showDialog(null, R.string.invalid_last_name);
            } else {
                // Validation for a mobile number
                profile.setLastName(lastName);
                if (mobileNumber != null && !mobileNumber.isEmpty()) {
                    // Non-alphanumeric characters are stripped before validation and sending, so
                    // "+1 (202) 555-0123" becomes "12025550123".
                    if (!getMvpView().isValidPhoneNumber(mobileNumber.replaceAll("[^a-zA-Z0-9]", ""))) {
                        getMvpView().showDialog(null, R.string.invalid_phone_number_text);
                        return;
                    }
                    profile.setMobile(mobileNumber.replaceAll("[^a-zA-Z0-9]", ""));
                } else {
                    // An empty field sends an empty number, clearing it on the server and, once
                    // the update succeeds, locally.
                    profile.setMobile("");
                }
                // Loading and keyboard are handled before the connectivity check, so the offline
                // path has to hide the loading indicator again.
                getMvpView().showLoading();
                getMvpView().hideKeyboard();
                if (!getMvpView().isNetworkConnected()) {
                    getMvpView().hideLoading();
                    getMvpView().showDialog(R.string.no_internet, R.string.no_internet_body);
                    return;
                }

                // A stored photo path is wrapped in a File and handed to the upload call before
                // the profile request is built.
                if (AppPreferencesHelper.getInstance().getPhotoFile() != null) {
                    File file = new File(AppPreferencesHelper.getInstance().getPhotoFile());
                    getDataManager().updateCurrentUserPhotoUploadApiCall(file);
                }

                getCompositeDisposable().add(getDataManager()
                        .updateCurrentUserProfileApiCall(profile)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(response -> {
                                    // Names are saved exactly as entered, and this happens before
                                    // the attached check so the stored profile matches what the
                                    // server accepted even after the screen is gone.
                                    getDataManager().setFirstName(firstName);
                                    getDataManager().setLastName(lastName);
                                    // The local number changes only once the server has taken
                                    // it; it keeps the input's formatting characters.
                                    getDataManager().setMobileNumber(mobileNumber != null ? mobileNumber : "");

                                    if (!isViewAttached()) {
                                        return;
                                    }
                                    // Keep the loading indicator for a second before leaving the screen
                                    new Handler().postDelayed(() -> {
                                        // Store the local photo path as the current user's profile picture
                                        AppPreferencesHelper.getInstance().setCurrentUserProfilePicUrl(AppPreferencesHelper.getInstance().getPhotoFile());
                                        getMvpView().hideLoading();
                                        getMvpView().popback();
                                    }, 1000);

                                }, throwable -> {
                                    if (!isViewAttached()) {
                                        return;
                                    }

                                    // handle the update error here
                                    getMvpView().hideLoading();
                                    // Only network-library errors go to the base error handler;
                                    // any other throwable just ends with the loading indicator
                                    // hidden.
                                    if (throwable instanceof ANError) {
                                        ANError anError = (ANError) throwable;
                                        Timber.d("it is ERROR in updateProfile  in updateprofilepresenter");
                                        handleApiError(anError);
                                    }

                                }
                        ));
                // Runs as soon as the request is subscribed, not when it completes, so it logs the
                // photo path current at send time.
                Timber.tag("fileupload").d("filepath link%s", AppPreferencesHelper.getInstance().getPhotoFile());

            }
        }
    }
}
