/*
 * A 3x3 sampling pass running the GPUImage toon shader, which draws edges above the threshold
 * black and cuts colours to quantizationLevels steps.
 */
package gpuimage.filter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter;

/**
 * Cartoon look: edges above the threshold turn black and colours are cut to a number of levels.
 */
public class ToonFilter extends TextureSamplingFilter {

    public ToonFilter() {
        super(GPUImageToonFilter.TOON_FRAGMENT_SHADER);
        // Edge strength above 0.2 is drawn as an outline.
        setThreshold(0.2f);
        // Ten levels per colour.
        setQuantization(10.0f);
    }

    public void setThreshold(float threshold) {
        setFloat("threshold", threshold);
    }

    public void setQuantization(float quantization) {
        setFloat("quantizationLevels", quantization);
    }

    @Override
    public String getPersistName() {
        return "GPUImageToonFilter";
    }
}
