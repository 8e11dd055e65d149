/*
 * Copies from R the layout ids of the image editor's segmentation fragment and viewer, main menu,
 * viewer and crop fragments; AdjustFragment inflates the main menu one.
 */
package app.resources8;

/**
 * Layouts of the image editor's pages, as the generated R numbers them.
 */
public final class LayoutIds {
    public static final int fragment_image_editor_segmentation = com.calvalia.R.layout.fragment_image_editor_segmentation;
    public static final int fragment_image_editor_segmentation_viewer = com.calvalia.R.layout.fragment_image_editor_segmentation_viewer;
    public static final int image_editor_main_menu_fragment = com.calvalia.R.layout.image_editor_main_menu_fragment;
    public static final int image_editor_viewer_fragment = com.calvalia.R.layout.image_editor_viewer_fragment;
    public static final int image_editor_crop_fragment = com.calvalia.R.layout.image_editor_crop_fragment;
}
