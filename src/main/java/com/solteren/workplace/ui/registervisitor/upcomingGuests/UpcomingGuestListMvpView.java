/*
 * Callbacks the presenter uses to push day-grouped reservations to the screen, restart it, or
 * refresh its list.
 */
package com.solteren.workplace.ui.registervisitor.upcomingGuests;

import com.solteren.workplace.data.network.model.DayReservations;
import com.solteren.workplace.ui.base.MvpView;

import java.util.ArrayList;

public interface UpcomingGuestListMvpView extends MvpView {
    void addData(ArrayList<DayReservations> items);

    void refreshScreen();

    void updateView();
}
