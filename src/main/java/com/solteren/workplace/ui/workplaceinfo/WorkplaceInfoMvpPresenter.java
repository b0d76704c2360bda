package com.solteren.workplace.ui.workplaceinfo;

import android.content.Context;

import com.solteren.workplace.ui.base.MvpPresenter;

/**
 * Presenter contract of the workplace info (help) screen.
 */
public interface WorkplaceInfoMvpPresenter<V extends WorkplaceInfoMvpView> extends MvpPresenter<V> {

    /**
     * Shows the cached workplace info, then refreshes it from the API.
     */
    void onViewPrepared();

    /**
     * Opens the support request list for the signed-in member.
     */
    void openZendeskRequest(Context activityContext);
}
