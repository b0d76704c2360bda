package io.belsatra.sdk.android.bas.api.v2_0.request;

import io.belsatra.sdk.android.bas.api.v2_0.BecoApiResultListener;
import io.belsatra.sdk.android.bas.api.v2_0.response.BecoApiResponse;

import java.util.LinkedList;
import java.util.List;

import org.springframework.http.ContentCodingType;
import org.springframework.http.HttpAuthentication;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;

/**
 * Custom request objects for the REST calls into the Beco BAS.
 * <p/>
 * Each request contains the details requested from the RESTful Beco Activity Service Server for a specific REST API.
 */
public abstract class BecoApiRequest<T extends BecoApiResponse> {
    /**
     * Callback to invoke once this request has finished.
     */
    public BecoApiResultListener<T> resultListener;

    /**
     * REST base part of the URL (i.e. everything before the query params etc.)
     */
    public final String baseUrl;
    /**
     * HTTP request method
     */
    public final HttpMethod method;
    /**
     * Content type of the request body.
     */
    public final MediaType contentType;

    /**
     * Constructor
     *
     * @param method         Request method to use (POST, GET, etc).
     * @param formContent    Media type for this request.
     * @param urlBase        URL base (i.e. host-relative URL).
     * @param resultListener Callback that wants to be notified when this requests finishes.
     */
    public BecoApiRequest(HttpMethod method, MediaType formContent, String urlBase,
                          BecoApiResultListener<T> resultListener) {
        this.method = method;
        this.contentType = formContent;
        this.baseUrl = urlBase;
        this.resultListener = resultListener;
    }

    /**
     * Constructor for JSON request/responses.
     *
     * @param method         Request method to use (POST, GET, etc).
     * @param urlBase        URL base (i.e. host-relative URL).
     * @param resultListener Callback that wants to be notified when this requests finishes.
     */
    public BecoApiRequest(HttpMethod method, String urlBase, BecoApiResultListener<T> resultListener) {
        this(method, MediaType.APPLICATION_JSON, urlBase, resultListener);
    }

    /**
     * @return The authentication elements to add to the HTTP request at hand.
     */
    public HttpAuthentication getAuthentication() {
        // Subclasses override this method. The base returns null, meaning the request carries no
        // Authorization value of its own.
        return null;
    }

    /**
     * @return The actual body data instance to be included in the request, i.e. the data to be sent.
     */
    public Object getBody() {
        // The base returns null, meaning no request body. Subclasses that post data override this.
        return null;
    }

    /**
     * Builds the HTTP entity with the given body, authorization, JSON accept and gzip encoding headers.
     */
    public HttpEntity<?> getEntity(HttpAuthentication authentication, Object obj) {
        HttpHeaders headers = new HttpHeaders();
        // The authentication argument is passed through unchanged, so it may be the null returned
        // by getAuthentication.
        headers.setAuthorization(authentication);

        List<MediaType> accept = new LinkedList<>();
        // Responses are always requested as JSON, whatever the request content type.
        accept.add(MediaType.APPLICATION_JSON);

        headers.setAccept(accept);
        // This is the request body type chosen at construction: JSON by default, or form-encoded
        // for the OAuth token call.
        headers.setContentType(contentType);
        // Responses are requested gzip-encoded.
        headers.setAcceptEncoding(ContentCodingType.GZIP);

        return new HttpEntity<>(obj, headers);
    }

    /**
     * @return The callback that has requested this request, so it can be used to return the result whenever it is ready.
     */
    public BecoApiResultListener<T> getResultList() {
        return resultListener;
    }

    /**
     * @return The type (<code>Class</code>) of response for this request.
     */
    public abstract Class getResponseType();

    /**
     * @return The concrete HTTP method of this request.
     */
    public HttpMethod requestMethod() {
        return method;
    }

    /**
     * @return The concrete base URL of this request, within the context of the BASRestApi.
     */
    public String urlBase() {
        return baseUrl;
    }
}
