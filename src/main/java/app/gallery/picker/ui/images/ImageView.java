/*
 * Callbacks of a picker screen: showLoading(true) starts a load, then showLoading(false) and
 * onImagesLoaded follow, with onNoImages first when nothing was found; on failure onError is
 * called instead.
 */
package app.gallery.picker.ui.images;

import app.gallery.picker.model.EntryImage;

import com.nguyenhoanglam.imagepicker.model.Image;

import java.util.List;

/**
 * The screen side of an image picker, told by ImagePresenter how a load goes.
 */
public interface ImageView {
    void showLoading(boolean isLoading);

    void onImagesLoaded(List<Image> images, List<EntryImage> albums);

    void onImagesAdded(List<Image> images);

    void onImagesDeleted(List<Image> images);

    void onNoImages();

    void onError(Throwable throwable);
}
