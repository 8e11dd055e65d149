/*
 * Maps a filter to a FilterAdjuster by testing its class in a fixed instanceof chain, returning
 * null for unmatched types. Every match builds a ChannelAdjuster from a channel count and a
 * lambda. ChannelAdjuster.apply passes itself, its filter, the channel and the progress to that
 * lambda, which uses the adjuster's interpolate helpers to turn progress into a value between two
 * bounds and calls one setter. The count must equal the number of branches the lambda
 * distinguishes, because Adjuster forwards only channels below the count.
 */
package gpu.filter.adjuster;

import app.gpu.filter.ConeFilter;
import app.gpu.filter.CrossHatchFilter;
import app.gpu.filter.EmbossFilter;
import app.gpu.filter.ExpFilters;
import app.gpu.filter.PixelationFilter;
import app.gpu.filter.PosterizeFilter;
import app.gpu.filter.SwirlFilter;
import app.gpu.filter.TempFilter;
import app.gpu.filter.TvFilter2;
import app.gpu.filter.VhsFilter;
import app.gpu.filter.VignetteShaderFilter;
import gpuimage.filter.AsciiImageFilter;
import gpuimage.filter.BlurImageFilter;
import gpuimage.filter.CrtFilter1;
import gpuimage.filter.DistortImageFilter;
import gpuimage.filter.FenceImageFilter;
import gpuimage.filter.FrameFilter;
import gpuimage.filter.Glitch1Filter;
import gpuimage.filter.Glitch2Filter;
import gpuimage.filter.GridImageFilter;
import gpuimage.filter.HLinesImageFilter;
import gpuimage.filter.HalftoneImageFilter;
import gpuimage.filter.HeartImageFilter;
import gpuimage.filter.HighlightsImageFilter;
import gpuimage.filter.ImageFilter;
import gpuimage.filter.MovingColorsFilter;
import gpuimage.filter.OilImageFilter;
import gpuimage.filter.SepiaImageFilter;
import gpuimage.filter.ShadowsImageFilter;
import gpuimage.filter.ShakeImageFilter;
import gpuimage.filter.SharpenImageFilter;
import gpuimage.filter.SmoothToonFilter;
import gpuimage.filter.ToonFilter;
import gpuimage.filter.WaveImageFilter;
import gpuimage.filter.adjust.BrightnessContrastImageFilter;

/**
 * One FilterAdjuster per adjustable filter type: which value each seek bar moves and over what
 * range (progress 0..100 maps linearly onto it; the middle is the filter's default where the
 * range allows). Filters not listed here have no seek bar.
 */
public class Adjusters {

    /**
     * Gets the adjuster as well as the filter, so a lambda can reach interpolateFloat and
     * interpolateInt without capturing anything.
     */
    public interface Channels<T extends ImageFilter> {
        void apply(FilterAdjuster<T> adjuster, T filter, int channel, int progress);
    }

    /**
     * A FilterAdjuster whose whole behaviour is the count and lambda given to it; forFilter makes
     * a new one on every call, so none is shared between filters.
     */
    public static class ChannelAdjuster<T extends ImageFilter> extends FilterAdjuster<T> {
        public final int count;
        public final Channels<T> channels;

        public ChannelAdjuster(int count, Channels<T> channels) {
            this.count = count;
            this.channels = channels;
        }

        @Override
        public int getChannelCount() {
            return count;
        }

        @Override
        public void apply(int channel, int progress) {
            // getValue() supplies the filter typed as T, so the lambda's setters need no cast.
            channels.apply(this, getValue(), channel, progress);
        }
    }

    /**
     * Generic so each branch can fix T with an explicit type argument.
     */
    public static <T extends ImageFilter> FilterAdjuster<T> of(int count, Channels<T> channels) {
        return new ChannelAdjuster<>(count, channels);
    }

