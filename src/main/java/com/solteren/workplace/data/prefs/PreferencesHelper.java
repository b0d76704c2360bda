/*
 * Declares the contract for a flat store of app state: session tokens and identity, on/off
 * switches, frozen and closure notices, workplace and manager details, room-booking filters and
 * selections, list and tab positions, and profile fields. Nearly every entry is a setter paired
 * with a getter of the same type, so a value written through one is read back through the other. A
 * few pairs break that symmetry, among them the logged-in mode, the room response lists and the
 * hash map, and callers must convert at those points.
 */
package com.solteren.workplace.data.prefs;

import com.solteren.workplace.data.DataManager;
import com.solteren.workplace.data.network.model.AllRoomsData;
import com.solteren.workplace.data.network.model.FreeSpace;
import com.solteren.workplace.data.network.model.NewRoomBookingData;
import com.solteren.workplace.data.network.model.WorkplaceInfoResponse;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * The interface holds no defaults, so what a getter returns before its setter has run is decided
 * by each implementation.
 */
public interface PreferencesHelper {

    /*
    Methods to save and retrieve the data from Shared Prefs
     */
    String getEncryptedEmail();
    /**
     * Only strings pass through here; any encryption or decryption of the email and user happens
     * outside this contract.
     */
    void setEncryptedEmail(String encryptedEmail);

    String getEncryptedUser();
    void setEncryptedUser(String encryptedUser);

    /**
     * Seven switch pairs follow, from meetings calendar to Beco, each a setter and a getter
     * carrying one boolean.
     */
    void setMeetingsCalendarEnabled(boolean enabled);
    boolean getMeetingsCalendarEnabled();

    void setOfficeScheduleEnabled(boolean enabled);
    boolean getOfficeScheduleEnabled();

    void setChangeLocationEnabled(boolean enabled);
    boolean getChangeLocationEnabled();

    void setDailyScreenerEnabled(boolean enabled);
    boolean getDailyScreenerEnabled();

    void setPushNotificationsEnabled(boolean enabled);
    boolean getPushNotificationsEnabled();

    void setRegisterGuestsEnabled(boolean enabled);
    boolean getRegisterGuestsEnabled();

    void setBecoEnabled(boolean enabled);
    boolean getBecoEnabled();
    /**
     * Frozen and closure notices each keep title, message and URL as three separate strings, so
     * storing a whole notice takes three set calls.
     */
    void setFrozenTitle(String title);
    String getFrozenTitle();

    void setFrozenMessage(String message);
    String getFrozenMessage();

    void setFrozenUrl(String url);
    String getFrozenUrl();

    void setClosureTitle(String title);
    String getClosureTitle();

    void setClosureMessage(String message);
    String getClosureMessage();

    void setClosureUrl(String url);
    String getClosureUrl();

    /**
     * The frozen state travels as a String rather than a boolean, so callers compare text instead
     * of testing a flag.
     */
    void setisFrozen(String isFrozen);
    String getisFrozen();

    void setUpdatedStartDateTime(String dateTime);
    String getUpdatedStartDateTime();

    /**
     * The lead time is a plain int, given in minutes according to the parameter name.
     */
    void setVisitorRegistrationLeadTime(int minutes);
    int getVisitorRegistrationLeadTime();

    /**
     * Refresh token, id token, access token, token type and expiry are separate entries, so
     * replacing a session means setting each of them.
     */
    void setRefreshToken(String refreshToken);
    String getRefreshToken();

    void setIdToken(String idToken);
    String getIdToken();

    /**
     * The setter takes a DataManager.LoggedInMode but the getter returns an int, so readers must
     * map that int back to a mode themselves.
     */
    void setCurrentUserLoggedInMode(DataManager.LoggedInMode mode);
    int getCurrentUserLoggedInMode();

    void setCurrentUserEmail(String email);
    String getCurrentUserEmail();

    void setFirstTimeUser(boolean firstTime);
    boolean getFirstTimeUser();

    /**
     * Workplace information is written and read as a whole list, with no way to reach a single
     * item.
     */
    void setWorkplaceInformation(List<WorkplaceInfoResponse.WorkplaceInformation> workplaceInformation);
    List<WorkplaceInfoResponse.WorkplaceInformation> getWorkplaceInformation();

    void setCurrentUserId(String id);
    String getCurrentUserId();

    void setFirstName(String firstName);
    String getFirstName();

    void setLastName(String lastName);
    String getLastName();

    void setAccessToken(String accessToken);
    String getAccessToken();

    void setTokenType(String tokenType);
    String getTokenType();

    void setWorkplaceManagerTitle(String title);
    String getWorkplaceManagerTitle();

    void setWorkplaceManagerName(String name);
    String getWorkplaceManagerName();

