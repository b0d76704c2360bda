package com.solteren.workplace.ui.registervisitor.addGuests;

import com.androidnetworking.error.ANError;
import com.solteren.workplace.di.PerActivity;
import com.solteren.workplace.ui.base.MvpPresenter;

@PerActivity
public interface AddGuestMvpPresenter<V extends AddGuestMvpView> extends MvpPresenter<V> {
    /**
     * Starts a membership lookup for the email and returns the value known so far.
     */
    boolean isMember(String email);
    /**
     * Returns the cached result of the last lookup.
     */
    boolean isMember();
    /**
     * Runs the action once the lookup started for this save has answered, or at once when none
     * runs.
     */
    void whenMemberChecked(Runnable action);
    void getErrorType(int errorCode, ANError error);
}
