package com.google.android.gms.ads.formats;

/**
 * Plain stand-in for Google Mobile Ads (not served by the package registries): native ad options.
 */
public class NativeAdOptions {

    NativeAdOptions() {
    }

    public static class Builder {
        /**
         * The option is dropped here, unlike in the real builder.
         */
        public Builder setRequestMultipleImages(boolean requestMultipleImages) {
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
