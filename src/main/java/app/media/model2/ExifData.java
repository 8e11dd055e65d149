/*
 * Holds an image's width, height and EXIF orientation code, turns that code into a rotation in
 * degrees, and copies the three fields into and out of an Android Bundle under fixed keys.
 */
package app.media.model2;

import android.media.ExifInterface;
import android.os.Bundle;

public class ExifData {
    public int imageWidth = 0;
    public int imageHeight = 0;

    public int orientation = 0;


    /**
     * Only the three rotate codes give a nonzero result. Any other code, including 0, gives 0.
     */
    public int getRotationDegrees() {
        int nRotation = 0;
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
            nRotation = 90;
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
            nRotation = 180;
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            nRotation = 270;
        }
        return nRotation;
    }

    public void saveToBundle(Bundle outState)
    {
        outState.putInt("ExifData.m_ImageWidth", imageWidth);
        outState.putInt("ExifData.m_ImageHeight", imageHeight);
        outState.putInt("ExifData.m_Orientation", orientation);
    }


    /**
     * A missing key reads as 0, the same as the field defaults. A bundle that never held ExifData
     * therefore loads as all zeros.
     */
    public void loadFromBundle(Bundle inState)
    {
        this.imageWidth = inState.getInt("ExifData.m_ImageWidth", 0);
        this.imageHeight = inState.getInt("ExifData.m_ImageHeight", 0);
        this.orientation = inState.getInt("ExifData.m_Orientation", 0);
    }
}
