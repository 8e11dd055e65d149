/*
 * Draws a two-thumb range selector on a canvas that can be wider than the screen and is hosted in
 * a HorizontalScrollView, so the selection can be zoomed and scrolled. initWheels must run once
 * before drawing, zooming, scrolling or setting a duration, because it creates the thumbs, cursor,
 * paints and wheel listeners that every other method uses. Thumb positions are kept as ratios of
 * the drag range, and the wheel views nudge them in milliseconds of mediaFileDuration. Thumb,
 * cursor and wheel callbacks pass changes on to rangeChangeListener. Zooming changes
 * canvasSize.width and then re-applies the limits, while onDraw runs any deferred scroll and draws
 * the time labels.
 */
package com.gui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import app.player.VolumeControl;
import app.video.player.PlayerStub;
import app.util.CrashlyticsWrapper;
import app.util.PixelUtil;
import alvovan.res.ProgressLineGraphic;
import alvovan.res.RangeChangeListener;
import alvovan.res.RectRangeGraphic;
import alvovan.res.SeekGraphic;
import alvovan.res.SeekListener;
import alvovan.res.SeekSizes;
import app.seekbar.SeekThumb;
import alvovan.res.StyleableRes;
import app.util.TimeFormat;

import com.gui.wheel.HorizontalWheelView;

public class RangeSeekBar extends CompoundDrawing implements VolumeControl, View.OnTouchListener
{
    /**
     * Read only by the wheel state handlers, which skip it while it is null; setMediaController
     * leaves it unchanged.
     */
    public PlayerStub mediaController;
    /**
     * Host scroll view. The scroll and wheel methods use it without a null check, so setScrollView
     * must be called first; only onDraw checks it for null.
     */
    public HorizontalScrollView scrollView = null;
    public SeekGraphic minThumb = null;
    public SeekGraphic maxThumb = null;
    public ProgressLineGraphic cursor = null;
    public SeekGraphic centerThumb = null;
    /**
     * Vertical centre line that the thumbs and the track are laid out around; initWheels sets it
     * to handleSize / 1.5.
     */
    public float thumbCenterY = 0f;

    /**
     * Horizontal margin in pixels at both ends of the canvas. It stays 0 unless assigned directly.
     */
    public int edgeOffset = 0;
    public RangeChangeListener rangeChangeListener = null;
    /**
     * Media length in milliseconds. The value -1 means unknown, and then drawTimeLabels draws
     * nothing.
     */
    public int mediaFileDuration = -1;

    public boolean minDragging;
    public boolean maxDragging;

    /**
     * A value of -1 means no scroll is pending. A value of 0 or more makes the next onDraw scroll
     * the host to the min thumb.
     */
    public int pendingScrollX = -1;
    public Paint textPaint = null;
    public Paint linePaint = null;
    public Rect textBounds = null;

    /**
     * Read by initWheels and onDraw. In split mode the max thumb is never added, and the duration
     * text and max label are not drawn, so set it before initWheels.
     */
    public boolean splitMode = false;

    public boolean initialized = false;

    public int screenWidth;
    /**
     * Default before density scaling. initDimensions scales it, and an XML attribute can then
     * override it.
     */
    public int textFontSize = 11;
    public float density = 1f;

    public HorizontalWheelView minWheel = null;
    public HorizontalWheelView maxWheel = null;

