/*
 * Holds a flat table of named int values, one public static final int field per name, with no
 * methods and no instance state. Most fields take their value from a literal in the declaration.
 * That makes them constant variables, whose value the Java compiler copies into any code that
 * names them. A smaller set is declared without a value and assigned in the static initializer at
 * the end. Reads of those go to the field at run time and first cause this class to initialize.
 * Within most runs of names the values rise by one in listing order, and upper-case names come
 * before lower-case ones.
 */
package app.resources2;

/**
 * Final, so it cannot be subclassed; it declares no constructor, so Java supplies a public
 * no-argument one, although an instance carries no state and every member is static. Each field is
 * public static final int, so callers read the values and cannot reassign them. Fields come in two
 * kinds: those with a literal initializer are compile-time constants, and those left blank are
 * filled in by the static block below. Both kinds hold plain ints, and which kind a field is
 * decides how its callers see a changed value.
 */
public final class ResourceIds {


	/**
	 * The first and lowest value in the table; counting up from here, ADD is one more at
	 * 2131820545 and ADDED one more again at 2131820546. Because this field has a literal
	 * initializer, code elsewhere that names it is compiled with the number itself. Editing the
	 * literal changes such callers only when they are recompiled too.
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
	public static final int ALBUM = 2131820559;
	/**
	 * Blank final: it has no initializer here and gets 2131820560 in the static block, which is
	 * the slot between ALBUM at 2131820559 and ALLOW at 2131820561. Since it is not a constant
	 * variable, it cannot appear as a switch case label or an annotation value. Reading it from
	 * another class first runs this class's static initialization.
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
	public static final int ARTIST = 2131820570;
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
	public static final int BYARTIST = 2131820585;
	public static final int BYDATE = 2131820586;
	public static final int BYDURATION = 2131820587;
	/**
	 * Blank final, assigned 2131820588 in the static block; that value sits between BYDURATION at
	 * 2131820587 and BYSIZE at 2131820589, so the BY-prefixed names still form one unbroken run of
	 * values even though one of them is filled in late.
	 */
	public static final int BYNAME;
	public static final int BYSIZE = 2131820589;
	public static final int BYTITLE = 2131820590;
	public static final int CAMERA_PERMISSIONS_NOT_GRANTED = 2131820591;
	public static final int CAMERA_PERMISSION_GRANTED = 2131820592;
	public static final int CAMERA_PERMISSION_RATIONALE = 2131820593;
	/**
	 * Blank final set to 2131820594 in the static block. The next field, CANCEL_CONFIRMATION, is a
	 * literal constant at 2131820595. Code that names it holds that number directly, while code
	 * that names CANCEL loads the field each time. So only CANCEL reflects an edit here without
	 * recompiling the caller.
	 */
	public static final int CANCEL;
	public static final int CANCEL_CONFIRMATION = 2131820595;
	/**
	 * Blank final, set to 2131820596 in the static block, between CANCEL_CONFIRMATION at
	 * 2131820595 and CANNOT_SAVE_FILE at 2131820597.
	 */
	public static final int CANNOT_LOAD_VIDEO;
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
	/**
	 * Blank final, set to 2131820626 in the static block; DELETE_ORIGINAL_VIDEO follows at
	 * 2131820627. Like the other blank finals, it cannot be used where Java demands a constant
	 * expression, such as a case label.
	 */
	public static final int DELETE;
	public static final int DELETE_ORIGINAL_VIDEO = 2131820627;
	public static final int DELETE_SELECTED_VIDEOS = 2131820628;
	public static final int DELETE_VIDEO_TITLE = 2131820629;
	public static final int DURATION_FORMAT = 2131820630;
	/**
	 * Mixed-case name placed between DURATION_FORMAT and ECHO. Character codes give that order:
	 * upper-case U (85) sorts before lower-case e (101), so DURATION_FORMAT comes first, and D
	 * sorts before E, so ECHO comes after. The values 2131820630, 2131820631 and 2131820632 follow
	 * the same order.
	 */
	public static final int Design = 2131820631;
	public static final int ECHO = 2131820632;
	public static final int EDGE_BLUR_TEXT = 2131820633;
	public static final int EDIT = 2131820634;
	public static final int EFFECTS = 2131820635;
	public static final int ENABLE_GDPR_TEXT = 2131820636;
	public static final int EXIT = 2131820637;
	/**
	 * Blank final, set to 2131820638 in the static block, filling the gap between EXIT at
	 * 2131820637 and EXPOSURE at 2131820639.
	 */
	public static final int EXIT_MSG;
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
	 * Blank final, assigned 2131820705 in the static block; MUSIC comes before it at 2131820704
	 * and MUSIC_SOUND_LEVEL after it at 2131820706.
	 */
	public static final int MUSIC_PICKER_TITLE;
	public static final int MUSIC_SOUND_LEVEL = 2131820706;
	public static final int MUTE = 2131820707;
	/**
	 * The values jump here from MUTE at 2131820707 to 2131820722. The 14 values from 2131820708 to
	 * 2131820721 are held by no field in this class, so searching this table for one of them finds
	 * no name.
	 */
	public static final int NEW = 2131820722;
	public static final int NEXT_TEXT = 2131820723;
	public static final int NO = 2131820724;
	public static final int NOTIFICATION_TONE = 2131820725;
	public static final int NOTIFICATION_TONES = 2131820726;
	public static final int NOTIFICATION_TONE_MAKE_DEFAULT_QUESTION = 2131820727;
	public static final int NOT_ORIGINAL_COPY_TITLE = 2131820728;
	public static final int NOT_ORIGINAL_COPY_WARNING_MSG = 2131820729;
	/**
	 * Blank final, set to 2131820730 in the static block, between NOT_ORIGINAL_COPY_WARNING_MSG at
	 * 2131820729 and NO_ALVOVAN_WATERMARK at 2131820731.
	 */
	public static final int NO_ADS_TEXT;
	public static final int NO_ALVOVAN_WATERMARK = 2131820731;
	public static final int NO_EFFECT_SELECTED = 2131820732;
	public static final int NO_ENOUGH_SPACE = 2131820733;
	public static final int NO_FOGOCOLLAGE_WATERMARK = 2131820734;
	public static final int NO_INTERNET_CONNECTION = 2131820735;
	public static final int NO_LAYER_TEXT = 2131820736;
	public static final int NO_LIMITATION_MORE_FEATURES = 2131820737;
	/**
	 * Blank final, set to 2131820738 in the static block; the neighbours
	 * NO_LIMITATION_MORE_FEATURES at 2131820737 and NO_MUSIC_SELECTED at 2131820739 are literal
	 * constants.
	 */
	public static final int NO_LIMITATION_TEXT;
	public static final int NO_MUSIC_SELECTED = 2131820739;
	public static final int NO_PURHCASE_TEXT = 2131820740;
	public static final int NO_CALVALIA_WATERMARK = 2131820741;
	public static final int NO_THANKS = 2131820742;
	/**
	 * Blank final, set to 2131820743 in the static block, between NO_THANKS at 2131820742 and
	 * ONE_PAYMENT_NO_ADS_NO_WATERMARK at 2131820744. Because it is read at run time, it cannot
	 * label a switch case, even though its neighbours can.
	 */
	public static final int OK;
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
	/**
	 * Blank final, set to 2131820771 in the static block, between PREVIEW at 2131820770 and
	 * PRO_MEMBERSHIP_TEXT at 2131820772.
	 */
	public static final int PRIVACY_POLICY;
	public static final int PRO_MEMBERSHIP_TEXT = 2131820772;
	public static final int PURCHASE_TIME_TEXT = 2131820773;
	public static final int Photo = 2131820774;
	public static final int QUALITY = 2131820775;
	public static final int QUICK_ROTATE_DO_NOT_SHOW_WARNING = 2131820776;
	public static final int QUICK_ROTATE_WARNING = 2131820777;
	public static final int RATE_US = 2131820778;
	public static final int RATING_BAR_NOT_REALLY = 2131820779;
	/**
	 * RATING_BAR_NOT_REALLY just above is a literal constant at 2131820779. This field and the
	 * four after it are blank finals set in the static block to 2131820780 through 2131820784, so
	 * one prefix group mixes both kinds. RECENT_PROJECTS_TEXT then resumes at 2131820785.
	 */
	public static final int RATING_BAR_NO_THANKS;
	public static final int RATING_BAR_OK_SURE;
	public static final int RATING_BAR_QUESTION_ENJOYING;
	public static final int RATING_BAR_QUESTION_FEEDBACK;
	public static final int RATING_BAR_QUESTION_RATING;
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
	 * The RESOLUTION names are ordered by characters, not by picture size. 1080p comes first
	 * because the digit 1 sorts before 2, 3, 4 and 7, so its value 2131820797 is the lowest. After
	 * it come 240p at 2131820798, 360p at 2131820799, 480p at 2131820800 and 720p at 2131820801.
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
	/**
	 * Same character ordering for the rotations: ROTATE_180 (2131820808) comes before
	 * ROTATE_90_CCW (2131820809) because 1 sorts before 9. CCW comes before CW (2131820810)
	 * because at the position where they first differ, C sorts before W.
	 */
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
	/**
	 * This field and the next two are blank finals that the static block sets to 2131820826,
	 * 2131820827 and 2131820828. SELECT_SHAPE resumes the literal run at 2131820829. The
	 * lower-case prompt_select_layout further down is a separate field with its own value.
	 */
	public static final int SELECTED_IMAGES_DELETE_CONFIRMATION;
	public static final int SELECT_IMAGE_TEXT;
	public static final int SELECT_LAYOUT;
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
	/**
	 * Blank final, set to 2131820866 in the static block. Java names are case-sensitive, so the
	 * lower-case terms_of_service near the end is a different field, with the value 2131821468.
	 */
	public static final int TERMS_OF_SERVICE;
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
	/**
	 * This field and the next two are blank finals set to 2131820892, 2131820893 and 2131820894 in
	 * the static block, sitting inside the VD run between VD_DURATION at 2131820891 and
	 * VD_PIXEL_FORMAT at 2131820895.
	 */
	public static final int VD_FILE_PATH;
	public static final int VD_FILE_RESOLUTION;
	public static final int VD_FILE_SIZE;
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
	 * Mixed-case name after VOLUME: upper-case O (79) sorts before lower-case i (105). The value
	 * 2131820910 continues the count from VOLUME's 2131820909.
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
	 * From here on the names are lower case. The values carry straight on from
	 * YOU_ARE_PREMIUM_TEXT at 2131820918 to 2131820919 with no gap, so upper-case and lower-case
	 * names share one numbering.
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
	public static final int about_link = 2131820946;
	public static final int about_me = 2131820947;
	public static final int about_project = 2131820948;
	public static final int about_text_free = 2131820949;
	public static final int about_text_pro = 2131820950;
	public static final int about_thank = 2131820951;
	public static final int about_title = 2131820952;
	public static final int added_new_music = 2131820953;
	public static final int added_new_video = 2131820954;
	/**
	 * The admob-prefixed names run from 2131820955 to 2131820989. Three of them in the middle are
	 * blank finals assigned in the static block, so the group mixes constant and run-time fields.
	 */
	public static final int admob_app_id = 2131820955;
	public static final int admob_unit_id = 2131820956;
	public static final int admob_unit_id_add_music_activity = 2131820957;
	public static final int admob_unit_id_banner_video_editor_activity = 2131820958;
	public static final int admob_unit_id_collage_manager_activity = 2131820959;
	public static final int admob_unit_id_frame_grabber_activity = 2131820960;
	public static final int admob_unit_id_home_activity = 2131820961;
	public static final int admob_unit_id_image_crop_activity = 2131820962;
	public static final int admob_unit_id_image_editor_activity = 2131820963;
	public static final int admob_unit_id_image_list_activity = 2131820964;
	public static final int admob_unit_id_interstitial = 2131820965;
	/**
	 * This field and the next are blank finals set to 2131820966 and 2131820967 in the static
	 * block. admob_unit_id_interstitial just above holds 2131820965 as a literal, and
	 * admob_unit_id_interstitial_video below holds 2131820968.
	 */
	public static final int admob_unit_id_interstitial_collage;
	public static final int admob_unit_id_interstitial_image_editor;
	public static final int admob_unit_id_interstitial_video = 2131820968;
	public static final int admob_unit_id_interstitial_video_editor = 2131820969;
	public static final int admob_unit_id_native_large = 2131820970;
	public static final int admob_unit_id_native_medium = 2131820971;
	/**
	 * Blank final, set to 2131820972 in the static block, between admob_unit_id_native_medium at
	 * 2131820971 and admob_unit_id_recycle_video_list at 2131820973.
	 */
	public static final int admob_unit_id_native_video_editor_runner;
	public static final int admob_unit_id_recycle_video_list = 2131820973;
	public static final int admob_unit_id_runner_activity = 2131820974;
	public static final int admob_unit_id_slide_maker_activity = 2131820975;
	public static final int admob_unit_id_track_browser_activity = 2131820976;
	public static final int admob_unit_id_trim_activity = 2131820977;
	public static final int admob_unit_id_video_add_text_activity = 2131820978;
	public static final int admob_unit_id_video_compress_activity = 2131820979;
	public static final int admob_unit_id_video_crop_activity = 2131820980;
	public static final int admob_unit_id_video_effects_activity = 2131820981;
	public static final int admob_unit_id_video_joiner_activity = 2131820982;
	public static final int admob_unit_id_video_list_activity = 2131820983;
	public static final int admob_unit_id_video_player_menu_activity = 2131820984;
	public static final int admob_unit_id_video_reverse_activity = 2131820985;
	public static final int admob_unit_id_video_split_activity = 2131820986;
	public static final int admob_unit_id_video_toolbox_activity = 2131820987;
	public static final int admob_unit_id_video_transcode_activity = 2131820988;
	public static final int admob_unit_id_view_image_activity = 2131820989;
	/**
	 * The admob run ends at 2131820989, and this name takes the next value, 2131820990. The
	 * apick-prefixed names after it count on to 2131821004.
	 */
	public static final int albumsongseparator = 2131820990;
	public static final int android_animations_lib_name = 2131820991;
	public static final int apick_ChooseFromGallery = 2131820992;
	public static final int apick_Folder = 2131820993;
	public static final int apick_MusicBy = 2131820994;
	public static final int apick_Musician_Credit = 2131820995;
	public static final int apick_NoItem = 2131820996;
	public static final int apick_Songs = 2131820997;
	public static final int apick_Track = 2131820998;
	public static final int apick_category_dance = 2131820999;
	public static final int apick_category_playful = 2131821000;
	public static final int apick_category_rock = 2131821001;
	public static final int apick_category_romantic = 2131821002;
	public static final int apick_featured = 2131821003;
	public static final int apick_myMusic = 2131821004;
	/**
	 * Blank final, set to 2131821010 in the static block. The values skip from apick_myMusic at
	 * 2131821004 to here, so the 5 values from 2131821005 to 2131821009 are held by no field.
	 * appbar_scrolling_view_behavior follows at 2131821011.
	 */
	public static final int app_name;
	public static final int appbar_scrolling_view_behavior = 2131821011;
	/**
	 * Another gap: appbar_scrolling_view_behavior holds 2131821011 and this field 2131821013, so
	 * 2131821012 is held by no field in this class.
	 */
	public static final int bottom_sheet_behavior = 2131821013;
	public static final int bottomsheet_action_expand_halfway = 2131821014;
	public static final int buy_alvovan_pro_text = 2131821015;
	public static final int buy_alvovan_pro_title = 2131821016;
	public static final int buy_pro_version_button = 2131821017;
	public static final int callRadioButton = 2131821018;
	public static final int character_counter_content_description = 2131821019;
	public static final int character_counter_overflowed_content_description = 2131821020;
	public static final int character_counter_pattern = 2131821021;
	public static final int chip_text = 2131821022;
	public static final int clear_text_end_icon_content_description = 2131821023;
	/**
	 * The common-prefixed group starts at 2131821026, two past
	 * clear_text_end_icon_content_description at 2131821023. The values 2131821024 and 2131821025
	 * are left out, and the group counts up by one to 2131821043.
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
	/**
	 * database_proc takes 2131821045 after common_signin_button_text_long at 2131821043, skipping
	 * 2131821044. The db_error names follow at 2131821046 to 2131821048.
	 */
	public static final int database_proc = 2131821045;
	public static final int db_error_failure = 2131821046;
	public static final int db_error_recovered = 2131821047;
	public static final int db_error_retrying = 2131821048;
	public static final int default_artist = 2131821049;
	/**
	 * The define-prefixed run starts at 2131821052, three past default_artist at 2131821049,
	 * leaving 2131821050 and 2131821051 unused here.
	 */
	public static final int define_AndroidIconics = 2131821052;
	public static final int define_emoji = 2131821053;
	public static final int define_fastadapter = 2131821054;
	public static final int define_materialdrawer = 2131821055;
	public static final int define_materialize = 2131821056;
	public static final int delete_proc = 2131821057;
	public static final int delete_song_desc = 2131821058;
	public static final int dialNanpRadioButton = 2131821059;
	public static final int dialPairsRadioButton = 2131821060;
	public static final int double_click_input_text = 2131821061;
	/**
	 * The efp names keep their double underscore as written. They fall between
	 * double_click_input_text and email_address_text because f sorts before m, and their values
	 * run from 2131821062 to 2131821074.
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
	/**
	 * Separate from efp__empty_directory (2131821068): the two names differ, so they are two
	 * fields with the distinct values 2131821076 and 2131821068.
	 */
	public static final int empty_directory = 2131821076;
	public static final int enls_app_name = 2131821077;
	public static final int error_file_exists = 2131821078;
	public static final int error_icon_content_description = 2131821079;
	/**
	 * The exo-prefixed names form one unbroken run of 40 fields, from this value 2131821080 to
	 * exo_track_unknown at 2131821119, one value per line.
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
	/**
	 * Follows exo_track_unknown at 2131821119 with 2131821121, so 2131821120 belongs to no field
	 * here.
	 */
	public static final int exposed_dropdown_menu_content_description = 2131821121;
	public static final int fab_transformation_scrim_behavior = 2131821122;
	public static final int fab_transformation_sheet_behavior = 2131821123;
	public static final int facebook_app_id = 2131821124;
	public static final int fastadapter_lib_version = 2131821125;
	public static final int fcm_fallback_notification_channel_label = 2131821126;
	public static final int final_proc = 2131821127;
	/**
	 * The values skip 2131821128: final_proc holds 2131821127 and this field 2131821129. The
	 * force_change_password and forgot_password names then run to 2131821135.
	 */
	public static final int force_change_password_body = 2131821129;
	public static final int force_change_password_button_hint = 2131821130;
	public static final int force_change_password_header = 2131821131;
	public static final int forgot_password_body = 2131821132;
	public static final int forgot_password_button_hint = 2131821133;
	public static final int forgot_password_header = 2131821134;
	public static final int forgot_password_input_code_hint = 2131821135;
	/**
	 * The gdpr-prefixed group starts at 2131821137, skipping 2131821136 after
	 * forgot_password_input_code_hint. It runs without a break to gdpr_withdraw_consent at
	 * 2131821180.
	 */
	public static final int gdpr_age_not_confirmed = 2131821137;
	public static final int gdpr_buy_app = 2131821138;
	public static final int gdpr_cheap = 2131821139;
	public static final int gdpr_dialog_agree = 2131821140;
	public static final int gdpr_dialog_back = 2131821141;
	public static final int gdpr_dialog_close = 2131821142;
	public static final int gdpr_dialog_confirm_age = 2131821143;
	public static final int gdpr_dialog_disagree_buy_app = 2131821144;
	public static final int gdpr_dialog_disagree_info = 2131821145;
	public static final int gdpr_dialog_disagree_no_ads = 2131821146;
	public static final int gdpr_dialog_disagree_no_thanks = 2131821147;
	public static final int gdpr_dialog_question = 2131821148;
	public static final int gdpr_dialog_question_ads_info = 2131821149;
	public static final int gdpr_dialog_text1_part1 = 2131821150;
	public static final int gdpr_dialog_text1_part2 = 2131821151;
	public static final int gdpr_dialog_text2_plural = 2131821152;
	public static final int gdpr_dialog_text2_singular = 2131821153;
	public static final int gdpr_dialog_text3 = 2131821154;
	public static final int gdpr_dialog_text_explicit_non_personalised_info1 = 2131821155;
	public static final int gdpr_dialog_text_info1 = 2131821156;
	public static final int gdpr_dialog_text_info3 = 2131821157;
	public static final int gdpr_dialog_text_info3_privacy_policy_part = 2131821158;
	public static final int gdpr_dialog_title = 2131821159;
	public static final int gdpr_free = 2131821160;
	public static final int gdpr_googles_check_is_eaa_request_url = 2131821161;
	public static final int gdpr_googles_check_json_field_companies = 2131821162;
	public static final int gdpr_googles_check_json_field_company_name = 2131821163;
	public static final int gdpr_googles_check_json_field_is_request_in_eea_or_unknown = 2131821164;
	public static final int gdpr_googles_check_json_field_policy_url = 2131821165;
	/**
	 * Names such as gdpr_last_list_seperator and gdpr_list_seperator are kept exactly as spelled;
	 * a reference has to match that spelling to compile.
	 */
	public static final int gdpr_last_list_seperator = 2131821166;
	public static final int gdpr_list_seperator = 2131821167;
	public static final int gdpr_preference = 2131821168;
	public static final int gdpr_preference_app_version = 2131821169;
	public static final int gdpr_preference_date = 2131821170;
	public static final int gdpr_preference_file = 2131821171;
	public static final int gdpr_preference_is_in_eea_or_unknown = 2131821172;
	public static final int gdpr_show_me_partners = 2131821173;
	public static final int gdpr_type_ads = 2131821174;
	public static final int gdpr_type_analytics = 2131821175;
	public static final int gdpr_type_authorization = 2131821176;
	public static final int gdpr_type_cloud_database = 2131821177;
	public static final int gdpr_type_crash = 2131821178;
	public static final int gdpr_type_notifications = 2131821179;
	public static final int gdpr_withdraw_consent = 2131821180;
	public static final int given_name_text = 2131821181;
	/**
	 * After given_name_text at 2131821181 the values jump to 2131821186, leaving the four values
	 * from 2131821182 to 2131821185 held by no field.
	 */
	public static final int hello_blank_fragment = 2131821186;
	public static final int hide_bottom_view_on_scroll_behavior = 2131821187;
	/**
	 * hide_bottom_view_on_scroll_behavior holds 2131821187 and this field 2131821192, a gap of
	 * four. Inside the hint group, hint_genre at 2131821194 is followed by hint_track at
	 * 2131821196, so 2131821195 is skipped too.
	 */
	public static final int hint_composer = 2131821192;
	public static final int hint_disc = 2131821193;
	public static final int hint_genre = 2131821194;
	public static final int hint_track = 2131821196;
	public static final int hint_year = 2131821197;
	public static final int icon_content_description = 2131821198;
	public static final int iconics_lib_version = 2131821199;
	public static final int imagepicker_action_done = 2131821200;
	public static final int imagepicker_action_ok = 2131821201;
	public static final int imagepicker_error_create_image_file = 2131821202;
	public static final int imagepicker_error_images_not_exist = 2131821203;
	public static final int imagepicker_error_no_camera = 2131821204;
	public static final int imagepicker_error_unknown = 2131821205;
	public static final int imagepicker_msg_limit_images = 2131821206;
	public static final int imagepicker_msg_no_camera_permission = 2131821207;
	public static final int imagepicker_msg_no_images = 2131821208;
	public static final int imagepicker_msg_no_write_external_storage_camera_permission = 2131821209;
	public static final int imagepicker_msg_no_write_external_storage_permission = 2131821210;
	public static final int imagepicker_photo_count_multiple = 2131821211;
	public static final int imagepicker_photo_count_single = 2131821212;
	public static final int imagepicker_text_gif = 2131821213;
	public static final int imagepicker_title_folder = 2131821214;
	public static final int imagepicker_title_image = 2131821215;
	public static final int incorrect_username_or_password = 2131821216;
	public static final int item_view_role_description = 2131821217;
	public static final int language = 2131821218;
	public static final int lib_name = 2131821219;
	/**
	 * The library-prefixed names come in groups of eleven fields with the same suffixes:
	 * AndroidIconics holds 2131821220 to 2131821230. The emoji group has no authorWebsite field,
	 * so its run is one shorter, 2131821231 to 2131821240. fastadapter, materialdrawer and
	 * materialize then take eleven values each, ending at 2131821273.
	 */
	public static final int library_AndroidIconics_author = 2131821220;
	public static final int library_AndroidIconics_authorWebsite = 2131821221;
	public static final int library_AndroidIconics_isOpenSource = 2131821222;
	public static final int library_AndroidIconics_libraryDescription = 2131821223;
	public static final int library_AndroidIconics_libraryName = 2131821224;
	public static final int library_AndroidIconics_libraryVersion = 2131821225;
	public static final int library_AndroidIconics_libraryWebsite = 2131821226;
	public static final int library_AndroidIconics_licenseId = 2131821227;
	public static final int library_AndroidIconics_owner = 2131821228;
	public static final int library_AndroidIconics_repositoryLink = 2131821229;
	public static final int library_AndroidIconics_year = 2131821230;
	public static final int library_emoji_author = 2131821231;
	public static final int library_emoji_isOpenSource = 2131821232;
	public static final int library_emoji_libraryDescription = 2131821233;
	public static final int library_emoji_libraryName = 2131821234;
	public static final int library_emoji_libraryVersion = 2131821235;
	public static final int library_emoji_libraryWebsite = 2131821236;
	public static final int library_emoji_licenseId = 2131821237;
	public static final int library_emoji_owner = 2131821238;
	public static final int library_emoji_repositoryLink = 2131821239;
	public static final int library_emoji_year = 2131821240;
	public static final int library_fastadapter_author = 2131821241;
	public static final int library_fastadapter_authorWebsite = 2131821242;
	public static final int library_fastadapter_isOpenSource = 2131821243;
	public static final int library_fastadapter_libraryDescription = 2131821244;
	public static final int library_fastadapter_libraryName = 2131821245;
	public static final int library_fastadapter_libraryVersion = 2131821246;
	public static final int library_fastadapter_libraryWebsite = 2131821247;
	public static final int library_fastadapter_licenseId = 2131821248;
	public static final int library_fastadapter_owner = 2131821249;
	public static final int library_fastadapter_repositoryLink = 2131821250;
	public static final int library_fastadapter_year = 2131821251;
	public static final int library_materialdrawer_author = 2131821252;
	public static final int library_materialdrawer_authorWebsite = 2131821253;
	public static final int library_materialdrawer_isOpenSource = 2131821254;
	public static final int library_materialdrawer_libraryDescription = 2131821255;
	public static final int library_materialdrawer_libraryName = 2131821256;
	public static final int library_materialdrawer_libraryVersion = 2131821257;
	public static final int library_materialdrawer_libraryWebsite = 2131821258;
	public static final int library_materialdrawer_licenseId = 2131821259;
	public static final int library_materialdrawer_owner = 2131821260;
	public static final int library_materialdrawer_repositoryLink = 2131821261;
	public static final int library_materialdrawer_year = 2131821262;
	public static final int library_materialize_author = 2131821263;
	public static final int library_materialize_authorWebsite = 2131821264;
	public static final int library_materialize_isOpenSource = 2131821265;
	public static final int library_materialize_libraryDescription = 2131821266;
	public static final int library_materialize_libraryName = 2131821267;
	public static final int library_materialize_libraryVersion = 2131821268;
	public static final int library_materialize_libraryWebsite = 2131821269;
	public static final int library_materialize_licenseId = 2131821270;
	public static final int library_materialize_owner = 2131821271;
	public static final int library_materialize_repositoryLink = 2131821272;
	public static final int library_materialize_year = 2131821273;
	public static final int licence = 2131821274;
	public static final int licence_info = 2131821275;
	public static final int link_four = 2131821276;
	public static final int link_one = 2131821277;
	public static final int link_three = 2131821278;
	public static final int link_two = 2131821279;
	public static final int login_failed = 2131821280;
	public static final int make_default_alarm = 2131821281;
	public static final int make_default_alarm_failure_message = 2131821282;
	public static final int make_default_alarm_success_message = 2131821283;
	public static final int make_default_notification = 2131821284;
	public static final int make_default_notification_success_message = 2131821285;
	public static final int make_default_ringtone = 2131821286;
	public static final int make_default_ringtone_failure_message = 2131821287;
	public static final int make_default_ringtone_success_message = 2131821288;
	public static final int material_clock_display_divider = 2131821289;
	public static final int material_clock_toggle_content_description = 2131821290;
	public static final int material_drawer_close = 2131821291;
	public static final int material_drawer_open = 2131821292;
	public static final int material_hour_selection = 2131821293;
	public static final int material_hour_suffix = 2131821294;
	public static final int material_minute_selection = 2131821295;
	public static final int material_minute_suffix = 2131821296;
	public static final int material_slider_range_end = 2131821297;
	public static final int material_slider_range_start = 2131821298;
	public static final int material_timepicker_am = 2131821299;
	public static final int material_timepicker_clock_mode_description = 2131821300;
	public static final int material_timepicker_hour = 2131821301;
	public static final int material_timepicker_minute = 2131821302;
	public static final int material_timepicker_pm = 2131821303;
	public static final int material_timepicker_select_time = 2131821304;
	public static final int material_timepicker_text_input_mode_description = 2131821305;
	public static final int materialdrawer_lib_version = 2131821306;
	public static final int materialize_lib_version = 2131821307;
	/**
	 * Largest gap in the lower-case section: materialize_lib_version holds 2131821307 and
	 * mfa_code_empty 2131821330. The 22 values from 2131821308 to 2131821329 are held by no field.
	 */
	public static final int mfa_code_empty = 2131821330;
	public static final int mfa_code_sent_message = 2131821331;
	public static final int mfa_failed = 2131821332;
	public static final int mfa_header = 2131821333;
	/**
	 * The mtrl-prefixed names run unbroken from 2131821334 to 2131821368, continuing directly
	 * after mfa_header at 2131821333.
	 */
	public static final int mtrl_badge_numberless_content_description = 2131821334;
	public static final int mtrl_chip_close_icon_content_description = 2131821335;
	public static final int mtrl_exceed_max_badge_number_content_description = 2131821336;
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
	public static final int my_info = 2131821369;
	/**
	 * my_info holds 2131821369 and this field 2131821371, leaving 2131821370 unused. The offline
	 * names then count up to 2131821377.
	 */
	public static final int offline_notification_text = 2131821371;
	public static final int offline_notification_title = 2131821372;
	public static final int offline_opt_in_confirm = 2131821373;
	public static final int offline_opt_in_confirmation = 2131821374;
	public static final int offline_opt_in_decline = 2131821375;
	public static final int offline_opt_in_message = 2131821376;
	public static final int offline_opt_in_title = 2131821377;
	public static final int onesong = 2131821378;
	public static final int over_text_limit = 2131821379;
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
	/**
	 * The values skip twice in a row here: path_password_strike_through holds 2131821390, this
	 * field 2131821392, and please_wait 2131821394. So 2131821391 and 2131821393 are held by no
	 * field.
	 */
	public static final int phone_number_text = 2131821392;
	public static final int please_wait = 2131821394;
	public static final int pref_allow_crash_report = 2131821395;
	public static final int pref_auto_save_grabbed_images = 2131821396;
	public static final int pref_auto_save_grabbed_images_summary = 2131821397;
	public static final int pref_crash_report_allowed = 2131821398;
	public static final int pref_crash_report_not_allowed = 2131821399;
	public static final int pref_enable_google_analytics = 2131821400;
	public static final int pref_google_analytics_summary = 2131821401;
	public static final int pref_image_sorting = 2131821402;
	public static final int pref_image_sorting_summary = 2131821403;
	public static final int pref_video_sorting = 2131821404;
	public static final int pref_video_sorting_summary = 2131821405;
	/**
	 * pref_video_sorting_summary holds 2131821405 and this field 2131821407, leaving 2131821406
	 * unused. project_info below likewise jumps from 2131821411 to 2131821413.
	 */
	public static final int progress_completed_label = 2131821407;
	public static final int progress_database_label = 2131821408;
	public static final int progress_error_bad_path_label = 2131821409;
	public static final int progress_filelist_label = 2131821410;
	public static final int progress_unstarted_label = 2131821411;
	public static final int project_info = 2131821413;
	public static final int prompt_border = 2131821414;
	public static final int prompt_corner = 2131821415;
	public static final int prompt_edit = 2131821416;
	public static final int prompt_flip_horizontal = 2131821417;
	public static final int prompt_flip_vertical = 2131821418;
	public static final int prompt_playground = 2131821419;
	public static final int prompt_replace = 2131821420;
	public static final int prompt_rotate = 2131821421;
	/**
	 * Here listing order and value order part ways. prompt_save holds 2131821422, but the names
	 * after it hold 2131821425 and 2131821426. The values 2131821423 and 2131821424 belong to
	 * prompt_select_layout and prompt_slant_test, listed further down. The count picks up again at
	 * prompt_share, 2131821427.
	 */
	public static final int prompt_save = 2131821422;
	public static final int prompt_save_failed = 2131821425;
	public static final int prompt_save_success = 2131821426;
	public static final int prompt_select_layout = 2131821423;
	public static final int prompt_share = 2131821427;
	public static final int prompt_share_failed = 2131821428;
	public static final int prompt_slant_test = 2131821424;
	public static final int recordButton = 2131821429;
	public static final int redoButton = 2131821430;
	public static final int s1 = 2131821431;
	public static final int s2 = 2131821432;
	public static final int s3 = 2131821433;
	public static final int s4 = 2131821434;
	public static final int s5 = 2131821435;
	public static final int s6 = 2131821436;
	public static final int s7 = 2131821437;
	/**
	 * search_menu_title holds 2131821438, and sign_in_button_text below starts at 2131821441,
	 * leaving 2131821439 and 2131821440 unused. The sign_in and sign_up names then count on
	 * without a break to 2131821461.
	 */
	public static final int search_menu_title = 2131821438;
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
	/**
	 * Follows sign_up_username_missing at 2131821461 with 2131821464, leaving 2131821462 and
	 * 2131821463 held by no field.
	 */
	public static final int skipping_folder_label = 2131821464;
	public static final int speechrecorderlabel = 2131821465;
	public static final int status_bar_notification_info_overflow = 2131821466;
	/**
	 * Holds 2131821468, two past status_bar_notification_info_overflow at 2131821466. Its
	 * upper-case counterpart TERMS_OF_SERVICE is a separate blank final with a different value.
	 */
	public static final int terms_of_service = 2131821468;
	public static final int thank_info = 2131821469;
	public static final int title_activity_force_change_password = 2131821470;
	public static final int title_activity_forgot_password = 2131821471;
	public static final int title_activity_mfa = 2131821472;
	public static final int title_activity_process = 2131821473;
	public static final int title_activity_sign_in = 2131821474;
	public static final int title_activity_sign_up = 2131821475;
	public static final int title_activity_sign_up_confirm = 2131821476;
	public static final int title_dialog_sign_up_failed = 2131821477;
	public static final int user_does_not_exist = 2131821478;
	public static final int username_text = 2131821479;
	/**
	 * username_text holds 2131821479 and this field 2131821482, leaving 2131821480 and 2131821481
	 * unused.
	 */
	public static final int verify_button_text = 2131821482;
	public static final int video_joiner_no_video_warning = 2131821483;
	/**
	 * Holds the largest value in the table, 2131821484, which is still 15662163 below
	 * Integer.MAX_VALUE (2147483647). So all the values are positive and fit in an int with room
	 * to spare.
	 */
	public static final int video_joiner_one_video_warning = 2131821484;

