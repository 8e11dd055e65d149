/*
 * Inflates a control bar with previous, next and play/pause buttons and forwards each click to one
 * ControlEventsListener. The listener is read at click time, so clicks before
 * setOnVideoPlayerControlEventsListener are dropped. The view does not track playback itself: the
 * owner must call setPlayerState to swap the play/pause icon.
 */
package com.zaldeto;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import app.drawable.Layouts;
import app.drawable.ViewIds;
import app.resources6.Drawables;

public class VideoPlayerControlView extends FrameLayout {
    public interface ControlEventsListener {
        void onPrevClicked();
        void onNextClicked();
        void onPlayPauseClicked();
    }

    public VideoPlayerControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VideoPlayerControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView()
    {
        FrameLayout.inflate(getContext(), Layouts.video_player_control_view, this);

        ImageButton skipPrevView = findViewById(ViewIds.videoPlayerControlSkipPrev);
        skipPrevView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPrevClicked();
                }
            }
        });
        ImageButton skipNextView = findViewById(ViewIds.videoPlayerControlSkipNext);
        skipNextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onNextClicked();
                }
            }
        });
        playPauseButton = findViewById(ViewIds.videoPlayerControlPlayPause);
        playPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPlayPauseClicked();
                }
            }
        });
    }

    public ControlEventsListener listener;
    /**
     * Kept as a field because setPlayerState changes its icon after inflation; the other buttons
     * are only needed to attach listeners.
     */
    public ImageButton playPauseButton;

    public void setOnVideoPlayerControlEventsListener(ControlEventsListener listener)
    {
        this.listener = listener;
    }

    /**
     * The icon shows the action a press would take: the play icon while stopped and the pause icon
     * while playing.
     */
    public void setPlayerState(boolean isPlaying)
    {
        if (!isPlaying) {
            playPauseButton.setImageResource(Drawables.ic_play);
        }
        else {
            playPauseButton.setImageResource(Drawables.ic_pause);
        }
    }
}
