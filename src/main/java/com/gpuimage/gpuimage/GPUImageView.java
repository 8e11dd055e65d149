/*
 * Wraps a FilterRenderer as a GL surface that redraws only on request: each setter hands the
 * image, filter, scale type or rotation to the renderer and then asks for a frame. Saving works
 * off the GL thread. g starts a thread that runs save, which scales, turns and flips the image as
 * shown, runs it through a copy of the filter on a second offscreen renderer, writes a JPEG and
 * has the media scanner index it. The filter and image fields mirror what was last passed to the
 * renderer, and onMeasure and save read them.
 */
package com.gpuimage.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;

import gpuimage.filter.FilterRenderer;
import gpuimage.filter.ImageFilter;
import gpuimage.filter.Rotation;

/**
 * Shows an image drawn through an ImageFilter on a GL surface, and saves it filtered as a JPEG.
 * The short member names are the ones the editors call: e() pauses, f() redraws, g() and h() save.
 */
public class GPUImageView extends GLSurfaceView {
    public static final String TAG = "GPUImageView";

    public final FilterRenderer renderer;
    public ImageFilter filter;
    public Bitmap image;

    public GPUImageView(Context context) {
        this(context, null);
    }

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        renderer = new FilterRenderer(context);
        filter = renderer.getFilter();
        // The EGL settings must come before setRenderer, which starts the GL thread. The config
        // asks for 8 bits per RGBA channel, a 16-bit depth buffer and no stencil.
        setEGLContextClientVersion(2);
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        setRenderer(renderer);
        // Frames are drawn only after requestRender, which is why every setter ends with it.
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    /**
     * Callbacks of a save: a(bitmap) runs on the saving thread with the filtered bitmap before it is
     * written (callers draw on it); b(uri) gets the media store uri once the file is scanned.
     */
    public interface i_2 {
        void a(Bitmap bitmap);

        void b(Uri uri);
    }

    /**
     * The filter that was shown before is left set up: the editors hand the same filters on in
     * other groups, so it may still be drawn.
     */
    public void setFilter(ImageFilter filter) {
        this.filter = filter;
        final ImageFilter next = filter;
        // The renderer's filter is swapped through runOnDraw, so the change happens on the GL
        // thread at the next frame.
        renderer.runOnDraw(new Runnable() {
            @Override
            public void run() {
                renderer.setFilter(next);
            }
        });
        requestRender();
    }

    public ImageFilter getFilter() {
        return filter;
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
        renderer.setImage(bitmap);
        requestRender();
    }

    public Bitmap getImage() {
        return image;
    }

    public void setScaleType(FilterRenderer.ScaleType scaleType) {
        renderer.setScaleType(scaleType);
        // The image is handed over again after the scale type or rotation changes, so the renderer
        // lays it out with the new setting.
        renderer.setImage(image);
        requestRender();
    }

    public void setRotation(Rotation rotation) {
        renderer.setRotation(rotation, false, false);
        renderer.setImage(image);
        requestRender();
    }

    /**
     * Takes the shown image's ratio, turned as shown, at the largest size that fits the space given.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (image == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // At 90 or 270 degrees the image's sides swap, so the ratio becomes height over width.
        boolean turned = renderer.rotation == Rotation.ROTATION_90 || renderer.rotation == Rotation.ROTATION_270;
        float ratio = turned ? image.getHeight() / (float) image.getWidth() : image.getWidth() / (float) image.getHeight();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Whichever side is tighter wins. E.g. a 400x200 image unturned (ratio 2) in 1000x800
        // gives 1000x500; turned (ratio 0.5), it gives 400x800.
        if (width / ratio < height) {
            height = Math.round(width / ratio);
        } else {
            width = Math.round(height * ratio);
        }
        setMeasuredDimension(width, height);
    }

    /**
     * Pauses the GL thread (onStop of the host).
     */
    public void e() {
        onPause();
    }

    /**
     * Draws the current image and filter again.
     */
    public void f() {
        requestRender();
    }

    /**
     * Saves the image drawn through the filter at width x height to path, on a thread of its own.
     */
    public void g(final String path, final int width, final int height, final i_2 callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                save(path, width, height, callback);
            }
        }, "GPUImageView.save").start();
    }

    /**
     * Saves at the size of the shown image, or of the view when there is none.
     */
    public void h(final String path, final i_2 callback) {
        // Sizes are read here, on the calling thread, before the save thread starts.
        int width = image != null ? image.getWidth() : getWidth();
        int height = image != null ? image.getHeight() : getHeight();
        g(path, width, height, callback);
    }

    public final void save(String path, int width, int height, final i_2 callback) {
        try {
            Bitmap source = image;
            // Without an image, or with a size of zero or less, nothing is written and neither
            // callback runs.
            if (source == null || width <= 0 || height <= 0) {
                Log.e(TAG, "save: nothing to save");
                return;
            }
            // Scaling to the requested size comes before turning, so at 90 or 270 degrees the
            // saved file's width and height are swapped from those asked for.
            if (source.getWidth() != width || source.getHeight() != height) {
                source = Bitmap.createScaledBitmap(source, width, height, true);
            }
            // The shown rotation and flips, so the saved photo looks as the view shows it.
            if (renderer.rotation != Rotation.NORMAL || renderer.flipHorizontal || renderer.flipVertical) {
                Matrix matrix = new Matrix();
                matrix.postRotate(renderer.rotation.getAngle());
                matrix.postScale(renderer.flipHorizontal ? -1 : 1, renderer.flipVertical ? -1 : 1);
                source = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
            }
            // A copy is drawn, so the filter shown on screen keeps its GL state.
            ImageFilter saved = filter == null ? null : filter.copy();
            FilterRenderer offscreen = new FilterRenderer(getContext());
            offscreen.setFilter(saved != null ? saved : filter);
            Bitmap result = offscreen.process(source);
            // a runs here, on the save thread, before compression, so whatever it draws on result
            // ends up in the file.
            callback.a(result);

            File file = new File(path);
            if (file.getParentFile() != null) {
                // Missing parent folders are made so the stream can open; the result of mkdirs is
                // not checked.
                file.getParentFile().mkdirs();
            }
            FileOutputStream out = new FileOutputStream(file);
            try {
                // Written as JPEG at quality 90; the finally block closes the stream even if
                // compress throws.
                result.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
            // b gets its uri from the scanner's own callback, after this method has returned.
            MediaScannerConnection.scanFile(getContext(), new String[]{file.getAbsolutePath()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String scannedPath, Uri uri) {
                            callback.b(uri);
                        }
                    });
        } catch (Exception e) {
            // Any exception ends the save with a log entry only; no callback reports it.
            Log.e(TAG, "save failed: " + path, e);
        }
    }
}
