/*
 * Presenter contract for the login view: reading and setting the server base URL, validating email
 * and password, and handling close, forgot-password, not-a-member and login taps.
 */
package com.solteren.workplace.ui.login;

import com.solteren.workplace.di.PerActivity;
import com.solteren.workplace.ui.base.MvpPresenter;

@PerActivity
public interface LoginMvpPresenter<V extends LoginMvpView> extends MvpPresenter<V> {

    String getBaseUrl();

    void setBaseUrl(String baseUrl);

    boolean isLoginInputValid(CharSequence email, CharSequence password);

    void onCloseButtonClick();

    void onForgotPasswordClick();

    void onNotAMemberClick();

    void onServerLoginClick(String email, String password);
}
