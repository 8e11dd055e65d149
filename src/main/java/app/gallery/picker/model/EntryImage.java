/*
 * An album name with a mutable image list. getImages returns the live list, so callers fill it
 * directly, and ImageAdapter shows its size and first image.
 */
package app.gallery.picker.model;

import com.nguyenhoanglam.imagepicker.model.Image;

import java.util.ArrayList;
import java.util.List;

/**
 * One album (media store bucket) of device images, as the picker shows it in folder mode.
 */
public class EntryImage {
    private final String albumName;
    private final List<Image> images = new ArrayList<>();

    public EntryImage(String albumName) {
        this.albumName = albumName;
    }

    public String getAlbumName() {
        return albumName;
    }

    public List<Image> getImages() {
        return images;
    }
}
