/*
 * Holds three values read from JSON by Gson: an isMember flag, a guest email and a property id.
 * isMember is a boxed Boolean, so it can be true, false or null, and a caller must handle null
 * before unboxing it. equals and hashCode cover all three fields through commons-lang builders.
 */
package com.solteren.workplace.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class GuestValidation {

    @Expose
    @SerializedName("isMember")
    public Boolean isMember;

    @Expose
    @SerializedName("guestEmail")
    public String guestEmail;

    @Expose
    @SerializedName("propertyId")
    public String propertyId;

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GuestValidation)) {
            return false;
        }
        GuestValidation rhs = ((GuestValidation) other);
        // All three fields decide equality; a null isMember equals only another null, never false.
        return new EqualsBuilder().append(isMember, rhs.isMember).append(guestEmail, rhs.guestEmail).append(propertyId, rhs.propertyId).isEquals();
    }

    public String getGuestEmail() {
        return guestEmail;
    }

    public Boolean getIsMember() {
        return isMember;
    }

    public String getPropertyId() {
        return propertyId;
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(isMember).append(guestEmail).append(propertyId).toHashCode();
    }

    public void setGuestEmail(String guestEmail) {
        this.guestEmail = guestEmail;
    }

    public void setIsMember(Boolean isMember) {
        this.isMember = isMember;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }


}
