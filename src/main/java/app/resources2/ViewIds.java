/*
 * Holds a flat table of int identifier values as public static final fields, one per name, with no
 * methods and no logic besides assignment. Most fields carry their value in the declaration and
 * are constant variables that the compiler copies into every class that reads them. The rest are
 * declared blank and get their value once in the static initializer at the end, so callers read
 * them at run time after ViewIds is initialized. Taken in declaration order, the values rise from
 * the first field to the last, and each blank field's value fits between the values of the fields
 * declared next to it.
 */
package app.resources2;

/**
 * Declared final so it cannot be subclassed. It declares no constructor, so Java supplies a public
 * no-argument one, but an instance would carry no state, because every member is static and is
 * reached through the class name.
 */
public final class ViewIds
{
    /**
     * BOTTOM_END is initialized inline, which makes it a constant variable: each read in another
     * class is compiled to the literal 2131296257. Changing the number here therefore only reaches
     * classes that are recompiled along with this one.
     */
    public static final int BOTTOM_END = 2131296257;
    public static final int BOTTOM_START = 2131296258;
    /**
     * The uppercase names are grouped ahead of the lowercase ones, as they are in character order,
     * and the values keep rising through the group, from 2131296260 for CropOverlayView to
     * 2131296275 for TOP_START.
     */
    public static final int CropOverlayView = 2131296260;
    public static final int CropProgressBar = 2131296261;
    public static final int FilePath = 2131296263;
    public static final int GPUImageView = 2131296264;
    public static final int ImageView_image = 2131296265;
    public static final int NO_DEBUG = 2131296267;
    public static final int OrgVidTextView = 2131296268;
    public static final int SHOW_ALL = 2131296270;
    public static final int SHOW_PATH = 2131296271;
    public static final int SHOW_PROGRESS = 2131296272;
    public static final int TOP_END = 2131296274;
    public static final int TOP_START = 2131296275;
    public static final int accelerate = 2131296276;
    /**
     * The accessibility_custom_action_ names are ordered as strings, not as numbers, so their
     * values do not follow the suffix. For example, _0 is 2131296278, _1 is 2131296279, _10 is
     * 2131296280, and _2 comes only after _19, at 2131296290. Code that computes action n as _0 +
     * n gets _10 for n = 2, so each action has to be looked up by its own field.
     */
    public static final int accessibility_action_clickable_span = 2131296277;
    public static final int accessibility_custom_action_0 = 2131296278;
    public static final int accessibility_custom_action_1 = 2131296279;
    public static final int accessibility_custom_action_10 = 2131296280;
    public static final int accessibility_custom_action_11 = 2131296281;
    public static final int accessibility_custom_action_12 = 2131296282;
    public static final int accessibility_custom_action_13 = 2131296283;
    public static final int accessibility_custom_action_14 = 2131296284;
    public static final int accessibility_custom_action_15 = 2131296285;
    public static final int accessibility_custom_action_16 = 2131296286;
    public static final int accessibility_custom_action_17 = 2131296287;
    public static final int accessibility_custom_action_18 = 2131296288;
    public static final int accessibility_custom_action_19 = 2131296289;
    /**
     * accessibility_custom_action_2 is 2131296290, twelve above _0 rather than two, because the
     * ten suffixes from 10 to 19 and the suffix 1 sort ahead of it.
     */
    public static final int accessibility_custom_action_2 = 2131296290;
    public static final int accessibility_custom_action_20 = 2131296291;
    public static final int accessibility_custom_action_21 = 2131296292;
    public static final int accessibility_custom_action_22 = 2131296293;
    public static final int accessibility_custom_action_23 = 2131296294;
    public static final int accessibility_custom_action_24 = 2131296295;
    public static final int accessibility_custom_action_25 = 2131296296;
    public static final int accessibility_custom_action_26 = 2131296297;
    public static final int accessibility_custom_action_27 = 2131296298;
    public static final int accessibility_custom_action_28 = 2131296299;
    public static final int accessibility_custom_action_29 = 2131296300;
    public static final int accessibility_custom_action_3 = 2131296301;
    public static final int accessibility_custom_action_30 = 2131296302;
    public static final int accessibility_custom_action_31 = 2131296303;
    /**
     * Suffixes 4 through 9 sit after _31, at 2131296304 to 2131296309. The last of the run, _9, is
     * therefore the highest value in the group, not _31.
     */
    public static final int accessibility_custom_action_4 = 2131296304;
    public static final int accessibility_custom_action_5 = 2131296305;
    public static final int accessibility_custom_action_6 = 2131296306;
    public static final int accessibility_custom_action_7 = 2131296307;
    public static final int accessibility_custom_action_8 = 2131296308;
    public static final int accessibility_custom_action_9 = 2131296309;
    public static final int action0 = 2131296310;
    public static final int action_bar = 2131296311;
    public static final int action_bar_activity_content = 2131296312;
    public static final int action_bar_container = 2131296313;
    public static final int action_bar_root = 2131296314;
    public static final int action_bar_spinner = 2131296315;
    public static final int action_bar_subtitle = 2131296316;
    public static final int action_bar_title = 2131296317;
    public static final int action_container = 2131296318;
    public static final int action_context_bar = 2131296319;
    public static final int action_divider = 2131296320;
    public static final int action_image = 2131296321;
    public static final int action_menu_divider = 2131296322;
    public static final int action_menu_presenter = 2131296323;
    public static final int action_mode_bar = 2131296324;
    public static final int action_mode_bar_stub = 2131296325;
    public static final int action_mode_close_button = 2131296326;
    public static final int action_text = 2131296327;
    public static final int actions = 2131296328;
    public static final int activity_chooser_view_content = 2131296329;
    /**
     * activity_main holds 2131296330 and ad_advertiser 2131296332. The number between them,
     * 2131296331, belongs to adView, which is declared next without a value and is assigned in the
     * static initializer, so the rising order holds across both kinds of field.
     */
    public static final int activity_main = 2131296330;
    /**
     * adView has no initializer, so it is a blank final that must be definitely assigned exactly
     * once in the static initializer; leaving out that assignment, or adding a second one, is a
     * compile error. Because it is not a constant variable, it cannot be a case label in a switch
     * or an annotation element value. Reading it from another class triggers initialization of
     * ViewIds and fetches 2131296331 at run time.
     */
    public static final int adView;
    public static final int ad_advertiser = 2131296332;
    public static final int ad_app_icon = 2131296333;
    public static final int ad_body = 2131296334;
    public static final int ad_call_to_action = 2131296335;
    public static final int ad_headline = 2131296338;
    /**
     * ad_layout is a blank final of the same kind. Its value, 2131296340, lies between ad_headline
     * at 2131296338 and ad_price at 2131296341.
     */
    public static final int ad_layout;
    public static final int ad_price = 2131296341;
    public static final int ad_stars = 2131296344;
    public static final int ad_store = 2131296345;
    public static final int add = 2131296347;
    public static final int add_music_layer = 2131296348;
    public static final int add_music_video_thumb_progress_view = 2131296349;
    public static final int add_new_music_button = 2131296350;
    public static final int adjust_height = 2131296351;
    public static final int adjust_image_compare_with_original_btn = 2131296352;
    public static final int adjust_video_size_button = 2131296353;
    public static final int adjust_width = 2131296354;
    public static final int age = 2131296355;
    public static final int album_list_item_icon = 2131296357;
    public static final int alertTitle = 2131296358;
    public static final int alert_dlg_list_item_icon = 2131296359;
    public static final int alert_dlg_list_item_text = 2131296360;
    public static final int alignBounds = 2131296361;
    public static final int alignMargins = 2131296362;
    public static final int aligned = 2131296363;
    public static final int always = 2131296365;
    public static final int alvovan_assetstore_animatedstickers = 2131296366;
    public static final int alvovan_assetstore_fonts = 2131296367;
    public static final int alvovan_home_assetstore_cardview = 2131296368;
    public static final int alvovan_runner_go_pro_btn_text = 2131296370;
    public static final int alvovan_version_text = 2131296371;
    public static final int animateToEnd = 2131296372;
    public static final int animateToStart = 2131296373;
    public static final int animatedStickers = 2131296374;
    public static final int animatedstickers_icon = 2131296375;
    public static final int animatedstickers_text = 2131296376;
    public static final int apick_audio_picker_main_tab_my_music = 2131296378;
    public static final int appBar = 2131296379;
    public static final int app_wall_card = 2131296380;
    public static final int app_wall_entrance = 2131296381;
    public static final int app_wall_icon = 2131296382;
    public static final int app_wall_text = 2131296383;
    public static final int artist_list_item_icon = 2131296385;
    public static final int asConfigured = 2131296386;
    public static final int assetStore_fonts = 2131296387;
    public static final int assetStore_premium_membership = 2131296388;
    public static final int assetStore_pro_membership = 2131296389;
    public static final int asset_store_text = 2131296390;
    public static final int assets_back_button = 2131296391;
    public static final int async = 2131296392;
    public static final int audioCheckBox = 2131296393;
    public static final int audioDetailsLayout = 2131296394;
    public static final int audioPlayButton = 2131296395;
    public static final int audioTabs = 2131296396;
    public static final int audioTabsLayout = 2131296397;
    public static final int audioViewPager = 2131296398;
    public static final int audio_album_recyclerview = 2131296399;
    public static final int audio_artist_recylerview = 2131296400;
    public static final int audio_artist_text = 2131296401;
    public static final int audio_file_name = 2131296402;
    public static final int audio_folder_recyclerview = 2131296403;
    public static final int audio_list_item_buffering_progress = 2131296404;
    public static final int audio_list_item_icon = 2131296405;
    public static final int audio_list_item_music_playback_progress = 2131296406;
    public static final int audio_list_item_select_button = 2131296407;
    public static final int audio_list_play_view = 2131296408;
    public static final int audio_mix_music_volume_seekBar = 2131296409;
    public static final int audio_mix_video_volume_seekBar = 2131296410;
    public static final int audio_picker_back_button = 2131296411;
    public static final int audio_picker_mainMenuTabContainer = 2131296412;
    public static final int audio_picker_mainMenuToolContainer = 2131296413;
    public static final int audio_picker_main_layout = 2131296414;
    public static final int audio_picker_toolbar_btn_cancel = 2131296415;
    public static final int audio_picker_toolbar_btn_search = 2131296416;
    public static final int audio_search_view = 2131296417;
    public static final int audio_timeline_view_scroll = 2131296418;
    public static final int author = 2131296419;
    public static final int auto = 2131296420;
    public static final int autoComplete = 2131296421;
    public static final int autoCompleteToEnd = 2131296422;
    public static final int autoCompleteToStart = 2131296423;
    public static final int automatic = 2131296424;
    /**
     * Values need not be consecutive: automatic is 2131296424 and banner_main_layout_inside_adview
     * is 2131296431. Stepping from one field to the next by adding one therefore lands on a number
     * that no field here holds.
     */
    public static final int banner_main_layout_inside_adview = 2131296431;
    public static final int banner_native_ad_card_view = 2131296432;
    public static final int banner_unified_native_ad = 2131296433;
    public static final int barrier = 2131296434;
    public static final int baseline = 2131296435;
    public static final int beginning = 2131296438;
    public static final int blocking = 2131296439;
    public static final int boldToggleButton = 2131296440;
    public static final int bottom = 2131296441;
    public static final int bounce = 2131296445;
    public static final int brightnessLayout = 2131296446;
    public static final int browser_actions_header_text = 2131296447;
    public static final int browser_actions_menu_item_icon = 2131296448;
    public static final int browser_actions_menu_item_text = 2131296449;
    public static final int browser_actions_menu_items = 2131296450;
    public static final int browser_actions_menu_view = 2131296451;
    public static final int brush_mode_card_view = 2131296452;
    public static final int brush_mode_image = 2131296453;
    public static final int brush_mode_recycler_view = 2131296454;
    public static final int brush_opacity_text = 2131296455;
    public static final int brush_size_text = 2131296456;
    public static final int btAgree = 2131296457;
    public static final int btAgreeNonPersonalised = 2131296458;
    public static final int btBack = 2131296459;
    public static final int btDisagree = 2131296460;
    public static final int btNoConsentAtAll = 2131296461;
    public static final int btn_adjust = 2131296462;
    public static final int btn_aspect_ratio = 2131296463;
    public static final int btn_audio_level_effect_mute_video_volume = 2131296464;
    public static final int btn_audio_level_effect_tune_video_volume = 2131296465;
    /**
     * btn_back, btn_exit_editor, btn_save and btn_save_draft are blank finals in a run where the
     * other btn_ fields are inline constants. A switch over a clicked id can use btn_background as
     * a case label but not these four, which must be tested with if statements or compared inside
     * the default branch.
     */
    public static final int btn_back;
    public static final int btn_background = 2131296467;
    public static final int btn_border = 2131296468;
    public static final int btn_brush = 2131296469;
    public static final int btn_clip = 2131296470;
    public static final int btn_corner = 2131296471;
    public static final int btn_effect = 2131296472;
    public static final int btn_empty_image_list_shoot_image = 2131296473;
    public static final int btn_empty_video_list_shoot_video = 2131296474;
    /**
     * btn_exit_editor gets 2131296475 in the static initializer, filling the value between
     * btn_empty_video_list_shoot_video at 2131296474 and btn_filter at 2131296476.
     */
    public static final int btn_exit_editor;
    public static final int btn_filter = 2131296476;
    public static final int btn_flip_horizontal = 2131296477;
    public static final int btn_flip_vertical = 2131296478;
    public static final int btn_icon = 2131296479;
    public static final int btn_layout = 2131296480;
    public static final int btn_play = 2131296481;
    public static final int btn_remove = 2131296482;
    public static final int btn_remove_watermark = 2131296483;
    public static final int btn_replace = 2131296484;
    public static final int btn_rotate = 2131296485;
    /**
     * btn_save and btn_save_draft are assigned 2131296486 and 2131296487, directly after
     * btn_rotate at 2131296485 and before btn_sticker at 2131296488.
     */
    public static final int btn_save;
    public static final int btn_save_draft;
    public static final int btn_sticker = 2131296488;
    public static final int btn_text = 2131296489;
    public static final int btn_video_delete = 2131296490;
    public static final int btn_video_left = 2131296491;
    public static final int btn_video_right = 2131296492;
    public static final int buttonLeftScroll = 2131296503;
    public static final int buttonPanel = 2131296504;
    public static final int buttonPausePlay = 2131296505;
    public static final int buttonResetZoom = 2131296506;
    public static final int buttonRightScroll = 2131296507;
    public static final int buttonZoomDown = 2131296508;
    public static final int buttonZoomUp = 2131296509;
    public static final int button_layer = 2131296510;
    public static final int button_main_layout = 2131296511;
    public static final int button_snackbar_action = 2131296512;
    public static final int callRadioButton = 2131296514;
    public static final int cancel = 2131296515;
    public static final int cancelButton = 2131296516;
    public static final int cancel_action = 2131296517;
    public static final int cancel_button = 2131296518;
    public static final int cannyLowLayout = 2131296519;
    public static final int card_view = 2131296520;
    public static final int cardview_empty_list_shoot_image_container = 2131296521;
    public static final int cardview_empty_list_shoot_video_container = 2131296522;
    public static final int cbAge = 2131296523;
    public static final int center = 2131296524;
    public static final int centerCrop = 2131296525;
    public static final int centerInside = 2131296526;
    public static final int center_horizontal = 2131296527;
    public static final int center_vertical = 2131296528;
    public static final int chain = 2131296531;
    public static final int change_view = 2131296533;
    public static final int checkbox = 2131296535;
    public static final int checked = 2131296536;
    public static final int chip = 2131296537;
    /**
     * chip1, chip2 and chip3 happen to hold three adjacent values, 2131296538 to 2131296540, so
     * chip1 + 2 equals chip3. That only holds where the values are adjacent, and several runs
     * below break it.
     */
    public static final int chip1 = 2131296538;
    public static final int chip2 = 2131296539;
    public static final int chip3 = 2131296540;
    public static final int chip_group = 2131296541;
    public static final int chronometer = 2131296542;
    public static final int circle_center = 2131296543;
    public static final int circular_img_btn_img = 2131296544;
    public static final int circular_img_btn_new_badge = 2131296545;
    public static final int clear_text = 2131296546;
    public static final int clgClipButtonsContainer = 2131296547;
    public static final int clgClipColorButton = 2131296548;
    public static final int clgClipColorPicker = 2131296549;
    public static final int clgClipLayoutButton = 2131296550;
    public static final int clgClipSizeButton = 2131296551;
    public static final int clgFrameSizeProgress = 2131296552;
    public static final int clgLayoutContaier = 2131296553;
    public static final int clgLineSizeProgress = 2131296554;
    public static final int clgProgressContaier = 2131296555;
    public static final int clgZoomProgress = 2131296556;
    public static final int clg_clip_menu_title = 2131296557;
    public static final int clg_clip_transparency_check_box = 2131296558;
    public static final int clg_rotate_left_90 = 2131296559;
    public static final int clg_rotate_right_90 = 2131296560;
    public static final int clg_rotate_seek_bar = 2131296561;
    public static final int clip = 2131296562;
    public static final int clip_horizontal = 2131296563;
    public static final int clip_vertical = 2131296564;
    public static final int clips_recycler_view = 2131296565;
    public static final int clockwise = 2131296566;
    /**
     * codec11KHzRadioButton comes before codec8KHzRadioButton because '1' sorts before '8'. The
     * smaller value, 2131296567, goes to the 11 name, so the values say nothing about the numbers
     * in the names.
     */
    public static final int codec11KHzRadioButton = 2131296567;
    public static final int codec8KHzRadioButton = 2131296568;
    public static final int collage_aspect_ratio_container = 2131296569;
    public static final int collage_asset_store_text = 2131296570;
    public static final int collage_assets_back_button = 2131296571;
    public static final int collage_color_picker = 2131296572;
    public static final int collage_fonts = 2131296573;
    public static final int collage_fragment_control_apply = 2131296574;
    public static final int collage_fragment_control_cancel = 2131296575;
    public static final int collage_fragment_menu_bar = 2131296576;
    public static final int collage_image_select_back_button = 2131296577;
    public static final int collage_item_menu_loopbar_view = 2131296578;
    public static final int collage_menu_fragment = 2131296579;
    /**
     * collage_menu_fragment_container is a blank final assigned 2131296580, the value between
     * collage_menu_fragment at 2131296579 and collage_menu_loopbar_view at 2131296581.
     */
    public static final int collage_menu_fragment_container;
    public static final int collage_menu_loopbar_view = 2131296581;
    public static final int collage_no_watermark_text = 2131296582;
    public static final int collage_picture_add_bar = 2131296583;
    public static final int collage_picture_add_fragment = 2131296584;
    public static final int collage_premiumMembership = 2131296585;
    /**
     * collage_premium_bar_container is a blank final assigned 2131296586 in the static
     * initializer.
     */
    public static final int collage_premium_bar_container;
    public static final int collage_scroll_progress = 2131296587;
    public static final int collage_select_text = 2131296588;
    public static final int collage_stickers = 2131296589;
    public static final int collage_view = 2131296590;
    /**
     * collage_view_fragment_container is a blank final assigned 2131296591, one above collage_view
     * at 2131296590.
     */
    public static final int collage_view_fragment_container;
    public static final int collapseActionView = 2131296592;
    public static final int color_panel_new = 2131296593;
    public static final int color_panel_old = 2131296594;
    public static final int color_picker_view = 2131296595;
    public static final int commandText = 2131296596;
    public static final int confirm_account_button = 2131296597;
    public static final int confirm_account_message1 = 2131296598;
    public static final int confirm_account_message2 = 2131296599;
    public static final int confirm_account_title = 2131296600;
    public static final int confirm_button = 2131296601;
    public static final int container = 2131296602;
    public static final int content = 2131296603;
    public static final int contentLayout = 2131296604;
    public static final int contentPanel = 2131296605;
    public static final int content_layout = 2131296606;
    public static final int content_process = 2131296607;
    public static final int contiguous = 2131296608;
    public static final int contrastLayout = 2131296609;
    public static final int coordinator = 2131296610;
    public static final int copyrightText = 2131296611;
    public static final int cos = 2131296612;
    public static final int counterclockwise = 2131296613;
    public static final int crop_image_view = 2131296614;
    public static final int custom = 2131296615;
    public static final int customPanel = 2131296616;
    public static final int cut = 2131296617;
    public static final int dark = 2131296618;
    public static final int date_picker_actions = 2131296619;
    public static final int decelerate = 2131296620;
    public static final int decelerateAndComplete = 2131296621;
    public static final int decor_content_parent = 2131296622;
    public static final int default_activity_button = 2131296623;
    public static final int delete = 2131296624;
    /**
     * deleteButton and deleteFilter are both blank finals, assigned the adjacent values 2131296625
     * and 2131296626. Code that matches an id against them has to use comparisons rather than
     * switch cases.
     */
    public static final int deleteButton;
    public static final int deleteFilter;
    public static final int delete_current_audio_button = 2131296627;
    public static final int delete_selected_audio_button = 2131296628;
    public static final int deltaRelative = 2131296629;
    public static final int deselect = 2131296632;
    public static final int design_bottom_sheet = 2131296633;
    public static final int design_menu_item_action_area = 2131296634;
    public static final int design_menu_item_action_area_stub = 2131296635;
    public static final int design_menu_item_text = 2131296636;
    public static final int design_navigation_view = 2131296637;
    /**
     * detailsButton is a blank final assigned 2131296639 in the static initializer.
     */
    public static final int detailsButton;
    public static final int dialNanpRadioButton = 2131296640;
    public static final int dialPairsRadioButton = 2131296641;
    public static final int dialog_button = 2131296642;
    public static final int dialog_color_picker_extra_layout_landscape = 2131296643;
    public static final int direction_center_button = 2131296646;
    public static final int direction_down_button = 2131296647;
    public static final int direction_left_button = 2131296648;
    public static final int direction_right_button = 2131296649;
    public static final int direction_up_button = 2131296650;
    public static final int disableHome = 2131296651;
    public static final int disjoint = 2131296654;
    public static final int download_font_icon = 2131296656;
    public static final int download_icon = 2131296657;
    public static final int downloaded = 2131296658;
    public static final int downloaded_font_check_icon = 2131296659;
    public static final int dragDown = 2131296660;
    public static final int dragEnd = 2131296661;
    public static final int dragLeft = 2131296662;
    public static final int dragRight = 2131296663;
    public static final int dragStart = 2131296664;
    public static final int dragUp = 2131296665;
    public static final int dropdown_menu = 2131296666;
    public static final int duplicate_selected_audio_button = 2131296667;
    public static final int duration = 2131296668;
    public static final int duration_text = 2131296669;
    /**
     * dx and dy hold adjacent values, 2131296670 and 2131296671. layout_dx/layout_dy and
     * seekbar_dx/seekbar_dy further down follow the same pattern.
     */
    public static final int dx = 2131296670;
    public static final int dy = 2131296671;
    public static final int easeIn = 2131296672;
    public static final int easeInOut = 2131296673;
    public static final int easeOut = 2131296674;
    public static final int edgeBlurLinearLayout = 2131296675;
    public static final int editButton = 2131296676;
    public static final int edit_query = 2131296677;
    public static final int edit_text_view = 2131296678;
    public static final int editorEmojiCategoryList = 2131296679;
    public static final int editorTextFragmentFormatLayout = 2131296680;
    public static final int editorTextFragmentMain = 2131296681;
    public static final int editorTextFragmentShadowControlMain = 2131296682;
    public static final int editor_effects_management_btn = 2131296683;
    public static final int editor_font_img = 2131296684;
    public static final int editor_font_name = 2131296685;
    /**
     * editor_image_compare_with_original_btn is a blank final assigned 2131296686, between
     * editor_font_name and editor_premium_bar_text.
     */
    public static final int editor_image_compare_with_original_btn;
    public static final int editor_premium_bar_text = 2131296687;
    public static final int editor_sticker_lock_unlock_icon = 2131296688;
    public static final int editor_sticker_lock_unlock_text = 2131296689;
    public static final int editor_sticker_lock_unlock_view = 2131296690;
    public static final int editor_sticker_settings_fragment = 2131296691;
    public static final int editor_toolbar_center_container = 2131296692;
    public static final int editor_toolbar_custom_view_container = 2131296693;
    public static final int editor_toolbar_title_text = 2131296694;
    public static final int editor_toolbar_undo_redo_container = 2131296695;
    public static final int editor_watermark_select_img = 2131296696;
    public static final int editor_watermark_select_img_button = 2131296697;
    public static final int effectSettingsCancelButton = 2131296698;
    public static final int effectSettingsOKButton = 2131296699;
    /**
     * The three effect_filter_seekbar_ fields run from 2131296700 to 2131296702, so here the
     * suffix minus one is the offset from effect_filter_seekbar_1.
     */
    public static final int effect_filter_seekbar_1 = 2131296700;
    public static final int effect_filter_seekbar_2 = 2131296701;
    public static final int effect_filter_seekbar_3 = 2131296702;
    public static final int effect_galery_icon = 2131296703;
    public static final int effect_galery_icon_text = 2131296704;
    public static final int effect_settings_filter_name = 2131296705;
    public static final int effects_image_compare_with_original_btn = 2131296706;
    public static final int elastic = 2131296707;
    public static final int emojiCategoryItemImgButton = 2131296709;
    public static final int emojiView = 2131296710;
    public static final int emojiViewContainer = 2131296711;
    public static final int emoji_image = 2131296712;
    public static final int emojis_pager = 2131296713;
    public static final int emojis_tab = 2131296714;
    public static final int empty_image_list_main_layout = 2131296715;
    public static final int empty_list_msg = 2131296716;
    public static final int empty_list_tip = 2131296717;
    public static final int empty_video_list_main_layout = 2131296718;
    public static final int empty_view = 2131296719;
    public static final int end = 2131296720;
    public static final int endToStart = 2131296721;
    public static final int end_padder = 2131296722;
    public static final int entry_text = 2131296725;
    public static final int et_bubble_input = 2131296726;
    public static final int exfile_list_coordinatorLayout = 2131296727;
    public static final int exo_ad_overlay = 2131296729;
    public static final int exo_artwork = 2131296730;
    public static final int exo_buffering = 2131296731;
    public static final int exo_content_frame = 2131296732;
    public static final int exo_controller = 2131296733;
    public static final int exo_controller_placeholder = 2131296734;
    public static final int exo_duration = 2131296735;
    public static final int exo_error_message = 2131296736;
    public static final int exo_ffwd = 2131296737;
    public static final int exo_next = 2131296738;
    public static final int exo_overlay = 2131296739;
    public static final int exo_pause = 2131296740;
    public static final int exo_play = 2131296741;
    /**
     * exo_player_custom_controller_id_for_result is a blank final assigned 2131296742. Its
     * neighbor exo_player_custome_controler_id, spelled differently, is an inline constant at
     * 2131296743, so the two names give distinct values.
     */
    public static final int exo_player_custom_controller_id_for_result;
    public static final int exo_player_custome_controler_id = 2131296743;
    /**
     * exo_position is a blank final assigned 2131296744, one below exo_position_handled_manually
     * at 2131296745. A read of either field gives a different number.
     */
    public static final int exo_position;
    public static final int exo_position_handled_manually = 2131296745;
    public static final int exo_prev = 2131296746;
    public static final int exo_progress = 2131296747;
    public static final int exo_progress_placeholder = 2131296748;
    public static final int exo_repeat_toggle = 2131296749;
    /**
     * exo_rew is a blank final assigned 2131296750, between exo_repeat_toggle and exo_shuffle.
     */
    public static final int exo_rew;
    public static final int exo_shuffle = 2131296751;
    public static final int exo_shutter = 2131296752;
    public static final int exo_subtitles = 2131296753;
    public static final int exo_track_selection_view = 2131296754;
    public static final int exo_vr = 2131296755;
    /**
     * bralatra_player_view breaks the alphabetical run between exo_vr and
     * expand_activities_button. Its value, 2131296756, still falls between theirs (2131296755 and
     * 2131296757), so the values, not the names, fix the order.
     */
    public static final int bralatra_player_view = 2131296756;
    public static final int expand_activities_button = 2131296757;
    public static final int expanded_menu = 2131296758;
    public static final int fade = 2131296760;
    public static final int fadeInLayout = 2131296761;
    public static final int failureImage = 2131296762;
    public static final int fastadapter_item = 2131296763;
    public static final int fastadapter_item_adapter = 2131296764;
    public static final int favicon = 2131296765;
    public static final int feedback = 2131296766;
    public static final int filename = 2131296769;
    public static final int filesize = 2131296770;
    public static final int fill = 2131296771;
    public static final int fill_horizontal = 2131296772;
    public static final int fill_vertical = 2131296773;
    public static final int filled = 2131296774;
    /**
     * filterImage and filterText are blank finals assigned 2131296775 and 2131296776, between
     * filled at 2131296774 and filter_item at 2131296777.
     */
    public static final int filterImage;
    public static final int filterText;
    public static final int filter_item = 2131296777;
    public static final int filter_multiple_applied = 2131296778;
    public static final int filter_timing_label = 2131296779;
    /**
     * filters_layer_management_recyclerView is a blank final assigned 2131296780 in the static
     * initializer.
     */
    public static final int filters_layer_management_recyclerView;
    public static final int fit = 2131296781;
    public static final int fitCenter = 2131296782;
    public static final int fixed = 2131296784;
    public static final int fixed_height = 2131296785;
    public static final int fixed_width = 2131296786;
    public static final int flip = 2131296787;
    public static final int floating = 2131296788;
    public static final int floating_browse_button = 2131296789;
    public static final int floating_getFontsButton = 2131296790;
    public static final int folder_Name = 2131296791;
    public static final int folder_Path = 2131296792;
    public static final int fontImage = 2131296793;
    public static final int fontListCopyrightText = 2131296794;
    public static final int fontListLicenseInfoText = 2131296795;
    public static final int font_language_fragment_list_view = 2131296796;
    public static final int font_list_delete_button = 2131296797;
    public static final int font_list_holder = 2131296798;
    public static final int fonts_back_button = 2131296799;
    public static final int fonts_icon = 2131296800;
    public static final int fonts_recycler_view_container = 2131296801;
    public static final int fonts_text = 2131296802;
    public static final int force_change_password_button = 2131296803;
    public static final int force_change_password_form = 2131296804;
    public static final int force_change_password_message = 2131296805;
    public static final int force_change_password_title = 2131296806;
    public static final int force_change_password_view = 2131296807;
    public static final int forever = 2131296808;
    public static final int forgot_password_button = 2131296809;
    public static final int forgot_password_form = 2131296810;
    public static final int forgot_password_message = 2131296811;
    public static final int forgot_password_title = 2131296812;
    public static final int forgot_password_view = 2131296813;
    public static final int forward_button = 2131296814;
    public static final int frameColorLayout = 2131296816;
    public static final int frame_gallery_item = 2131296817;
    public static final int frame_gallery_item_checked_image = 2131296818;
    public static final int frame_grab_spinner_progress = 2131296819;
    public static final int frame_grabber_img_gallery = 2131296820;
    public static final int frame_grabber_videoview = 2131296821;
    public static final int frame_selection_grid = 2131296822;
    public static final int freeOrPremiumText = 2131296823;
    public static final int getFontsRecyclerView = 2131296826;
    public static final int ghost_view = 2131296827;
    public static final int ghost_view_holder = 2131296828;
    public static final int gif_download_icon = 2131296829;
    public static final int gif_download_progress_bar = 2131296830;
    public static final int gif_downloaded_icon = 2131296831;
    public static final int gif_image = 2131296832;
    public static final int gif_indicator = 2131296833;
    public static final int gifs_card_view = 2131296834;
    public static final int giphy_back_button = 2131296835;
    public static final int giphy_progress_bar = 2131296836;
    public static final int giphy_recycler_view = 2131296837;
    public static final int glide_custom_view_target_tag = 2131296838;
    public static final int gone = 2131296839;
    /**
     * gpuImageContainer is a blank final assigned 2131296840, between gone and gpu_menu_bar_view.
     */
    public static final int gpuImageContainer;
    public static final int gpu_menu_bar_view = 2131296841;
    public static final int gpu_menu_item_image = 2131296842;
    public static final int gpu_menu_item_pro_button = 2131296843;
    public static final int gpu_menu_item_text = 2131296844;
    public static final int grid_video_menu_icon = 2131296847;
    public static final int grid_video_menu_text = 2131296848;
    public static final int group_divider = 2131296849;
    public static final int guiColorPickerRecycleView = 2131296852;
    public static final int gui_audio_volume_icon = 2131296853;
    public static final int gui_audio_volume_seekbar = 2131296854;
    public static final int gui_audio_volume_text = 2131296855;
    public static final int guideline = 2131296856;
    public static final int hardware = 2131296857;
    public static final int header_title = 2131296858;
    public static final int home = 2131296864;
    public static final int homeAsUp = 2131296865;
    public static final int home_activity_movies_pics_container = 2131296866;
    public static final int home_activity_title_container = 2131296867;
    public static final int home_activity_title_container_text = 2131296868;
    public static final int home_alvovan_title = 2131296869;
    public static final int home_alvovan_title_beta = 2131296870;
    public static final int home_alvovan_title_pro = 2131296871;
    public static final int home_explanation_text = 2131296872;
    /**
     * The home_latest_video fields interleave with their _frame fields, so home_latest_video2 at
     * 2131296875 is home_latest_video1 + 2, not + 1. Each frame is its video's value + 1.
     */
    public static final int home_latest_video1 = 2131296873;
    public static final int home_latest_video1_frame = 2131296874;
    public static final int home_latest_video2 = 2131296875;
    public static final int home_latest_video2_frame = 2131296876;
    public static final int home_latest_video3 = 2131296877;
    public static final int home_latest_video3_frame = 2131296878;
    public static final int home_main_layout = 2131296879;
    public static final int home_menu_item_add_music = 2131296880;
    public static final int home_menu_item_collage = 2131296881;
    public static final int home_menu_item_compress = 2131296882;
    public static final int home_menu_item_crop_video = 2131296883;
    public static final int home_menu_item_edit_video = 2131296884;
    public static final int home_menu_item_frame_grab = 2131296885;
    public static final int home_menu_item_join_videos = 2131296886;
    public static final int home_menu_item_reverse = 2131296887;
    public static final int home_menu_item_shoot_new_video = 2131296888;
    public static final int home_menu_item_slideshow = 2131296889;
    public static final int home_menu_item_toolbox = 2131296890;
    public static final int home_menu_item_transcode = 2131296891;
    public static final int home_menu_item_trim = 2131296892;
    public static final int home_movies_card = 2131296893;
    public static final int home_movies_icon = 2131296894;
    public static final int home_pictures_card = 2131296895;
    public static final int home_pictures_icon = 2131296896;
    public static final int home_scroll_menu_item_icon = 2131296897;
    public static final int honorRequest = 2131296899;
    public static final int horizontal = 2131296900;
    public static final int horizontalWheelLeft = 2131296903;
    public static final int horizontalWheelRight = 2131296904;
    public static final int icon = 2131296905;
    public static final int icon_group = 2131296907;
    public static final int icon_only = 2131296908;
    public static final int iconics_tag_id = 2131296909;
    public static final int id_btn_next_video = 2131296910;
    public static final int id_btn_previous_video = 2131296911;
    public static final int ifRoom = 2131296912;
    public static final int ignore = 2131296913;
    public static final int ignoreRequest = 2131296914;
    public static final int image = 2131296915;
    public static final int imageEditorActivityMain = 2131296916;
    public static final int image_check = 2131296918;
    /**
     * image_detail_item_title and image_detail_item_value, and the two image_editor_ containers
     * after them, are blank finals holding the four adjacent values 2131296919 to 2131296922.
     */
    public static final int image_detail_item_title;
    public static final int image_detail_item_value;
    public static final int image_editor_premium_bar_container;
    public static final int image_editor_viewer_bottom_container;
    public static final int image_folder_thumbnail = 2131296923;
    public static final int image_grid_item_view_alpha = 2131296924;
    public static final int image_join_sequence = 2131296925;
    public static final int image_list_view = 2131296926;
    /**
     * image_process_spinner_progress is a blank final assigned 2131296927.
     */
    public static final int image_process_spinner_progress;
    public static final int image_thumbnail = 2131296928;
    public static final int image_toolbar_back = 2131296929;
    public static final int image_toolbar_camera = 2131296930;
    public static final int image_view = 2131296931;
    /**
     * image_view_activity_image, imgDeleteButton and imgEditButton are blank finals holding
     * 2131296932 to 2131296934, directly after image_view at 2131296931.
     */
    public static final int image_view_activity_image;
    public static final int imgDeleteButton;
    public static final int imgEditButton;
    public static final int imgEditorBrushButton = 2131296935;
    public static final int imgEditorBrushButtonsContainer = 2131296936;
    public static final int imgEditorBrushOpacityButton = 2131296937;
    public static final int imgEditorBrushOpacityProgress = 2131296938;
    public static final int imgEditorBrushSizeProgress = 2131296939;
    public static final int imgEditorColorPicker = 2131296940;
    public static final int imgEditorDownloadPririNex = 2131296941;
    public static final int imgEditorFlipHorizontalButton = 2131296942;
    public static final int imgEditorFlipVerticalButton = 2131296943;
    public static final int imgEditorFontsRecyclerView = 2131296944;
    public static final int imgEditorFragmentControl = 2131296945;
    public static final int imgEditorFragmentControlApply = 2131296946;
    public static final int imgEditorFragmentControlCancel = 2131296947;
    public static final int imgEditorFragmentControlPanel = 2131296948;
    public static final int imgEditorPicAddCropCircleBtn = 2131296949;
    public static final int imgEditorPicAddCropSquareBtn = 2131296950;
    public static final int imgEditorPicAddCropView = 2131296951;
    public static final int imgEditorPicAddProgressWheel = 2131296952;
    public static final int imgEditorPicAddRecyclerView = 2131296953;
    public static final int imgEditorPictureAddFragment = 2131296954;
    public static final int imgEditorRotateButton = 2131296955;
    public static final int imgEditorRotateFragment = 2131296956;
    public static final int imgEditorStickerOpacityProgress = 2131296957;
    public static final int imgEditorTextColorPicker = 2131296958;
    public static final int imgEditorTextLoopBarMenu = 2131296959;
    public static final int imgEditorTextOpacityProgress = 2131296960;
    public static final int imgEditorTextShadowColorPicker = 2131296961;
    /**
     * imgEditorToolbar is a blank final assigned 2131296962, between
     * imgEditorTextShadowColorPicker and imgRotateButtonsContainer.
     */
    public static final int imgEditorToolbar;
    public static final int imgRotateButtonsContainer = 2131296963;
    /**
     * imgShareButton and img_editor_fragment_container are blank finals assigned 2131296964 and
     * 2131296965 in the static initializer.
     */
    public static final int imgShareButton;
    public static final int img_editor_fragment_container;
    public static final int img_editor_viewer_progress_bar = 2131296966;
    public static final int includeSettingControlLayout = 2131296967;
    public static final int info = 2131296969;
    public static final int info_text = 2131296970;
    public static final int info_text_for_result = 2131296971;
    public static final int invert_selection = 2131296975;
    public static final int invisible = 2131296976;
    public static final int inward = 2131296977;
    public static final int isPremium = 2131296978;
    public static final int italic = 2131296979;
    public static final int italicToggleButton = 2131296980;
    public static final int item_touch_helper_previous_elevation = 2131296981;
    public static final int ivCategoryIcon = 2131296982;
    public static final int ivCategorySelectedView = 2131296983;
    public static final int ivPremiumIcon = 2131296984;
    public static final int joiner_music_pick_button = 2131296985;
    public static final int jumpToEnd = 2131296986;
    public static final int jumpToStart = 2131296987;
    public static final int labelGroup = 2131296988;
    public static final int labeled = 2131296989;
    public static final int large = 2131296990;
    public static final int largeLabel = 2131296991;
    /**
     * The three layer_management_ fields are blank finals holding 2131296992 to 2131296994,
     * between largeLabel at 2131296991 and layout at 2131296995.
     */
    public static final int layer_management_layer_text;
    public static final int layer_management_range_seek_bar;
    public static final int layer_management_sticker_swipe;
    public static final int layout = 2131296995;
    public static final int layout_dx = 2131296996;
    public static final int layout_dy = 2131296997;
    public static final int layout_empty = 2131296998;
    public static final int layout_opacity = 2131296999;
    public static final int layout_raduis = 2131297000;
    public static final int layout_select_image = 2131297001;
    public static final int layout_selector_fragment_container = 2131297002;
    public static final int layout_shadow_settings = 2131297003;
    public static final int left = 2131297004;
    public static final int leftToRight = 2131297005;
    public static final int licenseInfoText = 2131297006;
    public static final int light = 2131297007;
    public static final int line1 = 2131297008;
    public static final int line2 = 2131297009;
    public static final int line3 = 2131297010;
    public static final int linear = 2131297011;
    public static final int listMode = 2131297012;
    public static final int list_item = 2131297014;
    public static final int listview_layout = 2131297015;
    /**
     * llPage0 to llPage2 run from 2131297016 to 2131297018, and llPages follows at 2131297019.
     * Here the suffix equals the offset from llPage0.
     */
    public static final int llPage0 = 2131297016;
    public static final int llPage1 = 2131297017;
    public static final int llPage2 = 2131297018;
    public static final int llPages = 2131297019;
    public static final int log_list = 2131297020;
    public static final int loopbar_menu_view = 2131297021;
    public static final int lottie_layer_name = 2131297022;
    public static final int magic_brush_main_tab_layout = 2131297023;
    public static final int mainMenuTab = 2131297025;
    /**
     * manual_webview is a blank final assigned 2131297027, between mainMenuTab at 2131297025 and
     * masked at 2131297028.
     */
    public static final int manual_webview;
    public static final int masked = 2131297028;
    public static final int material_clock_display = 2131297030;
    public static final int material_clock_face = 2131297031;
    public static final int material_clock_hand = 2131297032;
    public static final int material_clock_period_am_button = 2131297033;
    public static final int material_clock_period_pm_button = 2131297034;
    public static final int material_clock_period_toggle = 2131297035;
    public static final int material_drawer_account_header = 2131297036;
    public static final int material_drawer_account_header_background = 2131297037;
    public static final int material_drawer_account_header_current = 2131297038;
    public static final int material_drawer_account_header_email = 2131297039;
    public static final int material_drawer_account_header_name = 2131297040;
    public static final int material_drawer_account_header_small_first = 2131297041;
    public static final int material_drawer_account_header_small_second = 2131297042;
    public static final int material_drawer_account_header_small_third = 2131297043;
    public static final int material_drawer_account_header_text_switcher = 2131297044;
    public static final int material_drawer_animation = 2131297045;
    public static final int material_drawer_arrow = 2131297046;
    public static final int material_drawer_arrow_container = 2131297047;
    public static final int material_drawer_badge = 2131297048;
    public static final int material_drawer_badge_container = 2131297049;
    public static final int material_drawer_description = 2131297050;
    public static final int material_drawer_divider = 2131297051;
    public static final int material_drawer_email = 2131297052;
    public static final int material_drawer_icon = 2131297053;
    public static final int material_drawer_inner_shadow = 2131297054;
    public static final int material_drawer_item = 2131297055;
    public static final int material_drawer_item_container = 2131297056;
    public static final int material_drawer_item_divider = 2131297057;
    public static final int material_drawer_item_expandable = 2131297058;
    public static final int material_drawer_item_expandable_badge = 2131297059;
    public static final int material_drawer_item_mini = 2131297060;
    public static final int material_drawer_item_mini_profile = 2131297061;
    public static final int material_drawer_item_primary = 2131297062;
    public static final int material_drawer_item_primary_switch = 2131297063;
    public static final int material_drawer_item_primary_toggle = 2131297064;
    public static final int material_drawer_item_profile = 2131297065;
    public static final int material_drawer_item_profile_setting = 2131297066;
    public static final int material_drawer_item_secondary = 2131297067;
    public static final int material_drawer_item_secondary_switch = 2131297068;
    public static final int material_drawer_item_secondary_toggle = 2131297069;
    public static final int material_drawer_item_section = 2131297070;
    public static final int material_drawer_layout = 2131297071;
    public static final int material_drawer_menu_default_group = 2131297072;
    public static final int material_drawer_name = 2131297073;
    public static final int material_drawer_profileIcon = 2131297074;
    public static final int material_drawer_profile_header = 2131297075;
    public static final int material_drawer_recycler_view = 2131297076;
    public static final int material_drawer_slider_layout = 2131297077;
    public static final int material_drawer_statusbar_guideline = 2131297078;
    public static final int material_drawer_sticky_footer = 2131297079;
    public static final int material_drawer_sticky_header = 2131297080;
    public static final int material_drawer_switch = 2131297081;
    public static final int material_drawer_text_guideline = 2131297082;
    public static final int material_drawer_toggle = 2131297083;
    public static final int material_hour_text_input = 2131297084;
    public static final int material_hour_tv = 2131297085;
    public static final int material_label = 2131297086;
    public static final int material_minute_text_input = 2131297087;
    public static final int material_minute_tv = 2131297088;
    public static final int material_textinput_timepicker = 2131297089;
    public static final int material_timepicker_cancel_button = 2131297090;
    public static final int material_timepicker_container = 2131297091;
    public static final int material_timepicker_edit_text = 2131297092;
    public static final int material_timepicker_mode_button = 2131297093;
    public static final int material_timepicker_ok_button = 2131297094;
    public static final int material_timepicker_view = 2131297095;
    public static final int material_value_index = 2131297096;
    public static final int materialize_root = 2131297097;
    public static final int media = 2131297098;
    public static final int mediaBackBlurButton = 2131297099;
    public static final int mediaBackBlurSizeProgress = 2131297100;
    public static final int mediaBackColorButton = 2131297101;
    public static final int mediaBackColorPicker = 2131297102;
    public static final int mediaBackImageButton = 2131297103;
    public static final int media_actions = 2131297104;
    public static final int media_controller = 2131297105;
    public static final int media_controller_compat_view_tag = 2131297106;
    public static final int media_controller_in_dialog = 2131297107;
    public static final int mediacontroller_progress = 2131297108;
    public static final int menu_fragment_apply_bar_container = 2131297109;
    public static final int message = 2131297110;
    public static final int mfa_button = 2131297111;
    public static final int mfa_form = 2131297112;
    public static final int mfa_message = 2131297113;
    public static final int mfa_title = 2131297114;
    public static final int mfa_view = 2131297115;
    public static final int middle = 2131297116;
    public static final int mini = 2131297118;
    public static final int month_grid = 2131297122;
    public static final int month_navigation_bar = 2131297123;
    public static final int month_navigation_fragment_toggle = 2131297124;
    public static final int month_navigation_next = 2131297125;
    public static final int month_navigation_previous = 2131297126;
    public static final int month_title = 2131297127;
    public static final int motion_base = 2131297130;
    public static final int move_left_thumb_to_player_pos = 2131297131;
    public static final int move_right_thumb_to_player_pos = 2131297132;
    public static final int move_selected_audio_to_left = 2131297133;
    public static final int move_selected_audio_to_right = 2131297134;
    public static final int mtrl_anchor_parent = 2131297138;
    public static final int mtrl_calendar_day_selector_frame = 2131297139;
    public static final int mtrl_calendar_days_of_week = 2131297140;
    public static final int mtrl_calendar_frame = 2131297141;
    public static final int mtrl_calendar_main_pane = 2131297142;
    public static final int mtrl_calendar_months = 2131297143;
    public static final int mtrl_calendar_selection_frame = 2131297144;
    public static final int mtrl_calendar_text_input_frame = 2131297145;
    public static final int mtrl_calendar_year_selector_frame = 2131297146;
    public static final int mtrl_card_checked_layer_id = 2131297147;
    public static final int mtrl_child_content_container = 2131297148;
    public static final int mtrl_internal_children_alpha_tag = 2131297149;
    public static final int mtrl_motion_snapshot_view = 2131297150;
    public static final int mtrl_picker_fullscreen = 2131297151;
    public static final int mtrl_picker_header = 2131297152;
    public static final int mtrl_picker_header_selection_text = 2131297153;
    public static final int mtrl_picker_header_title_and_selection = 2131297154;
    public static final int mtrl_picker_header_toggle = 2131297155;
    public static final int mtrl_picker_text_input_date = 2131297156;
    public static final int mtrl_picker_text_input_range_end = 2131297157;
    public static final int mtrl_picker_text_input_range_start = 2131297158;
    public static final int mtrl_picker_title_text = 2131297159;
    public static final int mtrl_view_tag_bottom_padding = 2131297160;
    public static final int multiply = 2131297161;
    public static final int music = 2131297162;
    public static final int musicBy = 2131297163;
    public static final int music_file_name_textView = 2131297164;
    public static final int music_icon = 2131297165;
    public static final int music_pick_button_container = 2131297166;
    public static final int music_pick_button_large = 2131297167;
    public static final int music_pick_button_layout = 2131297168;
    public static final int music_picker_recylerview = 2131297169;
    public static final int music_source_url_text = 2131297170;
    public static final int music_text = 2131297171;
    public static final int music_trim_progress_container = 2131297172;
    public static final int music_trim_settings_container = 2131297173;
    public static final int musician_credit = 2131297174;
    /**
     * my_toolbar is a blank final assigned 2131297175 in the static initializer, between
     * musician_credit and name.
     */
    public static final int my_toolbar;
    public static final int name = 2131297176;
    public static final int name_Of_The_Album = 2131297177;
    public static final int name_Of_The_Artist = 2131297178;
    public static final int native_ad_layout = 2131297180;
    public static final int native_ads_container = 2131297181;
    public static final int navigation_header_container = 2131297190;
    /**
     * negative_rating_button is a blank final assigned 2131297191; its counterpart
     * positive_rating_button is another blank final, further down.
     */
    public static final int negative_rating_button;
    public static final int never = 2131297192;
    public static final int new_folder = 2131297193;
    public static final int noItem = 2131297195;
    public static final int no_internet_connection_text = 2131297197;
    /**
     * no_layer and no_layer_text are blank finals assigned the adjacent values 2131297198 and
     * 2131297199.
     */
    public static final int no_layer;
    public static final int no_layer_text;
    public static final int no_watermark_text = 2131297200;
    public static final int noiseUpperControlLayout = 2131297201;
    public static final int none = 2131297202;
    public static final int normal = 2131297203;
    public static final int notification_background = 2131297204;
    public static final int notification_main_column = 2131297205;
    public static final int notification_main_column_container = 2131297206;
    public static final int numberOfStickers = 2131297207;
    public static final int number_Of_Albums = 2131297208;
    public static final int number_Of_Songs = 2131297209;
    public static final int number_Of_Tracks = 2131297210;
    public static final int off = 2131297211;
    public static final int ok = 2131297212;
    public static final int ok_pick_selected_audio = 2131297213;
    public static final int on = 2131297214;
    public static final int onTouch = 2131297215;
    public static final int online_audio_list_loading_progress = 2131297217;
    public static final int online_audio_loading_progress = 2131297218;
    public static final int online_audio_recyclerview = 2131297219;
    public static final int online_font_add = 2131297220;
    public static final int online_font_credit_layout = 2131297221;
    public static final int online_font_language_selector = 2131297222;
    public static final int online_font_linear_layout = 2131297223;
    public static final int online_font_list_holder = 2131297224;
    public static final int online_font_list_loading_progress = 2131297225;
    public static final int online_font_list_main_layout = 2131297226;
    public static final int online_font_recycler_view = 2131297227;
    public static final int online_fonts_back_button = 2131297228;
    public static final int online_gif_main_layout = 2131297229;
    public static final int online_music_credit_musician_layout = 2131297230;
    public static final int online_music_playback_progress = 2131297231;
    public static final int online_sticker_list_loading_progress = 2131297232;
    public static final int online_stickers_main_layout = 2131297233;
    public static final int onlyPremium = 2131297234;
    public static final int opacity_tab = 2131297235;
    public static final int option_about = 2131297236;
    /**
     * option_add_music, option_add_text and option_add_watermark are blank finals holding
     * 2131297237 to 2131297239, between option_about and option_apply_action. Matching on them
     * needs if statements, while option_about can be a switch case.
     */
    public static final int option_add_music;
    public static final int option_add_text;
    public static final int option_add_watermark;
    public static final int option_apply_action = 2131297240;
    /**
     * The option_aspect_ratio_ names sort as strings, so 16_9 at 2131297241 comes before 1_1 at
     * 2131297242, because '6' sorts before '_'. 9_16 lands last at 2131297252, just before free at
     * 2131297253. A value's position says nothing about the size of the ratio.
     */
    public static final int option_aspect_ratio_16_9 = 2131297241;
    public static final int option_aspect_ratio_1_1 = 2131297242;
    public static final int option_aspect_ratio_1_2 = 2131297243;
    public static final int option_aspect_ratio_2_1 = 2131297244;
    public static final int option_aspect_ratio_2_3 = 2131297245;
    public static final int option_aspect_ratio_3_2 = 2131297246;
    public static final int option_aspect_ratio_3_4 = 2131297247;
    public static final int option_aspect_ratio_4_3 = 2131297248;
    public static final int option_aspect_ratio_4_5 = 2131297249;
    public static final int option_aspect_ratio_5_4 = 2131297250;
    public static final int option_aspect_ratio_7_5 = 2131297251;
    public static final int option_aspect_ratio_9_16 = 2131297252;
    public static final int option_aspect_ratio_free = 2131297253;
    public static final int option_audio_level = 2131297254;
    public static final int option_audio_search = 2131297255;
    public static final int option_brightness = 2131297256;
    public static final int option_compress = 2131297257;
    public static final int option_convert_audio = 2131297258;
    public static final int option_convert_to_audio = 2131297259;
    public static final int option_copy_clip = 2131297260;
    /**
     * option_crop_image and option_crop_video are blank finals assigned 2131297261 and 2131297262.
     */
    public static final int option_crop_image;
    public static final int option_crop_video;
    public static final int option_details = 2131297263;
    public static final int option_edit_image = 2131297264;
    public static final int option_edit_video = 2131297265;
    public static final int option_effect_preview = 2131297266;
    public static final int option_effect_process = 2131297267;
    public static final int option_exposure = 2131297268;
    public static final int option_folder_view = 2131297269;
    public static final int option_gif = 2131297270;
    public static final int option_grab_frame = 2131297271;
    public static final int option_grab_frame_multi = 2131297272;
    public static final int option_grid_view = 2131297273;
    public static final int option_help = 2131297274;
    public static final int option_highlights = 2131297275;
    /**
     * The seven option_image_ fields and option_layers_management after them are all blank finals,
     * holding the eight adjacent values 2131297276 to 2131297283. None of the eight can appear as
     * a case label.
     */
    public static final int option_image_adjust;
    public static final int option_image_ai_cut;
    public static final int option_image_brush;
    public static final int option_image_effects;
    public static final int option_image_filters;
    public static final int option_image_picture_add;
    public static final int option_image_stickers;
    public static final int option_layers_management;
    public static final int option_list_view = 2131297284;
    public static final int option_make_collage = 2131297285;
    public static final int option_make_slide = 2131297286;
    public static final int option_merge = 2131297287;
    public static final int option_merge_single_video = 2131297288;
    public static final int option_move_to_sdcard = 2131297289;
    public static final int option_perform_join = 2131297290;
    public static final int option_perform_reverse = 2131297291;
    /**
     * option_playback_speed is a blank final assigned 2131297292, while the similarly named
     * option_player_speed is an inline constant at 2131297293. The two compare unequal.
     */
    public static final int option_playback_speed;
    public static final int option_player_speed = 2131297293;
    public static final int option_refresh = 2131297294;
    public static final int option_remove = 2131297295;
    public static final int option_remove_all = 2131297296;
    public static final int option_remove_clip = 2131297297;
    /**
     * option_remove_image is a blank final assigned 2131297298, one above option_remove_clip.
     */
    public static final int option_remove_image;
    public static final int option_rename = 2131297299;
    public static final int option_restore = 2131297300;
    public static final int option_reverse_video = 2131297301;
    public static final int option_rotate = 2131297302;
    /**
     * option_rotate_image is a blank final assigned 2131297303, one above option_rotate at
     * 2131297302.
     */
    public static final int option_rotate_image;
    public static final int option_save_all = 2131297304;
    /**
     * option_save_image is a blank final assigned 2131297305, one above option_save_all at
     * 2131297304.
     */
    public static final int option_save_image;
    public static final int option_set_as_wallpaper = 2131297306;
    public static final int option_settings = 2131297307;
    public static final int option_shadows = 2131297308;
    public static final int option_share_image = 2131297309;
    public static final int option_share_video = 2131297310;
    public static final int option_sharpen = 2131297311;
    public static final int option_show_hide_timeline = 2131297312;
    public static final int option_size_original = 2131297313;
    public static final int option_split_video = 2131297314;
    public static final int option_temperature = 2131297315;
    public static final int option_text_editor_bold = 2131297316;
    public static final int option_text_editor_color = 2131297317;
    public static final int option_text_editor_font = 2131297318;
    public static final int option_text_editor_italic = 2131297319;
    public static final int option_text_editor_keyboard = 2131297320;
    public static final int option_text_editor_opacity = 2131297321;
    public static final int option_text_shadow = 2131297322;
    public static final int option_toolbox = 2131297323;
    public static final int option_transcode = 2131297324;
    /**
     * option_trim_current_video and option_trim_selected_video are blank finals at 2131297325 and
     * 2131297326, just below option_trim_video at 2131297327, which is an inline constant.
     */
    public static final int option_trim_current_video;
    public static final int option_trim_selected_video;
    public static final int option_trim_video = 2131297327;
    /**
     * The four option_video_ fields from brush to picture_add are blank finals holding 2131297328
     * to 2131297331.
     */
    public static final int option_video_brush;
    public static final int option_video_effects;
    public static final int option_video_filters;
    public static final int option_video_picture_add;
    public static final int option_video_quality = 2131297332;
    public static final int option_video_resolution = 2131297333;
    public static final int option_video_search = 2131297334;
    /**
     * option_video_size and option_video_stickers are blank finals assigned 2131297335 and
     * 2131297336. The next field, outline, jumps to 2131297342.
     */
    public static final int option_video_size;
    public static final int option_video_stickers;
    public static final int outline = 2131297342;
    public static final int outward = 2131297343;
    public static final int oval = 2131297344;
    public static final int overlayPlayButton = 2131297347;
    public static final int overlaySearchIcon = 2131297348;
    public static final int overlay_crop_view = 2131297349;
    public static final int packed = 2131297350;
    public static final int pager = 2131297351;
    public static final int parallax = 2131297352;
    public static final int parent = 2131297353;
    public static final int parentPanel = 2131297354;
    public static final int parentRelative = 2131297355;
    public static final int parent_matrix = 2131297356;
    public static final int password_toggle = 2131297357;
    public static final int path = 2131297358;
    public static final int pathRelative = 2131297359;
    public static final int percent = 2131297362;
    public static final int photo_add = 2131297363;
    /**
     * photo_frame_photo is a blank final assigned 2131297364, one below
     * photo_frame_photo_container at 2131297365.
     */
    public static final int photo_frame_photo;
    public static final int photo_frame_photo_container = 2131297365;
    public static final int picture_add_fragment_container = 2131297366;
    public static final int pin = 2131297367;
    public static final int placeHolder = 2131297368;
    public static final int playButton = 2131297369;
    public static final int play_pause_button = 2131297370;
    public static final int playback_control = 2131297371;
    public static final int playback_control_for_result = 2131297372;
    public static final int position = 2131297373;
    public static final int position_tab = 2131297374;
    /**
     * positive_rating_button is a blank final assigned 2131297375, between position_tab and
     * postLayout.
     */
    public static final int positive_rating_button;
    public static final int postLayout = 2131297376;
    public static final int preference_preview_color_panel = 2131297377;
    public static final int premium_crown = 2131297378;
    public static final int premium_member_icon = 2131297379;
    public static final int premium_member_text = 2131297380;
    public static final int premium_membership_icon = 2131297382;
    public static final int premium_membership_title = 2131297383;
    public static final int pro_member_text = 2131297388;
    public static final int pro_membership_icon = 2131297389;
    public static final int pro_membership_title = 2131297390;
    public static final int progress = 2131297391;
    public static final int progressMsg = 2131297392;
    public static final int progressWheel = 2131297393;
    public static final int progress_bar = 2131297394;
    public static final int progress_circular = 2131297395;
    public static final int progress_horizontal = 2131297396;
    public static final int progress_label = 2131297397;
    public static final int progress_percent = 2131297398;
    public static final int progress_result_container = 2131297399;
    public static final int prompt = 2131297400;
    public static final int puzzle = 2131297403;
    public static final int puzzle_holder = 2131297404;
    public static final int puzzle_list = 2131297405;
    public static final int quick_rotate_warning_checkbox = 2131297406;
    public static final int radio = 2131297407;
    public static final int radioButtonSlideDuration = 2131297408;
    public static final int radioButtonTotalDuration = 2131297409;
    public static final int radius = 2131297410;
    public static final int rangeseekbar = 2131297411;
    public static final int rangeseekbar_with_buttons = 2131297412;
    public static final int rating_fragment_container = 2131297413;
    /**
     * rating_question_textview is a blank final assigned 2131297414 in the static initializer.
     */
    public static final int rating_question_textview;
    public static final int recent_project_delete_button = 2131297417;
    public static final int recent_project_video_thumbnail = 2131297418;
    public static final int recordButton = 2131297421;
    public static final int rectangle = 2131297422;
    public static final int rectangles = 2131297423;
    public static final int recyclerView = 2131297424;
    public static final int recycler_view = 2131297425;
    public static final int redoButton = 2131297426;
    public static final int refresh = 2131297427;
    public static final int remove_ads_watermark_btn = 2131297428;
    public static final int remove_music_button = 2131297429;
    public static final int replay_button = 2131297430;
    public static final int resolutionLayout = 2131297432;
    public static final int restart = 2131297433;
    public static final int reverse = 2131297434;
    public static final int reverseSawtooth = 2131297435;
    public static final int review_count = 2131297436;
    public static final int right = 2131297442;
    public static final int rightToLeft = 2131297443;
    public static final int right_icon = 2131297444;
    public static final int right_side = 2131297445;
    public static final int ringtoneEditButton = 2131297446;
    public static final int ringtone_name_edit = 2131297447;
    public static final int rounded = 2131297448;
    public static final int row_duration = 2131297449;
    public static final int row_index_key = 2131297450;
    public static final int runner_unified_native_ad = 2131297451;
    public static final int rvCategories = 2131297452;
    public static final int save_non_transition_alpha = 2131297453;
    public static final int save_overlay_view = 2131297454;
    public static final int saveasProgressBar = 2131297455;
    public static final int saveasProgressLayout = 2131297456;
    public static final int sawtooth = 2131297457;
    public static final int scale = 2131297458;
    public static final int screen = 2131297459;
    public static final int scrollIndicatorDown = 2131297461;
    public static final int scrollIndicatorUp = 2131297462;
    public static final int scrollView = 2131297463;
    public static final int scrollable = 2131297464;
    public static final int scrolling_menu_bar = 2131297465;
    public static final int scrolling_menu_bar_container = 2131297466;
    public static final int sd_card_icon = 2131297467;
    public static final int search_audio = 2131297468;
    public static final int search_badge = 2131297469;
    public static final int search_bar = 2131297470;
    public static final int search_button = 2131297471;
    public static final int search_close = 2131297472;
    public static final int search_close_btn = 2131297473;
    public static final int search_edit_frame = 2131297474;
    public static final int search_gallery = 2131297475;
    public static final int search_gifs = 2131297476;
    public static final int search_go_btn = 2131297477;
    public static final int search_mag_icon = 2131297478;
    public static final int search_plate = 2131297479;
    public static final int search_src_text = 2131297480;
    public static final int search_voice_btn = 2131297481;
    public static final int seekbar_dx = 2131297483;
    public static final int seekbar_dy = 2131297484;
    public static final int seekbar_radius = 2131297485;
    public static final int seg_editor_fragment_container = 2131297487;
    public static final int segmentationFragmentText = 2131297488;
    public static final int segmentation_gpu_image_view = 2131297489;
    public static final int segmentation_main_tab_layout = 2131297490;
    public static final int select_all = 2131297491;
    public static final int select_dialog_listview = 2131297492;
    public static final int selected = 2131297493;
    public static final int selected_playback_speed_text = 2131297494;
    public static final int selection_type = 2131297495;
    public static final int sendFeedbackButton = 2131297496;
    /**
     * shareButton is a blank final assigned 2131297498, between sendFeedbackButton at 2131297496
     * and share_media_image at 2131297499.
     */
    public static final int shareButton;
    public static final int share_media_image = 2131297499;
    public static final int share_media_title = 2131297500;
    public static final int share_video_recyclerView = 2131297501;
    public static final int shortcut = 2131297502;
    public static final int showCustom = 2131297524;
    public static final int showHome = 2131297525;
    public static final int showTitle = 2131297526;
    public static final int signup_button = 2131297527;
    public static final int signup_confirm_form = 2131297528;
    public static final int signup_confirm_view = 2131297529;
    public static final int signup_form = 2131297530;
    public static final int signup_layout = 2131297531;
    public static final int signup_message = 2131297532;
    public static final int signup_view = 2131297533;
    public static final int simple_audio_controller = 2131297534;
    public static final int simple_audio_controller_finish_button = 2131297535;
    public static final int simple_audio_controller_start_pause_button = 2131297536;
    public static final int simple_audio_player_title = 2131297537;
    public static final int simple_video_player_videoview = 2131297538;
    public static final int sin = 2131297539;
    public static final int slide = 2131297542;
    public static final int slidemaker_duration_spinner = 2131297543;
    public static final int slidemaker_fade_effect_checkbox = 2131297544;
    public static final int slidemaker_total_duration_edit = 2131297545;
    public static final int slider_blur = 2131297546;
    public static final int sliders_container = 2131297547;
    public static final int slowMotionUpperControlLayout = 2131297548;
    public static final int small = 2131297549;
    public static final int smallLabel = 2131297550;
    public static final int snackbar = 2131297551;
    public static final int snackbar_action = 2131297552;
    public static final int snackbar_text = 2131297553;
    public static final int software = 2131297556;
    public static final int songTitle = 2131297557;
    public static final int sort = 2131297558;
    public static final int sort_by_artist = 2131297559;
    public static final int sort_by_date = 2131297560;
    public static final int sort_by_duration = 2131297561;
    public static final int sort_by_name = 2131297562;
    public static final int sort_by_size = 2131297563;
    public static final int sort_by_title = 2131297564;
    public static final int sorting_order_ascending = 2131297565;
    public static final int sorting_order_descending = 2131297566;
    public static final int spacer = 2131297567;
    public static final int spherical_gl_surface_view = 2131297568;
    public static final int spinner_entry_text = 2131297570;
    public static final int spinner_icon = 2131297571;
    public static final int spline = 2131297572;
    public static final int split_action_bar = 2131297573;
    public static final int spread = 2131297574;
    public static final int spread_inside = 2131297575;
    public static final int square = 2131297576;
    public static final int src_atop = 2131297577;
    public static final int src_in = 2131297578;
    public static final int src_over = 2131297579;
    public static final int standard = 2131297580;
    public static final int start = 2131297581;
    public static final int startHorizontal = 2131297582;
    public static final int startToEnd = 2131297583;
    public static final int startVertical = 2131297584;
    public static final int staticLayout = 2131297585;
    public static final int staticPostLayout = 2131297586;
    public static final int statusText = 2131297587;
    public static final int status_bar_latest_event_content = 2131297588;
    public static final int stickerDownload = 2131297589;
    /**
     * stickerImage is a blank final assigned 2131297590, while the similarly named sticker_image
     * is an inline constant at 2131297598.
     */
    public static final int stickerImage;
    public static final int stickerPack = 2131297591;
    public static final int stickerPackageImage = 2131297592;
    public static final int stickerPackageImageListItem = 2131297593;
    public static final int stickerPacketDownloaded = 2131297594;
    public static final int stickerPacketsRecyclerView = 2131297595;
    public static final int stickerSettingsStickerIcon = 2131297596;
    /**
     * stickerSettingsVideoRangeBar is a blank final assigned 2131297597, between
     * stickerSettingsStickerIcon and sticker_image.
     */
    public static final int stickerSettingsVideoRangeBar;
    public static final int sticker_image = 2131297598;
    /**
     * sticker_lock_unlock_button is a blank final assigned 2131297599, directly below
     * sticker_lock_unlock_icon at 2131297600.
     */
    public static final int sticker_lock_unlock_button;
    public static final int sticker_lock_unlock_icon = 2131297600;
    public static final int sticker_lock_unlock_text = 2131297601;
    public static final int sticker_package_title_text = 2131297602;
    public static final int sticker_packet_delete_button = 2131297603;
    public static final int sticker_premium_button = 2131297604;
    public static final int sticker_view = 2131297605;
    public static final int stickers = 2131297606;
    public static final int stickers_back_button = 2131297607;
    public static final int stickers_icon = 2131297608;
    public static final int stickers_recycler_view = 2131297609;
    public static final int stickers_text = 2131297610;
    public static final int stop = 2131297611;
    public static final int stretch = 2131297612;
    public static final int submenuarrow = 2131297614;
    public static final int submit_area = 2131297615;
    public static final int successFailLayout = 2131297620;
    public static final int surface_view = 2131297622;
    public static final int switch_shadow = 2131297624;
    public static final int tabMode = 2131297625;
    /**
     * tableRow1 is 2131297626 and tableRow3 is 2131297627, adjacent even though their suffixes
     * differ by two. A value cannot be derived from the number in a name.
     */
    public static final int tableRow1 = 2131297626;
    public static final int tableRow3 = 2131297627;
    public static final int tag_accessibility_actions = 2131297628;
    public static final int tag_accessibility_clickable_spans = 2131297629;
    public static final int tag_accessibility_heading = 2131297630;
    public static final int tag_accessibility_pane_title = 2131297631;
    public static final int tag_screen_reader_focusable = 2131297632;
    public static final int tag_transition_group = 2131297633;
    public static final int tag_unhandled_key_event_manager = 2131297634;
    public static final int tag_unhandled_key_listeners = 2131297635;
    public static final int termsWebView = 2131297637;
    public static final int testGridView = 2131297638;
    public static final int test_checkbox_android_button_tint = 2131297639;
    public static final int test_checkbox_app_button_tint = 2131297640;
    public static final int test_item_name = 2131297641;
    public static final int test_item_output_text = 2131297642;
    public static final int test_item_status_text = 2131297643;
    public static final int test_output_image = 2131297644;
    public static final int test_radiobutton_android_button_tint = 2131297645;
    public static final int test_radiobutton_app_button_tint = 2131297646;
    public static final int text = 2131297647;
    public static final int text2 = 2131297648;
    public static final int textEdgeBlur = 2131297649;
    public static final int textSpacerNoButtons = 2131297651;
    public static final int textSpacerNoTitle = 2131297652;
    public static final int text_folder_name = 2131297655;
    public static final int text_id = 2131297656;
    public static final int text_input_end_icon = 2131297657;
    public static final int text_input_error_icon = 2131297658;
    public static final int text_input_start_icon = 2131297659;
    public static final int text_photo_count = 2131297660;
    public static final int text_snackbar_message = 2131297661;
    public static final int text_toolbar_done = 2131297662;
    public static final int text_toolbar_title = 2131297663;
    public static final int textinput_counter = 2131297664;
    public static final int textinput_error = 2131297665;
    public static final int textinput_helper_text = 2131297666;
    public static final int textinput_placeholder = 2131297667;
    public static final int textinput_prefix_text = 2131297668;
    public static final int textinput_suffix_text = 2131297669;
    public static final int texture_view = 2131297671;
    public static final int thumbnail = 2131297672;
    public static final int time = 2131297673;
    public static final int time_current = 2131297674;
    public static final int time_interval_textView = 2131297677;
    public static final int timeinterval_layout = 2131297678;
    public static final int timeline_button = 2131297679;
    public static final int timeline_dlg_rangeseekar = 2131297680;
    public static final int timeline_dlg_start_pause_button = 2131297681;
    public static final int timeline_selection_fragment_container = 2131297682;
    public static final int title = 2131297683;
    public static final int titleDividerNoCustom = 2131297684;
    public static final int title_template = 2131297688;
    public static final int toolbar = 2131297691;
    /**
     * The four toolbar_btn_ fields are blank finals holding 2131297692 to 2131297695, following
     * toolbar at 2131297691.
     */
    public static final int toolbar_btn_cancel;
    public static final int toolbar_btn_redo;
    public static final int toolbar_btn_save;
    public static final int toolbar_btn_undo;
    public static final int toolbox_video_sound_volume_adjuster = 2131297696;
    public static final int top = 2131297697;
    public static final int topPanel = 2131297698;
    public static final int touch_outside = 2131297699;
    public static final int track_browser_main_layout = 2131297700;
    public static final int transcode_video_output_format = 2131297701;
    public static final int transcode_video_output_quality = 2131297702;
    public static final int transcode_video_resolution = 2131297703;
    public static final int transcode_video_size = 2131297704;
    public static final int transition_current_scene = 2131297707;
    public static final int transition_layout_save = 2131297708;
    public static final int transition_position = 2131297709;
    public static final int transition_scene_layoutid_cache = 2131297710;
    public static final int transition_transform = 2131297711;
    public static final int triangle = 2131297712;
    public static final int trim_overwrite_original = 2131297713;
    public static final int trim_saveas_new = 2131297714;
    public static final int tvCategoryName = 2131297715;
    public static final int tvNonPersonalisedInfo1 = 2131297716;
    public static final int tvQuestion = 2131297717;
    public static final int tvServiceInfo1 = 2131297718;
    public static final int tvServiceInfo2 = 2131297719;
    public static final int tvServiceInfo3 = 2131297720;
    /**
     * tvText1 to tvText3 hold the adjacent values 2131297721 to 2131297723, as the tvServiceInfo
     * fields above them do.
     */
    public static final int tvText1 = 2131297721;
    public static final int tvText2 = 2131297722;
    public static final int tvText3 = 2131297723;
    public static final int tv_action_done = 2131297724;
    public static final int tv_show_count = 2131297725;
    public static final int txt_video_info = 2131297726;
    public static final int unchecked = 2131297727;
    public static final int uniform = 2131297728;
    public static final int unlabeled = 2131297729;
    public static final int up = 2131297730;
    public static final int useLogo = 2131297732;
    public static final int user_pool_sign_in_view_id = 2131297733;
    public static final int vRvContainer = 2131297734;
    public static final int value_adjuster_decrease_btn = 2131297735;
    public static final int value_adjuster_increase_btn = 2131297736;
    public static final int value_adjuster_value_text = 2131297737;
    public static final int vertical = 2131297738;
    public static final int videoCropPlayPauseButton = 2131297741;
    public static final int videoEditorLayerManagementControl = 2131297742;
    /**
     * The layer-management apply and cancel fields are blank finals assigned 2131297743 and
     * 2131297744, right after videoEditorLayerManagementControl at 2131297742.
     */
    public static final int videoEditorLayerManagementFragmentControlApply;
    public static final int videoEditorLayerManagementFragmentControlCancel;
    public static final int videoEditorMenuFragmentMain = 2131297745;
    public static final int videoEditorPlayerControlView = 2131297746;
    /**
     * videoEditorToolbar is a blank final assigned 2131297747, between
     * videoEditorPlayerControlView and videoInfoContainer.
     */
    public static final int videoEditorToolbar;
    public static final int videoInfoContainer = 2131297748;
    public static final int videoPlayerControlPlayPause = 2131297749;
    public static final int videoPlayerControlSkipNext = 2131297750;
    public static final int videoPlayerControlSkipPrev = 2131297751;
    public static final int video_add_source_btn = 2131297752;
    public static final int video_audio_progress_center_line = 2131297753;
    public static final int video_clip_check = 2131297754;
    public static final int video_clip_progress = 2131297755;
    public static final int video_crop_timeline_container = 2131297756;
    public static final int video_current_pos_text = 2131297757;
    public static final int video_decoder_gl_surface_view = 2131297758;
    public static final int video_detail_item_title = 2131297759;
    public static final int video_detail_item_value = 2131297760;
    public static final int video_duration_text = 2131297761;
    public static final int video_editor_add_music_main_container = 2131297762;
    public static final int video_editor_audio_volume_adjuster = 2131297763;
    /**
     * video_editor_bottom_overlay_container is a blank final assigned 2131297764 in the static
     * initializer.
     */
    public static final int video_editor_bottom_overlay_container;
    public static final int video_editor_crop_exo_player_view = 2131297765;
    /**
     * video_editor_fragment_container and video_editor_layer_management_recyclerView are blank
     * finals assigned 2131297766 and 2131297767.
     */
    public static final int video_editor_fragment_container;
    public static final int video_editor_layer_management_recyclerView;
    public static final int video_editor_loopbar_menu_view = 2131297768;
    public static final int video_editor_music_picker_pick_music = 2131297769;
    public static final int video_editor_music_picker_recyclerview = 2131297770;
    public static final int video_editor_music_trim_fade_adjuster_layout = 2131297771;
    public static final int video_editor_music_trim_fadein_adjuster = 2131297772;
    public static final int video_editor_music_trim_fadeout_adjuster = 2131297773;
    public static final int video_editor_music_trim_tabs = 2131297774;
    /**
     * These four video_editor_ fields are blank finals holding 2131297775 to 2131297778, between
     * video_editor_music_trim_tabs and video_editor_sticker_anim_fadein_btn.
     */
    public static final int video_editor_premium_bar_container;
    public static final int video_editor_remove_ads_watermark_btn;
    public static final int video_editor_remove_ads_watermark_btn_text;
    public static final int video_editor_result_bottom_container;
    public static final int video_editor_sticker_anim_fadein_btn = 2131297779;
    public static final int video_editor_sticker_anim_fadeout_btn = 2131297780;
    public static final int video_editor_sticker_anim_rotate_btn = 2131297781;
    public static final int video_editor_sticker_anim_scale_both_btn = 2131297782;
    public static final int video_editor_sticker_anim_scale_horizontal_btn = 2131297783;
    public static final int video_editor_sticker_anim_scale_vertical_btn = 2131297784;
    public static final int video_editor_sticker_view = 2131297785;
    public static final int video_editor_toolbar_container = 2131297786;
    public static final int video_editor_video_sound_volume_adjuster = 2131297787;
    public static final int video_editor_video_sound_volume_apply_all_checkbox = 2131297788;
    public static final int video_editor_video_speed_seekbar = 2131297789;
    public static final int video_editor_video_volume_adjuster = 2131297790;
    /**
     * video_editor_viewer_bottom_container and video_editor_viewer_container are blank finals
     * assigned 2131297791 and 2131297792.
     */
    public static final int video_editor_viewer_bottom_container;
    public static final int video_editor_viewer_container;
    public static final int video_editor_volume_adjuster_layout = 2131297793;
    public static final int video_effect_brightness_seekbar = 2131297794;
    public static final int video_effect_canny_high_seekbar = 2131297795;
    public static final int video_effect_canny_low_seekbar = 2131297796;
    public static final int video_effect_constrast_seekbar = 2131297797;
    public static final int video_effect_draw_frame_border_width_seekbar = 2131297798;
    public static final int video_effect_draw_frame_colorButton = 2131297799;
    public static final int video_effect_fade_in_length = 2131297800;
    public static final int video_effect_fade_in_seekbar = 2131297801;
    public static final int video_effect_fade_out_length = 2131297802;
    public static final int video_effect_fade_out_seekbar = 2131297803;
    public static final int video_effect_intensity_seekbar = 2131297804;
    public static final int video_effect_noise_setting_seekbar = 2131297805;
    public static final int video_effect_noise_text = 2131297806;
    public static final int video_effect_saturation_seekbar = 2131297807;
    public static final int video_effect_slowmotion_text = 2131297808;
    public static final int video_effect_strength_seekbar = 2131297809;
    public static final int video_effect_strength_seekbar_layout = 2131297810;
    public static final int video_effect_vignette_flicker_checkbox = 2131297811;
    public static final int video_effect_vignette_seekbar = 2131297812;
    public static final int video_effects_image = 2131297813;
    public static final int video_effects_settings_container = 2131297814;
    public static final int video_failure_card = 2131297815;
    public static final int video_file_name = 2131297816;
    public static final int video_frame_card_view = 2131297817;
    public static final int video_info_layout = 2131297819;
    public static final int video_list_coordinatorLayout = 2131297820;
    public static final int video_list_main_layout = 2131297821;
    public static final int video_list_unified_native_ad = 2131297822;
    public static final int video_list_view = 2131297823;
    /**
     * The resolution radio names sort as strings, so 1080p at 2131297824 comes before 240p at
     * 2131297825. Picking by index from 240p goes wrong: 240p + 4 is 2131297829, which is
     * video_picker_duration_text, not the 1080p field.
     */
    public static final int video_output_res_radio_1080p = 2131297824;
    public static final int video_output_res_radio_240p = 2131297825;
    public static final int video_output_res_radio_360p = 2131297826;
    public static final int video_output_res_radio_480p = 2131297827;
    public static final int video_output_res_radio_720p = 2131297828;
    public static final int video_picker_duration_text = 2131297829;
    public static final int video_playback_speed_seekbar = 2131297830;
    public static final int video_playback_speed_text = 2131297831;
    public static final int video_player_ad_container = 2131297832;
    public static final int video_player_menu_activity_video_name = 2131297833;
    public static final int video_player_menu_hidecontainer = 2131297834;
    public static final int video_player_menu_videoview = 2131297835;
    public static final int video_rename_edit = 2131297836;
    /**
     * video_result_card is a blank final assigned 2131297837. The next field,
     * video_reverse_speed_seekbar, is at 2131297841.
     */
    public static final int video_result_card;
    public static final int video_reverse_speed_seekbar = 2131297841;
    public static final int video_scroll_view = 2131297842;
    public static final int video_sequence_scroll = 2131297843;
    public static final int video_sequence_scroll_card_view = 2131297844;
    public static final int video_thumb_progress_add_source_btn = 2131297846;
    public static final int video_thumb_progress_view = 2131297847;
    public static final int video_thumbnail = 2131297848;
    public static final int video_thumbnail_cardview = 2131297849;
    public static final int video_thumbnail_image = 2131297850;
    public static final int video_timeline_container = 2131297851;
    public static final int video_timeline_view = 2131297852;
    public static final int video_toolbox_audio_level_setting_seekbar = 2131297853;
    public static final int video_view_in_dialog = 2131297854;
    public static final int videoview = 2131297855;
    public static final int viewStickerLock = 2131297856;
    public static final int view_alpha = 2131297857;
    /**
     * view_image_activity_main_layout is a blank final assigned 2131297858, between view_alpha and
     * view_offset_helper.
     */
    public static final int view_image_activity_main_layout;
    public static final int view_offset_helper = 2131297859;
    public static final int visible = 2131297861;
    public static final int warning = 2131297863;
    public static final int watermark_btn_layout = 2131297864;
    public static final int watermark_click_text = 2131297865;
    public static final int watermark_control_circular_button = 2131297866;
    public static final int watermark_control_circular_button_icon = 2131297867;
    public static final int watermark_fragment_container = 2131297868;
    public static final int watermark_position_layout = 2131297869;
    public static final int watermark_tab_layout = 2131297870;
    public static final int watermark_text = 2131297871;
    public static final int waveform_load_progress_bar = 2131297872;
    /**
     * The three web_ fields are blank finals holding 2131297873 to 2131297875, after
     * waveform_load_progress_bar at 2131297872.
     */
    public static final int web_loading_progress;
    public static final int web_url_display_back_button;
    public static final int web_url_display_title_text;
    public static final int wheelLayout = 2131297876;
    public static final int when_playing = 2131297877;
    public static final int wide = 2131297878;
    public static final int withText = 2131297879;
    public static final int withinBounds = 2131297880;
    public static final int wrap = 2131297881;
    public static final int wrap_content = 2131297882;
    public static final int zero_corner_chip = 2131297884;
    public static final int zoom = 2131297885;
    public static final int zoomLayout = 2131297886;
    public static final int zoom_in_button = 2131297887;
    /**
     * zoom_out_button holds the highest value in the table, 2131297888. Every value here is
     * positive and below Integer.MAX_VALUE (2147483647), so none is negative.
     */
    public static final int zoom_out_button = 2131297888;

