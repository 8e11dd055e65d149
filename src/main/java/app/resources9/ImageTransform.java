/*
 * Holds a rotation and two mirror flags for an image and turns them into an
 * android.graphics.Matrix; a new instance starts reset, so isTransformed is false and toMatrix
 * yields the identity.
 */
package app.resources9;

import android.graphics.Matrix;

import gpuimage.filter.Rotation;

public class ImageTransform
{
    public boolean flipHorizontal;
    public boolean flipVertical;
    public Rotation rotation;

    @SuppressWarnings("unused")
    public ImageTransform()
    {
        reset();
    }

    //-----------------------------------------------------------------------//

    @SuppressWarnings("unused")
    public void reset()
    {
        rotation = Rotation.NORMAL;
        flipHorizontal = false;
        flipVertical = false;
    }

    //-----------------------------------------------------------------------//

    @SuppressWarnings("unused")
    public boolean isTransformed()
    {
        return (rotation != Rotation.NORMAL || flipVertical || flipHorizontal);
    }

    //-----------------------------------------------------------------------//

    public void setRotation(Rotation degree)
    {
        rotation = degree;
    }

    @SuppressWarnings("unused")
    public void setFlipVertical(boolean flipVertical)
    {
        this.flipVertical = flipVertical;
    }

    public void setFlipHorizontal(boolean flipHorizontal)
    {
        this.flipHorizontal = flipHorizontal;
    }

    //-----------------------------------------------------------------------//

    public Matrix toMatrix()
    {
        // Operations are post-applied in the order rotate, vertical flip, horizontal flip, so a
        // point is rotated before it is mirrored. Example: if the angle is 90, (1,0) rotates to
        // (0,1) and a horizontal flip leaves it at (0,1), whereas mirroring first would end at
        // (0,-1).
        Matrix matrix = new Matrix();
        if(rotation != Rotation.NORMAL)
            matrix.postRotate(rotation.getAngle());
        if(flipVertical)
            matrix.postScale(1, -1);
        if(flipHorizontal)
            matrix.postScale(-1, 1);
        return matrix;
    }
}
