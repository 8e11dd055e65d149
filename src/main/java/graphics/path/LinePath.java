/*
 * Records a stroke twice: as a live android Path for drawing, and as an ordered list of PathAction
 * segments that can be saved and re-transformed. Each moveTo, lineTo and quadTo writes to both.
 * transform and restoreState rebuild the Path by replaying the list. Only the two-argument
 * constructor and restoreState create paint, so an instance from the no-argument constructor needs
 * restoreState before any call that touches paint.
 */
package graphics.path;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Bundle;

import app.util.PixelUtil;
import persist.bundle.PersistUtils;

import java.util.LinkedList;
import java.util.List;

public class LinePath implements PathSink
{
   public Paint paint;
   public Path path;
   
   /**
    * Base opacity 0–255, kept apart from the paint because draw overwrites the paint's alpha with
    * this value scaled.
    */
   public int alpha;
   
   /**
    * Holds every segment in insertion order; a segment added to path without an action here would
    * vanish on the next transform.
    */
   public List<PathAction> actions = new LinkedList<PathAction>();
   
   private final static int LINE_TYPE_SOLID = 0;
   private final static int LINE_TYPE_DASHED = 1;
   public int lineType = LINE_TYPE_SOLID;
   
   public int getLineType()
   {
      return lineType;
   }
   
   @Override
   public String getPersistName()
   {
      return "LinePath";
   }

   @Override
   public void saveState(Bundle outState)
   {
      Bundle bnd = new Bundle();
      
      bnd.putInt("LinePath.alpha", alpha);
      bnd.putInt("LinePath.lineType", lineType);
      PersistUtils.saveList(actions, bnd);
      PersistUtils.savePaint(paint, bnd, "BrushPaint");
      
      outState.putBundle("LinePath.bundle", bnd);
   }

   @Override
   public void restoreState(Context context, Bundle inState)
   {
      Bundle bnd = inState.getBundle("LinePath.bundle");
      
      alpha = bnd.getInt("LinePath.alpha", 0xff);
      lineType = bnd.getInt("LinePath.lineType", LINE_TYPE_SOLID);
      paint = PersistUtils.restorePaint(bnd, "BrushPaint");
      
      // Must run after restorePaint, because setLineType writes its path effect into paint.
      setLineType(lineType);
      
      PersistUtils.restoreList(context, actions, bnd);
      
      for (PathAction action: actions)
         action.appendTo(path);
   }
   
   @Override
   public void setAlpha(int alpha)
   {
      paint.setAlpha(alpha);
      this.alpha = alpha;
   }

   @Override
   public void moveTo(float x, float y)
   {
      path.moveTo(x, y);
      actions.add(new MoveToAction(x, y));
   }

   public void setLineType(int type)
   {
      lineType = type;
      
      if (type == LINE_TYPE_DASHED)
      {
         // Dash pattern of 10 dp drawn and 20 dp skipped, converted to pixels, starting at phase
         // 0.
         paint.setPathEffect(new DashPathEffect(new float[] {PixelUtil.dpToPxSystem(10), PixelUtil.dpToPxSystem(20)}, 0.0f));
      }
      else
         paint.setPathEffect(null);
   }

   @Override
   public void setColor(int color)
   {
      paint.setColor(color);
   }

   @Override
   public void reset()
   {
      // Both the Path and the action list are cleared, so transform does not replay earlier
      // segments.
      path.reset();
      actions.clear();
   }

   @Override
   public void quadTo(float x1, float y1, float x2, float y2)
   {
      path.quadTo(x1, y1, x2, y2);
      actions.add(new QuadToAction(x1, y1, x2, y2));
   }

   @Override
   public void lineTo(float x, float y)
   {
      path.lineTo(x, y);
      actions.add(new LineToAction(x, y));
   }

   @Override
   public void computeBounds(RectF bounds, boolean unused)
   {
      path.computeBounds(bounds, unused);
   }

   @Override
   public void transform(Matrix matrix)
   {
      for (PathAction action: actions)
         action.transform(matrix);
      
      path.reset();
      for (PathAction action: actions)
         action.appendTo(path);
   }

   @Override
   public void draw(Canvas canvas, float alpha)
   {
      // Scales the stored alpha by the fade factor, e.g. 200 * 0.5 gives 100; the cast truncates.
      paint.setAlpha((int)(this.alpha*alpha));
      canvas.drawPath(path, paint);
   }
   
   public LinePath()
   {
      path = new Path();
   }
   
   public LinePath(Context context, Paint initialPaint)
   {
      // Copied so later color, alpha and dash changes leave the caller's paint untouched.
      this.paint = new Paint(initialPaint);
      
      path = new Path();
      
      alpha = paint.getAlpha();
      // lineType is still solid here, so this clears any path effect copied from initialPaint.
      setLineType(lineType);
   }
}
