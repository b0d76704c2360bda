/*
 * Declares one contract that bundles three kinds of members: server calls that each return an
 * RxJava Single, accessors for stored account, workplace and booking values, and setter and getter
 * pairs for screen positions and feature switches. Several network results have a matching update
 * method that takes the same type. LoginResponse pairs with updateUserInfo, RobinResponse with
 * updateUserRoomInfo, WorkplaceInfoResponse with updateWorkplaceInfo and Profile with
 * updateProfileInfo, so a caller can subscribe to a call and pass its result on. Most calls are
 * declared as nullable Singles or emit nullable items, so callers must handle null as well as a
 * failed stream.
 */
package com.solteren.workplace.data

import com.solteren.workplace.data.db.model.UpdateVisitorItem
import com.solteren.workplace.data.db.model.VisitorItem
import com.solteren.workplace.data.network.model.AllRSVPEvents
import com.solteren.workplace.data.network.model.AllRoomsData
import com.solteren.workplace.data.network.model.DailyScreenerResponse
import com.solteren.workplace.data.network.model.EventListResponse
import com.solteren.workplace.data.network.model.FreeSpace
import com.solteren.workplace.data.network.model.FrozenResponse
import com.solteren.workplace.data.network.model.GuestCapacityInfo
import com.solteren.workplace.data.network.model.GuestValidation
import com.solteren.workplace.data.network.model.LaunchDarklyFlagResponse
import com.solteren.workplace.data.network.model.LoginRequest
import com.solteren.workplace.data.network.model.LoginResponse
import com.solteren.workplace.data.network.model.LogoutResponse
import com.solteren.workplace.data.network.model.Message
import com.solteren.workplace.data.network.model.NewBookingResponse
import com.solteren.workplace.data.network.model.NewRoomBookingData
import com.solteren.workplace.data.network.model.Profile
import com.solteren.workplace.data.network.model.ProfilePhoto
import com.solteren.workplace.data.network.model.RefreshTokenResponse
import com.solteren.workplace.data.network.model.RegisterGuestList
import com.solteren.workplace.data.network.model.RobinRequest
import com.solteren.workplace.data.network.model.RobinResponse
import com.solteren.workplace.data.network.model.RoomList
import com.solteren.workplace.data.network.model.UpcomingGuestsList
import com.solteren.workplace.data.network.model.UpcomingMeetingsResponse
import com.solteren.workplace.data.network.model.UpdateMeetingsResponse
import com.solteren.workplace.data.network.model.UploadProfilePhoto
import com.solteren.workplace.data.network.model.WorkplaceInfoResponse
import com.solteren.workplace.data.network.model.WorkplacePropertyLocations

import io.reactivex.Single

import java.io.File
import java.util.ArrayList
import java.util.Date
import java.util.List

import org.json.JSONObject

/**
 * Every member is abstract with no default body, so adding a member here forces each implementing
 * class to provide it before it compiles.
 */
interface DataManager {

    /**
     * Each mode carries an Int in type. getCurrentUserLoggedInMode returns that Int rather than
     * the enum, so callers compare against type; for example, LOGGED_IN_MODE_SERVER.type is 1.
     */
    enum class LoggedInMode constructor(val type: Int) {
        LOGGED_IN_MODE_LOGGED_OUT(0), LOGGED_IN_MODE_SERVER(1)
    }

    /**
     * The token type and access token arrive as two separate nullable strings, so the signature
     * does not require either one to be present.
     */
    fun updateApiHeader(tokenType: String?, accessToken: String?)

    /**
     * The setter takes the enum value or null, while the matching getter hands back only the Int,
     * so the two sides use different types for the same state.
     */
    fun setCurrentUserLoggedInMode(mode: LoggedInMode?)

    fun setUserAsLoggedOut()

    /**
     * Takes the same LoginResponse type that doServerLoginApiCall emits.
     */
    fun updateUserInfo(loginResponse: LoginResponse?)

    /**
     * Takes the same RobinResponse type that doServerRobinApiCall emits.
     */
    fun updateUserRoomInfo(robinResponse: RobinResponse?)

    /**
     * The Single itself is nullable, so callers must check for null before subscribing; the same
     * holds for every call declared as Single<...>?.
     */
    fun getFrozenResponseApiCall(): Single<FrozenResponse>?

    fun getWorkplaceInfoApiCall(): Single<WorkplaceInfoResponse>?

    fun updateWorkplaceInfo(workplaceInfoResponse: WorkplaceInfoResponse?)

    /**
     * Login and Robin are separate calls with their own request and response types, and each
     * response type matches an update method above.
     */
    fun doServerLoginApiCall(loginRequest: LoginRequest?): Single<LoginResponse>?

    fun doServerRobinApiCall(robinRequest: RobinRequest?): Single<RobinResponse>?

    fun doTokenRefreshCall(refreshToken: String?): Single<RefreshTokenResponse>?

    fun doLogoutApiCall(accessToken: String?): Single<LogoutResponse>?

    fun createVisit(
        visitorItems: ArrayList<VisitorItem>?, registerdate: Date?, start: Date?,
        end: Date?
    ): Single<JSONObject>?

