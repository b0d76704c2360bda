package io.belsatra.sdk.android.bas.api.v2_0.model.json;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import io.belsatra.sdk.android.bas.api.v2_0.model.LocationType;
import io.belsatra.sdk.android.bas.api.v2_0.response.ListLocationTypeResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Custom deserializer of {@link ListLocationTypeResponse} instances.
 */
public class ListLocationTypeDeserializer extends JsonDeserializer<ListLocationTypeResponse> {
    /**
     * Parses a JSON page object value stream into an instance of {@link ListLocationTypeResponse}.
     *
     * @param jsonParser Jackson parser object to read JSON chars from.
     * @param context    Context that can be used to access information about this deserialization activity.
     * @return Deserialized instance of {@link ListLocationTypeResponse};
     * @throws IOException             if an I/O error occurs reading from the <code>jsonParser</code>.
     * @throws JsonProcessingException if something else goes wrong.
     */
    @Override
    public ListLocationTypeResponse deserialize(JsonParser jsonParser, DeserializationContext context)
            throws IOException, JsonProcessingException {
        LocationTypeDeserializer locationTypeDeserializer = new LocationTypeDeserializer();
        // The initial capacity of 40 only presizes the list. It grows past 40 entries, and the
        // list stays empty when "content" is missing or is an empty array.
        List<LocationType> locationTypeList = new ArrayList<>(40);

        // The loop starts from the page object's opening token and reads until the object closes.
        // Values of fields other than "content" are skipped whole, so a nested object or
        // array in another field is passed over together with its children.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            if ("content".equals(fieldName)) {  // Process the <content> array.
                // Any other shape, including a null "content", fails the whole page instead of
                // yielding an empty list.
                if (jsonParser.nextToken() != JsonToken.START_ARRAY) {
                    throw new IOException("Must be array.");
                }

                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // Each element token is START_OBJECT here. The item deserializer consumes it
                    // up to its END_OBJECT, so the next nextToken call lands on the following
                    // element or on END_ARRAY.
                    LocationType locationType = locationTypeDeserializer.deserialize(jsonParser, context);
                    locationTypeList.add(locationType);
                }
            } else {
                jsonParser.skipChildren();
            }
        }

        final ListLocationTypeResponse result = new ListLocationTypeResponse();
        result.setLocationTypes(locationTypeList);
        return result;
    }
}
