/*
 * Keeps a 4x4 OpenGL matrix for a source's rotation and flips, along with the rotation angle in
 * degrees. Only the matrix and the angle are persisted, and referenceMatrix stays the identity
 * that isIdentity compares against.
 */
package app.media.canvas;

import android.content.Context;
import android.opengl.Matrix;
import android.os.Bundle;

import gpuimage.filter.ProgramLinker;
import persist.bundle.Persistable;

public class CanvasTransform implements Persistable {
    public CanvasTransform() {
        transformMatrix = new float[16];
        referenceMatrix = new float[16];
        Matrix.setIdentityM(transformMatrix, 0);
        Matrix.setIdentityM(referenceMatrix, 0);
    }

    @Override
    public void saveState(Bundle bundle) {
        bundle.putFloatArray("CanvasTransform.transform3D", transformMatrix);
        bundle.putInt("CanvasTransform.angle", angle);
    }

    public void copyTransformTo(float[] texPlayerTransform) {
        // Copies 16 floats, so the target array must hold at least 16.
        System.arraycopy(transformMatrix, 0, texPlayerTransform, 0, 16);
    }

    @Override
    public void restoreState(Context context, Bundle bundle) {
        transformMatrix = bundle.getFloatArray("CanvasTransform.transform3D");
        angle = bundle.getInt("CanvasTransform.angle", 0);
    }

    public void flipHorizontal() {

        // Matrix.scaleM post-multiplies, which applies the scale before the rotation. After a
        // quarter turn the axes are swapped, so a flip that is horizontal on screen must negate y.
        if (angle == 90 || angle == 270 || angle == -90 || angle == -270) {
            Matrix.scaleM(transformMatrix, 0, 1.0f, -1.0f, 1.0f);
        } else {
            Matrix.scaleM(transformMatrix, 0, -1.0f, 1.0f, 1.0f);
        }
        ProgramLinker.logMatrix("ROTATION MATRIX flipHorizontal: ", transformMatrix);
    }

    public void flipVertical() {
        if (angle == 90 || angle == 270 || angle == -90 || angle == -270) {
            Matrix.scaleM(transformMatrix, 0, -1.0f, 1.0f, 1.0f);
        } else {
            Matrix.scaleM(transformMatrix, 0, 1.0f, -1.0f, 1.0f);
        }

        ProgramLinker.logMatrix("ROTATION MATRIX flipVertical: ", transformMatrix);
    }

    public int getAngle() {
        return angle;
    }

    public boolean isIdentity() {
        // Compares exactly with the identity. setRotation(0) or two identical flips restore it,
        // since multiplying by -1 twice is exact.
        for (int index = 0; index < 16; index++) {
            if (transformMatrix[index] != referenceMatrix[index]) {
                return false;
            }
        }
        return true;
    }

    public void setRotation(int angle) {
        this.angle = angle;
        // Overwrites the whole matrix with a rotation about the z axis, so earlier flips are
        // dropped.
        Matrix.setRotateM(transformMatrix, 0, angle, 0, 0, 1);
    }


    public float[] transformMatrix = null;
    public float[] referenceMatrix = null;
    public int angle = 0;

    @Override
    public String getPersistName() {
        return "CanvasTransform";
    }
}
