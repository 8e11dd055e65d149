/*
 * Declares one callback that receives a list of image picker Image objects.
 */
package app.collage.ui;

import com.nguyenhoanglam.imagepicker.model.Image;

import java.util.List;

public interface ImageListListener {
    void onImagesSelected(List<Image> list);
}
