/*
 * Wraps the FilterAdjuster that Adjusters.forFilter picks for a filter, binds the filter to it,
 * and forwards channel progress. A filter with no match leaves adjuster null, which getCount and
 * setValue both treat as zero channels.
 */
package gpu.filter.adjuster;

import gpuimage.filter.ImageFilter;

/**
 * The seek-bar side of an effect: picks the FilterAdjuster that fits the filter's class and hands
 * it each bar's progress (0..100). A filter with no adjustable value gets a count of 0, so its
 * panel shows no bar.
 */
public class Adjuster {
    public final FilterAdjuster<? extends ImageFilter> adjuster;

    public Adjuster(ImageFilter filter) {
        FilterAdjuster<? extends ImageFilter> chosen = Adjusters.forFilter(filter);
        if (chosen != null) {
            // The filter is handed over before any setValue, since ChannelAdjuster.apply passes
            // getValue() to its lambda.
            chosen.setValue(filter);
        }
        adjuster = chosen;
    }

    public int getCount() {
        return adjuster == null ? 0 : adjuster.getChannelCount();
    }

    /**
     * Channels past the count are ignored.
     */
    public void setValue(int channel, int progress) {
        // E.g. with a count of 1, channel 1 is dropped here and the filter is left as it was.
        if (adjuster != null && channel < adjuster.getChannelCount()) {
            adjuster.apply(channel, progress);
        }
    }
}
