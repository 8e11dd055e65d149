/*
 * Interface with two argument-free hooks for a list row's holder to implement.
 */
package app.widget.dragdrop;

/**
 * View holder side of drag and drop: marks the dragged item and clears the mark on drop.
 */
public interface DraggableViewHolder {
    void onItemSelected();

    void onItemClear();
}
