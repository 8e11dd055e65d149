/*
 * Steps a sticker's rotation on a timer. Each updateRotation first advances the sticker. Then,
 * while the sticker is visible and more than 50 ms have passed since the last step, it applies a
 * fixed 10-degree rotation matrix about the sticker's center through updateMatrix.
 */
package app.sticker.effect;

import android.graphics.Matrix;
import android.graphics.PointF;

import app.sticker.Sticker;

public class RotationAnimator {
    private static final int FRAME_DURATION_MS = 50;

    public long lastTime = 0;
    public PointF center = new PointF();
    public Matrix rotateMatrix = new Matrix();
    public Sticker sticker;

    public RotationAnimator(Sticker sticker) {
        this.sticker = sticker;
        // The center is read only here, so every later step pivots about the point getCenter gave
        // at construction.
        sticker.getCenter(center);
        rotateMatrix.setRotate(10, center.x, center.y);
    }

    public boolean updateRotation(long currentTimeMillis) {
        boolean updated;
        sticker.advanceFrame(currentTimeMillis);
        updated = sticker.hasFrameChanged();

        if (sticker.isVisible()) {
            if (Math.abs(currentTimeMillis - lastTime) > FRAME_DURATION_MS) {
                sticker.updateMatrix(rotateMatrix, false /* postTranslateZero */);
                lastTime = currentTimeMillis;
                updated = true;
            }
        }

        return updated;
    }
}
