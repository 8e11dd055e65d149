/*
 * Stores one straight-line segment end point as a PathAction. It replays the point into a Path,
 * maps it through a Matrix in place, and saves it to a Bundle.
 */
package graphics.path;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Path;
import android.os.Bundle;

import persist.bundle.Persistable;

public class LineToAction implements Persistable, PathAction
{
   public float x;
   public float y;
   
   /**
    * Scratch buffer reused by transform, so mapping a point allocates nothing.
    */
   public float[] tmpPoints = new float[2];
   
   @Override
   public String getPersistName()
   {
      return "LineToAction";
   }

   @Override
   public void saveState(Bundle outState)
   {
      outState.putFloat("LineTo.x", x);
      outState.putFloat("LineTo.y", y);
   }

   @Override
   public void restoreState(Context context, Bundle inState)
   {
      // A missing key reads as 0.0f, so the point falls back to the origin.
      x = inState.getFloat("LineTo.x");
      y = inState.getFloat("LineTo.y");
   }
   
   @Override
   public void appendTo(Path path)
   {
      path.lineTo(x, y);
   }
   
   public LineToAction()
   {
      
   }
   
   public LineToAction(float x, float y)
   {
      this.x = x;
      this.y = y;
   }
   
   @Override
   public void transform(Matrix matrix)
   {
      tmpPoints[0] = x;
      tmpPoints[1] = y;
      // mapPoints rewrites the x,y pair in place; the mapped values then replace the stored point.
      matrix.mapPoints(tmpPoints);
      x = tmpPoints[0];
      y = tmpPoints[1];
   }
}
