package com.solteren.workplace.ui.splash;

import com.solteren.workplace.data.DataManager;
import com.solteren.workplace.ui.base.BasePresenter;
import com.solteren.workplace.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * Starts the sync service, then routes by the stored login mode: a logged-in user goes to the main
 * screen, a logged-out first-time user to the welcome (sign-up) screen, anyone else to login.
 */
public class SplashPresenter<V extends SplashMvpView> extends BasePresenter<V>
        implements SplashMvpPresenter<V> {

    @Inject
    public SplashPresenter(DataManager dataManager,
                           SchedulerProvider schedulerProvider,
                           CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);

        // Sync starts on every attach and before routing, whatever the login mode.
        getMvpView().startSyncService();

        // Only the logged-out mode is tested; every other mode value, unknown ones included,
        // routes to the main screen.
        if (getDataManager().getCurrentUserLoggedInMode()
                == DataManager.LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.getType()) {
            // SignupPresenter clears this flag once the welcome screen becomes visible, so this
            // branch is taken only until then.
            if (getDataManager().getFirstTimeUser()) {
                getMvpView().openSignupActivity();
            } else {
                getMvpView().openLoginActivity();
            }
        } else {
            getMvpView().openMainActivity();
        }
    }
}
