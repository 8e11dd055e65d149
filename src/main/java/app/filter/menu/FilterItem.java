/*
 * Holds a filter's display name, its ImageFilter and whether it is enabled; GpuMenuAdapter shows a
 * pro button for items that are not enabled.
 */
package app.filter.menu;

import gpuimage.filter.ImageFilter;

public class FilterItem {

    private String name;
    private ImageFilter filter;
    private boolean enabled = true;

    public FilterItem(String name, ImageFilter filter, boolean enabled) {
        this.name = name;
        this.filter = filter;
        this.enabled = enabled;
    }

    public ImageFilter getFilter() {
        return filter;
    }

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
