/*
 * A BlurImageFilter whose only additions are its own persist name and setSmoothness, which passes
 * the value straight to setBlurSize.
 */
package gpuimage.filter;

/**
 * The smoothing pass of the toon effect: a gaussian blur whose size is the smoothness.
 */
public class SmoothFilter extends BlurImageFilter {

    public SmoothFilter() {
        super();
    }

    public void setSmoothness(float smoothness) {
        setBlurSize(smoothness);
    }

    @Override
    public String getPersistName() {
        return "GPUImageSmoothFilter";
    }
}
