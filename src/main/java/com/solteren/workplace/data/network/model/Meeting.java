/*
 * Models one meeting read by Gson: start and end kept as raw strings, an id, a short-notice marker
 * held as text, and a list of entries of the nested UpcomingGuestsList.Visitor type. equals and
 * hashCode cover all five fields.
 */
package com.solteren.workplace.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class Meeting {

    @SerializedName("dateEnd")
    @Expose
    public String dateEnd;
    @SerializedName("dateStart")
    @Expose
    public String dateStart;
    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("isShortNoticeRegistration")
    @Expose
    public String isShortNoticeRegistration;
    /**
     * Starts null and stays null when the JSON has no visitors key, so callers must check it
     * before iterating.
     */
    @SerializedName("visitors")
    @Expose
    public ArrayList<UpcomingGuestsList.Visitor> visitors = null;

    public String getDateEnd() {
        return dateEnd;
    }

    public void setDateEnd(String dateEnd) {
        this.dateEnd = dateEnd;
    }

    public String getDateStart() {
        return dateStart;
    }

    public void setDateStart(String dateStart) {
        this.dateStart = dateStart;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsShortNoticeRegistration() {
        return isShortNoticeRegistration;
    }

    public void setIsShortNoticeRegistration(String isShortNoticeRegistration) {
        this.isShortNoticeRegistration = isShortNoticeRegistration;
    }

    /**
     * Returns the stored ArrayList itself under the List type, so additions or removals made by
     * the caller change this Meeting.
     */
    public List<UpcomingGuestsList.Visitor> getVisitors() {
        return visitors;
    }

    public void setVisitors(ArrayList<UpcomingGuestsList.Visitor> visitors) {
        this.visitors = visitors;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Meeting)) {
            return false;
        }
        Meeting rhs = ((Meeting) o);
        // The visitor lists are compared with List.equals, so both element order and each
        // element's own equals decide the result.
        return new EqualsBuilder().append(visitors, rhs.visitors).append(id, rhs.id).append(dateEnd, rhs.dateEnd).append(dateStart, rhs.dateStart).append(isShortNoticeRegistration, rhs.isShortNoticeRegistration).isEquals();
    }

    @Override
    public int hashCode() {
        // With all five fields null, the hash is 17 times 37 to the fifth power, which is
        // 1178847269.
        return new HashCodeBuilder().append(visitors).append(id).append(dateEnd).append(dateStart).append(isShortNoticeRegistration).toHashCode();
    }

}
