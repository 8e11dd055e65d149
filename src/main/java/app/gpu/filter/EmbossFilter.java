/*
 * Feeds a fixed-shape 3x3 kernel, scaled by intensity, to the library's 3x3 convolution shader.
 * The value is kept in a field so it can be read back.
 */
package app.gpu.filter;

import gpuimage.filter.TextureSamplingFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImage3x3ConvolutionFilter;

/**
 * Embossed relief: a 3x3 convolution whose weights grow with intensity.
 */
public class EmbossFilter extends TextureSamplingFilter {

    public EmbossFilter() {
        super(GPUImage3x3ConvolutionFilter.THREE_X_THREE_TEXTURE_SAMPLING_FRAGMENT_SHADER);
        setIntensity(1.0f);
    }

    /**
     * Holds the last value passed to setIntensity, which the GPU only receives as the nine matrix
     * entries.
     */
    public float intensity;

    public void setIntensity(float intensity) {
        this.intensity = intensity;
        // The centre weight stays at 1 while the other weights scale with intensity. Intensity 0
        // therefore gives the identity kernel, and intensity 1 gives rows −2, −1, 0 / −1, 1, 1 /
        // 0, 1, 2.
        setFloat("convolutionMatrix",
                intensity * -2.0f, -intensity, 0.0f,
                -intensity, 1.0f, intensity,
                0.0f, intensity, intensity * 2.0f);
    }

    @Override
    public String getPersistName() {
        return "GPUImageEmbossFilter";
    }
}
