/*
 * Reads the single profilePhotoUrl key of the photo reply into a string, left null when the reply
 * lacks it; nothing here checks that the text is a valid URL.
 */
package com.solteren.workplace.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of GET member/photo/{userId}.
 */
public class ProfilePhoto {

    @SerializedName("profilePhotoUrl")
    @Expose
    public String profilePhotoUrl;

    public String getProfilePhotoUrl() {
        return profilePhotoUrl;
    }

    public void setProfilePhotoUrl(String profilePhotoUrl) {
        this.profilePhotoUrl = profilePhotoUrl;
    }
}
