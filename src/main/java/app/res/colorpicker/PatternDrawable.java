/*
 * Fills its bounds with cells of a fixed size in two alternating colours, starting with white at
 * the top-left, and clips the cells along the right and bottom edges.
 */
package app.res.colorpicker;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * The grey and white checkerboard drawn behind a colour to show its transparency.
 */
public class PatternDrawable extends Drawable {
    private final int cellSize;
    private final Paint whitePaint = new Paint();
    private final Paint greyPaint = new Paint();

    public PatternDrawable(int cellSize) {
        // Sizes below 1 become 1, so the draw loops always advance and cannot run forever on zero
        // or a negative size.
        this.cellSize = Math.max(1, cellSize);
        whitePaint.setColor(Color.WHITE);
        greyPaint.setColor(0xFFCBCBCB);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Row and column counters decide the colour: cells whose indices add up to an even number
        // are white.
        for (int y = bounds.top, row = 0; y < bounds.bottom; y += cellSize, row++) {
            for (int x = bounds.left, column = 0; x < bounds.right; x += cellSize, column++) {
                // Edge cells are cut to the bounds; with width 50 and cell 16, columns start at 0,
                // 16, 32 and 48, and the last one is 2 px wide.
                canvas.drawRect(x, y, Math.min(x + cellSize, bounds.right), Math.min(y + cellSize, bounds.bottom),
                        (row + column) % 2 == 0 ? whitePaint : greyPaint);
            }
        }
    }

    /**
     * Alpha and colour filters are ignored; the checkerboard always draws at full strength.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // Both paints are fully opaque and cover every pixel of the bounds, so the drawable
        // reports itself as opaque.
        return PixelFormat.OPAQUE;
    }
}
