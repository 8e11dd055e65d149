/*
 * Declares a flat table of named int constants inside a final class, with no methods and no state.
 * Reading down, the names run in character-code order, with uppercase before lowercase and digits
 * and underscores placed by their codes. Each value is larger than the one above it, so no two
 * names share a value. Some runs of values are dense and others leave gaps, so a value cannot be
 * worked out from a neighbour's position. Every field is a compile-time constant.
 */
package app.effects;

/**
 * Because the class is final it cannot be extended. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance would carry nothing: every member is static and is read
 * through the class name, as in ViewIds.TOP_START.
 */
public final class ViewIds {

    /**
     * Uppercase names come first because 'B', 'C', 'I' and 'T' all have lower codes than any
     * lowercase letter, which makes BOTTOM_END at 0x7f090001 the smallest value in the table. To
     * keep the rising order, a name placed between BOTTOM_START (0x7f090002) and CropOverlayView
     * (0x7f090004) could take only 0x7f090003.
     */
    public static final int BOTTOM_END = 0x7f090001;
    public static final int BOTTOM_START = 0x7f090002;
    public static final int CropOverlayView = 0x7f090004;
    public static final int CropProgressBar = 0x7f090005;
    public static final int ImageView_image = 0x7f090009;
    /**
     * TOP_END and TOP_START follow ImageView_image because 'T' sorts after 'I'. The step from
     * 0x7f090009 up to 0x7f090012 leaves the eight values 0x7f09000a through 0x7f090011 undeclared
     * in this table.
     */
    public static final int TOP_END = 0x7f090012;
    public static final int TOP_START = 0x7f090013;
    /**
     * accessibility_action_clickable_span sorts before the custom actions because the 'a' of
     * action is below the 'c' of custom. It holds 0x7f090015, the last value before the unbroken
     * run that begins at 0x7f090016.
     */
    public static final int accessibility_action_clickable_span = 0x7f090015;
    public static final int accessibility_custom_action_0 = 0x7f090016;
    public static final int accessibility_custom_action_1 = 0x7f090017;
    /**
     * The suffixes sort as text, not as numbers, so _10 through _19 come directly after _1. Adding
     * a suffix to the value of _0 therefore does not give its id: 0x7f090016 + 2 is 0x7f090018,
     * which belongs to _10, while _2 sits at 0x7f090022.
     */
    public static final int accessibility_custom_action_10 = 0x7f090018;
    public static final int accessibility_custom_action_11 = 0x7f090019;
    public static final int accessibility_custom_action_12 = 0x7f09001a;
    public static final int accessibility_custom_action_13 = 0x7f09001b;
    public static final int accessibility_custom_action_14 = 0x7f09001c;
    public static final int accessibility_custom_action_15 = 0x7f09001d;
    public static final int accessibility_custom_action_16 = 0x7f09001e;
    public static final int accessibility_custom_action_17 = 0x7f09001f;
    public static final int accessibility_custom_action_18 = 0x7f090020;
    public static final int accessibility_custom_action_19 = 0x7f090021;
    public static final int accessibility_custom_action_2 = 0x7f090022;
    public static final int accessibility_custom_action_20 = 0x7f090023;
    public static final int accessibility_custom_action_21 = 0x7f090024;
    public static final int accessibility_custom_action_22 = 0x7f090025;
    public static final int accessibility_custom_action_23 = 0x7f090026;
    public static final int accessibility_custom_action_24 = 0x7f090027;
    public static final int accessibility_custom_action_25 = 0x7f090028;
    public static final int accessibility_custom_action_26 = 0x7f090029;
    public static final int accessibility_custom_action_27 = 0x7f09002a;
    public static final int accessibility_custom_action_28 = 0x7f09002b;
    public static final int accessibility_custom_action_29 = 0x7f09002c;
    /**
     * _3 is a prefix of _30 and _31, so it sorts just before them, and both of those sort before
     * _4 because '3' is below '4'. That pushes _4 to 0x7f090030.
     */
    public static final int accessibility_custom_action_3 = 0x7f09002d;
    public static final int accessibility_custom_action_30 = 0x7f09002e;
    public static final int accessibility_custom_action_31 = 0x7f09002f;
    public static final int accessibility_custom_action_4 = 0x7f090030;
    public static final int accessibility_custom_action_5 = 0x7f090031;
    public static final int accessibility_custom_action_6 = 0x7f090032;
    public static final int accessibility_custom_action_7 = 0x7f090033;
    public static final int accessibility_custom_action_8 = 0x7f090034;
    /**
     * With _9 at 0x7f090035, the thirty-two custom actions _0 to _31 fill every value from
     * 0x7f090016 to 0x7f090035 without a gap: 0x35 minus 0x16 is 31, plus one for the first.
     */
    public static final int accessibility_custom_action_9 = 0x7f090035;
    /**
     * action0 sorts after every accessibility_ name because its third letter 't' is above their
     * 'c'. It sorts before action_bar because the digit '0' is below the underscore. Its value
     * 0x7f090036 starts a gapless run of twenty values that ends with
     * activity_chooser_view_content at 0x7f090049.
     */
    public static final int action0 = 0x7f090036;
    public static final int action_bar = 0x7f090037;
    public static final int action_bar_activity_content = 0x7f090038;
    public static final int action_bar_container = 0x7f090039;
    public static final int action_bar_root = 0x7f09003a;
    public static final int action_bar_spinner = 0x7f09003b;
    public static final int action_bar_subtitle = 0x7f09003c;
    public static final int action_bar_title = 0x7f09003d;
    public static final int action_container = 0x7f09003e;
    public static final int action_context_bar = 0x7f09003f;
    public static final int action_divider = 0x7f090040;
    public static final int action_image = 0x7f090041;
    public static final int action_menu_divider = 0x7f090042;
    public static final int action_menu_presenter = 0x7f090043;
    public static final int action_mode_bar = 0x7f090044;
    public static final int action_mode_bar_stub = 0x7f090045;
    public static final int action_mode_close_button = 0x7f090046;
    public static final int action_text = 0x7f090047;
    public static final int actions = 0x7f090048;
    public static final int activity_chooser_view_content = 0x7f090049;
    /**
     * The ad_ names leave gaps between them. 0x7f09004a and 0x7f09004b are skipped before
     * ad_advertiser, and ad_call_to_action at 0x7f09004f is followed by ad_headline at 0x7f090052,
     * so neighbouring names here are not neighbouring numbers.
     */
    public static final int ad_advertiser = 0x7f09004c;
    public static final int ad_app_icon = 0x7f09004d;
    public static final int ad_body = 0x7f09004e;
    public static final int ad_call_to_action = 0x7f09004f;
    public static final int ad_headline = 0x7f090052;
    public static final int ad_price = 0x7f090055;
    public static final int ad_stars = 0x7f090058;
    public static final int ad_store = 0x7f090059;
    public static final int add = 0x7f09005b;
    public static final int adjust_height = 0x7f09005f;
    public static final int adjust_width = 0x7f090062;
    public static final int age = 0x7f090063;
    public static final int alertTitle = 0x7f090066;
    public static final int alert_dlg_list_item_icon = 0x7f090067;
    public static final int alert_dlg_list_item_text = 0x7f090068;
    public static final int alignBounds = 0x7f090069;
    public static final int alignMargins = 0x7f09006a;
    public static final int always = 0x7f09006d;
    /**
     * async at 0x7f090088 is followed by auto at 0x7f0900a4, a step of 0x1c. That leaves the 27
     * values from 0x7f090089 to 0x7f0900a3 undeclared in this table.
     */
    public static final int async = 0x7f090088;
    public static final int auto = 0x7f0900a4;

