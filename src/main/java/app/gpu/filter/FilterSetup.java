/*
 * Constructing this only forces the FilterRegistry singleton into existence, and creating that
 * registry is what registers the filter classes.
 */
package app.gpu.filter;

import app.gpuimage.registry.FilterRegistry;

/**
 * Sets up the filter types: once made, every filter's saved name resolves to its class.
 */
public class FilterSetup {

    public FilterSetup() {
        FilterRegistry.getInstance();
    }
}
