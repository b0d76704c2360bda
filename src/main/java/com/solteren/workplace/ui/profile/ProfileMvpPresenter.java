/*
 * Actions the profile screen's view can ask its presenter for: logout, opening terms or password
 * reset, reading a stored flag, and loading account details.
 */
package com.solteren.workplace.ui.profile;

import com.solteren.workplace.di.PerActivity;
import com.solteren.workplace.ui.base.MvpPresenter;

@PerActivity
public interface ProfileMvpPresenter<V extends ProfileMvpView> extends MvpPresenter<V> {

    void onLogoutClick();

    void onTermsClick();

    void onResetPassClick();

    boolean getInitializeValue();

    void loadAccountInfo(boolean showCache);


}
