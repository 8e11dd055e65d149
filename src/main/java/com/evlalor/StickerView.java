/*
 * A FrameLayout draws the stickers of a StickerList on top of its child views and turns touches
 * into selection, one-finger drags, two-finger scale and rotate, and icon gestures, reporting each
 * step to StickerOperationListeners. setStickerList must be called first, because drawing, touch
 * and size handling all read the list; it also registers the view for the list's add, remove and
 * update callbacks. Added stickers are fitted, aligned and selected through posted tasks. On
 * ACTION_DOWN the view records the touch point, pivot, distance and angle, and the sticker's base
 * matrix; each later move rebuilds the sticker's matrix from that start state. Size changes
 * rescale every sticker through baseMatrix.
 */
package com.evlalor;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import app.sticker.BitmapStickerIcon;
import app.sticker.Sticker;
import app.sticker.StickerList;
import app.sticker.StickerOperationListener;
import app.sticker.StickerView2;
import app.sticker.TextSticker;
import app.util.CrashlyticsWrapper;
import app.util.PixelUtil;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Serves as the StickerList's callback target through StickerView2; most final fields are buffers
 * and matrices reused across touch and draw calls instead of being allocated per event.
 */
@SuppressWarnings("all")
public class StickerView
    extends FrameLayout implements StickerView2 {

  private static final String TAG = "StickerView";
  /**
   * Identity after construction and resetMatrix; onSizeChanged sets it to the old-to-new size
   * scale and applies it to every sticker.
   */
  public Matrix baseMatrix = new Matrix();
  /**
   * Set by setStickerList; nearly every draw, touch and resize path dereferences it.
   */
  public StickerList stickerList;
  public final Paint borderPaint = new Paint();
  public final Paint lockedPaint = new Paint();
  /**
   * Bounds from the last onLayout call in which the layout changed, in parent coordinates.
   */
  public final RectF layoutRect = new RectF();
  /**
   * Base matrix of the current sticker captured on ACTION_DOWN; each move starts again from it, so
   * a gesture is measured from its start rather than summed move by move.
   */
  public final Matrix startMatrix;
  public final Matrix tempMatrix;
  /**
   * Four x,y pairs, filled by getStickerCorners, that drawStickers uses for the border and icon
   * positions.
   */
  public final float[] stickerCorners;
  public final float[] tempCorners;
  /**
   * Two-float scratch arrays handed to Sticker calls; isPointInSticker and getMappedCenter both
   * overwrite pointBuffer.
   */
  public final float[] mapPoints;
  public final PointF tempPoint;
  public final float[] pointBuffer;
  /**
   * Toggled by setLocked; when false, onSizeChanged neither passes the canvas size to the list nor
   * rescales stickers.
   */
  public boolean resizeMatrixEnabled;
  /** The last size that was not 0 in either direction; onSizeChanged rescales from it. */
  public int lastWidth, lastHeight;
  /**
   * Pivot for scale and rotate: the sticker's mapped centre after ACTION_DOWN and the two-finger
   * midpoint after ACTION_POINTER_DOWN; getCenterPoint and getMidPoint fill and return this same
   * object.
   */
  public PointF centerPoint;
  /**
   * Distance and angle from the pivot to the touch at gesture start; moves divide by the first and
   * subtract the second.
   */
  public float startDistance;
  public float startAngle;
  /**
   * 0 idle, 1 one-finger drag, 2 two-finger scale and rotate, 3 icon gesture, 4 click recognised
   * in handleActionUp, which sets it back to 0 before returning.
   */
  public int touchMode;
  /**
   * Copy-on-write, so every notify loop walks a snapshot, and a listener that adds or removes
   * listeners inside a callback does not break the iteration.
   */
  public List<StickerOperationListener> listeners;
  /**
   * Icon found under the last ACTION_DOWN, or null; while touchMode is 3 it receives the move and
   * up events.
   */
  public BitmapStickerIcon handlingIcon;
  /**
   * First-pointer position of the last ACTION_DOWN, also written by onInterceptTouchEvent; used
   * for hit tests, the drag offset and the click slop.
   */
  public float downX;
  public float downY;
  /**
   * These three flags are read from XML attributes once in the constructor and default to false.
   */
  public final boolean showIcons;
  public final boolean showBorder;
  public final boolean bringToFront;
  /**
   * Set by setLocked2; when true, touches go to FrameLayout's own handling and no border or icons
   * are drawn. The interface method setLocked changes resizeMatrixEnabled, not this field.
   */
  public boolean locked;
  public Sticker currentSticker;
  /**
   * When true, each one-finger drag step pulls the sticker's centre back inside the view; the
   * constructor turns it on.
   */
  public boolean constrainBounds;
  /**
   * Uptime of the last ACTION_UP, whether or not it was a click; a click that comes less than
   * minClickDelayTime (200 ms) later also counts as a double click.
   */
  public long lastClickTime;
  public int minClickDelayTime;
  /**
   * Task stored by the most recent scheduleStickerSetup call; onDetachedFromWindow removes it from
   * the message queue.
   */
  public PendingStickerTask pendingTask;
  /**
   * Scaled system touch slop in pixels; a finger that moves less than this on both axes between
   * down and up makes a click.
   */
  public final int touchSlop;
  /**
   * White 1 dp stroke with a dash pattern of 10 px on and 20 px off.
   */
  public final Paint dashPaint;

  public StickerView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * Sets up buffers and gesture state, reads the XML flags and border colour, then sets a white
   * background, clears locked and turns bounds constraint on. The finally block recycles the
   * TypedArray even when reading an attribute throws.
   */
  public StickerView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    this.resizeMatrixEnabled = true;
    new Matrix();
    this.startMatrix = new Matrix();
    this.tempMatrix = new Matrix();
    this.stickerCorners = new float[8];
    this.tempCorners = new float[8];
    this.mapPoints = new float[2];
    this.tempPoint = new PointF();
    this.pointBuffer = new float[2];
    this.centerPoint = new PointF();
    startDistance = 0;
    startAngle = 0;
    touchMode = 0;
    listeners = new CopyOnWriteArrayList<>();
    lastClickTime = 0L;
    minClickDelayTime = 200;
    pendingTask = null;
    baseMatrix.reset();
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    // Starts as null, so finally recycles only an array that obtainStyledAttributes actually
    // returned.
    TypedArray a = null;

    try {
      a = context.obtainStyledAttributes(attrs, app.sticker.StickerAttrs.StickerView);
      showIcons = a.getBoolean(app.sticker.StickerAttrs.StickerView_showIcons, false);
      showBorder = a.getBoolean(app.sticker.StickerAttrs.StickerView_showBorder, false);
      bringToFront = a.getBoolean(app.sticker.StickerAttrs.StickerView_bringToFrontCurrentSticker, false);
      borderPaint.setAntiAlias(true);
      borderPaint.setStrokeWidth(PixelUtil.dpToPxContext(getContext(), 0.5f));
      // The alpha attribute, default 0xff (opaque), is applied after setColor, so it replaces
      // whatever alpha the colour attribute carried.
      borderPaint.setColor(a.getColor(app.sticker.StickerAttrs.StickerView_borderColor, Color.BLACK));
      borderPaint.setAlpha(a.getInteger(app.sticker.StickerAttrs.StickerView_borderAlpha, 0xff));
      lockedPaint.setAntiAlias(true);
      lockedPaint.setStrokeWidth(PixelUtil.dpToPxContext(getContext(), 0.5f));
      // Locked stickers are outlined in a fixed colour that no attribute changes.
      lockedPaint.setColor(Color.parseColor("#FF5784"));
    } finally {
      if (a != null) {
        a.recycle();
      }
    }

    setBackgroundColor(Color.WHITE);
    setLocked2(false);
    setConstrainBounds(true);

    dashPaint = new Paint();
    dashPaint.setARGB(255, 255, 255, 255);
    dashPaint.setStyle(Paint.Style.STROKE);
    dashPaint.setStrokeWidth(PixelUtil.dpToPxExact(getContext(), 1));
    dashPaint.setPathEffect(new DashPathEffect(new float[]{10, 20}, 0));

  }

  /**
   * Hidden stickers never count as hit; otherwise the point is copied into pointBuffer and the
   * sticker's own containsPoint decides.
   */
  public boolean isPointInSticker(Sticker sticker, float x, float y) {
    if(!sticker.isVisible()) {
      return false;
    }
    pointBuffer[0] = x;
    pointBuffer[1] = y;
    return sticker.containsPoint(pointBuffer);
  }



  /**
   * Defers alignment to the view's message queue; the captured sticker and direction are used with
   * the view's size at the time the runnable runs.
   */
  @Override
  public void postAlignSticker(Sticker sticker, int direction) {
    post(
        new Runnable() {
          @Override
          public void run() {
            alignSticker(sticker, direction);
          }
        });
  }

  /**
   * Like postAlignSticker, the move runs later on the message queue; showSticker relies on this
   * ordering to move a text sticker after its posted fit.
   */
  @Override
  public void postMoveStickerByRatio(Sticker sticker, int direction, float ratio) {
    post(
        new Runnable() {
          @Override
          public void run() {
            moveStickerNow(
                StickerView.this,
                sticker,
                direction,
                ratio);
          }
        });
  }

  public static void moveStickerNow(StickerView view, Sticker sticker, int direction, float ratio) {
    view.moveStickerByRatio(sticker, direction, ratio);
  }

  /**
   * The step is ratio times the view's width and height. The bits are tested in the order 2 (up),
   * 16 (down), 4 (left), 8 (right), and the first match wins; with none of them set, the sticker
   * moves by both steps toward the lower right. Example: a 1000x800 view, ratio 0.1 and direction
   * 16 give a translation of (0, 80).
   */
  public final void moveStickerByRatio(Sticker sticker, int direction, float ratio) {
    float stepX = getWidth() * ratio;
    float stepY = getHeight() * ratio;
    float translateX = stepX;
    float translateY = stepY;
    if ((direction & 2) > 0) {
      translateX = 0.0f;
      translateY = stepY * -1.0f;
    } else if ((direction & 16) > 0) {
      translateX = 0.0f;
      translateY = stepY;
    } else if ((direction & 4) > 0) {
      translateX = stepX * -1.0f;
      translateY = 0.0f;
    } else if ((direction & 8) > 0) {
      translateX = stepX;
      translateY = 0.0f;
    }
    sticker.postTranslate(translateX, translateY, true);
    invalidate();
  }

  @Override
  public void addStickerOperationListener(StickerOperationListener listener) {
    // The contains check keeps a listener from being added twice, so it is notified once per
    // event.
    if (!listeners.contains(listener))
    {listeners.add(listener);}
  }

  @Override
  public void recycle() {
    currentSticker = null;
    invalidate();
  }

  public boolean removeCurrentSticker() {
    // Passes whatever sticker is current, which can be null, straight to the list.
    return stickerList.removeSticker(currentSticker);
  }

  /**
   * Forwards to onStickerDoubleClicked.
   */
  public final void notifyStickerDoubleClicked(Sticker sticker) {
    Iterator<StickerOperationListener> iterator = listeners.iterator();
    while (iterator.hasNext()) {
      StickerOperationListener listener = iterator.next();
      listener.onStickerDoubleClicked(sticker);
    }

  }

  /**
   * Forwards to onStickerReleased.
   */
  public final void notifyStickerReleased(Sticker sticker) {
    Iterator<StickerOperationListener> iterator = listeners.iterator();
    while (iterator.hasNext()) {
      StickerOperationListener listener = iterator.next();
      listener.onStickerReleased(sticker);
    }

  }

  /**
   * Sent on every ACTION_DOWN that ends with a current sticker, including downs on an icon.
   */
  public final void notifyStickerTouched(Sticker sticker) {
    Iterator<StickerOperationListener> iterator = listeners.iterator();
    while (iterator.hasNext()) {
      StickerOperationListener listener = iterator.next();
      listener.onStickerTouched(sticker);
    }

  }

  /**
   * Maps to onStickerMoved and is sent only when a two-finger gesture ends; a one-finger drag ends
   * with notifyStickerReleased.
   */
  public final void notifyStickerMoveEnded(Sticker sticker) {
    Iterator<StickerOperationListener> iterator = listeners.iterator();
    while (iterator.hasNext()) {
      StickerOperationListener listener = iterator.next();
      listener.onStickerMoved(sticker);
    }
  }

  /**
   * Sent from handleActionUp when a one-finger touch stays within touchSlop.
   */
  public final void notifyStickerClicked(Sticker sticker) {
    Iterator<StickerOperationListener> iterator = listeners.iterator();
    while (iterator.hasNext()) {
      StickerOperationListener listener = iterator.next();
      listener.onStickerClicked(sticker);
    }
  }

  /**
   * Receives null when the selection is cleared, either by touching empty space or by removing the
   * selected sticker.
   */
  public final void notifyStickerSelected(Sticker sticker) {
    Iterator<StickerOperationListener> iterator = listeners.iterator();
    while (iterator.hasNext()) {
      StickerOperationListener listener = iterator.next();
      listener.onStickerSelected(sticker);
    }
  }

  /**
   * Sent by onTouchEvent when an ACTION_DOWN hits neither an icon nor a sticker.
   */
  public final void notifyBlankTouched() {
    Iterator<StickerOperationListener> iterator = listeners.iterator();
    while (iterator.hasNext()) {
      StickerOperationListener listener = iterator.next();
      listener.onBlankTouched();
    }

  }

  @Override
  public void unselectAll() {
    post(
        new Runnable() {
          @Override
          public void run() {
            resetMatrixNow(StickerView.this);
          }
        });
  }

  public static void resetMatrixNow(StickerView view) {
    view.resetMatrix();
  }

  /**
   * Post-concatenates the matrix onto each non-null sticker in list order.
   */
  public final void applyMatrixToStickers(Matrix matrix) {
    for (int i = 0; stickerList.size() > i; i++) {
      Sticker sticker = stickerList.get(i);
      if (sticker != null) {
        sticker.postMatrix(matrix, true);
      }
    }
  }

  public final void resetMatrix() {
    // Clears only baseMatrix; transforms already applied to stickers stay.
    baseMatrix.reset();
    invalidate();
  }

  public StickerView setConstrainBounds(boolean constrainedBounds) {
    constrainBounds = constrainedBounds;
    // postInvalidate, unlike invalidate, may be called off the UI thread; returning this allows
    // chaining.
    postInvalidate();
    return this;
  }

  public StickerView setLocked2(boolean isLocked) {
    locked = isLocked;
    invalidate();
    return this;
  }

  @Override
  public void removeStickerOperationListener(StickerOperationListener listener) {
    if (listeners.contains(listener))
    {listeners.remove(listener);}
  }

  /**
   * Vertical: bit 2 top, 16 bottom, else centred; horizontal: bit 4 left, 8 right, else centred.
   * Edges get a 16 dp inset, but a horizontally centred sticker also loses the vertical inset.
   * With a 1000x800 view, a 200x100 scaled sticker and 16 px of padding, direction 24 gives (784,
   * 684), direction 6 gives (16, 16), and direction 2 gives (400, 0).
   */
  public void alignSticker(Sticker sticker, int direction) {
    float translateX = 0.0f;
    float translateY;
    float padding = PixelUtil.dpToPxExact(getContext(), 16.0f);
    float padding2 = PixelUtil.dpToPxExact(getContext(), 16.0f);
    float gravityX = getWidth() - sticker.getScaledWidth();
    float gravityY = getHeight() - sticker.getScaledHeight();
    if ((direction & 2) > 0) {
      padding2 *= -1.0f;
      translateY = 0.0f;
    } else if ((direction & 16) > 0) {
      translateY = gravityY * 1.0f;
    } else {
      translateY = gravityY / 2.0f;
    }
    if ((direction & 4) > 0) {
      padding *= -1.0f;
    } else if ((direction & 8) > 0) {
      translateX = gravityX * 1.0f;
    } else {
      translateX = gravityX / 2.0f;
      padding = 0.0f;
      padding2 = 0.0f;
    }
    sticker.setTranslation(translateX - padding, translateY - padding2, true);
    invalidate();
  }

  public void alignStickerRightBottom(Sticker sticker) {
    // 24 is 16 | 8: bottom-right with a 16 dp inset on both axes.
    alignSticker(sticker, 24);
  }

  public void transformCurrentSticker(MotionEvent event) {
    transformSticker(currentSticker, event);
  }

  /**
   * Scale is the current distance from the pivot divided by startDistance (100 to 150 gives 1.5),
   * applied about centerPoint to a copy of startMatrix; the result goes through setMatrixAndBase.
   */
  public void transformSticker(Sticker sticker, MotionEvent event) {
    if (sticker != null) {
      float transX = distance(centerPoint.x, centerPoint.y, event.getX(), event.getY());
      float transY = getAngle(centerPoint.x, centerPoint.y, event.getX(), event.getY());
      tempMatrix.set(startMatrix);
      tempMatrix.postScale(
          transX / startDistance, transX / startDistance, centerPoint.x, centerPoint.y);
      // Rotation applies only past 4 degrees of change: from a start of 30 degrees, 33 leaves the
      // angle alone while 36 rotates by 6.
      if (Math.abs(transY - startAngle) > 4)
      {tempMatrix.postRotate(transY - startAngle, centerPoint.x, centerPoint.y);}
      currentSticker.setMatrixAndBase(tempMatrix);
    }
  }

  /**
   * Euclidean distance, worked out in double and cast back to float.
   */
  public float distance(float x1, float y1, float x2, float y2) {
    double deltaX = x1 - x2;
    double deltaY = y1 - y2;
    return (float) Math.sqrt((deltaX * deltaX) + (deltaY * deltaY));
  }

  /**
   * Uses pointer indices 0 and 1 and returns 0 for a null event or one with fewer than two
   * pointers.
   */
  public float getPointerDistance(MotionEvent event) {
    if (event != null && event.getPointerCount() >= 2) {
      float x1 = event.getX(0);
      float y1 = event.getY(0);
      float x2 = event.getX(1);
      float y2 = event.getY(1);
      return distance(x1, y1, x2, y2);
    } else {
      return 0.0f;
    }
  }

  /**
   * Writes the current sticker's mapped centre, or the origin when none is selected, into the
   * shared centerPoint and returns it, so callers keep a live reference that later calls
   * overwrite.
   */
  public PointF getCenterPoint() {
    if (currentSticker == null) {
      centerPoint.set(0, 0);
    } else {
      currentSticker.getMappedCenter(centerPoint, mapPoints, pointBuffer);
    }
    return centerPoint;
  }

  /**
   * Midpoint of pointers 0 and 1 written into the shared centerPoint; the origin when fewer than
   * two pointers are down.
   */
  public PointF getMidPoint(MotionEvent event) {
    if (event != null && event.getPointerCount() >= 2) {
      float x = (event.getX(0) + event.getX(1)) / 2;
      float y = (event.getY(0) + event.getY(1)) / 2;
      centerPoint.set(x, y);
      return centerPoint;
    } else {
      centerPoint.set(0, 0);
      return centerPoint;
    }
  }

  /**
   * Degrees in -180..180 for the vector from the second point to the first; for (0,0) and (1,1)
   * that is atan2(-1,-1), which is -135.
   */
  public float getAngle(float x1, float y1, float x2, float y2) {
    double degrees = Math.toDegrees(Math.atan2(y1 - y2, x1 - x2));
    return (float) degrees;
  }

  public float getPointerAngle(MotionEvent event) {
    if (event != null && event.getPointerCount() >= 2) {
      float x1 = event.getX(0);
      float y1 = event.getY(0);
      float x2 = event.getX(1);
      float y2 = event.getY(1);
      return getAngle(x1, y1, x2, y2);
    } else {
      return 0.0f;
    }
  }

  @Override
  public void onStickerAdded(Sticker sticker) {
    // showSticker posts the fit and alignment, so the new sticker is placed once the queued work
    // runs.
    showSticker(sticker);
  }

  /**
   * Deselection is announced as notifyStickerSelected(null).
   */
  @Override
  public void onStickerRemoved(Sticker sticker) {
    if (currentSticker == sticker) {
      currentSticker = null;
      notifyStickerSelected(null);
    }
    // Redraws whether or not the removed sticker was the selected one.
    invalidate();
  }

  @Override
  public void onStickerListUpdated() {
    // The list may now hold a different object for the selected sticker; findSticker resolves it,
    // and when it finds nothing the old reference stays.
    if (currentSticker != null) {
      Sticker updatedSticker = stickerList.findSticker(currentSticker);
      if (updatedSticker != null) {
        currentSticker = updatedSticker;
      }
    }
    invalidate();
  }

  @Override
  public void onWatermarkChanged(Sticker sticker) {
    alignStickerRightBottom(sticker);
  }

  @Override
  public void onAllStickersShown() {
    invalidate();
  }

  @Override
  public void setBackground(Bitmap bitmap) throws OutOfMemoryError {
    currentSticker = null;
    Canvas canvas = new Canvas(bitmap);
    for (int i = 0; i < stickerList.size(); i++) {
      Sticker sticker = stickerList.get(i);
      if (sticker != null) {
        sticker.drawOverlay(canvas, this);
      }
    }

    Sticker watermark = stickerList.getWatermark();
    if (watermark != null) {
      watermark.drawOverlay(canvas, this);
    }
  }

  @Override
  public void setCurentSticker(Sticker sticker) {
    // A null argument is ignored, and no listener is notified of the new selection.
    if (sticker == null) return;
    currentSticker = sticker;
    invalidate();
  }

  @Override
  public Sticker getCurrentSticker() {
    return currentSticker;
  }

  /**
   * The fit factor is the smaller of the two ratios. For a 1000x800 view and a 200x100 sticker
   * that is min(5, 8) = 5. Type 2 gets 5/1.75 ≈ 2.86, any type other than 1 or 2 gets 5/5 = 1, and
   * type 1 keeps its scale. The sticker is then aligned, selected and announced.
   */
  public void fitStickerToView(Sticker sticker, int type) {
    float scaleX = (float) getWidth() / sticker.getStickerWidth();
    float scaleY = (float) getHeight() / sticker.getStickerHeight();

    // Use centerInside factor
    float scaleFactor = scaleX > scaleY ? scaleY : scaleX;

    if (sticker.getStickerType() != 1) {
      float divisor = sticker.getStickerType() == 2 ? 1.75f : 5f;

      float finalScale = scaleFactor / divisor;

      // Scales about the view's centre before alignSticker runs, so alignment uses the scaled
      // size.
      sticker.postScale(
          finalScale,
          finalScale,
          getWidth() / 2f,
          getHeight() / 2f,
          true);
    }

    // The type doubles as the direction bits: 1 has none of 2, 4, 8 or 16, so it centres both
    // axes; 3 includes bit 2, so it sits at the top and is centred horizontally, and centring
    // drops both insets.
    alignSticker(sticker, type);
    currentSticker = sticker;
    notifyStickerSelected(sticker);
    invalidate();
  }

  @Override
  public int getViewHeight() {
    return this.getHeight();
  }

  @Override
  public int getViewWidth() {
    return this.getWidth();
  }

  @Override
  public boolean performClick() {
    // Reports the click as handled whatever the superclass returns.
    super.performClick();
    return true;
  }

  /**
   * Rotates the icon's matrix about the icon's own centre, then translates it so that centre lands
   * on (x, y); a 40x40 icon placed at (100, 200) rotates about (20, 20) and moves by (80, 180).
   */
  public void positionIcon(BitmapStickerIcon icon, float x, float y, float rotation) {
    icon.setX(x);
    icon.setY(y);
    icon.getMatrix().reset();
    icon.getMatrix().postRotate(rotation, icon.getWidth() / 2, icon.getHeight() / 2);
    icon.getMatrix().postTranslate((x - (icon.getWidth() / 2)), (y - (icon.getHeight() / 2)));
  }

  @Override
  public void dispatchDraw(Canvas canvas) {
    // Child views draw first and the stickers after, so the stickers appear above the children.
    super.dispatchDraw(canvas);
    drawStickers(canvas);
  }

  /**
   * Clamps only the mapped centre into 0..width by 0..height, so up to half a sticker can still
   * hang outside; in a 1000 px wide view, a centre at x 1030 moves by -30.
   */
  public void constrainSticker(Sticker sticker) {
    int viewWidth = getWidth();
    int viewHeight = getHeight();
    sticker.getMappedCenter(tempPoint, mapPoints, pointBuffer);
    float dx = 0.0f;
    float dy = 0.0f;
    if (tempPoint.x > viewWidth) {
      dx = viewWidth - tempPoint.x;
    } else if (tempPoint.x < 0.0f) {
      dx = -tempPoint.x;
    }

    if (tempPoint.y > viewHeight) {
      dy = viewHeight - tempPoint.y;
    } else if (tempPoint.y < 0.0f) {
      dy = -tempPoint.y;
    }

    sticker.postTranslate(dx, dy, true);
  }

  /**
   * List order is drawing order. Border and icons appear only for a visible current sticker when
   * it is not selected and the view is not locked. Locked stickers use lockedPaint. Icons are
   * turned to the angle of the edge from corner 4 to corner 3.
   */
  public void drawStickers(Canvas canvas) {
    for (int i = 0; i < stickerList.size(); i++) {
      Sticker sticker = stickerList.get(i);
      if (sticker != null) {
        sticker.draw(canvas);
      }
    }

    if (currentSticker != null && currentSticker.isVisible()) {
      if (!currentSticker.isSelected() && !locked && (showBorder || showIcons)) {
        // Edges join corners 1-2, 1-3, 2-4 and 4-3; icon positions 0 to 3 sit on corners 1 to 4,
        // and an icon with another position keeps its earlier placement but is still drawn.
        getStickerCorners(currentSticker, stickerCorners);
        // getIconPadding returns 0, so the offsets below leave the corners unchanged.
        float p = getIconPadding(currentSticker);
        Paint paint = currentSticker.isLocked()
            ? lockedPaint : borderPaint;
        float x1a = stickerCorners[0] + p;
        float y1a = stickerCorners[1] + p;
        float x2a = stickerCorners[2] - p;
        float y2a = stickerCorners[3] + p;
        float x3a = stickerCorners[4] + p;
        float y3a = stickerCorners[5] - p;
        float x4a = stickerCorners[6] - p;
        float y4a = stickerCorners[7] - p;
        if (showBorder) {
          canvas.drawLine(x1a, y1a, x2a, y2a, paint);
          canvas.drawLine(x1a, y1a, x3a, y3a, paint);
          canvas.drawLine(x2a, y2a, x4a, y4a, paint);
          canvas.drawLine(x4a, y4a, x3a, y3a, paint);
        }

        if (showIcons) {
          List<app.sticker.BitmapStickerIcon> anchors = currentSticker.getAnchors();
          float angle = getAngle(x4a, y4a, x3a, y3a);
          for (int i = 0; i < anchors.size(); i++) {
            BitmapStickerIcon icon = anchors.get(i);
            switch (icon.getPosition()) {
              case 0:
                positionIcon(icon, x1a, y1a, angle);
                break;
              case 1:
                positionIcon(icon, x2a, y2a, angle);
                break;
              case 2:
                positionIcon(icon, x3a, y3a, angle);
                break;
              case 3:
                positionIcon(icon, x4a, y4a, angle);
                break;
            }

            icon.draw(canvas, paint);
          }

        }
      }
    }
  }

  public final float getIconPadding(Sticker sticker) {
    // Always 0.
    return 0.0f;
  }

  /**
   * Null fills the output with zeros; otherwise the sticker fills tempCorners, and
   * mapPointsByBaseMatrix maps them into the caller's array.
   */
  public void getStickerCorners(Sticker sticker, float[] below) {
    if (sticker == null) {
      Arrays.fill(below, 0.0f);
      return;
    }
    sticker.mapPoints(tempCorners);
    sticker.mapPointsByBaseMatrix(below, tempCorners);
  }

  public int getStickerCount() {
    return stickerList.size();
  }

  @Override
  public void setStickerList(StickerList stickerList) {
    // Registers this view for the list's callbacks; onDetachedFromWindow unregisters it.
    this.stickerList = stickerList;
    stickerList.addListener(this);
  }

  @Override
  public void setLocked(boolean enabled) {
    resizeMatrixEnabled = enabled;
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // Stores the new bounds only when the layout changed, but redraws on every pass.
    if (changed) {
      layoutRect.width();
      layoutRect.height();
      layoutRect.left = left;
      layoutRect.top = top;
      layoutRect.right = right;
      layoutRect.bottom = bottom;
    }
    invalidate();
  }

  /**
   * Stickers are rescaled from the last size that was not 0 and only when the aspect ratio is
   * kept: the two scales agree within 0.001, or the sides keep it up to the rounding of each side
   * to a whole pixel (w * lastHeight and h * lastWidth differ by no more than half the sum of the
   * four sides). For example, 500x400 to 1000x800 gives 2.0 on both axes, and 716x954 to
   * 1080x1440 (a tool that narrowed the viewer gives its room back) gives 1.50838 and 1.50943,
   * while a ratio change (720x900 to 720x720, a turn) leaves stickers untouched. A size of 0 (a
   * tool that leaves the viewer no room) is skipped, so 500x400 to 0x0 and back to 500x400 leaves
   * them as they were. The watermark goes back to the bottom-right corner of the new size.
   */
  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    if (resizeMatrixEnabled) {
      // The list gets the new size even when one side is 0.
      stickerList.setCanvasSize(w, h);
      if (lastWidth > 0 && w > 0 && h > 0) {
        float scaleX = (float) w / (float) lastWidth;
        float scaleY = (float) h / (float) lastHeight;
        if (Math.abs(scaleX - scaleY) < 0.001f
            || 2 * Math.abs(w * lastHeight - h * lastWidth) <= w + h + lastWidth + lastHeight) {
          // Reset before scaling, so the stickers receive only this step's old-to-new ratio, not a
          // total built up across resizes.
          baseMatrix.reset();
          baseMatrix.postScale(scaleX, scaleY);
          applyMatrixToStickers(baseMatrix);
        }
      }
    }
    if (w > 0 && h > 0) {
      lastWidth = w;
      lastHeight = h;
    }
    // The watermark is re-aligned even when the rescale was skipped.
    if (stickerList.getWatermark() != null) {
      alignStickerRightBottom(stickerList.getWatermark());
    }
    invalidate();
  }

  /**
   * Holds the view through a WeakReference, so a queued task does not keep the view reachable; if
   * the view has been collected, run does nothing.
   */
  public static class PendingStickerTask implements Runnable {

    public final WeakReference<StickerView> viewRef;
    public final Sticker sticker;
    public final int flags;

    public PendingStickerTask(StickerView v, Sticker s, int f) {
      viewRef = new WeakReference<>(v);
      sticker = s;
      flags = f;
    }

    @Override
    public void run() {
      StickerView v = viewRef.get();
      if (v != null) {
        v.fitStickerToView(sticker, flags);
      }
    }
  }

  /**
   * Mode 1 moves startMatrix by the finger's offset from the down point: down at (100,100) and now
   * at (130,90) gives (30,-10) from the start, not from the last move. Mode 2 scales and rotates
   * about the two-finger midpoint with no rotation threshold. Mode 3 hands the event to the
   * touched icon.
   */
  public void handleMoveEvent(MotionEvent event) {
    int i = touchMode;
    if (i != 1) {
      if (i != 2) {
        if (i == 3 && currentSticker != null && handlingIcon != null) {
          handlingIcon.onActionMove(this, event);
        }
      } else if (currentSticker != null) {
        float distance = getPointerDistance(event);
        // getPointerAngle gives the current angle of the line through both pointers; rotation is
        // by its change since ACTION_POINTER_DOWN.
        float scale = getPointerAngle(event);

        tempMatrix.set(startMatrix);
        tempMatrix.postScale(
            distance / startDistance,
            distance / startDistance,
            centerPoint.x,
            centerPoint.y);
        tempMatrix.postRotate(
            scale - startAngle,
            centerPoint.x,
            centerPoint.y);

        currentSticker.setMatrixAndBase(tempMatrix);
      }
    } else if (currentSticker != null) {
      tempMatrix.set(startMatrix);
      tempMatrix.postTranslate(
          event.getX() - downX,
          event.getY() - downY);

      currentSticker.setMatrixAndBase(tempMatrix);
      // Applied after each step, so the centre never stays outside the view while dragging.
      if (constrainBounds) {
        constrainSticker(currentSticker);
      }
    }
  }

  /**
   * The down point is stored before findHandlingIcon and findStickerAt, which read it. The pivot
   * comes from the sticker selected before this touch. Icons on the current sticker are tested
   * before stickers, so an icon wins over a sticker beneath it. Returns true when an icon or
   * sticker takes the gesture.
   */
  public boolean handleActionDown(MotionEvent event) {
    touchMode = 1;
    downX = event.getX();
    downY = event.getY();
    centerPoint = getCenterPoint();
    startDistance = distance(centerPoint.x, centerPoint.y, downX, downY);
    startAngle = getAngle(
        centerPoint.x,
        centerPoint.y,
        downX,
        downY);

    handlingIcon = findHandlingIcon();
    if (handlingIcon != null) {
      touchMode = 3;
      handlingIcon.onActionDown(this, event);
    } else {
      Sticker sticker = findStickerAt();
      // Selection changes are detected by getId, and listeners hear only real changes, including
      // the change to null.
      if ((sticker == null && currentSticker != null) ||
          (sticker != null && currentSticker == null) ||
          (sticker != null && currentSticker != null
              && sticker.getId() != currentSticker.getId())) {
        notifyStickerSelected(sticker);
      }
      currentSticker = sticker;
    }

    if (currentSticker != null) {
      // Captured after the selection changes, so a drag starts from the newly touched sticker's
      // matrix.
      currentSticker.getBaseMatrix(startMatrix);
      // Only bring to front if bringToFront is on and the sticker is neither locked nor a watermark
      if (bringToFront && !currentSticker.isLocked() && !currentSticker.isWatermark()) {
        stickerList.bringToFront(currentSticker);
      }
      notifyStickerTouched(currentSticker);
    }

    if (handlingIcon == null && currentSticker == null) {
      invalidate();
      return false;
    } else {
      invalidate();
      return true;
    }
  }

  /**
   * Hits when the squared distance from the down point to the icon's x and y is within (2r)
   * squared; with r = 20, anything within 40 px hits. The first match in anchor order wins.
   */
  public BitmapStickerIcon findHandlingIcon() {
    if (currentSticker != null) {
      if(!currentSticker.isVisible()) {
        return null;
      }
      List<BitmapStickerIcon> anchors = currentSticker.getAnchors();
      for (BitmapStickerIcon icon : anchors) {
        float x = icon.getX() - downX;
        float y = icon.getY() - downY;
        if (x * x + y * y <= Math.pow(icon.getIconRadius() + icon.getIconRadius(), 2.0D)) {
          return icon;
        }
      }

      return null;
    } else {
      return null;
    }
  }

  public Sticker findStickerAt() {
    // Searches from the end of the list, which is drawn last, so the topmost sticker under the
    // finger wins.
    for (int i = stickerList.size() - 1; i >= 0; i--) {
      Sticker sticker = stickerList.get(i);
      if (sticker == null) continue;
      if (sticker.isWatermark()) continue;//you dont move the watermark sticker 
      if (isPointInSticker(sticker, downX, downY)) {
        return sticker;
      }
    }

    return null;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    // Only an ACTION_DOWN on an icon or a sticker is taken from the children, and it also records
    // downX and downY.
    if (locked) {
      return super.onInterceptTouchEvent(event);
    }
    if (event.getAction() != MotionEvent.ACTION_DOWN) {
      return super.onInterceptTouchEvent(event);
    }
    downX = event.getX();
    downY = event.getY();
    return findHandlingIcon() != null || findStickerAt() != null;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // A selected sticker that is moving gets the raw events before the view's own locked check.
    if (currentSticker != null
        && currentSticker.isSelected()
        && currentSticker.isMoving()) {
      currentSticker.onTouchEvent(event);
      invalidate();
      return true;
    }

    // When not locked, every event is consumed, because the method returns true.
    if (locked) {
      return super.onTouchEvent(event);
    }

    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        if (!handleActionDown(event)) {
          notifyBlankTouched();
        }
        break;
      case MotionEvent.ACTION_UP:
        handleActionUp(event);
        break;
      case MotionEvent.ACTION_POINTER_DOWN:
        // The pivot, distance and angle are replaced on every second-finger down; mode 2 starts
        // only when pointer 1 lies inside the current sticker and the first down did not hit an
        // icon.
        startDistance = getPointerDistance(event);
        startAngle = getPointerAngle(event);
        centerPoint = getMidPoint(event);
        if (currentSticker != null && isPointInSticker(currentSticker, event.getX(1), event.getY(1)) && findHandlingIcon() == null) {
          touchMode = 2;
        }
        break;
      case MotionEvent.ACTION_POINTER_UP:
        if (touchMode == 2 && currentSticker != null) {
          notifyStickerMoveEnded(currentSticker);
        }
        // Any pointer going up ends the gesture, so the finger still down does not resume dragging
        // until a new ACTION_DOWN.
        touchMode = 0;
        break;
      case MotionEvent.ACTION_MOVE:
        // Locked stickers and moves with nothing selected are ignored.
        if (currentSticker != null && !currentSticker.isLocked()) {
          handleMoveEvent(event);
          invalidate();
        }
        break;
    }
    return true;
  }

  /**
   * A mode-1 up within touchSlop is a click; if the previous up was less than 200 ms earlier, it
   * is also a double click. Setting mode 4 skips the release notice, so only drags report
   * onStickerReleased. Example: slop 8, down (100,100), up (103,98) is a click.
   */
  public void handleActionUp(MotionEvent event) {
    long currentTime = SystemClock.uptimeMillis();

    if (touchMode == 3 && handlingIcon != null && currentSticker != null) {
      handlingIcon.onActionUp(this, event);
    }

    if (touchMode == 1
        && Math.abs(event.getX() - downX) < touchSlop
        && Math.abs(event.getY() - downY) < touchSlop
        && currentSticker != null) {
      touchMode = 4;
      notifyStickerClicked(currentSticker);
      if (currentTime - lastClickTime < minClickDelayTime) {
        notifyStickerDoubleClicked(currentSticker);
      }
    }

    if (touchMode == 1 && currentSticker != null) {
      notifyStickerReleased(currentSticker);
    }
    touchMode = 0;
    // Updated on every up, so an up that ends a drag also starts the double-click window.
    lastClickTime = currentTime;
  }



  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Cancels the pending fit, unregisters from the list, clears any remaining listeners after
    // logging their class names, and drops the selection; any Throwable is recorded instead of
    // thrown.
    try {
      if (pendingTask != null) {
        removeCallbacks(pendingTask);
      }

      if (stickerList != null) {
        stickerList.removeListener(this);
      }

      if (listeners != null && !listeners.isEmpty()) {
        Log.e(TAG, "onDetachedFromWindow stickerOperationListeners is not empty!");
        for (StickerOperationListener listener : listeners) {
          Log.e(TAG, "onDetachedFromWindow listener: " + listener.getClass().getSimpleName());
        }
        listeners.clear();
      }

      currentSticker = null;
    } catch (Throwable t) {
      CrashlyticsWrapper.recordException(t);
    }
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
  }

  public int getMinClickDelayTime() {
    return minClickDelayTime;
  }

  /**
   * The type is used both as the fit type and as alignSticker's direction bits.
   */
  public final StickerView scheduleStickerSetup(Sticker sticker, int type) {
    pendingTask = new PendingStickerTask(this, sticker, type);
    post(pendingTask);
    return this;
  }

  /**
   * Text stickers use type 3 (fit factor divided by 5, top, horizontally centred) and are then
   * moved down 10% of the height, 80 px in an 800 px view; both runnables go on the same queue, so
   * the move runs after the fit. Other stickers use type 1: unscaled and centred.
   */
  public final StickerView showSticker(Sticker sticker) {
    if (sticker instanceof TextSticker) {
      scheduleStickerSetup(sticker, 3);
      postMoveStickerByRatio(sticker, 16, 0.1f);
    } else {
      scheduleStickerSetup(sticker, 1);
    }
    return this;
  }
}
