/*
 * Builds a Matrix that turns a shape and fits it, centred, into a destination rectangle.
 */
package app.collage.layouts;

import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * Fits a shape of the given size into a box.
 */
public class TransformUtil {

    /**
     * Rotates a srcWidth x srcHeight shape (whose box starts at 0,0) by rotation degrees about its
     * centre, then scales it evenly to fit dst and centres it there.
     */
    public static Matrix createTransformMatrix(RectF dst, float srcWidth, float srcHeight, int rotation) {
        Matrix matrix = new Matrix();
        // A zero or negative size returns the identity matrix, which also avoids dividing by a
        // zero width below.
        if (srcWidth <= 0 || srcHeight <= 0) {
            return matrix;
        }
        matrix.postRotate(rotation, srcWidth / 2f, srcHeight / 2f);
        RectF rotated = new RectF(0, 0, srcWidth, srcHeight);
        matrix.mapRect(rotated);
        // Example: 100x50 turned 90 degrees spans 50x100. Into a 200x200 dst the scale is min(4,
        // 2) = 2, so the shape ends 100x200, centred on dst.
        float scale = Math.min(dst.width() / rotated.width(), dst.height() / rotated.height());
        matrix.postTranslate(-rotated.centerX(), -rotated.centerY());
        matrix.postScale(scale, scale);
        matrix.postTranslate(dst.centerX(), dst.centerY());
        return matrix;
    }
}
