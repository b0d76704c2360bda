package com.solteren.workplace.ui.registervisitor;

import com.solteren.workplace.ui.base.MvpView;

/**
 * Callbacks the presenter uses to drive the guest registration form.
 */
public interface RegisterVisitorMvpView extends MvpView {

    void displayWorkplaceLocation(String location);

    void showApiError(String message);

    /**
     * Leaves for the confirmation screen and finishes the host activity.
     */
    void openSubmitGuests();
}
