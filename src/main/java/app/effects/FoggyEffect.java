/*
 * Sets up a tone-curve effect by loading fixed RGB, red and blue control points into a
 * ToneCurveFilter, then uses that filter both as the effect's filter and as the target of its
 * Adjuster.
 */
package app.effects;

import android.graphics.PointF;

import app.gpu.filter.ToneCurveFilter;
import gpu.filter.adjuster.Adjuster;

public class FoggyEffect extends BaseEffectFilter {

    public final PointF[] rgbCurve = {new PointF(0.0f, 0.0f), new PointF(0.4f, 0.352941f), new PointF(0.435294f, 0.423529f), new PointF(1.0f, 1.0f)};
    public final PointF[] redCurve = {new PointF(0.0f, 0.0f), new PointF(0.325490f, 0.286275f), new PointF(0.364706f, 0.352941f), new PointF(1.0f, 1.0f)};
    public final PointF[] blueCurve = {new PointF(0.0f, 0.0f), new PointF(0.337255f, 0.392157f), new PointF(0.474510f, 0.462745f), new PointF(1.0f, 1.0f)};

    public FoggyEffect() {
        final ToneCurveFilter toneCurveFilter = new ToneCurveFilter();
        // Field initializers run before this constructor body, so the three arrays are already
        // filled when they are passed here.
        toneCurveFilter.setRgbCurve(rgbCurve);
        toneCurveFilter.setRedCurve(redCurve);
        toneCurveFilter.setBlueCurve(blueCurve);

        filter = toneCurveFilter;

        parameters = new Adjuster(toneCurveFilter);
    }

    @Override
    public String getName() {
        return "Foggy";
    }
}
