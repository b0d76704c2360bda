/*
 * Gson model of a total count plus a list of meetings. The nested Visitor holds each visitor's
 * JSON fields and an extra itemPosition value; every accessor only reads or writes its field.
 */
package com.solteren.workplace.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GET meetings/member/{userId} (and of the visit/guest cancels): the member's upcoming
 * meetings with their visitors.
 */
public class UpcomingGuestsList {

    /**
     * An int, so a missing key reads as 0; it is not checked against meetings.size().
     */
    @SerializedName("totalResults")
    @Expose
    public int totalResults;
    /**
     * Stays null when the key is absent, so check for null before iterating.
     */
    @SerializedName("meetings")
    @Expose
    public List<Meeting> meetings;

    public int getTotalResults() {
        return totalResults;
    }

    public void setTotalResults(int totalResults) {
        this.totalResults = totalResults;
    }

    public List<Meeting> getMeetings() {
        return meetings;
    }

    public void setMeetings(List<Meeting> meetings) {
        this.meetings = meetings;
    }

    /**
     * No-argument constructor; fields are filled afterwards by Gson or the setters.
     */
    public UpcomingGuestsList() {
    }

    /**
     * Every field is a String, including status, so status values have to be compared as text.
     */
    public static class Visitor {

        @SerializedName("visitId")
        @Expose
        public String visitId;
        @SerializedName("firstName")
        @Expose
        public String firstName;
        @SerializedName("lastName")
        @Expose
        public String lastName;
        @SerializedName("email")
        @Expose
        public String email;
        @SerializedName("phone")
        @Expose
        public String phone;
        @SerializedName("status")
        @Expose
        public String status;

        public String getVisitId() {
            return visitId;
        }

        public void setVisitId(String visitId) {
            this.visitId = visitId;
        }

        public String getFirstName() {
            return firstName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /** Position of this visitor in its meeting's sorted list; not part of the JSON. */
        public int itemPosition;

        /**
         * Reads 0 until setItemPosition is called.
         */
        public int getItemPosition() {
            return itemPosition;
        }

        public void setItemPosition(int itemPosition) {
            this.itemPosition = itemPosition;
        }
    }
}
