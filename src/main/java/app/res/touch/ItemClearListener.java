/*
 * One callback that receives the RecyclerView holder of the item concerned.
 */
package app.res.touch;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told when a press on an item may start dragging it.
 */
public interface ItemClearListener {
    void onItemClear(RecyclerView.ViewHolder viewHolder);
}
