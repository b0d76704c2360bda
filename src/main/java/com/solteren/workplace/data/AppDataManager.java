/*
 * Acts as the app's single data facade, implementing DataManager by joining the network layer
 * (ApiHelper), stored preferences (PreferencesHelper) and an in-memory room cache. Network methods
 * return RxJava Singles, and several map their results so that session, booking and token state in
 * preferences is updated on success. Room lists from the rooms endpoint are filtered by
 * isRoomAvailable, sorted by capacity and name, and grouped into an all-rooms list followed by one
 * list per floor, then cached in rooms. Login, profile, workplace and refresh responses are copied
 * field by field into preferences, and passing null to those update methods clears the same fields
 * on logout. Profile and profile-update calls refresh the access token first when it is within ten
 * seconds of expiry.
 */
package com.solteren.workplace.data;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;

import com.solteren.workplace.R;
import com.solteren.workplace.data.db.model.UpdateVisitorItem;
import com.solteren.workplace.data.db.model.VisitorItem;
import com.solteren.workplace.data.network.ApiHelper;
import com.solteren.workplace.data.network.model.AllRSVPEvents;
import com.solteren.workplace.data.network.model.AllRoomsData;
import com.solteren.workplace.data.network.model.CreateVisitRequest;
import com.solteren.workplace.data.network.model.DailyScreenerResponse;
import com.solteren.workplace.data.network.model.EventListResponse;
import com.solteren.workplace.data.network.model.FreeSpace;
import com.solteren.workplace.data.network.model.FreeSpaceResponse;
import com.solteren.workplace.data.network.model.FrozenResponse;
import com.solteren.workplace.data.network.model.GuestCapacityInfo;
import com.solteren.workplace.data.network.model.GuestValidation;
import com.solteren.workplace.data.network.model.LaunchDarklyFlagResponse;
import com.solteren.workplace.data.network.model.LoginRequest;
import com.solteren.workplace.data.network.model.LoginResponse;
import com.solteren.workplace.data.network.model.LogoutResponse;
import com.solteren.workplace.data.network.model.Message;
import com.solteren.workplace.data.network.model.NewBookingResponse;
import com.solteren.workplace.data.network.model.NewRoomBookingData;
import com.solteren.workplace.data.network.model.Profile;
import com.solteren.workplace.data.network.model.ProfilePhoto;
import com.solteren.workplace.data.network.model.RefreshTokenResponse;
import com.solteren.workplace.data.network.model.RegisterGuestList;
import com.solteren.workplace.data.network.model.RobinRequest;
import com.solteren.workplace.data.network.model.RobinResponse;
import com.solteren.workplace.data.network.model.RoomList;
import com.solteren.workplace.data.network.model.UpcomingGuestsList;
import com.solteren.workplace.data.network.model.UpcomingMeetingsResponse;
import com.solteren.workplace.data.network.model.UpdateMeetingsResponse;
import com.solteren.workplace.data.network.model.UpdateVisitRequest;
import com.solteren.workplace.data.network.model.UploadProfilePhoto;
import com.solteren.workplace.data.network.model.Visitor;
import com.solteren.workplace.data.network.model.WorkplaceInfoResponse;
import com.solteren.workplace.data.network.model.WorkplacePropertyLocations;
import com.solteren.workplace.data.prefs.AppPreferencesHelper;
import com.solteren.workplace.data.prefs.PreferencesHelper;
import com.solteren.workplace.di.ApplicationContext;
import com.solteren.workplace.utils.CommonUtils;
import com.solteren.workplace.utils.DateTimeUtils;
import com.solteren.workplace.utils.StringUtils;
import com.onesignal.OneSignal;

import io.reactivex.Single;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import timber.log.Timber;

@Singleton
public class AppDataManager implements DataManager {

    /**
     * Application context, used only to read string resources and to query the notification
     * manager; it is never tied to a screen.
     */
    public final Context mContext;
    /**
     * Network layer; its protected API header carries the token type and access token sent with
     * authenticated requests, so it must be updated whenever the token changes.
     */
    public final ApiHelper mApiHelper;
    /**
     * Persistent store for session, profile, booking and UI state; almost every getter and setter
     * in this class forwards to it unchanged.
     */
    public final PreferencesHelper mPreferencesHelper;
    /**
     * Cached grouped rooms built by processRoomResponse: index 0 holds all available rooms, and
     * each later index holds one floor in floorComparator order. It is replaced with a new list
     * rather than changed in place, so a list handed out earlier keeps its old contents.
     */
    @NonNull
    public ArrayList<RoomList> rooms = new ArrayList<>();
    /**
     * Injected as a singleton, so the rooms cache and comparators are shared by every caller for
     * the life of the application.
     */
    @Inject
    public AppDataManager(@ApplicationContext Context context,
                          PreferencesHelper preferencesHelper,
                          ApiHelper apiHelper) {
        mContext = context;
        mPreferencesHelper = preferencesHelper;
        mApiHelper = apiHelper;
    }

    /**
     * Books the room from now until an end time chosen by how soon the room's next booking starts.
     * On success it stores the new event id as both the booking and the current booking event id,
     * stores the room id as the booking id, and saves the updated room as this user's booked room.
     * startedAt must not be null, since isEmpty is called on it in every branch.
     */
    @Override
    public Single<FreeSpace> bookRoom(@NonNull FreeSpace freeSpace) {
       // This flag is read through the static AppPreferencesHelper instance, not through the
       // injected mPreferencesHelper.
       if(AppPreferencesHelper.getInstance().getRoomNextSlotTimeExtedned()){
           // With the flag on there are three tiers: a next booking within thirty minutes, one
           // between thirty and sixty minutes, and otherwise (no next booking, or more than sixty
           // minutes free) the standard end date.
           if (!freeSpace.getStartedAt().isEmpty() &&
                   !DateTimeUtils.isRoomAvailableForMoreThanSixtyMinutes(freeSpace.getStartedAt())) {
               // This repeats the non-empty test, but it is already known to be true here; only
               // the thirty-minute check decides the branch.
               if (!freeSpace.getStartedAt().isEmpty() &&
                       !DateTimeUtils.isRoomAvailableForMoreThanThirtyMinutes(freeSpace.getStartedAt())) {
                   // The end time is captured before the request so that the same Date is sent to
                   // the server and stored on the room in the map step.
                   Date bookUntilDT = DateTimeUtils.getNewBookUntilDate();
                   // Both start and end pass through DateTimeUtils.sanitizeDate, and the current
                   // user's email goes with the request. The map runs only when the call succeeds,
                   // so a failed booking leaves the stored booking state unchanged.
                   return mApiHelper.bookRoom(freeSpace, DateTimeUtils.sanitizeDate(new Date()),DateTimeUtils.sanitizeDate(bookUntilDT), getCurrentUserEmail()).map(bookResponse -> {
                       this.setCurrentBookingEventId(bookResponse.getId());
                       freeSpace.setBookingEventId(bookResponse.getId());
                       freeSpace.setBookedUntil(bookUntilDT);
                       this.setBookingId(freeSpace.getId());
                       this.setBookingEventId(bookResponse.getId());
                       Timber.tag("final_value_vvv").d("it is 2 :" + "response.getId()" + bookResponse.getId() + freeSpace.getName());
                       Timber.tag("final_value_vvv").d("it is 2 :" + "getBookingEventId()%s", getBookingEventId());
                       // The booked room is saved last, after its booking event id and bookedUntil
                       // are set, so that the stored copy carries both.
                       this.setBookedRoom(freeSpace);
                       return freeSpace;
                   });
               }
               else {
                   // Reached when the room is free for more than thirty but not more than sixty
                   // minutes, so the extended end date is used.
                   Date bookUntilDT = DateTimeUtils.getExtendedBookUntilDate();
                   return mApiHelper.bookRoom(freeSpace, DateTimeUtils.sanitizeDate(new Date()),DateTimeUtils.sanitizeDate(bookUntilDT), getCurrentUserEmail()).map(bookResponse -> {
                       freeSpace.setBookingEventId(bookResponse.getId());
                       this.setCurrentBookingEventId(bookResponse.getId());
                       freeSpace.setBookedUntil(bookUntilDT);
                       this.setBookingId(freeSpace.getId());
                       this.setBookingEventId(bookResponse.getId());
                       Timber.tag("testvalue").d("it is in bookroom 1 : " + "getCurrentBookingEventId()%s", getCurrentBookingEventId());
                       Timber.tag("final_value_vvv").d("it is in bookroom 1 : " + "getCurrentBookingEventId()%s", getBookingEventId());
                       this.setBookedRoom(freeSpace);
                       return freeSpace;
                   });
               }
           }
           else {
               // Reached when startedAt is empty or the room is free for more than sixty minutes;
               // the standard end date applies.
               Date bookUntilDT = DateTimeUtils.getBookUntilDate();
               return mApiHelper.bookRoom(freeSpace, DateTimeUtils.sanitizeDate(new Date()),DateTimeUtils.sanitizeDate(bookUntilDT), getCurrentUserEmail()).map(bookResponse -> {
                   freeSpace.setBookingEventId(bookResponse.getId());
                   this.setCurrentBookingEventId(bookResponse.getId());
                   freeSpace.setBookedUntil(bookUntilDT);
                   this.setBookingId(freeSpace.getId());
                   this.setBookingEventId(bookResponse.getId());
                   Timber.tag("testvalue").d("it is in bookroom 1 : " + "getCurrentBookingEventId()%s", getCurrentBookingEventId());
                   Timber.tag("final_value_vvv").d("it is in bookroom 1 : " + "getCurrentBookingEventId()%s", getBookingEventId());
                   this.setBookedRoom(freeSpace);
                   return freeSpace;
               });
           }
       }
        else
        {
            // With the flag off there are only two tiers: a next booking within thirty minutes
            // uses the new end date, and anything else uses the standard one.
            if (!freeSpace.getStartedAt().isEmpty() &&
                    !DateTimeUtils.isRoomAvailableForMoreThanThirtyMinutes(freeSpace.getStartedAt())) {
            Date bookUntilDT = DateTimeUtils.getNewBookUntilDate();
            return mApiHelper.bookRoom(freeSpace, DateTimeUtils.sanitizeDate(new Date()),DateTimeUtils.sanitizeDate(bookUntilDT), getCurrentUserEmail()).map(bookResponse -> {
                this.setCurrentBookingEventId(bookResponse.getId());
                freeSpace.setBookingEventId(bookResponse.getId());
                freeSpace.setBookedUntil(bookUntilDT);
                this.setBookingId(freeSpace.getId());
                this.setBookingEventId(bookResponse.getId());
                Timber.tag("final_value_vvv").d("it is 2 :" + "response.getId()" + bookResponse.getId() + freeSpace.getName());
                Timber.tag("final_value_vvv").d("it is 2 :" + "getBookingEventId()%s", getBookingEventId());
                this.setBookedRoom(freeSpace);
                return freeSpace;
            });
        }
        else
        {
            // No next booking, or one more than thirty minutes away: the standard book-until date
            // is used.
            Date bookUntilDT = DateTimeUtils.getBookUntilDate();
            return mApiHelper.bookRoom(freeSpace, DateTimeUtils.sanitizeDate(new Date()), DateTimeUtils.sanitizeDate(bookUntilDT), getCurrentUserEmail()).map(bookResponse -> {
                freeSpace.setBookingEventId(bookResponse.getId());
                this.setCurrentBookingEventId(bookResponse.getId());
                freeSpace.setBookedUntil(bookUntilDT);
                this.setBookingId(freeSpace.getId());
                this.setBookingEventId(bookResponse.getId());
                Timber.tag("testvalue").d("it is in bookroom 1 : " + "getCurrentBookingEventId()%s", getCurrentBookingEventId());
                Timber.tag("final_value_vvv").d("it is in bookroom 1 : " + "getCurrentBookingEventId()%s", getBookingEventId());
                this.setBookedRoom(freeSpace);
                return freeSpace;
            });
        }
        }
    }

