/*
 * Plain holder of 43 menu resource ids, one public static final int per menu name. An id of this
 * kind is what MenuCategoryAdapter.inflateMenuCategories takes as its menuRes argument before
 * turning the menu's visible items into categories.
 */
package app.resources2;

/**
 * Menu resource identifiers.
 */
public final class MenuRes {
    /**
     * Names run in alphabetical order and the values rise in the same order, which makes a missing
     * or misplaced entry easy to spot.
     */
    public static final int alvovan_result_activity_menu = 0x7f0d0000;
    public static final int apick_audiopickermenu = 0x7f0d0001;
    public static final int audio_list_options_menu = 0x7f0d0002;
    /**
     * Three ids share the clg_ prefix and sit together in alphabetical order.
     */
    public static final int clg_aspect_ratio = 0x7f0d0003;
    public static final int clg_item_menu = 0x7f0d0004;
    public static final int clg_menu = 0x7f0d0005;
    public static final int editor_adjust_menu = 0x7f0d0006;
    public static final int editor_text_menu = 0x7f0d0007;
    public static final int files_list_multi_choice = 0x7f0d0008;
    public static final int files_list_single_choice = 0x7f0d0009;
    public static final int frame_grabber_single_image_menu = 0x7f0d000a;
    public static final int help_activity_menu = 0x7f0d000b;
    public static final int home_activity_menu = 0x7f0d000c;
    public static final int image_crop_options_menu = 0x7f0d000d;
    public static final int image_editor_activity_menu = 0x7f0d000e;
    public static final int image_editor_menu = 0x7f0d000f;
    /**
     * Two context menus are named for one item and for several items, next to the screen's main
     * menu.
     */
    public static final int image_list_activity_context_menu_for_multiple = 0x7f0d0010;
    public static final int image_list_activity_context_menu_for_single = 0x7f0d0011;
    public static final int image_list_activity_menu = 0x7f0d0012;
    public static final int recycle_list_menu = 0x7f0d0013;
    public static final int slidemaker_slide_context_menu = 0x7f0d0014;
    public static final int video_add_music_menu = 0x7f0d0016;
    public static final int video_compress_menu = 0x7f0d0017;
    public static final int video_crop_activity_menu = 0x7f0d0018;
    /**
     * Three arrange menus are named for multiple clips, one clip, and one clip without delete.
     */
    public static final int video_editor_arrange_multiple_clip_menu = 0x7f0d0019;
    public static final int video_editor_arrange_single_clip_menu = 0x7f0d001a;
    public static final int video_editor_arrange_single_clip_no_delete_menu = 0x7f0d001b;
    public static final int video_editor_crop_menu = 0x7f0d001c;
    public static final int video_editor_menu = 0x7f0d001d;
    public static final int video_editor_size_menu = 0x7f0d001e;
    public static final int video_effects_menu = 0x7f0d001f;
    public static final int video_framegrabber_menu = 0x7f0d0020;
    public static final int video_joiner_menu = 0x7f0d0021;
    /**
     * The video list screen has four named variants: the base menu and ones for several videos,
     * for picking, and for a single video.
     */
    public static final int video_list_activity_menu = 0x7f0d0022;
    public static final int video_list_activity_menu_for_multiple_videos = 0x7f0d0023;
    public static final int video_list_activity_menu_for_picking = 0x7f0d0024;
    public static final int video_list_activity_menu_for_single_video = 0x7f0d0025;
    public static final int video_reverse_menu = 0x7f0d0026;
    public static final int video_split_menu = 0x7f0d0027;
    public static final int video_toolbox_menu = 0x7f0d0028;
    public static final int video_transcode_menu = 0x7f0d0029;
    public static final int video_trim_menu = 0x7f0d002a;
    public static final int view_image_menu = 0x7f0d002b;
}