    public static final int banner_main_layout_inside_adview = 0x7f0900af;
    public static final int banner_native_ad_card_view = 0x7f0900b0;
    public static final int banner_unified_native_ad = 0x7f0900b1;

    public static final int blocking = 0x7f0900b7;
    public static final int bottom = 0x7f0900b9;
    public static final int brightnessLayout = 0x7f0900be;
    public static final int browser_actions_header_text = 0x7f0900bf;
    public static final int browser_actions_menu_item_icon = 0x7f0900c0;
    public static final int browser_actions_menu_item_text = 0x7f0900c1;
    public static final int browser_actions_menu_items = 0x7f0900c2;
    public static final int browser_actions_menu_view = 0x7f0900c3;
    /**
     * Both btn_ names sort before buttonLeftScroll because the 't' of btn is below the 'u' of
     * button. The next value after them, 0x7f0900f7, is 0x26 above 0x7f0900d1.
     */
    public static final int btn_audio_level_effect_mute_video_volume= 0x7f0900d0;
    public static final int btn_audio_level_effect_tune_video_volume = 0x7f0900d1;
    public static final int buttonLeftScroll = 0x7f0900f7;
    public static final int buttonPanel = 0x7f0900f8;
    public static final int buttonPausePlay = 0x7f0900f9;
    public static final int buttonResetZoom = 0x7f0900fa;
    public static final int buttonRightScroll = 0x7f0900fb;
    public static final int buttonZoomDown = 0x7f0900fc;
    public static final int buttonZoomUp = 0x7f0900fd;
    public static final int callRadioButton = 0x7f090102;

