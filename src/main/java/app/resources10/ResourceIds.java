/*
 * Maps fixed names to int identifiers through public static final fields, with no methods and no
 * instance state, so a caller gets a value just by naming a field. Most fields carry their value
 * as a constant expression right in the declaration, while the magic_ run from magic_emoticon to
 * magic_virus mixes such fields with blank finals that the static block at the end fills in.
 * Taking each field's value in declaration order, every value is larger than the one before. The
 * blank finals fill the gaps between their inline neighbours, so that run forms one unbroken
 * sequence. Reading any blank final from another class triggers class initialization, which runs
 * that block.
 */
package app.resources10;

/**
 * Every member is static, so callers use qualified names such as ResourceIds.ic_add and never need
 * an instance. Nothing in the class checks that values are distinct at compile or run time. A new
 * field therefore needs an int that is not already taken, and it should be placed so that values
 * still rise in declaration order.
 */
public final class ResourceIds {

    /**
     * Fields given a literal in their declaration are constant variables, so javac copies the
     * literal into each class that reads them. If one of these values changes, a caller compiled
     * earlier keeps the old number until it is rebuilt. The same property lets these fields serve
     * as switch case labels and annotation element values.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230739;

    /**
     * The abc_ fields form a stretch with a step of one, from 2131230739 here to 2131230824 at
     * abc_vector_test. That is 86 fields on 86 consecutive values, so no unused value lies inside
     * this stretch.
     */
    public static final int abc_action_bar_item_background_material = 2131230740;

    public static final int abc_btn_borderless_material = 2131230741;

    public static final int abc_btn_check_material = 2131230742;

    public static final int abc_btn_check_material_anim = 2131230743;

    public static final int abc_btn_check_to_on_mtrl_000 = 2131230744;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230745;

    public static final int abc_btn_colored_material = 2131230746;

    public static final int abc_btn_default_mtrl_shape = 2131230747;

    public static final int abc_btn_radio_material = 2131230748;

    public static final int abc_btn_radio_material_anim = 2131230749;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230750;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230751;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230752;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230753;

    public static final int abc_cab_background_internal_bg = 2131230754;

    public static final int abc_cab_background_top_material = 2131230755;

    public static final int abc_cab_background_top_mtrl_alpha = 2131230756;

    public static final int abc_control_background_material = 2131230757;

    public static final int abc_dialog_material_background = 2131230758;

    public static final int abc_edit_text_material = 2131230759;

    public static final int abc_ic_ab_back_material = 2131230760;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230761;

    public static final int abc_ic_clear_material = 2131230762;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230763;

    public static final int abc_ic_go_search_api_material = 2131230764;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230765;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230766;

    public static final int abc_ic_menu_overflow_material = 2131230767;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230768;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230769;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131230770;

    public static final int abc_ic_search_api_material = 2131230771;

    public static final int abc_ic_star_black_16dp = 2131230772;

    public static final int abc_ic_star_black_36dp = 2131230773;

    public static final int abc_ic_star_black_48dp = 2131230774;

    public static final int abc_ic_star_half_black_16dp = 2131230775;

    public static final int abc_ic_star_half_black_36dp = 2131230776;

    public static final int abc_ic_star_half_black_48dp = 2131230777;

    public static final int abc_ic_voice_search_api_material = 2131230778;

    public static final int abc_item_background_holo_dark = 2131230779;

    public static final int abc_item_background_holo_light = 2131230780;

    public static final int abc_list_divider_material = 2131230781;

    public static final int abc_list_divider_mtrl_alpha = 2131230782;

    public static final int abc_list_focused_holo = 2131230783;

    public static final int abc_list_longpressed_holo = 2131230784;

    public static final int abc_list_pressed_holo_dark = 2131230785;

    public static final int abc_list_pressed_holo_light = 2131230786;

    public static final int abc_list_selector_background_transition_holo_dark = 2131230787;

    public static final int abc_list_selector_background_transition_holo_light = 2131230788;

    public static final int abc_list_selector_disabled_holo_dark = 2131230789;

    public static final int abc_list_selector_disabled_holo_light = 2131230790;

    public static final int abc_list_selector_holo_dark = 2131230791;

    public static final int abc_list_selector_holo_light = 2131230792;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230793;

    public static final int abc_popup_background_mtrl_mult = 2131230794;

