/*
 * Holds a set of named switches and one number read from a JSON object, one public field per key,
 * with Gson filling each field from the key named in its @SerializedName. Sixteen values are
 * nullable Booleans, one is a String and one an Integer, so a key missing from the JSON leaves its
 * field null rather than false or zero. The getters and setters only read and write those same
 * public fields, so code may use either path. equals and hashCode cover all eighteen fields, so
 * two instances are equal only when every value matches.
 */
package com.solteren.workplace.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class LaunchdarklyFlags {

    /**
     * Kept as a String, unlike the Boolean fields around it, so whatever text the JSON carries is
     * stored unchanged and compared with String.equals.
     */
    @SerializedName("admin")
    @Expose
    public String admin;
    @SerializedName("beco-enabled")
    @Expose
    public Boolean becoEnabled;
    @SerializedName("booking-threshold-extended")
    @Expose
    public Boolean bookingThresholdExtended;
    @SerializedName("change-location-enabled")
    @Expose
    public Boolean changeLocationEnabled;
    @SerializedName("daily-screener-enabled")
    @Expose
    public Boolean dailyScreenerEnabled;
    @SerializedName("events-enabled")
    @Expose
    public Boolean eventsEnabled;
    @SerializedName("guest-calendar-enabled")
    @Expose
    public Boolean guestCalendarEnabled;
    @SerializedName("initialize")
    @Expose
    public Boolean initialize;
    @SerializedName("is-guest-email-required")
    @Expose
    public Boolean isGuestEmailRequired;
    @SerializedName("meetings-calendar-enabled")
    @Expose
    public Boolean meetingsCalendarEnabled;
    @SerializedName("new-rooms-displayed")
    @Expose
    public Boolean newRoomsDisplayed;
    @SerializedName("next-slot-time-extended")
    @Expose
    public Boolean nextSlotTimeExtended;
    @SerializedName("office-schedule-enabled")
    @Expose
    public Boolean officeScheduleEnabled;
    @SerializedName("register-guests-enabled")
    @Expose
    public Boolean registerGuestsEnabled;
    /**
     * The only numeric value here. Gson reads it with integer parsing, so a fractional or
     * out-of-int-range JSON number makes deserialization fail rather than being rounded, and a
     * missing key leaves it null.
     */
    @SerializedName("room-availability-refresh-interval")
    @Expose
    public Integer roomAvailabilityRefreshInterval;
    @SerializedName("upcoming-guests")
    @Expose
    public Boolean upcomingGuests;
    @SerializedName("view-bookings")
    @Expose
    public Boolean viewBookings;
    @SerializedName("visitors")
    @Expose
    public Boolean visitors;

    /**
     * Each accessor returns or replaces the public field as it is, with no default, so a null from
     * the JSON passes straight through to the caller.
     */
    public String getAdmin() {
        return admin;
    }

    public void setAdmin(String admin) {
        this.admin = admin;
    }

    public Boolean getBecoEnabled() {
        return becoEnabled;
    }

    public void setBecoEnabled(Boolean becoEnabled) {
        this.becoEnabled = becoEnabled;
    }

    public Boolean getBookingThresholdExtended() {
        return bookingThresholdExtended;
    }

    public void setBookingThresholdExtended(Boolean bookingThresholdExtended) {
        this.bookingThresholdExtended = bookingThresholdExtended;
    }

    public Boolean getChangeLocationEnabled() {
        return changeLocationEnabled;
    }

    public void setChangeLocationEnabled(Boolean changeLocationEnabled) {
        this.changeLocationEnabled = changeLocationEnabled;
    }

    public Boolean getDailyScreenerEnabled() {
        return dailyScreenerEnabled;
    }

    public void setDailyScreenerEnabled(Boolean dailyScreenerEnabled) {
        this.dailyScreenerEnabled = dailyScreenerEnabled;
    }

    public Boolean getEventsEnabled() {
        return eventsEnabled;
    }

    public void setEventsEnabled(Boolean eventsEnabled) {
        this.eventsEnabled = eventsEnabled;
    }

    public Boolean getGuestCalendarEnabled() {
        return guestCalendarEnabled;
    }

    public void setGuestCalendarEnabled(Boolean guestCalendarEnabled) {
        this.guestCalendarEnabled = guestCalendarEnabled;
    }

    public Boolean getInitialize() {
        return initialize;
    }

    public void setInitialize(Boolean initialize) {
        this.initialize = initialize;
    }

    public Boolean getIsGuestEmailRequired() {
        return isGuestEmailRequired;
    }

    public void setIsGuestEmailRequired(Boolean isGuestEmailRequired) {
        this.isGuestEmailRequired = isGuestEmailRequired;
    }

    public Boolean getMeetingsCalendarEnabled() {
        return meetingsCalendarEnabled;
    }

    public void setMeetingsCalendarEnabled(Boolean meetingsCalendarEnabled) {
        this.meetingsCalendarEnabled = meetingsCalendarEnabled;
    }

    public Boolean getNewRoomsDisplayed() {
        return newRoomsDisplayed;
    }

    public void setNewRoomsDisplayed(Boolean newRoomsDisplayed) {
        this.newRoomsDisplayed = newRoomsDisplayed;
    }

    public Boolean getNextSlotTimeExtended() {
        return nextSlotTimeExtended;
    }

    public void setNextSlotTimeExtended(Boolean nextSlotTimeExtended) {
        this.nextSlotTimeExtended = nextSlotTimeExtended;
    }

    public Boolean getOfficeScheduleEnabled() {
        return officeScheduleEnabled;
    }

    public void setOfficeScheduleEnabled(Boolean officeScheduleEnabled) {
        this.officeScheduleEnabled = officeScheduleEnabled;
    }

    public Boolean getRegisterGuestsEnabled() {
        return registerGuestsEnabled;
    }

    public void setRegisterGuestsEnabled(Boolean registerGuestsEnabled) {
        this.registerGuestsEnabled = registerGuestsEnabled;
    }

    public Integer getRoomAvailabilityRefreshInterval() {
        return roomAvailabilityRefreshInterval;
    }

    public void setRoomAvailabilityRefreshInterval(Integer roomAvailabilityRefreshInterval) {
        this.roomAvailabilityRefreshInterval = roomAvailabilityRefreshInterval;
    }

    public Boolean getUpcomingGuests() {
        return upcomingGuests;
    }

    public void setUpcomingGuests(Boolean upcomingGuests) {
        this.upcomingGuests = upcomingGuests;
    }

    public Boolean getViewBookings() {
        return viewBookings;
    }

    public void setViewBookings(Boolean viewBookings) {
        this.viewBookings = viewBookings;
    }

    public Boolean getVisitors() {
        return visitors;
    }

    public void setVisitors(Boolean visitors) {
        this.visitors = visitors;
    }

    /**
     * Matches via instanceof, so an instance of a subclass can compare equal to a plain
     * LaunchdarklyFlags when all eighteen fields match.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LaunchdarklyFlags)) {
            return false;
        }
        LaunchdarklyFlags rhs = ((LaunchdarklyFlags) o);
        // EqualsBuilder compares each pair with equals and treats two nulls as equal but null
        // against a value as different, so an absent key and an explicit false are unequal. Once
        // one pair differs, the later appends are skipped and isEquals returns false.
        return new EqualsBuilder().append(eventsEnabled, rhs.eventsEnabled).append(viewBookings, rhs.viewBookings).append(isGuestEmailRequired, rhs.isGuestEmailRequired).append(dailyScreenerEnabled, rhs.dailyScreenerEnabled).append(officeScheduleEnabled, rhs.officeScheduleEnabled).append(registerGuestsEnabled, rhs.registerGuestsEnabled).append(nextSlotTimeExtended, rhs.nextSlotTimeExtended).append(meetingsCalendarEnabled, rhs.meetingsCalendarEnabled).append(admin, rhs.admin).append(bookingThresholdExtended, rhs.bookingThresholdExtended).append(visitors, rhs.visitors).append(newRoomsDisplayed, rhs.newRoomsDisplayed).append(changeLocationEnabled, rhs.changeLocationEnabled).append(roomAvailabilityRefreshInterval, rhs.roomAvailabilityRefreshInterval).append(becoEnabled, rhs.becoEnabled).append(upcomingGuests, rhs.upcomingGuests).append(initialize, rhs.initialize).append(guestCalendarEnabled, rhs.guestCalendarEnabled).isEquals();
    }

    @Override
    public int hashCode() {
        // Appends the same eighteen fields as equals but in a different order, which changes the
        // number but still gives equal objects the same hash. HashCodeBuilder starts at 17 and
        // multiplies by 37 before adding each field's hash, with null adding 0, so an all-null
        // instance hashes to 17 times 37 to the eighteenth power, wrapped into int range. The
        // fields are public and mutable, so changing one after the object is used as a map key or
        // set element leaves it filed under its old hash.
        return new HashCodeBuilder().append(eventsEnabled).append(viewBookings).append(isGuestEmailRequired).append(nextSlotTimeExtended).append(dailyScreenerEnabled).append(registerGuestsEnabled).append(officeScheduleEnabled).append(meetingsCalendarEnabled).append(admin).append(bookingThresholdExtended).append(visitors).append(newRoomsDisplayed).append(changeLocationEnabled).append(roomAvailabilityRefreshInterval).append(becoEnabled).append(upcomingGuests).append(initialize).append(guestCalendarEnabled).toHashCode();
    }

}
