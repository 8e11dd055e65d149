/*
 * Like OriginalFilter, it changes only the saved name, so the two can be told apart once saved.
 */
package app.gpu.filter;

import gpuimage.filter.ImageFilter;

/**
 * Draws the input unchanged; FilterEditor shows it in place of an empty history.
 */
public class PassThroughFilter extends ImageFilter {

    @Override
    public String getPersistName() {
        return "PassThroughFilter";
    }
}
