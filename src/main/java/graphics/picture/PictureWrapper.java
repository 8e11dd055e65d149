/*
 * Pairs an android Picture with float bounds and turns them into a PictureWrapperDrawable with
 * integer bounds. Changing the bounds afterwards goes only through the public field, since
 * setBounds does nothing.
 */
package graphics.picture;

import android.graphics.Picture;
import android.graphics.RectF;

/**
 * Wraps an Android Picture object together with its bounds.
 *
 */
public class PictureWrapper
{
   public Picture picture;
   public RectF bounds;
   
   
   public void setBounds(RectF newBounds)
   {
      // Intentionally a no-op.
   }
   
   public PictureWrapperDrawable toDrawable()
   {
      PictureWrapperDrawable drawable = new PictureWrapperDrawable(picture);
      // Left and top are truncated toward zero, right and bottom rounded up, e.g. 1.5–10.2 becomes
      // 1–11.
      drawable.setBounds((int)bounds.left, (int)bounds.top, 
            (int)Math.ceil(bounds.right), (int)Math.ceil(bounds.bottom));
     
      return drawable;
   }
   
   public PictureWrapper(Picture picture, RectF bounds)
   {
      this.picture = picture;
      this.bounds = bounds;
   }
}
