/*
 * Three-valued enum, stored by name with each saved consent answer.
 */
package com.consent.gdpr;

/**
 * Where the user was when the consent was asked; UNDEFINED when the app does not look it up.
 */
public enum ConsentRegion {
    UNDEFINED,
    IN_EEA,
    NOT_IN_EEA
}
