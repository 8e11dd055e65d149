/*
 * Checks the tone-curve filter at two levels. The static curve method turns control points into a
 * lookup indexed 0 to 255. createTable packs the composite and per-channel curves into a byte
 * table. In that table the composite curve runs before each channel curve.
 */
package app.gpu.filter;

import static org.junit.Assert.assertEquals;

import android.graphics.PointF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The lookup table the tone curve builds from its control points. */
@RunWith(RobolectricTestRunner.class)
public class ToneCurveFilterTest {

    @Test
    public void curvePassesThroughItsPointsAndHoldsTheEndValuesOutsideThem() {
        // The points are given out of x order, yet the asserts put 0 at 0.4 and 1 at 0.6. Index i
        // stands for input i/255, so 0.4 lands on 102 and 0.6 on 153.
        float[] curve = ToneCurveFilter.curve(new PointF[]{new PointF(0.6f, 1f), new PointF(0.4f, 0f)});
        // Before the first point and after the last, the curve holds the end values flat, exactly
        // 0 and 1 with zero tolerance.
        assertEquals(0f, curve[0], 0f);
        assertEquals(0f, curve[102], 0.001f);   // 0.4
        assertEquals(1f, curve[153], 0.001f);   // 0.6
        assertEquals(1f, curve[255], 0f);

        float[] smooth = ToneCurveFilter.curve(new PointF[]{new PointF(0f, 0f), new PointF(0.5f, 0.7f), new PointF(1f, 1f)});
        // Input 0.5 falls at index 127.5 and is checked at 128 against the middle point's 0.7. At
        // 64 the curve is above the identity value of about 0.25 but still under the middle.
        assertEquals(0.7f, smooth[128], 0.01f);
        assertEquals(true, smooth[64] > 0.25f && smooth[64] < smooth[128]);
    }

    @Test
    public void channelCurvesApplyAfterTheCompositeCurve() {
        ToneCurveFilter filter = new ToneCurveFilter();
        filter.setRgbCurve(new PointF[]{new PointF(0f, 0.5f), new PointF(1f, 0.5f)});
        filter.setBlueCurve(new PointF[]{new PointF(0f, 1f), new PointF(1f, 0f)});
        // Four bytes per input level: channel c of level i sits at i * 4 + c.
        byte[] table = filter.createTable();
        assertEquals(128, table[0] & 0xff);          // red: everything to mid grey
        assertEquals(128, table[255 * 4 + 1] & 0xff); // green too
        // Blue runs after the composite, so level 10 first becomes 128 and the inverting blue
        // curve then gives 255 - 128 = 127.
        assertEquals(127, table[10 * 4 + 2] & 0xff);  // blue: grey, then inverted
    }
}