    fun cancelBooking(room: FreeSpace?): Single<JSONObject>?

    fun endBooking(eventId: String, to: Date?): Single<JSONObject>?

    fun bookRoom(room: FreeSpace?): Single<FreeSpace>?

    fun getAllRoomsApiCall(propertyId: String?,
                                                 startDateTime: Date?,
                                                 endDateTime: Date?): Single<AllRoomsData?>

    fun getWorkplacePropertyLocationsApiCall():Single<WorkplacePropertyLocations>?

    fun getCurrentUserProfileApiCall(): Single<Profile>?

    fun updateCurrentUserProfileApiCall(profile: Profile?): Single<Message>?

    fun updateCurrentUserPhotoUploadApiCall(file: File?): Single<UploadProfilePhoto>?

    fun getRegisterGuestListApiCall(userId: String?): Single<RegisterGuestList>?

    fun getRSVPEventsApiCall(userId: String?): Single<AllRSVPEvents>?

    fun getProfilePhotoApiCall(userId: String?): Single<ProfilePhoto>?

    fun getEventListApiCall(workplaceId: String?): Single<EventListResponse>?

    fun doRSVPEventApiCall(eventId:String?,firstName:String?,lastName:String?,email:String?,
                           isAttending:String?):Single<JSONObject>?

    fun getCurrentUserLoggedInMode(): Int

    /**
     * Each of these getters returns String?, so callers must allow for null on every field.
     */
    fun getCurrentUserEmail():String?


    fun getTitle():String?
    fun getSuffix():String?
    fun getFirstName():String?
    fun getLastName():String?
    fun getPhoneNumber():String?
    fun getMobileNumber():String?

    fun getSalesforceId():String?
    fun getStatus():String?
    fun getLastModifiedDate():String?
    fun getSalesforceMembershipType():String?
    fun getSalesforceUserCompanyTenantId():String?
    fun getCompanyName():String?

    fun getWorkplaceManagerName():String?
    fun getWorkplaceManagerImage():String?
    fun getWorkplaceManagerTitle():String?
    fun getWorkplaceManagerEmail():String?

    fun getWorkplaceLocation():String?
    fun setWorkplaceLocation(value:String?)
    fun getWorkplaceCompleteLocation():String?
    fun getWorkplaceFloor():String?
    fun getWorkplaceInformation():List<WorkplaceInfoResponse.WorkplaceInformation>?
    fun getRobinToken():String?
    fun getAccessToken():String?
    fun getRefreshToken():String?

    fun updateProfileInfo(profile: Profile?)

    /**
     * Emits a list of RoomList, whereas getRoomDataForFloor emits one RoomList for a single floor
     * number.
     */
    fun getAllRoomData(bustCache:Boolean): Single<ArrayList<RoomList>>?

    fun getHomeRoomData(): Single<List<FreeSpace>>?

    fun getRoomDataForFloor(floor: Int):Single<RoomList>?
    fun setItemPosition(position:Int)
    /**
     * Item position and max item position are separate stored Ints. Nothing in this contract ties
     * one to the other, so callers must keep the position within the max themselves.
     */
    fun getItemposition():Int
    fun setMaxItemPosition(position:Int)
    fun getMaxItemposition():Int
    fun setInitializeValue(value:Boolean)
    fun getInitializeValue():Boolean
    fun setSelectedTabPosition(value:Int)
    fun getSelectedTabPosition():Int
    fun setSelectedPagePosition(value:Int)
    fun getSelectedPagePosition():Int
    fun getSelectedRoomsTabPosition():Int
    fun setSelectedRoomsTabPosition(value:Int)
    fun getSelectedEventTabPosition():Int
    fun setSelectedEventTabPosition(value:Int)
    fun getSelectedGuestTabPosition():Int
    fun setSwitchState(value:Boolean)
    fun getSwitchState():Boolean
    fun setSelectedGuestTabPosition(value:Int)
    /**
     * Despite the name, this stores a Boolean, not a list, and setUpcomingMeetingsList does the
     * same.
     */
    fun setUpcomingGuestsList(value:Boolean)
    fun getUpcomingGuestsList():Boolean
    fun setUpcomingMeetingsList(value:Boolean)
    fun getUpcomingMeetingsList():Boolean
    fun setHomeWorkplaceLocation(value:String?)
    fun getHomeWorkplaceLocation():String?
    fun setWorkplacePropertyId(value:String?)
    fun getWorkplacePropertyId():String?
    fun setEventId(value:String?)
    fun getEventId():String?
    fun setBookedRoom(room: FreeSpace?)
    fun getBookedRoom():FreeSpace?
    fun setBookingEventId(eventId:String?)
    fun getBookingEventId():String?
    fun getBookingEventIdData():Single<List<FreeSpace>>?

    fun getBaseUrl():String?
    fun setBaseUrl(url:String?)