    /**
     * initDimensions runs before readAttributes so that an XML textFontSize overrides the
     * density-scaled default.
     */
    public RangeSeekBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initDimensions(context);
        readAttributes(context, attrs);
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initDimensions(context);
        readAttributes(context, attrs);
    }

    public final void initDimensions(Context context)
    {
        screenWidth = PixelUtil.getScreenWidth();
        density = PixelUtil.getContextDensity(context);
        // For example, density 2 gives a 22 px font.
        textFontSize = (int) (11 * density);
    }

    public void setScrollView(HorizontalScrollView view)
    {
        scrollView = view;
    }

    public void setSplitMode(boolean b)
    {
        splitMode = b;
    }

    /**
     * Shrinks the canvas by 0.8, for example from 1000 to 800. Because 0.8 × 1.25 = 1, one zoomOut
     * followed by one zoomIn restores the width. Limits are updated before requestLayout so the
     * thumbs match the new width.
     */
    public void zoomOut()
    {
        canvasSize.width *= 0.8;
        updateThumbPositions();
        requestLayout();
        invalidate();
    }

    public void zoomIn()
    {
        canvasSize.width *= 1.25;
        updateThumbPositions();
        requestLayout();
        invalidate();
    }

    /**
     * Scales the canvas so the span between the thumbs fills one screen. For example, with
     * screenWidth 1080, edgeOffset 0 and thumb width 40, the screen range is 1040. Thumbs at 100
     * and 620 give dist 520 and ratio 2, so a 1080 canvas becomes 1040 × 2 + 40 = 2120.
     */
    public void fitToWindow()
    {
        float dragRange = screenWidth - edgeOffset * 2;
        dragRange -= maxThumb.getDimensions().width;

        float dist = maxThumb.globalPoint.posX - minThumb.globalPoint.posX;
        float ratio = dragRange / dist;
        dragRange = canvasSize.width - edgeOffset * 2;
        dragRange -= maxThumb.getDimensions().width;
        dragRange *= ratio;
        dragRange += edgeOffset * 2;
        dragRange += maxThumb.getDimensions().width;
        canvasSize.width = (int)dragRange;
        updateThumbPositions();
        // onDraw uses pendingScrollX only as a flag. It scrolls to the min thumb's x as it stands
        // after the new layout.
        pendingScrollX =(int)(minThumb.globalPoint.posX - edgeOffset);
        requestLayout();
        invalidate();
    }

    /**
     * dx is a fraction of the screen width with its sign inverted. For example, dx 0.1 on a 1080
     * screen scrolls by -108, which is to the left.
     */
    public void scrollByDelta(final float dx)
    {
        float relative = dx * -1;
        relative *= screenWidth;
        scrollView.scrollBy((int)relative, 0);
    }

    public void scrollByFraction(final float f)
    {
        // Same as scrollByDelta but without the sign inversion: 0.1 scrolls 108 px to the right.
        int relative = (int)(f * screenWidth);
        scrollView.scrollBy(relative, 0);
    }

    public void scrollToMinThumb()
    {
        // Animates scrollX over 350 ms so the min thumb's x lands on the viewport's left edge.
        int scrollPos = (int)minThumb.globalPoint.posX;
        ObjectAnimator animator = ObjectAnimator.ofInt(scrollView, "scrollX", scrollPos);
        animator.setDuration(350);
        animator.start();
    }

    public void scrollToMaxThumb()
    {
        // Puts the max thumb's right side at the viewport's right edge. For example, posX 1500,
        // width 40 and screen 1080 give 460. A negative result, such as posX 600 giving -440, is
        // replaced by 0.
        int scrollPos = (int)(maxThumb.globalPoint.posX - screenWidth + maxThumb.getDimensions().width);
        if (scrollPos > 0)
        {
            ObjectAnimator animator = ObjectAnimator.ofInt(scrollView, "scrollX", scrollPos);
            animator.setDuration(350);
            animator.start();
        }
        else
        {
            ObjectAnimator animator = ObjectAnimator.ofInt(scrollView, "scrollX", 0);
            animator.setDuration(350);
            animator.start();
        }
    }

    public boolean canScrollLeft()
    {
        return scrollView.getScrollX() > 0;
    }

    public boolean canScrollRight()
    {
        // For example, scrollX 0 plus 1080 is less than a 2120 canvas, so the result is true.
        return scrollView.getScrollX() + screenWidth < (int)canvasSize.width;
    }

    public boolean isZoomedIn()
    {
        // The threshold is 0.81 of the screen rather than 1. With 1080 the cut-off is 874.8, so
        // after one zoomOut from screen width (864) the bar reports not zoomed in.
        return canvasSize.width > (double)screenWidth * 0.81;
    }

    public void setMediaController(PlayerStub media)
    {
    }

    /**
     * Dereferences both thumbs, so it must be called after initWheels. The wheel handlers and time
     * labels use this duration to convert between ratios and milliseconds.
     */
    public void setMediaFileDuration(final int durationMs)
    {
        mediaFileDuration = durationMs;

        minThumb.setPointerId(mediaFileDuration);
        maxThumb.setPointerId(mediaFileDuration);

        invalidate();
    }

    /**
     * xOffset is a ratio of the drag range; the wheel handlers pass values clamped to [min ratio,
     * 1]. There is no invalidate here, so callers redraw.
     */
    public void setNormalizedMaxPos(final float xOffset)
    {
        maxThumb.setRatio(xOffset, 0f);
        maxThumb.updateCurrent();
    }

    /**
     * Wheel callers pass ratios clamped to [0, max ratio], and they invalidate afterwards.
     */
    public void setNormalizedMinPos(final float xOffset)
    {
        minThumb.setRatio(xOffset, 0f);
        minThumb.updateCurrent();
    }

    public void setNotifyWhileDragging(final boolean flag)
    {
    }

    public void setOnRangeSeekBarChangeListener(RangeChangeListener listener)
    {
        rangeChangeListener = listener;
    }

    /**
     * With null attrs the density-scaled default is kept. recycle returns the TypedArray to the
     * system once the value is read.
     */
    public final void readAttributes(final Context appContext, final AttributeSet attrs)
    {
        if (attrs != null)
        {
            TypedArray array = appContext.obtainStyledAttributes(attrs, StyleableRes.RangeSeekBar);
            textFontSize = array.getDimensionPixelSize(StyleableRes.RangeSeekBar_textFontSize, textFontSize);
            array.recycle();
        }
    }

    /**
     * A second call returns at once, so the wheels, paints and drawings are created only once per
     * view. The canvas starts one handle tall and one screen wide.
     */
    public void initWheels(final HorizontalWheelView min, final HorizontalWheelView max)
    {
        if (initialized)
        {
            return;
        }

        minWheel = min;
        maxWheel = max;

        canvasSize.height = 0 + SeekSizes.handleSize + 0;
        canvasSize.width = 1f * screenWidth;
        thumbCenterY = (SeekSizes.handleSize / 1.5f);

        textPaint = new Paint();
        textPaint.setColor(Color.argb(180, 255, 255, 255));
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textFontSize);

        linePaint = new Paint();
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(2f);
        linePaint.setAntiAlias(true);
        linePaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setTextSize(textFontSize);

        textBounds = new Rect();

        // The cursor reports its value relative to the selected range, not the whole media.
        cursor = new ProgressLineGraphic(getContext(), canvasSize);
        cursor.setListener(new SeekListener()
        {
            @Override
            public void onStart(float xPos, double value)
            {
            }

            @Override
            public void onSeekChanged(float xPos, double value)
            {
                if (rangeChangeListener != null)
                {
                    rangeChangeListener.onMinChanged(value);
                }
            }

            @Override
            public void onSeekFinished(float xPos, double value)
            {
                // Maps the cursor's value onto the whole media. For example, min 0.2 and max 0.7
                // give a span of 0.5, so value 0.4 becomes 0.2 + 0.4 × 0.5 = 0.4.
                if (rangeChangeListener != null)
                {
                    double offset = minThumb.getRatio();
                    double duration = maxThumb.getRatio() - minThumb.getRatio();
                    double curr = offset + (value * duration);
                    rangeChangeListener.onOffsetChanged(curr);
                }
            }

            @Override
            public void onAnimate(float xPos, double value)
            {
            }
        });

        // The min listener refers to maxThumb, which is created below. This works because the
        // callbacks only run after initWheels has finished.
        centerThumb = new RectRangeGraphic(getContext(), canvasSize);
        minThumb = new SeekThumb(getContext(), canvasSize, SeekThumb.Side.MIN);
        minThumb.setListener(new SeekListener()
        {
            @Override
            public void onStart(float xPos, double value)
            {
                // While the min thumb is being dragged, the cursor's left edge follows the thumb's
                // x.
                minDragging = true;
                cursor.setLeftEdge(xPos, -1f);
            }

            @Override
            public void onSeekChanged(float xPos, double value)
            {
                if (rangeChangeListener != null)
                {
                    rangeChangeListener.onLeftChanged(value);
                }
            }

            @Override
            public void onSeekFinished(float xPos, double value)
            {
                if (rangeChangeListener != null)
                {
                    rangeChangeListener.onLeftFinished(value);
                }
            }

            @Override
            public void onAnimate(float xPos, double value)
            {
                // When the min thumb settles, the max thumb's left edge takes the min thumb's
                // point, as updateThumbPositions also does.
                minDragging = false;
                maxThumb.copyLeftEdge(minThumb.globalPoint);
                cursor.setLeftEdge(xPos, -1f);
            }
        });

        maxThumb = new SeekThumb(getContext(), canvasSize, SeekThumb.Side.MAX);
        maxThumb.setListener(new SeekListener()
        {
            @Override
            public void onStart(float xPos, double value)
            {
                maxDragging = true;
                cursor.setRightEdge(xPos, -1f);
            }

            @Override
            public void onSeekChanged(float xPos, double value)
            {
                if (rangeChangeListener != null)
                {
                    rangeChangeListener.onRightChanged(value);
                }
            }

            @Override
            public void onSeekFinished(float xPos, double value)
            {
                if (rangeChangeListener != null)
                {
                    rangeChangeListener.onRightFinished(value);
                }
            }

            @Override
            public void onAnimate(float xPos, double value)
            {
                // Mirror of the min thumb: the min thumb's right edge takes the max thumb's point.
                maxDragging = false;
                minThumb.copyRightEdge(maxThumb.globalPoint);
                cursor.setRightEdge(xPos, -1f);
            }
        });

        minWheel.setListener(new HorizontalWheelView.Listener()
        {
            @Override
            public void onScroll(double delta)
            {
                minDragging = true;
                minThumb.setActive(true);
                // Works in milliseconds. Each unit of delta is 500 ms, and it is subtracted, so a
                // positive delta moves left. For example, duration 60000 and ratio 0.5 give 30000;
                // delta 2 gives 29000, which is ratio 0.4833.
                double position = minThumb.getRatio() * mediaFileDuration;
                double maxPosition = maxThumb.getRatio() * mediaFileDuration;
                position -= (delta * 500);

                // Clamps to [0, max thumb position] so the min thumb never passes the max thumb.
                if (position < 0)
                {
                    position = 0;
                }
                else if (position > maxPosition)
                {
                    position = maxPosition;
                }
                setNormalizedMinPos((float)(position / mediaFileDuration));
                invalidate();
            }

            @Override
            public void onStateChanged(int state)
            {
                // State 0 is handled as the wheel coming to rest: dragging ends and the final
                // ratio is reported. If the thumb now lies left of the visible area, the view
                // scrolls back to it.
                if (state == 0)
                {
                    minDragging = false;
                    minThumb.setActive(false);

                    if (rangeChangeListener != null)
                    {
                        rangeChangeListener.onLeftFinished(minThumb.getRatio());
                    }
                    if (minThumb.getCurrentX() < scrollView.getScrollX())
                    {
                        scrollToMinThumb();
                    }
                }
                else if ((state == 1 || state == 2) && mediaController != null)
                {
                    mediaController.isPlaying();
                }
            }

            @Override
            public void onScrollFinished(double delta)
            {
            }
        });

        maxWheel.setListener(new HorizontalWheelView.Listener()
        {
            @Override
            public void onScroll(double delta)
            {
                maxDragging = true;
                maxThumb.setActive(true);
                double position = maxThumb.getRatio() * mediaFileDuration;
                double minPosition = minThumb.getRatio() * mediaFileDuration;
                // Same 500 ms per delta unit as the min wheel, clamped to [min thumb position,
                // duration] so the thumbs never cross.
                position -= (delta * 500);

                if (position > mediaFileDuration)
                {
                    position = mediaFileDuration;
                }
                else if (position < minPosition)
                {
                    position = minPosition;
                }

                setNormalizedMaxPos((float)(position / mediaFileDuration));
                invalidate();
            }

            @Override
            public void onStateChanged(int state)
            {
                if (state == 0)
                {
                    maxDragging = false;
                    maxThumb.setActive(false);
                    invalidate();

                    if (rangeChangeListener != null)
                    {
                        rangeChangeListener.onRightFinished(maxThumb.getRatio());
                    }
                    // Scrolls only when the thumb's x lies beyond the viewport's right edge
                    // (scrollX plus screenWidth).
                    if (maxThumb.getCurrentX() > (scrollView.getScrollX() + screenWidth))
                    {
                        scrollToMaxThumb();
                    }
                }
                else if ((state == 1 || state == 2) && mediaController != null)
                {
                    mediaController.isPlaying();
                }
            }

            @Override
            public void onScrollFinished(double delta)
            {
            }
        });

        minThumb.setTextSize(textFontSize);
        maxThumb.setTextSize(textFontSize);

        // Sets limits and resets both thumbs to the full range before they are added as drawings.
        updateThumbLayout();

        // Drawings are added with the range rectangle first and the thumbs last. In split mode the
        // max thumb is configured but never added.
        addDrawing(centerThumb);
        cursor.setHideRange(splitMode);
        addDrawing(cursor);
        addDrawing(minThumb);

        if (! splitMode)
        {
            addDrawing(maxThumb);
        }
        setBackgroundColor(Color.TRANSPARENT);
        initialized = true;
    }

    public final void updateThumbLayout()
    {
        // Fix origin: left edge
        minThumb.setOrigin(edgeOffset, (thumbCenterY - (minThumb.getDimensions().height / 2f)));
        // The thumb limit is the canvas width minus one thumb width, so a thumb at ratio 1 still
        // fits on the canvas.
        minThumb.setLimit((canvasSize.width - minThumb.getDimensions().width), 0f);
        maxThumb.setOrigin(edgeOffset, (thumbCenterY - (maxThumb.getDimensions().height / 2f)));
        maxThumb.setLimit((canvasSize.width - maxThumb.getDimensions().width), 0f);
        cursor.setOrigin(edgeOffset, (thumbCenterY - (SeekSizes.trackHeight / 2)));
        cursor.setLimit(canvasSize.width - edgeOffset, (thumbCenterY + (SeekSizes.trackHeight / 2)));
        centerThumb.setOrigin(0f, 0f);
        centerThumb.setLimit(canvasSize.width, canvasSize.height);
        // Insets the track by half a thumb width at each end, for example 20 px for a 40 px thumb.
        cursor.setTrackOffset((minThumb.getDimensions().width / 2f),
                              (minThumb.getDimensions().width / 2f));

        // First pass: preset positions
        minThumb.setRatio(0f, 0f);
        maxThumb.setRatio(1f, 0f);
        minThumb.updateCurrent();
        maxThumb.updateCurrent();

        minThumb.setLeftEdge(edgeOffset, 0);
        minThumb.copyRightEdge(maxThumb.globalPoint);
        maxThumb.copyLeftEdge(minThumb.globalPoint);
        maxThumb.setRightEdge(canvasSize.width - edgeOffset, 0);
    }

    /**
     * Unlike updateThumbLayout, it keeps the current ratios and origins and only re-applies limits
     * for the new canvas width. This is why zooming keeps the selection.
     */
    public final void updateThumbPositions()
    {
        minThumb.setLimit((canvasSize.width - minThumb.getDimensions().width), 0f);
        maxThumb.setLimit((canvasSize.width - maxThumb.getDimensions().width), 0f);
        cursor.setLimit(canvasSize.width - edgeOffset, (thumbCenterY + (SeekSizes.trackHeight / 2)));
        centerThumb.setLimit(canvasSize.width, canvasSize.height);

        minThumb.updateCurrent();
        maxThumb.updateCurrent();

        minThumb.copyRightEdge(maxThumb.globalPoint);
        maxThumb.copyLeftEdge(minThumb.globalPoint);
        maxThumb.setRightEdge(canvasSize.width - edgeOffset, 0);
    }

    /**
     * Both bounds are canvas coordinates rather than the visible scroll window, so the duration
     * text is skipped only when it falls off the canvas.
     */
    private float getScreenStartX()
    {
        return 0f;
    }

    private float getScreenEndX()
    {
        return canvasSize.width - edgeOffset;
    }

    /**
     * The incoming value is passed on as the cursor's progress.
     */
    @Override
    public void setLeftVolume(float volume)
    {
        cursor.setProgress(volume);
        invalidate();
    }

    @Override
    public void setRightVolume(float volume)
    {
        // Ignores its argument: it sets the progress to 100 and tells the listener the range was
        // cleared.
        cursor.setProgress(100f);
        if (rangeChangeListener != null)
        {
            rangeChangeListener.onCleared();
        }
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        // Runs here, after the layout pass has applied the new width. A scrollTo made before that
        // would be clamped to the old content width.
        if ((pendingScrollX >= 0) && (scrollView != null))
        {
            scrollView.scrollTo((int)minThumb.globalPoint.posX, 0);
            pendingScrollX = -1;
        }

        super.onDraw(canvas);

        if (! splitMode)
        {
            drawDurationText(canvas);
        }
        drawTimeLabels(canvas);
    }

    public final void drawDurationText(Canvas canvas)
    {
        // Midpoint of the gap between the min thumb's right side and the max thumb's left side.
        // For example, min at 100 with width 40 and max at 620 give 140 + (620 - 100 - 40) / 2 =
        // 380.
        float center = minThumb.globalPoint.posX + minThumb.getDimensions().width;
        float end = maxThumb.globalPoint.posX - minThumb.globalPoint.posX - minThumb.getDimensions().width;
        center += end / 2f;

        float start = getScreenStartX();
        float stop = getScreenEndX();
        if (!((center > start) && (center < stop)))
        {
            return;
        }

        textPaint.getTextBounds("A", 0, 1, textBounds);
        // The baseline sits 1.1 times the height of "A" above the bottom of the canvas.
        float baseline = (canvasSize.height - (textBounds.height() * 1.1f));

        try
        {
            canvas.drawText(getTrimmedDurationText(), center, baseline, textPaint);
        }
        catch (Throwable t)
        {
            // A failure while drawing the text is reported to the crash reporter, and the rest of
            // the frame still draws.
            CrashlyticsWrapper.recordException(t);
        }
    }

    public final void drawTimeLabels(Canvas canvas)
    {
        if (mediaFileDuration < 0)
        {
            return;
        }

        // Milliseconds come from rounding duration × ratio; for example, 60000 × 0.25 gives 15000.
        final int min = (int)Math.round(mediaFileDuration * minThumb.getRatio());
        final int max = (int)Math.round(mediaFileDuration * maxThumb.getRatio());
        final String minTime = TimeFormat.formatDuration(min, false);
        final String maxTime = TimeFormat.formatDuration(max, false);

        textPaint.getTextBounds(minTime, 0, minTime.length(), textBounds);
        float xPos = minThumb.globalPoint.posX + minThumb.getDimensions().width / 2f;
        float spacer = PixelUtil.dpToPx(getContext(), 5f);
        // Labels are centred over each thumb, 5 dp above the thumb's top y.
        float yPos = minThumb.globalPoint.posY - spacer;

        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // A label is hidden while its thumb is active, which the wheel handlers set during a
        // scroll.
        if (! minThumb.isActive())
        {
            canvas.drawText(minTime, xPos, yPos, textPaint);
        }

        if (! splitMode)
        {
            xPos = maxThumb.globalPoint.posX + maxThumb.getDimensions().width / 2f;
            if (! maxThumb.isActive())
            {
                canvas.drawText(maxTime, xPos, yPos, textPaint);
            }
        }
    }

    private String getTrimmedDurationText()
    {
        // For example, 60000 × (0.7 - 0.2) gives 30000 ms.
        return TimeFormat.formatDuration((int)Math.round(mediaFileDuration * (maxThumb.getRatio() - minThumb.getRatio())), false);
    }

    /**
     * Touches of the scroll view, moved into this bar's coordinates: while a thumb or the cursor
     * takes them, the scroll view does not scroll.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        MotionEvent local = MotionEvent.obtain(event);
        // For example, scrollX 500, left 0 and a touch at x 100 give x 600 in this bar. A copy is
        // shifted so the caller's event is unchanged, and it is recycled after use.
        local.offsetLocation(view.getScrollX() - getLeft(), -getTop());
        boolean consumed = onTouchEvent(local);
        local.recycle();
        return consumed;
    }

    @Override
    public void onFinishInflate()
    {
        super.onFinishInflate();
    }
}
