/*
 * Plain stand-in for the Zendesk Support SDK's JwtIdentity (a support service; no registry serves it): the
 * user identifier the support screens are opened for.
 */
package zendesk.core;

import java.io.Serializable;

public class JwtIdentity implements Serializable {

    private final String jwtUserIdentifier;

    public JwtIdentity(String jwtUserIdentifier) {
        this.jwtUserIdentifier = jwtUserIdentifier;
    }
}
