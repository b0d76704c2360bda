/*
 * Persists the app's session, profile, workplace, booking, filter and screen state in one private
 * SharedPreferences file, with a typed getter and setter for each key. The constants below name
 * the stored entries, and all accessors read or write the single mPrefs store, so a value written
 * by one setter is what the matching getter reads back. Scalars are stored directly and each
 * getter supplies its own default when the key is missing. Lists are flattened into unordered
 * string sets, and structured objects are turned into JSON with Gson and parsed back, with absent
 * or malformed JSON reported as null in several getters. getInstance yields the object only after
 * the injected constructor has run.
 */
package com.solteren.workplace.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solteren.workplace.utils.TimeUtils;

import com.solteren.workplace.data.DataManager;
import com.solteren.workplace.data.network.model.AllRoomsData;
import com.solteren.workplace.data.network.model.FreeSpace;
import com.solteren.workplace.data.network.model.NewRoomBookingData;
import com.solteren.workplace.data.network.model.WorkplaceInfoResponse;
import com.solteren.workplace.di.ApplicationContext;
import com.solteren.workplace.di.PreferenceInfo;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

/**
 * Singleton scope makes the injection graph reuse one instance, and the static instance field
 * below exposes that same object to code that gets it through getInstance instead of injection.
 */
@Singleton
public class AppPreferencesHelper implements PreferencesHelper {
    /**
     * Only the injected constructor assigns this, so it stays null until that constructor has run,
     * and objects built with the SharedPreferences-taking constructor are never stored here; a
     * second injected construction would replace the earlier reference.
     */
    public static AppPreferencesHelper instance;

    /**
     * Each key's text equals its constant's name, and the text is what is written into the
     * preferences file; changing a value leaves data saved under the old text unreadable by these
     * accessors.
     */
    public static final String PREF_BECO_ENABLED = "PREF_BECO_ENABLED";
    public static final String PREF_BOOK_UNTIL_TIME = "PREF_BOOK_UNTIL_TIME";
    public static final String PREF_CHANGE_LOCATION_ENABLED = "PREF_CHANGE_LOCATION_ENABLED";
    public static final String PREF_DAILY_EVALUATION_RESPONSE = "PREF_DAILY_EVALUATION_RESPONSE";
    public static final String PREF_DATA_REFRESHED = "PREF_DATA_REFRESHED";
    public static final String PREF_DAILY_SCREENER_RESPONSE = "PREF_DAILY_SCREENER_RESPONSE";
    public static final String PREF_DEFAULT_TIMEZONE = "PREF_DEFAULT_TIMEZONE";
    public static final String PREF_INIT_VALUE = "PREF_INIT_VALUE";
    public static final String PREF_ITEM_SIZE = "PREF_ITEM_SIZE";
    public static final String PREF_EDIT_STATE = "PREF_EDIT_STATE";
    public static final String PREF_END_TIME = "PREF_END_TIME";
    public static final String PREF_EVENT_LOCATION_TIMEZONE = "PREF_EVENT_LOCATION_TIMEZONE";
    public static final String PREF_EVENTS_ENABLED = "PREF_EVENTS_ENABLED";
    public static final String PREF_FIRST_TIME_USER = "PREF_FIRST_TIME_USER";
    public static final String PREF_IS_ROOM_BOOKED = "PREF_IS_ROOM_BOOKED";
    public static final String PREF_LOCATION_TIMEZONE = "PREF_LOCATION_TIMEZONE";
    public static final String PREF_NUMBER_OF_FAILED_ATTEMPTS = "PREF_NUMBER_OF_FAILED_ATTEMPTS";
    public static final String PREF_PHOTO_FILE = "PREF_PHOTO_FILE";
    public static final String PREF_REGISTER_STATE = "PREF_REGISTER_STATE";
    public static final String PREF_ROOM_BOOKING_THRESHOLD_EXTENDED = "PREF_ROOM_BOOKING_THRESHOLD_EXTENDED";
    public static final String PREF_ROOM_NEXT_TIME_SLOT_EXTENDED = "PREF_ROOM_NEXT_TIME_SLOT_EXTENDED";
    public static final String PREF_ROOM_SOURCE = "PREF_ROOM_SOURCE";
    public static final String PREF_SWITCH_STATE = "PREF_SWITCH_STATE";
    public static final String PREF_START_DATE = "PREF_START_DATE";
    public static final String PREF_START_TIME = "PREF_START_TIME";
    public static final String PREF_WORKPLACE_COMPLETE_LOCATION = "PREF_WORKPLACE_COMPLETE_LOCATION";
    public static final String PREF_WORKPLACE_FLOOR = "PREF_WORKPLACE_FLOOR";
    public static final String PREF_WORKPLACE_LOCATION = "PREF_WORKPLACE_LOCATION";

    // Workplace Manager Details
    public static final String PREF_WORKPLACE_ID = "PREF_WORKPLACE_ID";
    public static final String PREF_WORKPLACE_MANAGER_IMAGE_URL = "PREF_WORKPLACE_MANAGER_IMAGE_URL";
    public static final String PREF_WORKPLACE_MANAGER_NAME = "PREF_WORKPLACE_MANAGER_NAME";
    public static final String PREF_WORKPLACE_MANAGER_EMAIL = "PREF_WORKPLACE_MANAGER_EMAIL";
    public static final String PREF_WORKPLACE_MANAGER_TITLE = "PREF_WORKPLACE_MANAGER_TITLE";

    // PREF FOR WORKPLACE INFO
    public static final String PREF_WORKPLACE_INFO = "PREF_WORKPLACE_INFO";


    /**
     * Holds the JSON array text written by setAllRoomsResponseList; readers get the raw text and
     * must parse it themselves.
     */
    public static final String PREF_KEY_ALL_ROOMS_JSON_RESPONSE = "PREF_KEY_ALL_ROOMS_JSON_RESPONSE";
    public static final String PREF_KEY_NEW_ROOMS_JSON_RESPONSE = "PREF_KEY_NEW_ROOMS_JSON_RESPONSE";
    public static final String PREF_KEY_ACCESS_TOKEN = "PREF_KEY_ACCESS_TOKEN";
    public static final String PREF_KEY_ALL_AMENITIES = "PREF_KEY_ALL_AMENITIES";
    public static final String PREF_KEY_ALL_FLOOR_NAMES = "PREF_KEY_ALL_FLOOR_NAMES";
    public static final String PREF_KEY_BASE_URL = "PREF_KEY_BASE_URL";
    public static final String PREF_KEY_BOOKING_EVENT_ID = "PREF_KEY_BOOKING_EVENT_ID";
    public static final String PREF_KEY_BOOKING_ID = "PREF_KEY_BOOKING_ID";
    /**
     * A format template rather than a key: String.format replaces %s with a room id so each room
     * has its own entry, e.g. id "42" becomes PREF_KEY_BOOKED_ROOM_42; getBookedRoom and
     * setBookedRoom both build the key this way so they meet.
     */
    public static final String PREF_KEY_BOOKED_ROOM = "PREF_KEY_BOOKED_ROOM_%s";
    public static final String PREF_KEY_CLOSURE_MESSAGE = "PREF_KEY_CLOSURE_MESSAGE";
    public static final String PREF_KEY_CLOSURE_TITLE = "PREF_KEY_CLOSURE_TITLE";
    public static final String PREF_KEY_CLOSURE_URL = "PREF_KEY_CLOSURE_URL";
    public static final String PREF_KEY_COHORT = "PREF_KEY_COHORT";
    public static final String PREF_KEY_COMPANY_NAME = "PREF_KEY_COMPANY_NAME";
    public static final String PREF_KEY_CREATOR_ID = "PREF_KEY_CREATOR_ID";
    public static final String PREF_KEY_CURRENT_BOOKING_EVENT_ID = "PREF_KEY_CURRENT_BOOKING_EVENT_ID";
    public static final String PREF_KEY_CURRENT_USER_EMAIL = "PREF_KEY_CURRENT_USER_EMAIL";
    public static final String PREF_KEY_CURRENT_USER_ID = "PREF_KEY_CURRENT_USER_ID";
    public static final String PREF_KEY_CURRENT_USER_PROFILE_PIC_URL = "PREF_KEY_CURRENT_USER_PROFILE_PIC_URL";
    public static final String PREF_KEY_CURRENT_USER_PHOTO_PATH = "PREF_KEY_CURRENT_USER_PHOTO_PATH";
    public static final String PREF_KEY_DAILY_SCREENER_ENABLED = "PREF_KEY_DAILY_SCREENER_ENABLED";
    public static final String PREF_KEY_DISMISS_BANNER = "PREF_KEY_DISMISS_BANNER";
    public static final String PREF_KEY_PUSH_NOTIFICATION_BANNER = "PREF_KEY_PUSH_NOTIFICATION_BANNER";
    public static final String PREF_KEY_DISMISS_MODAL = "PREF_KEY_DISMISS_MODAL";
    public static final String PREF_KEY_ENCRYPTED_EMAIL = "PREF_KEY_ENCRYPTED_EMAIL";
    public static final String PREF_KEY_ENCRYPTED_USER = "PREF_KEY_ENCRYPTED_USER";
    public static final String PREF_KEY_EVENT_ID = "PREF_KEY_EVENT_ID";
    /**
     * Stores the text of Date.toString, which getExpiresAt parses back with a matching pattern.
     */
    public static final String PREF_KEY_EXPIRES_AT = "PREF_KEY_EXPIRES_AT";
    public static final String PREF_KEY_FILTER_FLOOR_NAME = "PREF_KEY_FILTER_FLOOR_NAME";
    public static final String PREF_KEY_FILTER_ROOM_TYPE = "PREF_KEY_FILTER_ROOM_TYPE";
    public static final String PREF_KEY_FIRST_NAME = "PREF_KEY_FIRST_NAME";
    public static final String PREF_KEY_FROZEN_MESSAGE = "PREF_KEY_FROZEN_MESSAGE";
    public static final String PREF_KEY_FROZEN_TITLE = "PREF_KEY_FROZEN_TITLE";
    public static final String PREF_KEY_FROZEN_URL = "PREF_KEY_FROZEN_URL";
    public static final String PREF_KEY_GUEST_CAPACITY = "PREF_KEY_GUEST_CAPACITY";
    public static final String PREF_KEY_HOME_WORKPLACE_LOCATION = "PREF_KEY_HOME_WORKPLACE_LOCATION";
    public static final String PREF_KEY_ID_TOKEN = "PREF_KEY_ID_TOKEN";

