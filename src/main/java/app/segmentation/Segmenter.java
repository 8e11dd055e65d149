package app.segmentation;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;

import app.segmentation.task.InferenceListener;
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
    /**
     * Null until the first inference result arrives, then true; it is never reset.
     */
    public Boolean done;

    public Segmenter(Context context) {
        this.context = context;
        pipeline = new SegmentationPipeline(context);
    }

    /**
     * Both deliver methods store the pipeline's current result before passing it on.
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

        InferenceListener listener1 = new InferenceListener(){
            @Override
            public void onInferenceResult(SegmentationResult result){
                Log.d(TAG, " inferenceResultReady");
                resultBitmap = result.getOutputBitmap();
                overlayBitmap = result.getOverlayBitmap();
                inferenceTime = result.getProcessingTime();
                done = true;
                listener.onResult(resultBitmap);
            }
        };

        InferenceTask task1 = new InferenceTask(listener1, context, bmp, mask, pipeline);
        // All tasks go through the serial executor, so they run one at a time, in submission
        // order, against the single shared pipeline.
        task1.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }

    public void segmentAsync(Bitmap bgImage, SegmentationListener listener){
        Bitmap b;
        // runSegmentation must have been called first, because lastInput sets the target size. A
        // background of a different size is rescaled to match the input.
        if(bgImage.getHeight() != lastInput.getHeight() || bgImage.getWidth() != lastInput.getWidth()){
            b = BitmapScaler.scale(bgImage, lastInput.getWidth(), lastInput.getHeight());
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
