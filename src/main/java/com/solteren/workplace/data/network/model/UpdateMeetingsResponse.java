/*
 * Gson model holding an id string and a message string from a reply; the accessors read and write
 * them directly.
 */
package com.solteren.workplace.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the booking update (PATCH space/booked/{eventId}) and of the meeting cancel.
 */
public class UpdateMeetingsResponse {

    /**
     * Both fields stay null when the reply lacks their key.
     */
    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("message")
    @Expose
    public String message;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
