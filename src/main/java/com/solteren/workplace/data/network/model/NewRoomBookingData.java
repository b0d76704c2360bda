/*
 * Binds one room from JSON, with its attributes, booking rules and existing bookings. It uses the
 * same keys as NewRoomBooking, but amenities are bound to typed Amenity objects instead of untyped
 * values. Gson fills each public field from the key named in its annotation and builds inner
 * Settings, Booking, Start, End and Amenity objects for nested JSON; the accessors just read and
 * write those fields. No value is parsed or validated: times, time zones and setting limits stay
 * as strings. Every class overrides equals and hashCode over the same fields, so equality is by
 * content, nested objects and lists included.
 */
package com.solteren.workplace.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class NewRoomBookingData {

    /**
     * Boxed numbers stay null when a key is absent or null in the JSON, so check them before
     * unboxing them into int arithmetic.
     */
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
     * Object-typed like the JSON value it mirrors: Gson stores a String, Double, map or list here,
     * depending on the value sent.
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
     * Missing keys leave these lists null rather than empty.
     */
    @SerializedName("images")
    @Expose
    public List<String> images = null;
    /**
     * Each element is a typed Amenity. A JSON object becomes one with name and type filled from
     * matching keys, and keys that Amenity lacks are dropped.
     */
    @SerializedName("amenities")
    @Expose
    public List<Amenity> amenities = null;
    @SerializedName("locationId")
    @Expose
    public String locationId;
    @SerializedName("settings")
    @Expose
    public Settings settings;
    /**
     * Bookings already on the room, kept in JSON array order.
     */
    @SerializedName("bookings")
    @Expose
    public List<Booking> bookings = null;

    /**
     * The getter hands out the stored list itself, so edits made through it reach this object.
     */
    public List<Amenity> getAmenities() {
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
     * Replaces the whole list reference; passing null clears it.
     */
    public void setAmenities(List<Amenity> amenities) {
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
        // A null argument fails here, as does any object that is not a NewRoomBookingData,
        // including a NewRoomBooking holding identical data.
        if ((other instanceof NewRoomBookingData) == false) {
            return false;
        }
        NewRoomBookingData rhs = ((NewRoomBookingData) other);
        // Compares field by field by content, tolerating null on both sides. Amenity lists match
        // only when each Amenity pair at the same position is equal.
        return new EqualsBuilder().append(this.unitPrice, rhs.unitPrice).append(this.amenities, rhs.amenities).append(this.settings, rhs.settings).append(this.images, rhs.images).append(this.description, rhs.description).append(this.levelName, rhs.levelName).append(this.type, rhs.type).append(this.capacity, rhs.capacity).append(this.locationId, rhs.locationId).append(this.name, rhs.name).append(this.levelNumber, rhs.levelNumber).append(this.id, rhs.id).append(this.bookings, rhs.bookings).isEquals();
    }

    @Override
    public int hashCode() {
        // Combines the same thirteen fields as equals, so equal objects get equal hashes. A hash
        // taken before a setter call goes stale after it.
        return new HashCodeBuilder().append(unitPrice).append(amenities).append(settings).append(images).append(description).append(levelName).append(type).append(capacity).append(locationId).append(name).append(levelNumber).append(id).append(bookings).toHashCode();
    }

    /**
     * A reservation on the room. Because the class is non-static, each instance carries a hidden
     * reference to an enclosing NewRoomBookingData.
     */
    public class Booking {

        /**
         * String id for the booking, separate from the room's Integer id.
         */
        @SerializedName("id")
        @Expose
        public String id;
        @SerializedName("creatorId")
        @Expose
        public Integer creatorId;
        @SerializedName("creatorEmail")
        @Expose
        public String creatorEmail;
        /**
         * Start and end times come as separate nested objects, each with a date-time string and a
         * zone name.
         */
        @SerializedName("start")
        @Expose
        public Start start;
        @SerializedName("description")
        @Expose
        public String description;
        /**
         * Nothing here checks that end falls after start.
         */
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
            if ((other instanceof NewRoomBookingData.Booking) == false) {
                return false;
            }
            NewRoomBookingData.Booking rhs = ((NewRoomBookingData.Booking) other);
            // Compares all seven fields: creator, times, text and id must all match for two
            // bookings to be equal.
            return new EqualsBuilder().append(this.creatorEmail, rhs.creatorEmail).append(this.creatorId, rhs.creatorId).append(this.start, rhs.start).append(this.description, rhs.description).append(this.end, rhs.end).append(this.id, rhs.id).append(this.title, rhs.title).isEquals();
        }

        @Override
        public int hashCode() {
            // Hashes the seven fields of equals in the same order.
            return new HashCodeBuilder().append(creatorEmail).append(creatorId).append(start).append(description).append(end).append(id).append(title).toHashCode();
        }


    }

    /**
     * Start time as raw text plus a time-zone name; converting it to a date or instant is left to
     * callers.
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
            if ((other instanceof NewRoomBookingData.Start) == false) {
                return false;
            }
            NewRoomBookingData.Start rhs = ((NewRoomBookingData.Start) other);
            // Compares the strings as written, so equivalent times in different notation are
            // unequal.
            return new EqualsBuilder().append(this.dateTime, rhs.dateTime).append(this.timeZone, rhs.timeZone).isEquals();
        }

        @Override
        public int hashCode() {
            return new HashCodeBuilder().append(dateTime).append(timeZone).toHashCode();
        }

    }

    /**
     * End time, shaped like Start but its own type, so an End never equals a Start.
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
            if ((other instanceof NewRoomBookingData.End) == false) {
                return false;
            }
            NewRoomBookingData.End rhs = ((NewRoomBookingData.End) other);
            // Both strings must match exactly, and a null matches only a null.
            return new EqualsBuilder().append(this.dateTime, rhs.dateTime).append(this.timeZone, rhs.timeZone).isEquals();
        }

        @Override
        public int hashCode() {
            return new HashCodeBuilder().append(dateTime).append(timeZone).toHashCode();
        }

    }

    /**
     * One amenity of the room, carrying only a name and a type; any other keys in its JSON object
     * are not kept.
     */
    public class Amenity {


        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("type")
        @Expose
        public String type;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(String type) {
            this.type = type;
        }


        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if ((other instanceof NewRoomBookingData.Amenity) == false) {
                return false;
            }
            NewRoomBookingData.Amenity rhs = ((NewRoomBookingData.Amenity) other);
            // Equality rests on name and type together, so the same name with a different type
            // gives two distinct amenities.
            return new EqualsBuilder().append(this.name, rhs.name).append(this.type, rhs.type).isEquals();
        }

        @Override
        public int hashCode() {
            // Hashing on the same two fields lets equal amenities collapse to one entry in a
            // HashSet.
            return new HashCodeBuilder().append(name).append(type).toHashCode();
        }


    }

    /**
     * Room booking rules as found in the JSON: limits as strings and switches as Booleans. This
     * class only holds them.
     */
    public class Settings {

        @SerializedName("maxBookingDuration")
        @Expose
        public String maxBookingDuration;
        /**
         * The advance-booking limit stays unparsed text; any date handling belongs to the code
         * that reads it.
         */
        @SerializedName("maxAdvanceBookingDate")
        @Expose
        public String maxAdvanceBookingDate;
        /**
         * Null when the key is absent; unboxing a null here throws NullPointerException.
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

        /**
         * Each setter overwrites a single rule and leaves the other three unchanged.
         */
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
            if ((other instanceof NewRoomBookingData.Settings) == false) {
                return false;
            }
            NewRoomBookingData.Settings rhs = ((NewRoomBookingData.Settings) other);
            // All four rules must match pairwise by equals for two Settings to be equal.
            return new EqualsBuilder().append(this.maxBookingDuration, rhs.maxBookingDuration).append(this.maxAdvanceBookingDate, rhs.maxAdvanceBookingDate).append(this.restrictToWorkingHours, rhs.restrictToWorkingHours).append(this.recurringBookingsAllowed, rhs.recurringBookingsAllowed).isEquals();
        }

        @Override
        public int hashCode() {
            // Uses the same four fields as equals, so equal settings hash alike.
            return new HashCodeBuilder().append(maxBookingDuration).append(maxAdvanceBookingDate).append(restrictToWorkingHours).append(recurringBookingsAllowed).toHashCode();
        }

    }
}
