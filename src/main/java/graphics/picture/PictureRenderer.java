/*
 * Draws backgrounds and frames into given bounds. It also draws or renders items picked by a
 * string tag, with caller-supplied data of any type, and renderTagged returns a result of that
 * same type.
 */
package graphics.picture;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Picture renderer for backgrounds, frames and tagged items.
 *
 */
public interface PictureRenderer
{
   public abstract void drawBackground(Canvas canvas, RectF bounds);
   public abstract void drawFrame(Canvas canvas, RectF bounds);
   
   public <T> void drawTagged(String tag, T data, Canvas canvas, Paint paint);
   public <T> T renderTagged(String tag, T data, RectF bounds, Canvas canvas, RectF tagBounds, Paint paint);
   
}
