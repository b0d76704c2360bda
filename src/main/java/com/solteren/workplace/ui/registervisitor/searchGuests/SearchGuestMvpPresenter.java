package com.solteren.workplace.ui.registervisitor.searchGuests;

import com.androidnetworking.error.ANError;
import com.solteren.workplace.di.PerActivity;
import com.solteren.workplace.ui.base.MvpPresenter;

@PerActivity
public interface SearchGuestMvpPresenter<V extends SearchGuestMvpView> extends MvpPresenter<V> {

    void onViewPrepared();

    /**
     * Starts a membership lookup for the email.
     */
    boolean isMember(String email);

    /**
     * Returns the last stored membership result.
     */
    boolean isMember();

    /**
     * Runs the action once the lookup started for this choice has answered, or at once when none
     * runs.
     */
    void whenMemberChecked(Runnable action);

    void getErrorType(int tag, ANError error);

}
