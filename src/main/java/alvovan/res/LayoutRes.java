/*
 * Re-exports the layout ids of the shared views as constants of this package, so code here names
 * them without the generated R class; each value is the R entry it copies.
 */
package alvovan.res;

/**
 * Layout resource identifiers of the shared gui views, taken from the generated R.
 */
public final class LayoutRes {
    public static final int audio_volume_adjuster_view = com.calvalia.R.layout.audio_volume_adjuster_view;
    public static final int circular_image_button = com.calvalia.R.layout.circular_image_button;
    public static final int color_picker_scroll_view = com.calvalia.R.layout.color_picker_scroll_view;
    public static final int video_details_row = com.calvalia.R.layout.video_details_row;
}
