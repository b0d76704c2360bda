/*
 * Gson model of a total count plus the list of UpcomingMeetings found under the "data" key.
 */
package com.solteren.workplace.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GET meetings/upcoming/events/{userId} (and of the upcoming-booking cancel).
 */
public class UpcomingMeetingsResponse {

    /**
     * An int, so an absent key reads as 0.
     */
    @SerializedName("totalResults")
    @Expose
    public int totalResults;
    /**
     * Null when the key is missing, not an empty list.
     */
    @SerializedName("data")
    @Expose
    public List<UpcomingMeetings> data;

    public int getTotalResults() {
        return totalResults;
    }

    public void setTotalResults(int totalResults) {
        this.totalResults = totalResults;
    }

    public List<UpcomingMeetings> getData() {
        return data;
    }

    public void setData(List<UpcomingMeetings> data) {
        this.data = data;
    }
}
