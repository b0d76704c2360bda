package com.solteren.workplace.service;

import android.content.Context;

import com.solteren.workplace.di.ApplicationContext;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;
import zendesk.core.JwtIdentity;

/**
 * Plain stand-in for the support service: the Zendesk account settings are not in the tree, so it
 * keeps the identity the support screens are opened for.
 */
@Singleton
public class AppZendeskService implements ZendeskService {

    public final Context mContext;
    /**
     * Null until setIdentity runs; each call replaces the identity set before, and passing null
     * clears it.
     */
    public JwtIdentity identity;

    @Inject
    public AppZendeskService(@ApplicationContext Context context) {
        mContext = context;
    }

    @Override
    public void setIdentity(JwtIdentity identity) {
        this.identity = identity;
        Timber.d("Zendesk identity set");
    }
}