    void setWorkplaceManagerEmail(String email);
    String getWorkplaceManagerEmail();

    void setWorkplaceManagerImage(String image);
    String getWorkplaceManagerImage();

    void setTotalUpcomingMeetings(int upcomingMeetings);
    int getTotalUpcomingMeetings();

    void setStatus(String status);
    String getStatus();


    void setUserEvaluation(String evaluation);
    String getUserEvaluation();

    void setSelectedRoomCapacity(int selectedRoomCapacity);
    int getSelectedRoomCapacity();

    /**
     * Amenities, capacities, floors, working hours and room types use the concrete ArrayList type
     * in both directions, so implementations cannot return another List type.
     */
    void setSelectedAmenities(ArrayList<String> selectedAmenities);
    ArrayList<String> getSelectedAmenities();

    /**
     * Start and end times are plain strings, like the other date and time entries, so their format
     * is set by callers and not by this interface.
     */
    void setStartTime(String starTime);
    String getStartTime();

    void setEndTime(String endTime);
    String getEndTime();

    void setAllRoomCapacities(ArrayList<String> allRoomCapacities);
    ArrayList<String> getAllRoomCapacities();

    void setAllAmenities(ArrayList<String> allRoomAmenities);
    ArrayList<String> getAllAmenities();

    void setAllFloors(ArrayList<String> allFloors);
    ArrayList<String> getAllFloors();

    void setWorkingHours(ArrayList<String> workingHours);
    ArrayList<String> getWorkingHours();

    void setSelectedTabPosition(int tabPosition);
    int getSelectedTabPosition();

    void setTitle(String title);
    String getTitle();

    void setStartDate(String startDate);
    String getStartDate();

    void setGuestCapacity(int guestCapacity);
    int getGuestCapacity();

    void setRobinToken(String robinToken);
    String getRobinToken();

    void setWorkplaceId(String workplaceId);
    String getWorkplaceId();

    void setNumberOfPastGuestsAvailable(int numberOfGuestsAvailable);
    int getNumberOfPastGuestsAvailable();

    void setInitializeValue(boolean value);
    boolean getInitializeValue();

    void setSource(String source);
    String getSource();

    void setEventId(String eventId);
    String getEventId();

    void setItemPosition(int position);
    int getItemPosition();

    void setIsItemScrolled(boolean isScrolled);
    boolean getIsItemScrolled();

    void setBaseUrl(String baseUrl);
    String getBaseUrl();

    void setUserHasResponded(boolean response);
    boolean getUserHasResponded();

    void setTotalUpcomingGuestCount(int totalguestcount);
    int getTotalUpcomingGuestCount();

    void setTotalUpcomingGuestResults(int totalGuestResults);
    int getTotalUpcomingGuestResults();

    void setScrollXValue(int xValue);
    int getScrollXValue();

    void setWorkplaceCompleteLocation(String completeLocation);
    String getWorkplaceCompleteLocation();

    void setSelectedRoomDate(String date);
    String getSelectedRoomDate();

    void setUpdatedRoomDate(String date);
    String getUpdatedRoomDate();

    void setSelectedStartDateinFull(String date);
    String getSelectedStartDateinFull();

    void setRoomNextSlotTimeExtedned(boolean roomAvailabilityExtended);
    boolean getRoomNextSlotTimeExtedned();

    void setRoomBookingThresholdExtended(boolean thresholdExtended);
    boolean getRoomBookingThresholdExtended();

    void setUpcomingMeetingsList(boolean upcomingMeetingsList);
    boolean getUpcomingMeetingsList();

    void setUpcomingGuestsList(boolean upcomingGuestsList);
    boolean getUpcomingGuestsList();

    void setMaxItemPosition(int maxItemPosition);
    int getMaxItemPosition();

    /**
     * Expiry is the only entry typed as java.util.Date, unlike the string-typed times elsewhere.
     */
    void setExpiresAt(Date expiresAt);
    Date getExpiresAt();

    void setWorkplaceLocation(String location);
    String getWorkplaceLocation();

    void setWorkplaceFloor(String floorName);
    String getWorkplaceFloor();

    void setCohort(String cohort);
    String getCohort();

    void setUpdatedStartTime(String Time);
    String getUpdatedStartTime();

    void setUpdatedEndTime(String endTime);
    String getUpdatedEndTime();

    void setBookingId(int bookingId);
    int getBookingId();

    void setHomeWorkplaceLocation(String homedesk);
    String getHomeWorkplaceLocation();

    void setRoomTypes(ArrayList<String> roomTypes);
    ArrayList<String> getRoomTypes();

    void setFilterFloorName(String floorName);
    String getFilterFloorName();

    void setFilterRoomType(String roomType);
    String getFilterRoomType();

