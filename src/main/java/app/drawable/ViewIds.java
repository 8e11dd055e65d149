/*
 * Declares 839 named int constants, each public static final with a literal value, so each one is
 * a compile-time constant that the Java compiler copies into any class that reads it. The values
 * rise strictly in declaration order from 2131296257 to 2131297888 and no two are equal, but the
 * numbering has gaps and follows the spelling of the names rather than any numeric meaning in
 * them. They work as opaque keys: compare them for equality or use them as switch case labels, and
 * don't add to them, subtract them or count through them. Nothing here holds state, and nothing
 * depends on the order of calls.
 */
package app.drawable;

/**
 * Declared final, so no class can extend it. With no constructor written, Java supplies a public
 * no-argument one, but an instance has no fields of its own, so callers read each value through
 * the class name, as in ViewIds.CropOverlayView. Because every field is a constant expression, its
 * value is fixed when the reading class is compiled. That also lets the fields serve as switch
 * case labels and as annotation arguments.
 */
public final class ViewIds {
    public static final int BOTTOM_END  = 2131296257;
    public static final int BOTTOM_START  = 2131296258;
    /**
     * The numbering skips here. BOTTOM_START is 2131296258 and this entry is 2131296260, so
     * 2131296259 names nothing in this table. Gaps like this run throughout, so two neighbouring
     * names can't be assumed to differ by one.
     */
    public static final int CropOverlayView  = 2131296260;
    public static final int CropProgressBar  = 2131296261;
    /**
     * This is 2131296265, four above CropProgressBar at 2131296261, which leaves 2131296262 to
     * 2131296264 unnamed. Code that steps from one constant to the next by adding one would land
     * on numbers that have no field here.
     */
    public static final int ImageView_image  = 2131296265;
    public static final int TOP_END  = 2131296274;
    public static final int TOP_START  = 2131296275;
    public static final int accessibility_action_clickable_span  = 2131296277;
    /**
     * The thirty-two accessibility_custom_action_ values run without a break from 2131296278 to
     * 2131296309, but in the character order of their suffixes, not numeric order. _0 is
     * 2131296278, _1 is 2131296279, _10 is 2131296280, and _2 comes only at 2131296290, after _10
     * through _19. A base-plus-N formula therefore picks the wrong field: for N = 2 it gives
     * 2131296280, which is _10. Mapping an index to its constant takes an explicit lookup or
     * switch.
     */
    public static final int accessibility_custom_action_0  = 2131296278;
    public static final int accessibility_custom_action_1  = 2131296279;
    public static final int accessibility_custom_action_10  = 2131296280;
    public static final int accessibility_custom_action_11  = 2131296281;
    public static final int accessibility_custom_action_12  = 2131296282;
    public static final int accessibility_custom_action_13  = 2131296283;
    public static final int accessibility_custom_action_14  = 2131296284;
    public static final int accessibility_custom_action_15  = 2131296285;
    public static final int accessibility_custom_action_16  = 2131296286;
    public static final int accessibility_custom_action_17  = 2131296287;
    public static final int accessibility_custom_action_18  = 2131296288;
    public static final int accessibility_custom_action_19  = 2131296289;
    /**
     * _2 lands at 2131296290, twelve above _0, because _10 to _19 sort before it. _3 likewise sits
     * at 2131296301 after _20 to _29, and _4 at 2131296304 after _30 and _31. Only from _4 to _9
     * do suffix and value rise together one step at a time.
     */
    public static final int accessibility_custom_action_2  = 2131296290;
    public static final int accessibility_custom_action_20  = 2131296291;
    public static final int accessibility_custom_action_21  = 2131296292;
    public static final int accessibility_custom_action_22  = 2131296293;
    public static final int accessibility_custom_action_23  = 2131296294;
    public static final int accessibility_custom_action_24  = 2131296295;
    public static final int accessibility_custom_action_25  = 2131296296;
    public static final int accessibility_custom_action_26  = 2131296297;
    public static final int accessibility_custom_action_27  = 2131296298;
    public static final int accessibility_custom_action_28  = 2131296299;
    public static final int accessibility_custom_action_29  = 2131296300;
    public static final int accessibility_custom_action_3  = 2131296301;
    public static final int accessibility_custom_action_30  = 2131296302;
    public static final int accessibility_custom_action_31  = 2131296303;
    public static final int accessibility_custom_action_4  = 2131296304;
    public static final int accessibility_custom_action_5  = 2131296305;
    public static final int accessibility_custom_action_6  = 2131296306;
    public static final int accessibility_custom_action_7  = 2131296307;
    public static final int accessibility_custom_action_8  = 2131296308;
    public static final int accessibility_custom_action_9  = 2131296309;
    /**
     * From this entry at 2131296310 through activity_chooser_view_content at 2131296329, the
     * twenty values are consecutive. Within this stretch a range test matches exactly these names.
     * The next value, ad_advertiser, jumps to 2131296332.
     */
    public static final int action0  = 2131296310;
    public static final int action_bar  = 2131296311;
    public static final int action_bar_activity_content  = 2131296312;
    public static final int action_bar_container  = 2131296313;
    public static final int action_bar_root  = 2131296314;
    public static final int action_bar_spinner  = 2131296315;
    public static final int action_bar_subtitle  = 2131296316;
    public static final int action_bar_title  = 2131296317;
    public static final int action_container  = 2131296318;
    public static final int action_context_bar  = 2131296319;
    public static final int action_divider  = 2131296320;
    public static final int action_image  = 2131296321;
    public static final int action_menu_divider  = 2131296322;
    public static final int action_menu_presenter  = 2131296323;
    public static final int action_mode_bar  = 2131296324;
    public static final int action_mode_bar_stub  = 2131296325;
    public static final int action_mode_close_button  = 2131296326;
    public static final int action_text  = 2131296327;
    public static final int actions  = 2131296328;
    public static final int activity_chooser_view_content  = 2131296329;
    /**
     * The ad_ values are not consecutive. ad_call_to_action is 2131296335 and ad_headline is
     * 2131296338, and ad_price, ad_stars and ad_store follow at 2131296341, 2131296344 and
     * 2131296345. A test of value >= ad_advertiser && value <= ad_store therefore also accepts six
     * numbers that no field here names: 2131296336, 2131296337, 2131296339, 2131296340, 2131296342
     * and 2131296343.
     */
    public static final int ad_advertiser  = 2131296332;
    public static final int ad_app_icon  = 2131296333;
    public static final int ad_body  = 2131296334;
    public static final int ad_call_to_action  = 2131296335;
    public static final int ad_headline  = 2131296338;
    public static final int ad_price  = 2131296341;
    public static final int ad_stars  = 2131296344;
    public static final int ad_store  = 2131296345;
    public static final int add  = 2131296347;
    public static final int add_music_video_thumb_progress_view  = 2131296349;
    public static final int add_new_music_button  = 2131296350;
    public static final int adjust_height  = 2131296351;
    public static final int adjust_image_compare_with_original_btn  = 2131296352;
    public static final int adjust_video_size_button  = 2131296353;
    public static final int adjust_width  = 2131296354;
    public static final int age  = 2131296355;
    public static final int alertTitle  = 2131296358;
    public static final int alert_dlg_list_item_icon  = 2131296359;
    public static final int alert_dlg_list_item_text  = 2131296360;
    public static final int alignBounds  = 2131296361;
    public static final int alignMargins  = 2131296362;
    public static final int always  = 2131296365;
    /**
     * Between always at 2131296365 and async at 2131296392 lie twenty-six unnamed values. Nothing
     * in this class gives a gap's size any meaning, so neither a gap nor its width can be used to
     * tell one group of names from another.
     */
    public static final int async  = 2131296392;
    public static final int audio_list_item_icon  = 2131296405;
    public static final int audio_list_play_view  = 2131296408;
    public static final int audio_timeline_view_scroll  = 2131296418;
    public static final int auto  = 2131296420;
    public static final int automatic  = 2131296424;
    public static final int banner_main_layout_inside_adview  = 2131296431;
    public static final int banner_native_ad_card_view  = 2131296432;
    public static final int banner_unified_native_ad  = 2131296433;
    public static final int beginning  = 2131296438;
    public static final int blocking  = 2131296439;
    /**
     * boldToggleButton (2131296440) and italicToggleButton (2131296980) are named alike but sit
     * 540 apart, because each value follows where its own name falls in the table. Related
     * controls have to be found by name, not by closeness of value.
     */
    public static final int boldToggleButton  = 2131296440;
    public static final int bottom  = 2131296441;
    public static final int brightnessLayout  = 2131296446;
    public static final int browser_actions_header_text  = 2131296447;
    public static final int browser_actions_menu_item_icon  = 2131296448;
    public static final int browser_actions_menu_item_text  = 2131296449;
    public static final int browser_actions_menu_items  = 2131296450;
    public static final int browser_actions_menu_view  = 2131296451;
    public static final int brush_mode_card_view  = 2131296452;
    public static final int brush_mode_image  = 2131296453;
    public static final int brush_mode_recycler_view  = 2131296454;
    public static final int brush_opacity_text  = 2131296455;
    public static final int brush_size_text  = 2131296456;
    /**
     * The mute and tune entries hold consecutive values, 2131296464 and 2131296465, and
     * btn_remove_watermark then jumps to 2131296483. Here a name prefix says nothing about a value
     * range.
     */
    public static final int btn_audio_level_effect_mute_video_volume  = 2131296464;
    public static final int btn_audio_level_effect_tune_video_volume  = 2131296465;
    public static final int btn_remove_watermark  = 2131296483;
    /**
     * The seven names from buttonLeftScroll to buttonZoomUp, buttonPanel among them, take the
     * consecutive values 2131296503 to 2131296509 in the text order of their names. So
     * buttonResetZoom sits in the middle at 2131296506, and buttonZoomDown (2131296508) comes just
     * before buttonZoomUp (2131296509).
     */
    public static final int buttonLeftScroll  = 2131296503;
    public static final int buttonPanel  = 2131296504;
    public static final int buttonPausePlay  = 2131296505;
    public static final int buttonResetZoom  = 2131296506;
    public static final int buttonRightScroll  = 2131296507;
    public static final int buttonZoomDown  = 2131296508;
    public static final int buttonZoomUp  = 2131296509;
    public static final int button_main_layout  = 2131296511;
    public static final int button_snackbar_action  = 2131296512;
    public static final int callRadioButton  = 2131296514;
    /**
     * Three near-identical names, cancelButton, cancel_action and cancel_button, hold three
     * distinct values: 2131296516, 2131296517 and 2131296518. A comparison against one of them
     * never matches the other two, so the exact spelling decides which control is meant.
     */
    public static final int cancelButton  = 2131296516;
    public static final int cancel_action  = 2131296517;
    public static final int cancel_button  = 2131296518;
    public static final int cannyLowLayout  = 2131296519;
    public static final int card_view  = 2131296520;
    /**
     * The five center entries run without a break from 2131296524 to 2131296528: center,
     * centerCrop, centerInside, center_horizontal, center_vertical. The capitalised suffixes come
     * first here because an uppercase C sorts below the underscore.
     */
    public static final int center  = 2131296524;
    public static final int centerCrop  = 2131296525;
    public static final int centerInside  = 2131296526;
    public static final int center_horizontal  = 2131296527;
    public static final int center_vertical  = 2131296528;
    public static final int change_view  = 2131296533;
    public static final int checkbox  = 2131296535;
    public static final int checked  = 2131296536;
    /**
     * chip, chip1, chip2, chip3 and chip_group run from 2131296537 to 2131296541, so here chip1 +
     * 1 equals chip2. That holds only because each suffix is a single digit; the
     * accessibility_custom_action_ run shows how a two-digit suffix sorts between 1 and 2 and
     * breaks that step.
     */
    public static final int chip  = 2131296537;
    public static final int chip1  = 2131296538;
    public static final int chip2  = 2131296539;
    public static final int chip3  = 2131296540;
    public static final int chip_group  = 2131296541;
    public static final int chronometer  = 2131296542;
    public static final int circular_img_btn_img  = 2131296544;
    public static final int circular_img_btn_new_badge  = 2131296545;
    public static final int clear_text  = 2131296546;
    public static final int clip_horizontal  = 2131296563;
    public static final int clip_vertical  = 2131296564;
    public static final int clips_recycler_view  = 2131296565;
    /**
     * codec11KHzRadioButton (2131296567) comes before codec8KHzRadioButton (2131296568) because
     * the character 1 sorts below 8. Comparing these two values says nothing about the numbers in
     * their names.
     */
    public static final int codec11KHzRadioButton  = 2131296567;
    public static final int codec8KHzRadioButton  = 2131296568;
    public static final int collapseActionView  = 2131296592;
    public static final int color_panel_new  = 2131296593;
    public static final int color_panel_old  = 2131296594;
    public static final int color_picker_view  = 2131296595;
    public static final int commandText  = 2131296596;
    public static final int confirm_account_button  = 2131296597;
    public static final int confirm_account_message1  = 2131296598;
    public static final int confirm_account_message2  = 2131296599;
    public static final int confirm_account_title  = 2131296600;
    public static final int confirm_button  = 2131296601;
    public static final int container  = 2131296602;
    public static final int content  = 2131296603;
    public static final int contentPanel  = 2131296605;
    public static final int contrastLayout  = 2131296609;
    public static final int coordinator  = 2131296610;
    public static final int copyrightText  = 2131296611;
    public static final int custom  = 2131296615;
    public static final int customPanel  = 2131296616;
    public static final int cut  = 2131296617;
    public static final int dark  = 2131296618;
    public static final int date_picker_actions  = 2131296619;
    public static final int decor_content_parent  = 2131296622;
    public static final int default_activity_button  = 2131296623;
    public static final int deleteButton  = 2131296625;
    public static final int delete_current_audio_button  = 2131296627;
    public static final int delete_selected_audio_button  = 2131296628;
    public static final int deselect  = 2131296632;
    public static final int design_bottom_sheet  = 2131296633;
    public static final int design_menu_item_action_area  = 2131296634;
    public static final int design_menu_item_action_area_stub  = 2131296635;
    public static final int design_menu_item_text  = 2131296636;
    public static final int design_navigation_view  = 2131296637;
    public static final int detailsButton  = 2131296639;
    public static final int dialNanpRadioButton  = 2131296640;
    public static final int dialPairsRadioButton  = 2131296641;
    public static final int dialog_button  = 2131296642;
    public static final int dialog_color_picker_extra_layout_landscape  = 2131296643;
    /**
     * The five direction_ values run from 2131296646 to 2131296650 in the order center, down,
     * left, right, up, which is alphabetical rather than spatial. Code that maps one of them to a
     * movement needs a separate case for each constant.
     */
    public static final int direction_center_button  = 2131296646;
    public static final int direction_down_button  = 2131296647;
    public static final int direction_left_button  = 2131296648;
    public static final int direction_right_button  = 2131296649;
    public static final int direction_up_button  = 2131296650;
    public static final int disableHome  = 2131296651;
    public static final int download_font_icon  = 2131296656;
    public static final int downloaded  = 2131296658;
    public static final int downloaded_font_check_icon  = 2131296659;
    public static final int dropdown_menu  = 2131296666;
    public static final int duplicate_selected_audio_button  = 2131296667;
    public static final int duration  = 2131296668;
    public static final int dx  = 2131296670;
    public static final int dy  = 2131296671;
    public static final int editButton  = 2131296676;
    public static final int edit_query  = 2131296677;
    public static final int edit_text_view  = 2131296678;
    public static final int editorEmojiCategoryList  = 2131296679;
    public static final int editorTextFragmentFormatLayout  = 2131296680;
    public static final int editorTextFragmentMain  = 2131296681;
    public static final int editorTextFragmentShadowControlMain  = 2131296682;
    public static final int editor_effects_management_btn  = 2131296683;
    public static final int editor_font_img  = 2131296684;
    public static final int editor_font_name  = 2131296685;
    public static final int editor_premium_bar_text  = 2131296687;
    public static final int editor_sticker_lock_unlock_icon  = 2131296688;
    public static final int editor_sticker_lock_unlock_text  = 2131296689;
    public static final int editor_sticker_lock_unlock_view  = 2131296690;
    public static final int editor_sticker_settings_fragment  = 2131296691;
    public static final int editor_toolbar_center_container  = 2131296692;
    public static final int editor_toolbar_custom_view_container  = 2131296693;
    public static final int editor_toolbar_title_text  = 2131296694;
    public static final int editor_toolbar_undo_redo_container  = 2131296695;
    public static final int editor_watermark_select_img  = 2131296696;
    public static final int editor_watermark_select_img_button  = 2131296697;
    public static final int effectSettingsCancelButton  = 2131296698;
    public static final int effectSettingsOKButton  = 2131296699;
    public static final int effect_filter_seekbar_1  = 2131296700;
    public static final int effect_filter_seekbar_2  = 2131296701;
    public static final int effect_filter_seekbar_3  = 2131296702;
    public static final int effect_galery_icon  = 2131296703;
    public static final int effect_galery_icon_text  = 2131296704;
    public static final int effect_settings_filter_name  = 2131296705;
    public static final int effects_image_compare_with_original_btn  = 2131296706;
    public static final int emojiCategoryItemImgButton  = 2131296709;
    public static final int emojiView  = 2131296710;
    public static final int emojiViewContainer  = 2131296711;
    public static final int emoji_image  = 2131296712;
    public static final int emojis_pager  = 2131296713;
    public static final int emojis_tab  = 2131296714;
    public static final int end  = 2131296720;
    public static final int end_padder  = 2131296722;
    public static final int et_bubble_input  = 2131296726;
    /**
     * The exo_ run from 2131296729 to 2131296755 has holes. exo_play is 2131296741, exo_position
     * is 2131296744 and exo_prev is 2131296746, which leaves 2131296742, 2131296743 and 2131296745
     * without names here. Membership in the group can't be decided by a range test alone.
     */
    public static final int exo_ad_overlay  = 2131296729;
    public static final int exo_artwork  = 2131296730;
    public static final int exo_buffering  = 2131296731;
    public static final int exo_content_frame  = 2131296732;
    public static final int exo_controller  = 2131296733;
    public static final int exo_controller_placeholder  = 2131296734;
    public static final int exo_duration  = 2131296735;
    public static final int exo_error_message  = 2131296736;
    public static final int exo_ffwd  = 2131296737;
    public static final int exo_next  = 2131296738;
    public static final int exo_overlay  = 2131296739;
    public static final int exo_pause  = 2131296740;
    public static final int exo_play  = 2131296741;
    public static final int exo_position  = 2131296744;
    public static final int exo_prev  = 2131296746;
    public static final int exo_progress  = 2131296747;
    public static final int exo_progress_placeholder  = 2131296748;
    public static final int exo_repeat_toggle  = 2131296749;
    public static final int exo_rew  = 2131296750;
    public static final int exo_shuffle  = 2131296751;
    public static final int exo_shutter  = 2131296752;
    public static final int exo_subtitles  = 2131296753;
    public static final int exo_track_selection_view  = 2131296754;
    public static final int exo_vr  = 2131296755;
    /**
     * This entry breaks the name order around it: its value 2131296756 lies between exo_vr
     * (2131296755) and expand_activities_button (2131296757). To find a constant, search for its
     * name rather than for the place where the name would sort.
     */
    public static final int bralatra_player_view  = 2131296756;
    public static final int expand_activities_button  = 2131296757;
    public static final int expanded_menu  = 2131296758;
    public static final int fade  = 2131296760;
    public static final int fadeInLayout  = 2131296761;
    public static final int failureImage  = 2131296762;
    public static final int favicon  = 2131296765;
    public static final int feedback  = 2131296766;
    public static final int filename  = 2131296769;
    public static final int filesize  = 2131296770;
    public static final int fill  = 2131296771;
    public static final int fill_horizontal  = 2131296772;
    public static final int fill_vertical  = 2131296773;
    public static final int filled  = 2131296774;
    public static final int filter_item  = 2131296777;
    public static final int filter_multiple_applied  = 2131296778;
    public static final int filter_timing_label  = 2131296779;
    public static final int fit  = 2131296781;
    public static final int fitCenter  = 2131296782;
    public static final int fixed  = 2131296784;
    public static final int fixed_height  = 2131296785;
    public static final int fixed_width  = 2131296786;
    public static final int floating  = 2131296788;
    public static final int floating_getFontsButton  = 2131296790;
    public static final int fontImage  = 2131296793;
    public static final int fontListCopyrightText  = 2131296794;
    public static final int fontListLicenseInfoText  = 2131296795;
    public static final int font_language_fragment_list_view  = 2131296796;
    public static final int font_list_delete_button  = 2131296797;
    public static final int font_list_holder  = 2131296798;
    public static final int fonts_back_button  = 2131296799;
    public static final int fonts_recycler_view_container  = 2131296801;
    /**
     * The force_change_password_ constants take 2131296803 to 2131296807 with the suffixes button,
     * form, message, title and view. The forgot_password_ set repeats those suffixes at 2131296809
     * to 2131296813. The two sets are 6 apart only because forever (2131296808) falls between
     * them, so the offset is not something to build on.
     */
    public static final int force_change_password_button  = 2131296803;
    public static final int force_change_password_form  = 2131296804;
    public static final int force_change_password_message  = 2131296805;
    public static final int force_change_password_title  = 2131296806;
    public static final int force_change_password_view  = 2131296807;
    public static final int forever  = 2131296808;
    public static final int forgot_password_button  = 2131296809;
    public static final int forgot_password_form  = 2131296810;
    public static final int forgot_password_message  = 2131296811;
    public static final int forgot_password_title  = 2131296812;
    public static final int forgot_password_view  = 2131296813;
    public static final int forward_button  = 2131296814;
    public static final int frameColorLayout  = 2131296816;
    public static final int freeOrPremiumText  = 2131296823;
    public static final int getFontsRecyclerView  = 2131296826;
    public static final int ghost_view  = 2131296827;
    public static final int ghost_view_holder  = 2131296828;
    public static final int gif_download_icon  = 2131296829;
    public static final int gif_download_progress_bar  = 2131296830;
    public static final int gif_downloaded_icon  = 2131296831;
    public static final int gif_image  = 2131296832;
    public static final int gif_indicator  = 2131296833;
    public static final int gifs_card_view  = 2131296834;
    public static final int giphy_back_button  = 2131296835;
    public static final int giphy_progress_bar  = 2131296836;
    public static final int giphy_recycler_view  = 2131296837;
    public static final int glide_custom_view_target_tag  = 2131296838;
    public static final int gone  = 2131296839;
    public static final int gpu_menu_bar_view  = 2131296841;
    public static final int gpu_menu_item_image  = 2131296842;
    public static final int gpu_menu_item_pro_button  = 2131296843;
    public static final int gpu_menu_item_text  = 2131296844;
    public static final int group_divider  = 2131296849;
    public static final int guiColorPickerRecycleView  = 2131296852;
    public static final int gui_audio_volume_icon  = 2131296853;
    public static final int gui_audio_volume_seekbar  = 2131296854;
    public static final int gui_audio_volume_text  = 2131296855;
    public static final int hardware  = 2131296857;
    public static final int home  = 2131296864;
    public static final int homeAsUp  = 2131296865;
    /**
     * horizontal jumps to 2131296900 from homeAsUp at 2131296865, leaving thirty-four unnamed
     * values. A loop from home to horizontal would visit far more numbers than the three names it
     * spans.
     */
    public static final int horizontal  = 2131296900;
    public static final int horizontalWheelLeft  = 2131296903;
    public static final int horizontalWheelRight  = 2131296904;
    public static final int icon  = 2131296905;
    public static final int icon_group  = 2131296907;
    public static final int icon_only  = 2131296908;
    public static final int ifRoom  = 2131296912;
    public static final int image  = 2131296915;
    public static final int image_folder_thumbnail  = 2131296923;
    public static final int image_thumbnail  = 2131296928;
    public static final int image_toolbar_back  = 2131296929;
    public static final int image_toolbar_camera  = 2131296930;
    public static final int imgEditorBrushButton  = 2131296935;
    public static final int imgEditorBrushButtonsContainer  = 2131296936;
    public static final int imgEditorBrushOpacityButton  = 2131296937;
    public static final int imgEditorBrushOpacityProgress  = 2131296938;
    public static final int imgEditorBrushSizeProgress  = 2131296939;
    public static final int imgEditorColorPicker  = 2131296940;
    public static final int imgEditorDownloadPririNex  = 2131296941;
    public static final int imgEditorFlipHorizontalButton  = 2131296942;
    public static final int imgEditorFlipVerticalButton  = 2131296943;
    public static final int imgEditorFontsRecyclerView  = 2131296944;
    public static final int imgEditorFragmentControl  = 2131296945;
    public static final int imgEditorFragmentControlApply  = 2131296946;
    public static final int imgEditorFragmentControlCancel  = 2131296947;
    public static final int imgEditorFragmentControlPanel  = 2131296948;
    public static final int imgEditorPicAddCropCircleBtn  = 2131296949;
    public static final int imgEditorPicAddCropSquareBtn  = 2131296950;
    public static final int imgEditorPicAddCropView  = 2131296951;
    public static final int imgEditorPicAddProgressWheel  = 2131296952;
    public static final int imgEditorPicAddRecyclerView  = 2131296953;
    public static final int imgEditorPictureAddFragment  = 2131296954;
    public static final int imgEditorRotateButton  = 2131296955;
    public static final int imgEditorRotateFragment  = 2131296956;
    public static final int imgEditorStickerOpacityProgress  = 2131296957;
    public static final int imgEditorTextColorPicker  = 2131296958;
    public static final int imgEditorTextLoopBarMenu  = 2131296959;
    public static final int imgEditorTextOpacityProgress  = 2131296960;
    public static final int imgEditorTextShadowColorPicker  = 2131296961;
    public static final int imgRotateButtonsContainer  = 2131296963;
    public static final int includeSettingControlLayout  = 2131296967;
    public static final int info  = 2131296969;
    public static final int info_text  = 2131296970;
    public static final int invert_selection  = 2131296975;
    public static final int invisible  = 2131296976;
    public static final int isPremium  = 2131296978;
    public static final int italic  = 2131296979;
    public static final int italicToggleButton  = 2131296980;
    public static final int item_touch_helper_previous_elevation  = 2131296981;
    public static final int ivCategoryIcon  = 2131296982;
    public static final int ivCategorySelectedView  = 2131296983;
    public static final int ivPremiumIcon  = 2131296984;
    public static final int labeled  = 2131296989;
    public static final int large  = 2131296990;
    public static final int largeLabel  = 2131296991;
    public static final int layout  = 2131296995;
    public static final int layout_dx  = 2131296996;
    public static final int layout_dy  = 2131296997;
    public static final int layout_empty  = 2131296998;
    public static final int layout_opacity  = 2131296999;
    public static final int layout_raduis  = 2131297000;
    public static final int layout_select_image  = 2131297001;
    public static final int layout_shadow_settings  = 2131297003;
    public static final int left  = 2131297004;
    public static final int licenseInfoText  = 2131297006;
    public static final int light  = 2131297007;
    public static final int line1  = 2131297008;
    public static final int line2  = 2131297009;
    public static final int line3  = 2131297010;
    public static final int listMode  = 2131297012;
    public static final int list_item  = 2131297014;
    public static final int loopbar_menu_view  = 2131297021;
    public static final int lottie_layer_name  = 2131297022;
    public static final int magic_brush_main_tab_layout  = 2131297023;
    public static final int masked  = 2131297028;
    /**
     * media is 2131297098 while masked, the entry before it, is 2131297028. The seventy-nine
     * values in between that have no name here show how sparse the numbering can be, even between
     * neighbours in the table.
     */
    public static final int media  = 2131297098;
    public static final int mediaBackBlurButton  = 2131297099;
    public static final int mediaBackBlurSizeProgress  = 2131297100;
    public static final int mediaBackColorButton  = 2131297101;
    public static final int mediaBackColorPicker  = 2131297102;
    public static final int mediaBackImageButton  = 2131297103;
    public static final int media_actions  = 2131297104;
    public static final int media_controller_compat_view_tag  = 2131297106;
    public static final int media_controller_in_dialog  = 2131297107;
    public static final int mediacontroller_progress  = 2131297108;
    public static final int message  = 2131297110;
    /**
     * The five mfa_ entries reuse the suffixes of the force_change_password_ and forgot_password_
     * sets — button, form, message, title, view — at 2131297111 to 2131297115. Within each of
     * these sets, button is lowest and view is highest, purely by spelling.
     */
    public static final int mfa_button  = 2131297111;
    public static final int mfa_form  = 2131297112;
    public static final int mfa_message  = 2131297113;
    public static final int mfa_title  = 2131297114;
    public static final int mfa_view  = 2131297115;
    public static final int middle  = 2131297116;
    public static final int mini  = 2131297118;
    public static final int month_grid  = 2131297122;
    public static final int month_navigation_bar  = 2131297123;
    public static final int month_navigation_fragment_toggle  = 2131297124;
    public static final int month_navigation_next  = 2131297125;
    public static final int month_navigation_previous  = 2131297126;
    public static final int month_title  = 2131297127;
    public static final int move_left_thumb_to_player_pos  = 2131297131;
    public static final int move_right_thumb_to_player_pos  = 2131297132;
    public static final int move_selected_audio_to_left  = 2131297133;
    public static final int move_selected_audio_to_right  = 2131297134;
    /**
     * The mtrl_ run covers 2131297139 to 2131297159 except 2131297150. That value falls between
     * mtrl_internal_children_alpha_tag (2131297149) and mtrl_picker_fullscreen (2131297151) and is
     * not named here.
     */
    public static final int mtrl_calendar_day_selector_frame  = 2131297139;
    public static final int mtrl_calendar_days_of_week  = 2131297140;
    public static final int mtrl_calendar_frame  = 2131297141;
    public static final int mtrl_calendar_main_pane  = 2131297142;
    public static final int mtrl_calendar_months  = 2131297143;
    public static final int mtrl_calendar_selection_frame  = 2131297144;
    public static final int mtrl_calendar_text_input_frame  = 2131297145;
    public static final int mtrl_calendar_year_selector_frame  = 2131297146;
    public static final int mtrl_card_checked_layer_id  = 2131297147;
    public static final int mtrl_child_content_container  = 2131297148;
    public static final int mtrl_internal_children_alpha_tag  = 2131297149;
    public static final int mtrl_picker_fullscreen  = 2131297151;
    public static final int mtrl_picker_header  = 2131297152;
    public static final int mtrl_picker_header_selection_text  = 2131297153;
    public static final int mtrl_picker_header_title_and_selection  = 2131297154;
    public static final int mtrl_picker_header_toggle  = 2131297155;
    public static final int mtrl_picker_text_input_date  = 2131297156;
    public static final int mtrl_picker_text_input_range_end  = 2131297157;
    public static final int mtrl_picker_text_input_range_start  = 2131297158;
    public static final int mtrl_picker_title_text  = 2131297159;
    public static final int multiply  = 2131297161;
    public static final int music_trim_progress_container  = 2131297172;
    public static final int music_trim_settings_container  = 2131297173;
    public static final int name  = 2131297176;
    public static final int native_ads_container  = 2131297181;
    public static final int navigation_header_container  = 2131297190;
    public static final int never  = 2131297192;
    public static final int new_folder  = 2131297193;
    public static final int noiseUpperControlLayout  = 2131297201;
    public static final int none  = 2131297202;
    public static final int normal  = 2131297203;
    public static final int notification_background  = 2131297204;
    public static final int notification_main_column  = 2131297205;
    public static final int notification_main_column_container  = 2131297206;
    public static final int numberOfStickers  = 2131297207;
    public static final int off  = 2131297211;
    public static final int ok  = 2131297212;
    public static final int ok_pick_selected_audio  = 2131297213;
    public static final int on  = 2131297214;
    public static final int onTouch  = 2131297215;
    public static final int online_font_add  = 2131297220;
    public static final int online_font_credit_layout  = 2131297221;
    public static final int online_font_language_selector  = 2131297222;
    public static final int online_font_linear_layout  = 2131297223;
    public static final int online_font_list_holder  = 2131297224;
    public static final int online_font_list_loading_progress  = 2131297225;
    public static final int online_font_list_main_layout  = 2131297226;
    public static final int online_font_recycler_view  = 2131297227;
    public static final int online_fonts_back_button  = 2131297228;
    public static final int online_gif_main_layout  = 2131297229;
    public static final int online_sticker_list_loading_progress  = 2131297232;
    public static final int online_stickers_main_layout  = 2131297233;
    public static final int onlyPremium  = 2131297234;
    public static final int opacity_tab  = 2131297235;
    /**
     * Because every option_ value is distinct, they can share one switch over a clicked value, for
     * example case ViewIds.option_add_music and case ViewIds.option_add_text as separate labels.
     * If two constants ever held the same number, that switch would fail to compile with a
     * duplicate label rather than silently take one branch.
     */
    public static final int option_add_music  = 2131297237;
    public static final int option_add_text  = 2131297238;
    public static final int option_add_watermark  = 2131297239;
    /**
     * The thirteen option_aspect_ratio_ entries fill 2131297241 to 2131297253 with no gap, so
     * every value in that span names one of them. Their order follows the characters, not the
     * ratios: 16_9 (2131297241) comes before 1_1 (2131297242) because 6 sorts below the
     * underscore, and free closes the run at 2131297253.
     */
    public static final int option_aspect_ratio_16_9  = 2131297241;
    public static final int option_aspect_ratio_1_1  = 2131297242;
    public static final int option_aspect_ratio_1_2  = 2131297243;
    public static final int option_aspect_ratio_2_1  = 2131297244;
    public static final int option_aspect_ratio_2_3  = 2131297245;
    public static final int option_aspect_ratio_3_2  = 2131297246;
    public static final int option_aspect_ratio_3_4  = 2131297247;
    public static final int option_aspect_ratio_4_3  = 2131297248;
    public static final int option_aspect_ratio_4_5  = 2131297249;
    public static final int option_aspect_ratio_5_4  = 2131297250;
    public static final int option_aspect_ratio_7_5  = 2131297251;
    public static final int option_aspect_ratio_9_16  = 2131297252;
    public static final int option_aspect_ratio_free  = 2131297253;
    public static final int option_audio_level  = 2131297254;
    public static final int option_brightness  = 2131297256;
    public static final int option_copy_clip  = 2131297260;
    public static final int option_crop_video  = 2131297262;
    public static final int option_exposure  = 2131297268;
    public static final int option_highlights  = 2131297275;
    public static final int option_image_adjust  = 2131297276;
    public static final int option_layers_management  = 2131297283;
    public static final int option_playback_speed  = 2131297292;
    public static final int option_remove_clip  = 2131297297;
    public static final int option_rotate_image  = 2131297303;
    public static final int option_shadows  = 2131297308;
    public static final int option_sharpen  = 2131297311;
    public static final int option_size_original  = 2131297313;
    public static final int option_temperature  = 2131297315;
    public static final int option_text_editor_bold  = 2131297316;
    public static final int option_text_editor_color  = 2131297317;
    public static final int option_text_editor_font  = 2131297318;
    public static final int option_text_editor_italic  = 2131297319;
    public static final int option_text_editor_keyboard  = 2131297320;
    public static final int option_text_editor_opacity  = 2131297321;
    public static final int option_text_shadow  = 2131297322;
    public static final int option_trim_current_video  = 2131297325;
    public static final int option_trim_selected_video  = 2131297326;
    public static final int option_video_brush  = 2131297328;
    public static final int option_video_effects  = 2131297329;
    public static final int option_video_filters  = 2131297330;
    public static final int option_video_picture_add  = 2131297331;
    public static final int option_video_quality  = 2131297332;
    public static final int option_video_resolution  = 2131297333;
    public static final int option_video_size  = 2131297335;
    public static final int option_video_stickers  = 2131297336;
    public static final int outline  = 2131297342;
    public static final int oval  = 2131297344;
    public static final int overlayPlayButton  = 2131297347;
    public static final int packed  = 2131297350;
    public static final int parallax  = 2131297352;
    public static final int parent  = 2131297353;
    public static final int parentPanel  = 2131297354;
    public static final int parent_matrix  = 2131297356;
    public static final int password_toggle  = 2131297357;
    public static final int percent  = 2131297362;
    public static final int photo_frame_photo  = 2131297364;
    public static final int photo_frame_photo_container  = 2131297365;
    public static final int pin  = 2131297367;
    public static final int placeHolder  = 2131297368;
    public static final int play_pause_button  = 2131297370;
    public static final int position_tab  = 2131297374;
    public static final int preference_preview_color_panel  = 2131297377;
    public static final int premium_crown  = 2131297378;
    /**
     * These values lie close to the int maximum of 2147483647, so arithmetic on them overflows
     * quickly. progress plus progressMsg, 2131297391 + 2131297392, exceeds that limit and wraps
     * around to a negative int. Any hashing or combining of two values must allow for that.
     */
    public static final int progress  = 2131297391;
    public static final int progressMsg  = 2131297392;
    public static final int progressWheel  = 2131297393;
    public static final int progress_bar  = 2131297394;
    public static final int progress_circular  = 2131297395;
    public static final int progress_horizontal  = 2131297396;
    public static final int progress_label  = 2131297397;
    public static final int progress_percent  = 2131297398;
    public static final int progress_result_container  = 2131297399;
    public static final int radio  = 2131297407;
    public static final int radius  = 2131297410;
    public static final int rangeseekbar  = 2131297411;
    public static final int rating_fragment_container  = 2131297413;
    public static final int recordButton  = 2131297421;
    public static final int rectangle  = 2131297422;
    public static final int recyclerView  = 2131297424;
    public static final int redoButton  = 2131297426;
    public static final int refresh  = 2131297427;
    public static final int replay_button  = 2131297430;
    public static final int restart  = 2131297433;
    public static final int reverse  = 2131297434;
    public static final int review_count  = 2131297436;
    public static final int right  = 2131297442;
    public static final int right_icon  = 2131297444;
    public static final int right_side  = 2131297445;
    public static final int rounded  = 2131297448;
    public static final int row_duration  = 2131297449;
    public static final int row_index_key  = 2131297450;
    public static final int runner_unified_native_ad  = 2131297451;
    public static final int rvCategories  = 2131297452;
    public static final int save_non_transition_alpha  = 2131297453;
    public static final int save_overlay_view  = 2131297454;
    public static final int scale  = 2131297458;
    public static final int screen  = 2131297459;
    public static final int scrollIndicatorDown  = 2131297461;
    public static final int scrollIndicatorUp  = 2131297462;
    public static final int scrollView  = 2131297463;
    public static final int scrollable  = 2131297464;
    public static final int search_badge  = 2131297469;
    public static final int search_bar  = 2131297470;
    public static final int search_button  = 2131297471;
    public static final int search_close  = 2131297472;
    public static final int search_close_btn  = 2131297473;
    public static final int search_edit_frame  = 2131297474;
    public static final int search_gifs  = 2131297476;
    public static final int search_go_btn  = 2131297477;
    public static final int search_mag_icon  = 2131297478;
    public static final int search_plate  = 2131297479;
    public static final int search_src_text  = 2131297480;
    public static final int search_voice_btn  = 2131297481;
    /**
     * seekbar_dx, seekbar_dy and seekbar_radius take 2131297483 to 2131297485, while layout_dx and
     * layout_dy sit at 2131296996 and 2131296997, nearly five hundred lower. Matching suffixes
     * don't imply nearby values.
     */
    public static final int seekbar_dx  = 2131297483;
    public static final int seekbar_dy  = 2131297484;
    public static final int seekbar_radius  = 2131297485;
    public static final int select_all  = 2131297491;
    public static final int select_dialog_listview  = 2131297492;
    public static final int selected  = 2131297493;
    public static final int sendFeedbackButton  = 2131297496;
    public static final int shareButton  = 2131297498;
    public static final int shortcut  = 2131297502;
    public static final int showCustom  = 2131297524;
    public static final int showHome  = 2131297525;
    public static final int showTitle  = 2131297526;
    /**
     * The seven signup_ entries run from 2131297527 to 2131297533 in the order button,
     * confirm_form, confirm_view, form, layout, message, view. So signup_form and signup_view are
     * not adjacent, even though they look like a pair.
     */
    public static final int signup_button  = 2131297527;
    public static final int signup_confirm_form  = 2131297528;
    public static final int signup_confirm_view  = 2131297529;
    public static final int signup_form  = 2131297530;
    public static final int signup_layout  = 2131297531;
    public static final int signup_message  = 2131297532;
    public static final int signup_view  = 2131297533;
    public static final int simple_audio_controller  = 2131297534;
    public static final int simple_audio_controller_finish_button  = 2131297535;
    public static final int simple_audio_controller_start_pause_button  = 2131297536;
    public static final int simple_audio_player_title  = 2131297537;
    public static final int slide  = 2131297542;
    public static final int slowMotionUpperControlLayout  = 2131297548;
    public static final int small  = 2131297549;
    public static final int smallLabel  = 2131297550;
    public static final int snackbar  = 2131297551;
    public static final int snackbar_action  = 2131297552;
    public static final int snackbar_text  = 2131297553;
    public static final int software  = 2131297556;
    public static final int sort  = 2131297558;
    public static final int spacer  = 2131297567;
    public static final int spherical_gl_surface_view  = 2131297568;
    public static final int split_action_bar  = 2131297573;
    public static final int spread  = 2131297574;
    public static final int spread_inside  = 2131297575;
    public static final int src_atop  = 2131297577;
    public static final int src_in  = 2131297578;
    public static final int src_over  = 2131297579;
    public static final int standard  = 2131297580;
    public static final int start  = 2131297581;
    public static final int statusText  = 2131297587;
    public static final int status_bar_latest_event_content  = 2131297588;
    public static final int stickerDownload  = 2131297589;
    public static final int stickerPack  = 2131297591;
    public static final int stickerPackageImage  = 2131297592;
    public static final int stickerPackageImageListItem  = 2131297593;
    public static final int stickerPacketDownloaded  = 2131297594;
    public static final int stickerPacketsRecyclerView  = 2131297595;
    public static final int stickerSettingsStickerIcon  = 2131297596;
    public static final int stickerSettingsVideoRangeBar  = 2131297597;
    public static final int sticker_lock_unlock_icon  = 2131297600;
    public static final int sticker_lock_unlock_text  = 2131297601;
    public static final int sticker_package_title_text  = 2131297602;
    public static final int sticker_packet_delete_button  = 2131297603;
    public static final int sticker_premium_button  = 2131297604;
    public static final int stickers_back_button  = 2131297607;
    public static final int stretch  = 2131297612;
    public static final int submenuarrow  = 2131297614;
    public static final int submit_area  = 2131297615;
    public static final int surface_view  = 2131297622;
    public static final int switch_shadow  = 2131297624;
    public static final int tabMode  = 2131297625;
    /**
     * The eight tag_ values are consecutive, from 2131297628 to 2131297635. They are int constants
     * like the rest, so they follow the same rule: compare for equality, never derive one from
     * another.
     */
    public static final int tag_accessibility_actions  = 2131297628;
    public static final int tag_accessibility_clickable_spans  = 2131297629;
    public static final int tag_accessibility_heading  = 2131297630;
    public static final int tag_accessibility_pane_title  = 2131297631;
    public static final int tag_screen_reader_focusable  = 2131297632;
    public static final int tag_transition_group  = 2131297633;
    public static final int tag_unhandled_key_event_manager  = 2131297634;
    public static final int tag_unhandled_key_listeners  = 2131297635;
    public static final int test_checkbox_android_button_tint  = 2131297639;
    public static final int test_checkbox_app_button_tint  = 2131297640;
    public static final int text  = 2131297647;
    public static final int text2  = 2131297648;
    public static final int textSpacerNoButtons  = 2131297651;
    public static final int textSpacerNoTitle  = 2131297652;
    public static final int text_folder_name  = 2131297655;
    public static final int text_input_end_icon  = 2131297657;
    public static final int text_input_start_icon  = 2131297659;
    public static final int text_photo_count  = 2131297660;
    public static final int text_snackbar_message  = 2131297661;
    public static final int text_toolbar_done  = 2131297662;
    public static final int text_toolbar_title  = 2131297663;
    public static final int textinput_counter  = 2131297664;
    public static final int textinput_error  = 2131297665;
    public static final int textinput_helper_text  = 2131297666;
    public static final int textinput_placeholder  = 2131297667;
    public static final int textinput_prefix_text  = 2131297668;
    public static final int textinput_suffix_text  = 2131297669;
    public static final int texture_view  = 2131297671;
    public static final int thumbnail  = 2131297672;
    public static final int time  = 2131297673;
    public static final int time_current  = 2131297674;
    public static final int timeline_dlg_rangeseekar  = 2131297680;
    public static final int timeline_dlg_start_pause_button  = 2131297681;
    public static final int title  = 2131297683;
    public static final int titleDividerNoCustom  = 2131297684;
    public static final int title_template  = 2131297688;
    /**
     * toolbar and its four toolbar_btn_ entries hold 2131297691 to 2131297695 in the order cancel,
     * redo, save, undo. toolbar_btn_undo has the highest value of the group only because of its
     * spelling.
     */
    public static final int toolbar  = 2131297691;
    public static final int toolbar_btn_cancel  = 2131297692;
    public static final int toolbar_btn_redo  = 2131297693;
    public static final int toolbar_btn_save  = 2131297694;
    public static final int toolbar_btn_undo  = 2131297695;
    public static final int toolbox_video_sound_volume_adjuster  = 2131297696;
    public static final int top  = 2131297697;
    public static final int topPanel  = 2131297698;
    public static final int touch_outside  = 2131297699;
    /**
     * The five transition_ entries run from 2131297707 to 2131297711, but the next name,
     * tvCategoryName, jumps to 2131297715. tv_action_done then lands at 2131297724, so even
     * neighbouring lowercase groups can sit several values apart.
     */
    public static final int transition_current_scene  = 2131297707;
    public static final int transition_layout_save  = 2131297708;
    public static final int transition_position  = 2131297709;
    public static final int transition_scene_layoutid_cache  = 2131297710;
    public static final int transition_transform  = 2131297711;
    public static final int tvCategoryName  = 2131297715;
    public static final int tv_action_done  = 2131297724;
    public static final int tv_show_count  = 2131297725;
    public static final int unchecked  = 2131297727;
    public static final int uniform  = 2131297728;
    public static final int unlabeled  = 2131297729;
    public static final int up  = 2131297730;
    public static final int useLogo  = 2131297732;
    public static final int user_pool_sign_in_view_id  = 2131297733;
    public static final int vRvContainer  = 2131297734;
    /**
     * The three value_adjuster_ entries hold the consecutive values 2131297735, 2131297736 and
     * 2131297737. The decrease button has the lowest value simply because d sorts below i and v.
     */
    public static final int value_adjuster_decrease_btn  = 2131297735;
    public static final int value_adjuster_increase_btn  = 2131297736;
    public static final int value_adjuster_value_text  = 2131297737;
    public static final int vertical  = 2131297738;
    public static final int videoCropPlayPauseButton  = 2131297741;
    public static final int videoEditorMenuFragmentMain  = 2131297745;
    public static final int videoEditorPlayerControlView  = 2131297746;
    public static final int videoPlayerControlPlayPause  = 2131297749;
    public static final int videoPlayerControlSkipNext  = 2131297750;
    public static final int videoPlayerControlSkipPrev  = 2131297751;
    public static final int video_add_source_btn  = 2131297752;
    public static final int video_audio_progress_center_line  = 2131297753;
    public static final int video_clip_check  = 2131297754;
    public static final int video_clip_progress  = 2131297755;
    public static final int video_current_pos_text  = 2131297757;
    public static final int video_decoder_gl_surface_view  = 2131297758;
    public static final int video_detail_item_title  = 2131297759;
    public static final int video_detail_item_value  = 2131297760;
    public static final int video_duration_text  = 2131297761;
    public static final int video_editor_add_music_main_container  = 2131297762;
    public static final int video_editor_audio_volume_adjuster  = 2131297763;
    public static final int video_editor_crop_exo_player_view  = 2131297765;
    public static final int video_editor_loopbar_menu_view  = 2131297768;
    public static final int video_editor_music_picker_pick_music  = 2131297769;
    public static final int video_editor_music_picker_recyclerview  = 2131297770;
    public static final int video_editor_music_trim_fade_adjuster_layout  = 2131297771;
    public static final int video_editor_music_trim_fadein_adjuster  = 2131297772;
    public static final int video_editor_music_trim_fadeout_adjuster  = 2131297773;
    public static final int video_editor_music_trim_tabs  = 2131297774;
    public static final int video_editor_remove_ads_watermark_btn  = 2131297776;
    public static final int video_editor_remove_ads_watermark_btn_text  = 2131297777;
    /**
     * The six sticker animation entries run without a break from 2131297779 to 2131297784: fadein,
     * fadeout, rotate, scale_both, scale_horizontal, scale_vertical. Each value stands alone; the
     * scale_ variants share no bit pattern or offset that code could test instead of comparing
     * against each constant.
     */
    public static final int video_editor_sticker_anim_fadein_btn  = 2131297779;
    public static final int video_editor_sticker_anim_fadeout_btn  = 2131297780;
    public static final int video_editor_sticker_anim_rotate_btn  = 2131297781;
    public static final int video_editor_sticker_anim_scale_both_btn  = 2131297782;
    public static final int video_editor_sticker_anim_scale_horizontal_btn  = 2131297783;
    public static final int video_editor_sticker_anim_scale_vertical_btn  = 2131297784;
    public static final int video_editor_sticker_view  = 2131297785;
    public static final int video_editor_video_sound_volume_adjuster  = 2131297787;
    public static final int video_editor_video_sound_volume_apply_all_checkbox  = 2131297788;
    public static final int video_editor_video_speed_seekbar  = 2131297789;
    public static final int video_editor_video_volume_adjuster  = 2131297790;
    public static final int video_editor_volume_adjuster_layout  = 2131297793;
    /**
     * The nineteen video_effect_ entries from this one to video_effect_vignette_seekbar fill
     * 2131297794 to 2131297812 with no gap. Their order follows spelling, so canny_high
     * (2131297795) comes before canny_low (2131297796), and fade_in_length comes before
     * fade_in_seekbar.
     */
    public static final int video_effect_brightness_seekbar  = 2131297794;
    public static final int video_effect_canny_high_seekbar  = 2131297795;
    public static final int video_effect_canny_low_seekbar  = 2131297796;
    public static final int video_effect_constrast_seekbar  = 2131297797;
    public static final int video_effect_draw_frame_border_width_seekbar  = 2131297798;
    public static final int video_effect_draw_frame_colorButton  = 2131297799;
    public static final int video_effect_fade_in_length  = 2131297800;
    public static final int video_effect_fade_in_seekbar  = 2131297801;
    public static final int video_effect_fade_out_length  = 2131297802;
    public static final int video_effect_fade_out_seekbar  = 2131297803;
    public static final int video_effect_intensity_seekbar  = 2131297804;
    public static final int video_effect_noise_setting_seekbar  = 2131297805;
    public static final int video_effect_noise_text  = 2131297806;
    public static final int video_effect_saturation_seekbar  = 2131297807;
    public static final int video_effect_slowmotion_text  = 2131297808;
    public static final int video_effect_strength_seekbar  = 2131297809;
    public static final int video_effect_strength_seekbar_layout  = 2131297810;
    public static final int video_effect_vignette_flicker_checkbox  = 2131297811;
    public static final int video_effect_vignette_seekbar  = 2131297812;
    public static final int video_effects_settings_container  = 2131297814;
    public static final int video_failure_card  = 2131297815;
    public static final int video_file_name  = 2131297816;
    public static final int video_frame_card_view  = 2131297817;
    public static final int video_info_layout  = 2131297819;
    public static final int video_list_unified_native_ad  = 2131297822;
    /**
     * The five resolution entries take 2131297824 to 2131297828, but 1080p is lowest because 1
     * sorts below 2, 3, 4 and 7. So a larger value does not mean a higher resolution; 720p is the
     * largest at 2131297828.
     */
    public static final int video_output_res_radio_1080p  = 2131297824;
    public static final int video_output_res_radio_240p  = 2131297825;
    public static final int video_output_res_radio_360p  = 2131297826;
    public static final int video_output_res_radio_480p  = 2131297827;
    public static final int video_output_res_radio_720p  = 2131297828;
    public static final int video_picker_duration_text  = 2131297829;
    public static final int video_playback_speed_text  = 2131297831;
    public static final int video_result_card  = 2131297837;
    public static final int video_scroll_view  = 2131297842;
    public static final int video_thumb_progress_add_source_btn  = 2131297846;
    public static final int video_thumb_progress_view  = 2131297847;
    public static final int video_thumbnail_cardview  = 2131297849;
    public static final int video_thumbnail_image  = 2131297850;
    public static final int video_timeline_view  = 2131297852;
    public static final int video_toolbox_audio_level_setting_seekbar  = 2131297853;
    public static final int video_view_in_dialog  = 2131297854;
    public static final int videoview  = 2131297855;
    public static final int viewStickerLock  = 2131297856;
    public static final int view_alpha  = 2131297857;
    public static final int view_offset_helper  = 2131297859;
    public static final int visible  = 2131297861;
    public static final int warning  = 2131297863;
    /**
     * The eight watermark_ entries fill 2131297864 to 2131297871 in a single run. The two
     * circular_button names sit side by side, at 2131297866 and 2131297867, only because one name
     * is a prefix of the other.
     */
    public static final int watermark_btn_layout  = 2131297864;
    public static final int watermark_click_text  = 2131297865;
    public static final int watermark_control_circular_button  = 2131297866;
    public static final int watermark_control_circular_button_icon  = 2131297867;
    public static final int watermark_fragment_container  = 2131297868;
    public static final int watermark_position_layout  = 2131297869;
    public static final int watermark_tab_layout  = 2131297870;
    public static final int watermark_text  = 2131297871;
    public static final int waveform_load_progress_bar  = 2131297872;
    public static final int wheelLayout  = 2131297876;
    public static final int when_playing  = 2131297877;
    public static final int wide  = 2131297878;
    public static final int withText  = 2131297879;
    public static final int withinBounds  = 2131297880;
    public static final int wrap  = 2131297881;
    public static final int wrap_content  = 2131297882;
    public static final int zoom  = 2131297885;
    public static final int zoomLayout  = 2131297886;
    /**
     * Each field is a compile-time constant, so a class that reads zoom_out_button stores
     * 2131297888 in its own compiled code. If a value here changes, classes compiled against the
     * old value keep it until they are recompiled too. A change to this table therefore needs its
     * readers rebuilt along with it.
     */
    public static final int zoom_in_button  = 2131297887;
    /**
     * This is the last and highest value, 2131297888, 1631 above the first. So the 839 constants
     * are spread over 1632 possible numbers, and just over half of that span has no name here.
     */
    public static final int zoom_out_button  = 2131297888;
}
