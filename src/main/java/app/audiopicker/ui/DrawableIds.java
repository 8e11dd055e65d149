package app.audiopicker.ui;

/**
 * Drawable resource identifiers of the picker, taken from the generated R.
 */
public final class DrawableIds {
    public static final int ic_play = com.calvalia.R.drawable.ic_play;
    public static final int ic_pause = com.calvalia.R.drawable.ic_pause;
}
