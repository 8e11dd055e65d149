package com.admob.mobileads;

/**
 * Plain stand-in for Yandex's AdMob mediation adapter for native ads (not served by the package
 * registries). The app names it only as the key of its network extras; it mediates nothing.
 */
public class YandexNative {
}
