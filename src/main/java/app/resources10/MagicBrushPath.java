/*
 * Draws a stroke as a trail of stamped copies of one brush image rather than a line. Each point
 * fed in through moveTo, lineTo or quadTo becomes a BrushMoveParams with a random scale, rotation
 * and offset, unless it falls within minDistance of the previous stamp. Each stamp keeps the color
 * and alpha that were current when it was placed, and draw tints the shared bitmap for each stamp.
 * The image is looked up by name in MagicBrushRegistry, so resName and context must be set before
 * loadBrushImage runs.
 */
package app.resources10;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import persist.bundle.PersistUtils;
import app.util.AppLog;
import app.util.PixelUtil;
import graphics.path.PathSink;

import java.util.ArrayList;
import java.util.List;

public class MagicBrushPath implements PathSink {

  public String resName;
  public List<BrushMoveParams> moves = new ArrayList<>();

  public Bitmap bitmap;
  public Paint paint;

  public int alpha = 255;

  /**
   * The minimum gap between stamps, in pixels. loadBrushImage sets it to 36dp, three quarters of
   * the 48dp image size.
   */
  public double minDistance;

  public Context context;

  public int color = Color.WHITE;

  public Drawable drawable;

  public MagicBrushPath() {
    paint = new Paint();
  }

  public MagicBrushPath(Context ctx, String resName) {
    this();

    this.resName = resName;
    this.context = ctx;

    loadBrushImage();
  }

  @Override
  public String getPersistName() {
    return "MagicBrushPath";
  }

  @Override
  public void saveState(Bundle outState) {
    // Stamps, alpha and name go into a nested bundle. The color field is not saved, though each
    // stamp keeps its own color.
    outState.putString("class_name_key", getPersistName());

    Bundle data = new Bundle();
    data.putInt("alpha", alpha);
    data.putString("drawableResString", resName);

    PersistUtils.saveList(moves, data);

    outState.putBundle("MagicBrushPath.bundle", data);
  }

  @Override
  public void restoreState(Context ctx, Bundle inState) {

    this.context = ctx;

    Bundle data = inState.getBundle("MagicBrushPath.bundle");
    if (data != null) {
      alpha = data.getInt("alpha", 255);
      resName = data.getString("drawableResString");
      PersistUtils.restoreList(ctx, moves, data);
    }

    loadBrushImage();
  }

  /**
   * Math.random returns a value in [0,1), so the result lies in [min, max).
   */
  public final float randomInRange(float min, float max) {
    return min + (float) (Math.random() * (max - min));
  }

  public final void rotateBrush(Matrix m) {
    float deg = randomInRange(-60f, 60f);
    m.postRotate(deg);
  }

  public final void scaleBrush(Matrix m) {
    float scale = randomInRange(0.5f, 1f);
    m.postScale(scale, scale);
  }

  /**
   * Offsets are picked in dp, up to 20 either way on each axis, then converted to pixels.
   */
  public final void translateBrush(Matrix m) {

    float x = randomInRange(-20f, 20f);
    float y = randomInRange(-20f, 20f);

    x = PixelUtil.dpToPxSystemExact(x);
    y = PixelUtil.dpToPxSystemExact(y);

    m.postTranslate(x, y);
  }

  /**
   * A scratch buffer that distanceToLast reuses to read matrix values.
   */
  public float[] matrixValues = new float[9];

  /**
   * Measures from the last stamp's translation, which includes its random offset, so the gap is
   * taken from where that stamp landed. For example, a last translation of (100,100) and a point
   * of (120,130) give √(400+900) ≈ 36.06. Needs at least one stamp.
   */
  public final double distanceToLast(float x, float y) {

    BrushMoveParams p = moves.get(moves.size() - 1);
    p.getMatrix().getValues(matrixValues);

    float x0 = matrixValues[Matrix.MTRANS_X];
    float y0 = matrixValues[Matrix.MTRANS_Y];

    float dx = x0 - x;
    float dy = y0 - y;
    double dist = Math.sqrt(dx * dx + dy * dy);

    return dist;
  }

  private Bitmap setBitmap(Bitmap b) {
    this.bitmap = b;
    return b;
  }

