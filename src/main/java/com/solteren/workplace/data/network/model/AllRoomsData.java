/*
 * Maps a location payload from JSON. It holds the location's own address, name and time zone, its
 * weekly working hours, and its bookable spaces, each with amenities, booking settings and
 * bookings. Data nests top-down: AllRoomsData holds WorkingHour entries with TimeFrame lists and
 * Space entries holding Settings, Amenity and Booking, and each Booking points to a Start and an
 * End. The nested types are inner classes rather than static ones, so code building them directly
 * needs an enclosing instance, as in outer.new Space(). Every level overrides equals and hashCode
 * with the Apache Commons builders over its serialized fields, so comparing two locations walks
 * the whole tree.
 */
package com.solteren.workplace.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class AllRoomsData {

    @SerializedName("address")
    @Expose
    public String address;
    @SerializedName("city")
    @Expose
    public String city;
    /**
     * Declared as Object, so whatever JSON shape arrives is kept untyped. Callers must check its
     * runtime type before casting, and equality relies on that object's own equals.
     */
    @SerializedName("description")
    @Expose
    public Object description;
    /**
     * Location id is a String, while Space.id is an Integer.
     */
    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("image")
    @Expose
    public String image;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("timeZone")
    @Expose
    public String timeZone;
    /**
     * Null when the key is absent; each entry pairs a day number with its time frames.
     */
    @SerializedName("workingHours")
    @Expose
    public List<WorkingHour> workingHours = null;
    /**
     * Null when the key is absent; the getter returns this same list, so edits made through it
     * change this object's hash.
     */
    @SerializedName("spaces")
    @Expose
    public List<Space> spaces = null;

    public AllRoomsData() {
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The instanceof check admits subclasses.
        if (!(o instanceof AllRoomsData)) {
            return false;
        }
        AllRoomsData rhs = ((AllRoomsData) o);
        // Compares nine fields and stops at the first mismatch. Nested lists compare element by
        // element with each inner class's equals, so two locations are equal only if every space,
        // amenity, booking and time frame matches in the same order.
        return new EqualsBuilder().append(image, rhs.image).append(address, rhs.address).append(city, rhs.city).append(name, rhs.name).append(spaces, rhs.spaces).append(description, rhs.description).append(timeZone, rhs.timeZone).append(id, rhs.id).append(workingHours, rhs.workingHours).isEquals();
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public Object getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public List<Space> getSpaces() {
        return spaces;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public List<WorkingHour> getWorkingHours() {
        return workingHours;
    }

    @Override
    public int hashCode() {
        // Covers the same nine fields as equals; a field added to one must be added to the other,
        // or equal locations could hash differently.
        return new HashCodeBuilder().append(image).append(address).append(city).append(name).append(spaces).append(description).append(timeZone).append(id).append(workingHours).toHashCode();
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Accepts any object; nothing checks what type is stored.
     */
    public void setDescription(Object description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSpaces(List<Space> spaces) {
        this.spaces = spaces;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setWorkingHours(List<WorkingHour> workingHours) {
        this.workingHours = workingHours;
    }

    /**
     * Inner class, so each instance carries a hidden reference to an AllRoomsData, yet equals
     * ignores it: amenities from different locations with the same name and type compare equal.
     */
    public class Amenity {

        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("type")
        @Expose
        public String type;

        public Amenity() {
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // instanceof on an inner class does not check the enclosing instance, which is why the
            // outer location plays no part in equality.
            if (!(o instanceof Amenity)) {
                return false;
            }
            Amenity rhs = ((Amenity) o);
            return new EqualsBuilder().append(name, rhs.name).append(type, rhs.type).isEquals();
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        @Override
        public int hashCode() {
            return new HashCodeBuilder().append(name).append(type).toHashCode();
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(String type) {
            this.type = type;
        }

    }

    /**
     * One booking on a space, with creator details plus start and end wrappers that each pair a
     * date-time string with a time zone.
     */
    public class Booking {

        @SerializedName("creatorEmail")
        @Expose
        public String creatorEmail;
        /**
         * The creator id is an Integer while the booking id is a String; both are boxed, so absent
         * keys leave null.
         */
        @SerializedName("creatorId")
        @Expose
        public Integer creatorId;
        @SerializedName("description")
        @Expose
        public String description;
        /**
         * End and Start are separate types with identical fields; neither converts nor validates
         * its strings.
         */
        @SerializedName("end")
        @Expose
        public End end;
        @SerializedName("id")
        @Expose
        public String id;
        @SerializedName("start")
        @Expose
        public Start start;
        @SerializedName("title")
        @Expose
        public String title;

        public Booking() {
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Booking)) {
                return false;
            }
            Booking rhs = ((Booking) o);
            // Compares seven fields in the order creatorEmail, creatorId, start, description, end,
            // id, title; start and end go through their own equals on dateTime and timeZone.
            return new EqualsBuilder().append(creatorEmail, rhs.creatorEmail).append(creatorId, rhs.creatorId).append(start, rhs.start).append(description, rhs.description).append(end, rhs.end).append(id, rhs.id).append(title, rhs.title).isEquals();
        }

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

        @Override
        public int hashCode() {
            // Uses the same seven fields as equals in the same order.
            return new HashCodeBuilder().append(creatorEmail).append(creatorId).append(start).append(description).append(end).append(id).append(title).toHashCode();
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

    }

    /**
     * Holds a raw dateTime string and its time-zone string; nothing here combines them into an
     * instant.
     */
    public class End {

        @SerializedName("dateTime")
        @Expose
        public String dateTime;
        @SerializedName("timeZone")
        @Expose
        public String timeZone;

        public End() {
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof End)) {
                return false;
            }
            End rhs = ((End) o);
            // Both fields must match exactly as strings, so the same moment written in two formats
            // or zones compares unequal.
            return new EqualsBuilder().append(dateTime, rhs.dateTime).append(timeZone, rhs.timeZone).isEquals();
        }

        public String getDateTime() {
            return dateTime;
        }

        public String getTimeZone() {
            return timeZone;
        }

        @Override
        public int hashCode() {
            return new HashCodeBuilder().append(dateTime).append(timeZone).toHashCode();
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public void setTimeZone(String timeZone) {
            this.timeZone = timeZone;
        }

    }

    /**
     * Booking rules for a space, kept exactly as delivered: two limits as strings and two Boolean
     * flags.
     */
    public class Settings {

        /**
         * Raw string; no date parsing or comparison against booking times happens here.
         */
        @SerializedName("maxAdvanceBookingDate")
        @Expose
        public String maxAdvanceBookingDate;
        /**
         * Raw string; its format is left for callers to interpret.
         */
        @SerializedName("maxBookingDuration")
        @Expose
        public String maxBookingDuration;
        /**
         * Boxed Boolean, null when absent; unboxing it without a check throws
         * NullPointerException.
         */
        @SerializedName("recurringBookingsAllowed")
        @Expose
        public Boolean recurringBookingsAllowed;
        @SerializedName("restrictToWorkingHours")
        @Expose
        public Boolean restrictToWorkingHours;

        public Settings() {
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Settings)) {
                return false;
            }
            Settings rhs = ((Settings) o);
            // Compares all four settings fields, so a change to any one limit or flag makes two
            // settings objects unequal.
            return new EqualsBuilder().append(maxBookingDuration, rhs.maxBookingDuration).append(maxAdvanceBookingDate, rhs.maxAdvanceBookingDate).append(restrictToWorkingHours, rhs.restrictToWorkingHours).append(recurringBookingsAllowed, rhs.recurringBookingsAllowed).isEquals();
        }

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

        @Override
        public int hashCode() {
            return new HashCodeBuilder().append(maxBookingDuration).append(maxAdvanceBookingDate).append(restrictToWorkingHours).append(recurringBookingsAllowed).toHashCode();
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

    }

    /**
     * A bookable space inside the location, with a locationId string and its own lists of images,
     * amenities and bookings.
     */
    public class Space {

        /**
         * Boxed Integer; null when the payload leaves it out, so numeric use needs a null check.
         */
        @SerializedName("capacity")
        @Expose
        public Integer capacity;
        @SerializedName("description")
        @Expose
        public String description;
        /**
         * Integer id, unlike the String ids of the location and of bookings.
         */
        @SerializedName("id")
        @Expose
        public Integer id;
        @SerializedName("levelName")
        @Expose
        public String levelName;
        @SerializedName("levelNumber")
        @Expose
        public Integer levelNumber;
        /**
         * String, the same type as AllRoomsData.id; nothing in this class checks that the two
         * agree.
         */
        @SerializedName("locationId")
        @Expose
        public String locationId;
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("settings")
        @Expose
        public Settings settings;
        @SerializedName("type")
        @Expose
        public String type;
        /**
         * Boxed Integer with no unit or currency attached here.
         */
        @SerializedName("unitPrice")
        @Expose
        public Integer unitPrice;
        /**
         * This list and the two below default to null and stay null when their keys are absent, so
         * each needs a null check before iteration.
         */
        @SerializedName("images")
        @Expose
        public List<String> images = null;
        @SerializedName("amenities")
        @Expose
        public List<Amenity> amenities = null;
        @SerializedName("bookings")
        @Expose
        public List<Booking> bookings = null;

        public Space() {
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Space)) {
                return false;
            }
            Space rhs = ((Space) o);
            // Thirteen fields take part, including all three lists, so a single changed booking
            // makes two otherwise identical spaces unequal. Null settings or lists on both sides
            // count as equal.
            return new EqualsBuilder().append(unitPrice, rhs.unitPrice).append(amenities, rhs.amenities).append(settings, rhs.settings).append(images, rhs.images).append(description, rhs.description).append(levelName, rhs.levelName).append(type, rhs.type).append(capacity, rhs.capacity).append(locationId, rhs.locationId).append(name, rhs.name).append(levelNumber, rhs.levelNumber).append(id, rhs.id).append(bookings, rhs.bookings).isEquals();
        }

        /**
         * Returns the live list. Adding an amenity through it changes this space's hash, so a
         * Space held in a HashSet or used as a HashMap key must not be changed this way.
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

        public String getDescription() {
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

        @Override
        public int hashCode() {
            // Same thirteen fields as equals, so the two stay consistent.
            return new HashCodeBuilder().append(unitPrice).append(amenities).append(settings).append(images).append(description).append(levelName).append(type).append(capacity).append(locationId).append(name).append(levelNumber).append(id).append(bookings).toHashCode();
        }

        public void setAmenities(List<Amenity> amenities) {
            this.amenities = amenities;
        }

        public void setBookings(List<Booking> bookings) {
            this.bookings = bookings;
        }

        public void setCapacity(Integer capacity) {
            this.capacity = capacity;
        }

        public void setDescription(String description) {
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

    }

    /**
     * Mirror of End for the booking's start time. Because it is a separate type, Start.equals
     * returns false for an End even when both hold the same values.
     */
    public class Start {

        @SerializedName("dateTime")
        @Expose
        public String dateTime;
        @SerializedName("timeZone")
        @Expose
        public String timeZone;

        public Start() {
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Start)) {
                return false;
            }
            Start rhs = ((Start) o);
            return new EqualsBuilder().append(dateTime, rhs.dateTime).append(timeZone, rhs.timeZone).isEquals();
        }

        public String getDateTime() {
            return dateTime;
        }

        public String getTimeZone() {
            return timeZone;
        }

        @Override
        public int hashCode() {
            return new HashCodeBuilder().append(dateTime).append(timeZone).toHashCode();
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public void setTimeZone(String timeZone) {
            this.timeZone = timeZone;
        }

    }

    /**
     * One window within a working day, as start and end strings.
     */
    public class TimeFrame {

        @SerializedName("end")
        @Expose
        public String end;
        @SerializedName("start")
        @Expose
        public String start;

        public TimeFrame() {
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof TimeFrame)) {
                return false;
            }
            TimeFrame rhs = ((TimeFrame) o);
            // Compares start then end; hashCode uses the same order.
            return new EqualsBuilder().append(start, rhs.start).append(end, rhs.end).isEquals();
        }

        public String getEnd() {
            return end;
        }

        public String getStart() {
            return start;
        }

        @Override
        public int hashCode() {
            return new HashCodeBuilder().append(start).append(end).toHashCode();
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public void setStart(String start) {
            this.start = start;
        }

    }

    /**
     * One day's working hours: a day number and a list of time frames, which may hold several
     * windows or be null.
     */
    public class WorkingHour {

        /**
         * Boxed Integer passed through as sent; no range is enforced here.
         */
        @SerializedName("day")
        @Expose
        public Integer day;
        @SerializedName("timeFrames")
        @Expose
        public List<TimeFrame> timeFrames = null;

        public WorkingHour() {
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof WorkingHour)) {
                return false;
            }
            WorkingHour rhs = ((WorkingHour) o);
            // Time frames compare in order, so the same windows listed in a different order make
            // two days unequal.
            return new EqualsBuilder().append(day, rhs.day).append(timeFrames, rhs.timeFrames).isEquals();
        }

        public Integer getDay() {
            return day;
        }

        public List<TimeFrame> getTimeFrames() {
            return timeFrames;
        }

        @Override
        public int hashCode() {
            return new HashCodeBuilder().append(day).append(timeFrames).toHashCode();
        }

        public void setDay(Integer day) {
            this.day = day;
        }

        public void setTimeFrames(List<TimeFrame> timeFrames) {
            this.timeFrames = timeFrames;
        }

    }

}
