/*
 * Holds one drawable id as a fixed literal, not read from R.
 */
package app.resources;

public class DrawableRes {
    public static final int ic_for_notification_white = 2131232872;
}
