/*
 * Keeps integer view ids under names, as public static final int fields and no methods, so other
 * code uses the class only to read numbers by name. Most fields have a literal initializer and are
 * therefore compile-time constants that javac copies into every class that reads them. A smaller
 * set is declared blank and gets its value in the static initializer at the end, so reading one is
 * an ordinary static field read that needs ViewIds to be initialized. Values do not follow
 * declaration order and have gaps, so no field can be worked out from another.
 */
package app.ids;

/**
 * Resource ids of views.
 */
public final class ViewIds {
    /**
     * Because this initializer is a constant expression, any class that reads the field gets
     * 2131296277 compiled into its own bytecode. If the value here changes, those readers keep the
     * old number until they are recompiled as well. The same holds for every field below that has
     * a literal after the equals sign.
     */
    public static final int accessibility_action_clickable_span = 2131296277;
    /**
     * The 32 custom-action fields, suffixes 0 through 31, take consecutive values 2131296278 to
     * 2131296309, but they follow the text order of their names rather than the suffix: _0 is 278,
     * _1 is 279, _10 is 280, and _2 only comes at 290. An index therefore cannot be turned into an
     * id by adding it to _0; for index 2 that sum gives 2131296280, which is the value of _10.
     */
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
     * After _19 at 2131296289 the sequence goes back to _2 at 2131296290 and then continues with
     * _20 through _29, so _2 sits twelve above _0.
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
     * _3 directly follows _29 (2131296300), then come _30 and _31, and only after them do _4
     * through _9 fill 2131296304 to 2131296309.
     */
    public static final int accessibility_custom_action_3 = 2131296301;
    public static final int accessibility_custom_action_30 = 2131296302;
    public static final int accessibility_custom_action_31 = 2131296303;
    public static final int accessibility_custom_action_4 = 2131296304;
    public static final int accessibility_custom_action_5 = 2131296305;
    public static final int accessibility_custom_action_6 = 2131296306;
    public static final int accessibility_custom_action_7 = 2131296307;
    public static final int accessibility_custom_action_8 = 2131296308;
    public static final int accessibility_custom_action_9 = 2131296309;
    /**
     * From action0 at 2131296310 to activity_chooser_view_content at 2131296329 the twenty fields
     * are consecutive, so this run has no gaps, unlike the ad fields that follow.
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
    public static final int activity_chooser_view_content = 2131296329;
    /**
     * The ad fields are not consecutive: 2131296330 and 2131296331 are skipped before
     * ad_advertiser, and further gaps follow at 336 to 337, 339 to 340 and 342 to 343.
     * Neighbouring names therefore cannot be assumed to hold neighbouring numbers.
     */
    public static final int ad_advertiser = 2131296332;
    public static final int ad_app_icon = 2131296333;
    public static final int ad_body = 2131296334;
    public static final int ad_call_to_action = 2131296335;
    public static final int ad_headline = 2131296338;
    public static final int ad_price = 2131296341;
    public static final int ad_stars = 2131296344;
    public static final int ad_store = 2131296345;
    public static final int add = 2131296347;
    public static final int adjust_height = 2131296351;
    public static final int adjust_width = 2131296354;
    public static final int age = 2131296355;
    public static final int alertTitle = 2131296358;
    public static final int alignBounds = 2131296361;
    public static final int alignMargins = 2131296362;
    public static final int always = 2131296365;
    public static final int async = 2131296392;
    public static final int auto = 2131296420;
    public static final int automatic = 2131296424;
    public static final int banner_main_layout_inside_adview = 2131296431;
    public static final int banner_native_ad_card_view = 2131296432;
    public static final int banner_unified_native_ad = 2131296433;
    public static final int beginning = 2131296438;
    public static final int blocking = 2131296439;
    public static final int bottom = 2131296441;
    /**
     * BOTTOM_END and BOTTOM_START hold the two smallest values in the class, 2131296257 and
     * 2131296258, although they are declared among the b names. The declarations here ignore case,
     * while the numbering puts these upper-case names ahead of the lower-case ones.
     */
    public static final int BOTTOM_END = 2131296257;
    public static final int BOTTOM_START = 2131296258;
    public static final int browser_actions_header_text = 2131296447;
    public static final int browser_actions_menu_item_icon = 2131296448;
    public static final int browser_actions_menu_item_text = 2131296449;
    public static final int browser_actions_menu_items = 2131296450;
    public static final int browser_actions_menu_view = 2131296451;
    public static final int buttonPanel = 2131296504;
    public static final int callRadioButton = 2131296514;
    public static final int cancel_action = 2131296517;
    public static final int cancel_button = 2131296518;
    public static final int center = 2131296524;
    public static final int change_view = 2131296533;
    public static final int checkbox = 2131296535;
    public static final int checked = 2131296536;
    public static final int chip = 2131296537;
    public static final int chip1 = 2131296538;
    public static final int chip2 = 2131296539;
    public static final int chip3 = 2131296540;
    public static final int chip_group = 2131296541;
    public static final int chronometer = 2131296542;
    public static final int clear_text = 2131296546;
    /**
     * codec11KHzRadioButton (2131296567) is one below codec8KHzRadioButton (2131296568), which
     * matches text order of the names, where "1" comes before "8".
     */
    public static final int codec11KHzRadioButton = 2131296567;
    public static final int codec8KHzRadioButton = 2131296568;