    static {
        // The static initializer runs once, when ViewIds is initialized. A read of any blank field
        // triggers it, but a read of an inline constant does not, since that value is compiled
        // into the caller. Each statement assigns one blank final declared above, in declaration
        // order, and no statement reads another field, so reordering them would not change any
        // value. Each blank field must be assigned exactly once here.
        adView = 2131296331;
        ad_layout = 2131296340;
        btn_back = 2131296466;
        btn_exit_editor = 2131296475;
        btn_save = 2131296486;
        btn_save_draft = 2131296487;
        collage_menu_fragment_container = 2131296580;
        collage_premium_bar_container = 2131296586;
        collage_view_fragment_container = 2131296591;
        // deleteButton and deleteFilter get 2131296625 and 2131296626, the two values between
        // delete at 2131296624 and delete_current_audio_button at 2131296627.
        deleteButton = 2131296625;
        deleteFilter = 2131296626;
        detailsButton = 2131296639;
        editor_image_compare_with_original_btn = 2131296686;
        // Because these values are fetched at run time, a caller compiled against this class sees
        // a change here without being recompiled, unlike the inline constants above.
        exo_player_custom_controller_id_for_result = 2131296742;
        exo_position = 2131296744;
        exo_rew = 2131296750;
        filterImage = 2131296775;
        filterText = 2131296776;
        filters_layer_management_recyclerView = 2131296780;
        gpuImageContainer = 2131296840;
        image_detail_item_title = 2131296919;
        image_detail_item_value = 2131296920;
        image_editor_premium_bar_container = 2131296921;
        image_editor_viewer_bottom_container = 2131296922;
        image_process_spinner_progress = 2131296927;
        image_view_activity_image = 2131296932;
        imgDeleteButton = 2131296933;
        imgEditButton = 2131296934;
        imgEditorToolbar = 2131296962;
        imgShareButton = 2131296964;
        img_editor_fragment_container = 2131296965;
        layer_management_layer_text = 2131296992;
        layer_management_range_seek_bar = 2131296993;
        layer_management_sticker_swipe = 2131296994;
        manual_webview = 2131297027;
        my_toolbar = 2131297175;
        negative_rating_button = 2131297191;
        no_layer = 2131297198;
        no_layer_text = 2131297199;
        // The three option_add_ assignments fill 2131297237 to 2131297239, the values between
        // option_about and option_apply_action.
        option_add_music = 2131297237;
        option_add_text = 2131297238;
        option_add_watermark = 2131297239;
        option_crop_image = 2131297261;
        option_crop_video = 2131297262;
        // option_image_adjust through option_layers_management take eight adjacent values, from
        // 2131297276 to 2131297283. The run spans option_highlights at 2131297275 to
        // option_list_view at 2131297284.
        option_image_adjust = 2131297276;
        option_image_ai_cut = 2131297277;
        option_image_brush = 2131297278;
        option_image_effects = 2131297279;
        option_image_filters = 2131297280;
        option_image_picture_add = 2131297281;
        option_image_stickers = 2131297282;
        option_layers_management = 2131297283;
        option_playback_speed = 2131297292;
        option_remove_image = 2131297298;
        option_rotate_image = 2131297303;
        option_save_image = 2131297305;
        // The two option_trim_ assignments and the four option_video_ ones after them form one
        // run, from 2131297325 to 2131297331, with option_trim_video's inline 2131297327 between
        // them.
        option_trim_current_video = 2131297325;
        option_trim_selected_video = 2131297326;
        option_video_brush = 2131297328;
        option_video_effects = 2131297329;
        option_video_filters = 2131297330;
        option_video_picture_add = 2131297331;
        option_video_size = 2131297335;
        option_video_stickers = 2131297336;
        photo_frame_photo = 2131297364;
        positive_rating_button = 2131297375;
        rating_question_textview = 2131297414;
        shareButton = 2131297498;
        stickerImage = 2131297590;
        stickerSettingsVideoRangeBar = 2131297597;
        sticker_lock_unlock_button = 2131297599;
        // The four toolbar_btn_ assignments fill 2131297692 to 2131297695, so together with
        // toolbar they form five adjacent values.
        toolbar_btn_cancel = 2131297692;
        toolbar_btn_redo = 2131297693;
        toolbar_btn_save = 2131297694;
        toolbar_btn_undo = 2131297695;
        videoEditorLayerManagementFragmentControlApply = 2131297743;
        videoEditorLayerManagementFragmentControlCancel = 2131297744;
        videoEditorToolbar = 2131297747;
        video_editor_bottom_overlay_container = 2131297764;
        video_editor_fragment_container = 2131297766;
        video_editor_layer_management_recyclerView = 2131297767;
        // These four video_editor_ assignments are adjacent, from 2131297775 to 2131297778.
        video_editor_premium_bar_container = 2131297775;
        video_editor_remove_ads_watermark_btn = 2131297776;
        video_editor_remove_ads_watermark_btn_text = 2131297777;
        video_editor_result_bottom_container = 2131297778;
        video_editor_viewer_bottom_container = 2131297791;
        video_editor_viewer_container = 2131297792;
        video_result_card = 2131297837;
        view_image_activity_main_layout = 2131297858;
        web_loading_progress = 2131297873;
        web_url_display_back_button = 2131297874;
        // This is the last blank final. To make any of these fields an inline constant instead,
        // its assignment here must be removed, since a final field with an initializer cannot be
        // assigned again. A value shared with another field would make id comparisons ambiguous,
        // and a switch with both fields as case labels would fail to compile.
        web_url_display_title_text = 2131297875;
    }
}
