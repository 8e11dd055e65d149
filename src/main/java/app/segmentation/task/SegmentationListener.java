/*
 * Receives the finished SegmentationResult of an InferenceTask on the main thread.
 */
package app.segmentation.task;

public interface SegmentationListener {

	void onResult(SegmentationResult result);

}
