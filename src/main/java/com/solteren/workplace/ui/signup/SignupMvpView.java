/*
 * Callbacks the sign-up presenter can make: open a URL or the login screen.
 */
package com.solteren.workplace.ui.signup;

import com.solteren.workplace.ui.base.MvpView;

public interface SignupMvpView extends MvpView {
    void openWebUrl(String url);

    void openLoginActivity();
}
