/*
 * Receives the tapped album's EntryImage from ImageAdapter.
 */
package app.gallery.picker.listener;

import app.gallery.picker.model.EntryImage;

/**
 * Receives a tap on an album of the picker.
 */
public interface ImageClickListener {
    void onAlbumClick(EntryImage album);
}