    public static final int collapseActionView = 2131296592;
    public static final int commandText = 2131296596;
    public static final int confirm_account_button = 2131296597;
    public static final int confirm_account_message1 = 2131296598;
    public static final int confirm_account_message2 = 2131296599;
    public static final int confirm_account_title = 2131296600;
    public static final int confirm_button = 2131296601;
    public static final int container = 2131296602;
    public static final int content = 2131296603;
    public static final int contentPanel = 2131296605;
    public static final int coordinator = 2131296610;
    public static final int custom = 2131296615;
    public static final int customPanel = 2131296616;

    public static final int cut = 2131296617;
    public static final int dark = 2131296618;
    public static final int date_picker_actions = 2131296619;
    public static final int decor_content_parent = 2131296622;
    public static final int default_activity_button = 2131296623;
    public static final int deselect = 2131296632;
    public static final int design_bottom_sheet = 2131296633;
    public static final int design_menu_item_action_area = 2131296634;
    public static final int design_menu_item_action_area_stub = 2131296635;
    public static final int design_menu_item_text = 2131296636;
    public static final int design_navigation_view = 2131296637;
    public static final int dialNanpRadioButton = 2131296640;
    public static final int dialPairsRadioButton = 2131296641;
    public static final int dialog_button = 2131296642;
    public static final int disableHome = 2131296651;

    /**
     * downloaded has no initializer, so it is a blank final that the static block sets to
     * 2131296658. It is not a constant variable. javac does not inline it, readers fetch it at run
     * time, which first initializes ViewIds, and it cannot be used as a case label in a switch
     * statement, so code that branches on it must compare with if-else.
     */
    public static final int downloaded;
    public static final int dropdown_menu = 2131296666;
    public static final int edit_query = 2131296677;

    public static final int emoji_image = 2131296712;
    public static final int emojis_pager = 2131296713;
    public static final int emojis_tab = 2131296714;
    public static final int end = 2131296720;
    public static final int end_padder = 2131296722;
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
    public static final int filled = 2131296774;
    public static final int fit = 2131296781;
    public static final int fixed = 2131296784;
    public static final int fixed_height = 2131296785;
    public static final int fixed_width = 2131296786;
    public static final int floating = 2131296788;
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
    /**
     * freeOrPremiumText is another blank final, assigned 2131296823 in the static block. Because
     * readers fetch it at run time, a change to that value reaches them without recompiling,
     * unlike its literal-initialized neighbours.
     */
    public static final int freeOrPremiumText;
    public static final int ghost_view = 2131296827;
    public static final int ghost_view_holder = 2131296828;

