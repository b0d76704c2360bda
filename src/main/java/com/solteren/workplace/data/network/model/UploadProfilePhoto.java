/*
 * Gson model with the URL of the uploaded photo and a message; the accessors read and write the
 * two fields.
 */
package com.solteren.workplace.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the profile photo upload.
 */
public class UploadProfilePhoto {

    /**
     * Kept as a plain string; nothing here checks that it is non-null or a well-formed URL.
     */
    @SerializedName("profilePhotoUrl")
    @Expose
    public String profilePhotoUrl;
    @SerializedName("message")
    @Expose
    public String message;

    public String getProfilePhotoUrl() {
        return profilePhotoUrl;
    }

    public void setProfilePhotoUrl(String profilePhotoUrl) {
        this.profilePhotoUrl = profilePhotoUrl;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
