package com.pririnex.giphy;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Triggers `loadMoreItems` when the list is scrolled to its end; subclasses supply the actual
 * fetch. It reads a `LinearLayoutManager`, so it only works with linear layouts.
 */
public abstract class PaginationScrollListener extends RecyclerView.OnScrollListener {
    public LinearLayoutManager layoutManager;

    public abstract void loadMoreItems();

    public PaginationScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // This value is the number of attached child views, not a position; added to the first
        // visible position it gives the index just past the last visible row.
        int firstVisibleItemPosition = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        // Request the next page once the end of the list is reached
        if (firstVisibleItemPosition +  layoutManager.findFirstVisibleItemPosition() >= totalItemCount)
            loadMoreItems();
    }
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

    }
}
