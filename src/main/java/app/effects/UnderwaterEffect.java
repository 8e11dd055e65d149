/*
 * Builds a tone-curve effect: fixed RGB, red and blue control points go into one ToneCurveFilter,
 * which serves as the effect's filter and is shared with the Adjuster stored in parameters.
 */
package app.effects;

import android.graphics.PointF;

import app.gpu.filter.ToneCurveFilter;
import gpu.filter.adjuster.Adjuster;

public class UnderwaterEffect extends BaseEffectFilter {

    public final PointF[] rgbCurve = {new PointF(0.0f, 0.0f), new PointF(0.12549f, 0.105882f), new PointF(0.384314f, 0.309804f), new PointF(0.835294f, 0.780392f), new PointF(1.0f, 1.0f)};
    public final PointF[] redCurve = {new PointF(0.0f, 0.0f), new PointF(0.082353f, 0.2f), new PointF(0.313725f, 0.388235f), new PointF(0.596078f, 0.662745f), new PointF(1.0f, 1.0f)};
    /**
     * Unlike the other two sets, the blue curve starts at (0.0, 0.160784) rather than (0, 0), so
     * blue input 0 maps to 0.160784 instead of zero.
     */
    public final PointF[] blueCurve = {new PointF(0.0f, 0.160784f), new PointF(0.301961f, 0.392157f), new PointF(0.839216f, 0.839216f), new PointF(1.0f, 1.0f)};

    public UnderwaterEffect() {
        final ToneCurveFilter toneCurveFilter = new ToneCurveFilter();
        toneCurveFilter.setRgbCurve(rgbCurve);
        toneCurveFilter.setRedCurve(redCurve);
        toneCurveFilter.setBlueCurve(blueCurve);

        filter = toneCurveFilter;

        parameters = new Adjuster(toneCurveFilter);
    }

    @Override
    public String getName() {
        return "Underwater";
    }
}
