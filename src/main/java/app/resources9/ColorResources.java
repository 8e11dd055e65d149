/*
 * Maps color resource names to fixed int ids so other code can refer to them by name. The class
 * holds only public static final int fields set from hex literals, with no methods and no mutable
 * state, so each field is a compile-time constant that callers read directly. The fields appear in
 * name order, and their ids rise in that same order, mostly one step at a time, with scattered
 * runs of values that no field uses.
 */
package app.resources9;

// Generated color resources.
@SuppressWarnings("all")
public final class ColorResources {
	/**
	 * Holds the smallest value in the class, 0x7F060000, and its _light partner on the next line
	 * holds 0x7F060001. The two names differ only in the suffix and the ids are adjacent, so using
	 * the wrong one still compiles and still names a declared resource; the compiler gives no
	 * warning.
	 */
	public static final int abc_background_cache_hint_selector_material_dark = 0x7F060000;

	/**
	 * Each field is a constant variable, so the Java compiler copies its value into every class
	 * that reads it. Changing a value here therefore does not reach classes that were already
	 * compiled against the old value until they are recompiled too.
	 */
	public static final int abc_background_cache_hint_selector_material_light = 0x7F060001;

	/**
	 * Ids follow name order, not any grouping by meaning. abc_btn_colored_borderless_text_material
	 * (0x7F060002) comes before abc_btn_colored_text_material (0x7F060003) because, where the two
	 * names first differ, 'b' sorts before 't'.
	 */
	public static final int abc_btn_colored_borderless_text_material = 0x7F060002;

	public static final int abc_btn_colored_text_material = 0x7F060003;

	/**
	 * The next declared value after this one is 0x7F060007, so 0x7F060005 and 0x7F060006 belong to
	 * no field here. Code that derives an id by adding an offset to this constant, for example
	 * abc_color_highlight_material + 1, gets a number that no name in this class stands for.
	 */
	public static final int abc_color_highlight_material = 0x7F060004;

	public static final int abc_hint_foreground_material_dark = 0x7F060007;

	public static final int abc_hint_foreground_material_light = 0x7F060008;

	/**
	 * Because each field is a constant expression, these fields can serve as case labels in a
	 * switch statement. The compiler rejects two labels with equal values, so the distinct ids are
	 * what let a switch over several of them compile.
	 */
	public static final int abc_primary_text_disable_only_material_dark = 0x7F060009;

	public static final int abc_primary_text_disable_only_material_light = 0x7F06000A;

	public static final int abc_primary_text_material_dark = 0x7F06000B;

	public static final int abc_primary_text_material_light = 0x7F06000C;

	/**
	 * The bare name abc_search_url_text (0x7F06000D) sorts before its _normal, _pressed and
	 * _selected variants (0x7F06000E to 0x7F060010), because a name that is a prefix of another
	 * sorts first.
	 */
	public static final int abc_search_url_text = 0x7F06000D;

	public static final int abc_search_url_text_normal = 0x7F06000E;

	public static final int abc_search_url_text_pressed = 0x7F06000F;

	public static final int abc_search_url_text_selected = 0x7F060010;

	public static final int abc_secondary_text_material_dark = 0x7F060011;

	public static final int abc_secondary_text_material_light = 0x7F060012;

	public static final int abc_tint_btn_checkable = 0x7F060013;

	public static final int abc_tint_default = 0x7F060014;

	public static final int abc_tint_edittext = 0x7F060015;

	public static final int abc_tint_seek_thumb = 0x7F060016;

	public static final int abc_tint_spinner = 0x7F060017;

	public static final int abc_tint_switch_track = 0x7F060018;

	/**
	 * The abc_tint_ block above runs without gaps from 0x7F060013 to 0x7F060018, one step per
	 * field. accent_material_dark then jumps to 0x7F06001A, so 0x7F060019 is unused.
	 */
	public static final int accent_material_dark = 0x7F06001A;

	public static final int accent_material_light = 0x7F06001B;

	/**
	 * Starts the alvovan_ run at 0x7F06001E, three above accent_material_light (0x7F06001B), so
	 * 0x7F06001C and 0x7F06001D are used by no field here.
	 */
	public static final int alvovan_btn_ripple_color_dark = 0x7F06001E;

	public static final int alvovan_btn_ripple_material_dark = 0x7F06001F;

	public static final int alvovan_btn_ripple_material_light = 0x7F060020;

	/**
	 * Java field names are case-sensitive, so a reference must match
	 * alvovan_dlgFreeVersionTextColor letter for letter. Its value, 0x7F060023, follows 0x7F060020
	 * and skips 0x7F060021 and 0x7F060022.
	 */
	public static final int alvovan_dlgFreeVersionTextColor = 0x7F060023;

	public static final int alvovan_dragndrop_background = 0x7F060024;

	public static final int alvovan_effect_settings_background_color = 0x7F060025;

	/**
	 * The alvovan_exo_ colors take five consecutive ids, 0x7F060026 through 0x7F06002A, in the
	 * alphabetical order ad_marker, buffered, played, scrubber, unplayed.
	 */
	public static final int alvovan_exo_ad_marker_color = 0x7F060026;

	public static final int alvovan_exo_buffered_color = 0x7F060027;

	public static final int alvovan_exo_played_color = 0x7F060028;

	public static final int alvovan_exo_scrubber_color = 0x7F060029;

	public static final int alvovan_exo_unplayed_color = 0x7F06002A;

	public static final int alvovan_gray_activity_background = 0x7F06002B;

	public static final int alvovan_gray_semi = 0x7F06002C;

	/**
	 * end_color (0x7F06002E) comes before start_color (0x7F06002F) only because 'e' sorts before
	 * 's'. The ids carry no start-to-end meaning, so code must pick each end by name, not by
	 * comparing the two values. 0x7F06002D, just before this field, is unused.
	 */
	public static final int alvovan_home_gradient_end_color = 0x7F06002E;

	public static final int alvovan_home_gradient_start_color = 0x7F06002F;

	public static final int alvovan_home_title_color = 0x7F060030;

	/**
	 * 0x7F060045 sits far above alvovan_home_title_color (0x7F060030). The twenty values
	 * 0x7F060031 through 0x7F060044 belong to no field here, the widest gap so far in the class.
	 */
	public static final int alvovan_native_ads_btn_color_normal = 0x7F060045;

	public static final int alvovan_native_ads_btn_color_pressed = 0x7F060046;

	/**
	 * alvovan_result_success_text_color (0x7F060047) and result_success_text_color (0x7F0602AF)
	 * are distinct ids despite the similar names. The same holds for alvovan_video_list_text
	 * versus video_list_text and alvovan_effect_settings_background_color versus
	 * effect_settings_background_color.
	 */
	public static final int alvovan_result_success_text_color = 0x7F060047;