    /**
     * Ends the booking now, with the time passed through sanitizeEndDate, and clears this user's
     * stored booked room only after the server call succeeds.
     */
    @Override
    public Single<JSONObject> cancelBooking(FreeSpace freeSpace) {
        return mApiHelper.cancelBooking(freeSpace, DateTimeUtils.sanitizeEndDate(new Date()))
                .map(response -> {
                    this.setBookedRoom(null);
                    return response;
                });
    }

    /**
     * Sends the current user's id from preferences together with the given id.
     */
    @Override
    public Single<UpcomingGuestsList> cancelUpcomingGuestApiCall(String eventId, String id) {
        return mApiHelper.cancelUpcomingGuestApiCall(mPreferencesHelper.getCurrentUserId(), id);
    }

    @Override
    public Single<UpdateMeetingsResponse> cancelUpcomingMeetingApiCall(String id) {
        return mApiHelper.cancelMeeting(id);
    }

    /**
     * Sends the current user's id from preferences together with eventId.
     */
    @Override
    public Single<UpcomingMeetingsResponse> cancelUpcomingRoomBookingApiCall(String meetingId, String eventId) {
        return mApiHelper.cancelUpcomingRoomBookingApiCall(mPreferencesHelper.getCurrentUserId(), eventId);
    }

    /**
     * Sends the current user's id from preferences together with eventId.
     */
    @Override
    public Single<UpcomingGuestsList> cancelUpcomingVisitGroupApiCall(String groupId, String eventId) {
        return mApiHelper.cancelUpcomingVisitGroupApiCall(mPreferencesHelper.getCurrentUserId(), eventId);
    }

    /**
     * Builds a CreateVisitRequest from the guest list and times, then posts it for the stored
     * workplace and current user. The start time comes from startTime and the end time from
     * endTime, each in ISO form. An empty guest list sends an empty visitors array.
     */
    @Override
    public Single<JSONObject> createVisit(@NonNull ArrayList<VisitorItem> guestList, Date startDateTime, Date startTime, Date endTime) {

        CreateVisitRequest createVisitRequest = new CreateVisitRequest();

        createVisitRequest.setStart(DateTimeUtils.getIsoFormat(startTime));
        createVisitRequest.setEnd(DateTimeUtils.getIsoFormat(endTime));

        //Set guest list for request
        ArrayList<Visitor> visitorList = new ArrayList<Visitor>();
        // Copies first name, last name, email and phone from each VisitorItem into a network
        // Visitor, keeping the guests in the same order.
        for (int i = 0; i < guestList.size(); i++) {
            Visitor visitor = new Visitor();
            visitor.setFirstName(guestList.get(i).firstName);
            visitor.setLastName(guestList.get(i).lastName);
            visitor.setEmail(guestList.get(i).email);
            visitor.setPhoneNumber(guestList.get(i).phoneNumber);
            visitorList.add(visitor);
        }
        createVisitRequest.setVisitors(visitorList);

        // The workplace id and user id come from preferences, so both must be set by a prior login
        // for the request to target the right records.
        return mApiHelper.createVisit(mPreferencesHelper.getWorkplaceId(), mPreferencesHelper.getCurrentUserId(), createVisitRequest);
    }

    @Override
    public Single<LogoutResponse> doLogoutApiCall(String refreshToken) {
        return mApiHelper.doLogoutApiCall(refreshToken);
    }

    @Override
    public Single<JSONObject> doRSVPEventApiCall(String RSVP, String eventId, String comment, String totalGuests, String userId) {
        return mApiHelper.doRSVPEvent(RSVP, eventId, comment, totalGuests, userId);
    }

    @Override
    public Single<LoginResponse> doServerLoginApiCall(LoginRequest request) {
        return mApiHelper.doServerLoginApiCall(request);
    }

    @Override
    public Single<RobinResponse> doServerRobinApiCall(RobinRequest request) {
        return mApiHelper.doServerRobinApiCall(request);
    }

    /**
     * Refreshes the session and, on success, writes the new tokens into preferences and the API
     * header before passing the response on.
     */
    @Override
    public Single<RefreshTokenResponse> doTokenRefreshCall(String refreshToken) {
        return mApiHelper.doTokenRefreshCall(refreshToken).map(refreshTokenResponse -> {
            // This must run inside map so that any flatMap chained after it, such as the profile
            // calls, sends its request with the new token already in the header.
            updateTokenInfo(refreshTokenResponse);
            return refreshTokenResponse;
        });
    }

    /**
     * Ends the given booking with the current time, passed through sanitizeEndDate, as the end,
     * and returns the server's JSON unchanged.
     */
    @Override
    @org.jetbrains.annotations.Nullable
    public Single<JSONObject> endBooking(@NotNull String bookingId, @org.jetbrains.annotations.Nullable Date proposedEndDate) {

        return mApiHelper.endBooking(bookingId, DateTimeUtils.sanitizeEndDate(new Date()))
                .map(response -> response);
    }

    @Override
    public String getAccessToken() {
        return mPreferencesHelper.getAccessToken();
    }

    /**
     * Returns the cached grouped rooms when present; otherwise, or when forcedRefresh is true, it
     * fetches the workplace's rooms and rebuilds the cache first. The Single emits the cache list
     * itself, not a copy.
     */
    @Override
    public Single<ArrayList<RoomList>> getAllRoomData(boolean forcedRefresh) {
        // An empty cache counts as missing, so a workplace with no rooms is fetched again on every
        // call.
        if (rooms == null || rooms.isEmpty() || forcedRefresh) {
            return mApiHelper.getRoomsApiCall(mPreferencesHelper.getWorkplaceId()).map(roomResponse -> {
                processRoomResponse(roomResponse);
                return rooms;
            });
        }

        return Single.just(rooms);
    }

