/*
 * Copies one bool resource id from the generated R class.
 */
package app.audiopicker.ui;

/**
 * Bool resource identifiers of the picker, taken from the generated R.
 */
public final class BoolIds {
    public static final int is_large_screen = com.calvalia.R.bool.is_large_screen;
}
