package com.google.android.gms.ads;

/**
 * Plain stand-in for Google Mobile Ads (not served by the package registries): an ad request. No
 * ad server is asked, so no ad is ever filled.
 */
public class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    AdRequest() {
    }

    /** No device is a test device here. */
    public boolean isTestDevice(android.content.Context context) {
        return false;
    }

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        /**
         * Extras and test devices are dropped here, while the real builder keeps them in the
         * request.
         */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, android.os.Bundle extras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
