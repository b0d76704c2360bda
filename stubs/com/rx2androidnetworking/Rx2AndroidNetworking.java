/*
 * Stand-in for Fast Android Networking's Rx2AndroidNetworking (no registry serves that library): starts the
 * request builders (Rx2ANRequest.Builder) for each HTTP method; the requests run on OkHttp.
 */
package com.rx2androidnetworking;

public class Rx2AndroidNetworking {

    public static Rx2ANRequest.Builder get(String url) {
        return new Rx2ANRequest.Builder("GET", url);
    }

    public static Rx2ANRequest.Builder post(String url) {
        return new Rx2ANRequest.Builder("POST", url);
    }

    public static Rx2ANRequest.Builder put(String url) {
        return new Rx2ANRequest.Builder("PUT", url);
    }

    public static Rx2ANRequest.Builder patch(String url) {
        return new Rx2ANRequest.Builder("PATCH", url);
    }

    public static Rx2ANRequest.Builder delete(String url) {
        return new Rx2ANRequest.Builder("DELETE", url);
    }

    /** A multipart POST: the files and body parameters go as form-data parts. */
    public static Rx2ANRequest.Builder upload(String url) {
        // The library's upload returns its own MultiPartBuilder, while here one Builder serves
        // every method.
        return new Rx2ANRequest.Builder("UPLOAD", url);
    }
}
