/*
 * Maps drawable resource names to int identifiers held as public static final fields, with no
 * methods or other state. Most fields get their value inline and are compile-time constants that
 * javac copies into the classes using them. Eight are blank finals set in the static block at the
 * end, so their values are read from this class at run time once it is initialised. Values rise
 * with declaration order, from 2131230739 to 2131233183, with gaps where numbers go unnamed.
 */
package app.ui.res2;

public final class DrawableRes {
    /**
     * Changing an inline value such as 2131230739 does not reach classes already compiled against
     * it until they are recompiled as well.
     */
    public static final int abc_ab_share_pack_mtrl_alpha=2131230739;

    public static final int abc_action_bar_item_background_material=2131230740;

    public static final int abc_btn_borderless_material=2131230741;

    public static final int abc_btn_check_material=2131230742;

    public static final int abc_btn_check_material_anim=2131230743;

    /**
     * Fields from 2131230739 to 2131230824 are consecutive with no number skipped. For example,
     * abc_btn_check_material is 2131230742 and abc_btn_check_material_anim is 2131230743.
     */
    public static final int abc_btn_check_to_on_mtrl_000=2131230744;

    public static final int abc_btn_check_to_on_mtrl_015=2131230745;

    public static final int abc_btn_colored_material=2131230746;

    public static final int abc_btn_default_mtrl_shape=2131230747;

    public static final int abc_btn_radio_material=2131230748;

    public static final int abc_btn_radio_material_anim=2131230749;

    public static final int abc_btn_radio_to_on_mtrl_000=2131230750;

    public static final int abc_btn_radio_to_on_mtrl_015=2131230751;

    public static final int abc_btn_switch_to_on_mtrl_00001=2131230752;

    public static final int abc_btn_switch_to_on_mtrl_00012=2131230753;

    public static final int abc_cab_background_internal_bg=2131230754;

    public static final int abc_cab_background_top_material=2131230755;

    public static final int abc_cab_background_top_mtrl_alpha=2131230756;

    public static final int abc_control_background_material=2131230757;

    public static final int abc_dialog_material_background=2131230758;

    public static final int abc_edit_text_material=2131230759;

    public static final int abc_ic_ab_back_material=2131230760;

    public static final int abc_ic_arrow_drop_right_black_24dp=2131230761;

    public static final int abc_ic_clear_material=2131230762;

    public static final int abc_ic_commit_search_api_mtrl_alpha=2131230763;

    public static final int abc_ic_go_search_api_material=2131230764;

    public static final int abc_ic_menu_copy_mtrl_am_alpha=2131230765;

    public static final int abc_ic_menu_cut_mtrl_alpha=2131230766;

    public static final int abc_ic_menu_overflow_material=2131230767;

    public static final int abc_ic_menu_paste_mtrl_am_alpha=2131230768;

    public static final int abc_ic_menu_selectall_mtrl_alpha=2131230769;

    public static final int abc_ic_menu_share_mtrl_alpha=2131230770;

    public static final int abc_ic_search_api_material=2131230771;

    public static final int abc_ic_star_black_16dp=2131230772;

    public static final int abc_ic_star_black_36dp=2131230773;

    public static final int abc_ic_star_black_48dp=2131230774;

    public static final int abc_ic_star_half_black_16dp=2131230775;

    public static final int abc_ic_star_half_black_36dp=2131230776;

    public static final int abc_ic_star_half_black_48dp=2131230777;

    public static final int abc_ic_voice_search_api_material=2131230778;

    public static final int abc_item_background_holo_dark=2131230779;

    public static final int abc_item_background_holo_light=2131230780;

    /**
     * Every value in this class is a positive int below Integer.MAX_VALUE (2147483647), the
     * largest being 2131233183, so none is negative.
     */
    public static final int abc_list_divider_material=2131230781;

    public static final int abc_list_divider_mtrl_alpha=2131230782;

    public static final int abc_list_focused_holo=2131230783;

    public static final int abc_list_longpressed_holo=2131230784;

    public static final int abc_list_pressed_holo_dark=2131230785;

