/*
 * Adds nothing to ImageFilter except its own saved name, so it draws with the base class's
 * shaders.
 */
package app.gpu.filter;

import gpuimage.filter.ImageFilter;

/**
 * The "Original" effect: the image as it is.
 */
public class OriginalFilter extends ImageFilter {

    @Override
    public String getPersistName() {
        return "OriginalFilter";
    }
}
