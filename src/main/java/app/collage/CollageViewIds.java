/*
 * Copies four view ids of the selection screen from R: the back button, a text view and two
 * fragment containers.
 */
package app.collage;

/**
 * The views of the photo and layout selection screen, as the generated R numbers them.
 */
public final class CollageViewIds {
    public static final int collage_image_select_back_button = com.calvalia.R.id.collage_image_select_back_button;
    public static final int collage_select_text = com.calvalia.R.id.collage_select_text;
    public static final int layout_selector_fragment_container = com.calvalia.R.id.layout_selector_fragment_container;
    public static final int picture_add_fragment_container = com.calvalia.R.id.picture_add_fragment_container;
}
