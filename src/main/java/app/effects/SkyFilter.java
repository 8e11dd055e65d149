package app.effects;

import android.graphics.PointF;

import app.gpu.filter.ToneCurveFilter;
import gpu.filter.adjuster.Adjuster;

public class SkyFilter extends  BaseEffectFilter
{
    /**
     * Inputs up to 0.027451 stay at 0, and the rest sit a little below the diagonal. For example,
     * 0.568627 maps to 0.498039.
     */
    public final PointF[] curveLow = new PointF[]{
            new PointF(0,0),
            new PointF(0.027451f, 0.0f),
            new PointF(0.294118f, 0.231373f),
            new PointF(0.568627f, 0.498039f),
            new PointF(0.858824f, 0.792157f),
            new PointF(1.0f, 1.0f)
    };

    public final PointF[] curveMid = new PointF[]{
            new PointF(0,0),
            new PointF(0.274510f, 0.278431f),
            new PointF(0.870588f, 0.866667f),
            new PointF(1.0f, 1.0f)
    };

    public final PointF[] curveHigh = new PointF[]{
            new PointF(0,0),
            new PointF(0.192157f, 0.258824f),
            new PointF(0.772549f, 0.847059f),
            new PointF(1.0f, 1.0f)
    };
    public SkyFilter()
    {
        // Field initializers run before this body, so the curve arrays exist when they are passed
        // to the filter.
        ToneCurveFilter curve = new ToneCurveFilter();
        curve.setRedCurve(curveLow);
        curve.setGreenCurve(curveMid);
        curve.setBlueCurve(curveHigh);
        filter = curve;

        parameters = new Adjuster(curve);
    }

    @Override
    public String getName()
    {
        return "Sky";
    }
}