	/**
	 * The five alvovan_seekbar_ ids run from 0x7F060048 to 0x7F06004C in name order. background
	 * comes before progress_background, and progress_loading_color comes before
	 * progress_range_background, because 'b' < 'l' < 'r' at the point where those names differ.
	 */
	public static final int alvovan_seekbar_background = 0x7F060048;

	public static final int alvovan_seekbar_progress_background = 0x7F060049;

	public static final int alvovan_seekbar_progress_loading_color = 0x7F06004A;

	public static final int alvovan_seekbar_progress_range_background = 0x7F06004B;

	public static final int alvovan_seekbar_thumb_color = 0x7F06004C;

	/**
	 * alvovan_status_bar_color and alvovan_stroke_color hold 0x7F06004D and 0x7F06004E; "sta"
	 * sorting before "str" fixes their order.
	 */
	public static final int alvovan_status_bar_color = 0x7F06004D;

	public static final int alvovan_stroke_color = 0x7F06004E;

	/**
	 * alvovan_transparent (0x7F06004F) and transparent (0x7F0602C2) are separate constants with
	 * different ids. Swapping one for the other changes which resource is resolved. The ids
	 * strictly increase from line to line, so no two fields in this class share a value.
	 */
	public static final int alvovan_transparent = 0x7F06004F;

	/**
	 * The last alvovan_ field, 0x7F060050. The next declared id, audio_result_action_btn_bg_color
	 * at 0x7F06006B, is 27 higher, so the 26 values between them belong to no field here.
	 */
	public static final int alvovan_video_list_text = 0x7F060050;

	public static final int audio_result_action_btn_bg_color = 0x7F06006B;

	public static final int background_floating_material_dark = 0x7F06006C;

	public static final int background_floating_material_light = 0x7F06006D;

	/**
	 * background_material_dark and _light sit at 0x7F06006E and 0x7F06006F, directly after the
	 * background_floating_ pair, because 'f' sorts before 'm' in the second word.
	 */
	public static final int background_material_dark = 0x7F06006E;

	public static final int background_material_light = 0x7F06006F;

	/**
	 * After background_material_light at 0x7F06006F, the next id is 0x7F060071, so 0x7F060070 is
	 * unused. black_translucent comes before its _dark and _light forms (0x7F060072 and
	 * 0x7F060073) because it is a prefix of both.
	 */
	public static final int black_translucent = 0x7F060071;

	public static final int black_translucent_dark = 0x7F060072;

	public static final int black_translucent_light = 0x7F060073;

	/**
	 * 0x7F060074 belongs to no field here. The bright_foreground_ group puts disabled, then
	 * inverse, then material, because "bright_foreground_d" < "bright_foreground_i" <
	 * "bright_foreground_m". Each of the three pairs puts _dark just before _light.
	 */
	public static final int bright_foreground_disabled_material_dark = 0x7F060075;

	public static final int bright_foreground_disabled_material_light = 0x7F060076;

	public static final int bright_foreground_inverse_material_dark = 0x7F060077;

	public static final int bright_foreground_inverse_material_light = 0x7F060078;

	public static final int bright_foreground_material_dark = 0x7F060079;

	public static final int bright_foreground_material_light = 0x7F06007A;

	/**
	 * The browser_actions_ ids run from 0x7F06007B to 0x7F06007E with no gap, in the order
	 * bg_grey, divider_color, text_color, title_color.
	 */
	public static final int browser_actions_bg_grey = 0x7F06007B;

	public static final int browser_actions_divider_color = 0x7F06007C;

	public static final int browser_actions_text_color = 0x7F06007D;

	public static final int browser_actions_title_color = 0x7F06007E;

	public static final int button_material_dark = 0x7F06007F;

	public static final int button_material_light = 0x7F060080;

	/**
	 * cardview_dark_background (0x7F060081) and cardview_light_background (0x7F060082) put the
	 * dark or light word in the middle of the name, not at the end as the abc_ fields do. A search
	 * by suffix alone misses them.
	 */
	public static final int cardview_dark_background = 0x7F060081;

	public static final int cardview_light_background = 0x7F060082;

	public static final int cardview_shadow_end_color = 0x7F060083;

	public static final int cardview_shadow_start_color = 0x7F060084;

	/**
	 * The next few fields each step by 2, not 1. 0x7F060085 is unused before
	 * checkbox_themeable_attribute_color, 0x7F060087 before colorBackground, 0x7F060089 before
	 * colorPrimaryDark, and 0x7F06008B before the common_ group.
	 */
	public static final int checkbox_themeable_attribute_color = 0x7F060086;

	/**
	 * colorBackground sorts before the common_ names because the third character 'l' is below 'm'.
	 * Inside the camel-case pair, 'B' below 'P' puts it ahead of colorPrimaryDark.
	 */
	public static final int colorBackground = 0x7F060088;

	public static final int colorPrimaryDark = 0x7F06008A;

	/**
	 * The ids from 0x7F06008C to 0x7F060096 form two blocks: a bare _dark name followed by its
	 * _default, _disabled, _focused and _pressed forms, then the same five-entry layout for
	 * _light, and finally the single _tint entry.
	 */
	public static final int common_google_signin_btn_text_dark = 0x7F06008C;

	public static final int common_google_signin_btn_text_dark_default = 0x7F06008D;

	public static final int common_google_signin_btn_text_dark_disabled = 0x7F06008E;

	public static final int common_google_signin_btn_text_dark_focused = 0x7F06008F;

	public static final int common_google_signin_btn_text_dark_pressed = 0x7F060090;

	public static final int common_google_signin_btn_text_light = 0x7F060091;

	public static final int common_google_signin_btn_text_light_default = 0x7F060092;

	public static final int common_google_signin_btn_text_light_disabled = 0x7F060093;

	public static final int common_google_signin_btn_text_light_focused = 0x7F060094;

	public static final int common_google_signin_btn_text_light_pressed = 0x7F060095;

	public static final int common_google_signin_btn_tint = 0x7F060096;

	/**
	 * design_blue, design_blue_dark and design_blue_semi take 0x7F060097 through 0x7F060099.
	 * design_green and its _dark and _semi forms repeat the same three-step layout later, at
	 * 0x7F0600BE through 0x7F0600C0.
	 */
	public static final int design_blue = 0x7F060097;

	public static final int design_blue_dark = 0x7F060098;

	public static final int design_blue_semi = 0x7F060099;

	public static final int design_bottom_navigation_shadow_color = 0x7F06009A;

	public static final int design_box_stroke_color = 0x7F06009B;

