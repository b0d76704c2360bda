/*
 * Jackson hands decoding of this response to ListLocationTypeDeserializer instead of binding
 * fields by name, so the JSON shape is set there. locationTypes stays null until something sets
 * it.
 */
package io.belsatra.sdk.android.bas.api.v2_0.response;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.belsatra.sdk.android.bas.api.v2_0.model.LocationType;
import io.belsatra.sdk.android.bas.api.v2_0.model.json.ListLocationTypeDeserializer;

import java.util.List;

@JsonDeserialize(using = ListLocationTypeDeserializer.class)
public class ListLocationTypeResponse extends BecoApiResponse
{
    public List<LocationType> locationTypes;

    public List<LocationType> getLocationTypes() {
        return locationTypes;
    }

    public void setLocationTypes( List<LocationType> locationTypes ) {
    this.locationTypes = locationTypes;
    }
}
