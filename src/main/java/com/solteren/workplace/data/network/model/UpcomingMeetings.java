/*
 * Gson model of one meeting entry: event id, title, description, start and end strings, space id
 * and name, floor name, creator id and time zone. Each getter and setter only reads or writes its
 * matching field. It implements StickyMainData so entries can be items of the sticky header list.
 */
package com.solteren.workplace.data.network.model;

import com.saber.stickyheader.stickyData.StickyMainData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One booked meeting of the member (an item of UpcomingMeetingsResponse and of the sticky list).
 */
public class UpcomingMeetings implements StickyMainData {

    @SerializedName("eventId")
    @Expose
    public String eventId;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("description")
    @Expose
    public String description;
    /**
     * Start and end stay raw strings; nothing here parses or compares them, so callers that do can
     * use upcomingMeetingsTimeZone alongside them.
     */
    @SerializedName("start")
    @Expose
    public String start;
    @SerializedName("end")
    @Expose
    public String end;
    /**
     * A boxed Integer, so a missing key leaves it null rather than 0, and unboxing it without a
     * check throws NullPointerException.
     */
    @SerializedName("spaceId")
    @Expose
    public Integer spaceId;
    @SerializedName("spaceName")
    @Expose
    public String spaceName;
    @SerializedName("robinFloorName")
    @Expose
    public String robinFloorName;
    @SerializedName("creatorId")
    @Expose
    public String creatorId;
    /**
     * The JSON key is "timeZone", while the field and its accessors use the longer name, so the
     * annotation alone fixes the wire name.
     */
    @SerializedName("timeZone")
    @Expose
    public String upcomingMeetingsTimeZone;

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public Integer getSpaceId() {
        return spaceId;
    }

    public void setSpaceId(Integer spaceId) {
        this.spaceId = spaceId;
    }

    public String getSpaceName() {
        return spaceName;
    }

    public void setSpaceName(String spaceName) {
        this.spaceName = spaceName;
    }

    public String getRobinFloorName() {
        return robinFloorName;
    }

    public void setRobinFloorName(String robinFloorName) {
        this.robinFloorName = robinFloorName;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public String getUpcomingMeetingsTimeZone() {
        return upcomingMeetingsTimeZone;
    }

    public void setUpcomingMeetingsTimeZone(String upcomingMeetingsTimeZone) {
        this.upcomingMeetingsTimeZone = upcomingMeetingsTimeZone;
    }
}