    public static final String PREF_KEY_IS_GUEST_EMAIL_REQUIRED = "PREF_KEY_IS_GUEST_EMAIL_REQUIRED";
    public static final String PREF_KEY_IS_ITEM_SCROLLED = "PREF_KEY_IS_ITEM_SCROLLED";
    public static final String PREF_KEY_LAST_MODIFIED_DATE = "PREF_KEY_LAST_MODIFIED_DATE";
    public static final String PREF_KEY_LAST_NAME = "PREF_KEY_LAST_NAME";
    public static final String PREF_KEY_LOCATION_CITY = "PREF_KEY_LOCATION_CITY";
    public static final String PREF_KEY_MEETINGS_CALENDAR_ENABLED = "PREF_KEY_MEETINGS_CALENDAR_ENABLED";
    public static final String PREF_KEY_MOBILE_NUMBER = "PREF_KEY_MOBILE_NUMBER";
    public static final String PREF_KEY_NEW_ROOMS_DISPLAYED = "PREF_KEY_NEW_ROOMS_DISPLAYED";
    public static final String PREF_KEY_NUMBER_OF_PAST_GUESTS_AVAILABLE = "PREF_KEY_NUMBER_OF_PAST_GUESTS_AVAILABLE";
    public static final String PREF_KEY_OFFICE_SCHEDULE_ENABLED = "PREF_KEY_OFFICE_SCHEDULE_ENABLED";
    public static final String PREF_KEY_PHONE_NUMBER = "PREF_KEY_PHONE_NUMBER";
    public static final String PREF_KEY_PROPERTY_NAME = "PREF_KEY_PROPERTY_NAME";
    public static final String PREF_KEY_IS_FROZEN = "PREF_KEY_IS_FROZEN";
    public static final String PREF_KEY_PROPERTY_STATUS = "PREF_KEY_PROPERTY_STATUS";
    public static final String PREF_KEY_ONESIGNAL_PUSH_NOTIFICATIONS_ENABLED = "PREF_KEY_ONESIGNAL_PUSH_NOTIFICATIONS_ENABLED";
    public static final String PREF_KEY_REFRESH_TOKEN = "PREF_KEY_REFRESH_TOKEN";
    public static final String PREF_KEY_REGISTER_GUESTS_ENABLED = "PREF_KEY_REGISTER_GUESTS_ENABLED";
    public static final String PREF_KEY_ROBIN_ACCESS_TOKEN = "PREF_KEY_ROBIN_ACCESS_TOKEN";
    public static final String PREF_KEY_SELECTED_MAX_ITEM_POSITION = "PREF_KEY_SELECTED_MAX_ITEM_POSITION";
    public static final String PREF_KEY_SELECTED_ROOM_CAPACITY = "PREF_KEY_SELECTED_ROOM_CAPACITY";
    public static final String PREF_KEY_ROOM_CAPACITY = "PREF_KEY_ROOM_CAPACITY";
    public static final String PREF_KEY_REFRESH_INTERVAL = "PREF_KEY_REFRESH_INTERVAL";
    public static final String PREF_KEY_SALESFORCE_ID = "PREF_KEY_SALESFORCE_ID";
    public static final String PREF_KEY_SALESFORCE_MEMBERSHIP_TYPE = "PREF_KEY_SALESFORCE_MEMBERSHIP_TYPE";
    public static final String PREF_KEY_SALESFORCE_COMPANY_TENANT_ID = "PREF_KEY_SALESFORCE_COMPANY_TENANT_ID";
    public static final String PREF_KEY_SALUTATION = "PREF_KEY_SALUTATION";
    public static final String PREF_KEY_SCROLLX_VALUE = "PREF_KEY_SCROLLX_VALUE";
    public static final String PREF_KEY_SELECTED_AMENITIES = "PREF_KEY_SELECTED_AMENITIES";
    public static final String PREF_KEY_SELECTED_EVENT_TAB_POSITION = "PREF_KEY_SELECTED_EVENT_TAB_POSITION";
    public static final String PREF_KEY_SELECTED_GUEST_TAB_POSITION = "PREF_KEY_SELECTED_GUEST_TAB_POSITION";
    public static final String PREF_KEY_SELECTED_ITEM_POSITION = "PREF_KEY_SELECTED_ITEM_POSITION";
    public static final String PREF_KEY_SELECTED_PAGE_POSITION = "PREF_KEY_SELECTED_PAGE_POSITION";
    public static final String PREF_KEY_SELECTED_ROOMS_DATE = "PREF_KEY_SELECTED_ROOMS_DATE";
    public static final String PREF_KEY_SELECTED_ROOMS_TAB_POSITION = "PREF_KEY_SELECTED_ROOMS_TAB_POSITION";
    public static final String PREF_KEY_SELECTED_START_DATE = "PREF_KEY_SELECTED_START_DATE";
    public static final String PREF_KEY_SELECTED_TAB_POSITION = "PREF_KEY_SELECTED_TAB_POSITION";
    public static final String PREF_KEY_STATUS = "PREF_KEY_STATUS";
    public static final String PREF_KEY_SUFFIX = "PREF_KEY_SUFFIX";
    public static final String PREF_KEY_TITLE = "PREF_KEY_TITLE";
    public static final String PREF_KEY_TOKEN_TYPE = "PREF_KEY_TOKEN_TYPE";
    public static final String PREF_KEY_TOTAL_UPCOMING_GUESTS = "PREF_KEY_TOTAL_UPCOMING_GUESTS";
    public static final String PREF_KEY_TOTAL_UPCOMING_GUEST_RESULTS = "PREF_KEY_TOTAL_UPCOMING_GUEST_RESULTS";
    public static final String PREF_KEY_TOTAL_UPCOMING_MEETINGS = "PREF_KEY_TOTAL_UPCOMING_MEETINGS";
    public static final String PREF_KEY_UPCOMING_GUESTS_LIST = "PREF_KEY_UPCOMING_GUESTS_LIST";
    public static final String PREF_KEY_UPCOMING_MEETINGS_LIST = "PREF_KEY_UPCOMING_MEETINGS_LIST";
    public static final String PREF_KEY_UPDATED_END_TIME = "PREF_KEY_UPDATED_END_TIME";
    public static final String PREF_KEY_UPDATE_ROOMS_DATE = "PREF_KEY_UPDATE_ROOMS_DATE";
    public static final String PREF_KEY_UPDATED_START_DATE_TIME = "PREF_KEY_UPDATED_START_DATE_TIME";
    public static final String PREF_KEY_UPDATED_START_TIME = "PREF_KEY_UPDATED_START_TIME";
    public static final String PREF_KEY_USER_LOGGED_IN_MODE = "PREF_KEY_USER_LOGGED_IN_MODE";
    public static final String PREF_KEY_VISITOR_REGISTRATION_LEAD_TIME = "PREF_KEY_VISITOR_REGISTRATION_LEAD_TIME";
    public static final String PREF_KEY_WORKING_HOURS = "PREF_KEY_WORKING_HOURS";

    public static final String PREF_KEY_ROOM_TYPES = "PREF_KEY_ROOM_TYPES";


    /**
     * The one store behind every accessor; being public and final, other classes can read or edit
     * the same file directly, and the reference cannot be replaced after construction.
     */
    public final SharedPreferences mPrefs;

    /**
     * Uses the given store as-is and leaves the static instance untouched, so getInstance does not
     * return objects created through this constructor.
     */
    public AppPreferencesHelper(SharedPreferences prefs) {
        mPrefs = prefs;
    }

