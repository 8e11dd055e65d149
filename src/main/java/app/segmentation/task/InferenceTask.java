/*
 * Runs one segmentation pass off the main thread. doInBackground loads the model, segments the
 * input and hands the input, the mask and the computed mask to a SegmentationPipeline. It then
 * packs the computed mask, the pipeline's result bitmap and the inference time into a
 * SegmentationResult. On the main thread the processor is closed and the listener gets the result;
 * a cancelled task only closes the processor.
 */
package app.segmentation.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;

import app.bitmap.BitmapUtil;
import app.segmentation.SegmentationModel;
import app.segmentation.SegmentationPipeline;
import app.segmentation.SegmentationProcessor;

import java.lang.ref.WeakReference;

public class InferenceTask extends AsyncTask<Void, Void, SegmentationResult> {

    public Bitmap inputBitmap;
    public Bitmap maskBitmap;

    public SegmentationListener listener;
    /**
     * Held weakly so that a pending task does not keep the context alive; get() returns null once
     * the context has been collected.
     */
    public WeakReference<Context> contextRef;
    public SegmentationProcessor segmenter;

    public SegmentationPipeline callback;


    public InferenceTask(SegmentationListener listener, Context context, Bitmap input, Bitmap mask, SegmentationPipeline cb) {
        inputBitmap = input;
        maskBitmap = mask;
        this.listener = listener;
        this.contextRef = new WeakReference<>(context);

        callback = cb;
    }

    @Override
    public SegmentationResult doInBackground(Void... params) {
        Log.d("Segmentation", "InferenceAsyncTask.doInBackground");

        SegmentationModel model = new SegmentationModel(contextRef.get(), "deeplabv3_257_mv_gpu");
        segmenter = new SegmentationProcessor(model);

        int w = inputBitmap.getWidth();
        int h = inputBitmap.getHeight();
        // The mask has to match the input size
        if (maskBitmap.getHeight() != h || maskBitmap.getWidth() != w) {
            maskBitmap = BitmapUtil.resizeBitmap(maskBitmap, w, h, 2);
        }


        segmenter.segment(inputBitmap);

        int inferenceTime = segmenter.getInferenceTime();
        Bitmap bmp = segmenter.getMaskBitmap();

        // The pipeline must have finished process before getResultBitmap is read on the next line.
        callback.process(inputBitmap, maskBitmap, bmp);
        return new SegmentationResult(bmp, callback.getResultBitmap(), inferenceTime);
    }

    @Override
    public void onPostExecute(SegmentationResult segmentationResult) {
        Log.d("Segmentation", "InferenceAsyncTask.onPostExecute");

        super.onPostExecute(segmentationResult);
        closeSegmenter();
        if (listener != null) {
            listener.onResult(segmentationResult);
        }
    }

    @Override
    public void onCancelled() {
        super.onCancelled();
        closeSegmenter();
    }

    /**
     * segmenter is assigned only in doInBackground, so a task cancelled before that point reaches
     * close with a null field; the catch absorbs any such failure.
     */
    public final void closeSegmenter() {
        try {
            segmenter.close();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

}
