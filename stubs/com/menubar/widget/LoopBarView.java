/*
 * Stand-in for the LoopBar menu-strip widget (com.cleveroad:loopbar), which no registry serves.
 * Own code written from its callers: a horizontal list of the app's own ui.categories items, built
 * from a menu resource or a given adapter, that reports item clicks to its selection listeners.
 */
package com.menubar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ui.categories.CategoryAdapter;
import ui.categories.MenuCategoryAdapter;
import ui.categories.navigation.CategorySelectionListener;
import ui.categories.navigation.HorizontalBottomNavigation;
import ui.categories.navigation.NavigationStyle;

public class LoopBarView extends FrameLayout {

    public final RecyclerView list;
    public CategoryAdapter adapter;
    public final List<CategorySelectionListener> listeners = new ArrayList<>();

    public LoopBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Always a horizontal bottom strip; the XML attributes the real widget reads for
        // orientation, menu and colours are ignored.
        NavigationStyle style = new HorizontalBottomNavigation();
        ViewGroup container = (ViewGroup) LayoutInflater.from(context).inflate(style.getLayoutId(), this, false);
        list = container.findViewById(com.calvalia.R.id.rvCategories);
        // The list stops at its last item; it does not wrap round endlessly as the real LoopBar
        // strip does.
        list.setLayoutManager(style.createLayoutManager(context));
        addView(container);
    }

    public void setCategoriesAdapterFromMenu(int menuRes) {
        setCategoriesAdapter(new CategoryAdapter(
                MenuCategoryAdapter.inflateMenuCategories(getContext(), menuRes), false, true));
    }

    public void setCategoriesAdapter(CategoryAdapter adapter) {
        this.adapter = adapter;
        for (CategorySelectionListener listener : listeners) {
            adapter.addListener(listener);
        }
        list.setAdapter(adapter);
    }

    public void addCategorySelectionListener(CategorySelectionListener listener) {
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        if (adapter != null) {
            adapter.addListener(listener);
        }
    }

    public void setSelectedCategoryId(int id) {
        if (adapter != null) {
            adapter.selectById(id);
            adapter.notifyDataSetChanged();
        }
    }
}
