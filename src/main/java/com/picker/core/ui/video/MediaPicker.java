/*
 * Reuses AlbumPicker's builder and all its setters unchanged to launch VideoPickerActivity under
 * its own REQUEST_CODE, so results from the two pickers can be told apart by request code in
 * onActivityResult.
 */
package com.picker.core.ui.video;

import android.app.Activity;

import com.picker.core.ui.album.AlbumPicker;
import com.nguyenhoanglam.imagepicker.ui.videopicker.VideoPickerActivity;

/**
 * Starts the video picker (VideoPickerActivity) for a result: request 20000, with the picked
 * videos under "ImagePickerVideos" and the config, whose request code the caller set, under
 * "ImagePickerConfig".
 */
public class MediaPicker {
    public static final int REQUEST_CODE = 20000;

    public static Builder create(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder extends AlbumPicker.Builder {
        /**
         * Package-private, so builders come only from create.
         */
        Builder(Activity activity) {
            super(activity, VideoPickerActivity.class, REQUEST_CODE);
        }
    }
}
