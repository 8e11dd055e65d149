/*
 * Tone-curve effect with a fixed curve on each colour channel, plus an Adjuster over the curve
 * filter. lowCurve goes to the red channel, midCurve to green and highCurve to blue.
 */
package app.effects;

import android.graphics.PointF;

import app.gpu.filter.ToneCurveFilter;
import gpu.filter.adjuster.Adjuster;

public class BlueishFilter extends BaseEffectFilter
{
    /**
     * Each array starts at (0,0), ends at (1,1) and lists its points in increasing x. Red's
     * (0.117647, 0) lies below the diagonal, while blue's (0.305882, 0.419608) lies above it.
     */
    public final PointF[] lowCurve = new PointF[]{
            new PointF(0,0),
            new PointF(0.117647f, 0.0f),
            new PointF(1.0f, 1.0f)
    };

    public final PointF[] midCurve = new PointF[]{
            new PointF(0.0f, 0.0f),
            new PointF(0.125490f, 0.101961f),
            new PointF(0.345098f, 0.368627f),
            new PointF(1.0f, 1.0f)
    };


    public final PointF[] highCurve = new PointF[]{
            new PointF(0.0f, 0.0f),
            new PointF(0.305882f, 0.419608f),
            new PointF(0.878431f, 0.929412f),
            new PointF(1.0f, 1.0f)
    };

    public BlueishFilter()
    {
        ToneCurveFilter curve = new ToneCurveFilter();
        curve.setRedCurve(lowCurve);
        curve.setGreenCurve(midCurve);
        curve.setBlueCurve(highCurve);
        filter = curve;

        parameters = new Adjuster(curve);
    }

    @Override
    public String getName()
    {
        return "Blueish";
    }
}
