/*
 * Draws a strip of video thumbnails with two draggable trim handles, dimmed areas outside the
 * selected range, and a progress bar below the frames. setVideoSource clears old slices, records
 * the duration and a 36dp thumb width, and requests layout. The first onDraw calls
 * reloadFrames(0), which divides the measured width into slices per source and then loads
 * thumbnails with Glide one at a time, each callback chaining to the next index and invalidating.
 * Touch handling moves leftProgress and rightProgress within [0,1], enforces the minimum and
 * maximum range lengths, and reports changes to the OnRangeChangeListener.
 */
package com.landerex;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.media.canvas.MediaPlayer2;
import app.resources7.DrawableRes;
import app.resources7.ThumbFrame;
import app.util.AppLog;
import app.util.CrashlyticsWrapper;
import app.util.PixelUtil;
import app.video.settings.LinkedSource;
import app.video.settings.VideoSource;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.engine.GlideException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VideoRangeSeekBar extends AppCompatImageView {

    // Range limit listener
    public interface OnRangeChangeListener {

        public void onRightTouchUp(float rightProgress);

        public void onRightProgressChanged(float rightProgress);

        public void onRightTouchDown();

        public void onLeftTouchUp(float leftProgress);

        public void onLeftProgressChanged(float leftProgress);

        public void onLeftTouchDown();
    }

    /**
     * Only changes the spacing used when drawing frameBitmaps, halving the per-index x step.
     */
    public boolean roundFrames;
    public Drawable leftHandleDrawable;
    public Drawable rightHandleDrawable;
    public Paint handlePaint;
    public int lastMeasuredWidth;

    public int handleHeight;

    public int handleIconSize; // 18dp
    public int handleTop;

    // Vertical offset from top edge of parent view to top of frame and thumb indication area.
    public int framePaddingTop;

    public Paint overlayPaint;
    public Paint progressPaint;
    public Paint borderPaint;
    public Paint dimPaint;

    public Paint clearPaint;
    public Paint outlinePaint;
    public Paint selectedPaint;

    public long videoDurationMs;

    // Y offset from the top of video thumb frames
    public int frameTop;

    // Height of thumb frame in pixels
    public int frameBottom;

    // Height of thumb indication area in pixels
    public int thumbRegionHeight;

    public int borderThickness;
    public int sidePadding;

    /**
     * -1 means the slice layout has not been computed; reloadFrames computes it on its first call
     * after clearFrames.
     */
    public int frameCount = -1;
    /**
     * ceil(width / frameCount); partial slices scale their width from this value.
     */
    public int framePixelWidth;
    /**
     * Set to 36dp in setVideoSource; the measured width is divided by it on the first
     * reloadFrames, so it must be set before frames load.
     */
    public int thumbWidth;
    /**
     * Whole-video duration divided by frameCount, which is the time span of each full slice.
     */
    public long frameDurationMs;
    public LinkedSource videoSource = null;
    /**
     * Copy-on-write, so iteration in onDraw and clearFrames works on a snapshot while slices are
     * appended or cleared.
     */
    public List<ThumbFrame> frameSlices = new CopyOnWriteArrayList<>();

    // Progress at current time to selected range after change
    public float progress = 0.5f;

    // Maximum length of range
    public float maxProgressDiff = 1.0f;

    // Minimum length of range
    public float minProgressDiff = 0.0f;

    public RectF tempRect = new RectF();
    /**
     * Distance from the grabbed handle edge to the finger at ACTION_DOWN, so the handle does not
     * jump to the finger while dragging.
     */
    public float touchOffset;

    // True when thumbnails loading started
    public boolean framesLoading = false;

    public OnRangeChangeListener eventsListener;

    // Begin and end cursor position, linear range. Measured in [0..1]
    public float leftProgress;
    public float rightProgress = 1f;

    // True when left handle dragging active
    public boolean draggingLeft;

    // True when right handle dragging active
    public boolean draggingRight;

    public ArrayList<android.graphics.Bitmap> frameBitmaps = new ArrayList<>();

    public VideoRangeSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        AppLog.debug("VideoRangeSeekBar.contructor3");
        initResources(context);
    }

    public VideoRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppLog.debug("VideoRangeSeekBar.contructor2");
        initResources(context);
    }

    /**
     * After clearing, frameCount -1 makes the next reloadFrames recompute the layout, and
     * framesLoading false lets the next onDraw restart loading. Pending Glide callbacks for
     * removed slices fail their contains check and stop.
     */
    public void clearFrames() {
        for (ThumbFrame frame : this.frameSlices) {
            frame.recycle();
        }
        this.frameSlices.clear();
        this.frameCount = -1;
        this.framesLoading = false;
    }

    public final int dpToPx(float dp) {
        return PixelUtil.dpToPx(this.getContext(), dp);
    }

    /**
     * Appends one run of slices per source, in collection order.
     */
    public final void buildFrameSlices() {
        for (int i = 0; i < videoSource.size(); i++) {
            buildSlicesForSource(videoSource.get(i));
        }
    }

    public float getLeftProgress() {
        return this.leftProgress;
    }

    public float getProgress() {
        return progress;
    }

    public float getRightProgress() {
        return this.rightProgress;
    }

    /**
     * Each source's timestamps restart at 0. Example: with frameDurationMs 2000 and
     * framePixelWidth 36, a 5000 ms source gives slices at 0 and 2000 (2000 ms each, thumbWidth
     * wide) and at 4000 (1000 ms, 18 px). Because the loop is do-while, a 0 ms source still gets
     * one slice of width 0.
     */
    public final void buildSlicesForSource(VideoSource source) {
        long remainingDuration = source.getPlaybackDurationMs();
        int thumbWitdh = thumbWidth;
        long frameDuration = frameDurationMs;

        long startMs = 0;

        do {
            thumbWitdh = thumbWidth;
            frameDuration = frameDurationMs;

            if (remainingDuration < frameDurationMs) {
                thumbWitdh = (int) (((float) remainingDuration / (float) frameDurationMs) * framePixelWidth);
                frameDuration = remainingDuration;
            }

            ThumbFrame thumb = new ThumbFrame(startMs, frameDuration, thumbWitdh, source.getIndex());
            frameSlices.add(thumb);
            // Subtracts the full frameDurationMs rather than frameDuration, so after a short final
            // slice the remainder drops to 0 or below and the loop ends.
            remainingDuration -= frameDurationMs;
            startMs += frameDuration;
        } while (remainingDuration > 0);
    }

    /**
     * Creates the paints and converts all fixed sizes from dp to pixels once.
     */
    public final void initResources(Context context) {
        handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        handlePaint.setColor(0xff1de9b6);

        clearPaint = new Paint();
        clearPaint.setColor(0x00000000);

        outlinePaint = new Paint();
        outlinePaint.setColor(0xff1de9b6);

        selectedPaint = new Paint();
        selectedPaint.setColor(0xff00bfa5);

        dimPaint = new Paint();
        dimPaint.setColor(0xA0000000);

        overlayPaint = new Paint();
        overlayPaint.setColor(0xa0820512);

        progressPaint = new Paint();
        progressPaint.setColor(0xffde5c6b);

        borderPaint = new Paint();
        borderPaint.setColor(0xff0ae676);

        framePaddingTop = dpToPx(2);

        // Top and bottom position of frame
        frameTop = dpToPx(0);
        frameBottom = dpToPx(36);
        thumbRegionHeight = dpToPx(38);

        // Top and bottom of left and right edit handles and indication
        handleIconSize = dpToPx(18);
        handleHeight = dpToPx(38);
        borderThickness = dpToPx(2);
        dpToPx(4);

        // Extra space around timeline for editing
        sidePadding = dpToPx(12);

        leftHandleDrawable = context.getResources().getDrawable(DrawableRes.ic_menu_left_black_18dp);
        rightHandleDrawable = context.getResources().getDrawable(DrawableRes.ic_menu_right_black_18dp);
    }

    public final void reloadFrames(final int position) {
        AppLog.verbose("reloadFrames: " + position + " thread: " + android.os.Process.myTid());

        // Computed once per clearFrames. Example: width 1080 and thumbWidth 108 give frameCount
        // 10. A 20000 ms video then gives frameDurationMs 2000 and framePixelWidth 108.
        if (frameCount < 0) {
            frameCount = getMeasuredWidth() / thumbWidth;
            frameDurationMs = videoDurationMs / frameCount;

            framePixelWidth = (int) Math.ceil((float) getMeasuredWidth() / (float) frameCount);

            // Compute thumbnail slices duration and width positions according source collection
            buildFrameSlices();
        }

        // Ends the load chain, since each callback requests position + 1.
        if (position == frameSlices.size()) {
            return;
        }

        final ThumbFrame thumb = frameSlices.get(position);

        LinkedSource player = videoSource;
        MediaPlayer2 source = player.get(thumb.getSampleSize());

        // Maps the slice time back to the source's own timeline and adds its trim start. Glide's
        // frame option takes microseconds, hence the multiplication by 1000.
        long startUs = source.toOriginalTime(thumb.getTimestamp()) + source.getTrimStartMs();

        // Skips the memory cache but caches decoded resources on disk. It decodes the frame at
        // that time and sizes it to the slice width by thumbWidth.
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(DrawableRes.empty_frame)
                .centerCrop()
                .frame(startUs * 1000L)
                .override(thumb.getPosition(), thumbWidth);

        RequestBuilder<android.graphics.Bitmap> bitmapRequest = Glide.with(getContext()).asBitmap();
        bitmapRequest.load(source.getMediaTitle());
        RequestBuilder<android.graphics.Bitmap> request = bitmapRequest.apply(options);

        // Both callbacks return false so Glide continues its normal handling.
        request.listener(new RequestListener<android.graphics.Bitmap>() {
            @Override
            public boolean onResourceReady(android.graphics.Bitmap resource, Object model, Target<android.graphics.Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                // Drops the result and stops the chain if the slice was cleared in the meantime.
                if (!frameSlices.contains(thumb)) {
                    return false;
                }
                thumb.setBitmap(resource);
                invalidate();

                if (position < frameSlices.size()) {
                    reloadFrames(position + 1);
                }

                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<android.graphics.Bitmap> target, boolean isFirstResource) {
                AppLog.error("VideoEditorActivity.Glide.onLoadFailed");
                if (e != null) {
                    CrashlyticsWrapper.recordException(e);
                }
                // On failure it moves on to the next slice so later thumbnails still load, but
                // only while this slice is still current.
                if (frameSlices.contains(thumb)) {
                    reloadFrames(position + 1);
                }
                return false;
            }
        });

        request.submit();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Handle edges are sidePadding + progress × totalWidth. Example: width 1080 with 36 px
        // padding gives totalWidth 1008, and leftProgress 0.25 gives left 288.
        int totalWidth = getMeasuredWidth() - sidePadding * 2;
        int left = sidePadding + (int) (leftProgress * (float) totalWidth);
        int right = sidePadding + (int) (rightProgress * (float) totalWidth);

        // Clip cached frames of video to the timeline area
        canvas.save();

        int clipBottom = thumbRegionHeight + framePaddingTop;
        // Clips thumbnails and overlays to the timeline region, keeping the padding free for the
        // handles.
        canvas.clipRect(this.sidePadding, 0, totalWidth + this.sidePadding, clipBottom);

        // If frameBitmaps is empty and nothing is loading, loading starts here. Otherwise
        // frameBitmaps entries are drawn at index × framePixelWidth, or half that step when
        // roundFrames is set.
        if (frameBitmaps.isEmpty() && !framesLoading) {
            reloadFrames(0);
            framesLoading = true;
        } else {
            int currentBitmapIndex = 0;
            while (currentBitmapIndex < frameBitmaps.size()) {
                android.graphics.Bitmap bitmap = frameBitmaps.get(currentBitmapIndex);
                if (bitmap != null) {
                    int x = roundFrames ? (currentBitmapIndex * (framePixelWidth / 2)) : (currentBitmapIndex * framePixelWidth);
                    canvas.drawBitmap(bitmap, x, frameTop, null);
                }
                currentBitmapIndex++;
            }
        }

        // Starts loading if the first block did not. Once framesLoading is true, this draws the
        // slices until clearFrames resets the flag.
        if (!framesLoading) {
            AppLog.debug("onDraw reloadFrames thread: " + android.os.Process.myTid());
            reloadFrames(0);
            framesLoading = true;
        } else {
            int totalLength = 0;
            int index = 0;

            while (index < frameSlices.size()) {
                ThumbFrame thumb = frameSlices.get(index);
                android.graphics.Bitmap bitmap = thumb.getBitmap();
                if (bitmap != null) {
                    int x = sidePadding + totalLength;
                    canvas.drawBitmap(bitmap, x, frameTop, null);
                }
                // x is the side padding plus the running sum of the preceding slice widths, so short last slices and
                // source boundaries line up without gaps.
                totalLength += thumb.getPosition();
                index++;
            }
        }


        // Draw dimming left edge
        canvas.drawRect(sidePadding, frameTop, left, frameBottom, dimPaint);

        // Draw dimming right edge
        canvas.drawRect(right, frameTop, sidePadding + totalWidth, frameBottom, dimPaint);

        // The strip between frameBottom and thumbRegionHeight shows the overlay across the full
        // width and the progress color up to progressLx, for example 36 + 1008 × 0.5 = 540.
        float progressLx = (float) totalWidth * progress + sidePadding;
        canvas.drawRect(0, frameBottom, sidePadding + totalWidth, thumbRegionHeight, overlayPaint);
        canvas.drawRect(0, frameBottom, progressLx, thumbRegionHeight, progressPaint);
        // Restored before drawing the handles so they can extend into the padding outside the
        // clip.
        canvas.restore();

        // Draw left handle background
        tempRect.set(left - dpToPx(12), handleTop, left, frameBottom);
        canvas.drawRect(tempRect, handlePaint);

        // Draw left handle icon 18dp
        leftHandleDrawable.setBounds(left - dpToPx(12), handleTop + (handleHeight - handleIconSize) / 2, left, handleTop + (handleHeight - handleIconSize) / 2 + dpToPx(18));
        leftHandleDrawable.draw(canvas);

        // Draw right handle background
        tempRect.set(right, handleTop, right + dpToPx(12), frameBottom);
        canvas.drawRect(tempRect, handlePaint);

        // Draw right handle icon 18dp
        rightHandleDrawable.setBounds(right, handleTop + (handleHeight - handleIconSize) / 2, right + dpToPx(12), handleTop + (handleHeight - handleIconSize) / 2 + dpToPx(18));
        rightHandleDrawable.draw(canvas);

        // Draw top and bottom borders of handles
        tempRect.set(left, handleTop, right, handleTop + borderThickness);
        canvas.drawRect(tempRect, handlePaint);
        tempRect.set(left, frameBottom - borderThickness, right, frameBottom);
        canvas.drawRect(tempRect, handlePaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // Height is fixed at 38dp regardless of the spec; only the width is taken from it.
        final int height = dpToPx(38);

        if (lastMeasuredWidth != width) {
            lastMeasuredWidth = width;
        }

        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Ignore if no touch
        if (ev == null) {
            return false;
        }

        float x = ev.getX();
        float y = ev.getY();

        // Measured width of seekbar without padding
        int totalWidth = getMeasuredWidth() - dpToPx(24);

        int left = this.sidePadding + (int) (this.leftProgress * (float) totalWidth);
        int right = this.sidePadding + (int) (this.rightProgress * (float) totalWidth);

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Stops a scrolling parent from taking over the gesture.
            getParent().requestDisallowInterceptTouchEvent(true);
            // Accepts touches within 18dp either side of a handle edge. The left handle is tested
            // first, so it wins when the two edges are close together.
            int handleTouch = dpToPx(18);
            dpToPx(8);

            // Check if Left or right handle touched and store touch offset
            if (left - handleTouch <= x && x <= left + handleTouch && y >= 0 && y <= getMeasuredHeight()) {
                if (eventsListener != null) {
                    eventsListener.onLeftTouchDown();
                }
                this.draggingLeft = true;
                this.touchOffset = (int) (x - left);
                invalidate();
                return true;
            } else if (right - handleTouch <= x && x <= right + handleTouch && y >= 0 && y <= getMeasuredHeight()) {
                if (eventsListener != null) {
                    eventsListener.onRightTouchDown();
                }
                this.draggingRight = true;
                this.touchOffset = (int) (x - right);
                invalidate();
                return true;
            }
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            if (this.draggingLeft) {
                if (this.eventsListener != null) {
                    this.eventsListener.onLeftTouchUp(this.leftProgress);
                }
                this.draggingLeft = false;
                return true;
            } else if (this.draggingRight) {
                if (this.eventsListener != null) {
                    this.eventsListener.onRightTouchUp(this.rightProgress);
                }
                this.draggingRight = false;
                return true;
            }
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            if (this.draggingLeft) {
                // Clamps left to [sidePadding, right] before converting it to progress. If the
                // range then exceeds maxProgressDiff, right is pulled along: with max 0.5 and
                // right 0.9, dragging left to 0.3 moves right to 0.8. If it falls below
                // minProgressDiff, left is pushed back to right − min, floored at 0.
                left = (int) (x - this.touchOffset);
                right = this.sidePadding + (int) (this.rightProgress * (float) totalWidth);

                // Constrain edits to min left edge
                if (left < this.sidePadding) {
                    left = this.sidePadding;

                    // Constrain edits to max right edge
                } else if (left > right) {
                    left = right;
                }

                this.leftProgress = (float) (left - this.sidePadding) / (float) totalWidth;

                // Constrain maximum difference between edits
                if (this.rightProgress - this.leftProgress > this.maxProgressDiff) {
                    this.rightProgress = this.leftProgress + this.maxProgressDiff;
                } else {
                    // Constrain minimum difference between edits if requested
                    if (this.minProgressDiff != 0.0f) {
                        // Prohibit decreasing left when min and max limits reached
                        if (this.rightProgress - this.leftProgress < this.minProgressDiff) {
                            this.leftProgress = this.rightProgress - this.minProgressDiff;
                            if (this.leftProgress < 0.0f) {
                                this.leftProgress = 0.0f;
                            }
                        }
                    }
                }

                if (this.eventsListener != null) {
                    this.eventsListener.onLeftProgressChanged(this.leftProgress);
                }

                invalidate();
                return true;
            } else if (this.draggingRight) {
                // Clamps right to [left, sidePadding + totalWidth]. Exceeding maxProgressDiff
                // pulls left along. Falling below minProgressDiff pushes right to left + min,
                // capped at 1.
                right = (int) (x - this.touchOffset);
                left = this.sidePadding + (int) (this.leftProgress * (float) totalWidth);

                if (right >= left) {
                    if (right > totalWidth + this.sidePadding) {
                        right = totalWidth + this.sidePadding;
                    }
                } else {
                    right = left;
                }

                this.rightProgress = (float) (right - this.sidePadding) / (float) totalWidth;

                // Constrain maximum difference between edits
                if (this.rightProgress - this.leftProgress > this.maxProgressDiff) {
                    this.leftProgress = this.rightProgress - this.maxProgressDiff;

                } else {
                    // Constrain minimum difference betwen edits
                    if (this.minProgressDiff != 0) {
                        if (this.rightProgress - this.leftProgress < this.minProgressDiff) {
                            this.rightProgress = this.leftProgress + this.minProgressDiff;

                            // Prohibit increasing right beyond the end
                            if (this.rightProgress > 1.0f) {
                                this.rightProgress = 1.0f;
                            }
                        }
                    }
                }

                if (this.eventsListener != null) {
                    this.eventsListener.onRightProgressChanged(this.rightProgress);
                }

                invalidate();
                return true;
            }
        }

        // Returning false for an ACTION_DOWN outside both handles means Android delivers no
        // further events from that gesture to this view.
        return false;
    }

    public void setColor(int color) {
        handlePaint.setColor(color);
    }

    // Set ranged limit events listener
    public void setEventsListener(VideoRangeSeekBar.OnRangeChangeListener eventsListener) {
        this.eventsListener = eventsListener;
    }

    /**
     * Stores the value as given, without applying the min or max range limits.
     */
    public void setLeftProgress(float sp) {
        this.leftProgress = sp;

        invalidate();
    }

    /**
     * Applies the new limit immediately by shrinking the right edge.
     */
    public void setMaxProgressDiff(float maxProgressDiff) {
        this.maxProgressDiff = maxProgressDiff;
        if (this.rightProgress - this.leftProgress > maxProgressDiff) {
            this.rightProgress = this.leftProgress + maxProgressDiff;
            invalidate();
        }
    }

    /**
     * Takes effect only on the next drag.
     */
    public void setMinProgressDiff(float minProgressDiff) {
        this.minProgressDiff = minProgressDiff;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setRightProgress(float sp) {
        this.rightProgress = sp;

        invalidate();
    }

    public void setRoundFrames(boolean value) {
        this.roundFrames = value;
        if (value) {
            Rect srcRect = new Rect(dpToPx(14), dpToPx(14), dpToPx(42), dpToPx(42));
            Rect destRect = new Rect();
        }
    }

    // Set video source for edit
    public void setVideoSource(LinkedSource source) {
        // Clearing first means in-flight loads for old slices are discarded. If reading the
        // duration throws, the error is logged and layout is still requested.
        clearFrames();

        this.videoSource = source;
        try {
            videoDurationMs = videoSource.getPlaybackDuration();

            thumbWidth = PixelUtil.dpToPx(getContext(), 36.0f);
        } catch (Exception e) {
            AppLog.error("VideoTimelinePlayView.setVideoSource, exception: " + e.toString());
        }

        requestLayout();
    }
}
