package io.belsatra.sdk.android.bas.api.v2_0.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.belsatra.sdk.android.bas.api.v2_0.model.Role;

import java.util.LinkedList;
import java.util.List;

/**
 * The user tied to the request's credentials (GET /2.0/users) and the roles it holds.
 */
@JsonIgnoreProperties( ignoreUnknown = true )
public class UserInfoResponse extends BecoApiResponse {

    public String username;

    /**
     * Starts empty, so a response without "roles" still gives a list. An explicit null in the
     * JSON, or setRoles(null), leaves null.
     */
    public List<Role> roles = new LinkedList<>();

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public List<Role> getRoles() {
        return roles;
    }

    public void setRoles(List<Role> roles) {
        this.roles = roles;
    }
}
