/*
 * Declares a fixed table of named int constants with no methods and no state, so other code refers
 * to each value by its name. Each field is a static final int with a literal value, which makes it
 * a compile-time constant that javac copies into every class that reads it; a changed value here
 * reaches those classes only once they are recompiled as well. The values are all distinct and
 * rise strictly down the list. The names are listed in character-code order, with uppercase before
 * lowercase and the underscore before lowercase letters. The values leave gaps, so the difference
 * between two constants gives a position only inside the unbroken runs noted below.
 */
package alvovan.res;

/**
 * Every member is static, so the constants are read as ViewIds.name with no instance, and final
 * keeps any subclass from adding to the table. Because the values are distinct constant
 * expressions, any set of them can serve as case labels in one switch; a new constant that
 * repeated an existing value would make a switch listing both fail to compile.
 */
public final class ViewIds {
    /**
     * The smallest value in the table, 2131296257; BOTTOM_START follows one higher at 2131296258.
     */
    public static final int BOTTOM_END = 2131296257;

    public static final int BOTTOM_START = 2131296258;

    /**
     * 2131296259 is skipped between BOTTOM_START and this constant, which is the first gap in the
     * table; CropProgressBar then follows directly at 2131296261.
     */
    public static final int CropOverlayView = 2131296260;

    public static final int CropProgressBar = 2131296261;

    /**
     * Three values, 2131296262 to 2131296264, are skipped before this one.
     */
    public static final int ImageView_image = 2131296265;

    /**
     * Uppercase names sort ahead of every lowercase one, so TOP_END and TOP_START still come
     * before the lowercase names and hold lower values, 2131296274 and 2131296275.
     */
    public static final int TOP_END = 2131296274;

    public static final int TOP_START = 2131296275;

    /**
     * One value, 2131296276, is skipped after TOP_START.
     */
    public static final int accessibility_action_clickable_span = 2131296277;

    /**
     * The 32 constants from here through accessibility_custom_action_9 fill the unbroken run
     * 2131296278 to 2131296309, ordered by the name as text: _0, _1, then _10 to _19, then _2, _20
     * to _29, and so on.
     */
    public static final int accessibility_custom_action_0 = 2131296278;

    public static final int accessibility_custom_action_1 = 2131296279;

    /**
     * _10 is 2131296280, directly after _1, so adding the numeric suffix to the value of _0 gives
     * the right constant only for _0 and _1.
     */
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
     * Worked check: _2 is 2131296290, twelve above _0 rather than two, because _10 to _19 sort
     * ahead of it and take the ten values in between.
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

    /**
     * _3 in the same way sits after _20 to _29 at 2131296301, with _30 and _31 right behind it
     * because a shorter name sorts before a longer one with the same start.
     */
    public static final int accessibility_custom_action_3 = 2131296301;

    public static final int accessibility_custom_action_30 = 2131296302;

    public static final int accessibility_custom_action_31 = 2131296303;

    public static final int accessibility_custom_action_4 = 2131296304;

    public static final int accessibility_custom_action_5 = 2131296305;

    public static final int accessibility_custom_action_6 = 2131296306;

    public static final int accessibility_custom_action_7 = 2131296307;

    public static final int accessibility_custom_action_8 = 2131296308;

    /**
     * _9 closes the run at 2131296309, and action0 carries on at 2131296310 with no gap.
     */
    public static final int accessibility_custom_action_9 = 2131296309;

    /**
     * action0 sorts before action_bar because the digit 0 has a lower character code than the
     * underscore.
     */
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

    /**
     * The values from action0 down to here, 2131296310 to 2131296329, have no gaps; 2131296330 and
     * 2131296331 are skipped before ad_advertiser.
     */
    public static final int activity_chooser_view_content = 2131296329;

    /**
     * In the ad_ group the values skip 2131296336, 2131296337, 2131296339, 2131296340, 2131296342
     * and 2131296343, so neighbouring names here are not neighbouring numbers.
     */
    public static final int ad_advertiser = 2131296332;

    public static final int ad_app_icon = 2131296333;

    public static final int ad_body = 2131296334;

    public static final int ad_call_to_action = 2131296335;

    public static final int ad_headline = 2131296338;

