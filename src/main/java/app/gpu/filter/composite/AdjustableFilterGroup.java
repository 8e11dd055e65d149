/*
 * Filter group that differs from its parent only in the name it saves under. A restored group
 * therefore comes back as this class.
 */
package app.gpu.filter.composite;

import gpuimage.filter.GpuImageFilterGroup;
import gpuimage.filter.ImageFilter;

/**
 * A group whose members are each set by one adjuster channel, in member order.
 */
public class AdjustableFilterGroup extends GpuImageFilterGroup {

    public AdjustableFilterGroup() {
        super();
    }

    /**
     * Members keep the order they are given in, which sets the order they run in.
     */
    public AdjustableFilterGroup(ImageFilter... filters) {
        super(java.util.Arrays.asList(filters));
    }

    @Override
    public String getPersistName() {
        return "AdjustableFilterGroup";
    }
}
