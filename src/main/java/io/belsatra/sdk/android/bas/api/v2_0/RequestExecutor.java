/*
 * Sends API requests over HTTPS on a pool of worker threads and delivers each result to the
 * request's listener and to a Future. The constructor fixes the server, a default basic-auth
 * header and JSON and form converters; execute wraps one request in a Callable that builds the
 * URL, picks the auth, calls RestTemplate and reports the outcome. Failures never escape the
 * Callable: they are turned into status-only responses, so both the listener and the Future always
 * see a ResponseEntity.
 */
package io.belsatra.sdk.android.bas.api.v2_0;

import android.util.Log;

import io.belsatra.sdk.android.bas.api.v2_0.request.BecoApiRequest;
import io.belsatra.sdk.android.bas.api.v2_0.response.BecoApiResponse;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.springframework.http.HttpAuthentication;
import org.springframework.http.HttpBasicAuthentication;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.RestTemplate;

/**
 * Execute and get the results of a request.
 */
public class RequestExecutor {
    public static final String TAG = "RequestExecutor";
    /**
     * With the SynchronousQueue below, a request submitted while all 30 threads are busy is
     * rejected by the pool's default handler, which throws RejectedExecutionException from
     * execute.
     */
    public static final int MAX_THREADS = 30;
    /**
     * In seconds, as passed to ThreadPoolExecutor with TimeUnit.SECONDS.
     */
    public static final long THREAD_KEEP_ALIVE = 30;

    public HttpAuthentication authHeader;
    public Executor executor;
    public RestTemplate restTemplate;
    public String serverName;

    /**
     * Constructor
     * @param serverName the host name of the server.
     * @param username the username for the server.
     * @param password the password to use for the server.
     */
    public RequestExecutor(String serverName, String username, String password) {
        authHeader = new HttpBasicAuthentication(username, password);
        // Only these two converters are registered, replacing RestTemplate's defaults, so bodies
        // must be JSON or form data.
        List<HttpMessageConverter<?>> htmc = new LinkedList<>();
        htmc.add(new MappingJackson2HttpMessageConverter());
        htmc.add(new FormHttpMessageConverter());
        restTemplate = new RestTemplate();
        restTemplate.setMessageConverters(htmc);
        // The host is prefixed with the scheme once here; urlBase is appended directly later with
        // no separator, so any slash between host and path has to come from urlBase.
        this.serverName = "https://" + serverName;
        // No queueing: each request is handed straight to a thread; idle threads end after the keep-alive.
        executor = new ThreadPoolExecutor(0, MAX_THREADS,
                THREAD_KEEP_ALIVE, TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>());
    }

    /**
     * Execute the api request.
     * @param request the request to execute.
     */
    public <T extends BecoApiResponse> Future<ResponseEntity<T>> execute(final BecoApiRequest request)
    {
        Callable<ResponseEntity<T>> callable = new Callable<ResponseEntity<T>>() {
            @Override
            public ResponseEntity<T> call() {
                Log.v(TAG, "Running: " + request);
                String baseURL = request.urlBase();
                String url = serverName + baseURL;
                ResponseEntity<T> response = null;
                try {
                    // A request may carry its own credentials; null means it uses the executor's
                    // default basic-auth header.
                    HttpAuthentication auth = request.getAuthentication();
                    if (auth == null) {
                        auth = authHeader;
                    }
                    HttpEntity<Object> entity = request.getEntity(auth, request.getBody());
                    response = restTemplate.exchange(url, request.requestMethod(), entity,
                            request.getResponseType());
                    Log.v(TAG, "Result: " + response.getStatusCode());
                    BecoApiResultListener<T> resultList = request.getResultList();
                    if (resultList != null) {
                        resultList.onComplete(response);
                    }
                } catch (HttpClientErrorException ex) {
                    // HttpClientErrorException covers 4xx replies; the status is kept but the body
                    // is dropped from the response and only logged.
                    response = new ResponseEntity<>(ex.getStatusCode());
                    Log.v(TAG, ex.getResponseBodyAsString());
                    BecoApiResultListener<T> resultList = request.getResultList();
                    if (resultList != null) {
                        resultList.onComplete(response);
                    }
                } catch (Exception ex) {
                    Log.e(TAG, "Generic Exception: " + ex.getMessage());
                    // Any other failure, such as a network error, a 5xx reply or a conversion
                    // error, is reported as 503 with no body.
                    response = new ResponseEntity<>(HttpStatus.SERVICE_UNAVAILABLE);
                    if (request.getResultList() != null) {
                        request.getResultList().onComplete(response);
                    }
                }
                return response;
            }
        };
        FutureTask<ResponseEntity<T>> futureTask = new FutureTask<>(callable);
        // The listener runs on the worker thread before the Future completes, so a caller blocked
        // on get sees the same entity only after the listener has returned.
        executor.execute(futureTask);

        return futureTask;
    }
}
