/*
 * Fluent builder that fills one Config and launches a picker activity with it for a result. create
 * gives a builder for AlbumPickerActivity with REQUEST_CODE, the constructor seeds the defaults,
 * each setter writes into the same config and returns the builder for chaining, and start packs
 * the config into the intent under "ImagePickerConfig". The protected constructor and fields let a
 * subclass reuse every setter with its own activity class and request code, as MediaPicker does.
 */
package com.picker.core.ui.album;

import android.app.Activity;
import android.content.Intent;

import com.nguyenhoanglam.imagepicker.model.Config;
import com.nguyenhoanglam.imagepicker.model.SavePath;

import java.util.ArrayList;

/**
 * Starts the image picker (AlbumPickerActivity) for a result: request 10000, with the picked
 * images under "ImagePickerImages" and the config under "ImagePickerConfig".
 */
public class AlbumPicker {
    /**
     * Callers match this in onActivityResult to know the album picker answered.
     */
    public static final int REQUEST_CODE = 10000;

    public static Builder create(Activity activity) {
        return new Builder(activity, AlbumPickerActivity.class, REQUEST_CODE);
    }

    public static class Builder {
        protected final Activity activity;
        /**
         * Kept apart from the config so start can launch whichever activity the subclass chose.
         */
        protected final Class<? extends Activity> pickerClass;
        protected final int requestCode;
        protected final Config config = new Config();

        /**
         * Protected so builders come from create or a subclass, never from callers building one
         * with arbitrary arguments.
         */
        protected Builder(Activity activity, Class<? extends Activity> pickerClass, int requestCode) {
            this.activity = activity;
            this.pickerClass = pickerClass;
            this.requestCode = requestCode;
            config.O(SavePath.c);
            // Integer.MAX_VALUE goes to the same setter that setMaxSelection uses, so without a
            // call no smaller value is set.
            config.I(Integer.MAX_VALUE);
            config.setRequestCode(requestCode);
            // A fresh empty list, so a new builder starts with nothing carried over from an
            // earlier one.
            config.P(new ArrayList<>());
        }

        public Builder setToolbarColor(int color) {
            // One colour goes to both the toolbar and the status bar, so the two always match.
            config.setToolbarColor(color);
            config.setStatusBarColor(color);
            return this;
        }

        public Builder setTitleColor(int color) {
            config.setToolbarTextColor(color);
            return this;
        }

        public Builder setIconColor(int color) {
            config.setToolbarIconColor(color);
            return this;
        }

        public Builder setAccentColor(int color) {
            config.setProgressBarColor(color);
            return this;
        }

        public Builder setBackgroundColor(int color) {
            config.setBackgroundColor(color);
            return this;
        }

        public Builder setCameraEnabled(boolean enabled) {
            config.R(enabled);
            return this;
        }

        /** Albums first (folder mode), or one flat list. */
        public Builder setShowAlbums(boolean showAlbums) {
            config.B(showAlbums);
            return this;
        }

        /** Each picker shows its own kind of media; this keeps the builder's form. */
        public Builder setShowVideos(boolean showVideos) {
            return this;
        }

        /** The album rows always show their counts; this keeps the builder's form. */
        public Builder setShowCount(boolean showCount) {
            return this;
        }

        public Builder setTitle(String title) {
            config.E(title);
            // The same title goes to two config setters, so both always read the same text.
            config.F(title);
            return this;
        }

        public Builder setDoneText(String doneText) {
            config.A(doneText);
            return this;
        }

        public Builder setLimitMessage(String message) {
            config.H(message);
            return this;
        }

        /** The limit message shows whenever the limit is reached; this keeps the builder's form. */
        public Builder setShowLimit(boolean showLimit) {
            return this;
        }

        public Builder setAllowMultiple(boolean allowMultiple) {
            config.J(allowMultiple);
            return this;
        }

        public Builder setMaxSelection(int max) {
            config.I(max);
            return this;
        }

        public Builder setRequestCode(int requestCode) {
            config.setRequestCode(requestCode);
            return this;
        }

        public void start() {
            // Each call builds a new intent from the config as it stands now, so setters called
            // after start do not reach a picker already launched.
            Intent intent = new Intent(activity, pickerClass);
            intent.putExtra("ImagePickerConfig", config);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
