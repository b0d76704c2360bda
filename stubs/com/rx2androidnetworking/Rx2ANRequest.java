/*
 * Stand-in for Fast Android Networking's Rx2ANRequest and its builders (no registry serves that library),
 * written from this app's callers: headers, path parameters ({name} in the URL), query parameters, a form
 * body (or multipart body for upload), and getObjectSingle, which runs the request on OkHttp when subscribed
 * and parses the JSON answer with Gson (org.json's JSONObject as itself). A non-2xx answer fails with
 * ANError(status, body, "responseFromServerError"), no answer with ANError(0, null, "connectionError").
 */
package com.rx2androidnetworking;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Single;
import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class Rx2ANRequest {

    private static final Gson GSON = new Gson();

    private final Request request;

    private Rx2ANRequest(Request request) {
        this.request = request;
    }

    public <T> Single<T> getObjectSingle(Class<T> objectClass) {
        return Single.create(emitter -> {
            Call call = AndroidNetworking.getClient().newCall(request);
            emitter.setCancellable(call::cancel);
            int code;
            String body;
            try (Response response = call.execute()) {
                code = response.code();
                body = response.body() != null ? response.body().string() : null;
            } catch (IOException e) {
                emitter.tryOnError(new ANError(0, null, ANError.CONNECTION_ERROR, e));
                return;
            }
            // Any status outside 200 to 299 fails here, so a 3xx answer that OkHttp did not follow
            // also ends as a server error. The library treats only codes from 400 up as errors and
            // parses the rest.
            if (code < 200 || code > 299) {
                emitter.tryOnError(new ANError(code, body, ANError.RESPONSE_FROM_SERVER_ERROR, null));
                return;
            }
            T result;
            try {
                if (objectClass == JSONObject.class) {
                    result = objectClass.cast(new JSONObject(body));
                } else {
                    result = GSON.fromJson(body, objectClass);
                }
            } catch (Exception e) {
                emitter.tryOnError(new ANError(code, body, ANError.PARSE_ERROR, e));
                return;
            }
            if (result == null) {
                emitter.tryOnError(new ANError(code, body, ANError.PARSE_ERROR, null));
            } else {
                emitter.onSuccess(result);
            }
        });
    }

    public static class Builder {
        private final String method;
        private String url;
        private final List<String[]> headers = new ArrayList<>();
        private final List<String[]> queryParameters = new ArrayList<>();
        private final Map<String, String> bodyParameters = new LinkedHashMap<>();
        private final Map<String, File> multipartFiles = new LinkedHashMap<>();
        private boolean noCache;

        Builder(String method, String url) {
            this.method = method;
            this.url = url;
        }

        public Builder addHeaders(String name, String value) {
            if (value != null) {
                headers.add(new String[]{name, value});
            }
            return this;
        }

        public Builder addPathParameter(String name, String value) {
            url = url.replace("{" + name + "}", String.valueOf(value));
            return this;
        }

        public Builder addQueryParameter(String name, String value) {
            queryParameters.add(new String[]{name, value});
            return this;
        }

        /** A form field; a null value sends no field. */
        public Builder addBodyParameter(String name, String value) {
            if (value != null) {
                bodyParameters.put(name, value);
            }
            return this;
        }

        /** Each non-null field of the object (by its JSON name) as a form field. */
        public Builder addBodyParameter(Object object) {
            if (object != null) {
                JsonObject json = GSON.toJsonTree(object).getAsJsonObject();
                for (Map.Entry<String, JsonElement> field : json.entrySet()) {
                    JsonElement value = field.getValue();
                    if (!value.isJsonNull()) {
                        bodyParameters.put(field.getKey(),
                                value.isJsonPrimitive() ? value.getAsString() : value.toString());
                    }
                }
            }
            return this;
        }

        public Builder addMultipartFile(String name, File file) {
            multipartFiles.put(name, file);
            return this;
        }

        public Builder doNotCacheResponse() {
            noCache = true;
            return this;
        }

        public Rx2ANRequest build() {
            HttpUrl.Builder httpUrl = HttpUrl.get(url).newBuilder();
            for (String[] parameter : queryParameters) {
                httpUrl.addQueryParameter(parameter[0], parameter[1]);
            }
            Request.Builder request = new Request.Builder().url(httpUrl.build());
            for (String[] header : headers) {
                request.addHeader(header[0], header[1]);
            }
            if (noCache) {
                // FORCE_NETWORK sends no-cache, so the answer is always fetched from the network
                // but may still be stored in the cache. The library's doNotCacheResponse sets
                // no-store instead.
                request.cacheControl(CacheControl.FORCE_NETWORK);
            }
            if (method.equals("UPLOAD")) {
                MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
                for (Map.Entry<String, String> field : bodyParameters.entrySet()) {
                    body.addFormDataPart(field.getKey(), field.getValue());
                }
                for (Map.Entry<String, File> file : multipartFiles.entrySet()) {
                    String type = URLConnection.guessContentTypeFromName(file.getValue().getName());
                    body.addFormDataPart(file.getKey(), file.getValue().getName(), RequestBody.create(
                            MediaType.parse(type != null ? type : "application/octet-stream"), file.getValue()));
                }
                request.post(body.build());
            } else if (method.equals("GET")) {
                request.get();
            } else {
                FormBody.Builder body = new FormBody.Builder();
                for (Map.Entry<String, String> field : bodyParameters.entrySet()) {
                    body.add(field.getKey(), field.getValue());
                }
                // A DELETE with no form fields goes without a body here, whereas the library sends
                // an empty form body with it.
                request.method(method, method.equals("DELETE") && bodyParameters.isEmpty() ? null : body.build());
            }
            return new Rx2ANRequest(request.build());
        }
    }
}
