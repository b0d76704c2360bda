/*
 * Holds the login reply that Gson fills from JSON: tokens, an expiry time, user and account
 * identifiers, and workplace settings. Every property is nullable and starts as null, so a key
 * missing from the reply leaves its field null rather than failing. Several properties accept more
 * than one JSON spelling through alternates. Equality and hashing cover all sixteen properties, so
 * two responses match only when every value matches.
 */
package com.solteren.workplace.data.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.Date

class LoginResponse {
    /**
     * On reading, Gson accepts either "tokenType" or "token_type". On writing, it always uses
     * "tokenType".
     */
    @Expose
    @SerializedName(value = "tokenType", alternate = ["token_type"])
    var tokenType: String? = null

    @Expose
    @SerializedName(value = "accessToken")
    var accessToken: String? = null

    @Expose
    @SerializedName(value = "refreshToken", alternate = ["refresh_token"])
    var refreshToken: String? = null

    @Expose
    @SerializedName(value = "idToken", alternate = ["id_token"])
    var idToken: String? = null

    /**
     * The instant is parsed by whatever Date handling the Gson instance uses. No alternate
     * spelling is accepted here.
     */
    @Expose
    @SerializedName("expiresAt")
    var expiresAt: Date? = null

    /**
     * The user id can arrive under any of three keys, including a bare "id". On output it is
     * always written as "userId".
     */
    @Expose
    @SerializedName(value = "userId", alternate = ["user_id", "id"])
    var userId: String? = null

    /**
     * The property name differs from the JSON key. Code reads creatorId, but the wire format uses
     * "robinUserId".
     */
    @Expose
    @SerializedName("robinUserId")
    var creatorId: String? = null

    @Expose
    @SerializedName("email")
    var email: String? = null

    @Expose
    @SerializedName("sfdcContactId")
    var salesforceId: String? = null

    @Expose
    @SerializedName("sfdcAccountId")
    var salesforceCompanyId: String? = null

    @Expose
    @SerializedName("sfdcWorkplacePropertyId")
    var workplacePropertyId: String? = null

    @Expose
    @SerializedName("workplaceMembershipType")
    var workplaceMembershipType: String? = null

    @Expose
    @SerializedName("propertyName")
    var propertyName: String? = null

    @Expose
    @SerializedName("defaultTimeZone")
    var defaultTimeZone: String? = null

    /**
     * A boxed Int, so a missing key stays null instead of becoming 0.
     */
    @Expose
    @SerializedName("visitorRegistrationLeadTime")
    var visitorRegistrationLeadTime: Int? = null

    @Expose
    @SerializedName("workplacePrimaryWorksuiteFloor")
    var workplaceFloor: String? = null

    /**
     * Checks the same sixteen properties that hashCode mixes, keeping the two consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact runtime classes means an instance of any subclass is never equal to a
        // plain LoginResponse.
        if (other == null || javaClass != other.javaClass) return false
        other as LoginResponse
        if (email != other.email) return false
        if (userId != other.userId) return false
        if (creatorId != other.creatorId) return false
        if (accessToken != other.accessToken) return false
        if (tokenType != other.tokenType) return false
        // Date equality compares the millisecond instant, so two separately parsed but identical
        // times are equal.
        if (expiresAt != other.expiresAt) return false
        if (refreshToken != other.refreshToken) return false
        if (salesforceId != other.salesforceId) return false
        if (propertyName != other.propertyName) return false
        if (salesforceCompanyId != other.salesforceCompanyId) return false
        if (workplaceMembershipType != other.workplaceMembershipType) return false
        if (idToken != other.idToken) return false
        if (workplaceFloor != other.workplaceFloor) return false
        if (defaultTimeZone != other.defaultTimeZone) return false
        if (visitorRegistrationLeadTime != other.visitorRegistrationLeadTime) return false
        return workplacePropertyId == other.workplacePropertyId
    }

    override fun hashCode(): Int {
        // Each step adds the next property's hash (null counts as 0) and multiplies, with Int
        // overflow wrapping silently. When every property is null the result is 0. When only
        // workplacePropertyId is set, the result is just its own hash. Properties added earlier
        // are multiplied more times, so reordering these lines changes every hash value.
        var result = (email?.hashCode() ?: 0) * 32
        result = (result + (userId?.hashCode() ?: 0)) * 31
        result = (result + (accessToken?.hashCode() ?: 0)) * 31
        result = (result + (creatorId?.hashCode() ?: 0)) * 31
        result = (result + (tokenType?.hashCode() ?: 0)) * 31
        result = (result + (expiresAt?.hashCode() ?: 0)) * 31
        result = (result + (refreshToken?.hashCode() ?: 0)) * 31
        result = (result + (salesforceId?.hashCode() ?: 0)) * 31
        result = (result + (propertyName?.hashCode() ?: 0)) * 31
        result = (result + (salesforceCompanyId?.hashCode() ?: 0)) * 31
        result = (result + (workplaceMembershipType?.hashCode() ?: 0)) * 31
        result = (result + (idToken?.hashCode() ?: 0)) * 31
        result = (result + (workplaceFloor?.hashCode() ?: 0)) * 31
        result = (result + (defaultTimeZone?.hashCode() ?: 0)) * 31
        result = (result + (visitorRegistrationLeadTime?.hashCode() ?: 0)) * 31
        return result + (workplacePropertyId?.hashCode() ?: 0)
    }
}
