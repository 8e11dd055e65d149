/*
 * Draws a horizontal waveform image with a selectable time range on top and turns touch drags into
 * that range and a play position. All positions are fractions of the drawn track width:
 * `leftProgress` and `rightProgress` mark the range, and `progress` is relative to that range, so
 * the absolute position is `left + (right - left) * progress`. The constructor needs a non-null
 * size, because `initPaints` and `onMeasure` read its height and width. `setTimeScale` must run
 * before tick marks and fade triangles can appear, and `reloadWaveform` loads the image in the
 * background and redraws when it arrives. Drag start, move and release are reported to the
 * `TimelineListener` set through `setDelegate`.
 */
package app.ui.audio;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.util.Size;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import app.drawable.DrawableIds;
import app.media.model.AudioSource;
import app.media.model.TrimmedAudioSource;
import app.player.VolumeControl;
import app.util.AppLog;
import app.util.CrashlyticsWrapper;
import app.util.PixelUtil;
import app.util.TimeFormat;

/**
 * Implements `VolumeControl` only to reuse its two callbacks: the left value drives the play
 * marker and the right value is just logged.
 */
public class AudioTimelinePlayView extends AppCompatImageView implements VolumeControl {

    public String audioPath = null;
    /**
     * A value of -1 means the length is not known yet; `setTimeScale` fills it only while it is
     * still negative, and `setAudioPath` and `setAudioSource` overwrite it.
     */
    public long durationMs = -1;

    /**
     * Fraction from 0 to 1 of the track width where the selected range starts.
     */
    public float leftProgress;
    public float rightProgress = 1;
    /**
     * Position inside the selected range, not across the whole track; with left 0.2, right 0.6 and
     * progress 0.5, the marker sits at 0.2 + 0.4 * 0.5 = 0.4 of the track.
     */
    public float progress;
    public AudioTimelinePlayView.TimelineListener listener;

    public boolean draggingLeft;
    public boolean draggingRight;
    public boolean draggingProgress;
    /**
     * Reset and reused by `onDraw` for both the fade-in and the fade-out triangle.
     */
    public Path fadePath = new Path();
    /**
     * Widths in pixels, computed by `setFadeInDuration` and `setFadeOutDuration`; 0 means no
     * triangle is drawn.
     */
    public int fadeInWidth = 0;
    public int fadeOutWidth = 0;

    /**
     * Distance in pixels between the finger and the grabbed handle or marker at ACTION_DOWN,
     * subtracted on every move so the item does not jump under the finger.
     */
    public float touchOffset = 0;
    /**
     * Upper and lower limits on `rightProgress - leftProgress` that are enforced while dragging a
     * handle; a minimum of 0 switches the lower check off.
     */
    public float maxProgressDiff = 1;
    public float minProgressDiff = 0;

    /**
     * Vertical layout in pixels, computed once in `initPaints` from the waveform height.
     */
    public int waveTop;
    public int waveBottom;
    public int viewHeight;
    public int labelGap;
    public int horizontalPadding;
    public Drawable labelDrawable;
    public Drawable leftGripDrawable;
    public Drawable rightGripDrawable;

    public Paint waveBackgroundPaint;
    public Paint tickPaint;
    public Paint tickLabelPaint;
    public Paint playheadPaint;
    public Paint handlePaint;
    public Paint dimPaint;
    public Paint fadePaint;
    public Paint timeLabelPaint;

    /**
     * Scratch rectangle that is reset before each marker, knob or label box is drawn in `onDraw`.
     */
    public RectF markerRect = new RectF();
    /**
     * Set by the background load in `reloadWaveform`, and recycled and cleared by
     * `releaseWaveform`.
     */
    public Bitmap waveformBitmap = null;
    public Size waveformSize = null;
    public AsyncTask<String, Void, Bitmap> loadTask;

    /**
     * Down callbacks fire when a grab starts, and move callbacks fire on each drag step with an
     * absolute track fraction. `onProgressMove` gets the absolute position, while `onProgressUp`
     * gets the range-relative `progress`.
     */
    public interface TimelineListener {
        void onLeftHandleMove(float position);

