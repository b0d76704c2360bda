/*
 * Request body serialized to JSON with a start string, an end string and a list of visitors; the
 * fields start and end are written under the keys "startAt" and "endAt".
 */
package com.solteren.workplace.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Has no equals or hashCode override, so two requests with identical fields are equal only if they
 * are the same object.
 */
public class CreateVisitRequest {
    @SerializedName("endAt")
    @Expose
    public String end;
    @SerializedName("startAt")
    @Expose
    public String start;
    /**
     * The list reference is stored and returned as given, with no copy.
     */
    @SerializedName("visitors")
    @Expose
    public List<Visitor> visitors;

    public CreateVisitRequest() {
    }

    public String getEnd() {
        return end;
    }

    public String getStart() {
        return start;
    }

    public List<Visitor> getVisitors() {
        return visitors;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setVisitors(List<Visitor> visitors) {
        this.visitors = visitors;
    }
}