  /**
   * Three loads share one resource id. The first is the drawable sized at 48dp, whose intrinsic
   * size computeBounds uses. The second is a bitmap decoded at once, which draw uses. The third is
   * a Glide request at 48dp that swaps in its bitmap when ready, or sets the bitmap to null when
   * cleared, after which draw skips.
   */
  public final void loadBrushImage() {
    int res = MagicBrushRegistry.getInstance().getResId(resName);

    drawable = context.getResources().getDrawable(
            MagicBrushRegistry.getInstance().getResId(resName)
    );

    int sz = PixelUtil.dpToPxContext(context, 48);
    drawable.setBounds(0, 0, sz, sz);

    BitmapFactory.Options o = new BitmapFactory.Options();
    o.outWidth = PixelUtil.dpToPxContext(context, 48);
    o.outHeight = PixelUtil.dpToPxContext(context, 48);
    bitmap = BitmapFactory.decodeResource(context.getResources(), res, o);

    final int targetSize = PixelUtil.dpToPxContext(context, 48);
    com.bumptech.glide.Glide.with(context).asBitmap()
            .load(res)
            .into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>(targetSize, targetSize) {
              @Override
              public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                AppLog.debug("MagicBrushPath.onResourceReady");
                setBitmap(bitmap);
              }

              @Override
              public void onLoadCleared(Drawable placeholder) {
                setBitmap(null);
              }
            });

    AppLog.debug("MagicBrushPath brushImage bounds: " + drawable.getBounds().toShortString());

    // 36dp, for example 72 pixels at a density of 2.
    minDistance = PixelUtil.dpToPxExact(context, 48 * 0.75f);
  }

  public String getResName() {
    return resName;
  }

  /**
   * The first point always makes a stamp. Scaling and rotation act around the image's top-left
   * corner; then the random offset and the touch point move it, so the top-left lands within 20dp
   * of the point on each axis.
   */
  public final void addMovePoint(float x, float y) {

    boolean allowed = true;

    if (!moves.isEmpty()) {
      if (distanceToLast(x, y) < minDistance) {
        allowed = false;
      }
    }

    if (allowed) {
      Matrix m = new Matrix();

      scaleBrush(m);
      rotateBrush(m);
      translateBrush(m);

      m.postTranslate(x, y);
      moves.add(new BrushMoveParams(color, alpha, m));
    }
  }

  @Override
  public void moveTo(float x, float y) {
    addMovePoint(x, y);
  }

  @Override
  public void lineTo(float x, float y) {
    addMovePoint(x, y);
  }

  @Override
  public void quadTo(float x1, float y1, float x2, float y2) {
    // Only the control point is stamped; the end point is dropped.
    addMovePoint(x1, y1);
  }

  @Override
  public void reset() {
    // Clears the stamps only; the image, color and alpha stay for the next stroke.
    moves.clear();
  }

  @Override
  public void computeBounds(RectF r, boolean b) {

    if (moves.isEmpty()) {
      return;
    }

    RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    RectF dest = new RectF();

    int cnt = 0;
    for (BrushMoveParams m : moves) {

      Matrix mat = m.getMatrix();
      mat.mapRect(dest, src);

      if (++cnt == 0) {
        r.set(dest);
      } else {
        r.union(dest);
      }
    }
  }

  @Override
  public void transform(Matrix m) {
    // Moves every stamp by applying m after the stamp's own placement.
    for (BrushMoveParams mp : moves) {
      mp.applyMatrix(m);
    }
  }

  @Override
  public void draw(Canvas c, float alphaMultiplier) {

    // With no bitmap, or a recycled one, nothing is drawn.
    if (bitmap == null || bitmap.isRecycled()) {
      return;
    }

    for (BrushMoveParams p : moves) {
      // For example, a stamp alpha of 200 with a multiplier of 0.5 gives 100.
      paint.setAlpha((int)((float)p.getAlpha() * alphaMultiplier));
      // SRC_ATOP paints the stamp color over the bitmap's opaque pixels only, so the image keeps
      // its shape.
      paint.setColorFilter(new PorterDuffColorFilter(p.getColor(), PorterDuff.Mode.SRC_ATOP));
      // save and restore keep each stamp's matrix from adding to the next stamp's.
      c.save();
      c.concat(p.getMatrix());
      c.drawBitmap(bitmap, 0f, 0f, paint);
      c.restore();
    }
  }

  /**
   * Color and alpha apply only to stamps placed afterwards; existing stamps keep their own.
   */
  @Override
  public void setColor(int c) {
    this.color = c;
  }

  @Override
  public void setAlpha(int a) {
    this.alpha = a;
  }

}
