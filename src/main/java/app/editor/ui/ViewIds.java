/*
 * Holds a flat table of public int ids, one per name, which other code reads as ViewIds.name and
 * compares or passes on as plain numbers. There are no methods: most fields get their value from a
 * constant initializer and are compile-time constants, while a smaller set is declared blank and
 * filled by the static block at the end of the class when ViewIds is first initialized. Fields are
 * declared in character-code order of their names, with uppercase names first, and read in that
 * order the values strictly rise from 0x7f090001 to 0x7f090660, so no two fields share a value. A
 * blank field's value therefore falls between those of its declared neighbours, even though it is
 * written further down.
 */
package app.editor.ui;

/**
 * Being final, the class cannot be extended, and since every member is a public static final int
 * it keeps no per-object state; callers use the class name only as a qualifier and never need an
 * instance.
 */
public final class ViewIds {
    /**
     * BOTTOM_END gets 0x7f090001 and BOTTOM_START 0x7f090002 because names sort by character code
     * and E is below S. The uppercase names on these first lines all sort ahead of any lowercase
     * name, which is why TOP_START at 0x7f090013 comes before accessibility_action_clickable_span
     * at 0x7f090015.
     */
    public static final int BOTTOM_END = 0x7f090001;
    public static final int BOTTOM_START = 0x7f090002;
    /**
     * Values are not consecutive: after BOTTOM_START at 0x7f090002 the next is CropOverlayView at
     * 0x7f090004, and no field here holds 0x7f090003, so code that steps through ids by adding one
     * cannot assume each number has a name.
     */
    public static final int CropOverlayView = 0x7f090004;
    public static final int CropProgressBar = 0x7f090005;
    public static final int ImageView_image = 0x7f090009;
    public static final int TOP_END = 0x7f090012;
    public static final int TOP_START = 0x7f090013;
    public static final int accessibility_action_clickable_span = 0x7f090015;
    /**
     * The thirty-two custom action ids run without a gap from 0x7f090016 to 0x7f090035, but in
     * string order of the suffix, not numeric order: action_0 is 0x7f090016, action_1 is
     * 0x7f090017 and action_10 is 0x7f090018. Computing action N as action_0 plus N therefore
     * works only for 0 and 1; for N = 2 it yields 0x7f090018, which is action_10, while action_2
     * is 0x7f090022.
     */
    public static final int accessibility_custom_action_0 = 0x7f090016;
    public static final int accessibility_custom_action_1 = 0x7f090017;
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
    /**
     * _2 comes after _19 (0x7f090021) and just before _20 (0x7f090023), because a name sorts
     * before any longer name it is a prefix of; the same pattern puts _3 at 0x7f09002d ahead of
     * _30 and _31, with _4 following at 0x7f090030.
     */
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
    public static final int accessibility_custom_action_3 = 0x7f09002d;
    public static final int accessibility_custom_action_30 = 0x7f09002e;
    public static final int accessibility_custom_action_31 = 0x7f09002f;
    public static final int accessibility_custom_action_4 = 0x7f090030;
    public static final int accessibility_custom_action_5 = 0x7f090031;
    public static final int accessibility_custom_action_6 = 0x7f090032;
    public static final int accessibility_custom_action_7 = 0x7f090033;
    public static final int accessibility_custom_action_8 = 0x7f090034;
    public static final int accessibility_custom_action_9 = 0x7f090035;
    /**
     * action0 (0x7f090036) precedes every action_ name because the digit 0 has a lower character
     * code than the underscore, and actions at 0x7f090048 comes after the whole action_ group
     * because s is above the underscore.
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
     * The eight ad_ ids are spread out with gaps, for example ad_call_to_action at 0x7f09004f and
     * then ad_headline at 0x7f090052, so they cannot be walked as a contiguous range from
     * ad_advertiser upward.
     */
    public static final int ad_advertiser = 0x7f09004c;
    public static final int ad_app_icon = 0x7f09004d;
    public static final int ad_body = 0x7f09004e;
    public static final int ad_call_to_action = 0x7f09004f;
    public static final int ad_headline = 0x7f090052;
    public static final int ad_price = 0x7f090055;
    public static final int ad_stars = 0x7f090058;
    public static final int ad_store = 0x7f090059;
    /**
     * add at 0x7f09005b sorts after every ad_ name because d is above the underscore in character
     * code.
     */
    public static final int add = 0x7f09005b;
    public static final int adjust_height = 0x7f09005f;
    /**
     * Blank final: its value, 0x7f090060, is set in the static block and lies between
     * adjust_height (0x7f09005f) and adjust_width (0x7f090062), which keeps the rising order.
     * Because it is not a constant expression, it cannot be used as a switch case label or an
     * annotation value, whereas adjust_height and adjust_width can.
     */
    public static final int adjust_image_compare_with_original_btn;
    public static final int adjust_width = 0x7f090062;
    public static final int age = 0x7f090063;
    public static final int alertTitle = 0x7f090066;
    public static final int alert_dlg_list_item_icon = 0x7f090067;
    public static final int alert_dlg_list_item_text = 0x7f090068;
    public static final int alignBounds = 0x7f090069;
    public static final int alignMargins = 0x7f09006a;
    public static final int always = 0x7f09006d;
    public static final int async = 0x7f090088;
    public static final int audio_list_play_view = 0x7f090098;
    public static final int auto = 0x7f0900a4;
    public static final int automatic = 0x7f0900a8;
    public static final int banner_main_layout_inside_adview = 0x7f0900af;
    public static final int banner_native_ad_card_view = 0x7f0900b0;
    public static final int banner_unified_native_ad = 0x7f0900b1;
    public static final int beginning = 0x7f0900b6;
    public static final int blocking = 0x7f0900b7;
    public static final int boldToggleButton = 0x7f0900b8;
    public static final int bottom = 0x7f0900b9;
    public static final int brightnessLayout = 0x7f0900be;
    public static final int browser_actions_header_text = 0x7f0900bf;
    public static final int browser_actions_menu_item_icon = 0x7f0900c0;
    public static final int browser_actions_menu_item_text = 0x7f0900c1;
    public static final int browser_actions_menu_items = 0x7f0900c2;
    public static final int browser_actions_menu_view = 0x7f0900c3;
    /**
     * The five brush_ ids are blank finals set to the consecutive values 0x7f0900c4 through
     * 0x7f0900c8. They fill the space between browser_actions_menu_view (0x7f0900c3) and
     * btn_audio_level_effect_mute_video_volume (0x7f0900d0). Reading one from another class
     * triggers ViewIds initialization first, so the reader sees the assigned value and not the
     * default zero.
     */
    public static final int brush_mode_card_view;
    public static final int brush_mode_image;
    public static final int brush_mode_recycler_view;
    public static final int brush_opacity_text;
    public static final int brush_size_text;
    /**
     * The btn_ names sort before buttonLeftScroll (0x7f0900f7) because t is below u. The step from
     * btn_audio_level_effect_tune_video_volume at 0x7f0900d1 to btn_remove_watermark at 0x7f0900e3
     * skips seventeen values that no field here holds.
     */
    public static final int btn_audio_level_effect_mute_video_volume = 0x7f0900d0;
    public static final int btn_audio_level_effect_tune_video_volume = 0x7f0900d1;
    public static final int btn_remove_watermark = 0x7f0900e3;
    public static final int buttonLeftScroll = 0x7f0900f7;
    public static final int buttonPanel = 0x7f0900f8;
    public static final int buttonPausePlay = 0x7f0900f9;
    public static final int buttonResetZoom = 0x7f0900fa;
    public static final int buttonRightScroll = 0x7f0900fb;
    public static final int buttonZoomDown = 0x7f0900fc;
    public static final int buttonZoomUp = 0x7f0900fd;
    /**
     * button_main_layout (0x7f0900ff) follows buttonZoomUp (0x7f0900fd) because every uppercase
     * letter sorts below the underscore; the next id, button_snackbar_action, crosses into
     * 0x7f090100.
     */
    public static final int button_main_layout = 0x7f0900ff;
    public static final int button_snackbar_action = 0x7f090100;
    public static final int callRadioButton = 0x7f090102;
    public static final int cancel_action = 0x7f090105;
    public static final int cancel_button = 0x7f090106;
    public static final int cannyLowLayout = 0x7f090107;
    public static final int card_view = 0x7f090108;
    public static final int center = 0x7f09010c;
    public static final int centerCrop = 0x7f09010d;
    public static final int centerInside = 0x7f09010e;
    public static final int center_horizontal = 0x7f09010f;
    public static final int center_vertical = 0x7f090110;
    public static final int change_view = 0x7f090115;
    public static final int checkbox = 0x7f090117;
    public static final int checked = 0x7f090118;
    public static final int chip = 0x7f090119;
    /**
     * chip1, chip2 and chip3 are consecutive (0x7f09011a to 0x7f09011c), so here, unlike the
     * accessibility actions, chip1 plus one does give chip2. That holds only while no name such as
     * chip10 exists, because such a name would sort between chip1 and chip2.
     */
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
     * codec11KHzRadioButton at 0x7f090137 precedes codec8KHzRadioButton at 0x7f090138 because
     * names are compared character by character and 1 is below 8; the numeric value of the name
     * plays no part.
     */
    public static final int codec11KHzRadioButton = 0x7f090137;
    public static final int codec8KHzRadioButton = 0x7f090138;
    public static final int collapseActionView = 0x7f090150;
    public static final int color_panel_new = 0x7f090151;
    public static final int color_panel_old = 0x7f090152;
    public static final int color_picker_view = 0x7f090153;
    public static final int commandText = 0x7f090154;
    /**
     * The four confirm_account ids run from 0x7f090155 to 0x7f090158 in the name order button,
     * message1, message2, title, and confirm_button follows at 0x7f090159 because a is below b.
     */
    public static final int confirm_account_button = 0x7f090155;
    public static final int confirm_account_message1 = 0x7f090156;
    public static final int confirm_account_message2 = 0x7f090157;
    public static final int confirm_account_title = 0x7f090158;
    public static final int confirm_button = 0x7f090159;
    public static final int container = 0x7f09015a;
    public static final int content = 0x7f09015b;
    public static final int contentPanel = 0x7f09015d;
    public static final int contrastLayout = 0x7f090161;
    public static final int coordinator = 0x7f090162;
    public static final int copyrightText = 0x7f090163;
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
    /**
     * The five direction_ buttons are blank finals set to 0x7f090186 through 0x7f09018a in the
     * name order center, down, left, right, up, so arithmetic on these values follows alphabetical
     * order: center plus one is down and center plus two is left. They sit between
     * dialog_color_picker_extra_layout_landscape (0x7f090183) and disableHome (0x7f09018b).
     */
    public static final int direction_center_button;
    public static final int direction_down_button;
    public static final int direction_left_button;
    public static final int direction_right_button;
    public static final int direction_up_button;
    public static final int disableHome = 0x7f09018b;
    public static final int download_font_icon = 0x7f090190;
    public static final int downloaded = 0x7f090192;
    public static final int downloaded_font_check_icon = 0x7f090193;
    public static final int dropdown_menu = 0x7f09019a;
    public static final int dx = 0x7f09019e;
    public static final int dy = 0x7f09019f;
    /**
     * edit_query (0x7f0901a5) sorts before edit_text_view and all the editor names because, after
     * the shared prefix edit, the underscore is compared with o and the underscore is lower.
     */
    public static final int edit_query = 0x7f0901a5;
    /**
     * edit_text_view and editorEmojiCategoryList are blank finals whose static-block values,
     * 0x7f0901a6 and 0x7f0901a7, sit directly between edit_query and
     * editorTextFragmentFormatLayout (0x7f0901a8). Constant and blank fields therefore interleave
     * in one rising run instead of forming separate blocks.
     */
    public static final int edit_text_view;
    public static final int editorEmojiCategoryList;
    public static final int editorTextFragmentFormatLayout = 0x7f0901a8;
    public static final int editorTextFragmentMain = 0x7f0901a9;
    /**
     * editorTextFragmentShadowControlMain takes 0x7f0901aa, right after editorTextFragmentMain
     * (0x7f0901a9). All camel-case editorX names come before the editor_ names because uppercase
     * letters are below the underscore.
     */
    public static final int editorTextFragmentShadowControlMain;
    public static final int editor_effects_management_btn;
    public static final int editor_font_img;
    public static final int editor_font_name;
    /**
     * editor_premium_bar_text is 0x7f0901af; it skips 0x7f0901ae after editor_font_name
     * (0x7f0901ad), and no field here holds the skipped value.
     */
    public static final int editor_premium_bar_text;
    public static final int editor_sticker_lock_unlock_icon;
    public static final int editor_sticker_lock_unlock_text;
    public static final int editor_sticker_lock_unlock_view;
    public static final int editor_sticker_settings_fragment = 0x7f0901b3;
    public static final int editor_toolbar_center_container = 0x7f0901b4;
    public static final int editor_toolbar_custom_view_container = 0x7f0901b5;
    public static final int editor_toolbar_title_text = 0x7f0901b6;
    public static final int editor_toolbar_undo_redo_container = 0x7f0901b7;
    /**
     * Both watermark selection ids are blank finals set to 0x7f0901b8 and 0x7f0901b9, which places
     * them after editor_toolbar_undo_redo_container (0x7f0901b7), since w is above t.
     */
    public static final int editor_watermark_select_img;
    public static final int editor_watermark_select_img_button;
    /**
     * effectSettingsCancelButton is a constant (0x7f0901ba), but its neighbour
     * effectSettingsOKButton is blank and set to 0x7f0901bb in the static block. Only the first
     * can be a switch case label, so code that handles both in one switch has to test the second
     * with an if and ==.
     */
    public static final int effectSettingsCancelButton = 0x7f0901ba;
    public static final int effectSettingsOKButton;
    /**
     * The three effect_filter_seekbar ids are consecutive from 0x7f0901bc, so an index i from 1 to
     * 3 maps to effect_filter_seekbar_1 plus i minus 1; for i = 3 that gives 0x7f0901be.
     */
    public static final int effect_filter_seekbar_1 = 0x7f0901bc;
    public static final int effect_filter_seekbar_2 = 0x7f0901bd;
    public static final int effect_filter_seekbar_3 = 0x7f0901be;
    public static final int effect_galery_icon = 0x7f0901bf;
    public static final int effect_galery_icon_text = 0x7f0901c0;
    /**
     * effect_settings_filter_name (0x7f0901c1) precedes effects_image_compare_with_original_btn
     * (0x7f0901c2) because the underscore after effect sorts below s. effectSettings names came
     * earlier still, since S is below the underscore.
     */
    public static final int effect_settings_filter_name = 0x7f0901c1;
    public static final int effects_image_compare_with_original_btn;
    /**
     * The three emoji blank finals take 0x7f0901c5 to 0x7f0901c7, just before emoji_image at
     * 0x7f0901c8. emojiView comes before emojiViewContainer because a name sorts before any longer
     * name that starts with it.
     */
    public static final int emojiCategoryItemImgButton;
    public static final int emojiView;
    public static final int emojiViewContainer;
    public static final int emoji_image = 0x7f0901c8;
    public static final int emojis_pager = 0x7f0901c9;
    public static final int emojis_tab = 0x7f0901ca;
    public static final int end = 0x7f0901d0;
    public static final int end_padder = 0x7f0901d2;
    public static final int et_bubble_input = 0x7f0901d6;
    /**
     * The exo_ ids climb from 0x7f0901d9 to 0x7f0901f3 with a few values skipped, such as
     * 0x7f0901e6 and 0x7f0901e7 between exo_play and exo_position. Code that maps an id back to a
     * name has to handle numbers that match no field.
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
    /**
     * fade (0x7f0901f8) precedes fadeInLayout (0x7f0901f9) because a name sorts before its own
     * extensions, and both precede failureImage since d is below i.
     */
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
    public static final int filter_item = 0x7f090209;
    public static final int filter_multiple_applied = 0x7f09020a;
    public static final int fit = 0x7f09020d;
    public static final int fitCenter = 0x7f09020e;
    public static final int fixed = 0x7f090210;
    public static final int fixed_height = 0x7f090211;
    public static final int fixed_width = 0x7f090212;
    public static final int floating = 0x7f090214;
    public static final int floating_getFontsButton = 0x7f090216;
    public static final int fontImage = 0x7f090219;
    public static final int fontListCopyrightText = 0x7f09021a;
    public static final int fontListLicenseInfoText = 0x7f09021b;
    public static final int font_language_fragment_list_view = 0x7f09021c;
    public static final int font_list_delete_button = 0x7f09021d;
    public static final int font_list_holder = 0x7f09021e;
    public static final int fonts_back_button = 0x7f09021f;
    public static final int fonts_recycler_view_container = 0x7f090221;
    /**
     * The force_change_password, forgot_password and mfa groups each hold five ids with the same
     * suffix order button, form, message, title, view, so within each group view is button plus 4.
     * For example, 0x7f090223 plus 4 gives force_change_password_view at 0x7f090227, and
     * 0x7f090357 plus 4 gives mfa_view at 0x7f09035b.
     */
    public static final int force_change_password_button = 0x7f090223;
    public static final int force_change_password_form = 0x7f090224;
    public static final int force_change_password_message = 0x7f090225;
    public static final int force_change_password_title = 0x7f090226;
    public static final int force_change_password_view = 0x7f090227;
    /**
     * forever (0x7f090228) sits between the two password groups because forc sorts before fore,
     * and fore before forg.
     */
    public static final int forever = 0x7f090228;
    public static final int forgot_password_button = 0x7f090229;
    public static final int forgot_password_form = 0x7f09022a;
    public static final int forgot_password_message = 0x7f09022b;
    public static final int forgot_password_title = 0x7f09022c;
    public static final int forgot_password_view = 0x7f09022d;
    public static final int frameColorLayout = 0x7f090230;
    public static final int freeOrPremiumText = 0x7f090237;
    public static final int getFontsRecyclerView = 0x7f09023a;
    public static final int ghost_view = 0x7f09023b;
    public static final int ghost_view_holder = 0x7f09023c;
    public static final int gif_download_icon = 0x7f09023d;
    public static final int gif_download_progress_bar = 0x7f09023e;
    public static final int gif_downloaded_icon = 0x7f09023f;
    public static final int gif_image = 0x7f090240;
    public static final int gif_indicator = 0x7f090241;
    public static final int gifs_card_view = 0x7f090242;
    public static final int giphy_back_button = 0x7f090243;
    public static final int giphy_progress_bar = 0x7f090244;
    public static final int giphy_recycler_view = 0x7f090245;
    public static final int glide_custom_view_target_tag = 0x7f090246;
    public static final int gone = 0x7f090247;
    /**
     * Blank final set to 0x7f090249, between gone (0x7f090247) and gpu_menu_item_image
     * (0x7f09024a); no field here holds 0x7f090248.
     */
    public static final int gpu_menu_bar_view;
    public static final int gpu_menu_item_image = 0x7f09024a;
    public static final int gpu_menu_item_pro_button = 0x7f09024b;
    public static final int gpu_menu_item_text = 0x7f09024c;
    public static final int group_divider = 0x7f090251;
    public static final int guiColorPickerRecycleView = 0x7f090254;
    public static final int gui_audio_volume_icon = 0x7f090255;
    public static final int gui_audio_volume_seekbar = 0x7f090256;
    public static final int gui_audio_volume_text = 0x7f090257;
    public static final int hardware = 0x7f090259;
    public static final int home = 0x7f090260;
    public static final int homeAsUp = 0x7f090261;
    /**
     * horizontal jumps to 0x7f090284 from homeAsUp at 0x7f090261, so the thirty-four values in
     * between are not assigned to any field in this class.
     */
    public static final int horizontal = 0x7f090284;
    public static final int horizontalWheelLeft = 0x7f090287;
    public static final int horizontalWheelRight = 0x7f090288;
    public static final int icon = 0x7f090289;
    public static final int icon_group = 0x7f09028b;
    public static final int icon_only = 0x7f09028c;
    public static final int ifRoom = 0x7f090290;
    public static final int image = 0x7f090293;
    public static final int image_folder_thumbnail = 0x7f09029b;
    public static final int image_thumbnail = 0x7f0902a0;
    public static final int image_toolbar_back = 0x7f0902a1;
    public static final int image_toolbar_camera = 0x7f0902a2;
    /**
     * The imgEditor ids cover every value from 0x7f0902a7 to 0x7f0902c1 without a gap, but they
     * mix both forms. imgEditorBrushOpacityButton (0x7f0902a9) is a constant, the next seven
     * fields are blank, and imgEditorFragmentControl (0x7f0902b1) is a constant again. Whether a
     * given id may be a switch case label depends on how it was declared, not on where it sits in
     * the run.
     */
    public static final int imgEditorBrushButton = 0x7f0902a7;
    public static final int imgEditorBrushButtonsContainer = 0x7f0902a8;
    public static final int imgEditorBrushOpacityButton = 0x7f0902a9;
    public static final int imgEditorBrushOpacityProgress;
    public static final int imgEditorBrushSizeProgress;
    public static final int imgEditorColorPicker;
    public static final int imgEditorDownloadPririNex;
    public static final int imgEditorFlipHorizontalButton;
    public static final int imgEditorFlipVerticalButton;
    public static final int imgEditorFontsRecyclerView;
    /**
     * As a compile-time constant, 0x7f0902b1 is copied into the compiled code of every class that
     * uses imgEditorFragmentControl. Changing the value here without recompiling those classes
     * leaves them comparing against the old number, while the blank fields around it are read from
     * ViewIds at run time.
     */
    public static final int imgEditorFragmentControl = 0x7f0902b1;
    public static final int imgEditorFragmentControlApply;
    public static final int imgEditorFragmentControlCancel;
    public static final int imgEditorFragmentControlPanel;
    public static final int imgEditorPicAddCropCircleBtn;
    public static final int imgEditorPicAddCropSquareBtn;
    public static final int imgEditorPicAddCropView;
    public static final int imgEditorPicAddProgressWheel;
    public static final int imgEditorPicAddRecyclerView;
    /**
     * imgEditorPictureAddFragment is a constant at 0x7f0902ba, wedged between two blank finals:
     * imgEditorPicAddRecyclerView (0x7f0902b9), because Pic is a prefix of Pict, and
     * imgEditorRotateButton (0x7f0902bb).
     */
    public static final int imgEditorPictureAddFragment = 0x7f0902ba;
    public static final int imgEditorRotateButton;
    public static final int imgEditorRotateFragment = 0x7f0902bc;
    public static final int imgEditorStickerOpacityProgress;
    public static final int imgEditorTextColorPicker;
    public static final int imgEditorTextLoopBarMenu;
    public static final int imgEditorTextOpacityProgress;
    public static final int imgEditorTextShadowColorPicker;
    /**
     * imgRotateButtonsContainer at 0x7f0902c3 comes after every imgEditor name because E is below
     * R; no field here holds 0x7f0902c2.
     */
    public static final int imgRotateButtonsContainer = 0x7f0902c3;
    public static final int includeSettingControlLayout = 0x7f0902c7;
    public static final int info = 0x7f0902c9;
    public static final int info_text = 0x7f0902ca;
    public static final int invert_selection = 0x7f0902cf;
    public static final int invisible = 0x7f0902d0;
    public static final int isPremium = 0x7f0902d2;
    public static final int italic = 0x7f0902d3;
    public static final int italicToggleButton = 0x7f0902d4;
    public static final int item_touch_helper_previous_elevation = 0x7f0902d5;
    public static final int ivCategoryIcon = 0x7f0902d6;
    public static final int ivCategorySelectedView = 0x7f0902d7;
    public static final int ivPremiumIcon = 0x7f0902d8;
    public static final int labeled = 0x7f0902dd;
    public static final int large = 0x7f0902de;
    public static final int largeLabel = 0x7f0902df;
    /**
     * layout is 0x7f0902e3 and the layout_ names follow from 0x7f0902e4. layout_opacity and
     * layout_select_image are blank finals at 0x7f0902e7 and 0x7f0902e9, and
     * layout_shadow_settings at 0x7f0902eb leaves 0x7f0902ea without a field.
     */
    public static final int layout = 0x7f0902e3;
    public static final int layout_dx = 0x7f0902e4;
    public static final int layout_dy = 0x7f0902e5;
    public static final int layout_empty = 0x7f0902e6;
    public static final int layout_opacity;
    public static final int layout_raduis = 0x7f0902e8;
    public static final int layout_select_image;
    public static final int layout_shadow_settings;
    public static final int left = 0x7f0902ec;
    public static final int licenseInfoText = 0x7f0902ee;
    public static final int light = 0x7f0902ef;
    /**
     * line1 (0x7f0902f0) and line3 (0x7f0902f2) leave 0x7f0902f1 unassigned here, so line1 plus
     * one does not name a field.
     */
    public static final int line1 = 0x7f0902f0;
    public static final int line3 = 0x7f0902f2;
    public static final int listMode = 0x7f0902f4;
    public static final int list_item = 0x7f0902f6;
    /**
     * loopbar_menu_view and magic_brush_main_tab_layout are blank finals set to 0x7f0902fd and
     * 0x7f0902ff, with the constant lottie_layer_name (0x7f0902fe) between them, because lo sorts
     * after lo-o and before ma.
     */
    public static final int loopbar_menu_view;
    public static final int lottie_layer_name = 0x7f0902fe;
    public static final int magic_brush_main_tab_layout;
    public static final int masked = 0x7f090304;
    /**
     * media_actions and media_controller_in_dialog (0x7f090350 and 0x7f090353) come before
     * mediacontroller_progress (0x7f090354) because the underscore sorts below c.
     */
    public static final int media = 0x7f09034a;
    public static final int media_actions = 0x7f090350;
    public static final int media_controller_in_dialog = 0x7f090353;
    public static final int mediacontroller_progress = 0x7f090354;
    public static final int message = 0x7f090356;
    public static final int mfa_button = 0x7f090357;
    public static final int mfa_form = 0x7f090358;
    public static final int mfa_message = 0x7f090359;
    public static final int mfa_title = 0x7f09035a;
    public static final int mfa_view = 0x7f09035b;
    public static final int middle = 0x7f09035c;
    public static final int mini = 0x7f09035e;
    public static final int month_grid = 0x7f090362;
    public static final int month_navigation_bar = 0x7f090363;
    public static final int month_navigation_fragment_toggle = 0x7f090364;
    public static final int month_navigation_next = 0x7f090365;
    public static final int month_navigation_previous = 0x7f090366;
    public static final int month_title = 0x7f090367;
    /**
     * The mtrl_ ids rise from 0x7f090373 to 0x7f090387 and skip only 0x7f09037e, after
     * mtrl_internal_children_alpha_tag.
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
    /**
     * Blank final set to 0x7f09039d, between name (0x7f090398) and navigation_header_container
     * (0x7f0903a6), because t is below v.
     */
    public static final int native_ads_container;
    public static final int navigation_header_container = 0x7f0903a6;
    public static final int never = 0x7f0903a8;
    public static final int new_folder = 0x7f0903a9;
    public static final int noiseUpperControlLayout = 0x7f0903b1;
    public static final int none = 0x7f0903b2;
    public static final int normal = 0x7f0903b3;
    public static final int notification_background = 0x7f0903b4;
    public static final int notification_main_column = 0x7f0903b5;
    public static final int notification_main_column_container = 0x7f0903b6;
    public static final int numberOfStickers = 0x7f0903b7;
    public static final int off = 0x7f0903bb;
    public static final int ok = 0x7f0903bc;
    public static final int on = 0x7f0903be;
    public static final int onTouch = 0x7f0903bf;
    /**
     * onTouch (0x7f0903bf) precedes online_font_add (0x7f0903c4) because uppercase T is below l,
     * and onlyPremium at 0x7f0903d2 follows every online_ name because y is above i.
     */
    public static final int online_font_add = 0x7f0903c4;
    public static final int online_font_credit_layout = 0x7f0903c5;
    public static final int online_font_language_selector = 0x7f0903c6;
    public static final int online_font_linear_layout = 0x7f0903c7;
    public static final int online_font_list_holder = 0x7f0903c8;
    public static final int online_font_list_loading_progress = 0x7f0903c9;
    public static final int online_font_list_main_layout = 0x7f0903ca;
    public static final int online_font_recycler_view = 0x7f0903cb;
    public static final int online_fonts_back_button = 0x7f0903cc;
    public static final int online_gif_main_layout = 0x7f0903cd;
    public static final int online_sticker_list_loading_progress = 0x7f0903d0;
    public static final int online_stickers_main_layout = 0x7f0903d1;
    public static final int onlyPremium = 0x7f0903d2;
    /**
     * opacity_tab and all thirteen option_ ids are blank finals, so none of them can be a switch
     * case label or an annotation value; code that dispatches on one of these ids has to compare
     * with == in if statements. Their values run from 0x7f0903d3 to 0x7f09042a with wide gaps, for
     * example option_brightness at 0x7f0903e8 and then option_exposure at 0x7f0903f4.
     */
    public static final int opacity_tab;
    public static final int option_brightness;
    public static final int option_exposure;
    public static final int option_highlights;
    public static final int option_shadows;
    public static final int option_sharpen;
    public static final int option_temperature;
    /**
     * option_text_editor_bold through option_text_editor_opacity are consecutive, 0x7f090424 to
     * 0x7f090429, and option_text_shadow comes next at 0x7f09042a because e sorts below s.
     */
    public static final int option_text_editor_bold;
    public static final int option_text_editor_color;
    public static final int option_text_editor_font;
    public static final int option_text_editor_italic;
    public static final int option_text_editor_keyboard;
    public static final int option_text_editor_opacity;
    public static final int option_text_shadow;
    public static final int outline = 0x7f09043e;
    public static final int oval = 0x7f090440;
    public static final int packed = 0x7f090446;
    public static final int parallax = 0x7f090448;
    /**
     * parentPanel (0x7f09044a) comes before parent_matrix (0x7f09044c) because P is below the
     * underscore; 0x7f09044b between them has no field.
     */
    public static final int parent = 0x7f090449;
    public static final int parentPanel = 0x7f09044a;
    public static final int parent_matrix = 0x7f09044c;
    public static final int password_toggle = 0x7f09044d;
    public static final int percent = 0x7f090452;
    public static final int photo_frame_photo_container = 0x7f090455;
    public static final int pin = 0x7f090457;
    public static final int placeHolder = 0x7f090458;
    /**
     * Blank final set to 0x7f09045e, after placeHolder (0x7f090458) and before
     * preference_preview_color_panel (0x7f090461), because o is below r.
     */
    public static final int position_tab;
    public static final int preference_preview_color_panel = 0x7f090461;
    public static final int premium_crown = 0x7f090462;
    /**
     * progress, progressMsg and progressWheel (0x7f09046f to 0x7f090471) come first, and the
     * progress_ names then run consecutively from progress_bar at 0x7f090472 to progress_percent
     * at 0x7f090476.
     */
    public static final int progress = 0x7f09046f;
    public static final int progressMsg = 0x7f090470;
    public static final int progressWheel = 0x7f090471;
    public static final int progress_bar = 0x7f090472;
    public static final int progress_circular = 0x7f090473;
    public static final int progress_horizontal = 0x7f090474;
    public static final int progress_label = 0x7f090475;
    public static final int progress_percent = 0x7f090476;
    public static final int radio = 0x7f09047f;
    public static final int radius = 0x7f090482;
    public static final int rangeseekbar = 0x7f090483;
    public static final int rating_fragment_container = 0x7f090485;
    public static final int recordButton = 0x7f09048d;
    public static final int rectangle = 0x7f09048e;
    public static final int recyclerView = 0x7f090490;
    public static final int redoButton = 0x7f090492;
    public static final int refresh = 0x7f090493;
    public static final int restart = 0x7f090499;
    public static final int reverse = 0x7f09049a;
    public static final int review_count = 0x7f09049c;
    public static final int right = 0x7f0904a2;
    public static final int right_icon = 0x7f0904a4;
    public static final int right_side = 0x7f0904a5;
    public static final int rounded = 0x7f0904a8;
    public static final int row_index_key = 0x7f0904aa;
    /**
     * Blank final set to 0x7f0904ab, between row_index_key (0x7f0904aa) and rvCategories
     * (0x7f0904ac): row sorts below run because o is below u, and run below rv because u is below
     * v.
     */
    public static final int runner_unified_native_ad;
    public static final int rvCategories = 0x7f0904ac;
    public static final int save_non_transition_alpha = 0x7f0904ad;
    public static final int save_overlay_view = 0x7f0904ae;
    public static final int scale = 0x7f0904b2;
    public static final int screen = 0x7f0904b3;
    public static final int scrollIndicatorDown = 0x7f0904b5;
    public static final int scrollIndicatorUp = 0x7f0904b6;
    /**
     * scrollView (0x7f0904b7) precedes scrollable (0x7f0904b8) because uppercase V is below
     * lowercase a.
     */
    public static final int scrollView = 0x7f0904b7;
    public static final int scrollable = 0x7f0904b8;
    public static final int search_badge = 0x7f0904bd;
    public static final int search_bar = 0x7f0904be;
    public static final int search_button = 0x7f0904bf;
    public static final int search_close = 0x7f0904c0;
    public static final int search_close_btn = 0x7f0904c1;
    public static final int search_edit_frame = 0x7f0904c2;
    public static final int search_gifs = 0x7f0904c4;
    public static final int search_go_btn = 0x7f0904c5;
    public static final int search_mag_icon = 0x7f0904c6;
    public static final int search_plate = 0x7f0904c7;
    public static final int search_src_text = 0x7f0904c8;
    public static final int search_voice_btn = 0x7f0904c9;
    /**
     * The three seekbar_ blank finals take 0x7f0904cb to 0x7f0904cd, after search_voice_btn
     * (0x7f0904c9) and before select_all (0x7f0904d3); no field here holds 0x7f0904ca.
     */
    public static final int seekbar_dx;
    public static final int seekbar_dy;
    public static final int seekbar_radius;
    public static final int select_all = 0x7f0904d3;
    public static final int select_dialog_listview = 0x7f0904d4;
    /**
     * selected (0x7f0904d5) follows select_all and select_dialog_listview because the underscore
     * after select sorts below e.
     */
    public static final int selected = 0x7f0904d5;
    public static final int sendFeedbackButton = 0x7f0904d8;
    public static final int shortcut = 0x7f0904de;
    public static final int showCustom = 0x7f0904f4;
    public static final int showHome = 0x7f0904f5;
    public static final int showTitle = 0x7f0904f6;
    /**
     * The seven signup ids fill 0x7f0904f7 to 0x7f0904fd without a gap; signup_confirm_form comes
     * before signup_form because c is below f.
     */
    public static final int signup_button = 0x7f0904f7;
    public static final int signup_confirm_form = 0x7f0904f8;
    public static final int signup_confirm_view = 0x7f0904f9;
    public static final int signup_form = 0x7f0904fa;
    public static final int signup_layout = 0x7f0904fb;
    public static final int signup_message = 0x7f0904fc;
    public static final int signup_view = 0x7f0904fd;
    public static final int simple_audio_controller = 0x7f0904fe;
    public static final int simple_audio_controller_finish_button = 0x7f0904ff;
    public static final int simple_audio_controller_start_pause_button = 0x7f090500;
    public static final int simple_audio_player_title = 0x7f090501;
    public static final int slide = 0x7f090506;
    public static final int slowMotionUpperControlLayout = 0x7f09050c;
    public static final int small = 0x7f09050d;
    public static final int smallLabel = 0x7f09050e;
    public static final int snackbar = 0x7f09050f;
    public static final int snackbar_action = 0x7f090510;
    public static final int snackbar_text = 0x7f090511;
    public static final int software = 0x7f090514;
    public static final int sort = 0x7f090516;
    public static final int spacer = 0x7f09051f;
    public static final int spherical_gl_surface_view = 0x7f090520;
    public static final int split_action_bar = 0x7f090525;
    public static final int spread = 0x7f090526;
    public static final int spread_inside = 0x7f090527;
    public static final int src_atop = 0x7f090529;
    public static final int src_in = 0x7f09052a;
    public static final int src_over = 0x7f09052b;
    public static final int standard = 0x7f09052c;
    public static final int start = 0x7f09052d;
    /**
     * statusText (0x7f090533) precedes status_bar_latest_event_content (0x7f090534) because T is
     * below the underscore.
     */
    public static final int statusText = 0x7f090533;
    public static final int status_bar_latest_event_content = 0x7f090534;
    /**
     * The sticker ids go camel-case first, stickerDownload through stickerPacketsRecyclerView
     * (0x7f090535 to 0x7f09053b), then the sticker_ names, then stickers_back_button at
     * 0x7f090547, since uppercase letters sort below the underscore and the underscore below s.
     */
    public static final int stickerDownload = 0x7f090535;
    public static final int stickerPack = 0x7f090537;
    public static final int stickerPackageImage = 0x7f090538;
    public static final int stickerPackageImageListItem = 0x7f090539;
    public static final int stickerPacketDownloaded = 0x7f09053a;
    public static final int stickerPacketsRecyclerView = 0x7f09053b;
    public static final int sticker_package_title_text = 0x7f090542;
    public static final int sticker_packet_delete_button = 0x7f090543;
    public static final int sticker_premium_button = 0x7f090544;
    public static final int stickers_back_button = 0x7f090547;
    public static final int stretch = 0x7f09054c;
    public static final int submenuarrow = 0x7f09054e;
    public static final int submit_area = 0x7f09054f;
    public static final int surface_view = 0x7f090556;
    /**
     * Blank final set to 0x7f090558, between surface_view (0x7f090556) and tabMode (0x7f090559).
     */
    public static final int switch_shadow;
    public static final int tabMode = 0x7f090559;
    /**
     * The eight tag_ ids are consecutive, from 0x7f09055c to 0x7f090563, in name order.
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
     * text and text2 (0x7f09056f and 0x7f090570) come before textSpacerNoButtons, then the text_
     * names and then textinput_ from 0x7f090580, because 2 is below S, S is below the underscore,
     * and the underscore is below i.
     */
    public static final int text = 0x7f09056f;
    public static final int text2 = 0x7f090570;
    public static final int textSpacerNoButtons = 0x7f090573;
    public static final int textSpacerNoTitle = 0x7f090574;
    public static final int text_folder_name = 0x7f090577;
    public static final int text_input_end_icon = 0x7f090579;
    public static final int text_input_start_icon = 0x7f09057b;
    public static final int text_photo_count = 0x7f09057c;
    public static final int text_snackbar_message = 0x7f09057d;
    public static final int text_toolbar_done = 0x7f09057e;
    public static final int text_toolbar_title = 0x7f09057f;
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
    public static final int toolbar = 0x7f09059b;
    /**
     * The four toolbar_btn ids are consecutive, 0x7f09059c to 0x7f09059f, in the name order
     * cancel, redo, save, undo.
     */
    public static final int toolbar_btn_cancel = 0x7f09059c;
    public static final int toolbar_btn_redo = 0x7f09059d;
    public static final int toolbar_btn_save = 0x7f09059e;
    public static final int toolbar_btn_undo = 0x7f09059f;
    public static final int toolbox_video_sound_volume_adjuster = 0x7f0905a0;
    public static final int top = 0x7f0905a1;
    public static final int topPanel = 0x7f0905a2;
    public static final int touch_outside = 0x7f0905a3;
    public static final int transition_current_scene = 0x7f0905ab;
    public static final int transition_layout_save = 0x7f0905ac;
    public static final int transition_position = 0x7f0905ad;
    public static final int transition_scene_layoutid_cache = 0x7f0905ae;
    public static final int transition_transform = 0x7f0905af;
    public static final int tvCategoryName = 0x7f0905b3;
    public static final int tv_action_done = 0x7f0905bc;
    public static final int tv_show_count = 0x7f0905bd;
    public static final int unchecked = 0x7f0905bf;
    public static final int uniform = 0x7f0905c0;
    public static final int unlabeled = 0x7f0905c1;
    public static final int up = 0x7f0905c2;
    public static final int useLogo = 0x7f0905c4;
    public static final int user_pool_sign_in_view_id = 0x7f0905c5;
    /**
     * vRvContainer (0x7f0905c6) precedes value_adjuster_decrease_btn (0x7f0905c7) because
     * uppercase R is below lowercase a.
     */
    public static final int vRvContainer = 0x7f0905c6;
    public static final int value_adjuster_decrease_btn = 0x7f0905c7;
    public static final int value_adjuster_increase_btn = 0x7f0905c8;
    public static final int value_adjuster_value_text = 0x7f0905c9;
    public static final int vertical = 0x7f0905ca;
    public static final int video_audio_progress_center_line = 0x7f0905d9;
    public static final int video_current_pos_text = 0x7f0905dd;
    public static final int video_decoder_gl_surface_view = 0x7f0905de;
    public static final int video_detail_item_title = 0x7f0905df;
    public static final int video_detail_item_value = 0x7f0905e0;
    public static final int video_duration_text = 0x7f0905e1;
    /**
     * The nineteen video_effect_ ids run without a gap from 0x7f090602 to 0x7f090614 in name
     * order. video_effects_settings_container, a blank final, follows at 0x7f090616 because the
     * underscore after video_effect sorts below s, and 0x7f090615 has no field.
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
    public static final int video_effects_settings_container;
    public static final int video_list_unified_native_ad = 0x7f09061e;
    public static final int video_picker_duration_text = 0x7f090625;
    public static final int video_scroll_view = 0x7f090632;
    public static final int video_thumb_progress_add_source_btn = 0x7f090636;
    public static final int video_timeline_view = 0x7f09063c;
    public static final int video_toolbox_audio_level_setting_seekbar = 0x7f09063d;
    public static final int video_view_in_dialog = 0x7f09063e;
    /**
     * videoview (0x7f09063f) comes after video_view_in_dialog (0x7f09063e) because the underscore
     * is below v.
     */
    public static final int videoview = 0x7f09063f;
    public static final int view_alpha = 0x7f090641;
    public static final int view_offset_helper = 0x7f090643;
    public static final int visible = 0x7f090645;
    public static final int warning = 0x7f090647;
    /**
     * The eight watermark_ ids fill 0x7f090648 to 0x7f09064f without a gap, but three of them (the
     * circular button icon, the position layout and the tab layout) are blank finals. Uses of this
     * run from other code therefore mix values fixed when that code was compiled with values read
     * when ViewIds is initialized.
     */
    public static final int watermark_btn_layout = 0x7f090648;
    public static final int watermark_click_text = 0x7f090649;
    public static final int watermark_control_circular_button = 0x7f09064a;
    public static final int watermark_control_circular_button_icon;
    public static final int watermark_fragment_container = 0x7f09064c;
    public static final int watermark_position_layout;
    public static final int watermark_tab_layout;
    public static final int watermark_text = 0x7f09064f;
    public static final int wheelLayout = 0x7f090654;
    public static final int when_playing = 0x7f090655;
    public static final int wide = 0x7f090656;
    /**
     * withText (0x7f090657) precedes withinBounds (0x7f090658) because uppercase T is below
     * lowercase i.
     */
    public static final int withText = 0x7f090657;
    public static final int withinBounds = 0x7f090658;
    public static final int wrap = 0x7f090659;
    public static final int wrap_content = 0x7f09065a;
    /**
     * zoom and zoomLayout are constants at 0x7f09065d and 0x7f09065e, while zoom_in_button and
     * zoom_out_button, declared just below, are blank finals at 0x7f09065f and 0x7f090660, the
     * highest value in the class.
     */
    public static final int zoom = 0x7f09065d;
    public static final int zoomLayout = 0x7f09065e;
    public static final int zoom_in_button;
    public static final int zoom_out_button;

