/*
 * Holds app-wide constant values: the database and shared-preference names, API result status
 * strings, a timestamp pattern, two picker labels, calendar event keys, and a profile photo
 * endpoint path. The class is final and has only static fields, so values are read straight from
 * the class.
 */
package com.solteren.workplace.utils;

import android.net.Uri;
import android.provider.CalendarContract;

public final class AppConstants {
    public static final long NULL_INDEX = -1L;
    //DB Keys
    public static final String DB_NAME = "solteren.db";
    //SharedPreference Keys
    public static final String PREF_NAME = "solteren_pref";

    /**
     * Zero is outside the HTTP status range, so this local error code cannot be confused with a
     * code returned by a server.
     */
    public static final int API_STATUS_CODE_LOCAL_ERROR = 0;
    public static final String STATUS_CODE_FAILED = "failed";
    public static final String STATUS_CODE_SUCCESS = "success";

    /**
     * SimpleDateFormat-style pattern that gives a fixed-width stamp of digits with an underscore
     * between the date and time parts, so stamps sort in time order.
     */
    public static final String TIMESTAMP_FORMAT = "yyyyMMdd_HHmmss";
    public static final String TAKE_A_PHOTO = "Take a photo";
    public static final String CHOOSE_FROM_LIBRARY = "Choose from Library";
    public static final String SF_SECRET_TAG = "com.beco.sdk.android.serverpassword";
    public static final String SFBECOSECRET = "YOUR_SERVER_PASSWORD";

    //Calender Event Keys
    public static final String EXTRA_EVENT_BEGIN_TIME = "beginTime";
    public static final String EXTRA_EVENT_END_TIME = "endTime";
    public static final String EVENT_LOCATION = "eventLocation";
    public static final String EVENT_TITLE = "title";
    public static final String EVENT_ACCESS_LEVEL = "accessLevel";

    public static final String EVENT_TIMEZONE = "eventTimezone";
    public static final String EVENT_END_TIMEZONE = "eventEndTimezone";
    /**
     * Same values as CalendarContract's private access level and busy availability.
     */
    public static final int ACCESS_PRIVATE = 2;
    public static final String AVAILABILITY = "availability";
    public static final int AVAILABILITY_BUSY = 0;
    public static final String EVENT_DESCRIPTION = "description";
    public static final Uri CONTENT_URI = CalendarContract.Events.CONTENT_URI;


    /**
     * The {userId} segment is a placeholder to be filled with the member's id.
     */
    public static final String PHOTO_ENDPOINT_URL = "/service-workplace-profile/v1/member/photo/{userId}";
}
