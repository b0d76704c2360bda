/*
 * Declares the app's remote operations: sign-in, logout and token refresh, profile and photo,
 * events and RSVPs, guest visits, room search and booking, and workplace data. Every method
 * returns a Single, an RxJava stream that yields one value or one error, and the Single itself is
 * nullable, so a caller has to check for null before subscribing or calling blockingGet. The calls
 * that cancel an upcoming guest or visit group return UpcomingGuestsList, the same type as
 * getUpcomingGuestListApiCall, and cancelUpcomingRoomBookingApiCall returns
 * UpcomingMeetingsResponse, the same type as getUpcomingMeetingsApiCall. The contract imposes no
 * call order, and the only state it exposes is apiHeader.
 */
package com.solteren.workplace.data.network

import com.solteren.workplace.data.network.model.AllRSVPEvents
import com.solteren.workplace.data.network.model.AllRoomsData
import com.solteren.workplace.data.network.model.BookingResponse
import com.solteren.workplace.data.network.model.CreateVisitRequest
import com.solteren.workplace.data.network.model.DailyScreenerResponse
import com.solteren.workplace.data.network.model.EventListResponse
import com.solteren.workplace.data.network.model.FreeSpace
import com.solteren.workplace.data.network.model.FreeSpaceResponse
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
import com.solteren.workplace.data.network.model.UpcomingGuestsList
import com.solteren.workplace.data.network.model.UpcomingMeetingsResponse
import com.solteren.workplace.data.network.model.UpdateMeetingsResponse
import com.solteren.workplace.data.network.model.UpdateVisitRequest
import com.solteren.workplace.data.network.model.UploadProfilePhoto
import com.solteren.workplace.data.network.model.WorkplaceInfoResponse
import com.solteren.workplace.data.network.model.WorkplacePropertyLocations

import io.reactivex.Single

import java.io.File
import java.util.Date

import org.json.JSONObject

/**
 * Most parameters are nullable; only cancelMeeting, endBooking, updateRoomBookingApiCall and
 * bookNewRoom require a non-null id. Time windows are passed as java.util.Date pairs, except in
 * getGuestCapacityInfoApiCall, which takes its start date as a String. Six calls
 * (registerDeviceNotification, createVisit, doRSVPEvent, updateVisit, endBooking, cancelBooking)
 * return a raw JSONObject instead of a typed model, so their callers read fields by key. Room
 * booking has two forms: bookRoom takes a FreeSpace and yields BookingResponse, while bookNewRoom
 * takes a room id plus a title and yields NewBookingResponse.
 */
interface ApiHelper {

    /**
     * Nullable, so any code attaching authorization must handle its absence. TokenAuthenticator
     * reads formattedProtectedApiHeader from an injected ApiHeader right after a refresh call
     * returns a result, and puts that value in the retried request's Authorization header.
     */
    val apiHeader: ApiHeader?

    fun getFrozenResponse(): Single<FrozenResponse>?

    fun doLogoutApiCall(idToken: String?): Single<LogoutResponse>?

    fun doServerLoginApiCall(request: LoginRequest?): Single<LoginResponse>?

    fun doServerRobinApiCall(request: RobinRequest?): Single<RobinResponse>?

    fun updateProfileApiCall(userId: String?, profile: Profile?): Single<Message>?

    fun doUploadPhoto(userId: String?, filepath: File?): Single<UploadProfilePhoto>?

    fun registerDeviceNotification(userId: String?, deviceId: String?, appId: String?, notificationsAllowed: Boolean?, platform: String?): Single<JSONObject>?

    fun getLaunchDarklyApiCall(userId: String?): Single<LaunchDarklyFlagResponse>?

    fun getDailyScreenerApiCall(emailId: String?): Single<DailyScreenerResponse>?

    fun getWorkplaceInfoApiCall(workplaceId: String?): Single<WorkplaceInfoResponse>?

    fun doTokenRefreshCall(refreshToken: String?): Single<RefreshTokenResponse>?

    fun getRegisterGuestListApiCall(
        userId: String?
    ): Single<RegisterGuestList>?

    fun createVisit(
        propertyId: String?,
        userId: String?,
        request: CreateVisitRequest?
    ): Single<JSONObject>?

    fun getGuestValidationApiCall(propertyId: String?, email: String?): Single<GuestValidation>?



    fun getEventListApiCall(workplaceId: String?): Single<EventListResponse>?


    fun getRSVPEvents(userId: String?): Single<AllRSVPEvents>?


    fun doRSVPEvent(
        eventId: String?,
        firstName: String?,
        lastName: String?,
        email: String?,
        isAttending: String?
    ): Single<JSONObject>?

    fun getRoomsApiCall(workplaceId: String?): Single<FreeSpaceResponse>?

    fun getAllRoomsApiCall(
        propertyId: String?,
        from: Date?,
        to: Date?
    ): Single<AllRoomsData>?

    fun updateVisit(
        userId: String?,
        request: UpdateVisitRequest?,
        meetingId: String?
    ): Single<JSONObject>?

    fun cancelMeeting(
        eventId: String
    ): Single<UpdateMeetingsResponse>?

    fun endBooking(
        eventId: String,
        to: Date?
    ): Single<JSONObject>?

    fun cancelBooking(
        room: FreeSpace?,
        to: Date?
    ): Single<JSONObject>?

    fun updateRoomBookingApiCall(
        eventId: String,
        from: Date?,
        to: Date?,
        title: String?
    ): Single<UpdateMeetingsResponse>?

    fun getUpcomingMeetingsApiCall(
        userId: String?,
        startDateTime: Date?,
        endDateTime: Date?
    ): Single<UpcomingMeetingsResponse>?

    fun getUpcomingGuestListApiCall(
        userId: String?
    ): Single<UpcomingGuestsList>?

    fun cancelUpcomingGuestApiCall(
        userId: String?,
        visitorId: String?
    ): Single<UpcomingGuestsList>?

    fun getProfileApiCall(
        userId: String?
    ): Single<Profile>?

    fun getProfilePhoto(
        userId: String?
    ): Single<ProfilePhoto>?

    fun bookNewRoom(
        roomId: String,
        from: Date?,
        to: Date?,
        email: String?,
        title: String?
    ): Single<NewBookingResponse>?

    fun getNewRoomBookingResponseApiCall(
        roomId: String?,
        from: Date?,
        to: Date?
    ): Single<NewRoomBookingData>?

    fun cancelUpcomingRoomBookingApiCall(
        userId: String?,
        roomEventId: String?
    ): Single<UpcomingMeetingsResponse>?

    fun getWorkplacePropertyLocationsApiCall(): Single<WorkplacePropertyLocations>?

    fun getGuestCapacityInfoApiCall(propertyId: String?, startDate: String?): Single<GuestCapacityInfo>?

    fun bookRoom(
        room: FreeSpace?,
        from: Date?,
        to: Date?,
        email: String?
    ): Single<BookingResponse>?

    fun cancelUpcomingVisitGroupApiCall(
        userId: String?,
        meetingId: String?
    ): Single<UpcomingGuestsList>?
}