    public static final int abc_ratingbar_indicator_material = 2131230795;

    public static final int abc_ratingbar_material = 2131230796;

    public static final int abc_ratingbar_small_material = 2131230797;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230798;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230799;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230800;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131230801;

    public static final int abc_scrubber_track_mtrl_alpha = 2131230802;

    public static final int abc_seekbar_thumb_material = 2131230803;

    public static final int abc_seekbar_tick_mark_material = 2131230804;

    public static final int abc_seekbar_track_material = 2131230805;

    public static final int abc_spinner_mtrl_am_alpha = 2131230806;

    public static final int abc_spinner_textfield_background_material = 2131230807;

    public static final int abc_switch_thumb_material = 2131230808;

    public static final int abc_switch_track_mtrl_alpha = 2131230809;

    public static final int abc_tab_indicator_material = 2131230810;

    public static final int abc_tab_indicator_mtrl_alpha = 2131230811;

    public static final int abc_text_cursor_material = 2131230812;

    public static final int abc_text_select_handle_left_mtrl_dark = 2131230813;

    public static final int abc_text_select_handle_left_mtrl_light = 2131230814;

    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230815;

    public static final int abc_text_select_handle_middle_mtrl_light = 2131230816;

    public static final int abc_text_select_handle_right_mtrl_dark = 2131230817;

    public static final int abc_text_select_handle_right_mtrl_light = 2131230818;

    public static final int abc_textfield_activated_mtrl_alpha = 2131230819;

    public static final int abc_textfield_default_mtrl_alpha = 2131230820;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230821;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131230822;

    public static final int abc_textfield_search_material = 2131230823;

    public static final int abc_vector_test = 2131230824;

    /**
     * Numbering skips here. abc_vector_test ends at 2131230824 and this field takes 2131230852, a
     * gap of 28. Values in this class are not contiguous, so one identifier can't be derived from
     * another by adding a fixed offset.
     */
    public static final int alvovan_native_ad_btn_back_selector = 2131230852;

    public static final int appcollage_home_assetstore_card_bg = 2131230862;

    public static final int avd_hide_password = 2131230894;

    public static final int avd_show_password = 2131230895;

    public static final int baseline_filter_list_white = 2131230896;

    public static final int bg_circular_button = 2131230897;

    public static final int bg_circular_button_pressed = 2131230898;

    public static final int bg_circular_button_selector = 2131230899;

    /**
     * border takes 2131230901 after bg_circular_button_selector at 2131230899, leaving 2131230900
     * unused. Small gaps like this recur throughout, for example 2131230907 between
     * btn_checkbox_unchecked_to_checked_mtrl_animation and btn_radio_off_mtrl.
     */
    public static final int border = 2131230901;

    public static final int brushmodeselector = 2131230902;

    public static final int btn_checkbox_checked_mtrl = 2131230903;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230904;

    public static final int btn_checkbox_unchecked_mtrl = 2131230905;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230906;

    public static final int btn_radio_off_mtrl = 2131230908;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131230909;

    public static final int btn_radio_on_mtrl = 2131230910;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131230911;

    public static final int button_back_highlight = 2131230912;

    public static final int button_back_highlight_selector_dark = 2131230913;

    public static final int button_back_highlight_selector_light = 2131230914;

    public static final int button_back_highlight_selector_no_ripple = 2131230915;

    public static final int collage_assetstore_layer = 2131230932;

    public static final int collage_ic_fonts = 2131230933;

    public static final int collage_ic_stickers = 2131230934;

    public static final int collage_maker_layer = 2131230936;

    /**
     * The common_ fields hold 19 consecutive values, 2131230940 through 2131230958. Within them,
     * each _dark or _light base name is followed directly by its _focused, _normal and
     * _normal_background variants, so each variant sits one, two or three above its base.
     */
    public static final int common_full_open_on_phone = 2131230940;

    public static final int common_google_signin_btn_icon_dark = 2131230941;

    public static final int common_google_signin_btn_icon_dark_focused = 2131230942;

    public static final int common_google_signin_btn_icon_dark_normal = 2131230943;

    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230944;

    public static final int common_google_signin_btn_icon_disabled = 2131230945;

    public static final int common_google_signin_btn_icon_light = 2131230946;

    public static final int common_google_signin_btn_icon_light_focused = 2131230947;

    public static final int common_google_signin_btn_icon_light_normal = 2131230948;

