/*
 * Defines a fixed table of named int constants and nothing more: there are no methods, no mutable
 * state and no required order of calls. Each of the 564 names is bound to one literal value. The
 * names appear in character-code order, and the values rise strictly in that same order, so no two
 * names share a value. Because every field is a static final int set from a literal, each one is a
 * compile-time constant. Java copies such constants into any class that reads them, so a changed
 * value reaches other classes only when they are recompiled.
 */
package alvovan.res;

/**
 * The class is final, so no subclass can add to or hide these names. No constructor is declared,
 * so Java supplies a default one, but an instance holds no fields of its own and all reads go
 * through the class name. Values run from 2131099648 to 2131100358, a closed span of 711 possible
 * values. The 564 entries use some of them and 147 stay unused. The largest value is 16383289
 * below Integer.MAX_VALUE (2147483647), so every literal fits an int without wrapping negative.
 */
public final class ColorResources {
    /**
     * This is the lowest value in the table. The next four names each step up by exactly 1
     * (2131099649 through 2131099652). That run is only local and is not a pattern code can rely
     * on: a gap opens on the next entry.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099648;
    public static final int abc_background_cache_hint_selector_material_light = 2131099649;
    public static final int abc_btn_colored_borderless_text_material = 2131099650;
    public static final int abc_btn_colored_text_material = 2131099651;
    public static final int abc_color_highlight_material = 2131099652;
    /**
     * The value jumps from 2131099652 to 2131099655, skipping two values. Adding 1 to
     * abc_color_highlight_material gives 2131099653, which no constant here holds. So a
     * neighbouring name can never be found by arithmetic on a value; only the names themselves
     * link to the values.
     */
    public static final int abc_hint_foreground_material_dark = 2131099655;
    public static final int abc_hint_foreground_material_light = 2131099656;
    public static final int abc_primary_text_disable_only_material_dark = 2131099657;
    public static final int abc_primary_text_disable_only_material_light = 2131099658;
    public static final int abc_primary_text_material_dark = 2131099659;
    public static final int abc_primary_text_material_light = 2131099660;
    /**
     * This name sorts ahead of its three suffixed siblings because, in character-code order, a
     * name that is a prefix of another comes first. The four values run 2131099661 to 2131099664
     * in that same order, keeping names and values aligned.
     */
    public static final int abc_search_url_text = 2131099661;
    public static final int abc_search_url_text_normal = 2131099662;
    public static final int abc_search_url_text_pressed = 2131099663;
    public static final int abc_search_url_text_selected = 2131099664;
    public static final int abc_secondary_text_material_dark = 2131099665;
    public static final int abc_secondary_text_material_light = 2131099666;
    public static final int abc_tint_btn_checkable = 2131099667;
    public static final int abc_tint_default = 2131099668;
    public static final int abc_tint_edittext = 2131099669;
    public static final int abc_tint_seek_thumb = 2131099670;
    public static final int abc_tint_spinner = 2131099671;
    public static final int abc_tint_switch_track = 2131099672;
    /**
     * The value steps from 2131099672 on the line above to 2131099674, leaving 2131099673 unused.
     * Each of the two accent_ entries is still greater than every abc_ entry, as the rising-value
     * order requires.
     */
    public static final int accent_material_dark = 2131099674;
    public static final int accent_material_light = 2131099675;
    /**
     * Here "color" sorts before "material" because 'c' precedes 'm'. The value 2131099678 follows
     * 2131099675 with two values skipped. The three alvovan_btn_ripple_ entries are contiguous
     * among themselves (678, 679, 680).
     */
    public static final int alvovan_btn_ripple_color_dark = 2131099678;
    public static final int alvovan_btn_ripple_material_dark = 2131099679;
    public static final int alvovan_btn_ripple_material_light = 2131099680;
    /**
     * Mixed case does not break the order here: "dlg" precedes "dragndrop" because 'l' (108) comes
     * before 'r' (114). The uppercase letters later in the name are never reached by the
     * comparison. The value 2131099683 follows 2131099680, with 681 and 682 unused.
     */
    public static final int alvovan_dlgFreeVersionTextColor = 2131099683;
    public static final int alvovan_dragndrop_background = 2131099684;
    public static final int alvovan_effect_settings_background_color = 2131099685;
    /**
     * The five alvovan_exo_ names (ad, buffered, played, scrubber, unplayed) run contiguously from
     * 2131099686 to 2131099690. Their order is alphabetical by the word after the prefix, not
     * grouped by meaning.
     */
    public static final int alvovan_exo_ad_marker_color = 2131099686;
    public static final int alvovan_exo_buffered_color = 2131099687;
    public static final int alvovan_exo_played_color = 2131099688;
    public static final int alvovan_exo_scrubber_color = 2131099689;
    public static final int alvovan_exo_unplayed_color = 2131099690;
    public static final int alvovan_gray_activity_background = 2131099691;
    public static final int alvovan_gray_semi = 2131099692;
    public static final int alvovan_home_gradient_end_color = 2131099694;
    public static final int alvovan_home_gradient_start_color = 2131099695;
    public static final int alvovan_home_title_color = 2131099696;
    /**
     * The value jumps from 2131099696 to 2131099717, so the 20 values from 697 to 716 are unused.
     * The block that follows stays contiguous through alvovan_video_list_text at 2131099728.
     */
    public static final int alvovan_native_ads_btn_color_normal = 2131099717;
    public static final int alvovan_native_ads_btn_color_pressed = 2131099718;
    public static final int alvovan_result_success_text_color = 2131099719;
    public static final int alvovan_seekbar_background = 2131099720;
    public static final int alvovan_seekbar_progress_background = 2131099721;
    public static final int alvovan_seekbar_progress_loading_color = 2131099722;
    public static final int alvovan_seekbar_progress_range_background = 2131099723;
    public static final int alvovan_seekbar_thumb_color = 2131099724;
    public static final int alvovan_status_bar_color = 2131099725;
    public static final int alvovan_stroke_color = 2131099726;
    public static final int alvovan_transparent = 2131099727;
    public static final int alvovan_video_list_text = 2131099728;
    /**
     * The value jumps from 2131099728 to 2131099755, leaving 26 values unused. This is the second
     * widest gap in the table; only the jump before material_grey_100 is wider.
     */
    public static final int audio_result_action_btn_bg_color = 2131099755;
    public static final int background_floating_material_dark = 2131099756;
    public static final int background_floating_material_light = 2131099757;
    public static final int background_material_dark = 2131099758;
    public static final int background_material_light = 2131099759;
    /**
     * The name that is a prefix comes first, then "_dark" before "_light" since 'd' precedes 'l'.
     * The values 2131099761, 762 and 763 follow that order, and 2131099760 before them is unused.
     */
    public static final int black_translucent = 2131099761;
    public static final int black_translucent_dark = 2131099762;
    public static final int black_translucent_light = 2131099763;
    public static final int bright_foreground_disabled_material_dark = 2131099765;
    public static final int bright_foreground_disabled_material_light = 2131099766;
    public static final int bright_foreground_inverse_material_dark = 2131099767;
    public static final int bright_foreground_inverse_material_light = 2131099768;
    public static final int bright_foreground_material_dark = 2131099769;
    public static final int bright_foreground_material_light = 2131099770;
    public static final int browser_actions_bg_grey = 2131099771;
    public static final int browser_actions_divider_color = 2131099772;
    public static final int browser_actions_text_color = 2131099773;
    public static final int browser_actions_title_color = 2131099774;
    public static final int button_material_dark = 2131099775;
    public static final int button_material_light = 2131099776;
    public static final int cardview_dark_background = 2131099777;
    public static final int cardview_light_background = 2131099778;
    public static final int cardview_shadow_end_color = 2131099779;
    public static final int cardview_shadow_start_color = 2131099780;
    public static final int checkbox_themeable_attribute_color = 2131099782;
    /**
     * The uppercase letter still sorts by character code. "checkbox" precedes "colorBackground"
     * because 'h' (104) comes before 'o' (111), and "colorB" precedes "colorP". The three values
     * 2131099782, 784 and 786 each skip one value.
     */
    public static final int colorBackground = 2131099784;
    public static final int colorPrimaryDark = 2131099786;
    /**
     * The eleven names that start here run contiguously from 2131099788 to 2131099798 (a
     * difference of 10 for 11 entries). The bare "_dark" and "_light" names sit ahead of their
     * suffixed variants because a prefix sorts first.
     */
    public static final int common_google_signin_btn_text_dark = 2131099788;
    public static final int common_google_signin_btn_text_dark_default = 2131099789;
    public static final int common_google_signin_btn_text_dark_disabled = 2131099790;
    public static final int common_google_signin_btn_text_dark_focused = 2131099791;
    public static final int common_google_signin_btn_text_dark_pressed = 2131099792;
    public static final int common_google_signin_btn_text_light = 2131099793;
    public static final int common_google_signin_btn_text_light_default = 2131099794;
    public static final int common_google_signin_btn_text_light_disabled = 2131099795;
    public static final int common_google_signin_btn_text_light_focused = 2131099796;
    public static final int common_google_signin_btn_text_light_pressed = 2131099797;
    public static final int common_google_signin_btn_tint = 2131099798;
    /**
     * This opens a contiguous run of 44 design_ names from 2131099799 to 2131099842; 2131099842
     * minus 2131099799 plus 1 gives 44. Inserting a name inside this run with the next integer
     * would collide with an existing value, and a collision would break the distinct-value rule.
     */
    public static final int design_blue = 2131099799;
    public static final int design_blue_dark = 2131099800;
    public static final int design_blue_semi = 2131099801;
    public static final int design_bottom_navigation_shadow_color = 2131099802;
    public static final int design_box_stroke_color = 2131099803;
    /**
     * The thirteen design_dark_default_ names come before the design_default_ names because "da"
     * sorts before "de". They hold 2131099804 to 2131099816, and the light-side set continues
     * directly at 2131099817.
     */
    public static final int design_dark_default_color_background = 2131099804;
    public static final int design_dark_default_color_error = 2131099805;
    public static final int design_dark_default_color_on_background = 2131099806;
    public static final int design_dark_default_color_on_error = 2131099807;
    public static final int design_dark_default_color_on_primary = 2131099808;
    public static final int design_dark_default_color_on_secondary = 2131099809;
    public static final int design_dark_default_color_on_surface = 2131099810;
    public static final int design_dark_default_color_primary = 2131099811;
    public static final int design_dark_default_color_primary_dark = 2131099812;
    public static final int design_dark_default_color_primary_variant = 2131099813;
    public static final int design_dark_default_color_secondary = 2131099814;
    public static final int design_dark_default_color_secondary_variant = 2131099815;
    public static final int design_dark_default_color_surface = 2131099816;
    public static final int design_default_color_background = 2131099817;
    public static final int design_default_color_error = 2131099818;
    public static final int design_default_color_on_background = 2131099819;
    public static final int design_default_color_on_error = 2131099820;
    /**
     * These values are compile-time constants, so they can serve as case labels in a Java switch.
     * Such labels must be distinct, and the strictly rising values here meet that rule; for
     * example, 2131099821 appears on this name only.
     */
    public static final int design_default_color_on_primary = 2131099821;
    public static final int design_default_color_on_secondary = 2131099822;
    public static final int design_default_color_on_surface = 2131099823;
    public static final int design_default_color_primary = 2131099824;
    public static final int design_default_color_primary_dark = 2131099825;
    public static final int design_default_color_primary_variant = 2131099826;
    public static final int design_default_color_secondary = 2131099827;
    public static final int design_default_color_secondary_variant = 2131099828;
    public static final int design_default_color_surface = 2131099829;
    public static final int design_error = 2131099830;
    public static final int design_fab_shadow_end_color = 2131099831;
    public static final int design_fab_shadow_mid_color = 2131099832;
    public static final int design_fab_shadow_start_color = 2131099833;
    public static final int design_fab_stroke_end_inner_color = 2131099834;
    public static final int design_fab_stroke_end_outer_color = 2131099835;
    public static final int design_fab_stroke_top_inner_color = 2131099836;
    public static final int design_fab_stroke_top_outer_color = 2131099837;
    public static final int design_green = 2131099838;
    public static final int design_green_dark = 2131099839;
    public static final int design_green_semi = 2131099840;
    public static final int design_icon_tint = 2131099841;
    public static final int design_snackbar_background_color = 2131099842;
    public static final int dim_foreground_disabled_material_dark = 2131099843;
    public static final int dim_foreground_disabled_material_light = 2131099844;
    public static final int dim_foreground_material_dark = 2131099845;
    public static final int dim_foreground_material_light = 2131099846;
    public static final int editor_menu_fragment_bg = 2131099847;
    public static final int editor_menu_fragment_ctrl_bg = 2131099848;
    public static final int editor_sticker_bg_color = 2131099849;
    public static final int effect_settings_background_color = 2131099850;
    /**
     * The double underscore is part of the name as written and takes part in sorting: "effect"
     * precedes "efp__" because 'f' precedes 'p' at the third character. The two efp__ values are
     * 2131099851 and 2131099852.
     */
    public static final int efp__grid_item_bg_color = 2131099851;
    public static final int efp__header_divider_color = 2131099852;
    /**
     * The value jumps from 2131099852 to 2131099861, leaving eight values unused. The error_ pair
     * and the exo_ pair that follow are contiguous from 861 to 864.
     */
    public static final int error_color_material_dark = 2131099861;
    public static final int error_color_material_light = 2131099862;
    public static final int exo_edit_mode_background_color = 2131099863;
    public static final int exo_error_message_background_color = 2131099864;
    public static final int foreground_material_dark = 2131099865;
    public static final int foreground_material_light = 2131099866;
    public static final int gray_light = 2131099869;
    public static final int highlight_green = 2131099870;
    public static final int highlight_green_dark = 2131099871;
    public static final int highlight_green_dark_dark = 2131099872;
    public static final int highlight_green_light = 2131099873;
    /**
     * "highlighted" sorts after every "highlight_" name because '_' (95) comes before 'e' (101).
     * That is why the four highlight_green entries (870 to 873) come ahead of this one at
     * 2131099874.
     */
    public static final int highlighted_text_material_dark = 2131099874;
    public static final int highlighted_text_material_light = 2131099875;
    public static final int ic_launcher_background = 2131099876;
    /**
     * The value jumps from 2131099876 to 2131099885, leaving eight values unused. The value
     * 2131099888 between material_blue_grey_950 and material_deep_teal_200 is also unused.
     */
    public static final int material_blue_grey_800 = 2131099885;
    public static final int material_blue_grey_900 = 2131099886;
    public static final int material_blue_grey_950 = 2131099887;
    public static final int material_deep_teal_200 = 2131099889;
    public static final int material_deep_teal_500 = 2131099890;
    /**
     * The value jumps from 2131099890 to 2131099919, leaving 28 values unused, the widest gap in
     * the table. A name added between material_deep_teal_500 and material_grey_100 has room for a
     * value without renumbering anything.
     */
    public static final int material_grey_100 = 2131099919;
    public static final int material_grey_300 = 2131099920;
    /**
     * The order compares characters, not numbers, so "50" sits between "300" and "600": '5'
     * follows '3' and precedes '6'. The value 2131099921 keeps the rising order.
     */
    public static final int material_grey_50 = 2131099921;
    public static final int material_grey_600 = 2131099922;
    public static final int material_grey_800 = 2131099923;
    public static final int material_grey_850 = 2131099924;
    public static final int material_grey_900 = 2131099925;
    public static final int material_on_background_disabled = 2131099926;
    public static final int material_on_background_emphasis_high_type = 2131099927;
    public static final int material_on_background_emphasis_medium = 2131099928;
    public static final int material_on_primary_disabled = 2131099929;
    public static final int material_on_primary_emphasis_high_type = 2131099930;
    public static final int material_on_primary_emphasis_medium = 2131099931;
    public static final int material_on_surface_disabled = 2131099932;
    public static final int material_on_surface_emphasis_high_type = 2131099933;
    public static final int material_on_surface_emphasis_medium = 2131099934;
    public static final int material_slider_active_tick_marks_color = 2131099936;
    public static final int material_slider_active_track_color = 2131099937;
    public static final int material_slider_halo_color = 2131099938;
    public static final int material_slider_inactive_tick_marks_color = 2131099939;
    public static final int material_slider_inactive_track_color = 2131099940;
    public static final int material_slider_thumb_color = 2131099941;
    /**
     * The value jumps from 2131099941 to 2131099951, leaving nine values unused. The md_ block
     * starting here is the largest group in the table and runs up to md_yellow_A700 at 2131100259.
     */
    public static final int md_accent = 2131099951;
    public static final int md_accent_light = 2131099952;
    public static final int md_accent_semi = 2131099953;
    public static final int md_amber_100 = 2131099954;
    public static final int md_amber_200 = 2131099955;
    public static final int md_amber_300 = 2131099956;
    public static final int md_amber_400 = 2131099957;
    public static final int md_amber_50 = 2131099958;
    public static final int md_amber_500 = 2131099959;
    public static final int md_amber_600 = 2131099960;
    public static final int md_amber_700 = 2131099961;
    public static final int md_amber_800 = 2131099962;
    public static final int md_amber_900 = 2131099963;
    /**
     * The "A" entries follow the numeric ones because 'A' (65) has a higher code than '9' (57). So
     * md_amber_A100 at 2131099964 comes after md_amber_900 at 2131099963, and every md_ colour
     * family below uses the same layout.
     */
    public static final int md_amber_A100 = 2131099964;
    public static final int md_amber_A200 = 2131099965;
    public static final int md_amber_A400 = 2131099966;
    public static final int md_amber_A700 = 2131099967;
    public static final int md_black_1000 = 2131099968;
    public static final int md_blue_100 = 2131099969;
    public static final int md_blue_200 = 2131099970;
    public static final int md_blue_300 = 2131099971;
    public static final int md_blue_400 = 2131099972;
    public static final int md_blue_50 = 2131099973;
    public static final int md_blue_500 = 2131099974;
    public static final int md_blue_600 = 2131099975;
    public static final int md_blue_700 = 2131099976;
    public static final int md_blue_800 = 2131099977;
    public static final int md_blue_900 = 2131099978;
    public static final int md_blue_A100 = 2131099979;
    public static final int md_blue_A200 = 2131099980;
    public static final int md_blue_A400 = 2131099981;
    public static final int md_blue_A700 = 2131099982;
    public static final int md_blue_grey_100 = 2131099983;
    public static final int md_blue_grey_200 = 2131099984;
    public static final int md_blue_grey_300 = 2131099985;
    public static final int md_blue_grey_400 = 2131099986;
    public static final int md_blue_grey_50 = 2131099987;
    public static final int md_blue_grey_500 = 2131099988;
    public static final int md_blue_grey_600 = 2131099989;
    public static final int md_blue_grey_700 = 2131099990;
    public static final int md_blue_grey_800 = 2131099991;
    public static final int md_blue_grey_900 = 2131099992;
    public static final int md_brown_100 = 2131099993;
    public static final int md_brown_200 = 2131099994;
    public static final int md_brown_300 = 2131099995;
    public static final int md_brown_400 = 2131099996;
    public static final int md_brown_50 = 2131099997;
    public static final int md_brown_500 = 2131099998;
    public static final int md_brown_600 = 2131099999;
    /**
     * The step from 2131099999 to 2131100000 is still exactly 1. The change in the leading decimal
     * digits has no bearing on order or spacing.
     */
    public static final int md_brown_700 = 2131100000;
    public static final int md_brown_800 = 2131100001;
    public static final int md_brown_900 = 2131100002;
    public static final int md_cyan_100 = 2131100003;
    public static final int md_cyan_200 = 2131100004;
    public static final int md_cyan_300 = 2131100005;
    public static final int md_cyan_400 = 2131100006;
    public static final int md_cyan_50 = 2131100007;
    public static final int md_cyan_500 = 2131100008;
    public static final int md_cyan_600 = 2131100009;
    public static final int md_cyan_700 = 2131100010;
    public static final int md_cyan_800 = 2131100011;
    public static final int md_cyan_900 = 2131100012;
    public static final int md_cyan_A100 = 2131100013;
    public static final int md_cyan_A200 = 2131100014;
    public static final int md_cyan_A400 = 2131100015;
    public static final int md_cyan_A700 = 2131100016;
    /**
     * The value jumps from 2131100016 to 2131100027, leaving ten values unused. md_deep_orange_
     * sorts after md_cyan_ because 'd' follows 'c'.
     */
    public static final int md_deep_orange_100 = 2131100027;
    public static final int md_deep_orange_200 = 2131100028;
    public static final int md_deep_orange_300 = 2131100029;
    public static final int md_deep_orange_400 = 2131100030;
    public static final int md_deep_orange_50 = 2131100031;
    public static final int md_deep_orange_500 = 2131100032;
    public static final int md_deep_orange_600 = 2131100033;
    public static final int md_deep_orange_700 = 2131100034;
    public static final int md_deep_orange_800 = 2131100035;
    public static final int md_deep_orange_900 = 2131100036;
    public static final int md_deep_orange_A100 = 2131100037;
    public static final int md_deep_orange_A200 = 2131100038;
    public static final int md_deep_orange_A400 = 2131100039;
    public static final int md_deep_orange_A700 = 2131100040;
    public static final int md_deep_purple_100 = 2131100041;
    public static final int md_deep_purple_200 = 2131100042;
    public static final int md_deep_purple_300 = 2131100043;
    public static final int md_deep_purple_400 = 2131100044;
    public static final int md_deep_purple_50 = 2131100045;
    public static final int md_deep_purple_500 = 2131100046;
    public static final int md_deep_purple_600 = 2131100047;
    public static final int md_deep_purple_700 = 2131100048;
    public static final int md_deep_purple_800 = 2131100049;
    public static final int md_deep_purple_900 = 2131100050;
    public static final int md_deep_purple_A100 = 2131100051;
    public static final int md_deep_purple_A200 = 2131100052;
    public static final int md_deep_purple_A400 = 2131100053;
    public static final int md_deep_purple_A700 = 2131100054;
    /**
     * These nine names follow character order, so "_10" sits between "_1" and "_2". Their values
     * run contiguously from 2131100055 to 2131100063. Code that builds a name from a number would
     * find the entries by name, not by value position.
     */
    public static final int md_design_color_1 = 2131100055;
    public static final int md_design_color_10 = 2131100056;
    public static final int md_design_color_2 = 2131100057;
    public static final int md_design_color_3 = 2131100058;
    public static final int md_design_color_4 = 2131100059;
    public static final int md_design_color_5 = 2131100060;
    public static final int md_design_color_6 = 2131100061;
    public static final int md_design_color_7 = 2131100062;
    public static final int md_design_color_8 = 2131100063;
    public static final int md_divider = 2131100064;
    public static final int md_green_100 = 2131100065;
    public static final int md_green_200 = 2131100066;
    public static final int md_green_300 = 2131100067;
    public static final int md_green_400 = 2131100068;
    public static final int md_green_50 = 2131100069;
    public static final int md_green_500 = 2131100070;
    public static final int md_green_600 = 2131100071;
    public static final int md_green_700 = 2131100072;
    public static final int md_green_800 = 2131100073;
    public static final int md_green_900 = 2131100074;
    public static final int md_green_A100 = 2131100075;
    public static final int md_green_A200 = 2131100076;
    public static final int md_green_A400 = 2131100077;
    public static final int md_green_A700 = 2131100078;
    public static final int md_grey_100 = 2131100079;
    public static final int md_grey_200 = 2131100080;
    public static final int md_grey_300 = 2131100081;
    public static final int md_grey_400 = 2131100082;
    public static final int md_grey_50 = 2131100083;
    public static final int md_grey_500 = 2131100084;
    public static final int md_grey_600 = 2131100085;
    public static final int md_grey_700 = 2131100086;
    public static final int md_grey_800 = 2131100087;
    /**
     * The value steps from 2131100087 to 2131100089, leaving 2131100088 unused. So md_grey_900 is
     * not md_grey_800 plus 1, even though the two are adjacent in the list.
     */
    public static final int md_grey_900 = 2131100089;
    public static final int md_icons_text = 2131100090;
    public static final int md_indigo_100 = 2131100091;
    public static final int md_indigo_200 = 2131100092;
    public static final int md_indigo_300 = 2131100093;
    public static final int md_indigo_400 = 2131100094;
    public static final int md_indigo_50 = 2131100095;
    public static final int md_indigo_500 = 2131100096;
    public static final int md_indigo_600 = 2131100097;
    public static final int md_indigo_700 = 2131100098;
    public static final int md_indigo_800 = 2131100099;
    public static final int md_indigo_900 = 2131100100;
    public static final int md_indigo_A100 = 2131100101;
    public static final int md_indigo_A200 = 2131100102;
    public static final int md_indigo_A400 = 2131100103;
    public static final int md_indigo_A700 = 2131100104;
    /**
     * The value jumps from 2131100104 to 2131100107, leaving two values unused. "light_blue" sorts
     * after "indigo" and before "light_green" because 'b' precedes 'g'.
     */
    public static final int md_light_blue_100 = 2131100107;
    public static final int md_light_blue_200 = 2131100108;
    public static final int md_light_blue_300 = 2131100109;
    public static final int md_light_blue_400 = 2131100110;
    public static final int md_light_blue_50 = 2131100111;
    public static final int md_light_blue_500 = 2131100112;
    public static final int md_light_blue_600 = 2131100113;
    public static final int md_light_blue_700 = 2131100114;
    public static final int md_light_blue_800 = 2131100115;
    public static final int md_light_blue_900 = 2131100116;
    public static final int md_light_blue_A100 = 2131100117;
    public static final int md_light_blue_A200 = 2131100118;
    public static final int md_light_blue_A400 = 2131100119;
    public static final int md_light_blue_A700 = 2131100120;
    /**
     * The value jumps from 2131100120 to 2131100125, leaving four values unused. The same
     * four-value gap appears again before md_lime_100 at 2131100143.
     */
    public static final int md_light_green_100 = 2131100125;
    public static final int md_light_green_200 = 2131100126;
    public static final int md_light_green_300 = 2131100127;
    public static final int md_light_green_400 = 2131100128;
    public static final int md_light_green_50 = 2131100129;
    public static final int md_light_green_500 = 2131100130;
    public static final int md_light_green_600 = 2131100131;
    public static final int md_light_green_700 = 2131100132;
    public static final int md_light_green_800 = 2131100133;
    public static final int md_light_green_900 = 2131100134;
    public static final int md_light_green_A100 = 2131100135;
    public static final int md_light_green_A200 = 2131100136;
    public static final int md_light_green_A400 = 2131100137;
    public static final int md_light_green_A700 = 2131100138;
    public static final int md_lime_100 = 2131100143;
    public static final int md_lime_200 = 2131100144;
    public static final int md_lime_300 = 2131100145;
    public static final int md_lime_400 = 2131100146;
    public static final int md_lime_50 = 2131100147;
    public static final int md_lime_500 = 2131100148;
    public static final int md_lime_600 = 2131100149;
    public static final int md_lime_700 = 2131100150;
    public static final int md_lime_800 = 2131100151;
    public static final int md_lime_900 = 2131100152;
    public static final int md_lime_A100 = 2131100153;
    public static final int md_lime_A200 = 2131100154;
    public static final int md_lime_A400 = 2131100155;
    public static final int md_lime_A700 = 2131100156;
    public static final int md_orange_100 = 2131100157;
    public static final int md_orange_200 = 2131100158;
    public static final int md_orange_300 = 2131100159;
    public static final int md_orange_400 = 2131100160;
    public static final int md_orange_50 = 2131100161;
    public static final int md_orange_500 = 2131100162;
    public static final int md_orange_600 = 2131100163;
    public static final int md_orange_700 = 2131100164;
    public static final int md_orange_800 = 2131100165;
    public static final int md_orange_900 = 2131100166;
    public static final int md_orange_A100 = 2131100167;
    public static final int md_orange_A200 = 2131100168;
    public static final int md_orange_A400 = 2131100169;
    public static final int md_orange_A700 = 2131100170;
    public static final int md_pink_100 = 2131100171;
    public static final int md_pink_200 = 2131100172;
    public static final int md_pink_300 = 2131100173;
    public static final int md_pink_400 = 2131100174;
    public static final int md_pink_50 = 2131100175;
    public static final int md_pink_500 = 2131100176;
    public static final int md_pink_600 = 2131100177;
    public static final int md_pink_700 = 2131100178;
    public static final int md_pink_800 = 2131100179;
    public static final int md_pink_900 = 2131100180;
    public static final int md_pink_A100 = 2131100181;
    public static final int md_pink_A200 = 2131100182;
    public static final int md_pink_A400 = 2131100183;
    public static final int md_pink_A700 = 2131100184;
    /**
     * This bare name comes first in its group because it is a prefix of the others. Then all
     * md_primary_background_ variants come before md_primary_dark, since 'b' precedes 'd'. The 17
     * names through md_primary_text run contiguously from 2131100185 to 2131100201.
     */
    public static final int md_primary = 2131100185;
    public static final int md_primary_background = 2131100186;
    public static final int md_primary_background_dark = 2131100187;
    public static final int md_primary_background_dark_dark = 2131100188;
    public static final int md_primary_background_dark_dark_light = 2131100189;
    public static final int md_primary_background_dark_light = 2131100190;
    public static final int md_primary_background_light = 2131100191;
    public static final int md_primary_background_light_dark = 2131100192;
    public static final int md_primary_background_light_light = 2131100193;
    public static final int md_primary_background_semi = 2131100194;
    public static final int md_primary_background_semi_dark = 2131100195;
    public static final int md_primary_dark = 2131100196;
    public static final int md_primary_dark_dark = 2131100197;
    public static final int md_primary_dark_light = 2131100198;
    public static final int md_primary_light = 2131100199;
    public static final int md_primary_semi = 2131100200;
    public static final int md_primary_text = 2131100201;
    public static final int md_purple_100 = 2131100202;
    public static final int md_purple_200 = 2131100203;
    public static final int md_purple_300 = 2131100204;
    public static final int md_purple_400 = 2131100205;
    public static final int md_purple_50 = 2131100206;
    public static final int md_purple_500 = 2131100207;
    public static final int md_purple_600 = 2131100208;
    public static final int md_purple_700 = 2131100209;
    public static final int md_purple_800 = 2131100210;
    public static final int md_purple_900 = 2131100211;
    public static final int md_purple_A100 = 2131100212;
    public static final int md_purple_A200 = 2131100213;
    public static final int md_purple_A400 = 2131100214;
    public static final int md_purple_A700 = 2131100215;
    public static final int md_red_100 = 2131100216;
    public static final int md_red_200 = 2131100217;
    public static final int md_red_300 = 2131100218;
    public static final int md_red_400 = 2131100219;
    public static final int md_red_50 = 2131100220;
    public static final int md_red_500 = 2131100221;
    public static final int md_red_600 = 2131100222;
    public static final int md_red_700 = 2131100223;
    public static final int md_red_800 = 2131100224;
    public static final int md_red_900 = 2131100225;
    public static final int md_red_A100 = 2131100226;
    public static final int md_red_A200 = 2131100227;
    public static final int md_red_A400 = 2131100228;
    public static final int md_red_A700 = 2131100229;
    public static final int md_secondary_text = 2131100230;
    public static final int md_teal_100 = 2131100231;
    public static final int md_teal_200 = 2131100232;
    public static final int md_teal_300 = 2131100233;
    public static final int md_teal_400 = 2131100234;
    public static final int md_teal_50 = 2131100235;
    public static final int md_teal_500 = 2131100236;
    public static final int md_teal_600 = 2131100237;
    public static final int md_teal_700 = 2131100238;
    public static final int md_teal_800 = 2131100239;
    public static final int md_teal_900 = 2131100240;
    public static final int md_teal_A100 = 2131100241;
    public static final int md_teal_A200 = 2131100242;
    public static final int md_teal_A400 = 2131100243;
    public static final int md_teal_A700 = 2131100244;
    public static final int md_white_1000 = 2131100245;
    public static final int md_yellow_100 = 2131100246;
    public static final int md_yellow_200 = 2131100247;
    public static final int md_yellow_300 = 2131100248;
    public static final int md_yellow_400 = 2131100249;
    public static final int md_yellow_50 = 2131100250;
    public static final int md_yellow_500 = 2131100251;
    public static final int md_yellow_600 = 2131100252;
    public static final int md_yellow_700 = 2131100253;
    public static final int md_yellow_800 = 2131100254;
    public static final int md_yellow_900 = 2131100255;
    public static final int md_yellow_A100 = 2131100256;
    public static final int md_yellow_A200 = 2131100257;
    public static final int md_yellow_A400 = 2131100258;
    public static final int md_yellow_A700 = 2131100259;
    /**
     * The mtrl_ block continues directly from md_yellow_A700 (2131100259) at 2131100260 with no
     * gap. "mtrl" sorts after "md" because 't' follows 'd'.
     */
    public static final int mtrl_bottom_nav_colored_item_tint = 2131100260;
    public static final int mtrl_bottom_nav_colored_ripple_color = 2131100261;
    public static final int mtrl_bottom_nav_item_tint = 2131100262;
    public static final int mtrl_bottom_nav_ripple_color = 2131100263;
    public static final int mtrl_btn_bg_color_selector = 2131100264;
    public static final int mtrl_btn_ripple_color = 2131100265;
    public static final int mtrl_btn_stroke_color_selector = 2131100266;
    public static final int mtrl_btn_text_btn_bg_color_selector = 2131100267;
    public static final int mtrl_btn_text_btn_ripple_color = 2131100268;
    public static final int mtrl_btn_text_color_disabled = 2131100269;
    public static final int mtrl_btn_text_color_selector = 2131100270;
    public static final int mtrl_btn_transparent_bg_color = 2131100271;
    public static final int mtrl_calendar_item_stroke_color = 2131100272;
    public static final int mtrl_calendar_selected_range = 2131100273;
    public static final int mtrl_card_view_foreground = 2131100274;
    public static final int mtrl_card_view_ripple = 2131100275;
    public static final int mtrl_chip_background_color = 2131100276;
    public static final int mtrl_chip_close_icon_tint = 2131100277;
    public static final int mtrl_chip_surface_color = 2131100278;
    public static final int mtrl_chip_text_color = 2131100279;
    public static final int mtrl_choice_chip_background_color = 2131100280;
    public static final int mtrl_choice_chip_ripple_color = 2131100281;
    public static final int mtrl_choice_chip_text_color = 2131100282;
    public static final int mtrl_error = 2131100283;
    public static final int mtrl_fab_bg_color_selector = 2131100284;
    public static final int mtrl_fab_icon_text_color_selector = 2131100285;
    public static final int mtrl_fab_ripple_color = 2131100286;
    public static final int mtrl_filled_background_color = 2131100287;
    public static final int mtrl_filled_icon_tint = 2131100288;
    public static final int mtrl_filled_stroke_color = 2131100289;
    public static final int mtrl_indicator_text_color = 2131100290;
    public static final int mtrl_navigation_item_background_color = 2131100291;
    public static final int mtrl_navigation_item_icon_tint = 2131100292;
    public static final int mtrl_navigation_item_text_color = 2131100293;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 2131100294;
    /**
     * The value steps from 2131100294 to 2131100296, leaving 2131100295 unused. The same
     * single-value gap recurs before native_banner_ad_background at 2131100312.
     */
    public static final int mtrl_outlined_icon_tint = 2131100296;
    public static final int mtrl_outlined_stroke_color = 2131100297;
    public static final int mtrl_popupmenu_overlay_color = 2131100298;
    public static final int mtrl_scrim_color = 2131100299;
    public static final int mtrl_tabs_colored_ripple_color = 2131100300;
    public static final int mtrl_tabs_icon_color_selector = 2131100301;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131100302;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131100303;
    public static final int mtrl_tabs_ripple_color = 2131100304;
    public static final int mtrl_text_btn_text_color_selector = 2131100305;
    /**
     * "text_btn" sorts before "textinput" because '_' (95) comes before 'i' (105). That fixes this
     * name at 2131100306, after mtrl_text_btn_text_color_selector at 2131100305.
     */
    public static final int mtrl_textinput_default_box_stroke_color = 2131100306;
    public static final int mtrl_textinput_disabled_color = 2131100307;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131100308;
    public static final int mtrl_textinput_focused_box_stroke_color = 2131100309;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131100310;
    public static final int native_banner_ad_background = 2131100312;
    public static final int native_banner_ad_text = 2131100313;
    public static final int native_banner_button = 2131100314;
    public static final int native_list_ad_background = 2131100315;
    public static final int native_list_ad_headline_text = 2131100316;
    public static final int native_list_ad_text = 2131100317;
    public static final int native_list_button = 2131100318;
    public static final int notification_action_color_filter = 2131100319;
    public static final int notification_icon_bg_color = 2131100320;
    public static final int notification_material_background_media_default_color = 2131100321;
    /**
     * The value jumps from 2131100321 to 2131100325, leaving three values unused. A single unused
     * value, 2131100327, also sits between primary_dark_material_light and primary_material_dark.
     */
    public static final int primary_dark_material_dark = 2131100325;
    public static final int primary_dark_material_light = 2131100326;
    public static final int primary_material_dark = 2131100328;
    public static final int primary_material_light = 2131100329;
    public static final int primary_text_default_material_dark = 2131100330;
    public static final int primary_text_default_material_light = 2131100331;
    public static final int primary_text_disabled_material_dark = 2131100332;
    public static final int primary_text_disabled_material_light = 2131100333;
    public static final int result_success_text_color = 2131100335;
    public static final int ripple_material_dark = 2131100336;
    public static final int ripple_material_light = 2131100337;
    public static final int secondary_text_default_material_dark = 2131100338;
    public static final int secondary_text_default_material_light = 2131100339;
    public static final int secondary_text_disabled_material_dark = 2131100340;
    public static final int secondary_text_disabled_material_light = 2131100341;
    public static final int switch_thumb_disabled_material_dark = 2131100342;
    public static final int switch_thumb_disabled_material_light = 2131100343;
    public static final int switch_thumb_material_dark = 2131100344;
    public static final int switch_thumb_material_light = 2131100345;
    public static final int switch_thumb_normal_material_dark = 2131100346;
    public static final int switch_thumb_normal_material_light = 2131100347;
    public static final int test_mtrl_calendar_day = 2131100348;
    public static final int test_mtrl_calendar_day_selected = 2131100349;
    /**
     * The value jumps from 2131100349 to 2131100352, leaving two values unused. The last seven
     * names then run contiguously to the end of the table.
     */
    public static final int tooltip_background_dark = 2131100352;
    public static final int tooltip_background_light = 2131100353;
    public static final int transparent = 2131100354;
    public static final int video_editor_menu_text_color = 2131100355;
    public static final int video_editor_trim_wheel_active_color = 2131100356;
    public static final int video_editor_trim_wheel_normal_color = 2131100357;
    /**
     * This is the highest value in the table. A new name that sorts after it and takes 2131100359
     * keeps the rising order and still fits an int with plenty of room.
     */
    public static final int video_list_text = 2131100358;
}
