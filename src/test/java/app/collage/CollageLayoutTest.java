/*
 * Checks collage layouts built by LayoutFactory from LayoutInfos: every offered layout has one
 * area per photo and covers the unit canvas. A dragged line moves the edges on both of its sides
 * and is clamped by Layout.MIN_SIZE.
 */
package app.collage;

import static org.junit.Assert.assertEquals;

import android.graphics.RectF;

import app.collage.builder.LayoutFactory;
import app.collage.builder.LayoutInfos;

import com.telvivo.layout.Layout;
import com.telvivo.layout.LayoutInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CollageLayoutTest {

    /**
     * Sums width times height over the area rectangles; in unit coordinates a full tiling gives 1,
     * though gaps and overlaps that cancel would give 1 too.
     */
    private static float coveredArea(Layout layout) {
        float sum = 0;
        for (RectF a : layout.areas) {
            sum += a.width() * a.height();
        }
        return sum;
    }

    /** Every layout offered for 2 to 9 photos has one area per photo and tiles the canvas. */
    @Test
    public void everyOfferedLayoutHoldsItsPiecesAndTiles() {
        for (int count = 2; count <= 9; count++) {
            for (LayoutInfo info : LayoutInfos.getAllLayouts(count)) {
                Layout layout = LayoutFactory.create(info);
                // info.toString() names the failing layout in the assertion message.
                assertEquals(info.toString(), count, layout.getAreaCount());
                assertEquals(1f, coveredArea(layout), 0.001f);
            }
        }
        // Besides the per-count lists, exactly ten default layouts are offered.
        assertEquals(10, LayoutInfos.getDefaultLayouts().size());
    }

    /** Dragging a line moves the areas on both sides and stops short of collapsing one. */
    @Test
    public void movingALineResizesBothSidesWithinLimits() {
        Layout layout = LayoutFactory.create(new LayoutInfo(LayoutInfo.TYPE_SLOT, 4, 3)); // "R1,3"
        Layout.Line between = layout.getLines().get(0);
        // moveLine returns where the line ended up; 0.7 is in range, so it is kept, and the area
        // above ends there while the one below starts there.
        assertEquals(0.7f, layout.moveLine(between, 0.7f), 0.001f);
        assertEquals(0.7f, layout.areas.get(0).bottom, 0.001f);
        assertEquals(0.7f, layout.areas.get(1).top, 0.001f);
        // The second line starts where the moved line now lies, so lines that begin on it follow
        // it.
        assertEquals(0.7f, layout.getLines().get(1).start, 0.001f);
        // A request for 1.2, past the canvas edge, stops the line at 1 - MIN_SIZE, so the area
        // beyond it keeps its minimum size.
        assertEquals(1f - Layout.MIN_SIZE, layout.moveLine(between, 1.2f), 0.001f);
        assertEquals(1f, coveredArea(layout), 0.001f);
    }
}
