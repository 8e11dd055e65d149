/*
 * Library swirl shader with its centre fixed at the middle of the texture and a default radius of
 * 0.5 and angle of 1.
 */
package app.gpu.filter;

import gpuimage.filter.UniformFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSwirlFilter;

/**
 * Twists the image around the centre: angle is the twist at the centre, radius how far it reaches.
 */
public class SwirlFilter extends UniformFilter {

    public SwirlFilter() {
        super(GPUImageSwirlFilter.SWIRL_FRAGMENT_SHADER);
        // The centre is in texture coordinates and has no setter, so the swirl is always centred.
        setFloat("center", 0.5f, 0.5f);
        setRadius(0.5f);
        setAngle(1.0f);
    }

    public void setRadius(float radius) {
        // Also in texture coordinates: 0.5 reaches halfway from the centre to the edges.
        setFloat("radius", radius);
    }

    public void setAngle(float angle) {
        setFloat("angle", angle);
    }

    @Override
    public String getPersistName() {
        return "GPUImageSwirlFilter";
    }
}
