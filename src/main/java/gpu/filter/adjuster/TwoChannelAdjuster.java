/*
 * Drives two sub-filters of a group: channel 0 maps progress onto -2..2 and channel 1 onto 0..3,
 * so progress 25 gives -1.0 and 0.75. The group must hold the matching filter types at indices 0
 * and 1, or the casts fail.
 */
package gpu.filter.adjuster;

import app.gpu.filter.DoubleShiftFilter;
import app.gpu.filter.WideScaleFilter;
import app.gpu.filter.composite.AdjustableFilterGroup;

public class TwoChannelAdjuster extends FilterAdjuster<AdjustableFilterGroup> {
    public TwoChannelAdjuster() {
    }

    @Override
    public int getChannelCount() {
        return 2;
    }

    @Override
    public void apply(int channel, int value) {
        if (channel == 0) {
            ((DoubleShiftFilter) this.getValueAt(0)).setLevel(this.interpolateFloat(value, -2.0F, 2.0F));
        } else if (channel == 1) {
            ((WideScaleFilter) this.getValueAt(1)).setLevel(this.interpolateFloat(value, 0.0F, 3.0F));
        }

    }
}
