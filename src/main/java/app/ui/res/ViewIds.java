/*
 * Groups int constants under fixed names. Most are set where they are declared, and six are blank
 * finals assigned in the static initializer.
 */
package app.ui.res;

public final class ViewIds {
    /**
     * Several constants share one declaration. Like the other initialized fields here, they are
     * compile-time constants, so the compiler copies their values into referencing classes, and
     * those classes must be recompiled if a value changes.
     */
    public static final int info = 2131296969, screen = 2131297459, blocking = 2131296439, async = 2131296392, forever = 2131296808;
    public static final int listMode = 2131297012;
    public static final int tabMode = 2131297625;
    public static final int spacer = 2131297567;
    public static final int multiply = 2131297161;
    public static final int on = 2131297214;
    public static final int off = 2131297211;
    public static final int up = 2131297730;
    public static final int right = 2131297442;
    public static final int left = 2131297004;
    public static final int split_action_bar = 2131297573;
    public static final int action_bar = 2131296311;
    public static final int bottom = 2131296441;
    public static final int top = 2131297697;
    public static final int wrap_content = 2131297882;
    public static final int buttonPanel = 2131296504;
    public static final int topPanel = 2131297698;
    public static final int content = 2131296603;
    public static final int contentPanel = 2131296605;
    public static final int parentPanel = 2131297354;
    public static final int customPanel = 2131296616;
    public static final int custom = 2131296615;
    public static final int titleDividerNoCustom = 2131297684;
    public static final int textSpacerNoTitle = 2131297652;
    public static final int textSpacerNoButtons = 2131297651;
    public static final int time = 2131297673;
    public static final int chronometer = 2131296542;
    /**
     * These six have no initializer, so Java requires the static block to assign each exactly
     * once. Because they are not constant expressions, they cannot be used as switch case labels,
     * and they are read at run time after class initialization.
     */
    public static final int filter_item;
    public static final int filter_multiple_applied;
    public static final int gpu_menu_item_image;
    public static final int gpu_menu_item_pro_button;
    public static final int gpu_menu_item_text;
    public static final int rvCategories;
    public static final int icon = 2131296905;
    public static final int scrollView = 2131297463;
    public static final int alertTitle = 2131296358;
    public static final int text = 2131297647;
    public static final int text2 = 2131297648;
    public static final int unchecked = 2131297727;
    public static final int uniform = 2131297728;
    public static final int search_src_text = 2131297480;
    public static final int vRvContainer = 2131297734;
    public static final int scrollIndicatorDown = 2131297461;
    public static final int scrollIndicatorUp = 2131297462;
    public static final int right_icon = 2131297444;
    public static final int line3 = 2131297010;
    public static final int line1 = 2131297008;
    public static final int message = 2131297110;
    public static final int submenuarrow = 2131297614;
    public static final int none = 2131297202;
    public static final int radio = 2131297407;
    public static final int accessibility_action_clickable_span = 2131296277;
    /**
     * The values rise by one in the text order of the suffixes (0, 1, 10 to 19, 2, 20 to 29, 3,
     * 30, 31, 4 to 9). A suffix's value therefore cannot be found by adding it to the value for
     * suffix 0: suffix 2 is 2131296290, twelve above suffix 0.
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
    public static final int accessibility_custom_action_4 = 2131296304;
    public static final int accessibility_custom_action_5 = 2131296305;
    public static final int accessibility_custom_action_6 = 2131296306;
    public static final int accessibility_custom_action_7 = 2131296307;
    public static final int accessibility_custom_action_8 = 2131296308;
    public static final int accessibility_custom_action_9 = 2131296309;
    public static final int search_go_btn = 2131297477;
    public static final int icon_group = 2131296907;
    public static final int item_touch_helper_previous_elevation = 2131296981;
    public static final int submit_area = 2131297615;
    public static final int search_button = 2131297471;
    public static final int search_voice_btn = 2131297481;
    public static final int normal = 2131297203;
    public static final int edit_query = 2131296677;
    public static final int right_side = 2131297445;
    public static final int italic = 2131296979;
    public static final int title = 2131297683;
    public static final int checkbox = 2131296535;
    public static final int default_activity_button = 2131296623;
    public static final int expand_activities_button = 2131296757;
    public static final int image = 2131296915;
    public static final int expanded_menu = 2131296758;
    public static final int action_menu_presenter = 2131296323;
    public static final int action_mode_bar_stub = 2131296325;
    public static final int action_divider = 2131296320;
    public static final int action_container = 2131296318;
    public static final int action_context_bar = 2131296319;
    public static final int add = 2131296347;
    public static final int action_bar_root = 2131296314;
    public static final int action_bar_container = 2131296313;
    public static final int action_bar_activity_content = 2131296312;
    public static final int checked = 2131296536;
    public static final int action_menu_divider = 2131296322;
    public static final int shortcut = 2131297502;
    public static final int decor_content_parent = 2131296622;
    public static final int start = 2131297581;
    public static final int end = 2131296720;
    public static final int select_dialog_listview = 2131297492;
    public static final int search_mag_icon = 2131297478;
    public static final int dialog_button = 2131296642;
    public static final int home = 2131296864;
    public static final int title_template = 2131297688;
    public static final int action_bar_spinner = 2131296315;
    public static final int progress_horizontal = 2131297396;
    public static final int progress_circular = 2131297395;
    public static final int action_bar_subtitle = 2131296316;
    public static final int action_bar_title = 2131296317;
    public static final int action_text = 2131296327;
    public static final int action_image = 2131296321;
    public static final int activity_chooser_view_content = 2131296329;
    public static final int group_divider = 2131296849;
    public static final int search_bar = 2131297470;
    public static final int search_plate = 2131297479;
    public static final int search_badge = 2131297469;
    public static final int search_edit_frame = 2131297474;
    public static final int search_close_btn = 2131297473;
    public static final int src_atop = 2131297577;
    public static final int src_in = 2131297578;
    public static final int src_over = 2131297579;
    public static final int action_mode_bar = 2131296324;
    public static final int action_mode_close_button = 2131296326;
    public static final int list_item = 2131297014;

    public static final int actions = 2131296328;
    public static final int notification_background = 2131297204;
    public static final int notification_main_column = 2131297205;
    public static final int notification_main_column_container = 2131297206;
    /**
     * These eight values run consecutively from 2131297628 to 2131297635 in declaration order.
     */
    public static final int tag_accessibility_actions = 2131297628;
    public static final int tag_accessibility_clickable_spans = 2131297629;
    public static final int tag_accessibility_heading = 2131297630;
    public static final int tag_accessibility_pane_title = 2131297631;
    public static final int tag_screen_reader_focusable = 2131297632;
    public static final int tag_transition_group = 2131297633;
    public static final int tag_unhandled_key_event_manager = 2131297634;
    public static final int tag_unhandled_key_listeners = 2131297635;

    static {
        filter_item = 2131296777;
        filter_multiple_applied = 2131296778;
        // These three values are consecutive, 2131296842 to 2131296844, as are the two before
        // them, 2131296777 and 2131296778.
        gpu_menu_item_image = 2131296842;
        gpu_menu_item_pro_button = 2131296843;
        gpu_menu_item_text = 2131296844;
        rvCategories = 2131297452;
    }
}
