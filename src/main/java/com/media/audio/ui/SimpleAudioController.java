/*
 * A seek bar with time labels that tracks a PlayerControl. bindViews looks up the child views
 * after inflation. While the controller is showing and the player is playing, a main-thread
 * Handler loop refreshes the bar once per second. updateProgress treats getVideoWidth() as the
 * start offset and getVideoHeight() as the end of the range. Dragging stops the refresh loop, user
 * seeks go to the player, and a PlaybackListener is told when a drag starts and stops.
 */
package com.media.audio.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import app.player.PlaybackListener;
import app.player.PlayerControl;
import app.player.VolumeControl;
import app.resources.LayoutIds;
import app.resource2.ViewIds;
import app.util.AppLog;

import java.util.Formatter;
import java.util.Locale;

public class SimpleAudioController extends LinearLayout implements VolumeControl {

	public View selfView;

	public ProgressBar progressBar;
	public TextView currentTimeView;
	public TextView totalTimeView;
	public TextView infoTextView;
	public StringBuilder formatBuilder;
	public Formatter formatter;

	/**
	 * True while the user is dragging the seek bar; updateProgress then returns 0 without touching
	 * the views.
	 */
	public boolean dragging;

	/**
	 * Gates the refresh loop: handler messages only reschedule themselves while this is true.
	 */
	public boolean showing;

	public PlaybackListener progressListener = null;
	public PlayerControl mediaPlayer = null;

	@Override
	public void setLeftVolume(float volume) {
		updateProgress();
	}

	@Override
	public void setRightVolume(float volume) {

	}

	public PlayerControl getMediaPlayer() {
		return mediaPlayer;
	}

	public SimpleAudioController(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(LayoutIds.simple_audio_controller, this);
		selfView = this;
	}

	public final void bindViews(View parent) {
		progressBar = (ProgressBar) parent.findViewById(ViewIds.mediacontroller_progress);

		if (progressBar != null) {
			if (progressBar instanceof SeekBar) {
				SeekBar seeker = (SeekBar) progressBar;
				seeker.setOnSeekBarChangeListener(seekListener);
			}
			// Progress is measured in thousandths of the range, which both updateProgress and the
			// seek listener assume.
			progressBar.setMax(1000);
		}

		totalTimeView = (TextView) parent.findViewById(ViewIds.time);
		currentTimeView = (TextView) parent.findViewById(ViewIds.time_current);
		infoTextView = (TextView) parent.findViewById(ViewIds.info_text);

		formatBuilder = new StringBuilder();
		formatter = new Formatter(formatBuilder, Locale.getDefault());
	}

	public final int updateProgress() {
		if (mediaPlayer == null || dragging) {
			return 0;
		}
		// With width 10000, height 70000 and current position 40000, position becomes 30000,
		// duration 60000 and progress 500. The total label shows the height, 70000 as 01:10, not
		// the range length.
		int position = mediaPlayer.getCurrentPosition() - mediaPlayer.getVideoWidth();
		int duration = mediaPlayer.getVideoHeight() - mediaPlayer.getVideoWidth();
		if (progressBar != null) {
			if (duration > 0) {
				// use long to avoid overflow
				long pos = 1000L * position / duration;
				progressBar.setProgress((int) pos);
			}
		}

		if (totalTimeView != null) {
			totalTimeView.setText(formatTime(mediaPlayer.getVideoHeight()));
		}

		if (currentTimeView != null) {
			currentTimeView.setText(formatTime(position));
		}

		return position;
	}

	public void show(int timeoutMs) {
		if (!showing) {
			updateProgress();
			showing = true;
		}
		// Posts a refresh every time, even when the controller is already showing.
		handler.sendEmptyMessage(SHOW_PROGRESS);
	}

