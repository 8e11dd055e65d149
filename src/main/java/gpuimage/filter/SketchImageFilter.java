/*
 * A two-pass group: a greyscale pass feeds the GPUImage sketch shader, which runs as a 3x3
 * sampling pass.
 */
package gpuimage.filter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;

/**
 * Pencil sketch: the grey picture's edges drawn dark on white (grey levels, then an edge pass).
 */
public class SketchImageFilter extends GpuImageFilterGroup {
    /**
     * Kept as a field so setLineSize can reach the edge pass after it has been added to the group.
     */
    public final TextureSamplingFilter edges = new TextureSamplingFilter(GPUImageSketchFilter.SKETCH_FRAGMENT_SHADER);

    public SketchImageFilter() {
        super();
        addFilter(new GrayscaleImageFilter());
        // Added second, so it reads the greyscale pass's frame buffer texture.
        addFilter(edges);
    }

    public void setLineSize(float lineSize) {
        edges.setLineSize(lineSize);
    }

    @Override
    public String getPersistName() {
        return "GPUImageSketchFilter";
    }
}
