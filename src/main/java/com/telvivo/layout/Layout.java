/*
 * layout() parses the spec into unit rectangles and Lines, clearing both lists first. The
 * constructor calls it, so a subclass has its geometry before its own constructor body runs.
 * getArea maps a unit area into pixel bounds with padding. moveLine moves a line and edits the
 * touching areas and the crossing lines in place, so areas and lines stay consistent only when
 * changed through it. Edges are matched within EPS, never by exact equality.
 */
package com.telvivo.layout;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * The areas of a collage layout and the lines between them, in unit coordinates (0..1 on both
 * axes). A layout is a set of bands, rows or columns, each cut into equal cells; its spec reads
 * "R2,3" (a row of 2 above a row of 3) or "C1,2/2,1" (two columns, widths 2:1). The lines can be
 * dragged; the areas on both sides follow.
 */
public abstract class Layout {

    /**
     * MIN_SIZE is the smallest unit thickness an area keeps when a line is dragged. EPS is the
     * tolerance used whenever edges and positions are compared.
     */
    public static final float MIN_SIZE = 0.1f;
    public static final float EPS = 0.001f;

    /**
     * A straight boundary between areas: horizontal lines lie at y = position from start to end on
     * x, vertical ones at x = position from start to end on y.
     */
    public static class Line {
        public final boolean horizontal;
        public float position;
        public float start;
        public float end;

        public Line(boolean horizontal, float position, float start, float end) {
            this.horizontal = horizontal;
            this.position = position;
            this.start = start;
            this.end = end;
        }
    }

    public final String spec;
    public final List<RectF> areas = new ArrayList<>();
    public final List<Line> lines = new ArrayList<>();

    public Layout(String spec) {
        this.spec = spec;
        layout();
    }

    public final void layout() {
        areas.clear();
        lines.clear();
        // Trace of "C1,2/2,1": 'C' means columns, the counts are 1 and 2, and the weights 2 and 1
        // give a total of 3. Band 0 covers x from 0 to about 0.667 with one cell. Band 1 runs from
        // there to 1 and holds two cells split at y 0.5. That gives a vertical line at x ≈ 0.667
        // and a horizontal line at y 0.5 from x 0.667 to 1. Without "/", every weight is 1.
        String[] parts = spec.substring(1).split("/");
        boolean rows = spec.charAt(0) == 'R';
        String[] counts = parts[0].split(",");
        float[] weights = new float[counts.length];
        float total = 0;
        for (int i = 0; i < counts.length; i++) {
            weights[i] = parts.length > 1 ? Float.parseFloat(parts[1].split(",")[i]) : 1f;
            total += weights[i];
        }
        float bandStart = 0;
        for (int b = 0; b < counts.length; b++) {
            // The last band ends at exactly 1, so rounding in the float sums leaves no gap at the
            // far edge.
            float bandEnd = b == counts.length - 1 ? 1f : bandStart + weights[b] / total;
            if (b > 0) {
                // A band boundary spans the whole layout and is horizontal for row layouts. It is
                // added before the band's cells, so lines come out in band order.
                lines.add(new Line(rows, bandStart, 0f, 1f));
            }
            int cells = Integer.parseInt(counts[b]);
            for (int c = 0; c < cells; c++) {
                // Cells in a band are always equal, and a cell boundary spans only its own band.
                float cellStart = (float) c / cells;
                float cellEnd = (float) (c + 1) / cells;
                if (c > 0) {
                    lines.add(new Line(!rows, cellStart, bandStart, bandEnd));
                }
                areas.add(rows ? new RectF(cellStart, bandStart, cellEnd, bandEnd)
                        : new RectF(bandStart, cellStart, bandEnd, cellEnd));
            }
            bandStart = bandEnd;
        }
    }

    public int getAreaCount() {
        return areas.size();
    }

    public List<Line> getLines() {
        return lines;
    }

    /**
     * The area in the given bounds, inset by half the padding on inner edges and the full padding
     * on outer edges, so every gap is one padding wide.
     */
    public RectF getArea(int index, RectF bounds, float padding) {
        // For example, with bounds 0..1000 wide and padding 20, a unit left of 0.5 maps to 500 +
        // 10 = 510, while a left of 0 maps to 0 + 20 = 20.
        RectF unit = areas.get(index);
        float half = padding / 2f;
        return new RectF(
                bounds.left + unit.left * bounds.width() + (unit.left < EPS ? padding : half),
                bounds.top + unit.top * bounds.height() + (unit.top < EPS ? padding : half),
                bounds.left + unit.right * bounds.width() - (unit.right > 1 - EPS ? padding : half),
                bounds.top + unit.bottom * bounds.height() - (unit.bottom > 1 - EPS ? padding : half));
    }

    /**
     * Moves a line to a new unit position, as far as the areas beside it keep MIN_SIZE. Returns
     * the position it reached.
     */
    public float moveLine(Line line, float target) {
        // Finds the allowed range. An area whose bottom or right edge sits on the line lies before
        // it, which raises low to its top or left plus MIN_SIZE. An area starting on the line
        // lowers high to its far edge minus MIN_SIZE. For example, with one area above from 0 and
        // one below ending at 1, the range is 0.1 to 0.9, so a target of 0.95 stops at 0.9.
        float low = 0f;
        float high = 1f;
        for (RectF a : areas) {
            if (!touches(line, a)) {
                continue;
            }
            float near = line.horizontal ? a.bottom : a.right;
            float far = line.horizontal ? a.top : a.left;
            if (Math.abs(near - line.position) < EPS) {
                low = Math.max(low, far + MIN_SIZE);
            } else if (Math.abs(far - line.position) < EPS) {
                high = Math.min(high, near - MIN_SIZE);
            }
        }
        float position = Math.max(low, Math.min(high, target));
        // Edges are matched against the old position before anything changes. Without this, edges
        // already moved could no longer be found.
        float old = line.position;
        for (RectF a : areas) {
            if (!touches(line, a)) {
                continue;
            }
            if (line.horizontal) {
                if (Math.abs(a.bottom - old) < EPS) a.bottom = position;
                if (Math.abs(a.top - old) < EPS) a.top = position;
            } else {
                if (Math.abs(a.right - old) < EPS) a.right = position;
                if (Math.abs(a.left - old) < EPS) a.left = position;
            }
        }
        // Perpendicular lines that cross this line's span and end on the old position get the new
        // end. That way a cell line inside a band stretches when the band boundary moves.
        for (Line other : lines) {
            if (other.horizontal != line.horizontal && other.position > line.start - EPS
                    && other.position < line.end + EPS) {
                if (Math.abs(other.start - old) < EPS) other.start = position;
                if (Math.abs(other.end - old) < EPS) other.end = position;
            }
        }
        line.position = position;
        return position;
    }

    /**
     * An area touches the line when its extent along the line lies within start..end and one of
     * its edges across the line sits on the position. For example, a full-width line at 0.5
     * touches every area whose top or bottom is 0.5.
     */
    public final boolean touches(Line line, RectF a) {
        float from = line.horizontal ? a.left : a.top;
        float to = line.horizontal ? a.right : a.bottom;
        return from > line.start - EPS && to < line.end + EPS
                && (line.horizontal ? (Math.abs(a.top - line.position) < EPS || Math.abs(a.bottom - line.position) < EPS)
                : (Math.abs(a.left - line.position) < EPS || Math.abs(a.right - line.position) < EPS));
    }
}
