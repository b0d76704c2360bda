/*
 * Receives the guest search screen's results: an error message to show, or the loaded guest list.
 */
package com.solteren.workplace.ui.registervisitor.searchGuests;

import com.solteren.workplace.data.network.model.RegisterGuestList;
import com.solteren.workplace.ui.base.MvpView;

import java.util.List;

public interface SearchGuestMvpView extends MvpView {

    void showApiError(String message);

    void updateGuestList(List<RegisterGuestList.Guest> list);
}