    public static final int common_google_signin_btn_icon_light_normal_background = 2131230949;

    public static final int common_google_signin_btn_text_dark = 2131230950;

    public static final int common_google_signin_btn_text_dark_focused = 2131230951;

    public static final int common_google_signin_btn_text_dark_normal = 2131230952;

    public static final int common_google_signin_btn_text_dark_normal_background = 2131230953;

    public static final int common_google_signin_btn_text_disabled = 2131230954;

    public static final int common_google_signin_btn_text_light = 2131230955;

    public static final int common_google_signin_btn_text_light_focused = 2131230956;

    public static final int common_google_signin_btn_text_light_normal = 2131230957;

    public static final int common_google_signin_btn_text_light_normal_background = 2131230958;

    /**
     * The design_ fields take eight consecutive values, 2131230961 to 2131230968, and the effect_
     * pair that follows starts after a gap of four at 2131230973.
     */
    public static final int design_blue = 2131230961;

    public static final int design_bottom_navigation_item_background = 2131230962;

    public static final int design_fab_background = 2131230963;

    public static final int design_green = 2131230964;

    public static final int design_ic_visibility = 2131230965;

    public static final int design_ic_visibility_off = 2131230966;

    public static final int design_password_eye = 2131230967;

    public static final int design_snackbar_background = 2131230968;

    public static final int effect_icon_back = 2131230973;

    public static final int effect_settings_buttons_selector = 2131230974;

    /**
     * The efp fields hold 22 consecutive values, 2131230976 to 2131230997. The efp_dark__ set has
     * ten entries, including action_exit, while the efp_light__ set has nine. Dark-to-light
     * offsets therefore shift part-way through: cancel goes from 2131230979 to 2131230989 (+10),
     * but grid goes from 2131230982 to 2131230991 (+9).
     */
    public static final int efp__ic_file = 2131230976;

    public static final int efp__ic_folder = 2131230977;

    public static final int efp__ic_up = 2131230978;

    public static final int efp_dark__ic_action_cancel = 2131230979;

    public static final int efp_dark__ic_action_deselect = 2131230980;

    public static final int efp_dark__ic_action_exit = 2131230981;

    public static final int efp_dark__ic_action_grid = 2131230982;

    public static final int efp_dark__ic_action_invert_selection = 2131230983;

    public static final int efp_dark__ic_action_list = 2131230984;

    public static final int efp_dark__ic_action_new_folder = 2131230985;

    public static final int efp_dark__ic_action_ok = 2131230986;

    public static final int efp_dark__ic_action_select_all = 2131230987;

    public static final int efp_dark__ic_action_sort = 2131230988;

    public static final int efp_light__ic_action_cancel = 2131230989;

    public static final int efp_light__ic_action_deselect = 2131230990;

    public static final int efp_light__ic_action_grid = 2131230991;

    public static final int efp_light__ic_action_invert_selection = 2131230992;

    public static final int efp_light__ic_action_list = 2131230993;

    public static final int efp_light__ic_action_new_folder = 2131230994;

    public static final int efp_light__ic_action_ok = 2131230995;

    public static final int efp_light__ic_action_select_all = 2131230996;

    public static final int efp_light__ic_action_sort = 2131230997;

    /**
     * This is the largest jump in the class, from 2131230997 to 2131232396, a gap of 1399. The
     * exo_ fields then fill 39 consecutive values up to 2131232434: fourteen controls, one
     * edit_mode_logo, sixteen icon and eight notification entries.
     */
    public static final int exo_controls_fastforward = 2131232396;

    public static final int exo_controls_fullscreen_enter = 2131232397;

    public static final int exo_controls_fullscreen_exit = 2131232398;

    public static final int exo_controls_next = 2131232399;

    public static final int exo_controls_pause = 2131232400;

    /**
     * No fixed offset links the exo_ groups. exo_controls_play (2131232401) to exo_icon_play
     * (2131232417) is +16, and the same holds from fastforward through shuffle_on. exo_controls_vr
     * (2131232409) to exo_icon_vr (2131232426) is +17, because exo_icon_stop takes 2131232425
     * first.
     */
    public static final int exo_controls_play = 2131232401;

    public static final int exo_controls_previous = 2131232402;

    public static final int exo_controls_repeat_all = 2131232403;

    public static final int exo_controls_repeat_off = 2131232404;

