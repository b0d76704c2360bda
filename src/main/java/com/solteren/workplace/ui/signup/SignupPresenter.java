package com.solteren.workplace.ui.signup;

import com.solteren.workplace.data.DataManager;
import com.solteren.workplace.ui.base.BasePresenter;
import com.solteren.workplace.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * Presenter of the welcome screen. Once the screen has been seen the user no longer counts as a
 * first-time user, so the splash screen routes to login from then on.
 */
public class SignupPresenter<V extends SignupMvpView> extends BasePresenter<V>
        implements SignupMvpPresenter<V> {

    @Inject
    public SignupPresenter(DataManager dataManager,
                           SchedulerProvider schedulerProvider,
                           CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Runs on every onVisible, not only the first; the check below makes the repeats a no-op.
        isFirstTimeUser();
    }

    @Override
    public void isFirstTimeUser() {
        // The flag only moves from true to false here, and the check skips the write once it is
        // false.
        if (getDataManager().getFirstTimeUser()) {
            getDataManager().setFirstTimeUser(false);
        }
    }

    @Override
    public void onNotAMemberClick() {
        getMvpView().openWebUrl("https://www.workspace.example/membership/");
    }
}
