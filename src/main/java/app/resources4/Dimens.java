/*
 * Defines named int constants grouped by name prefix, with no methods and no instance state, so
 * other code reads them as static fields. Most constants are compile-time constants, which Java
 * copies into the classes that reference them. A change to one of those values here has no effect
 * on such callers until they are recompiled. The two language dialog fields are assigned in the
 * static initializer at the end of the class instead. Reading either of them triggers class
 * initialization and always yields the current value here. In file order the values rise strictly
 * from one field to the next, so no two fields share a value.
 */
package app.resources4;

/**
 * Marked final so no subclass can add or shadow fields. Callers only ever read the static members,
 * never instance state.
 */
public final class Dimens {
    /**
     * The run from here through action_bar_size has no gaps: it starts at 2131165190 and ends at
     * 2131165268, which is 79 fields covering 78 steps of one. Any field inserted into this run
     * must get a value not already taken, or two names would resolve to the same number.
     */
    public static final int abc_action_bar_content_inset_material = 2131165190;
    public static final int abc_action_bar_content_inset_with_nav = 2131165191;
    public static final int abc_action_bar_default_height_material = 2131165192;
    public static final int abc_action_bar_default_padding_end_material = 2131165193;
    public static final int abc_action_bar_default_padding_start_material = 2131165194;
    public static final int abc_action_bar_elevation_material = 2131165195;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165196;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165197;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165198;
    public static final int abc_action_bar_stacked_max_height = 2131165199;
    public static final int abc_action_bar_stacked_tab_max_width = 2131165200;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165201;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165202;
    public static final int abc_action_button_min_height_material = 2131165203;
    public static final int abc_action_button_min_width_material = 2131165204;
    public static final int abc_action_button_min_width_overflow_material = 2131165205;
    public static final int abc_alert_dialog_button_bar_height = 2131165206;
    public static final int abc_alert_dialog_button_dimen = 2131165207;
    public static final int abc_button_inset_horizontal_material = 2131165208;
    public static final int abc_button_inset_vertical_material = 2131165209;
    public static final int abc_button_padding_horizontal_material = 2131165210;
    public static final int abc_button_padding_vertical_material = 2131165211;
    /**
     * Unlike most names in this block, this one carries no material suffix. Its value still
     * follows the one-step sequence, landing between 2131165211 and 2131165213.
     */
    public static final int abc_cascading_menus_min_smallest_width = 2131165212;
    public static final int abc_config_prefDialogWidth = 2131165213;
    public static final int abc_control_corner_material = 2131165214;
    public static final int abc_control_inset_material = 2131165215;
    public static final int abc_control_padding_material = 2131165216;
    public static final int abc_dialog_corner_radius_material = 2131165217;
    public static final int abc_dialog_fixed_height_major = 2131165218;
    public static final int abc_dialog_fixed_height_minor = 2131165219;
    public static final int abc_dialog_fixed_width_major = 2131165220;
    public static final int abc_dialog_fixed_width_minor = 2131165221;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165222;
    public static final int abc_dialog_list_padding_top_no_title = 2131165223;
    public static final int abc_dialog_min_width_major = 2131165224;
    public static final int abc_dialog_min_width_minor = 2131165225;
    public static final int abc_dialog_padding_material = 2131165226;
    public static final int abc_dialog_padding_top_material = 2131165227;
    public static final int abc_dialog_title_divider_material = 2131165228;
    /**
     * The two disabled alpha fields here sit next to differently prefixed fields of the same name
     * further down. Those hold other values, 2131165389 and 2131165390, so the prefix is part of
     * the identity and the two pairs are not interchangeable.
     */
    public static final int abc_disabled_alpha_material_dark = 2131165229;
    public static final int abc_disabled_alpha_material_light = 2131165230;
    public static final int abc_dropdownitem_icon_width = 2131165231;
    public static final int abc_dropdownitem_text_padding_left = 2131165232;
    public static final int abc_dropdownitem_text_padding_right = 2131165233;
    public static final int abc_edit_text_inset_bottom_material = 2131165234;
    public static final int abc_edit_text_inset_horizontal_material = 2131165235;
    public static final int abc_edit_text_inset_top_material = 2131165236;
    public static final int abc_floating_window_z = 2131165237;
    public static final int abc_list_item_height_large_material = 2131165238;
    public static final int abc_list_item_height_material = 2131165239;
    public static final int abc_list_item_height_small_material = 2131165240;
    public static final int abc_list_item_padding_horizontal_material = 2131165241;
    public static final int abc_panel_menu_list_width = 2131165242;
    public static final int abc_progress_bar_height_material = 2131165243;
    public static final int abc_search_view_preferred_height = 2131165244;
    public static final int abc_search_view_preferred_width = 2131165245;
    public static final int abc_seekbar_track_background_height_material = 2131165246;
    public static final int abc_seekbar_track_progress_height_material = 2131165247;
    public static final int abc_select_dialog_padding_start_material = 2131165248;
    public static final int abc_switch_padding = 2131165249;
    /**
     * The text size fields from here through the toolbar title variant form one unbroken run from
     * 2131165250 to 2131165267. Their order matches the sorted order of their names.
     */
    public static final int abc_text_size_body_1_material = 2131165250;
    public static final int abc_text_size_body_2_material = 2131165251;
    public static final int abc_text_size_button_material = 2131165252;
    public static final int abc_text_size_caption_material = 2131165253;
    public static final int abc_text_size_display_1_material = 2131165254;
    public static final int abc_text_size_display_2_material = 2131165255;
    public static final int abc_text_size_display_3_material = 2131165256;
    public static final int abc_text_size_display_4_material = 2131165257;
    public static final int abc_text_size_headline_material = 2131165258;
    public static final int abc_text_size_large_material = 2131165259;
    public static final int abc_text_size_medium_material = 2131165260;
    public static final int abc_text_size_menu_header_material = 2131165261;
    public static final int abc_text_size_menu_material = 2131165262;
    public static final int abc_text_size_small_material = 2131165263;
    public static final int abc_text_size_subhead_material = 2131165264;
    public static final int abc_text_size_subtitle_material_toolbar = 2131165265;
    public static final int abc_text_size_title_material = 2131165266;
    public static final int abc_text_size_title_material_toolbar = 2131165267;
    /**
     * This field ends the first contiguous run. The next field skips 2131165269 and 2131165270, so
     * the sequence does not guarantee every number in its range is assigned.
     */
    public static final int action_bar_size = 2131165268;
    public static final int appcompat_dialog_background_inset = 2131165271;
    /**
     * The values jump from 2131165271 to 2131165301 here, leaving 29 numbers between the two
     * neighbours unused by any field in this class.
     */
    public static final int banner_ads_height = 2131165301;
    public static final int banner_ads_margin = 2131165302;
    public static final int browser_actions_context_menu_max_width = 2131165303;
    public static final int browser_actions_context_menu_min_padding = 2131165304;
    /**
     * The button size group runs unbroken from 2131165305 to 2131165327 across 23 fields. Suffixes
     * with more x letters get higher values only because they sort later by name, not because the
     * numbers encode any size.
     */
    public static final int btn_size_large = 2131165305;
    public static final int btn_size_large_x = 2131165306;
    public static final int btn_size_large_xx = 2131165307;
    public static final int btn_size_medium = 2131165308;
    public static final int btn_size_medium_x = 2131165309;
    public static final int btn_size_medium_xx = 2131165310;
    public static final int btn_size_micro = 2131165311;
    public static final int btn_size_micro_x = 2131165312;
    public static final int btn_size_micro_xx = 2131165313;
    public static final int btn_size_small = 2131165314;
    public static final int btn_size_small_x = 2131165315;
    public static final int btn_size_small_xx = 2131165316;
    public static final int btn_size_tiny = 2131165317;
    public static final int btn_size_tiny_x = 2131165318;
    public static final int btn_size_tiny_xx = 2131165319;
    /**
     * The ultra large variants go up to four x letters, one more level than the other size tiers.
     * A new tier or suffix would need a value that keeps the strictly rising order of this block.
     */
    public static final int btn_size_ultra_large = 2131165320;
    public static final int btn_size_ultra_large_x = 2131165321;
    public static final int btn_size_ultra_large_xx = 2131165322;
    public static final int btn_size_ultra_large_xxx = 2131165323;
    public static final int btn_size_ultra_large_xxxx = 2131165324;
    public static final int btn_size_very_large = 2131165325;
    public static final int btn_size_very_large_x = 2131165326;
    public static final int btn_size_very_large_xx = 2131165327;
    /**
     * The card view fields take 2131165328 through 2131165330. The compat group after them starts
     * at 2131165332, so 2131165331 is skipped.
     */
    public static final int cardview_compat_inset_shadow = 2131165328;
    public static final int cardview_default_elevation = 2131165329;
    public static final int cardview_default_radius = 2131165330;
    public static final int compat_button_inset_horizontal_material = 2131165332;
    public static final int compat_button_inset_vertical_material = 2131165333;
    public static final int compat_button_padding_horizontal_material = 2131165334;
    public static final int compat_button_padding_vertical_material = 2131165335;
    public static final int compat_control_corner_material = 2131165336;
    public static final int compat_notification_large_icon_max_height = 2131165337;
    public static final int compat_notification_large_icon_max_width = 2131165338;
    /**
     * The three default fields are consecutive, 2131165339 to 2131165341. The half and quarter
     * margin fields further down hold unrelated values; no arithmetic links them to this group.
     */
    public static final int default_dimension = 2131165339;
    public static final int default_gap = 2131165340;
    public static final int default_layout_margin = 2131165341;
    public static final int design_appbar_elevation = 2131165342;
    public static final int design_bottom_navigation_active_item_max_width = 2131165343;
    public static final int design_bottom_navigation_active_item_min_width = 2131165344;
    public static final int design_bottom_navigation_active_text_size = 2131165345;
    public static final int design_bottom_navigation_elevation = 2131165346;
    public static final int design_bottom_navigation_height = 2131165347;
    public static final int design_bottom_navigation_icon_size = 2131165348;
    public static final int design_bottom_navigation_item_max_width = 2131165349;
    public static final int design_bottom_navigation_item_min_width = 2131165350;
    /**
     * The bottom navigation margin takes 2131165352, skipping 2131165351 after the item min width
     * at 2131165350.
     */
    public static final int design_bottom_navigation_margin = 2131165352;
    public static final int design_bottom_navigation_shadow_height = 2131165353;
    public static final int design_bottom_navigation_text_size = 2131165354;
    public static final int design_bottom_sheet_elevation = 2131165355;
    public static final int design_bottom_sheet_modal_elevation = 2131165356;
    public static final int design_bottom_sheet_peek_height_min = 2131165357;
    public static final int design_fab_border_width = 2131165358;
    public static final int design_fab_elevation = 2131165359;
    public static final int design_fab_image_size = 2131165360;
    public static final int design_fab_size_mini = 2131165361;
    public static final int design_fab_size_normal = 2131165362;
    public static final int design_fab_translation_z_hovered_focused = 2131165363;
    public static final int design_fab_translation_z_pressed = 2131165364;
    public static final int design_navigation_elevation = 2131165365;
    public static final int design_navigation_icon_padding = 2131165366;
    public static final int design_navigation_icon_size = 2131165367;
    public static final int design_navigation_item_horizontal_padding = 2131165368;
    public static final int design_navigation_item_icon_padding = 2131165369;
    public static final int design_navigation_max_width = 2131165370;
    public static final int design_navigation_padding_bottom = 2131165371;
    public static final int design_navigation_separator_vertical_padding = 2131165372;
    public static final int design_snackbar_action_inline_max_width = 2131165373;
    /**
     * Only the name marks this field as an alpha. Its type is int like every other field, and it
     * stores nothing but its position in the number sequence.
     */
    public static final int design_snackbar_action_text_color_alpha = 2131165374;
    public static final int design_snackbar_background_corner_radius = 2131165375;
    public static final int design_snackbar_elevation = 2131165376;
    public static final int design_snackbar_extra_spacing_horizontal = 2131165377;
    public static final int design_snackbar_max_width = 2131165378;
    public static final int design_snackbar_min_width = 2131165379;
    public static final int design_snackbar_padding_horizontal = 2131165380;
    public static final int design_snackbar_padding_vertical = 2131165381;
    public static final int design_snackbar_padding_vertical_2lines = 2131165382;
    public static final int design_snackbar_text_size = 2131165383;
    public static final int design_tab_max_width = 2131165384;
    public static final int design_tab_scrollable_min_width = 2131165385;
    public static final int design_tab_text_size = 2131165386;
    public static final int design_tab_text_size_2line = 2131165387;
    public static final int design_textinput_caption_translate_y = 2131165388;
    public static final int disabled_alpha_material_dark = 2131165389;
    public static final int disabled_alpha_material_light = 2131165390;
    /**
     * The sequence jumps from 2131165390 to 2131165402 here, and the fast scroll group after these
     * two starts at 2131165405, skipping 2131165404.
     */
    public static final int exo_media_button_height = 2131165402;
    public static final int exo_media_button_width = 2131165403;
    public static final int fastscroll_default_thickness = 2131165405;
    public static final int fastscroll_margin = 2131165406;
    public static final int fastscroll_minimum_range = 2131165407;
    /**
     * The file grid and file list fields run without gaps from 2131165408 to 2131165418. Separate
     * thumbnail width and height fields exist for both the grid and the list layouts.
     */
    public static final int files_grid_filename_text_size = 2131165408;
    public static final int files_grid_item_margin_top = 2131165409;
    public static final int files_grid_item_size = 2131165410;
    public static final int files_grid_item_text_margin_side = 2131165411;
    public static final int files_grid_item_thumbnail_height = 2131165412;
    public static final int files_grid_item_thumbnail_margin = 2131165413;
    public static final int files_grid_item_thumbnail_width = 2131165414;
    public static final int files_list_item_height = 2131165415;
    public static final int files_list_item_thumbnail_height = 2131165416;
    public static final int files_list_item_thumbnail_margin_right = 2131165417;
    public static final int files_list_item_thumbnail_width = 2131165418;
    /**
     * The value jumps from 2131165418 to 2131165431 before this field. The alpha fields that
     * follow continue one step at a time up to 2131165438.
     */
    public static final int half_default_layout_margin = 2131165431;
    public static final int highlight_alpha_material_colored = 2131165432;
    public static final int highlight_alpha_material_dark = 2131165433;
    public static final int highlight_alpha_material_light = 2131165434;
    public static final int hint_alpha_material_dark = 2131165435;
    public static final int hint_alpha_material_light = 2131165436;
    public static final int hint_pressed_alpha_material_dark = 2131165437;
    public static final int hint_pressed_alpha_material_light = 2131165438;
    /**
     * The item touch helper fields take 2131165455 to 2131165457. The next two fields get their
     * values in the static initializer as 2131165464 and 2131165465, which keeps the rising order
     * intact.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165455;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165456;
    public static final int item_touch_helper_swipe_escape_velocity = 2131165457;
    /**
     * A blank final field, so it is not a compile-time constant. Callers read it at run time
     * instead of having the number copied in, and the field cannot appear as a switch case label
     * or annotation value. Java requires the static initializer to assign it exactly once.
     */
    public static final int languages_dialog_height;
    /**
     * Same treatment as the height field above. The static block assigns it the value one greater
     * than the height, 2131165465.
     */
    public static final int languages_dialog_width;
    /**
     * The margin group runs unbroken from 2131165466 to 2131165483 across 18 fields. It starts
     * right after the language dialog values, so their static assignment still fits the strictly
     * rising order.
     */
    public static final int margin_large = 2131165466;
    public static final int margin_large_x = 2131165467;
    public static final int margin_large_xx = 2131165468;
    public static final int margin_medium = 2131165469;
    public static final int margin_medium_x = 2131165470;
    public static final int margin_medium_xx = 2131165471;
    public static final int margin_micro = 2131165472;
    public static final int margin_micro_x = 2131165473;
    /**
     * The nano margins are the only tier with a triple x variant. Their values 2131165474 to
     * 2131165477 continue the one-step run.
     */
    public static final int margin_nano = 2131165474;
    public static final int margin_nano_x = 2131165475;
    public static final int margin_nano_xx = 2131165476;
    public static final int margin_nano_xxx = 2131165477;
    public static final int margin_small = 2131165478;
    public static final int margin_small_x = 2131165479;
    public static final int margin_small_xx = 2131165480;
    public static final int margin_tiny = 2131165481;
    public static final int margin_tiny_x = 2131165482;
    public static final int margin_tiny_xx = 2131165483;
    /**
     * The sequence jumps from 2131165483 to 2131165542 here. Only three emphasis fields and two
     * line height fields fill the range before the mtrl group.
     */
    public static final int material_emphasis_disabled = 2131165542;
    public static final int material_emphasis_high_type = 2131165543;
    public static final int material_emphasis_medium = 2131165544;
    /**
     * The two line height fields take 2131165563 and 2131165564. The override variant sits
     * directly after the base one.
     */
    public static final int material_text_view_test_line_height = 2131165563;
    public static final int material_text_view_test_line_height_override = 2131165564;
    /**
     * The mtrl group starts at 2131165613. From here to the end of the group, gaps appear wherever
     * a name is missing, for example 2131165623 and 2131165624 before the badge radius with text.
     */
    public static final int mtrl_alert_dialog_background_inset_bottom = 2131165613;
    public static final int mtrl_alert_dialog_background_inset_end = 2131165614;
    public static final int mtrl_alert_dialog_background_inset_start = 2131165615;
    public static final int mtrl_alert_dialog_background_inset_top = 2131165616;
    public static final int mtrl_alert_dialog_picker_background_inset = 2131165617;
    public static final int mtrl_badge_horizontal_edge_offset = 2131165618;
    public static final int mtrl_badge_long_text_horizontal_padding = 2131165619;
    public static final int mtrl_badge_radius = 2131165620;
    public static final int mtrl_badge_text_horizontal_edge_offset = 2131165621;
    public static final int mtrl_badge_text_size = 2131165622;
    /**
     * This value is 2131165625, three above the badge text size at 2131165622. Code that iterates
     * over numbers in this range cannot assume every number maps to a field.
     */
    public static final int mtrl_badge_with_text_radius = 2131165625;
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131165626;
    public static final int mtrl_bottomappbar_fab_bottom_margin = 2131165627;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 2131165628;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131165629;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131165630;
    public static final int mtrl_bottomappbar_height = 2131165631;
    public static final int mtrl_btn_corner_radius = 2131165632;
    public static final int mtrl_btn_dialog_btn_min_width = 2131165633;
    public static final int mtrl_btn_disabled_elevation = 2131165634;
    public static final int mtrl_btn_disabled_z = 2131165635;
    public static final int mtrl_btn_elevation = 2131165636;
    public static final int mtrl_btn_focused_z = 2131165637;
    public static final int mtrl_btn_hovered_z = 2131165638;
    public static final int mtrl_btn_icon_btn_padding_left = 2131165639;
    public static final int mtrl_btn_icon_padding = 2131165640;
    public static final int mtrl_btn_inset = 2131165641;
    /**
     * Stored as an int identifier like its neighbours, even though the name refers to letter
     * spacing. The field itself holds no spacing measurement.
     */
    public static final int mtrl_btn_letter_spacing = 2131165642;
    public static final int mtrl_btn_padding_bottom = 2131165643;
    public static final int mtrl_btn_padding_left = 2131165644;
    public static final int mtrl_btn_padding_right = 2131165645;
    public static final int mtrl_btn_padding_top = 2131165646;
    public static final int mtrl_btn_pressed_z = 2131165647;
    /**
     * The stroke size takes 2131165649, skipping 2131165648 after the pressed z value at
     * 2131165647.
     */
    public static final int mtrl_btn_stroke_size = 2131165649;
    public static final int mtrl_btn_text_btn_icon_padding = 2131165650;
    public static final int mtrl_btn_text_btn_padding_left = 2131165651;
    public static final int mtrl_btn_text_btn_padding_right = 2131165652;
    public static final int mtrl_btn_text_size = 2131165653;
    public static final int mtrl_btn_z = 2131165654;
    /**
     * The calendar fields start at 2131165656, skipping 2131165655. They then run unbroken to
     * 2131165696 for the year width.
     */
    public static final int mtrl_calendar_action_height = 2131165656;
    public static final int mtrl_calendar_action_padding = 2131165657;
    public static final int mtrl_calendar_bottom_padding = 2131165658;
    public static final int mtrl_calendar_content_padding = 2131165659;
    public static final int mtrl_calendar_day_corner = 2131165660;
    public static final int mtrl_calendar_day_height = 2131165661;
    public static final int mtrl_calendar_day_horizontal_padding = 2131165662;
    public static final int mtrl_calendar_day_today_stroke = 2131165663;
    public static final int mtrl_calendar_day_vertical_padding = 2131165664;
    public static final int mtrl_calendar_day_width = 2131165665;
    public static final int mtrl_calendar_days_of_week_height = 2131165666;
    public static final int mtrl_calendar_dialog_background_inset = 2131165667;
    public static final int mtrl_calendar_header_content_padding = 2131165668;
    public static final int mtrl_calendar_header_content_padding_fullscreen = 2131165669;
    public static final int mtrl_calendar_header_divider_thickness = 2131165670;
    public static final int mtrl_calendar_header_height = 2131165671;
    public static final int mtrl_calendar_header_height_fullscreen = 2131165672;
    public static final int mtrl_calendar_header_selection_line_height = 2131165673;
    public static final int mtrl_calendar_header_text_padding = 2131165674;
    public static final int mtrl_calendar_header_toggle_margin_bottom = 2131165675;
    public static final int mtrl_calendar_header_toggle_margin_top = 2131165676;
    public static final int mtrl_calendar_landscape_header_width = 2131165677;
    public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 2131165678;
    public static final int mtrl_calendar_month_horizontal_padding = 2131165679;
    public static final int mtrl_calendar_month_vertical_padding = 2131165680;
    public static final int mtrl_calendar_navigation_bottom_padding = 2131165681;
    public static final int mtrl_calendar_navigation_height = 2131165682;
    public static final int mtrl_calendar_navigation_top_padding = 2131165683;
    public static final int mtrl_calendar_pre_l_text_clip_padding = 2131165684;
    public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 2131165685;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom = 2131165686;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2131165687;
    public static final int mtrl_calendar_selection_text_baseline_to_top = 2131165688;
    public static final int mtrl_calendar_text_input_padding_top = 2131165689;
    public static final int mtrl_calendar_title_baseline_to_top = 2131165690;
    public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 2131165691;
    public static final int mtrl_calendar_year_corner = 2131165692;
    public static final int mtrl_calendar_year_height = 2131165693;
    public static final int mtrl_calendar_year_horizontal_padding = 2131165694;
    public static final int mtrl_calendar_year_vertical_padding = 2131165695;
    public static final int mtrl_calendar_year_width = 2131165696;
    /**
     * The card, chip, text field and dropdown fields continue the one-step run from 2131165697 to
     * 2131165708, straight on from the calendar values.
     */
    public static final int mtrl_card_checked_icon_margin = 2131165697;
    public static final int mtrl_card_checked_icon_size = 2131165698;
    public static final int mtrl_card_corner_radius = 2131165699;
    public static final int mtrl_card_dragged_z = 2131165700;
    public static final int mtrl_card_elevation = 2131165701;
    public static final int mtrl_card_spacing = 2131165702;
    public static final int mtrl_chip_pressed_translation_z = 2131165703;
    public static final int mtrl_chip_text_size = 2131165704;
    public static final int mtrl_edittext_rectangle_top_offset = 2131165705;
    public static final int mtrl_exposed_dropdown_menu_popup_elevation = 2131165706;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2131165707;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 2131165708;
    /**
     * The extended FAB fields run from 2131165709 to 2131165725. Padding, elevation and
     * translation variants are interleaved in name order rather than grouped by kind.
     */
    public static final int mtrl_extended_fab_bottom_padding = 2131165709;
    public static final int mtrl_extended_fab_corner_radius = 2131165710;
    public static final int mtrl_extended_fab_disabled_elevation = 2131165711;
    public static final int mtrl_extended_fab_disabled_translation_z = 2131165712;
    public static final int mtrl_extended_fab_elevation = 2131165713;
    public static final int mtrl_extended_fab_end_padding = 2131165714;
    public static final int mtrl_extended_fab_end_padding_icon = 2131165715;
    public static final int mtrl_extended_fab_icon_size = 2131165716;
    public static final int mtrl_extended_fab_icon_text_spacing = 2131165717;
    public static final int mtrl_extended_fab_min_height = 2131165718;
    public static final int mtrl_extended_fab_min_width = 2131165719;
    public static final int mtrl_extended_fab_start_padding = 2131165720;
    public static final int mtrl_extended_fab_start_padding_icon = 2131165721;
    public static final int mtrl_extended_fab_top_padding = 2131165722;
    public static final int mtrl_extended_fab_translation_z_base = 2131165723;
    public static final int mtrl_extended_fab_translation_z_hovered_focused = 2131165724;
    public static final int mtrl_extended_fab_translation_z_pressed = 2131165725;
    public static final int mtrl_fab_elevation = 2131165726;
    public static final int mtrl_fab_min_touch_target = 2131165727;
    public static final int mtrl_fab_translation_z_hovered_focused = 2131165728;
    public static final int mtrl_fab_translation_z_pressed = 2131165729;
    /**
     * The high and low ripple alpha fields take 2131165730 to 2131165738, with the large touch
     * target at 2131165734 sitting between the two sets.
     */
    public static final int mtrl_high_ripple_default_alpha = 2131165730;
    public static final int mtrl_high_ripple_focused_alpha = 2131165731;
    public static final int mtrl_high_ripple_hovered_alpha = 2131165732;
    public static final int mtrl_high_ripple_pressed_alpha = 2131165733;
    public static final int mtrl_large_touch_target = 2131165734;
    public static final int mtrl_low_ripple_default_alpha = 2131165735;
    public static final int mtrl_low_ripple_focused_alpha = 2131165736;
    public static final int mtrl_low_ripple_hovered_alpha = 2131165737;
    public static final int mtrl_low_ripple_pressed_alpha = 2131165738;
    public static final int mtrl_min_touch_target_size = 2131165739;
    public static final int mtrl_navigation_elevation = 2131165740;
    public static final int mtrl_navigation_item_horizontal_padding = 2131165741;
    public static final int mtrl_navigation_item_icon_padding = 2131165742;
    public static final int mtrl_navigation_item_icon_size = 2131165743;
    public static final int mtrl_navigation_item_shape_horizontal_margin = 2131165744;
    public static final int mtrl_navigation_item_shape_vertical_margin = 2131165745;
    /**
     * The values jump from 2131165745 to 2131165760 here. The shape corner fields and the slider
     * group that follows continue one step at a time up to 2131165776.
     */
    public static final int mtrl_shape_corner_size_large_component = 2131165760;
    public static final int mtrl_shape_corner_size_medium_component = 2131165761;
    public static final int mtrl_shape_corner_size_small_component = 2131165762;
    public static final int mtrl_slider_halo_radius = 2131165763;
    public static final int mtrl_slider_label_padding = 2131165764;
    public static final int mtrl_slider_label_radius = 2131165765;
    public static final int mtrl_slider_label_square_side = 2131165766;
    public static final int mtrl_slider_thumb_elevation = 2131165767;
    public static final int mtrl_slider_thumb_radius = 2131165768;
    public static final int mtrl_slider_track_height = 2131165769;
    public static final int mtrl_slider_track_side_padding = 2131165770;
    public static final int mtrl_slider_track_top = 2131165771;
    public static final int mtrl_slider_widget_height = 2131165772;
    public static final int mtrl_snackbar_action_text_color_alpha = 2131165773;
    public static final int mtrl_snackbar_background_corner_radius = 2131165774;
    public static final int mtrl_snackbar_background_overlay_color_alpha = 2131165775;
    public static final int mtrl_snackbar_margin = 2131165776;
    /**
     * The switch thumb elevation takes 2131165779, skipping 2131165777 and 2131165778. The text
     * input and tooltip fields then run unbroken through 2131165795.
     */
    public static final int mtrl_switch_thumb_elevation = 2131165779;
    public static final int mtrl_textinput_box_corner_radius_medium = 2131165780;
    public static final int mtrl_textinput_box_corner_radius_small = 2131165781;
    public static final int mtrl_textinput_box_label_cutout_padding = 2131165782;
    public static final int mtrl_textinput_box_stroke_width_default = 2131165783;
    public static final int mtrl_textinput_box_stroke_width_focused = 2131165784;
    public static final int mtrl_textinput_counter_margin_start = 2131165785;
    public static final int mtrl_textinput_end_icon_margin_start = 2131165786;
    public static final int mtrl_textinput_outline_box_expanded_padding = 2131165787;
    public static final int mtrl_textinput_start_icon_margin_end = 2131165788;
    public static final int mtrl_toolbar_default_height = 2131165789;
    public static final int mtrl_tooltip_arrowSize = 2131165790;
    public static final int mtrl_tooltip_cornerSize = 2131165791;
    public static final int mtrl_tooltip_minHeight = 2131165792;
    public static final int mtrl_tooltip_minWidth = 2131165793;
    public static final int mtrl_tooltip_padding = 2131165794;
    public static final int mtrl_transition_shared_axis_slide_distance = 2131165795;
    /**
     * The notification fields form an unbroken run from 2131165796 to 2131165810. The two top
     * padding fields are adjacent, with the large text variant one above the plain one.
     */
    public static final int notification_action_icon_size = 2131165796;
    public static final int notification_action_text_size = 2131165797;
    public static final int notification_big_circle_margin = 2131165798;
    public static final int notification_content_margin_start = 2131165799;
    public static final int notification_large_icon_height = 2131165800;
    public static final int notification_large_icon_width = 2131165801;
    public static final int notification_main_column_padding_top = 2131165802;
    public static final int notification_media_narrow_margin = 2131165803;
    public static final int notification_right_icon_size = 2131165804;
    public static final int notification_right_side_padding_top = 2131165805;
    public static final int notification_small_icon_background_padding = 2131165806;
    public static final int notification_small_icon_size_as_large = 2131165807;
    public static final int notification_subtext_size = 2131165808;
    public static final int notification_top_pad = 2131165809;
    public static final int notification_top_pad_large_text = 2131165810;
    /**
     * The value jumps from 2131165810 to 2131165816, leaving five numbers unassigned. The sign in
     * button height at 2131165818 skips one more.
     */
    public static final int quarter_default_layout_margin = 2131165816;
    public static final int sign_in_button_height = 2131165818;
    /**
     * The subtitle fields run from 2131165821 to 2131165824 and are followed directly by the test
     * calendar field at 2131165825.
     */
    public static final int subtitle_corner_radius = 2131165821;
    public static final int subtitle_outline_width = 2131165822;
    public static final int subtitle_shadow_offset = 2131165823;
    public static final int subtitle_shadow_radius = 2131165824;
    public static final int test_mtrl_calendar_day_cornerSize = 2131165825;
    /**
     * The text size fields run unbroken from 2131165826 to 2131165834. There is no plain tiny
     * entry, only the single x tiny variant.
     */
    public static final int text_size_large = 2131165826;
    public static final int text_size_large_x = 2131165827;
    public static final int text_size_medium = 2131165828;
    public static final int text_size_medium_x = 2131165829;
    public static final int text_size_medium_xx = 2131165830;
    public static final int text_size_small = 2131165831;
    public static final int text_size_small_x = 2131165832;
    public static final int text_size_small_xx = 2131165833;
    public static final int text_size_tiny_x = 2131165834;
    /**
     * The tooltip fields start at 2131165836, skipping 2131165835. They run one step at a time to
     * 2131165843, ahead of the user pools group.
     */
    public static final int tooltip_corner_radius = 2131165836;
    public static final int tooltip_horizontal_padding = 2131165837;
    public static final int tooltip_margin = 2131165838;
    public static final int tooltip_precise_anchor_extra_offset = 2131165839;
    public static final int tooltip_precise_anchor_threshold = 2131165840;
    public static final int tooltip_vertical_padding = 2131165841;
    public static final int tooltip_y_offset_non_touch = 2131165842;
    public static final int tooltip_y_offset_touch = 2131165843;
    /**
     * The final group runs from 2131165844 to 2131165848. These are the highest values declared in
     * the class.
     */
    public static final int user_pools_button_height = 2131165844;
    public static final int user_pools_button_text_size = 2131165845;
    public static final int user_pools_form_margin = 2131165846;
    public static final int user_pools_intra_group_separation = 2131165847;
    public static final int user_pools_sign_in_button_margin_top_bottom = 2131165848;

    static {
        // Runs once, during class initialization, in the order written. Java does not trigger that
        // initialization when other code reads the compile-time constant fields, only when it
        // reads these two. Until this assignment completes the field still holds its default of
        // zero, though no code in this class reads it before then.
        languages_dialog_height = 2131165464;
        // Assigned right after the height, giving the two fields consecutive values that slot
        // between 2131165457 and 2131165466 in the overall sequence.
        languages_dialog_width = 2131165465;
    }
}