	/**
	 * The design_dark_default_color_ set (0x7F06009C to 0x7F0600A8) comes before
	 * design_default_color_ (0x7F0600A9 to 0x7F0600B5) because "design_da" sorts before
	 * "design_de". Both sets have the same thirteen member names, so
	 * design_dark_default_color_error (0x7F06009D) and design_default_color_error (0x7F0600AA)
	 * differ by 13. That offset is a side effect of the ordering, not something to compute with.
	 */
	public static final int design_dark_default_color_background = 0x7F06009C;

	public static final int design_dark_default_color_error = 0x7F06009D;

	public static final int design_dark_default_color_on_background = 0x7F06009E;

	public static final int design_dark_default_color_on_error = 0x7F06009F;

	public static final int design_dark_default_color_on_primary = 0x7F0600A0;

	public static final int design_dark_default_color_on_secondary = 0x7F0600A1;

	public static final int design_dark_default_color_on_surface = 0x7F0600A2;

	public static final int design_dark_default_color_primary = 0x7F0600A3;

	public static final int design_dark_default_color_primary_dark = 0x7F0600A4;

	public static final int design_dark_default_color_primary_variant = 0x7F0600A5;

	public static final int design_dark_default_color_secondary = 0x7F0600A6;

	public static final int design_dark_default_color_secondary_variant = 0x7F0600A7;

	public static final int design_dark_default_color_surface = 0x7F0600A8;

	public static final int design_default_color_background = 0x7F0600A9;

	public static final int design_default_color_error = 0x7F0600AA;

	public static final int design_default_color_on_background = 0x7F0600AB;

	public static final int design_default_color_on_error = 0x7F0600AC;

	public static final int design_default_color_on_primary = 0x7F0600AD;

	public static final int design_default_color_on_secondary = 0x7F0600AE;

	public static final int design_default_color_on_surface = 0x7F0600AF;

	public static final int design_default_color_primary = 0x7F0600B0;

	public static final int design_default_color_primary_dark = 0x7F0600B1;

	public static final int design_default_color_primary_variant = 0x7F0600B2;

	public static final int design_default_color_secondary = 0x7F0600B3;

	public static final int design_default_color_secondary_variant = 0x7F0600B4;

	public static final int design_default_color_surface = 0x7F0600B5;

	public static final int design_error = 0x7F0600B6;

	/**
	 * The fab shadow colors run end, mid, start (0x7F0600B7 to 0x7F0600B9), and the stroke colors
	 * run end_inner, end_outer, top_inner, top_outer (0x7F0600BA to 0x7F0600BD). This is
	 * alphabetical order, so a field's position says nothing about what its name describes.
	 */
	public static final int design_fab_shadow_end_color = 0x7F0600B7;

	public static final int design_fab_shadow_mid_color = 0x7F0600B8;

	public static final int design_fab_shadow_start_color = 0x7F0600B9;

	public static final int design_fab_stroke_end_inner_color = 0x7F0600BA;

	public static final int design_fab_stroke_end_outer_color = 0x7F0600BB;

	public static final int design_fab_stroke_top_inner_color = 0x7F0600BC;

	public static final int design_fab_stroke_top_outer_color = 0x7F0600BD;

	public static final int design_green = 0x7F0600BE;

	public static final int design_green_dark = 0x7F0600BF;

	public static final int design_green_semi = 0x7F0600C0;

	public static final int design_icon_tint = 0x7F0600C1;

	public static final int design_snackbar_background_color = 0x7F0600C2;

	/**
	 * dim_foreground_disabled_material_* (0x7F0600C3, 0x7F0600C4) come before
	 * dim_foreground_material_* (0x7F0600C5, 0x7F0600C6), the same pattern as the
	 * bright_foreground_ group, where the disabled forms also lead.
	 */
	public static final int dim_foreground_disabled_material_dark = 0x7F0600C3;

	public static final int dim_foreground_disabled_material_light = 0x7F0600C4;

	public static final int dim_foreground_material_dark = 0x7F0600C5;

	public static final int dim_foreground_material_light = 0x7F0600C6;

	public static final int editor_menu_fragment_bg = 0x7F0600C7;

	public static final int editor_menu_fragment_ctrl_bg = 0x7F0600C8;

	public static final int editor_sticker_bg_color = 0x7F0600C9;

	public static final int effect_settings_background_color = 0x7F0600CA;

	/**
	 * The double underscore in efp__grid_item_bg_color is part of the name and must be written as
	 * is. It sorts after effect_settings_background_color because the third character 'p' is above
	 * 'f'.
	 */
	public static final int efp__grid_item_bg_color = 0x7F0600CB;

	public static final int efp__header_divider_color = 0x7F0600CC;

	public static final int emoji_background = 0x7F0600CD;

	public static final int emoji_category_background = 0x7F0600CE;

	public static final int emoji_divider = 0x7F0600CF;

	public static final int emoji_icons = 0x7F0600D0;

	/**
	 * The four enls_ ids run from 0x7F0600D1 to 0x7F0600D4 without gaps and follow the emoji_
	 * block, since "en" sorts after "em".
	 */
	public static final int enls_default_list_background = 0x7F0600D1;

	public static final int enls_default_selection_view_background = 0x7F0600D2;

	public static final int enls_menu_text_color = 0x7F0600D3;

	public static final int enls_ripple_color = 0x7F0600D4;

	public static final int error_color_material_dark = 0x7F0600D5;

	public static final int error_color_material_light = 0x7F0600D6;

	/**
	 * exo_edit_mode_background_color and exo_error_message_background_color (0x7F0600D7,
	 * 0x7F0600D8) are separate from the alvovan_exo_ colors, whose ids lie between 0x7F060026 and
	 * 0x7F06002A. The prefix decides which one a reference gets.
	 */
	public static final int exo_edit_mode_background_color = 0x7F0600D7;

	public static final int exo_error_message_background_color = 0x7F0600D8;

	public static final int foreground_material_dark = 0x7F0600D9;

	public static final int foreground_material_light = 0x7F0600DA;

	public static final int gpu_menu_item_selected_bg = 0x7F0600DB;

	/**
	 * gray_light is 0x7F0600DD, two above gpu_menu_item_selected_bg (0x7F0600DB), so 0x7F0600DC is
	 * unused. Both the gray and the grey spelling appear among the names, and a reference must use
	 * the one declared.
	 */
	public static final int gray_light = 0x7F0600DD;

	public static final int highlight_green = 0x7F0600DE;

	public static final int highlight_green_dark = 0x7F0600DF;

	/**
	 * highlight_green_dark_dark (0x7F0600E0) sorts right after highlight_green_dark (0x7F0600DF),
	 * which it extends, and before highlight_green_light (0x7F0600E1).
	 */
	public static final int highlight_green_dark_dark = 0x7F0600E0;

	public static final int highlight_green_light = 0x7F0600E1;

