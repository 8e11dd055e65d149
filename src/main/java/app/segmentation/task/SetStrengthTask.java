/*
 * Applies a new scale to a SegmentationPipeline off the main thread and, once setScale has
 * returned, runs the PostTask on the main thread.
 */
package app.segmentation.task;

import android.os.AsyncTask;

import app.segmentation.PostTask;
import app.segmentation.SegmentationPipeline;

public class SetStrengthTask extends AsyncTask<Void, Void, Void> {

    public SegmentationPipeline editor;
    public float strength;

    public PostTask listener;


    public SetStrengthTask(PostTask listener, float strength, SegmentationPipeline editor) {
        this.listener = listener;
        this.editor = editor;
        this.strength = strength;
    }

    @Override
    public Void doInBackground(Void... voids) {
        editor.setScale(strength);
        return null;
    }

    @Override
    public void onPostExecute(Void v) {
        super.onPostExecute(v);
        // Not reached if the task is cancelled, so in that case the PostTask never runs.
        listener.run();
    }
}
