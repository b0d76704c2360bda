/*
 * Builds and hands out the presenters, adapters, layout managers and services that each activity
 * and fragment of the app needs, using Dagger's runtime helpers and the factory classes of
 * ActivityModule. A Builder collects one ActivityModule and one ApplicationComponent, and the
 * constructor's initialize step wires a small set of Provider fields for the splash, login, main
 * and signup screens, whose presenters are cached per component. Every other screen is served by a
 * private getter chain that builds its presenter on each call: construct the concrete presenter
 * from the data manager, scheduler provider and composite disposable, set its analytics service
 * where the chain does so, then pass it through the module. Each public inject method forwards to
 * a private inject method that writes these objects into the target's fields through its
 * MembersInjector, so initialize must finish before any inject call.
 */
package com.solteren.workplace.di.component;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.solteren.workplace.data.DataManager;
import com.solteren.workplace.di.module.ActivityModule;
import com.solteren.workplace.di.module.ActivityModule_ProvideActivityFactory;
import com.solteren.workplace.di.module.ActivityModule_ProvideAddGuestPresenterFactory;
import com.solteren.workplace.di.module.ActivityModule_ProvideAllNewRoomsAdapterFactory;
import com.solteren.workplace.di.module.ActivityModule_ProvideCompositeDisposableFactory;
import com.solteren.workplace.di.module.ActivityModule_ProvideEventListAdapterFactory;
import com.solteren.workplace.di.module.ActivityModule_ProvideEventListContainerPagerAdapterFactory;
import com.solteren.workplace.di.module.ActivityModule_ProvideEventListContainerPresenterFactory;
import com.solteren.workplace.di.module.ActivityModule_ProvideEventListMainAdapterFactory;
import com.solteren.workplace.di.module.ActivityModule_ProvideEventListPresenterFactory;
import com.solteren.workplace.di.module.ActivityModule_ProvideGuestListAdapterFactory;
import com.solteren.workplace.di.module.ActivityModule_ProvideLinearLayoutManagerFactory;
import com.solteren.workplace.di.module.ActivityModule_ProvideLoginPresenterFactory;
import com.solteren.workplace.di.module.ActivityModule_ProvideMainPresenterFactory;
import com.solteren.workplace.di.module.ActivityModule_ProvideMainRegisterGuestPagerAdapterFactory;
import com.solteren.workplace.di.module.ActivityModule_ProvideMainRegisterGuestPresenterFactory;
import com.solteren.workplace.di.module.ActivityModule_ProvideMainRoomPagerAdapterFactory;
import com.solteren.workplace.di.module.ActivityModule_ProvideMainRoomPresenterFactory;
import com.solteren.workplace.di.module.ActivityModule_ProvideNewGuestListPresenterFactory;
import com.solteren.workplace.di.module.ActivityModule_ProvideNewRoomBookingPresenterFactory;
import com.solteren.workplace.di.module.ActivityModule_ProvideProfilePresenterFactory;
import com.solteren.workplace.di.module.ActivityModule_ProvideRSVPListAdapterFactory;
import com.solteren.workplace.di.module.ActivityModule_ProvideRSVPListPresenterFactory;
import com.solteren.workplace.di.module.ActivityModule_ProvideRegisterVisitorPresenterFactory;
import com.solteren.workplace.di.module.ActivityModule_ProvideRoomAdapterFactory;
import com.solteren.workplace.di.module.ActivityModule_ProvideRoomEventPagerAdapterFactory;
import com.solteren.workplace.di.module.ActivityModule_ProvideRoomEventPresenterFactory;
import com.solteren.workplace.di.module.ActivityModule_ProvideRoomMvpPresenterFactory;
import com.solteren.workplace.di.module.ActivityModule_ProvideSchedulerProviderFactory;
import com.solteren.workplace.di.module.ActivityModule_ProvideSearchGuestPresenterFactory;
import com.solteren.workplace.di.module.ActivityModule_ProvideSignupPresenterFactory;
import com.solteren.workplace.di.module.ActivityModule_ProvideSingleRoomPresenterFactory;
import com.solteren.workplace.di.module.ActivityModule_ProvideSplashPresenterFactory;
import com.solteren.workplace.di.module.ActivityModule_ProvideSubmitGuestsPresenterFactory;
import com.solteren.workplace.di.module.ActivityModule_ProvideUpcomingMeetingsPresenterFactory;
import com.solteren.workplace.di.module.ActivityModule_ProvideUpcomingVisitorPresenterFactory;
import com.solteren.workplace.di.module.ActivityModule_ProvideUpdateMeetingsPresenterFactory;
import com.solteren.workplace.di.module.ActivityModule_ProvideUpdateProfilePresenterFactory;
import com.solteren.workplace.di.module.ActivityModule_ProvideUpdateVisitorPresenterFactory;
import com.solteren.workplace.di.module.ActivityModule_ProvideUpdatedGuestListPresenterFactory;
import com.solteren.workplace.di.module.ActivityModule_ProvideWorkplaceDetailPresenterFactory;
import com.solteren.workplace.di.module.ActivityModule_ProvideWorkplaceInfoAdapterFactory;
import com.solteren.workplace.di.module.ActivityModule_ProvideWorkplaceInfoPresenterFactory;
import com.solteren.workplace.service.AnalyticsService;
import com.solteren.workplace.service.ZendeskService;
import com.solteren.workplace.ui.eventlist.EventListFragment;
import com.solteren.workplace.ui.eventlist.EventListFragment_MembersInjector;
import com.solteren.workplace.ui.eventlist.EventListMvpPresenter;
import com.solteren.workplace.ui.eventlist.EventListMvpView;
import com.solteren.workplace.ui.eventlist.EventListPresenter;
import com.solteren.workplace.ui.eventlist.EventListPresenter_Factory;
import com.solteren.workplace.ui.eventlist.EventListPresenter_MembersInjector;
import com.solteren.workplace.ui.eventlist.maineventcontainer.EventListContainerActivity;
import com.solteren.workplace.ui.eventlist.maineventcontainer.EventListContainerActivity_MembersInjector;
import com.solteren.workplace.ui.eventlist.maineventcontainer.EventListContainerMvpPresenter;
import com.solteren.workplace.ui.eventlist.maineventcontainer.EventListContainerMvpView;
import com.solteren.workplace.ui.eventlist.maineventcontainer.EventListContainerPagerAdapter;
import com.solteren.workplace.ui.eventlist.maineventcontainer.EventListContainerPresenter;
import com.solteren.workplace.ui.eventlist.maineventcontainer.EventListContainerPresenter_Factory;
import com.solteren.workplace.ui.eventlist.maineventcontainer.EventListContainerPresenter_MembersInjector;
import com.solteren.workplace.ui.eventlist.rsvpeventlist.RSVPListFragment;
import com.solteren.workplace.ui.eventlist.rsvpeventlist.RSVPListFragment_MembersInjector;
import com.solteren.workplace.ui.eventlist.rsvpeventlist.RSVPListMvpPresenter;
import com.solteren.workplace.ui.eventlist.rsvpeventlist.RSVPListMvpView;
import com.solteren.workplace.ui.eventlist.rsvpeventlist.RSVPListPresenter;
import com.solteren.workplace.ui.eventlist.rsvpeventlist.RSVPListPresenter_Factory;
import com.solteren.workplace.ui.eventlist.rsvpeventlist.RSVPListPresenter_MembersInjector;
import com.solteren.workplace.ui.login.LoginActivity;
import com.solteren.workplace.ui.login.LoginActivity_MembersInjector;
import com.solteren.workplace.ui.login.LoginMvpPresenter;
import com.solteren.workplace.ui.login.LoginMvpView;
import com.solteren.workplace.ui.login.LoginPresenter_Factory;
import com.solteren.workplace.ui.main.MainActivity;
import com.solteren.workplace.ui.main.MainActivity_MembersInjector;
import com.solteren.workplace.ui.main.MainMvpPresenter;
import com.solteren.workplace.ui.main.MainMvpView;
import com.solteren.workplace.ui.main.MainPresenter_Factory;
import com.solteren.workplace.ui.profile.ProfileFragment;
import com.solteren.workplace.ui.profile.ProfileFragment_MembersInjector;
import com.solteren.workplace.ui.profile.ProfileMvpPresenter;
import com.solteren.workplace.ui.profile.ProfileMvpView;
import com.solteren.workplace.ui.profile.ProfilePresenter;
import com.solteren.workplace.ui.profile.ProfilePresenter_Factory;
import com.solteren.workplace.ui.profile.ProfilePresenter_MembersInjector;
import com.solteren.workplace.ui.profile.update.UpdateProfileFragment;
import com.solteren.workplace.ui.profile.update.UpdateProfileFragment_MembersInjector;
import com.solteren.workplace.ui.profile.update.UpdateProfileMvpPresenter;
import com.solteren.workplace.ui.profile.update.UpdateProfileMvpView;
import com.solteren.workplace.ui.profile.update.UpdateProfilePresenter;
import com.solteren.workplace.ui.profile.update.UpdateProfilePresenter_Factory;
import com.solteren.workplace.ui.profile.update.UpdateProfilePresenter_MembersInjector;
import com.solteren.workplace.ui.registervisitor.RegisterVisitorActivity;
import com.solteren.workplace.ui.registervisitor.RegisterVisitorActivity_MembersInjector;
import com.solteren.workplace.ui.registervisitor.RegisterVisitorFragment;
import com.solteren.workplace.ui.registervisitor.RegisterVisitorFragment_MembersInjector;
import com.solteren.workplace.ui.registervisitor.RegisterVisitorMvpPresenter;
import com.solteren.workplace.ui.registervisitor.RegisterVisitorMvpView;
import com.solteren.workplace.ui.registervisitor.RegisterVisitorPresenter;
import com.solteren.workplace.ui.registervisitor.RegisterVisitorPresenter_Factory;
import com.solteren.workplace.ui.registervisitor.RegisterVisitorPresenter_MembersInjector;
import com.solteren.workplace.ui.registervisitor.addGuests.AddGuestActivity;
import com.solteren.workplace.ui.registervisitor.addGuests.AddGuestActivity_MembersInjector;
import com.solteren.workplace.ui.registervisitor.addGuests.AddGuestMvpPresenter;
import com.solteren.workplace.ui.registervisitor.addGuests.AddGuestMvpView;
import com.solteren.workplace.ui.registervisitor.addGuests.AddGuestPresenter;
import com.solteren.workplace.ui.registervisitor.guestlist.GuestListActivity;
import com.solteren.workplace.ui.registervisitor.guestlist.GuestListActivity_MembersInjector;
import com.solteren.workplace.ui.registervisitor.guestlist.GuestListMvpPresenter;
import com.solteren.workplace.ui.registervisitor.guestlist.GuestListMvpView;
import com.solteren.workplace.ui.registervisitor.guestlist.GuestListPresenter;
import com.solteren.workplace.ui.registervisitor.guestlist.GuestListPresenter_Factory;
import com.solteren.workplace.ui.registervisitor.guestlist.GuestListPresenter_MembersInjector;
import com.solteren.workplace.ui.registervisitor.mainregisterguestcontroller.MainRegisterGuestActivity;
import com.solteren.workplace.ui.registervisitor.mainregisterguestcontroller.MainRegisterGuestActivity_MembersInjector;
import com.solteren.workplace.ui.registervisitor.mainregisterguestcontroller.MainRegisterGuestMvpPresenter;
import com.solteren.workplace.ui.registervisitor.mainregisterguestcontroller.MainRegisterGuestMvpView;
import com.solteren.workplace.ui.registervisitor.mainregisterguestcontroller.MainRegisterGuestPagerAdapter;
import com.solteren.workplace.ui.registervisitor.mainregisterguestcontroller.MainRegisterGuestPresenter;
import com.solteren.workplace.ui.registervisitor.searchGuests.SearchGuestActivity;
import com.solteren.workplace.ui.registervisitor.searchGuests.SearchGuestActivity_MembersInjector;
import com.solteren.workplace.ui.registervisitor.searchGuests.SearchGuestListAdapter;
import com.solteren.workplace.ui.registervisitor.searchGuests.SearchGuestMvpPresenter;
import com.solteren.workplace.ui.registervisitor.searchGuests.SearchGuestMvpView;
import com.solteren.workplace.ui.registervisitor.searchGuests.SearchGuestPresenter;
import com.solteren.workplace.ui.registervisitor.submitGuests.SubmitGuestsActivity;
import com.solteren.workplace.ui.registervisitor.submitGuests.SubmitGuestsActivity_MembersInjector;
import com.solteren.workplace.ui.registervisitor.submitGuests.SubmitGuestsMvpPresenter;
import com.solteren.workplace.ui.registervisitor.submitGuests.SubmitGuestsMvpView;
import com.solteren.workplace.ui.registervisitor.submitGuests.SubmitGuestsPresenter;
import com.solteren.workplace.ui.registervisitor.submitUpdatedGuests.SubmitUpdatedGuestsActivity;
import com.solteren.workplace.ui.registervisitor.submitUpdatedGuests.SubmitUpdatedGuestsActivity_MembersInjector;
import com.solteren.workplace.ui.registervisitor.upcomingGuests.UpcomingGuestListActivity;
import com.solteren.workplace.ui.registervisitor.upcomingGuests.UpcomingGuestListActivity_MembersInjector;
import com.solteren.workplace.ui.registervisitor.upcomingGuests.UpcomingGuestListFragment;
import com.solteren.workplace.ui.registervisitor.upcomingGuests.UpcomingGuestListFragment_MembersInjector;
import com.solteren.workplace.ui.registervisitor.upcomingGuests.UpcomingGuestListMvpPresenter;
import com.solteren.workplace.ui.registervisitor.upcomingGuests.UpcomingGuestListMvpView;
import com.solteren.workplace.ui.registervisitor.upcomingGuests.UpcomingGuestListPresenter;
import com.solteren.workplace.ui.registervisitor.upcomingGuests.UpcomingGuestListPresenter_Factory;
import com.solteren.workplace.ui.registervisitor.upcomingGuests.UpcomingGuestListPresenter_MembersInjector;
import com.solteren.workplace.ui.registervisitor.updateguestlist.UpdateGuestListActivity;
import com.solteren.workplace.ui.registervisitor.updateguestlist.UpdateGuestListActivity_MembersInjector;
import com.solteren.workplace.ui.registervisitor.updateguestlist.UpdateGuestListMvpPresenter;
import com.solteren.workplace.ui.registervisitor.updateguestlist.UpdateGuestListMvpView;
import com.solteren.workplace.ui.registervisitor.updateguestlist.UpdateGuestListPresenter;
import com.solteren.workplace.ui.registervisitor.updateguestlist.UpdateGuestListPresenter_Factory;
import com.solteren.workplace.ui.registervisitor.updateguestlist.UpdateGuestListPresenter_MembersInjector;
import com.solteren.workplace.ui.registervisitor.updateguests.UpdateVisitorActivity;
import com.solteren.workplace.ui.registervisitor.updateguests.UpdateVisitorActivity_MembersInjector;
import com.solteren.workplace.ui.registervisitor.updateguests.UpdateVisitorMvpPresenter;
import com.solteren.workplace.ui.registervisitor.updateguests.UpdateVisitorMvpView;
import com.solteren.workplace.ui.registervisitor.updateguests.UpdateVisitorPresenter;
import com.solteren.workplace.ui.registervisitor.updateguests.UpdateVisitorPresenter_Factory;
import com.solteren.workplace.ui.registervisitor.updateguests.UpdateVisitorPresenter_MembersInjector;
import com.solteren.workplace.ui.rooms.BookingConfirmedActivity.BookingConfirmedActivity;
import com.solteren.workplace.ui.rooms.RoomListsActivity;
import com.solteren.workplace.ui.rooms.RoomListsActivity_MembersInjector;
import com.solteren.workplace.ui.rooms.RoomListsFragment;
import com.solteren.workplace.ui.rooms.RoomListsFragment_MembersInjector;
import com.solteren.workplace.ui.rooms.RoomListsMvpPresenter;
import com.solteren.workplace.ui.rooms.RoomListsMvpView;
import com.solteren.workplace.ui.rooms.RoomListsPagerAdapter;
import com.solteren.workplace.ui.rooms.RoomListsPresenter;
import com.solteren.workplace.ui.rooms.RoomListsPresenter_Factory;
import com.solteren.workplace.ui.rooms.RoomListsPresenter_MembersInjector;
import com.solteren.workplace.ui.rooms.allnewrooms.AllNewRoomsFragment;
import com.solteren.workplace.ui.rooms.allnewrooms.AllNewRoomsFragment_MembersInjector;
import com.solteren.workplace.ui.rooms.allnewrooms.AllNewRoomsMvpView;
import com.solteren.workplace.ui.rooms.allnewrooms.AllNewRoomsPresenter;
import com.solteren.workplace.ui.rooms.allnewrooms.AllNewRoomsPresenter_Factory;
import com.solteren.workplace.ui.rooms.allnewrooms.AllNewRoomsPresenter_MembersInjector;
import com.solteren.workplace.ui.rooms.floorplan.FloorPlanActivity;
import com.solteren.workplace.ui.rooms.mainroomcontroller.MainRoomActivity;
import com.solteren.workplace.ui.rooms.mainroomcontroller.MainRoomActivity_MembersInjector;
import com.solteren.workplace.ui.rooms.mainroomcontroller.MainRoomMvpPresenter;
import com.solteren.workplace.ui.rooms.mainroomcontroller.MainRoomMvpView;
import com.solteren.workplace.ui.rooms.mainroomcontroller.MainRoomPagerAdapter;
import com.solteren.workplace.ui.rooms.mainroomcontroller.MainRoomPresenter;
import com.solteren.workplace.ui.rooms.newroombookingpage.NewRoomBookingActivity;
import com.solteren.workplace.ui.rooms.newroombookingpage.NewRoomBookingActivity_MembersInjector;
import com.solteren.workplace.ui.rooms.newroombookingpage.NewRoomBookingMvpPresenter;
import com.solteren.workplace.ui.rooms.newroombookingpage.NewRoomBookingMvpView;
import com.solteren.workplace.ui.rooms.newroombookingpage.NewRoomBookingPresenter;
import com.solteren.workplace.ui.rooms.newroombookingpage.NewRoomBookingPresenter_Factory;
import com.solteren.workplace.ui.rooms.newroombookingpage.NewRoomBookingPresenter_MembersInjector;
import com.solteren.workplace.ui.rooms.roomlist.RoomListFragment;
import com.solteren.workplace.ui.rooms.roomlist.RoomListFragment_MembersInjector;
import com.solteren.workplace.ui.rooms.roomlist.RoomListMvpPresenter;
import com.solteren.workplace.ui.rooms.roomlist.RoomListMvpView;
import com.solteren.workplace.ui.rooms.roomlist.RoomListPresenter;
import com.solteren.workplace.ui.rooms.singleroom.SingleRoomFragment;
import com.solteren.workplace.ui.rooms.singleroom.SingleRoomFragment_MembersInjector;
import com.solteren.workplace.ui.rooms.singleroom.SingleRoomMvpPresenter;
import com.solteren.workplace.ui.rooms.singleroom.SingleRoomMvpView;
import com.solteren.workplace.ui.rooms.singleroom.SingleRoomPresenter;
import com.solteren.workplace.ui.rooms.singleroom.SingleRoomPresenter_Factory;
import com.solteren.workplace.ui.rooms.singleroom.SingleRoomPresenter_MembersInjector;
import com.solteren.workplace.ui.rooms.upcomingmeetings.UpcomingMeetingsFragment;
import com.solteren.workplace.ui.rooms.upcomingmeetings.UpcomingMeetingsFragment_MembersInjector;
import com.solteren.workplace.ui.rooms.upcomingmeetings.UpcomingMeetingsMvpPresenter;
import com.solteren.workplace.ui.rooms.upcomingmeetings.UpcomingMeetingsMvpView;
import com.solteren.workplace.ui.rooms.upcomingmeetings.UpcomingMeetingsPresenter;
import com.solteren.workplace.ui.rooms.upcomingmeetings.UpcomingMeetingsPresenter_Factory;
import com.solteren.workplace.ui.rooms.upcomingmeetings.UpcomingMeetingsPresenter_MembersInjector;
import com.solteren.workplace.ui.rooms.updatemeetings.UpdateMeetingsActivity;
import com.solteren.workplace.ui.rooms.updatemeetings.UpdateMeetingsActivity_MembersInjector;
import com.solteren.workplace.ui.rooms.updatemeetings.UpdateMeetingsMvpPresenter;
import com.solteren.workplace.ui.rooms.updatemeetings.UpdateMeetingsMvpView;
import com.solteren.workplace.ui.rooms.updatemeetings.UpdateMeetingsPresenter;
import com.solteren.workplace.ui.rooms.updatemeetings.UpdateMeetingsPresenter_Factory;
import com.solteren.workplace.ui.rooms.updatemeetings.UpdateMeetingsPresenter_MembersInjector;
import com.solteren.workplace.ui.signup.SignupActivity;
import com.solteren.workplace.ui.signup.SignupActivity_MembersInjector;
import com.solteren.workplace.ui.signup.SignupMvpPresenter;
import com.solteren.workplace.ui.signup.SignupMvpView;
import com.solteren.workplace.ui.signup.SignupPresenter_Factory;
import com.solteren.workplace.ui.splash.SplashActivity;
import com.solteren.workplace.ui.splash.SplashActivity_MembersInjector;
import com.solteren.workplace.ui.splash.SplashMvpPresenter;
import com.solteren.workplace.ui.splash.SplashMvpView;
import com.solteren.workplace.ui.splash.SplashPresenter_Factory;
import com.solteren.workplace.ui.tabs.TabBaseActivity_MembersInjector;
import com.solteren.workplace.ui.workplaceinfo.WorkplaceInfoFragment;
import com.solteren.workplace.ui.workplaceinfo.WorkplaceInfoFragment_MembersInjector;
import com.solteren.workplace.ui.workplaceinfo.WorkplaceInfoMvpPresenter;
import com.solteren.workplace.ui.workplaceinfo.WorkplaceInfoMvpView;
import com.solteren.workplace.ui.workplaceinfo.WorkplaceInfoPresenter;
import com.solteren.workplace.ui.workplaceinfo.WorkplaceInfoPresenter_Factory;
import com.solteren.workplace.ui.workplaceinfo.WorkplaceInfoPresenter_MembersInjector;
import com.solteren.workplace.ui.workplaceinfo.WorkplaceSupportActivity;
import com.solteren.workplace.ui.workplaceinfo.WorkplaceSupportActivity_MembersInjector;
import com.solteren.workplace.ui.workplaceinfo.workplacedetail.WorkplaceDetailFragment;
import com.solteren.workplace.ui.workplaceinfo.workplacedetail.WorkplaceDetailFragment_MembersInjector;
import com.solteren.workplace.ui.workplaceinfo.workplacedetail.WorkplaceDetailMvpPresenter;
import com.solteren.workplace.ui.workplaceinfo.workplacedetail.WorkplaceDetailMvpView;
import com.solteren.workplace.ui.workplaceinfo.workplacedetail.WorkplaceDetailPresenter;
import com.solteren.workplace.ui.workplaceinfo.workplacedetail.WorkplaceDetailPresenter_Factory;
import com.solteren.workplace.ui.workplaceinfo.workplacedetail.WorkplaceDetailPresenter_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements ActivityComponent by filling the injectable fields of each screen it knows. It holds
 * two kinds of state: Provider fields built once in initialize, where the four DoubleCheck-wrapped
 * ones keep one presenter per component, and the module and application component references that
 * the private getters read on every call to build new objects. One instance is meant to serve the
 * screens tied to the ActivityModule it was built with, because the adapters, layout managers and
 * pager adapters are all obtained from that module.
 */
