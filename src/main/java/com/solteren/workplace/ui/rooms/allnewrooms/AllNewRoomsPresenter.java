/*
 * Loads the rooms of the member's property for the selected day and stores the raw list, the city
 * and the filter choices in the shared AppPreferencesHelper. It then shows and counts only the
 * rooms that pass the saved filters. selectedDay turns the stored day string into a
 * midnight-to-midnight range, which both onViewPrepared and onRefreshCheck send to
 * getAllRoomsApiCall. onRefreshCheck compares a fresh response with the list onViewPrepared
 * stored, so it only means something after a load. Results arrive on the UI scheduler, and the
 * view is touched only while attached.
 */
package com.solteren.workplace.ui.rooms.allnewrooms;

import com.androidnetworking.error.ANError;
import com.solteren.workplace.data.DataManager;
import com.solteren.workplace.data.network.model.AllRoomsData;
import com.solteren.workplace.data.prefs.AppPreferencesHelper;
import com.solteren.workplace.service.AnalyticsEvent;
import com.solteren.workplace.service.AnalyticsService;
import com.solteren.workplace.ui.base.BasePresenter;
import com.solteren.workplace.utils.rx.SchedulerProvider;
import com.google.gson.Gson;
import com.segment.analytics.Properties;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

import timber.log.Timber;

/**
 * Presenter for the room list of one day: loads the rooms of the member's property with their
 * bookings on the selected day, keeps the filter choices (floors, room types, capacities,
 * amenities) for the filter dialog and shows the rooms that pass the saved filters.
 */