	static {
		// Runs once, when the class is initialized, for example on the first read of one of the
		// blank finals from another class. Java requires that each blank final be definitely
		// assigned exactly once here. Dropping an assignment, or writing a second one to the same
		// field, is a compile error. No statement reads another field, and each right-hand side is
		// a literal, so the order of the lines does not change any result and none of them can
		// throw.
		ALBUMS = 2131820560;
		BYNAME = 2131820588;
		CANCEL = 2131820594;
		CANNOT_LOAD_VIDEO = 2131820596;
		DELETE = 2131820626;
		EXIT_MSG = 2131820638;
		MUSIC_PICKER_TITLE = 2131820705;
		NO_ADS_TEXT = 2131820730;
		NO_LIMITATION_TEXT = 2131820738;
		OK = 2131820743;
		PRIVACY_POLICY = 2131820771;
		RATING_BAR_NO_THANKS = 2131820780;
		RATING_BAR_OK_SURE = 2131820781;
		RATING_BAR_QUESTION_ENJOYING = 2131820782;
		RATING_BAR_QUESTION_FEEDBACK = 2131820783;
		RATING_BAR_QUESTION_RATING = 2131820784;
		SELECTED_IMAGES_DELETE_CONFIRMATION = 2131820826;
		SELECT_IMAGE_TEXT = 2131820827;
		SELECT_LAYOUT = 2131820828;
		TERMS_OF_SERVICE = 2131820866;
		VD_FILE_PATH = 2131820892;
		VD_FILE_RESOLUTION = 2131820893;
		VD_FILE_SIZE = 2131820894;
		admob_unit_id_interstitial_collage = 2131820966;
		admob_unit_id_interstitial_image_editor = 2131820967;
		admob_unit_id_native_video_editor_runner = 2131820972;
		// Last assignment; app_name gets 2131821010, the value the static block adds to the
		// lower-case range, where the other late-filled names sit among the admob ones.
		app_name = 2131821010;
	}
}
