/*
 * Holds one room as bound from JSON by Gson, together with its booking rules and the bookings
 * already made on it. Gson fills each public field from the key named in its annotation, and
 * nested JSON becomes the inner Settings, Booking, Start and End types. A booking's time range
 * comes in as text plus a time-zone name. Nothing here parses or checks any value: getters and
 * setters only read and write the public fields. Every class compares and hashes over its own full
 * field set, so two instances with equal field values, nested parts included, compare equal and
 * hash alike.
 */
package com.solteren.workplace.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class NewRoomBooking {

    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("type")
    @Expose
    public String type;
    /**
     * Typed as Object, so Gson keeps whatever JSON value arrives: a string as String, a number as
     * Double, an object as a map and an array as a list. Callers must check the runtime type
     * before casting.
     */
    @SerializedName("description")
    @Expose
    public Object description;
    @SerializedName("capacity")
    @Expose
    public Integer capacity;
    @SerializedName("unitPrice")
    @Expose
    public Integer unitPrice;
    @SerializedName("levelNumber")
    @Expose
    public Integer levelNumber;
    @SerializedName("levelName")
    @Expose
    public String levelName;
    /**
     * The explicit null means a missing key gives null, not an empty list, so callers must
     * null-check before iterating.
     */
    @SerializedName("images")
    @Expose
    public List<String> images = null;
    /**
     * Elements are untyped: each JSON object in the array arrives as a map keyed by its field
     * names, which callers must read by key.
     */
    @SerializedName("amenities")
    @Expose
    public List<Object> amenities = null;
    /**
     * Kept as text, unlike the numeric room id.
     */
    @SerializedName("locationId")
    @Expose
    public String locationId;
    @SerializedName("settings")
    @Expose
    public Settings settings;
    /**
     * Kept in JSON array order, and that order matters to equals below.
     */
    @SerializedName("bookings")
    @Expose
    public List<Booking> bookings = null;

    /**
     * Each getter returns the field itself, so a caller that changes a returned list changes this
     * room and its hash code.
     */
    public List<Object> getAmenities() {
        return amenities;
    }

    public List<Booking> getBookings() {
        return bookings;
    }

    public Integer getCapacity() {
        return capacity;
    }

    public Object getDescription() {
        return description;
    }

    public Integer getId() {
        return id;
    }

    public List<String> getImages() {
        return images;
    }

    public String getLevelName() {
        return levelName;
    }

    public Integer getLevelNumber() {
        return levelNumber;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getName() {
        return name;
    }

    public Settings getSettings() {
        return settings;
    }

    public String getType() {
        return type;
    }

    public Integer getUnitPrice() {
        return unitPrice;
    }

    /**
     * Setters store the given reference as is; null is accepted and nothing is checked or copied.
     */
    public void setAmenities(List<Object> amenities) {
        this.amenities = amenities;
    }

    public void setBookings(List<Booking> bookings) {
        this.bookings = bookings;
    }

    public void setCapacity(Integer capacity) {
        this.capacity = capacity;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setLevelNumber(Integer levelNumber) {
        this.levelNumber = levelNumber;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSettings(Settings settings) {
        this.settings = settings;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnitPrice(Integer unitPrice) {
        this.unitPrice = unitPrice;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) ends here with false; instances of a
        // subclass pass this test.
        if ((other instanceof NewRoomBooking) == false) {
            return false;
        }
        NewRoomBooking rhs = ((NewRoomBooking) other);
        // EqualsBuilder compares each pair with equals, counting two nulls as equal and null
        // against a value as unequal. Lists match only element by element in order, so rooms
        // holding the same two bookings in swapped order are not equal.
        return new EqualsBuilder().append(this.unitPrice, rhs.unitPrice).append(this.amenities, rhs.amenities).append(this.settings, rhs.settings).append(this.images, rhs.images).append(this.description, rhs.description).append(this.levelName, rhs.levelName).append(this.type, rhs.type).append(this.capacity, rhs.capacity).append(this.locationId, rhs.locationId).append(this.name, rhs.name).append(this.levelNumber, rhs.levelNumber).append(this.id, rhs.id).append(this.bookings, rhs.bookings).isEquals();
    }

    @Override
    public int hashCode() {
        // Uses the same thirteen fields as equals, so equal rooms hash alike. The fields stay
        // mutable, so changing one after the room is put in a HashSet or used as a HashMap key
        // changes its hash, and the entry can no longer be found.
        return new HashCodeBuilder().append(unitPrice).append(amenities).append(settings).append(images).append(description).append(levelName).append(type).append(capacity).append(locationId).append(name).append(levelNumber).append(id).append(bookings).toHashCode();
    }

    /**
     * One entry of the bookings array. As a non-static inner class, each instance is bound to an
     * enclosing NewRoomBooking, so outside code creates one with outer.new Booking().
     */
    public class Booking {

        /**
         * A booking id is a String, while the room id above is an Integer.
         */
        @SerializedName("id")
        @Expose
        public String id;
        /**
         * creatorId and creatorEmail are stored side by side, and nothing checks that they refer
         * to the same creator.
         */
        @SerializedName("creatorId")
        @Expose
        public Integer creatorId;
        @SerializedName("creatorEmail")
        @Expose
        public String creatorEmail;
        /**
         * Start and end are separate typed objects, so each carries its own time-zone name.
         */
        @SerializedName("start")
        @Expose
        public Start start;
        @SerializedName("description")
        @Expose
        public String description;
        @SerializedName("end")
        @Expose
        public End end;
        @SerializedName("title")
        @Expose
        public String title;

        public String getCreatorEmail() {
            return creatorEmail;
        }

        public Integer getCreatorId() {
            return creatorId;
        }

        public String getDescription() {
            return description;
        }

        public End getEnd() {
            return end;
        }

        public String getId() {
            return id;
        }

        public Start getStart() {
            return start;
        }

        public String getTitle() {
            return title;
        }

        public void setCreatorEmail(String creatorEmail) {
            this.creatorEmail = creatorEmail;
        }

        public void setCreatorId(Integer creatorId) {
            this.creatorId = creatorId;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setEnd(End end) {
            this.end = end;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setStart(Start start) {
            this.start = start;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if ((other instanceof NewRoomBooking.Booking) == false) {
                return false;
            }
            NewRoomBooking.Booking rhs = ((NewRoomBooking.Booking) other);
            // Start and end are compared through their own equals, which compares raw strings. The
            // same instant written with a different offset or format therefore makes two bookings
            // unequal.
            return new EqualsBuilder().append(this.creatorEmail, rhs.creatorEmail).append(this.creatorId, rhs.creatorId).append(this.start, rhs.start).append(this.description, rhs.description).append(this.end, rhs.end).append(this.id, rhs.id).append(this.title, rhs.title).isEquals();
        }

        @Override
        public int hashCode() {
            return new HashCodeBuilder().append(creatorEmail).append(creatorId).append(start).append(description).append(end).append(id).append(title).toHashCode();
        }


    }

    /**
     * Holds a booking's start as two strings; nothing here parses the date-time or checks the zone
     * name.
     */
    public class Start {

        @SerializedName("dateTime")
        @Expose
        public String dateTime;
        @SerializedName("timeZone")
        @Expose
        public String timeZone;

        public String getDateTime() {
            return dateTime;
        }

        public String getTimeZone() {
            return timeZone;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public void setTimeZone(String timeZone) {
            this.timeZone = timeZone;
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            // Start has the same fields as End, yet an End with equal strings is not equal to this
            // Start because it fails this instanceof test.
            if ((other instanceof NewRoomBooking.Start) == false) {
                return false;
            }
            NewRoomBooking.Start rhs = ((NewRoomBooking.Start) other);
            return new EqualsBuilder().append(this.dateTime, rhs.dateTime).append(this.timeZone, rhs.timeZone).isEquals();
        }

        @Override
        public int hashCode() {
            return new HashCodeBuilder().append(dateTime).append(timeZone).toHashCode();
        }

    }

    /**
     * Holds a booking's end; it matches Start field for field but is a distinct type, so the two
     * are never interchangeable or equal.
     */
    public class End {

        @SerializedName("dateTime")
        @Expose
        public String dateTime;
        @SerializedName("timeZone")
        @Expose
        public String timeZone;

        public String getDateTime() {
            return dateTime;
        }

        public String getTimeZone() {
            return timeZone;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public void setTimeZone(String timeZone) {
            this.timeZone = timeZone;
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if ((other instanceof NewRoomBooking.End) == false) {
                return false;
            }
            NewRoomBooking.End rhs = ((NewRoomBooking.End) other);
            return new EqualsBuilder().append(this.dateTime, rhs.dateTime).append(this.timeZone, rhs.timeZone).isEquals();
        }

        @Override
        public int hashCode() {
            return new HashCodeBuilder().append(dateTime).append(timeZone).toHashCode();
        }

    }

    /**
     * Booking rules for the room, stored exactly as they arrive: limits as text and flags as boxed
     * Booleans. Nothing in this class enforces them.
     */
    public class Settings {

        /**
         * Duration and date limits stay as unparsed strings; their format is set only by whatever
         * JSON arrives.
         */
        @SerializedName("maxBookingDuration")
        @Expose
        public String maxBookingDuration;
        @SerializedName("maxAdvanceBookingDate")
        @Expose
        public String maxAdvanceBookingDate;
        /**
         * Boxed, so a missing key leaves null, and unboxing that null into a boolean, as in an if
         * test, throws NullPointerException.
         */
        @SerializedName("restrictToWorkingHours")
        @Expose
        public Boolean restrictToWorkingHours;
        @SerializedName("recurringBookingsAllowed")
        @Expose
        public Boolean recurringBookingsAllowed;

        public String getMaxAdvanceBookingDate() {
            return maxAdvanceBookingDate;
        }

        public String getMaxBookingDuration() {
            return maxBookingDuration;
        }

        public Boolean getRecurringBookingsAllowed() {
            return recurringBookingsAllowed;
        }

        public Boolean getRestrictToWorkingHours() {
            return restrictToWorkingHours;
        }

        public void setMaxAdvanceBookingDate(String maxAdvanceBookingDate) {
            this.maxAdvanceBookingDate = maxAdvanceBookingDate;
        }

        public void setMaxBookingDuration(String maxBookingDuration) {
            this.maxBookingDuration = maxBookingDuration;
        }

        public void setRecurringBookingsAllowed(Boolean recurringBookingsAllowed) {
            this.recurringBookingsAllowed = recurringBookingsAllowed;
        }

        public void setRestrictToWorkingHours(Boolean restrictToWorkingHours) {
            this.restrictToWorkingHours = restrictToWorkingHours;
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if ((other instanceof NewRoomBooking.Settings) == false) {
                return false;
            }
            NewRoomBooking.Settings rhs = ((NewRoomBooking.Settings) other);
            // Two Settings are equal only when all four values match, with null matching only
            // null.
            return new EqualsBuilder().append(this.maxBookingDuration, rhs.maxBookingDuration).append(this.maxAdvanceBookingDate, rhs.maxAdvanceBookingDate).append(this.restrictToWorkingHours, rhs.restrictToWorkingHours).append(this.recurringBookingsAllowed, rhs.recurringBookingsAllowed).isEquals();
        }

        @Override
        public int hashCode() {
            // Hashes the same four fields in the same order as equals, which keeps the equals and
            // hashCode contract.
            return new HashCodeBuilder().append(maxBookingDuration).append(maxAdvanceBookingDate).append(restrictToWorkingHours).append(recurringBookingsAllowed).toHashCode();
        }

    }
}