    @Override
    public Single<AllRoomsData> getAllRoomsApiCall(String propertyId, Date startDate, Date endDate) {
        return mApiHelper.getAllRoomsApiCall(propertyId, startDate, endDate);
    }

    @Override
    public String getBaseUrl() {
        return mPreferencesHelper.getBaseUrl();
    }

    @Override
    public boolean getBecoEnabled() {return mPreferencesHelper.getBecoEnabled();}

    @NotNull
    @Override
    public Single<NewBookingResponse> getBookRoomResponseApiCall(@Nullable String eventId, @Nullable Date start_date, @Nullable Date end_date, @Nullable String roomId, @Nullable String officeId) {
        return mApiHelper.bookNewRoom(eventId, start_date, end_date, roomId, officeId);
    }

    /**
     * Booked-room state is stored per user and keyed by the current user id, so a different login
     * does not see this user's booking.
     */
    @Override
    public FreeSpace getBookedRoom() {
        return mPreferencesHelper.getBookedRoom(mPreferencesHelper.getCurrentUserId());
    }

    @Override
    public String getBookingEventId() {
        return mPreferencesHelper.getBookingEventId();
    }

    /**
     * Checks the stored booking against fresh room data and clears every stored booking field when
     * the server no longer shows that booking on the booked room.
     */
    @Override
    public Single<List<FreeSpace>> getBookingEventIdData() {
        return mApiHelper.getRoomsApiCall(mPreferencesHelper.getWorkplaceId()).map(roomResponse -> {
            FreeSpaceResponse availableRooms = new FreeSpaceResponse();
            FreeSpace room;
            for (int i = 0; i < roomResponse.size(); i++) {
                room = roomResponse.get(i);
                // Only the room whose id matches the stored booking id is checked; if no room
                // matches, nothing is cleared.
                if (room.getId().equals(getBookingId())) {
                    Timber.tag("testvalue").d("it is:" + "room.getId()%s", room.getId());
                    Timber.tag("testvalue").d("it is:" + "getBookingId()%s", getBookingId());
                    Timber.tag("testvalue").d("it is:" + "room.getEventBookingId()%s", room.getEventBookingId());
                    Timber.tag("testvalue").d("it is:" + "getCurrentBookingEventId%s", getCurrentBookingEventId());
                    // The booking is kept only when the room reports a non-empty event booking id
                    // equal to the stored current one. For example, with stored id 42 and event
                    // "abc", room 42 reporting "abc" keeps the state, while "" or "xyz" clears it.
                    // getEventBookingId must not return null here.
                    if (!room.getEventBookingId().isEmpty() && getCurrentBookingEventId().equals(room.getEventBookingId())) {

                    } else {
                        Timber.tag("testvalue").d("it is 1:" + "room.getId()%s", room.getId());
                        Timber.tag("testvalue").d("it is1:" + "getBookingId()%s", getBookingId());
                        Timber.tag("testvalue").d("it is1:" + "room.getEventBookingId()%s", room.getBookingEventId());
                        Timber.tag("testvalue").d("it is1:" + "getCurrentBookingEventId%s", getCurrentBookingEventId());
                        // Clears the booking event id, the current booking event id and the booked
                        // room, and also clears the event id on the fetched room object.
                        setBookingEventId(null);
                        room.setBookingEventId(null);
                        this.setBookingEventId(null);
                        this.setCurrentBookingEventId(null);
                        this.setBookedRoom(null);
                    }
                }
            }
            // The list is always empty here, so it is returned as it is.
            return availableRooms;
        });
    }

    @Override
    public  int getBookingId() {
        return mPreferencesHelper.getBookingId();
    }

    @Override
    public boolean getChangeLocationEnabled() {
        return mPreferencesHelper.getChangeLocationEnabled();
    }

    @Override
    public String getCompanyName() {
        return mPreferencesHelper.getCompanyName();
    }

    @Override
    public String getCurrentBookingEventId() { return mPreferencesHelper.getCurrentBookingEventId();}

    @Override
    public String getCurrentUserEmail() {
        return mPreferencesHelper.getCurrentUserEmail();
    }

    @Override
    public int getCurrentUserLoggedInMode() {
        return mPreferencesHelper.getCurrentUserLoggedInMode();
    }

    /**
     * Fetches the current user's profile, refreshing the access token first when isTokenExpired
     * says it is due. If the refresh fails, the error propagates and the profile request is never
     * made.
     */
    @Override
    public Single<Profile> getCurrentUserProfileApiCall() {
        if (isTokenExpired())
            return doTokenRefreshCall(mPreferencesHelper.getRefreshToken())
                    .flatMap(refreshTokenResponse ->
                            mApiHelper.getProfileApiCall(mPreferencesHelper.getCurrentUserId()));

        // The token is still valid, so the profile is fetched directly.
        return mApiHelper.getProfileApiCall(mPreferencesHelper.getCurrentUserId());
    }

    @Override
    public String getCurrentUserProfilePicUrl() {
        return mPreferencesHelper.getCurrentUserProfilePicUrl();
    }

    /**
     * Sends the encrypted email stored in preferences to the screener endpoint.
     */
    @NotNull
    @Override
    public Single<DailyScreenerResponse> getDailyScreenerApiCall(@org.jetbrains.annotations.Nullable String email) {
        return mApiHelper.getDailyScreenerApiCall(mPreferencesHelper.getEncryptedEmail());
    }

    @Override
    public boolean getDailyScreenerEnabled() {return mPreferencesHelper.getDailyScreenerEnabled();}

    @Override
    public String getDefaultTimeZone() {
        return mPreferencesHelper.getDefaultTimeZone();
    }

    @Override
    public String getEndTime() {
        return mPreferencesHelper.getEndTime();
    }

    @Override
    public String getEventId() {
        return mPreferencesHelper.getEventId();
    }

    /**
     * Requests events for the stored workplace id from preferences.
     */
    @Override
    public Single<EventListResponse> getEventListApiCall(String propertyId) {
        return mApiHelper.getEventListApiCall(mPreferencesHelper.getWorkplaceId());
    }

    @Override
    public String getFirstName() {
        return mPreferencesHelper.getFirstName();
    }

    @Override
    public boolean getFirstTimeUser(){return mPreferencesHelper.getFirstTimeUser();}

    @org.jetbrains.annotations.Nullable
    @Override
    public Single<FrozenResponse> getFrozenResponseApiCall() {
        return mApiHelper.getFrozenResponse();
    }

    @NotNull
    @Override
    public Single<GuestCapacityInfo> getGuestCapacityInfoApiCall(@org.jetbrains.annotations.Nullable String spaceId, @org.jetbrains.annotations.Nullable String Date) {
        return mApiHelper.getGuestCapacityInfoApiCall(spaceId, Date);
    }

    @NotNull
    @Override
    public Single<GuestValidation> getGuestValidationApiCall(@org.jetbrains.annotations.Nullable String spaceId, @org.jetbrains.annotations.Nullable String Date) {
        return mApiHelper.getGuestValidationApiCall(spaceId, Date);
    }

    /**
     * Builds the home screen's short list of available rooms: rooms are filtered by
     * isRoomAvailable, the user's floor comes first, and at most five are returned. The rooms
     * cache is neither read nor updated.
     */
    @Override
    public Single<List<FreeSpace>> getHomeRoomData() {
        return mApiHelper.getRoomsApiCall(mPreferencesHelper.getWorkplaceId()).map(roomResponse -> {
            FreeSpaceResponse availableRooms = new FreeSpaceResponse();
            FreeSpace room;
            for (int i = 0; i < roomResponse.size(); i++) {
                room = roomResponse.get(i);
                if (isRoomAvailable(room)) availableRooms.add(room);
            }
            // The user's floor from preferences; it may be null, and Objects.equals then matches
            // only rooms whose floor is also null.
            String myFloor = mPreferencesHelper.getWorkplaceFloor();
            // Rooms on the user's floor sort before all others; within each group they sort by
            // capacity ascending, then by name. For example, with the user on floor "2", a 4-seat
            // room on floor 2 comes before a 2-seat room on floor 3.
            Collections.sort(availableRooms, (room1, room2) -> {
                if (Objects.equals(room1.getFloor(), myFloor) && Objects.equals(room2.getFloor(), myFloor)) {
                    return room1.getCapacity().equals(room2.getCapacity()) ? room1.getName().compareTo(room2.getName()) : room1.getCapacity().compareTo(room2.getCapacity());
                } else if (Objects.equals(room1.getFloor(), myFloor)) {
                    return -1;
                } else if (Objects.equals(room2.getFloor(), myFloor)) {
                    return 1;
                } else {
                    return room1.getCapacity().equals(room2.getCapacity()) ? room1.getName().compareTo(room2.getName()) : room1.getCapacity().compareTo(room2.getCapacity());
                }
            });
            // Caps the result at five. With seven available rooms it returns indices 0 to 4, and
            // with three it returns all three. The result is a subList view of the sorted list.
            return availableRooms.subList(0, availableRooms.size() <= 5 ? availableRooms.size() : 5);
        });
    }