    /**
     * The gif and giphy blank finals from here through giphy_recycler_view are all assigned in the
     * static block. Removing any of those assignments makes compilation fail, because a blank
     * static final must be definitely assigned exactly once before the initializer ends.
     */
    public static final int gif_download_icon;

    public static final int gif_download_progress_bar;
    public static final int gif_downloaded_icon;
    public static final int gif_image;
    /**
     * giphy_progress_bar is declared before gifs_card_view and giphy_back_button, yet its value
     * 2131296836 is higher than both (2131296834 and 2131296835). The static block assigns them in
     * value order, and since nothing reads these fields during initialization, the two orders do
     * not affect the result.
     */
    public static final int giphy_progress_bar;
    public static final int gifs_card_view;
    public static final int giphy_back_button;
    public static final int giphy_recycler_view;
    /**
     * glide_custom_view_target_tag at 2131296838 directly follows giphy_recycler_view at
     * 2131296837, so the constant and blank fields share one numbering even though they get their
     * values in different places.
     */
    public static final int glide_custom_view_target_tag = 2131296838;
    public static final int gone = 2131296839;
    public static final int group_divider = 2131296849;
    public static final int hardware = 2131296857;
    public static final int home = 2131296864;
    public static final int homeAsUp = 2131296865;
    public static final int horizontal = 2131296900;
    public static final int icon = 2131296905;
    public static final int icon_group = 2131296907;
    public static final int icon_only = 2131296908;
    public static final int ifRoom = 2131296912;
    public static final int image = 2131296915;
    public static final int info = 2131296969;
    public static final int info_text = 2131296970;
    public static final int invert_selection = 2131296975;
    public static final int invisible = 2131296976;
    public static final int italic = 2131296979;
    public static final int item_touch_helper_previous_elevation = 2131296981;
    public static final int labeled = 2131296989;
    public static final int large = 2131296990;
    public static final int largeLabel = 2131296991;
    public static final int left = 2131297004;
    public static final int light = 2131297007;
    public static final int line1 = 2131297008;
    public static final int line3 = 2131297010;
    public static final int listMode = 2131297012;
    public static final int list_item = 2131297014;
    public static final int lottie_layer_name = 2131297022;
    public static final int masked = 2131297028;
    public static final int media = 2131297098;

    public static final int media_actions = 2131297104;
    public static final int mediacontroller_progress = 2131297108;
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
    /**
     * The mtrl_calendar run from 2131297139 to 2131297149 is consecutive. 2131297150 is then
     * skipped, so mtrl_picker_fullscreen begins at 2131297151.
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
    public static final int notification_main_column_container = 2131297206;
    /**
     * numberOfStickers is set to 2131297207 in the static block. That is one above
     * notification_main_column_container and a few below off at 2131297211.
     */
    public static final int numberOfStickers;

    public static final int off = 2131297211;
    public static final int ok = 2131297212;
    public static final int on = 2131297214;
    /**
     * The online and onlyPremium blank finals receive 2131297229, 2131297232, 2131297233 and
     * 2131297234 in the static block. Their values lie above ok and on (2131297212 and 2131297214)
     * and below outline at 2131297342.
     */
    public static final int online_gif_main_layout;
    public static final int online_sticker_list_loading_progress;
    public static final int online_stickers_main_layout;
    public static final int onlyPremium;

