package com.solteren.workplace.utils

import android.content.Context
import android.util.Patterns

/**
 * Input checks and the app's push-service id.
 */
object CommonUtils {

    /** The OneSignal app id: WorkplaceApp starts OneSignal with it and the device is registered under it. */
    fun getAppId(): String = "8f2d1c64-3b1a-4c7e-9a55-2f6e0d4b7a10"

    /**
     * matches() needs the whole string to fit, so surrounding spaces fail and an empty string
     * gives false.
     */
    fun isEmailValid(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /** A phone number as typed (digits with the usual separators) holding 10 to 15 digits. */
    fun isValidPhoneNumber(context: Context, phone: String): Boolean =
        Patterns.PHONE.matcher(phone).matches() && phone.count { it.isDigit() } in 10..15
}