    @Override
    public String getHomeWorkplaceLocation() {
        return mPreferencesHelper.getHomeWorkplaceLocation();
    }

    @Override
    public boolean getInitializeValue() {
        return mPreferencesHelper.getInitializeValue();
    }

    @Override
    public boolean getIsGuestEmailRequired() {
        return mPreferencesHelper.getIsGuestEmailRequired();
    }

    @Override
    public int getItemposition() {
        return mPreferencesHelper.getItemPosition();
    }

    @Override
    public String getLastModifiedDate() {
        return mPreferencesHelper.getLastModifiedDate();
    }

    @Override
    public String getLastName() {
        return mPreferencesHelper.getLastName();
    }

    /**
     * Requests feature flags for the current user id from preferences.
     */
    @Override
    public Single<LaunchDarklyFlagResponse> getLaunchDarklyApiCall() {
        return mApiHelper.getLaunchDarklyApiCall(mPreferencesHelper.getCurrentUserId());
    }

    @Override
    public int getMaxItemposition() {
        return mPreferencesHelper.getMaxItemPosition();
    }

    @Override
    public boolean getMeetingsCalendarEnabled() {
        return mPreferencesHelper.getMeetingsCalendarEnabled();
    }

    @Override
    public String getMobileNumber() {
        return mPreferencesHelper.getMobileNumber();
    }

    @NotNull
    @Override
    public Single<NewRoomBookingData> getNewRoomBookingResponseApiCall (@org.jetbrains.annotations.Nullable String propertyId, @org.jetbrains.annotations.Nullable Date filterStartDate, @org.jetbrains.annotations.Nullable Date filterEndDate) {
        return mApiHelper.getNewRoomBookingResponseApiCall(propertyId, filterStartDate, filterEndDate);
    }

    @Override
    public boolean getOfficeScheduleEnabled() {return mPreferencesHelper.getOfficeScheduleEnabled();}

    @Override
    public String getPhoneNumber() {
        return mPreferencesHelper.getPhoneNumber();
    }

    @Override
    public Single<ProfilePhoto> getProfilePhotoApiCall(String userId) {
        return mApiHelper.getProfilePhoto(userId);
    }

    @Override
    public Single<AllRSVPEvents> getRSVPEventsApiCall(String eventId) {
        return mApiHelper.getRSVPEvents(eventId);
    }

    @Override
    public String getRefreshToken() {
        return mPreferencesHelper.getRefreshToken();
    }

    /**
     * Sends the current user's id from preferences.
     */
    @Override
    public Single<RegisterGuestList> getRegisterGuestListApiCall(String eventId) {
        return mApiHelper.getRegisterGuestListApiCall(mPreferencesHelper.getCurrentUserId());
    }

    @Override
    public boolean getRegisterGuestsEnabled() {return mPreferencesHelper.getRegisterGuestsEnabled();}

    @Override
    public String getRobinToken() {
        return mPreferencesHelper.getRobinToken();
    }

    @Override
    public boolean getRoomBookingThresholdExtended() {
        return mPreferencesHelper.getRoomBookingThresholdExtended();
    }

    /**
     * Returns the cached room list at index selectedFloor, fetching and rebuilding the cache when
     * that index is missing. Index 0 is the all-rooms list, and floors start at index 1 in
     * floorComparator order.
     */
    @Override
    public Single<RoomList> getRoomDataForFloor(int selectedFloor) {
        // Negative indices are treated as 0, so they yield the all-rooms list.
        final int finalSelectedFloor = selectedFloor < 0 ? 0 : selectedFloor;
        // A cache hit avoids the network call entirely. For example, with a cache of [all, floor
        // 1, floor 2], index 2 is returned at once.
        if (rooms.size() > finalSelectedFloor && rooms.get(finalSelectedFloor) != null) {
            return Single.just(rooms.get(finalSelectedFloor));
        }
        // On a miss the whole cache is rebuilt before the index is checked again.
        return mApiHelper.getRoomsApiCall(mPreferencesHelper.getWorkplaceId()).map(roomResponse -> {
            processRoomResponse(roomResponse);
            // If the index is still out of range after the rebuild, an empty list is returned. Its
            // title is formed from the ordinal of the index itself, not from a floor name.
            return rooms.size() > finalSelectedFloor && rooms.get(finalSelectedFloor) != null
                    ? rooms.get(finalSelectedFloor)
                    : new RoomList(mContext.getString(R.string.floor_number, StringUtils.ordinal(finalSelectedFloor)), new ArrayList<>());
        });
    }

    @Override
    public boolean getRoomNextSlotTimeExtedned() {return mPreferencesHelper.getRoomNextSlotTimeExtedned();}

    @Override
    public String getSalesforceId() {
        return mPreferencesHelper.getSalesforceId();
    }

    @Override
    public String getSalesforceMembershipType() {
        return mPreferencesHelper.getSalesforceMembershipType();
    }

    @Override
    public String getSalesforceUserCompanyTenantId() {
        return mPreferencesHelper.getSalesforceUserCompanyTenantId();
    }

    @Override
    public int getSelectedEventTabPosition() {
        return mPreferencesHelper.getSelectedEventTabPosition();
    }

    @Override
    public int getSelectedGuestTabPosition() {
        return mPreferencesHelper.getSelectedGuestTabPosition();
    }

    @Override
    public int getSelectedPagePosition() {
        return mPreferencesHelper.getSelectedPagePosition();
    }

    @Override
    public int getSelectedRoomsTabPosition() {
        return mPreferencesHelper.getSelectedRoomsTabPosition();
    }

    @Override
    public int getSelectedTabPosition() {
        return mPreferencesHelper.getSelectedTabPosition();
    }

    @Override
    public String getStartDate() {
        return mPreferencesHelper.getStartDate();
    }

    @Override
    public String getStartTime() {
        return mPreferencesHelper.getStartTime();
    }

    @Override
    public String getStatus() {
        return mPreferencesHelper.getStatus();
    }

    @Override
    public String getSuffix() {
        return mPreferencesHelper.getSuffix();
    }

    @Override
    public boolean getSwitchState() {
        return mPreferencesHelper.getSwitchState();
    }

    @Override
    public String getTitle() {
        return mPreferencesHelper.getTitle();
    }

    /**
     * Sends the current user's id from preferences.
     */
    @Override
    public Single<UpcomingGuestsList> getUpcomingGuestListApiCall(String guestId) {
        return mApiHelper.getUpcomingGuestListApiCall(mPreferencesHelper.getCurrentUserId());
    }

    @Override
    public boolean getUpcomingGuestsList() {
        return mPreferencesHelper.getUpcomingGuestsList();
    }

    /**
     * Sends the current user's id from preferences along with the date range.
     */
    @Override
    public Single<UpcomingMeetingsResponse> getUpcomingMeetingsApiCall(String meetingsId, Date startDate, Date endDate) {
        return mApiHelper.getUpcomingMeetingsApiCall(mPreferencesHelper.getCurrentUserId(), startDate, endDate);
    }

    @Override
    public boolean getUpcomingMeetingsList() {
        return mPreferencesHelper.getUpcomingMeetingsList();
    }

    /**
     * Forwards to the room-booking update endpoint with the meeting id, the new times and the
     * room.
     */
    @Override
    public Single<UpdateMeetingsResponse> getUpdateMeetingsApiCall(String meetingsId, Date startDate, Date endDate, String roomId) {
        return mApiHelper.updateRoomBookingApiCall(meetingsId, startDate, endDate, roomId);
    }

    @Override
    public String getWorkplaceCompleteLocation() {
        return mPreferencesHelper.getWorkplaceCompleteLocation();
    }

    @Override
    public String getWorkplaceFloor() {
        return mPreferencesHelper.getWorkplaceFloor();
    }

    /**
     * Requests information for the stored workplace id, which is also logged.
     */
    @Override
    public Single<WorkplaceInfoResponse> getWorkplaceInfoApiCall() {
        Timber.tag("workplaceinfotest").d("it is:" + "%s", mPreferencesHelper.getWorkplaceId());
        return mApiHelper.getWorkplaceInfoApiCall(mPreferencesHelper.getWorkplaceId());
    }

    @Override
    public List<WorkplaceInfoResponse.WorkplaceInformation> getWorkplaceInformation() {
        return mPreferencesHelper.getWorkplaceInformation();
    }

    @Override
    public String getWorkplaceLocation() {
        return mPreferencesHelper.getWorkplaceLocation();
    }

    @Override
    public String getWorkplaceManagerEmail() {
        return mPreferencesHelper.getWorkplaceManagerEmail();
    }

    @Override
    public String getWorkplaceManagerImage() {
        return mPreferencesHelper.getWorkplaceManagerImage();
    }

