/*
 * A lookup table of 464 named integer identifiers with no methods, no shared mutable state and no
 * required call order. Callers read the public static fields directly. Every value is written as a
 * hexadecimal literal whose upper sixteen bits are 0x7f07, so each one is a positive int. The
 * values are distinct and strictly ascending from the first field to the last. Because each field
 * is a static final int set from a literal, it is a compile-time constant. The Java compiler
 * copies the number into every class that reads it, so changing a value here only reaches callers
 * that are recompiled.
 */
package app.resources9;

/**
 * Declared final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but every field is static and an instance would hold nothing. All fields
 * are compile-time constants, so they can be used as switch case labels and in annotation values,
 * and comparing two of them with == compares plain numbers.
 */
public final class Dimens {
  /**
   * The abc_ group is one unbroken run of 78 values, from 0x7f070006 to 0x7f070053, and each entry
   * is exactly one more than the one above it. That holds only inside this run. Other runs below
   * have gaps, so code must never find a neighbouring constant by adding or subtracting 1 from an
   * id.
   */
  public static final int abc_action_bar_content_inset_material = 0x7f070006;
  public static final int abc_action_bar_content_inset_with_nav = 0x7f070007;
  public static final int abc_action_bar_default_height_material = 0x7f070008;
  public static final int abc_action_bar_default_padding_end_material = 0x7f070009;
  public static final int abc_action_bar_default_padding_start_material = 0x7f07000a;
  public static final int abc_action_bar_elevation_material = 0x7f07000b;
  public static final int abc_action_bar_icon_vertical_padding_material = 0x7f07000c;
  public static final int abc_action_bar_overflow_padding_end_material = 0x7f07000d;
  public static final int abc_action_bar_overflow_padding_start_material = 0x7f07000e;
  public static final int abc_action_bar_stacked_max_height = 0x7f07000f;
  public static final int abc_action_bar_stacked_tab_max_width = 0x7f070010;
  public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f070011;
  public static final int abc_action_bar_subtitle_top_margin_material = 0x7f070012;
  public static final int abc_action_button_min_height_material = 0x7f070013;
  public static final int abc_action_button_min_width_material = 0x7f070014;
  public static final int abc_action_button_min_width_overflow_material = 0x7f070015;
  public static final int abc_alert_dialog_button_bar_height = 0x7f070016;
  public static final int abc_alert_dialog_button_dimen = 0x7f070017;
  public static final int abc_button_inset_horizontal_material = 0x7f070018;
  public static final int abc_button_inset_vertical_material = 0x7f070019;
  public static final int abc_button_padding_horizontal_material = 0x7f07001a;
  public static final int abc_button_padding_vertical_material = 0x7f07001b;
  public static final int abc_cascading_menus_min_smallest_width = 0x7f07001c;
  public static final int abc_config_prefDialogWidth = 0x7f07001d;
  public static final int abc_control_corner_material = 0x7f07001e;
  public static final int abc_control_inset_material = 0x7f07001f;
  public static final int abc_control_padding_material = 0x7f070020;
  public static final int abc_dialog_corner_radius_material = 0x7f070021;
  public static final int abc_dialog_fixed_height_major = 0x7f070022;
  public static final int abc_dialog_fixed_height_minor = 0x7f070023;
  public static final int abc_dialog_fixed_width_major = 0x7f070024;
  public static final int abc_dialog_fixed_width_minor = 0x7f070025;
  public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f070026;
  public static final int abc_dialog_list_padding_top_no_title = 0x7f070027;
  public static final int abc_dialog_min_width_major = 0x7f070028;
  public static final int abc_dialog_min_width_minor = 0x7f070029;
  public static final int abc_dialog_padding_material = 0x7f07002a;
  public static final int abc_dialog_padding_top_material = 0x7f07002b;
  public static final int abc_dialog_title_divider_material = 0x7f07002c;
  public static final int abc_disabled_alpha_material_dark = 0x7f07002d;
  public static final int abc_disabled_alpha_material_light = 0x7f07002e;
  public static final int abc_dropdownitem_icon_width = 0x7f07002f;
  public static final int abc_dropdownitem_text_padding_left = 0x7f070030;
  public static final int abc_dropdownitem_text_padding_right = 0x7f070031;
  public static final int abc_edit_text_inset_bottom_material = 0x7f070032;
  public static final int abc_edit_text_inset_horizontal_material = 0x7f070033;
  public static final int abc_edit_text_inset_top_material = 0x7f070034;
  public static final int abc_floating_window_z = 0x7f070035;
  public static final int abc_list_item_height_large_material = 0x7f070036;
  public static final int abc_list_item_height_material = 0x7f070037;
  public static final int abc_list_item_height_small_material = 0x7f070038;
  public static final int abc_list_item_padding_horizontal_material = 0x7f070039;
  public static final int abc_panel_menu_list_width = 0x7f07003a;
  public static final int abc_progress_bar_height_material = 0x7f07003b;
  public static final int abc_search_view_preferred_height = 0x7f07003c;
  public static final int abc_search_view_preferred_width = 0x7f07003d;
  public static final int abc_seekbar_track_background_height_material = 0x7f07003e;
  public static final int abc_seekbar_track_progress_height_material = 0x7f07003f;
  public static final int abc_select_dialog_padding_start_material = 0x7f070040;
  public static final int abc_switch_padding = 0x7f070041;
  public static final int abc_text_size_body_1_material = 0x7f070042;
  public static final int abc_text_size_body_2_material = 0x7f070043;
  public static final int abc_text_size_button_material = 0x7f070044;
  public static final int abc_text_size_caption_material = 0x7f070045;
  public static final int abc_text_size_display_1_material = 0x7f070046;
  public static final int abc_text_size_display_2_material = 0x7f070047;
  public static final int abc_text_size_display_3_material = 0x7f070048;
  public static final int abc_text_size_display_4_material = 0x7f070049;
  public static final int abc_text_size_headline_material = 0x7f07004a;
  public static final int abc_text_size_large_material = 0x7f07004b;
  public static final int abc_text_size_medium_material = 0x7f07004c;
  public static final int abc_text_size_menu_header_material = 0x7f07004d;
  public static final int abc_text_size_menu_material = 0x7f07004e;
  public static final int abc_text_size_small_material = 0x7f07004f;
  public static final int abc_text_size_subhead_material = 0x7f070050;
  public static final int abc_text_size_subtitle_material_toolbar = 0x7f070051;
  public static final int abc_text_size_title_material = 0x7f070052;
  public static final int abc_text_size_title_material_toolbar = 0x7f070053;
  /**
   * The gap starts here: action_bar_size is 0x7f070054, but the next field jumps by 3 to
   * 0x7f070057, and the one after that jumps by 30 to 0x7f070075.
   */
  public static final int action_bar_size = 0x7f070054;
  public static final int appcompat_dialog_background_inset = 0x7f070057;
  /**
   * The two banner_ads_ values are consecutive (0x75, 0x76) and are followed directly by the
   * browser_actions_ pair at 0x77 and 0x78.
   */
  public static final int banner_ads_height = 0x7f070075;
  public static final int banner_ads_margin = 0x7f070076;
  public static final int browser_actions_context_menu_max_width = 0x7f070077;
  public static final int browser_actions_context_menu_min_padding = 0x7f070078;
  /**
   * The btn_size_ family holds 23 consecutive values, from 0x7f070079 to 0x7f07008f. Inside it the
   * numbers follow the spelling of the names rather than any order the words might suggest. For
   * example, btn_size_large is 0x79, btn_size_medium is 0x7c, btn_size_micro is 0x7f and
   * btn_size_tiny is 0x85. Comparing two of these ids only tells which name sorts first.
   */
  public static final int btn_size_large = 0x7f070079;
  public static final int btn_size_large_x = 0x7f07007a;
  public static final int btn_size_large_xx = 0x7f07007b;
  public static final int btn_size_medium = 0x7f07007c;
  public static final int btn_size_medium_x = 0x7f07007d;
  public static final int btn_size_medium_xx = 0x7f07007e;
  public static final int btn_size_micro = 0x7f07007f;
  public static final int btn_size_micro_x = 0x7f070080;
  public static final int btn_size_micro_xx = 0x7f070081;
  public static final int btn_size_small = 0x7f070082;
  public static final int btn_size_small_x = 0x7f070083;
  public static final int btn_size_small_xx = 0x7f070084;
  public static final int btn_size_tiny = 0x7f070085;
  public static final int btn_size_tiny_x = 0x7f070086;
  public static final int btn_size_tiny_xx = 0x7f070087;
  public static final int btn_size_ultra_large = 0x7f070088;
  public static final int btn_size_ultra_large_x = 0x7f070089;
  public static final int btn_size_ultra_large_xx = 0x7f07008a;
  public static final int btn_size_ultra_large_xxx = 0x7f07008b;
  public static final int btn_size_ultra_large_xxxx = 0x7f07008c;
  public static final int btn_size_very_large = 0x7f07008d;
  public static final int btn_size_very_large_x = 0x7f07008e;
  public static final int btn_size_very_large_xx = 0x7f07008f;
  /**
   * The three cardview_ values run from 0x90 to 0x92. The next field,
   * compat_button_inset_horizontal_material, starts at 0x94, so one number between the two groups
   * is skipped.
   */
  public static final int cardview_compat_inset_shadow = 0x7f070090;
  public static final int cardview_default_elevation = 0x7f070091;
  public static final int cardview_default_radius = 0x7f070092;
  /**
   * The seven compat_ constants are consecutive from 0x94 to 0x9a. Several share a name ending
   * with abc_ entries above, for example compat_button_inset_horizontal_material (0x94) and
   * abc_button_inset_horizontal_material (0x18). They are still separate, unrelated numbers and
   * cannot stand in for each other.
   */
  public static final int compat_button_inset_horizontal_material = 0x7f070094;
  public static final int compat_button_inset_vertical_material = 0x7f070095;
  public static final int compat_button_padding_horizontal_material = 0x7f070096;
  public static final int compat_button_padding_vertical_material = 0x7f070097;
  public static final int compat_control_corner_material = 0x7f070098;
  public static final int compat_notification_large_icon_max_height = 0x7f070099;
  public static final int compat_notification_large_icon_max_width = 0x7f07009a;
  /**
   * The three default_ entries take 0x9b to 0x9d. default_layout_margin (0x9d) has no numeric tie
   * to half_default_layout_margin (0xf7) or quarter_default_layout_margin (0x278). Any relation
   * the names suggest lives only in the names, not in the ids.
   */
  public static final int default_dimension = 0x7f07009b;
  public static final int default_gap = 0x7f07009c;
  public static final int default_layout_margin = 0x7f07009d;
  /**
   * The design_ block runs from 0x9e to 0xd0, with one skip.
   * design_bottom_navigation_item_min_width is 0xa6 and design_bottom_navigation_margin is 0xa8.
   * After that skip the run continues one step at a time through the snackbar, tab and textinput
   * entries.
   */
  public static final int design_appbar_elevation = 0x7f07009e;
  public static final int design_bottom_navigation_active_item_max_width = 0x7f07009f;
  public static final int design_bottom_navigation_active_item_min_width = 0x7f0700a0;
  public static final int design_bottom_navigation_active_text_size = 0x7f0700a1;
  public static final int design_bottom_navigation_elevation = 0x7f0700a2;
  public static final int design_bottom_navigation_height = 0x7f0700a3;
  public static final int design_bottom_navigation_icon_size = 0x7f0700a4;
  public static final int design_bottom_navigation_item_max_width = 0x7f0700a5;
  public static final int design_bottom_navigation_item_min_width = 0x7f0700a6;
  public static final int design_bottom_navigation_margin = 0x7f0700a8;
  public static final int design_bottom_navigation_shadow_height = 0x7f0700a9;
  public static final int design_bottom_navigation_text_size = 0x7f0700aa;
  public static final int design_bottom_sheet_elevation = 0x7f0700ab;
  public static final int design_bottom_sheet_modal_elevation = 0x7f0700ac;
  public static final int design_bottom_sheet_peek_height_min = 0x7f0700ad;
  public static final int design_fab_border_width = 0x7f0700ae;
  public static final int design_fab_elevation = 0x7f0700af;
  public static final int design_fab_image_size = 0x7f0700b0;
  public static final int design_fab_size_mini = 0x7f0700b1;
  public static final int design_fab_size_normal = 0x7f0700b2;
  public static final int design_fab_translation_z_hovered_focused = 0x7f0700b3;
  public static final int design_fab_translation_z_pressed = 0x7f0700b4;
  public static final int design_navigation_elevation = 0x7f0700b5;
  public static final int design_navigation_icon_padding = 0x7f0700b6;
  public static final int design_navigation_icon_size = 0x7f0700b7;
  public static final int design_navigation_item_horizontal_padding = 0x7f0700b8;
  public static final int design_navigation_item_icon_padding = 0x7f0700b9;
  public static final int design_navigation_max_width = 0x7f0700ba;
  public static final int design_navigation_padding_bottom = 0x7f0700bb;
  public static final int design_navigation_separator_vertical_padding = 0x7f0700bc;
  /**
   * The snackbar entries use 0xbd to 0xc7. design_snackbar_action_text_color_alpha sits among
   * them, so a name ending in alpha still gets an id from the same ascending run as the size and
   * padding entries.
   */
  public static final int design_snackbar_action_inline_max_width = 0x7f0700bd;
  public static final int design_snackbar_action_text_color_alpha = 0x7f0700be;
  public static final int design_snackbar_background_corner_radius = 0x7f0700bf;
  public static final int design_snackbar_elevation = 0x7f0700c0;
  public static final int design_snackbar_extra_spacing_horizontal = 0x7f0700c1;
  public static final int design_snackbar_max_width = 0x7f0700c2;
  public static final int design_snackbar_min_width = 0x7f0700c3;
  public static final int design_snackbar_padding_horizontal = 0x7f0700c4;
  public static final int design_snackbar_padding_vertical = 0x7f0700c5;
  public static final int design_snackbar_padding_vertical_2lines = 0x7f0700c6;
  public static final int design_snackbar_text_size = 0x7f0700c7;
  public static final int design_tab_max_width = 0x7f0700c8;
  public static final int design_tab_scrollable_min_width = 0x7f0700c9;
  public static final int design_tab_text_size = 0x7f0700ca;
  public static final int design_tab_text_size_2line = 0x7f0700cb;
  public static final int design_textinput_caption_translate_y = 0x7f0700cc;
  /**
   * The two disabled_alpha_ values here (0xcd, 0xce) are different numbers from
   * abc_disabled_alpha_material_dark and abc_disabled_alpha_material_light (0x2d, 0x2e), even
   * though the trailing parts of the names match.
   */
  public static final int disabled_alpha_material_dark = 0x7f0700cd;
  public static final int disabled_alpha_material_light = 0x7f0700ce;
  /**
   * The emoji_ and enls_ entries continue the unbroken run. The emoji pair takes 0xcf and 0xd0,
   * and the nine enls_ values take 0xd1 to 0xd9.
   */
  public static final int emoji_grid_view_column_width = 0x7f0700cf;
  public static final int emoji_grid_view_spacing = 0x7f0700d0;
  public static final int enls_icononly_menu_icon_size = 0x7f0700d1;
  public static final int enls_margin_selected_view = 0x7f0700d2;
  public static final int enls_margin_small = 0x7f0700d3;
  public static final int enls_margin_tiny = 0x7f0700d4;
  public static final int enls_menu_icon_size = 0x7f0700d5;
  public static final int enls_menu_text_font_size = 0x7f0700d6;
  public static final int enls_menu_text_width = 0x7f0700d7;
  public static final int enls_selected_view_height = 0x7f0700d8;
  public static final int enls_selected_view_width = 0x7f0700d9;
  /**
   * The exo_media_button_ pair takes 0xda and 0xdb. The fastscroll_ trio then starts at 0xdd,
   * skipping one value, and the files_ entries follow directly from 0xe0.
   */
  public static final int exo_media_button_height = 0x7f0700da;
  public static final int exo_media_button_width = 0x7f0700db;
  public static final int fastscroll_default_thickness = 0x7f0700dd;
  public static final int fastscroll_margin = 0x7f0700de;
  public static final int fastscroll_minimum_range = 0x7f0700df;
  /**
   * The files_ group takes eleven consecutive values, 0xe0 to 0xea. The grid entries sort before
   * the list entries, so files_list_item_height (0xe7) falls between the grid and list thumbnail
   * entries.
   */
  public static final int files_grid_filename_text_size = 0x7f0700e0;
  public static final int files_grid_item_margin_top = 0x7f0700e1;
  public static final int files_grid_item_size = 0x7f0700e2;
  public static final int files_grid_item_text_margin_side = 0x7f0700e3;
  public static final int files_grid_item_thumbnail_height = 0x7f0700e4;
  public static final int files_grid_item_thumbnail_margin = 0x7f0700e5;
  public static final int files_grid_item_thumbnail_width = 0x7f0700e6;
  public static final int files_list_item_height = 0x7f0700e7;
  public static final int files_list_item_thumbnail_height = 0x7f0700e8;
  public static final int files_list_item_thumbnail_margin_right = 0x7f0700e9;
  public static final int files_list_item_thumbnail_width = 0x7f0700ea;
  /**
   * The gpu_menu_ entries jump by 6 from the previous field, from 0xea to 0xf0, and then run
   * consecutively to 0xf4.
   */
  public static final int gpu_menu_item_img_height = 0x7f0700f0;
  public static final int gpu_menu_item_img_width = 0x7f0700f1;
  public static final int gpu_menu_item_text_size = 0x7f0700f2;
  public static final int gpu_menu_premium_overlay_icon_size = 0x7f0700f3;
  public static final int gpu_menu_side_margin = 0x7f0700f4;
  /**
   * half_default_layout_margin is 0xf7, after a skip of 3 from 0xf4. The alpha entries that follow
   * run without a break to 0xfe.
   */
  public static final int half_default_layout_margin = 0x7f0700f7;
  public static final int highlight_alpha_material_colored = 0x7f0700f8;
  public static final int highlight_alpha_material_dark = 0x7f0700f9;
  public static final int highlight_alpha_material_light = 0x7f0700fa;
  public static final int hint_alpha_material_dark = 0x7f0700fb;
  public static final int hint_alpha_material_light = 0x7f0700fc;
  public static final int hint_pressed_alpha_material_dark = 0x7f0700fd;
  public static final int hint_pressed_alpha_material_light = 0x7f0700fe;
  /**
   * The imagepicker_ group starts at 0x107 after a jump of 9 and runs to 0x10e. The
   * item_touch_helper_ entries continue straight on at 0x10f to 0x111.
   */
  public static final int imagepicker_item_padding = 0x7f070107;
  public static final int imagepicker_margin_large = 0x7f070108;
  public static final int imagepicker_margin_medium = 0x7f070109;
  public static final int imagepicker_margin_small = 0x7f07010a;
  public static final int imagepicker_padding_large = 0x7f07010b;
  public static final int imagepicker_padding_medium = 0x7f07010c;
  public static final int imagepicker_padding_small = 0x7f07010d;
  public static final int imagepicker_size_toolbar_icon = 0x7f07010e;
  public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f07010f;
  public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f070110;
  public static final int item_touch_helper_swipe_escape_velocity = 0x7f070111;
  /**
   * The languages_dialog_ pair sits at 0x118 and 0x119, after a jump of 7. The margin_ family
   * follows at once.
   */
  public static final int languages_dialog_height = 0x7f070118;
  public static final int languages_dialog_width = 0x7f070119;
  /**
   * The margin_ family holds 18 consecutive values, 0x11a to 0x12b. As with btn_size_, the suffix
   * order follows spelling, so margin_micro (0x120) sits between margin_medium_xx (0x11f) and
   * margin_nano (0x122).
   */
  public static final int margin_large = 0x7f07011a;
  public static final int margin_large_x = 0x7f07011b;
  public static final int margin_large_xx = 0x7f07011c;
  public static final int margin_medium = 0x7f07011d;
  public static final int margin_medium_x = 0x7f07011e;
  public static final int margin_medium_xx = 0x7f07011f;
  public static final int margin_micro = 0x7f070120;
  public static final int margin_micro_x = 0x7f070121;
  public static final int margin_nano = 0x7f070122;
  public static final int margin_nano_x = 0x7f070123;
  public static final int margin_nano_xx = 0x7f070124;
  public static final int margin_nano_xxx = 0x7f070125;
  public static final int margin_small = 0x7f070126;
  public static final int margin_small_x = 0x7f070127;
  public static final int margin_small_xx = 0x7f070128;
  public static final int margin_tiny = 0x7f070129;
  public static final int margin_tiny_x = 0x7f07012a;
  public static final int margin_tiny_xx = 0x7f07012b;
  /**
   * The material_emphasis_ trio jumps by 59 from 0x12b to 0x166. The next pair jumps again, from
   * 0x168 to 0x17b. These are the largest gaps so far, which shows the ids are spaced unevenly.
   */
  public static final int material_emphasis_disabled = 0x7f070166;
  public static final int material_emphasis_high_type = 0x7f070167;
  public static final int material_emphasis_medium = 0x7f070168;
  public static final int material_text_view_test_line_height = 0x7f07017b;
  public static final int material_text_view_test_line_height_override = 0x7f07017c;
  /**
   * The mtrl_ prefix covers 0x1ad to 0x263 but is not continuous. Inside it, values are skipped
   * after 0x1b6, after 0x1cf, after 0x1d6, from 0x232 to 0x23f, and after 0x250. The only way to
   * get any of these ids is to use the named field.
   */
  public static final int mtrl_alert_dialog_background_inset_bottom = 0x7f0701ad;
  public static final int mtrl_alert_dialog_background_inset_end = 0x7f0701ae;
  public static final int mtrl_alert_dialog_background_inset_start = 0x7f0701af;
  public static final int mtrl_alert_dialog_background_inset_top = 0x7f0701b0;
  public static final int mtrl_alert_dialog_picker_background_inset = 0x7f0701b1;
  public static final int mtrl_badge_horizontal_edge_offset = 0x7f0701b2;
  public static final int mtrl_badge_long_text_horizontal_padding = 0x7f0701b3;
  public static final int mtrl_badge_radius = 0x7f0701b4;
  public static final int mtrl_badge_text_horizontal_edge_offset = 0x7f0701b5;
  public static final int mtrl_badge_text_size = 0x7f0701b6;
  public static final int mtrl_badge_with_text_radius = 0x7f0701b9;
  public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f0701ba;
  public static final int mtrl_bottomappbar_fab_bottom_margin = 0x7f0701bb;
  public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f0701bc;
  public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f0701bd;
  public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f0701be;
  public static final int mtrl_bottomappbar_height = 0x7f0701bf;
  /**
   * The mtrl_btn_ entries run from 0x1c0 to 0x1d6. They break once, between mtrl_btn_pressed_z
   * (0x1cf) and mtrl_btn_stroke_size (0x1d1).
   */
  public static final int mtrl_btn_corner_radius = 0x7f0701c0;
  public static final int mtrl_btn_dialog_btn_min_width = 0x7f0701c1;
  public static final int mtrl_btn_disabled_elevation = 0x7f0701c2;
  public static final int mtrl_btn_disabled_z = 0x7f0701c3;
  public static final int mtrl_btn_elevation = 0x7f0701c4;
  public static final int mtrl_btn_focused_z = 0x7f0701c5;
  public static final int mtrl_btn_hovered_z = 0x7f0701c6;
  public static final int mtrl_btn_icon_btn_padding_left = 0x7f0701c7;
  public static final int mtrl_btn_icon_padding = 0x7f0701c8;
  public static final int mtrl_btn_inset = 0x7f0701c9;
  public static final int mtrl_btn_letter_spacing = 0x7f0701ca;
  public static final int mtrl_btn_padding_bottom = 0x7f0701cb;
  public static final int mtrl_btn_padding_left = 0x7f0701cc;
  public static final int mtrl_btn_padding_right = 0x7f0701cd;
  public static final int mtrl_btn_padding_top = 0x7f0701ce;
  public static final int mtrl_btn_pressed_z = 0x7f0701cf;
  public static final int mtrl_btn_stroke_size = 0x7f0701d1;
  public static final int mtrl_btn_text_btn_icon_padding = 0x7f0701d2;
  public static final int mtrl_btn_text_btn_padding_left = 0x7f0701d3;
  public static final int mtrl_btn_text_btn_padding_right = 0x7f0701d4;
  public static final int mtrl_btn_text_size = 0x7f0701d5;
  public static final int mtrl_btn_z = 0x7f0701d6;
  /**
   * The mtrl_calendar_ group is the longest unbroken run in the table after abc_. It holds 41
   * values, from 0x1d8 to 0x200, so the last one is 0x1d8 + 40.
   */
  public static final int mtrl_calendar_action_height = 0x7f0701d8;
  public static final int mtrl_calendar_action_padding = 0x7f0701d9;
  public static final int mtrl_calendar_bottom_padding = 0x7f0701da;
  public static final int mtrl_calendar_content_padding = 0x7f0701db;
  public static final int mtrl_calendar_day_corner = 0x7f0701dc;
  public static final int mtrl_calendar_day_height = 0x7f0701dd;
  public static final int mtrl_calendar_day_horizontal_padding = 0x7f0701de;
  public static final int mtrl_calendar_day_today_stroke = 0x7f0701df;
  public static final int mtrl_calendar_day_vertical_padding = 0x7f0701e0;
  public static final int mtrl_calendar_day_width = 0x7f0701e1;
  public static final int mtrl_calendar_days_of_week_height = 0x7f0701e2;
  public static final int mtrl_calendar_dialog_background_inset = 0x7f0701e3;
  public static final int mtrl_calendar_header_content_padding = 0x7f0701e4;
  public static final int mtrl_calendar_header_content_padding_fullscreen = 0x7f0701e5;
  public static final int mtrl_calendar_header_divider_thickness = 0x7f0701e6;
  public static final int mtrl_calendar_header_height = 0x7f0701e7;
  public static final int mtrl_calendar_header_height_fullscreen = 0x7f0701e8;
  public static final int mtrl_calendar_header_selection_line_height = 0x7f0701e9;
  public static final int mtrl_calendar_header_text_padding = 0x7f0701ea;
  public static final int mtrl_calendar_header_toggle_margin_bottom = 0x7f0701eb;
  public static final int mtrl_calendar_header_toggle_margin_top = 0x7f0701ec;
  public static final int mtrl_calendar_landscape_header_width = 0x7f0701ed;
  public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 0x7f0701ee;
  public static final int mtrl_calendar_month_horizontal_padding = 0x7f0701ef;
  public static final int mtrl_calendar_month_vertical_padding = 0x7f0701f0;
  public static final int mtrl_calendar_navigation_bottom_padding = 0x7f0701f1;
  public static final int mtrl_calendar_navigation_height = 0x7f0701f2;
  public static final int mtrl_calendar_navigation_top_padding = 0x7f0701f3;
  public static final int mtrl_calendar_pre_l_text_clip_padding = 0x7f0701f4;
  public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 0x7f0701f5;
  public static final int mtrl_calendar_selection_text_baseline_to_bottom = 0x7f0701f6;
  public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 0x7f0701f7;
  public static final int mtrl_calendar_selection_text_baseline_to_top = 0x7f0701f8;
  public static final int mtrl_calendar_text_input_padding_top = 0x7f0701f9;
  public static final int mtrl_calendar_title_baseline_to_top = 0x7f0701fa;
  public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 0x7f0701fb;
  public static final int mtrl_calendar_year_corner = 0x7f0701fc;
  public static final int mtrl_calendar_year_height = 0x7f0701fd;
  public static final int mtrl_calendar_year_horizontal_padding = 0x7f0701fe;
  public static final int mtrl_calendar_year_vertical_padding = 0x7f0701ff;
  public static final int mtrl_calendar_year_width = 0x7f070200;
  /**
   * The six mtrl_card_ entries take 0x201 to 0x206 and continue straight on from the calendar
   * block. The chip, edittext and dropdown entries follow with no skip.
   */
  public static final int mtrl_card_checked_icon_margin = 0x7f070201;
  public static final int mtrl_card_checked_icon_size = 0x7f070202;
  public static final int mtrl_card_corner_radius = 0x7f070203;
  public static final int mtrl_card_dragged_z = 0x7f070204;
  public static final int mtrl_card_elevation = 0x7f070205;
  public static final int mtrl_card_spacing = 0x7f070206;
  public static final int mtrl_chip_pressed_translation_z = 0x7f070207;
  public static final int mtrl_chip_text_size = 0x7f070208;
  public static final int mtrl_edittext_rectangle_top_offset = 0x7f070209;
  public static final int mtrl_exposed_dropdown_menu_popup_elevation = 0x7f07020a;
  public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 0x7f07020b;
  public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 0x7f07020c;
  /**
   * The mtrl_extended_fab_ entries are 17 consecutive values, 0x20d to 0x21d. The plain mtrl_fab_
   * entries come next, at 0x21e to 0x221.
   */
  public static final int mtrl_extended_fab_bottom_padding = 0x7f07020d;
  public static final int mtrl_extended_fab_corner_radius = 0x7f07020e;
  public static final int mtrl_extended_fab_disabled_elevation = 0x7f07020f;
  public static final int mtrl_extended_fab_disabled_translation_z = 0x7f070210;
  public static final int mtrl_extended_fab_elevation = 0x7f070211;
  public static final int mtrl_extended_fab_end_padding = 0x7f070212;
  public static final int mtrl_extended_fab_end_padding_icon = 0x7f070213;
  public static final int mtrl_extended_fab_icon_size = 0x7f070214;
  public static final int mtrl_extended_fab_icon_text_spacing = 0x7f070215;
  public static final int mtrl_extended_fab_min_height = 0x7f070216;
  public static final int mtrl_extended_fab_min_width = 0x7f070217;
  public static final int mtrl_extended_fab_start_padding = 0x7f070218;
  public static final int mtrl_extended_fab_start_padding_icon = 0x7f070219;
  public static final int mtrl_extended_fab_top_padding = 0x7f07021a;
  public static final int mtrl_extended_fab_translation_z_base = 0x7f07021b;
  public static final int mtrl_extended_fab_translation_z_hovered_focused = 0x7f07021c;
  public static final int mtrl_extended_fab_translation_z_pressed = 0x7f07021d;
  public static final int mtrl_fab_elevation = 0x7f07021e;
  public static final int mtrl_fab_min_touch_target = 0x7f07021f;
  public static final int mtrl_fab_translation_z_hovered_focused = 0x7f070220;
  public static final int mtrl_fab_translation_z_pressed = 0x7f070221;
  /**
   * The ripple alpha entries are split by spelling. The four high_ values take 0x222 to 0x225,
   * mtrl_large_touch_target takes 0x226, and the four low_ values take 0x227 to 0x22a.
   */
  public static final int mtrl_high_ripple_default_alpha = 0x7f070222;
  public static final int mtrl_high_ripple_focused_alpha = 0x7f070223;
  public static final int mtrl_high_ripple_hovered_alpha = 0x7f070224;
  public static final int mtrl_high_ripple_pressed_alpha = 0x7f070225;
  public static final int mtrl_large_touch_target = 0x7f070226;
  public static final int mtrl_low_ripple_default_alpha = 0x7f070227;
  public static final int mtrl_low_ripple_focused_alpha = 0x7f070228;
  public static final int mtrl_low_ripple_hovered_alpha = 0x7f070229;
  public static final int mtrl_low_ripple_pressed_alpha = 0x7f07022a;
  public static final int mtrl_min_touch_target_size = 0x7f07022b;
  public static final int mtrl_navigation_elevation = 0x7f07022c;
  public static final int mtrl_navigation_item_horizontal_padding = 0x7f07022d;
  public static final int mtrl_navigation_item_icon_padding = 0x7f07022e;
  public static final int mtrl_navigation_item_icon_size = 0x7f07022f;
  public static final int mtrl_navigation_item_shape_horizontal_margin = 0x7f070230;
  public static final int mtrl_navigation_item_shape_vertical_margin = 0x7f070231;
  /**
   * The three shape corner entries jump from 0x231 to 0x240, a skip of 15. The ten mtrl_slider_
   * values then run from 0x243 to 0x24c.
   */
  public static final int mtrl_shape_corner_size_large_component = 0x7f070240;
  public static final int mtrl_shape_corner_size_medium_component = 0x7f070241;
  public static final int mtrl_shape_corner_size_small_component = 0x7f070242;
  public static final int mtrl_slider_halo_radius = 0x7f070243;
  public static final int mtrl_slider_label_padding = 0x7f070244;
  public static final int mtrl_slider_label_radius = 0x7f070245;
  public static final int mtrl_slider_label_square_side = 0x7f070246;
  public static final int mtrl_slider_thumb_elevation = 0x7f070247;
  public static final int mtrl_slider_thumb_radius = 0x7f070248;
  public static final int mtrl_slider_track_height = 0x7f070249;
  public static final int mtrl_slider_track_side_padding = 0x7f07024a;
  public static final int mtrl_slider_track_top = 0x7f07024b;
  public static final int mtrl_slider_widget_height = 0x7f07024c;
  /**
   * The mtrl_snackbar_ entries take 0x24d to 0x250. mtrl_switch_thumb_elevation then jumps to
   * 0x253, and the textinput, toolbar, tooltip and transition entries continue one step at a time
   * to 0x263.
   */
  public static final int mtrl_snackbar_action_text_color_alpha = 0x7f07024d;
  public static final int mtrl_snackbar_background_corner_radius = 0x7f07024e;
  public static final int mtrl_snackbar_background_overlay_color_alpha = 0x7f07024f;
  public static final int mtrl_snackbar_margin = 0x7f070250;
  public static final int mtrl_switch_thumb_elevation = 0x7f070253;
  public static final int mtrl_textinput_box_corner_radius_medium = 0x7f070254;
  public static final int mtrl_textinput_box_corner_radius_small = 0x7f070255;
  public static final int mtrl_textinput_box_label_cutout_padding = 0x7f070256;
  public static final int mtrl_textinput_box_stroke_width_default = 0x7f070257;
  public static final int mtrl_textinput_box_stroke_width_focused = 0x7f070258;
  public static final int mtrl_textinput_counter_margin_start = 0x7f070259;
  public static final int mtrl_textinput_end_icon_margin_start = 0x7f07025a;
  public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f07025b;
  public static final int mtrl_textinput_start_icon_margin_end = 0x7f07025c;
  public static final int mtrl_toolbar_default_height = 0x7f07025d;
  public static final int mtrl_tooltip_arrowSize = 0x7f07025e;
  public static final int mtrl_tooltip_cornerSize = 0x7f07025f;
  public static final int mtrl_tooltip_minHeight = 0x7f070260;
  public static final int mtrl_tooltip_minWidth = 0x7f070261;
  public static final int mtrl_tooltip_padding = 0x7f070262;
  public static final int mtrl_transition_shared_axis_slide_distance = 0x7f070263;
  /**
   * The notification_ group takes 15 consecutive values, 0x264 to 0x272. The first one directly
   * follows the last mtrl_ value.
   */
  public static final int notification_action_icon_size = 0x7f070264;
  public static final int notification_action_text_size = 0x7f070265;
  public static final int notification_big_circle_margin = 0x7f070266;
  public static final int notification_content_margin_start = 0x7f070267;
  public static final int notification_large_icon_height = 0x7f070268;
  public static final int notification_large_icon_width = 0x7f070269;
  public static final int notification_main_column_padding_top = 0x7f07026a;
  public static final int notification_media_narrow_margin = 0x7f07026b;
  public static final int notification_right_icon_size = 0x7f07026c;
  public static final int notification_right_side_padding_top = 0x7f07026d;
  public static final int notification_small_icon_background_padding = 0x7f07026e;
  public static final int notification_small_icon_size_as_large = 0x7f07026f;
  public static final int notification_subtext_size = 0x7f070270;
  public static final int notification_top_pad = 0x7f070271;
  public static final int notification_top_pad_large_text = 0x7f070272;
  /**
   * quarter_default_layout_margin is 0x278 and sign_in_button_height is 0x27a. Each is preceded by
   * a skip, so neighbouring fields here are not one apart.
   */
  public static final int quarter_default_layout_margin = 0x7f070278;
  public static final int sign_in_button_height = 0x7f07027a;
  /**
   * The four subtitle_ entries run from 0x27d to 0x280. test_mtrl_calendar_day_cornerSize follows
   * at 0x281, separate from the mtrl_calendar_ block far above.
   */
  public static final int subtitle_corner_radius = 0x7f07027d;
  public static final int subtitle_outline_width = 0x7f07027e;
  public static final int subtitle_shadow_offset = 0x7f07027f;
  public static final int subtitle_shadow_radius = 0x7f070280;
  public static final int test_mtrl_calendar_day_cornerSize = 0x7f070281;
  /**
   * The text_size_ family holds 9 consecutive values, 0x282 to 0x28a. The tooltip_ group that
   * follows starts at 0x28c, after a skip of one.
   */
  public static final int text_size_large = 0x7f070282;
  public static final int text_size_large_x = 0x7f070283;
  public static final int text_size_medium = 0x7f070284;
  public static final int text_size_medium_x = 0x7f070285;
  public static final int text_size_medium_xx = 0x7f070286;
  public static final int text_size_small = 0x7f070287;
  public static final int text_size_small_x = 0x7f070288;
  public static final int text_size_small_xx = 0x7f070289;
  public static final int text_size_tiny_x = 0x7f07028a;
  /**
   * The eight tooltip_ entries take 0x28c to 0x293. They are distinct from mtrl_tooltip_ values
   * such as mtrl_tooltip_padding (0x262), despite the shared word.
   */
  public static final int tooltip_corner_radius = 0x7f07028c;
  public static final int tooltip_horizontal_padding = 0x7f07028d;
  public static final int tooltip_margin = 0x7f07028e;
  public static final int tooltip_precise_anchor_extra_offset = 0x7f07028f;
  public static final int tooltip_precise_anchor_threshold = 0x7f070290;
  public static final int tooltip_vertical_padding = 0x7f070291;
  public static final int tooltip_y_offset_non_touch = 0x7f070292;
  public static final int tooltip_y_offset_touch = 0x7f070293;
  /**
   * The five user_pools_ entries run from 0x294 to 0x298. The next group jumps by 11, to 0x2a3.
   */
  public static final int user_pools_button_height = 0x7f070294;
  public static final int user_pools_button_text_size = 0x7f070295;
  public static final int user_pools_form_margin = 0x7f070296;
  public static final int user_pools_intra_group_separation = 0x7f070297;
  public static final int user_pools_sign_in_button_margin_top_bottom = 0x7f070298;
  public static final int video_trim_view_frame_height = 0x7f0702a3;
  public static final int video_trim_view_line_height = 0x7f0702a4;
  public static final int video_trim_view_text_size = 0x7f0702a5;
  public static final int video_trim_view_top_pos = 0x7f0702a6;
  /**
   * The spelling order breaks here. landerex_ would sort before languages_ and margin_, yet its
   * ids (0x2a7 to 0x2ad) come after video_trim_view_top_pos (0x2a6). Numeric order is ascending
   * for the whole table, but alphabetical order is not, so a search by name that assumes sorted
   * spelling would fail.
   */
  public static final int landerex_progress_frame_height = 0x7f0702a7;
  public static final int landerex_progress_frame_width = 0x7f0702a8;
  public static final int landerex_progress_midline_height = 0x7f0702a9;
  public static final int landerex_progress_midline_width = 0x7f0702aa;
  public static final int landerex_video_pos_dur_text_font_size = 0x7f0702ab;
  public static final int landerex_video_pos_dur_text_height = 0x7f0702ac;
  public static final int landerex_video_pos_dur_text_width = 0x7f0702ad;
  /**
   * The wheel_ pair ends the table. wheel_width is the largest value, 0x7f0702af. The range from
   * the first value, 0x7f070006, to this one spans 682 numbers but holds only 464 constants.
   */
  public static final int wheel_height = 0x7f0702ae;
  public static final int wheel_width = 0x7f0702af;
}
