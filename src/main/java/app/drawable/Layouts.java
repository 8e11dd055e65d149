/*
 * Static copies of the generated R layout ids used by the video editor screens and their item
 * views, so callers refer to Layouts instead of R. Each value is fixed when the class loads.
 */
package app.drawable;

import com.calvalia.R;

/**
 * Layout ids of the video editor screens, read from the generated R.
 */
public final class Layouts {
    public static final int video_editor_activity = R.layout.video_editor_activity;
    public static final int video_editor_menu_fragment = R.layout.video_editor_menu_fragment;
    public static final int video_editor_viewer_fragment = R.layout.video_editor_viewer_fragment;
    public static final int video_editor_crop_menu_fragment = R.layout.video_editor_crop_menu_fragment;
    public static final int video_editor_crop_viewer_fragment = R.layout.video_editor_crop_viewer_fragment;
    /**
     * Same R id as LayoutRes.editor_rotate_fragment, so the video and image editors inflate one
     * rotate layout.
     */
    public static final int editor_rotate_fragment = R.layout.editor_rotate_fragment;
    public static final int video_editor_size_fragment = R.layout.video_editor_size_fragment;
    public static final int video_editor_video_playback_speed_fragment = R.layout.video_editor_video_playback_speed_fragment;
    public static final int video_editor_music_video_sound_settings_fragment = R.layout.video_editor_music_video_sound_settings_fragment;
    public static final int video_editor_add_music_fragment = R.layout.video_editor_add_music_fragment;
    public static final int video_editor_arrange_clips_fragment = R.layout.video_editor_arrange_clips_fragment;
    public static final int video_editor_music_trim_settings_fragment = R.layout.video_editor_music_trim_settings_fragment;
    public static final int video_editor_filter_timing_fragment = R.layout.video_editor_filter_timing_fragment;
    /**
     * Inflated by VideoTrimFragment, which looks up ViewIds.stickerSettingsVideoRangeBar in it and
     * uses that view as a VideoRangeSeekBar.
     */
    public static final int video_editor_trim_fragment = R.layout.video_editor_trim_fragment;
    public static final int video_clip_item = R.layout.video_clip_item;
    public static final int video_player_control_view = R.layout.video_player_control_view;
    public static final int video_failure_card_view = R.layout.video_failure_card_view;
    public static final int video_result_card_view = R.layout.video_result_card_view;
}
