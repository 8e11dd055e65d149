/*
 * Holds the output resolution and aspect ratio, derives the output frame size, and computes how a
 * source frame is cut down to that ratio. copy makes an independent instance by saving to a fresh
 * Bundle and restoring from it.
 */
package app.media.canvas;

import android.content.Context;
import android.os.Bundle;
import android.util.Size;

import persist.bundle.Persistable;

public class OutputCanvasSettings implements Persistable {
    public int resolution = 1080;
    public AspectRatio2 aspectRatio = new AspectRatio2(0);

    @Override
    public void saveState(Bundle bundle) {
        if (aspectRatio != null) {
            Bundle arBundle = new Bundle();
            aspectRatio.saveState(arBundle);
            bundle.putBundle("OutputCanvasSettings.aspectRatio", arBundle);
        }
        bundle.putInt("OutputCanvasSettings.resolution", resolution);
    }

    public Size getOutputSize() {
        // The resolution becomes the height, and the width is height times ratio, truncated. At
        // 1080, 16:9 gives 1920x1080 and 9:16 gives 607x1080.
        int shortest = resolution;
        int longest = (int) (shortest * aspectRatio.getRatio());

        return new Size(longest, shortest);
    }

    public OutputCanvasSettings copy() {
        OutputCanvasSettings canvasSettings = new OutputCanvasSettings();
        Bundle bundle = new Bundle();
        this.saveState(bundle);
        canvasSettings.restoreState(null, bundle);
        return canvasSettings;
    }

    @Override
    public void restoreState(Context context, Bundle bundle) {
        Bundle arBundle = bundle.getBundle("OutputCanvasSettings.aspectRatio");
        if (arBundle != null) {
            aspectRatio = new AspectRatio2(0);
            aspectRatio.restoreState(context, arBundle);
        }
        resolution = bundle.getInt("OutputCanvasSettings.resolution", 1080);
    }

    public AspectRatio2 getAspectRatio() {
        return aspectRatio;
    }

    public Size computeSize(int angle, int width, int height) {
        // A quarter turn swaps the dimensions before scaling, so the ratio is matched on the frame
        // as displayed.
        if (angle == 90 || angle == 270 || angle == -90 || angle == -270) {
            int tmp = width;
            width = height;
            height = tmp;
        }
        float[] computedRatios = computeScale(width, height);
        int computedWidth = (int) (width * computedRatios[0]);
        int computedHeight = (int) (height * computedRatios[1]);
        Size adjustedImageSize = new Size(computedWidth, computedHeight);
        return adjustedImageSize;
    }

    public final float[] computeScale(int width, int height) {
        // heightRatio is the height a frame of this width would have at the target ratio. The side
        // that is too long is shrunk so the result fits inside width x height. For 1920x1080 at
        // 1:1, heightRatio 1920 is not below 1080, so the width factor is 1080/1920 = 0.5625 and
        // computeSize returns 1080x1080.
        float heightRatio = width / aspectRatio.getRatio();
        float[] result = new float[] { 1.0f, 1.0f };
        if (heightRatio < height) {
            result[1] = heightRatio / height;
        } else {
            result[0] = (height * aspectRatio.getRatio()) / width;
        }

        return result;
    }

    public boolean setAspectRatio(AspectRatio2 aspectRatio) {
        // The argument must be non-null because equals is called on it. The result tells whether
        // the ratio changed.
        boolean changed = !aspectRatio.equals(this.aspectRatio);
        this.aspectRatio = aspectRatio;
        return changed;
    }

    public boolean setResolution(int resolution) {
        boolean changed = (this.resolution != resolution);
        this.resolution = resolution;
        return changed;
    }

    @Override
    public String getPersistName() {
        return "OutputCanvasSettings";
    }
}