    @Override
    public String getWorkplaceManagerName() {
        return mPreferencesHelper.getWorkplaceManagerName();
    }

    @Override
    public String getWorkplaceManagerTitle() {
        return mPreferencesHelper.getWorkplaceManagerTitle();
    }

    /**
     * Reads the same preference as the workplace id set during login.
     */
    @Override
    public String getWorkplacePropertyId() {
        return mPreferencesHelper.getWorkplaceId();
    }

    @Override
    public Single<WorkplacePropertyLocations> getWorkplacePropertyLocationsApiCall() {
        return mApiHelper.getWorkplacePropertyLocationsApiCall();
    }

    /**
     * Registers this device for push notifications for the current user. It sends the OneSignal
     * subscription user id, the app id from CommonUtils, whether the system currently allows
     * notifications for this app, and the platform label "Android".
     */
    @NotNull
    @Override
    public Single<JSONObject> registerDeviceNotificationApiCall() {
        OneSignal.getPermissionSubscriptionState();
        // This reflects the system-level notification setting at the moment of the call, so
        // registering again after the user changes that setting sends the new value.
        Boolean areNotificationsEnabled = NotificationManagerCompat.from(mContext).areNotificationsEnabled();
        // The subscription user id comes from OneSignal's current permission and subscription
        // state and is sent exactly as returned.
        String oneSignalPlayerId = OneSignal.getPermissionSubscriptionState().getSubscriptionStatus().getUserId();
        String oneSignalAppId = CommonUtils.INSTANCE.getAppId();

        Timber.d("One signal value for app id 1: %s", oneSignalPlayerId);
        Timber.d("OS appId: %s", CommonUtils.INSTANCE.getAppId());
        return mApiHelper.registerDeviceNotification(mPreferencesHelper.getCurrentUserId(),
                oneSignalPlayerId, oneSignalAppId, areNotificationsEnabled, "Android");
    }

    @Override
    public void setBaseUrl(String baseUrl) {
        mPreferencesHelper.setBaseUrl(baseUrl);
    }

    @Override
    public void setBecoEnabled(boolean becoEnabled) {
        mPreferencesHelper.setBecoEnabled(becoEnabled);
    }

    /**
     * Stores the booked room under the current user id; passing null clears that user's booked
     * room.
     */
    @Override
    public void setBookedRoom(FreeSpace freeSpace) {
        mPreferencesHelper.setBookedRoom(mPreferencesHelper.getCurrentUserId(), freeSpace);
    }

    @Override
    public void setBookingEventId(String id) {
        mPreferencesHelper.setBookingEventId(id);
    }

    @Override
    public void setBookingId(int id) {
        mPreferencesHelper.setBookingId(id);
    }

    @Override
    public void setChangeLocationEnabled(boolean changeLocationEnabled) {
        mPreferencesHelper.setChangeLocationEnabled(changeLocationEnabled);
    }

    @Override
    public void setCurrentBookingEventId(String id) {
        mPreferencesHelper.setCurrentBookingEventId(id);
    }

    @Override
    public void setCurrentUserLoggedInMode(LoggedInMode mode) {
        mPreferencesHelper.setCurrentUserLoggedInMode(mode);
    }

    @Override
    public void setCurrentUserProfilePicUrl(String url) {
        mPreferencesHelper.setCurrentUserProfilePicUrl(url);
    }

    @Override
    public void setDailyScreenerEnabled(boolean dailyScreenerEnabled) {
        mPreferencesHelper.setDailyScreenerEnabled(dailyScreenerEnabled);
    }

    @Override
    public void setEndTime(String endTime) {
        mPreferencesHelper.setEndTime(endTime);
    }

    @Override
    public void setEventId(String eventId) {
        mPreferencesHelper.setEventId(eventId);
    }

    @Override
    public void setFirstName(String firstName) {
        mPreferencesHelper.setFirstName(firstName);
    }

    @Override
    public void setFirstTimeUser(boolean firstTimeUser) {mPreferencesHelper.setFirstTimeUser(firstTimeUser);}

    @Override
    public void setHomeWorkplaceLocation(String homeWorkplaceLocation) {
        mPreferencesHelper.setHomeWorkplaceLocation(homeWorkplaceLocation);
    }

    @Override
    public void setInitializeValue(boolean initializeValue) {
        mPreferencesHelper.setInitializeValue(initializeValue);
    }

    @Override
    public void setIsGuestEmailRequired(boolean isGuestEmailRequired) {
        mPreferencesHelper.setIsGuestEmailRequired(isGuestEmailRequired);
    }

    @Override
    public void setItemPosition(int position) {
        mPreferencesHelper.setItemPosition(position);
    }

    @Override
    public void setLastName(String lastName) {
        mPreferencesHelper.setLastName(lastName);
    }

    @Override
    public void setMaxItemPosition(int position) {
        mPreferencesHelper.setMaxItemPosition(position);
    }

    @Override
    public void setMeetingsCalendarEnabled(boolean meetingsCalendarEnabled) {
        mPreferencesHelper.setMeetingsCalendarEnabled(meetingsCalendarEnabled);
    }

    @Override
    public void setMobileNumber(String mobileNumber) {
        mPreferencesHelper.setMobileNumber(mobileNumber);
    }

    @Override
    public void setOfficeScheduleEnabled(boolean officeScheduleEnabled) {
        mPreferencesHelper.setOfficeScheduleEnabled(officeScheduleEnabled);
    }

    @Override
    public void setRegisterGuestsEnabled(boolean registerGuestsEnabled) {
        mPreferencesHelper.setRegisterGuestsEnabled(registerGuestsEnabled);
    }

    @Override
    public void setRoomBookingThresholdExtended(boolean roomBookingThresholdExtended) {
        mPreferencesHelper.setRoomBookingThresholdExtended(roomBookingThresholdExtended);
    }

    @Override
    public void setRoomNextSlotTimeExtedned(boolean roomNextSlotTimeExtedned) {
        mPreferencesHelper.setRoomNextSlotTimeExtedned(roomNextSlotTimeExtedned);
    }

    @Override
    public void setSelectedEventTabPosition(int position) {
        mPreferencesHelper.setSelectedEventTabPosition(position);
    }

    @Override
    public void setSelectedGuestTabPosition(int position) {
        mPreferencesHelper.setSelectedGuestTabPosition(position);
    }

    @Override
    public void setSelectedPagePosition(int position) {
        mPreferencesHelper.setSelectedPagePosition(position);
    }

    @Override
    public void setSelectedRoomsTabPosition(int position) {
        mPreferencesHelper.setSelectedRoomsTabPosition(position);
    }

    @Override
    public void setSelectedTabPosition(int position) {
        mPreferencesHelper.setSelectedTabPosition(position);
    }

    @Override
    public void setStartDate(String startDate) {
        mPreferencesHelper.setStartDate(startDate);
    }

    @Override
    public void setStartTime(String startTime) {
        mPreferencesHelper.setStartTime(startTime);
    }

    @Override
    public void setSwitchState(boolean switchState) {
        mPreferencesHelper.setSwitchState(switchState);
    }

    @Override
    public void setUpcomingGuestsList(boolean upcomingGuestsList) {
        mPreferencesHelper.setUpcomingGuestsList(upcomingGuestsList);
    }

    @Override
    public void setUpcomingMeetingsList(boolean upcomingMeetingsList) {
        mPreferencesHelper.setUpcomingMeetingsList(upcomingMeetingsList);
    }

    /**
     * Clears login, Robin token, profile and workplace data from preferences. updateUserInfo runs
     * first, so the logged-in mode becomes logged out and the API header loses its token before
     * the other fields are cleared.
     */
    @Override
    public void setUserAsLoggedOut() {
        updateUserInfo(null);
        updateUserRoomInfo(null);
        updateProfileInfo(null);
        updateWorkplaceInfo(null);
        updateUserRoomInfo(null);
    }

    @Override
    public void setWorkplaceLocation(String workplaceLocation) {
        mPreferencesHelper.setWorkplaceLocation(workplaceLocation);
    }

    /**
     * Writes the workplace id that room, event and visit requests read from preferences.
     */
    @Override
    public void setWorkplacePropertyId(String workplacePropertyId) {
        mPreferencesHelper.setWorkplaceId(workplacePropertyId);
    }

    /**
     * Changes only the in-memory protected header used by later requests; it does not store the
     * token in preferences.
     */
    @Override
    public void updateApiHeader(String tokenType, String accessToken) {
        mApiHelper.getApiHeader().getProtectedApiHeader().setTokenType(tokenType);
        mApiHelper.getApiHeader().getProtectedApiHeader().setAccessToken(accessToken);
    }

    /**
     * Uploads the file as the current user's photo, using the user id from preferences.
     */
    @Override
    public Single<UploadProfilePhoto> updateCurrentUserPhotoUploadApiCall(File file) {
        return mApiHelper.doUploadPhoto(mPreferencesHelper.getCurrentUserId(), file);
    }

