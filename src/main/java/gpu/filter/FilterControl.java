/*
 * A narrow view of a filter editor: it sets intensity, gives the preview filter group and
 * registers count listeners.
 */
package gpu.filter;

import gpuimage.filter.GpuImageFilterGroup;

public interface FilterControl {
    void setIntensity(float intensity);

    GpuImageFilterGroup getPreviewFilters();

    boolean addListener(FilterEditor.CountListener listener);

    boolean removeListener(FilterEditor.CountListener listener);
}
