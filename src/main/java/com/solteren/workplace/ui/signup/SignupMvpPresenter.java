/*
 * Presenter contract for the sign-up screen, adding two sign-up actions to the base presenter.
 */
package com.solteren.workplace.ui.signup;

import com.solteren.workplace.di.PerActivity;
import com.solteren.workplace.ui.base.MvpPresenter;

@PerActivity
public interface SignupMvpPresenter<V extends SignupMvpView> extends MvpPresenter<V> {

    void isFirstTimeUser();

    void onNotAMemberClick();
}
