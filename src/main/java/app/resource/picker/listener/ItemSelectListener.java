/*
 * Consulted by VideoPickerPresenter only for unselected items, always with isSelected false.
 */
package app.resource.picker.listener;

import android.view.View;

/**
 * Asked before a tap selects an item; false vetoes it.
 */
public interface ItemSelectListener {
    boolean onItemClick(View view, int position, boolean isSelected);
}
