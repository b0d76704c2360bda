package com.solteren.workplace.ui.splash;

import com.solteren.workplace.ui.base.MvpView;

/**
 * The splash screen only starts the sync service and routes to one of three screens.
 */
public interface SplashMvpView extends MvpView {

    void openMainActivity();

    void openLoginActivity();

    void openSignupActivity();

    /**
     * Called on every attach, before any of the open methods.
     */
    void startSyncService();
}
