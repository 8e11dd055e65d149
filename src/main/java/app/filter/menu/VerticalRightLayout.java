/*
 * Keeps the vertical layout manager and overrides only the layout resource.
 */
package app.filter.menu;

import app.ui.res.LayoutIds;

public class VerticalRightLayout extends VerticalLeftLayout {
    @Override
    public int getLayoutRes() {
        return LayoutIds.enls_view_categories_navigation_vertical_right;
    }

}
