package app.sticker;

import android.graphics.RectF;

/*
 * Calculates the boundaries of a set of points (x, y pairs, rounded to one decimal place)
 * and stores the result in a `RectF`.
 */
public class PointBounds {
  /**
   * Reads x,y pairs, and a trailing odd value is skipped. Coordinates are rounded to tenths, so
   * 1.26 becomes 1.3. With no pairs, sort() swaps the infinities.
   */
  public static void computeBounds(RectF result, float[] points) {
    result.set(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
    for (int i = 1; i < points.length; i += 2) {
      float x = Math.round(points[i - 1] * 10) / 10.0f;
      float y = Math.round(points[i] * 10) / 10.0f;
      result.left = Math.min(x, result.left);
      result.top = Math.min(y, result.top);
      result.right = Math.max(x, result.right);
      result.bottom = Math.max(y, result.bottom);
    }
    result.sort();
  }
}
