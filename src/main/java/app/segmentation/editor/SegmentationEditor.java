/*
 * Contract for an editor that takes a background image or colour and a strength, runs
 * segmentation, and exposes the result bitmap and a busy flag to lifecycle-bound observers.
 */
package app.segmentation.editor;

import android.graphics.Bitmap;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

public interface SegmentationEditor {

    void setProcessing(boolean b);

    void setStrength(float s);

    float getStrength();

    void setColorIndex(int index);

    int getColorIndex();

    void setBackgroundBitmap(Bitmap bitmap);

    void setBackgroundColor(int color);


    Bitmap getResultBitmap();

    void observeResult(LifecycleOwner owner, Observer<Bitmap> resultBitmap);

    void observeProcessing(LifecycleOwner owner, Observer<Boolean> processing);

    void onSegmentationResult(Bitmap bmp);

    void undo();
}
