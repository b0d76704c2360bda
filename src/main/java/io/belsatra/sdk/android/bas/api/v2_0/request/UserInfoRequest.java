package io.belsatra.sdk.android.bas.api.v2_0.request;

import io.belsatra.sdk.android.bas.api.v2_0.BecoApiResultListener;
import io.belsatra.sdk.android.bas.api.v2_0.response.UserInfoResponse;

import org.springframework.http.HttpMethod;

/**
 * Custom HTTP request for obtaining the current user's information.
 */
public class UserInfoRequest
        extends BecoApiRequest<UserInfoResponse> {

    //region < Constructor(s)

    /**
     * Constructor
     *
     * @param resultListener Callback in charge of notifying of the request's completion.
     */
    public UserInfoRequest(BecoApiResultListener<UserInfoResponse> resultListener) {
        // This fetches information about the user tied to the request's authentication. It sends
        // no body.
        super(HttpMethod.GET, "/2.0/users", resultListener);
    }
    //endregion

    //region < 'Inherited' methods

    @Override
    public Class getResponseType() {
        return UserInfoResponse.class;
    }
    //endregion

}
