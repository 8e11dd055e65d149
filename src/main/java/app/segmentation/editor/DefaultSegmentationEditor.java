/*
 * Keeps the state of a background-replacement edit, forwards each change to a Segmenter and
 * publishes results through LiveData. Setting a background bitmap or colour starts an async
 * segmentation. Its onSegmentationResult callback stores and posts the bitmap, then at once runs a
 * composite against the shared 200 by 200 backgroundBitmap. Strength changes go to runScaled.
 * Final bitmaps arrive in onResult, which clears the processing flag and posts the result; undo
 * releases the segmenter and reposts the last stored resultBitmap.
 */
package app.segmentation.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.segmentation.SegmentationListener;
import app.segmentation.Segmenter;

public class DefaultSegmentationEditor implements SegmentationEditor, SegmentationListener {

    public Segmenter segmenter;
    public float strength;

    public Bitmap backgroundBitmap;
    public int colorIndex;

    public Bitmap resultBitmap;

    /**
     * Values arrive here through postValue, so getResultBitmap may still return the previous
     * bitmap until the main thread dispatches the post, and of several quick posts only the last
     * is delivered.
     */
    public final MutableLiveData<Bitmap> resultLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> processingLiveData = new MutableLiveData<>();

    public DefaultSegmentationEditor(Context context) {
        segmenter = new Segmenter(context);
        backgroundBitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        // Logs each value the result LiveData takes, including whether it is null or recycled, for
        // as long as this object lives.
        resultLiveData.observeForever(new Observer<Bitmap>() {
            @Override
            public void onChanged(Bitmap bmp) {
                Log.d("Segmentation", "DefaultSegmentationEditor.resultBitmap.onChanged, bmp is null: "+(bmp == null)+
                        " isRecycled: "+(bmp != null ? bmp.isRecycled() : "null") +" ref: "+bmp);
            }
        });
    }

    @Override
    public void setProcessing(boolean b) {

    }

    @Override
    public Bitmap getResultBitmap() {
        return resultLiveData.getValue();
    }

    @Override
    public void setBackgroundBitmap(Bitmap bmp) {
        segmenter.segmentAsync(bmp, this);
    }

    @Override
    public void undo() {
        applyPendingSegmentation();
    }

    @Override
    public void setStrength(float s) {
        strength = s;
        segmenter.runScaled(s, this);
    }

    @Override
    public float getStrength() {
        return strength;
    }

    @Override
    public void onResult(Bitmap bitmap) {
        processingLiveData.postValue(false);
        resultLiveData.postValue(bitmap);
        Log.d("Segmentation", "DefaultSegmentationEditor.segmentationResultReady, bmp: "+bitmap);
    }

    @Override
    public void onSegmentationResult(Bitmap bmp) {
        // Kept apart from the LiveData so that applyPendingSegmentation can repost it later.
        resultBitmap = bmp;
        resultLiveData.postValue(bmp);
        runSegmentation(bmp, backgroundBitmap);
    }

    @Override
    public void setColorIndex(int index) {
        this.colorIndex = index;
    }

    @Override
    public int getColorIndex() {
        return colorIndex;
    }

    @Override
    public void observeResult(LifecycleOwner owner, Observer<Bitmap> resultBitmap) {
        resultLiveData.observe(owner, resultBitmap);
    }

    @Override
    public void observeProcessing(LifecycleOwner owner, Observer<Boolean> processing) {
        processingLiveData.observe(owner, processing);
    }

    public final void applyPendingSegmentation() {
        processingLiveData.postValue(false);
        try {
            segmenter.release();
            resultLiveData.postValue(resultBitmap);
        } catch (Throwable t) {
            Log.d("Segmentation", t.getMessage());
        }
    }

    public final void runSegmentation(Bitmap bitmap, Bitmap background) {
        // setValue works only on the main thread, so this method, and onSegmentationResult which
        // calls it, must run there.
        processingLiveData.setValue(true);
        segmenter.runSegmentation(bitmap, background, this);
    }

    @Override
    public void setBackgroundColor(int color) {
        backgroundBitmap.eraseColor(color);
        segmenter.segmentAsync(backgroundBitmap, this);
    }
}