	public static final int highlighted_text_material_dark = 0x7F0600E2;

	public static final int highlighted_text_material_light = 0x7F0600E3;

	public static final int ic_launcher_background = 0x7F0600E4;

	/**
	 * The imagepicker_ colors take eight consecutive ids, 0x7F0600E5 to 0x7F0600EC.
	 * imagepicker_black_alpha_50 sits directly after imagepicker_black because it extends that
	 * name.
	 */
	public static final int imagepicker_black = 0x7F0600E5;

	public static final int imagepicker_black_alpha_50 = 0x7F0600E6;

	public static final int imagepicker_dark = 0x7F0600E7;

	public static final int imagepicker_grey = 0x7F0600E8;

	public static final int imagepicker_pink = 0x7F0600E9;

	public static final int imagepicker_teal = 0x7F0600EA;

	public static final int imagepicker_teal_dark = 0x7F0600EB;

	public static final int imagepicker_white = 0x7F0600EC;

	public static final int material_blue_grey_800 = 0x7F0600ED;

	public static final int material_blue_grey_900 = 0x7F0600EE;

	public static final int material_blue_grey_950 = 0x7F0600EF;

	/**
	 * material_deep_teal_200 is 0x7F0600F1, skipping 0x7F0600F0 after material_blue_grey_950
	 * (0x7F0600EF). material_grey_100 then jumps to 0x7F06010F, leaving 0x7F0600F3 through
	 * 0x7F06010E unused by any field here.
	 */
	public static final int material_deep_teal_200 = 0x7F0600F1;

	public static final int material_deep_teal_500 = 0x7F0600F2;

	public static final int material_grey_100 = 0x7F06010F;

	public static final int material_grey_300 = 0x7F060110;

	/**
	 * material_grey_50 (0x7F060111) sits between material_grey_300 and material_grey_600 because
	 * names compare as text: '5' is above '3' and below '6'. The id order therefore does not
	 * follow the shade number; here it runs 100, 300, 50, 600, 800, 850, 900.
	 */
	public static final int material_grey_50 = 0x7F060111;

	public static final int material_grey_600 = 0x7F060112;

	public static final int material_grey_800 = 0x7F060113;

	public static final int material_grey_850 = 0x7F060114;

	public static final int material_grey_900 = 0x7F060115;

	/**
	 * Three material_on_ groups (background, primary, surface) each list disabled,
	 * emphasis_high_type and emphasis_medium in that order, one id apart. For example,
	 * material_on_primary_disabled is 0x7F060119 and material_on_surface_disabled is 0x7F06011C,
	 * three higher.
	 */
	public static final int material_on_background_disabled = 0x7F060116;

	public static final int material_on_background_emphasis_high_type = 0x7F060117;

	public static final int material_on_background_emphasis_medium = 0x7F060118;

	public static final int material_on_primary_disabled = 0x7F060119;

	public static final int material_on_primary_emphasis_high_type = 0x7F06011A;

	public static final int material_on_primary_emphasis_medium = 0x7F06011B;

	public static final int material_on_surface_disabled = 0x7F06011C;

	public static final int material_on_surface_emphasis_high_type = 0x7F06011D;

	public static final int material_on_surface_emphasis_medium = 0x7F06011E;

	/**
	 * material_slider_active_tick_marks_color starts at 0x7F060120, after
	 * material_on_surface_emphasis_medium at 0x7F06011E, so 0x7F06011F is unused. The six slider
	 * colors then run without gaps to 0x7F060125.
	 */
	public static final int material_slider_active_tick_marks_color = 0x7F060120;

	public static final int material_slider_active_track_color = 0x7F060121;

	public static final int material_slider_halo_color = 0x7F060122;

	public static final int material_slider_inactive_tick_marks_color = 0x7F060123;

	public static final int material_slider_inactive_track_color = 0x7F060124;

	public static final int material_slider_thumb_color = 0x7F060125;

	/**
	 * md_accent jumps to 0x7F06012F from 0x7F060125, leaving 0x7F060126 through 0x7F06012E unused
	 * here. Most md_ color families after this follow one layout: 100 to 400, then 50, then 500 to
	 * 900, then A100 to A700 where present.
	 */
	public static final int md_accent = 0x7F06012F;

	public static final int md_accent_light = 0x7F060130;

	public static final int md_accent_semi = 0x7F060131;

	public static final int md_amber_100 = 0x7F060132;

	public static final int md_amber_200 = 0x7F060133;

	public static final int md_amber_300 = 0x7F060134;

	public static final int md_amber_400 = 0x7F060135;

	/**
	 * md_amber_50 follows md_amber_400 and comes before md_amber_500, for the same text-order
	 * reason as material_grey_50. The A shades come last because in ASCII the digit '9' is 57 and
	 * 'A' is 65, so md_amber_900 (0x7F06013B) comes before md_amber_A100 (0x7F06013C).
	 */
	public static final int md_amber_50 = 0x7F060136;

	public static final int md_amber_500 = 0x7F060137;

	public static final int md_amber_600 = 0x7F060138;

	public static final int md_amber_700 = 0x7F060139;

	public static final int md_amber_800 = 0x7F06013A;

	public static final int md_amber_900 = 0x7F06013B;

	public static final int md_amber_A100 = 0x7F06013C;

	public static final int md_amber_A200 = 0x7F06013D;

	public static final int md_amber_A400 = 0x7F06013E;

	public static final int md_amber_A700 = 0x7F06013F;

	/**
	 * md_black_1000 (0x7F060140) sits between the amber and blue families; "bla" sorts before
	 * "blu", so it comes just before md_blue_100 (0x7F060141).
	 */
	public static final int md_black_1000 = 0x7F060140;

	public static final int md_blue_100 = 0x7F060141;

	public static final int md_blue_200 = 0x7F060142;

	public static final int md_blue_300 = 0x7F060143;

	public static final int md_blue_400 = 0x7F060144;

	public static final int md_blue_50 = 0x7F060145;

	public static final int md_blue_500 = 0x7F060146;

	public static final int md_blue_600 = 0x7F060147;

	public static final int md_blue_700 = 0x7F060148;

	public static final int md_blue_800 = 0x7F060149;

	public static final int md_blue_900 = 0x7F06014A;

	public static final int md_blue_A100 = 0x7F06014B;

	public static final int md_blue_A200 = 0x7F06014C;

	public static final int md_blue_A400 = 0x7F06014D;

	public static final int md_blue_A700 = 0x7F06014E;

	/**
	 * md_blue_grey_ comes after md_blue_A700 (0x7F06014E), not after md_blue_900, because 'g' (103
	 * in ASCII) is above 'A' (65) and above every digit. This family ends at md_blue_grey_900
	 * (0x7F060158), with no A shades.
	 */
	public static final int md_blue_grey_100 = 0x7F06014F;

