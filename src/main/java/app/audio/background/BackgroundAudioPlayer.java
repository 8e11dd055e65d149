/*
 * Keeps the background audio service in step with the video player. It owns an AudioServiceClient,
 * is its PlaybackLifecycle, and listens for project changes and player progress. On a project
 * change or a service connect, syncService resends the source, seeks to the last known video
 * position and repeats the current play or pause. Player play and pause events are forwarded as
 * seek plus play or pause commands.
 */
package app.audio.background;

import android.content.Context;

import app.media.model.SourceCollection;
import app.resources6.PlayerProgressListener;
import app.util.AppLog;

public class BackgroundAudioPlayer implements PlayerProgressListener, PlaybackLifecycle, BackgroundAudioManager.ProjectChangeListener {

	public Context context;
	public AudioServiceClient service;
	/**
	 * -1 means no position is known yet; seekToVideoPosition skips the seek in that case.
	 */
	public long videoPositionMs = -1;
	public boolean playing = false;
	public SourceCollection project = null;

	public BackgroundAudioPlayer(Context context) {
		this.context = context;
		service = new AudioServiceClient(context);
		service.setListener(this);
		// The lifecycle listener is set before binding so start() runs once the connection
		// arrives.
		service.bindService(context);
	}

	public void addListener(PlaybackCallback listener) {
		service.addListener(listener);
	}

	@Override
	public void onPositionChanged(long seekPosMs) {
		AppLog.debug("BackgroundAudioPlayer.onSeekProcessed, seekPosMs: " + seekPosMs);
		service.seekTo(context, seekPosMs);
	}

	@Override
	public void onStateChanged(int newState) {
	}

	@Override
	public void onCompleted() {
        service.pause(context);
	}

	@Override
	public void onProjectChanged(SourceCollection project) {
		this.project = project;
        this.syncService();
	}

	@Override
	public void onProgress(long lengthMs, float percentComplete, long positionMs, float speed) {
		this.videoPositionMs = positionMs;
	}

	public void pause() {
        service.pause(context);
	}

	public void release() {
        // stop goes out first because sendMessage discards commands once unbound.
        service.stop(context);
        service.unbindService();
	}

	public void removeListener(PlaybackCallback listener) {
		service.removeListener(listener);
	}

	@Override
	public void onPlaybackChanged(boolean isPlaying, long curPosMs) {

		AppLog.debug("BackgroundAudioPlayer.onPlayerStateChanged, isPlaying: " + isPlaying + " curPosMs: " + curPosMs);

		playing = isPlaying;
		videoPositionMs = curPosMs;

		if (isPlaying) {
            // Seeking before play makes the audio start at the video position. For example,
            // resuming at 12000 ms sends seek 12000, then play.
            service.seekTo(context, curPosMs);
            service.play(context);
		}
		else {
			// note we pause when we seek
            service.pause(context);
			// move to new postion
            service.seekTo(context, curPosMs);
		}
	}

	public final void seekToVideoPosition() {
		AppLog.debug("BackgroundAudioPlayer.seekToVideoPosition, videoPlayerCurrentPosMs: " + videoPositionMs);
		if (videoPositionMs >= 0) {
            service.seekTo(context, videoPositionMs);
		}
	}

	@Override
	public void start() {
		AppLog.debug("BackgroundAudioManager.serviceConnected");
        syncService();
	}

	public final void syncService() {
        service.setSource(context, project);
        seekToVideoPosition();
		if (playing) {
            service.play(context);
		}
        else {
            service.pause(context);
        }
	}

	@Override
	public void stop() {
		AppLog.debug("BackgroundAudioManager.serviceDisconnected");
	}

    public void setTrackVolume(int index, float volume) {
        service.setTrackVolume(index, volume);
    }

}