    public static final int cancel_action = 0x7f090105;
    public static final int cancel_button = 0x7f090106;
    public static final int cannyLowLayout = 0x7f090107;
    /**
     * center through center_vertical take five consecutive values, 0x7f09010c to 0x7f090110.
     * centerCrop and centerInside come before center_horizontal because uppercase 'C' and 'I' sort
     * below '_'.
     */
    public static final int center = 0x7f09010c;
    public static final int centerCrop = 0x7f09010d;
    public static final int centerInside = 0x7f09010e;
    public static final int center_horizontal = 0x7f09010f;
    public static final int center_vertical = 0x7f090110;
    public static final int change_view = 0x7f090115;
    public static final int checkbox = 0x7f090117;
    public static final int checked = 0x7f090118;
    public static final int chip = 0x7f090119;
    public static final int chip1 = 0x7f09011a;
    public static final int chip2 = 0x7f09011b;
    public static final int chip3 = 0x7f09011c;
    public static final int chip_group = 0x7f09011d;
    public static final int chronometer = 0x7f09011e;
    public static final int circular_img_btn_img = 0x7f090120;
    public static final int circular_img_btn_new_badge = 0x7f090121;
    public static final int clear_text = 0x7f090122;
    public static final int clip_horizontal = 0x7f090133;
    public static final int clip_vertical = 0x7f090134;
    /**
     * codec11KHzRadioButton precedes codec8KHzRadioButton because the first differing characters
     * are '1' and '8'. So 11 sorts ahead of 8 and gets the smaller value: 0x7f090137 against
     * 0x7f090138.
     */
    public static final int codec11KHzRadioButton = 0x7f090137;
    public static final int codec8KHzRadioButton = 0x7f090138;
    public static final int color_panel_new = 0x7f090151;
    public static final int color_panel_old = 0x7f090152;
    public static final int color_picker_view = 0x7f090153;
    public static final int commandText = 0x7f090154;
    public static final int confirm_button = 0x7f090159;
    public static final int container = 0x7f09015a;
    public static final int content = 0x7f09015b;
    public static final int contentPanel = 0x7f09015d;
    public static final int contrastLayout = 0x7f090161;
    public static final int coordinator = 0x7f090162;
    public static final int custom = 0x7f090167;
    public static final int customPanel = 0x7f090168;
    public static final int cut = 0x7f090169;
    public static final int dark = 0x7f09016a;
    public static final int date_picker_actions = 0x7f09016b;
    public static final int decor_content_parent = 0x7f09016e;
    public static final int default_activity_button = 0x7f09016f;
    public static final int deselect = 0x7f090178;
    public static final int design_bottom_sheet = 0x7f090179;
    public static final int design_menu_item_action_area = 0x7f09017a;
    public static final int design_menu_item_action_area_stub = 0x7f09017b;
    public static final int design_menu_item_text = 0x7f09017c;
    public static final int design_navigation_view = 0x7f09017d;
    public static final int dialNanpRadioButton = 0x7f090180;
    public static final int dialPairsRadioButton = 0x7f090181;
    public static final int dialog_button = 0x7f090182;
    public static final int dialog_color_picker_extra_layout_landscape = 0x7f090183;
    public static final int dropdown_menu = 0x7f09019a;
    public static final int edit_query = 0x7f0901a5;
    public static final int effectSettingsCancelButton = 0x7f0901ba;
    public static final int effectSettingsOKButton = 0x7f0901bb;
    /**
     * The three effect_filter_seekbar_ ids sit one apart, from 0x7f0901bc to 0x7f0901be.
     * effectSettingsCancelButton precedes them because uppercase 'S' is below '_'. Because these
     * are compile-time constants they can serve as case labels in a switch, which compiles only
     * while all its labels differ.
     */
    public static final int effect_filter_seekbar_1 = 0x7f0901bc;
    public static final int effect_filter_seekbar_2 = 0x7f0901bd;
    public static final int effect_filter_seekbar_3 = 0x7f0901be;
    public static final int effect_galery_icon = 0x7f0901bf;
    public static final int effect_galery_icon_text = 0x7f0901c0;
    public static final int effect_settings_filter_name = 0x7f0901c1;
    public static final int end = 0x7f0901d0;
    public static final int end_padder = 0x7f0901d2;
    public static final int et_bubble_input =0x7f0901d6;
    /**
     * The exo_ run from 0x7f0901d9 to 0x7f0901f3 is not continuous. After exo_play at 0x7f0901e5
     * the next value is exo_position at 0x7f0901e8, and exo_prev at 0x7f0901ea skips 0x7f0901e9.
     */
    public static final int exo_ad_overlay = 0x7f0901d9;
    public static final int exo_artwork = 0x7f0901da;
    public static final int exo_buffering = 0x7f0901db;
    public static final int exo_content_frame = 0x7f0901dc;
    public static final int exo_controller = 0x7f0901dd;
    public static final int exo_controller_placeholder = 0x7f0901de;
    public static final int exo_duration = 0x7f0901df;
    public static final int exo_error_message = 0x7f0901e0;
    public static final int exo_ffwd = 0x7f0901e1;
    public static final int exo_next = 0x7f0901e2;
    public static final int exo_overlay = 0x7f0901e3;
    public static final int exo_pause = 0x7f0901e4;
    public static final int exo_play = 0x7f0901e5;
    public static final int exo_position = 0x7f0901e8;
    public static final int exo_prev = 0x7f0901ea;
    public static final int exo_progress = 0x7f0901eb;
    public static final int exo_progress_placeholder = 0x7f0901ec;
    public static final int exo_repeat_toggle = 0x7f0901ed;
    public static final int exo_rew = 0x7f0901ee;
    public static final int exo_shuffle = 0x7f0901ef;
    public static final int exo_shutter = 0x7f0901f0;
    public static final int exo_subtitles = 0x7f0901f1;
    public static final int exo_track_selection_view = 0x7f0901f2;
    public static final int exo_vr = 0x7f0901f3;
    public static final int expand_activities_button = 0x7f0901f5;
    public static final int expanded_menu = 0x7f0901f6;
    public static final int fade = 0x7f0901f8;
    public static final int fadeInLayout = 0x7f0901f9;
    public static final int failureImage = 0x7f0901fa;
    public static final int favicon = 0x7f0901fd;
    public static final int feedback = 0x7f0901fe;
    public static final int filename = 0x7f090201;
    public static final int filesize = 0x7f090202;
    public static final int fill = 0x7f090203;
    public static final int fill_horizontal = 0x7f090204;
    public static final int fill_vertical = 0x7f090205;
    public static final int filled = 0x7f090206;
    public static final int fit = 0x7f09020d;
    public static final int fitCenter = 0x7f09020e;
    public static final int fixed = 0x7f090210;
    public static final int fixed_height = 0x7f090211;
    public static final int fixed_width = 0x7f090212;
    public static final int floating = 0x7f090214;
    /**
     * forever at 0x7f090228 sits 0x14 above floating at 0x7f090214, so the nineteen values between
     * them are not declared here.
     */
    public static final int forever = 0x7f090228;
    public static final int frameColorLayout = 0x7f090230;
    public static final int ghost_view = 0x7f09023b;
    public static final int ghost_view_holder = 0x7f09023c;
    public static final int glide_custom_view_target_tag = 0x7f090246;
    public static final int gone = 0x7f090247;
    public static final int group_divider = 0x7f090251;
    public static final int guiColorPickerRecycleView = 0x7f090254;
    public static final int gui_audio_volume_icon = 0x7f090255;
    public static final int gui_audio_volume_seekbar = 0x7f090256;
    public static final int gui_audio_volume_text = 0x7f090257;
    /**
     * home at 0x7f090260 is followed by horizontal at 0x7f090284, which is 0x24 higher. home sorts
     * first because its 'm' is below the 'r' of horizontal.
     */
    public static final int home = 0x7f090260;
    public static final int horizontal = 0x7f090284;
    public static final int horizontalWheelLeft = 0x7f090287;
    public static final int horizontalWheelRight = 0x7f090288;
    public static final int icon = 0x7f090289;
    public static final int icon_group = 0x7f09028b;
    public static final int icon_only = 0x7f09028c;
    public static final int image = 0x7f090293;
    public static final int includeSettingControlLayout = 0x7f0902c7;
    public static final int info = 0x7f0902c9;
    public static final int info_text = 0x7f0902ca;
    public static final int invert_selection = 0x7f0902cf;
    public static final int italic = 0x7f0902d3;
    public static final int item_touch_helper_previous_elevation = 0x7f0902d5;
    public static final int labeled = 0x7f0902dd;
    public static final int largeLabel = 0x7f0902df;
    public static final int left = 0x7f0902ec;
    public static final int light = 0x7f0902ef;
    public static final int line1 = 0x7f0902f0;
    public static final int line3 = 0x7f0902f2;
    public static final int listMode = 0x7f0902f4;
    public static final int list_item = 0x7f0902f6;
    public static final int masked = 0x7f090304;
    public static final int media = 0x7f09034a;
    public static final int media_actions = 0x7f090350;
    public static final int media_controller_in_dialog = 0x7f090353;
    public static final int mediacontroller_progress = 0x7f090354;
    public static final int message = 0x7f090356;
    public static final int mini = 0x7f09035e;
    public static final int month_grid = 0x7f090362;
    public static final int month_navigation_bar = 0x7f090363;
    public static final int month_navigation_fragment_toggle = 0x7f090364;
    public static final int month_navigation_next = 0x7f090365;
    public static final int month_navigation_previous = 0x7f090366;
    public static final int month_title = 0x7f090367;
    /**
     * The mtrl_ names run from 0x7f090373 to 0x7f090387 one value apart, except that 0x7f09037e is
     * skipped between mtrl_internal_children_alpha_tag and mtrl_picker_fullscreen. They follow
     * month_title because the 'o' of month is below the 't' of mtrl.
     */
    public static final int mtrl_calendar_day_selector_frame = 0x7f090373;
    public static final int mtrl_calendar_days_of_week = 0x7f090374;
    public static final int mtrl_calendar_frame = 0x7f090375;
    public static final int mtrl_calendar_main_pane = 0x7f090376;
    public static final int mtrl_calendar_months = 0x7f090377;
    public static final int mtrl_calendar_selection_frame = 0x7f090378;
    public static final int mtrl_calendar_text_input_frame = 0x7f090379;
    public static final int mtrl_calendar_year_selector_frame = 0x7f09037a;
    public static final int mtrl_card_checked_layer_id = 0x7f09037b;
    public static final int mtrl_child_content_container = 0x7f09037c;
    public static final int mtrl_internal_children_alpha_tag = 0x7f09037d;
    public static final int mtrl_picker_fullscreen = 0x7f09037f;
    public static final int mtrl_picker_header = 0x7f090380;
    public static final int mtrl_picker_header_selection_text = 0x7f090381;
    public static final int mtrl_picker_header_title_and_selection = 0x7f090382;
    public static final int mtrl_picker_header_toggle = 0x7f090383;
    public static final int mtrl_picker_text_input_date = 0x7f090384;
    public static final int mtrl_picker_text_input_range_end = 0x7f090385;
    public static final int mtrl_picker_text_input_range_start = 0x7f090386;
    public static final int mtrl_picker_title_text = 0x7f090387;
    public static final int multiply = 0x7f090389;
    public static final int name = 0x7f090398;
    public static final int navigation_header_container = 0x7f0903a6;
    public static final int never = 0x7f0903a8;
    public static final int new_folder = 0x7f0903a9;
    public static final int noiseUpperControlLayout = 0x7f0903b1;
    public static final int none = 0x7f0903b2;
    public static final int normal = 0x7f0903b3;
    public static final int notification_background = 0x7f0903b4;
    public static final int notification_main_column = 0x7f0903b5;
    public static final int notification_main_column_container = 0x7f0903b6;
    public static final int off = 0x7f0903bb;
    public static final int ok = 0x7f0903bc;
    public static final int on = 0x7f0903be;
    public static final int onTouch = 0x7f0903bf;
    /**
     * outline at 0x7f09043e is a wide step up from onTouch at 0x7f0903bf. The difference is 0x7f,
     * so 126 values between them are not declared.
     */
    public static final int outline = 0x7f09043e;
    public static final int oval = 0x7f090440;
    public static final int parallax = 0x7f090448;
    public static final int parentPanel = 0x7f09044a;
    public static final int parent_matrix = 0x7f09044c;
    public static final int password_toggle = 0x7f09044d;
    public static final int photo_frame_photo_container = 0x7f090455;
    public static final int pin = 0x7f090457;
    public static final int preference_preview_color_panel = 0x7f090461;
    public static final int progress = 0x7f09046f;
    public static final int progressMsg = 0x7f090470;
    public static final int progress_bar = 0x7f090472;
    public static final int progress_circular = 0x7f090473;
    public static final int progress_horizontal = 0x7f090474;
    public static final int progress_label = 0x7f090475;
    public static final int progress_percent = 0x7f090476;
    public static final int radio = 0x7f09047f;
    public static final int rangeseekbar = 0x7f090483;
    public static final int recordButton = 0x7f09048d;
    public static final int rectangle = 0x7f09048e;
    public static final int redoButton = 0x7f090492;
    public static final int review_count = 0x7f09049c;
    public static final int right = 0x7f0904a2;
    public static final int right_icon = 0x7f0904a4;
    public static final int right_side = 0x7f0904a5;
    public static final int rounded = 0x7f0904a8;
    public static final int row_index_key = 0x7f0904aa;
    public static final int runner_unified_native_ad = 0x7f0904ab;
    public static final int save_non_transition_alpha = 0x7f0904ad;
    public static final int save_overlay_view = 0x7f0904ae;
    public static final int scale = 0x7f0904b2;
    public static final int screen = 0x7f0904b3;
    public static final int scrollIndicatorDown = 0x7f0904b5;
    public static final int scrollIndicatorUp = 0x7f0904b6;
    public static final int scrollView = 0x7f0904b7;
    public static final int scrollable = 0x7f0904b8;
    public static final int search_badge = 0x7f0904bd;
    public static final int search_bar = 0x7f0904be;
    public static final int search_button = 0x7f0904bf;
    public static final int search_close_btn = 0x7f0904c1;
    public static final int search_edit_frame = 0x7f0904c2;
    public static final int search_go_btn = 0x7f0904c5;
    public static final int search_mag_icon = 0x7f0904c6;
    public static final int search_plate = 0x7f0904c7;
    public static final int search_src_text = 0x7f0904c8;
    public static final int search_voice_btn = 0x7f0904c9;
    public static final int select_all = 0x7f0904d3;
    public static final int select_dialog_listview = 0x7f0904d4;
    public static final int selected = 0x7f0904d5;
    public static final int sendFeedbackButton = 0x7f0904d8;
    public static final int shortcut = 0x7f0904de;
    public static final int simple_audio_controller = 0x7f0904fe;
    public static final int simple_audio_controller_finish_button = 0x7f0904ff;
    public static final int simple_audio_controller_start_pause_button = 0x7f090500;
    public static final int simple_audio_player_title = 0x7f090501;
    public static final int slide = 0x7f090506;
    public static final int slowMotionUpperControlLayout = 0x7f09050c;
    public static final int smallLabel = 0x7f09050e;
    public static final int snackbar_action = 0x7f090510;
    public static final int snackbar_text = 0x7f090511;
    public static final int sort = 0x7f090516;
    public static final int spacer = 0x7f09051f;
    public static final int spherical_gl_surface_view = 0x7f090520;
    public static final int split_action_bar = 0x7f090525;
    public static final int src_atop = 0x7f090529;
    public static final int src_in = 0x7f09052a;
    public static final int src_over = 0x7f09052b;
    public static final int standard = 0x7f09052c;
    /**
     * standard and start are one apart, at 0x7f09052c and 0x7f09052d. standard comes first because
     * its fourth letter 'n' is below the 'r' of start.
     */
    public static final int start = 0x7f09052d;
    public static final int statusText = 0x7f090533;
    public static final int status_bar_latest_event_content = 0x7f090534;
    public static final int stretch = 0x7f09054c;
    public static final int submenuarrow = 0x7f09054e;
    public static final int submit_area = 0x7f09054f;
    public static final int surface_view = 0x7f090556;
    public static final int tabMode = 0x7f090559;
    /**
     * The eight tag_ names take 0x7f09055c through 0x7f090563 with no gap. Code that reads any of
     * these fields gets the number compiled into its own class file, so a changed value reaches a
     * caller only after that caller is recompiled.
     */
    public static final int tag_accessibility_actions = 0x7f09055c;
    public static final int tag_accessibility_clickable_spans = 0x7f09055d;
    public static final int tag_accessibility_heading = 0x7f09055e;
    public static final int tag_accessibility_pane_title = 0x7f09055f;
    public static final int tag_screen_reader_focusable = 0x7f090560;
    public static final int tag_transition_group = 0x7f090561;
    public static final int tag_unhandled_key_event_manager = 0x7f090562;
    public static final int tag_unhandled_key_listeners = 0x7f090563;
    public static final int test_checkbox_android_button_tint = 0x7f090567;
    public static final int test_checkbox_app_button_tint = 0x7f090568;
    /**
     * text and text2 take 0x7f09056f and 0x7f090570. text sorts first because a name that is a
     * prefix of another comes before it, the same rule that places title ahead of
     * titleDividerNoCustom.
     */
    public static final int text = 0x7f09056f;
    public static final int text2 = 0x7f090570;
    public static final int textSpacerNoButtons = 0x7f090573;
    public static final int textSpacerNoTitle = 0x7f090574;
    public static final int text_input_end_icon = 0x7f090579;
    public static final int text_input_start_icon = 0x7f09057b;
    /**
     * The textinput_ names come after text_input_start_icon because '_' (0x5f) is below 'i'
     * (0x69). Their six values, 0x7f090580 to 0x7f090585, are consecutive.
     */
    public static final int textinput_counter = 0x7f090580;
    public static final int textinput_error = 0x7f090581;
    public static final int textinput_helper_text = 0x7f090582;
    public static final int textinput_placeholder = 0x7f090583;
    public static final int textinput_prefix_text = 0x7f090584;
    public static final int textinput_suffix_text = 0x7f090585;
    public static final int texture_view = 0x7f090587;
    public static final int thumbnail = 0x7f090588;
    public static final int time = 0x7f090589;
    public static final int time_current = 0x7f09058a;
    public static final int timeline_dlg_rangeseekar = 0x7f090590;
    public static final int timeline_dlg_start_pause_button = 0x7f090591;
    public static final int title = 0x7f090593;
    public static final int titleDividerNoCustom = 0x7f090594;
    public static final int title_template = 0x7f090598;
    /**
     * toolbox_video_sound_volume_adjuster sorts before top because the third letter 'o' of toolbox
     * is below the 'p' of top. That gives it 0x7f0905a0, one below top's 0x7f0905a1.
     */
    public static final int toolbox_video_sound_volume_adjuster= 0x7f0905a0;
    public static final int top = 0x7f0905a1;
    public static final int topPanel = 0x7f0905a2;
    public static final int touch_outside = 0x7f0905a3;
    public static final int transition_current_scene = 0x7f0905ab;
    public static final int transition_layout_save = 0x7f0905ac;
    public static final int transition_position = 0x7f0905ad;
    public static final int transition_scene_layoutid_cache = 0x7f0905ae;
    public static final int transition_transform = 0x7f0905af;
    public static final int tv_action_done = 0x7f0905bc;
    public static final int tv_show_count = 0x7f0905bd;
    public static final int unchecked = 0x7f0905bf;
    public static final int uniform = 0x7f0905c0;
    public static final int unlabeled = 0x7f0905c1;

