/*
 * Copies the ids of activity, fragment and list item layouts of the image and video editors and
 * related screens from R under the same names. Each field is assigned from R when the class loads,
 * so its value always matches the R the app was built with.
 */
package app.resources2;

/**
 * Screen layouts, as the generated R numbers them.
 */
public final class LayoutIds {
    public static final int activity_image_result = com.calvalia.R.layout.activity_image_result;
    public static final int activity_view_single_image = com.calvalia.R.layout.activity_view_single_image;
    public static final int activity_web_url_display = com.calvalia.R.layout.activity_web_url_display;
    public static final int clg_activity_manager = com.calvalia.R.layout.clg_activity_manager;
    /**
     * The video editor's filter and layer management screens each have a fragment layout here and
     * a separate list item layout below.
     */
    public static final int fragment_video_editor_filters_management = com.calvalia.R.layout.fragment_video_editor_filters_management;
    public static final int image_editor_activity = com.calvalia.R.layout.image_editor_activity;
    public static final int image_editor_filter_management_list_item = com.calvalia.R.layout.image_editor_filter_management_list_item;
    public static final int fragment_video_editor_layer_management = com.calvalia.R.layout.fragment_video_editor_layer_management;
    public static final int video_editor_filter_management_list_item = com.calvalia.R.layout.video_editor_filter_management_list_item;
    public static final int video_editor_layer_management_list_item = com.calvalia.R.layout.video_editor_layer_management_list_item;
    public static final int image_details_row = com.calvalia.R.layout.image_details_row;
    public static final int video_editor_result_activity = com.calvalia.R.layout.video_editor_result_activity;
}