        void onRightHandleMove(float position);

        void onLeftHandleDown();

        void onLeftHandleUp(float position);

        void onRightHandleDown();

        void onRightHandleUp(float position);

        void onProgressMove(float position);

        void onProgressDown();

        void onProgressUp(float position);
    }

    /**
     * Stays null until `setTimeScale` runs; while it is null, `onDraw` draws no ticks and the fade
     * setters do nothing.
     */
    public TimeScale timeScale;
    /**
     * Filled once in `initPaints` by measuring sample strings; used to centre and size the time
     * labels and their boxes.
     */
    public Rect timeTextBounds = new Rect();
    public Rect tickTextBounds = new Rect();

    public Context context;

    /**
     * Does not load the waveform image; a later `reloadWaveform` call does that for `audioPath`.
     */
    public AudioTimelinePlayView(Context context, Size size, String pickedVideoFilePath) {
        super(context);
        AppLog.debug("AudioTimelinePlayView.contructor2");
        waveformSize = size;
        audioPath = pickedVideoFilePath;
        this.context = context;

        initPaints(context);
    }

    @Override
    public void setLeftVolume(float v) {
        // Treats the value as a percentage of the selected range, so 25 places the marker a
        // quarter of the way from the left handle to the right handle.
        setProgress(v / 100F);
    }

    @Override
    public void setRightVolume(float v) {
        AppLog.debug("AudioTimelinePlayView.onComplete: " + v);
    }

    public long getEndTime() {
        // With `durationMs` 10000 and `rightProgress` 0.5 this gives 5000; the clamp keeps the
        // result at or below the full length.
        long time = Math.round(durationMs * rightProgress);
        if (time > durationMs) {
            time = durationMs;
        }
        return time;
    }

    public float getLeftProgress() {
        return leftProgress;
    }

    public int getMaxPlayProgressPosition() {
        // Equals the measured width minus 18dp, the x coordinate of the end of the track.
        return getMeasuredWidth() - PixelUtil.dpToPx(context, 36) + PixelUtil.dpToPx(context, 18);
    }

    public int getPlayProgressPosition() {
        int padding = getMeasuredWidth() - PixelUtil.dpToPx(context, 36);
        int paddingRight = PixelUtil.dpToPx(context, 18);
        // Uses the same mapping as `onDraw`: with a 300 px track, left 0.2, right 0.6 and progress
        // 0.5, the result is 18dp plus 120 px.
        int playProgressPosition = (int) (paddingRight + padding * (leftProgress + (rightProgress - leftProgress) * progress));
        return playProgressPosition;
    }

    public float getProgress() {
        return progress;
    }

    /**
     * These two getters, with `setProgressLeft` and `setProgressRight`, form the "progressLeft"
     * and "progressRight" properties that the ObjectAnimator calls use.
     */
    public float getProgressLeft() {
        return leftProgress;
    }

    public float getProgressRight() {
        return rightProgress;
    }

    public float getRightProgress() {
        return rightProgress;
    }

    public long getStartTime() {
        // Rounds to the nearest millisecond, so 0.25 of 10000 gives 2500.
        return Math.round(durationMs * leftProgress);
    }

    public void cancelLoading() {
        if (loadTask != null) {
            // `cancel(true)` may interrupt the decode, and `onPostExecute` also ignores the result
            // once the task is cancelled. Clearing the field lets `releaseWaveform` skip it later.
            loadTask.cancel(true);
            loadTask = null;
        }
    }