    public static final int exo_controls_repeat_one = 2131232405;

    public static final int exo_controls_rewind = 2131232406;

    public static final int exo_controls_shuffle_off = 2131232407;

    public static final int exo_controls_shuffle_on = 2131232408;

    public static final int exo_controls_vr = 2131232409;

    public static final int exo_edit_mode_logo = 2131232410;

    public static final int exo_icon_circular_play = 2131232411;

    public static final int exo_icon_fastforward = 2131232412;

    public static final int exo_icon_fullscreen_enter = 2131232413;

    public static final int exo_icon_fullscreen_exit = 2131232414;

    public static final int exo_icon_next = 2131232415;

    public static final int exo_icon_pause = 2131232416;

    public static final int exo_icon_play = 2131232417;

    public static final int exo_icon_previous = 2131232418;

    public static final int exo_icon_repeat_all = 2131232419;

    public static final int exo_icon_repeat_off = 2131232420;

    public static final int exo_icon_repeat_one = 2131232421;

    public static final int exo_icon_rewind = 2131232422;

    public static final int exo_icon_shuffle_off = 2131232423;

    public static final int exo_icon_shuffle_on = 2131232424;

    public static final int exo_icon_stop = 2131232425;

    public static final int exo_icon_vr = 2131232426;

    public static final int exo_notification_fastforward = 2131232427;

    public static final int exo_notification_next = 2131232428;

    public static final int exo_notification_pause = 2131232429;

    /**
     * exo_notification_play sits 13 above exo_icon_play (2131232417), yet
     * exo_notification_fastforward (2131232427) is 15 above exo_icon_fastforward. The notification
     * group leaves out several icon names, so its positions don't line up with the icon group.
     */
    public static final int exo_notification_play = 2131232430;

    public static final int exo_notification_previous = 2131232431;

    public static final int exo_notification_rewind = 2131232432;

    public static final int exo_notification_small_icon = 2131232433;

    public static final int exo_notification_stop = 2131232434;

    /**
     * fogo_collage_bg follows the last exo_ value directly at 2131232435. The next field then
     * jumps 302, to 2131232737.
     */
    public static final int fogo_collage_bg = 2131232435;

    public static final int giphy_ic_check_large = 2131232737;

    public static final int googleg_disabled_color_18 = 2131232738;

    public static final int googleg_standard_color_18 = 2131232739;

    /**
     * The ic_ fields run from 2131232752 to ic_youtube at 2131233025 with scattered gaps, for
     * example 2131232754 and 2131232755 between ic_add_circle_outline and ic_add_music. Their
     * count is well below the width of that range.
     */
    public static final int ic_add = 2131232752;

    public static final int ic_add_circle_outline = 2131232753;

    public static final int ic_add_music = 2131232756;

    public static final int ic_add_watermark = 2131232757;

    public static final int ic_album = 2131232758;

    public static final int ic_alvovan_asset_store = 2131232759;

    public static final int ic_animation_play = 2131232760;

    public static final int ic_arrange_bring_forward_white_18dp = 2131232773;

    public static final int ic_arrange_send_backward_white_18dp = 2131232774;

    public static final int ic_arrow_back = 2131232775;

    public static final int ic_arrow_back_large = 2131232776;

    public static final int ic_arrow_collapse = 2131232777;

    public static final int ic_arrow_expand = 2131232779;

    public static final int ic_arrow_forward = 2131232780;

    public static final int ic_arrow_right_bold = 2131232781;

    public static final int ic_artist = 2131232782;

    public static final int ic_aspect_ratio = 2131232783;

    /**
     * The aspect ratio icons take 13 consecutive values, 2131232784 to 2131232796, ordered by
     * comparing the names character by character rather than by ratio. For example, 16_9 comes
     * before 1_1 because '6' sorts before '_', and 9_16 comes last.
     */
    public static final int ic_aspect_ratio_16_9_48dp = 2131232784;

    public static final int ic_aspect_ratio_16_9_no_youtube_48dp = 2131232785;

    public static final int ic_aspect_ratio_1_1_48dp = 2131232786;

    public static final int ic_aspect_ratio_1_2_48dp = 2131232787;

    public static final int ic_aspect_ratio_2_1_48dp = 2131232788;

    public static final int ic_aspect_ratio_2_3_48dp = 2131232789;

