/*
 * Declares an activity-scoped injector that fills the @Inject members of screens and fragments. It
 * adds bindings from ActivityModule and can reach app-wide objects only through the provision
 * methods ApplicationComponent exposes. Each inject overload is chosen at compile time by the
 * argument's static type, so a screen must call the overload for its own class; an overload for a
 * supertype would inject only that supertype's members. Objects bound with @PerActivity are shared
 * across every inject call made on one instance of this component, so sharing reaches exactly as
 * far as that instance is reused.
 */
package com.solteren.workplace.di.component;

import com.solteren.workplace.di.PerActivity;
import com.solteren.workplace.di.module.ActivityModule;
import com.solteren.workplace.ui.eventlist.EventListFragment;
import com.solteren.workplace.ui.eventlist.maineventcontainer.EventListContainerActivity;
import com.solteren.workplace.ui.eventlist.rsvpeventlist.RSVPListFragment;
import com.solteren.workplace.ui.login.LoginActivity;
import com.solteren.workplace.ui.main.MainActivity;
import com.solteren.workplace.ui.profile.ProfileFragment;
import com.solteren.workplace.ui.profile.update.UpdateProfileFragment;
import com.solteren.workplace.ui.registervisitor.RegisterVisitorActivity;
import com.solteren.workplace.ui.registervisitor.RegisterVisitorFragment;
import com.solteren.workplace.ui.registervisitor.addGuests.AddGuestActivity;
import com.solteren.workplace.ui.registervisitor.guestlist.GuestListActivity;
import com.solteren.workplace.ui.registervisitor.mainregisterguestcontroller.MainRegisterGuestActivity;
import com.solteren.workplace.ui.registervisitor.searchGuests.SearchGuestActivity;
import com.solteren.workplace.ui.registervisitor.submitGuests.SubmitGuestsActivity;
import com.solteren.workplace.ui.registervisitor.submitUpdatedGuests.SubmitUpdatedGuestsActivity;
import com.solteren.workplace.ui.registervisitor.upcomingGuests.UpcomingGuestListActivity;
import com.solteren.workplace.ui.registervisitor.upcomingGuests.UpcomingGuestListFragment;
import com.solteren.workplace.ui.registervisitor.updateguestlist.UpdateGuestListActivity;
import com.solteren.workplace.ui.registervisitor.updateguests.UpdateVisitorActivity;
import com.solteren.workplace.ui.rooms.BookingConfirmedActivity.BookingConfirmedActivity;
import com.solteren.workplace.ui.rooms.RoomListsActivity;
import com.solteren.workplace.ui.rooms.RoomListsFragment;
import com.solteren.workplace.ui.rooms.allnewrooms.AllNewRoomsFragment;
import com.solteren.workplace.ui.rooms.floorplan.FloorPlanActivity;
import com.solteren.workplace.ui.rooms.mainroomcontroller.MainRoomActivity;
import com.solteren.workplace.ui.rooms.newroombookingpage.NewRoomBookingActivity;
import com.solteren.workplace.ui.rooms.roomlist.RoomListFragment;
import com.solteren.workplace.ui.rooms.singleroom.SingleRoomFragment;
import com.solteren.workplace.ui.rooms.upcomingmeetings.UpcomingMeetingsFragment;
import com.solteren.workplace.ui.rooms.updatemeetings.UpdateMeetingsActivity;
import com.solteren.workplace.ui.signup.SignupActivity;
import com.solteren.workplace.ui.splash.SplashActivity;
import com.solteren.workplace.ui.workplaceinfo.WorkplaceInfoFragment;
import com.solteren.workplace.ui.workplaceinfo.WorkplaceSupportActivity;
import com.solteren.workplace.ui.workplaceinfo.workplacedetail.WorkplaceDetailFragment;

import dagger.Component;

/**
 * Activity Dependency Injection Component, which specifies which @PerActivity scoped
 * instances to inject
 */

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {
    void inject(EventListFragment eventListFragment);

    void inject(RSVPListFragment rsvpListFragment);

    void inject(UpcomingGuestListFragment upcomingGuestListFragment);

    void inject(ProfileFragment profileFragment);

    void inject(UpdateProfileFragment updateProfileFragment);

    void inject(RegisterVisitorFragment registerVisitorFragment);

    void inject(RoomListFragment roomListFragment);

    void inject(UpcomingMeetingsFragment upcomingMeetingsFragment);

    void inject(AllNewRoomsFragment allNewRoomsFragment);

    void inject(RoomListsFragment roomListsFragment);

    void inject(WorkplaceInfoFragment workplaceInfoFragment);

    /**
     * WorkplaceSupportActivity sits among the fragment overloads. As with every overload here,
     * Dagger matches it only by parameter type, so its position in the list has no effect.
     */
    void inject(WorkplaceSupportActivity workplaceSupportActivity);


    void inject(WorkplaceDetailFragment workplaceDetailFragment);

    void inject(EventListContainerActivity eventListContainerActivity);

    void inject(MainActivity mainActivity);

    void inject(LoginActivity loginActivity);

    void inject(SplashActivity splashActivity);

    void inject(SignupActivity registerActivity);

    /**
     * Each visitor-registration screen needs its own overload, even when several share a package,
     * because member injection is resolved per concrete class.
     */
    void inject(RegisterVisitorActivity registerVisitorActivity);

    void inject(GuestListActivity guestListActivity);

    void inject(UpcomingGuestListActivity upcomingGuestListActivity);

    void inject(UpdateVisitorActivity updateVisitorActivity);

    void inject(UpdateGuestListActivity updateGuestListActivity);

    void inject(MainRegisterGuestActivity mainRegisterGuestActivity);

    void inject(SearchGuestActivity searchGuestActivity);

    void inject(SubmitGuestsActivity submitGuestsActivity);

    void inject(SubmitUpdatedGuestsActivity submitUpdatedGuestsActivity);

    void inject(RoomListsActivity roomListsActivity);

    void inject(MainRoomActivity roomsActivity);

    void inject(FloorPlanActivity floorPlanActivity);

    void inject(AddGuestActivity addGuestActivity);

    void inject(SingleRoomFragment singleRoomFragment);

    void inject(BookingConfirmedActivity bookingConfirmedActivity);

    void inject(NewRoomBookingActivity newRoomBookingActivity);

    void inject(UpdateMeetingsActivity updateMeetingsActivity);
}
