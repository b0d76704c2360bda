/*
 * Reads one place-type JSON object into a PlaceType. The scalar fields enumVal, desc and enabled
 * are copied directly, and each element of the nested locationTypes array is handed to a
 * LocationTypeDeserializer. ListPlaceTypeDeserializer calls it for each element of the page's
 * content array. An element that fails the isFilledIn check raises a JsonParseException, which
 * ends the whole list parse.
 */
package io.belsatra.sdk.android.bas.api.v2_0.model.json;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import io.belsatra.sdk.android.bas.api.v2_0.model.LocationType;
import io.belsatra.sdk.android.bas.api.v2_0.model.PlaceType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Custom deserializer of {@link io.belsatra.sdk.android.bas.api.v2_0.model.PlaceType} instances.
 */
public class PlaceTypeDeserializer extends JsonDeserializer<PlaceType> {
    @Override
    public PlaceType deserialize(JsonParser jsonParser, DeserializationContext context) throws IOException {
        LocationTypeDeserializer locationTypeDeserializer = new LocationTypeDeserializer();
        PlaceType result = new PlaceType();
        // Six is only the starting capacity; the list grows if more location types arrive.
        List<LocationType> locationTypeList = new ArrayList<>(6);

        /*
           * JSON sample:
           * { "enumVal": "AIRPORT", "desc": "Airport Facility", "enabled": true,
           *   "locationTypes": [ { "enumVal": "DELIVERY_AIRPORT", "desc": "Airport Delivery Facility", "enabled": true }, ... ]
           * }
           */
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            final String fieldName = jsonParser.getCurrentName();
            if ("enumVal".equals(fieldName)) {
                jsonParser.nextToken();
                result.setEnumVal(jsonParser.getValueAsString());
            } else if ("desc".equals(fieldName)) {
                jsonParser.nextToken();
                result.setDesc(jsonParser.getValueAsString());
            } else if ("enabled".equals(fieldName)) {
                // A null or non-boolean enabled value makes nextBooleanValue return null, which is
                // stored as false.
                Boolean bool = jsonParser.nextBooleanValue();
                result.setEnabled(null == bool ? false : bool);
            } else if ("locationTypes".equals(fieldName)) {
                // If locationTypes is not an array, for example null, its token is consumed and
                // setLocationTypes is not called; an empty array sets an empty list.
                if (jsonParser.nextToken() == JsonToken.START_ARRAY) {
                    while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                        // The element's START_OBJECT is current here, and the nested deserializer
                        // reads through its END_OBJECT, so the next nextToken lands on the
                        // following element or on END_ARRAY.
                        LocationType locationType = locationTypeDeserializer.deserialize(jsonParser, context);
                        locationTypeList.add(locationType);
                    }
                    result.setLocationTypes(locationTypeList);
                }
            }
        }

        if (result.isFilledIn()) {
            return result;
        } else {
            throw new JsonParseException("Not Found", jsonParser.getCurrentLocation());
        }
    }
}
