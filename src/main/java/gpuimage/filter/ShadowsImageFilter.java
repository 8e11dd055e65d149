/*
 * Uses the GPUImage highlight/shadow shader with highlights pinned at 1, so only the shadows value
 * changes the picture.
 */
package gpuimage.filter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;

/**
 * Lightens the shadows: 0 leaves them, higher values lift them.
 */
public class ShadowsImageFilter extends UniformFilter {

    public ShadowsImageFilter() {
        super(GPUImageHighlightShadowFilter.HIGHLIGHT_SHADOW_FRAGMENT_SHADER);
        setShadows(0.0f);
        // 1 leaves highlights unchanged, and this filter never changes it.
        setFloat("highlights", 1.0f);
    }

    public void setShadows(float shadows) {
        setFloat("shadows", shadows);
    }

    @Override
    public String getPersistName() {
        return "GPUImageShadowsFilter";
    }
}
