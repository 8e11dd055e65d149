/*
 * Copies one colour resource id from the generated R class.
 */
package app.collage;

/**
 * Colours of the collage editor, as the generated R numbers them.
 */
public final class Colors {
    public static final int md_primary_background = com.calvalia.R.color.md_primary_background;
}
