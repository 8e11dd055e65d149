/*
 * Copies three animation ids from R under the same names: one fade-out and a premium slide pair.
 */
package app.resources2;

/**
 * Animation resource identifiers, taken from the generated R.
 */
public final class AnimIds {
    public static final int fadeout = com.calvalia.R.anim.fadeout;
    public static final int premium_slide_down = com.calvalia.R.anim.premium_slide_down;
    public static final int premium_slide_up = com.calvalia.R.anim.premium_slide_up;
}
