/*
 * Mirrors five layout ids from the generated R class as constants under the app's own package.
 */
package app.ui.res;

/**
 * Layout resource identifiers of the effect menu strip, taken from the generated R.
 */
public final class LayoutIds {
    /**
     * Each value is read from com.calvalia.R, so it always matches the id that resource generation
     * assigned.
     */
    public static final int enls_view_categories_navigation_horizontal_bottom = com.calvalia.R.layout.enls_view_categories_navigation_horizontal_bottom;
    public static final int enls_view_categories_navigation_horizontal_top = com.calvalia.R.layout.enls_view_categories_navigation_horizontal_top;
    public static final int enls_view_categories_navigation_vertical_left = com.calvalia.R.layout.enls_view_categories_navigation_vertical_left;
    public static final int enls_view_categories_navigation_vertical_right = com.calvalia.R.layout.enls_view_categories_navigation_vertical_right;
    public static final int gpu_menu_item_default = com.calvalia.R.layout.gpu_menu_item_default;
}
