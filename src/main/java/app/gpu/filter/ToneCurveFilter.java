/*
 * Keeps four sets of control points and turns them into a 256 × 1 RGBA lookup texture on unit 3.
 * Setters and restoreState rebuild the table on the calling thread and queue the upload through
 * runOnDraw, but only once the filter is initialised; onInitialized then uploads whatever curves
 * were set before. curve builds a natural cubic spline from the points with secondDerivatives.
 * createTable chains the rgb curve with each channel curve, and lookup turns a 0..1 value into a
 * byte. saveState and restoreState store each curve as a flat x, y float array.
 */
package app.gpu.filter;

import android.content.Context;
import android.graphics.PointF;
import android.opengl.GLES20;
import android.os.Bundle;

import java.nio.ByteBuffer;

import gpuimage.filter.ImageFilter;
import gpuimage.filter.ProgramLinker;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter;

/**
 * Tone curves: a curve for all channels (rgb) and one for each of red, green and blue, each given
 * by control points (input, output) in 0..1. A smooth curve through the points becomes a 256 x 1
 * lookup texture; inputs outside the points' range take the nearest end point's output.
 */
public class ToneCurveFilter extends ImageFilter {
    /**
     * Two points on the diagonal: the spline between them is a straight line, so output equals
     * input.
     */
    public static final PointF[] IDENTITY = {new PointF(0.0f, 0.0f), new PointF(1.0f, 1.0f)};

    /**
     * The setters store the given array itself, not a copy; curve sorts a clone, so the caller's
     * order is never changed.
     */
    public PointF[] rgbCurve = IDENTITY;
    public PointF[] redCurve = IDENTITY;
    public PointF[] greenCurve = IDENTITY;
    public PointF[] blueCurve = IDENTITY;
    /**
     * −1 means no texture exists; onInit creates one and onDestroy resets the value to −1.
     */
    public int toneCurveTextureId = -1;
    public int toneCurveLocation;