    /**
     * Runs from the constructor and needs `waveformSize` to be set, because the view height is
     * built from it.
     */
    public final void initPaints(Context context) {
        dimPaint = new Paint();
        dimPaint.setColor(0xa0000000);

        handlePaint = new Paint();
        handlePaint.setAntiAlias(true);
        handlePaint.setColor(0xffffd600);

        waveBackgroundPaint = new Paint();
        waveBackgroundPaint.setColor(0xFF2D7498);

        tickPaint = new Paint();
        tickPaint.setColor(0x22FFFFFF);

        playheadPaint = new Paint();
        playheadPaint.setColor(0xFFA5ECFF);
        playheadPaint.setAntiAlias(true);

        timeLabelPaint = new Paint();
        timeLabelPaint.setColor(0xa0000000);
        timeLabelPaint.setAntiAlias(true);
        timeLabelPaint.setTextAlign(Paint.Align.LEFT);
        timeLabelPaint.setTextSize(PixelUtil.dpToPx(context, 10));
        // Measures a sample label once so every later time label can be centred by half this
        // width, whatever digits it shows.
        timeLabelPaint.getTextBounds("00:00.0", 0, 7, timeTextBounds);

        tickLabelPaint = new Paint();
        tickLabelPaint.setColor(0xFFAAAAAA);
        tickLabelPaint.setAntiAlias(true);
        tickLabelPaint.setTextAlign(Paint.Align.LEFT);
        tickLabelPaint.setTextSize(PixelUtil.dpToPx(context, 10));
        tickLabelPaint.getTextBounds("00:00", 0, 5, tickTextBounds);

        // Leaves 18dp above the wave for the time labels and 20dp below it for the handle knobs,
        // which are centred on `waveBottom`.
        waveTop = PixelUtil.dpToPx(context, 18);
        waveBottom = waveTop + waveformSize.getHeight();
        viewHeight = waveBottom + PixelUtil.dpToPx(context, 20);
        labelGap = PixelUtil.dpToPx(context, 2);
        PixelUtil.dpToPx(context, 4);
        horizontalPadding = PixelUtil.dpToPx(context, 16);
        leftGripDrawable = context.getResources().getDrawable(DrawableIds.ic_thumb_grip);
        leftGripDrawable.setColorFilter(new PorterDuffColorFilter(0x7A000000, PorterDuff.Mode.MULTIPLY));

        rightGripDrawable = context.getResources().getDrawable(DrawableIds.ic_thumb_grip);
        rightGripDrawable.setColorFilter(new PorterDuffColorFilter(0x7A000000, PorterDuff.Mode.MULTIPLY));

        // One drawable is shared by both handle knobs; `onDraw` changes its bounds before each
        // draw.
        labelDrawable = context.getResources().getDrawable(DrawableIds.ic_label_white);
        labelDrawable.setColorFilter(new PorterDuffColorFilter(-9850668, PorterDuff.Mode.SRC_ATOP));

        fadePaint = new Paint();
        fadePaint.setAntiAlias(true);
        fadePaint.setColor(0x80000000);
    }

    public void animateLeftProgress() {
        // Animates the left handle over 750 ms to where the play marker is now. The start and end
        // values are fixed before the animation starts, so `setProgressLeft` zeroing `progress` on
        // each frame does not move the target.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "progressLeft", leftProgress, leftProgress + (rightProgress - leftProgress) * progress);
        animator.setDuration(750);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (listener != null) {
                    // The listener is told the new left value only once, when the animation ends,
                    // and not on each frame.
                    listener.onLeftHandleMove(leftProgress);
                }
                invalidate();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.start();
    }

    public void animateRightProgress() {
        // Mirror of `animateLeftProgress`: the right handle slides to the marker's current
        // absolute position through `setProgressRight`.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "progressRight", rightProgress, leftProgress + (rightProgress - leftProgress) * progress);
        animator.setDuration(750);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (listener != null) {
                    listener.onRightHandleMove(rightProgress);
                }
                invalidate();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.start();
    }

    public void releaseWaveform() {
        AppLog.debug("AudioTimelinePlayView.releaseWaveform");
        // Recycles the bitmap before dropping it, then cancels any pending load so a late result
        // cannot bring back a bitmap.
        if (waveformBitmap != null) {
            waveformBitmap.recycle();
            waveformBitmap = null;
        }
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
        invalidate();
    }

