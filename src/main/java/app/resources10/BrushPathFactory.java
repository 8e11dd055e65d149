/*
 * Picks the next stroke object based on the previous one. A magic brush path gives a new one with
 * the same image and the paint's color and alpha; anything else gives a line path built from the
 * paint.
 */
package app.resources10;

import android.content.Context;
import android.graphics.Paint;

import graphics.path.LinePath;
import graphics.path.PathSink;

public class BrushPathFactory {

  public static PathSink createBrushPath(Context ctx, PathSink prev, Paint paint) {

    PathSink p;
    // A null previous path falls through to a plain line path. A previous line path also passes
    // its line type on.
    if (prev != null && prev instanceof MagicBrushPath) {
      p = new MagicBrushPath(ctx, ((MagicBrushPath) prev).getResName());
      p.setColor(paint.getColor());
      p.setAlpha(paint.getAlpha());
    } else {
      p = new LinePath(ctx, paint);
      if (prev != null && prev instanceof LinePath) {
        int type = ((LinePath)prev).getLineType();
        ((LinePath)p).setLineType(type);
      }
    }

    return p;
  }

}
