package app.effects;

import android.graphics.PointF;

import app.gpu.filter.ToneCurveFilter;
import gpu.filter.adjuster.Adjuster;

public class ShinyFilter extends  BaseEffectFilter
{
    /**
     * Each curve rises from (0,0) to (1,1) with x increasing. On the low curve, 0.403922 is lifted
     * to 0.517647.
     */
    public final PointF[]  curveLow = new PointF[]{
            new PointF(0,0),
            new PointF(0.290196f, 0.258824f),
            new PointF(0.403922f, 0.517647f),
            new PointF(1.0f, 1.0f)
    };

    public final PointF[]  curveMid = new PointF[]{
            new PointF(0,0),
            new PointF(0.325490f, 0.298039f),
            new PointF(0.368627f, 0.407843f),
            new PointF(1.0f, 1.0f)
    };

    public final PointF[]  curveHigh = new PointF[]{
            new PointF(0,0),
            new PointF(0.156863f, 0.207843f),
            new PointF(0.313725f, 0.325490f),
            new PointF(1.0f, 1.0f)
    };

    public ShinyFilter()
    {
        // Field initializers run before this body, so the curve arrays are already filled when
        // they are set on the filter.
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
        return "Shiny";
    }
}
