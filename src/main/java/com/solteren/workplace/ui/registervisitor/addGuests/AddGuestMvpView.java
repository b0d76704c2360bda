/*
 * Lets the presenter hand an API error message to the screen for display.
 */
package com.solteren.workplace.ui.registervisitor.addGuests;

import com.solteren.workplace.ui.base.MvpView;

public interface AddGuestMvpView extends MvpView {
    void showApiError(String message);
}
