package io.belsatra.sdk.android.bas.api.v2_0.model.json;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import io.belsatra.sdk.android.bas.api.v2_0.model.PlaceType;
import io.belsatra.sdk.android.bas.api.v2_0.response.ListPlaceTypeResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Custom deserialiser of {@link ListPlaceTypeResponse} instances.
 */
public class ListPlaceTypeDeserializer extends JsonDeserializer<ListPlaceTypeResponse> {
    /**
     * Parses a JSON page object value stream into an instance of {@link ListPlaceTypeResponse}.
     *
     * @param jsonParser Jackson parser object to read JSON chars from.
     * @param context    Context that can be used to access information about this deserialization activity.
     * @return Deserialized instance of {@link ListPlaceTypeResponse};
     * @throws IOException             if an I/O error occurs reading from the <code>jsonParser</code>.
     * @throws JsonProcessingException if something else goes wrong.
     */
    @Override
    public ListPlaceTypeResponse deserialize(JsonParser jsonParser, DeserializationContext context)
            throws IOException, JsonProcessingException {
        PlaceTypeDeserializer placeTypeDeserialiser = new PlaceTypeDeserializer();
        // The initial capacity of 40 only presizes the list. An absent or empty "content" array
        // still produces a response with an empty list rather than null.
        List<PlaceType> placeTypeList = new ArrayList<>(40);

        // The loop reads until the page object closes and collects only "content". A non-scalar
        // value under any other field is skipped as a whole.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            if (jsonParser.getCurrentToken() == JsonToken.START_OBJECT
                    || jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                jsonParser.skipChildren();
            } else if ("content".equals(fieldName)) {  // Process the <content> array.
                // A "content" value that is not an array, including null, aborts the whole page.
                if (jsonParser.nextToken() != JsonToken.START_ARRAY) {
                    throw new IOException("Must be array.");
                }

                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // Each element must be an object. PlaceTypeDeserializer consumes it through
                    // its closing brace, which keeps this loop aligned on the next element or on
                    // END_ARRAY.
                    PlaceType placeType = placeTypeDeserialiser.deserialize(jsonParser, context);
                    placeTypeList.add(placeType);
                }
            }
        }

        final ListPlaceTypeResponse result = new ListPlaceTypeResponse();
        result.setPlaceTypes(placeTypeList);
        return result;
    }
}