public final class DaggerActivityComponent implements ActivityComponent {
    /**
     * Provider that asks the application component for its DataManager on every get() and
     * null-checks the answer; it is the data source for the four Provider-based presenter
     * factories, while the per-call getters call applicationComponent.getDataManager() directly
     * instead of going through this field.
     */
    public com_solteren_workplace_di_component_ApplicationComponent_getDataManager getDataManagerProvider;

    /**
     * Module reference read by every private getter and proxy call below; it stays null until
     * initialize reaches its assignment, so no getter may run before the constructor returns.
     */
    public ActivityModule activityModule;

    /**
     * Cached login presenter: the DoubleCheck wrapper calls the module's provide method on the
     * first get() and then returns that same object, so two LoginActivity injections on one
     * component share a presenter.
     */
    public Provider<LoginMvpPresenter<LoginMvpView>> provideLoginPresenterProvider;

    /**
     * Cached main presenter, built on the first get() from five inputs (data manager, scheduler
     * provider, composite disposable, analytics and Zendesk services) and reused for later
     * MainActivity injections on this component.
     */
    public Provider<MainMvpPresenter<MainMvpView>> provideMainPresenterProvider;

    /**
     * Source of the DataManager, AnalyticsService and ZendeskService used by the per-call getters;
     * each getter asks it again rather than storing the result, so whatever object the application
     * component returns at that moment is the one injected.
     */
    public ApplicationComponent applicationComponent;

