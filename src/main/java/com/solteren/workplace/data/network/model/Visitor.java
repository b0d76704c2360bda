/*
 * Gson model of one guest with first name, last name, email and phone; the getters and setters
 * only read and write the fields.
 */
package com.solteren.workplace.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One guest of a visit request (CreateVisitRequest, UpdateVisitRequest).
 */
public class Visitor {

    @SerializedName("firstName")
    @Expose
    public String firstName;
    @SerializedName("lastName")
    @Expose
    public String lastName;
    @SerializedName("email")
    @Expose
    public String email;
    /**
     * Serialized under "mobile" while the field is phoneNumber, so renaming the field leaves the
     * JSON as it is but changing the annotation does not. This is a different type from
     * UpcomingGuestsList.Visitor, which calls the value phone.
     */
    @SerializedName("mobile")
    @Expose
    public String phoneNumber;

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

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
