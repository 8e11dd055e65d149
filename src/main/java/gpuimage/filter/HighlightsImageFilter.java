/*
 * Uses the GPUImage highlight/shadow shader with shadows pinned at 0, so only the highlights value
 * changes the picture.
 */
package gpuimage.filter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;

/**
 * Darkens the highlights: 1 leaves them, lower values pull them down.
 */
public class HighlightsImageFilter extends UniformFilter {

    public HighlightsImageFilter() {
        super(GPUImageHighlightShadowFilter.HIGHLIGHT_SHADOW_FRAGMENT_SHADER);
        // Never changed by this filter, so it acts on highlights only.
        setFloat("shadows", 0.0f);
        setHighlights(1.0f);
    }

    public void setHighlights(float highlights) {
        setFloat("highlights", highlights);
    }

    @Override
    public String getPersistName() {
        return "GPUImageHighlightsFilter";
    }
}
