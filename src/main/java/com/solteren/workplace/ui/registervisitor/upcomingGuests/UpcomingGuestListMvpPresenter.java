/*
 * Presenter contract for the upcoming guest list: prepare loading, cancel an invite by its visit
 * id, and report list state.
 */
package com.solteren.workplace.ui.registervisitor.upcomingGuests;

import com.solteren.workplace.di.PerActivity;
import com.solteren.workplace.ui.base.MvpPresenter;

@PerActivity
public interface UpcomingGuestListMvpPresenter<v extends UpcomingGuestListMvpView> extends MvpPresenter<v> {

    void onViewPrepared();
    void onUserInviteCanceled(String visitId);

    boolean getUpcomingGuestsList();

    int  totalGuests();

    int itemPosition();
}
