/*
 * Builds, once per process through getInstance, a table from each filter's saved name to its
 * class. It does this by constructing one instance of every listed class and asking for its
 * getPersistName. Lookup is then a plain map read that returns null for names never registered.
 * Because the construction is eager, the first getInstance call builds every filter once. A class
 * that cannot be built stops the whole registry from being created.
 */
package app.gpuimage.registry;

import java.util.HashMap;
import java.util.Map;

import app.gpu.filter.ConeFilter;
import app.gpu.filter.CrossHatchFilter;
import app.gpu.filter.EmbossFilter;
import app.gpu.filter.ExclusiveFilter;
import app.gpu.filter.MirrorFilter;
import app.gpu.filter.NegateFilter;
import app.gpu.filter.OriginalFilter;
import app.gpu.filter.PassThroughFilter;
import app.gpu.filter.PixelationFilter;
import app.gpu.filter.PosterizeFilter;
import app.gpu.filter.SwirlFilter;
import app.gpu.filter.TempFilter;
import app.gpu.filter.TestFilter;
import app.gpu.filter.ToneCurveFilter;
import app.gpu.filter.TvFilter2;
import app.gpu.filter.VhsFilter;
import app.gpu.filter.VignetteShaderFilter;
import gpuimage.filter.AsciiImageFilter;
import gpuimage.filter.BarrelBlurFilter;
import gpuimage.filter.BlurImageFilter;
import gpuimage.filter.CrtFilter1;
import gpuimage.filter.DistortImageFilter;
import gpuimage.filter.FenceImageFilter;
import gpuimage.filter.FrameFilter;
import gpuimage.filter.Glitch1Filter;
import gpuimage.filter.Glitch2Filter;
import gpuimage.filter.GpuImageFilterGroup;
import gpuimage.filter.GrayscaleImageFilter;
import gpuimage.filter.GridImageFilter;
import gpuimage.filter.HLinesImageFilter;
import gpuimage.filter.HalftoneImageFilter;
import gpuimage.filter.HeartImageFilter;
import gpuimage.filter.HighlightsImageFilter;
import gpuimage.filter.ImageFilter;
import gpuimage.filter.MovingColorsFilter;
import gpuimage.filter.NightVisionFilter;
import gpuimage.filter.OilImageFilter;
import gpuimage.filter.SepiaImageFilter;
import gpuimage.filter.ShadowsImageFilter;
import gpuimage.filter.ShakeImageFilter;
import gpuimage.filter.SharpenImageFilter;
import gpuimage.filter.SketchImageFilter;
import gpuimage.filter.SmoothFilter;
import gpuimage.filter.SmoothToonFilter;
import gpuimage.filter.ToonFilter;
import gpuimage.filter.TransformFilter;
import gpuimage.filter.TvFilter1;
import gpuimage.filter.WaveImageFilter;
import gpuimage.filter.adjust.BrightnessContrastImageFilter;
import app.gpu.filter.ExpFilters;
import app.gpuimage.filter.BitmapOverlayFilter;
import gpuimage.filter.CustomShaderFilter;
import gpuimage.filter.CropBackgroundFilter;
import app.gpu.filter.UnitShiftFilter;
import app.gpu.filter.LinearScaleFilter;
import app.gpu.filter.ChannelScaleFilter;
import app.gpu.filter.DoubleShiftFilter;
import app.gpu.filter.WideScaleFilter;
import app.gpu.filter.composite.AdjustableFilterGroup;

/**
 * Maps the name each filter saves under (getPersistName) to its class, so that
 * ImageFilter.createFromBundle and copy() rebuild the same filter. Every filter class is listed
 * here.
 */
public class FilterRegistry {

    /**
     * The shared registry, null until the first getInstance call succeeds.
     */
    public static FilterRegistry instance;

    /**
     * Keyed by persist name. When two classes report the same name, the one registered later wins,
     * because put overwrites.
     */
    public final Map<String, Class<? extends ImageFilter>> classes = new HashMap<>();

    /**
     * Being synchronized, two threads calling at once still build only one registry.
     */
    public static synchronized FilterRegistry getInstance() {
        if (instance == null) {
            instance = new FilterRegistry();
        }
        return instance;
    }

    /**
     * Registration order matters only when names are duplicated, where the later entry replaces
     * the earlier one.
     */
    public FilterRegistry() {
        register(ConeFilter.class);
        register(CrossHatchFilter.class);
        register(EmbossFilter.class);
        register(ExclusiveFilter.class);
        register(MirrorFilter.class);
        register(NegateFilter.class);
        register(OriginalFilter.class);
        register(PassThroughFilter.class);
        register(PixelationFilter.class);
        register(PosterizeFilter.class);
        register(SwirlFilter.class);
        register(TempFilter.class);
        register(TestFilter.class);
        register(ToneCurveFilter.class);
        register(TvFilter2.class);
        register(VhsFilter.class);
        register(VignetteShaderFilter.class);
        register(AsciiImageFilter.class);
        register(BarrelBlurFilter.class);
        register(BlurImageFilter.class);
        register(CrtFilter1.class);
        register(DistortImageFilter.class);
        register(FenceImageFilter.class);
        register(FrameFilter.class);
        register(Glitch1Filter.class);
        register(Glitch2Filter.class);
        // Groups are registered like any filter, so the group's no-arg constructor must work with
        // no members.
        register(GpuImageFilterGroup.class);
        register(GrayscaleImageFilter.class);
        register(GridImageFilter.class);
        register(HLinesImageFilter.class);
        register(HalftoneImageFilter.class);
        register(HeartImageFilter.class);
        register(HighlightsImageFilter.class);
        // The base class is registered too, so its own no-arg constructor and persist name must
        // work.
        register(ImageFilter.class);
        register(MovingColorsFilter.class);
        register(NightVisionFilter.class);
        register(OilImageFilter.class);
        register(SepiaImageFilter.class);
        register(ShadowsImageFilter.class);
        register(ShakeImageFilter.class);
        register(SharpenImageFilter.class);
        register(SketchImageFilter.class);
        register(SmoothFilter.class);
        register(SmoothToonFilter.class);
        register(ToonFilter.class);
        register(TransformFilter.class);
        register(TvFilter1.class);
        register(WaveImageFilter.class);
        register(BrightnessContrastImageFilter.class);
        // The nested class is referenced through its outer class.
        register(ExpFilters.ExpFilter.class);
        register(BitmapOverlayFilter.class);
        register(CustomShaderFilter.class);
        register(CropBackgroundFilter.class);
        register(UnitShiftFilter.class);
        register(LinearScaleFilter.class);
        register(ChannelScaleFilter.class);
        register(DoubleShiftFilter.class);
        register(WideScaleFilter.class);
        register(AdjustableFilterGroup.class);
    }

    /**
     * Registers the class under the name a new instance of it reports.
     */
    public final void register(Class<? extends ImageFilter> cls) {
        try {
            // This runs the filter's full constructor, shaders and defaults included, only to read
            // the name. The instance is then discarded.
            classes.put(cls.newInstance().getPersistName(), cls);
        } catch (Exception e) {
            // Any exception while building the instance or reading its name is rethrown with its
            // cause. Since the constructor calls register, the exception escapes getInstance
            // before the assignment, so instance stays null and the next call tries again.
            throw new IllegalArgumentException("Filter class without a public no-arg constructor: " + cls.getName(), e);
        }
    }

    /**
     * Returns null for an unknown name; a null name is also just a missing key.
     */
    public Class<? extends ImageFilter> findClass(String name) {
        return classes.get(name);
    }
}
