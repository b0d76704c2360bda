/*
 * Maps a JSON payload of RSVP records into a three-level tree through Gson field annotations.
 * AllRSVPEvents holds a total and a list of Event entries, and each Event wraps one Event_ that
 * carries the event's details. Every class exposes public fields and also matching getters and
 * setters, so reads and writes through either path touch the same state. equals and hashCode at
 * each level go through the Apache Commons builders over all serialized fields, so two trees
 * compare equal only when every nested value matches, down to the Event_ tag lists.
 */
package com.solteren.workplace.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class AllRSVPEvents {

    /**
     * Nullable boxed count taken from "totalResults"; it is stored as sent, and nothing here
     * checks it against the size of events.
     */
    @SerializedName("totalResults")
    @Expose
    public Integer totalResults;
    /**
     * Stays null when the payload has no "events" key, so callers must null-check before
     * iterating.
     */
    @SerializedName("events")
    @Expose
    public List<Event> events = null;

    public AllRSVPEvents() {
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Uses instanceof, so an instance of a subclass can compare equal to this one.
        if (!(o instanceof AllRSVPEvents)) {
            return false;
        }
        AllRSVPEvents rhs = ((AllRSVPEvents) o);
        // EqualsBuilder treats two null fields as equal and stops testing once a pair differs. It
        // compares the lists with List.equals, which calls Event.equals element by element in
        // order, so the same events in a different order are unequal.
        return new EqualsBuilder().append(totalResults, rhs.totalResults).append(events, rhs.events).isEquals();
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it alter this
     * object's equality and hash.
     */
    public List<Event> getEvents() {
        return events;
    }

    public Integer getTotalResults() {
        return totalResults;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, which keeps equal objects with equal
        // hashes; a field added to one must be added to the other. With the builder's default seed
        // 17 and multiplier 37 and both fields null, the result is 17 × 37 × 37 = 23273.
        return new HashCodeBuilder().append(totalResults).append(events).toHashCode();
    }

    public void setEvents(List<Event> events) {
        // Stores the caller's list reference without copying it.
        this.events = events;
    }

    public void setTotalResults(Integer totalResults) {
        this.totalResults = totalResults;
    }

    /**
     * Per-record wrapper holding the RSVP date string, the attending flag and the nested event
     * details.
     */
    public static class Event {

        /**
         * Kept as the raw string from the payload; no date parsing happens in this class.
         */
        @SerializedName("dateRsvped")
        @Expose
        public String dateRsvped;
        @SerializedName("event")
        @Expose
        public Event_ event;
        /**
         * Boxed so an absent key stays null; unboxing it in a condition without a null check
         * throws NullPointerException.
         */
        @SerializedName("isAttending")
        @Expose
        public Boolean isAttending;

        public Event() {
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Event)) {
                return false;
            }
            Event rhs = ((Event) o);
            // Compares isAttending, then the nested Event_ (thirteen fields of its own), then
            // dateRsvped; a mismatch on an earlier field skips the later, deeper comparisons.
            return new EqualsBuilder().append(isAttending, rhs.isAttending).append(event, rhs.event).append(dateRsvped, rhs.dateRsvped).isEquals();
        }

        public String getDateRsvped() {
            return dateRsvped;
        }

        public Event_ getEvent() {
            return event;
        }

        public Boolean getIsAttending() {
            return isAttending;
        }

        @Override
        public int hashCode() {
            // Uses the same fields as equals in the same order; reordering them changes the hash
            // value but not its consistency with equals.
            return new HashCodeBuilder().append(isAttending).append(event).append(dateRsvped).toHashCode();
        }

        public void setDateRsvped(String dateRsvped) {
            this.dateRsvped = dateRsvped;
        }

        public void setEvent(Event_ event) {
            this.event = event;
        }

        public void setIsAttending(Boolean isAttending) {
            this.isAttending = isAttending;
        }

    }

    /**
     * Event detail object whose time values all stay strings. Two JSON keys map to fields with
     * other names: "timeZone" feeds eventTimeZone and "eventSource" feeds type.
     */
    public static class Event_ {

        @SerializedName("address")
        @Expose
        public String address;
        @SerializedName("description")
        @Expose
        public String description;
        @SerializedName("eventEnd")
        @Expose
        public String eventEnd;
        @SerializedName("eventId")
        @Expose
        public String eventId;
        @SerializedName("eventStart")
        @Expose
        public String eventStart;
        /**
         * The Java name differs from the JSON key, so renaming the field keeps parsing intact, but
         * changing the annotation value breaks it.
         */
        @SerializedName("timeZone")
        @Expose
        public String eventTimeZone;
        @SerializedName("image")
        @Expose
        public String image;
        @SerializedName("isFeatured")
        @Expose
        public Boolean isFeatured;
        @SerializedName("isRsvpAvailable")
        @Expose
        public Boolean isRsvpAvailable;
        @SerializedName("targetUrl")
        @Expose
        public String targetUrl;
        @SerializedName("title")
        @Expose
        public String title;
        /**
         * Filled from "eventSource", not from a "type" key; getType and setType read and write
         * this value.
         */
        @SerializedName("eventSource")
        @Expose
        public String type;
        /**
         * Null when the payload omits "tags"; list equality makes tag order significant.
         */
        @SerializedName("tags")
        @Expose
        public List<String> tags = null;

        public Event_() {
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Event_)) {
                return false;
            }
            Event_ rhs = ((Event_) o);
            // All thirteen serialized fields take part, so two events with the same eventId but a
            // different title are unequal.
            return new EqualsBuilder().append(tags, rhs.tags).append(title, rhs.title).append(eventId, rhs.eventId).append(address, rhs.address).append(type, rhs.type).append(eventTimeZone, rhs.eventTimeZone).append(eventStart, rhs.eventStart).append(description, rhs.description).append(isFeatured, rhs.isFeatured).append(image, rhs.image).append(isRsvpAvailable, rhs.isRsvpAvailable).append(targetUrl, rhs.targetUrl).append(eventEnd, rhs.eventEnd).isEquals();
        }

        public String getAddress() {
            return address;
        }

        public String getDescription() {
            return description;
        }

        public String getEventEnd() {
            return eventEnd;
        }

        public String getEventId() {
            return eventId;
        }

        public String getEventStart() {
            return eventStart;
        }

        public String getEventTimeZone() {
            return eventTimeZone;
        }

        public String getImage() {
            return image;
        }

        public Boolean getIsFeatured() {
            return isFeatured;
        }

        public Boolean getIsRsvpAvailable() {
            return isRsvpAvailable;
        }

        public List<String> getTags() {
            return tags;
        }

        public String getTargetUrl() {
            return targetUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        @Override
        public int hashCode() {
            // Must list the same thirteen fields as equals to keep the equals/hashCode contract.
            return new HashCodeBuilder().append(tags).append(title).append(eventId).append(address).append(type).append(eventTimeZone).append(eventStart).append(description).append(isFeatured).append(image).append(isRsvpAvailable).append(targetUrl).append(eventEnd).toHashCode();
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setEventEnd(String eventEnd) {
            this.eventEnd = eventEnd;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }

        public void setEventStart(String eventStart) {
            this.eventStart = eventStart;
        }

        public void setEventTimeZone(String eventTimeZone) {
            this.eventTimeZone = eventTimeZone;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setIsFeatured(Boolean isFeatured) {
            this.isFeatured = isFeatured;
        }

        public void setIsRsvpAvailable(Boolean isRsvpAvailable) {
            this.isRsvpAvailable = isRsvpAvailable;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public void setTargetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

    }

}
