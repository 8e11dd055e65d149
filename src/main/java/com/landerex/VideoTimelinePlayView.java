/*
 * Draws a video's playback timeline as a row of thumbnail bitmaps and turns touches on it into
 * pause and resume calls on the player. bindSource splits each source of the linked media into
 * buckets, one ThumbFrame each, whose length depends on the total playback duration; each source's
 * last bucket is narrowed in proportion to its shorter length. The first onDraw after frames are
 * rebuilt starts a chain of Glide requests that loads one frame at a time and redraws as each
 * bitmap arrives. A generation counter, bumped by releaseFrames, makes callbacks from an older
 * chain drop their results. onMeasure makes the view as wide as all frames plus scrollOffset blank
 * pixels on each side.
 */
package com.landerex;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Process;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import app.video.settings.LinkedSource;
import app.video.settings.VideoSource;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import app.util.AppLog;
import app.util.PixelUtil;
import app.util.CrashlyticsWrapper;
import app.resources7.MediaController;
import app.landerex.R;
import app.resources7.ThumbFrame;

import com.bumptech.glide.load.engine.GlideException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VideoTimelinePlayView extends AppCompatImageView {

    public GestureDetector m_GestureDetector;

    /**
     * Copy-on-write, so iterating it never throws on a concurrent add or clear.
     */
    public List<ThumbFrame> thumbFrames = new CopyOnWriteArrayList<ThumbFrame>();

    public long videoDurationMs;
    /**
     * Length of a full bucket in ms, from computeBucketDuration; every frame except a source's
     * last one has this duration and frameWidth pixels.
     */
    public long thumbDurationMs;

    public int frameWidth = -1;
    public int frameHeight = -1;

    public Paint framePaint;
    public Paint overlayPaint;
    /**
     * False after releaseFrames; the next onDraw starts loading from frame 0 and sets it true, so
     * each rebuilt list starts loading once.
     */
    public boolean framesLoaded = false;
    public LinkedSource mediaSource = null;
    public MediaController mediaController;

    public int scrollOffset = 0;
    public int frameTop;
    /**
     * Set by a single tap-up and cleared on the next ACTION_UP; it stops that ACTION_UP from
     * resuming, leaving the choice to onSingleTapConfirmed.
     */
    public boolean userTouched = false;
    /**
     * Whether the player was playing at the last ACTION_DOWN, before that touch paused it.
     */
    public boolean wasPlayingBeforeTouch = false;
    public GestureDetector.OnDoubleTapListener externalDoubleTapListener = null;
    /**
     * Each loadFrame captures this, and its callbacks act only while it is unchanged; volatile
     * makes a change from one thread visible on others.
     */
    private volatile int loadGeneration = 0;

    public VideoTimelinePlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppLog.debug("VideoTimelinePlayView.contructor2");
        this.initAttributes(context, attrs);
    }

    public VideoTimelinePlayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        AppLog.debug("VideoTimelinePlayView.contructor3");
        this.initAttributes(context, attrs);
    }

    /**
     * Old frames are released first. Any exception is logged and swallowed, and layout is still
     * requested, so the view is measured with whatever frames were appended before the failure.
     */
    public void bindSource(LinkedSource mediaSource, MediaController controller) {
        releaseFrames();
        this.mediaSource = mediaSource;
        this.mediaController = controller;
        try {
            videoDurationMs = mediaSource.getPlaybackDuration();
            thumbDurationMs = computeBucketDuration(videoDurationMs);
            buildFrames();
        } catch (Exception e) {
            AppLog.error("VideoTimelinePlayView.setVideoSource, exception: " + e.toString());
        }
        requestLayout();
    }

    public void releaseFrames() {
        for(ThumbFrame frame : thumbFrames) {
            frame.recycle();
        }
        // Marks in-flight loads of the old list as stale, since their indices would otherwise land
        // in the new list.
        loadGeneration++;
        thumbFrames.clear();
        framesLoaded = false;
    }

    /**
     * Each bound is exclusive: exactly 5000 ms gives 2000. Example: 45000 ms falls between 20000
     * and 60000, giving 3000 ms buckets, so a single 45 s source gets 15 frames.
     */
    public final int computeBucketDuration(long videoDurationMs) {
        if (videoDurationMs < 5000) {   //short (< 5 sec)
            return 1000; //1 sec span
        } else if (videoDurationMs < 20000) {   // (< 20 sec)
            return 2000;
        } else if (videoDurationMs < 60000) {   //long
            return 3000;
        } else if (videoDurationMs < 120000) {   //long
            return 4000;
        } else if (videoDurationMs < 300000) {   //long
            return 5000;
        } else {   //huge
            return 10000;
        }
    }

    public final void buildFrames() {
        for(int sourceIndex = 0; sourceIndex < mediaSource.size(); sourceIndex++) {
            VideoSource videoSource = mediaSource.get(sourceIndex);
            appendFrames(videoSource);
        }
    }

    /**
     * Timestamps restart at 0 for each source. The do-while adds at least one frame, so a
     * zero-length source gets a single frame of width 0. Example with thumbDurationMs 2000 and
     * frameWidth 126: a 5000 ms source gives 126 px frames at 0 and 2000 and a last one at 4000
     * lasting 1000 ms with (1000/2000)*126 = 63 px; remaining goes 5000, 3000, 1000, -1000 and the
     * loop stops.
     */
    public final void appendFrames(VideoSource videoSource) {
        long timePos = 0;
        long totalSourceDuration = videoSource.getPlaybackDurationMs();
        long remainingDuration = totalSourceDuration;

        do {
            long bucketDuration = this.thumbDurationMs;
            int bucketWidth = this.frameWidth;
            if (remainingDuration < this.thumbDurationMs) {
                //shorter last frame, width scaled to its duration
                bucketWidth = (int) ((((float) remainingDuration / this.thumbDurationMs)) * bucketWidth);
                bucketDuration = remainingDuration;
            }

            thumbFrames.add(new ThumbFrame(timePos, bucketDuration, bucketWidth, videoSource.getIndex()));

            remainingDuration -= this.thumbDurationMs;
            timePos += bucketDuration;
        } while (remainingDuration > 0);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        framePaint.setColor(0xff00ff00);  //green

        overlayPaint = new Paint();
        overlayPaint.setColor(0xa0000000);  //semi-transparent black
        frameTop = 0;

        // Defaults of 42 by 63 dp, replaced by the layout's frameHeight or frameWidth attributes
        // when set; the TypedArray is recycled even if reading throws.
        frameHeight = PixelUtil.dpToPx(getContext(), 42.0F);
        frameWidth = PixelUtil.dpToPx(getContext(), 63.0F);

        if (attrs != null) {
            TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.VideoTimelinePlayViewStyle, 0, 0);
            try {
                frameHeight = arr.getDimensionPixelSize(R.styleable.VideoTimelinePlayViewStyle_frameHeight, frameHeight);
                frameWidth = arr.getDimensionPixelSize(R.styleable.VideoTimelinePlayViewStyle_frameWidth, frameWidth);
            } finally {
                arr.recycle();
            }
        }
        initGestures(context);
    }

    public final void initGestures(Context context) {
        m_GestureDetector = new GestureDetector(context,
                new GestureDetector.OnGestureListener() {
                    @Override
                    public boolean onDown(MotionEvent motionEvent) {
                        return false;
                    }

                    @Override
                    public void onShowPress(MotionEvent motionEvent) {
                        AppLog.verbose("VideoTimelinePlayView.onShowPress");
                    }

                    @Override
                    public boolean onSingleTapUp(MotionEvent motionEvent) {
                        AppLog.verbose("VideoTimelinePlayView.onSingleTapUp");
                        userTouched = true;
                        return false;
                    }

                    @Override
                    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                        AppLog.verbose("VideoTimelinePlayView.onScroll");
                        return false;
                    }

                    @Override
                    public void onLongPress(MotionEvent motionEvent) {
                        AppLog.debug("VideoTimelinePlayView.onLongPress, scrolling: ");
                    }

                    @Override
                    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                        AppLog.verbose("VideoTimelinePlayView.onFling");
                        return false;
                    }
                });
        //to obtain a event from one tap (for short press)
        m_GestureDetector.setOnDoubleTapListener(
                new GestureDetector.OnDoubleTapListener() {
                    // Fires only when no second tap follows. A tap while playing leaves the player
                    // paused by ACTION_DOWN, and a tap while paused resumes it; the event is then
                    // passed to the external listener.
                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
                        AppLog.verbose("VideoTimelinePlayView.onSingleTapConfirmed");
                        if(wasPlayingBeforeTouch) {
                            mediaController.pause();
                        } else {
                            mediaController.resume();
                        }
                        if(externalDoubleTapListener != null) {
                            externalDoubleTapListener.onSingleTapConfirmed(motionEvent);
                        }
                        return false;
                    }

                    @Override
                    public boolean onDoubleTap(MotionEvent event) {
                        AppLog.debug("VideoTimelinePlayView.onDoubleTap");
                        if(externalDoubleTapListener != null) {
                            externalDoubleTapListener.onDoubleTap(event);
                        }
                        return false;
                    }

                    @Override
                    public boolean onDoubleTapEvent(MotionEvent event) {
                        AppLog.verbose("VideoTimelinePlayView.onDoubleTapEvent");
                        if(externalDoubleTapListener != null) {
                            externalDoubleTapListener.onDoubleTapEvent(event);
                        }
                        return false;
                    }
                }
        );
        m_GestureDetector.setIsLongpressEnabled(true);
    }

    /**
     * Requests the next frame only after this one succeeds or fails, so frames load one after
     * another; an index equal to the list size ends the chain.
     */
    public final void loadFrame(final int index) {
        AppLog.verbose("reloadFrames: " + index + " thread: " + Process.myTid());
        if(index == thumbFrames.size()) {
            return;
        }
        // Captured now so the callbacks can tell whether releaseFrames ran after this request was
        // made.
        final int generation = loadGeneration;
        ThumbFrame frame = thumbFrames.get(index);
        VideoSource player = mediaSource.get(frame.getSampleSize());
        // The frame's start is converted from playback time to time in the source file, then
        // shifted by the source's trim start.
        long frameTimeMs = player.toOriginalTime(frame.getTimestamp());
        frameTimeMs += player.getTrimStartMs();

        // Glide's frame option takes microseconds, hence ms * 1000. The override width is the
        // frame's getPosition() value, the same one summed as the strip width, so a shortened last
        // frame gets a narrower bitmap. Results skip the memory cache and are kept on disk after
        // transformation.
        RequestOptions glideFrameOptions = new RequestOptions()
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .placeholder(R.drawable.empty_frame)
            .centerCrop()
            // what exact frame to take
            .frame(frameTimeMs * 1000L)
            // needed to scale the image to the frame size
            .override(frame.getPosition(), frameHeight);

        RequestBuilder<Bitmap> glideRequestBuilder = Glide.with(getContext())
            .asBitmap();
        glideRequestBuilder.load(player.getFilePath());
        RequestBuilder<Bitmap> glideRequest = glideRequestBuilder.apply(glideFrameOptions);

        glideRequest.listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                // A failure starts the next load, so later frames still get their bitmaps.
                AppLog.error("VideoEditorActivity.Glide.onLoadFailed");
                if (e != null) {
                    CrashlyticsWrapper.recordException(e);
                }
                // The next load starts only if the list has not been released since this request.
                if (generation == loadGeneration) {
                    loadFrame(index + 1);
                }
                return false;
            }
            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                // When the view is detached, the bitmap is not stored and no next frame is
                // requested, so loading stops here.
                if(!isAttachedToWindow()) {
                    AppLog.warn("VideoTimelinePlayView.Glide.onResourceReady, not attached to window!");
                    return false;
                }
                // A result from before releaseFrames is dropped; storing it at this index would
                // put an old bitmap into the new list.
                if (generation != loadGeneration) {
                    return false;
                }
                thumbFrames.get(index).setBitmap(resource);

                postInvalidate();
                if (index < thumbFrames.size()) {
                    loadFrame(index + 1);
                }
                return false;
            }
        });
        // submit() loads without a target view, so the bitmap reaches the frame only through the
        // listener above.
        glideRequest.submit();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width is the frames' total plus scrollOffset blank pixels at both ends, and height is
        // frameHeight. Example: 630 px of frames with offset 540 gives 1710 px.
        setMeasuredDimension(getTotalThumbsWidth() + scrollOffset * 2, frameHeight);
    }

    /**
     * Pixels per millisecond for a full bucket: 126 px over 2000 ms gives 0.063.
     */
    public float getUnitPxWidthPerMs() {
        return (float) frameWidth / thumbDurationMs;
    }

    public int getTotalThumbsWidth() {
        int totalWidth = 0;
        for(ThumbFrame frame : thumbFrames) {
            totalWidth += frame.getPosition();
        }
        return totalWidth;
    }

    @Override
    public void onDraw(Canvas canvas) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        canvas.save();
        canvas.clipRect(0, 0, width, height);
        // The first draw after a rebind only starts loading and draws no bitmaps; later draws come
        // from postInvalidate as bitmaps arrive.
        if (!framesLoaded) {
            AppLog.debug("onDraw reloadFrames thread: " + Process.myTid());
            loadFrame(0);
            framesLoaded = true;
        } else {
            // left advances even for a frame whose bitmap has not loaded yet, so each frame is
            // drawn in the same place once it arrives.
            int left = this.scrollOffset;
            int top = this.frameTop;
            for (int i = 0; i < thumbFrames.size(); i++) {
                ThumbFrame frame = thumbFrames.get(i);
                Bitmap thumbBmp = frame.getBitmap();
                if(thumbBmp!=null) {
                    canvas.drawBitmap(thumbBmp, left, top, null);
                }
                left += frame.getPosition();
            }
        }
        canvas.restore();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector runs first so onSingleTapUp can set userTouched before the ACTION_UP branch
        // below reads it.
        m_GestureDetector.onTouchEvent(event);

        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_POINTER_DOWN) {
            wasPlayingBeforeTouch = mediaController.isPlaying();
            mediaController.pause(); //something touched
            AppLog.debug("VideoTimelinePlayView.onTouch.MotionEvent.ACTION_DOWN");
        }
        else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_POINTER_UP) {
            AppLog.debug("VideoTimelinePlayView.onTouch.MotionEvent.ACTION_UP");
            // A drag or long press that began during playback resumes on release; a tap sets
            // userTouched and leaves resume or pause to onSingleTapConfirmed.
            if(!userTouched && wasPlayingBeforeTouch) {
                mediaController.resume();
                AppLog.debug("VideoTimelinePlayView.onTouch.MotionEvent.ACTION_UP resume: " + userTouched+" playing before: "+wasPlayingBeforeTouch);
            }
            userTouched = false;
        }

        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    public long getVideoDurationMs() {
        return this.videoDurationMs;
    }

    public int getFrameSizeHeight() {
        return this.frameHeight;
    }

    /**
     * Used by the next onMeasure and by later loadFrame calls; no layout is requested here, and
     * bitmaps already loaded keep their size.
     */
    public void setFrameSizeHeight(int frameHeight) {
        this.frameHeight = frameHeight;
    }

    public int getFullFrameSizeWidth() { return this.frameWidth; }
    /**
     * Read by appendFrames, so only frames built by a later bindSource use the new width.
     */
    public void setFullFrameSizeWidth(int frameWidth) {
        this.frameWidth = frameWidth;
    }

    public void setColor(int color) {
        this.framePaint.setColor(color);
    }
    public void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    public void setMediaController(MediaController controller) {
        this.mediaController = controller;
    }

    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener doubleTapListener) {
        externalDoubleTapListener = doubleTapListener;
    }
}
