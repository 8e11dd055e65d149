/*
 * Copies the is_large_screen bool resource id from R.
 */
package app.resources4;

public final class BoolResources {
    public static final int is_large_screen = com.calvalia.R.bool.is_large_screen;
}
