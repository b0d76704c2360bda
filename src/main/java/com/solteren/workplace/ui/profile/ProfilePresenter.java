/*
 * Runs the profile screen. loadAccountInfo first shows the stored name, company and picture, then
 * shows the location and, unless cached data is allowed, fetches the profile. Network calls run on
 * the io scheduler and deliver on the ui scheduler. Each subscription goes into the shared
 * CompositeDisposable. Success handlers save results before checking that the view is still
 * attached, so stored data stays current after the screen is gone. Logout clears the local session
 * whether the server call succeeds or fails.
 */
package com.solteren.workplace.ui.profile;

import com.androidnetworking.error.ANError;
import com.solteren.workplace.R;
import com.solteren.workplace.data.DataManager;
import com.solteren.workplace.data.prefs.AppPreferencesHelper;
import com.solteren.workplace.service.AnalyticsEvent;
import com.solteren.workplace.service.AnalyticsService;
import com.solteren.workplace.ui.base.BasePresenter;
import com.solteren.workplace.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import timber.log.Timber;

public class ProfilePresenter<V extends ProfileMvpView> extends BasePresenter<V>
        implements ProfileMvpPresenter<V> {

    /**
     * Set by field injection after the constructor runs, so it is still null inside the
     * constructor; onVisible relies on it.
     */
    @Inject
    public AnalyticsService analyticsService;

    @Inject
    public ProfilePresenter(DataManager dataManager,
                            SchedulerProvider schedulerProvider,
                            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * Shows the cached workplace location when allowed and non-empty; otherwise fetches workplace
     * info, which updates stored data on success and shows its location.
     */
    private void displayLocation(boolean showCache) {
        String workPlacelocation = getDataManager().getWorkplaceLocation();

        // Example: showCache true but a stored location of "" still triggers a network fetch; only
        // a non-empty stored value with showCache true skips it.
        if (!showCache || workPlacelocation == null || workPlacelocation.isEmpty()) {
            getCompositeDisposable().add(getDataManager()
                    .getWorkplaceInfoApiCall()
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(workplaceInfoResponse -> {
                        getDataManager().updateWorkplaceInfo(workplaceInfoResponse);
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().displayWorkplaceLocation(workplaceInfoResponse.getWorkplaceLocation());
                    }, throwable -> {
                        if (!isViewAttached()) {
                            return;
                        }

                        Timber.d("display location error");
                        // When offline, the dialog is shown and the stored home location fallback
                        // below is skipped.
                        if (!getMvpView().isNetworkConnected()) {
                            getMvpView().showDialog(R.string.no_internet, R.string.no_internet_body);
                            return;
                        }
                        Timber.d("display location potential ANR error");

                        // Only an ANError with no stored home location goes to handleApiError. Any
                        // other error, or an ANError when a home location exists, shows the stored
                        // home location instead.
                        if (throwable instanceof ANError &&
                                getDataManager().getHomeWorkplaceLocation() == null) {

                            ANError anError = (ANError) throwable;
                            Timber.d("it is ERROR in getWorkplaceInfoApiCall in displayLocation in Profilepresenter:%s", anError.getErrorDetail());
                            handleApiError(anError);
                        } else {
                            getMvpView().displayWorkplaceLocation(
                                    getDataManager().getHomeWorkplaceLocation());//default location in this scenario
                        }

                    }));
        } else {
            try {
                // This path checks for a null view instead of isViewAttached and logs any
                // exception rather than letting it escape.
                if (getMvpView() != null) {
                    getMvpView().displayWorkplaceLocation(workPlacelocation);
                }
            } catch (Exception ex) {
                Timber.e(ex, "getMvpView MainPresenter exception log");
            }
        }
    }

    @Override
    public void onLogoutClick() {
        // Loading stays visible until finishLogout hides it, which only happens if the view is
        // still attached.
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager()
                .doLogoutApiCall(getDataManager().getAccessToken())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(logoutResponse -> finishLogout(),
                        throwable -> {
                            finishLogout();
                        }));
    }

    @Override
    public void onTermsClick() {
        getMvpView().openWebViewUrl(R.string.terms_and_conditions, "https://app.example/legal-terms");
    }

    @Override
    public void onResetPassClick() {
        getMvpView().openWebViewUrl(R.string.reset_password, "https://app.example/forgot-password");
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // The settings-viewed event is logged on every call, after the base class handles
        // visibility.
        this.analyticsService.logEvent(AnalyticsEvent.SettingsScreenViewed);
    }

    private void finishLogout() {
        // The session is cleared before the attachment check, so logout takes effect even if the
        // screen has closed.
        getDataManager().setUserAsLoggedOut();
        if (!isViewAttached()) {
            return;
        }
        getMvpView().hideLoading();
        getMvpView().openSignUpActivity();
    }

    public boolean getInitializeValue() {
        return getDataManager().getInitializeValue();
    }

    public void loadAccountInfo(boolean showCache) {
        flagInfo();
        closureInfo();
        profilePhoto();
        // String.format prints a null part as "null": first name "Sam" with no last name shows
        // "Sam null".
        getMvpView().displayName(String.format("%s %s", getDataManager().getFirstName(), getDataManager().getLastName()));
        getMvpView().displayCompanyName(getDataManager().getCompanyName());
        getMvpView().displayProfilePicture(getDataManager().getCurrentUserProfilePicUrl());
        // Runs before the showCache return, so location has its own cache-or-fetch decision in
        // either mode.
        displayLocation(showCache);

        // With showCache true only stored values are shown and no profile request is made.
        if (showCache)
            return;

        getCompositeDisposable().add(getDataManager()
                .getCurrentUserProfileApiCall()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(profile -> {
                    // The profile is stored in DataManager, its status, frozen flag and cohort in
                    // the AppPreferencesHelper singleton, and its home location separately. The
                    // home location stored here is what the location error fallback reads.
                    getDataManager().updateProfileInfo(profile);
                    AppPreferencesHelper.getInstance().setPropertyStatus(profile.getPropertyStatus());
                    AppPreferencesHelper.getInstance().setisFrozen(profile.getIsFrozen());
                    AppPreferencesHelper.getInstance().setCohort(profile.getCohort());
                    getDataManager().setHomeWorkplaceLocation(profile.getHomeWorkplaceLocation());

                    if (!isViewAttached()) {
                        return;
                    }

                    // Only name and company are refreshed from the response; the picture shown
                    // from stored data is left as is.
                    getMvpView().displayName(String.format("%s %s", profile.getFirstName(), profile.getLastName()));
                    getMvpView().displayCompanyName(profile.getCompanyName());

                }, throwable -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    // Errors that are not ANError produce no log and no view change.
                    if (throwable instanceof ANError) {
                        ANError anError = (ANError) throwable;
                        Timber.d("it is ERROR in loadaccountinfo in ProfilePresenter:%s", anError.getErrorDetail());
                        handleApiError(anError);
                    }
                }));
    }

}