    public static final int abc_list_pressed_holo_light=2131230786;

    public static final int abc_list_selector_background_transition_holo_dark=2131230787;

    public static final int abc_list_selector_background_transition_holo_light=2131230788;

    public static final int abc_list_selector_disabled_holo_dark=2131230789;

    public static final int abc_list_selector_disabled_holo_light=2131230790;

    public static final int abc_list_selector_holo_dark=2131230791;

    public static final int abc_list_selector_holo_light=2131230792;

    public static final int abc_menu_hardkey_panel_mtrl_mult=2131230793;

    public static final int abc_popup_background_mtrl_mult=2131230794;

    public static final int abc_ratingbar_indicator_material=2131230795;

    public static final int abc_ratingbar_material=2131230796;

    public static final int abc_ratingbar_small_material=2131230797;

    public static final int abc_scrubber_control_off_mtrl_alpha=2131230798;

    public static final int abc_scrubber_control_to_pressed_mtrl_000=2131230799;

    public static final int abc_scrubber_control_to_pressed_mtrl_005=2131230800;

    public static final int abc_scrubber_primary_mtrl_alpha=2131230801;

    public static final int abc_scrubber_track_mtrl_alpha=2131230802;

    public static final int abc_seekbar_thumb_material=2131230803;

    public static final int abc_seekbar_tick_mark_material=2131230804;

    public static final int abc_seekbar_track_material=2131230805;

    public static final int abc_spinner_mtrl_am_alpha=2131230806;

    public static final int abc_spinner_textfield_background_material=2131230807;

    public static final int abc_switch_thumb_material=2131230808;

    public static final int abc_switch_track_mtrl_alpha=2131230809;

    public static final int abc_tab_indicator_material=2131230810;

    public static final int abc_tab_indicator_mtrl_alpha=2131230811;

    public static final int abc_text_cursor_material=2131230812;

    public static final int abc_text_select_handle_left_mtrl_dark=2131230813;

    public static final int abc_text_select_handle_left_mtrl_light=2131230814;

    public static final int abc_text_select_handle_middle_mtrl_dark=2131230815;

    public static final int abc_text_select_handle_middle_mtrl_light=2131230816;

    public static final int abc_text_select_handle_right_mtrl_dark=2131230817;

    public static final int abc_text_select_handle_right_mtrl_light=2131230818;

    public static final int abc_textfield_activated_mtrl_alpha=2131230819;

    public static final int abc_textfield_default_mtrl_alpha=2131230820;

    public static final int abc_textfield_search_activated_mtrl_alpha=2131230821;

    public static final int abc_textfield_search_default_mtrl_alpha=2131230822;

    public static final int abc_textfield_search_material=2131230823;

    public static final int abc_vector_test=2131230824;

    /**
     * The run breaks after 2131230824: this is 2131230894, so the 69 numbers between have no name
     * here. An identifier cannot be derived by offsetting from abc_vector_test.
     */
    public static final int avd_hide_password=2131230894;

    public static final int avd_show_password=2131230895;

    public static final int btn_checkbox_checked_mtrl=2131230903;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=2131230904;

    public static final int btn_checkbox_unchecked_mtrl=2131230905;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=2131230906;

    /**
     * 2131230907 is skipped between the previous field and this one.
     */
    public static final int btn_radio_off_mtrl=2131230908;

    public static final int btn_radio_off_to_on_mtrl_animation=2131230909;

    public static final int btn_radio_on_mtrl=2131230910;

    public static final int btn_radio_on_to_off_mtrl_animation=2131230911;

    /**
     * Blank final that takes 2131230962 from the static block. It still sits just below
     * design_fab_background's 2131230963, so the ascending order holds.
     */
    public static final int design_bottom_navigation_item_background;

    public static final int design_fab_background=2131230963;

    /**
     * 2131230964 is skipped after design_fab_background.
     */
    public static final int design_ic_visibility=2131230965;

    public static final int design_ic_visibility_off=2131230966;

    /**
     * Gets 2131230967 in the static block, between the inline 2131230966 above and 2131230968
     * below. It cannot be used as a case label.
     */
    public static final int design_password_eye;

