package com.solteren.workplace.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request of PUT meetings/member/{userId}/visit: a CreateVisitRequest for an existing meeting.
 */
public class UpdateVisitRequest extends CreateVisitRequest {

    /**
     * Gson writes this next to the inherited CreateVisitRequest fields, at the same level of the
     * body.
     */
    @SerializedName("meetingId")
    @Expose
    public String meetingId;

    public String getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }
}
