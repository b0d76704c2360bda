/*
 * Stand-in for Fast Android Networking's AndroidNetworking (no registry serves that library): holds the one
 * OkHttpClient that every Rx2AndroidNetworking request goes through; the app may hand in its own (e.g. with
 * its authenticator) through initialize.
 */
package com.androidnetworking;

import android.content.Context;

import okhttp3.OkHttpClient;

public class AndroidNetworking {

    private static volatile OkHttpClient client = new OkHttpClient();

    public static void initialize(Context context, OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static OkHttpClient getClient() {
        return client;
    }
}
