/*
 * Maps the member's past-guest reply: a top-level guests array, each entry read by Gson into a
 * Guest with an id, a first name, a last name and an email.
 */
package com.solteren.workplace.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GET meetings/member/{userId}/guests: the member's past guests.
 */
public class RegisterGuestList {

    /**
     * Null if the guests key is missing, and an empty list for an empty array, so code that
     * iterates over it has to handle both cases.
     */
    @SerializedName("guests")
    @Expose
    public List<Guest> guests;

    public List<Guest> getGuests() {
        return guests;
    }

    public void setGuests(List<Guest> guests) {
        this.guests = guests;
    }

    /**
     * Has no equals or hashCode, so two Guest objects with the same id are still different entries
     * in a list or a set.
     */
    public static class Guest {

        /**
         * The id is kept as text, not as a number.
         */
        @SerializedName("id")
        @Expose
        public String id;
        @SerializedName("guestFirstName")
        @Expose
        public String guestFirstName;
        @SerializedName("guestLastName")
        @Expose
        public String guestLastName;
        @SerializedName("guestEmail")
        @Expose
        public String guestEmail;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGuestFirstName() {
            return guestFirstName;
        }

        public void setGuestFirstName(String guestFirstName) {
            this.guestFirstName = guestFirstName;
        }

        public String getGuestLastName() {
            return guestLastName;
        }

        public void setGuestLastName(String guestLastName) {
            this.guestLastName = guestLastName;
        }

        public String getGuestEmail() {
            return guestEmail;
        }

        public void setGuestEmail(String guestEmail) {
            this.guestEmail = guestEmail;
        }
    }
}
