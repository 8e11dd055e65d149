/*
 * Stores one move-to point as a PathAction, starting a new contour when replayed. Its transform
 * maps the point in place, and saveState writes it to a Bundle.
 */
package graphics.path;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Path;
import android.os.Bundle;

import persist.bundle.Persistable;

public class MoveToAction implements Persistable, PathAction
{
   public float x;
   public float y;
   /**
    * Scratch pair reused on every transform to avoid allocating.
    */
   public float[] tmpPoints = new float[2];
   
   @Override
   public String getPersistName()
   {
      return "MoveToAction";
   }

   @Override
   public void saveState(Bundle outState)
   {
      outState.putFloat("MoveTo.x", x);
      outState.putFloat("MoveTo.y", y);
   }

   @Override
   public void restoreState(Context context, Bundle inState)
   {
      // Absent keys yield 0.0f, placing the point at the origin.
      x = inState.getFloat("MoveTo.x");
      y = inState.getFloat("MoveTo.y");
   }

   @Override
   public void appendTo(Path path)
   {
      path.moveTo(x, y);
   }
   
   public MoveToAction()
   {
   }
   
   public MoveToAction(float x, float y)
   {
      this.x = x;
      this.y = y;
   }

   @Override
   public void transform(Matrix matrix)
   {
      tmpPoints[0] = x;
      tmpPoints[1] = y;
      // The mapped pair overwrites the buffer and is copied back into x and y.
      matrix.mapPoints(tmpPoints);
      x = tmpPoints[0];
      y = tmpPoints[1];
      
   }
}