    /**
     * Provider over the application component's analytics service; only mainPresenterProvider and
     * loginPresenterProvider consume it, and every other analytics injection in this class calls
     * applicationComponent.getAnalyticsService() directly.
     */
    public com_solteren_workplace_di_component_ApplicationComponent_getAnalyticsService getAnalyticsServiceProvider;

    /**
     * Provider over the application component's Zendesk service; in the Provider graph only
     * mainPresenterProvider takes it, while WorkplaceInfoPresenter receives its Zendesk service by
     * a direct call in injectWorkplaceInfoPresenter.
     */
    public com_solteren_workplace_di_component_ApplicationComponent_getZendeskService getZendeskServiceProvider;

    /**
     * Uncached login presenter factory taking data manager, scheduler provider, composite
     * disposable and analytics providers; it is only reached through
     * provideLoginPresenterProvider, whose DoubleCheck wrapper limits it to one use per component.
     */
    public LoginPresenter_Factory loginPresenterProvider;

    /**
     * Uncached main presenter factory; it is the delegate of provideMainPresenterProvider and is
     * given the Zendesk provider in addition to the four inputs the login factory takes.
     */
    public MainPresenter_Factory mainPresenterProvider;

    /**
     * Factory over the module's scheduler provider, shared as an input by all four Provider-based
     * presenter factories; the per-call getters bypass it and call proxyProvideSchedulerProvider
     * on the module directly.
     */
    public ActivityModule_ProvideSchedulerProviderFactory provideSchedulerProvider;

    /**
     * Factory over the module's composite disposable, passed to the same four presenter factories
     * as the scheduler provider field above.
     */
    public ActivityModule_ProvideCompositeDisposableFactory provideCompositeDisposableProvider;

    /**
     * Signup presenter factory over data manager, scheduler provider and composite disposable;
     * unlike the login and main factories it takes no analytics provider.
     */
    public SignupPresenter_Factory signupPresenterProvider;

    /**
     * Cached signup presenter: the DoubleCheck wrapper runs the module's provide method once and
     * returns the same presenter to every SignupActivity injected through this component.
     */
    public Provider<SignupMvpPresenter<SignupMvpView>> provideSignupPresenterProvider;

    /**
     * Splash presenter factory over the same three inputs as the signup factory; only reached
     * through provideSplashPresenterProvider.
     */
    public SplashPresenter_Factory splashPresenterProvider;

    /**
     * Cached splash presenter; each SplashActivity injected through this component gets the object
     * created by the first get().
     */
    public Provider<SplashMvpPresenter<SplashMvpView>> provideSplashPresenterProvider;

