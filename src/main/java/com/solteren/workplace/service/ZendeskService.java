package com.solteren.workplace.service;

import zendesk.core.JwtIdentity;

/**
 * The support (Zendesk) service: the member's identity is set before a request is opened.
 */
public interface ZendeskService {

    /**
     * The caller builds the JwtIdentity; this only hands it over.
     */
    void setIdentity(JwtIdentity identity);
}
