/*
 * Static copies of the generated R layout ids for the image editor's tool panels and their list
 * items, so callers refer to LayoutRes instead of R. The values are fixed when the class loads.
 */
package app.editor.ui;

/**
 * Layouts of the editor tool screens, as the generated R numbers them.
 */
public final class LayoutRes {
    public static final int editor_add_watermark_fragment = com.calvalia.R.layout.editor_add_watermark_fragment;
    public static final int brush_mode_selection_list_item = com.calvalia.R.layout.brush_mode_selection_list_item;
    public static final int editor_brush_fragment = com.calvalia.R.layout.editor_brush_fragment;
    /**
     * Same R id as EditorLayouts.editor_adjust_fragment.
     */
    public static final int editor_adjust_fragment = com.calvalia.R.layout.editor_adjust_fragment;
    public static final int editor_ads_fragment = com.calvalia.R.layout.editor_ads_fragment;
    public static final int editor_effects_fragment = com.calvalia.R.layout.editor_effects_fragment;
    public static final int editor_emoji_fragment = com.calvalia.R.layout.editor_emoji_fragment;
    public static final int editor_font_recyclerview_item = com.calvalia.R.layout.editor_font_recyclerview_item;
    public static final int editor_picture_add_fragment = com.calvalia.R.layout.editor_picture_add_fragment;
    public static final int editor_premium_bar_fragment = com.calvalia.R.layout.editor_premium_bar_fragment;
    public static final int editor_sticker_settings_fragment = com.calvalia.R.layout.editor_sticker_settings_fragment;
    public static final int editor_text_fragment = com.calvalia.R.layout.editor_text_fragment;
    /**
     * Same R id as Layouts.editor_rotate_fragment, so both editors share the rotate layout.
     */
    public static final int editor_rotate_fragment = com.calvalia.R.layout.editor_rotate_fragment;
    public static final int emoji_category_item = com.calvalia.R.layout.emoji_category_item;
    public static final int runner_native_ad_unified_dsgn_02 = com.calvalia.R.layout.runner_native_ad_unified_dsgn_02;
}
