package app.effects;

import android.graphics.PointF;

import gpu.filter.adjuster.Adjuster;
import app.gpu.filter.VignetteShaderFilter;

public class VignetteFilter extends BaseEffectFilter{
	public VignetteFilter()
	{
	    VignetteShaderFilter vignetteFilter = new VignetteShaderFilter();
        
	    // the center point is built but not handed to the filter
	    PointF center = new PointF(0.5f, 0.5f);
        filter = vignetteFilter;
        // The adjuster is built on the same instance assigned to filter, so both refer to one
        // shader object.
        parameters = new Adjuster(vignetteFilter);
        
	}

	@Override
	public String getName() {
		return "Vignette";
	}
}
