/*
 * Per-source canvas settings: a CanvasTransform, a background type, an ARGB colour with its
 * components cached as 0-1 floats, a fill mode, and a crop held both in pixels and as fractions of
 * the frame. The transform writes its own keys into the same Bundle as these fields, and copy
 * duplicates everything through one save and restore. The setters return whether the value
 * changed.
 */
package app.media.canvas;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.Size;

import app.video.settings.VideoSource;
import persist.bundle.Persistable;
import persist.bundle.PersistUtils;

public class SourceCanvasSettings implements Persistable {
    public CanvasTransform canvasTransform = new CanvasTransform();
    public int backgroundType = 1;
    public int backgroundColor = Color.WHITE;
    public int fillMode = 0;
    public float backgroundRed;
    public float backgroundGreen;
    public float backgroundBlue;
    public float backgroundAlpha;
    /**
     * Full frame by default; cropRect stays null until setCropRect gives a pixel crop.
     */
    public RectF cropRectF = new RectF(0, 0, 1, 1);
    public Rect cropRect = null; // relative to video resolution

    public SourceCanvasSettings() {
        // Derives the float components from the default Color.WHITE, giving 1.0 for all four.
        updateColorComponents();
    }

    @Override
    public void saveState(Bundle bundle) {
        // Stored without nesting; CanvasTransform's keys carry their own prefix, so they do not
        // clash with these.
        canvasTransform.saveState(bundle);
        bundle.putInt("SourceCanvasSettings.backgroundType", backgroundType);
        bundle.putInt("SourceCanvasSettings.backgroundColor", backgroundColor);
        bundle.putInt("SourceCanvasSettings.fillMode", fillMode);
        bundle.putFloat("SourceCanvasSettings.backgroundRed", backgroundRed);
        bundle.putFloat("SourceCanvasSettings.backgroundGreen", backgroundGreen);
        bundle.putFloat("SourceCanvasSettings.backgroundBlue", backgroundBlue);
        bundle.putFloat("SourceCanvasSettings.backgroundAlpha", backgroundAlpha);
        PersistUtils.saveRect(cropRect, bundle, "SourceCanvasSettings.cropRect");
        PersistUtils.saveRectF(cropRectF, bundle, "SourceCanvasSettings.cropRectF");
    }

    public final void updateColorComponents() {
        // Bits 16-23, 8-15, 0-7 and 24-31 hold red, green, blue and alpha. Masking with 0xff after
        // each shift removes sign bits, so 0x80FF0000 gives alpha 128/255 ≈ 0.502, red 1.0, green
        // 0 and blue 0.
        backgroundRed = ((backgroundColor >> 16) & 0xff) / 255.0f;
        backgroundGreen = ((backgroundColor >> 8) & 0xff) / 255.0f;
        backgroundBlue = (backgroundColor & 0xff) / 255.0f;
        backgroundAlpha = ((backgroundColor >> 24) & 0xff) / 255.0f;
    }

    public boolean setBackgroundColor(int backgroundColor) {
        boolean changed = this.backgroundColor != backgroundColor;
        this.backgroundColor = backgroundColor;
        // Recomputing keeps the cached floats in step with the int colour.
        updateColorComponents();
        return changed;
    }

    public boolean setBackgroundType(int backgroundType) {
        boolean changed = (this.backgroundType != backgroundType);
        this.backgroundType = backgroundType;
        return changed;
    }

    public boolean setFillMode(int fillMode) {
        boolean changed = (this.fillMode != fillMode);
        this.fillMode = fillMode;
        return changed;
    }

    //
    // cropRectF is the fraction of total width and height
    //
    public final void updateCropRectF(VideoSource videoSource) {
        Size videoResolution = videoSource.getResolution();
        int sourceRotation = videoSource.getRotation();

        int videoWidth = videoResolution.getWidth();
        int videoHeight = videoResolution.getHeight();
        // For a source rotated 90 or 270 the dimensions are swapped, so cropRect is measured on
        // the rotated frame. A 1920x1080 source rotated 90 becomes 1080 wide and 1920 high, and
        // crop (0, 480, 1080, 1440) becomes (0, 0.25, 1, 0.75).
        if (sourceRotation == 90 || sourceRotation == 270) {
            videoWidth = videoResolution.getHeight();
            videoHeight = videoResolution.getWidth();
        }

        // cropRect must already be set; setCropRect assigns it just before this call.
        float left = cropRect.left / (float) videoWidth;
        float right = cropRect.right / (float) videoWidth;
        float top = cropRect.top / (float) videoHeight;
        float bottom = cropRect.bottom / (float) videoHeight;
        cropRectF = new RectF(left, top, right, bottom);
    }

    public void setCropRect(VideoSource videoSource, Rect cropRect) {
        this.cropRect = cropRect;
        updateCropRectF(videoSource);
    }

    public SourceCanvasSettings copy() {
        Bundle bundle = new Bundle();
        this.saveState(bundle);

        SourceCanvasSettings canvasSettings = new SourceCanvasSettings();
        // Neither this restoreState nor CanvasTransform's reads the Context, so null is enough.
        // Every value the constructor set is overwritten.
        canvasSettings.restoreState(null, bundle);
        return canvasSettings;
    }

    @Override
    public void restoreState(Context context, Bundle bundle) {
        canvasTransform.restoreState(context, bundle);
        backgroundType = bundle.getInt("SourceCanvasSettings.backgroundType", 1);
        backgroundColor = bundle.getInt("SourceCanvasSettings.backgroundColor", Color.WHITE);
        fillMode = bundle.getInt("SourceCanvasSettings.fillMode", 0);

        // The floats are restored as saved rather than recomputed from backgroundColor; their 1.0
        // defaults match the white default colour.
        backgroundRed = bundle.getFloat("SourceCanvasSettings.backgroundRed", 1.0f);
        backgroundGreen = bundle.getFloat("SourceCanvasSettings.backgroundGreen", 1.0f);
        backgroundBlue = bundle.getFloat("SourceCanvasSettings.backgroundBlue", 1.0f);
        backgroundAlpha = bundle.getFloat("SourceCanvasSettings.backgroundAlpha", 1.0f);
        cropRect = PersistUtils.restoreRect(bundle, "SourceCanvasSettings.cropRect");
        cropRectF = PersistUtils.restoreRectF(bundle, "SourceCanvasSettings.cropRectF");
    }

    public float getBackgroundAlpha() {
        return backgroundAlpha;
    }

    public float getBackgroundBlue() {
        return backgroundBlue;
    }

    public float getBackgroundGreen() {
        return backgroundGreen;
    }

    public float getBackgroundRed() {
        return backgroundRed;
    }

    public int getBackgroundType() {
        return backgroundType;
    }

    public CanvasTransform getCanvasTransform() {
        return canvasTransform;
    }

    public Rect getCropRect() {
        return cropRect;
    }

    public RectF getCropRectF() {
        return cropRectF;
    }

    public int getFillMode() {
        return fillMode;
    }

    public boolean hasCropRect() {
        return cropRect != null;
    }

    @Override
    public String getPersistName() {
        return "SourceCanvasSettings";
    }
}
