/*
 * Gson maps the five token keys onto fields with the same names, four of them as strings and the
 * expiry as a java.util.Date. Any key the reply leaves out stays null.
 */
package com.solteren.workplace.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Reply of POST member/token: the same token fields as the login reply.
 */
public class RefreshTokenResponse {

    @SerializedName("tokenType")
    @Expose
    public String tokenType;
    @SerializedName("accessToken")
    @Expose
    public String accessToken;
    @SerializedName("refreshToken")
    @Expose
    public String refreshToken;
    @SerializedName("idToken")
    @Expose
    public String idToken;
    /**
     * Gson turns the text into a Date using its configured date format; a value it cannot parse
     * makes deserialization of the whole reply fail.
     */
    @SerializedName("expiresAt")
    @Expose
    public Date expiresAt;

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getIdToken() {
        return idToken;
    }

    public void setIdToken(String idToken) {
        this.idToken = idToken;
    }

    public Date getExpiresAt() {
        return expiresAt;
    }

    public void setExpiresAt(Date expiresAt) {
        this.expiresAt = expiresAt;
    }
}
