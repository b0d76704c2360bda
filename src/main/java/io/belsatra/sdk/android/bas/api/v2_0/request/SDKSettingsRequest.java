package io.belsatra.sdk.android.bas.api.v2_0.request;

import io.belsatra.sdk.android.bas.api.v2_0.BecoApiResultListener;
import io.belsatra.sdk.android.bas.api.v2_0.response.SDKSettingsResponse;

import org.springframework.http.HttpMethod;

/**
 * Custom HTTP request for getting SDK information from BAS for the account associated with Authentication headers.
 */
public class SDKSettingsRequest extends BecoApiRequest<SDKSettingsResponse> {

    /**
     * Constructor
     *
     * @param resultListener Callback in charge of notifying of the request's completion.
     */
    public SDKSettingsRequest(BecoApiResultListener<SDKSettingsResponse> resultListener) {
        // This takes no body. The account is identified only through the authentication applied to
        // the request.
        super(HttpMethod.GET, "/2.0/sdk/settings", resultListener);
    }

    @Override
    public Class getResponseType() {
        return SDKSettingsResponse.class;
    }

}