    /**
     * Injection entry point: the context and file name come from qualified bindings, and the file
     * name decides which preferences file all accessors share.
     */
    @Inject
    public AppPreferencesHelper(@ApplicationContext Context context,
                                @PreferenceInfo String prefFileName) {
        // MODE_PRIVATE keeps the file private to the calling app; every later read and write in
        // this class goes through this object.
        mPrefs = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        // Published after mPrefs is assigned, so an object reached through getInstance already has
        // its store.
        instance = this;
    }

    /**
     * Returns null until the injected constructor has run, so callers reached before that point
     * get null.
     */
    public static AppPreferencesHelper getInstance(){
        return instance;
    }

    @Override
    @Nullable
    public String getAccessToken() {
        // Returns null when no token has been stored.
        return mPrefs.getString(PREF_KEY_ACCESS_TOKEN, null);
    }

    @Override
    public ArrayList<String> getAllAmenities(){
        // getStringSet is asked for a null default and requireNonNull then throws
        // NullPointerException if the key was never written, instead of yielding an empty list.
        // Copying into a new ArrayList keeps callers from modifying the set instance held by
        // SharedPreferences. Element order follows set iteration, not the order handed to
        // setAllAmenities.
        return new ArrayList<>(Objects.requireNonNull(mPrefs.getStringSet(PREF_KEY_ALL_AMENITIES, null)));
    }

    @Override
    public ArrayList<String> getAllFloors(){
        // Same contract as getAllAmenities: throws NullPointerException until setAllFloors has
        // stored something, and returns names with duplicates removed and in set order.
        return new ArrayList<>(Objects.requireNonNull(mPrefs.getStringSet(PREF_KEY_ALL_FLOOR_NAMES, null)));
    }
    @Override
    public ArrayList<String> getAllRoomCapacities(){
        // Capacities come back as strings, not numbers, with duplicates removed and in set order;
        // throws NullPointerException until setAllRoomCapacities has run.
        return new ArrayList<>(Objects.requireNonNull(mPrefs.getStringSet(PREF_KEY_ROOM_CAPACITY, null)));
    }

    @Override
    public String getAllRoomsResponseList() {
        // Returns the JSON text as stored, or null when the key is absent.
        return mPrefs.getString(PREF_KEY_ALL_ROOMS_JSON_RESPONSE, null);
    }

    @Override
    @Nullable
    public String getBaseUrl() {
        return mPrefs.getString(PREF_KEY_BASE_URL, null);
    }

    @Override
    public boolean getBecoEnabled() {
        // False until setBecoEnabled stores true.
        return mPrefs.getBoolean(PREF_BECO_ENABLED, false);
    }

    @Override
    public String getBookUntilTime() {
        // Defaults to an empty string rather than null, so a never-set value reads as blank text.
        return mPrefs.getString(PREF_BOOK_UNTIL_TIME, "");
    }

    @Override
    @Nullable
    public FreeSpace getBookedRoom(String roomId) {
        // Builds the per-room key from the template; a null roomId formats to the literal text
        // null and gives a key of its own.
        String json = mPrefs.getString(String.format(PREF_KEY_BOOKED_ROOM, roomId), null);
        // A missing entry returns before Gson runs, so nothing is parsed.
        if (json == null) return null;
        try {
            // A new Gson per call maps JSON field names onto FreeSpace fields by reflection.
            return new Gson().fromJson(json, FreeSpace.class);
        }
        catch (JsonSyntaxException e) {
            // Malformed JSON is swallowed and reported as null, exactly like a missing entry, so
            // callers cannot tell the two cases apart.
            return null;
        }
    }

    @Override
    @Nullable
    public String getBookingEventId() {
        return mPrefs.getString(PREF_KEY_BOOKING_EVENT_ID, null);
    }

    @Override
    @Nullable
    public int getBookingId() {
        // -1 stands for no saved id; an id saved as -1 by setBookingId reads back the same as no
        // id at all.
        return mPrefs.getInt(PREF_KEY_BOOKING_ID, -1);
    }

    @Override
    public boolean getChangeLocationEnabled() {
        return mPrefs.getBoolean(PREF_CHANGE_LOCATION_ENABLED, false);
    }

    @Override
    public String getClosureMessage() {
        return mPrefs.getString(PREF_KEY_CLOSURE_MESSAGE, null);
    }

    @Override
    public String getClosureTitle() {
        return mPrefs.getString(PREF_KEY_CLOSURE_TITLE, null);
    }

    @Override
    public String getClosureUrl() {
        return mPrefs.getString(PREF_KEY_CLOSURE_URL, null);
    }

    @Override
    public String getCohort() {
        // Defaults to an empty string rather than null.
        return mPrefs.getString(PREF_KEY_COHORT, "");
    }

    @Override
    @Nullable
    public String getCompanyName() {
        return mPrefs.getString(PREF_KEY_COMPANY_NAME, null);
    }

    @Override
    @Nullable
    public String getCreatorId() {
        return mPrefs.getString(PREF_KEY_CREATOR_ID, null);
    }

    @Override
    public String getCurrentBookingEventId() {
        return mPrefs.getString(PREF_KEY_CURRENT_BOOKING_EVENT_ID, null);
    }

    @Override
    @Nullable
    public String getCurrentUserEmail() {
        return mPrefs.getString(PREF_KEY_CURRENT_USER_EMAIL, null);
    }

    @Override
    @Nullable
    public String getCurrentUserId() {
        return mPrefs.getString(PREF_KEY_CURRENT_USER_ID, null);
    }

    @Override
    public int getCurrentUserLoggedInMode() {
        // Falls back to the logged-out mode's int, so a fresh install reads as logged out; the
        // stored value is the int setCurrentUserLoggedInMode took from getType.
        return mPrefs.getInt(PREF_KEY_USER_LOGGED_IN_MODE,
                DataManager.LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.getType());
    }

    /** Local path of the photo the server last accepted (written by AppApiHelper's uploads). */
    @Nullable
    public String getCurrentUserPhotoPath() {
        return mPrefs.getString(PREF_KEY_CURRENT_USER_PHOTO_PATH, null);
    }

    /**
     * Counterpart of getCurrentUserPhotoPath, writing through TimeUtils.putString like most string
     * setters here.
     */
    public void setCurrentUserPhotoPath(String photoPath) {
        TimeUtils.putString(mPrefs, PREF_KEY_CURRENT_USER_PHOTO_PATH, photoPath);
    }

    @Override
    @Nullable
    public String getCurrentUserProfilePicUrl() {
        return mPrefs.getString(PREF_KEY_CURRENT_USER_PROFILE_PIC_URL, null);
    }

    @Override
    public boolean getDailyScreenerEnabled() {
        return mPrefs.getBoolean(PREF_KEY_DAILY_SCREENER_ENABLED, false);
    }

    @Override
    @Nullable
    public String getDefaultTimeZone() {
        return mPrefs.getString(PREF_DEFAULT_TIMEZONE, null);
    }

    @Override
    public String getEncryptedEmail() {
        return mPrefs.getString(PREF_KEY_ENCRYPTED_EMAIL, null);
    }

    @Override
    public String getEncryptedUser() {
        return mPrefs.getString(PREF_KEY_ENCRYPTED_USER, null);
    }

    @Override
    public String getEndTime() {
        return mPrefs.getString(PREF_END_TIME, null);
    }

    @Override
    public String getEventId() {
        return mPrefs.getString(PREF_KEY_EVENT_ID, null);
    }

    @Override
    @Nullable
    public String getEventLocationTimeZone() {
        return mPrefs.getString(PREF_EVENT_LOCATION_TIMEZONE, null);
    }