    /**
     * saveHashMap accepts any Object while getHashMap promises a HashMap keyed by Integer with raw
     * List values, so callers should pass a map of that shape; list element types are not checked
     * at compile time.
     */
    void saveHashMap(Object hashMap);
    HashMap<Integer, List> getHashMap();

    /**
     * Both response setters take typed lists but their getters return String, so readers must
     * parse that text themselves to get rooms or bookings back.
     */
    void setAllRoomsResponseList(List<AllRoomsData.Space> allRoomResponse);
    String getAllRoomsResponseList();


    void setNewRoomsResponseList(List<NewRoomBookingData.Booking> newRoomResponse);
    String getNewRoomsResponseList();

    void setNewRoomsDisplayed(boolean isAllRoomsList);
    boolean getNewRoomsDisplayed();

    void setBookingEventId(String bookingEventId);
    String getBookingEventId();

    void setCreatorId(String creatorId);
    String getCreatorId();

    void setEventLocationTimeZone(String eventTimeZone);
    String getEventLocationTimeZone();

    void setCurrentBookingEventId(String currentBookingEventId);
    String getCurrentBookingEventId();

    void setCompanyName(String companyName);
    String getCompanyName();

    void setLocationCity(String locationCity);
    String getLocationCity();

    void setLocationTimeZone(String locationTimeZone);
    String getLocationTimeZone();

    /**
     * No increment method exists, so recording one more failed attempt takes a get followed by a
     * set with the value plus one.
     */
    int getNumberOfFailedAttempts();

    void setNumberOfFailedAttempts(int value);

    /**
     * Booked rooms are stored under a String key, and getBookedRoom takes that same key even
     * though its parameter is named value.
     */
    void setBookedRoom(String key, FreeSpace value);

    FreeSpace getBookedRoom(String value);

    void setSelectedRoomsTabPosition(int position);

    int getSelectedRoomsTabPosition();

    void setSelectedGuestTabPosition(int position);

    int getSelectedGuestTabPosition();

    void setIsRoomBooked(boolean value);

    boolean getIsRoomBooked();

    void setSelectedEventTabPosition(int value);

    int getSelectedEventTabPosition();

    /**
     * Refresh interval uses boxed Integer in both directions, so null can pass through, and
     * unboxing a null result into an int throws NullPointerException.
     */
    void setRoomRefreshInterval(Integer value);

    Integer getRoomRefreshInterval();

    int getMainEventAdapterItemPosition();

    void setMainEventAdapterItemPosition(int position);

    void setSalutation(String salutation);

    String getSalutation();

    void setSuffix(String suffix);

    String getSuffix();

    void setPhoneNumber(String phoneNumber);

    String getPhoneNumber();

    void setMobileNumber(String mobileNumber);

    String getMobileNumber();

    void setSelectedPagePosition(int position);

    int getSelectedPagePosition();

    void setPhotoFile(String photoFile);

    String getPhotoFile();

    void setCurrentUserProfilePicUrl(String currentUserProfilePicUrl);

    String getCurrentUserProfilePicUrl();

    void setSalesforceId(String salesforceId);

    String getSalesforceId();

    /**
     * Edit, register and refresh states use is-prefixed getters and the dismissal flags use
     * was-prefixed ones, yet each still pairs with one set method.
     */
    void setEditState(boolean isEdit);

    boolean isEditState();

    void setRegisterState(boolean isRegister);

    boolean isRegisterState();

    void setDataRefreshed(boolean isRefreshed);

    boolean isDataRefreshed();

    void setSwitchState(boolean switchState);

    boolean getSwitchState();

    void setDefaultTimeZone(String defaultTimeZone);

    String getDefaultTimeZone();

    void setSalesforceMembershipType(String membershipType);

    String getSalesforceMembershipType();

    void setSalesforceUserCompanyTenantId(String tenantId);

    String getSalesforceUserCompanyTenantId();

    void setLastModifiedDate(String modifiedDate);

    String getLastModifiedDate();

    /**
     * setPropertyName is declared apart from getPropertyName, which follows the dismissal flags;
     * the two still form one pair.
     */
    void setPropertyName(String propertyName);

    void setPushNotificationBannerDismissed(boolean dismissed);

    boolean wasPushNotificationBannerDismissed();

    void setBannerDismissed(boolean dismissed);

    boolean wasBannerDismissed();

    void setModalDismissed(boolean dismissed);

    boolean wasModalDismissed();

    String getPropertyName();

    void setPropertyStatus(String propertyStatus);

    String getPropertyStatus();

    String getBookUntilTime();

    void setBookUntilTime(String bookUntil);

    /**
     * Any entry added after this pair must be implemented by every class implementing the
     * interface, since it declares no default methods.
     */
    void setIsGuestEmailRequired(boolean isGuestEmailRequired);

    boolean getIsGuestEmailRequired();
}
