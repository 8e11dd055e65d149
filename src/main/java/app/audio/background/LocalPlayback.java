/*
 * Plays an ordered collection of audio sources through one ExoPlayer, with per-track volume, fades
 * and audio focus handling. When the volume is above 1.0, a loudness enhancer bound to the
 * player's audio session supplies the extra gain. setSource must run before play, pause or seekTo
 * have any effect: it builds the player and starts a 100 ms task on the given looper that applies
 * fade volumes while playing. Player events come back through the inner listener, which reapplies
 * the current track's volume and reports status, track changes, completion and errors to the
 * callback. stop gives up focus, releases the player and effect, and cancels the task.
 */
package app.audio.background;

import android.content.Context;
import android.media.AudioManager;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.LoudnessEnhancer;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioListener;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ClippingMediaSource;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import app.media.model.AudioSource;
import app.media.model.SourceCollection;
import media.audio.tools.AudioUtils;
import media.audio.volume.LoudnessEffectWrapper;
import app.media.canvas.MediaPlayer2;
import app.util.AppLog;
import app.util.CrashlyticsWrapper;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Exposes the functionality of the play, pause and seek.
 */
public final class LocalPlayback implements AudioListener {
    private static final String TAG = "LocalPlayback";

    // Internal audio focus states
    private static final int FOCUS_NONE = 0;
    /**
     * Ducking lets playback continue at a reduced volume, while FOCUS_NONE makes
     * configurePlayerState pause.
     */
    private static final int FOCUS_DUCK = 1;
    private static final int FOCUS_FULL = 2;

    /**********************************************************************************************/
    private final PlaybackEventListener eventListener = new PlaybackEventListener();

    private final Context context;
    private final AudioManager audioManager;

    private PlaybackCallback callback;
    /**
     * Written by requestAudioFocus, abandonAudioFocus and the focus listener, and read only by
     * configurePlayerState.
     */
    private int audioFocusState = FOCUS_NONE;
    /**
     * When true, the next configurePlayerState call with focus held restarts playback and clears
     * the flag. play sets it before asking for focus, so a denied request still resumes on a later
     * AUDIOFOCUS_GAIN.
     */
    private boolean resumeOnFocusGain;

    private SimpleExoPlayer exoPlayer;

    /* volume configuration */
    private LoudnessEffectWrapper loudnessEffect = null;

    /**
     * Lets getPlaybackStatus tell a released player (STATE_STOPPED) from one never created
     * (STATE_NONE).
     */
    private boolean playerReleased = false;

    /**
     * Window index i of the player is the i-th entry of this collection, because createMediaSource
     * adds the sources in collection order.
     */
    private SourceCollection playlist = null;

    private Runnable progressRunnable = null;
    /**
     * Bound to the playback looper, so the progress task runs on that thread.
     */
    private Handler handler;

    // Set while a seek is in progress; the progress task skips volume updates meanwhile.
    private AtomicBoolean seekPending = new AtomicBoolean(false);

    /**********************************************************************************************/
    public LocalPlayback(Context context, Looper playbackLooper) {
        // The application context is kept, so this object holds no shorter-lived context.
        this.context = context.getApplicationContext();
        audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
        handler = new Handler(playbackLooper);
    }

    /**********************************************************************************************/
    public void setSource(SourceCollection source) {
        Log.d(TAG, "LocalPlayback.setSource");
        // Any previous player and effect are released first, so that only one player holds the
        // session.
        if (exoPlayer != null)
          releasePlayer();

        playlist = source;
        setupExoPlayer();

        // Started after the player exists. Until then the task only reposts itself.
        enableProgressListening();
    }

