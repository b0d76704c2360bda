/*
 * Holds a booking's details read by Gson from JSON keys that match the field names: room and level
 * data, location, title, contact email, price, capacity, and the start and end time with a time
 * zone. Times and the zone stay as unparsed strings, so any conversion happens wherever they are
 * read. Numbers are nullable Integers and text fields are nullable Strings, so a missing key
 * leaves null. equals and hashCode compare all fifteen fields by value.
 */
package com.solteren.workplace.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class NewBookingResponse {

    /**
     * Integer fields are read with Gson's integer parsing, so a JSON value such as 12.5, or one
     * beyond int range, fails the whole parse rather than being truncated.
     */
    @SerializedName("unitPrice")
    @Expose
    public Integer unitPrice;
    @SerializedName("image")
    @Expose
    public String image;
    @SerializedName("address")
    @Expose
    public String address;
    @SerializedName("timeZone")
    @Expose
    public String timeZone;
    @SerializedName("levelName")
    @Expose
    public String levelName;
    @SerializedName("title")
    @Expose
    public String title;
    /**
     * Stored as the raw string from the JSON; pairing it with startDateTime and timeZone is left
     * to the code that reads them.
     */
    @SerializedName("endDateTime")
    @Expose
    public String endDateTime;
    @SerializedName("roomName")
    @Expose
    public String roomName;
    @SerializedName("capacity")
    @Expose
    public Integer capacity;
    @SerializedName("spaceId")
    @Expose
    public Integer spaceId;
    @SerializedName("startDateTime")
    @Expose
    public String startDateTime;
    /**
     * locationId is a String while spaceId and id are Integers, so the same numeric value held in
     * both kinds does not compare equal without a conversion.
     */
    @SerializedName("locationId")
    @Expose
    public String locationId;
    @SerializedName("levelNumber")
    @Expose
    public Integer levelNumber;
    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("email")
    @Expose
    public String email;

    public Integer getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(Integer unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public void setEndDateTime(String endDateTime) {
        this.endDateTime = endDateTime;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public Integer getCapacity() {
        return capacity;
    }

    public void setCapacity(Integer capacity) {
        this.capacity = capacity;
    }

    public Integer getSpaceId() {
        return spaceId;
    }

    public void setSpaceId(Integer spaceId) {
        this.spaceId = spaceId;
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    public void setStartDateTime(String startDateTime) {
        this.startDateTime = startDateTime;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public Integer getLevelNumber() {
        return levelNumber;
    }

    public void setLevelNumber(Integer levelNumber) {
        this.levelNumber = levelNumber;
    }

    /**
     * Returns the boxed Integer, so assigning it to an int throws NullPointerException when the
     * JSON had no id.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof NewBookingResponse)) {
            return false;
        }
        NewBookingResponse rhs = ((NewBookingResponse) o);
        // Integer fields are compared with Integer.equals rather than ==, so values outside the
        // small boxed-value cache still match by value; a null on only one side makes the objects
        // unequal.
        return new EqualsBuilder().append(unitPrice, rhs.unitPrice).append(image, rhs.image).append(address, rhs.address).append(timeZone, rhs.timeZone).append(levelName, rhs.levelName).append(title, rhs.title).append(endDateTime, rhs.endDateTime).append(roomName, rhs.roomName).append(capacity, rhs.capacity).append(spaceId, rhs.spaceId).append(startDateTime, rhs.startDateTime).append(locationId, rhs.locationId).append(levelNumber, rhs.levelNumber).append(id, rhs.id).append(email, rhs.email).isEquals();
    }

    @Override
    public int hashCode() {
        // Uses the same fifteen fields in the same order as equals, so equal objects always
        // produce the same hash. Because the fields are mutable, changing one after the object is
        // stored in a hash-based collection leaves it under its old hash.
        return new HashCodeBuilder().append(unitPrice).append(image).append(address).append(timeZone).append(levelName).append(title).append(endDateTime).append(roomName).append(capacity).append(spaceId).append(startDateTime).append(locationId).append(levelNumber).append(id).append(email).toHashCode();
    }

}
