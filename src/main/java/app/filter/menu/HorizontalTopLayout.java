/*
 * Reuses the horizontal layout manager and swaps only the layout resource.
 */
package app.filter.menu;

import app.ui.res.LayoutIds;

public class HorizontalTopLayout extends HorizontalBottomLayout {

    @Override
    public int getLayoutRes() {
        return LayoutIds.enls_view_categories_navigation_horizontal_top;
    }
}
