package io.belsatra.sdk.android.bas.api.v2_0.request;

import io.belsatra.sdk.android.bas.api.v2_0.BecoApiResultListener;
import io.belsatra.sdk.android.bas.api.v2_0.response.OAuthTokenResponse;

import java.util.UUID;

import org.springframework.http.HttpAuthentication;
import org.springframework.http.HttpBasicAuthentication;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.util.Assert;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * OAuth2 request to obtain a Bearer token from the SDK <c>Auth server</c>.
 * <p/>
 * <p/>
 * The following forms of authentication are available:
 * <ul>
 * <li>username / password</li>
 * <li>client id / secret</li>
 * <li>refresh token</li>
 * </ul>
 * <p/>
 * <h3>How to use</h3>
 * <ul>
 * <li>Use the {@link #setClientId(String)} and {@link #setClientSecret(String)} methods to set the client ID/secret for the App to use with the SDK.</li>
 * <li>Use the {@link #setGrantType(String)} method with the required parameter to set how the user will be authorised (see OAuth constants above for possibilities).</li>
 * <li>Invoke the {@link #setUsername(String)} and {@link #setPassword(String)} setters with the username and password of the user.</li>
 * </ul>
 */
public class OAuthTokenRequest
        extends BecoApiRequest<OAuthTokenResponse> {

    //region < Constants
    public static final String sfGrantTypePasswordKey = "password";
    /**
     * This constant has the same value as sfGrantTypeRefreshTokenKey, so either name addresses the
     * same form parameter.
     */
    public static final String sfRefreshTokenKey = "refresh_token";
    public static final String sfGrantTypeClientCredentialsKey = "client_credentials";

    public static final String sfGrantTypeKey = "grant_type";
    public static final String sfUsernameKey = "username";
    /**
     * Its value is the same as sfGrantTypePasswordKey, but this one is a form key while the other
     * is a grant-type value.
     */
    public static final String sfPasswordKey = "password";
    public static final String sfGrantTypeRefreshTokenKey = "refresh_token";
    //endregion

    //region < Members
    public MultiValueMap<String, String> formParams = new LinkedMultiValueMap<String, String>();
    /**
     * Client ID
     */
    public String clientId;
    /**
     * Client secret.
     */
    public String clientSecret;
    //endregion

    //region < Constructor(s)

    /**
     * Constructor.
     *
     * @param resultListener Callback that wants to be notified when this requests finishes.
     */
    public OAuthTokenRequest(BecoApiResultListener<OAuthTokenResponse> resultListener) {
        // The token endpoint takes a form-encoded body, so the JSON default of the shorter
        // constructor is not used here.
        super(HttpMethod.POST, MediaType.APPLICATION_FORM_URLENCODED,
                "/oauth/token", resultListener);

        // Add the 'grant_type' request parameter.
        this.setGrantType(sfGrantTypePasswordKey);
    }
    //endregion

    //region < 'Inherited' methods

    /**
     * @return An <code>HttpBasicAuthentication</code> instance, whose properties are set to the Client Id={@link #clientId} and Client Secret={@link #clientSecret}.
     */
    @Override
    public HttpAuthentication getAuthentication() {
        // Client id and secret must be set before the request is sent. Otherwise this method
        // throws IllegalArgumentException.
        Assert.notNull(this.clientId, "OAuthTokenRequest may not have null client id.");
        Assert.notNull(this.clientSecret, "OAuthTokenRequest may not have null client secret.");
        HttpAuthentication authHeader = new HttpBasicAuthentication(this.clientId, this.clientSecret);
        return authHeader;
    }


    @Override
    public Object getBody() {
        // This returns the live map, so setters called after this point still change what is sent.
        return this.formParams;
    }

    @Override
    public Class getResponseType() {
        return OAuthTokenResponse.class;
    }
    //endregion

    //region < <property> setter(s)
    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }
    //endregion

    //region < Setter(s)

    public void setGrantType(String type) {
        // Removing before adding keeps exactly one value per key. The multi-value map would
        // otherwise accumulate repeated parameters.
        this.formParams.remove(sfGrantTypeKey);
        this.formParams.add(sfGrantTypeKey, type);
    }

    public void setPassword(String password) {
        this.formParams.remove(sfPasswordKey);
        this.formParams.add(sfPasswordKey, password);
    }

    public void setRefreshToken(UUID uuid) {
        this.formParams.remove(sfRefreshTokenKey);
        // A null argument throws NullPointerException here, after the previous token has already
        // been removed.
        this.formParams.add(sfRefreshTokenKey, uuid.toString());
    }

    public void setUsername(String name) {
        this.formParams.remove(sfUsernameKey);
        this.formParams.add(sfUsernameKey, name);
    }
    //endregion

}
