/*
 * Runs the GPUImage colour-matrix shader with a fixed sepia matrix, and intensity blends the
 * result with the input.
 */
package gpuimage.filter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorMatrixFilter;

/**
 * Sepia tone through a colour matrix; intensity mixes it with the original (1 = full sepia).
 */
public class SepiaImageFilter extends UniformFilter {

    public SepiaImageFilter() {
        super(GPUImageColorMatrixFilter.COLOR_MATRIX_FRAGMENT_SHADER);
        // The first three rows are the luminance weights 0.299, 0.587 and 0.114 times 1.2, 1.0 and
        // 0.8, so a white pixel sums to 1.2, 1.0 and 0.8; the last row keeps alpha.
        setFloat("colorMatrix",
                0.3588f, 0.7044f, 0.1368f, 0.0f,
                0.2990f, 0.5870f, 0.1140f, 0.0f,
                0.2392f, 0.4696f, 0.0912f, 0.0f,
                0.0f, 0.0f, 0.0f, 1.0f);
        setIntensity(1.0f);
    }

    public void setIntensity(float intensity) {
        setFloat("intensity", intensity);
    }

    @Override
    public String getPersistName() {
        return "GPUImageSepiaFilter";
    }
}
