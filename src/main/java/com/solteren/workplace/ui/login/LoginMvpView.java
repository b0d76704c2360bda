package com.solteren.workplace.ui.login;

import com.solteren.workplace.ui.base.MvpView;

public interface LoginMvpView extends MvpView {

    void openMainActivity();

    void openSignUpActivity();

    /**
     * Shown from the third failed login on; its message holds links to support.
     */
    void showAlertDialog();

    /**
     * BaseActivity already provides this and openWebUrl with matching signatures.
     */
    void openWebViewUrl(String title, String url);

    void openWebUrl(String url);
}
