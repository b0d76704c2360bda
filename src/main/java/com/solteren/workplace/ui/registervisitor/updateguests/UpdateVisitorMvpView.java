package com.solteren.workplace.ui.registervisitor.updateguests;

import com.solteren.workplace.ui.base.MvpView;

/**
 * The type UpdateVisitorMvpView Interface
 * Callback for UpdateVisitorActivity
 * defines most of the UI related methods for display
 * displaying visit and visitor information to the user
 */
public interface UpdateVisitorMvpView extends MvpView {
    /**
     * View callbacks the presenter uses to close the screen, show API errors and show the
     * location.
     */
    void closeActivity();

    void showApiError(String error);

    void openSubmitGuests();

    void displayWorkplaceLocation(String location);
}
