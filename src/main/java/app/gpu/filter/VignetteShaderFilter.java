/*
 * Reuses the GPUImage vignette fragment shader and fills in its uniforms. The result is a black
 * vignette centred in the frame, starting at 0.3 and ending at 0.75.
 */
package app.gpu.filter;

import gpuimage.filter.UniformFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

/**
 * Darkens the image towards its edges, from start (distance from the centre) to end.
 */
public class VignetteShaderFilter extends UniformFilter {

    public VignetteShaderFilter() {
        super(GPUImageVignetteFilter.VIGNETTING_FRAGMENT_SHADER);
        // Centre and colour have no setters, so only start and end can change after construction.
        setFloat("vignetteCenter", 0.5f, 0.5f);
        setFloat("vignetteColor", 0.0f, 0.0f, 0.0f);
        setVignetteStart(0.3f);
        setVignetteEnd(0.75f);
    }

    public void setVignetteStart(float start) {
        setFloat("vignetteStart", start);
    }

    public void setVignetteEnd(float end) {
        setFloat("vignetteEnd", end);
    }

    @Override
    public String getPersistName() {
        // Saves under the library filter's name rather than this class's name. The registry
        // therefore maps that name to this class.
        return "GPUImageVignetteFilter";
    }
}
