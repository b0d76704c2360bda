/*
 * Carries three values read from JSON by Gson for one property: a propertyId, a maximumCapacity
 * and a remainingRegisteredGuestCount. The numbers are boxed Integers, so each can be null when
 * its key is missing, and callers must check before unboxing. equals and hashCode use commons-lang
 * builders over all three fields.
 */
package com.solteren.workplace.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class GuestCapacityInfo {

    @Expose
    @SerializedName("propertyId")
    public String propertyId;

    @Expose
    @SerializedName("maximumCapacity")
    public Integer maximumCapacity;

    @Expose
    @SerializedName("remainingRegisteredGuestCount")
    public Integer remainingRegisteredGuestCount;

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GuestCapacityInfo)) {
            return false;
        }
        GuestCapacityInfo rhs = ((GuestCapacityInfo) other);
        // EqualsBuilder compares all three fields, with null equal only to null; the order of the
        // appends does not change the result.
        return new EqualsBuilder().append(maximumCapacity, rhs.maximumCapacity).append(propertyId, rhs.propertyId).append(remainingRegisteredGuestCount, rhs.remainingRegisteredGuestCount).isEquals();
    }

    public Integer getMaximumCapacity() {
        return maximumCapacity;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public Integer getRemainingRegisteredGuestCount() {
        return remainingRegisteredGuestCount;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields as equals, so instances that are equal produce the same
        // code.
        return new HashCodeBuilder().append(maximumCapacity).append(propertyId).append(remainingRegisteredGuestCount).toHashCode();
    }

    public void setMaximumCapacity(Integer maximumCapacity) {
        this.maximumCapacity = maximumCapacity;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    public void setRemainingRegisteredGuestCount(Integer remainingRegisteredGuestCount) {
        this.remainingRegisteredGuestCount = remainingRegisteredGuestCount;
    }
}
