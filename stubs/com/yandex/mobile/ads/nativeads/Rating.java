package com.yandex.mobile.ads.nativeads;

/**
 * Plain stand-in for Yandex Mobile Ads (not served by the package registries): marks a view that
 * shows a native ad's star rating.
 */
public interface Rating {
}
