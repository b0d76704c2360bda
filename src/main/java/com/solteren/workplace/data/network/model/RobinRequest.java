/*
 * Gson model that carries an email and a password together; both are set once by the constructor
 * and read back through the getters.
 */
package com.solteren.workplace.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Form body of POST meetings/robin/authenticate.
 */
public class RobinRequest {

    @SerializedName("email")
    @Expose
    public String email;
    @SerializedName("password")
    @Expose
    public String password;

    /**
     * Stores both values as given, with no check for null or empty strings.
     */
    public RobinRequest(String email, String password) {
        this.email = email;
        this.password = password;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }
}
