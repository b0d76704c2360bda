/*
 * Callbacks the profile presenter uses to show account details, workplace location and picture,
 * and to move to sign-up, login or web pages.
 */
package com.solteren.workplace.ui.profile;

import com.solteren.workplace.ui.base.MvpView;

public interface ProfileMvpView extends MvpView {

    void displayWorkplaceLocation(String workPlacelocation);

    void openSignUpActivity();

    void openLoginActivity();

    void displayName(String name);

    void displayCompanyName(String companyName);

    void displayProfilePicture(String profilePictureUrl);

    void openWebViewUrl(int id, String path);

    void openWebUrl(String path);

}
