/*
 * Reads one location-type JSON object, token by token, into a LocationType, copying enumVal, desc
 * and enabled. ListLocationTypeDeserializer and PlaceTypeDeserializer call it once per array
 * element, with the parser already on that element's opening brace, and it returns once it reaches
 * the matching closing brace.
 */
package io.belsatra.sdk.android.bas.api.v2_0.model.json;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import io.belsatra.sdk.android.bas.api.v2_0.model.LocationType;

import java.io.IOException;

/**
 * Custom deserializer of {@link LocationType} instances.
 */
public class LocationTypeDeserializer extends JsonDeserializer<LocationType> {
    @Override
    public LocationType deserialize(JsonParser jsonParser, DeserializationContext context)
            throws IOException {
        LocationType locationType = new LocationType();

        /*
     * JSON sample:
     * { "enumVal": "COMMERCIAL_PARKING", "desc": "Commercial (Public) Parking", "enabled": true }
     */
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            final String fieldName = jsonParser.getCurrentName();
            if ("enumVal".equals(fieldName)) {
                jsonParser.nextToken();
                locationType.setEnumVal(jsonParser.getValueAsString());
            } else if ("desc".equals(fieldName)) {
                jsonParser.nextToken();
                locationType.setDesc(jsonParser.getValueAsString());
            } else if ("enabled".equals(fieldName)) {
                // nextBooleanValue yields null unless the next token is true or false, so
                // "enabled": null or "enabled": "yes" both store false.
                Boolean bool = jsonParser.nextBooleanValue();
                locationType.setEnabled(null == bool ? false : bool);
            }
        }

        // The object is returned only if isFilledIn accepts it; otherwise the JsonParseException,
        // carrying the parser's location, propagates out of the caller's array loop and ends the
        // whole list parse.
        if (locationType.isFilledIn()) {
            return locationType;
        } else {
            throw new JsonParseException("Not Found", jsonParser.getCurrentLocation());
        }
    }
}
