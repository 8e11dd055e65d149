package gpuimage.filter;

public class SmoothToonFilter extends GpuImageFilterGroup {

    public SmoothFilter smoothFilter;
    public ToonFilter toonFilter;

    public SmoothToonFilter() {
        super();

        // Order matters: smoothing runs before the toon pass.
        addFilter(smoothFilter = new SmoothFilter());
        addFilter(toonFilter = new ToonFilter());

        // Defaults are forwarded to the child filters; quantization starts at 10.
        setSmoothness(0.5f);
        setThreshold(0.2f);
        setQuantization(10.f);
    }

    /**
     * Set the strength of the smoothing effect.
     *
     * @param smoothness the smoothness, 0.5 by default.
     */
    public void setSmoothness(final float smoothness) {
        smoothFilter.setSmoothness(smoothness);
    }

    public void setQuantization(final float quant) {
        toonFilter.setQuantization(quant);
    }

    /**
     * Set the threshold of the Toon effect.
     *
     * @param threshold the threshold, 0.2 by default.
     */
    public void setThreshold(final float threshold) {
        toonFilter.setThreshold(threshold);
    }

    @Override
    public String getPersistName() {
        return "GPUImageSmoothToonFilter";
    }
}