    /**
     * Unlike most calls, this Single is non-null but its item type is nullable, so the null check
     * moves from the call to each emitted value; the same holds for the calls declared as
     * Single<X?>.
     */
    fun getNewRoomBookingResponseApiCall(
        roomId: String?,
        startDateTime: Date?,
        endDateTime: Date?
    ): Single<NewRoomBookingData?>

    fun getCurrentUserProfilePicUrl():String?
    fun setCurrentUserProfilePicUrl(url:String?)
    /**
     * The booking id is an Int, while booking event ids, current booking event ids and event ids
     * are strings.
     */
    fun getBookingId():Int
    fun setBookingId(value:Int)
    fun setStartTime(value:String?)
    fun getStartTime():String?
    fun setEndTime(value:String?)
    fun getEndTime():String?
    fun setStartDate(value:String?)
    fun getStartDate():String?
    fun setFirstName(value:String?)
    fun setLastName(value:String?)
    fun setMobileNumber(number:String?)
    fun setFirstTimeUser(value:Boolean)
    fun getFirstTimeUser():Boolean
    fun getDailyScreenerApiCall(emailId: String?): Single<DailyScreenerResponse?>
    fun cancelUpcomingMeetingApiCall(eventId: String?): Single<UpdateMeetingsResponse?>
    /**
     * Takes the room, start and end Dates, the booker's email and a title. All of them are
     * nullable, so the signature itself enforces none of these inputs.
     */
    fun getBookRoomResponseApiCall(roomId: String?, startDateTime: Date?, endDateTime: Date?, email: String?, title: String?):
            Single<NewBookingResponse?>
    /**
     * Each cancel call takes a user id plus the item's own id. The room cancel emits
     * UpcomingMeetingsResponse, while the guest and visit group cancels emit UpcomingGuestsList.
     */
    fun cancelUpcomingRoomBookingApiCall(userId: String?, roomBookingId: String?): Single<UpcomingMeetingsResponse?>
    fun cancelUpcomingGuestApiCall(userId: String?, visitorId: String?): Single<UpcomingGuestsList?>
    fun cancelUpcomingVisitGroupApiCall(
        userId: String?,
        meetingId: String?
    ): Single<UpcomingGuestsList?>
    /**
     * The window is given as two nullable Dates, and this signature enforces no ordering between
     * startDateTime and endDateTime.
     */
    fun getUpcomingMeetingsApiCall(
        userId: String?,
        startDateTime: Date?,
        endDateTime: Date?
    ): Single<UpcomingMeetingsResponse?>
    fun getUpcomingGuestListApiCall(userId: String?): Single<UpcomingGuestsList?>
    fun setCurrentBookingEventId(value:String?)
    fun getCurrentBookingEventId():String?
    fun updateVisit(
        visitorItems: ArrayList<UpdateVisitorItem>?, registerdate: Date?, start: Date?, end: Date?, meetingId: String?
    ): Single<JSONObject?>?
    fun getUpdateMeetingsApiCall(
        eventId: String?,
        from: Date?,
        to: Date?,
        title: String?
    ): Single<UpdateMeetingsResponse?>
    fun getDefaultTimeZone(): String?
    fun getMeetingsCalendarEnabled(): Boolean
    /**
     * Each feature switch is a Boolean getter and setter pair, and getLaunchDarklyApiCall returns
     * a LaunchDarklyFlagResponse that callers can read before setting them.
     */
    fun setMeetingsCalendarEnabled(isEnabled:Boolean)
    fun getOfficeScheduleEnabled(): Boolean
    fun setOfficeScheduleEnabled(isEnabled:Boolean)
    fun getRegisterGuestsEnabled(): Boolean
    fun setRegisterGuestsEnabled(isEnabled: Boolean)
    fun getChangeLocationEnabled(): Boolean
    fun setChangeLocationEnabled(isEnabled: Boolean)
    fun getRoomBookingThresholdExtended(): Boolean
    fun setRoomBookingThresholdExtended(isEnabled: Boolean)
    fun getDailyScreenerEnabled(): Boolean
    fun setDailyScreenerEnabled(isEnabled: Boolean)
    fun getBecoEnabled(): Boolean
    fun setBecoEnabled(isEnabled: Boolean)
    fun getIsGuestEmailRequired(): Boolean
    fun setIsGuestEmailRequired(isEnabled: Boolean)
    fun getRoomNextSlotTimeExtedned(): Boolean
    fun setRoomNextSlotTimeExtedned(isEnabled: Boolean)
    /**
     * The guest checks are keyed by property id. Capacity takes its start date as a String, unlike
     * the booking and meeting calls, which take Date.
     */
    fun getGuestValidationApiCall(propertyId: String?, email: String?): Single<GuestValidation?>
    fun getGuestCapacityInfoApiCall(
        propertyId: String?,
        startDate: String?
    ): Single<GuestCapacityInfo?>
    /**
     * The Single is nullable with a non-null item. registerDeviceNotificationApiCall is the only
     * call whose Single and item type are both non-null, so its signature asks for no null checks.
     */
    fun getLaunchDarklyApiCall(): Single<LaunchDarklyFlagResponse>?
    fun registerDeviceNotificationApiCall(): Single<JSONObject>
}
