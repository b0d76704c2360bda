/*
 * Maps the member's profile JSON through Gson, field by field, keeping every value as text except
 * the lead time, which is an Integer. Each @Expose field is read and written under its
 * SerializedName, and a key missing from the JSON leaves its field null. Gson's default settings
 * skip null fields when writing, so an object with only a few setters called serializes to just
 * those keys.
 */
package com.solteren.workplace.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The member's profile: body of GET member/profile/{userId} and, with only the set fields, of the
 * PUT that updates it. JSON names follow the login reply for the shared fields.
 */
public class Profile {

    /**
     * status and propertyStatus are separate keys, each kept as raw text with no check on its
     * value.
     */
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("salutation")
    @Expose
    public String salutation;
    /**
     * The Java name differs from its JSON key, so the SerializedName must stay when the field is
     * renamed.
     */
    @SerializedName("robinUserId")
    @Expose
    public String creatorId;
    @SerializedName("firstName")
    @Expose
    public String firstName;
    @SerializedName("lastName")
    @Expose
    public String lastName;
    @SerializedName("suffix")
    @Expose
    public String suffix;
    @SerializedName("email")
    @Expose
    public String email;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("phone")
    @Expose
    public String phone;
    @SerializedName("mobile")
    @Expose
    public String mobile;
    @SerializedName("companyName")
    @Expose
    public String companyName;
    @SerializedName("homeWorkplaceLocation")
    @Expose
    public String homeWorkplaceLocation;
    /**
     * This field and the next take their values from keys with other names (the contact id and the
     * account id), so both depend on their annotations.
     */
    @SerializedName("sfdcContactId")
    @Expose
    public String salesforceId;
    @SerializedName("sfdcAccountId")
    @Expose
    public String salesforceCompanyId;
    /**
     * Kept as the raw text the service sends; nothing here parses it into a date.
     */
    @SerializedName("lastModifiedDate")
    @Expose
    public String lastModifiedDate;
    /**
     * The Java name is shorter than its JSON key, so the annotation alone ties the two together.
     */
    @SerializedName("workplacePrimaryWorksuiteFloor")
    @Expose
    public String workplaceFloor;
    @SerializedName("defaultTimeZone")
    @Expose
    public String defaultTimeZone;
    /**
     * An Integer, so a missing key gives null rather than 0; unboxing it into an int without a
     * check throws NullPointerException.
     */
    @SerializedName("visitorRegistrationLeadTime")
    @Expose
    public Integer visitorRegistrationLeadTime;
    @SerializedName("propertyStatus")
    @Expose
    public String propertyStatus;
    /**
     * A string, not a boolean: callers compare its text, and null means the key was absent.
     */
    @SerializedName("isFrozen")
    @Expose
    public String isFrozen;
    @SerializedName("cohort")
    @Expose
    public String cohort;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSalutation() {
        return salutation;
    }

    public void setSalutation(String salutation) {
        this.salutation = salutation;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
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

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getHomeWorkplaceLocation() {
        return homeWorkplaceLocation;
    }

    public void setHomeWorkplaceLocation(String homeWorkplaceLocation) {
        this.homeWorkplaceLocation = homeWorkplaceLocation;
    }

    public String getSalesforceId() {
        return salesforceId;
    }

    public void setSalesforceId(String salesforceId) {
        this.salesforceId = salesforceId;
    }

    public String getSalesforceCompanyId() {
        return salesforceCompanyId;
    }

    public void setSalesforceCompanyId(String salesforceCompanyId) {
        this.salesforceCompanyId = salesforceCompanyId;
    }

    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public String getWorkplaceFloor() {
        return workplaceFloor;
    }

    public void setWorkplaceFloor(String workplaceFloor) {
        this.workplaceFloor = workplaceFloor;
    }

    public String getDefaultTimeZone() {
        return defaultTimeZone;
    }

    public void setDefaultTimeZone(String defaultTimeZone) {
        this.defaultTimeZone = defaultTimeZone;
    }

    /**
     * Returns null when the reply had no lead time, so callers have to handle that before doing
     * arithmetic with it.
     */
    public Integer getVisitorRegistrationLeadTime() {
        return visitorRegistrationLeadTime;
    }

    public void setVisitorRegistrationLeadTime(Integer visitorRegistrationLeadTime) {
        this.visitorRegistrationLeadTime = visitorRegistrationLeadTime;
    }

    public String getPropertyStatus() {
        return propertyStatus;
    }

    public void setPropertyStatus(String propertyStatus) {
        this.propertyStatus = propertyStatus;
    }

    public String getIsFrozen() {
        return isFrozen;
    }

    public void setIsFrozen(String isFrozen) {
        this.isFrozen = isFrozen;
    }

    public String getCohort() {
        return cohort;
    }

    public void setCohort(String cohort) {
        this.cohort = cohort;
    }
}
