/*
 * Pairs a layout resource with a horizontal LinearLayoutManager for a navigation list.
 */
package app.filter.menu;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.res.LayoutIds;

public class HorizontalBottomLayout implements NavigationLayout {

    @Override
    public int getLayoutRes() {
       return LayoutIds.enls_view_categories_navigation_horizontal_bottom;
    }

    @Override
    public LinearLayoutManager createLayoutManager(final Context context) {
        // false keeps the normal item order, with the first item at the start.
        return new LinearLayoutManager(context,
                LinearLayoutManager.HORIZONTAL, false);
    }

}