    public static final int ad_price = 2131296341;

    public static final int ad_stars = 2131296344;

    public static final int ad_store = 2131296345;

    /**
     * add sorts after ad_store because the underscore has a lower character code than the letter
     * d.
     */
    public static final int add = 2131296347;

    public static final int adjust_height = 2131296351;

    public static final int adjust_width = 2131296354;

    public static final int age = 2131296355;

    /**
     * alertTitle precedes alert_dlg_list_item_icon because uppercase T sorts before the
     * underscore.
     */
    public static final int alertTitle = 2131296358;

    public static final int alert_dlg_list_item_icon = 2131296359;

    public static final int alert_dlg_list_item_text = 2131296360;

    public static final int alignBounds = 2131296361;

    public static final int alignMargins = 2131296362;

    public static final int always = 2131296365;

    /**
     * always is 2131296365 and async is 2131296392, so 26 values between them are unused.
     */
    public static final int async = 2131296392;

    /**
     * auto at 2131296420 leaves another 27 unused values after async.
     */
    public static final int auto = 2131296420;

    /**
     * The three banner_ constants take the consecutive values 2131296431 to 2131296433.
     */
    public static final int banner_main_layout_inside_adview = 2131296431;

    public static final int banner_native_ad_card_view = 2131296432;

    public static final int banner_unified_native_ad = 2131296433;

    public static final int blocking = 2131296439;

    public static final int bottom = 2131296441;

    /**
     * The five browser_actions_ constants fill 2131296447 to 2131296451 without a gap.
     */
    public static final int browser_actions_header_text = 2131296447;

    public static final int browser_actions_menu_item_icon = 2131296448;

    public static final int browser_actions_menu_item_text = 2131296449;

    public static final int browser_actions_menu_items = 2131296450;

    public static final int browser_actions_menu_view = 2131296451;

    /**
     * After browser_actions_menu_view, 51 values, 2131296452 to 2131296502, are skipped before
     * this constant.
     */
    public static final int buttonLeftScroll = 2131296503;

    /**
     * buttonPanel sorts before buttonPausePlay because n precedes u after the shared start
     * buttonPa.
     */
    public static final int buttonPanel = 2131296504;

    public static final int buttonPausePlay = 2131296505;

    public static final int buttonResetZoom = 2131296506;

    public static final int buttonRightScroll = 2131296507;

    public static final int buttonZoomDown = 2131296508;

    /**
     * buttonLeftScroll through buttonZoomUp form the unbroken run 2131296503 to 2131296509.
     */
    public static final int buttonZoomUp = 2131296509;

    public static final int callRadioButton = 2131296514;

    public static final int cancel_action = 2131296517;

    public static final int cancel_button = 2131296518;

    public static final int center = 2131296524;

    /**
     * centerCrop and centerInside sit between center and center_horizontal because uppercase
     * letters sort before the underscore; the five center constants hold 2131296524 to 2131296528.
     */
    public static final int centerCrop = 2131296525;

    public static final int centerInside = 2131296526;

    public static final int center_horizontal = 2131296527;

    public static final int center_vertical = 2131296528;

    public static final int change_view = 2131296533;

    public static final int checkbox = 2131296535;

    public static final int checked = 2131296536;

    public static final int chip = 2131296537;

    /**
     * chip1 follows chip because a shorter name sorts before a longer one with the same start;
     * checkbox through chronometer run unbroken from 2131296535 to 2131296542.
     */
    public static final int chip1 = 2131296538;

    public static final int chip2 = 2131296539;

    public static final int chip3 = 2131296540;

    public static final int chip_group = 2131296541;

    public static final int chronometer = 2131296542;

    public static final int circular_img_btn_img = 2131296544;

    public static final int circular_img_btn_new_badge = 2131296545;

    public static final int clear_text = 2131296546;

    /**
     * Sixteen values, 2131296547 to 2131296562, are skipped after clear_text.
     */
    public static final int clip_horizontal = 2131296563;

    public static final int clip_vertical = 2131296564;

    /**
     * codec11KHzRadioButton comes before codec8KHzRadioButton because names compare character by
     * character, and 1 sorts before 8 whatever number the digits form.
     */
    public static final int codec11KHzRadioButton = 2131296567;

