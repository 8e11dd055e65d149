/*
 * Draws a horizontal strip of rounded bars, one per entry of the audio source list, each as wide
 * as its duration times pixelsPerMs and labelled with its title, with a split area after the last
 * bar. setTimeline stores the offset and scale, and setAudioSourceList rebuilds the segments and
 * contentWidth, which onMeasure reports as the view's width. setTimeline must therefore run before
 * setAudioSourceList for the segments to use the current scale. Taps and long presses pass through
 * a GestureDetector to toggle or select segments. A drag that begins on the split button moves the
 * last segment's right edge, and on release the new length goes to the registered
 * PlaylistListeners.
 */
package com.landerex;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatImageView;

import app.media.model.AudioSource;
import app.media.model.SourceCollection;
import app.media.canvas.MediaPlayer2;
import app.resources6.ColorRes;
import app.resources7.DrawableRes;
import app.resources7.PlaylistListener;
import app.util.AppLog;
import app.util.PixelUtil;

import java.util.ArrayList;
import java.util.List;

public class AudioListPlayView extends AppCompatImageView {

    /**
     * Fill for unselected segments. selectedPaint replaces it for selected ones, and splitPaint
     * fills the split area after the last segment; setColor changes only this paint.
     */
    public Paint segmentPaint;
    public Paint selectedPaint;
    public Paint splitPaint;
    public Paint overlayPaint;
    public TextPaint textPaint;
    /**
     * Kept apart from textPaint because onDraw uses it to place each title's baseline half a text
     * height below the segment's vertical center.
     */
    public float textSize;

    public Drawable splitIcon = null;
    /**
     * Overwritten by every isInsideSplitButton call, so it only holds the most recent touch area;
     * it is never drawn.
     */
    public RectF splitButtonRect = new RectF();

    /**
     * Null until setAudioSourceList runs; rebuildSegments, extendLastSegment and
     * notifySplitChanged dereference it, so they depend on it having been set.
     */
    public SourceCollection audioSourceList = null;
    /**
     * One entry per source, in list order, rebuilt from scratch by rebuildSegments; only the last
     * entry gets a splitRect.
     */
    public List<SegmentItem> segments = new ArrayList<>(8);

    /**
     * Padding in pixels before the first segment. rebuildSegments also reserves it after the end,
     * and dragSplit snaps to videoWidth plus this offset.
     */
    public int scrollOffset = 0;
    public GestureDetector gestureDetector;
    public List<PlaylistListener> listeners = new ArrayList<>();
    /**
     * Scale set by setTimeline, used to size segments and, in notifySplitChanged, to turn a pixel
     * width back into milliseconds.
     */
    public float pixelsPerMs;
    public int videoWidth;
    /**
     * Total width reported by onMeasure: twice scrollOffset, plus every segment's duration width,
     * plus the split area.
     */
    public int contentWidth;
    public float cornerRadius = 4f;

    public AudioListPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AudioListPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        segmentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        segmentPaint.setColor(0xFF69F0AE);

        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setColor(0xFFD47192);

        splitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        splitPaint.setColor(0x4069F0AE);

        overlayPaint = new Paint();
        overlayPaint.setColor(0xA0000000); // Semi-transparent black

        textPaint = new TextPaint();
        textPaint.setColor(0xFF222222);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textSize = PixelUtil.dpToPx(getContext(), 11.0F);
        textPaint.setTextSize(textSize);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setLinearText(true);

        // Field initializers run before this constructor-called method, so these dp conversions
        // replace the declared defaults of 8 and 4.
        snapThreshold = PixelUtil.dpToPxExact(getContext(), 4.0F);
        cornerRadius = PixelUtil.dpToPxExact(getContext(), 2.0F);