    // These ids are assigned at class initialization, so they are not compile-time constants.
    static {
        // Each blank final declared above must be assigned exactly once in this block: leaving one
        // out or assigning it twice is a compile error, so a new blank field also needs its line
        // here. The statements follow the fields' declaration order, and each value fits between
        // the values of that field's declared neighbours.
        adjust_image_compare_with_original_btn = 0x7f090060;
        brush_mode_card_view = 0x7f0900c4;
        brush_mode_image = 0x7f0900c5;
        brush_mode_recycler_view = 0x7f0900c6;
        brush_opacity_text = 0x7f0900c7;
        brush_size_text = 0x7f0900c8;
        // These five values are consecutive and follow the alphabetical order of the direction
        // names, so direction_up_button, at 0x7f09018a, is the highest of them, not the one
        // nearest center.
        direction_center_button = 0x7f090186;
        direction_down_button = 0x7f090187;
        direction_left_button = 0x7f090188;
        direction_right_button = 0x7f090189;
        direction_up_button = 0x7f09018a;
        edit_text_view = 0x7f0901a6;
        editorEmojiCategoryList = 0x7f0901a7;
        editorTextFragmentShadowControlMain = 0x7f0901aa;
        editor_effects_management_btn = 0x7f0901ab;
        editor_font_img = 0x7f0901ac;
        editor_font_name = 0x7f0901ad;
        editor_premium_bar_text = 0x7f0901af;
        editor_sticker_lock_unlock_icon = 0x7f0901b0;
        editor_sticker_lock_unlock_text = 0x7f0901b1;
        editor_sticker_lock_unlock_view = 0x7f0901b2;
        editor_watermark_select_img = 0x7f0901b8;
        editor_watermark_select_img_button = 0x7f0901b9;
        effectSettingsOKButton = 0x7f0901bb;
        effects_image_compare_with_original_btn = 0x7f0901c2;
        emojiCategoryItemImgButton = 0x7f0901c5;
        emojiView = 0x7f0901c6;
        emojiViewContainer = 0x7f0901c7;
        gpu_menu_bar_view = 0x7f090249;
        imgEditorBrushOpacityProgress = 0x7f0902aa;
        imgEditorBrushSizeProgress = 0x7f0902ab;
        imgEditorColorPicker = 0x7f0902ac;
        // imgEditorDownloadPririNex is assigned like its neighbours; 0x7f0902ad continues the
        // unbroken imgEditor run between imgEditorColorPicker and imgEditorFlipHorizontalButton.
        imgEditorDownloadPririNex = 0x7f0902ad;
        imgEditorFlipHorizontalButton = 0x7f0902ae;
        imgEditorFlipVerticalButton = 0x7f0902af;
        imgEditorFontsRecyclerView = 0x7f0902b0;
        imgEditorFragmentControlApply = 0x7f0902b2;
        imgEditorFragmentControlCancel = 0x7f0902b3;
        imgEditorFragmentControlPanel = 0x7f0902b4;
        imgEditorPicAddCropCircleBtn = 0x7f0902b5;
        imgEditorPicAddCropSquareBtn = 0x7f0902b6;
        imgEditorPicAddCropView = 0x7f0902b7;
        imgEditorPicAddProgressWheel = 0x7f0902b8;
        imgEditorPicAddRecyclerView = 0x7f0902b9;
        imgEditorRotateButton = 0x7f0902bb;
        imgEditorStickerOpacityProgress = 0x7f0902bd;
        imgEditorTextColorPicker = 0x7f0902be;
        imgEditorTextLoopBarMenu = 0x7f0902bf;
        imgEditorTextOpacityProgress = 0x7f0902c0;
        imgEditorTextShadowColorPicker = 0x7f0902c1;
        layout_opacity = 0x7f0902e7;
        layout_select_image = 0x7f0902e9;
        layout_shadow_settings = 0x7f0902eb;
        loopbar_menu_view = 0x7f0902fd;
        magic_brush_main_tab_layout = 0x7f0902ff;
        native_ads_container = 0x7f09039d;
        opacity_tab = 0x7f0903d3;
        // The first six option_ values are spaced unevenly from 0x7f0903e8 to 0x7f090423, and no
        // field in this class holds the numbers between them.
        option_brightness = 0x7f0903e8;
        option_exposure = 0x7f0903f4;
        option_highlights = 0x7f0903fb;
        option_shadows = 0x7f09041c;
        option_sharpen = 0x7f09041f;
        option_temperature = 0x7f090423;
        option_text_editor_bold = 0x7f090424;
        option_text_editor_color = 0x7f090425;
        option_text_editor_font = 0x7f090426;
        option_text_editor_italic = 0x7f090427;
        option_text_editor_keyboard = 0x7f090428;
        option_text_editor_opacity = 0x7f090429;
        option_text_shadow = 0x7f09042a;
        position_tab = 0x7f09045e;
        runner_unified_native_ad = 0x7f0904ab;
        seekbar_dx = 0x7f0904cb;
        seekbar_dy = 0x7f0904cc;
        seekbar_radius = 0x7f0904cd;
        switch_shadow = 0x7f090558;
        video_effects_settings_container = 0x7f090616;
        watermark_control_circular_button_icon = 0x7f09064b;
        watermark_position_layout = 0x7f09064d;
        watermark_tab_layout = 0x7f09064e;
        // These last two assignments give the two largest values. Since the block runs only once,
        // when ViewIds is initialized, each blank field keeps its value from then on.
        zoom_in_button = 0x7f09065f;
        zoom_out_button = 0x7f090660;
    }
}
