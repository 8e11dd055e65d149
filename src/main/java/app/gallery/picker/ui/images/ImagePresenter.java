/*
 * Drives one picker screen. loadImages asks ImageLoader for the images and albums, and the
 * loader's worker-thread callbacks are posted to the main thread before they touch the view or the
 * cache. The first successful result is cached, so later loads are answered at once until
 * clearCache is called. attachView must come before loadImages, and detachView aborts the pending
 * load and drops the view.
 */
package app.gallery.picker.ui.images;

import android.os.Handler;
import android.os.Looper;

import app.gallery.picker.model.EntryImage;

import com.nguyenhoanglam.imagepicker.model.Image;

import java.util.List;

/**
 * Runs the image loads of a picker screen and reports them to its ImageView on the main thread.
 * The last result is cached until clearCache.
 */
public class ImagePresenter {
    private final ImageLoader loader;
    /**
     * Bound to the main looper, so every view call and cache write happens on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ImageView view;
    private List<Image> cachedImages;
    private List<EntryImage> cachedAlbums;

    public ImagePresenter(ImageLoader loader) {
        this.loader = loader;
    }

    public void attachView(ImageView view) {
        this.view = view;
    }

    public void detachView() {
        loader.abort();
        // Results posted after this are still cached, but deliver skips the view.
        view = null;
    }

    public void clearCache() {
        cachedImages = null;
        cachedAlbums = null;
    }

    /** folderMode only decides what the screen shows; albums and images are always both loaded. */
    public void loadImages(boolean folderMode) {
        // Without an attached view nothing is loaded and nothing is cached.
        if (view == null) {
            return;
        }
        // A cached result skips both the loader and the loading indicator.
        if (cachedImages != null) {
            deliver(cachedImages, cachedAlbums);
            return;
        }
        view.showLoading(true);
        loader.load(new ImageLoader.Listener() {
            @Override
            public void onLoaded(final List<Image> images, final List<EntryImage> albums) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Stored even when the view has detached meanwhile, so the next attach and
                        // load get the result without querying again.
                        cachedImages = images;
                        cachedAlbums = albums;
                        deliver(images, albums);
                    }
                });
            }

            @Override
            public void onFailed(final Throwable throwable) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Failures are not cached, so the next loadImages call queries again.
                        if (view != null) {
                            view.onError(throwable);
                        }
                    }
                });
            }
        });
    }

    private void deliver(List<Image> images, List<EntryImage> albums) {
        if (view == null) {
            return;
        }
        view.showLoading(false);
        if (images.isEmpty()) {
            // An empty result calls onNoImages and then still calls onImagesLoaded, with empty
            // lists.
            view.onNoImages();
        }
        view.onImagesLoaded(images, albums);
    }
}
