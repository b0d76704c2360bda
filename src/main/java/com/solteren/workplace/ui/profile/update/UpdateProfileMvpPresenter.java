package com.solteren.workplace.ui.profile.update;

import com.solteren.workplace.di.PerActivity;
import com.solteren.workplace.ui.base.MvpPresenter;

/**
 * Scoped per activity, so one presenter instance serves the screen for the activity's lifetime.
 */
@PerActivity
public interface UpdateProfileMvpPresenter<V extends UpdateProfileMvpView> extends MvpPresenter<V> {
    /**
     * Loads profile information for the current user
     */
    void loadingProfileInfo();

    /**
     * Updates a profile.
     *
     * @param firstName    The first name.
     * @param lastName     The last name.
     * @param mobileNumber The mobile number.
     */
    void updateProfile(String firstName, String lastName, String mobileNumber);
}
