/*
 * Collects every backend URL the app uses as compile-time string constants, each made by appending
 * a service path to one private base address. Segments in braces, such as {userId} or {eventId},
 * are placeholders that must be replaced with real values before the URL can be requested.
 * Grouping comments separate auth and content, events, meetings and rooms, and notifications.
 */
package com.solteren.workplace.data.network

object ApiEndPoint {

    /**
     * Private and const, so changing it re-bases every endpoint below at compile time, and nothing
     * outside this object can read it directly.
     */
    private const val HEROKU_API_ENDPOINT = "https://backend.example/api"

    const val ENDPOINT_FROZEN_ACCOUNT_MESSAGE = "$HEROKU_API_ENDPOINT/service-workplace-content/v1/content"
    /**
     * TokenAuthenticator compares only the encoded path of this URL with a failing request's path
     * and skips token refresh on a match, so changing this path changes which 401 responses it
     * refuses to retry.
     */
    const val ENDPOINT_SERVER_LOGIN = "$HEROKU_API_ENDPOINT/service-workplace-profile/v1/member/authenticate"
    const val ENDPOINT_SERVER_ROBIN = "$HEROKU_API_ENDPOINT/service-workplace-profile/v1/meetings/robin/authenticate"
    const val ENDPOINT_LOGOUT = "$HEROKU_API_ENDPOINT/service-workplace-profile/v1/member/logout"
    const val ENDPOINT_DEVICE_NOTIFICATION_REGISTRATION = "$HEROKU_API_ENDPOINT/service-workplace-profile/v1/device/{userId}"
    const val ENDPOINT_LAUNCH_DARKLY = "$HEROKU_API_ENDPOINT/service-workplace-profile/v1/flags/{userId}"
    /**
     * The questionnaire segment is fixed text; only {emailId} is substituted.
     */
    const val ENDPOINT_DAILY_SCREENER = "$HEROKU_API_ENDPOINT/service-workplace-content/v1/questionnaire/COVID-19/userhasrespondedtoday/{emailId}"
    const val ENDPOINT_WORKPLACE_INFO = "$HEROKU_API_ENDPOINT/service-workplace-content/v1/location/{workplaceId}"
    const val ENDPOINT_REFRESH_TOKEN = "$HEROKU_API_ENDPOINT/service-workplace-profile/v1/member/token"

    // Events
    const val ENDPOINT_EVENT_LIST = "$HEROKU_API_ENDPOINT/service-workplace-profile/v1/events/feed/{workplaceId}"
    const val ENDPOINT_USER_RSVP_EVENTS = "$HEROKU_API_ENDPOINT/service-workplace-profile/v1/events/users/{userId}/user-events"
    const val ENDPOINT_EVENT_RSVP = "$HEROKU_API_ENDPOINT/service-workplace-profile/v1/events/{eventId}/rsvp"

