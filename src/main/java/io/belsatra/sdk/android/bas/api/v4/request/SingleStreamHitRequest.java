/*
 * Sends a SingleStreamHitV4 as a POST to the 4.0 single-stream-hit endpoint. The base request
 * class gets the method, path and listener from the constructor, then reads the body and the
 * expected ActivityResponse type back through the two overrides.
 */
package io.belsatra.sdk.android.bas.api.v4.request;

import io.belsatra.sdk.android.bas.api.v2_0.BecoApiResultListener;
import io.belsatra.sdk.android.bas.api.v2_0.request.BecoApiRequest;
import io.belsatra.sdk.android.bas.api.v2_0.response.ActivityResponse;
import io.belsatra.sdk.android.bas.api.v4.model.SingleStreamHitV4;

import org.springframework.http.HttpMethod;

public class SingleStreamHitRequest extends BecoApiRequest<ActivityResponse> {

    public final SingleStreamHitV4 body;

    public SingleStreamHitRequest(SingleStreamHitV4 body, BecoApiResultListener<ActivityResponse> resultListener) {
        super(HttpMethod.POST, "/4.0/occ/singlestreamhit", resultListener);
        this.body = body;
    }

    @Override
    public Class getResponseType() {
        return ActivityResponse.class;
    }

    @Override
    public Object getBody() {
        return this.body;
    }
}
