/*
 * Named constants for the GDPRNetwork entries that a GDPRSetup can list. requestConsentForm shows
 * each one's name on its own line in the question, unless the short form is chosen.
 */
package com.consent.gdpr;

import com.michaelflisar.gdprdialog.GDPRNetwork;

/**
 * The services that receive the user's data, as the app's code names them: ads, analytics,
 * crash reports, push and the remote settings.
 */
public final class ConsentNetwork {
    public static final GDPRNetwork NETWORK_A = new GDPRNetwork("Google AdMob");
    public static final GDPRNetwork NETWORK_B = new GDPRNetwork("MoPub");
    public static final GDPRNetwork NETWORK_C = new GDPRNetwork("Yandex Mobile Ads");
    public static final GDPRNetwork NETWORK_D = new GDPRNetwork("AppLovin");
    public static final GDPRNetwork NETWORK_E = new GDPRNetwork("Firebase Analytics");
    public static final GDPRNetwork NETWORK_F = new GDPRNetwork("Firebase Crashlytics");
    public static final GDPRNetwork NETWORK_G = new GDPRNetwork("Firebase Cloud Messaging");
    public static final GDPRNetwork NETWORK_H = new GDPRNetwork("Firebase Remote Config");
    public static final GDPRNetwork NETWORK_I = new GDPRNetwork("Giphy");

    /**
     * Private so this constant holder is never instantiated.
     */
    private ConsentNetwork() {
    }
}
