/*
 * Wraps each backend REST call of the workplace app as an Rx Single, built with
 * Rx2AndroidNetworking and parsed into a model class or a raw JSONObject. Every URL first goes
 * through processUrl, so a base URL stored in preferences can send all calls to another host.
 * Every call except the two authenticate posts sends the Authorization value from apiHeader. The
 * room calls also read the session token from mPreferencesHelper when the request is built. Photo
 * upload differs: it starts a plain OkHttp multipart POST at once and also returns a separate
 * upload Single, and the OkHttp callback saves the local photo path in AppPreferencesHelper on a
 * 2xx reply.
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
import com.solteren.workplace.data.prefs.AppPreferencesHelper
import com.solteren.workplace.data.prefs.PreferencesHelper
import com.solteren.workplace.utils.DateTimeUtils
import com.onesignal.OneSignal
import com.rx2androidnetworking.Rx2AndroidNetworking
import io.reactivex.Single
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONObject
import timber.log.Timber
import java.io.File
import java.io.IOException
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Injected singleton that implements ApiHelper on top of apiHeader and mPreferencesHelper. Almost
 * every method only builds a request and returns it as a Single, so no network traffic happens
 * until a caller subscribes. doUploadPhoto and uploadPhoto are the exceptions: they enqueue an
 * OkHttp call as soon as they run.
 */
