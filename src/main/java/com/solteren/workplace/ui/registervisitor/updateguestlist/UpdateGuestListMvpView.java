/*
 * Screen-side operations the presenter drives: show a location or an API error, close, or open
 * guest submission.
 */
package com.solteren.workplace.ui.registervisitor.updateguestlist;

import com.solteren.workplace.ui.base.MvpView;

public interface UpdateGuestListMvpView extends MvpView {

    void displayWorkplaceLocation(String location);

    void closeActivity();

    void showApiError(String message);

    void openSubmitGuests();

}
