/*
 * Stores one quadratic Bézier segment, a control point then an end point, as a PathAction. It
 * replays the segment into a Path and maps both points in one Matrix call. It also saves the four
 * floats to a Bundle.
 */
package graphics.path;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Path;
import android.os.Bundle;

import persist.bundle.Persistable;

public class QuadToAction implements Persistable, PathAction
{
   public float x1;
   public float y1;
   public float x2;
   public float y2;
   
   /**
    * Holds control and end points as two consecutive x,y pairs, the layout mapPoints expects.
    */
   public float[] tmpPoints = new float[4];
   
   @Override
   public String getPersistName()
   {
      return "QuadToAction";
   }

   @Override
   public void saveState(Bundle outState)
   {
      outState.putFloat("QuadTo.x1", x1);
      outState.putFloat("QuadTo.y1", y1);
      outState.putFloat("QuadTo.x2", x2);
      outState.putFloat("QuadTo.y2", y2);
   }

   @Override
   public void restoreState(Context context, Bundle inState)
   {
      x1 = inState.getFloat("QuadTo.x1");
      y1 = inState.getFloat("QuadTo.y1");
      x2 = inState.getFloat("QuadTo.x2");
      // As with the other keys, a missing entry reads back as 0.0f.
      y2 = inState.getFloat("QuadTo.y2");
   }
   
   @Override
   public void appendTo(Path path)
   {
      path.quadTo(x1, y1, x2, y2);
   }

   public QuadToAction()
   {
   }
   
   public QuadToAction(float x1, float y1, float x2, float y2)
   {
      this.x1 = x1;
      this.y1 = y1;
      this.x2 = x2;
      this.y2 = y2;
   }

   @Override
   public void transform(Matrix matrix)
   {
      tmpPoints[0] = x1;
      tmpPoints[1] = y1;
      tmpPoints[2] = x2;
      tmpPoints[3] = y2;
      // Maps both pairs at once; indexes 0–1 become the control point and 2–3 the end point.
      matrix.mapPoints(tmpPoints);
      x1 = tmpPoints[0];
      y1 = tmpPoints[1];
      x2 = tmpPoints[2];
      y2 = tmpPoints[3];
   }
}