    public static final int ic_aspect_ratio_3_2_48dp = 2131232790;

    public static final int ic_aspect_ratio_3_4_48dp = 2131232791;

    public static final int ic_aspect_ratio_4_3_48dp = 2131232792;

    public static final int ic_aspect_ratio_4_5_48dp = 2131232793;

    public static final int ic_aspect_ratio_5_4_48dp = 2131232794;

    public static final int ic_aspect_ratio_7_5_48dp = 2131232795;

    public static final int ic_aspect_ratio_9_16_48dp = 2131232796;

    /**
     * ic_aspect_ratio_free_24dp continues the aspect run at 2131232797.
     * ic_assetstore_animated_stickers then skips 2131232798.
     */
    public static final int ic_aspect_ratio_free_24dp = 2131232797;

    public static final int ic_assetstore_animated_stickers = 2131232799;

    public static final int ic_audio_fadein = 2131232803;

    public static final int ic_audio_fadeout = 2131232804;

    public static final int ic_audio_volume = 2131232805;

    public static final int ic_background = 2131232807;

    public static final int ic_blur_on = 2131232808;

    public static final int ic_border_inside = 2131232810;

    public static final int ic_border_outside = 2131232811;

    public static final int ic_brightness = 2131232812;

    public static final int ic_brush_dashed_line = 2131232814;

    public static final int ic_brush_line = 2131232815;

    public static final int ic_cached = 2131232816;

    public static final int ic_camera_burst_mode = 2131232817;

    public static final int ic_check = 2131232818;

    public static final int ic_check_large = 2131232819;

    public static final int ic_chevron_left_large = 2131232821;

    public static final int ic_chevron_right_large = 2131232823;

    public static final int ic_circle_off_outline = 2131232824;

    public static final int ic_clear = 2131232825;

    public static final int ic_clear_white_36dp = 2131232826;

    public static final int ic_cloud_download = 2131232828;

    public static final int ic_cloud_download_outline = 2131232829;

    public static final int ic_code = 2131232830;

    public static final int ic_collage = 2131232831;

    public static final int ic_collage_design = 2131232833;

    public static final int ic_collage_premium_small = 2131232834;

    public static final int ic_compare = 2131232836;

    public static final int ic_compress = 2131232837;

    public static final int ic_compress_large = 2131232838;

    public static final int ic_content_copy = 2131232839;

    public static final int ic_content_cut = 2131232840;

    public static final int ic_content_cut_white = 2131232841;

    public static final int ic_crop = 2131232843;

    public static final int ic_crop_original = 2131232845;

    public static final int ic_crown_orange = 2131232846;

    public static final int ic_cutout = 2131232847;

    public static final int ic_delete = 2131232849;

    public static final int ic_delete_forever = 2131232850;

    public static final int ic_delete_sweep_white_36dp = 2131232851;

    public static final int ic_download = 2131232853;

    public static final int ic_edit_video = 2131232855;

    public static final int ic_email = 2131232856;

    public static final int ic_error = 2131232857;

    public static final int ic_error_outline_white = 2131232858;

    public static final int ic_extract_audio = 2131232860;

    public static final int ic_facebook = 2131232861;

    public static final int ic_fadein = 2131232862;

    public static final int ic_fadeout = 2131232863;

    public static final int ic_fast_forward = 2131232864;

    public static final int ic_fast_rewind = 2131232865;

    public static final int ic_feedback = 2131232866;

    public static final int ic_flip_horizontal = 2131232867;

    public static final int ic_flip_vertical = 2131232868;

    public static final int ic_fogocollage_collage = 2131232869;

    public static final int ic_folder_open = 2131232870;

    public static final int ic_for_notification_white = 2131232872;

    public static final int ic_format_bold = 2131232873;

    public static final int ic_format_font = 2131232874;

    public static final int ic_format_italic = 2131232875;

    public static final int ic_gif = 2131232879;

    public static final int ic_google_play = 2131232881;

    public static final int ic_heart_box_outline = 2131232882;

    public static final int ic_help_outline = 2131232884;

    public static final int ic_highlight_off_white_18dp = 2131232885;

    public static final int ic_histogram = 2131232887;

    public static final int ic_home_white_36dp = 2131232890;

    public static final int ic_image_replace = 2131232891;

    public static final int ic_info_outline = 2131232893;

    public static final int ic_insert_emoticon = 2131232894;

