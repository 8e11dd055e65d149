/*
 * Declares a flat set of named int constants, with no methods and no mutable state, so callers
 * simply read the fields. Every field is public static final with an integer literal initializer,
 * which makes each one a compile-time constant that javac copies into every class that uses it.
 * Editing a value here therefore reaches a caller only after that caller is recompiled. Values
 * strictly increase in declaration order from 2131820544 to 2131821466, no two fields share a
 * value, and some integers in between have no name.
 */
package alvovan.res;

/**
 * Final, so it cannot be subclassed; it declares no constructor, so Java supplies a public
 * no-argument one, but every member is static and an instance carries nothing.
 */
public final class StringIds {

    /**
     * First and smallest value, 2131820544; the declarations that follow climb by one until the
     * first gap after BRUSH.
     */
    public final static int ABOUT =	2131820544;
    public final static int ADD =	2131820545;
    public final static int ADDED =	2131820546;
    public final static int ADD_CUSTOM_WATERMARK_TEXT =	2131820547;
    public final static int ADD_MUSIC =	2131820548;
    public final static int ADD_MUSIC_PROGRESS =	2131820549;
    public final static int ADD_TEXT =	2131820550;
    public final static int ADJUST =	2131820551;
    public final static int ADJUST_AUDIO_VOLUME =	2131820552;
    public final static int AD_ATTRIBUTION_TEXT =	2131820553;
    public final static int AFTER =	2131820554;
    public final static int AI_CUT_TEXT =	2131820555;
    public final static int ALARM =	2131820556;
    public final static int ALARMTONE_MAKE_DEFAULT_QUESTION =	2131820557;
    public final static int ALARM_TONES =	2131820558;
    public final static int ALBUM =	2131820559;
    public final static int ALBUMS =	2131820560;
    public final static int ALLOW =	2131820561;
    public final static int ALL_LANGUAGES_TEXT =	2131820562;
    public final static int ALVOVAN_PRO_FEATURES =	2131820563;
    public final static int ALVOVAN_PRO_MEMBER_TEXT =	2131820564;
    public final static int ALVOVAN_PRO_USER =	2131820565;
    public final static int ANIMATED_STICKERS_TEXT =	2131820566;
    public final static int ANNUAL_TEXT =	2131820567;
    public final static int APPLY =	2131820568;
    public final static int APPLY_TO_ALL =	2131820569;
    public final static int ARTIST =	2131820570;
    public final static int ARTISTS =	2131820571;
    public final static int ASPECT_RATIO =	2131820572;
    public final static int ASSET_STORE =	2131820573;
    public final static int ASSIGN_TO_CONTACT =	2131820574;
    public final static int AUDIO =	2131820575;
    public final static int BACKGROUND =	2131820576;
    public final static int BACKGROUND_COLOR_TEXT =	2131820577;
    public final static int BACKGROUND_IMAGE_TEXT =	2131820578;
    public final static int BEFORE =	2131820579;
    public final static int BORDER =	2131820580;
    public final static int BORDER_COLOR =	2131820581;
    public final static int BORDER_SIZE =	2131820582;
    public final static int BRIGHTNESS =	2131820583;
    /**
     * BRUSH is 2131820584 and BYDATE is 2131820586, so 2131820585 belongs to no field here; code
     * that walks a numeric range and expects each integer to be a declared constant will hit holes
     * like this one.
     */
    public final static int BRUSH =	2131820584;
    /**
     * The four BY* values are consecutive, 2131820586 to 2131820589, and 2131820590 is skipped
     * before CAMERA_PERMISSIONS_NOT_GRANTED at 2131820591.
     */
    public final static int BYDATE =	2131820586;
    public final static int BYDURATION =	2131820587;
    public final static int BYNAME =	2131820588;
    public final static int BYSIZE =	2131820589;
    /**
     * From here to MUTE the values run without a hole: 2131820591 plus 116 steps gives MUTE's
     * 2131820707.
     */
    public final static int CAMERA_PERMISSIONS_NOT_GRANTED =	2131820591;
    public final static int CAMERA_PERMISSION_GRANTED =	2131820592;
    public final static int CAMERA_PERMISSION_RATIONALE =	2131820593;
    public final static int CANCEL =	2131820594;
    public final static int CANCEL_CONFIRMATION =	2131820595;
    public final static int CANNOT_LOAD_VIDEO =	2131820596;
    public final static int CANNOT_SAVE_FILE =	2131820597;
    public final static int CANNOT_UNDO_THIS_OPERATION =	2131820598;
    public final static int CHANGE_LOG =	2131820599;
    public final static int CHOOSE_IMAGE =	2131820600;
    public final static int CHOOSE_VIDEO_FILE =	2131820601;
    public final static int COLLAGE =	2131820602;
    public final static int COLLAGE_MAKE =	2131820603;
    public final static int COLLAGE_MAKER =	2131820604;
    public final static int COLOR =	2131820605;
    public final static int COMPLETED =	2131820606;
    public final static int COMPRESS =	2131820607;
    public final static int CONFIRM_LEAVE_TEXT =	2131820608;
    public final static int CONFIRM_LEAVE_TITLE =	2131820609;
    public final static int CONGRATULATIONS_TEXT =	2131820610;
    public final static int CONTACTS_PERMISSIONS_NOT_GRANTED =	2131820611;
    public final static int CONTACTS_PERMISSION_GRANTED =	2131820612;
    public final static int CONTACTS_PERMISSION_RATIONALE =	2131820613;
    public final static int CONTACT_DEVELOPER =	2131820614;
    public final static int CONTINUE =	2131820615;
    public final static int CONTRAST =	2131820616;
    public final static int CONVERTING =	2131820617;
    public final static int CONVERTING_TO_AUDIO_PROGRESS_MSG =	2131820618;
    public final static int CONVERT_TO_AUDIO =	2131820619;
    public final static int CONVERT_TO_AUDIO_SHORT =	2131820620;
    public final static int COPY =	2131820621;
    public final static int COPYRIGHT_TEXT =	2131820622;
    public final static int CORNERS =	2131820623;
    public final static int CROP =	2131820624;
    public final static int CUT_OUT_TEXT =	2131820625;
    public final static int DELETE =	2131820626;
    public final static int DELETE_ORIGINAL_VIDEO =	2131820627;
    public final static int DELETE_SELECTED_VIDEOS =	2131820628;
    public final static int DELETE_VIDEO_TITLE =	2131820629;
    public final static int DURATION_FORMAT =	2131820630;
    /**
     * Java names are case-sensitive, so Design is a separate field from any all-capitals name;
     * references must use this exact spelling.
     */
    public final static int Design =	2131820631;
    public final static int ECHO =	2131820632;
    public final static int EDGE_BLUR_TEXT =	2131820633;
    public final static int EDIT =	2131820634;
    public final static int EFFECTS =	2131820635;
    public final static int ENABLE_GDPR_TEXT =	2131820636;
    public final static int EXIT =	2131820637;
    public final static int EXIT_MSG =	2131820638;
    public final static int EXPOSURE =	2131820639;
    public final static int FADING_EFFECT =	2131820640;
    public final static int FAILURE_MESSAGE =	2131820641;
    public final static int FAST =	2131820642;
    public final static int FEEDBACK =	2131820643;
    public final static int FILE_NAME =	2131820644;
    public final static int FILTER =	2131820645;
    public final static int FLICKERING =	2131820646;
    public final static int FLIP_HORIZONTAL =	2131820647;
    public final static int FLIP_VERTICAL =	2131820648;
    public final static int FOLDER_VIEW =	2131820649;
    public final static int FOLLOW_US_ON_INSTAGRAM =	2131820650;
    public final static int FOLLOW_US_ON_TWITTER =	2131820651;
    public final static int FOLLOW_US_ON_YOUTUBE =	2131820652;
    public final static int FONT =	2131820653;
    public final static int FONTS_TEXT =	2131820654;
    public final static int FORMAT =	2131820655;
    public final static int FRAME =	2131820656;
    public final static int FRAME_GRAB_MESSAGE =	2131820657;
    public final static int FREE =	2131820658;
    public final static int FREE_CROP =	2131820659;
    public final static int FREE_DOWNLOAD =	2131820660;
    public final static int FREE_ONLINE_MUSIC =	2131820661;
    public final static int FREE_REMOVE =	2131820662;
    public final static int FREE_VERSION_LIMITATION_ADD_MUSIC =	2131820663;
    public final static int FREE_VERSION_LIMITATION_EDIT =	2131820664;
    public final static int FREE_VERSION_LIMITATION_JOIN =	2131820665;
    public final static int FULL_ACCESS_TO_ASSETSTORE =	2131820666;
    public final static int GALLERY_IMAGE_EMPTY_MSG =	2131820667;
    public final static int GALLERY_IMAGE_EMPTY_TIP =	2131820668;
    public final static int GALLERY_VIDEO_EMPTY_MSG =	2131820669;
    public final static int GALLERY_VIDEO_EMPTY_TIP =	2131820670;
    public final static int GDPR_ENABLED_TEXT =	2131820671;
    public final static int GET_FONTS_TEXT =	2131820672;
    public final static int GOOGLE_PLAY_LICENSE_CHECK_FAILED_MSG =	2131820673;
    public final static int GRAB_FRAME =	2131820674;
    public final static int GRAB_FRAME_SHORT =	2131820675;
    public final static int GRID_VIEW =	2131820676;
    public final static int HELLO =	2131820677;
    public final static int HELP =	2131820678;
    /**
     * Values follow declaration order, not meaning: HIGH is 2131820679, LOW 2131820694 and MEDIUM
     * 2131820695, so comparing these ints gives LOW and MEDIUM as greater than HIGH and cannot
     * rank the three levels.
     */
    public final static int HIGH =	2131820679;
    public final static int HIGHLIGHTS =	2131820680;
    public final static int HOME =	2131820681;
    public final static int HOME_APP_STORE =	2131820682;
    public final static int IMAGE_DELETE_CONFIRMATION =	2131820683;
    public final static int INFO =	2131820684;
    public final static int INTENSITY =	2131820685;
    public final static int LAYERS =	2131820686;
    public final static int LIKE_US_ON_FACEBOOK =	2131820687;
    public final static int LIST_VIEW =	2131820688;
    public final static int LOCALIZATION =	2131820689;
    public final static int LOCALIZATION_HELP_EMAIL_CONTENT =	2131820690;
    public final static int LOCALIZATION_SETTINGS_SUMMARY =	2131820691;
    public final static int LOCK_TEXT =	2131820692;
    public final static int LOOP =	2131820693;
    public final static int LOW =	2131820694;
    public final static int MEDIUM =	2131820695;
    public final static int MERGE =	2131820696;
    public final static int MERGE_PROGRESS_MSG =	2131820697;
    public final static int MONTHLY_PREMIUM_SUBS =	2131820698;
    public final static int MONTHLY_SUBSCRIPTION =	2131820699;
    public final static int MONTHLY_TEXT =	2131820700;
    public final static int MONTH_TEXT =	2131820701;
    public final static int MORE_FILTERS_TEXT =	2131820702;
    public final static int MOVE_TO_SD_CARD =	2131820703;
    public final static int MUSIC =	2131820704;
    public final static int MUSIC_PICKER_TITLE =	2131820705;
    public final static int MUSIC_SOUND_LEVEL =	2131820706;
    public final static int MUTE =	2131820707;
    /**
     * MUTE is 2131820707 and NEW is 2131820722, so the 14 integers 2131820708 to 2131820721 have
     * no field here.
     */
    public final static int NEW =	2131820722;
    public final static int NEXT_TEXT =	2131820723;
    public final static int NO =	2131820724;
    public final static int NOTIFICATION_TONE =	2131820725;
    public final static int NOTIFICATION_TONES =	2131820726;
    public final static int NOTIFICATION_TONE_MAKE_DEFAULT_QUESTION =	2131820727;
    /**
     * From NEW at 2131820722 the values run without a hole through
     * abc_toolbar_collapse_description at 2131820945, 223 steps later.
     */
    public final static int NOT_ORIGINAL_COPY_TITLE =	2131820728;
    public final static int NOT_ORIGINAL_COPY_WARNING_MSG =	2131820729;
    public final static int NO_ADS_TEXT =	2131820730;
    public final static int NO_ALVOVAN_WATERMARK =	2131820731;
    public final static int NO_EFFECT_SELECTED =	2131820732;
    public final static int NO_ENOUGH_SPACE =	2131820733;
    public final static int NO_FOGOCOLLAGE_WATERMARK =	2131820734;
    public final static int NO_INTERNET_CONNECTION =	2131820735;
    public final static int NO_LAYER_TEXT =	2131820736;
    public final static int NO_LIMITATION_MORE_FEATURES =	2131820737;
    public final static int NO_LIMITATION_TEXT =	2131820738;
    public final static int NO_MUSIC_SELECTED =	2131820739;
    public final static int NO_PURHCASE_TEXT =	2131820740;
    public final static int NO_CALVALIA_WATERMARK =	2131820741;
    public final static int NO_THANKS =	2131820742;
    public final static int OK =	2131820743;
    public final static int ONE_PAYMENT_NO_ADS_NO_WATERMARK =	2131820744;
    public final static int ONLY_PREMIUM_TEXT =	2131820745;
    public final static int OPACITY_TEXT =	2131820746;
    public final static int OPTIONS =	2131820747;
    public final static int ORDER_ID_TEXT =	2131820748;
    public final static int ORIGINAL =	2131820749;
    public final static int ORIGINAL_FORMAT =	2131820750;
    public final static int OTHER_SUBS_ALTERNATIVES =	2131820751;
    public final static int OVERWRITE_FAILURE =	2131820752;
    public final static int OVERWRITE_ORIGINAL =	2131820753;
    public final static int PACK_TEXT =	2131820754;
    public final static int PERMISSIONS_NOT_GRANTED_GOTO_SETTINGS =	2131820755;
    public final static int PERMISSION_AVAILABLE_STORAGE =	2131820756;
    public final static int PERMISSION_STORAGE_RATIONALE =	2131820757;
    public final static int PERMISSION_STORAGE_REQUIRED =	2131820758;
    public final static int PHOTOS =	2131820759;
    public final static int PHOTO_SELECTION_RANGE =	2131820760;
    public final static int PLAYBACK =	2131820761;
    public final static int PLAYBACK_SPEED =	2131820762;
    public final static int POPULAR_APPS_GAMES =	2131820763;
    public final static int POSITION_TEXT =	2131820764;
    public final static int PREMIUM_FEATURES_TEXT =	2131820765;
    public final static int PREMIUM_MEMBERSHIP_TEXT =	2131820766;
    public final static int PREMIUM_TEXT =	2131820767;
    public final static int PREMIUM_USER_TEXT =	2131820768;
    public final static int PREPARING =	2131820769;
    public final static int PREVIEW =	2131820770;
    public final static int PRIVACY_POLICY =	2131820771;
    public final static int PRO_MEMBERSHIP_TEXT =	2131820772;
    public final static int PURCHASE_TIME_TEXT =	2131820773;
    /**
     * Photo differs from PHOTOS only in case and is a distinct field with its own value,
     * 2131820774 against 2131820759.
     */
    public final static int Photo =	2131820774;
    public final static int QUALITY =	2131820775;
    public final static int QUICK_ROTATE_DO_NOT_SHOW_WARNING =	2131820776;
    public final static int QUICK_ROTATE_WARNING =	2131820777;
    public final static int RATE_US =	2131820778;
    public final static int RATING_BAR_NOT_REALLY =	2131820779;
    public final static int RATING_BAR_NO_THANKS =	2131820780;
    public final static int RATING_BAR_OK_SURE =	2131820781;
    public final static int RATING_BAR_QUESTION_ENJOYING =	2131820782;
    public final static int RATING_BAR_QUESTION_FEEDBACK =	2131820783;
    public final static int RATING_BAR_QUESTION_RATING =	2131820784;
    public final static int RECENT_PROJECTS_TEXT =	2131820785;
    public final static int RECORD_NEW_AUDIO =	2131820786;
    public final static int RECYCLE_BIN =	2131820787;
    public final static int REFRESH =	2131820788;
    public final static int REMOVE =	2131820789;
    public final static int REMOVE_ADS =	2131820790;
    public final static int REMOVE_ALL =	2131820791;
    public final static int REMOVE_WATERMARK_TEXT =	2131820792;
    public final static int REMOVE_WATERMARK_TITLE =	2131820793;
    public final static int RENAME =	2131820794;
    public final static int REPLACE =	2131820795;
    public final static int REPORT_PROBLEM =	2131820796;
    /**
     * The five resolution constants are consecutive but ordered by name, so RESOLUTION_1080p
     * (2131820797) is smaller than RESOLUTION_240p (2131820798); these ints cannot be sorted to
     * order resolutions by size.
     */
    public final static int RESOLUTION_1080p =	2131820797;
    public final static int RESOLUTION_240p =	2131820798;
    public final static int RESOLUTION_360p =	2131820799;
    public final static int RESOLUTION_480p =	2131820800;
    public final static int RESOLUTION_720p =	2131820801;
    public final static int RESTORE =	2131820802;
    public final static int REVERSE =	2131820803;
    public final static int RINGTONE =	2131820804;
    public final static int RINGTONES =	2131820805;
    public final static int RINGTONE_MAKE_DEFAULT_QUESTION =	2131820806;
    /**
     * ROTATE_180 (2131820808) comes before ROTATE_90_CCW (2131820809) and ROTATE_90_CW
     * (2131820810), so the numeric order again reflects naming, not angle.
     */
    public final static int ROTATE =	2131820807;
    public final static int ROTATE_180 =	2131820808;
    public final static int ROTATE_90_CCW =	2131820809;
    public final static int ROTATE_90_CW =	2131820810;
    public final static int ROTATE_PROGRESS_MSG =	2131820811;
    public final static int ROTATION_TYPE_QUICK =	2131820812;
    public final static int ROTATION_TYPE_SELECTION_TITLE =	2131820813;
    public final static int ROTATION_TYPE_TRUE =	2131820814;
    public final static int SATURATION =	2131820815;
    public final static int SAVE =	2131820816;
    public final static int SAVED_SUCCESSFULLY =	2131820817;
    public final static int SAVE_ALL =	2131820818;
    public final static int SAVE_AS_NEW =	2131820819;
    public final static int SAVE_AUDIO_FILE_AS =	2131820820;
    public final static int SAVING_OPTIONS =	2131820821;
    public final static int SAVING_PROGRESS_MSG =	2131820822;
    public final static int SEARCH =	2131820823;
    public final static int SEARCH_GIFS_TEXT =	2131820824;
    public final static int SECONDS =	2131820825;
    public final static int SELECTED_IMAGES_DELETE_CONFIRMATION =	2131820826;
    public final static int SELECT_IMAGE_TEXT =	2131820827;
    public final static int SELECT_LAYOUT =	2131820828;
    public final static int SELECT_SHAPE =	2131820829;
    public final static int SELECT_VIDEO_RESOLUTION =	2131820830;
    public final static int SETTINGS =	2131820831;
    public final static int SETTINGS_CATEGORY_APP_SETTINGS =	2131820832;
    public final static int SETTINGS_CATEGORY_FOLLOW_US =	2131820833;
    public final static int SETTINGS_CATEGORY_OTHER =	2131820834;
    public final static int SET_AS_WALLPAPER =	2131820835;
    public final static int SET_AS_WALLPAPER_CONFIRMATION =	2131820836;
    public final static int SEVEN_DAY_FREE_TRIAL_TEXT =	2131820837;
    public final static int SHADOWS =	2131820838;
    public final static int SHARE =	2131820839;
    public final static int SHARE_ALVOVAN =	2131820840;
    public final static int SHARE_ALVOVAN_TEXT =	2131820841;
    public final static int SHARE_ALVOVAN_TEXT_PRO =	2131820842;
    public final static int SHARPEN =	2131820843;
    public final static int SHOOT_NEW_VIDEO =	2131820844;
    public final static int SHOW =	2131820845;
    public final static int SIZE =	2131820846;
    public final static int SLIDESHOW_TRIAL_MESSAGE =	2131820847;
    public final static int SLIDE_DURATION =	2131820848;
    public final static int SLIDE_SHOW =	2131820849;
    public final static int SLOW =	2131820850;
    public final static int SORTBY =	2131820851;
    public final static int SORTING_ORDER =	2131820852;
    /**
     * Ascending and descending differ by exactly one (2131820853 and 2131820854) only because they
     * are declared next to each other; inserting a field between them would break any code that
     * relies on that difference.
     */
    public final static int SORT_ORDER_ASCENDING =	2131820853;
    public final static int SORT_ORDER_DESCENDING =	2131820854;
    public final static int SPEED =	2131820855;
    public final static int SPLIT =	2131820856;
    public final static int STICKERS =	2131820857;
    public final static int STRENGTH =	2131820858;
    public final static int SUBSCRIBE_TO_PRO =	2131820859;
    public final static int SUBSCRIBE_TO_PRO_TEXT =	2131820860;
    public final static int SUBSCRIPTION_TERMS_TEXT =	2131820861;
    public final static int SUBS_TYPE_TEXT =	2131820862;
    public final static int TAGS =	2131820863;
    public final static int TEMPERATURE =	2131820864;
    public final static int TEMPO =	2131820865;
    public final static int TERMS_OF_SERVICE =	2131820866;
    public final static int TEXT =	2131820867;
    public final static int TIME_INTERVAL_SELECTION =	2131820868;
    public final static int TITLE =	2131820869;
    public final static int TOOLBOX =	2131820870;
    public final static int TOTAL_DURATION =	2131820871;
    public final static int TRANSCODE =	2131820872;
    public final static int TRANSPARENT =	2131820873;
    public final static int TRIM_IN_MENU_SELECTION =	2131820874;
    public final static int TRIM_OPTIONS =	2131820875;
    public final static int TRIM_OUT =	2131820876;
    public final static int TRIM_OUT_MENU_SELECTION =	2131820877;
    public final static int TRIM_PROGRESS =	2131820878;
    public final static int UNDO =	2131820879;
    public final static int UNLOCK_TEXT =	2131820880;
    public final static int UPGRADE_TEXT =	2131820881;
    public final static int UPGRADE_TO_PREMIUM =	2131820882;
    public final static int UPGRADE_TO_PREMIUM_TEXT =	2131820883;
    public final static int UPGRADE_TO_PRO =	2131820884;
    public final static int UPGRADE_TO_PRO_TEXT =	2131820885;
    public final static int VD_AUDIO_BIT_RATE =	2131820886;
    public final static int VD_AUDIO_CHANNEL_LAYOUT =	2131820887;
    public final static int VD_AUDIO_CODEC =	2131820888;
    public final static int VD_AUDIO_SAMPLE_RATE =	2131820889;
    public final static int VD_DISPLAY_ASPECT_RATIO =	2131820890;
    public final static int VD_DURATION =	2131820891;
    public final static int VD_FILE_PATH =	2131820892;
    public final static int VD_FILE_RESOLUTION =	2131820893;
    public final static int VD_FILE_SIZE =	2131820894;
    public final static int VD_PIXEL_FORMAT =	2131820895;
    public final static int VD_VIDEO_BIT_RATE =	2131820896;
    public final static int VD_VIDEO_CODEC =	2131820897;
    public final static int VD_VIDEO_FRAME_RATE =	2131820898;
    public final static int VIDEOS =	2131820899;
    public final static int VIDEOS_RESTORED =	2131820900;
    public final static int VIDEOS_SENT_TO_RECYCLE_BIN =	2131820901;
    public final static int VIDEO_DELETED =	2131820902;
    public final static int VIDEO_DETAILS =	2131820903;
    public final static int VIDEO_NOT_CONTAIN_AUDIO =	2131820904;
    public final static int VIDEO_NOT_SUPPORTED =	2131820905;
    public final static int VIDEO_RESTORED =	2131820906;
    public final static int VIDEO_SENT_TO_RECYCLE_BIN =	2131820907;
    public final static int VIDEO_SOUND_LEVEL =	2131820908;
    public final static int VOLUME =	2131820909;
    /**
     * Video is distinct from VIDEOS and VIDEO_* because names are case-sensitive; its value is
     * 2131820910.
     */
    public final static int Video =	2131820910;
    public final static int WARNING =	2131820911;
    public final static int WATERMARK =	2131820912;
    public final static int WIDTH =	2131820913;
    public final static int YEARLY_PREMIUM_SUBS =	2131820914;
    public final static int YEARLY_SUBSCRIPTION =	2131820915;
    public final static int YEAR_TEXT =	2131820916;
    public final static int YES =	2131820917;
    public final static int YOU_ARE_PREMIUM_TEXT =	2131820918;
    /**
     * The lowercase-named fields start here and continue the same ascending sequence, one above
     * YOU_ARE_PREMIUM_TEXT at 2131820918.
     */
    public final static int abc_action_bar_home_description =	2131820919;
    public final static int abc_action_bar_up_description =	2131820920;
    public final static int abc_action_menu_overflow_description =	2131820921;
    public final static int abc_action_mode_done =	2131820922;
    public final static int abc_activity_chooser_view_see_all =	2131820923;
    public final static int abc_activitychooserview_choose_application =	2131820924;
    public final static int abc_capital_off =	2131820925;
    public final static int abc_capital_on =	2131820926;
    public final static int abc_menu_alt_shortcut_label =	2131820927;
    public final static int abc_menu_ctrl_shortcut_label =	2131820928;
    public final static int abc_menu_delete_shortcut_label =	2131820929;
    public final static int abc_menu_enter_shortcut_label =	2131820930;
    public final static int abc_menu_function_shortcut_label =	2131820931;
    public final static int abc_menu_meta_shortcut_label =	2131820932;
    public final static int abc_menu_shift_shortcut_label =	2131820933;
    public final static int abc_menu_space_shortcut_label =	2131820934;
    public final static int abc_menu_sym_shortcut_label =	2131820935;
    public final static int abc_prepend_shortcut_label =	2131820936;
    public final static int abc_search_hint =	2131820937;
    public final static int abc_searchview_description_clear =	2131820938;
    public final static int abc_searchview_description_query =	2131820939;
    public final static int abc_searchview_description_search =	2131820940;
    public final static int abc_searchview_description_submit =	2131820941;
    public final static int abc_searchview_description_voice =	2131820942;
    public final static int abc_shareactionprovider_share_with =	2131820943;
    public final static int abc_shareactionprovider_share_with_application =	2131820944;
    public final static int abc_toolbar_collapse_description =	2131820945;
    /**
     * abc_toolbar_collapse_description is 2131820945 and albumsongseparator is 2131820990, so 44
     * integers between them have no field here; the lowercase part of the list has many such
     * holes.
     */
    public final static int albumsongseparator =	2131820990;
    /**
     * app_name and appbar_scrolling_view_behavior are adjacent values, 2131821010 and 2131821011,
     * but 2131821012 is skipped before bottom_sheet_behavior.
     */
    public final static int app_name =	2131821010;
    public final static int appbar_scrolling_view_behavior =	2131821011;
    public final static int bottom_sheet_behavior =	2131821013;
    public final static int callRadioButton =	2131821018;
    public final static int character_counter_content_description =	2131821019;
    public final static int character_counter_overflowed_content_description =	2131821020;
    public final static int character_counter_pattern =	2131821021;
    public final static int chip_text =	2131821022;
    public final static int clear_text_end_icon_content_description =	2131821023;
    /**
     * The common_google_play_services_* block runs consecutively from 2131821026 to 2131821040,
     * and common_open_on_phone and the two sign-in labels continue it to 2131821043.
     */
    public final static int common_google_play_services_enable_button =	2131821026;
    public final static int common_google_play_services_enable_text =	2131821027;
    public final static int common_google_play_services_enable_title =	2131821028;
    public final static int common_google_play_services_install_button =	2131821029;
    public final static int common_google_play_services_install_text =	2131821030;
    public final static int common_google_play_services_install_title =	2131821031;
    public final static int common_google_play_services_notification_channel_name =	2131821032;
    public final static int common_google_play_services_notification_ticker =	2131821033;
    public final static int common_google_play_services_unknown_issue =	2131821034;
    public final static int common_google_play_services_unsupported_text =	2131821035;
    public final static int common_google_play_services_update_button =	2131821036;
    public final static int common_google_play_services_update_text =	2131821037;
    public final static int common_google_play_services_update_title =	2131821038;
    public final static int common_google_play_services_updating_text =	2131821039;
    public final static int common_google_play_services_wear_update_text =	2131821040;
    public final static int common_open_on_phone =	2131821041;
    public final static int common_signin_button_text =	2131821042;
    public final static int common_signin_button_text_long =	2131821043;
    public final static int database_proc =	2131821045;
    public final static int db_error_failure =	2131821046;
    public final static int db_error_recovered =	2131821047;
    public final static int db_error_retrying =	2131821048;
    public final static int delete_proc =	2131821057;
    public final static int dialNanpRadioButton =	2131821059;
    public final static int dialPairsRadioButton =	2131821060;
    public final static int double_click_input_text =	2131821061;
    /**
     * The efp__ fields use a double underscore after the prefix and run consecutively from
     * 2131821062 to 2131821074.
     */
    public final static int efp__action_deselect =	2131821062;
    public final static int efp__action_grid =	2131821063;
    public final static int efp__action_invert_selection =	2131821064;
    public final static int efp__action_list =	2131821065;
    public final static int efp__action_select_all =	2131821066;
    public final static int efp__app_name =	2131821067;
    public final static int efp__empty_directory =	2131821068;
    public final static int efp__folder_already_exists =	2131821069;
    public final static int efp__folder_created =	2131821070;
    public final static int efp__folder_name_hint =	2131821071;
    public final static int efp__folder_not_created =	2131821072;
    public final static int efp__new_folder =	2131821073;
    public final static int efp__sort =	2131821074;
    public final static int error_icon_content_description =	2131821079;
    /**
     * The exo_ fields run from 2131821080 to 2131821119 without a hole, 40 constants in all.
     */
    public final static int exo_controls_fastforward_description =	2131821080;
    public final static int exo_controls_fullscreen_description =	2131821081;
    public final static int exo_controls_hide =	2131821082;
    public final static int exo_controls_next_description =	2131821083;
    public final static int exo_controls_pause_description =	2131821084;
    public final static int exo_controls_play_description =	2131821085;
    public final static int exo_controls_previous_description =	2131821086;
    public final static int exo_controls_repeat_all_description =	2131821087;
    public final static int exo_controls_repeat_off_description =	2131821088;
    public final static int exo_controls_repeat_one_description =	2131821089;
    public final static int exo_controls_rewind_description =	2131821090;
    public final static int exo_controls_show =	2131821091;
    public final static int exo_controls_shuffle_off_description =	2131821092;
    public final static int exo_controls_shuffle_on_description =	2131821093;
    public final static int exo_controls_stop_description =	2131821094;
    public final static int exo_controls_vr_description =	2131821095;
    public final static int exo_download_completed =	2131821096;
    public final static int exo_download_description =	2131821097;
    public final static int exo_download_downloading =	2131821098;
    public final static int exo_download_failed =	2131821099;
    public final static int exo_download_notification_channel_name =	2131821100;
    public final static int exo_download_removing =	2131821101;
    public final static int exo_item_list =	2131821102;
    public final static int exo_track_bitrate =	2131821103;
    public final static int exo_track_mono =	2131821104;
    public final static int exo_track_resolution =	2131821105;
    public final static int exo_track_role_alternate =	2131821106;
    public final static int exo_track_role_closed_captions =	2131821107;
    public final static int exo_track_role_commentary =	2131821108;
    public final static int exo_track_role_supplementary =	2131821109;
    public final static int exo_track_selection_auto =	2131821110;
    public final static int exo_track_selection_none =	2131821111;
    public final static int exo_track_selection_title_audio =	2131821112;
    public final static int exo_track_selection_title_text =	2131821113;
    public final static int exo_track_selection_title_video =	2131821114;
    public final static int exo_track_stereo =	2131821115;
    public final static int exo_track_surround =	2131821116;
    public final static int exo_track_surround_5_point_1 =	2131821117;
    public final static int exo_track_surround_7_point_1 =	2131821118;
    public final static int exo_track_unknown =	2131821119;
    public final static int exposed_dropdown_menu_content_description =	2131821121;
    public final static int fab_transformation_scrim_behavior =	2131821122;
    public final static int fab_transformation_sheet_behavior =	2131821123;
    public final static int final_proc =	2131821127;
    /**
     * hide_bottom_view_on_scroll_behavior at 2131821187 follows final_proc at 2131821127, leaving
     * 59 unnamed integers between them.
     */
    public final static int hide_bottom_view_on_scroll_behavior =	2131821187;
    public final static int hint_composer =	2131821192;
    public final static int hint_disc =	2131821193;
    public final static int hint_genre =	2131821194;
    /**
     * hint_disc is 2131821193 and hint_track is 2131821196, so 2131821195 has no field here.
     */
    public final static int hint_track =	2131821196;
    public final static int hint_year =	2131821197;
    public final static int icon_content_description =	2131821198;
    public final static int lib_name =	2131821219;
    public final static int make_default_alarm =	2131821281;
    public final static int make_default_alarm_failure_message =	2131821282;
    public final static int make_default_alarm_success_message =	2131821283;
    public final static int make_default_notification =	2131821284;
    public final static int make_default_notification_success_message =	2131821285;
    public final static int make_default_ringtone =	2131821286;
    public final static int make_default_ringtone_failure_message =	2131821287;
    public final static int make_default_ringtone_success_message =	2131821288;
    /**
     * The mtrl_ fields skip 2131821336 between the chip description and the badge suffix, then run
     * consecutively from 2131821337 to 2131821368.
     */
    public final static int mtrl_badge_numberless_content_description =	2131821334;
    public final static int mtrl_chip_close_icon_content_description =	2131821335;
    public final static int mtrl_exceed_max_badge_number_suffix =	2131821337;
    public final static int mtrl_picker_a11y_next_month =	2131821338;
    public final static int mtrl_picker_a11y_prev_month =	2131821339;
    public final static int mtrl_picker_announce_current_selection =	2131821340;
    public final static int mtrl_picker_cancel =	2131821341;
    public final static int mtrl_picker_confirm =	2131821342;
    public final static int mtrl_picker_date_header_selected =	2131821343;
    public final static int mtrl_picker_date_header_title =	2131821344;
    public final static int mtrl_picker_date_header_unselected =	2131821345;
    public final static int mtrl_picker_day_of_week_column_header =	2131821346;
    public final static int mtrl_picker_invalid_format =	2131821347;
    public final static int mtrl_picker_invalid_format_example =	2131821348;
    public final static int mtrl_picker_invalid_format_use =	2131821349;
    public final static int mtrl_picker_invalid_range =	2131821350;
    public final static int mtrl_picker_navigate_to_year_description =	2131821351;
    public final static int mtrl_picker_out_of_range =	2131821352;
    public final static int mtrl_picker_range_header_only_end_selected =	2131821353;
    public final static int mtrl_picker_range_header_only_start_selected =	2131821354;
    public final static int mtrl_picker_range_header_selected =	2131821355;
    public final static int mtrl_picker_range_header_title =	2131821356;
    public final static int mtrl_picker_range_header_unselected =	2131821357;
    public final static int mtrl_picker_save =	2131821358;
    public final static int mtrl_picker_text_input_date_hint =	2131821359;
    public final static int mtrl_picker_text_input_date_range_end_hint =	2131821360;
    public final static int mtrl_picker_text_input_date_range_start_hint =	2131821361;
    public final static int mtrl_picker_text_input_day_abbr =	2131821362;
    public final static int mtrl_picker_text_input_month_abbr =	2131821363;
    public final static int mtrl_picker_text_input_year_abbr =	2131821364;
    public final static int mtrl_picker_toggle_to_calendar_input_mode =	2131821365;
    public final static int mtrl_picker_toggle_to_day_selection =	2131821366;
    public final static int mtrl_picker_toggle_to_text_input_mode =	2131821367;
    public final static int mtrl_picker_toggle_to_year_selection =	2131821368;
    /**
     * The seven offline_ fields are consecutive from 2131821371 to 2131821377, followed directly
     * by onesong and over_text_limit.
     */
    public final static int offline_notification_text =	2131821371;
    public final static int offline_notification_title =	2131821372;
    public final static int offline_opt_in_confirm =	2131821373;
    public final static int offline_opt_in_confirmation =	2131821374;
    public final static int offline_opt_in_decline =	2131821375;
    public final static int offline_opt_in_message =	2131821376;
    public final static int offline_opt_in_title =	2131821377;
    public final static int onesong =	2131821378;
    public final static int over_text_limit =	2131821379;
    public final static int password_toggle_content_description =	2131821385;
    public final static int path_label =	2131821386;
    public final static int path_password_eye =	2131821387;
    public final static int path_password_eye_mask_strike_through =	2131821388;
    public final static int path_password_eye_mask_visible =	2131821389;
    public final static int path_password_strike_through =	2131821390;
    /**
     * pref_allow_crash_report is 2131821395 and the next field is 2131821398, so two integers are
     * skipped inside this group.
     */
    public final static int pref_allow_crash_report =	2131821395;
    public final static int pref_crash_report_allowed =	2131821398;
    public final static int pref_crash_report_not_allowed =	2131821399;
    public final static int pref_enable_google_analytics =	2131821400;
    public final static int pref_google_analytics_summary =	2131821401;
    public final static int progress_completed_label =	2131821407;
    public final static int progress_database_label =	2131821408;
    public final static int progress_error_bad_path_label =	2131821409;
    public final static int progress_filelist_label =	2131821410;
    public final static int progress_unstarted_label =	2131821411;
    public final static int recordButton =	2131821429;
    public final static int redoButton =	2131821430;
    /**
     * s1 through s7 are consecutive, 2131821431 to 2131821437, so s1 + k equals the value of
     * s(k+1) for k from 0 to 6, but only while no field is declared between them.
     */
    public final static int s1 =	2131821431;
    public final static int s2 =	2131821432;
    public final static int s3 =	2131821433;
    public final static int s4 =	2131821434;
    public final static int s5 =	2131821435;
    public final static int s6 =	2131821436;
    public final static int s7 =	2131821437;
    /**
     * search_menu_title at 2131821438 directly follows s7, and the next field jumps to 2131821464.
     */
    public final static int search_menu_title =	2131821438;
    public final static int skipping_folder_label =	2131821464;
    public final static int speechrecorderlabel =	2131821465;
    /**
     * Last and largest value, 2131821466, which is still 15662181 below Integer.MAX_VALUE
     * (2147483647), so every constant here is a positive int and sums of two of them would
     * overflow.
     */
    public final static int status_bar_notification_info_overflow =	2131821466;

}
