package io.belsatra.sdk.android.bas.api.v2_0.response;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.belsatra.sdk.android.bas.api.v2_0.model.json.ListLocationTypeDeserializer;

/**
 * A custom deserializer builds this type, so Jackson does not map JSON fields onto it directly.
 */
@JsonDeserialize(using = ListLocationTypeDeserializer.class)
public class ListLocationTypeResponse extends BecoApiResponse
{
    public ListLocationTypeResponse locationTypes;

    public ListLocationTypeResponse getLocationTypes() {
        return locationTypes;
    }

    public void setLocationTypes( ListLocationTypeResponse locationTypes ) {
    this.locationTypes = locationTypes;
    }
}
