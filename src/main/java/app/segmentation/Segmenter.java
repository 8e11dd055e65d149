/*
 * Runs segmentation and re-compositing work on AsyncTask's serial executor, so tasks run one at a
 * time in submission order, all sharing one SegmentationPipeline. runSegmentation starts an
 * InferenceTask on a new input and mask. segmentAsync swaps the background and runScaled changes
 * the blur strength; both hand the pipeline to a task and afterwards deliver the pipeline's result
 * bitmap through a PostTask.
 */
package app.segmentation;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;

import app.bitmap.BitmapUtil;

import app.segmentation.task.InferenceTask;
import app.segmentation.task.SegmentationResult;
import app.segmentation.task.SetBackgroundTask;
import app.segmentation.task.SetStrengthTask;

public class Segmenter {
    public Bitmap resultBitmap;
    public Bitmap overlayBitmap;
    public Bitmap lastInput;
    public Context context;
    public SegmentationPipeline pipeline;
    public int inferenceTime;
    public Boolean done;

    public Segmenter(Context context) {
        this.context = context;
        pipeline = new SegmentationPipeline(context);
    }

    /**
     * Caches the pipeline's current result in resultBitmap as it passes it to the listener.
     */
    private void  deliverScaledSegmentation(SegmentationListener listener){
        listener.onResult(resultBitmap = pipeline.getResultBitmap());
    }
    private void  deliverSegmentation(SegmentationListener listener){
        listener.onResult(resultBitmap = pipeline.getResultBitmap());
    }
    /** Runs segmentation with model.
     * @param bmp input bitmap image*/
    public void runSegmentation(Bitmap bmp, final Bitmap mask, final SegmentationListener listener) {
        final String TAG = "Segmentation";
        Log.d(TAG, "run-start");

        lastInput = bmp;

        // Adapts the task package's listener: it records overlay and mask, stores the result's
        // label count in inferenceTime, sets done, then forwards the overlay.
        app.segmentation.task.SegmentationListener taskListener = new app.segmentation.task.SegmentationListener(){
            @Override
            public void onResult(SegmentationResult result){
                Log.d(TAG, " inferenceResultReady");
                resultBitmap = result.getOverlay();
                overlayBitmap = result.getMask();
                inferenceTime = result.getLabelCount();
                done = true;
                listener.onResult(resultBitmap);
            }
        };

        InferenceTask task = new InferenceTask(taskListener, context, bmp, mask, pipeline);
        task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }

    public void segmentAsync(Bitmap bgImage, SegmentationListener listener){
        Bitmap b;
        // A background of another size is resized to lastInput's dimensions; for example,
        // 1920x1080 behind a 1280x720 input becomes 1280x720. lastInput is null until
        // runSegmentation has been called.
        if(bgImage.getHeight() != lastInput.getHeight() || bgImage.getWidth() != lastInput.getWidth()){
            b = BitmapUtil.resizeBitmap(bgImage, lastInput.getWidth(), lastInput.getHeight(), 2);
        }else{
            b = bgImage;
        }
        PostTask callback = () -> deliverSegmentation(listener);
        SetBackgroundTask task = new SetBackgroundTask(callback, b, pipeline);
        task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }

    public void runScaled(float scale, SegmentationListener listener){
        PostTask callback = () -> deliverScaledSegmentation(listener);
        SetStrengthTask task = new SetStrengthTask(callback, scale, pipeline);
        task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }

    public void release(){

    }
}