    public static final int ic_keyboard = 2131232896;

    public static final int ic_layers = 2131232906;

    public static final int ic_library_music = 2131232907;

    public static final int ic_link = 2131232908;

    public static final int ic_lock_18dp = 2131232909;

    public static final int ic_lock_closed = 2131232910;

    public static final int ic_lock_open = 2131232911;

    public static final int ic_metadata = 2131232914;

    public static final int ic_mode_edit_white_24dp = 2131232916;

    public static final int ic_more_horizontal = 2131232919;

    public static final int ic_move_to_sdcard = 2131232920;

    public static final int ic_movie_white_24dp = 2131232921;

    public static final int ic_mtrl_checked_circle = 2131232922;

    public static final int ic_mtrl_chip_checked_black = 2131232923;

    public static final int ic_mtrl_chip_checked_circle = 2131232924;

    public static final int ic_mtrl_chip_close_circle = 2131232925;

    public static final int ic_music_note = 2131232926;

    public static final int ic_mute = 2131232927;

    public static final int ic_new = 2131232928;

    public static final int ic_pan = 2131232930;

    public static final int ic_pan_horizontal = 2131232931;

    public static final int ic_pan_vertical = 2131232932;

    public static final int ic_pause = 2131232933;

    public static final int ic_photo = 2131232935;

    public static final int ic_photo_camera = 2131232937;

    public static final int ic_photo_filter = 2131232938;

    public static final int ic_photo_library_large = 2131232939;

    public static final int ic_play = 2131232940;

    public static final int ic_play_circle_outline_white_48dp = 2131232942;

    public static final int ic_plus = 2131232943;

    public static final int ic_premium_crown = 2131232944;

    public static final int ic_privacy = 2131232945;

    public static final int ic_professional_hexagon_24dp = 2131232946;

    public static final int ic_redo_large = 2131232948;

    public static final int ic_refresh = 2131232949;

    public static final int ic_remove = 2131232950;

    public static final int ic_remove_ads = 2131232951;

    public static final int ic_remove_circle_outline = 2131232952;

    public static final int ic_rename = 2131232953;

    public static final int ic_resolution = 2131232955;

    public static final int ic_restore = 2131232956;

    public static final int ic_rotate_90 = 2131232958;

    public static final int ic_rotate_cw = 2131232959;

    public static final int ic_rotate_left = 2131232960;

    public static final int ic_rotate_right = 2131232961;

    public static final int ic_save = 2131232963;

    public static final int ic_save_large = 2131232964;

    public static final int ic_sd_card = 2131232966;

    public static final int ic_search = 2131232967;

    public static final int ic_settings = 2131232969;

    public static final int ic_shape = 2131232972;

    public static final int ic_share = 2131232973;

    public static final int ic_share_white = 2131232974;

    public static final int ic_shop = 2131232975;

    public static final int ic_shopping_basket = 2131232976;

    public static final int ic_skip_next = 2131232983;

    public static final int ic_skip_previous = 2131232985;

    public static final int ic_slideshow = 2131232988;

    public static final int ic_slow_motion_video = 2131232989;

    public static final int ic_slow_motion_video_white_48dp = 2131232990;

    public static final int ic_sort = 2131232991;

    public static final int ic_speedometer_white = 2131232993;

    public static final int ic_split = 2131232995;

    public static final int ic_stop = 2131232997;

    public static final int ic_terms_text = 2131233000;

    public static final int ic_text_font = 2131233001;

    public static final int ic_text_shadow = 2131233002;

    public static final int ic_thermometer = 2131233003;

    public static final int ic_timeline = 2131233005;

    public static final int ic_title = 2131233006;

    public static final int ic_toolbox = 2131233007;

    public static final int ic_transcode = 2131233008;

    public static final int ic_translate = 2131233009;

    public static final int ic_triangle_outline = 2131233010;

    public static final int ic_tune = 2131233011;

    public static final int ic_tune_white_18dp = 2131233012;

    public static final int ic_twitter = 2131233013;

    public static final int ic_undo_large = 2131233014;

    public static final int ic_video_library_large = 2131233017;

    public static final int ic_videocam = 2131233018;

    public static final int ic_view_grid = 2131233019;

    public static final int ic_view_list = 2131233020;

    public static final int ic_visibility = 2131233021;

    public static final int ic_volume_up = 2131233022;

