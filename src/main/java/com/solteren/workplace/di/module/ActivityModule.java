/*
 * Supplies the objects an activity's screens need from a dependency graph. These are the activity
 * itself (also as Context), an RxJava CompositeDisposable, bindings from presenter interfaces to
 * concrete presenters, list and pager adapters, and a linear layout manager. The module must be
 * constructed with the activity first, because the activity-based providers read mActivity or ask
 * the graph for AppCompatActivity, which resolves back to provideActivity. No method carries a
 * scope annotation, so every injection point calls its method again and receives a fresh
 * disposable, adapter or layout manager.
 */
package com.solteren.workplace.di.module;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solteren.workplace.ui.eventlist.EventListAdapter;
import com.solteren.workplace.ui.eventlist.EventListMvpPresenter;
import com.solteren.workplace.ui.eventlist.EventListMvpView;
import com.solteren.workplace.ui.eventlist.EventListPresenter;
import com.solteren.workplace.ui.eventlist.maineventcontainer.EventListContainerMvpPresenter;
import com.solteren.workplace.ui.eventlist.maineventcontainer.EventListContainerMvpView;
import com.solteren.workplace.ui.eventlist.maineventcontainer.EventListContainerPagerAdapter;
import com.solteren.workplace.ui.eventlist.maineventcontainer.EventListContainerPresenter;
import com.solteren.workplace.ui.login.LoginMvpPresenter;
import com.solteren.workplace.ui.login.LoginMvpView;
import com.solteren.workplace.ui.login.LoginPresenter;
import com.solteren.workplace.ui.main.EventListMainAdapter;
import com.solteren.workplace.ui.registervisitor.addGuests.AddGuestMvpPresenter;
import com.solteren.workplace.ui.registervisitor.addGuests.AddGuestMvpView;
import com.solteren.workplace.ui.registervisitor.addGuests.AddGuestPresenter;
import com.solteren.workplace.ui.registervisitor.searchGuests.SearchGuestListAdapter;
import com.solteren.workplace.ui.rooms.allnewrooms.AllNewRoomsAdapter;
import com.solteren.workplace.ui.rooms.allnewrooms.AllNewRoomsMvpPresenter;
import com.solteren.workplace.ui.rooms.allnewrooms.AllNewRoomsMvpView;
import com.solteren.workplace.ui.rooms.allnewrooms.AllNewRoomsPresenter;
import com.solteren.workplace.ui.rooms.floorplan.FloorPlanMvpPresenter;
import com.solteren.workplace.ui.rooms.floorplan.FloorPlanMvpView;
import com.solteren.workplace.ui.rooms.floorplan.FloorPlanPresenter;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

@Module
public class ActivityModule {

    /**
     * Set once by the constructor; a null here surfaces later as a NullPointerException from the
     * factory null check when the activity or Context is first requested.
     */
    public AppCompatActivity mActivity;

    public ActivityModule(AppCompatActivity activity) {
        mActivity = activity;
    }

    @Provides
    AppCompatActivity provideActivity() {
        return mActivity;
    }

    @Provides
    Context provideContext() {
        // Hands out the activity, not the application context, so anything injected as Context is
        // tied to this activity's lifetime.
        return mActivity;
    }

    @Provides
    CompositeDisposable provideCompositeDisposable(){
       // A new container per injection, so two classes that each receive one neither share nor
       // clear each other's subscriptions.
       return new CompositeDisposable();
    }

    /**
     * Binds the interface type to the concrete presenter, with the argument taken from whatever
     * binding the graph has for LoginPresenter; the five presenter providers below follow the same
     * pattern.
     */
    @Provides
    LoginMvpPresenter<LoginMvpView> provideLoginPresenter(LoginPresenter<LoginMvpView> presenter) {
        return presenter;
    }

    @Provides
    EventListMvpPresenter<EventListMvpView> provideEventListPresenter(EventListPresenter<EventListMvpView> presenter) {
        return presenter;
    }

    @Provides
    EventListContainerMvpPresenter<EventListContainerMvpView> provideEventListContainerPresenter(EventListContainerPresenter<EventListContainerMvpView> presenter) {
        return presenter;
    }

    @Provides
    AllNewRoomsMvpPresenter<AllNewRoomsMvpView> provideAllNewRoomsPresenter(AllNewRoomsPresenter<AllNewRoomsMvpView> presenter) {
        return presenter;
    }

    @Provides
    FloorPlanMvpPresenter<FloorPlanMvpView> provideFloorPlanPresenter(FloorPlanPresenter<FloorPlanMvpView> presenter) {
        return presenter;
    }

    @Provides
    AddGuestMvpPresenter<AddGuestMvpView> provideAddGuestPresenter(AddGuestPresenter<AddGuestMvpView> presenter) {
        return presenter;
    }

    @Provides
    EventListAdapter provideEventListAdapter() {
        // Both lists start empty, so a freshly injected adapter shows no rows until it is given
        // data.
        return new EventListAdapter(new ArrayList<>(), new ArrayList<>());
    }

    @Provides
    EventListMainAdapter provideEventListMainAdapter() {
        return new EventListMainAdapter(new ArrayList<>(), new ArrayList<>());
    }

    @Provides
    EventListContainerPagerAdapter provideEventListContainerPagerAdapter(AppCompatActivity appCompatActivity) {
        // Uses the activity's support fragment manager, so the pages this adapter creates are
        // owned by the activity rather than by a fragment's child manager.
        return new EventListContainerPagerAdapter(appCompatActivity.getSupportFragmentManager());
    }

    @Provides
    AllNewRoomsAdapter provideAllNewRoomsAdapter() {
        return new AllNewRoomsAdapter(new ArrayList<>(), new ArrayList<>());
    }

    @Provides
    SearchGuestListAdapter provideGuestListAdapter(AppCompatActivity appCompatActivity) {
        return new SearchGuestListAdapter(appCompatActivity, new ArrayList<>());
    }

    @Provides
    LinearLayoutManager provideLinearLayoutManager(AppCompatActivity appCompatActivity) {
        // A RecyclerView cannot share a layout manager with another one, and because this provider
        // is unscoped, each injection gets its own instance.
        return new LinearLayoutManager(appCompatActivity);
    }
}