	public static final int md_blue_grey_200 = 0x7F060150;

	public static final int md_blue_grey_300 = 0x7F060151;

	public static final int md_blue_grey_400 = 0x7F060152;

	public static final int md_blue_grey_50 = 0x7F060153;

	public static final int md_blue_grey_500 = 0x7F060154;

	public static final int md_blue_grey_600 = 0x7F060155;

	public static final int md_blue_grey_700 = 0x7F060156;

	public static final int md_blue_grey_800 = 0x7F060157;

	public static final int md_blue_grey_900 = 0x7F060158;

	public static final int md_brown_100 = 0x7F060159;

	public static final int md_brown_200 = 0x7F06015A;

	public static final int md_brown_300 = 0x7F06015B;

	public static final int md_brown_400 = 0x7F06015C;

	public static final int md_brown_50 = 0x7F06015D;

	public static final int md_brown_500 = 0x7F06015E;

	public static final int md_brown_600 = 0x7F06015F;

	public static final int md_brown_700 = 0x7F060160;

	public static final int md_brown_800 = 0x7F060161;

	public static final int md_brown_900 = 0x7F060162;

	public static final int md_cyan_100 = 0x7F060163;

	public static final int md_cyan_200 = 0x7F060164;

	public static final int md_cyan_300 = 0x7F060165;

	public static final int md_cyan_400 = 0x7F060166;

	public static final int md_cyan_50 = 0x7F060167;

	public static final int md_cyan_500 = 0x7F060168;

	public static final int md_cyan_600 = 0x7F060169;

	public static final int md_cyan_700 = 0x7F06016A;

	public static final int md_cyan_800 = 0x7F06016B;

	public static final int md_cyan_900 = 0x7F06016C;

	public static final int md_cyan_A100 = 0x7F06016D;

	public static final int md_cyan_A200 = 0x7F06016E;

	public static final int md_cyan_A400 = 0x7F06016F;

	public static final int md_cyan_A700 = 0x7F060170;

	/**
	 * md_deep_orange_100 is 0x7F06017B, eleven above md_cyan_A700 (0x7F060170), so 0x7F060171
	 * through 0x7F06017A are unused here. A loop that steps one by one from md_cyan_A700 reaches
	 * those ten values before any deep_orange field.
	 */
	public static final int md_deep_orange_100 = 0x7F06017B;

	public static final int md_deep_orange_200 = 0x7F06017C;

	public static final int md_deep_orange_300 = 0x7F06017D;

	public static final int md_deep_orange_400 = 0x7F06017E;

	public static final int md_deep_orange_50 = 0x7F06017F;

	public static final int md_deep_orange_500 = 0x7F060180;

	public static final int md_deep_orange_600 = 0x7F060181;

	public static final int md_deep_orange_700 = 0x7F060182;

	public static final int md_deep_orange_800 = 0x7F060183;

	public static final int md_deep_orange_900 = 0x7F060184;

	public static final int md_deep_orange_A100 = 0x7F060185;

	public static final int md_deep_orange_A200 = 0x7F060186;

	public static final int md_deep_orange_A400 = 0x7F060187;

	public static final int md_deep_orange_A700 = 0x7F060188;

	public static final int md_deep_purple_100 = 0x7F060189;

	public static final int md_deep_purple_200 = 0x7F06018A;

	public static final int md_deep_purple_300 = 0x7F06018B;

	public static final int md_deep_purple_400 = 0x7F06018C;

	public static final int md_deep_purple_50 = 0x7F06018D;

	public static final int md_deep_purple_500 = 0x7F06018E;

	public static final int md_deep_purple_600 = 0x7F06018F;

	public static final int md_deep_purple_700 = 0x7F060190;

	public static final int md_deep_purple_800 = 0x7F060191;

	public static final int md_deep_purple_900 = 0x7F060192;

	public static final int md_deep_purple_A100 = 0x7F060193;

	public static final int md_deep_purple_A200 = 0x7F060194;

	public static final int md_deep_purple_A400 = 0x7F060195;

	public static final int md_deep_purple_A700 = 0x7F060196;

	/**
	 * md_design_color_10 (0x7F060198) is declared between md_design_color_1 and md_design_color_2,
	 * since "1" is a prefix of "10". Indexing with md_design_color_1 + (n - 1) goes wrong for
	 * every n of 2 or more: n = 2 gives 0x7F060198, which is md_design_color_10.
	 */
	public static final int md_design_color_1 = 0x7F060197;

	public static final int md_design_color_10 = 0x7F060198;

	public static final int md_design_color_2 = 0x7F060199;

	public static final int md_design_color_3 = 0x7F06019A;

	public static final int md_design_color_4 = 0x7F06019B;

	public static final int md_design_color_5 = 0x7F06019C;

	public static final int md_design_color_6 = 0x7F06019D;

	public static final int md_design_color_7 = 0x7F06019E;

	public static final int md_design_color_8 = 0x7F06019F;

	public static final int md_divider = 0x7F0601A0;

	public static final int md_green_100 = 0x7F0601A1;

	public static final int md_green_200 = 0x7F0601A2;

	public static final int md_green_300 = 0x7F0601A3;

	public static final int md_green_400 = 0x7F0601A4;

	public static final int md_green_50 = 0x7F0601A5;

	public static final int md_green_500 = 0x7F0601A6;

	public static final int md_green_600 = 0x7F0601A7;

	public static final int md_green_700 = 0x7F0601A8;

	public static final int md_green_800 = 0x7F0601A9;

	public static final int md_green_900 = 0x7F0601AA;

	public static final int md_green_A100 = 0x7F0601AB;

	public static final int md_green_A200 = 0x7F0601AC;

	public static final int md_green_A400 = 0x7F0601AD;

	public static final int md_green_A700 = 0x7F0601AE;

	public static final int md_grey_100 = 0x7F0601AF;

	public static final int md_grey_200 = 0x7F0601B0;

	public static final int md_grey_300 = 0x7F0601B1;

	public static final int md_grey_400 = 0x7F0601B2;

	public static final int md_grey_50 = 0x7F0601B3;

	public static final int md_grey_500 = 0x7F0601B4;

	public static final int md_grey_600 = 0x7F0601B5;

	public static final int md_grey_700 = 0x7F0601B6;

	public static final int md_grey_800 = 0x7F0601B7;

	/**
	 * md_grey_900 is 0x7F0601B9, two above md_grey_800 (0x7F0601B7), while the earlier grey shades
	 * step by one. 0x7F0601B8 is assigned to no field here, so md_grey_800 + 1 does not give
	 * md_grey_900.
	 */
	public static final int md_grey_900 = 0x7F0601B9;

