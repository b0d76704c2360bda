/*
 * Place category with an enum value, description, enabled flag and the location types allowed
 * under it, deserialized through PlaceTypeDeserializer. isFilledIn is kept out of JSON and is true
 * only when both enumVal and desc are non-null.
 */
package io.belsatra.sdk.android.bas.api.v2_0.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.belsatra.sdk.android.bas.api.v2_0.model.json.PlaceTypeDeserializer;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonDeserialize(using = PlaceTypeDeserializer.class)
public class PlaceType {
    public String desc;
    public String enumVal;
    public boolean enabled = false;
    /**
     * Each instance starts with its own empty list; getLocationTypes returns this list itself, so
     * callers that add to it change this object.
     */
    public List<LocationType> locationTypes = new ArrayList<>(10);

    /**
     * Checks that both the enum value and the description are set.
     *
     * @return true if we have all we need to be valid.
     */
    @JsonIgnore
    public boolean isFilledIn() {
        return (enumVal != null) && (desc != null);
    }

    public String getDesc() {
        return desc;
    }

    public String getEnumVal() {
        return enumVal;
    }

    public List<LocationType> getLocationTypes() {
        return locationTypes;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setEnumVal(String enumVal) {
        this.enumVal = enumVal;
    }

    /**
     * The given list is stored as is, so later changes the caller makes to it show up here, and
     * null is accepted.
     */
    public void setLocationTypes(List<LocationType> locationTypes) {
        this.locationTypes = locationTypes;
    }
    /**
     * Returns the enum value alone, null while it is unset.
     */
    public String toString() {
        return enumVal;
    }
}
