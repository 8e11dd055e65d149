/*
 * A base for mapping slider progress onto the parameters of a wrapped filter. setValue stores the
 * filter through an unchecked cast to T; subclasses report how many channels they drive, and apply
 * writes one channel. getValueAt reaches a sub-filter by index when the value is a group, and
 * otherwise returns the value itself.
 */
package gpu.filter.adjuster;

import gpuimage.filter.GpuImageFilterGroup;
import gpuimage.filter.ImageFilter;

public abstract class FilterAdjuster<T extends ImageFilter> {
    public T value;

    public FilterAdjuster() {
    }

    public abstract void apply(int channel, int progress);

    public int getChannelCount() {
        return 0;
    }

    public FilterAdjuster<T> setValue(ImageFilter value) {
        this.value = (T) value;
        return this;
    }

    public T getValue() {
        return this.value;
    }

    public ImageFilter getValueAt(int index) {
        if (this.value instanceof GpuImageFilterGroup) {
            return ((GpuImageFilterGroup) this.value).getFilters().get(index);
        } else {
            return this.value;
        }
    }

    // Maps a percentage (0..100) onto the range [min, max].
    public float interpolateFloat(int t, float min, float max) {
        return min + (max - min) * t / 100.0F;
    }

    public int interpolateInt(int t, int min, int max) {
        // Integer division truncates: interpolateInt(33, 0, 10) gives 0 + 330 / 100 = 3.
        return min + (max - min) * t / 100;
    }
}
