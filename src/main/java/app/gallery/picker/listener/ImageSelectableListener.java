/*
 * ImageAdapter asks only before selecting, passing false as isSelected; returning false cancels
 * the tap.
 */
package app.gallery.picker.listener;

import android.view.View;

/**
 * Asked before an image tap changes the selection; false vetoes the tap.
 */
public interface ImageSelectableListener {
    boolean onItemClick(View view, int position, boolean isSelected);
}
