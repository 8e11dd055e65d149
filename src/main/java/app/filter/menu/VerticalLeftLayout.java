/*
 * Pairs a layout resource with a vertical, non-reversed LinearLayoutManager for a navigation list;
 * VerticalRightLayout inherits the manager.
 */
package app.filter.menu;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.res.LayoutIds;

public class VerticalLeftLayout implements NavigationLayout {
    @Override
    public int getLayoutRes() {
        return LayoutIds.enls_view_categories_navigation_vertical_left;
    }

    @Override
    public LinearLayoutManager createLayoutManager(final Context context) {
        return new LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL, false);
    }

}
