/*
 * Connects ItemTouchHelper to an ItemTouchAdapter: movement flags allow only left and right drags,
 * each move is passed on as two adapter positions, and a DraggableViewHolder is told when a drag
 * starts and when its view is cleared. Long-press start comes from ItemTouchHelper.Callback's
 * default.
 */
package app.res.touch;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.widget.dragdrop.DraggableViewHolder;
import app.widget.dragdrop.ItemTouchAdapter;

/**
 * Long-press drag of the items of a horizontal list, without swipe. Moves go to the adapter, and
 * the dragged holder is marked while it moves.
 */
public class ItemTouchCallback extends ItemTouchHelper.Callback {
    private final ItemTouchAdapter adapter;

    public ItemTouchCallback(ItemTouchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Left and right drag fits a horizontal list; swipe flags are zero, so no swipe is
        // reported.
        return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // The adapter's return value tells ItemTouchHelper whether the item actually moved; false
        // leaves the dragged view where it was.
        return adapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Nothing triggers this because swipe is disabled, but the adapter still handles a
        // dismissal if one arrives.
        adapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // In the idle state the holder is null, so the instanceof test also guards against null;
        // only a drag start notifies the holder.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof DraggableViewHolder) {
            ((DraggableViewHolder) viewHolder).onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // super restores the view's translation and elevation first, then the holder is told that
        // the drag has ended.
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof DraggableViewHolder) {
            ((DraggableViewHolder) viewHolder).onItemClear();
        }
    }
}
