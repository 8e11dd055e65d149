/*
 * Stored by its constant name; UNKNOWN makes ConsentManager ask again.
 */
package com.consent.gdpr;

/**
 * The user's answer to the consent question; UNKNOWN until it was asked.
 */
public enum ConsentStatus {
    UNKNOWN,
    NO_CONSENT,
    NON_PERSONAL_CONSENT_ONLY,
    PERSONAL_CONSENT
}
