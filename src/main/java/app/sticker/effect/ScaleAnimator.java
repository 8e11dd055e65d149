/*
 * Animates a pulsing scale on a sticker in an 11-step cycle driven by updateScale. The first step
 * resets the matrix, the next five apply a shrink matrix and the last five apply a grow matrix. A
 * step runs only while the sticker is visible and more than 50 ms after the previous one. The
 * matrices are rebuilt about the current center before each shrink or grow step.
 */
package app.sticker.effect;

import android.graphics.Matrix;
import android.graphics.PointF;

import app.sticker.Sticker;

public class ScaleAnimator {
    private static final int FRAME_DURATION_MS = 50;
    /* scale increment in one frame */
    private static final float SCALE_INCREMENT = 1.05f;
    /**
     * About 0.952, so one shrink step is the inverse of one grow step.
     */
    private static final float SCALE_DECREMENT = (1 / SCALE_INCREMENT);
    private static final int SCALE_INCREASE_FRAMES = 6;

    /**
     * Starts at zero, so the first visible call with a time above 50 runs a step.
     */
    public long lastTime = 0;
    public PointF center = new PointF();
    public Matrix scaleMatrix = new Matrix();
    public Matrix counterMatrix = new Matrix();
    /**
     * Position in the 0 to 10 cycle; it returns to 0 after step 10.
     */
    public long frameCount = 0;
    public Sticker sticker;
    public boolean horizontal;
    public boolean vertical;

    public ScaleAnimator(Sticker sticker, boolean horizontal, boolean vertical) {
        this.sticker = sticker;
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    public final void updateMatrices() {
        // The matrices are rebuilt on every step using the center that getCenter fills just
        // before.
        sticker.getCenter(center);

        if (horizontal && vertical) {
            scaleMatrix.setScale(SCALE_INCREMENT, SCALE_INCREMENT, center.x, center.y);
            counterMatrix.setScale(SCALE_DECREMENT, SCALE_DECREMENT, center.x, center.y);
        }
        else if (!horizontal && vertical) {
            scaleMatrix.setScale(1, SCALE_INCREMENT, center.x, center.y);
            counterMatrix.setScale(1, SCALE_DECREMENT, center.x, center.y);
        }
        else if (horizontal && !vertical) {
            scaleMatrix.setScale(SCALE_INCREMENT, 1, center.x, center.y);
            counterMatrix.setScale(SCALE_DECREMENT, 1, center.x, center.y);
        }
        else {
            // With neither axis set, both matrices become identity scales.
            scaleMatrix.setScale(1, 1, center.x, center.y);
            counterMatrix.setScale(1, 1, center.x, center.y);
        }
    }

    public boolean isHorizontal() {
        return horizontal;
    }

    public boolean isVertical() {
        return vertical;
    }

    /**
     * Runs at step 0, so each shrink run starts after resetMatrix has been called on the sticker.
     */
    public final void resetPosition() {
        sticker.getCenter(center);
        sticker.resetMatrix();
    }

    public boolean updateScale(long currentTimeMillis) {
        boolean updated;
        sticker.advanceFrame(currentTimeMillis);
        updated = sticker.hasFrameChanged();

        if (sticker.isVisible()) {
            // Math.abs lets a clock that jumps back by more than 50 ms also trigger a step.
            if (Math.abs(currentTimeMillis - lastTime) > FRAME_DURATION_MS) {
                // frame 0 resets, frames 1-5 shrink, frames 6-10 grow
                if (frameCount == 0) {
                    resetPosition();
                }
                else if (frameCount < SCALE_INCREASE_FRAMES) {
                    updateMatrices();
                    sticker.updateMatrix(counterMatrix, false);
                }
                else {
                    updateMatrices();
                    sticker.updateMatrix(scaleMatrix, false);
                }

                // Example: after step 10, (10 + 1) % 11 gives 0, so the next step resets.
                frameCount = (frameCount + 1) % 11;
                lastTime = currentTimeMillis;
                updated = true;
            }
        }

        return updated;
    }
}
