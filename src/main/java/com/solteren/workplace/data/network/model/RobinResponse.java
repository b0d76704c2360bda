/*
 * Gson model that wraps one nested Data object whose only field is the token string, reached as
 * getData().getRobinAccessToken().
 */
package com.solteren.workplace.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of POST meetings/robin/authenticate: the robin session token under "data".
 */
public class RobinResponse {

    @SerializedName("data")
    @Expose
    public Data data;

    /**
     * Null when the reply had no "data" key, so check it before reading the token.
     */
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        @SerializedName("robinAccessToken")
        @Expose
        public String robinAccessToken;

        public String getRobinAccessToken() {
            return robinAccessToken;
        }

        public void setRobinAccessToken(String robinAccessToken) {
            this.robinAccessToken = robinAccessToken;
        }
    }
}
