/*
 * Carries the status code and message that Gson reads from a logout reply, both kept as text, with
 * equals and hashCode based on their values.
 */
package com.solteren.workplace.data.network.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LogoutResponse {

    @SerializedName("status_code")
    @Expose
    public String statusCode;
    @SerializedName("message")
    @Expose
    public String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public boolean equals(@Nullable Object o) {

        if (this == o) {
            return true;
        }
        // Uses getClass rather than instanceof, so only exact LogoutResponse instances match, and
        // null returns false.
        if ((o == null) || (LogoutResponse.class != o.getClass())) {
            return false;
        }
        final LogoutResponse that = (LogoutResponse) o;

        if (statusCode != null ? !statusCode.equals(that.statusCode) : that.statusCode != null) {
            return false;
        }
        return message != null ? message.equals(that.message) : that.message == null;
    }


    @Override
    public int hashCode() {
        // A null field counts as 0. With statusCode null and any message, the result is 31 times 0
        // plus the message's hash, which is the message hash alone.
        int result = statusCode != null ? statusCode.hashCode() : 0;
        result = 31 * result + (message != null ? message.hashCode() : 0);
        return result;
    }

}