    public static final int ic_wallpaper = 2131233023;

    public static final int ic_warning = 2131233024;

    public static final int ic_youtube = 2131233025;

    public static final int icon_flip = 2131233026;

    public static final int icon_video = 2131233027;

    /**
     * The img_btn_ trio holds 2131233036 to 2131233038, with img_btn_selector last.
     */
    public static final int img_btn_bg_not_selected = 2131233036;

    public static final int img_btn_bg_selected = 2131233037;

    public static final int img_btn_selector = 2131233038;

    public static final int lookup_amatorka = 2131233041;

    public static final int magic_brush_list_tablayout_bg = 2131233043;

    /**
     * This is the first blank final. It gets no value here, so the compiler demands exactly one
     * assignment to it in a static initializer. Omitting its line in the block below, or assigning
     * it twice, fails compilation. Unlike the inline fields, it cannot be a switch case label or
     * an annotation value. Callers read it at run time, so a changed value reaches them without
     * recompiling them.
     */
    public static final int magic_emoticon;

    public static final int magic_emoticon_angry;

    /**
     * magic_emoticon_cool_outline keeps an inline value, 2131233046, between magic_emoticon_angry
     * (2131233045) and magic_emoticon_devil (2131233048), which are assigned below. The magic_ run
     * from 2131233044 to 2131233074 has 31 fields: 4 inline and 27 set in the static block, each
     * taking a different value.
     */
    public static final int magic_emoticon_cool_outline = 2131233046;

    public static final int magic_emoticon_cry_outline = 2131233047;

    public static final int magic_emoticon_devil;

    public static final int magic_emoticon_poop;

    public static final int magic_flash;

    public static final int magic_flower;

    public static final int magic_heart;

    public static final int magic_heart_broken;

    public static final int magic_heart_flash;

    public static final int magic_leaf;

    public static final int magic_leaf_maple;

    public static final int magic_music;

    public static final int magic_one_star;

    public static final int magic_panda;

    public static final int magic_paw;

    public static final int magic_penguin;

    public static final int magic_pig;

    public static final int magic_pirate;

    public static final int magic_sheep;

    public static final int magic_shoe_print;

    public static final int magic_skull_crossbones;

    public static final int magic_snowflake;

    /**
     * magic_sparkles holds 2131233068 inline, between magic_snowflake (2131233067) and
     * magic_spider (2131233069), which get their values in the static block.
     */
    public static final int magic_sparkles = 2131233068;

    public static final int magic_spider;

    public static final int magic_star;

    public static final int magic_star_face;

    /**
     * magic_star_four_points holds 2131233072 inline, between magic_star_face (2131233071) and
     * magic_three_stars (2131233073). Unlike its blank-final neighbours, it is a constant variable
     * usable in case labels.
     */
    public static final int magic_star_four_points = 2131233072;

    public static final int magic_three_stars;

    public static final int magic_virus;

    /**
     * After magic_virus at 2131233074, numbering resumes at 2131233092, a gap of 18. The md_
     * fields then take eight consecutive values up to 2131233099.
     */
    public static final int md_accent = 2131233092;

    public static final int md_divider = 2131233093;

    public static final int md_primary = 2131233094;

    public static final int md_primary_background = 2131233095;

    public static final int md_primary_background_dark = 2131233096;

    public static final int md_primary_dark = 2131233097;

    public static final int md_primary_dark_dark = 2131233098;

    public static final int md_primary_dark_light = 2131233099;

    /**
     * The mtrl_ fields occupy nine consecutive values, 2131233108 to 2131233116.
     */
    public static final int mtrl_dialog_background = 2131233108;

    public static final int mtrl_dropdown_arrow = 2131233109;

    public static final int mtrl_ic_arrow_drop_down = 2131233110;

    public static final int mtrl_ic_arrow_drop_up = 2131233111;

    public static final int mtrl_ic_cancel = 2131233112;

    public static final int mtrl_ic_error = 2131233113;

    public static final int mtrl_popupmenu_background = 2131233114;

    public static final int mtrl_popupmenu_background_dark = 2131233115;

    public static final int mtrl_tabs_default_indicator = 2131233116;

    public static final int native_ad_attribution_rounded_bg_shape = 2131233118;

    public static final int native_ads_layout_rounded_bg_shape = 2131233119;