    public static final int outline = 2131297342;
    public static final int packed = 2131297350;
    public static final int parallax = 2131297352;
    public static final int parent = 2131297353;
    public static final int parentPanel = 2131297354;
    public static final int parent_matrix = 2131297356;
    public static final int password_toggle = 2131297357;
    public static final int percent = 2131297362;
    public static final int photo_frame_photo_container = 2131297365;
    public static final int pin = 2131297367;
    /**
     * premium_crown (2131297378) falls between pin and progressMsg both by name and by value. That
     * pattern is common here but cannot be relied on, so read a blank field's value from the
     * static block rather than inferring it from its neighbours.
     */
    public static final int premium_crown;
    public static final int progressMsg = 2131297392;
    /**
     * progressWheel is assigned 2131297393, between the constants progressMsg (2131297392) and
     * progress_bar (2131297394). The camel-case and underscore spellings are separate fields with
     * separate values, so using the wrong spelling compiles and yields a different number.
     */
    public static final int progressWheel;

    public static final int progress_bar = 2131297394;
    public static final int progress_circular = 2131297395;
    public static final int progress_horizontal = 2131297396;
    public static final int progress_label = 2131297397;
    public static final int radio = 2131297407;
    public static final int recordButton = 2131297421;
    public static final int redoButton = 2131297426;

    /**
     * refresh gets 2131297427 in the static block, one above redoButton and below restart at
     * 2131297433.
     */
    public static final int refresh;

    public static final int restart = 2131297433;
    public static final int reverse = 2131297434;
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
    public static final int scrollView = 2131297463;
    public static final int scrollable = 2131297464;
    public static final int search_badge = 2131297469;
    public static final int search_bar = 2131297470;
    public static final int search_button = 2131297471;
    /**
     * search_close (2131297472, set in the static block) and search_close_btn (2131297473) differ
     * by one and by a suffix only. Both fields exist, so the compiler cannot catch a mix-up
     * between them.
     */
    public static final int search_close;
    public static final int search_close_btn = 2131297473;
    public static final int search_edit_frame = 2131297474;
    /**
     * search_gifs is assigned 2131297476, which leaves 2131297475, between search_edit_frame and
     * it, unused by any field here.
     */
    public static final int search_gifs;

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
    public static final int slide = 2131297542;
    public static final int small = 2131297549;
    public static final int smallLabel = 2131297550;
    public static final int snackbar_action = 2131297552;
    public static final int snackbar_text = 2131297553;
    public static final int software = 2131297556;
    public static final int sort = 2131297558;
    public static final int spacer = 2131297567;
    public static final int spherical_gl_surface_view = 2131297568;
    public static final int split_action_bar = 2131297573;
    public static final int spread = 2131297574;
    public static final int spread_inside = 2131297575;
    public static final int src_atop = 2131297577;
    public static final int src_in = 2131297578;
    public static final int src_over = 2131297579;
    public static final int standard = 2131297580;
    public static final int start = 2131297581;
    public static final int statusText = 2131297587;
    public static final int status_bar_latest_event_content = 2131297588;
    /**
     * These ten sticker blank finals, from stickerDownload to stickers_back_button, receive values
     * 2131297589 to 2131297607 in the static block. stickerDownload is one above
     * status_bar_latest_event_content, and the constant stretch resumes at 2131297612 after the
     * group.
     */
    public static final int stickerDownload;

    public static final int stickerPack;
    public static final int stickerPackageImage;
    public static final int stickerPackageImageListItem;