    public static final int codec8KHzRadioButton = 2131296568;

    /**
     * 24 values are skipped after codec8KHzRadioButton; color_panel_new through commandText then
     * run from 2131296593 to 2131296596.
     */
    public static final int color_panel_new = 2131296593;

    public static final int color_panel_old = 2131296594;

    public static final int color_picker_view = 2131296595;

    public static final int commandText = 2131296596;

    public static final int confirm_button = 2131296601;

    public static final int container = 2131296602;

    public static final int content = 2131296603;

    /**
     * contentPanel is 2131296605 while content is 2131296603, so 2131296604 is not used.
     */
    public static final int contentPanel = 2131296605;

    public static final int coordinator = 2131296610;

    public static final int custom = 2131296615;

    public static final int customPanel = 2131296616;

    public static final int cut = 2131296617;

    public static final int dark = 2131296618;

    public static final int date_picker_actions = 2131296619;

    public static final int decor_content_parent = 2131296622;

    public static final int default_activity_button = 2131296623;

    /**
     * deselect and the five design_ constants after it take the unbroken run 2131296632 to
     * 2131296637.
     */
    public static final int deselect = 2131296632;

    public static final int design_bottom_sheet = 2131296633;

    public static final int design_menu_item_action_area = 2131296634;

    public static final int design_menu_item_action_area_stub = 2131296635;

    public static final int design_menu_item_text = 2131296636;

    public static final int design_navigation_view = 2131296637;

    public static final int dialNanpRadioButton = 2131296640;

    public static final int dialPairsRadioButton = 2131296641;

    public static final int dialog_button = 2131296642;

    public static final int dialog_color_picker_extra_layout_landscape = 2131296643;

    /**
     * 22 values are skipped after dialog_color_picker_extra_layout_landscape.
     */
    public static final int dropdown_menu = 2131296666;

    public static final int edit_query = 2131296677;

    /**
     * end at 2131296720 follows edit_query at 2131296677, leaving 42 values unused.
     */
    public static final int end = 2131296720;

    public static final int end_padder = 2131296722;

    public static final int et_bubble_input = 2131296726;

    /**
     * The exo_ constants run unbroken from here, 2131296729, through exo_play at 2131296741.
     */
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
     * Two values, 2131296742 and 2131296743, are skipped before exo_position, and one more,
     * 2131296745, before exo_prev.
     */
    public static final int exo_position = 2131296744;

    public static final int exo_prev = 2131296746;

    public static final int exo_progress = 2131296747;

    public static final int exo_progress_placeholder = 2131296748;

    public static final int exo_repeat_toggle = 2131296749;

    public static final int exo_rew = 2131296750;

    public static final int exo_shuffle = 2131296751;

    public static final int exo_shutter = 2131296752;

    public static final int exo_subtitles = 2131296753;

    public static final int exo_track_selection_view = 2131296754;

    /**
     * exo_prev through exo_vr run unbroken up to 2131296755.
     */
    public static final int exo_vr = 2131296755;

    public static final int expand_activities_button = 2131296757;

    public static final int expanded_menu = 2131296758;

    public static final int fade = 2131296760;

    public static final int failureImage = 2131296762;

    public static final int favicon = 2131296765;

    public static final int feedback = 2131296766;

    public static final int filename = 2131296769;

    public static final int filesize = 2131296770;

    public static final int fill = 2131296771;

    public static final int fill_horizontal = 2131296772;

    public static final int fill_vertical = 2131296773;

    /**
     * filled follows fill_vertical because the underscore sorts before e; fill through filled are
     * the consecutive values 2131296771 to 2131296774.
     */
    public static final int filled = 2131296774;

    /**
     * fit is 2131296781, so six values after filled are unused.
     */
    public static final int fit = 2131296781;

    public static final int fitCenter = 2131296782;

    /**
     * fitCenter sorts before fixed because t comes before x.
     */
    public static final int fixed = 2131296784;

    public static final int fixed_height = 2131296785;

    public static final int fixed_width = 2131296786;

    public static final int floating = 2131296788;

    /**
     * forever at 2131296808 follows floating at 2131296788, leaving 19 values unused.
     */
    public static final int forever = 2131296808;

