/*
 * Defines the GET request for the list of place types at /2.0/places/types. The three-argument
 * base constructor gives it a JSON content type.
 */
package io.belsatra.sdk.android.bas.api.v2_0.request;

import io.belsatra.sdk.android.bas.api.v2_0.BecoApiResultListener;
import io.belsatra.sdk.android.bas.api.v2_0.response.ListPlaceTypeResponse;

import org.springframework.http.HttpMethod;

public class ListPlaceTypesRequest extends BecoApiRequest<ListPlaceTypeResponse> {

    /**
     * Constructor
     *
     * @param resultListener Callback that wants to be notified when this requests finishes.
     */
    public ListPlaceTypesRequest(BecoApiResultListener<ListPlaceTypeResponse> resultListener) {
        super(HttpMethod.GET, "/2.0/places/types", resultListener);
    }


    @Override
    public Class getResponseType() {
        // The caller parses the response into a ListPlaceTypeResponse, the type that
        // ListPlaceTypeDeserializer produces.
        return ListPlaceTypeResponse.class;
    }
}
