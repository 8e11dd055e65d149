/*
 * Shows a horizontally scrolling video thumbnail timeline with an optional audio track list
 * beneath it, a center line spanning both, and text fields for the current position and total
 * duration. setVideoAndAudio must run before scrolling or progress events arrive, because it
 * stores the controller that the scroll callbacks and onProgressChange use. Position flows in two
 * directions. While the player is playing, onProgressChange scrolls the timeline to match
 * playback. While it is paused, user scrolling is turned back into a time and a seek by
 * syncScrollToPlaybackPos.
 */
package com.landerex;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.media.model.AudioSource;
import app.media.model.SourceCollection;
import app.resources7.PlaylistListener;
import app.resources7.ViewIds;
import app.resources7.LayoutRes;
import app.resources7.MediaController;
import app.util.AppLog;
import app.util.PixelUtil;
import app.util.TimeFormat;
import app.video.settings.LinkedSource;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class VideoAudioProgressView extends FrameLayout {

    /**
     * Set by setVideoAndAudio or setMediaController; the scroll listener and onProgressChange call
     * it without a null check.
     */
    public MediaController mediaController;

    public VideoTimelinePlayView timelineView;
    public AudioListPlayView audioListView;
    public ObservableHorizontalScrollView scrollView;
    public TextView currentPosText;
    /**
     * Half the scroll view width, assigned in the runnable posted by setVideoAndAudio so that
     * timeline time zero sits under the center line; it stays 0 until that runnable runs.
     */
    public int scrollOffset = 0; // current scroll offset from left
    public long videoDurationMs;
    /**
     * Set true on each scroll event and false when scrolling ends.
     */
    public AtomicBoolean scrolling = new AtomicBoolean();
    public TextView durationText;
    public LinkedSource videoSource = null;
    /**
     * Tenth-of-a-second tick last written to currentPosText; starting at Long.MIN_VALUE guarantees
     * the first tick differs.
     */
    public long lastProgressTick = Long.MIN_VALUE;

    public interface ThumbProgressEventsListener {

    }

    public VideoAudioProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public VideoAudioProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public void setOnVideoThumbProgressEventsListener(ThumbProgressEventsListener listener) {

    }

    public AudioListPlayView getAudioListPlayView() {
        return audioListView;
    }

    public List<AudioSource> getSelectedAudioList() {
        return audioListView.getSelectedAudioList();
    }

    public void addAudioClip(PlaylistListener listener) {
        audioListView.addListener(listener);
    }

    /**
     * Spans the timeline plus the audio list when visible, plus 2dp. If both heights are still 0
     * before measurement, the line keeps its current height; onLayout calls this again once sizes
     * change.
     */
    public final void updateCenterLineHeight() {
        View centerLine = findViewById(ViewIds.video_audio_progress_center_line);
        int lineHeight = timelineView.getMeasuredHeight();

        if (audioListView.getVisibility() == View.VISIBLE) {
            lineHeight += audioListView.getMeasuredHeight();
        }

        if (lineHeight > 0) {
            lineHeight += PixelUtil.dpIntToPx(getContext(), 2);
            ViewGroup.LayoutParams layoutParams = centerLine.getLayoutParams();
            layoutParams.height = lineHeight;
            centerLine.setLayoutParams(layoutParams);
        }
    }

    public final void initViews(Context context) {
        inflate(getContext(), LayoutRes.video_audio_progress_view, this);
        timelineView = findViewById(ViewIds.video_timeline_view);
        audioListView = findViewById(ViewIds.audio_list_play_view);
        scrollView = findViewById(ViewIds.video_scroll_view);
        currentPosText = findViewById(ViewIds.video_current_pos_text);
        durationText = findViewById(ViewIds.video_duration_text);
        scrolling.set(false);
    }

    /**
     * Removes the listener from the audio list, undoing addAudioClip.
     */
    public void setAudioClip(PlaylistListener listener) {
        audioListView.removeListener(listener);
    }

    // Set what video should be edited
    public void setVideoAndAudio(final LinkedSource source, final SourceCollection audioSources, final MediaController controller) {
        mediaController = controller;
        timelineView.bindSource(source, controller);
        videoSource = source;
        // Read after bindSource so the timeline reports the newly bound source's duration.
        videoDurationMs = timelineView.getVideoDurationMs();

        durationText.setText(TimeFormat.formatTenths((int) videoDurationMs));

        scrollView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        // Seeks only when paused, so the scrolls that onProgressChange performs during playback
        // are not turned back into seeks.
        scrollView.setOnScrollListener(new ObservableHorizontalScrollView.ScrollListener() {

            @Override
            public void onScrolled(ObservableHorizontalScrollView scrollView, int x, int y, int oldx, int oldy) {
                scrolling.set(true);

                // Post current position to current pos view if not playing
                if (!mediaController.isPlaying()) {
                    syncScrollToPlaybackPos();
                }
            }

            @Override
            public void onScrollEnded(ObservableHorizontalScrollView scrollView) {
                scrolling.set(false);

                // Post current position to current pos view if not playing
                if (!mediaController.isPlaying()) {
                    syncScrollToPlaybackPos();
                }
            }
        });

        // Posted so it runs after layout; before then getMeasuredWidth returns 0. Example: a
        // scroll view 1080 px wide gives scrollOffset 540.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollOffset = scrollView.getMeasuredWidth() / 2;
                timelineView.setScrollOffset(scrollOffset);
                timelineView.requestLayout();

                // Post initial audio list settings
                audioListView.setTimeline(source.getPlaybackDuration(), scrollOffset, timelineView.getMeasuredWidth(), timelineView.getUnitPxWidthPerMs());
                audioListView.setAudioSourceList(audioSources);
            }
        });

        // Visibility is set immediately, while the list content is filled in by the posted
        // runnable.
        if (audioSources == null || audioSources.isEmpty()) {
            audioListView.setVisibility(View.GONE);
        } else {
            audioListView.setVisibility(View.VISIBLE);
        }

        updateCenterLineHeight();
    }

    // Sync scrolling according current player position
    public void onProgressChange(long playbackPosMs, float persentToDuration) {
        if (mediaController.isPlaying()) {
            // Maps the playback fraction onto the thumbnail strip width, for example 3000 px ×
            // 0.25 gives a scroll of 750 px.
            int scrollTo = (int) (timelineView.getTotalThumbsWidth() * persentToDuration);
            scrollView.scrollTo(scrollTo, 0);

            // Position in tenths of a second
            long currentTicks = playbackPosMs / 100L;

            // Updates the text only when the tenth changes: 1234 ms and 1299 ms both give tick 12,
            // so only the first of them sets the text.
            if (lastProgressTick != currentTicks) {
                currentPosText.setText(TimeFormat.formatTenths(playbackPosMs));
                lastProgressTick = currentTicks;

                AppLog.verbose("VideoAudioProgressView.onProgressChange, playbackPosMs: " + TimeFormat.formatTenths(playbackPosMs));
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            updateCenterLineHeight();
        }
    }

    /**
     * Replaces the audio list content and repeats the visibility and center-line logic from
     * setVideoAndAudio.
     */
    public void setAudioSources(final SourceCollection audioSources) {
        audioListView.setAudioSourceList(audioSources);
        if (audioSources == null || audioSources.isEmpty()) {
            audioListView.setVisibility(View.GONE);
        } else {
            audioListView.setVisibility(View.VISIBLE);
        }
        updateCenterLineHeight();
    }

    public final void updateCurrentPosText(final int posMs) {
        // Posting defers the text change to the view's message queue instead of setting it inline.
        currentPosText.post(new Runnable() {
            @Override
            public void run() {
                currentPosText.setText(TimeFormat.formatTenths(posMs));
            }
        });
    }

    /**
     * Inverse of onProgressChange: scroll x divided by the strip width gives a fraction of the
     * duration. Example: x 750 of 3000 px with a 20000 ms video gives 5000 ms. Negative overscroll
     * is clamped to 0.
     */
    public final void syncScrollToPlaybackPos() {
        int totalWidth = timelineView.getTotalThumbsWidth();
        int x = scrollView.getScrollX();
        if (x < 0) {
            x = 0;
        }
        float scrollPercent = (float) x / (float) totalWidth;
        long playbackPosMs = (int) ((float) videoDurationMs * scrollPercent);
        updateCurrentPosText((int) playbackPosMs);

        // Overscroll past the end still updates the text but does not seek. The time is converted
        // through toOriginalTime before it is passed to seekTo.
        if (scrollPercent <= 1.0f) {
            playbackPosMs = videoSource.toOriginalTime(playbackPosMs);
            mediaController.seekTo(playbackPosMs);
        }
    }

    public void setFrameSizeHeight(int sizeDp) {
        timelineView.setFrameSizeHeight(sizeDp);
    }

    public void setFullFrameSizeWidth(int width) {
        timelineView.setFullFrameSizeWidth(width);
    }

    /**
     * Replaces only the controller; the timeline stays bound to the controller given in
     * setVideoAndAudio.
     */
    public void setMediaController(MediaController controller) {
        mediaController = controller;
    }
}