	/**
	 * md_icons_text (0x7F0601BA) lands between the grey and indigo families because "ic" sorts
	 * before "in".
	 */
	public static final int md_icons_text = 0x7F0601BA;

	public static final int md_indigo_100 = 0x7F0601BB;

	public static final int md_indigo_200 = 0x7F0601BC;

	public static final int md_indigo_300 = 0x7F0601BD;

	public static final int md_indigo_400 = 0x7F0601BE;

	public static final int md_indigo_50 = 0x7F0601BF;

	public static final int md_indigo_500 = 0x7F0601C0;

	public static final int md_indigo_600 = 0x7F0601C1;

	public static final int md_indigo_700 = 0x7F0601C2;

	public static final int md_indigo_800 = 0x7F0601C3;

	public static final int md_indigo_900 = 0x7F0601C4;

	public static final int md_indigo_A100 = 0x7F0601C5;

	public static final int md_indigo_A200 = 0x7F0601C6;

	public static final int md_indigo_A400 = 0x7F0601C7;

	public static final int md_indigo_A700 = 0x7F0601C8;

	/**
	 * md_light_blue_100 starts at 0x7F0601CB, after md_indigo_A700 (0x7F0601C8), leaving
	 * 0x7F0601C9 and 0x7F0601CA unused. The family has fourteen shades, one step apart, ending at
	 * 0x7F0601D8.
	 */
	public static final int md_light_blue_100 = 0x7F0601CB;

	public static final int md_light_blue_200 = 0x7F0601CC;

	public static final int md_light_blue_300 = 0x7F0601CD;

	public static final int md_light_blue_400 = 0x7F0601CE;

	public static final int md_light_blue_50 = 0x7F0601CF;

	public static final int md_light_blue_500 = 0x7F0601D0;

	public static final int md_light_blue_600 = 0x7F0601D1;

	public static final int md_light_blue_700 = 0x7F0601D2;

	public static final int md_light_blue_800 = 0x7F0601D3;

	public static final int md_light_blue_900 = 0x7F0601D4;

	public static final int md_light_blue_A100 = 0x7F0601D5;

	public static final int md_light_blue_A200 = 0x7F0601D6;

	public static final int md_light_blue_A400 = 0x7F0601D7;

	public static final int md_light_blue_A700 = 0x7F0601D8;

	/**
	 * md_light_green_100 begins at 0x7F0601DD, five above md_light_blue_A700 (0x7F0601D8).
	 * md_lime_100 later begins at 0x7F0601EF, five above md_light_green_A700 (0x7F0601EA). The
	 * four values skipped each time belong to no field here.
	 */
	public static final int md_light_green_100 = 0x7F0601DD;

	public static final int md_light_green_200 = 0x7F0601DE;

	public static final int md_light_green_300 = 0x7F0601DF;

	public static final int md_light_green_400 = 0x7F0601E0;

	public static final int md_light_green_50 = 0x7F0601E1;

	public static final int md_light_green_500 = 0x7F0601E2;

	public static final int md_light_green_600 = 0x7F0601E3;

	public static final int md_light_green_700 = 0x7F0601E4;

	public static final int md_light_green_800 = 0x7F0601E5;

	public static final int md_light_green_900 = 0x7F0601E6;

	public static final int md_light_green_A100 = 0x7F0601E7;

	public static final int md_light_green_A200 = 0x7F0601E8;

	public static final int md_light_green_A400 = 0x7F0601E9;

	public static final int md_light_green_A700 = 0x7F0601EA;

	public static final int md_lime_100 = 0x7F0601EF;

	public static final int md_lime_200 = 0x7F0601F0;

	public static final int md_lime_300 = 0x7F0601F1;

	public static final int md_lime_400 = 0x7F0601F2;

	public static final int md_lime_50 = 0x7F0601F3;

	public static final int md_lime_500 = 0x7F0601F4;

	public static final int md_lime_600 = 0x7F0601F5;

	public static final int md_lime_700 = 0x7F0601F6;

	public static final int md_lime_800 = 0x7F0601F7;

	public static final int md_lime_900 = 0x7F0601F8;

	public static final int md_lime_A100 = 0x7F0601F9;

	public static final int md_lime_A200 = 0x7F0601FA;

	public static final int md_lime_A400 = 0x7F0601FB;

	public static final int md_lime_A700 = 0x7F0601FC;

	public static final int md_orange_100 = 0x7F0601FD;

	public static final int md_orange_200 = 0x7F0601FE;

	public static final int md_orange_300 = 0x7F0601FF;

	/**
	 * md_orange_400 is 0x7F060200. The step from md_orange_300 (0x7F0601FF) carries into the next
	 * hex digit but is still exactly one, so the orange family runs without a gap from 0x7F0601FD
	 * to 0x7F06020A.
	 */
	public static final int md_orange_400 = 0x7F060200;

	public static final int md_orange_50 = 0x7F060201;

	public static final int md_orange_500 = 0x7F060202;

	public static final int md_orange_600 = 0x7F060203;

	public static final int md_orange_700 = 0x7F060204;

	public static final int md_orange_800 = 0x7F060205;

	public static final int md_orange_900 = 0x7F060206;

	public static final int md_orange_A100 = 0x7F060207;

	public static final int md_orange_A200 = 0x7F060208;

	public static final int md_orange_A400 = 0x7F060209;

	public static final int md_orange_A700 = 0x7F06020A;

	public static final int md_pink_100 = 0x7F06020B;

	public static final int md_pink_200 = 0x7F06020C;

	public static final int md_pink_300 = 0x7F06020D;

	public static final int md_pink_400 = 0x7F06020E;

	public static final int md_pink_50 = 0x7F06020F;

	public static final int md_pink_500 = 0x7F060210;

	public static final int md_pink_600 = 0x7F060211;

	public static final int md_pink_700 = 0x7F060212;

	public static final int md_pink_800 = 0x7F060213;

	public static final int md_pink_900 = 0x7F060214;

	public static final int md_pink_A100 = 0x7F060215;

	public static final int md_pink_A200 = 0x7F060216;

	public static final int md_pink_A400 = 0x7F060217;

	public static final int md_pink_A700 = 0x7F060218;

	/**
	 * md_primary (0x7F060219) leads a block of seventeen consecutive ids, itself included, that
	 * ends at md_primary_text (0x7F060229).
	 */
	public static final int md_primary = 0x7F060219;

	public static final int md_primary_background = 0x7F06021A;

	public static final int md_primary_background_dark = 0x7F06021B;

	public static final int md_primary_background_dark_dark = 0x7F06021C;

