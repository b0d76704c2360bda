/*
 * OkHttp authenticator that answers no challenge, shared through one static instance.
 */
package network;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public final class NoAuthenticator implements Authenticator {
    public static final NoAuthenticator instance;

    private NoAuthenticator() {

    }

    static {
        instance = new NoAuthenticator();
    }

    @Override
    public final Request authenticate(Route route, Response response) {

        // Returning null tells OkHttp not to retry, so the challenge response reaches the caller.
        return null;
    }
}