    /**
     * Sends the profile update, refreshing the access token first when it is due, in the same way
     * as getCurrentUserProfileApiCall. A failed refresh skips the update.
     */
    @Override
    public Single<Message> updateCurrentUserProfileApiCall(Profile profile) {
        if (isTokenExpired())
            return doTokenRefreshCall(mPreferencesHelper.getRefreshToken())
                    .flatMap(refreshTokenResponse ->
                            mApiHelper.updateProfileApiCall(mPreferencesHelper.getCurrentUserId(), profile));

        return mApiHelper.updateProfileApiCall(mPreferencesHelper.getCurrentUserId(), profile);
    }

    /**
     * Copies a profile into preferences, or clears those same fields and the room filter state
     * when profile is null.
     */
    @Override
    public void updateProfileInfo(@Nullable Profile profile) {
        if (profile != null) {
            mPreferencesHelper.setStatus(profile.getStatus());
            mPreferencesHelper.setSalutation(profile.getSalutation());
            mPreferencesHelper.setCreatorId(profile.getCreatorId());
            mPreferencesHelper.setFirstName(profile.getFirstName());
            mPreferencesHelper.setLastName(profile.getLastName());
            mPreferencesHelper.setSuffix(profile.getSuffix());
            mPreferencesHelper.setCurrentUserEmail(profile.getEmail());
            mPreferencesHelper.setTitle(profile.getTitle());
            mPreferencesHelper.setPhoneNumber(profile.getPhone());
            mPreferencesHelper.setMobileNumber(profile.getMobile());
            mPreferencesHelper.setCompanyName(profile.getCompanyName());
            mPreferencesHelper.setHomeWorkplaceLocation(profile.getHomeWorkplaceLocation());
            mPreferencesHelper.setSalesforceId(profile.getSalesforceId());
            mPreferencesHelper.setSalesforceUserCompanyTenantId(profile.getSalesforceCompanyId());
            mPreferencesHelper.setLastModifiedDate(profile.getLastModifiedDate());
            mPreferencesHelper.setWorkplaceFloor(profile.getWorkplaceFloor());
            // An existing default time zone is kept, so a later profile response does not
            // overwrite one already stored by login or an earlier profile.
            if (mPreferencesHelper.getDefaultTimeZone() == null) {
                mPreferencesHelper.setDefaultTimeZone(profile.getDefaultTimeZone());
            }
            // -1 marks the lead time as unset; the null branch and logout both reset it to -1, so
            // only the first response after that fills it in.
            if (mPreferencesHelper.getVisitorRegistrationLeadTime() == -1) {
                try {
                    mPreferencesHelper.setVisitorRegistrationLeadTime(profile.getVisitorRegistrationLeadTime());
                } catch (Exception error) {
                    // If reading or storing the profile's lead time throws, the value falls back
                    // to 60.
                    mPreferencesHelper.setVisitorRegistrationLeadTime(60);
                    Timber.e(error, "exception for visitor registeration lead Time");
                }

            }
        } else {
            // Unlike the non-null branch, this also clears the profile picture URL, the selected
            // room date, the room filter lists and selections, and the workplace location and
            // city.
            mPreferencesHelper.setStatus(null);
            mPreferencesHelper.setSalutation(null);
            mPreferencesHelper.setFirstName(null);
            mPreferencesHelper.setLastName(null);
            mPreferencesHelper.setSuffix(null);
            mPreferencesHelper.setCreatorId(null);
            mPreferencesHelper.setCurrentUserEmail(null);
            mPreferencesHelper.setTitle(null);
            mPreferencesHelper.setPhoneNumber(null);
            mPreferencesHelper.setMobileNumber(null);
            mPreferencesHelper.setCompanyName(null);
            mPreferencesHelper.setHomeWorkplaceLocation(null);
            mPreferencesHelper.setSalesforceId(null);
            mPreferencesHelper.setSalesforceUserCompanyTenantId(null);
            mPreferencesHelper.setLastModifiedDate(null);
            mPreferencesHelper.setWorkplaceFloor(null);
            mPreferencesHelper.setDefaultTimeZone(null);
            mPreferencesHelper.setCurrentUserProfilePicUrl(null);
            mPreferencesHelper.setVisitorRegistrationLeadTime(-1);
            mPreferencesHelper.setSelectedRoomDate(null);
            mPreferencesHelper.setAllAmenities(new ArrayList<>());
            mPreferencesHelper.setAllRoomCapacities(new ArrayList<>());
            mPreferencesHelper.setAllFloors(new ArrayList<>());
            mPreferencesHelper.setAllRoomsResponseList(new ArrayList<>());
            mPreferencesHelper.setRoomTypes(new ArrayList<>());
            mPreferencesHelper.setFilterRoomType(null);
            mPreferencesHelper.setFilterFloorName(null);
            mPreferencesHelper.setSelectedAmenities(new ArrayList<>());
            mPreferencesHelper.setSelectedRoomCapacity(0);
            mPreferencesHelper.setSelectedStartDateinFull(null);
            mPreferencesHelper.setWorkplaceLocation(null);
            mPreferencesHelper.setLocationCity(null);
}
    }

    /**
     * Stores a login response, or clears the whole session when it is null. The logged-in mode is
     * set first in both cases, so readers of the mode see the new state before the individual
     * fields change.
     */
    @Override
    public void updateUserInfo(@Nullable LoginResponse response) {
        setCurrentUserLoggedInMode(response == null ? LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT
                : LoggedInMode.LOGGED_IN_MODE_SERVER);
        if (response != null) {
            // setAccessToken writes the token to preferences and the header; updateApiHeader below
            // also sets the token type on the header.
            setAccessToken(response.getAccessToken());
            mPreferencesHelper.setTokenType(response.getTokenType());
            mPreferencesHelper.setCurrentUserId(response.getUserId());
            mPreferencesHelper.setCurrentUserEmail(response.getEmail());
            mPreferencesHelper.setCreatorId(response.getCreatorId());
            mPreferencesHelper.setIdToken(response.getIdToken());
            updateApiHeader(response.getTokenType(), response.getAccessToken());
            mPreferencesHelper.setExpiresAt(response.getExpiresAt());
            mPreferencesHelper.setSalesforceId(response.getSalesforceId());
            mPreferencesHelper.setPropertyName(response.getPropertyName());
            mPreferencesHelper.setSalesforceUserCompanyTenantId(response.getSalesforceCompanyId());
            mPreferencesHelper.setSalesforceMembershipType(response.getWorkplaceMembershipType());
            mPreferencesHelper.setRefreshToken(response.getRefreshToken());
            mPreferencesHelper.setWorkplaceId(response.getWorkplacePropertyId());
            mPreferencesHelper.setWorkplaceFloor(response.getWorkplaceFloor());
            // The default time zone and lead time are filled only when unset, following the same
            // rules as updateProfileInfo.
            if (mPreferencesHelper.getDefaultTimeZone() == null)
                mPreferencesHelper.setDefaultTimeZone(response.getDefaultTimeZone());
            if (mPreferencesHelper.getVisitorRegistrationLeadTime() == -1) {
                try {
                    mPreferencesHelper.setVisitorRegistrationLeadTime(response.getVisitorRegistrationLeadTime());
                } catch (Exception error) {
                    // If the response's lead time cannot be stored, 60 is used instead.
                    mPreferencesHelper.setVisitorRegistrationLeadTime(60);
                    Timber.e(error, "exception for visitor registeration lead Time");
                }
            }
        } else {
            // Logout branch: it clears tokens and identifiers, resets feature switches to false,
            // empties room filter lists, clears closure and frozen banner text, and resets
            // dismissal flags, so the next user starts with defaults.
            setAccessToken(null);
            mPreferencesHelper.setTokenType(null);
            mPreferencesHelper.setCurrentUserId(null);
            mPreferencesHelper.setCurrentUserEmail(null);
            mPreferencesHelper.setCreatorId(null);
            mPreferencesHelper.setIdToken(null);
            // Clears both the token type and the token from the live header, so requests made
            // after logout carry no credentials from this session.
            updateApiHeader(null, null);
            mPreferencesHelper.setExpiresAt(null);
            mPreferencesHelper.setSalesforceId(null);
            mPreferencesHelper.setPropertyName(null);
            mPreferencesHelper.setGuestCapacity(0);
            mPreferencesHelper.setSalesforceUserCompanyTenantId(null);
            mPreferencesHelper.setSalesforceMembershipType(null);
            mPreferencesHelper.setRefreshToken(null);
            mPreferencesHelper.setWorkplaceId(null);
            mPreferencesHelper.setWorkplaceFloor(null);
            mPreferencesHelper.setDefaultTimeZone(null);
            mPreferencesHelper.setVisitorRegistrationLeadTime(-1);
            mPreferencesHelper.setSelectedRoomDate(null);
            mPreferencesHelper.setStartDate(null);
            mPreferencesHelper.setStartTime(null);
            mPreferencesHelper.setEndTime(null);
            mPreferencesHelper.setInitializeValue(false);
            mPreferencesHelper.setBecoEnabled(false);
            mPreferencesHelper.setNewRoomsDisplayed(false);
            mPreferencesHelper.setUpcomingGuestsList(false);
            mPreferencesHelper.setUpcomingMeetingsList(false);
            mPreferencesHelper.setChangeLocationEnabled(false);
            mPreferencesHelper.setMeetingsCalendarEnabled(false);
            mPreferencesHelper.setAllAmenities(new ArrayList<>());
            mPreferencesHelper.setAllRoomCapacities(new ArrayList<>());
            mPreferencesHelper.setAllFloors(new ArrayList<>());
            mPreferencesHelper.setAllRoomsResponseList(new ArrayList<>());
            mPreferencesHelper.setRoomTypes(new ArrayList<>());
            mPreferencesHelper.setFilterRoomType(null);
            mPreferencesHelper.setFilterFloorName(null);
            mPreferencesHelper.setSelectedAmenities(new ArrayList<>());
            mPreferencesHelper.setSelectedRoomCapacity(0);
            mPreferencesHelper.setSelectedStartDateinFull(null);
            mPreferencesHelper.setWorkplaceLocation(null);
            mPreferencesHelper.setLocationCity(null);
            mPreferencesHelper.setClosureMessage(null);
            mPreferencesHelper.setClosureTitle(null);
            mPreferencesHelper.setClosureUrl(null);
            mPreferencesHelper.setFrozenMessage(null);
            mPreferencesHelper.setFrozenTitle(null);
            mPreferencesHelper.setFrozenUrl(null);
            mPreferencesHelper.setBannerDismissed(false);
            mPreferencesHelper.setPushNotificationBannerDismissed(false);
            mPreferencesHelper.setModalDismissed(false);
            mPreferencesHelper.setPropertyStatus(null);
            // The frozen flag is stored as the string "false", not as a boolean.
            mPreferencesHelper.setisFrozen("false");
            mPreferencesHelper.setCohort(null);
            // Push notifications reset to enabled rather than disabled, so a new login starts with
            // them on.
            mPreferencesHelper.setPushNotificationsEnabled(true);
            mPreferencesHelper.setUserHasResponded(false);
            mPreferencesHelper.setEncryptedEmail(null);
            mPreferencesHelper.setEncryptedUser(null);
            mPreferencesHelper.setUserEvaluation(null);
            mPreferencesHelper.setDailyScreenerEnabled(false);
            mPreferencesHelper.setOfficeScheduleEnabled(false);
            mPreferencesHelper.setRegisterGuestsEnabled(false);
        }
    }