    public static final int ghost_view = 2131296827;

    public static final int ghost_view_holder = 2131296828;

    public static final int glide_custom_view_target_tag = 2131296838;

    public static final int gone = 2131296839;

    public static final int group_divider = 2131296849;

    public static final int guiColorPickerRecycleView = 2131296852;

    public static final int gui_audio_volume_icon = 2131296853;

    public static final int gui_audio_volume_seekbar = 2131296854;

    public static final int gui_audio_volume_text = 2131296855;

    public static final int home = 2131296864;

    /**
     * home at 2131296864 and horizontal at 2131296900 have 35 unused values between them.
     */
    public static final int horizontal = 2131296900;

    public static final int horizontalWheelLeft = 2131296903;

    public static final int horizontalWheelRight = 2131296904;

    public static final int icon = 2131296905;

    public static final int icon_group = 2131296907;

    public static final int icon_only = 2131296908;

    public static final int image = 2131296915;

    /**
     * info at 2131296969 follows image at 2131296915, leaving 53 values unused.
     */
    public static final int info = 2131296969;

    public static final int info_text = 2131296970;

    public static final int invert_selection = 2131296975;

    public static final int italic = 2131296979;

    public static final int item_touch_helper_previous_elevation = 2131296981;

    public static final int labeled = 2131296989;

    public static final int largeLabel = 2131296991;

    /**
     * left at 2131297004 follows largeLabel at 2131296991, leaving twelve values unused.
     */
    public static final int left = 2131297004;

    public static final int light = 2131297007;

    public static final int line1 = 2131297008;

    /**
     * line3 is 2131297010 and line1 is 2131297008, so 2131297009 is unused between them.
     */
    public static final int line3 = 2131297010;

    public static final int listMode = 2131297012;

    public static final int list_item = 2131297014;

    public static final int masked = 2131297028;

    /**
     * media at 2131297098 follows masked at 2131297028, with 69 values unused between them.
     */
    public static final int media = 2131297098;

    public static final int media_actions = 2131297104;

    public static final int media_controller_in_dialog = 2131297107;

    public static final int mediacontroller_progress = 2131297108;

    public static final int message = 2131297110;

    public static final int mini = 2131297118;

    /**
     * The six month_ constants take 2131297122 to 2131297127, and the mtrl_ run that follows
     * starts at 2131297139.
     */
    public static final int month_grid = 2131297122;

    public static final int month_navigation_bar = 2131297123;

    public static final int month_navigation_fragment_toggle = 2131297124;

    public static final int month_navigation_next = 2131297125;

    public static final int month_navigation_previous = 2131297126;

    public static final int month_title = 2131297127;

    /**
     * mtrl_calendar_day_selector_frame through mtrl_internal_children_alpha_tag fill 2131297139 to
     * 2131297149 without a gap; 2131297150 is then skipped before mtrl_picker_fullscreen.
     */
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

    public static final int mtrl_picker_fullscreen = 2131297151;

    public static final int mtrl_picker_header = 2131297152;

    public static final int mtrl_picker_header_selection_text = 2131297153;

    public static final int mtrl_picker_header_title_and_selection = 2131297154;

    public static final int mtrl_picker_header_toggle = 2131297155;

    public static final int mtrl_picker_text_input_date = 2131297156;

    public static final int mtrl_picker_text_input_range_end = 2131297157;

    public static final int mtrl_picker_text_input_range_start = 2131297158;

    /**
     * The mtrl_picker_ constants run unbroken from 2131297151 to this one at 2131297159.
     */
    public static final int mtrl_picker_title_text = 2131297159;

    public static final int multiply = 2131297161;

    public static final int name = 2131297176;

    public static final int navigation_header_container = 2131297190;

    public static final int never = 2131297192;

    public static final int new_folder = 2131297193;

    public static final int none = 2131297202;

    public static final int normal = 2131297203;

    public static final int notification_background = 2131297204;

    public static final int notification_main_column = 2131297205;

    /**
     * none through notification_main_column_container hold the consecutive values 2131297202 to
     * 2131297206.
     */
    public static final int notification_main_column_container = 2131297206;

    public static final int off = 2131297211;

    public static final int ok = 2131297212;

