/*
 * Builds a new map of adapter metadata on each call: a fixed network name and adapter version,
 * plus the MobileAds SDK version when it can be read.
 */
package com.admob.mobileads.util;

import com.google.android.gms.ads.MobileAds;

import java.util.HashMap;
import java.util.Map;

public final class AdInfo {

    public static Map<String, String> getAdapterInfo() {
        Map<String, String> adapterInfo = new HashMap<>();
        adapterInfo.put("adapter_network_name", "admob");
        String sdkVersion = getSdkVersion();
        if (sdkVersion != null) {
            adapterInfo.put("adapter_network_sdk_version", sdkVersion);
        }
        adapterInfo.put("adapter_version", "0.4.0");
        return adapterInfo;
    }

    private static String getSdkVersion() {
        // Any Throwable, including linkage errors, yields null, and getAdapterInfo then leaves out
        // the SDK version key.
        try {
            return MobileAds.getVersionString();
        } catch (Throwable ignored) {
            return null;
        }
    }

}
