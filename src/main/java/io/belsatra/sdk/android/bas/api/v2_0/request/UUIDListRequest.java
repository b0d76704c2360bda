package io.belsatra.sdk.android.bas.api.v2_0.request;

import io.belsatra.sdk.android.bas.api.v2_0.BecoApiResultListener;
import io.belsatra.sdk.android.bas.api.v2_0.response.UUIDListResponse;

import org.springframework.http.HttpMethod;

/**
 * Custom HTTP request for obtaining the list of beacon UUIDs.
 */
public class UUIDListRequest extends BecoApiRequest<UUIDListResponse> {

    /**
     * Constructor
     *
     * @param resultListener Callback in charge of notifying of the request's completion.
     */
    public UUIDListRequest(BecoApiResultListener<UUIDListResponse> resultListener) {
        // This plain GET sends no body and relies on the base class's JSON headers.
        super(HttpMethod.GET, "/2.0/beaconuuids/list", resultListener);
    }

    @Override
    public Class getResponseType() {
        return UUIDListResponse.class;
    }

}