    public static final int on = 2131297214;

    public static final int onTouch = 2131297215;

    /**
     * outline at 2131297342 follows onTouch at 2131297215, with 126 values unused, the widest gap
     * in the list.
     */
    public static final int outline = 2131297342;

    public static final int oval = 2131297344;

    public static final int parallax = 2131297352;

    public static final int parentPanel = 2131297354;

    public static final int parent_matrix = 2131297356;

    public static final int password_toggle = 2131297357;

    public static final int photo_frame_photo_container = 2131297365;

    public static final int pin = 2131297367;

    public static final int preference_preview_color_panel = 2131297377;

    public static final int progress = 2131297391;

    public static final int progressMsg = 2131297392;

    /**
     * progress and progressMsg take 2131297391 and 2131297392; 2131297393 is skipped, and
     * progress_bar through progress_percent then fill 2131297394 to 2131297398.
     */
    public static final int progress_bar = 2131297394;

    public static final int progress_circular = 2131297395;

    public static final int progress_horizontal = 2131297396;

    public static final int progress_label = 2131297397;

    public static final int progress_percent = 2131297398;

    public static final int radio = 2131297407;

    public static final int rangeseekbar = 2131297411;

    public static final int recordButton = 2131297421;

    public static final int rectangle = 2131297422;

    public static final int redoButton = 2131297426;

    public static final int review_count = 2131297436;

    public static final int right = 2131297442;

    public static final int right_icon = 2131297444;

    public static final int right_side = 2131297445;

    public static final int rounded = 2131297448;

    public static final int row_index_key = 2131297450;

    public static final int runner_unified_native_ad = 2131297451;

    public static final int save_non_transition_alpha = 2131297453;

    public static final int save_overlay_view = 2131297454;

    public static final int scale = 2131297458;

    public static final int screen = 2131297459;

    public static final int scrollIndicatorDown = 2131297461;

    public static final int scrollIndicatorUp = 2131297462;

    /**
     * scrollView precedes scrollable because uppercase V sorts before lowercase a.
     */
    public static final int scrollView = 2131297463;

    public static final int scrollable = 2131297464;

    /**
     * Among the search_ constants the values 2131297472, 2131297475 and 2131297476 are unused.
     */
    public static final int search_badge = 2131297469;

    public static final int search_bar = 2131297470;

    public static final int search_button = 2131297471;

    public static final int search_close_btn = 2131297473;

    public static final int search_edit_frame = 2131297474;

    public static final int search_go_btn = 2131297477;

    public static final int search_mag_icon = 2131297478;

    public static final int search_plate = 2131297479;

    public static final int search_src_text = 2131297480;

    public static final int search_voice_btn = 2131297481;

    public static final int select_all = 2131297491;

    public static final int select_dialog_listview = 2131297492;

    public static final int selected = 2131297493;

    public static final int sendFeedbackButton = 2131297496;

    public static final int shortcut = 2131297502;

    /**
     * simple_audio_controller and the three constants after it take 2131297534 to 2131297537,
     * after 31 unused values following shortcut.
     */
    public static final int simple_audio_controller = 2131297534;

    public static final int simple_audio_controller_finish_button = 2131297535;

    public static final int simple_audio_controller_start_pause_button = 2131297536;

    public static final int simple_audio_player_title = 2131297537;

    public static final int slide = 2131297542;

    public static final int smallLabel = 2131297550;

    public static final int snackbar_action = 2131297552;

    public static final int snackbar_text = 2131297553;

    public static final int sort = 2131297558;

    public static final int spacer = 2131297567;

    public static final int spherical_gl_surface_view = 2131297568;

    public static final int split_action_bar = 2131297573;

    /**
     * src_atop through start fill 2131297577 to 2131297581.
     */
    public static final int src_atop = 2131297577;

    public static final int src_in = 2131297578;

    public static final int src_over = 2131297579;

    public static final int standard = 2131297580;

    public static final int start = 2131297581;

    public static final int statusText = 2131297587;

    public static final int status_bar_latest_event_content = 2131297588;

    /**
     * stretch at 2131297612 follows status_bar_latest_event_content at 2131297588, leaving 23
     * values unused.
     */
    public static final int stretch = 2131297612;