	/**
	 * md_primary_background_dark_dark_light (0x7F06021D) sits between
	 * md_primary_background_dark_dark and md_primary_background_dark_light because each extension
	 * sorts right after the name it extends.
	 */
	public static final int md_primary_background_dark_dark_light = 0x7F06021D;

	public static final int md_primary_background_dark_light = 0x7F06021E;

	public static final int md_primary_background_light = 0x7F06021F;

	public static final int md_primary_background_light_dark = 0x7F060220;

	public static final int md_primary_background_light_light = 0x7F060221;

	public static final int md_primary_background_semi = 0x7F060222;

	public static final int md_primary_background_semi_dark = 0x7F060223;

	public static final int md_primary_dark = 0x7F060224;

	public static final int md_primary_dark_dark = 0x7F060225;

	public static final int md_primary_dark_light = 0x7F060226;

	public static final int md_primary_light = 0x7F060227;

	public static final int md_primary_semi = 0x7F060228;

	public static final int md_primary_text = 0x7F060229;

	public static final int md_purple_100 = 0x7F06022A;

	public static final int md_purple_200 = 0x7F06022B;

	public static final int md_purple_300 = 0x7F06022C;

	public static final int md_purple_400 = 0x7F06022D;

	public static final int md_purple_50 = 0x7F06022E;

	public static final int md_purple_500 = 0x7F06022F;

	public static final int md_purple_600 = 0x7F060230;

	public static final int md_purple_700 = 0x7F060231;

	public static final int md_purple_800 = 0x7F060232;

	public static final int md_purple_900 = 0x7F060233;

	public static final int md_purple_A100 = 0x7F060234;

	public static final int md_purple_A200 = 0x7F060235;

	public static final int md_purple_A400 = 0x7F060236;

	public static final int md_purple_A700 = 0x7F060237;

	public static final int md_red_100 = 0x7F060238;

	public static final int md_red_200 = 0x7F060239;

	public static final int md_red_300 = 0x7F06023A;

	public static final int md_red_400 = 0x7F06023B;

	public static final int md_red_50 = 0x7F06023C;

	public static final int md_red_500 = 0x7F06023D;

	public static final int md_red_600 = 0x7F06023E;

	public static final int md_red_700 = 0x7F06023F;

	public static final int md_red_800 = 0x7F060240;

	public static final int md_red_900 = 0x7F060241;

	public static final int md_red_A100 = 0x7F060242;

	public static final int md_red_A200 = 0x7F060243;

	public static final int md_red_A400 = 0x7F060244;

	public static final int md_red_A700 = 0x7F060245;

	/**
	 * md_secondary_text (0x7F060246) is far from md_primary_text (0x7F060229) because the
	 * md_purple_ and md_red_ families sort between "pr" and "se".
	 */
	public static final int md_secondary_text = 0x7F060246;

	public static final int md_teal_100 = 0x7F060247;

	public static final int md_teal_200 = 0x7F060248;

	public static final int md_teal_300 = 0x7F060249;

	public static final int md_teal_400 = 0x7F06024A;

	public static final int md_teal_50 = 0x7F06024B;

	public static final int md_teal_500 = 0x7F06024C;

	public static final int md_teal_600 = 0x7F06024D;

	public static final int md_teal_700 = 0x7F06024E;

	public static final int md_teal_800 = 0x7F06024F;

	public static final int md_teal_900 = 0x7F060250;

	public static final int md_teal_A100 = 0x7F060251;

	public static final int md_teal_A200 = 0x7F060252;

	public static final int md_teal_A400 = 0x7F060253;

	public static final int md_teal_A700 = 0x7F060254;

	/**
	 * md_white_1000 (0x7F060255) lies between md_teal_A700 and md_yellow_100. Like md_black_1000,
	 * it is a single entry with no shade family.
	 */
	public static final int md_white_1000 = 0x7F060255;

	public static final int md_yellow_100 = 0x7F060256;

	public static final int md_yellow_200 = 0x7F060257;

	public static final int md_yellow_300 = 0x7F060258;

	public static final int md_yellow_400 = 0x7F060259;

	public static final int md_yellow_50 = 0x7F06025A;

	public static final int md_yellow_500 = 0x7F06025B;

	public static final int md_yellow_600 = 0x7F06025C;

	public static final int md_yellow_700 = 0x7F06025D;

	public static final int md_yellow_800 = 0x7F06025E;

	public static final int md_yellow_900 = 0x7F06025F;

	public static final int md_yellow_A100 = 0x7F060260;

	public static final int md_yellow_A200 = 0x7F060261;

	public static final int md_yellow_A400 = 0x7F060262;

	public static final int md_yellow_A700 = 0x7F060263;

	/**
	 * The mtrl_ block begins at 0x7F060264, right after md_yellow_A700 (0x7F060263), and steps by
	 * one up to mtrl_on_primary_text_btn_text_color_selector (0x7F060286). md_ sorts before mtrl_
	 * because 'd' is below 't'.
	 */
	public static final int mtrl_bottom_nav_colored_item_tint = 0x7F060264;

	public static final int mtrl_bottom_nav_colored_ripple_color = 0x7F060265;

	public static final int mtrl_bottom_nav_item_tint = 0x7F060266;

	public static final int mtrl_bottom_nav_ripple_color = 0x7F060267;

	public static final int mtrl_btn_bg_color_selector = 0x7F060268;

	public static final int mtrl_btn_ripple_color = 0x7F060269;

	public static final int mtrl_btn_stroke_color_selector = 0x7F06026A;

	public static final int mtrl_btn_text_btn_bg_color_selector = 0x7F06026B;

	public static final int mtrl_btn_text_btn_ripple_color = 0x7F06026C;

	public static final int mtrl_btn_text_color_disabled = 0x7F06026D;

	public static final int mtrl_btn_text_color_selector = 0x7F06026E;

	public static final int mtrl_btn_transparent_bg_color = 0x7F06026F;

	public static final int mtrl_calendar_item_stroke_color = 0x7F060270;

	public static final int mtrl_calendar_selected_range = 0x7F060271;

	public static final int mtrl_card_view_foreground = 0x7F060272;

	public static final int mtrl_card_view_ripple = 0x7F060273;

	public static final int mtrl_chip_background_color = 0x7F060274;

	public static final int mtrl_chip_close_icon_tint = 0x7F060275;

	public static final int mtrl_chip_surface_color = 0x7F060276;

	public static final int mtrl_chip_text_color = 0x7F060277;

	public static final int mtrl_choice_chip_background_color = 0x7F060278;

	public static final int mtrl_choice_chip_ripple_color = 0x7F060279;

	public static final int mtrl_choice_chip_text_color = 0x7F06027A;

	public static final int mtrl_error = 0x7F06027B;

	public static final int mtrl_fab_bg_color_selector = 0x7F06027C;

