/*
 * Static copies of the R layout ids for the effect settings panels. Callers inflate with them as
 * they would with R.layout values, and they are fixed when the class loads.
 */
package app.effects;

/**
 * Layout resource identifiers of the effect panels, taken from the generated R.
 */
public final class LayoutIds {
    public static final int effect_filter_settings = com.calvalia.R.layout.effect_filter_settings;
    public static final int video_effect_audio_level_settings = com.calvalia.R.layout.video_effect_audio_level_settings;
    public static final int video_effect_canny_settings = com.calvalia.R.layout.video_effect_canny_settings;
    public static final int video_effect_fade_settings = com.calvalia.R.layout.video_effect_fade_settings;
    public static final int video_effect_histeq_settings = com.calvalia.R.layout.video_effect_histeq_settings;
    public static final int video_effect_noise_settings = com.calvalia.R.layout.video_effect_noise_settings;
    public static final int video_effect_slowmotion_settings = com.calvalia.R.layout.video_effect_slowmotion_settings;
}
