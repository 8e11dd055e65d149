package app.gpuimage.registry;

import java.util.HashMap;
import java.util.Map;

import app.gpu.filter.ExclusiveFilter;
import app.gpu.filter.OriginalFilter;
import app.gpu.filter.PassThroughFilter;
import gpuimage.filter.BarrelBlurFilter;
import gpuimage.filter.BlurImageFilter;
import gpuimage.filter.GpuImageFilterGroup;
import gpuimage.filter.ImageFilter;
import gpuimage.filter.SmoothFilter;
import gpuimage.filter.SmoothToonFilter;
import gpuimage.filter.ToonFilter;
import gpuimage.filter.TransformFilter;

/**
 * Maps the name each filter saves under (getPersistName) to its class, so that
 * ImageFilter.createFromBundle and copy() rebuild the same filter. Every filter class is listed
 * here.
 */
public class FilterRegistry {

    public static FilterRegistry instance;

    public final Map<String, Class<? extends ImageFilter>> classes = new HashMap<>();

    public static synchronized FilterRegistry getInstance() {
        if (instance == null) {
            instance = new FilterRegistry();
        }
        return instance;
    }

    public FilterRegistry() {
        register(ImageFilter.class);
        register(GpuImageFilterGroup.class);
        register(SmoothToonFilter.class);
        register(BarrelBlurFilter.class);
        register(BlurImageFilter.class);
        register(SmoothFilter.class);
        register(ToonFilter.class);
        register(TransformFilter.class);
        register(PassThroughFilter.class);
        register(OriginalFilter.class);
        register(ExclusiveFilter.class);
    }

    /**
     * Registers the class under the name a new instance of it reports.
     */
    public final void register(Class<? extends ImageFilter> cls) {
        try {
            classes.put(cls.newInstance().getPersistName(), cls);
        } catch (Exception e) {
            throw new IllegalArgumentException("Filter class without a public no-arg constructor: " + cls.getName(), e);
        }
    }

    public Class<? extends ImageFilter> findClass(String name) {
        return classes.get(name);
    }
}
