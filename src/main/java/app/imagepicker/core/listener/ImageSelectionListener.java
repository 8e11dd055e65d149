/*
 * Callbacks the image picker fires as the selection changes: a general change, one image added
 * with its position and a total, or one image removed.
 */
package app.imagepicker.core.listener;

import com.nguyenhoanglam.imagepicker.model.Image;

import java.util.List;

/**
 * Told of every change of the picker's selection.
 */
public interface ImageSelectionListener {
    void onSelectionChanged(List<Image> selection);

    void onImageSelected(Image image, int position, int total, List<Image> selection);

    void onImageUnselected(Image image, List<Image> selection);
}
