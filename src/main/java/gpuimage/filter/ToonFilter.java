package gpuimage.filter;

import android.content.Context;
import android.opengl.GLES20;
import android.os.Bundle;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter;

/**
 * Cartoon look: edges above the threshold turn black and colours are cut to a number of levels.
 */
public class ToonFilter extends TextureSamplingFilter {
    public float threshold = 0.2f;
    public float quantization = 10.0f;
    public int thresholdLocation;
    public int quantizationLocation;

    public ToonFilter() {
        super(GPUImageToonFilter.TOON_FRAGMENT_SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        thresholdLocation = GLES20.glGetUniformLocation(getProgramId(), "threshold");
        quantizationLocation = GLES20.glGetUniformLocation(getProgramId(), "quantizationLevels");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setThreshold(threshold);
        setQuantization(quantization);
    }

    public void setThreshold(float threshold) {
        this.threshold = threshold;
        if (isInitialized()) {
            setUniform1f(thresholdLocation, threshold);
        }
    }

    public void setQuantization(float quantization) {
        this.quantization = quantization;
        if (isInitialized()) {
            setUniform1f(quantizationLocation, quantization);
        }
    }

    @Override
    public void saveState(Bundle bundle) {
        super.saveState(bundle);
        bundle.putFloat("ToonFilter.threshold", threshold);
        bundle.putFloat("ToonFilter.quantization", quantization);
    }

    @Override
    public void restoreState(Context context, Bundle bundle) {
        super.restoreState(context, bundle);
        setThreshold(bundle.getFloat("ToonFilter.threshold", threshold));
        setQuantization(bundle.getFloat("ToonFilter.quantization", quantization));
    }

    @Override
    public String getPersistName() {
        return "GPUImageToonFilter";
    }
}
