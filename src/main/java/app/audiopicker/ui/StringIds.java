/*
 * Holds one table of named int constants and no behaviour: the class declares no methods, and
 * every field is public, static and final. Most fields get a literal at their declaration, which
 * makes them constant variables. Fourteen are blank finals that the static block at the end
 * assigns once, when the class is initialized, and the JVM does that before any of them is first
 * read. Read in declaration order, with the static-block values taken at their names, the numbers
 * rise strictly. So no two constants share a value, and equality alone tells any two apart.
 */
package app.audiopicker.ui;

/**
 * Marked final so it cannot be subclassed. No constructor is declared, so Java supplies a public
 * no-argument one, but an instance would carry no state because every field is static; callers
 * reach the fields through the class name. Writing public after final is legal, since Java accepts
 * class modifiers in any order.
 */
final public class StringIds {
    /**
     * Starting point of the table, 2131820544. In this leading run each field is one above the one
     * before: ADD is 2131820545, and ADD_CUSTOM_WATERMARK_TEXT is 2131820547, three above this
     * field. Because it is initialized with a literal, it is a constant variable, and code
     * compiled against it holds the number itself. Changing the number here leaves
     * already-compiled callers with the old value until they are rebuilt.
     */
    public static final int ABOUT = 2131820544;
    public static final int ADD = 2131820545;
    public static final int ADDED = 2131820546;
    public static final int ADD_CUSTOM_WATERMARK_TEXT = 2131820547;
    public static final int ADD_MUSIC = 2131820548;
    public static final int ADD_MUSIC_PROGRESS = 2131820549;
    public static final int ADD_TEXT = 2131820550;
    public static final int ADJUST = 2131820551;
    public static final int ADJUST_AUDIO_VOLUME = 2131820552;
    public static final int AD_ATTRIBUTION_TEXT = 2131820553;
    public static final int AFTER = 2131820554;
    public static final int AI_CUT_TEXT = 2131820555;
    public static final int ALARM = 2131820556;
    public static final int ALARMTONE_MAKE_DEFAULT_QUESTION = 2131820557;
    public static final int ALARM_TONES = 2131820558;
    /**
     * Declared without a value, so it is a blank final that only the static block at the end
     * assigns, to 2131820559. It is not a constant expression, so it cannot serve as a switch case
     * label or an annotation element value, and each read fetches the field at run time. Java's
     * definite-assignment rule demands exactly one assignment: dropping it from the static block,
     * or adding a second one, fails compilation.
     */
    public static final int ALBUM;
    /**
     * Also assigned in the static block, to 2131820560. That is one above ALBUM and one below
     * ALLOW at 2131820561, which keeps the rising order intact. Neither ALBUM nor this field is a
     * compile-time constant, so code that must tell them apart has to compare with if/else rather
     * than switch.
     */
    public static final int ALBUMS;
    public static final int ALLOW = 2131820561;
    public static final int ALL_LANGUAGES_TEXT = 2131820562;
    public static final int ALVOVAN_PRO_FEATURES = 2131820563;
    public static final int ALVOVAN_PRO_MEMBER_TEXT = 2131820564;
    public static final int ALVOVAN_PRO_USER = 2131820565;
    public static final int ANIMATED_STICKERS_TEXT = 2131820566;
    public static final int ANNUAL_TEXT = 2131820567;
    public static final int APPLY = 2131820568;
    public static final int APPLY_TO_ALL = 2131820569;
    /**
     * Another blank final, set in the static block to 2131820570, directly below ARTISTS at
     * 2131820571. The two neighbours behave differently under Java rules. ARTISTS, given a literal
     * here, can label a switch case and is copied into compiled callers. This field can do
     * neither.
     */
    public static final int ARTIST;
    public static final int ARTISTS = 2131820571;
    public static final int ASPECT_RATIO = 2131820572;
    public static final int ASSET_STORE = 2131820573;
    public static final int ASSIGN_TO_CONTACT = 2131820574;
    public static final int AUDIO = 2131820575;
    public static final int BACKGROUND = 2131820576;
    public static final int BACKGROUND_COLOR_TEXT = 2131820577;
    public static final int BACKGROUND_IMAGE_TEXT = 2131820578;
    public static final int BEFORE = 2131820579;
    public static final int BORDER = 2131820580;
    public static final int BORDER_COLOR = 2131820581;
    public static final int BORDER_SIZE = 2131820582;
    public static final int BRIGHTNESS = 2131820583;
    public static final int BRUSH = 2131820584;
    /**
     * The step here is two, not one: BRUSH holds 2131820584 and this field holds 2131820586. The
     * same happens from BYSIZE at 2131820589 to CAMERA_PERMISSIONS_NOT_GRANTED at 2131820591. So a
     * value must always be taken from its own name and never computed by adding an offset to
     * another constant.
     */
    public static final int BYDATE = 2131820586;
    public static final int BYDURATION = 2131820587;
    public static final int BYNAME = 2131820588;
    public static final int BYSIZE = 2131820589;
    public static final int CAMERA_PERMISSIONS_NOT_GRANTED = 2131820591;
    public static final int CAMERA_PERMISSION_GRANTED = 2131820592;
    public static final int CAMERA_PERMISSION_RATIONALE = 2131820593;
    public static final int CANCEL = 2131820594;
    public static final int CANCEL_CONFIRMATION = 2131820595;
    public static final int CANNOT_LOAD_VIDEO = 2131820596;
    public static final int CANNOT_SAVE_FILE = 2131820597;
    public static final int CANNOT_UNDO_THIS_OPERATION = 2131820598;
    public static final int CHANGE_LOG = 2131820599;
    public static final int CHOOSE_IMAGE = 2131820600;
    public static final int CHOOSE_VIDEO_FILE = 2131820601;
    public static final int COLLAGE = 2131820602;
    public static final int COLLAGE_MAKE = 2131820603;
    public static final int COLLAGE_MAKER = 2131820604;
    public static final int COLOR = 2131820605;
    public static final int COMPLETED = 2131820606;
    public static final int COMPRESS = 2131820607;
    public static final int CONFIRM_LEAVE_TEXT = 2131820608;
    public static final int CONFIRM_LEAVE_TITLE = 2131820609;
    public static final int CONGRATULATIONS_TEXT = 2131820610;
    public static final int CONTACTS_PERMISSIONS_NOT_GRANTED = 2131820611;
    public static final int CONTACTS_PERMISSION_GRANTED = 2131820612;
    public static final int CONTACTS_PERMISSION_RATIONALE = 2131820613;
    public static final int CONTACT_DEVELOPER = 2131820614;
    public static final int CONTINUE = 2131820615;
    public static final int CONTRAST = 2131820616;
    public static final int CONVERTING = 2131820617;
    public static final int CONVERTING_TO_AUDIO_PROGRESS_MSG = 2131820618;
    public static final int CONVERT_TO_AUDIO = 2131820619;
    public static final int CONVERT_TO_AUDIO_SHORT = 2131820620;
    public static final int COPY = 2131820621;
    public static final int COPYRIGHT_TEXT = 2131820622;
    public static final int CORNERS = 2131820623;
    public static final int CROP = 2131820624;
    public static final int CUT_OUT_TEXT = 2131820625;
    public static final int DELETE = 2131820626;
    public static final int DELETE_ORIGINAL_VIDEO = 2131820627;
    public static final int DELETE_SELECTED_VIDEOS = 2131820628;
    public static final int DELETE_VIDEO_TITLE = 2131820629;
    public static final int DURATION_FORMAT = 2131820630;
    /**
     * Mixed-case names like this one are placed by character code, where every upper-case letter
     * sorts before every lower-case one. That puts it after DURATION_FORMAT, because U precedes e,
     * and before ECHO. Its value, 2131820631, follows that position, one above DURATION_FORMAT.
     */
    public static final int Design = 2131820631;
    public static final int ECHO = 2131820632;
    public static final int EDGE_BLUR_TEXT = 2131820633;
    public static final int EDIT = 2131820634;
    public static final int EFFECTS = 2131820635;
    public static final int ENABLE_GDPR_TEXT = 2131820636;
    public static final int EXIT = 2131820637;
    public static final int EXIT_MSG = 2131820638;
    public static final int EXPOSURE = 2131820639;
    public static final int FADING_EFFECT = 2131820640;
    public static final int FAILURE_MESSAGE = 2131820641;
    public static final int FAST = 2131820642;
    public static final int FEEDBACK = 2131820643;
    public static final int FILE_NAME = 2131820644;
    public static final int FILTER = 2131820645;
    public static final int FLICKERING = 2131820646;
    public static final int FLIP_HORIZONTAL = 2131820647;
    public static final int FLIP_VERTICAL = 2131820648;
    public static final int FOLDER_VIEW = 2131820649;
    public static final int FOLLOW_US_ON_INSTAGRAM = 2131820650;
    public static final int FOLLOW_US_ON_TWITTER = 2131820651;
    public static final int FOLLOW_US_ON_YOUTUBE = 2131820652;
    public static final int FONT = 2131820653;
    public static final int FONTS_TEXT = 2131820654;
    public static final int FORMAT = 2131820655;
    public static final int FRAME = 2131820656;
    public static final int FRAME_GRAB_MESSAGE = 2131820657;
    public static final int FREE = 2131820658;
    public static final int FREE_CROP = 2131820659;
    public static final int FREE_DOWNLOAD = 2131820660;
    public static final int FREE_ONLINE_MUSIC = 2131820661;
    public static final int FREE_REMOVE = 2131820662;
    public static final int FREE_VERSION_LIMITATION_ADD_MUSIC = 2131820663;
    public static final int FREE_VERSION_LIMITATION_EDIT = 2131820664;
    public static final int FREE_VERSION_LIMITATION_JOIN = 2131820665;
    public static final int FULL_ACCESS_TO_ASSETSTORE = 2131820666;
    public static final int GALLERY_IMAGE_EMPTY_MSG = 2131820667;
    public static final int GALLERY_IMAGE_EMPTY_TIP = 2131820668;
    public static final int GALLERY_VIDEO_EMPTY_MSG = 2131820669;
    public static final int GALLERY_VIDEO_EMPTY_TIP = 2131820670;
    public static final int GDPR_ENABLED_TEXT = 2131820671;
    public static final int GET_FONTS_TEXT = 2131820672;
    public static final int GOOGLE_PLAY_LICENSE_CHECK_FAILED_MSG = 2131820673;
    public static final int GRAB_FRAME = 2131820674;
    public static final int GRAB_FRAME_SHORT = 2131820675;
    public static final int GRID_VIEW = 2131820676;
    public static final int HELLO = 2131820677;
    public static final int HELP = 2131820678;
    public static final int HIGH = 2131820679;
    public static final int HIGHLIGHTS = 2131820680;
    public static final int HOME = 2131820681;
    public static final int HOME_APP_STORE = 2131820682;
    public static final int IMAGE_DELETE_CONFIRMATION = 2131820683;
    public static final int INFO = 2131820684;
    public static final int INTENSITY = 2131820685;
    public static final int LAYERS = 2131820686;
    public static final int LIKE_US_ON_FACEBOOK = 2131820687;
    public static final int LIST_VIEW = 2131820688;
    public static final int LOCALIZATION = 2131820689;
    public static final int LOCALIZATION_HELP_EMAIL_CONTENT = 2131820690;
    public static final int LOCALIZATION_SETTINGS_SUMMARY = 2131820691;
    public static final int LOCK_TEXT = 2131820692;
    public static final int LOOP = 2131820693;
    public static final int LOW = 2131820694;
    public static final int MEDIUM = 2131820695;
    public static final int MERGE = 2131820696;
    public static final int MERGE_PROGRESS_MSG = 2131820697;
    public static final int MONTHLY_PREMIUM_SUBS = 2131820698;
    public static final int MONTHLY_SUBSCRIPTION = 2131820699;
    public static final int MONTHLY_TEXT = 2131820700;
    public static final int MONTH_TEXT = 2131820701;
    public static final int MORE_FILTERS_TEXT = 2131820702;
    public static final int MOVE_TO_SD_CARD = 2131820703;
    public static final int MUSIC = 2131820704;
    /**
     * Blank final that the static block sets to 2131820705, between MUSIC at 2131820704 and
     * MUSIC_SOUND_LEVEL at 2131820706. Like every static-block field, it is not a constant
     * expression. Switch case labels and annotation values therefore cannot use it, while both of
     * its neighbours can.
     */
    public static final int MUSIC_PICKER_TITLE;
    public static final int MUSIC_SOUND_LEVEL = 2131820706;
    public static final int MUTE = 2131820707;
    /**
     * The value jumps by fifteen here, from MUTE at 2131820707 to 2131820722. That is the largest
     * step among the upper-case and mixed-case names, and the others are one or two. Names that
     * sit side by side therefore need not have values that sit side by side.
     */
    public static final int NEW = 2131820722;
    public static final int NEXT_TEXT = 2131820723;
    public static final int NO = 2131820724;
    public static final int NOTIFICATION_TONE = 2131820725;
    public static final int NOTIFICATION_TONES = 2131820726;
    public static final int NOTIFICATION_TONE_MAKE_DEFAULT_QUESTION = 2131820727;
    public static final int NOT_ORIGINAL_COPY_TITLE = 2131820728;
    public static final int NOT_ORIGINAL_COPY_WARNING_MSG = 2131820729;
    public static final int NO_ADS_TEXT = 2131820730;
    public static final int NO_ALVOVAN_WATERMARK = 2131820731;
    public static final int NO_EFFECT_SELECTED = 2131820732;
    public static final int NO_ENOUGH_SPACE = 2131820733;
    public static final int NO_FOGOCOLLAGE_WATERMARK = 2131820734;
    public static final int NO_INTERNET_CONNECTION = 2131820735;
    public static final int NO_LAYER_TEXT = 2131820736;
    public static final int NO_LIMITATION_MORE_FEATURES = 2131820737;
    public static final int NO_LIMITATION_TEXT = 2131820738;
    public static final int NO_MUSIC_SELECTED = 2131820739;
    public static final int NO_PURHCASE_TEXT = 2131820740;
    public static final int NO_CALVALIA_WATERMARK = 2131820741;
    public static final int NO_THANKS = 2131820742;
    public static final int OK = 2131820743;
    public static final int ONE_PAYMENT_NO_ADS_NO_WATERMARK = 2131820744;
    public static final int ONLY_PREMIUM_TEXT = 2131820745;
    public static final int OPACITY_TEXT = 2131820746;
    public static final int OPTIONS = 2131820747;
    public static final int ORDER_ID_TEXT = 2131820748;
    public static final int ORIGINAL = 2131820749;
    public static final int ORIGINAL_FORMAT = 2131820750;
    public static final int OTHER_SUBS_ALTERNATIVES = 2131820751;
    public static final int OVERWRITE_FAILURE = 2131820752;
    public static final int OVERWRITE_ORIGINAL = 2131820753;
    public static final int PACK_TEXT = 2131820754;
    public static final int PERMISSIONS_NOT_GRANTED_GOTO_SETTINGS = 2131820755;
    public static final int PERMISSION_AVAILABLE_STORAGE = 2131820756;
    public static final int PERMISSION_STORAGE_RATIONALE = 2131820757;
    public static final int PERMISSION_STORAGE_REQUIRED = 2131820758;
    public static final int PHOTOS = 2131820759;
    public static final int PHOTO_SELECTION_RANGE = 2131820760;
    public static final int PLAYBACK = 2131820761;
    public static final int PLAYBACK_SPEED = 2131820762;
    public static final int POPULAR_APPS_GAMES = 2131820763;
    public static final int POSITION_TEXT = 2131820764;
    public static final int PREMIUM_FEATURES_TEXT = 2131820765;
    public static final int PREMIUM_MEMBERSHIP_TEXT = 2131820766;
    public static final int PREMIUM_TEXT = 2131820767;
    public static final int PREMIUM_USER_TEXT = 2131820768;
    public static final int PREPARING = 2131820769;
    public static final int PREVIEW = 2131820770;
    public static final int PRIVACY_POLICY = 2131820771;
    public static final int PRO_MEMBERSHIP_TEXT = 2131820772;
    public static final int PURCHASE_TIME_TEXT = 2131820773;
    /**
     * Placed by character code like Design: it follows PURCHASE_TIME_TEXT, because U precedes h,
     * and precedes QUALITY. Its value, 2131820774, is one above PURCHASE_TIME_TEXT and one below
     * QUALITY.
     */
    public static final int Photo = 2131820774;
    public static final int QUALITY = 2131820775;
    public static final int QUICK_ROTATE_DO_NOT_SHOW_WARNING = 2131820776;
    public static final int QUICK_ROTATE_WARNING = 2131820777;
    public static final int RATE_US = 2131820778;
    public static final int RATING_BAR_NOT_REALLY = 2131820779;
    public static final int RATING_BAR_NO_THANKS = 2131820780;
    public static final int RATING_BAR_OK_SURE = 2131820781;
    public static final int RATING_BAR_QUESTION_ENJOYING = 2131820782;
    public static final int RATING_BAR_QUESTION_FEEDBACK = 2131820783;
    public static final int RATING_BAR_QUESTION_RATING = 2131820784;
    public static final int RECENT_PROJECTS_TEXT = 2131820785;
    public static final int RECORD_NEW_AUDIO = 2131820786;
    public static final int RECYCLE_BIN = 2131820787;
    public static final int REFRESH = 2131820788;
    public static final int REMOVE = 2131820789;
    public static final int REMOVE_ADS = 2131820790;
    public static final int REMOVE_ALL = 2131820791;
    public static final int REMOVE_WATERMARK_TEXT = 2131820792;
    public static final int REMOVE_WATERMARK_TITLE = 2131820793;
    public static final int RENAME = 2131820794;
    public static final int REPLACE = 2131820795;
    public static final int REPORT_PROBLEM = 2131820796;
    /**
     * Names in this group are ordered as text, so 1080p comes first and 720p last. The values run
     * from 2131820797 for 1080p through 240p, 360p and 480p to 2131820801 for 720p. Comparing
     * these ids with less-than or greater-than therefore does not rank the resolutions their names
     * mention. Any ordering by size has to be kept apart from these numbers.
     */
    public static final int RESOLUTION_1080p = 2131820797;
    public static final int RESOLUTION_240p = 2131820798;
    public static final int RESOLUTION_360p = 2131820799;
    public static final int RESOLUTION_480p = 2131820800;
    public static final int RESOLUTION_720p = 2131820801;
    public static final int RESTORE = 2131820802;
    public static final int REVERSE = 2131820803;
    public static final int RINGTONE = 2131820804;
    public static final int RINGTONES = 2131820805;
    public static final int RINGTONE_MAKE_DEFAULT_QUESTION = 2131820806;
    public static final int ROTATE = 2131820807;
    public static final int ROTATE_180 = 2131820808;
    public static final int ROTATE_90_CCW = 2131820809;
    public static final int ROTATE_90_CW = 2131820810;
    public static final int ROTATE_PROGRESS_MSG = 2131820811;
    public static final int ROTATION_TYPE_QUICK = 2131820812;
    public static final int ROTATION_TYPE_SELECTION_TITLE = 2131820813;
    public static final int ROTATION_TYPE_TRUE = 2131820814;
    public static final int SATURATION = 2131820815;
    public static final int SAVE = 2131820816;
    public static final int SAVED_SUCCESSFULLY = 2131820817;
    public static final int SAVE_ALL = 2131820818;
    public static final int SAVE_AS_NEW = 2131820819;
    public static final int SAVE_AUDIO_FILE_AS = 2131820820;
    public static final int SAVING_OPTIONS = 2131820821;
    public static final int SAVING_PROGRESS_MSG = 2131820822;
    public static final int SEARCH = 2131820823;
    public static final int SEARCH_GIFS_TEXT = 2131820824;
    public static final int SECONDS = 2131820825;
    public static final int SELECTED_IMAGES_DELETE_CONFIRMATION = 2131820826;
    public static final int SELECT_IMAGE_TEXT = 2131820827;
    public static final int SELECT_LAYOUT = 2131820828;
    public static final int SELECT_SHAPE = 2131820829;
    public static final int SELECT_VIDEO_RESOLUTION = 2131820830;
    public static final int SETTINGS = 2131820831;
    public static final int SETTINGS_CATEGORY_APP_SETTINGS = 2131820832;
    public static final int SETTINGS_CATEGORY_FOLLOW_US = 2131820833;
    public static final int SETTINGS_CATEGORY_OTHER = 2131820834;
    public static final int SET_AS_WALLPAPER = 2131820835;
    public static final int SET_AS_WALLPAPER_CONFIRMATION = 2131820836;
    public static final int SEVEN_DAY_FREE_TRIAL_TEXT = 2131820837;
    public static final int SHADOWS = 2131820838;
    public static final int SHARE = 2131820839;
    public static final int SHARE_ALVOVAN = 2131820840;
    public static final int SHARE_ALVOVAN_TEXT = 2131820841;
    public static final int SHARE_ALVOVAN_TEXT_PRO = 2131820842;
    public static final int SHARPEN = 2131820843;
    public static final int SHOOT_NEW_VIDEO = 2131820844;
    public static final int SHOW = 2131820845;
    public static final int SIZE = 2131820846;
    public static final int SLIDESHOW_TRIAL_MESSAGE = 2131820847;
    public static final int SLIDE_DURATION = 2131820848;
    public static final int SLIDE_SHOW = 2131820849;
    public static final int SLOW = 2131820850;
    public static final int SORTBY = 2131820851;
    public static final int SORTING_ORDER = 2131820852;
    public static final int SORT_ORDER_ASCENDING = 2131820853;
    public static final int SORT_ORDER_DESCENDING = 2131820854;
    public static final int SPEED = 2131820855;
    public static final int SPLIT = 2131820856;
    public static final int STICKERS = 2131820857;
    public static final int STRENGTH = 2131820858;
    public static final int SUBSCRIBE_TO_PRO = 2131820859;
    public static final int SUBSCRIBE_TO_PRO_TEXT = 2131820860;
    public static final int SUBSCRIPTION_TERMS_TEXT = 2131820861;
    public static final int SUBS_TYPE_TEXT = 2131820862;
    public static final int TAGS = 2131820863;
    public static final int TEMPERATURE = 2131820864;
    public static final int TEMPO = 2131820865;
    public static final int TERMS_OF_SERVICE = 2131820866;
    public static final int TEXT = 2131820867;
    public static final int TIME_INTERVAL_SELECTION = 2131820868;
    public static final int TITLE = 2131820869;
    public static final int TOOLBOX = 2131820870;
    public static final int TOTAL_DURATION = 2131820871;
    public static final int TRANSCODE = 2131820872;
    public static final int TRANSPARENT = 2131820873;
    public static final int TRIM_IN_MENU_SELECTION = 2131820874;
    public static final int TRIM_OPTIONS = 2131820875;
    public static final int TRIM_OUT = 2131820876;
    public static final int TRIM_OUT_MENU_SELECTION = 2131820877;
    public static final int TRIM_PROGRESS = 2131820878;
    public static final int UNDO = 2131820879;
    public static final int UNLOCK_TEXT = 2131820880;
    public static final int UPGRADE_TEXT = 2131820881;
    public static final int UPGRADE_TO_PREMIUM = 2131820882;
    public static final int UPGRADE_TO_PREMIUM_TEXT = 2131820883;
    public static final int UPGRADE_TO_PRO = 2131820884;
    public static final int UPGRADE_TO_PRO_TEXT = 2131820885;
    public static final int VD_AUDIO_BIT_RATE = 2131820886;
    public static final int VD_AUDIO_CHANNEL_LAYOUT = 2131820887;
    public static final int VD_AUDIO_CODEC = 2131820888;
    public static final int VD_AUDIO_SAMPLE_RATE = 2131820889;
    public static final int VD_DISPLAY_ASPECT_RATIO = 2131820890;
    public static final int VD_DURATION = 2131820891;
    public static final int VD_FILE_PATH = 2131820892;
    public static final int VD_FILE_RESOLUTION = 2131820893;
    public static final int VD_FILE_SIZE = 2131820894;
    public static final int VD_PIXEL_FORMAT = 2131820895;
    public static final int VD_VIDEO_BIT_RATE = 2131820896;
    public static final int VD_VIDEO_CODEC = 2131820897;
    public static final int VD_VIDEO_FRAME_RATE = 2131820898;
    public static final int VIDEOS = 2131820899;
    public static final int VIDEOS_RESTORED = 2131820900;
    public static final int VIDEOS_SENT_TO_RECYCLE_BIN = 2131820901;
    public static final int VIDEO_DELETED = 2131820902;
    public static final int VIDEO_DETAILS = 2131820903;
    public static final int VIDEO_NOT_CONTAIN_AUDIO = 2131820904;
    public static final int VIDEO_NOT_SUPPORTED = 2131820905;
    public static final int VIDEO_RESTORED = 2131820906;
    public static final int VIDEO_SENT_TO_RECYCLE_BIN = 2131820907;
    public static final int VIDEO_SOUND_LEVEL = 2131820908;
    public static final int VOLUME = 2131820909;
    /**
     * At 2131820910 this sits one above VOLUME and one below WARNING. The character-code placement
     * used for Design and Photo applies here too.
     */
    public static final int Video = 2131820910;
    public static final int WARNING = 2131820911;
    public static final int WATERMARK = 2131820912;
    public static final int WIDTH = 2131820913;
    public static final int YEARLY_PREMIUM_SUBS = 2131820914;
    public static final int YEARLY_SUBSCRIPTION = 2131820915;
    public static final int YEAR_TEXT = 2131820916;
    public static final int YES = 2131820917;
    public static final int YOU_ARE_PREMIUM_TEXT = 2131820918;
    /**
     * The lower-case names begin at 2131820919, exactly one above YOU_ARE_PREMIUM_TEXT, so the
     * rising sequence runs across both groups without a break. Upper-case and lower-case names
     * form separate blocks because every upper-case letter has a smaller character code than any
     * lower-case one.
     */
    public static final int abc_action_bar_home_description = 2131820919;
    public static final int abc_action_bar_up_description = 2131820920;
    public static final int abc_action_menu_overflow_description = 2131820921;
    public static final int abc_action_mode_done = 2131820922;
    public static final int abc_activity_chooser_view_see_all = 2131820923;
    public static final int abc_activitychooserview_choose_application = 2131820924;
    public static final int abc_capital_off = 2131820925;
    public static final int abc_capital_on = 2131820926;
    public static final int abc_menu_alt_shortcut_label = 2131820927;
    public static final int abc_menu_ctrl_shortcut_label = 2131820928;
    public static final int abc_menu_delete_shortcut_label = 2131820929;
    public static final int abc_menu_enter_shortcut_label = 2131820930;
    public static final int abc_menu_function_shortcut_label = 2131820931;
    public static final int abc_menu_meta_shortcut_label = 2131820932;
    public static final int abc_menu_shift_shortcut_label = 2131820933;
    public static final int abc_menu_space_shortcut_label = 2131820934;
    public static final int abc_menu_sym_shortcut_label = 2131820935;
    public static final int abc_prepend_shortcut_label = 2131820936;
    public static final int abc_search_hint = 2131820937;
    public static final int abc_searchview_description_clear = 2131820938;
    public static final int abc_searchview_description_query = 2131820939;
    public static final int abc_searchview_description_search = 2131820940;
    public static final int abc_searchview_description_submit = 2131820941;
    public static final int abc_searchview_description_voice = 2131820942;
    public static final int abc_shareactionprovider_share_with = 2131820943;
    public static final int abc_shareactionprovider_share_with_application = 2131820944;
    public static final int abc_toolbar_collapse_description = 2131820945;
    /**
     * From abc_toolbar_collapse_description at 2131820945 the value climbs forty-five to
     * 2131820990. This is another place where neighbouring names do not have neighbouring numbers.
     */
    public static final int albumsongseparator = 2131820990;
    public static final int apick_ChooseFromGallery = 2131820992;
    /**
     * Blank final set in the static block to 2131820993, between apick_ChooseFromGallery at
     * 2131820992 and apick_MusicBy at 2131820994. Within this one prefix some fields get literals
     * and others get static-block assignments. Sharing a prefix therefore says nothing about
     * whether a field is a compile-time constant; check its declaration before using it as a case
     * label.
     */
    public static final int apick_Folder;
    public static final int apick_MusicBy = 2131820994;
    public static final int apick_Musician_Credit = 2131820995;
    public static final int apick_NoItem = 2131820996;
    /**
     * Every field from here through apick_myMusic is a blank final. In declaration order the
     * static block gives these eight fields 2131820997 through 2131821004, each one above the one
     * before.
     */
    public static final int apick_Songs;
    public static final int apick_Track;
    public static final int apick_category_dance;
    public static final int apick_category_playful;
    public static final int apick_category_rock;
    public static final int apick_category_romantic;
    public static final int apick_featured;
    public static final int apick_myMusic;
    /**
     * Sorted by character code, this name comes after apick_myMusic, since i precedes p, and
     * before appbar_scrolling_view_behavior, since the underscore's code is smaller than that of
     * b. Its static-block value keeps that position in the numbers too.
     */
    public static final int app_name;
    public static final int appbar_scrolling_view_behavior = 2131821011;
    public static final int bottom_sheet_behavior = 2131821013;
    public static final int callRadioButton = 2131821018;
    public static final int character_counter_content_description = 2131821019;
    public static final int character_counter_overflowed_content_description = 2131821020;
    public static final int character_counter_pattern = 2131821021;
    public static final int chip_text = 2131821022;
    public static final int clear_text_end_icon_content_description = 2131821023;
    /**
     * The eighteen names beginning common_ hold 2131821026 through 2131821043, one apart in
     * declaration order. They come after clear_text_end_icon_content_description at 2131821023, a
     * step of three.
     */
    public static final int common_google_play_services_enable_button = 2131821026;
    public static final int common_google_play_services_enable_text = 2131821027;
    public static final int common_google_play_services_enable_title = 2131821028;
    public static final int common_google_play_services_install_button = 2131821029;
    public static final int common_google_play_services_install_text = 2131821030;
    public static final int common_google_play_services_install_title = 2131821031;
    public static final int common_google_play_services_notification_channel_name = 2131821032;
    public static final int common_google_play_services_notification_ticker = 2131821033;
    public static final int common_google_play_services_unknown_issue = 2131821034;
    public static final int common_google_play_services_unsupported_text = 2131821035;
    public static final int common_google_play_services_update_button = 2131821036;
    public static final int common_google_play_services_update_text = 2131821037;
    public static final int common_google_play_services_update_title = 2131821038;
    public static final int common_google_play_services_updating_text = 2131821039;
    public static final int common_google_play_services_wear_update_text = 2131821040;
    public static final int common_open_on_phone = 2131821041;
    public static final int common_signin_button_text = 2131821042;
    public static final int common_signin_button_text_long = 2131821043;
    public static final int database_proc = 2131821045;
    public static final int db_error_failure = 2131821046;
    public static final int db_error_recovered = 2131821047;
    public static final int db_error_retrying = 2131821048;
    public static final int delete_proc = 2131821057;
    public static final int dialNanpRadioButton = 2131821059;
    public static final int dialPairsRadioButton = 2131821060;
    /**
     * These thirteen names share one prefix and take 2131821062 through 2131821074 with no step
     * larger than one. Slotting a new name into the middle of such a run would require renumbering
     * every later field to keep the values rising and distinct.
     */
    public static final int efp__action_deselect = 2131821062;
    public static final int efp__action_grid = 2131821063;
    public static final int efp__action_invert_selection = 2131821064;
    public static final int efp__action_list = 2131821065;
    public static final int efp__action_select_all = 2131821066;
    public static final int efp__app_name = 2131821067;
    public static final int efp__empty_directory = 2131821068;
    public static final int efp__folder_already_exists = 2131821069;
    public static final int efp__folder_created = 2131821070;
    public static final int efp__folder_name_hint = 2131821071;
    public static final int efp__folder_not_created = 2131821072;
    public static final int efp__new_folder = 2131821073;
    public static final int efp__sort = 2131821074;
    public static final int email_address_text = 2131821075;
    public static final int error_icon_content_description = 2131821079;
    /**
     * The forty names sharing this prefix, including the exo_track_ ones, take 2131821080 through
     * 2131821119, each one above the previous. The step from error_icon_content_description at
     * 2131821079 into the run is also one.
     */
    public static final int exo_controls_fastforward_description = 2131821080;
    public static final int exo_controls_fullscreen_description = 2131821081;
    public static final int exo_controls_hide = 2131821082;
    public static final int exo_controls_next_description = 2131821083;
    public static final int exo_controls_pause_description = 2131821084;
    public static final int exo_controls_play_description = 2131821085;
    public static final int exo_controls_previous_description = 2131821086;
    public static final int exo_controls_repeat_all_description = 2131821087;
    public static final int exo_controls_repeat_off_description = 2131821088;
    public static final int exo_controls_repeat_one_description = 2131821089;
    public static final int exo_controls_rewind_description = 2131821090;
    public static final int exo_controls_show = 2131821091;
    public static final int exo_controls_shuffle_off_description = 2131821092;
    public static final int exo_controls_shuffle_on_description = 2131821093;
    public static final int exo_controls_stop_description = 2131821094;
    public static final int exo_controls_vr_description = 2131821095;
    public static final int exo_download_completed = 2131821096;
    public static final int exo_download_description = 2131821097;
    public static final int exo_download_downloading = 2131821098;
    public static final int exo_download_failed = 2131821099;
    public static final int exo_download_notification_channel_name = 2131821100;
    public static final int exo_download_removing = 2131821101;
    public static final int exo_item_list = 2131821102;
    public static final int exo_track_bitrate = 2131821103;
    public static final int exo_track_mono = 2131821104;
    public static final int exo_track_resolution = 2131821105;
    public static final int exo_track_role_alternate = 2131821106;
    public static final int exo_track_role_closed_captions = 2131821107;
    public static final int exo_track_role_commentary = 2131821108;
    public static final int exo_track_role_supplementary = 2131821109;
    public static final int exo_track_selection_auto = 2131821110;
    public static final int exo_track_selection_none = 2131821111;
    public static final int exo_track_selection_title_audio = 2131821112;
    public static final int exo_track_selection_title_text = 2131821113;
    public static final int exo_track_selection_title_video = 2131821114;
    public static final int exo_track_stereo = 2131821115;
    public static final int exo_track_surround = 2131821116;
    public static final int exo_track_surround_5_point_1 = 2131821117;
    public static final int exo_track_surround_7_point_1 = 2131821118;
    public static final int exo_track_unknown = 2131821119;
    public static final int exposed_dropdown_menu_content_description = 2131821121;
    public static final int fab_transformation_scrim_behavior = 2131821122;
    public static final int fab_transformation_sheet_behavior = 2131821123;
    public static final int final_proc = 2131821127;
    public static final int force_change_password_body = 2131821129;
    public static final int force_change_password_button_hint = 2131821130;
    public static final int force_change_password_header = 2131821131;
    public static final int forgot_password_body = 2131821132;
    public static final int forgot_password_button_hint = 2131821133;
    public static final int forgot_password_header = 2131821134;
    public static final int forgot_password_input_code_hint = 2131821135;
    public static final int given_name_text = 2131821181;
    public static final int hello_blank_fragment = 2131821186;
    public static final int hide_bottom_view_on_scroll_behavior = 2131821187;
    public static final int hint_composer = 2131821192;
    public static final int hint_disc = 2131821193;
    public static final int hint_genre = 2131821194;
    public static final int hint_track = 2131821196;
    public static final int hint_year = 2131821197;
    public static final int icon_content_description = 2131821198;
    public static final int incorrect_username_or_password = 2131821216;
    public static final int lib_name = 2131821219;
    public static final int login_failed = 2131821280;
    /**
     * The eight names beginning make_default_ run from 2131821281 to 2131821288, one apart. They
     * follow login_failed at 2131821280, itself sixty-one above lib_name.
     */
    public static final int make_default_alarm = 2131821281;
    public static final int make_default_alarm_failure_message = 2131821282;
    public static final int make_default_alarm_success_message = 2131821283;
    public static final int make_default_notification = 2131821284;
    public static final int make_default_notification_success_message = 2131821285;
    public static final int make_default_ringtone = 2131821286;
    public static final int make_default_ringtone_failure_message = 2131821287;
    public static final int make_default_ringtone_success_message = 2131821288;
    public static final int mfa_code_empty = 2131821330;
    public static final int mfa_code_sent_message = 2131821331;
    public static final int mfa_failed = 2131821332;
    public static final int mfa_header = 2131821333;
    public static final int mtrl_badge_numberless_content_description = 2131821334;
    public static final int mtrl_chip_close_icon_content_description = 2131821335;
    /**
     * This field sits two above mtrl_chip_close_icon_content_description at 2131821335. From here
     * the values climb by one through the thirty-one mtrl_picker_ names, ending at 2131821368.
     */
    public static final int mtrl_exceed_max_badge_number_suffix = 2131821337;
    public static final int mtrl_picker_a11y_next_month = 2131821338;
    public static final int mtrl_picker_a11y_prev_month = 2131821339;
    public static final int mtrl_picker_announce_current_selection = 2131821340;
    public static final int mtrl_picker_cancel = 2131821341;
    public static final int mtrl_picker_confirm = 2131821342;
    public static final int mtrl_picker_date_header_selected = 2131821343;
    public static final int mtrl_picker_date_header_title = 2131821344;
    public static final int mtrl_picker_date_header_unselected = 2131821345;
    public static final int mtrl_picker_day_of_week_column_header = 2131821346;
    public static final int mtrl_picker_invalid_format = 2131821347;
    public static final int mtrl_picker_invalid_format_example = 2131821348;
    public static final int mtrl_picker_invalid_format_use = 2131821349;
    public static final int mtrl_picker_invalid_range = 2131821350;
    public static final int mtrl_picker_navigate_to_year_description = 2131821351;
    public static final int mtrl_picker_out_of_range = 2131821352;
    public static final int mtrl_picker_range_header_only_end_selected = 2131821353;
    public static final int mtrl_picker_range_header_only_start_selected = 2131821354;
    public static final int mtrl_picker_range_header_selected = 2131821355;
    public static final int mtrl_picker_range_header_title = 2131821356;
    public static final int mtrl_picker_range_header_unselected = 2131821357;
    public static final int mtrl_picker_save = 2131821358;
    public static final int mtrl_picker_text_input_date_hint = 2131821359;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131821360;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131821361;
    public static final int mtrl_picker_text_input_day_abbr = 2131821362;
    public static final int mtrl_picker_text_input_month_abbr = 2131821363;
    public static final int mtrl_picker_text_input_year_abbr = 2131821364;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131821365;
    public static final int mtrl_picker_toggle_to_day_selection = 2131821366;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131821367;
    public static final int mtrl_picker_toggle_to_year_selection = 2131821368;
    public static final int offline_notification_text = 2131821371;
    public static final int offline_notification_title = 2131821372;
    public static final int offline_opt_in_confirm = 2131821373;
    public static final int offline_opt_in_confirmation = 2131821374;
    public static final int offline_opt_in_decline = 2131821375;
    public static final int offline_opt_in_message = 2131821376;
    public static final int offline_opt_in_title = 2131821377;
    public static final int onesong = 2131821378;
    public static final int package_name = 2131821380;
    public static final int password_change_failed = 2131821381;
    public static final int password_change_no_verification_failed = 2131821382;
    public static final int password_change_success = 2131821383;
    public static final int password_length_validation_failed = 2131821384;
    public static final int password_toggle_content_description = 2131821385;
    public static final int path_label = 2131821386;
    public static final int path_password_eye = 2131821387;
    public static final int path_password_eye_mask_strike_through = 2131821388;
    public static final int path_password_eye_mask_visible = 2131821389;
    public static final int path_password_strike_through = 2131821390;
    public static final int phone_number_text = 2131821392;
    public static final int please_wait = 2131821394;
    /**
     * After this field at 2131821395, the next pref_ name, pref_crash_report_allowed, is three
     * higher at 2131821398. Fields sharing a prefix are not always consecutive either.
     */
    public static final int pref_allow_crash_report = 2131821395;
    public static final int pref_crash_report_allowed = 2131821398;
    public static final int pref_crash_report_not_allowed = 2131821399;
    public static final int pref_enable_google_analytics = 2131821400;
    public static final int pref_google_analytics_summary = 2131821401;
    public static final int progress_completed_label = 2131821407;
    public static final int progress_database_label = 2131821408;
    public static final int progress_error_bad_path_label = 2131821409;
    public static final int progress_filelist_label = 2131821410;
    public static final int progress_unstarted_label = 2131821411;
    public static final int recordButton = 2131821429;
    public static final int redoButton = 2131821430;
    public static final int s1 = 2131821431;
    public static final int s2 = 2131821432;
    public static final int s3 = 2131821433;
    public static final int s4 = 2131821434;
    public static final int s5 = 2131821435;
    public static final int s6 = 2131821436;
    public static final int s7 = 2131821437;
    public static final int search_menu_title = 2131821438;
    /**
     * The twenty-one names beginning sign_in_ or sign_up_ hold 2131821441 through 2131821461
     * without a break, the sign_in_ names first because i precedes u.
     */
    public static final int sign_in_button_text = 2131821441;
    public static final int sign_in_failure_message_format = 2131821442;
    public static final int sign_in_forgot_password = 2131821443;
    public static final int sign_in_hide_password = 2131821444;
    public static final int sign_in_new_account = 2131821445;
    public static final int sign_in_password = 2131821446;
    public static final int sign_in_show_password = 2131821447;
    public static final int sign_in_username = 2131821448;
    public static final int sign_up_confirm_code = 2131821449;
    public static final int sign_up_confirm_code_missing = 2131821450;
    public static final int sign_up_confirm_code_sent = 2131821451;
    public static final int sign_up_confirm_enter_code = 2131821452;
    public static final int sign_up_confirm_failed = 2131821453;
    public static final int sign_up_confirm_success = 2131821454;
    public static final int sign_up_confirm_text = 2131821455;
    public static final int sign_up_confirm_title = 2131821456;
    public static final int sign_up_failed = 2131821457;
    public static final int sign_up_header = 2131821458;
    public static final int sign_up_in_progress = 2131821459;
    public static final int sign_up_success = 2131821460;
    public static final int sign_up_username_missing = 2131821461;
    public static final int skipping_folder_label = 2131821464;
    public static final int speechrecorderlabel = 2131821465;
    public static final int status_bar_notification_info_overflow = 2131821466;
    public static final int title_activity_force_change_password = 2131821470;
    public static final int title_activity_forgot_password = 2131821471;
    public static final int title_activity_mfa = 2131821472;
    /**
     * The title_activity_ names step by two here, from 2131821472 to 2131821474, and then continue
     * by one through title_dialog_sign_up_failed at 2131821477.
     */
    public static final int title_activity_sign_in = 2131821474;
    public static final int title_activity_sign_up = 2131821475;
    public static final int title_activity_sign_up_confirm = 2131821476;
    public static final int title_dialog_sign_up_failed = 2131821477;
    public static final int user_does_not_exist = 2131821478;
    public static final int username_text = 2131821479;
    /**
     * The highest value in the table, 2131821482, which is 938 above ABOUT at 2131820544. Every
     * literal and every static-block value in the class lies within that span.
     */
    public static final int verify_button_text = 2131821482;

    static {
        // The static initializer runs once, when the class is initialized. That happens on the
        // first read of one of these fourteen blank finals. Reads of the literal-initialized
        // fields are resolved as constants and do not start it. No assignment here reads another
        // field, so their order does not matter. Each target must be a blank final declared above
        // and must be assigned exactly once.
        ALBUM = 2131820559;
        ALBUMS = 2131820560;
        ARTIST = 2131820570;
        // The value 2131820705 fills the place between MUSIC and MUSIC_SOUND_LEVEL. Without this
        // assignment the declaration would be an unassigned blank final and would not compile.
        MUSIC_PICKER_TITLE = 2131820705;
        apick_Folder = 2131820993;
        apick_Songs = 2131820997;
        apick_Track = 2131820998;
        apick_category_dance = 2131820999;
        apick_category_playful = 2131821000;
        apick_category_rock = 2131821001;
        apick_category_romantic = 2131821002;
        apick_featured = 2131821003;
        apick_myMusic = 2131821004;
        // The static block's largest value, and the only one above apick_myMusic's 2131821004. At
        // 2131821010 it stays one below appbar_scrolling_view_behavior, so the declared order and
        // the numeric order still agree.
        app_name = 2131821010;
    }
}
