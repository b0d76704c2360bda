package io.belsatra.sdk.android.bas.api.v2_0.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.belsatra.sdk.android.bas.api.v2_0.model.json.LocationTypeDeserializer;

/**
 * Deserialized by LocationTypeDeserializer rather than field by field.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonDeserialize(using = LocationTypeDeserializer.class)
public class LocationType {
    public String desc;
    public String enumVal;
    public boolean enabled = false;

    /**
     * Checks that both the enum value and the description are set.
     *
     * @return true if we have all we need to be valid.
     */
    @JsonIgnore
    public boolean isFilledIn() {
        // enabled does not count toward being filled in.
        return (enumVal != null) && (desc != null);
    }

    public String getDesc() {
        return desc;
    }

    public String getEnumVal() {
        return enumVal;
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
}
