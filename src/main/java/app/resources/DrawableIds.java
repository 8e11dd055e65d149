/*
 * Holds one drawable resource id, written as a literal number.
 */
package app.resources;

public class DrawableIds {
    public static final int icon_video = 2131233027;
}
