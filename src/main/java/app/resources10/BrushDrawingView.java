/*
 * A sticker layer that records finger strokes as brush paths. onTouchEvent maps each touch into
 * the layer's own space through the inverse of its matrix, then drives beginPath, continuePath and
 * endPath in that order. endPath commits the stroke to a BrushPathCollection, which holds the undo
 * and redo stacks, and starts a fresh path of the same kind. Drawing paints the committed paths,
 * then the stroke in progress, under the sticker matrix. paint, brushSize and brushAlpha are
 * shared state that the next stroke takes its look from, and an attached listener hears about
 * stroke and history changes.
 */
package app.resources10;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;

import persist.bundle.PersistUtils;
import app.sticker.AbstractSticker;
import app.sticker.Sticker;
import app.util.AppLog;
import app.util.PixelUtil;
import graphics.path.LinePath;
import graphics.path.PathSink;

import java.io.File;

public class BrushDrawingView extends AbstractSticker implements BrushDrawingController {

  public float brushSize = 25;
  public Paint paint;
  public PathSink currentPath;
  public int brushAlpha = 255;

  public BrushPathCollection paths = new BrushPathCollection();

  public boolean touchEnabled = true;
  public float lastX;
  public float lastY;
  /**
   * The minimum movement, in pixels, on either axis before a move adds a segment. The
   * three-argument constructor and restoreFileState replace this default with 8dp.
   */
  public float touchTolerance = 4;
  public BrushDrawingListener listener;

  public Context context;

  /**
   * The layer size. It is set from the constructor's width and height, and later by updateBounds
   * to the strokes' extent. getWidth and getHeight read it.
   */
  public android.graphics.Rect realBounds;

  /**
   * Leaves paint, currentPath and realBounds unset. restoreFileState fills realBounds, and fills
   * paint and currentPath only when a paint was saved.
   */
  public BrushDrawingView() {
  }

  /**
   * Starts with bounds of w by h. The brush is a plain line brush, because currentPath is still
   * null when initPaint asks the factory for a path.
   */
  public BrushDrawingView(Context context, int w, int h) {
    this.context = context;
    realBounds = new android.graphics.Rect(0, 0, w, h);
    touchTolerance = PixelUtil.dpToPxContext(context, 8f);
    initPaint();
  }

  @Override
  public String getPersistName() {
    return "BrushDrawingView";
  }

  @Override
  public void saveFileState(Context ctx, File folder, Bundle outState) {
    super.saveFileState(ctx, folder, outState);

    PersistUtils.savePaint(paint, outState, "BrushDrawingView.mDrawPaint");
    PersistUtils.saveRect(realBounds, outState, "BrushDrawingView.realBounds");
    paths.saveState(outState);
  }

  @Override
  public void restoreFileState(Context ctx, File folder, Bundle inState) {
    super.restoreFileState(ctx, folder, inState);

    // touchTolerance is not saved, so it is rebuilt as 8dp for the restoring context.
    touchTolerance = PixelUtil.dpToPxContext(ctx, 8f);

    realBounds = PersistUtils.restoreRect(inState, "BrushDrawingView.realBounds");

    paint = PersistUtils.restorePaint(inState, "BrushDrawingView.mDrawPaint");
    // When a paint was stored, initPaint rebuilds it from brushSize and brushAlpha and makes a
    // fresh currentPath of the same kind.
    if (paint != null) {
      initPaint();
    }

    // Strokes are restored last, after the paint, into the existing collection.
    paths.restoreState(ctx, inState);
  }

  @Override
  public void setBrushSize(float size) {
    this.brushSize = size;
    // Like setColor and setAlpha, the width reaches the paint and the path drawn next.
    paint.setStrokeWidth(size);
    if (currentPath instanceof LinePath) {
      ((LinePath) currentPath).paint.setStrokeWidth(size);
    }
  }

  public void setDrawingEnabled(boolean enabled) { this.touchEnabled = enabled; }

