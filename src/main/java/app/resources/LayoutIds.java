/*
 * Copies two layout ids from R under the same names; each value equals its R entry at class load.
 */
package app.resources;

/**
 * Layout resource identifiers, taken from the generated R.
 */
public final class LayoutIds {
    public static final int banner_unified_native_ad = com.calvalia.R.layout.banner_unified_native_ad;
    public static final int simple_audio_controller = com.calvalia.R.layout.simple_audio_controller;
}