    public ToneCurveFilter() {
        // Plain vertex shader that passes position and texture coordinate through unchanged.
        super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                GPUImageToneCurveFilter.TONE_CURVE_FRAGMENT_SHADER);
    }

    public void setRgbCurve(PointF[] points) {
        rgbCurve = points;
        updateCurveTexture();
    }

    public void setRedCurve(PointF[] points) {
        redCurve = points;
        updateCurveTexture();
    }

    public void setGreenCurve(PointF[] points) {
        greenCurve = points;
        updateCurveTexture();
    }

    public void setBlueCurve(PointF[] points) {
        blueCurve = points;
        updateCurveTexture();
    }

    @Override
    public void onInit() {
        super.onInit();
        toneCurveLocation = GLES20.glGetUniformLocation(getProgramId(), "toneCurveTexture");
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        toneCurveTextureId = ids[0];
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, toneCurveTextureId);
        // Linear filtering blends neighbouring table entries when the shader samples between
        // levels.
        ProgramLinker.setupSampler(GLES20.GL_TEXTURE_2D, GLES20.GL_LINEAR, GLES20.GL_LINEAR);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // Setters called before initialisation returned early, so this is the first upload of any
        // curves already set.
        updateCurveTexture();
    }

    @Override
    public void onDestroy() {
        if (toneCurveTextureId != -1) {
            GLES20.glDeleteTextures(1, new int[]{toneCurveTextureId}, 0);
            toneCurveTextureId = -1;
        }
        super.onDestroy();
    }

    /**
     * The lookup texture sits on unit 3, beside the image on unit 0.
     */
    @Override
    public void onPreDraw() {
        if (toneCurveTextureId != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, toneCurveTextureId);
            // Tells the sampler uniform to read unit 3, where the table was bound just above.
            GLES20.glUniform1i(toneCurveLocation, 3);
        }
    }

    public final void updateCurveTexture() {
        // Before initialisation there is no texture to fill; onInitialized uploads the table
        // later.
        if (!isInitialized()) {
            return;
        }
        // The table is built now, on the caller's thread, and only the upload is deferred to the
        // drawing thread.
        final byte[] table = createTable();
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, toneCurveTextureId);
                GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, 256, 1, 0,
                        GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, ByteBuffer.wrap(table));
                // Switches back to unit 0 so later texture binds go to the image unit.
                GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            }
        });
    }

    /**
     * RGBA rows of the lookup: each channel's curve applied after the rgb curve.
     */
    public final byte[] createTable() {
        float[] rgb = curve(rgbCurve);
        float[] red = curve(redCurve);
        float[] green = curve(greenCurve);
        float[] blue = curve(blueCurve);
        byte[] table = new byte[256 * 4];
        for (int i = 0; i < 256; i++) {
            // For example, input level 128 first goes through the rgb curve and then through the
            // red curve; with identity curves the output is 128.
            table[i * 4] = (byte) lookup(red, rgb[i]);
            table[i * 4 + 1] = (byte) lookup(green, rgb[i]);
            table[i * 4 + 2] = (byte) lookup(blue, rgb[i]);
            // Alpha in the table is always opaque.
            table[i * 4 + 3] = (byte) 255;
        }
        return table;
    }

    public static int lookup(float[] curve, float value) {
        // For example, 0.5 becomes round(127.5) = 128. Both the index and the result are clamped
        // to 0..255, so out-of-range values never index outside the table.
        int index = Math.max(0, Math.min(255, Math.round(value * 255.0f)));
        return Math.max(0, Math.min(255, Math.round(curve[index] * 255.0f)));
    }

    /**
     * The curve's output (0..1) at each of the 256 input levels: a natural cubic spline through
     * the points, sorted by input.
     */
    public static float[] curve(PointF[] points) {
        float[] result = new float[256];
        // A missing or empty curve gives the identity ramp, from 0 at level 0 to 1 at level 255.
        if (points == null || points.length == 0) {
            for (int i = 0; i < 256; i++) {
                result[i] = i / 255.0f;
            }
            return result;
        }
        // Sorted by input so the segment search and the spline see increasing x.
        PointF[] sorted = points.clone();
        java.util.Arrays.sort(sorted, (a, b) -> Float.compare(a.x, b.x));
        int n = sorted.length;
        double[] x = new double[n];
        double[] y = new double[n];
        for (int i = 0; i < n; i++) {
            x[i] = sorted[i].x;
            y[i] = sorted[i].y;
        }
        double[] second = secondDerivatives(x, y);
        for (int i = 0; i < 256; i++) {
            double t = i / 255.0;
            double value;
            // A single point gives a flat curve at its output. Inputs before the first point take
            // the first output, and inputs after the last point take the last output.
            if (n == 1 || t <= x[0]) {
                value = y[0];
            } else if (t >= x[n - 1]) {
                value = y[n - 1];
            } else {
                int k = 0;
                // Walks forward to the segment x[k]..x[k+1] containing t, stopping at the last
                // segment.
                while (k < n - 2 && t > x[k + 1]) {
                    k++;
                }
                double h = x[k + 1] - x[k];
                if (h <= 0) {
                    // Points with equal inputs form a zero-width segment, which takes the
                    // right-hand output instead of dividing by zero.
                    value = y[k + 1];
                } else {
                    double a = (x[k + 1] - t) / h;
                    double b = (t - x[k]) / h;
                    // Linear blend plus the spline's curvature term. With the identity points, a =
                    // b = 0.5 at t = 0.5 and both second derivatives are 0, so the value is 0.5.
                    value = a * y[k] + b * y[k + 1]
                            + ((a * a * a - a) * second[k] + (b * b * b - b) * second[k + 1]) * h * h / 6.0;
                }
            }
            // The spline can overshoot between points, so outputs are clamped to 0..1.
            result[i] = (float) Math.max(0.0, Math.min(1.0, value));
        }
        return result;
    }

    /**
     * Second derivatives of the natural spline (zero at both ends), by the tridiagonal solve.
     */
    public static double[] secondDerivatives(double[] x, double[] y) {
        int n = x.length;
        double[] second = new double[n];
        if (n < 3) {
            // With two points or fewer every second derivative is 0, and curve then draws straight
            // lines.
            return second;
        }
        double[] u = new double[n];
        for (int i = 1; i < n - 1; i++) {
            double span = x[i + 1] - x[i - 1];
            // Repeated inputs leave this entry's coefficients at 0 instead of dividing by zero.
            if (span <= 0 || x[i] - x[i - 1] <= 0 || x[i + 1] - x[i] <= 0) {
                continue;
            }
            double sig = (x[i] - x[i - 1]) / span;
            double p = sig * second[i - 1] + 2.0;
            second[i] = (sig - 1.0) / p;
            double slope = (y[i + 1] - y[i]) / (x[i + 1] - x[i]) - (y[i] - y[i - 1]) / (x[i] - x[i - 1]);
            u[i] = (6.0 * slope / span - sig * u[i - 1]) / p;
        }
        // Back substitution; the last entry stays 0, which gives the natural end condition.
        for (int k = n - 2; k >= 0; k--) {
            second[k] = second[k] * second[k + 1] + u[k];
        }
        return second;
    }

    @Override
    public void saveState(Bundle bundle) {
        super.saveState(bundle);
        // Each curve is flattened to x0, y0, x1, y1 and so on, under its own key.
        bundle.putFloatArray("ToneCurveFilter.rgb", flatten(rgbCurve));
        bundle.putFloatArray("ToneCurveFilter.red", flatten(redCurve));
        bundle.putFloatArray("ToneCurveFilter.green", flatten(greenCurve));
        bundle.putFloatArray("ToneCurveFilter.blue", flatten(blueCurve));
    }

    @Override
    public void restoreState(Context context, Bundle bundle) {
        super.restoreState(context, bundle);
        // A missing key restores the identity curve.
        rgbCurve = points(bundle.getFloatArray("ToneCurveFilter.rgb"));
        redCurve = points(bundle.getFloatArray("ToneCurveFilter.red"));
        greenCurve = points(bundle.getFloatArray("ToneCurveFilter.green"));
        blueCurve = points(bundle.getFloatArray("ToneCurveFilter.blue"));
        // Returns early when the filter is not yet initialised, in which case onInitialized
        // uploads the restored curves.
        updateCurveTexture();
    }

    public static float[] flatten(PointF[] points) {
        float[] values = new float[points.length * 2];
        for (int i = 0; i < points.length; i++) {
            values[i * 2] = points[i].x;
            values[i * 2 + 1] = points[i].y;
        }
        return values;
    }

    public static PointF[] points(float[] values) {
        if (values == null) {
            return IDENTITY;
        }
        // Integer division drops an odd trailing value: for example, 5 floats give 2 points.
        PointF[] points = new PointF[values.length / 2];
        for (int i = 0; i < points.length; i++) {
            points[i] = new PointF(values[i * 2], values[i * 2 + 1]);
        }
        return points;
    }

    @Override
    public String getPersistName() {
        return "GPUImageToneCurveFilter";
    }
}
