/*
 * Maps the JSON reply of the events feed with Gson. The outer object holds one list under "data",
 * and each element is read into a Repo whose fields keep the service's values as plain text. No
 * field is parsed or checked here, so the dates, the time zone and the RSVP flag arrive exactly as
 * they were sent, and any missing key stays null.
 */
package com.solteren.workplace.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GET events/feed/{workplaceId}: the events under "data". JSON names follow
 * AllRSVPEvents.Event_; isRsvpAvailable stays text ("true"/"false"), as the adapters compare it.
 */
public class EventListResponse {

    /**
     * Null when the reply has no data key; an empty array gives an empty list.
     */
    @SerializedName("data")
    @Expose
    public List<Repo> data;

    public List<Repo> getData() {
        return data;
    }

    public void setData(List<Repo> data) {
        this.data = data;
    }

    /**
     * Several Java names differ from their JSON keys: image becomes coverImgUrl, timeZone becomes
     * eventTimeZone, and eventSource becomes type. Renaming a field must therefore keep its
     * SerializedName.
     */
    public static class Repo {

        @SerializedName("address")
        @Expose
        public String address;
        @SerializedName("image")
        @Expose
        public String coverImgUrl;
        @SerializedName("description")
        @Expose
        public String description;
        /**
         * Start and end stay strings; turning them into times is left to whoever reads this
         * object, together with eventTimeZone.
         */
        @SerializedName("eventEnd")
        @Expose
        public String eventEnd;
        @SerializedName("eventId")
        @Expose
        public String eventId;
        @SerializedName("eventStart")
        @Expose
        public String eventStart;
        @SerializedName("timeZone")
        @Expose
        public String eventTimeZone;
        /**
         * A string rather than a boolean, so a check has to compare text, e.g.
         * "true".equals(value); a missing key gives null rather than false.
         */
        @SerializedName("isRsvpAvailable")
        @Expose
        public String isRsvpAvailable;
        /**
         * targetUrl and targetUrlLabel are separate keys, so either one can be null while the
         * other is set.
         */
        @SerializedName("targetUrl")
        @Expose
        public String targetUrl;
        @SerializedName("targetUrlLabel")
        @Expose
        public String targetUrlLabel;
        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("eventSource")
        @Expose
        public String type;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCoverImgUrl() {
            return coverImgUrl;
        }

        public void setCoverImgUrl(String coverImgUrl) {
            this.coverImgUrl = coverImgUrl;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getEventEnd() {
            return eventEnd;
        }

        public void setEventEnd(String eventEnd) {
            this.eventEnd = eventEnd;
        }

        public String getEventId() {
            return eventId;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }

        public String getEventStart() {
            return eventStart;
        }

        public void setEventStart(String eventStart) {
            this.eventStart = eventStart;
        }

        public String getEventTimeZone() {
            return eventTimeZone;
        }

        public void setEventTimeZone(String eventTimeZone) {
            this.eventTimeZone = eventTimeZone;
        }

        public String getIsRsvpAvailable() {
            return isRsvpAvailable;
        }

        public void setIsRsvpAvailable(String isRsvpAvailable) {
            this.isRsvpAvailable = isRsvpAvailable;
        }

        public String getTargetUrl() {
            return targetUrl;
        }

        public void setTargetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
        }

        public String getTargetUrlLabel() {
            return targetUrlLabel;
        }

        public void setTargetUrlLabel(String targetUrlLabel) {
            this.targetUrlLabel = targetUrlLabel;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Returns the value read from the eventSource key.
         */
        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
