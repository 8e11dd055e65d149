/*
 * Marker subclass of ImageFilter: it changes only the saved name, and the second constructor
 * passes custom shaders straight to the base class.
 */
package app.gpu.filter;

import gpuimage.filter.ImageFilter;

/**
 * A filter of which the history holds one at a time (FilterEditor.setSingleFilter).
 */
public class ExclusiveFilter extends ImageFilter {

    public ExclusiveFilter() {
        super();
    }

    /**
     * The no-argument constructor leaves the shaders to ImageFilter's defaults; this one supplies
     * both.
     */
    public ExclusiveFilter(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
    }

    @Override
    public String getPersistName() {
        return "ExclusiveFilter";
    }
}
