/*
 * Holds the drawable id of a notification icon, as a literal.
 */
package lib.app;

public class DrawableIds {
    public static final int ic_for_notification_white = 2131232872;
}