    public static final int native_banner_ads_layout_rounded_bg_shape = 2131233120;

    public static final int navigation_empty_icon = 2131233122;

    /**
     * The notification_ fields take eleven consecutive values from 2131233124 to 2131233134.
     * notify_panel_notification_icon_bg (2131233135) and photo_edit_layer (2131233136) continue
     * the same unbroken run.
     */
    public static final int notification_action_background = 2131233124;

    public static final int notification_bg = 2131233125;

    public static final int notification_bg_low = 2131233126;

    public static final int notification_bg_low_normal = 2131233127;

    public static final int notification_bg_low_pressed = 2131233128;

    public static final int notification_bg_normal = 2131233129;

    public static final int notification_bg_normal_pressed = 2131233130;

    public static final int notification_icon_background = 2131233131;

    public static final int notification_template_icon_bg = 2131233132;

    public static final int notification_template_icon_low_bg = 2131233133;

    public static final int notification_tile_bg = 2131233134;

    public static final int notify_panel_notification_icon_bg = 2131233135;

    public static final int photo_edit_layer = 2131233136;

    public static final int ripple_bg_dark = 2131233150;

    public static final int runner_pro_upgrade_btn_selector = 2131233154;

    public static final int seek_thumb_disabled = 2131233158;

    public static final int seek_thumb_normal = 2131233159;

    public static final int seek_thumb_pressed = 2131233160;

    /**
     * The sticker_ fields run consecutively from 2131233172 to 2131233176. The next value,
     * test_custom_background, follows at 2131233177.
     */
    public static final int sticker_ic_close_white_18dp = 2131233172;

    public static final int sticker_ic_edit_white_18 = 2131233173;

    public static final int sticker_ic_flip_white_18dp = 2131233174;

    public static final int sticker_ic_scale_white_18dp = 2131233175;

    public static final int sticker_transparent_background = 2131233176;

    public static final int test_custom_background = 2131233177;

    public static final int tooltip_frame_dark = 2131233182;

    public static final int tooltip_frame_light = 2131233183;

    public static final int transparent_background = 2131233184;

    public static final int video_list_native_ad_btn_back_selector = 2131233192;

    /**
     * watermark holds the largest value in the class, 2131233197. That is 16250450 below
     * Integer.MAX_VALUE (2147483647), so adding more than that to any identifier here overflows
     * int into negative numbers.
     */
    public static final int watermark = 2131233197;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // The block runs once, during class initialization, before any outside code can read these
        // fields, so callers never see the default 0. Assignments follow declaration order and
        // skip the four magic_ fields that already carry inline values. No assignment reads
        // another field, so reordering these lines would not change any result.
        magic_emoticon = 2131233044;
        magic_emoticon_angry = 2131233045;
        // The block jumps from 2131233045 to 2131233048 here because magic_emoticon_cool_outline
        // and magic_emoticon_cry_outline already hold 2131233046 and 2131233047 inline.
        magic_emoticon_devil = 2131233048;
        magic_emoticon_poop = 2131233049;
        magic_flash = 2131233050;
        magic_flower = 2131233051;
        magic_heart = 2131233052;
        magic_heart_broken = 2131233053;
        magic_heart_flash = 2131233054;
        magic_leaf = 2131233055;
        magic_leaf_maple = 2131233056;
        magic_music = 2131233057;
        magic_one_star = 2131233058;
        magic_panda = 2131233059;
        magic_paw = 2131233060;
        magic_penguin = 2131233061;
        magic_pig = 2131233062;
        magic_pirate = 2131233063;
        magic_sheep = 2131233064;
        magic_shoe_print = 2131233065;
        magic_skull_crossbones = 2131233066;
        // magic_snowflake takes 2131233067. The next assignment skips 2131233068, which belongs to
        // magic_sparkles' inline declaration.
        magic_snowflake = 2131233067;
        // magic_spider resumes at 2131233069, keeping the magic_ values rising in step with
        // declaration order.
        magic_spider = 2131233069;
        magic_star = 2131233070;
        // magic_star_face takes 2131233071. The following line skips 2131233072 because
        // magic_star_four_points already holds it inline.
        magic_star_face = 2131233071;
        magic_three_stars = 2131233073;
        // magic_virus closes the run at 2131233074. This is the last assignment the compiler needs
        // before every blank final is definitely assigned.
        magic_virus = 2131233074;
    }

}