    /**
     * Takes a Builder whose build() has already checked that both the module and the application
     * component are set; all wiring happens in initialize, so the object is complete only once
     * this constructor returns.
     */
    public DaggerActivityComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Entry point for creating a component: set both the activity module and the application
     * component on the returned Builder, then call build(); leaving either unset makes build()
     * throw.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Wires the Provider graph in dependency order: each factory's inputs are assigned to fields
     * before the factory is created, since the field values are read at the moment create is
     * called and a field still unassigned would be passed as null. For example the signup factory
     * needs the data manager, scheduler and disposable providers, so those three are created
     * first, and the main factory needs the analytics and Zendesk providers, so those come before
     * it.
     */
    private void initialize(final Builder builder) {
        // Created first because every presenter factory below takes it as its first argument.
        this.getDataManagerProvider = new com_solteren_workplace_di_component_ApplicationComponent_getDataManager(
                builder.applicationComponent);

        // Both scheduler and disposable factories wrap builder.activityModule rather than the
        // activityModule field, which is only assigned further down; reading the field here would
        // give null.
        this.provideSchedulerProvider = ActivityModule_ProvideSchedulerProviderFactory.create(builder.activityModule);

        this.provideCompositeDisposableProvider =
                ActivityModule_ProvideCompositeDisposableFactory.create(
                        builder.activityModule);

        // The three fields passed here were assigned just above; moving this statement before them
        // would hand null providers to the signup factory.
        this.signupPresenterProvider =
                SignupPresenter_Factory.create(
                        this.getDataManagerProvider,
                        this.provideSchedulerProvider,
                        this.provideCompositeDisposableProvider);

        // Wrapping the module's provide factory in DoubleCheck is what makes the signup presenter
        // a single object per component rather than a new one per injection.
        this.provideSignupPresenterProvider =
                DoubleCheck.provider(
                        ActivityModule_ProvideSignupPresenterFactory.create(
                                builder.activityModule,
                                this.signupPresenterProvider));

        // Assigned here because the private per-call getters and inject methods read this field
        // rather than the builder; any inject call happens after the constructor, so the field is
        // set by then.
        this.applicationComponent = builder.applicationComponent;

        // Analytics and Zendesk providers are created after the signup wiring but before the main
        // presenter factory, which is the first factory that consumes them.
        this.getAnalyticsServiceProvider =
                new com_solteren_workplace_di_component_ApplicationComponent_getAnalyticsService(
                        builder.applicationComponent);

        this.getZendeskServiceProvider =
                new com_solteren_workplace_di_component_ApplicationComponent_getZendeskService(
                        builder.applicationComponent);

        // Takes five providers, all of which are assigned above; this is the only Provider-based
        // factory that depends on the Zendesk service.
        this.mainPresenterProvider =
                MainPresenter_Factory.create(this.getDataManagerProvider, this.provideSchedulerProvider,
                        this.provideCompositeDisposableProvider,
                        this.getAnalyticsServiceProvider,
                        this.getZendeskServiceProvider);

        // Same caching pattern as signup: the first MainActivity injection builds the presenter
        // and later ones on this component receive the same instance.
        this.provideMainPresenterProvider =
                DoubleCheck.provider(
                        ActivityModule_ProvideMainPresenterFactory.create(
                                builder.activityModule,
                                this.mainPresenterProvider));

        // Module field assigned late but still inside initialize; the login and splash wiring
        // below keep reading builder.activityModule, which refers to the same object.
        this.activityModule = builder.activityModule;

        // Login factory gets the analytics provider but, unlike the main factory, not the Zendesk
        // provider.
        this.loginPresenterProvider = LoginPresenter_Factory.create(
                getDataManagerProvider,
                provideSchedulerProvider,
                provideCompositeDisposableProvider,
                getAnalyticsServiceProvider);

        this.provideLoginPresenterProvider =
                DoubleCheck.provider(
                        ActivityModule_ProvideLoginPresenterFactory.create(
                                builder.activityModule,
                                this.loginPresenterProvider));

        // Splash factory gets the same three inputs as the signup factory, with no analytics or
        // Zendesk provider.
        this.splashPresenterProvider = SplashPresenter_Factory.create(getDataManagerProvider,
                provideSchedulerProvider,
                provideCompositeDisposableProvider);

        // Last cached presenter; after this line initialize has set every field that the inject
        // methods read.
        this.provideSplashPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideSplashPresenterFactory.create(
                builder.activityModule,
                this.splashPresenterProvider));

    }

    /**
     * Each public inject override forwards to a private inject method of the same screen type,
     * which writes the dependencies into the instance's fields through that screen's
     * MembersInjector.
     */
    @Override
    public void inject(SignupActivity activity) {
        injectSignupActivity(activity);
    }

    @Override
    public void inject(MainActivity activity) {
        injectMainActivity(activity);
    }

    @Override
    public void inject(LoginActivity activity) {
        injectLoginActivity(activity);
    }

    @Override
    public void inject(SplashActivity activity) {
        injectSplashActivity(activity);
    }

    @Override
    public void inject(final RoomListsActivity mainRoomActivity) {
        injectRoomListsActivity(mainRoomActivity);
    }

    @Override
    public void inject(final RegisterVisitorActivity mRegisterVisitorActivity) {
        injectRegisterVisitorActivity(mRegisterVisitorActivity);
    }

    @Override
    public void inject(final UpdateVisitorActivity mUpdateRegisterVisitorActivity) {
        injectUpdateVisitorActivity(mUpdateRegisterVisitorActivity);
    }

    @Override
    public void inject(final AddGuestActivity mAddGuestActivity) {
        injectAddGuestActivity(mAddGuestActivity);
    }

    @Override
    public void inject(SearchGuestActivity mSearchGuestActivity) {
        injectSearchGuestActivity(mSearchGuestActivity);
    }

    @Override
    public void inject(SubmitGuestsActivity mSubmitGuestsActivity) {
        injectSubmitGuestsActivity(mSubmitGuestsActivity);
    }

    /**
     * Forwards to injectSubmitUpdatedGuestsActivity, which fills the screen with a presenter from
     * the SubmitGuests chain, so both submit screens receive presenters of the same type.
     */
    @Override
    public void inject(SubmitUpdatedGuestsActivity mSubmitGuestsActivity) {
        injectSubmitUpdatedGuestsActivity(mSubmitGuestsActivity);
    }

    @Override
    public void inject(EventListContainerActivity mEventListLayout) {
        injectEventListContainerActivity(mEventListLayout);
    }

    @Override
    public void inject(MainRegisterGuestActivity mainRegisterGuestActivity) {
        injectMainRegisterGuestActivity(mainRegisterGuestActivity);
    }

    /**
     * WorkplaceSupportActivity and WorkplaceInfoFragment are both served by the WorkplaceInfo
     * presenter chain, but each injection builds its own presenter object.
     */
    @Override
    public void inject(WorkplaceSupportActivity workplaceSupportActivity) {
        injectWorkplaceSupportActivity(workplaceSupportActivity);
    }

    @Override
    public void inject(UpcomingGuestListActivity mUpcomingGuestListActivity) {
        injectUpcomingGuestListActivity(mUpcomingGuestListActivity);
    }

    @Override
    public void inject(GuestListActivity mRegisteredGuestListActivity) {
        injectGuestListActivity(mRegisteredGuestListActivity);
    }


    @Override
    public void inject(UpdateGuestListActivity mUpdateGuestListActivity) {
        injectUpdateGuestListActivity(mUpdateGuestListActivity);
    }

    @Override
    public void inject(MainRoomActivity mainRoomActivity) {
        injectMainRoomActivity(mainRoomActivity);
    }

    @Override
    public void inject(UpdateMeetingsActivity mPresenter) {
        injectUpdateMeetingsActivity(mPresenter);
    }

    @Override
    public void inject(NewRoomBookingActivity mBookRoomActivity) {
        injectNewRoomBookingActivity(mBookRoomActivity);
    }

    /**
     * Forwards to injectWorkplaceInfoFragment; the fragment receives a presenter, layout manager
     * and adapter, but no analytics service of its own.
     */
    @Override
    public void inject(WorkplaceInfoFragment workplaceInfoFragment) {
        injectWorkplaceInfoFragment(workplaceInfoFragment);
    }

    @Override
    public void inject(EventListFragment mEventListFragment) {
        injectEventListFragment(mEventListFragment);
    }

    @Override
    public void inject(AllNewRoomsFragment allNewRoomsFragment) {
        injectAllNewRoomsFragment(allNewRoomsFragment);
    }

    @Override
    public void inject(UpcomingGuestListFragment mRootView) {
        injectUpcomingGuestListFragment(mRootView);
    }

    @Override
    public void inject(UpcomingMeetingsFragment upcomingMeetingsFragment) {
        injectUpcomingMeetingsFragment(upcomingMeetingsFragment);
    }

    @Override
    public void inject(RegisterVisitorFragment mRootView) {
        injectRegisterVisitorFragment(mRootView);
    }

    @Override
    public void inject(WorkplaceDetailFragment mWorkplaceDetailFragment) {
        injectWorkplaceDetailFragment(mWorkplaceDetailFragment);
    }

    @Override
    public void inject(ProfileFragment mProfileFragment) {
        injectProfileFragment(mProfileFragment);
    }

    @Override
    public void inject(RoomListFragment mRoomListFragment) {
        injectRoomListFragment(mRoomListFragment);
    }

    /**
     * RoomListsFragment is filled through the same presenter and pager-adapter getters as
     * RoomListsActivity, each call building new objects.
     */
    @Override
    public void inject(RoomListsFragment mRoomEventFragment) {
        injectRoomListsFragment(mRoomEventFragment);
    }

    @Override
    public void inject(SingleRoomFragment mSingleRoomFragment) {
        injectSingleRoomFragment(mSingleRoomFragment);
    }

    @Override
    public void inject(UpdateProfileFragment updateProfileFragment) {
        injectUpdateProfileFragment(updateProfileFragment);
    }

    @Override
    public void inject(RSVPListFragment mRSVPListFragment) {
        injectRSVPListFragment(mRSVPListFragment);
    }

    @Override
    public void inject(BookingConfirmedActivity activity) {}

    @Override
    public void inject(FloorPlanActivity activity) {}

    /**
     * Asks the module for a LinearLayoutManager, passing the activity that the module itself
     * provides; every inject method that needs a layout manager calls this again, so nothing here
     * caches the result between screens.
     */
    private LinearLayoutManager getLinearLayoutManager() {
        return ActivityModule_ProvideLinearLayoutManagerFactory.proxyProvideLinearLayoutManager(
                activityModule, ActivityModule_ProvideActivityFactory.proxyProvideActivity(activityModule));
    }

    /**
     * Passes a newly built concrete presenter through the module's provide method and returns the
     * interface type the activity field expects; calling it twice builds two presenters.
     */
    private MainRegisterGuestMvpPresenter<MainRegisterGuestMvpView>
    getMainRegisterGuestMvpPresenterOfMainRegisterGuestMvpView() {
        return ActivityModule_ProvideMainRegisterGuestPresenterFactory
                .proxyProvideMainRegisterGuestPresenter(activityModule,
                        getMainRegisterGuestPresenterOfMainRegisterGuestMvpView());
    }

    /**
     * Builds the presenter directly with its constructor from the data manager, scheduler provider
     * and composite disposable; this chain has no analytics injection step. A null data manager
     * from the application component ends here with a NullPointerException carrying the message
     * shown.
     */
    private MainRegisterGuestPresenter<MainRegisterGuestMvpView>
    getMainRegisterGuestPresenterOfMainRegisterGuestMvpView() {
        return new MainRegisterGuestPresenter<>(
                Preconditions.checkNotNull(applicationComponent.getDataManager(),
                        "Cannot return null from a non-@Nullable component method"),
                ActivityModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(activityModule),
                ActivityModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(activityModule));
    }

    /**
     * Pager adapter built by the module from the module-provided activity; obtained anew on each
     * MainRegisterGuestActivity injection.
     */
    private MainRegisterGuestPagerAdapter getMainRegisterGuestPagerAdapter() {
        return ActivityModule_ProvideMainRegisterGuestPagerAdapterFactory
                .proxyProvideMainRegisterGuestPagerAdapter(activityModule,
                        ActivityModule_ProvideActivityFactory.proxyProvideActivity(activityModule));
    }

    /**
     * Creates the presenter with the factory's static constructor, then passes it to
     * injectWorkplaceInfoPresenter, which sets both the analytics and the Zendesk service before
     * it is returned.
     */
    private WorkplaceInfoPresenter<WorkplaceInfoMvpView> getWorkplaceInfoPresenterOfWorkplaceInfoMvpView() {
        return injectWorkplaceInfoPresenter(
                WorkplaceInfoPresenter_Factory.newWorkplaceInfoPresenter(
                        Preconditions.checkNotNull(applicationComponent.getDataManager(),
                                "Cannot return null from a non-@Nullable component method"),
                        ActivityModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(activityModule),
                        ActivityModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(activityModule)));
    }

    /**
     * Constructor-built presenter with the three shared inputs; like the other constructor-built
     * presenters in this class it receives no analytics service here.
     */
    private AddGuestPresenter<AddGuestMvpView> getAddGuestPresenterOfAddGuestMvpView() {
        return new AddGuestPresenter<>(
                Preconditions.checkNotNull(applicationComponent.getDataManager(),
                        "Cannot return null from a non-@Nullable component method"),
                ActivityModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(activityModule),
                ActivityModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(activityModule));
    }

    /**
     * Returns the module's view of a new RoomListsPresenter; RoomListsActivity and
     * RoomListsFragment both call this, so each gets a separate presenter.
     */
    private RoomListsMvpPresenter<RoomListsMvpView> getRoomListsMvpPresenterOfRoomListsMvpView() {
        return ActivityModule_ProvideRoomEventPresenterFactory.proxyProvideRoomEventPresenter(
                activityModule, getRoomListsPresenterOfRoomListsMvpView());
    }

    /**
     * Two steps in order: the factory creates the presenter from data manager, scheduler provider
     * and composite disposable, then injectRoomListsPresenter writes the analytics service into
     * it; the module wrap happens only after both steps.
     */
    private RoomListsPresenter<RoomListsMvpView> getRoomListsPresenterOfRoomListsMvpView() {
        return injectRoomListsPresenter(RoomListsPresenter_Factory
                .newRoomListsPresenter(
                        Preconditions.checkNotNull(applicationComponent.getDataManager(),
                                "Cannot return null from a non-@Nullable component method"),
                        ActivityModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(activityModule),
                        ActivityModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(activityModule)));
    }

    /**
     * Wraps a constructor-built MainRoomPresenter through the module, returning the interface type
     * stored by MainRoomActivity.
     */
    private MainRoomMvpPresenter<MainRoomMvpView> getMainRoomMvpPresenterOfMainRoomMvpView() {
        return ActivityModule_ProvideMainRoomPresenterFactory.proxyProvideMainRoomPresenter(
                activityModule, getMainRoomPresenterOfMainRoomMvpView());
    }

    /**
     * Pager adapter for the main room screen, built by the module from the activity the module
     * provides.
     */
    private MainRoomPagerAdapter getMainRoomPagerAdapter() {
        return ActivityModule_ProvideMainRoomPagerAdapterFactory.proxyProvideMainRoomPagerAdapter(
                activityModule, ActivityModule_ProvideActivityFactory.proxyProvideActivity(activityModule));
    }

    /**
     * Pager adapter used by both RoomListsActivity and RoomListsFragment; each injection obtains
     * it again from the module.
     */
    private RoomListsPagerAdapter getRoomListsPagerAdapter() {
        return ActivityModule_ProvideRoomEventPagerAdapterFactory.proxyProvideRoomEventPagerAdapter(
                activityModule, ActivityModule_ProvideActivityFactory.proxyProvideActivity(activityModule));
    }

    /**
     * Builds the main room presenter with its constructor; a null data manager raises a
     * NullPointerException with the message shown before the presenter is created.
     */
    private MainRoomPresenter<MainRoomMvpView> getMainRoomPresenterOfMainRoomMvpView() {
        return new MainRoomPresenter<>(
                Preconditions.checkNotNull(applicationComponent.getDataManager(),
                        "Cannot return null from a non-@Nullable component method"),
                ActivityModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(activityModule),
                ActivityModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(activityModule));
    }

    /**
     * Module-wrapped update guest list presenter; the concrete presenter underneath is already
     * carrying its analytics service when it is passed in.
     */
    private UpdateGuestListMvpPresenter<UpdateGuestListMvpView>
    getUpdateGuestListMvpPresenterOfUpdateGuestListMvpView() {
        return ActivityModule_ProvideUpdatedGuestListPresenterFactory
                .proxyProvideUpdatedGuestListPresenter(activityModule,
                        getUpdateGuestListPresenterOfUpdateGuestListMvpView());
    }

    /**
     * Factory-created presenter handed straight to injectUpdateGuestListPresenter so the analytics
     * field is set before any caller sees it.
     */
    private UpdateGuestListPresenter<UpdateGuestListMvpView>
    getUpdateGuestListPresenterOfUpdateGuestListMvpView() {
        return injectUpdateGuestListPresenter(UpdateGuestListPresenter_Factory
                .newUpdateGuestListPresenter(
                        Preconditions.checkNotNull(applicationComponent.getDataManager(),
                                "Cannot return null from a non-@Nullable component method"),
                        ActivityModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(activityModule),
                        ActivityModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(activityModule)));
    }

    /**
     * Sets the analytics service on the presenter and returns the same object, which lets the
     * getter wrap creation and injection in one expression; a null service throws before the
     * presenter is returned.
     */
    private UpdateGuestListPresenter<UpdateGuestListMvpView> injectUpdateGuestListPresenter(
            UpdateGuestListPresenter<UpdateGuestListMvpView> instance) {
        UpdateGuestListPresenter_MembersInjector.injectAnalyticsService(instance,
                Preconditions.checkNotNull(applicationComponent.getAnalyticsService(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Module-wrapped guest list presenter used by GuestListActivity; each call builds a new
     * presenter.
     */
    private GuestListMvpPresenter<GuestListMvpView>
    getGuestListMvpPresenterOfGuestListMvpView() {
        return ActivityModule_ProvideNewGuestListPresenterFactory
                .proxyProvideNewGuestListPresenter(activityModule,
                        getGuestListPresenterOfGuestListMvpView());
    }

    /**
     * Factory plus analytics injection, in the same order as the other factory-built presenters.
     */
    private GuestListPresenter<GuestListMvpView>
    getGuestListPresenterOfGuestListMvpView() {
        return injectGuestListPresenter(GuestListPresenter_Factory
                .newGuestListPresenter(
                        Preconditions.checkNotNull(applicationComponent.getDataManager(),
                                "Cannot return null from a non-@Nullable component method"),
                        ActivityModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(activityModule),
                        ActivityModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(activityModule)));
    }

    /**
     * Writes the analytics service into a newly created guest list presenter and returns it
     * unchanged otherwise.
     */
    private GuestListPresenter<GuestListMvpView> injectGuestListPresenter(
            GuestListPresenter<GuestListMvpView> instance) {
        GuestListPresenter_MembersInjector.injectAnalyticsService(instance,
                Preconditions.checkNotNull(applicationComponent.getAnalyticsService(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Module-wrapped presenter for UpcomingMeetingsFragment, created fresh per injection.
     */
    private UpcomingMeetingsMvpPresenter<UpcomingMeetingsMvpView>
    getUpcomingMeetingsMvpPresenterOfUpcomingMeetingsMvpView() {
        return ActivityModule_ProvideUpcomingMeetingsPresenterFactory
                .proxyProvideUpcomingMeetingsPresenter(activityModule,
                        getUpcomingMeetingsPresenterOfUpcomingMeetingsMvpView());
    }

    /**
     * Presenter created by its factory and then given the analytics service by
     * injectUpcomingMeetingsPresenter.
     */
    private UpcomingMeetingsPresenter<UpcomingMeetingsMvpView>
    getUpcomingMeetingsPresenterOfUpcomingMeetingsMvpView() {
        return injectUpcomingMeetingsPresenter(UpcomingMeetingsPresenter_Factory
                .newUpcomingMeetingsPresenter(
                        Preconditions.checkNotNull(applicationComponent.getDataManager(),
                                "Cannot return null from a non-@Nullable component method"),
                        ActivityModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(activityModule),
                        ActivityModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(activityModule)));
    }

    /**
     * Same pattern as the other presenter injectors: look up the analytics service, reject null
     * with a NullPointerException, write it, return the presenter.
     */
    private UpcomingMeetingsPresenter<UpcomingMeetingsMvpView> injectUpcomingMeetingsPresenter(
            UpcomingMeetingsPresenter<UpcomingMeetingsMvpView> presenter) {
        UpcomingMeetingsPresenter_MembersInjector.injectAnalyticsService(presenter,
                Preconditions.checkNotNull(applicationComponent.getAnalyticsService(),
                        "Cannot return null from a non-@Nullable component method"));
        return presenter;
    }

    /**
     * Shared by WorkplaceSupportActivity and WorkplaceInfoFragment; the presenter it returns has
     * both analytics and Zendesk services set.
     */
    private WorkplaceInfoMvpPresenter<WorkplaceInfoMvpView>
    getWorkplaceInfoMvpPresenterOfWorkplaceInfoMvpView() {
        return ActivityModule_ProvideWorkplaceInfoPresenterFactory
                .proxyProvideWorkplaceInfoPresenter(activityModule,
                        getWorkplaceInfoPresenterOfWorkplaceInfoMvpView());
    }

    /**
     * Factory-created detail presenter that receives only the analytics service, unlike
     * WorkplaceInfoPresenter, which also receives the Zendesk service.
     */
    private WorkplaceDetailPresenter<WorkplaceDetailMvpView> getWorkplaceDetailPresenterOfWorkplaceDetailMvpView() {
        return injectWorkplaceDetailPresenter(WorkplaceDetailPresenter_Factory
                .newWorkplaceDetailPresenter(
                        Preconditions.checkNotNull(applicationComponent.getDataManager(),
                                "Cannot return null from a non-@Nullable component method"),
                        ActivityModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(activityModule),
                        ActivityModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(activityModule)));
    }

    /**
     * Returns the concrete AllNewRoomsPresenter with no module wrapping step, because
     * AllNewRoomsFragment receives this type directly instead of an interface from the module.
     */
    private AllNewRoomsPresenter<AllNewRoomsMvpView> getAllNewRoomsPresenterOfAllNewRoomsMvpView() {
        return injectAllNewRoomsPresenter(
                AllNewRoomsPresenter_Factory.newAllNewRoomsPresenter(
                        Preconditions.checkNotNull(applicationComponent.getDataManager(),
                                "Cannot return null from a non-@Nullable component method"),
                        ActivityModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(activityModule),
                        ActivityModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(activityModule)));
    }

    /**
     * Module wrap over a detail presenter that already carries its analytics service.
     */
    private WorkplaceDetailMvpPresenter<WorkplaceDetailMvpView>
    getWorkplaceDetailMvpPresenterOfWorkplaceDetailMvpView() {
        return ActivityModule_ProvideWorkplaceDetailPresenterFactory
                .proxyProvideWorkplaceDetailPresenter(activityModule,
                        getWorkplaceDetailPresenterOfWorkplaceDetailMvpView());
    }

    /**
     * Module-wrapped presenter for UpdateVisitorActivity, built anew on each injection.
     */
    private UpdateVisitorMvpPresenter<UpdateVisitorMvpView>
    getUpdateVisitorMvpPresenterOfUpdateVisitorMvpView() {
        return ActivityModule_ProvideUpdateVisitorPresenterFactory
                .proxyProvideUpdateVisitorPresenter(activityModule,
                        getUpdateVisitorPresenterOfUpdateVisitorMvpView());
    }

    /**
     * Factory construction followed by analytics injection, in that order, before the module sees
     * the presenter.
     */
    private UpdateVisitorPresenter<UpdateVisitorMvpView>
    getUpdateVisitorPresenterOfUpdateVisitorMvpView() {
        return injectUpdateVisitorPresenter(UpdateVisitorPresenter_Factory
                .newUpdateVisitorPresenter(
                        Preconditions.checkNotNull(applicationComponent.getDataManager(),
                                "Cannot return null from a non-@Nullable component method"),
                        ActivityModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(activityModule),
                        ActivityModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(activityModule)));
    }

    /**
     * Writes the analytics service into the update visitor presenter and returns it.
     */
    private UpdateVisitorPresenter<UpdateVisitorMvpView> injectUpdateVisitorPresenter(
            UpdateVisitorPresenter<UpdateVisitorMvpView> presenter) {
        UpdateVisitorPresenter_MembersInjector.injectAnalyticsService(presenter,
                Preconditions.checkNotNull(applicationComponent.getAnalyticsService(),
                        "Cannot return null from a non-@Nullable component method"));
        return presenter;
    }

    /**
     * Used only by getAllNewRoomsPresenterOfAllNewRoomsMvpView; sets the analytics service on the
     * presenter the fragment will hold.
     */
    private AllNewRoomsPresenter<AllNewRoomsMvpView> injectAllNewRoomsPresenter(
            AllNewRoomsPresenter<AllNewRoomsMvpView> presenter) {
        AllNewRoomsPresenter_MembersInjector.injectAnalyticsService(presenter,
                Preconditions.checkNotNull(applicationComponent.getAnalyticsService(),
                        "Cannot return null from a non-@Nullable component method"));
        return presenter;
    }

    /**
     * Sets the analytics service on the detail presenter; no Zendesk service is written here.
     */
    private WorkplaceDetailPresenter<WorkplaceDetailMvpView> injectWorkplaceDetailPresenter(
            WorkplaceDetailPresenter<WorkplaceDetailMvpView> presenter) {
        WorkplaceDetailPresenter_MembersInjector.injectAnalyticsService(presenter,
                Preconditions.checkNotNull(applicationComponent.getAnalyticsService(),
                        "Cannot return null from a non-@Nullable component method"));
        return presenter;
    }

    /**
     * Module-wrapped profile presenter for ProfileFragment; a new one per injection.
     */
    private ProfileMvpPresenter<ProfileMvpView> getProfileMvpPresenterOfProfileMvpView() {
        return ActivityModule_ProvideProfilePresenterFactory.proxyProvideProfilePresenter(
                activityModule, getProfilePresenterOfProfileMvpView());
    }

    /**
     * Factory-built profile presenter passed through injectProfilePresenter for its analytics
     * service.
     */
    private ProfilePresenter<ProfileMvpView> getProfilePresenterOfProfileMvpView() {
        return injectProfilePresenter(ProfilePresenter_Factory.newProfilePresenter(
                Preconditions.checkNotNull(applicationComponent.getDataManager(),
                        "Cannot return null from a non-@Nullable component method"),
                ActivityModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(activityModule),
                ActivityModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(activityModule)));
    }

    /**
     * Writes the analytics service into the profile presenter and returns it.
     */
    private ProfilePresenter<ProfileMvpView> injectProfilePresenter(
            ProfilePresenter<ProfileMvpView> instance) {
        ProfilePresenter_MembersInjector.injectAnalyticsService(instance,
                Preconditions.checkNotNull(applicationComponent.getAnalyticsService(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Module-wrapped presenter for UpdateProfileFragment.
     */
    private UpdateProfileMvpPresenter<UpdateProfileMvpView>
    getUpdateProfileMvpPresenterOfUpdateProfileMvpView() {
        return ActivityModule_ProvideUpdateProfilePresenterFactory
                .proxyProvideUpdateProfilePresenter(activityModule,
                        getUpdateProfilePresenterOfUpdateProfileMvpView());
    }

    /**
     * Factory construction then analytics injection, matching the other factory-built presenters.
     */
    private UpdateProfilePresenter<UpdateProfileMvpView>
    getUpdateProfilePresenterOfUpdateProfileMvpView() {
        return injectUpdateProfilePresenter(UpdateProfilePresenter_Factory
                .newUpdateProfilePresenter(
                        Preconditions.checkNotNull(applicationComponent.getDataManager(),
                                "Cannot return null from a non-@Nullable component method"),
                        ActivityModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(activityModule),
                        ActivityModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(activityModule)));
    }

    /**
     * Sets the analytics service on the update profile presenter before it is wrapped.
     */
    private UpdateProfilePresenter<UpdateProfileMvpView> injectUpdateProfilePresenter(
            UpdateProfilePresenter<UpdateProfileMvpView> instance) {
        UpdateProfilePresenter_MembersInjector.injectAnalyticsService(instance,
                Preconditions.checkNotNull(applicationComponent.getAnalyticsService(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Module-wrapped single room presenter for SingleRoomFragment, created per injection.
     */
    private SingleRoomMvpPresenter<SingleRoomMvpView> getSingleRoomMvpPresenterOfSingleRoomMvpView() {
        return ActivityModule_ProvideSingleRoomPresenterFactory.proxyProvideSingleRoomPresenter(
                activityModule, getSingleRoomPresenterOfSingleRoomMvpView());
    }

    /**
     * Factory-built single room presenter, given its analytics service by
     * injectSingleRoomPresenter.
     */
    private SingleRoomPresenter<SingleRoomMvpView> getSingleRoomPresenterOfSingleRoomMvpView() {
        return injectSingleRoomPresenter(SingleRoomPresenter_Factory.newSingleRoomPresenter(
                Preconditions.checkNotNull(applicationComponent.getDataManager(),
                        "Cannot return null from a non-@Nullable component method"),
                ActivityModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(activityModule),
                ActivityModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(activityModule)));
    }

    /**
     * Module-wrapped presenter for NewRoomBookingActivity.
     */
    private NewRoomBookingMvpPresenter<NewRoomBookingMvpView>
    getNewRoomBookingMvpPresenterOfNewRoomBookingMvpView() {
        return ActivityModule_ProvideNewRoomBookingPresenterFactory
                .proxyProvideNewRoomBookingPresenter(activityModule,
                        getNewRoomBookingPresenterOfNewRoomBookingMvpView());
    }

    /**
     * Factory construction then injectNewRoomBookingPresenter for the analytics service.
     */
    private NewRoomBookingPresenter<NewRoomBookingMvpView>
    getNewRoomBookingPresenterOfNewRoomBookingMvpView() {
        return injectNewRoomBookingPresenter(NewRoomBookingPresenter_Factory
                .newNewRoomBookingPresenter(
                        Preconditions.checkNotNull(applicationComponent.getDataManager(),
                                "Cannot return null from a non-@Nullable component method"),
                        ActivityModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(activityModule),
                        ActivityModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(activityModule)));
    }

    /**
     * Constructor-built presenter shared as the source for both SubmitGuestsActivity and
     * SubmitUpdatedGuestsActivity; no analytics service is set on it here.
     */
    private SubmitGuestsPresenter<SubmitGuestsMvpView>
    getSubmitGuestsPresenterOfSubmitGuestsMvpView() {
        return new SubmitGuestsPresenter<>(
                Preconditions.checkNotNull(applicationComponent.getDataManager(),
                        "Cannot return null from a non-@Nullable component method"),
                ActivityModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(activityModule),
                ActivityModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(activityModule));
    }

    /**
     * Wraps the submit guests presenter through the module; each of the two submit screens calls
     * this separately and gets its own instance.
     */
    private SubmitGuestsMvpPresenter<SubmitGuestsMvpView> getSubmitGuestsMvpPresenterOfSubmitGuestsMvpView() {
        return ActivityModule_ProvideSubmitGuestsPresenterFactory
                .proxyProvideSubmitGuestsPresenter(activityModule,
                        getSubmitGuestsPresenterOfSubmitGuestsMvpView());
    }

    /**
     * Module-wrapped search presenter for SearchGuestActivity.
     */
    private SearchGuestMvpPresenter<SearchGuestMvpView> getSearchGuestMvpPresenterOfSearchGuestMvpView() {
        return ActivityModule_ProvideSearchGuestPresenterFactory
                .proxyProvideSearchGuestPresenter(activityModule,
                        getSearchGuestPresenterOfSearchGuestMvpView());
    }

    /**
     * Constructor-built search presenter from the three shared inputs, with no analytics step.
     */
    private SearchGuestPresenter<SearchGuestMvpView> getSearchGuestPresenterOfSearchGuestMvpView() {
        return new SearchGuestPresenter<>(
                Preconditions.checkNotNull(applicationComponent.getDataManager(),
                        "Cannot return null from a non-@Nullable component method"),
                ActivityModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(activityModule),
                ActivityModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(activityModule));
    }

    /**
     * Factory-built presenter given its analytics service; both RegisterVisitorActivity and
     * RegisterVisitorFragment reach it through the getter below.
     */
    private RegisterVisitorPresenter<RegisterVisitorMvpView> getRegisterVisitorPresenterOfRegisterVisitorMvpView() {
        return injectRegisterVisitorPresenter(
                RegisterVisitorPresenter_Factory.newRegisterVisitorPresenter(
                        Preconditions.checkNotNull(applicationComponent.getDataManager(),
                                "Cannot return null from a non-@Nullable component method"),
                        ActivityModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(activityModule),
                        ActivityModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(activityModule)));
    }

    /**
     * Module wrap used by the register visitor activity and fragment; each injection builds a
     * separate presenter.
     */
    private RegisterVisitorMvpPresenter<RegisterVisitorMvpView>
    getRegisterVisitorMvpPresenterOfRegisterVisitorMvpView() {
        return ActivityModule_ProvideRegisterVisitorPresenterFactory
                .proxyProvideRegisterVisitorPresenter(activityModule,
                        getRegisterVisitorPresenterOfRegisterVisitorMvpView());
    }

    /**
     * Writes the analytics service into the register visitor presenter and returns it.
     */
    private RegisterVisitorPresenter<RegisterVisitorMvpView> injectRegisterVisitorPresenter(
            RegisterVisitorPresenter<RegisterVisitorMvpView> instance) {
        RegisterVisitorPresenter_MembersInjector.injectAnalyticsService(instance,
                Preconditions.checkNotNull(applicationComponent.getAnalyticsService(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Wraps a constructor-built AddGuestPresenter through the module for AddGuestActivity.
     */
    private AddGuestMvpPresenter<AddGuestMvpView> getAddGuestMvpPresenterOfAddGuestMvpView() {
        return ActivityModule_ProvideAddGuestPresenterFactory.proxyProvideAddGuestPresenter(
                activityModule, getAddGuestPresenterOfAddGuestMvpView());
    }

    /**
     * Sets the analytics service on each RoomListsPresenter before it is wrapped for the activity
     * or fragment.
     */
    private RoomListsPresenter<RoomListsMvpView> injectRoomListsPresenter(
            RoomListsPresenter<RoomListsMvpView> instance) {
        RoomListsPresenter_MembersInjector.injectAnalyticsService(instance,
                Preconditions.checkNotNull(applicationComponent.getAnalyticsService(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Constructor-built room list presenter with no analytics step.
     */
    private RoomListPresenter<RoomListMvpView> getRoomListPresenterOfRoomListMvpView() {
        return new RoomListPresenter<>(
                Preconditions.checkNotNull(applicationComponent.getDataManager(),
                        "Cannot return null from a non-@Nullable component method"),
                ActivityModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(activityModule),
                ActivityModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(activityModule));
    }

    /**
     * Module wrap for RoomListFragment; the factory method name differs from the presenter name,
     * but it is the only path that yields this fragment's presenter.
     */
    private RoomListMvpPresenter<RoomListMvpView> getRoomListMvpPresenterOfRoomListMvpView() {
        return ActivityModule_ProvideRoomMvpPresenterFactory.proxyProvideRoomMvpPresenter(
                activityModule, getRoomListPresenterOfRoomListMvpView());
    }

    /**
     * Module-wrapped presenter for UpdateMeetingsActivity.
     */
    private UpdateMeetingsMvpPresenter<UpdateMeetingsMvpView>
    getUpdateMeetingsMvpPresenterOfUpdateMeetingsMvpView() {
        return ActivityModule_ProvideUpdateMeetingsPresenterFactory
                .proxyProvideUpdateMeetingsPresenter(activityModule,
                        getUpdateMeetingsPresenterOfUpdateMeetingsMvpView());
    }

    /**
     * Factory construction then injectUpdateMeetingsPresenter for the analytics service.
     */
    private UpdateMeetingsPresenter<UpdateMeetingsMvpView>
    getUpdateMeetingsPresenterOfUpdateMeetingsMvpView() {
        return injectUpdateMeetingsPresenter(UpdateMeetingsPresenter_Factory
                .newUpdateMeetingsPresenter(
                        Preconditions.checkNotNull(applicationComponent.getDataManager(),
                                "Cannot return null from a non-@Nullable component method"),
                        ActivityModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(activityModule),
                        ActivityModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(activityModule)));
    }

    /**
     * Writes the analytics service into an event list presenter; called only from
     * getEventListPresenterOfEventListMvpView.
     */
    private EventListPresenter<EventListMvpView> injectEventListPresenter(
            EventListPresenter<EventListMvpView> instance) {
        EventListPresenter_MembersInjector.injectAnalyticsService(instance,
                Preconditions.checkNotNull(applicationComponent.getAnalyticsService(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Writes the analytics service into the update meetings presenter and returns it.
     */
    private UpdateMeetingsPresenter<UpdateMeetingsMvpView> injectUpdateMeetingsPresenter(
            UpdateMeetingsPresenter<UpdateMeetingsMvpView> presenter) {
        UpdateMeetingsPresenter_MembersInjector.injectAnalyticsService(presenter,
                Preconditions.checkNotNull(applicationComponent.getAnalyticsService(),
                        "Cannot return null from a non-@Nullable component method"));
        return presenter;
    }

    /**
     * Shared by UpcomingGuestListActivity and UpcomingGuestListFragment; each call returns a
     * different presenter object.
     */
    private UpcomingGuestListMvpPresenter<UpcomingGuestListMvpView>
    getUpcomingGuestListMvpPresenterOfUpcomingGuestListMvpView() {
        return ActivityModule_ProvideUpcomingVisitorPresenterFactory
                .proxyProvideUpcomingVisitorPresenter(activityModule,
                        getUpcomingGuestListPresenterOfUpcomingGuestListMvpView());
    }

    /**
     * Factory construction then injectUpcomingGuestListPresenter, so the analytics field is set
     * before the module wraps the presenter.
     */
    private UpcomingGuestListPresenter<UpcomingGuestListMvpView>
    getUpcomingGuestListPresenterOfUpcomingGuestListMvpView() {
        return injectUpcomingGuestListPresenter(UpcomingGuestListPresenter_Factory
                .newUpcomingGuestListPresenter(
                        Preconditions.checkNotNull(applicationComponent.getDataManager(),
                                "Cannot return null from a non-@Nullable component method"),
                        ActivityModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(activityModule),
                        ActivityModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(activityModule)));
    }

    /**
     * Sets the analytics service on the upcoming guest list presenter.
     */
    private UpcomingGuestListPresenter<UpcomingGuestListMvpView> injectUpcomingGuestListPresenter(
            UpcomingGuestListPresenter<UpcomingGuestListMvpView> instance) {
        UpcomingGuestListPresenter_MembersInjector.injectAnalyticsService(instance,
                Preconditions.checkNotNull(applicationComponent.getAnalyticsService(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Sets the analytics service on the event list container presenter and returns it.
     */
    private EventListContainerPresenter<EventListContainerMvpView> injectEventListContainerPresenter(
            EventListContainerPresenter<EventListContainerMvpView> instance) {
        EventListContainerPresenter_MembersInjector.injectAnalyticsService(instance,
                Preconditions.checkNotNull(applicationComponent.getAnalyticsService(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Module-wrapped container presenter for EventListContainerActivity, built anew on each
     * injection.
     */
    private EventListContainerMvpPresenter<EventListContainerMvpView>
    getEventListContainerMvpPresenterOfEventListContainerMvpView() {
        return ActivityModule_ProvideEventListContainerPresenterFactory
                .proxyProvideEventListContainerPresenter(activityModule,
                        getEventListContainerPresenterOfEventListContainerMvpView());
    }

    /**
     * Factory construction then analytics injection for the container presenter.
     */
    private EventListContainerPresenter<EventListContainerMvpView> getEventListContainerPresenterOfEventListContainerMvpView() {
        return injectEventListContainerPresenter(
                EventListContainerPresenter_Factory.newEventListContainerPresenter(
                        Preconditions.checkNotNull(applicationComponent.getDataManager(),
                                "Cannot return null from a non-@Nullable component method"),
                        ActivityModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(activityModule),
                        ActivityModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(activityModule)));
    }

    /**
     * Pager adapter for the event list container, built by the module from the activity it
     * provides.
     */
    private EventListContainerPagerAdapter getEventListContainerPagerAdapter() {
        return ActivityModule_ProvideEventListContainerPagerAdapterFactory
                .proxyProvideEventListContainerPagerAdapter(activityModule,
                        ActivityModule_ProvideActivityFactory.proxyProvideActivity(activityModule));
    }

    /**
     * Factory-built event list presenter with its analytics service set by
     * injectEventListPresenter.
     */
    private EventListPresenter<EventListMvpView> getEventListPresenterOfEventListMvpView() {
        return injectEventListPresenter(EventListPresenter_Factory.newEventListPresenter(
                Preconditions.checkNotNull(applicationComponent.getDataManager(),
                        "Cannot return null from a non-@Nullable component method"),
                ActivityModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(activityModule),
                ActivityModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(activityModule)));
    }

    /**
     * Module wrap that yields the interface type stored by EventListFragment.
     */
    private EventListMvpPresenter<EventListMvpView> getEventListMvpPresenterOfEventListMvpView() {
        return ActivityModule_ProvideEventListPresenterFactory.proxyProvideEventListPresenter(
                activityModule, getEventListPresenterOfEventListMvpView());
    }

    /**
     * Writes the analytics service into the RSVP list presenter.
     */
    private RSVPListPresenter<RSVPListMvpView> injectRSVPListPresenter(
            RSVPListPresenter<RSVPListMvpView> instance) {
        RSVPListPresenter_MembersInjector.injectAnalyticsService(instance,
                Preconditions.checkNotNull(applicationComponent.getAnalyticsService(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Factory construction then injectRSVPListPresenter for the analytics service.
     */
    private RSVPListPresenter<RSVPListMvpView> getRSVPListPresenterOfRSVPListMvpView() {
        return injectRSVPListPresenter(RSVPListPresenter_Factory.newRSVPListPresenter(
                Preconditions.checkNotNull(applicationComponent.getDataManager(),
                        "Cannot return null from a non-@Nullable component method"),
                ActivityModule_ProvideSchedulerProviderFactory.proxyProvideSchedulerProvider(activityModule),
                ActivityModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(activityModule)));
    }

    /**
     * Module-wrapped RSVP presenter for RSVPListFragment, a new one per injection.
     */
    private RSVPListMvpPresenter<RSVPListMvpView> getRSVPListMvpPresenterOfRSVPListMvpView() {
        return ActivityModule_ProvideRSVPListPresenterFactory.proxyProvideRSVPListPresenter(
                activityModule, getRSVPListPresenterOfRSVPListMvpView());
    }

    /**
     * Takes the cached splash presenter; the first SplashActivity injected on this component
     * triggers its creation and later ones reuse it.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
        SplashActivity_MembersInjector.injectMPresenter(instance, this.provideSplashPresenterProvider.get());
        return instance;
    }

    /**
     * Uses the cached login presenter, so repeat injections on one component receive the same
     * object.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
        LoginActivity_MembersInjector.injectMPresenter(instance, this.provideLoginPresenterProvider.get());
        return instance;
    }

    /**
     * Fills MainActivity in a fixed order: the analytics service through the TabBaseActivity
     * injector, then the cached main presenter, the analytics service again through MainActivity's
     * own injector, the module's event list adapter and a layout manager. Both analytics writes
     * look up the service separately, and either throws a NullPointerException if the application
     * component returns null.
     */
    private MainActivity injectMainActivity(MainActivity instance) {

        TabBaseActivity_MembersInjector.injectAnalyticsService(instance, Preconditions.checkNotNull(this.applicationComponent.getAnalyticsService(),
                "Cannot return null from a non-@Nullable component method"));
        MainActivity_MembersInjector.injectMPresenter(instance, this.provideMainPresenterProvider.get());
        MainActivity_MembersInjector.injectAnalyticsService(instance, Preconditions.checkNotNull(this.applicationComponent.getAnalyticsService(),
                "Cannot return null from a non-@Nullable component method"));

        // Event list adapter comes from the module with no activity argument, unlike the layout
        // manager on the next line.
        MainActivity_MembersInjector.injectMEventListAdapter(instance, ActivityModule_ProvideEventListMainAdapterFactory.proxyProvideEventListMainAdapter(this.activityModule));
        MainActivity_MembersInjector.injectMLayoutManager(instance, getLinearLayoutManager());
        return instance;
    }

    /**
     * Uses the cached signup presenter; no analytics or layout manager is injected for this
     * screen.
     */
    private SignupActivity injectSignupActivity(SignupActivity instance) {

        SignupActivity_MembersInjector.injectMPresenter(instance, this.provideSignupPresenterProvider.get());
        return instance;
    }

    /**
     * Analytics service through the TabBaseActivity injector first, then a new register visitor
     * presenter and a layout manager.
     */
    private RegisterVisitorActivity injectRegisterVisitorActivity(final RegisterVisitorActivity mRegisterVisitorActivity) {
        TabBaseActivity_MembersInjector.injectAnalyticsService(mRegisterVisitorActivity,
                Preconditions.checkNotNull(applicationComponent.getAnalyticsService(),
                        "Cannot return null from a non-@Nullable component method"));

        RegisterVisitorActivity_MembersInjector.injectMPresenter(mRegisterVisitorActivity,
                getRegisterVisitorMvpPresenterOfRegisterVisitorMvpView());
        RegisterVisitorActivity_MembersInjector.injectMLayoutManager(mRegisterVisitorActivity, getLinearLayoutManager());

        return mRegisterVisitorActivity;
    }

    /**
     * Receives a new update visitor presenter and a layout manager; this method makes no
     * TabBaseActivity analytics call.
     */
    private UpdateVisitorActivity injectUpdateVisitorActivity(final UpdateVisitorActivity mUpdateRegisterVisitorActivity) {
        UpdateVisitorActivity_MembersInjector.injectMPresenter(mUpdateRegisterVisitorActivity,
                getUpdateVisitorMvpPresenterOfUpdateVisitorMvpView());
        UpdateVisitorActivity_MembersInjector.injectMLayoutManager(mUpdateRegisterVisitorActivity, getLinearLayoutManager());

        return mUpdateRegisterVisitorActivity;
    }

    /**
     * Writes the analytics service twice, once through the TabBaseActivity injector and once
     * through RoomListsActivity's own injector, with a new presenter and pager adapter in between.
     */
    private RoomListsActivity injectRoomListsActivity(final RoomListsActivity mainRoomActivity) {
        TabBaseActivity_MembersInjector.injectAnalyticsService(mainRoomActivity,
                Preconditions.checkNotNull(applicationComponent.getAnalyticsService(),
                        "Cannot return null from a non-@Nullable component method"));

        RoomListsActivity_MembersInjector.injectMPresenter(mainRoomActivity, getRoomListsMvpPresenterOfRoomListsMvpView());
        RoomListsActivity_MembersInjector.injectMPagerAdapter(mainRoomActivity, getRoomListsPagerAdapter());
        RoomListsActivity_MembersInjector.injectAnalyticsService(mainRoomActivity,
                Preconditions.checkNotNull(applicationComponent.getAnalyticsService(),
                        "Cannot return null from a non-@Nullable component method"));

        return mainRoomActivity;
    }

    /**
     * Analytics service through the TabBaseActivity injector, then a module-wrapped AddGuest
     * presenter; no layout manager is set for this screen.
     */
    private AddGuestActivity injectAddGuestActivity(final AddGuestActivity mAddGuestActivity) {
        TabBaseActivity_MembersInjector.injectAnalyticsService(mAddGuestActivity,
                Preconditions.checkNotNull(applicationComponent.getAnalyticsService(),
                        "Cannot return null from a non-@Nullable component method"));

        AddGuestActivity_MembersInjector.injectMPresenter(mAddGuestActivity, getAddGuestMvpPresenterOfAddGuestMvpView());

        return mAddGuestActivity;
    }

    /**
     * Fills the search screen with analytics, a new presenter, a search list adapter and a layout
     * manager, in that order.
     */
    private SearchGuestActivity injectSearchGuestActivity(final SearchGuestActivity mSearchGuestActivity) {
        TabBaseActivity_MembersInjector.injectAnalyticsService(mSearchGuestActivity,
                Preconditions.checkNotNull(applicationComponent.getAnalyticsService(),
                        "Cannot return null from a non-@Nullable component method"));

        SearchGuestActivity_MembersInjector.injectMPresenter(mSearchGuestActivity, getSearchGuestMvpPresenterOfSearchGuestMvpView());
        SearchGuestActivity_MembersInjector.injectMSearchGuestListAdapter(mSearchGuestActivity,
                getSearchGuestListAdapter());
        SearchGuestActivity_MembersInjector.injectMLayoutManager(mSearchGuestActivity, getLinearLayoutManager());

        return mSearchGuestActivity;
    }

    /**
     * Module-built adapter for the search screen, created from the activity the module provides;
     * the module method name differs from the adapter type name.
     */
    private SearchGuestListAdapter getSearchGuestListAdapter() {
        return ActivityModule_ProvideGuestListAdapterFactory.proxyProvideGuestListAdapter(activityModule,
                ActivityModule_ProvideActivityFactory.proxyProvideActivity(activityModule));
    }

    /**
     * Analytics service, then a submit guests presenter and a layout manager.
     */
    private SubmitGuestsActivity injectSubmitGuestsActivity(final SubmitGuestsActivity mSubmitGuestsActivity) {
        TabBaseActivity_MembersInjector.injectAnalyticsService(mSubmitGuestsActivity,
                Preconditions.checkNotNull(applicationComponent.getAnalyticsService(),
                        "Cannot return null from a non-@Nullable component method"));

        SubmitGuestsActivity_MembersInjector.injectMPresenter(mSubmitGuestsActivity,
                getSubmitGuestsMvpPresenterOfSubmitGuestsMvpView());
        SubmitGuestsActivity_MembersInjector.injectMLayoutManager(mSubmitGuestsActivity, getLinearLayoutManager());

        return mSubmitGuestsActivity;
    }

    /**
     * Same steps as injectSubmitGuestsActivity but on the updated-guests screen, using the
     * SubmitGuests presenter chain for its presenter.
     */
    private SubmitUpdatedGuestsActivity injectSubmitUpdatedGuestsActivity(final SubmitUpdatedGuestsActivity mSubmitUpdatedGuestsActivity) {
        TabBaseActivity_MembersInjector.injectAnalyticsService(mSubmitUpdatedGuestsActivity,
                Preconditions.checkNotNull(applicationComponent.getAnalyticsService(),
                        "Cannot return null from a non-@Nullable component method"));

        SubmitUpdatedGuestsActivity_MembersInjector.injectMPresenter(mSubmitUpdatedGuestsActivity,
                getSubmitGuestsMvpPresenterOfSubmitGuestsMvpView());
        SubmitUpdatedGuestsActivity_MembersInjector.injectMLayoutManager(mSubmitUpdatedGuestsActivity, getLinearLayoutManager());

        return mSubmitUpdatedGuestsActivity;
    }

    /**
     * Analytics service through the TabBaseActivity injector, then a new container presenter and
     * pager adapter.
     */
    private EventListContainerActivity injectEventListContainerActivity(
            final EventListContainerActivity mEventListLayout) {

        TabBaseActivity_MembersInjector.injectAnalyticsService(mEventListLayout, Preconditions.checkNotNull(applicationComponent.getAnalyticsService(),
                "Cannot return null from a non-@Nullable component method"));
        EventListContainerActivity_MembersInjector.injectMPresenter(mEventListLayout,
                getEventListContainerMvpPresenterOfEventListContainerMvpView());
        EventListContainerActivity_MembersInjector.injectMPagerAdapter(mEventListLayout, getEventListContainerPagerAdapter());

        return mEventListLayout;
    }

    /**
     * Analytics service, then a module-wrapped MainRegisterGuest presenter and a pager adapter.
     */
    private MainRegisterGuestActivity injectMainRegisterGuestActivity(
            MainRegisterGuestActivity mainRegisterGuestActivity) {
        TabBaseActivity_MembersInjector.injectAnalyticsService(mainRegisterGuestActivity,
                Preconditions.checkNotNull(applicationComponent.getAnalyticsService(),
                        "Cannot return null from a non-@Nullable component method"));
        MainRegisterGuestActivity_MembersInjector.injectMPresenter(mainRegisterGuestActivity,
                getMainRegisterGuestMvpPresenterOfMainRegisterGuestMvpView());
        MainRegisterGuestActivity_MembersInjector.injectMPagerAdapter(mainRegisterGuestActivity,
                getMainRegisterGuestPagerAdapter());
        return mainRegisterGuestActivity;
    }

    /**
     * Fills the support screen with analytics, a WorkplaceInfo presenter that carries both
     * services, the module's workplace info adapter and a layout manager.
     */
    private WorkplaceSupportActivity injectWorkplaceSupportActivity(
            WorkplaceSupportActivity workplaceSupportActivity) {

        TabBaseActivity_MembersInjector.injectAnalyticsService(workplaceSupportActivity,
                Preconditions.checkNotNull(applicationComponent.getAnalyticsService(),
                        "Cannot return null from a non-@Nullable component method"));
        WorkplaceSupportActivity_MembersInjector.injectMPresenter(workplaceSupportActivity,
                getWorkplaceInfoMvpPresenterOfWorkplaceInfoMvpView());
        WorkplaceSupportActivity_MembersInjector.injectMWorkplaceInfoAdapter(workplaceSupportActivity,
                ActivityModule_ProvideWorkplaceInfoAdapterFactory.proxyProvideWorkplaceInfoAdapter(activityModule));
        WorkplaceSupportActivity_MembersInjector.injectMLayoutManager(workplaceSupportActivity, getLinearLayoutManager());

        return workplaceSupportActivity;

    }

    /**
     * Analytics service, then a new upcoming guest list presenter and a layout manager.
     */
    private UpcomingGuestListActivity injectUpcomingGuestListActivity(
            UpcomingGuestListActivity upcomingGuestListActivity) {

        TabBaseActivity_MembersInjector.injectAnalyticsService(upcomingGuestListActivity,
                Preconditions.checkNotNull(applicationComponent.getAnalyticsService(),
                        "Cannot return null from a non-@Nullable component method"));
        UpcomingGuestListActivity_MembersInjector.injectMPresenter(upcomingGuestListActivity,
                getUpcomingGuestListMvpPresenterOfUpcomingGuestListMvpView());
        UpcomingGuestListActivity_MembersInjector.injectMLayoutManager(upcomingGuestListActivity, getLinearLayoutManager());

        return upcomingGuestListActivity;
    }

    /**
     * Only a presenter and a layout manager are set here; this method makes no TabBaseActivity
     * analytics call.
     */
    private GuestListActivity injectGuestListActivity(
            GuestListActivity mRegisteredGuestListActivity) {


        GuestListActivity_MembersInjector.injectMPresenter(mRegisteredGuestListActivity,
                getGuestListMvpPresenterOfGuestListMvpView());
        GuestListActivity_MembersInjector.injectMLayoutManager(mRegisteredGuestListActivity, getLinearLayoutManager());

        return mRegisteredGuestListActivity;
    }

    /**
     * Presenter and layout manager only, like injectGuestListActivity.
     */
    private UpdateGuestListActivity injectUpdateGuestListActivity(UpdateGuestListActivity mUpdateGuestListActivity) {

        UpdateGuestListActivity_MembersInjector.injectMPresenter(mUpdateGuestListActivity,
                getUpdateGuestListMvpPresenterOfUpdateGuestListMvpView());
        UpdateGuestListActivity_MembersInjector.injectMLayoutManager(mUpdateGuestListActivity, getLinearLayoutManager());

        return mUpdateGuestListActivity;
    }

    /**
     * Analytics service, then a module-wrapped MainRoom presenter and a pager adapter.
     */
    private MainRoomActivity injectMainRoomActivity(MainRoomActivity mainRoomActivity) {

        TabBaseActivity_MembersInjector.injectAnalyticsService(mainRoomActivity,
                Preconditions.checkNotNull(applicationComponent.getAnalyticsService(),
                        "Cannot return null from a non-@Nullable component method"));
        MainRoomActivity_MembersInjector.injectMPresenter(mainRoomActivity,
                getMainRoomMvpPresenterOfMainRoomMvpView());
        MainRoomActivity_MembersInjector.injectMPagerAdapter(mainRoomActivity,
                getMainRoomPagerAdapter());
        return mainRoomActivity;

    }

    /**
     * Despite the parameter name, the argument is the activity being filled; it receives a
     * presenter and a layout manager.
     */
    private UpdateMeetingsActivity injectUpdateMeetingsActivity(
            UpdateMeetingsActivity mPresenter) {


        UpdateMeetingsActivity_MembersInjector.injectMPresenter(mPresenter,
                getUpdateMeetingsMvpPresenterOfUpdateMeetingsMvpView());
        UpdateMeetingsActivity_MembersInjector.injectMLayoutManager(mPresenter, getLinearLayoutManager());

        return mPresenter;
    }

    /**
     * Presenter and layout manager for the booking screen.
     */
    private NewRoomBookingActivity injectNewRoomBookingActivity(NewRoomBookingActivity mBookRoomActivity) {

        NewRoomBookingActivity_MembersInjector.injectMPresenter(mBookRoomActivity,
                getNewRoomBookingMvpPresenterOfNewRoomBookingMvpView());
        NewRoomBookingActivity_MembersInjector.injectMLayoutManager(mBookRoomActivity, getLinearLayoutManager());

        return mBookRoomActivity;
    }

    /**
     * Writes the analytics service into the single room presenter before the module wraps it.
     */
    private SingleRoomPresenter<SingleRoomMvpView> injectSingleRoomPresenter(
            SingleRoomPresenter<SingleRoomMvpView> instance) {
        SingleRoomPresenter_MembersInjector.injectAnalyticsService(instance,
                Preconditions.checkNotNull(applicationComponent.getAnalyticsService(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Writes the analytics service into the new room booking presenter.
     */
    private NewRoomBookingPresenter<NewRoomBookingMvpView> injectNewRoomBookingPresenter(
            NewRoomBookingPresenter<NewRoomBookingMvpView> instance) {
        NewRoomBookingPresenter_MembersInjector.injectAnalyticsService(instance,
                Preconditions.checkNotNull(applicationComponent.getAnalyticsService(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Sets presenter, layout manager and adapter on the fragment in that order; the presenter
     * already has both analytics and Zendesk services.
     */
    private WorkplaceInfoFragment injectWorkplaceInfoFragment(WorkplaceInfoFragment workplaceInfoFragment) {

        WorkplaceInfoFragment_MembersInjector.injectMPresenter(workplaceInfoFragment,
                getWorkplaceInfoMvpPresenterOfWorkplaceInfoMvpView());
        WorkplaceInfoFragment_MembersInjector.injectMLayoutManager(workplaceInfoFragment, getLinearLayoutManager());
        WorkplaceInfoFragment_MembersInjector.injectMWorkplaceInfoAdapter(workplaceInfoFragment,
                ActivityModule_ProvideWorkplaceInfoAdapterFactory.proxyProvideWorkplaceInfoAdapter(activityModule));
        return workplaceInfoFragment;
    }

    /**
     * Sets presenter, module adapter, layout manager and then the fragment's own analytics
     * service; the presenter gets its own analytics service separately inside its getter.
     */
    private EventListFragment injectEventListFragment(EventListFragment mEventListFragment) {
        EventListFragment_MembersInjector.injectMPresenter(mEventListFragment,
                getEventListMvpPresenterOfEventListMvpView());
        EventListFragment_MembersInjector.injectMEventListAdapter(mEventListFragment,
                ActivityModule_ProvideEventListAdapterFactory.proxyProvideEventListAdapter(activityModule));
        EventListFragment_MembersInjector.injectMLayoutManager(mEventListFragment, getLinearLayoutManager());
        EventListFragment_MembersInjector.injectAnalyticsService(mEventListFragment, Preconditions.checkNotNull(applicationComponent.getAnalyticsService(),
                "Cannot return null from a non-@Nullable component method"));
        return mEventListFragment;
    }

    /**
     * Presenter and layout manager only; the presenter is separate from the one an
     * UpcomingGuestListActivity on the same component receives.
     */
    private UpcomingGuestListFragment injectUpcomingGuestListFragment(
            UpcomingGuestListFragment mRootView) {


        UpcomingGuestListFragment_MembersInjector.injectMPresenter(mRootView,
                getUpcomingGuestListMvpPresenterOfUpcomingGuestListMvpView());
        UpcomingGuestListFragment_MembersInjector.injectMLayoutManager(mRootView, getLinearLayoutManager());

        return mRootView;
    }

    /**
     * Presenter and layout manager for the upcoming meetings fragment.
     */
    private UpcomingMeetingsFragment injectUpcomingMeetingsFragment(
            UpcomingMeetingsFragment upcomingMeetingsFragment) {


        UpcomingMeetingsFragment_MembersInjector.injectMPresenter(upcomingMeetingsFragment,
                getUpcomingMeetingsMvpPresenterOfUpcomingMeetingsMvpView());
        UpcomingMeetingsFragment_MembersInjector.injectMLayoutManager(upcomingMeetingsFragment, getLinearLayoutManager());

        return upcomingMeetingsFragment;
    }

    /**
     * Only the presenter is set on this fragment.
     */
    private WorkplaceDetailFragment injectWorkplaceDetailFragment(WorkplaceDetailFragment mWorkplaceDetailFragment) {

        WorkplaceDetailFragment_MembersInjector.injectMPresenter(mWorkplaceDetailFragment,
                getWorkplaceDetailMvpPresenterOfWorkplaceDetailMvpView());
        return mWorkplaceDetailFragment;
    }

    /**
     * Presenter and layout manager; the presenter is a separate instance from the one given to
     * RegisterVisitorActivity.
     */
    private RegisterVisitorFragment injectRegisterVisitorFragment(RegisterVisitorFragment mRootView) {
        RegisterVisitorFragment_MembersInjector.injectMPresenter(mRootView,
                getRegisterVisitorMvpPresenterOfRegisterVisitorMvpView());
        RegisterVisitorFragment_MembersInjector.injectMLayoutManager(mRootView, getLinearLayoutManager());

        return mRootView;
    }

    /**
     * Receives the concrete AllNewRoomsPresenter rather than a module-wrapped interface, plus the
     * module adapter, a layout manager and an analytics service.
     */
    private AllNewRoomsFragment injectAllNewRoomsFragment(
            AllNewRoomsFragment allNewRoomsFragment) {

        AllNewRoomsFragment_MembersInjector.injectMPresenter(allNewRoomsFragment,
                getAllNewRoomsPresenterOfAllNewRoomsMvpView());
        AllNewRoomsFragment_MembersInjector.injectMAllNewRoomsAdapter(allNewRoomsFragment,
                ActivityModule_ProvideAllNewRoomsAdapterFactory.proxyProvideAllNewRoomsAdapter(activityModule));
        AllNewRoomsFragment_MembersInjector.injectMLayoutManager(allNewRoomsFragment, getLinearLayoutManager());
        AllNewRoomsFragment_MembersInjector.injectAnalyticsService(allNewRoomsFragment, Preconditions.checkNotNull(applicationComponent.getAnalyticsService(),
                "Cannot return null from a non-@Nullable component method"));

        return allNewRoomsFragment;
    }

    /**
     * The only presenter injector that sets two services: the analytics service first, then the
     * Zendesk service, each null-checked; a null from either lookup throws a NullPointerException
     * before the presenter is returned.
     */
    private WorkplaceInfoPresenter<WorkplaceInfoMvpView> injectWorkplaceInfoPresenter(
            WorkplaceInfoPresenter<WorkplaceInfoMvpView> instance) {
        WorkplaceInfoPresenter_MembersInjector.injectAnalyticsService(instance,
                Preconditions.checkNotNull(applicationComponent.getAnalyticsService(),
                        "Cannot return null from a non-@Nullable component method"));
        WorkplaceInfoPresenter_MembersInjector.injectZendeskService(instance,
                Preconditions.checkNotNull(applicationComponent.getZendeskService(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Analytics service is written before the presenter here, the reverse of most fragment
     * methods; the two writes are independent field assignments.
     */
    private ProfileFragment injectProfileFragment(ProfileFragment profileFragment) {
        ProfileFragment_MembersInjector.injectAnalyticsService(profileFragment,
                Preconditions.checkNotNull(applicationComponent.getAnalyticsService(),
                        "Cannot return null from a non-@Nullable component method"));
        ProfileFragment_MembersInjector.injectMPresenter(profileFragment,
                getProfileMvpPresenterOfProfileMvpView());
        return profileFragment;
    }

    /**
     * Presenter, module room adapter and layout manager for the room list fragment.
     */
    private RoomListFragment injectRoomListFragment(RoomListFragment mRoomListFragment) {
        RoomListFragment_MembersInjector.injectMPresenter(mRoomListFragment,
                getRoomListMvpPresenterOfRoomListMvpView());
        RoomListFragment_MembersInjector.injectMRoomListAdapter(mRoomListFragment,
                ActivityModule_ProvideRoomAdapterFactory.proxyProvideRoomAdapter(activityModule));
        RoomListFragment_MembersInjector.injectMLayoutManager(mRoomListFragment, getLinearLayoutManager());

        return mRoomListFragment;
    }

    /**
     * Presenter, pager adapter and analytics service, each obtained fresh on this call.
     */
    private RoomListsFragment injectRoomListsFragment(RoomListsFragment mRoomEventFragment) {
        RoomListsFragment_MembersInjector.injectMPresenter(mRoomEventFragment,
                getRoomListsMvpPresenterOfRoomListsMvpView());
        RoomListsFragment_MembersInjector.injectMPagerAdapter(mRoomEventFragment,
                getRoomListsPagerAdapter());
        RoomListsFragment_MembersInjector.injectAnalyticsService(mRoomEventFragment,
                Preconditions.checkNotNull(applicationComponent.getAnalyticsService(),
                        "Cannot return null from a non-@Nullable component method"));
        return mRoomEventFragment;
    }

    /**
     * Only the presenter is set on this fragment.
     */
    private SingleRoomFragment injectSingleRoomFragment(SingleRoomFragment mSingleRoomFragment) {
        SingleRoomFragment_MembersInjector.injectMPresenter(mSingleRoomFragment,
                getSingleRoomMvpPresenterOfSingleRoomMvpView());
        return mSingleRoomFragment;
    }

    /**
     * Presenter first, then the fragment's analytics service.
     */
    private UpdateProfileFragment injectUpdateProfileFragment(
            UpdateProfileFragment updateProfileFragment) {
        UpdateProfileFragment_MembersInjector.injectMPresenter(updateProfileFragment,
                getUpdateProfileMvpPresenterOfUpdateProfileMvpView());
        UpdateProfileFragment_MembersInjector.injectAnalyticsService(updateProfileFragment,
                Preconditions.checkNotNull(applicationComponent.getAnalyticsService(),
                        "Cannot return null from a non-@Nullable component method"));
        return updateProfileFragment;
    }

    /**
     * Presenter, module RSVP adapter, layout manager, then analytics service.
     */
    private RSVPListFragment injectRSVPListFragment(RSVPListFragment mRSVPListFragment) {
        RSVPListFragment_MembersInjector.injectMPresenter(mRSVPListFragment,
                getRSVPListMvpPresenterOfRSVPListMvpView());
        RSVPListFragment_MembersInjector.injectMRSVPListAdapter(mRSVPListFragment,
                ActivityModule_ProvideRSVPListAdapterFactory.proxyProvideRSVPListAdapter(activityModule));
        RSVPListFragment_MembersInjector.injectMLayoutManager(mRSVPListFragment, getLinearLayoutManager());
        RSVPListFragment_MembersInjector.injectAnalyticsService(mRSVPListFragment, Preconditions.checkNotNull(applicationComponent.getAnalyticsService(),
                "Cannot return null from a non-@Nullable component method"));
        return mRSVPListFragment;
    }

    /**
     * Collects the two required inputs; setters reject null immediately, and build() rejects
     * inputs that were never set.
     */
    public static final class Builder {
        public ActivityModule activityModule;

        public ApplicationComponent applicationComponent;

        /**
         * Checks the module first, so with both inputs missing the reported one is ActivityModule.
         * For example, builder().activityModule(m).build() throws IllegalStateException with
         * message "com.solteren.workplace.di.component.ApplicationComponent must be set".
         */
        public ActivityComponent build() {
            if (activityModule == null) {
                throw new IllegalStateException(
                        ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(
                        ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            // Both inputs are non-null here, so initialize can read them safely.
            return new DaggerActivityComponent(this);
        }

        /**
         * Passing null throws a NullPointerException at once rather than waiting for build();
         * calling it again replaces the earlier module.
         */
        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        /**
         * Same contract as activityModule: null is rejected immediately and a later call overrides
         * an earlier one.
         */
        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }

    /**
     * Adapts the application component's analytics getter to javax.inject.Provider so it can be
     * passed to factories that take providers; it keeps the component and asks it again on each
     * get().
     */
    public static class com_solteren_workplace_di_component_ApplicationComponent_getAnalyticsService
            implements Provider<AnalyticsService> {
        public final ApplicationComponent applicationComponent;

        public com_solteren_workplace_di_component_ApplicationComponent_getAnalyticsService(
                ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        /**
         * No caching: each call goes back to the application component, and a null result throws a
         * NullPointerException with the message shown.
         */
        @Override
        public AnalyticsService get() {
            return Preconditions.checkNotNull(applicationComponent.getAnalyticsService(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Provider adapter over the application component's data manager getter, used as the first
     * input of every Provider-based presenter factory.
     */
    public static class com_solteren_workplace_di_component_ApplicationComponent_getDataManager
            implements Provider<DataManager> {
        public final ApplicationComponent applicationComponent;

        public com_solteren_workplace_di_component_ApplicationComponent_getDataManager(
                ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        /**
         * Looks the data manager up on every call and rejects null with a NullPointerException.
         */
        @Override
        public DataManager get() {
            return Preconditions.checkNotNull(applicationComponent.getDataManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Provider adapter over the application component's Zendesk getter, consumed only by the main
     * presenter factory.
     */
    public static class com_solteren_workplace_di_component_ApplicationComponent_getZendeskService
            implements Provider<ZendeskService> {
        public final ApplicationComponent applicationComponent;

        public com_solteren_workplace_di_component_ApplicationComponent_getZendeskService(
                ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        /**
         * Queries the application component on each call and throws a NullPointerException if it
         * returns null.
         */
        @Override
        public ZendeskService get() {
            return Preconditions.checkNotNull(applicationComponent.getZendeskService(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
