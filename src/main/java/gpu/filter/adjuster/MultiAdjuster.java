/*
 * Drives three sub-filters of a group from 0..100 progress: index 0 is set across -1..1, and
 * indices 1 and 2 across 0..2. For example, progress 50 gives 0.0 on channel 0 and 1.0 on the
 * others; any other channel number does nothing.
 */
package gpu.filter.adjuster;

import app.gpu.filter.ChannelScaleFilter;
import app.gpu.filter.LinearScaleFilter;
import app.gpu.filter.UnitShiftFilter;
import app.gpu.filter.composite.AdjustableFilterGroup;

public class MultiAdjuster extends FilterAdjuster<AdjustableFilterGroup> {
    public MultiAdjuster() {
    }

    @Override
    public int getChannelCount() {
        return 3;
    }

    @Override
    public void apply(int channel, int value) {
        if (channel == 0) {
            ((UnitShiftFilter) this.getValueAt(0)).setLevel(this.interpolateFloat(value, -1.0F, 1.0F));
        } else if (channel == 1) {
            ((LinearScaleFilter) this.getValueAt(1)).setLevel(this.interpolateFloat(value, 0.0F, 2.0F));
        } else if (channel == 2) {
            ((ChannelScaleFilter) this.getValueAt(2)).setLevel(this.interpolateFloat(value, 0.0F, 2.0F));
        }

    }
}
