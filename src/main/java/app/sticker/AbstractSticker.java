/*
 * Holds the transform, timing, opacity and lock state that stickers share, and leaves size and
 * drawing to subclasses through getWidth, getHeight and drawWithMatrix. Two matrices are kept.
 * matrix is the live transform used for drawing and hit tests, and baseMatrix is the reference
 * that clear and resetMatrix fall back to. Several mutators take a flag that says whether
 * baseMatrix moves too. advanceFrame turns visibility on or off from a time window and records
 * whether it flipped, and hasFrameChanged reports that. saveFileState and restoreFileState use the
 * same Bundle keys, so the two must change together.
 */
package app.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractSticker implements Sticker {
    /**
     * Scratch buffer for reading a matrix, shared by getMatrixValue, resetMatrix and
     * setTranslation, so whatever one of them leaves here is overwritten by the next.
     */
    public final float[] matrixValues = new float[9];
    /**
     * This field and the next four are scratch space for containsPoint only; every call overwrites
     * them, so they hold nothing meaningful between calls.
     */
    public final float[] rotatedPoints = new float[8];
    public final float[] mappedPoint = new float[2];
    public final float[] cornerPoints = new float[8];
    public final float[] tempPoints = new float[8];
    public final RectF bounds = new RectF();
    /**
     * Kept across saveFileState and restoreFileState, so a restored sticker keeps its identity.
     */
    public long stickerId;
    public final Matrix matrix = new Matrix();
    /**
     * Reference transform: clear copies it back into matrix, and resetMatrix takes its scale from
     * here.
     */
    public final Matrix baseMatrix = new Matrix();
    public boolean flippedVertically;
    public boolean flippedHorizontally;
    /**
     * Opacity from 0 to 255, set by setOpacity; the drawing code multiplies it by alphaMultiplier,
     * which setAlpha sets.
     */
    public int alpha = 255;
    public float alphaMultiplier = 1.0f;
    /**
     * Set only by advanceFrame, and true only for the frame on which visibility flipped.
     */
    public boolean stateChanged = false;
    // Start and end times in milliseconds for when this sticker is displayed.
    public long startTime = Long.MIN_VALUE;
    public long endTime = Long.MAX_VALUE;
    public boolean watermark = false;
    /**
     * When true, getAnchors returns lockedIcons instead of icons, unless the sticker is a
     * watermark.
     */
    public boolean locked = false;
    public boolean selected = false;
    /**
     * advanceFrame overwrites this from the time window, and isVisible ignores it for watermarks.
     */
    public boolean visible = true;

    public List<BitmapStickerIcon> icons = new ArrayList<>(4);
    public List<BitmapStickerIcon> lockedIcons = new ArrayList<>(4);

    public AbstractSticker() {
        // Create a unique id for persistance
        stickerId = (long) (Math.random() * System.currentTimeMillis());
        // The product truncates to 0 when Math.random() is below 1 / currentTimeMillis, so the
        // current time is used instead and the id is never 0.
        if (stickerId == 0)
            stickerId = System.currentTimeMillis();
    }

    @Override
    public List<BitmapStickerIcon> getAnchors() {
        // A watermark always gets the normal icons, even when locked is set.
        if (isWatermark() || !isLocked()) {
            return icons;
        } else {
            return lockedIcons;
        }
    }

    @Override
    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons = icons;
    }

    @Override
    public boolean isMoving() {
        return false;
    }

    @Override
    public void saveFileState(Context context, File file, Bundle extra) {
        extra.putString("class_name_key", getPersistName());
        float[] values = new float[9];
        matrix.getValues(values);
        extra.putFloatArray("AbstractSticker.matrix", values);
        values = new float[9];
        baseMatrix.getValues(values);
        extra.putFloatArray("AbstractSticker.baseMatrix", values);
        extra.putBoolean("AbstractSticker.isFlippedHorizontally", flippedHorizontally);
        extra.putBoolean("AbstractSticker.isFlippedVertically", flippedVertically);
        extra.putInt("AbstractSticker.alpha", alpha);
        extra.putFloat("AbstractSticker.alphaMultiplier", alphaMultiplier);
        extra.putLong("AbstractSticker.id", stickerId);
        extra.putLong("AbstractSticker.playStartTime", startTime);
        extra.putLong("AbstractSticker.playEndTime", endTime);
        extra.putBoolean("AbstractSticker.watermark", watermark);
        extra.putBoolean("AbstractSticker.locked", locked);
    }

    @Override
    public void updateMatrix(Matrix postMatrix, boolean all) {
        // preConcat applies postMatrix in the sticker's own coordinates before the existing
        // transform; postMatrix below uses postConcat to apply it after, in view coordinates.
        matrix.preConcat(postMatrix);
        if (all)
            baseMatrix.preConcat(postMatrix);
    }

    /**
     * Copies only the two scale entries of baseMatrix into matrix and keeps the current
     * translation and skew entries; for example, a base scale of 2 after a pinch to 3 becomes 2
     * again.
     */
    @Override
    public void resetMatrix() {
        // Save the current x,y scale of our base matrix
        baseMatrix.getValues(matrixValues);
        float scale1 = matrixValues[Matrix.MSCALE_X];
        float scale2 = matrixValues[Matrix.MSCALE_Y];

        // Apply the saved scale to the current matrix
        matrix.getValues(matrixValues);
        matrixValues[Matrix.MSCALE_X] = scale1;
        matrixValues[Matrix.MSCALE_Y] = scale2;
        matrix.setValues(matrixValues);
    }

    @Override
    public void setLockedIcons(List<BitmapStickerIcon> lockedIcons) {
        this.lockedIcons = lockedIcons;
    }

    @Override
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public float getScaledHeight() {
        return getScale(matrix) * getHeight();
    }

    @Override
    public void scaleAboutCenter(float scale) {
        // The mapped center is in view coordinates, which postScale expects, so the sticker grows
        // about its visible center and both matrices stay in step.
        PointF anchorPoint = getMappedCenter();
        matrix.postScale(scale, scale, anchorPoint.x, anchorPoint.y);
        baseMatrix.postScale(scale, scale, anchorPoint.x, anchorPoint.y);
    }

    @Override
    public void postScale(float sx, float sy, float px, float py, boolean includeBaseMatrix) {
        matrix.postScale(sx, sy, px, py);
        if (includeBaseMatrix)
            baseMatrix.postScale(sx, sy, px, py);
    }

    @Override
    public boolean containsPoint(float[] point) {
        // Maps the four corners through matrix, then rotates those corners and the touch point by
        // minus the current angle about the origin. The sticker then lies axis-aligned, and its
        // bounding box is an exact hit area even when rotated.
        Matrix invert = new Matrix();
        invert.setRotate(-getCurrentAngle());
        float[] tmp = cornerPoints;
        float[] src = tempPoints;
        mapPoints(tmp);
        mapPoints(src, tmp);
        invert.mapPoints(rotatedPoints, src);
        invert.mapPoints(mappedPoint, point);
        PointBounds.computeBounds(bounds, rotatedPoints);
        return bounds.contains(mappedPoint[0], mappedPoint[1]);
    }

    public PointF getCenter() {
        PointF center = new PointF();
        getCenter(center);
        return center;
    }

    @Override
    public void setWatermark(boolean watermark) {
        this.watermark = watermark;
    }

    public float getCurrentAngle() {
        return getAngle(matrix);
    }

    public PointF getMappedCenter() {
        PointF rect = getCenter();
        getMappedCenter(rect, new float[2], new float[2]);
        return rect;
    }

    public void mapPoints(float[] points, float[] src) {
        matrix.mapPoints(points, src);
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    /**
     * Uses the first column of a rotation matrix, where MSKEW_X is -sin and MSCALE_X is cos; for a
     * 90 degree rotation atan2(-1, 0) is -π/2, negated to give 90.
     */
    public float getAngle(Matrix matrix) {
        final double range = -Math.atan2(
                getMatrixValue(matrix, Matrix.MSKEW_X), // x skew
                getMatrixValue(matrix, Matrix.MSCALE_X) // x scale
        );
        return (float) Math.toDegrees(range);
    }

    /**
     * Length of the first column; for scale 2 rotated 90 degrees MSCALE_X is 0 and MSKEW_Y is 2,
     * so sqrt(0 + 4) gives 2, whatever the rotation.
     */
    public float getScale(Matrix matrix) {
        return (float) Math.sqrt(
                Math.pow(getMatrixValue(matrix, Matrix.MSCALE_X), 2) + // x scale
                        Math.pow(getMatrixValue(matrix, Matrix.MSKEW_Y), 2) // y skew
        );
    }


    public float getMatrixValue(Matrix matrix, int valueIndex) {
        matrix.getValues(matrixValues);
        return matrixValues[valueIndex];
    }

    @Override
    public void postTranslate(float dx, float dy, boolean includeBaseMatrix) {
        // Adds a relative offset in outer space, whereas setTranslation() sets an absolute one.
        matrix.postTranslate(dx, dy);
        if (includeBaseMatrix)
            baseMatrix.postTranslate(dx, dy);
    }

    @Override
    public void advanceFrame(long time) {

        // Cleared first, so hasFrameChanged reports only a flip made by this call.
        stateChanged = false;

        // Both ends are inclusive; with start 1000 and end 5000, time 5000 shows the sticker and
        // 5001 hides it, and only the first hidden call sets stateChanged.
        if (time < startTime || time > endTime) {
            if (visible) {
                visible = false;
                stateChanged = true;
            }
        } else {
            if (!visible) {
                visible = true;
                stateChanged = true;
            }
        }
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public Sticker setMatrixAndBase(Matrix matrix) {
        // Both matrices are overwritten and this same instance is returned.
        this.matrix.set(matrix);
        baseMatrix.set(matrix);

        return this;
    }

    @Override
    public void setAlpha(float alpha) {
        this.alphaMultiplier = alpha;
    }

    @Override
    public void getBaseMatrix(Matrix transform) {
        transform.set(baseMatrix);
    }

    @Override
    public void release() {
    }

    @Override
    public void setOpacity(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public long getId() {
        return stickerId;
    }

    @Override
    public boolean isVisible() {
        return isWatermark() || visible;
    }

    @Override
    public float getScaledWidth() {
        return getScale(matrix) * getWidth();
    }

    @Override
    public void drawOverlay(Canvas canvas, View view) {
        // Ratio of canvas to view size; a 1080-wide view drawn to a 2160-wide canvas gives scaleX
        // 2.
        final float scaleX = canvas.getWidth() / (float) view.getWidth();
        final float scaleY = canvas.getHeight() / (float) view.getHeight();

        Matrix matrix = getMatrix();
        // A copy is scaled so the sticker's own matrix is left unchanged by the overlay draw.
        Matrix matrx = new Matrix(matrix);
        matrx.postScale(scaleX, scaleY);
        drawWithMatrix(canvas, matrx);
    }

    @Override
    public void postMatrix(Matrix postMatrix, boolean all) {
        matrix.postConcat(postMatrix);
        if (all)
            baseMatrix.postConcat(postMatrix);
    }

    // Fills the four corner points of the sticker, taking the flips into account
    @Override
    public void mapPoints(float[] points) {
        // Fills four x,y pairs in the order top-left, top-right, bottom-left, bottom-right, with
        // corners swapped by the flips. For width 100 and height 50 with only a horizontal flip
        // the result is (100,0), (0,0), (100,50), (0,50). The array needs at least 8 slots.
        if (!flippedHorizontally) {
            if (!flippedVertically) {
                points[0] = 0f;
                points[1] = 0f;
                points[2] = getWidth();
                points[3] = 0f;
                points[4] = 0f;
                points[5] = getHeight();
                points[6] = getWidth();
                points[7] = getHeight();
            } else {
                points[0] = 0f;
                points[1] = getHeight();
                points[2] = getWidth();
                points[3] = getHeight();
                points[4] = 0f;
                points[5] = 0f;
                points[6] = getWidth();
                points[7] = 0f;
            }
        } else if (!flippedVertically) {
            points[0] = getWidth();
            points[1] = 0f;
            points[2] = 0f;
            points[3] = 0f;
            points[4] = getWidth();
            points[5] = getHeight();
            points[6] = 0f;
            points[7] = getHeight();
        } else {
            points[0] = getWidth();
            points[1] = getHeight();
            points[2] = 0f;
            points[3] = getHeight();
            points[4] = getWidth();
            points[5] = 0f;
            points[6] = 0f;
            points[7] = 0f;
        }
    }

    @Override
    public void clear() {
        // Discards every change made to matrix alone, that is, every change made with the base
        // flag false.
        matrix.set(baseMatrix);
    }

    @Override
    public void getMappedCenter(PointF center, float[] dst, float[] src) {
        // center's incoming value is not read. It is first set to the local center and finally
        // replaced by that center mapped through matrix.
        getCenter(center);
        src[0] = center.x;
        src[1] = center.y;
        mapPoints(dst, src);
        center.set(dst[0], dst[1]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public int getOpacity() {
        return alpha;
    }

    @Override
    public void getCenter(PointF point) {
        // Center in the sticker's local, unmapped coordinates; getMappedCenter maps it into view
        // space.
        float x = getWidth() * 1.0f / 2;
        float y = getHeight() * 1.0f / 2;
        point.set(x, y);
    }

    @Override
    public void restoreFileState(Context context, File file, Bundle extra) {

        float[] values = extra.getFloatArray("AbstractSticker.matrix");
        matrix.setValues(values);

        values = extra.getFloatArray("AbstractSticker.baseMatrix");
        baseMatrix.setValues(values);

        flippedHorizontally = extra.getBoolean("AbstractSticker.isFlippedHorizontally");
        flippedVertically = extra.getBoolean("AbstractSticker.isFlippedVertically");
        alpha = extra.getInt("AbstractSticker.alpha", 255);
        alphaMultiplier = extra.getFloat("AbstractSticker.alphaMultiplier", alphaMultiplier);
        // An id that is missing or not positive leaves the id from the constructor in place.
        long tmpId = extra.getLong("AbstractSticker.id", -1);
        if (tmpId > 0)
            stickerId = tmpId;
        startTime = extra.getLong("AbstractSticker.playStartTime");
        endTime = extra.getLong("AbstractSticker.playEndTime");
        watermark = extra.getBoolean("AbstractSticker.watermark", false);
        locked = extra.getBoolean("AbstractSticker.locked", false);
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public long getEndTime() {
        return endTime;
    }

    @Override
    public void setTranslation(float x, float y, boolean includeBaseMatrix) {
        // Replaces the translation entries outright and keeps scale and rotation, unlike
        // postTranslate, which adds an offset.
        matrix.getValues(matrixValues);
        matrixValues[Matrix.MTRANS_X] = x;
        matrixValues[Matrix.MTRANS_Y] = y;
        matrix.setValues(matrixValues);

        if (includeBaseMatrix) {
            baseMatrix.getValues(matrixValues);
            matrixValues[Matrix.MTRANS_X] = x;
            matrixValues[Matrix.MTRANS_Y] = y;
            baseMatrix.setValues(matrixValues);
        }
    }

    @Override
    public boolean isLocked() {
        return locked;
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    public boolean hasFrameChanged() {
        return stateChanged;
    }

    @Override
    public boolean isWatermark() {
        return watermark;
    }

    @Override
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public void mapPointsByBaseMatrix(float[] dst, float[] src) {
        this.baseMatrix.mapPoints(dst, src);
    }

    @Override
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
