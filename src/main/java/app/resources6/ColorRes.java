/*
 * Gives each color name a fixed int value through public static final int fields of a single final
 * class that has no methods. Callers read a field such as ColorRes.md_red_500 and get a number
 * back, and nothing here looks a name up at run time. All but three fields are constant variables
 * initialized at their declaration, so the compiler copies those values straight into any class
 * that uses them. The remaining three, highlight_green_light, md_accent and md_accent_light, are
 * blank finals set by the static block at the end, so reads of them go through the field at run
 * time. Every value begins with 0x7f06 and the values rise strictly in declaration order, with the
 * three late-assigned fields taken at the place where they are declared.
 */
package app.resources6;

/**
 * Being final, the class cannot be subclassed, and it declares no constructor, so the compiler
 * supplies a default one. Every field is final and is assigned exactly once, at its declaration or
 * in the static block, so no state here can change after class initialization.
 */
public final class ColorRes {
    /**
     * The table starts at the lowest value, 0x7f060000, and each later field gets a larger value.
     * The step is not always one: abc_color_highlight_material is 0x7f060004 while
     * abc_hint_foreground_material_dark is 0x7f060007. A neighbouring value can therefore never be
     * computed by adding or subtracting one from a field.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f060000;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f060001;
    public static final int abc_btn_colored_borderless_text_material = 0x7f060002;
    public static final int abc_btn_colored_text_material = 0x7f060003;
    public static final int abc_color_highlight_material = 0x7f060004;
    /**
     * Each pair named ..._material_dark and ..._material_light in this class sits on two adjacent
     * values with _dark one lower, for example 0x7f060007 and 0x7f060008 here. That order comes
     * from "dark" sorting before "light", not from any rule the code enforces. Other dark/light
     * pairs are not adjacent, so code that picks a theme variant should name the field directly.
     */
    public static final int abc_hint_foreground_material_dark = 0x7f060007;
    public static final int abc_hint_foreground_material_light = 0x7f060008;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f060009;
    public static final int abc_primary_text_disable_only_material_light = 0x7f06000a;
    public static final int abc_primary_text_material_dark = 0x7f06000b;
    public static final int abc_primary_text_material_light = 0x7f06000c;
    /**
     * The bare name takes 0x7f06000d and its three suffixed forms follow at 0x...0e through
     * 0x...10, because a longer name sharing a prefix sorts directly after the prefix. Each of the
     * four is a separate constant, and none is derived from the others.
     */
    public static final int abc_search_url_text = 0x7f06000d;
    public static final int abc_search_url_text_normal = 0x7f06000e;
    public static final int abc_search_url_text_pressed = 0x7f06000f;
    public static final int abc_search_url_text_selected = 0x7f060010;
    public static final int abc_secondary_text_material_dark = 0x7f060011;
    public static final int abc_secondary_text_material_light = 0x7f060012;
    public static final int abc_tint_btn_checkable = 0x7f060013;
    public static final int abc_tint_default = 0x7f060014;
    public static final int abc_tint_edittext = 0x7f060015;
    public static final int abc_tint_seek_thumb = 0x7f060016;
    public static final int abc_tint_spinner = 0x7f060017;
    public static final int abc_tint_switch_track = 0x7f060018;
    public static final int accent_material_dark = 0x7f06001a;
    public static final int accent_material_light = 0x7f06001b;
    /**
     * Names with this prefix are separate entries from similarly named fields without it.
     * alvovan_transparent (0x...4f) and transparent (0x...2c2) are different identifiers, and
     * changing one does not affect the other.
     */
    public static final int alvovan_btn_ripple_color_dark = 0x7f06001e;
    /**
     * The two ripple fields with the material suffix, 0x7f06001f for _dark and 0x7f060020 for
     * _light, follow the same adjacent dark-then-light pairing as the other _material_ pairs.
     */
    public static final int alvovan_btn_ripple_material_dark = 0x7f06001f;
    public static final int alvovan_btn_ripple_material_light = 0x7f060020;
    public static final int alvovan_dlgFreeVersionTextColor = 0x7f060023;
    public static final int alvovan_dragndrop_background = 0x7f060024;
    public static final int alvovan_effect_settings_background_color = 0x7f060025;
    /**
     * The five alvovan_exo_ fields occupy the unbroken run 0x7f060026 to 0x7f06002a in name order,
     * from ad_marker through unplayed.
     */
    public static final int alvovan_exo_ad_marker_color = 0x7f060026;
    public static final int alvovan_exo_buffered_color = 0x7f060027;
    public static final int alvovan_exo_played_color = 0x7f060028;
    public static final int alvovan_exo_scrubber_color = 0x7f060029;
    public static final int alvovan_exo_unplayed_color = 0x7f06002a;
    public static final int alvovan_gray_activity_background = 0x7f06002b;
    public static final int alvovan_gray_semi = 0x7f06002c;
    /**
     * The end colour gets the lower value (0x7f06002e) and the start colour the higher one
     * (0x7f06002f) only because "end" sorts before "start". The numbers say nothing about which
     * colour is used first, so no gradient logic should lean on comparing them.
     */
    public static final int alvovan_home_gradient_end_color = 0x7f06002e;
    public static final int alvovan_home_gradient_start_color = 0x7f06002f;
    public static final int alvovan_home_title_color = 0x7f060030;
    public static final int alvovan_native_ads_btn_color_normal = 0x7f060045;
    public static final int alvovan_native_ads_btn_color_pressed = 0x7f060046;
    public static final int alvovan_result_success_text_color = 0x7f060047;
    public static final int alvovan_seekbar_background = 0x7f060048;
    public static final int alvovan_seekbar_progress_background = 0x7f060049;
    public static final int alvovan_seekbar_progress_loading_color = 0x7f06004a;
    public static final int alvovan_seekbar_progress_range_background = 0x7f06004b;
    public static final int alvovan_seekbar_thumb_color = 0x7f06004c;
    public static final int alvovan_status_bar_color = 0x7f06004d;
    public static final int alvovan_stroke_color = 0x7f06004e;
    public static final int alvovan_transparent = 0x7f06004f;
    public static final int alvovan_video_list_text = 0x7f060050;
    /**
     * Values jump from 0x7f060050 on the field above to 0x7f06006b here. Ordering still holds, but
     * range checks that assume a dense block of values will find long stretches with no field.
     */
    public static final int audio_result_action_btn_bg_color = 0x7f06006b;
    public static final int background_floating_material_dark = 0x7f06006c;
    public static final int background_floating_material_light = 0x7f06006d;
    public static final int background_material_dark = 0x7f06006e;
    public static final int background_material_light = 0x7f06006f;
    public static final int black_translucent = 0x7f060071;
    public static final int black_translucent_dark = 0x7f060072;
    public static final int black_translucent_light = 0x7f060073;
    public static final int bright_foreground_disabled_material_dark = 0x7f060075;
    public static final int bright_foreground_disabled_material_light = 0x7f060076;
    public static final int bright_foreground_inverse_material_dark = 0x7f060077;
    public static final int bright_foreground_inverse_material_light = 0x7f060078;
    public static final int bright_foreground_material_dark = 0x7f060079;
    public static final int bright_foreground_material_light = 0x7f06007a;
    public static final int browser_actions_bg_grey = 0x7f06007b;
    public static final int browser_actions_divider_color = 0x7f06007c;
    public static final int browser_actions_text_color = 0x7f06007d;
    public static final int browser_actions_title_color = 0x7f06007e;
    public static final int button_material_dark = 0x7f06007f;
    public static final int button_material_light = 0x7f060080;
    public static final int cardview_dark_background = 0x7f060081;
    public static final int cardview_light_background = 0x7f060082;
    public static final int cardview_shadow_end_color = 0x7f060083;
    public static final int cardview_shadow_start_color = 0x7f060084;
    public static final int checkbox_themeable_attribute_color = 0x7f060086;
    /**
     * These two names use camel case, unlike most of the table. Java names are case-sensitive, so
     * references must match this exact spelling. They sort among the "co" names because "colo"
     * comes before "comm".
     */
    public static final int colorBackground = 0x7f060088;
    public static final int colorPrimaryDark = 0x7f06008a;
    /**
     * Unlike the _material_ pairs, the dark and light sign-in text fields are five apart: _dark is
     * 0x7f06008c and _light is 0x7f060091. The four _dark_ suffixed fields (default, disabled,
     * focused, pressed) sort between them at 0x...8d to 0x...90. The light group repeats the same
     * layout at 0x...91 to 0x...95.
     */
    public static final int common_google_signin_btn_text_dark = 0x7f06008c;
    public static final int common_google_signin_btn_text_dark_default = 0x7f06008d;
    public static final int common_google_signin_btn_text_dark_disabled = 0x7f06008e;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f06008f;
    public static final int common_google_signin_btn_text_dark_pressed = 0x7f060090;
    public static final int common_google_signin_btn_text_light = 0x7f060091;
    public static final int common_google_signin_btn_text_light_default = 0x7f060092;
    public static final int common_google_signin_btn_text_light_disabled = 0x7f060093;
    public static final int common_google_signin_btn_text_light_focused = 0x7f060094;
    public static final int common_google_signin_btn_text_light_pressed = 0x7f060095;
    public static final int common_google_signin_btn_tint = 0x7f060096;
    /**
     * design_blue, design_blue_dark and design_blue_semi take three consecutive values, 0x7f060097
     * to 0x7f060099. design_green and its two variants repeat the pattern further down at
     * 0x7f0600be to 0x7f0600c0.
     */
    public static final int design_blue = 0x7f060097;
    public static final int design_blue_dark = 0x7f060098;
    public static final int design_blue_semi = 0x7f060099;
    public static final int design_bottom_navigation_shadow_color = 0x7f06009a;
    public static final int design_box_stroke_color = 0x7f06009b;
    /**
     * The thirteen design_dark_default_color_ fields run from 0x7f06009c to 0x7f0600a8. The
     * thirteen design_default_color_ fields after them run from 0x7f0600a9 to 0x7f0600b5 with the
     * same suffixes in the same order. Matching entries therefore differ by 13, as in primary at
     * 0x...a3 versus 0x...b0, but that holds only for these runs as declared, and nothing in the
     * class relies on it.
     */
    public static final int design_dark_default_color_background = 0x7f06009c;
    public static final int design_dark_default_color_error = 0x7f06009d;
    public static final int design_dark_default_color_on_background = 0x7f06009e;
    public static final int design_dark_default_color_on_error = 0x7f06009f;
    public static final int design_dark_default_color_on_primary = 0x7f0600a0;
    public static final int design_dark_default_color_on_secondary = 0x7f0600a1;
    public static final int design_dark_default_color_on_surface = 0x7f0600a2;
    public static final int design_dark_default_color_primary = 0x7f0600a3;
    public static final int design_dark_default_color_primary_dark = 0x7f0600a4;
    public static final int design_dark_default_color_primary_variant = 0x7f0600a5;
    public static final int design_dark_default_color_secondary = 0x7f0600a6;
    public static final int design_dark_default_color_secondary_variant = 0x7f0600a7;
    public static final int design_dark_default_color_surface = 0x7f0600a8;
    public static final int design_default_color_background = 0x7f0600a9;
    public static final int design_default_color_error = 0x7f0600aa;
    public static final int design_default_color_on_background = 0x7f0600ab;
    public static final int design_default_color_on_error = 0x7f0600ac;
    public static final int design_default_color_on_primary = 0x7f0600ad;
    public static final int design_default_color_on_secondary = 0x7f0600ae;
    public static final int design_default_color_on_surface = 0x7f0600af;
    public static final int design_default_color_primary = 0x7f0600b0;
    public static final int design_default_color_primary_dark = 0x7f0600b1;
    public static final int design_default_color_primary_variant = 0x7f0600b2;
    public static final int design_default_color_secondary = 0x7f0600b3;
    public static final int design_default_color_secondary_variant = 0x7f0600b4;
    public static final int design_default_color_surface = 0x7f0600b5;
    public static final int design_error = 0x7f0600b6;
    /**
     * The three FAB shadow colours are ordered end, mid, start by name, giving 0x7f0600b7,
     * 0x7f0600b8 and 0x7f0600b9. Their values do not follow any visual position.
     */
    public static final int design_fab_shadow_end_color = 0x7f0600b7;
    public static final int design_fab_shadow_mid_color = 0x7f0600b8;
    public static final int design_fab_shadow_start_color = 0x7f0600b9;
    public static final int design_fab_stroke_end_inner_color = 0x7f0600ba;
    public static final int design_fab_stroke_end_outer_color = 0x7f0600bb;
    public static final int design_fab_stroke_top_inner_color = 0x7f0600bc;
    public static final int design_fab_stroke_top_outer_color = 0x7f0600bd;
    public static final int design_green = 0x7f0600be;
    public static final int design_green_dark = 0x7f0600bf;
    public static final int design_green_semi = 0x7f0600c0;
    public static final int design_icon_tint = 0x7f0600c1;
    public static final int design_snackbar_background_color = 0x7f0600c2;
    public static final int dim_foreground_disabled_material_dark = 0x7f0600c3;
    public static final int dim_foreground_disabled_material_light = 0x7f0600c4;
    public static final int dim_foreground_material_dark = 0x7f0600c5;
    public static final int dim_foreground_material_light = 0x7f0600c6;
    public static final int editor_menu_fragment_bg = 0x7f0600c7;
    public static final int editor_menu_fragment_ctrl_bg = 0x7f0600c8;
    public static final int editor_sticker_bg_color = 0x7f0600c9;
    public static final int effect_settings_background_color = 0x7f0600ca;
    public static final int efp__grid_item_bg_color = 0x7f0600cb;
    public static final int efp__header_divider_color = 0x7f0600cc;
    public static final int emoji_background = 0x7f0600cd;
    public static final int emoji_category_background = 0x7f0600ce;
    public static final int emoji_divider = 0x7f0600cf;
    public static final int emoji_icons = 0x7f0600d0;
    public static final int enls_default_list_background = 0x7f0600d1;
    public static final int enls_default_selection_view_background = 0x7f0600d2;
    public static final int enls_menu_text_color = 0x7f0600d3;
    public static final int enls_ripple_color = 0x7f0600d4;
    public static final int error_color_material_dark = 0x7f0600d5;
    public static final int error_color_material_light = 0x7f0600d6;
    public static final int exo_edit_mode_background_color = 0x7f0600d7;
    public static final int exo_error_message_background_color = 0x7f0600d8;
    public static final int foreground_material_dark = 0x7f0600d9;
    public static final int foreground_material_light = 0x7f0600da;
    public static final int gpu_menu_item_selected_bg = 0x7f0600db;
    public static final int gray_light = 0x7f0600dd;
    public static final int highlight_green = 0x7f0600de;
    public static final int highlight_green_dark = 0x7f0600df;
    public static final int highlight_green_dark_dark = 0x7f0600e0;
    /**
     * This field is declared without an initializer and gets its value, 0x7f0600e1, in the static
     * block below, so it is not a constant variable. Other classes do not have the number inlined,
     * and the first read of it triggers initialization of ColorRes. It cannot be used as a switch
     * case label or an annotation element value, where a constant expression is required. Its
     * value still fits the ascending order, between highlight_green_dark_dark at 0x...e0 and
     * highlighted_text_material_dark at 0x...e2.
     */
    public static final int highlight_green_light;
    public static final int highlighted_text_material_dark = 0x7f0600e2;
    public static final int highlighted_text_material_light = 0x7f0600e3;
    public static final int ic_launcher_background = 0x7f0600e4;
    public static final int imagepicker_black = 0x7f0600e5;
    public static final int imagepicker_black_alpha_50 = 0x7f0600e6;
    public static final int imagepicker_dark = 0x7f0600e7;
    public static final int imagepicker_grey = 0x7f0600e8;
    public static final int imagepicker_pink = 0x7f0600e9;
    public static final int imagepicker_teal = 0x7f0600ea;
    public static final int imagepicker_teal_dark = 0x7f0600eb;
    public static final int imagepicker_white = 0x7f0600ec;
    public static final int material_blue_grey_800 = 0x7f0600ed;
    public static final int material_blue_grey_900 = 0x7f0600ee;
    public static final int material_blue_grey_950 = 0x7f0600ef;
    public static final int material_deep_teal_200 = 0x7f0600f1;
    public static final int material_deep_teal_500 = 0x7f0600f2;
    /**
     * After material_deep_teal_500 at 0x7f0600f2, values resume at 0x7f06010f here, which is
     * another gap in the otherwise ascending sequence.
     */
    public static final int material_grey_100 = 0x7f06010f;
    public static final int material_grey_300 = 0x7f060110;
    public static final int material_grey_50 = 0x7f060111;
    public static final int material_grey_600 = 0x7f060112;
    public static final int material_grey_800 = 0x7f060113;
    public static final int material_grey_850 = 0x7f060114;
    public static final int material_grey_900 = 0x7f060115;
    public static final int material_on_background_disabled = 0x7f060116;
    public static final int material_on_background_emphasis_high_type = 0x7f060117;
    public static final int material_on_background_emphasis_medium = 0x7f060118;
    public static final int material_on_primary_disabled = 0x7f060119;
    public static final int material_on_primary_emphasis_high_type = 0x7f06011a;
    public static final int material_on_primary_emphasis_medium = 0x7f06011b;
    public static final int material_on_surface_disabled = 0x7f06011c;
    public static final int material_on_surface_emphasis_high_type = 0x7f06011d;
    public static final int material_on_surface_emphasis_medium = 0x7f06011e;
    public static final int material_slider_active_tick_marks_color = 0x7f060120;
    public static final int material_slider_active_track_color = 0x7f060121;
    public static final int material_slider_halo_color = 0x7f060122;
    public static final int material_slider_inactive_tick_marks_color = 0x7f060123;
    public static final int material_slider_inactive_track_color = 0x7f060124;
    public static final int material_slider_thumb_color = 0x7f060125;
    /**
     * md_accent and md_accent_light are blank finals, like highlight_green_light, and take their
     * values 0x7f06012f and 0x7f060130 in the static block. Together with md_accent_semi at
     * 0x7f060131 they form a consecutive run. md_accent_semi can be a case label in a switch, but
     * these two cannot.
     */
    public static final int md_accent;
    public static final int md_accent_light;
    public static final int md_accent_semi = 0x7f060131;
    /**
     * Every md_ hue family is declared in string order, and in string order "50" falls after
     * "400". So md_amber_50 is 0x7f060136, between md_amber_400 at 0x...35 and md_amber_500 at
     * 0x...37. Shade numbers therefore cannot be ranked by comparing the values, and the A-shades
     * (A100 to A700) always come after 900.
     */
    public static final int md_amber_100 = 0x7f060132;
    public static final int md_amber_200 = 0x7f060133;
    public static final int md_amber_300 = 0x7f060134;
    public static final int md_amber_400 = 0x7f060135;
    public static final int md_amber_50 = 0x7f060136;
    public static final int md_amber_500 = 0x7f060137;
    public static final int md_amber_600 = 0x7f060138;
    public static final int md_amber_700 = 0x7f060139;
    public static final int md_amber_800 = 0x7f06013a;
    public static final int md_amber_900 = 0x7f06013b;
    public static final int md_amber_A100 = 0x7f06013c;
    public static final int md_amber_A200 = 0x7f06013d;
    public static final int md_amber_A400 = 0x7f06013e;
    public static final int md_amber_A700 = 0x7f06013f;
    public static final int md_black_1000 = 0x7f060140;
    public static final int md_blue_100 = 0x7f060141;
    public static final int md_blue_200 = 0x7f060142;
    public static final int md_blue_300 = 0x7f060143;
    public static final int md_blue_400 = 0x7f060144;
    public static final int md_blue_50 = 0x7f060145;
    public static final int md_blue_500 = 0x7f060146;
    public static final int md_blue_600 = 0x7f060147;
    public static final int md_blue_700 = 0x7f060148;
    public static final int md_blue_800 = 0x7f060149;
    public static final int md_blue_900 = 0x7f06014a;
    public static final int md_blue_A100 = 0x7f06014b;
    public static final int md_blue_A200 = 0x7f06014c;
    public static final int md_blue_A400 = 0x7f06014d;
    public static final int md_blue_A700 = 0x7f06014e;
    /**
     * md_blue_grey declares ten fields, 50 through 900, with no A-shades, so its run is 0x7f06014f
     * to 0x7f060158. md_brown starts right after it at 0x7f060159. Counting fourteen per hue would
     * land in the wrong family.
     */
    public static final int md_blue_grey_100 = 0x7f06014f;
    public static final int md_blue_grey_200 = 0x7f060150;
    public static final int md_blue_grey_300 = 0x7f060151;
    public static final int md_blue_grey_400 = 0x7f060152;
    public static final int md_blue_grey_50 = 0x7f060153;
    public static final int md_blue_grey_500 = 0x7f060154;
    public static final int md_blue_grey_600 = 0x7f060155;
    public static final int md_blue_grey_700 = 0x7f060156;
    public static final int md_blue_grey_800 = 0x7f060157;
    public static final int md_blue_grey_900 = 0x7f060158;
    public static final int md_brown_100 = 0x7f060159;
    public static final int md_brown_200 = 0x7f06015a;
    public static final int md_brown_300 = 0x7f06015b;
    public static final int md_brown_400 = 0x7f06015c;
    public static final int md_brown_50 = 0x7f06015d;
    public static final int md_brown_500 = 0x7f06015e;
    public static final int md_brown_600 = 0x7f06015f;
    public static final int md_brown_700 = 0x7f060160;
    public static final int md_brown_800 = 0x7f060161;
    public static final int md_brown_900 = 0x7f060162;
    public static final int md_cyan_100 = 0x7f060163;
    public static final int md_cyan_200 = 0x7f060164;
    public static final int md_cyan_300 = 0x7f060165;
    public static final int md_cyan_400 = 0x7f060166;
    public static final int md_cyan_50 = 0x7f060167;
    public static final int md_cyan_500 = 0x7f060168;
    public static final int md_cyan_600 = 0x7f060169;
    public static final int md_cyan_700 = 0x7f06016a;
    public static final int md_cyan_800 = 0x7f06016b;
    public static final int md_cyan_900 = 0x7f06016c;
    public static final int md_cyan_A100 = 0x7f06016d;
    public static final int md_cyan_A200 = 0x7f06016e;
    public static final int md_cyan_A400 = 0x7f06016f;
    public static final int md_cyan_A700 = 0x7f060170;
    /**
     * The deep orange family starts at 0x7f06017b, well above md_cyan_A700 at 0x7f060170, so
     * consecutive families are not always adjacent in value.
     */
    public static final int md_deep_orange_100 = 0x7f06017b;
    public static final int md_deep_orange_200 = 0x7f06017c;
    public static final int md_deep_orange_300 = 0x7f06017d;
    public static final int md_deep_orange_400 = 0x7f06017e;
    public static final int md_deep_orange_50 = 0x7f06017f;
    public static final int md_deep_orange_500 = 0x7f060180;
    public static final int md_deep_orange_600 = 0x7f060181;
    public static final int md_deep_orange_700 = 0x7f060182;
    public static final int md_deep_orange_800 = 0x7f060183;
    public static final int md_deep_orange_900 = 0x7f060184;
    public static final int md_deep_orange_A100 = 0x7f060185;
    public static final int md_deep_orange_A200 = 0x7f060186;
    public static final int md_deep_orange_A400 = 0x7f060187;
    public static final int md_deep_orange_A700 = 0x7f060188;
    public static final int md_deep_purple_100 = 0x7f060189;
    public static final int md_deep_purple_200 = 0x7f06018a;
    public static final int md_deep_purple_300 = 0x7f06018b;
    public static final int md_deep_purple_400 = 0x7f06018c;
    public static final int md_deep_purple_50 = 0x7f06018d;
    public static final int md_deep_purple_500 = 0x7f06018e;
    public static final int md_deep_purple_600 = 0x7f06018f;
    public static final int md_deep_purple_700 = 0x7f060190;
    public static final int md_deep_purple_800 = 0x7f060191;
    public static final int md_deep_purple_900 = 0x7f060192;
    public static final int md_deep_purple_A100 = 0x7f060193;
    public static final int md_deep_purple_A200 = 0x7f060194;
    public static final int md_deep_purple_A400 = 0x7f060195;
    public static final int md_deep_purple_A700 = 0x7f060196;
    /**
     * Numeric suffixes here also sort as strings, so md_design_color_10 (0x7f060198) sits between
     * _1 (0x...97) and _2 (0x...99). Mapping a colour number n to a value by adding n to a base
     * would return the wrong field for every n from 2 upward.
     */
    public static final int md_design_color_1 = 0x7f060197;
    public static final int md_design_color_10 = 0x7f060198;
    public static final int md_design_color_2 = 0x7f060199;
    public static final int md_design_color_3 = 0x7f06019a;
    public static final int md_design_color_4 = 0x7f06019b;
    public static final int md_design_color_5 = 0x7f06019c;
    public static final int md_design_color_6 = 0x7f06019d;
    public static final int md_design_color_7 = 0x7f06019e;
    public static final int md_design_color_8 = 0x7f06019f;
    public static final int md_divider = 0x7f0601a0;
    public static final int md_green_100 = 0x7f0601a1;
    public static final int md_green_200 = 0x7f0601a2;
    public static final int md_green_300 = 0x7f0601a3;
    public static final int md_green_400 = 0x7f0601a4;
    public static final int md_green_50 = 0x7f0601a5;
    public static final int md_green_500 = 0x7f0601a6;
    public static final int md_green_600 = 0x7f0601a7;
    public static final int md_green_700 = 0x7f0601a8;
    public static final int md_green_800 = 0x7f0601a9;
    public static final int md_green_900 = 0x7f0601aa;
    public static final int md_green_A100 = 0x7f0601ab;
    public static final int md_green_A200 = 0x7f0601ac;
    public static final int md_green_A400 = 0x7f0601ad;
    public static final int md_green_A700 = 0x7f0601ae;
    public static final int md_grey_100 = 0x7f0601af;
    public static final int md_grey_200 = 0x7f0601b0;
    public static final int md_grey_300 = 0x7f0601b1;
    public static final int md_grey_400 = 0x7f0601b2;
    public static final int md_grey_50 = 0x7f0601b3;
    public static final int md_grey_500 = 0x7f0601b4;
    public static final int md_grey_600 = 0x7f0601b5;
    public static final int md_grey_700 = 0x7f0601b6;
    public static final int md_grey_800 = 0x7f0601b7;
    /**
     * md_grey_900 is 0x7f0601b9 while md_grey_800 is 0x7f0601b7, so even within one family the
     * step between shades is not always one.
     */
    public static final int md_grey_900 = 0x7f0601b9;
    public static final int md_icons_text = 0x7f0601ba;
    public static final int md_indigo_100 = 0x7f0601bb;
    public static final int md_indigo_200 = 0x7f0601bc;
    public static final int md_indigo_300 = 0x7f0601bd;
    public static final int md_indigo_400 = 0x7f0601be;
    public static final int md_indigo_50 = 0x7f0601bf;
    public static final int md_indigo_500 = 0x7f0601c0;
    public static final int md_indigo_600 = 0x7f0601c1;
    public static final int md_indigo_700 = 0x7f0601c2;
    public static final int md_indigo_800 = 0x7f0601c3;
    public static final int md_indigo_900 = 0x7f0601c4;
    public static final int md_indigo_A100 = 0x7f0601c5;
    public static final int md_indigo_A200 = 0x7f0601c6;
    public static final int md_indigo_A400 = 0x7f0601c7;
    public static final int md_indigo_A700 = 0x7f0601c8;
    public static final int md_light_blue_100 = 0x7f0601cb;
    public static final int md_light_blue_200 = 0x7f0601cc;
    public static final int md_light_blue_300 = 0x7f0601cd;
    public static final int md_light_blue_400 = 0x7f0601ce;
    public static final int md_light_blue_50 = 0x7f0601cf;
    public static final int md_light_blue_500 = 0x7f0601d0;
    public static final int md_light_blue_600 = 0x7f0601d1;
    public static final int md_light_blue_700 = 0x7f0601d2;
    public static final int md_light_blue_800 = 0x7f0601d3;
    public static final int md_light_blue_900 = 0x7f0601d4;
    public static final int md_light_blue_A100 = 0x7f0601d5;
    public static final int md_light_blue_A200 = 0x7f0601d6;
    public static final int md_light_blue_A400 = 0x7f0601d7;
    public static final int md_light_blue_A700 = 0x7f0601d8;
    public static final int md_light_green_100 = 0x7f0601dd;
    public static final int md_light_green_200 = 0x7f0601de;
    public static final int md_light_green_300 = 0x7f0601df;
    public static final int md_light_green_400 = 0x7f0601e0;
    public static final int md_light_green_50 = 0x7f0601e1;
    public static final int md_light_green_500 = 0x7f0601e2;
    public static final int md_light_green_600 = 0x7f0601e3;
    public static final int md_light_green_700 = 0x7f0601e4;
    public static final int md_light_green_800 = 0x7f0601e5;
    public static final int md_light_green_900 = 0x7f0601e6;
    public static final int md_light_green_A100 = 0x7f0601e7;
    public static final int md_light_green_A200 = 0x7f0601e8;
    public static final int md_light_green_A400 = 0x7f0601e9;
    public static final int md_light_green_A700 = 0x7f0601ea;
    public static final int md_lime_100 = 0x7f0601ef;
    public static final int md_lime_200 = 0x7f0601f0;
    public static final int md_lime_300 = 0x7f0601f1;
    public static final int md_lime_400 = 0x7f0601f2;
    public static final int md_lime_50 = 0x7f0601f3;
    public static final int md_lime_500 = 0x7f0601f4;
    public static final int md_lime_600 = 0x7f0601f5;
    public static final int md_lime_700 = 0x7f0601f6;
    public static final int md_lime_800 = 0x7f0601f7;
    public static final int md_lime_900 = 0x7f0601f8;
    public static final int md_lime_A100 = 0x7f0601f9;
    public static final int md_lime_A200 = 0x7f0601fa;
    public static final int md_lime_A400 = 0x7f0601fb;
    public static final int md_lime_A700 = 0x7f0601fc;
    public static final int md_orange_100 = 0x7f0601fd;
    public static final int md_orange_200 = 0x7f0601fe;
    public static final int md_orange_300 = 0x7f0601ff;
    public static final int md_orange_400 = 0x7f060200;
    public static final int md_orange_50 = 0x7f060201;
    public static final int md_orange_500 = 0x7f060202;
    public static final int md_orange_600 = 0x7f060203;
    public static final int md_orange_700 = 0x7f060204;
    public static final int md_orange_800 = 0x7f060205;
    public static final int md_orange_900 = 0x7f060206;
    public static final int md_orange_A100 = 0x7f060207;
    public static final int md_orange_A200 = 0x7f060208;
    public static final int md_orange_A400 = 0x7f060209;
    public static final int md_orange_A700 = 0x7f06020a;
    public static final int md_pink_100 = 0x7f06020b;
    public static final int md_pink_200 = 0x7f06020c;
    public static final int md_pink_300 = 0x7f06020d;
    public static final int md_pink_400 = 0x7f06020e;
    public static final int md_pink_50 = 0x7f06020f;
    public static final int md_pink_500 = 0x7f060210;
    public static final int md_pink_600 = 0x7f060211;
    public static final int md_pink_700 = 0x7f060212;
    public static final int md_pink_800 = 0x7f060213;
    public static final int md_pink_900 = 0x7f060214;
    public static final int md_pink_A100 = 0x7f060215;
    public static final int md_pink_A200 = 0x7f060216;
    public static final int md_pink_A400 = 0x7f060217;
    public static final int md_pink_A700 = 0x7f060218;
    /**
     * The bare md_primary (0x7f060219) is followed by every md_primary_background field (0x...1a
     * to 0x...22) before md_primary_dark (0x...24), since "background" sorts before "dark".
     * Compound names such as md_primary_background_dark_dark_light (0x...1d) are each their own
     * constant and are not built from the shorter names.
     */
    public static final int md_primary = 0x7f060219;
    public static final int md_primary_background = 0x7f06021a;
    public static final int md_primary_background_dark = 0x7f06021b;
    public static final int md_primary_background_dark_dark = 0x7f06021c;
    public static final int md_primary_background_dark_dark_light = 0x7f06021d;
    public static final int md_primary_background_dark_light = 0x7f06021e;
    public static final int md_primary_background_light = 0x7f06021f;
    public static final int md_primary_background_light_dark = 0x7f060220;
    public static final int md_primary_background_light_light = 0x7f060221;
    public static final int md_primary_background_semi = 0x7f060222;
    public static final int md_primary_background_semi_dark = 0x7f060223;
    public static final int md_primary_dark = 0x7f060224;
    public static final int md_primary_dark_dark = 0x7f060225;
    public static final int md_primary_dark_light = 0x7f060226;
    public static final int md_primary_light = 0x7f060227;
    public static final int md_primary_semi = 0x7f060228;
    public static final int md_primary_text = 0x7f060229;
    public static final int md_purple_100 = 0x7f06022a;
    public static final int md_purple_200 = 0x7f06022b;
    public static final int md_purple_300 = 0x7f06022c;
    public static final int md_purple_400 = 0x7f06022d;
    public static final int md_purple_50 = 0x7f06022e;
    public static final int md_purple_500 = 0x7f06022f;
    public static final int md_purple_600 = 0x7f060230;
    public static final int md_purple_700 = 0x7f060231;
    public static final int md_purple_800 = 0x7f060232;
    public static final int md_purple_900 = 0x7f060233;
    public static final int md_purple_A100 = 0x7f060234;
    public static final int md_purple_A200 = 0x7f060235;
    public static final int md_purple_A400 = 0x7f060236;
    public static final int md_purple_A700 = 0x7f060237;
    public static final int md_red_100 = 0x7f060238;
    public static final int md_red_200 = 0x7f060239;
    public static final int md_red_300 = 0x7f06023a;
    public static final int md_red_400 = 0x7f06023b;
    public static final int md_red_50 = 0x7f06023c;
    public static final int md_red_500 = 0x7f06023d;
    public static final int md_red_600 = 0x7f06023e;
    public static final int md_red_700 = 0x7f06023f;
    public static final int md_red_800 = 0x7f060240;
    public static final int md_red_900 = 0x7f060241;
    public static final int md_red_A100 = 0x7f060242;
    public static final int md_red_A200 = 0x7f060243;
    public static final int md_red_A400 = 0x7f060244;
    public static final int md_red_A700 = 0x7f060245;
    public static final int md_secondary_text = 0x7f060246;
    public static final int md_teal_100 = 0x7f060247;
    public static final int md_teal_200 = 0x7f060248;
    public static final int md_teal_300 = 0x7f060249;
    public static final int md_teal_400 = 0x7f06024a;
    public static final int md_teal_50 = 0x7f06024b;
    public static final int md_teal_500 = 0x7f06024c;
    public static final int md_teal_600 = 0x7f06024d;
    public static final int md_teal_700 = 0x7f06024e;
    public static final int md_teal_800 = 0x7f06024f;
    public static final int md_teal_900 = 0x7f060250;
    public static final int md_teal_A100 = 0x7f060251;
    public static final int md_teal_A200 = 0x7f060252;
    public static final int md_teal_A400 = 0x7f060253;
    public static final int md_teal_A700 = 0x7f060254;
    public static final int md_white_1000 = 0x7f060255;
    public static final int md_yellow_100 = 0x7f060256;
    public static final int md_yellow_200 = 0x7f060257;
    public static final int md_yellow_300 = 0x7f060258;
    public static final int md_yellow_400 = 0x7f060259;
    public static final int md_yellow_50 = 0x7f06025a;
    public static final int md_yellow_500 = 0x7f06025b;
    public static final int md_yellow_600 = 0x7f06025c;
    public static final int md_yellow_700 = 0x7f06025d;
    public static final int md_yellow_800 = 0x7f06025e;
    public static final int md_yellow_900 = 0x7f06025f;
    public static final int md_yellow_A100 = 0x7f060260;
    public static final int md_yellow_A200 = 0x7f060261;
    public static final int md_yellow_A400 = 0x7f060262;
    public static final int md_yellow_A700 = 0x7f060263;
    /**
     * The mtrl_ fields run from 0x7f060264 to 0x7f060296. Selector, ripple and tint variants of
     * one component sort together by name, but each value stands alone.
     */
    public static final int mtrl_bottom_nav_colored_item_tint = 0x7f060264;
    public static final int mtrl_bottom_nav_colored_ripple_color = 0x7f060265;
    public static final int mtrl_bottom_nav_item_tint = 0x7f060266;
    public static final int mtrl_bottom_nav_ripple_color = 0x7f060267;
    public static final int mtrl_btn_bg_color_selector = 0x7f060268;
    public static final int mtrl_btn_ripple_color = 0x7f060269;
    public static final int mtrl_btn_stroke_color_selector = 0x7f06026a;
    public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f06026b;
    public static final int mtrl_btn_text_btn_ripple_color = 0x7f06026c;
    public static final int mtrl_btn_text_color_disabled = 0x7f06026d;
    public static final int mtrl_btn_text_color_selector = 0x7f06026e;
    public static final int mtrl_btn_transparent_bg_color = 0x7f06026f;
    public static final int mtrl_calendar_item_stroke_color = 0x7f060270;
    public static final int mtrl_calendar_selected_range = 0x7f060271;
    public static final int mtrl_card_view_foreground = 0x7f060272;
    public static final int mtrl_card_view_ripple = 0x7f060273;
    public static final int mtrl_chip_background_color = 0x7f060274;
    public static final int mtrl_chip_close_icon_tint = 0x7f060275;
    public static final int mtrl_chip_surface_color = 0x7f060276;
    public static final int mtrl_chip_text_color = 0x7f060277;
    public static final int mtrl_choice_chip_background_color = 0x7f060278;
    public static final int mtrl_choice_chip_ripple_color = 0x7f060279;
    public static final int mtrl_choice_chip_text_color = 0x7f06027a;
    public static final int mtrl_error = 0x7f06027b;
    public static final int mtrl_fab_bg_color_selector = 0x7f06027c;
    public static final int mtrl_fab_icon_text_color_selector = 0x7f06027d;
    public static final int mtrl_fab_ripple_color = 0x7f06027e;
    public static final int mtrl_filled_background_color = 0x7f06027f;
    public static final int mtrl_filled_icon_tint = 0x7f060280;
    public static final int mtrl_filled_stroke_color = 0x7f060281;
    public static final int mtrl_indicator_text_color = 0x7f060282;
    public static final int mtrl_navigation_item_background_color = 0x7f060283;
    public static final int mtrl_navigation_item_icon_tint = 0x7f060284;
    public static final int mtrl_navigation_item_text_color = 0x7f060285;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f060286;
    public static final int mtrl_outlined_icon_tint = 0x7f060288;
    public static final int mtrl_outlined_stroke_color = 0x7f060289;
    public static final int mtrl_popupmenu_overlay_color = 0x7f06028a;
    public static final int mtrl_scrim_color = 0x7f06028b;
    public static final int mtrl_tabs_colored_ripple_color = 0x7f06028c;
    public static final int mtrl_tabs_icon_color_selector = 0x7f06028d;
    public static final int mtrl_tabs_icon_color_selector_colored = 0x7f06028e;
    public static final int mtrl_tabs_legacy_text_color_selector = 0x7f06028f;
    public static final int mtrl_tabs_ripple_color = 0x7f060290;
    public static final int mtrl_text_btn_text_color_selector = 0x7f060291;
    public static final int mtrl_textinput_default_box_stroke_color = 0x7f060292;
    public static final int mtrl_textinput_disabled_color = 0x7f060293;
    public static final int mtrl_textinput_filled_box_default_background_color = 0x7f060294;
    public static final int mtrl_textinput_focused_box_stroke_color = 0x7f060295;
    public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f060296;
    public static final int native_banner_ad_background = 0x7f060298;
    public static final int native_banner_ad_text = 0x7f060299;
    public static final int native_banner_button = 0x7f06029a;
    public static final int native_list_ad_background = 0x7f06029b;
    public static final int native_list_ad_headline_text = 0x7f06029c;
    public static final int native_list_ad_text = 0x7f06029d;
    public static final int native_list_button = 0x7f06029e;
    public static final int notification_action_color_filter = 0x7f06029f;
    public static final int notification_icon_bg_color = 0x7f0602a0;
    public static final int notification_material_background_media_default_color = 0x7f0602a1;
    public static final int primary_dark_material_dark = 0x7f0602a5;
    public static final int primary_dark_material_light = 0x7f0602a6;
    public static final int primary_material_dark = 0x7f0602a8;
    public static final int primary_material_light = 0x7f0602a9;
    public static final int primary_text_default_material_dark = 0x7f0602aa;
    public static final int primary_text_default_material_light = 0x7f0602ab;
    public static final int primary_text_disabled_material_dark = 0x7f0602ac;
    public static final int primary_text_disabled_material_light = 0x7f0602ad;
    /**
     * result_success_text_color (0x7f0602af) and alvovan_result_success_text_color (0x7f060047)
     * are distinct values, in the same way the transparent pair is.
     */
    public static final int result_success_text_color = 0x7f0602af;
    public static final int ripple_material_dark = 0x7f0602b0;
    public static final int ripple_material_light = 0x7f0602b1;
    public static final int secondary_text_default_material_dark = 0x7f0602b2;
    public static final int secondary_text_default_material_light = 0x7f0602b3;
    public static final int secondary_text_disabled_material_dark = 0x7f0602b4;
    public static final int secondary_text_disabled_material_light = 0x7f0602b5;
    public static final int switch_thumb_disabled_material_dark = 0x7f0602b6;
    public static final int switch_thumb_disabled_material_light = 0x7f0602b7;
    public static final int switch_thumb_material_dark = 0x7f0602b8;
    public static final int switch_thumb_material_light = 0x7f0602b9;
    public static final int switch_thumb_normal_material_dark = 0x7f0602ba;
    public static final int switch_thumb_normal_material_light = 0x7f0602bb;
    public static final int test_mtrl_calendar_day = 0x7f0602bc;
    public static final int test_mtrl_calendar_day_selected = 0x7f0602bd;
    public static final int tooltip_background_dark = 0x7f0602c0;
    public static final int tooltip_background_light = 0x7f0602c1;
    public static final int transparent = 0x7f0602c2;
    public static final int video_editor_menu_text_color = 0x7f0602c3;
    public static final int video_editor_trim_wheel_active_color = 0x7f0602c4;
    public static final int video_editor_trim_wheel_normal_color = 0x7f0602c5;
    /**
     * This is the highest value in the class, 0x7f0602c6. Every field lies between 0x7f060000 and
     * this value, but many values in that span belong to no field.
     */
    public static final int video_list_text = 0x7f0602c6;

    static {
        // Runs once, during initialization of ColorRes, and sets the only three blank finals in
        // the class. Each assignment stands alone, so their order inside the block does not change
        // any result. The compiler requires every blank static final to be definitely assigned
        // exactly once, which is why none of the three can also have an initializer at its
        // declaration.
        highlight_green_light = 0x7f0600e1;
        // The value 0x7f06012f puts md_accent just below md_accent_light and md_accent_semi, in
        // line with name order.
        md_accent = 0x7f06012f;
        // The value 0x7f060130 sits between md_accent at 0x...2f and md_accent_semi at 0x...31,
        // which keeps the ascending order intact.
        md_accent_light = 0x7f060130;
    }
}
