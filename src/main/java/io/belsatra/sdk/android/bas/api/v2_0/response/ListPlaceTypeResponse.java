/*
 * Carries the list of place types from an API response; ListPlaceTypeDeserializer builds it
 * instead of Jackson's default field mapping.
 */
package io.belsatra.sdk.android.bas.api.v2_0.response;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.belsatra.sdk.android.bas.api.v2_0.model.PlaceType;
import io.belsatra.sdk.android.bas.api.v2_0.model.json.ListPlaceTypeDeserializer;

import java.util.List;

@JsonDeserialize(using = ListPlaceTypeDeserializer.class)
public class ListPlaceTypeResponse extends BecoApiResponse
{
    /**
     * This stays null until the deserializer or setPlaceTypes fills it.
     */
    public List<PlaceType> placeTypes;

    public List<PlaceType> getPlaceTypes() {
        return placeTypes;
    }

    public void setPlaceTypes( List<PlaceType> placeTypes ) {
        this.placeTypes = placeTypes;
    }
}