    // Rooms, guest, and visit info
    const val ENDPOINT_REGISTER_GUEST_LIST = "$HEROKU_API_ENDPOINT/service-workplace-profile/v1/meetings/member/{userId}/guests"
    const val ENDPOINT_CREATE_VISIT = "$HEROKU_API_ENDPOINT/service-workplace-profile/v1/meetings/create/{userId}"
    const val ENDPOINT_UPDATE_DELETE_VISIT_GROUPS = "$HEROKU_API_ENDPOINT/service-workplace-profile/v1/meetings/member/{userId}/visit"
    const val ENDPOINT_ROOMS = "$HEROKU_API_ENDPOINT/service-workplace-profile/v1/meetings/space/free-now/{workplaceId}"
    const val ENDPOINT_UPDATE_ROOM_BOOKING = "$HEROKU_API_ENDPOINT/service-workplace-profile/v1/meetings/space/booked/{eventId}"
    const val ENDPOINT_CANCEL_BOOKING = "$HEROKU_API_ENDPOINT/service-workplace-profile/v1/meetings/space/cancel-booking/{eventId}"
    const val ENDPOINT_GUEST_CAPACITY_INFO = "$HEROKU_API_ENDPOINT/service-workplace-profile/v1/property-capacity"
    const val ENDPOINT_GUEST_VALIDATION = "$HEROKU_API_ENDPOINT/service-workplace-profile/v1/property-member"
    const val ENDPOINT_PROFILE_PHOTO = "$HEROKU_API_ENDPOINT/service-workplace-profile/v1/member/photo/{userId}"
    /**
     * Holds the same string as ENDPOINT_PROFILE_PHOTO and ENDPOINT_UPLOAD_PROFILE_PHOTO, but the
     * three are separate constants, so editing one leaves the others unchanged.
     */
    const val ENDPOINT_DELETE_PROFILE_PHOTO = "$HEROKU_API_ENDPOINT/service-workplace-profile/v1/member/photo/{userId}"
    const val ENDPOINT_END_BOOKING = "$HEROKU_API_ENDPOINT/service-workplace-profile/v1/meetings/space/end-booking/{eventId}"
    const val ENDPOINT_UPCOMING_MEETINGS = "$HEROKU_API_ENDPOINT/service-workplace-profile/v1/meetings/upcoming/events/{userId}"
    const val ENDPOINT_UPCOMING_GUEST_LIST = "$HEROKU_API_ENDPOINT/service-workplace-profile/v1/meetings/member/{userId}"
    /**
     * Same string as ENDPOINT_REGISTER_GUEST_LIST; keep both in step if that path moves.
     */
    const val ENDPOINT_CANCEL_UPCOMING_GUEST = "$HEROKU_API_ENDPOINT/service-workplace-profile/v1/meetings/member/{userId}/guests"
    /**
     * Same path as ENDPOINT_CANCEL_BOOKING except that the placeholder is named {roomBookingId},
     * so replacing the text {eventId} would leave this URL untouched.
     */
    const val ENDPOINT_CANCEL_UPCOMING_ROOM_BOOKING = "$HEROKU_API_ENDPOINT/service-workplace-profile/v1/meetings/space/cancel-booking/{roomBookingId}"
    /**
     * Extends the ENDPOINT_UPDATE_ROOM_BOOKING prefix with a literal space segment before
     * {roomId}.
     */
    const val ENDPOINT_NEW_ROOM_DETAIL_PAGE = "$HEROKU_API_ENDPOINT/service-workplace-profile/v1/meetings/space/booked/space/{roomId}"
    const val ENDPOINT_UPLOAD_PROFILE_PHOTO = "$HEROKU_API_ENDPOINT/service-workplace-profile/v1/member/photo/{userId}"
    const val ENDPOINT_PROFILE = "$HEROKU_API_ENDPOINT/service-workplace-profile/v1/member/profile/{userId}"
    const val ENDPOINT_ALL_ROOMS = "$HEROKU_API_ENDPOINT/service-workplace-profile/v1/meetings/space/booked/location/{propertyId}"
    const val ENDPOINT_WORKPLACE_PROPERTY_CHANGE = "$HEROKU_API_ENDPOINT/service-workplace-profile/v1/workplace/property"

    // Notifications
    const val ENDPOINT_INCOMING_NOTIFICATION_LIST = "$HEROKU_API_ENDPOINT/service-workplace-profile/v1/device-notification/{deviceId}"
    /**
     * Same string as ENDPOINT_INCOMING_NOTIFICATION_LIST, keyed by {deviceId} rather than a user
     * id.
     */
    const val ENDPOINT_READ_NOTIFICATION = "$HEROKU_API_ENDPOINT/service-workplace-profile/v1/device-notification/{deviceId}"
    const val ENDPOINT_BOOK_ROOM = "$HEROKU_API_ENDPOINT/service-workplace-profile/v1/meetings/space/book/{roomId}"

}
