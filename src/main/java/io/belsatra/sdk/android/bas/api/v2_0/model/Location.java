/*
 * Location record whose equality and hash depend only on locationId, compared null-safely, so two
 * locations with the same id but different names are equal. The constructor sets an OTHER/"Other"
 * type, and getLocationType falls back to a new OTHER object when the field is null, so the getter
 * never returns null.
 */
package io.belsatra.sdk.android.bas.api.v2_0.model;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.UUID;

import lombok.Getter;
import lombok.Setter;

import org.springframework.util.ObjectUtils;

@Getter @Setter
@JsonIgnoreProperties(ignoreUnknown = true)
public class Location {
    public UUID         locationId;
    public @Nullable Address address;
    public String       locationName;
    /**
     * Defaults to 24, meaning open all day.
     */
    public short        locationHours = 24;// hours open.
    public LocationType locationType;

    public Location()
    {
        locationType = new LocationType();
        locationType.setEnumVal("OTHER");
        locationType.setDesc("Other");
    }

    /**
     * Sets the location name, trimmed.
     *
     * @param name the new name to use.
     */
    public void setLocationName(String name) {
        if (name == null) {
            this.locationName = null;
        } else {
            // Surrounding whitespace is removed, so "  Lobby " is stored as "Lobby"; a blank name
            // becomes "".
            this.locationName = name.trim();
        }
    }

    public boolean equals(Object location) {
        if (location instanceof Location) {
            // Two locations whose ids are both null are equal.
            return ObjectUtils.nullSafeEquals(getLocationId(), ((Location)location).getLocationId());
        }
        return false;
    }

    public int hashCode() {
        return ObjectUtils.nullSafeHashCode(getLocationId());
    }

    /**
     * Returns the location type, or a new OTHER type if none is set.
     *
     * @return the location type.
     */
    public LocationType getLocationType() {
        LocationType type = locationType;
        if (type == null) {
            // The fallback is a fresh object and is not stored, so each call while the field is
            // null returns a different instance.
            type = new LocationType();
            type.setDesc("Other");
            type.setEnumVal("OTHER");
        }
        return type;
    }
}
