package com.google.android.gms.ads;

import android.content.Context;

/**
 * Plain stand-in for Google Mobile Ads (not served by the package registries): the SDK start. Nothing to start.
 */
public class MobileAds {

    private MobileAds() {
    }

    /**
     * This starts nothing, while the real call initializes the SDK.
     */
    public static void initialize(Context context, String applicationId) {
    }

    /** The version of this stand-in, not of the SDK. */
    public static String getVersionString() {
        return "stand-in";
    }
}
