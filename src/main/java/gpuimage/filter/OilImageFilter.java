/*
 * Wraps the GPUImage Kuwahara fragment shader as one UniformFilter pass; radius, sent as an
 * integer uniform, sets the neighbourhood size and starts at 3.
 */
package gpuimage.filter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageKuwaharaFilter;

/**
 * Oil painting (Kuwahara filter): each pixel takes the mean of its calmest neighbouring quadrant.
 */
public class OilImageFilter extends UniformFilter {

    public OilImageFilter() {
        super(GPUImageKuwaharaFilter.KUWAHARA_FRAGMENT_SHADER);
        setRadius(3);
    }

    public void setRadius(int radius) {
        setInt("radius", radius);
    }

    @Override
    public String getPersistName() {
        return "GPUImageKuwaharaFilter";
    }
}
