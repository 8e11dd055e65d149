/*
 * Defines a tone-curve effect whose fixed RGB, red and blue control points are loaded into a
 * single ToneCurveFilter; that one filter is stored as the effect's filter and wrapped by its
 * Adjuster.
 */
package app.effects;

import android.graphics.PointF;

import app.gpu.filter.ToneCurveFilter;
import gpu.filter.adjuster.Adjuster;

public class PurpleHazeEffect extends BaseEffectFilter {

    /**
     * Each point is an (input, output) pair in 0..1; here input 0.117647 is raised to 0.203922.
     */
    public final PointF[] rgbCurve = {new PointF(0.0f, 0.0f), new PointF(0.117647f, 0.203922f), new PointF(0.713725f, 0.784314f), new PointF(1.0f, 1.0f)};
    public final PointF[] redCurve = {new PointF(0.0f, 0.0f), new PointF(0.270588f, 0.196078f), new PointF(0.596078f, 0.498039f), new PointF(1.0f, 1.0f)};
    public final PointF[] blueCurve = {new PointF(0.0f, 0.0f), new PointF(0.298039f, 0.392157f), new PointF(0.886275f, 0.882353f), new PointF(1.0f, 1.0f)};

    public PurpleHazeEffect() {
        final ToneCurveFilter toneCurveFilter = new ToneCurveFilter();
        toneCurveFilter.setRgbCurve(rgbCurve);
        toneCurveFilter.setRedCurve(redCurve);
        toneCurveFilter.setBlueCurve(blueCurve);

        filter = toneCurveFilter;

        parameters = new Adjuster(toneCurveFilter);
    }

    @Override
    public String getName() {
        return "Purple Haze";
    }
}
