/*
 * Hosts an ExoPlayer inside a PlayerView and ties it to the activity lifecycle. A subclass calls
 * initPlayerView before onStart; it sets up the view and the data source, and the custom rewind
 * button when the view uses a controller. onStart then builds a fresh player, and onStop releases
 * it while keeping the content position in savedPosition. setVideoSource remembers the URI so each
 * new player reloads it, and position and speed travel through the instance-state bundle. Holding
 * rewind runs a timer that steps back in small jumps until the finger lifts.
 */
package com.pelrivo.activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import app.resources2.AnimIds;
import app.resources2.ViewIds;
import app.player.VolumeControl;
import app.util.AppLog;
import app.util.TimeFormat;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.util.activity.NoStatusBarActivity;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Base class for simple activities that need to play videos using an ExoPlayer instance.
 */
public class SimpleExoPlayerActivity extends NoStatusBarActivity 
implements PlayerControlView.VisibilityListener, Player.EventListener, View.OnTouchListener, TimeBar.OnScrubListener, MediaSourceEventListener, VolumeControl
{
	/**
	 * When true, each touch-down on the player view toggles between play and pause.
	 */
	private boolean playOnTouch = false;
	
	// Bandwidth meter to measure and estimate bandwidth
	private DefaultBandwidthMeter bandwidthMeter;

	// Loads media from a URI using HTTPS or a filesystem location.
	private DataSource.Factory dataSourceFactory;
	protected SimpleExoPlayer player;
	// Selects the tracks played by the player
	private TrackSelector trackSelector;

	private Uri videoUri = null;
	
	protected View controllerView = null;
	/**
	 * Last visibility reported through onVisibilityChange.
	 */
	protected int controllerVisibility = View.INVISIBLE;

	// Factory for creating TrackSelection
	private ExoTrackSelection.Factory videoTrackSelectionFactory ;

	/**
	 * Set on any player error and cleared when setVideoSource prepares a new source.
	 */
	private boolean playbackError;

	protected PlayerView playerView;
	
	/**
	 * Pending timer tasks; onStop cancels each one that is set.
	 */
	private TimerTask hideTask = null;
	private TimerTask seekTask = null;
	/**
	 * Created while the activity is constructed on the main thread, so seek ticks posted here
	 * touch the player and views on that thread.
	 */
	private final Handler mainHandler = new Handler();
	protected TextView positionText = null;
	private Animation fadeAnimation;
	private TimerTask fastForwardTask = null;
	protected ImageButton rewButton = null;
	protected ImageButton ffButton = null;
	private Timer seekTimer;
	
	/**
	 * Current speed, updated by onPlaybackParametersChanged and setPlaybackSpeed and written to
	 * the saved state.
	 */
	protected float playbackSpeed = 1.0f;

	// Content position taken when the player is released, so it can still be saved after onStop.
	private long savedPosition = 0;

	/**
	 * Walks the cause chain of the source exception. Returns true only for a source-type error
	 * with a BehindLiveWindowException somewhere in that chain.
	 */
	private static boolean isBehindLiveWindow(ExoPlaybackException e) 
	{
		if (e.type != ExoPlaybackException.TYPE_SOURCE) 
		{
			return false;
		}
		Throwable cause = e.getSourceException();
		while (cause != null) 
		{
			if (cause instanceof BehindLiveWindowException) 
			{
				return true;
			}
			cause = cause.getCause();
		}
		return false;
	}
	
	/**
	 * Hook for subclasses, called before the player is rebuilt after a behind-live-window error.
	 */
	protected void onBehindLiveWindow() {
	}
	
	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
	}

	@Override
	public void onLoadingChanged(boolean isLoading)
	{
		AppLog.verbose("ExoPlayerActivity.onLoadingChanged: " + isLoading);
	}
	
	@Override
	protected void onPause() 
	{
		super.onPause();
	}

	@Override
	public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) 
	{
		if (playbackParameters != null)
			playbackSpeed = playbackParameters.speed;
	}
	
	@Override
	public void onPlayerError(ExoPlaybackException e) 
	{
		// The raw exception text is shown to the user as a long toast.
		showToast(e.toString());

		playbackError = true;
		
		if (isBehindLiveWindow(e)) 
		{
			// Recovery rebuilds the player, and initPlayer sets the source again from the stored
			// videoUri.
			onBehindLiveWindow();
			releasePlayer();
			initPlayer();
		} 
		else 
		{
			resetPlaybackState();
		}
		
	}

	@Override
	public void onPlayerStateChanged(boolean playWhenReady, int state)
	{
		switch (state) 
		{
			case Player.STATE_IDLE:
				AppLog.verbose("ExoPlayerActivity.onPlayerStateChanged: STATE_IDLE");
				break;
			case Player.STATE_BUFFERING:
				AppLog.verbose("ExoPlayerActivity.onPlayerStateChanged: STATE_BUFFERING");
				break;
			case Player.STATE_READY:
				AppLog.verbose("ExoPlayerActivity.onPlayerStateChanged: STATE_READY");
				break;
			case Player.STATE_ENDED:
				// At the end the player rewinds to 0 and pauses rather than stopping, so the next
				// play starts over.
				if (player != null) 
				{
					player.seekTo(0);
					player.setPlayWhenReady(false);
				}
				
				AppLog.verbose("ExoPlayerActivity.onPlayerStateChanged: STATE_ENDED");
				break;
		}

		// While play is requested, the rewind and fast-forward buttons fade out and hide; on pause
		// they reappear. The null checks cover a view without a controller, where initController
		// never ran.
		if (rewButton != null && playWhenReady)
		{
			rewButton.startAnimation(fadeAnimation);
			rewButton.setVisibility(View.INVISIBLE);
		}
		else if (rewButton != null && !playWhenReady)
		{
			rewButton.setVisibility(View.VISIBLE);
		}

		if (ffButton != null && playWhenReady)
		{
			ffButton.startAnimation(fadeAnimation);
			ffButton.setVisibility(View.INVISIBLE);
		}
		else if (ffButton != null && !playWhenReady)
		{
			ffButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onIsPlayingChanged(boolean isPlaying) {

	}

	@Override
	public void onPositionDiscontinuity(int reason)
	{
		if (playbackError) 
		{
			resetPlaybackState();
		}
	}
	
	@Override
	public void onRepeatModeChanged(int repeatMode)
	{
		AppLog.debug("ExoPlayerActivity.onRepeatModeChanged");
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) 
	{
		super.onRestoreInstanceState(savedInstanceState);

		// Runs after onStart, so the player built there receives the saved position and speed. A
		// saved position of 0 needs no seek.
		if (player != null && savedInstanceState != null)
		{
			long lPos = savedInstanceState.getLong("VideoPlayer.Pos", 0);
			playbackSpeed = savedInstanceState.getFloat("VideoPlayer.m_fPlaybackSpeed", 1.0f);

			if (lPos > 0)
				player.seekTo(lPos);

			setPlaybackSpeed(playbackSpeed);
		}
	}
	
	@Override
	public void onResume() 
	{
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		// Without a player, as after onStop, the position falls back to savedPosition taken in
		// releasePlayer.
		if (player != null)
		{
			outState.putLong("VideoPlayer.Pos", player.getContentPosition());
			outState.putFloat("VideoPlayer.m_fPlaybackSpeed", playbackSpeed);
		}
		else
		{
			outState.putLong("VideoPlayer.Pos", savedPosition);
			outState.putFloat("VideoPlayer.m_fPlaybackSpeed", playbackSpeed);
		}
		
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onScrubMove(TimeBar timeBar, long position) 
	{
		AppLog.verbose("ExoPlayerActivity.onScrubMove, pos: " + position);

		if (player != null)
		{
			// Seeks on every move, so the picture follows the scrubber instead of waiting for the
			// stop.
			player.seekTo(position);
		}
	}

	@Override
	public void onScrubStart(TimeBar timeBar, long position)
	{
		AppLog.verbose("ExoPlayerActivity.onScrubStart, pos: " + position);
	}
	
	@Override
	public void onScrubStop(TimeBar timeBar, long position, boolean canceled)
	{
		AppLog.verbose("ExoPlayerActivity.onScrubStop, pos: " + position);
	}

	@Override
	public void onStart() 
	{
		super.onStart();

		// Each start creates a new player, paired with the release in onStop.
		initPlayer();
	}
	
	@Override
	protected void onStop() 
	{
		super.onStop();

		// Pending tasks are cancelled before the release so none runs against the player being
		// torn down.
		if (fastForwardTask != null)
			fastForwardTask.cancel();

		if (seekTask != null)
			seekTask.cancel();

		if (hideTask != null)
			hideTask.cancel();
		
		releasePlayer();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		if (player != null)
	    {
			AppLog.verbose("ExoPlayerActivity.VideoView.onTouch, Controller: " + controllerVisibility + " Player Running:" + player.getPlayWhenReady());

	    	// Only touch-down toggles, so one tap flips the state once. It flips playWhenReady
	    	// rather than the actual playing state.
	    	if (playOnTouch && event.getAction() == MotionEvent.ACTION_DOWN)
	    	{
	    		boolean playRunning = player.getPlayWhenReady();
		    	player.setPlayWhenReady(!playRunning);
	    	}
	    }
		
		// Returning false leaves the event to the view, so the PlayerView can still show or hide
		// its controller.
		return false;
	}

	@Override
	public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) 
	{
		AppLog.verbose("ExoPlayerActivity.onTracksChanged");
	}
	
	private void startSeekTimer()
	{
		seekTimer = new Timer();
		createSeekTask();
		// The first tick runs at once, then one every 10 ms until stopSeekTimer cancels the
		// timer.
		seekTimer.schedule(seekTask, 0, 10);
	}
	
	private void stopSeekTimer()
	{
		if (seekTimer != null)
		{
			seekTimer.cancel();
			seekTimer = null;
		}
	}
	
	@Override
	public void onVisibilityChange(int visibility)
	{
		AppLog.debug("ExoPlayerActivity.onVisibilityChange: " + visibility);
		
		controllerVisibility = visibility;
	}

	/**
	 * Must run before onStart, because initPlayer needs playerView and the track selection factory
	 * created here. showTouchTimeoutMS sets how long the controller stays visible.
	 */
	public void initPlayerView(int playerViewResourceID, boolean allowShowController, boolean playOnTouch, boolean restartOnEnd, int showTouchTimeoutMS)
	{
		this.playOnTouch = playOnTouch;
		playerView = (PlayerView) findViewById(playerViewResourceID);
		playerView.setControllerVisibilityListener(this);
		playerView.setControllerHideOnTouch(allowShowController);
		playerView.setControllerShowTimeoutMs(showTouchTimeoutMS);
		playerView.setOnTouchListener(this);

		playerView.requestFocus();

		bandwidthMeter = new DefaultBandwidthMeter.Builder(this).build();
		videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
		// The package name serves as the application name in the user agent string.
		String userAgent = getApplicationContext().getPackageName();
		dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, userAgent), bandwidthMeter);

		new DefaultExtractorsFactory();

		// If we're not going to show controls, then don't even create a controller
		if (playerView.getUseController())
		{
			initController();
		}

	}

	private void initPlayer()
	{
		// Each new player gets its own selector, built from the adaptive factory created in
		// initPlayerView.
		trackSelector = new DefaultTrackSelector(this, videoTrackSelectionFactory);
		player = new SimpleExoPlayer.Builder(this, new DefaultRenderersFactory(this)).setTrackSelector(trackSelector).setLoadControl(new DefaultLoadControl()).build();
		player.addListener(this);
		// Playback starts as soon as the source is prepared.
		player.setPlayWhenReady(true);
		player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
	    playerView.setPlayer(player);

		// Reapplies the last source after a restart, since releasePlayer drops the old player
		// together with its media.
		if (videoUri != null)
			setVideoSource(videoUri);
	}

	private void createSeekTask()
	{
		seekTask = new TimerTask()
		{
            @Override
            public void run() 
            {
                mainHandler.post(new Runnable() 
                {
                    @Override
                    public void run()
                    {
                    	if (player != null)
                    	{
                    		// Each tick steps back 30 ms, for example from 5000 ms to 4970 ms, and
                    		// stops at the start.
                    		player.seekTo(Math.max(0, player.getCurrentPosition() - 30));
                    		if (positionText != null)
                    			positionText.setText(TimeFormat.formatDuration((int) player.getCurrentPosition(), true));
                    	}
            		}
                });
            }
		};
	}

	private void releasePlayer()
	{
		if (player != null) 
		{
			resetPlaybackState();
			// The position is read while the player still exists, so onSaveInstanceState can use
			// it after onStop.
			savedPosition = player.getContentPosition();
			player.release();
			player = null;
			trackSelector = null;
		}
	}

	private void resetPlaybackState()
	{
	}

	public void setPlaybackSpeed(float speed) 
	{
		AppLog.debug("ExoPlayerActivity.setPlaybackSpeed: " + speed);
		// Pitch stays at 1 whatever the speed. The speed is stored even when no player exists, so
		// it is still saved with the state.
		PlaybackParameters playbackParameters = new PlaybackParameters(speed, 1);
		
		if (player != null)
			player.setPlaybackParameters(playbackParameters);
		
		this.playbackSpeed = speed;
	}
	
	@Override
	public void setLeftVolume(float v) 
	{
	}
	
	@Override
	public void setRightVolume(float v)
	{
	}
	
	public void initController()
	{
		// Looks the controller up by a fixed id, so the layout given to initPlayerView must
		// contain it.
		controllerView = findViewById(ViewIds.exo_player_custom_controller_id_for_result);
		positionText = controllerView.findViewById(ViewIds.exo_position);
		fadeAnimation = AnimationUtils.loadAnimation(this, AnimIds.fadeout);

		rewButton = controllerView.findViewById(ViewIds.exo_rew);
		if (rewButton != null)
		{
			rewButton.setOnTouchListener(new View.OnTouchListener()
			{
				@Override
				public boolean onTouch(View v, MotionEvent event)
				{
					// Only ACTION_UP stops the rewind timer started by the long click. Returning
					// false keeps the button's own long-click detection working.
					switch (event.getAction())
					{
						case MotionEvent.ACTION_DOWN:
							AppLog.verbose("ExoPlayerActivity.rewButton.onTouch.ACTION_DOWN");
							break;
						case MotionEvent.ACTION_UP:
							AppLog.verbose("ExoPlayerActivity.rewButton.onTouch.ACTION_UP");
							stopSeekTimer();
							break;
						case MotionEvent.ACTION_MOVE:
							break;
					}

					return false;
				}
			});

			rewButton.setOnLongClickListener(new ImageButton.OnLongClickListener()
			{
				@Override
				public boolean onLongClick(View v)
				{
					AppLog.debug("ExoPlayerActivity.rewButton.onLongClick");

					// Holding the button past the long-press time starts the repeated 30 ms
					// rewinds, which run until the finger lifts.
					startSeekTimer();

					return false;
				}
			});

		}
	}

	public void setVideoSource(Uri uri) 
   	{
		if (player != null)
		{
			// Builds a progressive source for the single URI through the shared data source
			// factory.
			ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
					.createMediaSource(MediaItem.fromUri(uri));

			// Passing true resets the position, so the new source starts from its beginning.
			player.setMediaSource(videoSource, true);
			player.prepare();
			
			playbackError = false;
		}
		else
			AppLog.error("ExoPLayerActivity.setVideoSource, m_VideoPlayer is NULL!");
		
		// The URI is kept even without a player, so the next initPlayer loads it.
		videoUri = uri;
   	}

	private void showToast(String message)
	{
		// Uses the application context, so the toast does not depend on this activity's window.
		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
	} 
}
