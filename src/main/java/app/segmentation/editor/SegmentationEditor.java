package app.segmentation.editor;

import android.graphics.Bitmap;

import b.q.j_2;
import b.q.p;

/**
 * Editing state for one segmentation result. observeResult and observeProcessing register
 * callbacks against the given owner.
 */
public interface SegmentationEditor {

    void setProcessing(boolean b);

    void setStrength(float s);

    float getStrength();

    void setColorIndex(int index);

    int getColorIndex();

    void setBackgroundBitmap(Bitmap bitmap);

    void setBackgroundColor(int color);


    Bitmap getResultBitmap();

    void observeResult(j_2 owner, p<Bitmap> resultBitmap);

    void observeProcessing(j_2 owner, p<Boolean> processing);

    void onSegmentationResult(Bitmap bmp);

    void undo();
}
