/*
 * Place record combining an optional floor, location, name, comments and type. equals compares all
 * six fields null-safely while hashCode uses only placeId; places that are equal share an id, so
 * the two stay consistent. Floors compare by identity, locations by locationId, and place types by
 * identity, since PlaceType defines no equals.
 */
package io.belsatra.sdk.android.bas.api.v2_0.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.UUID;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import org.springframework.util.ObjectUtils;

/**
 * Place data structure. A location with a place type and a floor.
 */
@Getter @Setter @NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class Place {
    /**
     * One shared instance is the default type of every new Place and the fallback of getPlaceType,
     * so changing its fields changes the type seen by all places that use it.
     */
    public static PlaceType PLACE_TYPE_OTHER;
    static {
        PLACE_TYPE_OTHER = new PlaceType();
        PLACE_TYPE_OTHER.setEnumVal("OTHER");
        PLACE_TYPE_OTHER.setDesc("Other");
    }

    @Nullable
    public String  comments;

    @Nullable
    public Floor   floor;
    @Nullable
    public Location location;
    public @NonNull UUID placeId = new UUID(0, 0);
    @Nullable
    public String  placeName;
    @Nullable
    public PlaceType placeType = PLACE_TYPE_OTHER;

    @Override
    public String toString() {
        // For name "Lobby" this gives "Lobby:" followed by the id; a null name prints as "null".
        return String.format("%s:%s", placeName, placeId);
    }

    @Override
    public boolean equals(Object place) {
        if (place instanceof Place) {
            // Places left with the default type both hold PLACE_TYPE_OTHER and so match on type;
            // two separately built OTHER types do not.
            return ObjectUtils.nullSafeEquals(floor, ((Place)place).floor) &&
                    ObjectUtils.nullSafeEquals(comments, ((Place)place).comments) &&
                    ObjectUtils.nullSafeEquals(location, ((Place)place).location) &&
                    ObjectUtils.nullSafeEquals(placeId, ((Place)place).placeId) &&
                    ObjectUtils.nullSafeEquals(placeName, ((Place)place).placeName) &&
                    ObjectUtils.nullSafeEquals(placeType, ((Place)place).placeType);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return placeId.hashCode();
    }


    /**
     * Sets the place name, trimmed.
     *
     * @param name the new name to use.
     */
    public void setPlaceName(String name) {
        if (name == null) {
            this.placeName = null;
        } else {
            // Surrounding whitespace is removed, so "  Hall " is stored as "Hall".
            this.placeName = name.trim();
        }
    }

    /**
     * Returns the place type, or OTHER if none is set.
     *
     * @return the place type.
     */
    public PlaceType getPlaceType() {
        // A null field reads as the shared OTHER type, so callers never get null here.
        return placeType == null ? PLACE_TYPE_OTHER : placeType;
    }
}
