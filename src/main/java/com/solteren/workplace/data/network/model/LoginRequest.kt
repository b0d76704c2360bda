/*
 * Describes the login request body sent as JSON through Gson: the caller supplies the email and
 * password, and the class adds a fixed device tag of its own. Equality and hashing look only at
 * the two credentials.
 */
package com.solteren.workplace.data.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LoginRequest (
    @Expose
    @SerializedName("email")
    var email: String?,

    @Expose
    @SerializedName("password")
    var password: String?
) {
    /**
     * Never passed in by the caller, so every serialized request carries "android" under the
     * "device" key.
     */
    @Expose
    @SerializedName("device")
    val device: String = "android"

    // The constant device field takes no part in equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as LoginRequest
        if (email != other.email) return false
        return password == other.password
    }

    override fun hashCode(): Int {
        // Null counts as 0, so two requests with both credentials null hash to 0 and are equal,
        // which matches equals.
        return (email?.hashCode() ?: 0) * 31 + (password?.hashCode() ?: 0)
    }
}