    public static final int submenuarrow = 2131297614;

    public static final int submit_area = 2131297615;

    public static final int surface_view = 2131297622;

    public static final int tabMode = 2131297625;

    /**
     * The eight tag_ constants fill 2131297628 to 2131297635 without a gap.
     */
    public static final int tag_accessibility_actions = 2131297628;

    public static final int tag_accessibility_clickable_spans = 2131297629;

    public static final int tag_accessibility_heading = 2131297630;

    public static final int tag_accessibility_pane_title = 2131297631;

    public static final int tag_screen_reader_focusable = 2131297632;

    public static final int tag_transition_group = 2131297633;

    public static final int tag_unhandled_key_event_manager = 2131297634;

    public static final int tag_unhandled_key_listeners = 2131297635;

    public static final int test_checkbox_android_button_tint = 2131297639;

    public static final int test_checkbox_app_button_tint = 2131297640;

    public static final int text = 2131297647;

    /**
     * text2 follows text because a shorter name sorts first, and the digit 2 sorts before S, which
     * places it ahead of textSpacerNoButtons.
     */
    public static final int text2 = 2131297648;

    public static final int textSpacerNoButtons = 2131297651;

    public static final int textSpacerNoTitle = 2131297652;

    public static final int text_input_end_icon = 2131297657;

    /**
     * text_input_start_icon is 2131297659 after text_input_end_icon at 2131297657, so 2131297658
     * is unused; the underscore sorting before i puts both ahead of textinput_counter.
     */
    public static final int text_input_start_icon = 2131297659;

    /**
     * textinput_counter through textinput_suffix_text fill 2131297664 to 2131297669.
     */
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

    public static final int timeline_dlg_rangeseekar = 2131297680;

    public static final int timeline_dlg_start_pause_button = 2131297681;

    public static final int title = 2131297683;

    public static final int titleDividerNoCustom = 2131297684;

    public static final int title_template = 2131297688;

    public static final int top = 2131297697;

    public static final int topPanel = 2131297698;

    public static final int touch_outside = 2131297699;

    /**
     * The five transition_ constants take 2131297707 to 2131297711.
     */
    public static final int transition_current_scene = 2131297707;

    public static final int transition_layout_save = 2131297708;

    public static final int transition_position = 2131297709;

    public static final int transition_scene_layoutid_cache = 2131297710;

    public static final int transition_transform = 2131297711;

    public static final int tv_action_done = 2131297724;

    public static final int tv_show_count = 2131297725;

    public static final int unchecked = 2131297727;

    public static final int uniform = 2131297728;

    public static final int unlabeled = 2131297729;

    public static final int up = 2131297730;

    /**
     * value_adjuster_decrease_btn through vertical fill 2131297735 to 2131297738.
     */
    public static final int value_adjuster_decrease_btn = 2131297735;

    public static final int value_adjuster_increase_btn = 2131297736;

    public static final int value_adjuster_value_text = 2131297737;

    public static final int vertical = 2131297738;

    public static final int video_decoder_gl_surface_view = 2131297758;

    public static final int video_detail_item_title = 2131297759;

    public static final int video_detail_item_value = 2131297760;

    /**
     * video_list_unified_native_ad at 2131297822 follows video_detail_item_value at 2131297760,
     * leaving 61 values unused.
     */
    public static final int video_list_unified_native_ad = 2131297822;

    /**
     * video_view_in_dialog is 2131297854, 31 values further on, and videoview sorts after it
     * because the underscore comes before v.
     */
    public static final int video_view_in_dialog = 2131297854;

    public static final int videoview = 2131297855;

    public static final int view_offset_helper = 2131297859;

    public static final int visible = 2131297861;

    public static final int warning = 2131297863;

    public static final int wheelLayout = 2131297876;

    public static final int when_playing = 2131297877;

    public static final int wide = 2131297878;

    public static final int withinBounds = 2131297880;

    public static final int wrap_content = 2131297882;

    /**
     * zoom and zoomLayout take 2131297885 and 2131297886, the largest value in the table, after
     * two unused values following wrap_content.
     */
    public static final int zoom = 2131297885;

    public static final int zoomLayout = 2131297886;
}
