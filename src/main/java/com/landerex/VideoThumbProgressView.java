/*
 * Combines a horizontally scrolling strip of video thumbnails with a current-position label, a
 * duration label and an add-source button, and keeps the strip and the player in step in both
 * directions. bindSource must run first. It binds the timeline, shows the duration and installs
 * the scroll listener. After layout it pads the timeline by half the scroll view's width on each
 * side, so the point under the viewport's center is the current position. While playing,
 * updateProgress moves the strip to follow playback; while paused, user scrolls go through
 * updateMediaProgress and become seeks.
 */
package com.landerex;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import app.video.settings.LinkedSource;
import app.util.AppLog;
import app.util.TimeFormat;
import app.resources7.MediaController;
import app.landerex.R;

import ds.labelview.LabelView;

import java.util.concurrent.atomic.AtomicBoolean;

public class VideoThumbProgressView extends FrameLayout {

    public ImageButton addSourceButton;
    public VideoTimelinePlayView timelineView;
    public ObservableHorizontalScrollView scrollView;
    public TextView durationText;
    public LabelView currentPosText;
    public MediaController mediaController;

    /**
     * Half the scroll view's measured width, set after layout in bindSource; the timeline adds
     * this many blank pixels at each end.
     */
    public int scrollOffset = 0;
    public AtomicBoolean scrolling = new AtomicBoolean();
    public long durationMs;   //playback time
    public LinkedSource source = null;
    public ProgressEventsListener listener = null;

    /**
     * Last label value in tenths of a second (position ms / 100); starting at Long.MIN_VALUE makes
     * the first updateProgress call always write the label.
     */
    public long lastPosSec = Long.MIN_VALUE;  //tenths of a second