    /**
     * Stores the Robin access token from the response's data, or clears it when the response is
     * null. response.getData() must not be null when response is set.
     */
    @Override
    public void updateUserRoomInfo(RobinResponse response) {
        if (response != null) {
            Timber.tag("responsetoken").d("updateroominfo robin token received");
            String token = response.getData().getRobinAccessToken();
            mPreferencesHelper.setRobinToken(token);
            mPreferencesHelper.setRobinToken(response.getData().getRobinAccessToken());
        } else {
            mPreferencesHelper.setRobinToken(null);
        }
    }

    /**
     * Builds an UpdateVisitRequest for the given meeting id, with ISO start and end times taken
     * from startTime and endTime, and sends it for the current user. Only first name, last name
     * and email are copied for each guest, so phone numbers are not sent. guestList must not be
     * null, since size() is called on it.
     */
    @Override
    @org.jetbrains.annotations.Nullable
    public Single<JSONObject> updateVisit(@org.jetbrains.annotations.Nullable  ArrayList<UpdateVisitorItem> guestList,
     @org.jetbrains.annotations.Nullable Date startDateTime, @org.jetbrains.annotations.Nullable Date startTime, @org.jetbrains.annotations.Nullable Date endTime, String id) {

        UpdateVisitRequest updateVisitRequest = new UpdateVisitRequest();

        Timber.d("param check is 3 %s", id);
        // The meeting id is placed in the request body and is also passed separately to the API
        // call below.
        updateVisitRequest.setMeetingId(id);
        updateVisitRequest.setStart(DateTimeUtils.getIsoFormat(startTime));
        updateVisitRequest.setEnd(DateTimeUtils.getIsoFormat(endTime));

        //Set guest list for request
        ArrayList<Visitor> visitorList = new ArrayList<Visitor>();
        for (int i = 0; i < guestList.size(); i++) {
            Visitor visitor = new Visitor();
            visitor.setFirstName(guestList.get(i).firstName);
            visitor.setLastName(guestList.get(i).lastName);
            visitor.setEmail(guestList.get(i).email);

            visitorList.add(visitor);
        }
        updateVisitRequest.setVisitors(visitorList);

        return mApiHelper.updateVisit(mPreferencesHelper.getCurrentUserId(), updateVisitRequest, id);
    }

    /**
     * Copies workplace and manager details into preferences, or clears them all when response is
     * null.
     */
    @Override
    public void updateWorkplaceInfo(@Nullable WorkplaceInfoResponse response) {
        if (response != null) {
            mPreferencesHelper.setWorkplaceLocation(response.getWorkplaceLocation());
            mPreferencesHelper.setWorkplaceCompleteLocation(response.getWorkplaceCompleteLocation());
            // The manager photo URL passes through StringUtils.addHttpsIfNeeded before it is
            // stored.
            mPreferencesHelper.setWorkplaceManagerImage(StringUtils.addHttpsIfNeeded(response.getWorkplaceManagerPhoto()));
            mPreferencesHelper.setWorkplaceManagerTitle(response.getWorkplaceManagerJobTitle());
            // The first and last names are joined with a space; String.format prints a null part
            // as the text "null".
            mPreferencesHelper.setWorkplaceManagerName(String.format("%s %s", response.getWorkplaceManagerFirstName(), response.getWorkplaceManagerLastName()));
            mPreferencesHelper.setWorkplaceManagerEmail(response.getWorkplaceManagerEmail());
            mPreferencesHelper.setWorkplaceInformation(response.getWorkplaceInformation());

        } else {
            mPreferencesHelper.setWorkplaceLocation(null);
            mPreferencesHelper.setWorkplaceCompleteLocation(null);
            mPreferencesHelper.setWorkplaceManagerImage(null);
            mPreferencesHelper.setWorkplaceManagerTitle(null);
            mPreferencesHelper.setWorkplaceManagerName(null);
            mPreferencesHelper.setWorkplaceManagerEmail(null);
            mPreferencesHelper.setWorkplaceInformation(null);
        }
    }

    /**
     * Decides whether a room can be shown as free now. The room is free when it has no next
     * booking, when that booking has not started yet, or when it has already ended. It is not free
     * when it is null, when it is a fitness room, or when DateTimeUtils.isWithinSameTimeSlot
     * reports true for the booking's start time.
     */
    private boolean isRoomAvailable(@Nullable FreeSpace room) {
        if (room == null) return false;
        Timber.tag("errorbookingtest").d(("it is:" + "room.getStartedAt()")+room.getStartedAt()+room.getName());
        Timber.tag("errorbookingtest").d("it is:" + "room.getEndedAt()%s", room.getEndedAt());
        Timber.tag("errorbookingtest").d("it is:" + "room.getEventBookingId%s", room.getEventBookingId());
        String bookingStartTime = room.getStartedAt();
        String bookingEndTime = room.getEndedAt();
        Timber.tag("errorbookingtest").d("it is:" + "bookingStartTime%s", bookingStartTime);
        Timber.tag("errorbookingtest").d("it is:" + "bookingEndTime%s", bookingEndTime);
        // Booking times must match this pattern with a time-zone suffix. If parsing fails, the
        // ParseException is logged and the dates that were not parsed stay null.
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssz", Locale.US);

        Date startDate = null;
        Date endDate = null;
        // The current time is printed with Date.toString and parsed back with the matching
        // pattern, which drops the milliseconds.
        Date currentTime = Calendar.getInstance().getTime();
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US);
        Timber.tag("errorbookingtest").d(("it is parse 1 :" + "currentTime")+currentTime);

