/*
 * Copies two colour resource ids from the generated R class.
 */
package app.collage;

/**
 * Colours of the layout previews, as the generated R numbers them.
 */
public final class ColorIds {
    public static final int md_primary_background = com.calvalia.R.color.md_primary_background;
    public static final int md_orange_700 = com.calvalia.R.color.md_orange_700;
}
