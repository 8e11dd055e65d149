/*
 * Copies the selection screen's layout id from the generated R class.
 */
package app.collage;

/**
 * The layout of the photo and layout selection screen, as the generated R numbers it.
 */
public final class CollageLayoutIds {
    public static final int clg_activity_selection = com.calvalia.R.layout.clg_activity_selection;
}
