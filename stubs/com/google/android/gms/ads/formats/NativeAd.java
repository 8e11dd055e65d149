package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

/**
 * Plain stand-in for Google Mobile Ads (not served by the package registries): a native ad's parts.
 */
public abstract class NativeAd {

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