	public static final int mtrl_fab_icon_text_color_selector = 0x7F06027D;

	public static final int mtrl_fab_ripple_color = 0x7F06027E;

	public static final int mtrl_filled_background_color = 0x7F06027F;

	public static final int mtrl_filled_icon_tint = 0x7F060280;

	public static final int mtrl_filled_stroke_color = 0x7F060281;

	public static final int mtrl_indicator_text_color = 0x7F060282;

	public static final int mtrl_navigation_item_background_color = 0x7F060283;

	public static final int mtrl_navigation_item_icon_tint = 0x7F060284;

	public static final int mtrl_navigation_item_text_color = 0x7F060285;

	public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7F060286;

	/**
	 * mtrl_outlined_icon_tint is 0x7F060288, so 0x7F060287 is unused. The block then continues
	 * without gaps to mtrl_textinput_hovered_box_stroke_color (0x7F060296).
	 */
	public static final int mtrl_outlined_icon_tint = 0x7F060288;

	public static final int mtrl_outlined_stroke_color = 0x7F060289;

	public static final int mtrl_popupmenu_overlay_color = 0x7F06028A;

	public static final int mtrl_scrim_color = 0x7F06028B;

	public static final int mtrl_tabs_colored_ripple_color = 0x7F06028C;

	public static final int mtrl_tabs_icon_color_selector = 0x7F06028D;

	public static final int mtrl_tabs_icon_color_selector_colored = 0x7F06028E;

	public static final int mtrl_tabs_legacy_text_color_selector = 0x7F06028F;

	public static final int mtrl_tabs_ripple_color = 0x7F060290;

	public static final int mtrl_text_btn_text_color_selector = 0x7F060291;

	public static final int mtrl_textinput_default_box_stroke_color = 0x7F060292;

	public static final int mtrl_textinput_disabled_color = 0x7F060293;

	public static final int mtrl_textinput_filled_box_default_background_color = 0x7F060294;

	public static final int mtrl_textinput_focused_box_stroke_color = 0x7F060295;

	public static final int mtrl_textinput_hovered_box_stroke_color = 0x7F060296;

	/**
	 * native_banner_ad_background starts at 0x7F060298, skipping 0x7F060297. The native_ and
	 * notification_ ids then run without a gap to 0x7F0602A1.
	 */
	public static final int native_banner_ad_background = 0x7F060298;

	public static final int native_banner_ad_text = 0x7F060299;

	public static final int native_banner_button = 0x7F06029A;

	public static final int native_list_ad_background = 0x7F06029B;

	public static final int native_list_ad_headline_text = 0x7F06029C;

	public static final int native_list_ad_text = 0x7F06029D;

	public static final int native_list_button = 0x7F06029E;

	public static final int notification_action_color_filter = 0x7F06029F;

	public static final int notification_icon_bg_color = 0x7F0602A0;

	public static final int notification_material_background_media_default_color = 0x7F0602A1;

	/**
	 * primary_dark_material_dark is 0x7F0602A5, leaving 0x7F0602A2 to 0x7F0602A4 unused, and
	 * primary_material_dark at 0x7F0602A8 skips 0x7F0602A7. These unprefixed primary_ names are
	 * different fields from the md_primary_ block, whose ids lie between 0x7F060219 and
	 * 0x7F060229.
	 */
	public static final int primary_dark_material_dark = 0x7F0602A5;

	public static final int primary_dark_material_light = 0x7F0602A6;

	public static final int primary_material_dark = 0x7F0602A8;

	public static final int primary_material_light = 0x7F0602A9;

	public static final int primary_text_default_material_dark = 0x7F0602AA;

	public static final int primary_text_default_material_light = 0x7F0602AB;

	public static final int primary_text_disabled_material_dark = 0x7F0602AC;

	public static final int primary_text_disabled_material_light = 0x7F0602AD;

	/**
	 * result_success_text_color is 0x7F0602AF, one past 0x7F0602AE, which is unused after
	 * primary_text_disabled_material_light (0x7F0602AD).
	 */
	public static final int result_success_text_color = 0x7F0602AF;

	public static final int ripple_material_dark = 0x7F0602B0;

	public static final int ripple_material_light = 0x7F0602B1;

	public static final int secondary_text_default_material_dark = 0x7F0602B2;

	public static final int secondary_text_default_material_light = 0x7F0602B3;

	public static final int secondary_text_disabled_material_dark = 0x7F0602B4;

	public static final int secondary_text_disabled_material_light = 0x7F0602B5;

	/**
	 * The six switch_thumb_ ids from 0x7F0602B6 to 0x7F0602BB give each state a _dark entry
	 * followed by a _light one. The states run disabled, material, normal, as "switch_thumb_d" <
	 * "switch_thumb_m" < "switch_thumb_n" dictates.
	 */
	public static final int switch_thumb_disabled_material_dark = 0x7F0602B6;

	public static final int switch_thumb_disabled_material_light = 0x7F0602B7;

	public static final int switch_thumb_material_dark = 0x7F0602B8;

	public static final int switch_thumb_material_light = 0x7F0602B9;

	public static final int switch_thumb_normal_material_dark = 0x7F0602BA;

	public static final int switch_thumb_normal_material_light = 0x7F0602BB;

	/**
	 * test_mtrl_calendar_day and its _selected form hold 0x7F0602BC and 0x7F0602BD. They are
	 * ordinary constants like the rest and sort after switch_ because 't' is above 's'.
	 */
	public static final int test_mtrl_calendar_day = 0x7F0602BC;

	public static final int test_mtrl_calendar_day_selected = 0x7F0602BD;

	/**
	 * tooltip_background_dark is 0x7F0602C0, skipping 0x7F0602BE and 0x7F0602BF after
	 * test_mtrl_calendar_day_selected.
	 */
	public static final int tooltip_background_dark = 0x7F0602C0;

	public static final int tooltip_background_light = 0x7F0602C1;

	public static final int transparent = 0x7F0602C2;

	/**
	 * The three video_editor_ ids, 0x7F0602C3 to 0x7F0602C5, continue one step at a time from
	 * transparent at 0x7F0602C2. trim_wheel_active_color comes before trim_wheel_normal_color by
	 * name.
	 */
	public static final int video_editor_menu_text_color = 0x7F0602C3;

	public static final int video_editor_trim_wheel_active_color = 0x7F0602C4;

	public static final int video_editor_trim_wheel_normal_color = 0x7F0602C5;

	/**
	 * Holds the largest value in the class, 0x7F0602C6. A range test from 0x7F060000 up to this
	 * value accepts every field here, but it also accepts unused gap values such as 0x7F060005, so
	 * on its own it cannot tell whether an int is one of these fields.
	 */
	public static final int video_list_text = 0x7F0602C6;
}