    public static final int stickerPacketDownloaded;
    public static final int stickerPacketsRecyclerView;
    public static final int sticker_package_title_text;
    public static final int sticker_packet_delete_button;
    public static final int sticker_premium_button;
    public static final int stickers_back_button;
    public static final int stretch = 2131297612;
    public static final int submenuarrow = 2131297614;
    public static final int submit_area = 2131297615;
    public static final int surface_view = 2131297622;
    public static final int tabMode = 2131297625;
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
    public static final int text2 = 2131297648;
    public static final int textSpacerNoButtons = 2131297651;
    public static final int textSpacerNoTitle = 2131297652;
    public static final int text_input_end_icon = 2131297657;
    public static final int text_input_start_icon = 2131297659;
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
    public static final int title = 2131297683;
    public static final int titleDividerNoCustom = 2131297684;
    public static final int title_template = 2131297688;
    public static final int top = 2131297697;
    public static final int topPanel = 2131297698;
    public static final int touch_outside = 2131297699;
    public static final int transition_current_scene = 2131297707;
    public static final int transition_layout_save = 2131297708;
    public static final int transition_position = 2131297709;
    public static final int transition_scene_layoutid_cache = 2131297710;
    public static final int transition_transform = 2131297711;
    /**
     * TOP_END and TOP_START hold 2131296274 and 2131296275, which places them with BOTTOM_END and
     * BOTTOM_START at the low end of the range, far from the t names declared around them.
     */
    public static final int TOP_END = 2131296274;
    public static final int TOP_START = 2131296275;
    public static final int unchecked = 2131297727;
    public static final int uniform = 2131297728;
    public static final int unlabeled = 2131297729;
    public static final int up = 2131297730;
    public static final int useLogo = 2131297732;
    public static final int user_pool_sign_in_view_id = 2131297733;
    public static final int vertical = 2131297738;
    public static final int video_decoder_gl_surface_view = 2131297758;
    public static final int video_list_unified_native_ad = 2131297822;
    public static final int view_offset_helper = 2131297859;
    public static final int visible = 2131297861;
    public static final int warning = 2131297863;
    public static final int when_playing = 2131297877;
    public static final int wide = 2131297878;
    public static final int withText = 2131297879;
    public static final int withinBounds = 2131297880;
    public static final int wrap = 2131297881;
    public static final int wrap_content = 2131297882;
    /**
     * zoom holds the largest value in the class, 2131297885, so every id here lies between
     * 2131296257 and 2131297885. Nothing checks that values are distinct, and a duplicate would
     * compile without a warning.
     */
    public static final int zoom = 2131297885;

    // Assigned here so these ids are not compile-time constants
    static {
        // The static block runs once, when the JVM initializes ViewIds, for instance on the first
        // outside read of one of these blank finals. Reads of literal-initialized fields are
        // inlined and do not trigger it. Assignments are listed in ascending value order, and each
        // blank final must appear here exactly once.
        downloaded = 2131296658;
        freeOrPremiumText = 2131296823;
        gif_download_icon = 2131296829;
        gif_download_progress_bar = 2131296830;
        gif_downloaded_icon = 2131296831;
        gif_image = 2131296832;
        gifs_card_view = 2131296834;
        giphy_back_button = 2131296835;
        // giphy_progress_bar is assigned after giphy_back_button here, the reverse of their
        // declaration order. Reordering lines inside this block is harmless as long as each field
        // is still assigned once.
        giphy_progress_bar = 2131296836;
        giphy_recycler_view = 2131296837;
        numberOfStickers = 2131297207;
        online_gif_main_layout = 2131297229;
        online_sticker_list_loading_progress = 2131297232;
        online_stickers_main_layout = 2131297233;
        onlyPremium = 2131297234;
        premium_crown = 2131297378;
        progressWheel = 2131297393;
        refresh = 2131297427;
        // search_close gets 2131297472, one below the literal-initialized search_close_btn.
        search_close = 2131297472;
        search_gifs = 2131297476;
        // The sticker fields are assigned in one ascending run. 2131297590, 2131297596 to
        // 2131297601, and 2131297605 to 2131297606 are skipped along the way.
        stickerDownload = 2131297589;
        stickerPack = 2131297591;
        stickerPackageImage = 2131297592;
        stickerPackageImageListItem = 2131297593;
        stickerPacketDownloaded = 2131297594;
        stickerPacketsRecyclerView = 2131297595;
        sticker_package_title_text = 2131297602;
        sticker_packet_delete_button = 2131297603;
        sticker_premium_button = 2131297604;
        // This is the last assignment. A new blank final declared above needs its own line in this
        // block, or compilation fails.
        stickers_back_button = 2131297607;
    }
}
