package gpu.filter;

import app.gpu.filter.FilterGroup;

/**
 * The intensity, preview and count-listener part of FilterEditor.
 */
public interface FilterControl {
    void setIntensity(float intensity);

    FilterGroup getPreviewFilters();

    boolean addListener(FilterEditor.CountListener listener);

    boolean removeListener(FilterEditor.CountListener listener);
}
