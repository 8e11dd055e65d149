/*
 * Interface working on list positions: a from-to pair to move, one index to dismiss.
 */
package app.widget.dragdrop;

/**
 * Adapter side of drag and drop: moves an item in the model and the list.
 */
public interface ItemTouchAdapter {
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
