/*
 * Enum with the single constant DEFAULT, naming the question's language.
 */
package com.consent.gdpr;

/**
 * The language of the consent question; DEFAULT is the app's own.
 */
public enum ConsentLanguage {
    DEFAULT
}
