/*
 * Fills a NewRoomBookingActivity's presenter and layout manager fields from two providers held
 * since construction. The static create factory and the constructor only store the providers;
 * injectMembers then pulls one value from each and hands it to the matching static setter, which
 * writes the activity's field directly.
 */
package com.solteren.workplace.ui.rooms.newroombookingpage;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewRoomBookingActivity_MembersInjector implements MembersInjector<NewRoomBookingActivity> {
    public final Provider<NewRoomBookingMvpPresenter<NewRoomBookingMvpView>> mPresenterProvider;

    public final Provider<LinearLayoutManager> mLayoutManagerProvider;

    public NewRoomBookingActivity_MembersInjector(Provider<NewRoomBookingMvpPresenter<NewRoomBookingMvpView>> NewRoomBookingMvpPresenterProvider, Provider<LinearLayoutManager> mLayoutManagerProvider){
        this.mPresenterProvider = NewRoomBookingMvpPresenterProvider;
        this.mLayoutManagerProvider = mLayoutManagerProvider;
    }

    public static MembersInjector<NewRoomBookingActivity> create(Provider<NewRoomBookingMvpPresenter<NewRoomBookingMvpView>> provider, Provider<LinearLayoutManager> mLayoutManagerProvider) {
        return new NewRoomBookingActivity_MembersInjector(provider, mLayoutManagerProvider);
    }

    @Override
    public void injectMembers(NewRoomBookingActivity newRoomBookingActivity) {
        // Calls get() on each provider per injection, so every activity receives whatever instance
        // the provider yields at that moment; the presenter is assigned before the layout manager.
        injectMPresenter(newRoomBookingActivity, mPresenterProvider.get());
        injectMLayoutManager(newRoomBookingActivity, mLayoutManagerProvider.get());
    }

    public static void injectMPresenter(NewRoomBookingActivity newRoomBookingActivity, NewRoomBookingMvpPresenter<NewRoomBookingMvpView> newRoomBookingMvpPresenter) {
        newRoomBookingActivity.presenter = newRoomBookingMvpPresenter;
    }

    public static void injectMLayoutManager(NewRoomBookingActivity newRoomBookingActivity, LinearLayoutManager mLayoutManager) {
        newRoomBookingActivity.layoutManager = mLayoutManager;
    }
}
