package com.solteren.workplace.ui.splash;

import com.solteren.workplace.di.PerActivity;
import com.solteren.workplace.ui.base.MvpPresenter;

/**
 * Routing happens on attach; the presenter has no other entry point.
 */
@PerActivity
public interface SplashMvpPresenter<V extends SplashMvpView> extends MvpPresenter<V> {
}
