/*
 * Immutable holder passed to onConsentNeeded, carrying a region that the caller can pass on to
 * requestConsentForm, where it is stored.
 */
package com.consent.gdpr.request;

import com.consent.gdpr.ConsentRegion;

/**
 * Handed to ConsentManager.ConsentCallback.onConsentNeeded: the question has not been answered
 * yet for this region.
 */
public class ConsentRequest {
    private final ConsentRegion region;

    public ConsentRequest(ConsentRegion region) {
        this.region = region;
    }

    public ConsentRegion getRegion() {
        return region;
    }

    @Override
    public String toString() {
        return "ConsentRequest{region=" + region + "}";
    }
}
