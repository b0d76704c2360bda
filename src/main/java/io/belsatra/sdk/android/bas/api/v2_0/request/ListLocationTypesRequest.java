package io.belsatra.sdk.android.bas.api.v2_0.request;

import io.belsatra.sdk.android.bas.api.v2_0.BecoApiResultListener;
import io.belsatra.sdk.android.bas.api.v2_0.response.ListLocationTypeResponse;

import org.springframework.http.HttpMethod;

/**
 * Request to obtain the list of possible location types.
 */
public class ListLocationTypesRequest extends BecoApiRequest<ListLocationTypeResponse> {

    /**
     * Constructor
     *
     * @param resultListener Callback that wants to be notified when this requests finishes.
     */
    public ListLocationTypesRequest(BecoApiResultListener<ListLocationTypeResponse> resultListener) {
        // The response body is a page object whose "content" array is read by
        // ListLocationTypeDeserializer.
        super(HttpMethod.GET, "/2.0/locations/types", resultListener);
    }

    @Override
    public Class getResponseType() {
        return ListLocationTypeResponse.class;
    }
}
