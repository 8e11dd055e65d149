/*
 * Holds the computed mask, the pipeline's overlay bitmap and an int that InferenceTask fills with
 * the processor's inference time.
 */
package app.segmentation.task;

import android.graphics.Bitmap;

public class SegmentationResult {

	public Bitmap mask, overlay;
	public int labelCount;
	
	public SegmentationResult(Bitmap mask, Bitmap overlay, int labelCount) {
		this.mask = mask;
		this.overlay = overlay;
		this.labelCount = labelCount;
	}

	public Bitmap getOverlay() {
		return overlay;
	}

	public int getLabelCount() {
		return labelCount;
	}

	public Bitmap getMask() {
		return mask;
	}
}
