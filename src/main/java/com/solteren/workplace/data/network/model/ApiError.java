package com.solteren.workplace.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Error body of a failed call; BasePresenter reads only the message.
 */
public class ApiError {

    /**
     * Null when the error body has no "message" key. Gson drops any other keys.
     */
    @SerializedName("message")
    @Expose
    public String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
