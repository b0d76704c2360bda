/*
 * Gson model of a list of properties under "data", each with an id, a name and a time zone string.
 */
package com.solteren.workplace.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GET workplace/property: the properties a member can switch to.
 */
public class WorkplacePropertyLocations {

    @SerializedName("data")
    @Expose
    public List<Property> data;

    /**
     * Null when the key is missing, not an empty list.
     */
    public List<Property> getData() {
        return data;
    }

    public void setData(List<Property> data) {
        this.data = data;
    }

    public static class Property {

        /**
         * The JSON key is sfdcWorkplacePropertyId while the field and accessors say propertyId, so
         * keep the annotation if the field is renamed.
         */
        @SerializedName("sfdcWorkplacePropertyId")
        @Expose
        public String propertyId;
        @SerializedName("propertyName")
        @Expose
        public String propertyName;
        /**
         * A plain string; nothing here checks that java.util.TimeZone or java.time would accept it
         * as an ID.
         */
        @SerializedName("timeZone")
        @Expose
        public String timeZone;

        public String getPropertyId() {
            return propertyId;
        }

        public void setPropertyId(String propertyId) {
            this.propertyId = propertyId;
        }

        public String getPropertyName() {
            return propertyName;
        }

        public void setPropertyName(String propertyName) {
            this.propertyName = propertyName;
        }

        public String getTimeZone() {
            return timeZone;
        }

        public void setTimeZone(String timeZone) {
            this.timeZone = timeZone;
        }
    }
}
