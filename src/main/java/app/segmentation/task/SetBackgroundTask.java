/*
 * Passes a new input bitmap to a SegmentationPipeline on a background thread, then runs the
 * PostTask on the main thread once setInput has returned.
 */
package app.segmentation.task;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import app.segmentation.PostTask;
import app.segmentation.SegmentationPipeline;

public class SetBackgroundTask extends AsyncTask<Void, Void, Void> {

    public SegmentationPipeline editor;
    public Bitmap bitmap;

    public PostTask listener;


    public SetBackgroundTask(PostTask listener, Bitmap bmp, SegmentationPipeline editor) {
        this.listener = listener;
        this.editor = editor;
        this.bitmap = bmp;
    }

    @Override
    public Void doInBackground(Void... voids) {
        editor.setInput(bitmap);
        return null;
    }

    @Override
    public void onPostExecute(Void vx) {
        super.onPostExecute(vx);
        // Runs only after doInBackground completes; a cancelled task skips it.
        listener.run();
    }


}
