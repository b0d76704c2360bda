/*
 * Presents the home screen. When the view is prepared it starts separate background requests for
 * the greeting, the free rooms, the events with the user's RSVPs and, when the flag is on, the
 * daily screener answer. Each result is delivered on the UI scheduler to the view. Every request
 * is added to the shared composite disposable. Where a handler stores data, it does so before
 * checking that the view is still attached, so the data is kept even when the view is gone. The
 * getters and setters pass feature flags, ids and remembered tab positions through to the data
 * manager. Only loadPropertyNames fills the three location lists, which the change-location UI
 * reads back.
 */
package com.solteren.workplace.ui.main;

import androidx.annotation.StringRes;

import com.androidnetworking.error.ANError;
import com.segment.analytics.Properties;
import com.solteren.workplace.R;
import com.solteren.workplace.data.DataManager;
import com.solteren.workplace.data.network.model.WorkplacePropertyLocations;
import com.solteren.workplace.data.prefs.AppPreferencesHelper;
import com.solteren.workplace.service.AnalyticsEvent;
import com.solteren.workplace.service.AnalyticsService;
import com.solteren.workplace.service.ZendeskService;
import com.solteren.workplace.ui.base.BasePresenter;
import com.solteren.workplace.utils.rx.SchedulerProvider;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Drives the home screen: the free-rooms carousel, the events strip, the welcome text, the daily
 * screener card, the change-location list and the stored tab positions.
 */
