/*
 * A persistable target for path drawing commands, plus styling, bounds, matrix transform and
 * drawing with an extra alpha factor.
 */
package graphics.path;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import persist.bundle.Persistable;

public interface PathSink extends Persistable
{
   public void setAlpha(int alpha);
   public void reset();
   public void setColor(int color);
   public void moveTo(float x, float y);
   public void lineTo(float x, float y);
   public void quadTo(float x1, float y1, float x2, float y2);
   public void computeBounds(RectF bounds, boolean exact);
   public void transform(Matrix matrix);
   public void draw(Canvas canvas, float alpha);
}
