/*
 * Scales a recorded Picture into the bounds on each draw and reports the picture's own width and
 * height as its intrinsic size. setAlpha only stores the value, which draw then applies.
 */
package graphics.picture;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Picture;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Draws a Picture scaled into the drawable's bounds. Alpha is applied through a layer.
 */
public class PictureWrapperDrawable extends Drawable
{
   public final Picture picture;
   public int alpha = 255;

   public PictureWrapperDrawable(Picture picture)
   {
      this.picture = picture;
   }

   @Override
   public void draw(Canvas canvas)
   {
      Rect bounds = getBounds();
      if (bounds.isEmpty()) {
         return;
      }
      // Below 255 the whole picture is drawn into one offscreen layer that is blended once, so
      // overlapping shapes fade together; at full alpha a plain save is enough.
      int save = alpha < 255
            ? canvas.saveLayerAlpha(bounds.left, bounds.top, bounds.right, bounds.bottom, alpha)
            : canvas.save();
      canvas.drawPicture(picture, bounds);
      // Restoring to the count taken above drops the layer or the save that either branch pushed.
      canvas.restoreToCount(save);
   }

   @Override
   public int getIntrinsicWidth()
   {
      return picture.getWidth();
   }

   @Override
   public int getIntrinsicHeight()
   {
      return picture.getHeight();
   }

   @Override
   public void setAlpha(int alpha)
   {
      this.alpha = alpha;
   }

   @Override
   public void setColorFilter(ColorFilter colorFilter)
   {
   }

   @Override
   public int getOpacity()
   {
      return PixelFormat.TRANSLUCENT;
   }
}