    public static final int up= 0x7f0905c2;
    /**
     * The value_adjuster_ ids are consecutive, from 0x7f0905c7 to 0x7f0905c9. They sit five above
     * 0x7f0905c2, the value declared just before them.
     */
    public static final int value_adjuster_decrease_btn = 0x7f0905c7;
    public static final int value_adjuster_increase_btn = 0x7f0905c8;
    public static final int value_adjuster_value_text = 0x7f0905c9;

    public static final int vertical= 0x7f0905ca;
    public static final int video_decoder_gl_surface_view = 0x7f0905de;
    public static final int video_detail_item_title = 0x7f0905df;
    public static final int video_detail_item_value = 0x7f0905e0;
    /**
     * The nineteen video_effect_ ids fill 0x7f090602 to 0x7f090614 with no gap: 0x614 minus 0x602
     * is 0x12, which is eighteen, plus one for the first.
     */
    public static final int video_effect_brightness_seekbar = 0x7f090602;
    public static final int video_effect_canny_high_seekbar = 0x7f090603;
    public static final int video_effect_canny_low_seekbar = 0x7f090604;
    public static final int video_effect_constrast_seekbar = 0x7f090605;
    public static final int video_effect_draw_frame_border_width_seekbar = 0x7f090606;
    public static final int video_effect_draw_frame_colorButton = 0x7f090607;
    public static final int video_effect_fade_in_length = 0x7f090608;
    public static final int video_effect_fade_in_seekbar = 0x7f090609;
    public static final int video_effect_fade_out_length = 0x7f09060a;
    public static final int video_effect_fade_out_seekbar = 0x7f09060b;
    public static final int video_effect_intensity_seekbar = 0x7f09060c;
    public static final int video_effect_noise_setting_seekbar = 0x7f09060d;
    public static final int video_effect_noise_text = 0x7f09060e;
    public static final int video_effect_saturation_seekbar = 0x7f09060f;
    public static final int video_effect_slowmotion_text = 0x7f090610;
    public static final int video_effect_strength_seekbar = 0x7f090611;
    public static final int video_effect_strength_seekbar_layout = 0x7f090612;
    public static final int video_effect_vignette_flicker_checkbox = 0x7f090613;
    public static final int video_effect_vignette_seekbar = 0x7f090614;

    /**
     * video_list_unified_native_ad at 0x7f09061e stands alone between the video_effect_ run and
     * video_toolbox_audio_level_setting_seekbar at 0x7f09063d, which is 0x1f higher.
     */
    public static final int video_list_unified_native_ad = 0x7f09061e;

    public static final int video_toolbox_audio_level_setting_seekbar = 0x7f09063d;
    public static final int video_view_in_dialog = 0x7f09063e;
    public static final int videoview = 0x7f09063f;

    public static final int view_offset_helper = 0x7f090643;
    public static final int visible = 0x7f090645;
    public static final int warning = 0x7f090647;
    public static final int wheelLayout = 0x7f090654;
    public static final int when_playing = 0x7f090655;
    public static final int wide = 0x7f090656;
    public static final int withinBounds = 0x7f090658;
    public static final int wrap_content = 0x7f09065a;
    public static final int zoom = 0x7f09065d;
    /**
     * zoomLayout is last by name and holds the largest value, 0x7f09065e. Any name sorting after
     * it would need a value above 0x7f09065e to keep the rising order.
     */
    public static final int zoomLayout = 0x7f09065e;
}
