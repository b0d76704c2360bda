/*
 * Holds the two header objects used for calls; both come in through the injecting constructor and
 * are kept for the object's whole life. The public part carries an API key that is set once. The
 * protected part has setters, so its token type and access token can change in place after
 * construction, and getFormattedProtectedApiHeader reads the current values each time it is
 * called.
 */
package com.solteren.workplace.data.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.solteren.workplace.di.ApiInfo;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The headers the app sends: the public one (API key) and the protected one (the signed-in
 * member's token type and access token, which AppDataManager keeps in step with the preferences).
 */
@Singleton
public class ApiHeader {

    public final PublicApiHeader mPublicApiHeader;
    public final ProtectedApiHeader mProtectedApiHeader;

    @Inject
    public ApiHeader(PublicApiHeader publicApiHeader, ProtectedApiHeader protectedApiHeader) {
        mPublicApiHeader = publicApiHeader;
        mProtectedApiHeader = protectedApiHeader;
    }

    public PublicApiHeader getPublicApiHeader() {
        return mPublicApiHeader;
    }

    public ProtectedApiHeader getProtectedApiHeader() {
        return mProtectedApiHeader;
    }

    /** The Authorization value, e.g. "Bearer abc123". */
    public String getFormattedProtectedApiHeader() {
        // Joins the two values with one space; a null field turns into the text "null", e.g. "null
        // abc123" when no token type has been set.
        return mProtectedApiHeader.getTokenType() + " " + mProtectedApiHeader.getAccessToken();
    }

    public static final class PublicApiHeader {

        @Expose
        @SerializedName("api_key")
        public String mApiKey;

        @Inject
        public PublicApiHeader(@ApiInfo String apiKey) {
            mApiKey = apiKey;
        }

        public String getApiKey() {
            return mApiKey;
        }
    }

    public static final class ProtectedApiHeader {

        @Expose
        @SerializedName("token_type")
        public String mTokenType;

        @Expose
        @SerializedName("access_token")
        public String mAccessToken;

        public ProtectedApiHeader(String tokenType, String accessToken) {
            mTokenType = tokenType;
            mAccessToken = accessToken;
        }

        public String getTokenType() {
            return mTokenType;
        }

        public void setTokenType(String tokenType) {
            mTokenType = tokenType;
        }

        public String getAccessToken() {
            return mAccessToken;
        }

        public void setAccessToken(String accessToken) {
            mAccessToken = accessToken;
        }
    }
}