    public static final int design_snackbar_background=2131230968;

    /**
     * Numbering jumps here from 2131230968 to 2131232827.
     */
    public static final int ic_clock_black_24dp=2131232827;

    public static final int ic_keyboard_black_24dp=2131232901;

    public static final int ic_mtrl_checked_circle=2131232922;

    public static final int ic_mtrl_chip_checked_black=2131232923;

    public static final int ic_mtrl_chip_checked_circle=2131232924;

    public static final int ic_mtrl_chip_close_circle=2131232925;

    public static final int material_cursor_drawable=2131233076;

    /**
     * Takes 2131233083 from the static block, after the inline 2131233076 above.
     * material_ic_edit_black_24dp likewise takes 2131233085 between the inline 2131233084 and
     * 2131233086.
     */
    public static final int material_ic_calendar_black_24dp;

    public static final int material_ic_clear_black_24dp=2131233084;

    public static final int material_ic_edit_black_24dp;

    public static final int material_ic_keyboard_arrow_left_black_24dp=2131233086;

    public static final int material_ic_keyboard_arrow_next_black_24dp=2131233087;

    public static final int material_ic_keyboard_arrow_previous_black_24dp=2131233088;

    public static final int material_ic_keyboard_arrow_right_black_24dp=2131233089;

    public static final int material_ic_menu_arrow_down_black_24dp=2131233090;

    public static final int material_ic_menu_arrow_up_black_24dp=2131233091;

    public static final int mtrl_dialog_background=2131233108;

    /**
     * This field, mtrl_ic_arrow_drop_down and mtrl_ic_cancel get 2131233109, 2131233110 and
     * 2131233112 in the static block. Interleaved with the inline 2131233111 and 2131233113, the
     * five fields form one consecutive run.
     */
    public static final int mtrl_dropdown_arrow;

    public static final int mtrl_ic_arrow_drop_down;

    public static final int mtrl_ic_arrow_drop_up=2131233111;

    public static final int mtrl_ic_cancel;

    public static final int mtrl_ic_error=2131233113;

    public static final int mtrl_popupmenu_background=2131233114;

    public static final int mtrl_popupmenu_background_dark=2131233115;

    public static final int mtrl_tabs_default_indicator=2131233116;

    /**
     * Set to 2131233122 in the static block, leaving 2131233117 to 2131233121 and 2131233123
     * unnamed around it.
     */
    public static final int navigation_empty_icon;

    /**
     * From here to notify_panel_notification_icon_bg are twelve consecutive inline values,
     * 2131233124 to 2131233135.
     */
    public static final int notification_action_background=2131233124;

    public static final int notification_bg=2131233125;

    public static final int notification_bg_low=2131233126;

    public static final int notification_bg_low_normal=2131233127;

    public static final int notification_bg_low_pressed=2131233128;

    public static final int notification_bg_normal=2131233129;

    public static final int notification_bg_normal_pressed=2131233130;

    public static final int notification_icon_background=2131233131;

    public static final int notification_template_icon_bg=2131233132;

    public static final int notification_template_icon_low_bg=2131233133;

    public static final int notification_tile_bg=2131233134;

    public static final int notify_panel_notification_icon_bg=2131233135;

    /**
     * The values jump to 2131233177. The two tooltip fields follow at 2131233182 and 2131233183,
     * leaving 2131233178 to 2131233181 unnamed.
     */
    public static final int test_custom_background=2131233177;

    public static final int tooltip_frame_dark=2131233182;

    public static final int tooltip_frame_light=2131233183;

    static {
        design_bottom_navigation_item_background = 2131230962;
        design_password_eye = 2131230967;
        material_ic_calendar_black_24dp = 2131233083;
        material_ic_edit_black_24dp = 2131233085;
        mtrl_dropdown_arrow = 2131233109;
        mtrl_ic_arrow_drop_down = 2131233110;
        mtrl_ic_cancel = 2131233112;
        navigation_empty_icon = 2131233122;
    }

}
