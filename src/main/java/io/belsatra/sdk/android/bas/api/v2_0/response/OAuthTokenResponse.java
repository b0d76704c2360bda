/*
 * OAuth token fields as returned by the API. With Jackson's default naming, the snake_case field
 * and accessor names are the JSON keys. equals and hashCode both cover the same five fields, so
 * equal objects always hash alike. toString prints every field, including both tokens.
 */
package io.belsatra.sdk.android.bas.api.v2_0.response;

import java.util.UUID;

/**
 * OAuth token returned by the API
 */

public class OAuthTokenResponse extends BecoApiResponse
{
    public String scope;
    public String token_type;
    public int expires_in;
    public UUID refresh_token;
    public UUID access_token;


    /**
     * Two nulls count as equal. Because it uses instanceof, an instance of a subclass can compare
     * equal to a plain OAuthTokenResponse with the same values.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof OAuthTokenResponse)) return false;
        final OAuthTokenResponse other = (OAuthTokenResponse) o;
        final Object this$access_token = this.getAccess_token();
        final Object other$access_token = other.getAccess_token();
        if (this$access_token == null ? other$access_token != null : !this$access_token.equals(other$access_token)) return false;
        final Object this$token_type = this.getToken_type();
        final Object other$token_type = other.getToken_type();
        if (this$token_type == null ? other$token_type != null : !this$token_type.equals(other$token_type)) return false;
        final Object this$refresh_token = this.getRefresh_token();
        final Object other$refresh_token = other.getRefresh_token();
        if (this$refresh_token == null ? other$refresh_token != null : !this$refresh_token.equals(other$refresh_token)) return false;
        if (this.getExpires_in() != other.getExpires_in()) return false;
        final Object this$scope = this.getScope();
        final Object other$scope = other.getScope();
        if (this$scope == null ? other$scope != null : !this$scope.equals(other$scope)) return false;
        return true;
    }

    public UUID getAccess_token() {
        return this.access_token;
    }

    public int getExpires_in() {
        return this.expires_in;
    }

    public UUID getRefresh_token() {
        return this.refresh_token;
    }

    public String getScope() {
        return this.scope;
    }

    public String getToken_type() {
        return this.token_type;
    }

    /**
     * Each field is folded in as result times 59 plus its hash, with 43 for a null. Example with
     * every field null and expires_in 0: 1, then 102, 6061, 357642, 21100878, then 1244951845.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $access_token = this.getAccess_token();
        result = result * PRIME + ($access_token == null ? 43 : $access_token.hashCode());
        final Object $token_type = this.getToken_type();
        result = result * PRIME + ($token_type == null ? 43 : $token_type.hashCode());
        final Object $refresh_token = this.getRefresh_token();
        result = result * PRIME + ($refresh_token == null ? 43 : $refresh_token.hashCode());
        result = result * PRIME + this.getExpires_in();
        final Object $scope = this.getScope();
        result = result * PRIME + ($scope == null ? 43 : $scope.hashCode());
        return result;
    }

    public void setAccess_token(UUID access_token) {
        this.access_token = access_token;
    }

    public void setExpires_in(int expires_in) {
        this.expires_in = expires_in;
    }

    public void setRefresh_token(UUID refresh_token) {
        this.refresh_token = refresh_token;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public String toString() {
        // Includes the access and refresh token values in the text.
        return "OAuthTokenResponse(access_token=" + this.getAccess_token() + ", token_type=" + this.getToken_type() + ", refresh_token=" + this.getRefresh_token() + ", expires_in=" + this.getExpires_in() + ", scope=" + this.getScope() + ")";
    }
}