    public VideoThumbProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public VideoThumbProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public final void initViews(Context context) {
        inflate(getContext(), R.layout.video_thumb_progress_view, this);
        timelineView = findViewById(R.id.video_timeline_view);
        scrollView = findViewById(R.id.video_scroll_view);
        currentPosText = findViewById(R.id.video_current_pos_text);
        durationText = findViewById(R.id.video_duration_text);
        addSourceButton = findViewById(R.id.video_thumb_progress_add_source_btn);

        this.addSourceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAddSourceClick();
                }
            }
        });
        scrolling.set(false);

        // Registered with the timeline's own gesture detector, which forwards its double-tap
        // callbacks here, so a double tap on the strip acts like pressing the add-source button.
        timelineView.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent event) {
                AppLog.verbose("VideoThumbProgressView.onSingleTapConfirmed, scroll: "+scrolling.get());
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent event) {
                AppLog.debug("VideoThumbProgressView.onDoubleTap, scroll: "+scrolling.get());
                if (listener != null) {
                    listener.onAddSourceClick();
                }
                return false;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent event) {
                AppLog.verbose("VideoThumbProgressView.onDoubleTapEvent, scroll: "+scrolling.get());
                return false;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        //If you return false here the children of the view group will receive touch events.
        //If you return true here the child views won't receive touch events,
        // and the touch events will come to the onTouchEvent method of the ViewGroup
        return false;
    }

    /**
     * Does nothing unless the player is playing, so while paused the scroll position is left to
     * the user; mediaController must be set before this is called. Example: a 630 px strip at
     * progressNorm 0.25 scrolls to x = 157, which puts that point of the strip under the
     * viewport's center because of the padding.
     */
    public void updateProgress(long positionMs, float progressNorm) {
        if(mediaController.isPlaying()) {
            int totalThumbsWidth = timelineView.getTotalThumbsWidth();

            int scrollRight = (int) (totalThumbsWidth * progressNorm);

            scrollView.scrollTo(scrollRight, 0);
            //update progress label
            long posSec = (positionMs/100);
            if(lastPosSec != posSec) {
                String text = TimeFormat.formatTenths(positionMs);
                currentPosText.setText(text);
                lastPosSec = posSec;
            }
        }
    }

    public void bindSource(LinkedSource mediaPlayer, MediaController controller) {
        this.mediaController = controller;
        this.source = mediaPlayer;
        this.timelineView.bindSource(mediaPlayer, controller);
        // Read after the timeline's bindSource, since that is where the timeline stores the
        // duration it returns.
        durationMs = this.timelineView.getVideoDurationMs();
        String text = TimeFormat.formatTenths((int)durationMs);
        durationText.setText(text);

        scrollView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        // Scrolls caused by updateProgress during playback do not seek, because both callbacks
        // check isPlaying first.
        scrollView.setOnScrollListener(new ObservableHorizontalScrollView.ScrollListener() {
            @Override public void onScrolled(ObservableHorizontalScrollView sv, int x, int y, int oldx, int oldy) {
                scrolling.set(true);
                if(!mediaController.isPlaying()) {
                    updateMediaProgress();
                }
            }

            @Override public void onScrollEnded(ObservableHorizontalScrollView v) {
                AppLog.debug("VideoThumbProgressView.onEndScroll");
                scrolling.set(false);
                if(!mediaController.isPlaying()) {
                    updateMediaProgress();
                }
            }
         });
        // Posted so it runs after the scroll view has been measured. The new offset changes the
        // timeline's measured width, hence requestLayout.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollOffset = scrollView.getMeasuredWidth() / 2;
                timelineView.setScrollOffset(scrollOffset);
                timelineView.requestLayout();
                AppLog.verbose("VideoThumbProgressView.scrollView width= "+scrollView.getMeasuredWidth());
                AppLog.verbose("VideoThumbProgressView.m_VideoTimelinePlayView width= "+timelineView.getMeasuredWidth());
            }
        });
    }

    /**
     * Goes through a post to the label's thread, so scroll callbacks can call it; unlike
     * updateProgress it leaves lastPosSec unchanged.
     */
    public final void showPositionLabel(final int ms) {
        currentPosText.post(new Runnable() {
            @Override
            public void run() {
                String text = TimeFormat.formatTenths(ms);
                currentPosText.setText(text);
            }
        });
    }

    /**
     * Maps the scroll position to a fraction of the strip, then to playback time, then to the
     * source's own time for the seek; negative scrollX from overscroll is clamped to 0. Example:
     * scrollX 315 on a 630 px strip with durationMs 20000 gives progress 0.5 and playback_seek
     * 10000, and source.toOriginalTime(10000) is what seekTo receives.
     */
    public final void updateMediaProgress() {
        int totalThumbsWidth = timelineView.getTotalThumbsWidth();
        int scrollX = scrollView.getScrollX();
        if(scrollX < 0) {
            scrollX = 0;
        }
        float progress = (float)scrollX / totalThumbsWidth;
        long playback_seek = (int)(durationMs *progress);
        showPositionLabel((int) playback_seek);
        //convert to original source position
        long source_seek = source.toOriginalTime(playback_seek);
        AppLog.verbose("VideoThumbProgressView.updateMediaProgress"
                        + ", progress: "+progress
                        + " playbackLength: " + durationMs
                        + " playbackSeekpos: " + playback_seek
                        + " sourceSeekpos: " + source_seek
        );
        mediaController.seekTo(source_seek);
    }

    public void setAddSourceButtonVisibility(int visible) {
        addSourceButton.setVisibility(visible);
    }
    public void setFrameSizeHeight(int frameSizeHeight) {
        timelineView.setFrameSizeHeight(frameSizeHeight);
    }
    public void setFullFrameSizeWidth(int frameSizeWidth) {
        timelineView.setFullFrameSizeWidth(frameSizeWidth);
    }
    public void setMediaController(MediaController controller) {
        this.mediaController = controller;
        if(this.timelineView != null) {
            this.timelineView.setMediaController(controller);
        }
    }

    public void setOnVideoThumbProgressEventsListener(ProgressEventsListener listener) {
        this.listener = listener;
    }

    public interface ProgressEventsListener {
        void onAddSourceClick();
    }
}
