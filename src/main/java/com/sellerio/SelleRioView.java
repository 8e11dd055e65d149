/*
 * A frame that hosts a category RecyclerView whose layout resource and layout manager come from a
 * NavigationLayout chosen by an orientation code. init picks that layout, inflates its resource
 * into this frame, looks up the recycler and gives it the layout's manager. The menu adapter is
 * supplied afterwards through setMenuAdapter. setOrientation clears the children and runs the same
 * build again, then reattaches the stored adapter.
 */
package com.sellerio;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.filter.menu.GpuMenuAdapter;
import app.filter.menu.HorizontalBottomLayout;
import app.filter.menu.HorizontalTopLayout;
import app.filter.menu.NavigationLayout;
import app.filter.menu.SelectionListener;
import app.filter.menu.VerticalLeftLayout;
import app.filter.menu.VerticalRightLayout;
import app.ui.res.ViewIds;

public class SelleRioView extends FrameLayout {
    public NavigationLayout category;
    public RecyclerView categoryRecycler;
    public LinearLayoutManager layoutManager;
    public GpuMenuAdapter adapter;

    /**
     * Field initializers run before the constructor body, so the constructor's init builds with
     * this value; 3 selects the bottom horizontal layout.
     */
    public int orientation = 3;

    public SelleRioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SelleRioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    private RecyclerView getRvCategories() {
        return this.categoryRecycler;
    }

    /**
     * Returns the adapter's addListener result, so setMenuAdapter must have been called first.
     */
    public boolean hasItem(SelectionListener listener) {
        return adapter.addListener(listener);
    }

    public NavigationLayout createCategory(int orientation) {
        // 0 gives vertical left, 1 vertical right and 2 horizontal top; 3 and any other value give
        // horizontal bottom.
        switch (orientation) {
            case 0: {
                return new VerticalLeftLayout();
            }
            case 1: {
                return new VerticalRightLayout();
            }
            case 2: {
                return new HorizontalTopLayout();
            }
            case 3: {
                return new HorizontalBottomLayout();
            }
            default:
                return new HorizontalBottomLayout();
        }
    }

    public final void inflateLayout(NavigationLayout layout) {
        // The inflated resource is attached to this frame and must contain a view with the
        // rvCategories id, or categoryRecycler is null.
        FrameLayout.inflate(getContext(), layout.getLayoutRes(), this);
        categoryRecycler = findViewById(ViewIds.rvCategories);
    }

    public final void init(Context context, AttributeSet attrs) {
        // The attrs argument is not read; the orientation field alone decides the layout.
        category = createCategory(this.orientation);
        inflateLayout(category);

        layoutManager = category.createLayoutManager(getContext());
        categoryRecycler.setLayoutManager(layoutManager);
    }



    public final int getOrientation() {
        return this.orientation;
    }

    public final void setItemAnimator(RecyclerView.ItemAnimator itemAnimator) {
        getRvCategories().setItemAnimator(itemAnimator);
    }

    public void setMenuAdapter(GpuMenuAdapter adapter) {

        this.adapter = adapter;
        this.categoryRecycler.setAdapter(adapter);
    }

    public final void setOrientation(int orientation) {
        this.orientation = orientation;
        // Rebuilds the bar from the new category; the adapter moves to the new list.
        removeAllViews();
        // Removing the old children first ensures that findViewById finds only the new layout's
        // recycler.
        init(getContext(), null);
        // If no adapter has been set yet, the new list stays without one.
        categoryRecycler.setAdapter(adapter);
        invalidate();
    }

}
