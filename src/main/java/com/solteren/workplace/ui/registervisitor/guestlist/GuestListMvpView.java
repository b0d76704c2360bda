package com.solteren.workplace.ui.registervisitor.guestlist;

import com.solteren.workplace.ui.base.MvpView;

/**
 * Callbacks the presenter uses to drive the guest registration form.
 */
public interface GuestListMvpView extends MvpView {

    void displayWorkplaceLocation(String location);

    void showApiError(String message);

    /**
     * Starts SubmitGuestsActivity with the extras it reads to build its summary.
     */
    void openSubmitGuests();
}