    /**
     * Decodes the file at `audioPath` as an image on the thread pool. A null result (unreadable
     * file or exception) leaves the current bitmap in place.
     */
    @SuppressLint("StaticFieldLeak")
    public void reloadWaveform() {
        AppLog.debug("AudioTimelinePlayView.reloadWaveform");
        if (audioPath == null) return;
        loadTask = new AsyncTask<String, Void, Bitmap>() {
            @Override
            public Bitmap doInBackground(String... strings) {
                String path = strings[0];
                // Checks for cancellation before starting the decode, so a task cancelled while
                // queued does no decoding.
                if (isCancelled()) {
                    return null;
                }
                Bitmap bitmap = null;
                try {
                    bitmap = BitmapFactory.decodeFile(path);
                } catch (Exception e) {
                    AppLog.error(e.toString());
                    CrashlyticsWrapper.recordException(e);
                }
                return bitmap;
            }

            @Override
            public void onPostExecute(Bitmap bitmap) {
                // Runs on the UI thread and applies only a non-null result from a task that was
                // not cancelled. `waveformSize` then follows the bitmap's real size.
                if (!isCancelled()) {
                    if (bitmap != null) {
                        waveformBitmap = bitmap;
                        waveformSize = new Size(waveformBitmap.getWidth(), waveformBitmap.getHeight());
                        invalidate();
                    }
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{
            audioPath, null, null});
    }

    public void setTimeScale(int trackDuration, int audioWidth) {
        // Keeps a length already set by `setAudioPath` or `setAudioSource`. The scale is always
        // recomputed from the `trackDuration` passed in.
        if (durationMs < 0) {
            durationMs = (long) trackDuration;
        }
        timeScale = WaveformUtil.settingsForAudioLength(trackDuration, audioWidth);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Because `onMeasure` adds 36dp to the waveform width, this equals the waveform width in
        // pixels and is the length that all progress fractions scale.
        int width = getMeasuredWidth() - PixelUtil.dpToPx(context, 36);

        int startX, endX, startTime;
        // Left and right handle x positions; with a 300 px track and left 0.2, `startX` is 60 plus
        // `horizontalPadding`.
        startX = (int) (leftProgress * width) + horizontalPadding;
        endX = (int) (rightProgress * width) + horizontalPadding;
        int drawHandleHeight = PixelUtil.dpToPx(context, 32);
        int itemsLeft = horizontalPadding;

        canvas.save();
        // Clips the background, ticks, waveform and dimming to the track area; the `restore()`
        // call below lifts the clip so handles and labels can reach past it.
        canvas.clipRect(horizontalPadding, 0, width + PixelUtil.dpToPx(context, 20), viewHeight);
        canvas.drawRect(horizontalPadding, waveTop, width + PixelUtil.dpToPx(context, 16), waveBottom, waveBackgroundPaint);

        // The cast applies to `durationMs` before the integer divisions, so 30000 ms with 5
        // seconds per tick gives 30000 / 5 / 1000 = 6 ticks.
        int drawTicksCount = timeScale == null ? 0 : (int) durationMs / timeScale.secondsPerTick / 1000;
        if (drawTicksCount > 0) {
            int tickSpacing = PixelUtil.dpToPx(context, timeScale.tickWidth);
            for (int si = 1; si <= drawTicksCount; si++) {
                // Tick n sits n tick-spacings right of the padding, so tick 0 at the track start
                // is skipped.
                itemsLeft = horizontalPadding + tickSpacing * si;
                canvas.drawRect(itemsLeft - PixelUtil.dpToPx(context, 0.1F), waveTop + tickTextBounds.width() / 2, itemsLeft + PixelUtil.dpToPx(context, 0.1F), waveBottom, tickPaint);
            }
        }
        if (waveformBitmap != null) {
            // Drawn after the tick lines, so the waveform covers them where the two overlap.
            canvas.drawBitmap(waveformBitmap, horizontalPadding, waveTop, null);
        }

        if (drawTicksCount > 0) {
            int timeGap = timeScale.secondsPerTick * 1000;
            int tickSpacing = PixelUtil.dpToPx(context, timeScale.tickWidth);
            for (int si = 1; si <= drawTicksCount; si++) {
                startTime = (int) si * timeGap;
                // Shifts each label left by half the sample label width so it is centred on its
                // tick. Label n shows n * secondsPerTick seconds.
                itemsLeft = horizontalPadding + tickSpacing * si - tickTextBounds.width() / 2;
                canvas.drawText(TimeFormat.formatDuration(startTime, false), itemsLeft, waveTop + tickTextBounds.height() + labelGap, tickLabelPaint);
            }
        }

        // Darkens the parts of the wave outside the selected range, left of `startX` and right of
        // `endX`.
        canvas.drawRect(horizontalPadding, waveTop, startX, waveBottom, dimPaint);
        canvas.drawRect(endX, waveTop, horizontalPadding + width, waveBottom, dimPaint);
        canvas.restore();

        // Right triangle with its vertical side on the left handle and its slope reaching the top
        // edge `fadeInWidth` pixels to the right.
        if (fadeInWidth > 0) {
            fadePath.reset();
            fadePath.moveTo(startX, waveTop);
            fadePath.lineTo(startX, waveBottom);
            fadePath.lineTo(startX + fadeInWidth, waveTop);
            fadePath.lineTo(startX, waveTop);
            fadePath.close();
            canvas.drawPath(fadePath, fadePaint);
        }
        // Mirror triangle whose vertical side is on the right handle.
        if (fadeOutWidth > 0) {
            fadePath.reset();
            fadePath.moveTo(endX - fadeOutWidth, waveTop);
            fadePath.lineTo(endX, waveTop);
            fadePath.lineTo(endX, waveBottom);
            fadePath.lineTo(endX - fadeOutWidth, waveTop);
            fadePath.close();
            canvas.drawPath(fadePath, fadePaint);
        }

        // The marker and its time label are hidden when `progress` is at or near either end of the
        // range, which includes the 0 set by `setProgressLeft` and `setProgressRight`.
        if (progress > 0.001F && progress < 0.99F) {
            float playProgressPosition = PixelUtil.dpToPx(context, 18) + width * (leftProgress + (rightProgress - leftProgress) * progress);
            markerRect.set(playProgressPosition - PixelUtil.dpToPx(context, 0.5F), waveTop - labelGap, playProgressPosition + PixelUtil.dpToPx(context, 0.5F), waveBottom);
            canvas.drawRect(markerRect, handlePaint);
            int yOffset = labelGap;
            int halfLabel = timeTextBounds.width() / 2;
            // the time label is only shown when it fits between the two handles
            if (playProgressPosition > startX + halfLabel && playProgressPosition < endX - halfLabel) {
                markerRect.set(playProgressPosition - halfLabel - yOffset, waveTop - labelGap - yOffset * 2 - timeTextBounds.height(), playProgressPosition + halfLabel + yOffset, waveTop - labelGap);
                canvas.drawRoundRect(markerRect, PixelUtil.dpToPx(context, 3), PixelUtil.dpToPx(context, 3), handlePaint);
                // Converts the marker's absolute fraction to milliseconds; 0.4 of 10000 gives
                // 4000.
                int playTime = Math.round(durationMs * (leftProgress + (rightProgress - leftProgress) * progress));
                canvas.drawText(TimeFormat.formatDuration(playTime, true), playProgressPosition - timeTextBounds.width() / 2, waveTop - labelGap - yOffset, timeLabelPaint);
            }
        }
        // Times shown in the labels above the left and right handles, rounded to whole
        // milliseconds.
        int rangeStartTime = Math.round(durationMs * leftProgress);
        int rangeEndTime = Math.round(durationMs * rightProgress);

        // Thin vertical line at the left handle, 1dp wide, running from just above the wave to its
        // bottom.
        markerRect.set(startX - PixelUtil.dpToPx(context, 0.5F), waveTop - labelGap, startX + PixelUtil.dpToPx(context, 0.5F), waveBottom);
        canvas.drawRect(markerRect, playheadPaint);
        int heightDiff = waveBottom;
        int btnHalfSize = drawHandleHeight / 2;
        int imageLeft = startX - btnHalfSize;
        // Knob drawn as a 32dp square centred on the left handle line at the wave's bottom edge.
        labelDrawable.setBounds(imageLeft, heightDiff - btnHalfSize, startX + btnHalfSize, heightDiff + btnHalfSize);
        labelDrawable.draw(canvas);

        int yOffset = labelGap;
        int halfLabel = timeTextBounds.width() / 2;
        // Label box above the wave, the sample label width plus `labelGap` on each side, with the
        // start time drawn inside it.
        markerRect.set(startX - halfLabel - yOffset, waveTop - labelGap - yOffset * 2 - timeTextBounds.height(), startX + halfLabel + yOffset, waveTop - labelGap);
        canvas.drawRoundRect(markerRect, PixelUtil.dpToPx(context, 3), PixelUtil.dpToPx(context, 3), playheadPaint);
        canvas.drawText(TimeFormat.formatDuration(rangeStartTime, true), startX - timeTextBounds.width() / 2, waveTop - labelGap - yOffset, timeLabelPaint);

        // Thin line at the right handle, drawn like the left one but with rounded corners of
        // `labelGap` radius.
        markerRect.set(endX - PixelUtil.dpToPx(context, 0.5F), waveTop - labelGap, endX + PixelUtil.dpToPx(context, 0.5F), waveBottom);
        canvas.drawRoundRect(markerRect, yOffset, yOffset, playheadPaint);

        int handleLeft = endX - halfLabel;
        int handleRight = endX + halfLabel;
        // The right knob is sized from half the label width rather than from the 32dp used for the
        // left knob.
        labelDrawable.setBounds(handleLeft, heightDiff - halfLabel, handleRight, heightDiff + halfLabel);
        labelDrawable.draw(canvas);

        markerRect.set(handleLeft - yOffset, waveTop - labelGap - yOffset * 2 - timeTextBounds.height(), handleRight + yOffset, waveTop - labelGap);
        canvas.drawRoundRect(markerRect, PixelUtil.dpToPx(context, 3), PixelUtil.dpToPx(context, 3), playheadPaint);
        canvas.drawText(TimeFormat.formatDuration(rangeEndTime, true), endX - timeTextBounds.width() / 2, waveTop - labelGap - yOffset, timeLabelPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Ignores the parent's measure specs: the width is the waveform width plus 36dp and the
        // height is `viewHeight`.
        setMeasuredDimension(waveformSize.getWidth() + PixelUtil.dpToPx(context, 36), viewHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns false for a null event, so nothing is consumed.
        if (event == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        // Recomputes the three hit targets from the current fractions on every event, so they
        // always match what was last drawn.
        int width = getMeasuredWidth() - PixelUtil.dpToPx(context, 32);
        // x positions of the left handle, the play marker and the right handle
        int startMarginSeek = horizontalPadding + (int) (width * leftProgress);
        int endMargin = (int) (width * (leftProgress + (rightProgress - leftProgress) * progress)) + horizontalPadding;
        int maxMargin = (int) (width * rightProgress) + horizontalPadding;
        // Hit tests run in the order left handle, right handle, play marker, and the first match
        // wins, so the left handle is chosen where zones overlap. Handles get 12dp of slop each
        // side, the marker 8dp.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Stops a scrolling parent from taking over the gesture once the finger is down on
            // this view.
            getParent().requestDisallowInterceptTouchEvent(true);
            int handleSlop = PixelUtil.dpToPx(context, 12);
            int markerSlop = PixelUtil.dpToPx(context, 8);
            if (startMarginSeek - handleSlop <= x && x <= startMarginSeek + handleSlop && y >= 0 && y <= getMeasuredHeight()) {
                if (listener != null) {
                    listener.onLeftHandleDown();
                }
                draggingLeft = true;
                touchOffset = (int) (x - startMarginSeek);
                invalidate();
                return true;
            }

            if (maxMargin - handleSlop <= x && x <= maxMargin + handleSlop && y >= 0 && y <= getMeasuredHeight()) {
                if (listener != null) {
                    listener.onRightHandleDown();
                }
                draggingRight = true;
                touchOffset = (int) (x - maxMargin);
                invalidate();
                return true;
            }

            if (endMargin - markerSlop <= x && x <= endMargin + markerSlop && y >= 0 && y <= getMeasuredHeight()) {
                if (listener != null) {
                    listener.onProgressDown();
                }
                draggingProgress = true;
                touchOffset = (int) (x - endMargin);
                invalidate();
                return true;
            }

        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Ends whichever drag is active and reports the final value. UP or CANCEL with no
            // active drag falls through and returns false.
            if (draggingLeft) {
                if (listener != null) {
                    listener.onLeftHandleUp(leftProgress);
                }
                draggingLeft = false;
                return true;
            }
            if (draggingRight) {
                if (listener != null) {
                    listener.onRightHandleUp(rightProgress);
                }
                draggingRight = false;
                return true;
            }
            if (draggingProgress) {
                if (listener != null) {
                    listener.onProgressUp(progress);
                }
                draggingProgress = false;
                return true;
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (draggingProgress) {
                // Converts the finger's x to an absolute fraction, clamps it to the range, then
                // makes it relative. With a 300 px track, left 0.2 and right 0.6, a finger 150 px
                // in gives 0.5 and then (0.5 - 0.2) / 0.4 = 0.75.
                float deltaInPx = (int) (x - touchOffset) - horizontalPadding;
                progress = deltaInPx / width;
                if (progress < leftProgress) {
                    progress = leftProgress;
                } else if (progress > rightProgress) {
                    progress = rightProgress;
                }
                // progress is kept relative to the selected range
                progress = (progress - leftProgress) / (rightProgress - leftProgress);
                if (listener != null) {
                    listener.onProgressMove(leftProgress + (rightProgress - leftProgress) * progress);
                }
                invalidate();
                return true;
            } else if (draggingLeft) {
                // Keeps the left handle between the track start and the right handle's x taken at
                // the start of this event.
                startMarginSeek = (int) (x - touchOffset);
                if (startMarginSeek < horizontalPadding) {
                    startMarginSeek = horizontalPadding;
                } else if (startMarginSeek > maxMargin) {
                    startMarginSeek = maxMargin;
                }
                leftProgress = (startMarginSeek - horizontalPadding) / (float) width;
                // A range wider than the maximum drags the right handle along. A range narrower
                // than a non-zero minimum pushes the left handle back, but never below 0; for
                // example, right 0.5 with a minimum of 0.1 stops left at 0.4.
                if (rightProgress - leftProgress > maxProgressDiff) {
                    rightProgress = leftProgress + maxProgressDiff;
                } else if (minProgressDiff != 0 && rightProgress - leftProgress < minProgressDiff) {
                    leftProgress = rightProgress - minProgressDiff;
                    if (leftProgress < 0) {
                        leftProgress = 0;
                    }
                }
                if (listener != null) {
                    listener.onLeftHandleMove(leftProgress);
                }
                invalidate();
                return true;
            } else if (draggingRight) {
                // Keeps the right handle between the left handle's x and the track end.
                endMargin = (int) (x - touchOffset);
                if (endMargin < startMarginSeek) {
                    endMargin = startMarginSeek;
                } else if (endMargin > width + horizontalPadding) {
                    endMargin = width + horizontalPadding;
                }
                rightProgress = (endMargin - horizontalPadding) / (float) width;
                // Mirror of the left-handle rule: a range that is too wide pulls the left handle
                // along, and a range that is too narrow pushes the right handle forward, capped at
                // 1.
                if (rightProgress - leftProgress > maxProgressDiff) {
                    leftProgress = rightProgress - maxProgressDiff;
                } else if (minProgressDiff != 0 && rightProgress - leftProgress < minProgressDiff) {
                    rightProgress = leftProgress + minProgressDiff;
                    if (rightProgress > 1) {
                        rightProgress = 1;
                    }
                }
                if (listener != null) {
                    listener.onRightHandleMove(rightProgress);
                }
                invalidate();
                return true;
            }
        }
        // Any other action, or a down outside all three hit zones, is not consumed.
        return false;
    }

    /**
     * Resets the range to the full track and reads the length from the file's metadata. If reading
     * or parsing fails, the error is logged and `durationMs` keeps its old value.
     */
    public void setAudioPath(String pickedVideoFilePath) {
        cancelLoading();
        leftProgress = 0.0F;
        rightProgress = 1.0F;

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(pickedVideoFilePath);
            String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            durationMs = Long.parseLong(time);
            retriever.release();
        } catch (Exception e) {
            AppLog.error("AudioTimelinePlayView.setAudioPath, exception: " + e.toString());
            CrashlyticsWrapper.recordException(e);
        }
        invalidate();
    }

    /**
     * A trimmed source's range is its trim points divided by the original length; trimming
     * 15000–45000 ms of 60000 gives 0.25 and 0.75.
     */
    public void setAudioSource(AudioSource audio) {
        cancelLoading();
        durationMs = audio.getOriginalDurationMs();
        if (audio.isTrimmed()) {
            TrimmedAudioSource ta = (TrimmedAudioSource) audio;
            leftProgress = (float) ta.getTrimStartMs() / durationMs;
            rightProgress = (float) ta.getTrimEndMs() / durationMs;
        } else {
            leftProgress = 0.0F;
            rightProgress = 1.0F;
        }
        invalidate();
    }

    public void setDelegate(AudioTimelinePlayView.TimelineListener timelineListener) {
        listener = timelineListener;
    }

    public void setFadeInDuration(long fadeIn) {
        if (timeScale == null) {
            return;
        }
        // Pixels per millisecond are the tick spacing divided by the milliseconds per tick; a 50
        // px spacing at 5 seconds per tick gives 0.01 px/ms, so a 2000 ms fade is 20 px wide.
        fadeInWidth = (int) (PixelUtil.dpToPx(context, timeScale.tickWidth) / (timeScale.secondsPerTick * 1000f) * fadeIn);
        invalidate();
    }

    public void setFadeOutDuration(long fadeOut) {
        if (timeScale == null) {
            return;
        }
        // Same scale as the fade-in width, applied to the fade-out duration.
        fadeOutWidth = (int) (PixelUtil.dpToPx(context, timeScale.tickWidth) / (timeScale.secondsPerTick * 1000f) * fadeOut);
        invalidate();
    }

    /**
     * Shrinks the range from the right at once if it is already too wide; `setMinProgressDiff`
     * only stores its value, which takes effect on the next handle drag.
     */
    public void setMaxProgressDiff(float value) {
        maxProgressDiff = value;
        if (rightProgress - leftProgress > maxProgressDiff) {
            rightProgress = leftProgress + maxProgressDiff;
            invalidate();
        }
    }

    public void setMinProgressDiff(float value) {
        minProgressDiff = value;
    }


    /**
     * Expects a fraction of the selected range, not of the whole track.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }


    /**
     * Zeroing `progress` hides the play marker until `progress` is set again;
     * `animateLeftProgress` reaches the left handle through this setter on each frame.
     */
    public void setProgressLeft(float value) {
        leftProgress = value;
        progress = 0;
        invalidate();
    }

    /**
     * Same as `setProgressLeft`, but for the right handle; `animateRightProgress` calls it on each
     * frame.
     */
    public void setProgressRight(float value) {
        rightProgress = value;
        progress = 0;
        invalidate();
    }

}