	public Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case FADE_OUT: {
					hide();
					break;
				}
				case SHOW_PROGRESS: {
					if (mediaPlayer == null) {
						break;
					}
					int pos = updateProgress();
					if (!dragging && showing && mediaPlayer.isPlaying()) {
						msg = obtainMessage(SHOW_PROGRESS);
						// Reschedules at the next whole second of position: pos 30250 waits 750
						// ms.
						sendMessageDelayed(msg, 1000 - (pos % 1000));
					}
					break;
				}
			}
		}
	};

    public void hide() {
		if(showing) {
			try {
				// Clearing the pending refresh and the showing flag stops the once-per-second
				// loop.
				handler.removeMessages(SHOW_PROGRESS);
			} catch (IllegalArgumentException ex) {
				AppLog.warn("MediaController already removed");
			}

			showing = false;
		}
    }

	public final String formatTime(int timeMs) {
		int totalSeconds = timeMs / 1000;

		int seconds = totalSeconds % 60;
		int minutes = (totalSeconds / 60) % 60;
		int hours = totalSeconds / 3600;

		// The formatter appends to this shared builder, so it must be cleared first or earlier
		// results would be prefixed.
		formatBuilder.setLength(0);

		if (hours > 0) {
			// For example, 3725000 ms gives 3725 s, shown as 1:02:05, while 65000 ms gives 01:05
			// through the short form.
			return formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
		}

		return formatter.format("%02d:%02d", minutes, seconds).toString();
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();

		if (selfView != null) {
			// Child views exist only after inflation finishes, so the lookups run here rather than
			// in the constructor.
			bindViews(selfView);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		show(3000);
		// Returning true consumes the touch so this view keeps receiving the gesture.
		return true;
	}

	@Override
	public boolean onTrackballEvent(MotionEvent ev) {
		show(3000);
		return false;
	}

	@Override
	public void setEnabled(boolean enabled) {
		if (progressBar != null) {
			progressBar.setEnabled(enabled);
		}
		super.setEnabled(enabled);
	}

	public void setInfoText(String text) {
		// Throws if bindViews found no info_text view.
		this.infoTextView.setText(text);
	}

	/**
	 * mediaPlayer must be non-null once the time views are bound; the current label starts at the
	 * start offset getVideoWidth().
	 */
	public void setMediaPlayer(PlayerControl mediaPlayer) {
		this.mediaPlayer = mediaPlayer;
		if (this.totalTimeView != null) {
			this.totalTimeView.setText(formatTime(mediaPlayer.getVideoHeight()));
		}
		if (this.currentTimeView != null) {
			this.currentTimeView.setText(formatTime(mediaPlayer.getVideoWidth()));
		}
	}

	public void setOnProgressChangeListener(PlaybackListener listener) {
		this.progressListener = listener;
	}

	public SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {

		@Override
		public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
			if (!fromuser)
				// We're not interested in programmatically generated changes to
				// the progress bar's position.
				return;

			if (mediaPlayer == null) {
				return;
			}

			long duration = mediaPlayer.getDuration();
			// Maps bar progress onto getDuration(), not the width-to-height range: duration 60000
			// and progress 250 seek to 15000.
			long newposition = (duration * progress) / 1000L;

			mediaPlayer.seekTo((int) newposition);
			if (currentTimeView != null) {
				currentTimeView.setText(formatTime((int) newposition));
			}
		}

		@Override
		public void onStartTrackingTouch(SeekBar bar) {
			// A one-hour value keeps the controller shown for the whole drag.
			show(3600000);

			dragging = true;

			// Remove pending progress messages so the progress isn't
			// updated while the user adjusts the seekbar.
			handler.removeMessages(SHOW_PROGRESS);

			if (progressListener != null) {
				// The listener gets onCompleted when a drag starts and onProgress(0L) when it
				// ends.
				progressListener.onCompleted();
			}
		}

		@Override
		public void onStopTrackingTouch(SeekBar bar) {
			dragging = false;
			updateProgress();
			show(3000);

			// Ensure that progress is properly updated in the future.
			handler.sendEmptyMessage(SHOW_PROGRESS);

			if (progressListener != null) {
				progressListener.onProgress(0L);
			}
		}
	};

	private static final int SHOW_PROGRESS = 2;
	private static final int FADE_OUT = 1;
}