    public static FilterAdjuster<? extends ImageFilter> forFilter(ImageFilter filter) {
        // SmoothToonFilter is tested before ToonFilter; instanceof also matches subclasses, so if
        // it extends ToonFilter, swapping the two tests would give it the two-channel adjuster.
        if (filter instanceof SmoothToonFilter) {
            // Three channels: 0 is threshold, 1 quantization, and any other channel smoothness.
            // The explicit type argument types f so these setters resolve.
            return Adjusters.<SmoothToonFilter>of(3, (a, f, ch, p) -> {
                if (ch == 0) f.setThreshold(a.interpolateFloat(p, 0.0f, 0.4f));
                else if (ch == 1) f.setQuantization(a.interpolateFloat(p, 2.0f, 18.0f));
                else f.setSmoothness(a.interpolateFloat(p, 0.0f, 1.0f));
            });
        } else if (filter instanceof ToonFilter) {
            return Adjusters.<ToonFilter>of(2, (a, f, ch, p) -> {
                // Channel 0 sets threshold over 0..0.4 and every other channel sets quantization
                // over 2..18, whose midpoint is 10.
                if (ch == 0) f.setThreshold(a.interpolateFloat(p, 0.0f, 0.4f));
                else f.setQuantization(a.interpolateFloat(p, 2.0f, 18.0f));
            });
        } else if (filter instanceof BlurImageFilter) {
            // Blur size 0..2, midpoint 1.
            return Adjusters.<BlurImageFilter>of(1, (a, f, ch, p) -> f.setBlurSize(a.interpolateFloat(p, 0.0f, 2.0f)));
        } else if (filter instanceof CrossHatchFilter) {
            return Adjusters.<CrossHatchFilter>of(2, (a, f, ch, p) -> {
                // Channel 0 is spacing over 0.01..0.05 and the others line width over
                // 0.001..0.005; in both the top bound is five times the bottom.
                if (ch == 0) f.setCrossHatchSpacing(a.interpolateFloat(p, 0.01f, 0.05f));
                else f.setLineWidth(a.interpolateFloat(p, 0.001f, 0.005f));
            });
        } else if (filter instanceof EmbossFilter) {
            return Adjusters.<EmbossFilter>of(1, (a, f, ch, p) -> f.setIntensity(a.interpolateFloat(p, 0.0f, 2.0f)));
        } else if (filter instanceof ExpFilters.ExpFilter) {
            // A symmetric range, so the bar's middle, 50, lands on exposure 0.
            return Adjusters.<ExpFilters.ExpFilter>of(1, (a, f, ch, p) -> f.setExposure(a.interpolateFloat(p, -1.0f, 1.0f)));
        } else if (filter instanceof PixelationFilter) {
            return Adjusters.<PixelationFilter>of(1, (a, f, ch, p) -> f.setPixel(a.interpolateFloat(p, 1.0f, 20.0f)));
        } else if (filter instanceof PosterizeFilter) {
            // Integer colour levels over 1..19 through interpolateInt; the range's midpoint is 10.
            return Adjusters.<PosterizeFilter>of(1, (a, f, ch, p) -> f.setColorLevels(a.interpolateInt(p, 1, 19)));
        } else if (filter instanceof SwirlFilter) {
            return Adjusters.<SwirlFilter>of(2, (a, f, ch, p) -> {
                // Channel 0 is radius over 0..1 and every other channel angle over 0..2.
                if (ch == 0) f.setRadius(a.interpolateFloat(p, 0.0f, 1.0f));
                else f.setAngle(a.interpolateFloat(p, 0.0f, 2.0f));
            });
        } else if (filter instanceof TempFilter) {
            // Temperature spans 2000..8000, midpoint 5000.
            return Adjusters.<TempFilter>of(1, (a, f, ch, p) -> f.setTemperature(a.interpolateFloat(p, 2000.0f, 8000.0f)));
        } else if (filter instanceof VignetteShaderFilter) {
            return Adjusters.<VignetteShaderFilter>of(2, (a, f, ch, p) -> {
                // The two channels are set independently, start over 0..0.6 and end over 0.5..1.0.
                if (ch == 0) f.setVignetteStart(a.interpolateFloat(p, 0.0f, 0.6f));
                else f.setVignetteEnd(a.interpolateFloat(p, 0.5f, 1.0f));
            });
        } else if (filter instanceof HalftoneImageFilter) {
            return Adjusters.<HalftoneImageFilter>of(1, (a, f, ch, p) -> f.setFractionalWidthOfAPixel(a.interpolateFloat(p, 0.002f, 0.018f)));
        } else if (filter instanceof HighlightsImageFilter) {
            return Adjusters.<HighlightsImageFilter>of(1, (a, f, ch, p) -> f.setHighlights(a.interpolateFloat(p, 0.0f, 1.0f)));
        } else if (filter instanceof ShadowsImageFilter) {
            return Adjusters.<ShadowsImageFilter>of(1, (a, f, ch, p) -> f.setShadows(a.interpolateFloat(p, 0.0f, 1.0f)));
        } else if (filter instanceof OilImageFilter) {
            // Integer radius 1..5, midpoint 3.
            return Adjusters.<OilImageFilter>of(1, (a, f, ch, p) -> f.setRadius(a.interpolateInt(p, 1, 5)));
        } else if (filter instanceof SepiaImageFilter) {
            return Adjusters.<SepiaImageFilter>of(1, (a, f, ch, p) -> f.setIntensity(a.interpolateFloat(p, 0.0f, 2.0f)));
        } else if (filter instanceof SharpenImageFilter) {
            // Symmetric -4..4, so the middle of the bar gives sharpness 0.
            return Adjusters.<SharpenImageFilter>of(1, (a, f, ch, p) -> f.setSharpness(a.interpolateFloat(p, -4.0f, 4.0f)));
        } else if (filter instanceof BrightnessContrastImageFilter) {
            return Adjusters.<BrightnessContrastImageFilter>of(2, (a, f, ch, p) -> {
                // Brightness over -0.5..0.5 is centred on 0 and contrast over 0..2 on 1.
                if (ch == 0) f.setBrightness(a.interpolateFloat(p, -0.5f, 0.5f));
                else f.setContrast(a.interpolateFloat(p, 0.0f, 2.0f));
            });
        } else if (filter instanceof ConeFilter) {
            return Adjusters.<ConeFilter>of(1, (a, f, ch, p) -> f.setAmount(a.interpolateFloat(p, 0.0f, 1.0f)));
        } else if (filter instanceof TvFilter2) {
            // Noise 0..0.3; progress 0 passes the lower bound 0.
            return Adjusters.<TvFilter2>of(1, (a, f, ch, p) -> f.setNoise(a.interpolateFloat(p, 0.0f, 0.3f)));
        } else if (filter instanceof VhsFilter) {
            return Adjusters.<VhsFilter>of(1, (a, f, ch, p) -> f.setStrength(a.interpolateFloat(p, 0.0f, 2.0f)));
        } else if (filter instanceof CrtFilter1) {
            return Adjusters.<CrtFilter1>of(1, (a, f, ch, p) -> f.setCurvature(a.interpolateFloat(p, 0.0f, 0.2f)));
        } else if (filter instanceof DistortImageFilter) {
            return Adjusters.<DistortImageFilter>of(1, (a, f, ch, p) -> f.setAmount(a.interpolateFloat(p, 0.0f, 0.02f)));
        } else if (filter instanceof FenceImageFilter) {
            return Adjusters.<FenceImageFilter>of(1, (a, f, ch, p) -> f.setSpacing(a.interpolateFloat(p, 0.02f, 0.14f)));
        } else if (filter instanceof FrameFilter) {
            return Adjusters.<FrameFilter>of(1, (a, f, ch, p) -> f.setFrameWidth(a.interpolateFloat(p, 0.0f, 0.12f)));
        } else if (filter instanceof Glitch1Filter) {
            return Adjusters.<Glitch1Filter>of(1, (a, f, ch, p) -> f.setAmount(a.interpolateFloat(p, 0.0f, 0.16f)));
        } else if (filter instanceof Glitch2Filter) {
            return Adjusters.<Glitch2Filter>of(1, (a, f, ch, p) -> f.setAmount(a.interpolateFloat(p, 0.0f, 0.6f)));
        } else if (filter instanceof GridImageFilter) {
            // Tiles 1..3 as whole numbers, so the 101 progress steps collapse to at most three
            // values.
            return Adjusters.<GridImageFilter>of(1, (a, f, ch, p) -> f.setTiles(a.interpolateInt(p, 1, 3)));
        } else if (filter instanceof HLinesImageFilter) {
            return Adjusters.<HLinesImageFilter>of(1, (a, f, ch, p) -> f.setSpacing(a.interpolateFloat(p, 0.002f, 0.018f)));
        } else if (filter instanceof HeartImageFilter) {
            // Size 0.5..1.5 is centred on 1.
            return Adjusters.<HeartImageFilter>of(1, (a, f, ch, p) -> f.setSize(a.interpolateFloat(p, 0.5f, 1.5f)));
        } else if (filter instanceof ShakeImageFilter) {
            return Adjusters.<ShakeImageFilter>of(1, (a, f, ch, p) -> f.setAmount(a.interpolateFloat(p, 0.0f, 0.04f)));
        } else if (filter instanceof WaveImageFilter) {
            return Adjusters.<WaveImageFilter>of(1, (a, f, ch, p) -> f.setAmplitude(a.interpolateFloat(p, 0.0f, 0.02f)));
        } else if (filter instanceof MovingColorsFilter) {
            return Adjusters.<MovingColorsFilter>of(1, (a, f, ch, p) -> f.setSpeed(a.interpolateFloat(p, 0.0f, 1.0f)));
        } else if (filter instanceof AsciiImageFilter) {
            // Cell size 4..12, midpoint 8.
            return Adjusters.<AsciiImageFilter>of(1, (a, f, ch, p) -> f.setCellSize(a.interpolateFloat(p, 4.0f, 12.0f)));
        }
        // Unmatched filters, and null, for which instanceof is always false, get no adjuster;
        // Adjuster then reports 0 channels.
        return null;
    }
}