    private void setupExoPlayer() {
        final ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        final DefaultTrackSelector trackSelector = new DefaultTrackSelector();
        final DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, "ClipStudio"));

        exoPlayer = new SimpleExoPlayer.Builder(context.getApplicationContext()).build();
        exoPlayer.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
        // Both listeners are registered before prepare, so the first state and track events are
        // delivered.
        exoPlayer.addListener(eventListener);
        exoPlayer.addAudioListener(this);

        final MediaSource mediaSource = createMediaSource(playlist, dataSourceFactory, extractorsFactory);
        exoPlayer.prepare(mediaSource);

        // The effect is bound to the new player's audio session id. onAudioSessionIdChanged
        // rebuilds it if that id changes later.
        if (AudioUtils.isAudioEffectSupported(AudioEffect.EFFECT_TYPE_LOUDNESS_ENHANCER)) {
            createVolumeEffect(exoPlayer.getAudioSessionId());
        } else {
            Log.w(TAG, "setupExoPlayer, LoudnessEffect is not supported!");
        }
    }

    /**
     * Gives up audio focus, releases the player and removes the progress task.
     *
     * @param notifyListeners not used
     */
    public void stop(boolean notifyListeners) {
        if (exoPlayer != null) {
            Log.d(TAG, "stop, state: " + stateToString(exoPlayer.getPlaybackState()));
        }

        // Focus is given up before the player is released, so a focus callback arriving later
        // finds exoPlayer null and skips configurePlayerState.
        abandonAudioFocus();

        releasePlayer();

        // Removing the callbacks ends the self-reposting progress chain. Without it the task would
        // keep firing every 100 ms.
        if (progressRunnable != null)
            handler.removeCallbacks(progressRunnable);
    }

    /**********************************************************************************************/
    private final AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            Log.d(TAG, "onAudioFocusChange. focusChange=" + focusChange);

            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    audioFocusState = FOCUS_FULL;
                    break;

                case AudioManager.AUDIOFOCUS_LOSS:
                    audioFocusState = FOCUS_NONE;
                    break;

                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    // We have lost focus for a short time, but we have to stop
                    // playback. We don't release the media player because playback
                    // is likely to resume
                    audioFocusState = FOCUS_NONE;
                    // Playback resumes on a later AUDIOFOCUS_GAIN only if it was set to play when
                    // the loss came.
                    resumeOnFocusGain = exoPlayer != null && exoPlayer.getPlayWhenReady();
                    break;

                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    // We have lost focus but should keep playing at a low volume.
                    audioFocusState = FOCUS_DUCK;
                    break;
            }

            // Focus events can arrive after release, when exoPlayer is null.
            if (exoPlayer != null) {
                configurePlayerState();
            }
        }
    };

    /**
     * Applies the current audio focus state to the player.
     */
    private void configurePlayerState() {
        Log.d(TAG, "configurePlayerState. mCurrentAudioFocusState=" + audioFocusState);
        // With no focus the player is only paused, so it can resume later. The player itself is
        // not released.
        if (audioFocusState == FOCUS_NONE) {
            pause();
        } else {
            if (audioFocusState == FOCUS_DUCK) {
                // We're permitted to play, but only at a lower volume (duckin, .2f)
                exoPlayer.setVolume(0.2f);
            } else {
                // With full focus the volume comes back from the track's stored level, which
                // undoes any earlier ducking.
                refreshCurrentTrackVolume();
            }

            if (resumeOnFocusGain) {
                try {
                    exoPlayer.setPlayWhenReady(true);
                } catch (Throwable ignore) {
                }
                resumeOnFocusGain = false;
            }
        }
    }

    private void requestAudioFocus() {
        Log.d(TAG, "tryToGetAudioFocus");
        int result = audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        // A denied request leaves the state at FOCUS_NONE, so the configurePlayerState call in
        // play then pauses.
        audioFocusState = (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) ? FOCUS_FULL : FOCUS_NONE;
    }

    private void abandonAudioFocus() {
        Log.d(TAG, "giveUpAudioFocus");
        int result = audioManager.abandonAudioFocus(audioFocusListener);
        // If the abandon call is not granted, the previous focus state is kept.
        audioFocusState = (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) ? FOCUS_NONE : audioFocusState;
    }

    /**********************************************************************************************/
    public void setTrackVolume(int index, float volume) {
        // The new level is always stored on the track. The player is changed at once only when
        // that track is the current window. Other tracks pick their level up through
        // onTracksChanged when playback reaches them.
        if (index < playlist.size()) {
            playlist.get(index).setVolume(volume);
            if (exoPlayer.getCurrentWindowIndex() == index) {
                refreshCurrentTrackVolume();
            }
        }
    }

    private void applyPositionVolume() {
        AudioSource track = currentTrack();
        if (track == null)
            return;

        long currentPosition = exoPlayer.getCurrentPosition();
        // Outside a fade the player keeps the level set by refreshCurrentTrackVolume. This method
        // only overrides it while the track reports a fade at the current position.
        if (!track.isFadingAt(currentPosition))
            return;

        exoPlayer.setVolume(track.volumeAt(currentPosition));
    }

    /**
     * Maps the player state to a PlaybackStateCompat state.
     * @return The playback state; STATE_NONE if there's no player yet.
     */
    public int getPlaybackStatus() {
        if (exoPlayer == null) {
            // Both IDLE and ENDED map to PAUSED below. A READY player counts as PLAYING only while
            // playWhenReady is set.
            return playerReleased ? PlaybackStateCompat.STATE_STOPPED : PlaybackStateCompat.STATE_NONE;
        }

        switch (exoPlayer.getPlaybackState()) {
            case Player.STATE_IDLE:
                return PlaybackStateCompat.STATE_PAUSED;
            case Player.STATE_BUFFERING:
                return PlaybackStateCompat.STATE_BUFFERING;
            case Player.STATE_READY:
                return exoPlayer.getPlayWhenReady() ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED;
            case Player.STATE_ENDED:
                return PlaybackStateCompat.STATE_PAUSED;
            default:
                return PlaybackStateCompat.STATE_NONE;
        }
    }

    private AudioSource currentTrack() {
        int index = exoPlayer.getCurrentWindowIndex();
        // A window index past the end of the collection yields null, and callers then skip the
        // volume work.
        if (index < playlist.size())
          return playlist.get(index);

        return null;
    }

    /**
     * Starts a periodic task that applies the position-dependent track volume
     * while the player is playing.
     */
    public void enableProgressListening() {
        Log.d(TAG, "LocalPlayback.enableProgressListening");
        if (progressRunnable == null) {
            // Each branch reposts the task 100 ms later, so it keeps polling until stop removes
            // it. Volume work happens only when a player exists, no seek is pending, play is
            // requested and the state is READY.
            progressRunnable = new Runnable() {
                @Override
                public void run() {
                    if (exoPlayer == null) {
                        handler.postDelayed(progressRunnable, 100);
                        return;
                    }

                    // While a seek is in flight the position can still refer to the old location,
                    // so fade volumes are held off until onSeekProcessed clears the flag.
                    if (seekPending.get()) {
                        handler.postDelayed(progressRunnable, 100);
                        return;
                    }

                    if (!exoPlayer.getPlayWhenReady()) {
                        handler.postDelayed(progressRunnable, 100);
                        return;
                    }

                    if (exoPlayer.getPlaybackState() != Player.STATE_READY) {
                        handler.postDelayed(progressRunnable, 100);
                        return;
                    }

                    updatePlaybackVolume();

                    handler.postDelayed(progressRunnable, 100);
                }
            };
        }

        handler.postDelayed(progressRunnable, 100);
    }

    /**********************************************************************************************/
    public void play() {
        if (exoPlayer != null)
            Log.v(TAG, "play, state: " + stateToString(exoPlayer.getPlaybackState()));
        // Set before asking for focus. If focus is denied, a later AUDIOFOCUS_GAIN can still start
        // playback through configurePlayerState.
        resumeOnFocusGain = true;
        requestAudioFocus();

        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(true);
        } else {
            Log.w(TAG, "play, exoPlayer is Null!");
        }

        // Applies the focus outcome. Without focus this pauses the play just requested, and with
        // focus it sets the volume, ducked or full.
        if (exoPlayer != null)
            configurePlayerState();
    }

    public void pause() {
        if (exoPlayer != null) {
            Log.v(TAG, "pause, state: " + stateToString(exoPlayer.getPlaybackState()));
            exoPlayer.setPlayWhenReady(false);
        }
        else {
            Log.w(TAG, "pause, exoPlayer is Null!");
        }
    }

    public void seekTo(long milliseconds) {
        if (exoPlayer == null) {
            Log.w(TAG, "seekTo, exoPlayer is Null!");
            return;
        }
        Log.v(TAG, "seekTo: " + milliseconds + " state: " + stateToString(exoPlayer.getPlaybackState()));

        // With a single source the requested time is already that window's own position.
        if (playlist.size() == 1) {
            // Set before the seek, as the player reports onSeekProcessed from within seekTo.
            seekPending.set(true);
            exoPlayer.seekTo(milliseconds);
        }
        else {
            // For example, seeking to 12500 ms gives 12,500,000 µs. If the source found there
            // starts at an offset of 10,000,000 µs with index 2, the player seeks to 2500 ms in
            // window 2. Integer division drops any sub-millisecond remainder.
            final long us = milliseconds * 1000L;
            final AudioSource source = playlist.getSourceAt(us);
            // When no source covers the time, nothing happens and seekPending stays as it was.
            if (source != null) {

                final int index = source.getIndex();
                final long childPositionUs = us - source.getLinkedStartOffsetUs();
                final long childSeekPositionMs = childPositionUs / 1000;
                // Set before seeking for the same reason as in the single-source branch.
                seekPending.set(true);
                exoPlayer.seekTo(index, childSeekPositionMs);

                AppLog.verbose("VideoEditorViewerFragment.seekTo: " + milliseconds + " window: " + index + " childSeekTimeUs: " + childSeekPositionMs);
            }
        }
    }

    /**********************************************************************************************/
    private final class PlaybackEventListener implements Player.EventListener {
        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        }

        @Override
        public void onSeekProcessed() {
            // Lets the progress task resume fade volume updates.
            seekPending.set(false);
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {
        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        }

        @Override
        public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
            // A change of tracks usually means a new window is playing, so that window's stored
            // level is applied and the callback gets its index.
            refreshCurrentTrackVolume();

            if (callback != null) {
                final int index = exoPlayer.getCurrentWindowIndex();
                callback.onTrackChanged(index);
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            String what;
            // The message comes from the cause that matches the error type. Other types use the
            // error's string form.
            switch (error.type) {
                case ExoPlaybackException.TYPE_SOURCE:
                    what = error.getSourceException().getMessage();
                    break;
                case ExoPlaybackException.TYPE_RENDERER:
                    what = error.getRendererException().getMessage();
                    break;
                case ExoPlaybackException.TYPE_UNEXPECTED:
                    what = error.getUnexpectedException().getMessage();
                    break;
                default:
                    what = "Unknown: " + error;
            }

            Log.e(TAG, "ExoPlayer error: what=" + what);
            if (callback != null) {
                callback.onError("ExoPlayer error " + what);
            }
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int state) {
            Log.d(TAG, "onPlayerStateChanged, playWhenReady: " + playWhenReady + " state: " + stateToString(state));
            // IDLE, BUFFERING and READY each report the mapped status after the volume is
            // reapplied. ENDED reports completion only.
            switch (state) {
                case Player.STATE_IDLE:
                case Player.STATE_BUFFERING:
                case Player.STATE_READY:
                    refreshCurrentTrackVolume();
                    if (callback != null) {
                        callback.onPlaybackStatusChanged(getPlaybackStatus());
                    }
                    break;
                case Player.STATE_ENDED:
                    if (callback != null) {
                        callback.onPlaybackComplete();
                    }
                    break;
            }
        }
    }

    /**
     * Expects exoPlayer to be non-null, since the window index is read without a check. The
     * enhancer target is 2000 × log10(volume) millibels. For example, a volume of 2.0 gives about
     * 602 mB, and 1.0 gives 0.
     */
    public void refreshCurrentTrackVolume() {
        int index = exoPlayer.getCurrentWindowIndex();
        if (index < playlist.size()) {
            MediaPlayer2 track = playlist.get(index);

            /* Calculates the gain in millibels */
            final double loudestLinearVolume = track.getVolume();

            if (loudnessEffect != null) {
                final int targetGain = (int) (2000 * Math.log10(loudestLinearVolume));
                loudnessEffect.setTargetGain(targetGain);
            }

            // The player volume can't go above 1.0f; louder tracks use the LoudnessEnhancer
            if (track.getVolume() > 1.0f) {
                if (loudnessEffect != null)
                  loudnessEffect.setEnabled(true);
                else
                  exoPlayer.setVolume(1.0f);
            } else {
                if (loudnessEffect != null)
                  loudnessEffect.setEnabled(false);

                // Up to 1.0 the enhancer is switched off and the player's linear volume alone sets
                // the level.
                exoPlayer.setVolume(track.getVolume());
            }
            Log.d(TAG, "refreshCurrentTrackVolume: " + track.getVolume());
        }
    }

    private void updatePlaybackVolume() {
        applyPositionVolume();
    }

    /**
     * Releases the player, if any, and disables and releases the loudness effect.
     */
    private void releasePlayer() {
        Log.d(TAG, "releasePlayer.");

        if (exoPlayer != null) {
            // Listeners are removed before release, so no events reach this object for a player
            // that is gone.
            exoPlayer.removeListener(eventListener);
            exoPlayer.removeAudioListener(this);
            exoPlayer.release();
            // Nulling the field is what the progress task, play, pause and seekTo check before
            // they touch the player.
            exoPlayer = null;
            playerReleased = true;
            resumeOnFocusGain = false;
        }

        // The effect field keeps its reference after release. createVolumeEffect replaces it when
        // a new player is built.
        if (loudnessEffect != null) {
            loudnessEffect.setEnabled(false);
            loudnessEffect.release();
        }
    }

    /**********************************************************************************************/
    /**
     * Sets the callback that will be notified of playback events.
     */
    public void setCallback(PlaybackCallback callback) {
        this.callback = callback;
    }

    /**********************************************************************************************/
    private static String stateToString(int state) {
        switch (state) {
            case Player.STATE_IDLE:
                return "Player.STATE_IDLE";
            case Player.STATE_READY:
                return "Player.STATE_READY";
            case Player.STATE_BUFFERING:
                return "Player.STATE_BUFFERING";
            case Player.STATE_ENDED:
                return "Player.STATE_ENDED";
        }
        return String.valueOf(state);
    }

    private MediaSource createMediaSource(SourceCollection ss, DataSource.Factory dataSourceFactory, ExtractorsFactory extractorsFactory) {
        MediaSource source;

        // A single source is played unwrapped as window 0. Several sources are chained as windows
        // 0 to size−1 in collection order.
        if (ss.size() == 1) {
            source = createItemSource(ss.get(0), dataSourceFactory, extractorsFactory);
        } else {
            // play back a series of tracks.
            ConcatenatingMediaSource playlist = new ConcatenatingMediaSource(true);
            for(int index = 0; index < ss.size();index++) {
                playlist.addMediaSource(createItemSource(ss.get(index), dataSourceFactory, extractorsFactory));
            }

            source = playlist;
        }

        return source;
    }

    private MediaSource createItemSource(AudioSource item, DataSource.Factory dataSourceFactory, ExtractorsFactory extractorsFactory) {
        final ProgressiveMediaSource.Factory factory = new ProgressiveMediaSource.Factory(dataSourceFactory);
        MediaSource source = factory.createMediaSource(item.getUri());

        // clipping start & end period
        if (item.isTrimmed()) {
            // ClippingMediaSource reads both bounds as microseconds.
            source = new ClippingMediaSource(source, item.getStartPosition(), item.getEndPosition());
        }
        return source;
    }

    private void createVolumeEffect(int audioSessionId) {
        Log.d(TAG, "createVolumeEffect, audioSessionID: " + audioSessionId);
        try {
            // An effect is tied to one audio session, so any previous one is released before a new
            // one is bound.
            if (loudnessEffect != null) {
                loudnessEffect.release();
                loudnessEffect = null;
            }
            loudnessEffect = new LoudnessEffectWrapper(new LoudnessEnhancer(audioSessionId));
        } catch(Throwable e) {
            Log.e(TAG, e.toString());
            CrashlyticsWrapper.recordException(e);
        }
    }

    @Override
    public void onAudioSessionIdChanged(int audioSessionId) {
        Log.d(TAG, "ExoPlayer.onAudioSessionId: " + audioSessionId);
        // Rebuilds the enhancer on the new session, because one bound to the old session would no
        // longer affect this player's output.
        if (AudioUtils.isAudioEffectSupported(AudioEffect.EFFECT_TYPE_LOUDNESS_ENHANCER)) {
            createVolumeEffect(audioSessionId);
        } else {
            Log.w(TAG, "onAudioSessionId, LoudnessEffect is not supported!");
        }
    }
}