public class MainPresenter<V extends MainMvpView> extends BasePresenter<V>
        implements MainMvpPresenter<V> {

    /**
     * Injected by field after construction, so it is still null inside the constructor;
     * visibility, the rooms carousel and the RSVP handlers log through it.
     */
    @Inject
    public AnalyticsService analyticsService;

    @Inject
    public ZendeskService zendeskService;

    /** Names, property ids and time zones of the workplaces the user may switch to, index-aligned. */
    public ArrayList<String> workplaceList = new ArrayList<>();
    /**
     * Entry i here is the id of the workplace named at entry i of workplaceList.
     */
    public ArrayList<String> propertyList = new ArrayList<>();
    /**
     * Holds the time zone at the same index as the matching name and id.
     */
    public ArrayList<String> locationTimeZone = new ArrayList<>();

    @Inject
    public MainPresenter(DataManager dataManager,
                         SchedulerProvider schedulerProvider,
                         CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Logged on every call, so each time the screen becomes visible again it is logged again.
        analyticsService.logEvent(AnalyticsEvent.MainScreenViewed);
    }

    @Override
    public void onViewPrepared() {
        // The requests started below run side by side, and their results reach the view in
        // whatever order they finish; the stored picture URL is shown before any profile reply
        // arrives.
        displayWelcomeMessage();
        getMvpView().updateUserProfilePic(getDataManager().getCurrentUserProfilePicUrl());
        loadAllRooms();
        loadEvents();
        // The screener is requested only when the flag is on, so with the flag off the warning
        // card never appears from here.
        if (getDailyScreenerEnabled()) {
            userHasRespondedToDailyScreener();
        }
    }

    @Override
    public void onProfileClick() {
        getMvpView().showProfileFragment();
    }

    @Override
    public void onWorkplaceInfoClick() {
        getMvpView().showWorkplaceInfoFragment();
    }

    @Override
    public void onRegisterVisitorClick() {
        getMvpView().openRegisterVisitorActivity();
    }

    @Override
    public void setSelectedGuestTabPosition(int selectedGuestTabPosition) {
        getDataManager().setSelectedGuestTabPosition(selectedGuestTabPosition);
    }

    @Override
    public int getSelectedGuestTabPosition() {
        return getDataManager().getSelectedGuestTabPosition();
    }

    @Override
    public void setSelectedTabPosition(int selectedTabPosition) {
        getDataManager().setSelectedTabPosition(selectedTabPosition);
    }

    @Override
    public int getSelectedTabPosition() {
        return getDataManager().getSelectedTabPosition();
    }

    /**
     * Fills the three change-location lists from the workplace properties the member can use.
     */
    @Override
    public void loadPropertyNames() {
        // On success the three lists are cleared and refilled together so their indices stay
        // aligned, and a reply with null data leaves them empty. On failure they keep their
        // earlier contents. The success path touches no view, so it has no attached check.
        getCompositeDisposable().add(getDataManager()
                .getWorkplacePropertyLocationsApiCall()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(locations -> {
                    workplaceList.clear();
                    propertyList.clear();
                    locationTimeZone.clear();
                    if (locations.getData() != null) {
                        for (WorkplacePropertyLocations.Property property : locations.getData()) {
                            workplaceList.add(property.getPropertyName());
                            propertyList.add(property.getPropertyId());
                            locationTimeZone.add(property.getTimeZone());
                        }
                    }
                }, throwable -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    // Errors that are not network errors are dropped without a message.
                    if (throwable instanceof ANError) {
                        handleApiError((ANError) throwable);
                    }
                }));
    }

    /**
     * Refreshes flags, closure texts, profile state and photo, then shows the stored photo.
     */
    @Override
    public void loadAccountInfo() {
        // The picture is then set from whatever URL is stored once these four calls have returned.
        flagInfo();
        closureInfo();
        profileInfo();
        profilePhoto();
        getMvpView().updateUserProfilePic(getDataManager().getCurrentUserProfilePicUrl());
    }

    @Override
    public boolean getBecoEnabled() {
        return getDataManager().getBecoEnabled();
    }

    @Override
    public void interactingWithCarousel() {
        analyticsService.logEvent(AnalyticsEvent.BookingViewCarousel);
    }

    @Override
    public boolean getChangeLocationEnabled() {
        return getDataManager().getChangeLocationEnabled();
    }

    @Override
    public String getCompanyId() {
        return getDataManager().getSalesforceUserCompanyTenantId();
    }

    @Override
    public String getWorkplaceId() {
        return getDataManager().getWorkplacePropertyId();
    }

    @Override
    public void setWorkplaceId(String id, String name) {
        // The id and display name are stored together; loadEvents reads this id on its next run,
        // so events follow the chosen workplace.
        getDataManager().setWorkplacePropertyId(id);
        getDataManager().setWorkplaceLocation(name);
    }

    @Override
    public boolean getRegisterGuestsEnabled() {
        return getDataManager().getRegisterGuestsEnabled();
    }

    @Override
    public boolean getOfficeScheduleEnabled() {
        return getDataManager().getOfficeScheduleEnabled();
    }

    @Override
    public boolean getUpcomingGuestsList() {
        return getDataManager().getUpcomingGuestsList();
    }

    @Override
    public boolean getUpcomingMeetingsList() {
        return getDataManager().getUpcomingMeetingsList();
    }

    @Override
    public boolean getDailyScreenerEnabled() {
        return getDataManager().getDailyScreenerEnabled();
    }

    @Override
    public void setSelectedRoomsTabPosition(int tabPosition) {
        getDataManager().setSelectedRoomsTabPosition(tabPosition);
    }

    @Override
    public int getSelectedRoomsTabPosition() {
        return getDataManager().getSelectedRoomsTabPosition();
    }

    /**
     * Shows at most five free rooms in the carousel; "view all" appears only when there are rooms.
     */
    @Override
    public void loadAllRooms() {
        // An empty reply is still passed to the view with view-all hidden, and it is also logged
        // as an empty carousel.
        getCompositeDisposable().add(getDataManager()
                .getHomeRoomData()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(rooms -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    if (rooms.isEmpty()) {
                        analyticsService.logEvent(AnalyticsEvent.EmptyRoomsCarouselView);
                    }
                    getMvpView().setRooms(rooms);
                    getMvpView().showViewAll(!rooms.isEmpty());
                }, throwable -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    // On any failure the carousel is cleared and view-all is hidden, so rooms from
                    // an earlier load are not left showing; only network errors reach
                    // handleApiError.
                    getMvpView().setRooms(new ArrayList<>());
                    getMvpView().showViewAll(false);
                    if (throwable instanceof ANError) {
                        handleApiError((ANError) throwable);
                    }
                }));
    }

    /**
     * Greets the user by the first name of the current profile, which is stored on the way; when
     * the profile can't be loaded, the stored name is used.
     */
    @Override
    public void displayWelcomeMessage() {
        getCompositeDisposable().add(getDataManager()
                .getCurrentUserProfileApiCall()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(profile -> {
                    // Stored before the attached check, so a reply that arrives after the view is
                    // gone still updates the saved profile.
                    getDataManager().updateProfileInfo(profile);
                    if (isViewAttached()) {
                        getMvpView().showWelcomeText(greeting(), profile.getFirstName());
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        // The fallback uses the first name kept from an earlier profile load.
                        getMvpView().showWelcomeText(greeting(), getDataManager().getFirstName());
                    }
                }));
    }

    @StringRes
    private static int greeting() {
        // Local device time decides: hours 0 to 11 give morning, 12 to 16 give afternoon and 17 to
        // 23 give evening. For example, 16:59 is hour 16 and gives afternoon, while 17:00 gives
        // evening.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (hour < 12) {
            return R.string.ui1_good_morning;
        } else if (hour < 17) {
            return R.string.ui1_good_afternoon;
        }
        return R.string.ui1_good_evening;
    }

    @Override
    public ArrayList getWorkplaceList() {
        return workplaceList;
    }

    @Override
    public ArrayList getPropertyList() {
        return propertyList;
    }

    @Override
    public void setArrayList(ArrayList propertyList) {
        // Replaces the list object the getter returns; a later loadPropertyNames clears and
        // refills whichever list is held at that time.
        this.propertyList = propertyList;
    }

    @Override
    public ArrayList getLocationTimeZone() {
        return locationTimeZone;
    }

    @Override
    public void setSelectedEventTabPosition(int eventTabPosition) {
        getDataManager().setSelectedEventTabPosition(eventTabPosition);
    }

    @Override
    public int getSelectedEventTabPosition() {
        return getDataManager().getSelectedEventTabPosition();
    }

    @Override
    public String getSalesforceId() {
        return getDataManager().getSalesforceId();
    }

    /**
     * Loads the workplace's event feed and the user's RSVPs for the events strip.
     */
    @Override
    public void loadEvents() {
        // Makes two independent requests: the event feed for the workplace id stored when this
        // runs, and the current user's RSVPs. Either may arrive first or fail on its own.
        getCompositeDisposable().add(getDataManager()
                .getEventListApiCall(getDataManager().getWorkplacePropertyId())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    // A reply without data leaves the strip as it was.
                    if (response.getData() != null) {
                        getMvpView().updateRepo(response.getData());
                    }
                }, throwable -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    if (throwable instanceof ANError) {
                        handleApiError((ANError) throwable);
                    }
                }));
        getCompositeDisposable().add(getDataManager()
                .getRSVPEventsApiCall(AppPreferencesHelper.getInstance().getCurrentUserId())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().updateRSVP(response.getEvents());
                }, throwable -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    if (throwable instanceof ANError) {
                        handleApiError((ANError) throwable);
                    }
                }));
    }

    /**
     * Shows the server's clientMessage; a 401 also logs the user out.
     */
    @Override
    public void getErrorType(int code, ANError anError) {
        // A null error goes straight to the base handler with no check of the code.
        if (anError == null) {
            handleApiError(null);
            return;
        }
        try {
            // A 401 marks the user as logged out before the body is parsed, so the logout holds
            // even when the body can't be read.
            if (code == 401) {
                getDataManager().setUserAsLoggedOut();
            }
            JSONObject jObj = new JSONObject(anError.getErrorBody());
            // getString throws JSONException when clientMessage is missing, and the catch then
            // shows the raw body instead.
            getMvpView().showApiError(jObj.getString("clientMessage"));
        } catch (JSONException | NullPointerException e) {
            getMvpView().showApiError(anError.getErrorBody());
        }
    }

    /**
     * The home screen lists no past guests; the guest screens load them.
     */
    @Override
    public void loadPastGuestList() {
    }

    @Override
    public void onMyRoomEventClick() {
        getMvpView().openMyRoomEventActivity();
    }

    @Override
    public void refreshEvents() {
        loadEvents();
    }

    /**
     * Sends an RSVP ("true") or its cancellation ("false") for a card of the events strip. An
     * empty reply (EOFException) counts as success.
     */
    @Override
    public void onRSVPClick(String eventId, String isAttending, String eventTitle, int position) {
        // Loading is shown first, and every outcome that finds the view attached hides it again.
        getMvpView().showLoading();
        Properties properties = new Properties();
        properties.putValue("contentTitle", eventTitle);
        properties.putValue("contentID", eventId);
        // Only the exact string "true" counts as attending. Any other value, including null, is
        // treated as a cancellation for analytics and toasts, while the raw string is still sent
        // to the server.
        boolean attending = "true".equals(isAttending);
        getCompositeDisposable().add(getDataManager().doRSVPEventApiCall(eventId,
                getDataManager().getFirstName(), getDataManager().getLastName(),
                getDataManager().getCurrentUserEmail(), isAttending)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    // Analytics are logged before the attached check, so a success is recorded
                    // even when the view is gone.
                    analyticsService.logEvent(attending ? AnalyticsEvent.EventRSVPSuccess : AnalyticsEvent.EventCancelSuccess, properties);
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().hideLoading();
                    rsvpDone(attending);
                }, throwable -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().hideLoading();
                    // Matched on the throwable's text: an error whose description contains
                    // EOFException is handled exactly like a success.
                    if (throwable.toString().contains("EOFException")) {
                        analyticsService.logEvent(attending ? AnalyticsEvent.EventRSVPSuccess : AnalyticsEvent.EventCancelSuccess, properties);
                        rsvpDone(attending);
                        return;
                    }
                    analyticsService.logEvent(attending ? AnalyticsEvent.EventRSVPFail : AnalyticsEvent.EventCancelFail, properties);
                    // On a real failure the tapped card's position goes back to the view. For
                    // network errors, getErrorType then shows the server message and logs the user
                    // out on a 401.
                    getMvpView().rsvpEventViews(position);
                    if (throwable instanceof ANError) {
                        ANError anError = (ANError) throwable;
                        getErrorType(anError.getErrorCode(), anError);
                    }
                }));
    }

    /**
     * Shows the toast that matches the action, then reloads both the event feed and the RSVP list
     * so the strip reflects the new state.
     */
    private void rsvpDone(boolean attending) {
        if (attending) {
            getMvpView().showEventRegisterProgressToast();
        } else {
            getMvpView().showEventCancelProgressToast();
        }
        refreshEvents();
    }

    /**
     * Reads today's screener answer, stores it, and shows the warning card when the user has not
     * responded yet.
     */
    @Override
    public void userHasRespondedToDailyScreener() {
        // The request is keyed by the stored encrypted email. A failure is only logged, so no card
        // appears and the stored values stay as they were.
        getCompositeDisposable().add(getDataManager()
                .getDailyScreenerApiCall(AppPreferencesHelper.getInstance().getEncryptedEmail())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    // Boolean.TRUE.equals turns a null answer into false, so a missing answer
                    // counts as not responded and the card is shown.
                    AppPreferencesHelper.getInstance().setUserHasResponded(Boolean.TRUE.equals(response.getUserHasRespondedToday()));
                    // The evaluation is stored only when it arrives as a String; any other type
                    // leaves the earlier stored value in place.
                    if (response.getEvaluation() instanceof String) {
                        AppPreferencesHelper.getInstance().setUserEvaluation((String) response.getEvaluation());
                    }
                    if (!isViewAttached()) {
                        return;
                    }
                    // Reads the flag back from preferences rather than from the reply; the two
                    // agree because it was just written above.
                    if (!AppPreferencesHelper.getInstance().getUserHasResponded()) {
                        getMvpView().dailyScreenerWarning();
                    }
                }, throwable -> Timber.d(throwable, "daily screener call failed")));
    }

    /**
     * The home screen shows no working hours; the meetings screens load them.
     */
    @Override
    public void getWorkHours() {
    }
}