  /**
   * Rebuilds paint from brushSize and brushAlpha with a white color, so any earlier color is
   * dropped. It then asks the factory for a path of the same kind as currentPath; a null
   * currentPath gives a line path.
   */
  public final void initPaint() {

    AppLog.debug("BrushDrawingView.setupBrushDrawing");
    paint = new Paint();
    paint.setAntiAlias(true);
    paint.setDither(true);
    paint.setColor(Color.WHITE);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeJoin(Paint.Join.ROUND);
    paint.setStrokeCap(Paint.Cap.ROUND);
    paint.setStrokeWidth(brushSize);
    paint.setAlpha(brushAlpha);
    // SRC_OVER blends strokes normally over whatever lies beneath them.
    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));

    currentPath = BrushPathFactory.createBrushPath(context, currentPath, paint);
  }

    @Override
    public float getBrushSize() {
        return brushSize;
    }

    /**
     * The color goes to the paint, which later paths copy, and to the stroke in progress when
     * there is one.
     */
    @Override
    public void setColor(int color) {
        paint.setColor(color);
        if (currentPath != null) {
            currentPath.setColor(color);
        }
    }

  @Override
  public void setAlpha(int alpha) {
    this.brushAlpha = alpha;
    paint.setAlpha(alpha);
    currentPath.setAlpha(alpha);
  }

  public Paint getPaint() {
    return paint;
  }

  @Override
  public void setListener(BrushDrawingListener l) {
    listener = l;
  }

  /**
   * Swaps in a path built by the caller and copies the paint's alpha and color to it. The stroke
   * width is not copied.
   */
  public void startNewPath(PathSink p) {

    AppLog.debug("BrushDrawingView.startNewPath: " + p.getClass().getSimpleName());

    currentPath = p;

    currentPath.setAlpha(paint.getAlpha());
    currentPath.setColor(paint.getColor());
  }

  /**
   * Moves smaller than touchTolerance on both axes are ignored, and lastX and lastY stay put, so
   * small steps add up until one axis passes the tolerance. For example, with tolerance 8 and a
   * last point of (0,0), a move to (10,3) passes on x. It adds a curve with control point (0,0)
   * ending at (5,1.5), and (10,3) becomes the new last point.
   */
  public final void continuePath(float x, float y) {

    float dx = Math.abs(x - lastX);
    float dy = Math.abs(y - lastY);
    if (dx >= touchTolerance || dy >= touchTolerance) {
      // QuadTo() adds a quadratic bezier from the last point,
      // approaching control point (x1,y1), and ending at
      // (x2,y2).
      currentPath.quadTo(lastX, lastY, (x + lastX)/2, (y + lastY)/2);
      lastX = x;
      lastY = y;

      if (listener != null) {
        listener.onPathChanged();
      }
    }
  }

  /**
   * Starting a stroke clears the redo stack, so undone strokes can no longer come back. The path
   * in progress is reset and reused.
   */
  public final void beginPath(float x, float y) {

    paths.clearUndone();
    currentPath.reset();
    currentPath.moveTo(x, y);

    lastX = x;
    lastY = y;

    if (listener != null) {
      listener.onPathStarted();
    }
  }

  /**
   * Closes the stroke at the last accepted point and commits it. It then replaces currentPath, so
   * the next beginPath does not reset the object that was just committed.
   */
  public final void endPath() {

    currentPath.lineTo(lastX, lastY);
    paths.pushPath(currentPath);

    currentPath = BrushPathFactory.createBrushPath(context, currentPath, paint);

    if (listener != null) {
      listener.onPathEnded();
      listener.onHistoryUpdated(this, paths.getPathCount(), paths.getUndoneCount());
    }
  }

  /**
   * Returns whether more strokes remain to redo, not whether this call restored one.
   */
  @Override
  public boolean redo() {
    paths.redo();

    if (listener != null) {
      listener.onHistoryUpdated(this, paths.getPathCount(), paths.getUndoneCount());
    }

    return paths.getUndoneCount() > 0;
  }

  @Override
  public void draw(Canvas canvas) {
    drawWithMatrix(canvas, getMatrix());
  }

  @Override
  public void drawWithMatrix(Canvas canvas, Matrix m) {

    if (isVisible()) {
      // save and restore keep the concatenated matrix from leaking into later drawing on the same
      // canvas.
      canvas.save();
      canvas.concat(m);

      paths.draw(canvas, alpha / 255f * alphaMultiplier);
      currentPath.draw(canvas, alpha / 255f * alphaMultiplier);

      canvas.restore();
    }
  }

  @Override
  public int getPathCount() {
    return paths.getPathCount();
  }

  /**
   * Returns whether strokes remain to undo. Listeners get onUndone here, not onHistoryUpdated.
   */
  @Override
  public boolean undo() {
    paths.undo();

    if (listener != null) {
      listener.onUndone(this, paths.getPathCount(), paths.getUndoneCount());
    }

    return paths.getPathCount() > 0;
  }

  @Override
  public boolean isMoving() {
    return true;
  }

  /**
   * The opacity also becomes the brush alpha, so it reaches the paint, every committed stroke and
   * the strokes drawn next.
   */
  @Override
  public void setOpacity(int opacity) {
    super.setOpacity(opacity);
    this.brushAlpha = opacity;
    paint.setAlpha(opacity);
    paths.setAlpha(opacity);
  }

  /**
   * For example, with strokes spanning (100,50) to (300,200), the matrix gains a (100,50) shift
   * and the strokes move to span (0,0) to (200,150). getWidth and getHeight then report 200 and
   * 150. With no strokes, the bounds end up empty.
   */
  @Override
  public void updateBounds() {
    Matrix m;

    // Emptying realBounds first lets the union take the strokes' bounds exactly, instead of
    // keeping the old size.
    realBounds.set(new Rect());
    Rect b = paths.getBounds();
    realBounds.union(b);

    // The sticker matrix is moved, in its own space, to the strokes' top-left. The strokes are
    // then shifted back by the same amount so their coordinates start at (0,0) and show where
    // they were drawn.
    m = new Matrix(getMatrix());
    m.preTranslate(realBounds.left, realBounds.top);
    this.setMatrixAndBase(m);

    m.reset();
    m.postTranslate(-realBounds.left, -realBounds.top);
    paths.transform(m);
  }

  @Override
  public int getWidth() {
    return realBounds.width();
  }

  @Override
  public int getHeight() {
    return realBounds.height();
  }

  /**
   * The layer has no drawable; it paints itself in draw.
   */
  @Override
  public Drawable getDrawable() {
    return null;
  }

  @Override
  public int getStickerType() {
    return 1;
  }

  @Override
  public int getStickerWidth() {
    return getWidth();
  }

  @Override
  public int getStickerHeight() {
    return getHeight();
  }

  @Override
  public Sticker getWrappedSticker() {
    return null;
  }

  /**
   * Returns true for every event while drawing is enabled, including actions other than down, move
   * and up, which do nothing. When drawing is disabled it returns false.
   */
  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    if (touchEnabled) {
      // Strokes are kept in the layer's own space, which its matrix maps onto the view.
      float[] p = {ev.getX(), ev.getY()};
      Matrix inverse = new Matrix();
      getMatrix().invert(inverse);
      inverse.mapPoints(p);
      float x = p[0];
      float y = p[1];
      switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
          beginPath(x, y);
          break;

        case MotionEvent.ACTION_MOVE:
          continuePath(x, y);
          break;

        case MotionEvent.ACTION_UP:
          endPath();
          break;
      }
      return true;
    }
    return false;
  }
}
