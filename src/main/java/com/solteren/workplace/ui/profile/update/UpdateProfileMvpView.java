package com.solteren.workplace.ui.profile.update;

import com.solteren.workplace.ui.base.MvpView;

/**
 * Contract the update profile presenter drives: it fills the form, reports results and leaves the
 * screen.
 */
public interface UpdateProfileMvpView extends MvpView {
    /**
     * Displays the first name of the current user.
     *
     * @param firstName The first name.
     */
    void displayFirstName(String firstName);

    /**
     * Displays the last name of the current user.
     *
     * @param lastName The last name.
     */
    void displayLastName(String lastName);

    /**
     * Displays the email of the current user.
     *
     * @param email The email.
     */
    void displayEmail(String email);

    /**
     * Displays the mobile number of the current user.
     *
     * @param mobileNumber the mobile number
     */
    void displayMobileNumber(String mobileNumber);

    /**
     * Pops back from the update profile screen.
     */
    void popback();

    /**
     * Close the update profile screen.
     */
    void close();

    /**
     * Is valid phone number for user input mobile number.
     *
     * @param phoneNumberText the phone number text
     * @return the boolean
     */
    boolean isValidPhoneNumber(String phoneNumberText);
}