        splitIcon = context.getDrawable(DrawableRes.ic_split_audio);
        int buttonColor = androidx.core.content.ContextCompat.getColor(getContext(), ColorRes.md_accent);
        // SRC_ATOP tints only the icon's opaque pixels, so its shape is kept.
        splitIcon.setColorFilter(buttonColor, PorterDuff.Mode.SRC_ATOP);

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Gestures are ignored during a split drag so that dragging the split button does
                // not also toggle or select a segment.
                if (!splitDragging) {
                    toggleSegmentAt(e);
                }
                return true;
            }

            // The detector does not fire onSingleTapConfirmed for taps that form a double tap, so
            // handling the double tap here makes quick repeated taps still flip the state once.
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!splitDragging) {
                    toggleSegmentAt(e);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // A long press only ever selects, and it is how a selection starts, since a tap
                // with nothing selected is reported instead of selecting.
                if (!splitDragging) {
                    selectSegmentAt(e);
                }
            }
        });
    }

    public void addListener(PlaylistListener listener) {
        // Duplicates are skipped so each listener is called once per event.
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    /**
     * Split area starting at x, sized from the last player: excessMs = getOriginalDurationMs() −
     * getTrimEndMs(), clamped at 0. For example, 5000 − 2000 = 3000 ms at 0.1 px/ms gives 300
     * px, which is also added to contentWidth. A zero result gives an area whose left equals its
     * right.
     */
    public final void extendLastSegment(SegmentItem segmentItem, float x, float top, float bottom) {
        // With no sources, splitRect stays null, so no split area or button is drawn and dragging
        // is disabled.
        if (audioSourceList.size() == 0) {
            return;
        }
        MediaPlayer2 player = audioSourceList.get(audioSourceList.size() - 1);
        long originalDurationMs = player.getOriginalDurationMs();
        long seek = player.getTrimEndMs();
        long excessMs = originalDurationMs - seek;
        if (excessMs < 0) {
            excessMs = 0;
        }

        float excessWidth = excessMs * pixelsPerMs;
        segmentItem.splitRect = new RectF(x, top, x + excessWidth, bottom);
        contentWidth += excessWidth;
    }

    /**
     * The icon is 70% of the segment height wide, centered one pixel left of splitRect.left and
     * inset 15% top and bottom. For a 40 px segment that gives 14 px each side and a 6 px inset,
     * so a 28 by 28 px icon spans left − 15 to left + 13.
     */
    public final void drawSplitButton(Canvas canvas, SegmentItem segment)
    {
        int iconHalfWidth = (int)(segment.bounds.height() * 0.35f);
        int inset = (int)(segment.bounds.height() * 0.15f);
        splitIcon.setBounds(
                (int) segment.splitRect.left - iconHalfWidth - 1,
                (int) segment.splitRect.top + inset,
                (int) segment.splitRect.left + iconHalfWidth - 1,
                (int) segment.splitRect.bottom - inset);
        splitIcon.draw(canvas);
    }

    /**
     * After clearing every flag, listeners receive an empty selection list.
     */
    public void clearSelection() {
        for (SegmentItem item : segments) {
            item.selected = false;
        }
        invalidate();
        notifySelectionChanged(getSelectedAudioList());
    }

    /**
     * Collects the sources of selected segments in display order; the list is empty when nothing
     * is selected.
     */
    public List<AudioSource> getSelectedAudioList() {
        List<AudioSource> list = new ArrayList<>();
        for (SegmentItem item : segments) {
            if (item.selected) {
                list.add(item.audioSource);
            }
        }
        return list;
    }

    /**
     * Returns the first segment whose bounds hold the point, or null. Bounds are inset 1 px on the
     * left and 2 px on the right, so taps in the 3 px gaps between segments hit nothing.
     */
    public final SegmentItem findSegmentAt(float x, float y) {
        for (SegmentItem segment : segments) {
            if (segment.bounds.contains(x, y)) {
                return segment;
            }
        }
        return null;
    }

    public boolean hasSelection() {
        for (SegmentItem item : segments) {
            if (item.selected) {
                return true;
            }
        }
        return false;
    }

    /**
     * The hit area is as wide as the split area is tall and centered on its left edge. For a 40 px
     * strip that is 20 px either side, wider than the 28 px drawn icon.
     */
    public final boolean isInsideSplitButton(float x, float y) {
        if (segments.size() == 0) {
            return false;
        }
        SegmentItem lastSegment = segments.get(segments.size() - 1);
        if (lastSegment.splitRect == null) {
            return false;
        }

        // The rect that handles the touch input is bigger than the drawn button
        float width = lastSegment.splitRect.height() / 2;
        splitButtonRect.left = lastSegment.splitRect.left - width;
        splitButtonRect.right = lastSegment.splitRect.left + width;
        splitButtonRect.top = lastSegment.splitRect.top;
        splitButtonRect.bottom = lastSegment.splitRect.bottom;
        AppLog.debug("AudioListPlayView.isInsideSplitButton x: " + x + " y: " + y + " rect: " + splitButtonRect.toShortString());
        return splitButtonRect.contains(x, y);
    }

    /**
     * Passes the tapped source to onTrackRemoved on every listener; toggleSegmentAt calls this
     * only when no segment is selected.
     */
    public final void notifySegmentTapped(AudioSource audioSource) {
        for (PlaylistListener listener : listeners) {
            listener.onTrackRemoved(audioSource);
        }
    }

    public final void notifySplitChanged() {
        if (segments.size() == 0) {
            return;
        }
        if (audioSourceList.size() == 0) {
            return;
        }
        SegmentItem lastSegment = segments.get(segments.size() - 1);
        AudioSource audioSource = audioSourceList.get(audioSourceList.size() - 1);
        // Converts the drawn width back to milliseconds, with truncation. Bounds are 3 px narrower
        // than the duration width, so an undragged 2000 ms segment at 0.1 px/ms spans 197 px and
        // reports 1970 ms.
        long splitAtMs = (long)(lastSegment.bounds.width() / pixelsPerMs);
        for (PlaylistListener listener : listeners) {
            listener.onTrackProgress(audioSource, splitAtMs);
        }
    }

    /**
     * Forwards the selection, including an empty one, to onTracksLoaded on every listener.
     */
    public final void notifySelectionChanged(List<AudioSource> selectedList) {
        for (PlaylistListener listener : listeners) {
            listener.onTracksLoaded(selectedList);
        }
    }

    public void selectSegmentAt(MotionEvent e) {
        SegmentItem segment = findSegmentAt(e.getX(), e.getY());
        if (segment != null) {
            segment.selected = true;
            // FLAG_IGNORE_GLOBAL_SETTING asks for the pulse even when the system touch-feedback
            // setting is off.
            performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
            invalidate();
            notifySelectionChanged(getSelectedAudioList());
        }
    }

    /**
     * Segments are drawn in list order. A selected segment uses selectedPaint and skips the split
     * area and button, so selecting the last segment hides the split control until it is
     * deselected.
     */
    @Override
    public void onDraw(Canvas canvas) {
        getMeasuredWidth();
        getMeasuredHeight();

        for (SegmentItem segment : segments) {
            if (!segment.selected) {
                canvas.drawRoundRect(segment.bounds, cornerRadius, cornerRadius, segmentPaint);

                if (segment.splitRect != null) {
                    canvas.drawRoundRect(segment.splitRect, cornerRadius, cornerRadius, splitPaint);
                    drawSplitButton(canvas, segment);
                }
            } else {
                canvas.drawRoundRect(segment.bounds, cornerRadius, cornerRadius, selectedPaint);
            }

            // Titles start 5 px inside the segment and are ellipsized to its width less 10 px,
            // leaving 5 px on each side.
            int x = (int)segment.bounds.left + 5; // Horizontal padding
            int y = (int)((segment.bounds.top + segment.bounds.bottom) / 2f + textSize / 2f);
            int textAreaWidth = (int)segment.bounds.width() - 10;
            CharSequence text = TextUtils.ellipsize(segment.audioSource.getTitle(), textPaint, textAreaWidth, TextUtils.TruncateAt.END);
            canvas.drawText(text, 0, text.length(), x, y, textPaint);
        }
    }

    /**
     * Ignores the parent's width limit: the width is contentWidth and the height a fixed 40 dp,
     * matching the 40 dp bottom used by rebuildSegments.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float requestedHeightDp = 40.0F;
        int requestedHeightPx = PixelUtil.dpToPx(getContext(), requestedHeightDp);
        setMeasuredDimension(contentWidth, requestedHeightPx);
    }

    /**
     * Every event goes to the gesture detector first, so taps and long presses work alongside
     * dragging. Returning true for all events keeps this view receiving the rest of the gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        gestureDetector.onTouchEvent(event);

        // The parent is asked not to intercept, so a containing scroll view does not take the
        // horizontal movement of the drag.
        if (event.getAction() == MotionEvent.ACTION_DOWN && isInsideSplitButton(x, y)) {
            // User started a split drag
            splitDragging = true;
            splitDragStartX = x;
            AppLog.debug("AudioListPlayView.MotionEvent.onTouchEvent.ACTION_DOWN");
            ViewParent parent = getParent();
            parent.requestDisallowInterceptTouchEvent(true);
            return true;
        }
        else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (splitDragging) {
                // splitDragStartX advances by the amount dragSplit actually applied, so each move
                // passes only the distance not yet applied.
                float deltaX = x - splitDragStartX;
                AppLog.debug("AudioListPlayView.MotionEvent.onTouchEvent.ACTION_MOVE, splitDragStartX: "
                        + splitDragStartX + " x: " + x + " deltaX: " + deltaX);
                dragSplit(deltaX);
                return true;
            }
        }
        else if (event.getAction() == MotionEvent.ACTION_UP) {
            AppLog.debug("AudioListPlayView.MotionEvent.onTouchEvent.ACTION_UP");
            // On release the parent may intercept again and listeners receive the final length; a
            // release without a drag does nothing here.
            if (splitDragging) {
                ViewParent parent = getParent();
                parent.requestDisallowInterceptTouchEvent(false);
                splitDragging = false;
                notifySplitChanged();
            }
        }
        return true;
    }

    /**
     * Once any segment is selected, a tap toggles the tapped one and reports the new selection.
     * With none selected, the tap goes to notifySegmentTapped and nothing is selected.
     */
    public void toggleSegmentAt(MotionEvent e) {
        SegmentItem segment = findSegmentAt(e.getX(), e.getY());
        if (segment != null) {
            if (hasSelection()) {
                segment.selected = !segment.selected;
                notifySelectionChanged(getSelectedAudioList());
            }
            else {
                notifySegmentTapped(segment.audioSource);
            }
            invalidate();
        }
    }

    public void removeListener(PlaylistListener listener) {
        if (this.listeners.contains(listener)) {
            this.listeners.remove(listener);
        }
    }

    /**
     * Stores scale and offsets and requests a layout, but does not rebuild segments; the new scale
     * takes effect at the next setAudioSourceList.
     */
    public void setTimeline(long totalDurationMs, int offset, int videoWidth, float pixelsPerMs) {
        this.scrollOffset = offset;
        this.pixelsPerMs = pixelsPerMs;
        this.videoWidth = videoWidth;
        requestLayout(); // Recalculate size
    }

    /**
     * Lays segments out left to right from scrollOffset. For example, with offset 100 and sources
     * of 1000 and 2000 ms at 0.1 px/ms, contentWidth starts at 200. The first segment spans
     * 101–198 and the second 201–398, x ends at 400, and contentWidth is 500 before
     * extendLastSegment adds the split area starting at 400.
     */
    public final void rebuildSegments() {
        segments.clear();
        float x = scrollOffset;
        float top = PixelUtil.dpToPxExact(getContext(), 0.0F);
        float bottom = PixelUtil.dpToPxExact(getContext(), 40.0F);
        contentWidth = scrollOffset * 2; // Start and end
        for (int i = 0; i < audioSourceList.size(); i++) {
            AudioSource audio = audioSourceList.get(i);
            SegmentItem segmentItem = new SegmentItem();
            segmentItem.audioSource = audio;
            float audioDuration = (float)audio.getDurationMs();
            float width = audioDuration * pixelsPerMs;
            segmentItem.bounds = new RectF(x + 1, top, x + width - 2, bottom);
            contentWidth += width;
            segments.add(segmentItem);
            x += width;

            if (i == audioSourceList.size() - 1) {
                extendLastSegment(segmentItem, x, top, bottom);
            }
        }
    }

    /**
     * New SegmentItems start unselected, so this drops any earlier selection and reports an empty
     * list.
     */
    public void setAudioSourceList(SourceCollection audioSourceList) {
        this.audioSourceList = audioSourceList;
        rebuildSegments();
        notifySelectionChanged(getSelectedAudioList());
        requestLayout(); // Recalculate size
    }

    /**
     * Affects only unselected segments and does not invalidate, so the change shows at the next
     * redraw.
     */
    public void setColor(int colorValue) {
        this.segmentPaint.setColor(colorValue);
    }

    public float snapThreshold = 8f;
    /**
     * True from a down on the split button until the next up; the gesture callbacks check it.
     */
    public boolean splitDragging = false;
    public float splitDragStartX = 0;

    /**
     * Moves the boundary between the last segment and its split area by deltaX pixels. Limits
     * apply in this order: no rightward move when the split area is empty, no move past the split
     * area's right end, the snap, and no shrinking past the segment's left edge.
     */
    public final void dragSplit(float deltaX) {
        if (segments.size() == 0) {
            return; // Nothing to do
        }
        SegmentItem lastSegmentItem = segments.get(segments.size() - 1);
        if (lastSegmentItem.splitRect == null) {
            return; // No split
        }

        float latestRightX = lastSegmentItem.splitRect.left;
        float splitRectRight = lastSegmentItem.splitRect.right;

        if (latestRightX == splitRectRight && deltaX > 0) {
            return; // No split to move
        }

        if (latestRightX + deltaX > splitRectRight) {
            // For example, a split area of 400–700 and a deltaX of 350 is cut to 300, so the
            // boundary stops at the split area's right end.
            deltaX = splitRectRight - latestRightX;
        }

        // Snap to the end of the video when within snapThreshold of it
        float delta = latestRightX + deltaX;
        float targetRight = this.videoWidth + this.scrollOffset;
        // With videoWidth 590, scrollOffset 100 and an 8 px threshold, a boundary moved to 685 is
        // pulled to 690.
        if (delta > targetRight - snapThreshold && delta < targetRight + snapThreshold) {
            deltaX = targetRight - latestRightX;
        }

        // The segment's right edge may not pass its left edge
        if (lastSegmentItem.bounds.right + deltaX < lastSegmentItem.bounds.left) {
            deltaX = lastSegmentItem.bounds.left - lastSegmentItem.bounds.right;
        }

        // bounds.right and splitRect.left move together while splitRect.right stays fixed, so the
        // split area shrinks or grows by exactly what the segment gains or loses.
        lastSegmentItem.bounds.right += deltaX;
        lastSegmentItem.splitRect.left = latestRightX + deltaX;
        splitDragStartX += deltaX;
        invalidate();
        AppLog.debug("AudioListPlayView.updateLastAudioFrame, excessFrameRect: " + lastSegmentItem.splitRect.toShortString() + " videoWidth: " + videoWidth + " scrollOffset: " + scrollOffset);
    }

    /**
     * Layout and state of one drawn segment; splitRect is non-null only on the last segment after
     * a rebuild with a non-empty list.
     */
    public class SegmentItem {
        public RectF bounds;
        public AudioSource audioSource;
        public boolean selected = false;
        public RectF splitRect = null;
    }
}