        // Parsing is attempted only when both times are present and the start is non-empty. The
        // end is parsed only after the start succeeds.
        if (bookingStartTime != null && bookingEndTime != null) {
            try {
                if (!bookingStartTime.isEmpty()) {
                    startDate = format1.parse(bookingStartTime);
                    Timber.tag("errorbookingtest").d("it is parse  1:startDate %s", startDate);
                    endDate = format1.parse(bookingEndTime);
                    Timber.tag("errorbookingtest").d("it is parse  1:endDate %s", endDate);
                    currentTime = simpleDateFormat1.parse(currentTime.toString());
                    Timber.tag("errorbookingtest").d(("it is new parse 1 :" + "currentTime")+currentTime);
                }
            } catch (ParseException e) {
                Timber.e(e, "AppDataManager isRoomAvailable exception log");

            }
        }
        // The same-slot check runs only when both dates parsed, using the start time rendered as,
        // for example, "10:00 AM".
        if ((startDate != null)&&(endDate != null)) {
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("h:mm a", Locale.US);
            String stringBookingStartTime = simpleDateFormat2.format(startDate);
            Timber.tag("errorbookingtest").d(("it is parse 2 :" + "stringBookingStartTime")+stringBookingStartTime);

            SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("h:mm a", Locale.US);
            String stringBookingEndTime = simpleDateFormat3.format(endDate);
            Timber.tag("errorbookingtest").d(("it is parse 2 :" + "stringBookingEndTime")+stringBookingEndTime);

            Timber.tag("errorbookingtest").d(("it is outside :" + "DateTimeUtils.isWithinSameTimeSlot(stringBookingStartTime")+DateTimeUtils.isWithinSameTimeSlot(stringBookingStartTime));
            if (DateTimeUtils.isWithinSameTimeSlot(stringBookingStartTime)) {
                Timber.tag("errorbookingtest").d(("it is within :" + "DateTimeUtils.isWithinSameTimeSlot(stringBookingStartTime")+DateTimeUtils.isWithinSameTimeSlot(stringBookingStartTime));
                return false;
            }
        }

        Timber.tag("errorbookingtest").d("it is ending "+ " : bookingStartTime"+bookingStartTime);
        Timber.tag("errorbookingtest").d(("it is ending "+ " : currentTime")+currentTime);
        Timber.tag("errorbookingtest").d(("it is ending "+ " : endDate")+endDate);
        Timber.tag("errorbookingtest").d(("it is ending "+ " : startDate")+startDate);

        // Fitness rooms are never offered, whatever their bookings; getType must not be null here.
        if (room.getType().equals(mContext.getString(R.string.room_type_fitness))) return false;

        // Worked example for a booking from 10:00 to 11:00: at 9:30 the time is not after the
        // start, so the room is free; at 10:30 it is after the start and before the end, so it is
        // not free; at 11:15 it is not before the end, so it is free. A non-empty start that
        // failed to parse leaves both dates null and returns false.
        return bookingStartTime == null
                || bookingStartTime.isEmpty()
                ||  currentTime != null && startDate != null && !currentTime.after(startDate)
                || currentTime != null && endDate != null && !currentTime.before(endDate);

    }

    /**
     * Orders rooms by capacity ascending, breaking ties by name; neither capacity nor name may be
     * null.
     */
    @NonNull
    public Comparator<FreeSpace> spaceComparator = (s1, s2) -> {
        if (s1.getCapacity().equals(s2.getCapacity()))
            return s1.getName().compareTo(s2.getName());
        else
            return s1.getCapacity().compareTo(s2.getCapacity());
    };
    /**
     * Sorts floor names numerically when both parse as integers and as plain strings otherwise.
     * For example, "3", "10" and "B" sort as 3, 10, B, because "3" and "10" compare as numbers and
     * "B" sorts after digit characters.
     */
    @NonNull
    public Comparator<String> floorComparator = (s1, s2) -> {
        int floor1;
        int floor2;
        try {
            floor1 = Integer.parseInt(s1);
            floor2 = Integer.parseInt(s2);
            return Integer.compare(floor1, floor2);
        } catch (NumberFormatException error) {
            // Integer.parseInt throws NumberFormatException for null, so nulls reach this branch
            // and sort before every non-null floor; two nulls compare as equal.
            if (s1 == null || s2 == null) return s1 == null ? (s2 == null ? 0 : -1) : 1;
            return s1.compareTo(s2);
        }
    };

    /**
     * Treats the access token as expired ten seconds early, so a request sent just before expiry
     * still carries a valid token.
     */
    private boolean isTokenExpired() {
        Date expiry = mPreferencesHelper.getExpiresAt();
        // With no stored expiry the token always counts as expired, which forces a refresh.
        if (expiry == null) return true;
        // Subtracts 10000 ms from the expiry. For example, with expiry at 12:00:00 the token
        // counts as expired from 11:59:50 on.
        return new Date().after(new Date(expiry.getTime() - 10000));
    }

    /**
     * Rebuilds the rooms cache from a room response. Index 0 holds every available room; then
     * comes one entry per floor, in floorComparator order, holding that floor's available rooms.
     * Each list is sorted with spaceComparator.
     */
    private void processRoomResponse(FreeSpaceResponse roomResponse) {
        ArrayList<RoomList> data = new ArrayList<>();
        ArrayList<FreeSpace> filteredSpaces = new ArrayList<>();
        FreeSpace freeSpace;
        // isRoomAvailable is applied once here for the all-rooms list and again per floor below,
        // so each room's dates are parsed twice.
        for (int i = 0; i < roomResponse.size(); i++) {
            freeSpace = roomResponse.get(i);
            if (isRoomAvailable(freeSpace)) {
                filteredSpaces.add(freeSpace);
            }
        }
        Collections.sort(filteredSpaces, spaceComparator);

        Timber.d("room response size is: roomResponse.size() %s", roomResponse.size());
        // A non-empty response gets the localized all-rooms title, and an empty one gets a blank
        // title, so index 0 always exists after a rebuild.
        if (roomResponse.size() > 0) {
            data.add(new RoomList(mContext.getString(R.string.all_rooms_title), filteredSpaces));
        }else {
            data.add(new RoomList("", filteredSpaces));
        }
        // filtering all floor names
        ArrayList<String> floors = new ArrayList<>();
        // A floor is listed only when at least one non-fitness room is on it; duplicates are
        // skipped with contains. A null floor can be listed once.
        for (int i = 0; i < roomResponse.size(); i++) {
            String floor = roomResponse.get(i).getFloor();
            if (!floors.contains(floor) && !roomResponse.get(i).getType().equals("fitness")) {
                floors.add(floor);
            }
        }
        // The sort order of the floors fixes the cache index that getRoomDataForFloor uses for
        // each floor.
        Collections.sort(floors, floorComparator);
        // A floor is still listed when none of its rooms is available, and its list is then empty.
        for (int i = 0; i < floors.size(); i++) {
            String floor = floors.get(i);
            ArrayList<FreeSpace> freeSpaceFloor = new ArrayList<>();
            for (int j = 0; j < roomResponse.size(); j++) {
                freeSpace = roomResponse.get(j);
                if (Objects.equals(freeSpace.getFloor(), floor)) {
                    if (isRoomAvailable(freeSpace)) freeSpaceFloor.add(freeSpace);
                }
            }
            Collections.sort(freeSpaceFloor, spaceComparator);

            data.add(new RoomList(mContext.getString(R.string.floor_number, StringUtils.ordinal(floor)), freeSpaceFloor));
        }
        // The new list replaces the cache in one assignment, so readers see either the old
        // grouping or the complete new one.
        rooms = data;
    }

    /**
     * Keeps the stored token and the live request header in step; both are updated on every call.
     */
    private void setAccessToken(String accessToken) {
        mPreferencesHelper.setAccessToken(accessToken);
        mApiHelper.getApiHeader().getProtectedApiHeader().setAccessToken(accessToken);
    }

    /**
     * Applies a refresh response: on success it updates the tokens, the header and the expiry, and
     * on null it clears the session credentials. Unlike updateUserInfo, it does not touch profile,
     * workplace or feature settings.
     */
    private void updateTokenInfo(@Nullable RefreshTokenResponse response) {
        setCurrentUserLoggedInMode(response == null ? LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT
                : LoggedInMode.LOGGED_IN_MODE_SERVER);
        if (response != null) {
            setAccessToken(response.getAccessToken());
            mPreferencesHelper.setTokenType(response.getTokenType());
            mPreferencesHelper.setIdToken(response.getIdToken());
            updateApiHeader(response.getTokenType(), response.getAccessToken());
            mPreferencesHelper.setExpiresAt(response.getExpiresAt());
            mPreferencesHelper.setRefreshToken(response.getRefreshToken());
            // Writes the currently stored Robin token back unchanged, so a refresh keeps the Robin
            // session.
            mPreferencesHelper.setRobinToken(getRobinToken());
        } else {
            // A null refresh response clears the user id, email, tokens, expiry and Robin token,
            // and the logged-in mode set above is logged out.
            setAccessToken(null);
            mPreferencesHelper.setTokenType(null);
            mPreferencesHelper.setCurrentUserId(null);
            mPreferencesHelper.setCurrentUserEmail(null);
            mPreferencesHelper.setIdToken(null);
            updateApiHeader(null, null);
            mPreferencesHelper.setExpiresAt(null);
            mPreferencesHelper.setRefreshToken(null);
            mPreferencesHelper.setRobinToken(null);
        }
    }

}