public class AllNewRoomsPresenter<V extends AllNewRoomsMvpView> extends BasePresenter<V>
        implements AllNewRoomsMvpPresenter<V> {

    /**
     * First entry of the floor and type choices. filter matches it without regard to case and then
     * ignores that criterion.
     */
    public static final String ANY = "Any";

    /**
     * Field-injected after construction, so it is null until injection finishes. onViewPrepared's
     * success path calls it even when the view has gone.
     */
    @Inject
    public AnalyticsService analyticsService;

    /**
     * Set by the refresh check's asynchronous callback; onRefreshCheck returns the value an earlier
     * check left.
     */
    public boolean roomDataChanged;

    @Inject
    public AllNewRoomsPresenter(DataManager dataManager, SchedulerProvider schedulerProvider,
                                CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * The selected day (today when none is stored) from its midnight to the next, in the workplace
     * time zone.
     */
    public Date[] selectedDay() {
        ZoneId zoneId = ZoneId.of(AppPreferencesHelper.getInstance().getDefaultTimeZone());
        String selected = AppPreferencesHelper.getInstance().getSelectedStartDateinFull();
        // LocalDate.parse reads the ISO form yyyy-MM-dd and throws DateTimeParseException for
        // anything else.
        LocalDate day = selected == null ? LocalDate.now(zoneId) : LocalDate.parse(selected);
        ZonedDateTime start = day.atStartOfDay(zoneId);
        // Adding one day to the zoned start gives the next local midnight. Across a
        // daylight-saving change the range is therefore 23 or 25 hours, not 24.
        return new Date[]{DateTimeUtils.toDate(start.toInstant()), DateTimeUtils.toDate(start.plusDays(1).toInstant())};
    }

    @Override
    public void onViewPrepared() {
        Date[] day = selectedDay();
        // The response is stored and logged before the attach check, so preferences and analytics
        // are updated even if the view detached meanwhile.
        getCompositeDisposable().add(getDataManager()
                .getAllRoomsApiCall(getDataManager().getWorkplacePropertyId(), day[0], day[1])
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(allRoomsData -> {
                    List<AllRoomsData.Space> spaces = allRoomsData.getSpaces();
                    // onRefreshCheck later compares new responses against this stored list.
                    AppPreferencesHelper.getInstance().setAllRoomsResponseList(spaces);
                    // The booking screens name the location with this city.
                    AppPreferencesHelper.getInstance().setLocationCity(allRoomsData.getCity());
                    storeFilterChoices(spaces);
                    List<AllRoomsData.Space> shown = filter(spaces);
                    Properties properties = new Properties();
                    // Counts the rooms after filtering, not every room returned.
                    properties.putValue("numRoomsDisplayed", shown.size());
                    analyticsService.logEvent(AnalyticsEvent.BookingViewDisplayRoomTimelines, properties);
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().updateRooms(shown, allRoomsData.getWorkingHours());
                }, throwable -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().hideLoading();
                    // Failures that are not ANError only hide the loading state, with no message.
                    if (throwable instanceof ANError) {
                        handleApiError((ANError) throwable);
                    }
                }));
    }

    /**
     * Skips null and repeated values and keeps first-seen order. For example, adding "1" to ["1",
     * "2"] changes nothing.
     */
    public static void addOnce(ArrayList<String> list, String value) {
        if (value != null && !list.contains(value)) {
            list.add(value);
        }
    }

    /**
     * Rebuilds the four choice lists from scratch on each load. Floors and types start with ANY,
     * but capacities and amenities do not. A level named exactly "Any" is dropped as a repeat of
     * the sentinel. Example: levels "2", "1", "2" give ["Any", "2", "1"], left unsorted.
     */
    public void storeFilterChoices(List<AllRoomsData.Space> spaces) {
        ArrayList<String> floors = new ArrayList<>();
        ArrayList<String> types = new ArrayList<>();
        ArrayList<String> capacities = new ArrayList<>();
        ArrayList<String> amenities = new ArrayList<>();
        floors.add(ANY);
        types.add(ANY);
        for (AllRoomsData.Space space : spaces) {
            addOnce(floors, space.getLevelName());
            addOnce(types, space.getType());
            // Capacity is stored as text, so the choices read like "4" and "10" in the rooms'
            // order.
            addOnce(capacities, space.getCapacity() == null ? null : space.getCapacity().toString());
            if (space.getAmenities() != null) {
                for (AllRoomsData.Amenity amenity : space.getAmenities()) {
                    addOnce(amenities, amenity.getName());
                }
            }
        }
        AppPreferencesHelper.getInstance().setAllFloors(floors);
        AppPreferencesHelper.getInstance().setRoomTypes(types);
        AppPreferencesHelper.getInstance().setAllRoomCapacities(capacities);
        AppPreferencesHelper.getInstance().setAllAmenities(amenities);
    }

    /**
     * The rooms on the saved floor, of the saved type, with at least the saved capacity and every
     * saved amenity ("Any", 0 and no amenities let every room pass).
     */
    public List<AllRoomsData.Space> filter(List<AllRoomsData.Space> spaces) {
        AppPreferencesHelper prefs = AppPreferencesHelper.getInstance();
        String floor = prefs.getFilterFloorName();
        String type = prefs.getFilterRoomType();
        int capacity = prefs.getSelectedRoomCapacity();
        // With no saved amenities the wanted list is empty, and containsAll of an empty list is
        // true for every room.
        List<String> wanted = prefs.getSelectedAmenities() == null ? new ArrayList<>() : prefs.getSelectedAmenities();
        List<AllRoomsData.Space> shown = new ArrayList<>();
        for (AllRoomsData.Space space : spaces) {
            ArrayList<String> has = new ArrayList<>();
            if (space.getAmenities() != null) {
                for (AllRoomsData.Amenity amenity : space.getAmenities()) {
                    has.add(amenity.getName());
                }
            }
            // Floor is matched case-sensitively, but type ignores case. A room with no capacity
            // passes any capacity. Example: a saved capacity of 6 shows an 8-seat room and hides a
            // 4-seat one, and wanted ["TV"] passes a room with ["TV", "Whiteboard"].
            if ((floor == null || ANY.equalsIgnoreCase(floor) || floor.equals(space.getLevelName()))
                    && (type == null || ANY.equalsIgnoreCase(type) || type.equalsIgnoreCase(space.getType()))
                    && (space.getCapacity() == null || space.getCapacity() >= capacity)
                    && has.containsAll(wanted)) {
                shown.add(space);
            }
        }
        return shown;
    }

    /**
     * Returns at once with the flag that an earlier check's callback set, so the first call
     * returns false and each answer lags one check behind. It never stores the new list, so it
     * keeps reporting a change while the server data differs from what onViewPrepared last stored.
     */
    @Override
    public boolean onRefreshCheck() {
        Date[] day = selectedDay();
        getCompositeDisposable().add(getDataManager()
                .getAllRoomsApiCall(getDataManager().getWorkplacePropertyId(), day[0], day[1])
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(allRoomsData -> roomDataChanged = !new Gson().toJson(allRoomsData.getSpaces())
                                .equals(AppPreferencesHelper.getInstance().getAllRoomsResponseList()),
                        throwable -> {
                            // A failed check reports no change instead of keeping the last answer.
                            roomDataChanged = false;
                            Timber.d(throwable, "room refresh check failed");
                        }));
        return roomDataChanged;
    }

    @Override
    public String getSelectedRoomDate() {
        return AppPreferencesHelper.getInstance().getSelectedRoomDate();
    }

    @Override
    public void setSelectedRoomDate(String string) {
        AppPreferencesHelper.getInstance().setSelectedRoomDate(string);
    }

    /**
     * selectedDay parses this value, so setting it changes the day that the next load and refresh
     * check ask for.
     */
    @Override
    public String getSelectedStartDateinFull() {
        return AppPreferencesHelper.getInstance().getSelectedStartDateinFull();
    }

    @Override
    public void setselectedStartDateinFull(String string) {
        AppPreferencesHelper.getInstance().setSelectedStartDateinFull(string);
    }
}