@Singleton
class AppApiHelper @Inject
internal constructor(override val apiHeader: ApiHeader, val mPreferencesHelper: PreferencesHelper) : ApiHelper {
    /** Swaps the default API host for the base URL stored in the preferences, if one is set. **/
    private fun processUrl(url: String) : String {
        // baseUrl is read on every call, so a change to the preference applies to the next request
        // built, with no need to recreate this singleton.
        val wiremockUrl = mPreferencesHelper.baseUrl
        return if (wiremockUrl != null) {
            url.replace("https://api.backend.example/api",wiremockUrl,false)
        } else {
            url
        }
    }

    // Does two things with one file. It enqueues an immediate OkHttp multipart POST whose callback
    // updates the stored photo path, then returns an Rx upload Single for the same endpoint, which
    // sends only when subscribed. filepath must be non-null, because the !! on it throws
    // NullPointerException before any request is built.
    override fun doUploadPhoto(userId:String?, filepath: File?): Single<UploadProfilePhoto>? {
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        val httpClient = OkHttpClient.Builder().addInterceptor(loggingInterceptor).build()
        Timber.tag("fileupload").d("doUploadPhoto: file%s", httpClient)
        Timber.tag("fileupload").d("doUploadPhoto: processUrl(ApiEndPoint.ENDPOINT_UPLOAD_PROFILE_PHOTO)%s", processUrl("https://api.backend.example/api/service-workplace-profile/v1/member/photo/{userId}"))
        //Mobile multi-part
        val okHttpClient = OkHttpClient()
        // The file part is always labelled image/jpeg, whatever the file's actual extension or
        // content.
        val mediaType: MediaType = MediaType.parse("image/jpeg")
        val fileToUpload: RequestBody = RequestBody.create(mediaType, filepath!!)
        var builder: MultipartBody.Builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        // This first part named photo carries the file's absolute path as plain text. The file
        // bytes are added later under the same name, so the finished body holds two photo parts in
        // that order.
        builder.addFormDataPart("photo", filepath.getAbsolutePath())
        // The OkHttp URL is built from the currentUserId held by the AppPreferencesHelper
        // singleton, not from the userId argument. The returned Single below uses the argument
        // instead.
        val profilePhoto:String = "https://api.backend.example/api/service-workplace-profile/v1/member/photo/" + AppPreferencesHelper.getInstance().currentUserId
        val requestBody: MultipartBody = builder.addFormDataPart("photo", filepath.name, fileToUpload).build()
        val request: Request = Request.Builder()
            .url(processUrl(profilePhoto))
            .addHeader("Authorization", apiHeader.formattedProtectedApiHeader)
            .post(requestBody)
            .build()
        // enqueue returns at once and runs the call on OkHttp's dispatcher thread. Its outcome
        // reaches the app only through logs and the photo path preference, and never through the
        // returned Single.
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException?) {
                Timber.e("doUploadPhoto_ EELLSE failure equals ${e!!.message}  $filepath")
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                // isSuccessful is true only for HTTP status codes 200 to 299. Any other status is
                // logged and leaves the stored photo path unchanged.
                if (!response.isSuccessful) {
                    Timber.e("doUploadPhoto_  rrrEELLSE after")
                } else {
                    Timber.e("doUploadPhoto_ response else ${response.body()}")
                    // On success, saves the local file's absolute path in the AppPreferencesHelper
                    // singleton, not in the injected mPreferencesHelper.
                    AppPreferencesHelper.getInstance()?.currentUserPhotoPath=filepath.absolutePath.toString()
                }
            }
        });
        // The {userId} placeholder is filled from the userId argument by addPathParameter, and the
        // file goes as the multipart part named photo. This request is sent only when the caller
        // subscribes to the returned Single.
        return Rx2AndroidNetworking.upload(processUrl("https://api.backend.example/api/service-workplace-profile/v1/member/photo/{userId}"))
            .addHeaders("Authorization", apiHeader.formattedProtectedApiHeader)
            .addPathParameter("userId", userId)
            .addHeaders("content-type", "multipart/form-data")
            .addHeaders("Content-Type", "application/x-www-form-urlencoded")
            .addHeaders("Accept-Encoding", "identity")
            .addHeaders("Accept", "*/*")
            .addHeaders("Accept", "*/*")
            .addMultipartFile("photo", filepath)
            .build()
            .getObjectSingle(UploadProfilePhoto::class.java)
    }

    // The refresh token goes as a form body field. The Authorization header is still sent, with
    // whatever value apiHeader holds when this method runs.
    override fun doTokenRefreshCall(refreshToken: String?): Single<RefreshTokenResponse>? {
        return Rx2AndroidNetworking.post(processUrl("https://api.backend.example/api/service-workplace-profile/v1/member/token"))
            .addHeaders("Authorization", apiHeader.formattedProtectedApiHeader)
            .addBodyParameter("refreshToken", refreshToken)
            .build()
            .getObjectSingle(RefreshTokenResponse::class.java)
    }

    // The access token is sent as a request header named accessToken, not in the body.
    override fun doLogoutApiCall(accessToken: String?): Single<LogoutResponse>? {
        return Rx2AndroidNetworking.post(processUrl("https://api.backend.example/api/service-workplace-profile/v1/member/logout"))
            .addHeaders("Authorization", apiHeader.formattedProtectedApiHeader)
            .addHeaders("accessToken", accessToken)
            .build()
            .getObjectSingle(LogoutResponse::class.java)
    }

    // Sends no Authorization header, and doNotCacheResponse stops the library from answering from
    // its response cache. The request object is passed whole to addBodyParameter, which turns its
    // fields into body parameters.
    override fun doServerRobinApiCall(request: RobinRequest?): Single<RobinResponse>? {
        return Rx2AndroidNetworking.post(processUrl("https://api.backend.example/api/service-workplace-profile/v1/meetings/robin/authenticate"))
            .doNotCacheResponse()
            .addBodyParameter(request)
            .build()
            .getObjectSingle(RobinResponse::class.java)
    }

    // Same shape as the other authenticate call: no Authorization header, no cached reply, and the
    // LoginRequest's fields sent as body parameters.
    override fun doServerLoginApiCall(request: LoginRequest?): Single<LoginResponse>? {
        return Rx2AndroidNetworking.post(processUrl("https://api.backend.example/api/service-workplace-profile/v1/member/authenticate"))
            .doNotCacheResponse()
            .addBodyParameter(request)
            .build()
            .getObjectSingle(LoginResponse::class.java)
    }

    // Fetches one member's profile, with userId filling the {userId} path segment.
    override fun getProfileApiCall(userId: String?): Single<Profile>? {
        return Rx2AndroidNetworking.get(processUrl("https://api.backend.example/api/service-workplace-profile/v1/member/profile/{userId}"))
            .addPathParameter("userId", userId)
            .addHeaders("Authorization", apiHeader.formattedProtectedApiHeader)
            .build()
            .getObjectSingle(Profile::class.java)
    }

    // PUT request that sends the Profile object's fields as body parameters. The server's reply is
    // parsed as a Message, not as an updated Profile.
    override fun updateProfileApiCall(userId: String?, profile: Profile?): Single<Message>? {
        return Rx2AndroidNetworking.put(processUrl("https://api.backend.example/api/service-workplace-profile/v1/member/profile/{userId}"))
            .addPathParameter("userId", userId)
            .addHeaders("Authorization", apiHeader.formattedProtectedApiHeader)
            .addBodyParameter(profile).build()
            .getObjectSingle(Message::class.java)
    }


    // roomEventId fills the {roomBookingId} placeholder. The session token is read from
    // preferences at call time and sent in the body of the DELETE.
    override fun cancelUpcomingRoomBookingApiCall(userId: String?, roomEventId: String?): Single<UpcomingMeetingsResponse>? {
        return Rx2AndroidNetworking.delete(processUrl("https://api.backend.example/api/service-workplace-profile/v1/meetings/space/cancel-booking/{roomBookingId}"))
            .addPathParameter("roomBookingId", roomEventId)
            .addHeaders("Authorization", apiHeader.formattedProtectedApiHeader)
            .addBodyParameter("robin_session_token", mPreferencesHelper.getRobinToken())
            .build()
            .getObjectSingle(UpcomingMeetingsResponse::class.java)
    }

    // Cancels a whole visit: userId goes in the path and meetingId in the DELETE body. The reply
    // is the member's upcoming guest list.
    override fun cancelUpcomingVisitGroupApiCall(userId: String?, meetingId: String?): Single<UpcomingGuestsList>? {
        return Rx2AndroidNetworking.delete(processUrl("https://api.backend.example/api/service-workplace-profile/v1/meetings/member/{userId}/visit"))
            .addPathParameter("userId", userId)
            .addHeaders("Authorization", apiHeader.formattedProtectedApiHeader)
            .addBodyParameter("meetingId", meetingId)
            .build()
            .getObjectSingle(UpcomingGuestsList::class.java)
    }

    // The visitorId argument is sent under the body key visitId, and the reply has the same shape
    // as the visit cancel call above.
    override fun cancelUpcomingGuestApiCall(userId: String?, visitorId: String?): Single<UpcomingGuestsList>? {
        return Rx2AndroidNetworking.delete(processUrl("https://api.backend.example/api/service-workplace-profile/v1/meetings/member/{userId}/guests"))
            .addPathParameter("userId", userId)
            .addHeaders("Authorization", apiHeader.formattedProtectedApiHeader)
            .addBodyParameter("visitId", visitorId)
            .build()
            .getObjectSingle(UpcomingGuestsList::class.java)
    }

    override fun getNewRoomBookingResponseApiCall(roomId: String?, from: Date?, to: Date?): Single<NewRoomBookingData>? {
        // getIsoFormat is called once for this log and again when the request is built, so both
        // format the same Date objects.
        Timber.d("Newroomresponse: real values: %s %s %s", roomId, DateTimeUtils.getIsoFormat(from), DateTimeUtils.getIsoFormat(to))
        // Asks for the bookings of a single room between from and to. Both times are formatted by
        // DateTimeUtils.getIsoFormat and sent as query parameters, with include_metadata set to
        // the literal string true.
        return Rx2AndroidNetworking.get(processUrl("https://api.backend.example/api/service-workplace-profile/v1/meetings/space/booked/space/{roomId}"))
            .addHeaders("Authorization", apiHeader.formattedProtectedApiHeader)
            .addQueryParameter("robin_session_token", mPreferencesHelper.getRobinToken())
            .addPathParameter("roomId", roomId)
            .addQueryParameter("meet_datetime_from", DateTimeUtils.getIsoFormat(from))
            .addQueryParameter("meet_datetime_to", DateTimeUtils.getIsoFormat(to))
            .addQueryParameter("include_metadata", "true")
            .build()
            .getObjectSingle(NewRoomBookingData::class.java);
    }

    override fun getAllRoomsApiCall(propertyId: String?, from: Date?, to: Date?): Single<AllRoomsData>? {
        Timber.d("ALLRR: real values: %s %s %s", propertyId, DateTimeUtils.getIsoFormat(from), DateTimeUtils.getIsoFormat(to))
        // Same query as the single-room call, but keyed by a propertyId, so one response covers
        // every booked space at that location.
        return Rx2AndroidNetworking.get(processUrl("https://api.backend.example/api/service-workplace-profile/v1/meetings/space/booked/location/{propertyId}"))
            .addHeaders("Authorization", apiHeader.formattedProtectedApiHeader)
            .addQueryParameter("robin_session_token", mPreferencesHelper.getRobinToken())
            .addPathParameter("propertyId", propertyId)
            .addQueryParameter("meet_datetime_from", DateTimeUtils.getIsoFormat(from))
            .addQueryParameter("meet_datetime_to", DateTimeUtils.getIsoFormat(to))
            .addQueryParameter("include_metadata", "true")
            .build()
            .getObjectSingle(AllRoomsData::class.java)
    }

    // The only no-argument list call here, and its return type is declared non-null, unlike most
    // other methods in this class.
    override fun getWorkplacePropertyLocationsApiCall(): Single<WorkplacePropertyLocations> {
        return Rx2AndroidNetworking.get(processUrl("https://api.backend.example/api/service-workplace-profile/v1/workplace/property"))
            .addHeaders("Authorization", apiHeader.formattedProtectedApiHeader)
            .build()
            .getObjectSingle(WorkplacePropertyLocations::class.java)
    }

    override fun getWorkplaceInfoApiCall(id: String?): Single<WorkplaceInfoResponse>? {
        // Targets the content service path, not the profile service path, yet still passes through
        // processUrl, because both share the same replaced prefix.
        return Rx2AndroidNetworking.get(processUrl("https://api.backend.example/api/service-workplace-content/v1/location/{workplaceId}"))
            .addPathParameter("workplaceId", id)
            .addHeaders("Authorization", apiHeader.formattedProtectedApiHeader)
            .build()
            .getObjectSingle(WorkplaceInfoResponse::class.java)
    }

    override fun getDailyScreenerApiCall(emailId: String?): Single<DailyScreenerResponse>? {
        // The email address itself is placed in the URL path as {emailId}. The reply states
        // whether that user has already answered today's questionnaire.
        return Rx2AndroidNetworking.get(processUrl("https://api.backend.example/api/service-workplace-content/v1/questionnaire/COVID-19/userhasrespondedtoday/{emailId}"))
            .addPathParameter("emailId", emailId)
            .addHeaders("Authorization", apiHeader.formattedProtectedApiHeader)
            .build()
            .getObjectSingle(DailyScreenerResponse::class.java)
    }

    override fun getRoomsApiCall(workplaceId: String?): Single<FreeSpaceResponse>? {
        // Asks for spaces free right now at a workplace, with the session token sent as a query
        // parameter, not in a body.
        return Rx2AndroidNetworking.get(processUrl("https://api.backend.example/api/service-workplace-profile/v1/meetings/space/free-now/{workplaceId}"))
            .addPathParameter("workplaceId", workplaceId)
            .addHeaders("Authorization", apiHeader.formattedProtectedApiHeader)
            .addQueryParameter("robin_session_token", mPreferencesHelper.getRobinToken())
            .build()
            .getObjectSingle(FreeSpaceResponse::class.java)
    }

    override fun getFrozenResponse(): Single<FrozenResponse> {
        // Takes no parameters apart from the Authorization header. The Single is held in a local
        // variable before being returned, which changes nothing.
        val resreturn = Rx2AndroidNetworking.get(processUrl("https://api.backend.example/api/service-workplace-content/v1/content"))
            .addHeaders("Authorization", apiHeader.formattedProtectedApiHeader)
            .build()
            .getObjectSingle(FrozenResponse::class.java)
        return resreturn
    }

    override fun getEventListApiCall(workplaceId: String?): Single<EventListResponse>? {
        // Fetches the event feed for one workplace, with workplaceId filling the path placeholder.
        return Rx2AndroidNetworking.get(processUrl("https://api.backend.example/api/service-workplace-profile/v1/events/feed/{workplaceId}"))
            .addHeaders("Authorization", apiHeader.formattedProtectedApiHeader)
            .addPathParameter("workplaceId", workplaceId)
            .build()
            .getObjectSingle(EventListResponse::class.java)
    }

    override fun getUpcomingGuestListApiCall(userId: String?): Single<UpcomingGuestsList>? {
        // Fetches the member's upcoming visits as an UpcomingGuestsList, the same type the two
        // cancel calls return.
        return Rx2AndroidNetworking.get(processUrl("https://api.backend.example/api/service-workplace-profile/v1/meetings/member/{userId}"))
            .addPathParameter("userId", userId)
            .addHeaders("Authorization", apiHeader.formattedProtectedApiHeader)
            .build()
            .getObjectSingle(UpcomingGuestsList::class.java)
    }

    override fun getRegisterGuestListApiCall(userId: String?): Single<RegisterGuestList>? {
        // Same member path as the upcoming list plus /guests. The reply is parsed as
        // RegisterGuestList.
        return Rx2AndroidNetworking.get(processUrl("https://api.backend.example/api/service-workplace-profile/v1/meetings/member/{userId}/guests"))
            .addPathParameter("userId", userId)
            .addHeaders("Authorization", apiHeader.formattedProtectedApiHeader)
            .build()
            .getObjectSingle(RegisterGuestList::class.java);
    }


    override fun doRSVPEvent(eventId: String?, firstName: String?, lastName: String?, email: String?, isAttending: String?): Single<JSONObject>? {
        // isAttending travels as a string form field, not as a boolean. The reply is kept as a raw
        // JSONObject, so callers must read its fields by name.
        return Rx2AndroidNetworking.post(processUrl("https://api.backend.example/api/service-workplace-profile/v1/events/{eventId}/rsvp"))
            .addHeaders("Authorization", apiHeader.formattedProtectedApiHeader)
            .addPathParameter("eventId", eventId)
            .addBodyParameter("firstName", firstName)
            .addBodyParameter("lastName", lastName)
            .addBodyParameter("email", email)
            .addBodyParameter("isAttending", isAttending)
            .build()
            .getObjectSingle(JSONObject::class.java)
    }

    override fun getUpcomingMeetingsApiCall(userId: String?,startDateTime: Date?,endDateTime: Date?): Single<UpcomingMeetingsResponse>? {
        // Sample http call:
        // {{BASE_URL}}/meetings/upcoming/events/{userId}?startDateTime={{isoFormat}}&endDateTime={{isoFormat}}
        return Rx2AndroidNetworking.get(processUrl("https://api.backend.example/api/service-workplace-profile/v1/meetings/upcoming/events/{userId}"))
            .addPathParameter("userId", userId)
            .addHeaders("Authorization", apiHeader.formattedProtectedApiHeader)
            .addQueryParameter("robin_session_token", mPreferencesHelper.getRobinToken())
            .addQueryParameter("startDateTime", DateTimeUtils.getIsoFormat(startDateTime))
            .addQueryParameter("endDateTime", DateTimeUtils.getIsoFormat(endDateTime))
            .build()
            .getObjectSingle(UpcomingMeetingsResponse::class.java)
    }


    override fun getRSVPEvents(userId: String?): Single<AllRSVPEvents>? {
        // Lists the events a user has answered, keyed by userId in the path.
        return Rx2AndroidNetworking.get(processUrl("https://api.backend.example/api/service-workplace-profile/v1/events/users/{userId}/user-events"))
            .addHeaders("Authorization", apiHeader.formattedProtectedApiHeader)
            .addPathParameter("userId", userId)
            .build()
            .getObjectSingle(AllRSVPEvents::class.java)
    }

    override fun getProfilePhoto(userId:String?): Single<ProfilePhoto>? {
        // GET on the same photo path that the uploads POST to. The reply is parsed as
        // ProfilePhoto.
        return Rx2AndroidNetworking.get(processUrl("https://api.backend.example/api/service-workplace-profile/v1/member/photo/{userId}"))
            .addHeaders("Authorization", apiHeader.formattedProtectedApiHeader)
            .addPathParameter("userId", userId)
            .build()
            .getObjectSingle(ProfilePhoto::class.java)
    }

    override fun getLaunchDarklyApiCall(userId: String?): Single<LaunchDarklyFlagResponse>? {
        // Fetches per-user flag values from the backend's flags endpoint, not from any client SDK.
        return Rx2AndroidNetworking.get(processUrl("https://api.backend.example/api/service-workplace-profile/v1/flags/{userId}"))
            .addPathParameter("userId", userId)
            .addHeaders("Authorization", apiHeader.formattedProtectedApiHeader)
            .build()
            .getObjectSingle(LaunchDarklyFlagResponse::class.java)
    }

    override fun getGuestValidationApiCall(propertyId: String?,email: String?) : Single<GuestValidation>? {
        // Both propertyId and email are query parameters, so the same GET checks any guest email
        // against any property.
        return Rx2AndroidNetworking.get(processUrl("https://api.backend.example/api/service-workplace-profile/v1/property-member"))
            .addQueryParameter("propertyId", propertyId)
            .addQueryParameter("email", email)
            .addHeaders("Authorization", apiHeader.formattedProtectedApiHeader)
            .build()
            .getObjectSingle(GuestValidation::class.java)
    }

    override fun getGuestCapacityInfoApiCall(propertyId: String?, startDate: String?) : Single<GuestCapacityInfo>?{
        // startDate is already a string here and is sent as given, without going through
        // DateTimeUtils.
        return Rx2AndroidNetworking.get(processUrl("https://api.backend.example/api/service-workplace-profile/v1/property-capacity"))
            .addQueryParameter("propertyId",propertyId)
            .addQueryParameter("startDate", startDate)
            .addHeaders("Authorization",apiHeader.formattedProtectedApiHeader)
            .build()
            .getObjectSingle(GuestCapacityInfo::class.java)
    }

    // Registers a device for push notifications with a PUT. notificationsAllowed goes through
    // Kotlin's nullable toString, so a null value is sent as the text "null" and true is sent as
    // "true". The platform field in the body is the fixed literal Android.
    override fun registerDeviceNotification(
        userId: String?,
        deviceId: String?,
        appId: String?,
        notificationsAllowed: Boolean?,
        platform:String?
    ) : Single<JSONObject>?{
        // Reads OneSignal's current subscription state only to log its user id next to the allowed
        // flag. That value is not added to the request.
        Timber.d("zzs One signal value for app id z: %s %s",OneSignal.getPermissionSubscriptionState().subscriptionStatus.userId,notificationsAllowed.toString())
        return Rx2AndroidNetworking.put(processUrl("https://api.backend.example/api/service-workplace-profile/v1/device/{userId}"))
            .addHeaders("Authorization",apiHeader.formattedProtectedApiHeader)
            .addPathParameter("userId",userId)
            .addBodyParameter("deviceId", deviceId)
            .addBodyParameter("appId", appId)
            .addBodyParameter("notificationsAllowed", notificationsAllowed.toString())
            .addBodyParameter("platform", "Android")
            .build()
            .getObjectSingle(JSONObject::class.java)
    }

    override fun bookRoom(room: FreeSpace?, from: Date?, to: Date?, email: String?): Single<BookingResponse>? {
        // room?.id.toString() never yields null. If room or its id is null, Kotlin's nullable
        // toString gives the text "null", so the path becomes .../space/book/null. The email, both
        // formatted times and the session token go in the POST body.
        return Rx2AndroidNetworking.post(processUrl("https://api.backend.example/api/service-workplace-profile/v1/meetings/space/book/{roomId}"))
            .addHeaders("Authorization", apiHeader.formattedProtectedApiHeader)
            .addPathParameter("roomId", room?.id.toString())
            .addBodyParameter("email", email)
            .addBodyParameter("meet_datetime_from", DateTimeUtils.getIsoFormat(from))
            .addBodyParameter("meet_datetime_to", DateTimeUtils.getIsoFormat(to))
            .addBodyParameter("robin_session_token", mPreferencesHelper.getRobinToken())
            .build()
            .getObjectSingle(BookingResponse::class.java)
    }

    override fun bookNewRoom(
        roomId: String,
        from: Date?,
        to: Date?,
        email: String?,
        title: String?
    ): Single<NewBookingResponse>? {
        Timber.d("aaa_ from,to:  %s %s ",DateTimeUtils.getIsoFormat(from), DateTimeUtils.getIsoFormat(to))
        // Same booking endpoint as bookRoom, but takes a non-null roomId string directly and also
        // sends a title. The reply is parsed as NewBookingResponse.
        return Rx2AndroidNetworking.post(processUrl("https://api.backend.example/api/service-workplace-profile/v1/meetings/space/book/{roomId}"))
            .addHeaders("Authorization", apiHeader.formattedProtectedApiHeader)
            .addPathParameter("roomId", roomId)
            .addBodyParameter("email", email)
            .addBodyParameter("meet_datetime_from", DateTimeUtils.getIsoFormat(from))
            .addBodyParameter("meet_datetime_to", DateTimeUtils.getIsoFormat(to))
            .addBodyParameter("robin_session_token", mPreferencesHelper.getRobinToken())
            .addBodyParameter("title", title)
            .build()
            .getObjectSingle(NewBookingResponse::class.java)
    }

    override fun cancelBooking(room: FreeSpace?, to: Date?): Single<JSONObject>? {
        // needs an eventId
        return Rx2AndroidNetworking.patch(processUrl("https://api.backend.example/api/service-workplace-profile/v1/meetings/space/end-booking/{eventId}"))
            .addHeaders("Authorization", apiHeader.formattedProtectedApiHeader)
            .addPathParameter("eventId", room?.bookingEventId)
            .addBodyParameter("meet_datetime_to", DateTimeUtils.getIsoFormat(to))
            .addBodyParameter("robin_session_token", mPreferencesHelper.getRobinToken())
            .build()
            .getObjectSingle(JSONObject::class.java)
    }

    override fun endBooking(eventId: String, to: Date?): Single<JSONObject>? {
        // needs an eventId
        return Rx2AndroidNetworking.patch(processUrl("https://api.backend.example/api/service-workplace-profile/v1/meetings/space/end-booking/{eventId}"))
            .addHeaders("Authorization", apiHeader.formattedProtectedApiHeader)
            .addPathParameter("eventId", eventId)
            .addBodyParameter("meet_datetime_to", DateTimeUtils.getIsoFormat(to))
            .addBodyParameter("robin_session_token", mPreferencesHelper.getRobinToken())
            .build()
            .getObjectSingle(JSONObject::class.java)
    }

    override fun updateRoomBookingApiCall(
        eventId: String, from: Date?,
        to: Date?, title: String?
    ): Single<UpdateMeetingsResponse>? {
        // Logs the event id, both formatted times and the title before the request is built.
        Timber.d("all answers: %s %s %s %s", eventId, DateTimeUtils.getIsoFormat(from),
            DateTimeUtils.getIsoFormat(to), title)
        // Replaces a booking's time range and title. The email and time zone are read from the
        // AppPreferencesHelper singleton, while the session token comes from the injected
        // mPreferencesHelper. All of them are read when this method runs.
        return Rx2AndroidNetworking.patch(processUrl("https://api.backend.example/api/service-workplace-profile/v1/meetings/space/booked/{eventId}"))
            .addHeaders("Authorization", apiHeader.formattedProtectedApiHeader)
            .addPathParameter("eventId", eventId)
            .addBodyParameter("email", AppPreferencesHelper.getInstance().currentUserEmail)
            .addBodyParameter("meet_datetime_from", DateTimeUtils.getIsoFormat(from))
            .addBodyParameter("meet_datetime_to", DateTimeUtils.getIsoFormat(to))
            .addBodyParameter("timeZone", AppPreferencesHelper.getInstance().defaultTimeZone)
            .addBodyParameter("title", title)
            .addBodyParameter("robin_session_token", mPreferencesHelper.getRobinToken())
            .build()
            .getObjectSingle(UpdateMeetingsResponse::class.java)
    }

    override fun cancelMeeting(eventId: String): Single<UpdateMeetingsResponse>? {
        // Uses the same cancel-booking path as cancelUpcomingRoomBookingApiCall, with the same
        // body token, but parses the reply as UpdateMeetingsResponse.
        return Rx2AndroidNetworking.delete(processUrl("https://api.backend.example/api/service-workplace-profile/v1/meetings/space/cancel-booking/{eventId}"))
            .addHeaders("Authorization", apiHeader.formattedProtectedApiHeader)
            .addPathParameter("eventId", eventId)
            .addBodyParameter("robin_session_token", mPreferencesHelper.getRobinToken())
            .build()
            .getObjectSingle(UpdateMeetingsResponse::class.java)
    }

    override fun createVisit(propertyId: String?, userId: String?, request: CreateVisitRequest?): Single<JSONObject>? {
        // The start and end values are read with ?. here, but the loop below uses
        // request!!.visitors!!. A null request or a null visitor list therefore throws
        // NullPointerException before the Single is returned.
        val builder = Rx2AndroidNetworking.post(processUrl("https://api.backend.example/api/service-workplace-profile/v1/meetings/create/{userId}"))
            .addHeaders("Authorization", apiHeader.formattedProtectedApiHeader)
            .addPathParameter("userId", userId)
            .addBodyParameter("endAt", request?.end)
            .addBodyParameter("startAt", request?.start)
        // Flattens the visitor list into indexed form keys in list order. Example: with two
        // visitors, the body gets visitors[0][email], visitors[0][firstName],
        // visitors[0][lastName], then the same three keys with index 1, plus a mobile key for each
        // visitor who has one.
        request!!.visitors!!.forEachIndexed { index, data ->
            builder.addBodyParameter(String.format("visitors[%s][email]", index), data.email)
            builder.addBodyParameter(String.format("visitors[%s][firstName]", index), data.firstName)
            builder.addBodyParameter(String.format("visitors[%s][lastName]", index), data.lastName)
            // A mobile key is added only when phoneNumber is non-null and non-empty. Otherwise
            // that visitor's entry has just email, firstName and lastName.
            data.phoneNumber?.let {
                if(data.phoneNumber!!.isNotEmpty()) {
                    builder.addBodyParameter(String.format("visitors[%s][mobile]", index), data.phoneNumber)
                }
            }
        }
        return builder
            .build()
            .getObjectSingle(JSONObject::class.java)

    }

    override fun updateVisit(userId: String?, request: UpdateVisitRequest?, meetingId: String?): Single<JSONObject>? {
        Timber.d("param check is 2 : %s %s %s",meetingId,request,meetingId)
        // PUT to the member's visit path, with meetingId, startAt and endAt as body fields.
        // request must be non-null, because request!! throws before the URL builder is used.
        val builder = Rx2AndroidNetworking.put(processUrl("https://api.backend.example/api/service-workplace-profile/v1/meetings/member/{userId}/visit"))
            .addHeaders("Authorization", apiHeader.formattedProtectedApiHeader)
            .addPathParameter("userId", userId)
            .addBodyParameter("meetingId",meetingId)
            .addBodyParameter("startAt", request!!.start)
            .addBodyParameter("endAt", request!!.end)

        // Builds the same indexed visitors[i][...] keys as createVisit with an index loop.
        // visitors must be non-null, and a phone number is sent under [mobile] only if it is
        // non-empty.
        for (i in  0 until request.visitors!!.size){
            val data = request.visitors!!.get(i)
            builder.addBodyParameter(String.format("visitors[%s][email]", i), data.email)
            builder.addBodyParameter(String.format("visitors[%s][firstName]", i), data.firstName)
            builder.addBodyParameter(String.format("visitors[%s][lastName]", i), data.lastName)
            data.phoneNumber?.let {
                if(data.phoneNumber!!.isNotEmpty()) {
                    builder.addBodyParameter(String.format("visitors[%s][mobile]", i), data.phoneNumber)
                }
            }
        }
        return builder
            .build()
            .getObjectSingle(JSONObject::class.java)
    }


    // Fire-and-forget upload that returns nothing and is not part of ApiHelper. Unlike
    // doUploadPhoto, it builds the URL from the userId argument. It sends the same two parts named
    // photo, path text then file bytes, and saves the local path in preferences on a 2xx reply.
    fun uploadPhoto(userId: String, filepath: File) {
        var okHttpClient: OkHttpClient = OkHttpClient();
        var builder: MultipartBody.Builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        builder.addFormDataPart("photo", filepath.absolutePath)
        val profilePhoto:String = "https://api.backend.example/api/service-workplace-profile/v1/member/photo/" + userId
        val mediaType: MediaType = MediaType.parse("image/jpeg")
        // The file body is declared image/jpeg, whatever type the file actually has.
        val fileBody: RequestBody = RequestBody.create(mediaType, filepath)
        val requestBody: MultipartBody = builder.addFormDataPart("photo", filepath.name, fileBody).build()
        val request: Request = Request.Builder()
            .url(processUrl(profilePhoto))
            .addHeader("Authorization", apiHeader.formattedProtectedApiHeader)
            .post(requestBody)
            .build()
        // The call runs asynchronously on OkHttp's dispatcher thread, so this method returns
        // before any reply arrives.
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException?) {
                // called if server is unreachable or some other exception
                Timber.d("uptoken, el" + e!!.message + "callback_after by "+ filepath)
            }
            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                if (!response.isSuccessful) {
                    Timber.d("uptoke UNSUCCESSFUL callback_after by ", response.body())
                } else {
                    Timber.d("uptoken, SUCCESSS response  callback_after by", response.body())
                    // Same side effect as doUploadPhoto's callback: on success, the local absolute
                    // path becomes the stored currentUserPhotoPath.
                    AppPreferencesHelper.getInstance()?.currentUserPhotoPath = filepath.absolutePath.toString()
                }
            }
        });
    }
}