    @Override
    @Nullable
    public Date getExpiresAt() {
        // The pattern mirrors the text Date.toString produces, which is what setExpiresAt stores;
        // Locale.US keeps English day and month names parseable whatever the device language.
        // Creating the formatter per call avoids sharing a SimpleDateFormat, which is not
        // thread-safe, across threads.
        SimpleDateFormat formatter = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US);
        String dateString = mPrefs.getString(PREF_KEY_EXPIRES_AT, null);
        // A missing entry returns null without parsing.
        if (dateString == null) return null;
        try {
            // The stored text carries whole seconds only, so the milliseconds of the saved Date
            // are lost on the round trip.
            return formatter.parse(dateString);
        }
        catch (ParseException e) {
            // Unparseable text is reported as null, the same as a missing entry.
            return null;
        }
    }

    @Override
    public String getFilterFloorName() {
        // Defaults to the literal Any when no floor filter has been saved.
        return mPrefs.getString(PREF_KEY_FILTER_FLOOR_NAME, "Any");
    }

    @Override
    public String getFilterRoomType() {
        // Defaults to the literal Any, the same default the floor filter uses.
        return mPrefs.getString(PREF_KEY_FILTER_ROOM_TYPE, "Any");
    }

    @Override
    @Nullable
    public String getFirstName() {
        return mPrefs.getString(PREF_KEY_FIRST_NAME, null);
    }

    @Override
    public boolean getFirstTimeUser() {
        // Defaults to true, so only an explicit setFirstTimeUser(false) marks the user as
        // returning.
        return mPrefs.getBoolean(PREF_FIRST_TIME_USER, true);
    }

    @Override
    public String getFrozenMessage() {
        return mPrefs.getString(PREF_KEY_FROZEN_MESSAGE, null);
    }

    @Override
    public String getFrozenTitle() {
        return mPrefs.getString(PREF_KEY_FROZEN_TITLE, null);
    }

    @Override
    public String getFrozenUrl() {
        return mPrefs.getString(PREF_KEY_FROZEN_URL, null);
    }

    @Override
    public int getGuestCapacity() {
        // -1 when no capacity has been saved.
        return mPrefs.getInt(PREF_KEY_GUEST_CAPACITY, -1);
    }

    @Override
    public HashMap<Integer, List> getHashMap() {
        // Reads the JSON text written by saveHashMap; null when absent.
        String json = mPrefs.getString(PREF_KEY_WORKING_HOURS, null);
        // The anonymous TypeToken subclass keeps the generic map type at runtime, so Gson turns
        // JSON object keys such as "1" back into Integer keys. The raw List values get Gson's
        // default element types, so numbers come back as Double. A null json makes fromJson return
        // null, and malformed text throws JsonSyntaxException, which is not caught here.
        return new Gson().fromJson(json, new TypeToken<HashMap<Integer, List>>() {}.getType());
    }

    @Override
    @Nullable
    public String getHomeWorkplaceLocation() {
        return mPrefs.getString(PREF_KEY_HOME_WORKPLACE_LOCATION, null);
    }

    @Override
    @Nullable
    public String getIdToken() {
        return mPrefs.getString(PREF_KEY_ID_TOKEN, null);
    }

    @Override
    public boolean getInitializeValue() {
        // False until setInitializeValue stores true.
        return mPrefs.getBoolean(PREF_INIT_VALUE,false);
    }

    @Override
    public boolean getIsGuestEmailRequired() {
        return mPrefs.getBoolean(PREF_KEY_IS_GUEST_EMAIL_REQUIRED, false);
    }

    @Override
    public boolean getIsItemScrolled() {
        return mPrefs.getBoolean(PREF_KEY_IS_ITEM_SCROLLED, false);
    }

    @Override
    public boolean getIsRoomBooked() {
        return mPrefs.getBoolean(PREF_IS_ROOM_BOOKED, false);
    }

    @Override
    public int getItemPosition() {
        // 0 when nothing has been saved, which is also a valid first position.
        return mPrefs.getInt(PREF_KEY_SELECTED_ITEM_POSITION, 0);

    }

    @Override
    @Nullable
    public String getLastModifiedDate() {
        return mPrefs.getString(PREF_KEY_LAST_MODIFIED_DATE, null);
    }

    @Override
    @Nullable
    public String getLastName() {
        return mPrefs.getString(PREF_KEY_LAST_NAME, null);
    }

    @Override
    public String getLocationCity() {
        return mPrefs.getString(PREF_KEY_LOCATION_CITY, null);
    }

    @Override
    @Nullable
    public String getLocationTimeZone() {
        return mPrefs.getString(PREF_LOCATION_TIMEZONE, null);
    }

    @Override
    public int getMainEventAdapterItemPosition() {
        // Paired with setMainEventAdapterItemPosition through PREF_ITEM_SIZE; both must keep using
        // that same key.
        return mPrefs.getInt(PREF_ITEM_SIZE, 0);
    }

    @Override
    public int getMaxItemPosition() {
        // 0 when nothing has been saved.
        return mPrefs.getInt(PREF_KEY_SELECTED_MAX_ITEM_POSITION, 0);
    }


    @Override
    public boolean getMeetingsCalendarEnabled() {
        return mPrefs.getBoolean(PREF_KEY_MEETINGS_CALENDAR_ENABLED, false);
    }

    @Override
    public String getMobileNumber() {
        // Defaults to an empty string rather than null.
        return mPrefs.getString(PREF_KEY_MOBILE_NUMBER, "");
    }

    @Override
    public boolean getNewRoomsDisplayed() {
        return mPrefs.getBoolean(PREF_KEY_NEW_ROOMS_DISPLAYED, false);
    }

    @Override
    public String getNewRoomsResponseList() {
        return mPrefs.getString(PREF_KEY_NEW_ROOMS_JSON_RESPONSE, null);
    }

    @Override
    public int getNumberOfFailedAttempts() {
        // 0 on a fresh install; the count changes only through setNumberOfFailedAttempts.
        return mPrefs.getInt(PREF_NUMBER_OF_FAILED_ATTEMPTS, 0);
    }

    @Override
    public int getNumberOfPastGuestsAvailable() {
        return mPrefs.getInt(PREF_KEY_NUMBER_OF_PAST_GUESTS_AVAILABLE, 0);
    }

    @Override
    public boolean getOfficeScheduleEnabled() {
        return mPrefs.getBoolean(PREF_KEY_OFFICE_SCHEDULE_ENABLED, false);
    }

    @Override
    @Nullable
    public String getPhoneNumber() {
        return mPrefs.getString(PREF_KEY_PHONE_NUMBER, null);
    }

    @Override
    public String getPhotoFile() {
        return mPrefs.getString(PREF_PHOTO_FILE,null);
    }

    @Override
    public String getPropertyName() {
        return mPrefs.getString(PREF_KEY_PROPERTY_NAME, null);
    }

    @Override
    public String getPropertyStatus() {
        return mPrefs.getString(PREF_KEY_PROPERTY_STATUS, null);
    }

    @Override
    public boolean getPushNotificationsEnabled() {
        // Defaults to true, so push notifications count as enabled until turned off explicitly.
        return mPrefs.getBoolean(PREF_KEY_ONESIGNAL_PUSH_NOTIFICATIONS_ENABLED, true);
    }

    @Override
    @Nullable
    public String getRefreshToken() {
        return mPrefs.getString(PREF_KEY_REFRESH_TOKEN, null);
    }

    @Override
    public boolean getRegisterGuestsEnabled() {
        return mPrefs.getBoolean(PREF_KEY_REGISTER_GUESTS_ENABLED, false);
    }

    @Override
    @Nullable
    public String getRobinToken() {
        return mPrefs.getString(PREF_KEY_ROBIN_ACCESS_TOKEN, null);
    }

    @Override
    public boolean getRoomBookingThresholdExtended() {
        return mPrefs.getBoolean(PREF_ROOM_BOOKING_THRESHOLD_EXTENDED,false);
    }

    @Override
    public boolean getRoomNextSlotTimeExtedned() {
        // Reads the flag stored by setRoomNextSlotTimeExtedned; false until set.
        return mPrefs.getBoolean(PREF_ROOM_NEXT_TIME_SLOT_EXTENDED,false);
    }

    @Override
    public Integer getRoomRefreshInterval() {
        // The stored int is autoboxed, so the result is never null; 0 when unset.
        return mPrefs.getInt(PREF_KEY_REFRESH_INTERVAL, 0);
    }

    @Override
    public ArrayList<String> getRoomTypes() {
        // Throws NullPointerException when no room types are saved, and returns types with
        // duplicates removed and in set order.
        return new ArrayList<>(Objects.requireNonNull(mPrefs.getStringSet(PREF_KEY_ROOM_TYPES, null)));
    }

    @Override
    @Nullable
    public String getSalesforceId() {
        return mPrefs.getString(PREF_KEY_SALESFORCE_ID, null);
    }

    @Override
    public String getSalesforceMembershipType() {
        return mPrefs.getString(PREF_KEY_SALESFORCE_MEMBERSHIP_TYPE, null);
    }

    @Override
    @Nullable
    public String getSalesforceUserCompanyTenantId() {
        return mPrefs.getString(PREF_KEY_SALESFORCE_COMPANY_TENANT_ID, null);
    }

    @Override
    @Nullable
    public String getSalutation() {
        return mPrefs.getString(PREF_KEY_SALUTATION, null);
    }

    @Override
    public int getScrollXValue() {
        return mPrefs.getInt(PREF_KEY_SCROLLX_VALUE,0);
    }

    @Override
    public ArrayList<String> getSelectedAmenities() {
        ArrayList<String> amenitiesList = new ArrayList<>();
        // Unlike the other set-backed getters this falls back to an empty set, so it returns an
        // empty list instead of throwing when nothing is saved. The default set is only read by
        // addAll and never kept.
        amenitiesList.addAll(mPrefs.getStringSet(PREF_KEY_SELECTED_AMENITIES, new HashSet<>()));
        return amenitiesList;
    }

    @Override
    public int getSelectedEventTabPosition() {
        // -1 marks that no event tab has been saved, which no valid tab index uses.
        return mPrefs.getInt(PREF_KEY_SELECTED_EVENT_TAB_POSITION, -1);
    }

    @Override
    public int getSelectedGuestTabPosition() {
        // -1 when no guest tab has been saved.
        return mPrefs.getInt(PREF_KEY_SELECTED_GUEST_TAB_POSITION, -1);
    }

    @Override
    public int getSelectedPagePosition() {
        // -1 when no page has been saved.
        return mPrefs.getInt(PREF_KEY_SELECTED_PAGE_POSITION, -1);
    }

    @Override
    public int getSelectedRoomCapacity() {
        // 0 when no capacity filter has been saved.
        return mPrefs.getInt(PREF_KEY_SELECTED_ROOM_CAPACITY, 0);
    }

    @Override
    public String getSelectedRoomDate() {
        return mPrefs.getString(PREF_KEY_SELECTED_ROOMS_DATE, null);
    }

    @Override
    public int getSelectedRoomsTabPosition() {
        // -1 when no rooms tab has been saved.
        return mPrefs.getInt(PREF_KEY_SELECTED_ROOMS_TAB_POSITION,-1);
    }

    @Override
    public String getSelectedStartDateinFull() {
        return mPrefs.getString(PREF_KEY_SELECTED_START_DATE, null);
    }

    @Override
    public int getSelectedTabPosition() {
        // -1 when no tab has been saved.
        return mPrefs.getInt(PREF_KEY_SELECTED_TAB_POSITION, -1);
    }

    @Override
    public String getSource() {
        return mPrefs.getString(PREF_ROOM_SOURCE, null);
    }

    @Override
    public String getStartDate() {
        return mPrefs.getString(PREF_START_DATE, null);
    }

    @Override
    public String getStartTime() {
        return mPrefs.getString(PREF_START_TIME, null);
    }

    @Override
    @Nullable
    public String getStatus() {
        return mPrefs.getString(PREF_KEY_STATUS, null);
    }

    @Override
    @Nullable
    public String getSuffix() {
        return mPrefs.getString(PREF_KEY_SUFFIX, null);
    }

    @Override
    public boolean getSwitchState() {
        return mPrefs.getBoolean(PREF_SWITCH_STATE, false);
    }

    @Override
    @Nullable
    public String getTitle() {
        return mPrefs.getString(PREF_KEY_TITLE, null);
    }

    @Override
    @Nullable
    public String getTokenType() {
        return mPrefs.getString(PREF_KEY_TOKEN_TYPE, null);
    }

    @Override
    public int getTotalUpcomingGuestCount() {
        // 0 when no count has been saved.
        return mPrefs.getInt(PREF_KEY_TOTAL_UPCOMING_GUESTS, 0);
    }

    @Override
    public int getTotalUpcomingGuestResults() {
        return mPrefs.getInt(PREF_KEY_TOTAL_UPCOMING_GUEST_RESULTS, 0);
    }

    @Override
    public int getTotalUpcomingMeetings() {
        return mPrefs.getInt(PREF_KEY_TOTAL_UPCOMING_MEETINGS, 0);
    }

    @Override
    public boolean getUpcomingGuestsList() {
        // Despite returning a list-sounding name, this is a boolean flag, false until
        // setUpcomingGuestsList stores true.
        return mPrefs.getBoolean(PREF_KEY_UPCOMING_GUESTS_LIST,false);
    }

    @Override
    public boolean getUpcomingMeetingsList() {
        // Boolean flag, false until setUpcomingMeetingsList stores true.
        return mPrefs.getBoolean(PREF_KEY_UPCOMING_MEETINGS_LIST,false);
    }

    @Override
    public String getUpdatedEndTime() {
        return mPrefs.getString(PREF_KEY_UPDATED_END_TIME, null);
    }

    @Override
    public String getUpdatedRoomDate() {
        return mPrefs.getString(PREF_KEY_UPDATE_ROOMS_DATE, null);
    }

    @Override
    public String getUpdatedStartDateTime() {
        return mPrefs.getString(PREF_KEY_UPDATED_START_DATE_TIME, null);
    }

    @Override
    public String getUpdatedStartTime() {
        return mPrefs.getString(PREF_KEY_UPDATED_START_TIME, null);
    }

    @Override
    public String getUserEvaluation() {
        return mPrefs.getString(PREF_DAILY_EVALUATION_RESPONSE,null);
    }

    @Override
    public boolean getUserHasResponded() {
        // False until setUserHasResponded stores true.
        return mPrefs.getBoolean(PREF_DAILY_SCREENER_RESPONSE,false);
    }

    @Override
    public int getVisitorRegistrationLeadTime() {
        // -1 when no lead time has been saved.
        return mPrefs.getInt(PREF_KEY_VISITOR_REGISTRATION_LEAD_TIME, -1);
    }

    @Override
    public ArrayList<String> getWorkingHours() {
        // Throws NullPointerException when nothing is saved under the key; entries come back
        // without duplicates and in set order.
        return new ArrayList<>(Objects.requireNonNull(mPrefs.getStringSet(PREF_KEY_WORKING_HOURS, null)));
    }

    @Override
    @Nullable
    public String getWorkplaceCompleteLocation() {
        return mPrefs.getString(PREF_WORKPLACE_COMPLETE_LOCATION, null);
    }

    @Override
    @Nullable
    public String getWorkplaceFloor() {
        return mPrefs.getString(PREF_WORKPLACE_FLOOR, null);
    }

    @Override
    @Nullable
    public String getWorkplaceId() {
        return mPrefs.getString(PREF_WORKPLACE_ID, null);
    }



    @Override
    @Nullable
    public List<WorkplaceInfoResponse.WorkplaceInformation> getWorkplaceInformation() {
        // Reads the JSON array written by setWorkplaceInformation; a missing entry returns null on
        // the next line without parsing.
        String json = mPrefs.getString(PREF_WORKPLACE_INFO, null);
        if (json == null) return null;
        try {
            // The TypeToken carries List<WorkplaceInformation> to Gson so each element is built as
            // that class; with a plain List type Gson would produce generic maps instead.
            return new Gson().fromJson(
                    json,
                    new TypeToken<List<WorkplaceInfoResponse.WorkplaceInformation>>() {}.getType()
            );
        }
        catch (JsonSyntaxException e) {
            // Malformed JSON reads as null, the same as a missing entry.
            return null;
        }
    }

    @Override
    @Nullable
    public String getWorkplaceLocation() {
        return mPrefs.getString(PREF_WORKPLACE_LOCATION, null);
    }

    @Override
    @Nullable
    public String getWorkplaceManagerEmail() {
        return mPrefs.getString(PREF_WORKPLACE_MANAGER_EMAIL, null);
    }

    @Override
    @Nullable
    public String getWorkplaceManagerImage() {
        return mPrefs.getString(PREF_WORKPLACE_MANAGER_IMAGE_URL,null);
    }

    @Override
    @Nullable
    public String getWorkplaceManagerName() {
        return mPrefs.getString(PREF_WORKPLACE_MANAGER_NAME, null);
    }

    @Override
    @Nullable
    public String getWorkplaceManagerTitle() {
        return mPrefs.getString(PREF_WORKPLACE_MANAGER_TITLE, null);
    }

    @Override
    public String getisFrozen() {
        // Stored as text rather than a boolean and defaults to the string "false", so reading it
        // as a flag needs a string comparison.
        return mPrefs.getString(PREF_KEY_IS_FROZEN, "false");
    }

    @Override
    public boolean isDataRefreshed() {
        // False until setDataRefreshed stores true.
        return mPrefs.getBoolean(PREF_DATA_REFRESHED, false);
    }

    @Override
    public boolean isEditState() {
        return mPrefs.getBoolean(PREF_EDIT_STATE,false);
    }

    @Override
    public boolean isRegisterState() {
        return mPrefs.getBoolean(PREF_REGISTER_STATE,false);
    }

    @Override
    public void saveHashMap(Object customCellMapping) {
        // Accepts any object and stores whatever JSON Gson produces for it, e.g. a map {1: ["a",
        // "b"]} is saved as {"1":["a","b"]}; integer keys become JSON strings, which getHashMap
        // turns back into Integer keys.
        SharedPreferences.Editor editor = mPrefs.edit();
        Gson gson = new Gson();
        // A null argument serializes to the text null, which is then stored as that string.
        String json = gson.toJson(customCellMapping);
        editor.putString(PREF_KEY_WORKING_HOURS, json);
        // apply writes to the in-memory copy at once and to disk later, so getHashMap sees the new
        // value immediately.
        editor.apply();
    }

    @Override
    public void setAccessToken(String accessToken) {
        // Delegates the write to TimeUtils.putString, as most string setters here do.
        TimeUtils.putString(mPrefs, PREF_KEY_ACCESS_TOKEN, accessToken);

    }

    @Override
    public void setAllAmenities(ArrayList<String> amenitiesList){
        // Copying into a HashSet drops duplicates and order: ["Wifi", "TV", "Wifi"] is saved as
        // two entries and may come back from getAllAmenities in another order. A null list throws
        // NullPointerException here before anything is written.
        Set<String> hash_Set = new HashSet<>(amenitiesList);
        // Debug log of the incoming list, written before the store is touched.
        Timber.d("ddd_ sorted all amenities  list : %s", amenitiesList);
        // Replaces the whole stored set; apply makes the new set visible to reads through mPrefs
        // right away and persists it in the background.
        mPrefs.edit().putStringSet(PREF_KEY_ALL_AMENITIES, hash_Set).apply();
    }

    @Override
    public void setAllFloors(ArrayList<String> floorNames){
        // Same flattening as setAllFloors' siblings: duplicates vanish and order is lost before
        // storage.
        Set<String> hash_Set = new HashSet<>(floorNames);
        Timber.d("ddd_ sorted list : %s", floorNames);
        mPrefs.edit().putStringSet(PREF_KEY_ALL_FLOOR_NAMES, hash_Set).apply();
    }


    @Override
    public void setAllRoomCapacities(ArrayList<String> allRoomCapacities){
        // Capacities are kept as strings in a set, so equal values collapse into one entry.
        Set<String> hash_Set = new HashSet<>(allRoomCapacities);
        Timber.d("ddd_ sorted all capacities  list : %s", allRoomCapacities);
        mPrefs.edit().putStringSet(PREF_KEY_ROOM_CAPACITY, hash_Set).apply();
    }

    @Override
    public void setAllRoomsResponseList(List<AllRoomsData.Space> spaceList) {
        Gson gson = new Gson();
        // Gson turns the list into a JSON array text; a null list becomes the text null.
        String json = gson.toJson(spaceList);
        // Stored as plain text, read back unparsed by getAllRoomsResponseList.
        TimeUtils.putString(mPrefs, PREF_KEY_ALL_ROOMS_JSON_RESPONSE, json);

    }

    @Override
    public void setBannerDismissed(boolean bannerDismissed) {
        // Read back by wasBannerDismissed.
        TimeUtils.putBoolean(mPrefs, PREF_KEY_DISMISS_BANNER, bannerDismissed);
    }
    @Override
    public void setBaseUrl(String baseUrl) {
        TimeUtils.putString(mPrefs, PREF_KEY_BASE_URL, baseUrl);
    }

    @Override
    public void setBecoEnabled(boolean bEnabled) {
        TimeUtils.putBoolean(mPrefs, PREF_BECO_ENABLED, bEnabled);
    }

    @Override
    public void setBookUntilTime(String selectedTime) {
        TimeUtils.putString(mPrefs, PREF_BOOK_UNTIL_TIME, selectedTime);
    }

    @Override
    public void setBookedRoom(String id, @Nullable FreeSpace bookedRoom) {
        // A null room clears that room's entry, so getBookedRoom returns null for it afterwards.
        if (bookedRoom == null) {
            mPrefs.edit().remove(String.format(PREF_KEY_BOOKED_ROOM, id)).apply();
            return;
        }
        // Written under the same per-room key getBookedRoom reads, as the JSON of the FreeSpace
        // object.
        mPrefs.edit().putString(
                String.format(PREF_KEY_BOOKED_ROOM, id),
                new Gson().toJson(bookedRoom)
        ).apply();
    }

    @Override
    public void setBookingEventId(String bookingEventId) {
        TimeUtils.putString(mPrefs, PREF_KEY_BOOKING_EVENT_ID, bookingEventId);
    }

    @Override
    public void setBookingId(int bookingId) {
        // Int values go straight through an editor with apply rather than a TimeUtils helper.
        mPrefs.edit().putInt(PREF_KEY_BOOKING_ID, bookingId).apply();
    }

    @Override
    public void setChangeLocationEnabled(boolean bEnabled) {
        TimeUtils.putBoolean(mPrefs, PREF_CHANGE_LOCATION_ENABLED, bEnabled);
    }

    @Override
    public void setClosureMessage(String closureMessage) {
        TimeUtils.putString(mPrefs, PREF_KEY_CLOSURE_MESSAGE, closureMessage);
    }

    @Override
    public void setClosureTitle(String closureTitle) {
        TimeUtils.putString(mPrefs, PREF_KEY_CLOSURE_TITLE, closureTitle);
    }

    @Override
    public void setClosureUrl(String closureUrl) {
        TimeUtils.putString(mPrefs, PREF_KEY_CLOSURE_URL, closureUrl);
    }

    @Override
    public void setCohort(String cohort) {
        TimeUtils.putString(mPrefs, PREF_KEY_COHORT, cohort);
    }

    @Override
    public void setCompanyName(String companyName) {
        TimeUtils.putString(mPrefs, PREF_KEY_COMPANY_NAME, companyName);
    }

    @Override
    public void setCreatorId(String creatorId) {
        TimeUtils.putString(mPrefs, PREF_KEY_CREATOR_ID, creatorId);
    }

    @Override
    public void setCurrentBookingEventId(String eventId) {
        TimeUtils.putString(mPrefs, PREF_KEY_CURRENT_BOOKING_EVENT_ID, eventId);
    }

    @Override
    public void setCurrentUserEmail(String email) {
        TimeUtils.putString(mPrefs, PREF_KEY_CURRENT_USER_EMAIL, email);
    }

    @Override
    public void setCurrentUserId(String userId) {
        TimeUtils.putString(mPrefs, PREF_KEY_CURRENT_USER_ID, userId);
    }

    @Override
    public void setCurrentUserLoggedInMode(@NonNull DataManager.LoggedInMode loggedInMode) {
        // Stores only the int from getType; getCurrentUserLoggedInMode hands back that int, not
        // the enum. A null argument would throw NullPointerException at getType.
        mPrefs.edit().putInt(PREF_KEY_USER_LOGGED_IN_MODE, loggedInMode.getType()).apply();
    }

    @Override
    public void setCurrentUserProfilePicUrl(String profilePicUrl) {
        TimeUtils.putString(mPrefs, PREF_KEY_CURRENT_USER_PROFILE_PIC_URL, profilePicUrl);
    }

    @Override
    public void setDailyScreenerEnabled(boolean bEnabled) {
        TimeUtils.putBoolean(mPrefs, PREF_KEY_DAILY_SCREENER_ENABLED, bEnabled);
    }

    @Override
    public void setDataRefreshed(boolean bDataRefreshed) {
        TimeUtils.putBoolean(mPrefs, PREF_DATA_REFRESHED, bDataRefreshed);
    }

    @Override
    public void setDefaultTimeZone(String defaultTimezoneId) {
        TimeUtils.putString(mPrefs, PREF_DEFAULT_TIMEZONE, defaultTimezoneId);
    }
    @Override
    public void setEditState(boolean editState) {
        TimeUtils.putBoolean(mPrefs, PREF_EDIT_STATE,editState);
    }

    @Override
    public void setEncryptedEmail(String encryptedEmail) {
        TimeUtils.putString(mPrefs, PREF_KEY_ENCRYPTED_EMAIL, encryptedEmail);
    }

    @Override
    public void setEncryptedUser(String encryptedUser) {
        TimeUtils.putString(mPrefs, PREF_KEY_ENCRYPTED_USER, encryptedUser);
    }

    @Override
    public void setEndTime(String endTime) {
        TimeUtils.putString(mPrefs, PREF_END_TIME, endTime);
    }

    @Override
    public void setEventId(String eventId) {
        TimeUtils.putString(mPrefs, PREF_KEY_EVENT_ID, eventId);
    }

    @Override
    public void setEventLocationTimeZone(String timeZone) {
        TimeUtils.putString(mPrefs, PREF_EVENT_LOCATION_TIMEZONE, timeZone);
    }

    @Override
    public void setExpiresAt(@Nullable Date expiresAt) {
        // Date.toString renders the instant in the default time zone in the form getExpiresAt
        // parses; null becomes a null string.
        String expiresAtAsString = expiresAt != null ? expiresAt.toString() : null;
        // putString with a null value removes the key in SharedPreferences, so getExpiresAt
        // returns null afterwards.
        mPrefs.edit().putString(PREF_KEY_EXPIRES_AT, expiresAtAsString).apply();
    }

    @Override
    public void setFilterFloorName(String floorName) {
        TimeUtils.putString(mPrefs, PREF_KEY_FILTER_FLOOR_NAME, floorName);
    }
    @Override
    public void setFilterRoomType(String roomType) {
        TimeUtils.putString(mPrefs, PREF_KEY_FILTER_ROOM_TYPE, roomType);
    }

    @Override
    public void setFirstName(String firstName) {
        TimeUtils.putString(mPrefs, PREF_KEY_FIRST_NAME, firstName);
    }

    @Override
    public void setFirstTimeUser(boolean bFirstTimeUser) {
        // Store false to mark the user as returning, since the getter defaults to true.
        TimeUtils.putBoolean(mPrefs, PREF_FIRST_TIME_USER, bFirstTimeUser);
    }

    @Override
    public void setFrozenMessage(String frozenMessage) {
        TimeUtils.putString(mPrefs, PREF_KEY_FROZEN_MESSAGE, frozenMessage);
    }

    @Override
    public void setFrozenTitle(String frozenTitle) {
        TimeUtils.putString(mPrefs, PREF_KEY_FROZEN_TITLE, frozenTitle);
    }

    @Override
    public void setFrozenUrl(String frozenUrl) {
        TimeUtils.putString(mPrefs, PREF_KEY_FROZEN_URL, frozenUrl);
    }

    @Override
    public void setGuestCapacity(int guestCapacity) {
        mPrefs.edit().putInt(PREF_KEY_GUEST_CAPACITY, guestCapacity).apply();
    }

    @Override
    public void setHomeWorkplaceLocation(String homeWorkplaceLocation) {
        TimeUtils.putString(mPrefs, PREF_KEY_HOME_WORKPLACE_LOCATION, homeWorkplaceLocation);
    }

    @Override
    public void setIdToken(String idToken) {
        TimeUtils.putString(mPrefs, PREF_KEY_ID_TOKEN, idToken);
    }

    @Override
    public void setInitializeValue(boolean bInitialize) {
        TimeUtils.putBoolean(mPrefs, PREF_INIT_VALUE, bInitialize);
    }

    @Override
    public void setIsGuestEmailRequired(boolean guestEmailRequired) {
        TimeUtils.putBoolean(mPrefs, PREF_KEY_IS_GUEST_EMAIL_REQUIRED, guestEmailRequired);
    }

    @Override
    public void setIsItemScrolled(boolean itemScrolled) {
        TimeUtils.putBoolean(mPrefs, PREF_KEY_IS_ITEM_SCROLLED, itemScrolled);
    }

    @Override
    public void setIsRoomBooked(boolean isRoomBooked) {
        TimeUtils.putBoolean(mPrefs, PREF_IS_ROOM_BOOKED, isRoomBooked);
    }

    @Override
    public void setItemPosition(int index) {
        // Overwrites the position read by getItemPosition; apply persists it in the background.
        mPrefs.edit().putInt(PREF_KEY_SELECTED_ITEM_POSITION, index).apply();
    }

    @Override
    public void setLastModifiedDate(String lastModifiedDate) {
        TimeUtils.putString(mPrefs, PREF_KEY_LAST_MODIFIED_DATE, lastModifiedDate);
    }

    @Override
    public void setLastName(String lastName) {
        TimeUtils.putString(mPrefs, PREF_KEY_LAST_NAME, lastName);
    }

    @Override
    public void setLocationCity(String locationCity) {
        TimeUtils.putString(mPrefs, PREF_KEY_LOCATION_CITY, locationCity);
    }

    @Override
    public void setLocationTimeZone(String timeZone) {
        TimeUtils.putString(mPrefs, PREF_LOCATION_TIMEZONE, timeZone);
    }

    @Override
    public void setMainEventAdapterItemPosition(int index) {
        // Writes under PREF_ITEM_SIZE, the key getMainEventAdapterItemPosition reads.
        mPrefs.edit().putInt(PREF_ITEM_SIZE, index).apply();
    }

    @Override
    public void setMaxItemPosition(int maxItemPosition) {
        mPrefs.edit().putInt(PREF_KEY_SELECTED_MAX_ITEM_POSITION, maxItemPosition).apply();
    }

    @Override
    public void setMeetingsCalendarEnabled(boolean bEnabled) {
        TimeUtils.putBoolean(mPrefs, PREF_KEY_MEETINGS_CALENDAR_ENABLED, bEnabled);
    }
    @Override
    public void setMobileNumber(String mobileNumber) {
        TimeUtils.putString(mPrefs, PREF_KEY_MOBILE_NUMBER, mobileNumber);
    }

    @Override
    public void setModalDismissed(boolean modalDismissed) {
        TimeUtils.putBoolean(mPrefs, PREF_KEY_DISMISS_MODAL, modalDismissed);
    }

    @Override
    public void setNewRoomsDisplayed(boolean displayed) {
        TimeUtils.putBoolean(mPrefs, PREF_KEY_NEW_ROOMS_DISPLAYED, displayed);
    }


    @Override
    public void setNewRoomsResponseList(List<NewRoomBookingData.Booking> spaceList) {
        Gson gson = new Gson();
        String json = gson.toJson(spaceList);
        // Logs the full JSON at debug level before storing it.
        Timber.d("realbookings list new: %s", json);
        // Kept as raw JSON text for getNewRoomsResponseList.
        TimeUtils.putString(mPrefs, PREF_KEY_NEW_ROOMS_JSON_RESPONSE, json);

    }

    @Override
    public void setNumberOfFailedAttempts(int failedAttempts) {
        // Stores the count as passed; nothing here increments it, so adding an attempt means
        // reading, adding one and writing back.
        mPrefs.edit().putInt(PREF_NUMBER_OF_FAILED_ATTEMPTS, failedAttempts).apply();
    }

    @Override
    public void setNumberOfPastGuestsAvailable(int numberOfGuests) {
        mPrefs.edit().putInt(PREF_KEY_NUMBER_OF_PAST_GUESTS_AVAILABLE, numberOfGuests).apply();
    }

    @Override
    public void setOfficeScheduleEnabled(boolean bEnabled) {
        TimeUtils.putBoolean(mPrefs, PREF_KEY_OFFICE_SCHEDULE_ENABLED, bEnabled);
    }

    @Override
    public void setPhoneNumber(String phoneNumber) {
        TimeUtils.putString(mPrefs, PREF_KEY_PHONE_NUMBER, phoneNumber);
    }

    @Override
    public void setPhotoFile(String photoFile) {
        TimeUtils.putString(mPrefs, PREF_PHOTO_FILE, photoFile);
    }

    @Override
    public void setPropertyName(String propertyName){
        TimeUtils.putString(mPrefs, PREF_KEY_PROPERTY_NAME, propertyName);
    }

    @Override
    public void setPropertyStatus(String propertyStatus){
        TimeUtils.putString(mPrefs, PREF_KEY_PROPERTY_STATUS, propertyStatus);
    }

    @Override
    public void setPushNotificationBannerDismissed(boolean pushNotificationBannerDismissed) {
        TimeUtils.putBoolean(mPrefs, PREF_KEY_PUSH_NOTIFICATION_BANNER, pushNotificationBannerDismissed);
    }

    @Override
    public void setPushNotificationsEnabled(boolean notificationsEnabled) {
        // Overrides the true default of getPushNotificationsEnabled once written.
        TimeUtils.putBoolean(mPrefs, PREF_KEY_ONESIGNAL_PUSH_NOTIFICATIONS_ENABLED, notificationsEnabled);
    }

    @Override
    public void setRefreshToken(String refreshToken) {
        TimeUtils.putString(mPrefs, PREF_KEY_REFRESH_TOKEN, refreshToken);
    }

    @Override
    public void setRegisterGuestsEnabled(boolean bEnabled) {
        TimeUtils.putBoolean(mPrefs, PREF_KEY_REGISTER_GUESTS_ENABLED, bEnabled);
    }

    @Override
    public void setRegisterState(boolean registerState) {
        TimeUtils.putBoolean(mPrefs, PREF_REGISTER_STATE,registerState);
    }

    @Override
    public void setRobinToken(String token) {
        TimeUtils.putString(mPrefs, PREF_KEY_ROBIN_ACCESS_TOKEN, token);
    }

    @Override
    public void setRoomBookingThresholdExtended(boolean extended){
        TimeUtils.putBoolean(mPrefs,PREF_ROOM_BOOKING_THRESHOLD_EXTENDED,extended);
    }

    @Override
    public void setRoomNextSlotTimeExtedned(boolean extended){
        // Stores the flag read by getRoomNextSlotTimeExtedned under the same key.
        TimeUtils.putBoolean(mPrefs,PREF_ROOM_NEXT_TIME_SLOT_EXTENDED,extended);
    }

    @Override
    public void setRoomRefreshInterval(Integer roomRefreshInterval) {
        // The Integer is unboxed for putInt, so a null argument throws NullPointerException before
        // anything is written.
        mPrefs.edit().putInt(PREF_KEY_REFRESH_INTERVAL, roomRefreshInterval).apply();
    }

    @Override
    public void setRoomTypes(ArrayList<String> roomTypeList) {
        // Flattened into a set, so repeated types collapse and order is lost; getRoomTypes returns
        // set order.
        Set<String> hash_Set = new HashSet<>(roomTypeList);
        Timber.d("ddd_ sorted room type list : %s", roomTypeList);
        mPrefs.edit().putStringSet(PREF_KEY_ROOM_TYPES, hash_Set).apply();
    }
    @Override
    public void setSalesforceId(String salesforceId) {
        TimeUtils.putString(mPrefs, PREF_KEY_SALESFORCE_ID, salesforceId);
    }

    @Override
    public void setSalesforceMembershipType(String membershipType){
        TimeUtils.putString(mPrefs, PREF_KEY_SALESFORCE_MEMBERSHIP_TYPE, membershipType);
    }

    @Override
    public void setSalesforceUserCompanyTenantId(String tenantId) {
        TimeUtils.putString(mPrefs, PREF_KEY_SALESFORCE_COMPANY_TENANT_ID, tenantId);
    }

    @Override
    public void setSalutation(String salutation) {
        TimeUtils.putString(mPrefs, PREF_KEY_SALUTATION, salutation);
    }
    @Override
    public void setScrollXValue(int scrollXValue) {
        mPrefs.edit().putInt(PREF_KEY_SCROLLX_VALUE, scrollXValue).apply();
    }

    @Override
    public void setSelectedAmenities(ArrayList<String> amenitiesList){
        // Replaces the whole selection; an empty list stores an empty set, which
        // getSelectedAmenities returns as an empty list.
        Set<String> hash_Set = new HashSet<>(amenitiesList);
        Timber.d("ddd_ sorted selected amenities  list : %s", amenitiesList);
        mPrefs.edit().putStringSet(PREF_KEY_SELECTED_AMENITIES, hash_Set).apply();
    }

    @Override
    public void setSelectedEventTabPosition(int tabPosition) {
        // Any int is stored as given, including -1, which reads back the same as nothing saved.
        mPrefs.edit().putInt(PREF_KEY_SELECTED_EVENT_TAB_POSITION, tabPosition).apply();
    }

    @Override
    public void setSelectedGuestTabPosition(int tabPosition){
        mPrefs.edit().putInt(PREF_KEY_SELECTED_GUEST_TAB_POSITION, tabPosition).apply();
    }

    @Override
    public void setSelectedPagePosition(int tabPosition) {
        mPrefs.edit().putInt(PREF_KEY_SELECTED_PAGE_POSITION, tabPosition).apply();
    }

    @Override
    public void setSelectedRoomCapacity(int capacity) {
        mPrefs.edit().putInt(PREF_KEY_SELECTED_ROOM_CAPACITY, capacity).apply();
    }

    @Override
    public void setSelectedRoomDate(String roomsDate) {
        TimeUtils.putString(mPrefs, PREF_KEY_SELECTED_ROOMS_DATE, roomsDate);
    }

    @Override
    public void setSelectedRoomsTabPosition(int tabPosition) {
        mPrefs.edit().putInt(PREF_KEY_SELECTED_ROOMS_TAB_POSITION, tabPosition).apply();
    }

    @Override
    public void setSelectedStartDateinFull(String startDate) {
        TimeUtils.putString(mPrefs, PREF_KEY_SELECTED_START_DATE, startDate);
    }

    @Override
    public void setSelectedTabPosition(int tabPosition) {
        mPrefs.edit().putInt(PREF_KEY_SELECTED_TAB_POSITION, tabPosition).apply();
    }

    @Override
    public void setSource(String source) {
        TimeUtils.putString(mPrefs, PREF_ROOM_SOURCE, source);
    }

    @Override
    public void setStartDate(String startDate) {
        TimeUtils.putString(mPrefs, PREF_START_DATE, startDate);
    }

    @Override
    public void setStartTime(String startTime) {
        TimeUtils.putString(mPrefs, PREF_START_TIME, startTime);
    }

    @Override
    public void setStatus(String status) {
        TimeUtils.putString(mPrefs, PREF_KEY_STATUS, status);
    }

    @Override
    public void setSuffix(String suffix) {
        TimeUtils.putString(mPrefs, PREF_KEY_SUFFIX, suffix);
    }
    @Override
    public void setSwitchState(boolean switchState) {
        TimeUtils.putBoolean(mPrefs, PREF_SWITCH_STATE,switchState);
    }

    @Override
    public void setTitle(String title) {
        TimeUtils.putString(mPrefs, PREF_KEY_TITLE, title);
    }

    @Override
    public void setTokenType(String tokenType) {
        TimeUtils.putString(mPrefs, PREF_KEY_TOKEN_TYPE, tokenType);
    }

    @Override
    public void setTotalUpcomingGuestCount(int totalGuestAvailable) {
        // Count stored as passed; getTotalUpcomingGuestCount returns 0 until this runs.
        mPrefs.edit().putInt(PREF_KEY_TOTAL_UPCOMING_GUESTS, totalGuestAvailable).apply();
    }

    @Override
    public void setTotalUpcomingGuestResults(int totalGuestAvailable) {
        mPrefs.edit().putInt(PREF_KEY_TOTAL_UPCOMING_GUEST_RESULTS, totalGuestAvailable).apply();
    }

    @Override
    public void setTotalUpcomingMeetings(int totalMeetings) {
        mPrefs.edit().putInt(PREF_KEY_TOTAL_UPCOMING_MEETINGS, totalMeetings).apply();
    }

    @Override
    public void setUpcomingGuestsList(boolean guestsList){
        TimeUtils.putBoolean(mPrefs, PREF_KEY_UPCOMING_GUESTS_LIST,guestsList);
    }

    @Override
    public void setUpcomingMeetingsList(boolean meetingsList){
        TimeUtils.putBoolean(mPrefs, PREF_KEY_UPCOMING_MEETINGS_LIST,meetingsList);
    }

    @Override
    public void setUpdatedEndTime(String updatedEndTime) {
        TimeUtils.putString(mPrefs, PREF_KEY_UPDATED_END_TIME, updatedEndTime);
    }

    @Override
    public void setUpdatedRoomDate(String updatedRoomDate) {
        TimeUtils.putString(mPrefs, PREF_KEY_UPDATE_ROOMS_DATE, updatedRoomDate);
    }

    @Override
    public void setUpdatedStartDateTime(String updatedStartDateTime) {
        TimeUtils.putString(mPrefs, PREF_KEY_UPDATED_START_DATE_TIME, updatedStartDateTime);
    }

    @Override
    public void setUpdatedStartTime(String updatedStartTime) {
        TimeUtils.putString(mPrefs, PREF_KEY_UPDATED_START_TIME, updatedStartTime);
    }

    @Override
    public void setUserEvaluation(String userEvaluation) {
        TimeUtils.putString(mPrefs, PREF_DAILY_EVALUATION_RESPONSE,userEvaluation);
    }

    @Override
    public void setUserHasResponded(boolean userResponded) {
        // Flag read back by getUserHasResponded.
        TimeUtils.putBoolean(mPrefs, PREF_DAILY_SCREENER_RESPONSE,userResponded);

    }

    @Override
    public void setVisitorRegistrationLeadTime(int advanceTime) {
        mPrefs.edit().putInt(PREF_KEY_VISITOR_REGISTRATION_LEAD_TIME, advanceTime).apply();
    }

    @Override
    public void setWorkingHours(ArrayList<String> workingHoursList){
        // Duplicates and order are dropped by the set before storage, as in the other list
        // setters.
        Set<String> hash_Set = new HashSet<>(workingHoursList);
        Timber.d("ddd_ sorted all working hours  list : %s", workingHoursList);
        mPrefs.edit().putStringSet(PREF_KEY_WORKING_HOURS, hash_Set).apply();
    }

    @Override
    public void setWorkplaceCompleteLocation(String workPlaceLocation) {
        TimeUtils.putString(mPrefs, PREF_WORKPLACE_COMPLETE_LOCATION, workPlaceLocation);
    }

    @Override
    public void setWorkplaceFloor(String workplaceFloor) {
        TimeUtils.putString(mPrefs, PREF_WORKPLACE_FLOOR, workplaceFloor);
    }

    @Override
    public void setWorkplaceId(String workplaceId) {
        TimeUtils.putString(mPrefs, PREF_WORKPLACE_ID, workplaceId);
    }

    @Override
    public void setWorkplaceInformation(@Nullable List<WorkplaceInfoResponse.WorkplaceInformation> workplaceInformation) {
        // A null list removes the entry, so getWorkplaceInformation returns null afterwards.
        if (workplaceInformation == null) {
            mPrefs.edit().remove(PREF_WORKPLACE_INFO).apply();
            return;
        }
        // Stored as one JSON array text under a fixed key, replacing any earlier list.
        mPrefs.edit().putString(
                PREF_WORKPLACE_INFO,
                new Gson().toJson(workplaceInformation)
        ).apply();
    }
    @Override
    public void setWorkplaceLocation(String workPlaceLocation) {
        TimeUtils.putString(mPrefs, PREF_WORKPLACE_LOCATION, workPlaceLocation);
    }

    @Override
    public void setWorkplaceManagerEmail(String workplaceManagerEmail) {
        TimeUtils.putString(mPrefs, PREF_WORKPLACE_MANAGER_EMAIL, workplaceManagerEmail);
    }

    @Override
    public void setWorkplaceManagerImage(String profileImageUrl) {
        TimeUtils.putString(mPrefs, PREF_WORKPLACE_MANAGER_IMAGE_URL, profileImageUrl);
    }
    @Override
    public void setWorkplaceManagerName(String workplaceManagerName) {
        TimeUtils.putString(mPrefs, PREF_WORKPLACE_MANAGER_NAME, workplaceManagerName);
    }

    @Override
    public void setWorkplaceManagerTitle(String workplaceManagerTitle){
        TimeUtils.putString(mPrefs, PREF_WORKPLACE_MANAGER_TITLE, workplaceManagerTitle);
    }

    @Override
    public void setisFrozen(String isFrozen){
        // Text is stored as-is; getisFrozen returns the default "false" only while no value is
        // saved.
        TimeUtils.putString(mPrefs, PREF_KEY_IS_FROZEN, isFrozen);
    }

    @Override
    public boolean wasBannerDismissed() {
        // False until setBannerDismissed stores true.
        return mPrefs.getBoolean(PREF_KEY_DISMISS_BANNER, false);
    }

    @Override
    public boolean wasModalDismissed() {
        // False until setModalDismissed stores true.
        return mPrefs.getBoolean(PREF_KEY_DISMISS_MODAL, false);
    }

    @Override
    public boolean wasPushNotificationBannerDismissed() {
        // False until setPushNotificationBannerDismissed stores true.
        return mPrefs.getBoolean(PREF_KEY_PUSH_NOTIFICATION_BANNER, false);
    }
}
