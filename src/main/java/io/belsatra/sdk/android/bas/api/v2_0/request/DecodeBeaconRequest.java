package io.belsatra.sdk.android.bas.api.v2_0.request;

import io.belsatra.sdk.android.bas.api.v2_0.BecoApiResultListener;
import io.belsatra.sdk.android.bas.api.v2_0.response.ActivityResponse;

import java.util.UUID;

import org.springframework.http.HttpMethod;

/**
 * Custom HTTP request for 'checking-in' to BAS under the specified Beacon parameters.
 */
public class DecodeBeaconRequest extends BecoApiRequest<ActivityResponse> {
    /**
     * Constructor
     *
     * @param beaconUUID     UUID of the Beacon to check-in against.
     * @param beaconMajor    Major part of the Beacon to check-in against.
     * @param beaconMinor    Minor part of the Beacon to check-in against.
     * @param resultListener Callback that wants to be notified when this requests finishes.
     */
    public DecodeBeaconRequest(UUID beaconUUID, int beaconMajor, int beaconMinor,
                               BecoApiResultListener<ActivityResponse> resultListener) {
        // This expands to a path such as "/1.0/decode/ib/<uuid>/5/12". A null UUID is formatted as
        // "null" in the path.
        super(HttpMethod.GET, String.format("/1.0/decode/ib/%s/%d/%d",
                beaconUUID, beaconMajor, beaconMinor), resultListener);
    }

    @Override
    public Class getResponseType() {
        // The raw Class type must match the generic ActivityResponse type given to the superclass.
        return ActivityResponse.class;
    }
}
