/*
 * Re-exports the layout id of the seek bar with buttons.
 */
package app.res;

public final class LayoutIds {
    public static final int seekbar_with_buttons = com.calvalia.R.layout.seekbar_with_buttons;
}
