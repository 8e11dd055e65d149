/*
 * Shows the editor's linked clips in one ExoPlayer preview with a sticker layer on top, and
 * reports playback to the editor and to registered progress listeners. The lifecycle drives it:
 * onCreateView wires the views, onActivityCreated fetches the editor from the activity and builds
 * the player, onStart starts playback, onResume and onPause start and stop a 40 ms polling loop,
 * and onDestroyView releases everything and detaches from the editor. Positions on the joined
 * timeline are the player's in-window position plus positionOffset, the current clip's start in
 * the sequence. Every listener callback is posted to the main looper through mainHandler rather
 * than called directly.
 */
package app.drawable;

import android.animation.Animator;
import android.content.Context;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.LoudnessEnhancer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.core.view.GestureDetectorCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.image.ImageLoader;
import app.media.canvas.MediaPlayer2;
import app.media.canvas.OutputCanvasSettings;
import app.render.ResizeMode;
import app.resources6.Drawables;
import app.resources6.EditorProvider;
import app.resources6.NullVideoViewer;
import app.resources6.PlayerProgressListener;
import app.resources6.VideoEditor;
import app.resources6.VideoSourceListener;
import app.resources6.VideoViewer;
import app.resources9.CanvasManager;
import app.sticker.DrawableSticker;
import app.sticker.Sticker;
import app.sticker.StickerOperationListener;
import app.util.AppLog;
import app.util.CrashlyticsWrapper;
import app.util.FrameSize;
import app.util.WatermarkPrefs;
import app.video.settings.LinkedSource;
import app.video.settings.VideoSource;
import gpu.filter.FilterEditor;
import gpuimage.filter.GpuImageFilterGroup;
import media.audio.tools.AudioUtils;
import media.audio.volume.LoudnessEffectWrapper;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.bralatra.BralaTraPlayerView;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.audio.AudioListener;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ClippingMediaSource;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.evlalor.StickerView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Serves as the editor's VideoViewer and as its own player, audio, canvas and source listener;
 * most of the PlayerProgressListener methods it implements pass events on to the listeners list.
 */
public class VideoEditorViewerFragment extends Fragment implements FilterEditor.CountListener,
        VideoViewer,
        PlayerProgressListener,
        Player.EventListener,
        VideoSourceListener,
        CanvasManager.CanvasManagerListener,
        AudioListener {
    /**
     * Names for ExoPlayer's playback state constants, indexed by their values (STATE_IDLE is 1 up
     * to STATE_ENDED at 4), used only in log lines.
     */
    private static final String[] STATE_NAMES = new String[]{
            /* 0 */ "",
            /* 1 */ "STATE_IDLE",
            /* 2 */ "STATE_BUFFERING",
            /* 3 */ "STATE_READY",
            /* 4 */ "STATE_ENDED"};
    /**
     * Obtained from the hosting activity in initEditor and set to null in onDestroyView; most
     * methods dereference it without a check, so they must run between those two points.
     */
    private VideoEditor editor = null;
    private View rootView;
    private ImageButton sizeButton = null;
    private BralaTraPlayerView playerView;
    private StickerView stickerView;
    /**
     * Listener dispatches go through mainHandler, which releasePlayer clears; the progress loop
     * uses its own handler, so clearing mainHandler leaves the loop running across player
     * rebuilds.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private Handler progressHandler = new Handler(Looper.getMainLooper());
    private Runnable progressRunnable = null;
    /**
     * Null until setUpSimpleExoPlayer runs and again after releasePlayer; the progress loop and
     * most accessors check for null.
     */
    public SimpleExoPlayer player;
    /**
     * Trim bounds in ms on the joined timeline; Long.MIN_VALUE and Long.MAX_VALUE mean no start or
     * end trim, and reconfigurePlayer resets both to these values.
     */
    private long clipStart = Long.MIN_VALUE;
    private long clipEnd = Long.MAX_VALUE;
    /**
     * Position reported by the last progress tick; a tick at the same position is skipped, and
     * disableProgressListening resets it so the first tick after resuming always reports.
     */
    private long lastProgressPos = Long.MIN_VALUE;
    /**
     * Copy-on-write list, so dispatch loops iterate a snapshot and a listener may add or remove
     * listeners during its own callback.
     */
    private List<PlayerProgressListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Set before every seek and cleared in onSeekProcessed; while set, progress ticks are skipped
     * so a pre-seek position is not reported.
     */
    private AtomicBoolean seekPending = new AtomicBoolean(false);
    /**
     * Milliseconds from the start of the joined sequence to the start of the player's current
     * window; added to the player position to give a timeline position.
     */
    private long positionOffset = 0;

    /**
     * Ordered clips the player plays; one clip is played directly, several as windows of a
     * concatenation whose window index matches the clip index.
     */
    private LinkedSource videoSource = null;
    /**
     * When false, taps no longer toggle playback, and setVideoPlaybackEnabled pauses the player.
     */
    private boolean playbackEnabled = true;
    /**
     * Counts player rebuilds triggered by errors; it is only ever incremented, so at most three
     * such rebuilds happen over the fragment's life.
     */
    private int retryCount = 0;
    /**
     * Stays null when the device lacks the loudness enhancer or its creation failed; volume code
     * then falls back to the player's own volume.
     */
    private @Nullable LoudnessEffectWrapper loudnessEffect = null;

    public VideoEditorViewerFragment() {
    }

    /**
     * Order matters: initView reads the editor and its video source, both of which initEditor
     * fetches from the activity.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppLog.debug("VideoEditorViewerFragment.onActivityCreated");
        initEditor();
        initView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AppLog.debug("VideoEditorViewerFragment.onAttach");
    }

    /**
     * Only inflates and wires view listeners; the editor and player are attached later in
     * onActivityCreated, once this view exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(Layouts.video_editor_viewer_fragment, container, false);

        GestureDetectorCompat gestureDetector = new GestureDetectorCompat(getContext(), new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent motionEvent) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent motionEvent) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent motionEvent) {
                togglePlayback();
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent motionEvent) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        });

        stickerView = (StickerView) rootView.findViewById(ViewIds.video_editor_sticker_view);
        // No white background here: the layer lies above the player's surface, which must show through.
        stickerView.setBackgroundResource(0);
        // Returning false lets the StickerView's own touch handling run, so stickers can still be
        // moved and tapped.
        stickerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });

        stickerView.addStickerOperationListener(new StickerOperationListener() {
            @Override
            public void onStickerSelected(Sticker sticker) {
            }

            @Override
            public void onStickerReleased(Sticker sticker) {
            }

            @Override
            public void onStickerClicked(Sticker sticker) {
            }

            @Override
            public void onStickerDoubleClicked(Sticker sticker) {
            }

            @Override
            public void onStickerTouched(Sticker sticker) {
            }

            @Override
            public void onStickerMoved(Sticker sticker) {
            }

            @Override
            public void onBlankTouched() {
                // A touch on the sticker layer that hits no sticker or icon counts as a tap on the
                // video.
                togglePlayback();
            }
        });

        sizeButton = (ImageButton) rootView.findViewById(ViewIds.adjust_video_size_button);
        // The click toggles the current clip's fill mode in the canvas manager and then redraws
        // the icon from that clip's source info.
        sizeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleCurrentVideoFillMode();
                updateSizeButtonIcon();
            }
        });

        return rootView;
    }

    /**
     * Called when the fragment is no longer in use.  This is called
     * after onStop() and before onDetach().
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLog.debug("VideoEditorViewerFragment.onDestroy");
    }

    /**
     * Releases the view's renderer before the player, then the loudness effect, then unhooks this
     * fragment from the editor and installs a NullVideoViewer so later editor calls reach no
     * released player. Setting editor to null lets initEditor attach again if the view is
     * recreated; editor must be non-null on entry.
     */
    @Override
    public void onDestroyView() {
        AppLog.debug("VideoEditorViewerFragment.onDestroyView");
        super.onDestroyView();
        this.releasePlayerView();
        this.releasePlayer();
        if (loudnessEffect != null) {
            loudnessEffect.release();
            loudnessEffect = null;
        }
        ImageLoader.getInstance(getContext()).clearCache();
        editor.removeOnVideoSourceUpdateListener(this);
        editor.setVideoViewer(new NullVideoViewer());
        editor.enableBrushEditor(false);
        editor.enableStickerEditor(false);
        editor.enableTextEditor(false);
        editor.getCanvasManager().removeListener(this);
        editor = null;
    }

    /**
     * Called when the fragment is no longer attached to its activity.  This
     * is called after onDestroy().
     */
    @Override
    public void onDetach() {
        super.onDetach();
        AppLog.debug("VideoEditorViewerFragment.onDetach");
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        AppLog.debug("VideoEditorViewerFragment.onIsPlayingChanged");
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        AppLog.debug("VideoEditorViewerFragment.onLoadingChanged, isLoading: " + isLoading);
    }

    /**
     * Pauses rather than releases, so the player and its position survive until onStart sets
     * playback going again.
     */
    @Override
    public void onPause() {
        AppLog.debug("VideoEditorViewerFragment.onPause");
        super.onPause();
        pause();
        disableProgressListening();
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        AppLog.debug("VideoEditorViewerFragment.onPlaybackParametersChanged");
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
        AppLog.debug("VideoEditorViewerFragment.onPlaybackSuppressionReasonChanged");
    }

    /**
     * Rebuilds the player only if the error left it idle, up to three times; the rebuild also
     * clears the trim bounds and starts playing anew.
     */
    @Override
    public void onPlayerError(ExoPlaybackException error) {
        AppLog.error("VideoEditorViewerFragment.onPlayerError: " + error.getMessage());
        if (player.getPlaybackState() == Player.STATE_IDLE) {
            if (retryCount < 3) {
                reconfigurePlayer();
                retryCount++;
            }
        }
    }

    /**
     * On READY the editor's current output filters are applied again, so a rebuilt or re-prepared
     * player shows them; on ENDED listeners get completion. Every state but BUFFERING is also
     * forwarded to listeners as a playback change with the current timeline position.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        AppLog.debug("VideoEditorViewerFragment.onPlayerStateChanged, playbackState: " + STATE_NAMES[playbackState]);
        switch (playbackState) {
            case Player.STATE_READY: {

                setFilters(editor.getHistory().getOutputFilters());
                break;
            }

            case Player.STATE_ENDED:
                onCompleted();
                break;

            default:
                break;
        }
        if (playbackState != Player.STATE_BUFFERING) {
            onPlaybackChanged(isPlaying(), getCurrentPlayerPosMs());
        }
    }

    /**
     * The window index equals the clip index in videoSource; 0 is returned when there is no
     * player.
     */
    @Override
    public int getCurrentSourceIndex() {
        if (player != null) {
            return player.getCurrentWindowIndex();
        } else {
            return 0;
        }
    }

    /**
     * An automatic move into the next window changes which clip's start offset applies; seeks
     * recompute it in onSeekProcessed instead.
     */
    @Override
    public void onPositionDiscontinuity(int reason) {
        if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION) {
            updateCurrentPositionOffset();
            AppLog.debug("VideoEditorViewerFragment.onPositionDiscontinuity, window: " + player.getCurrentWindowIndex() + " period: " + player.getCurrentPeriodIndex() + " reason: " + reason);
        }
    }

    @Override
    public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {
        AppLog.debug("VideoEditorViewerFragment.onTimelineChanged, window: " + player.getCurrentWindowIndex() + " period: " + player.getCurrentPeriodIndex());
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        AppLog.debug("VideoEditorViewerFragment.onShuffleModeEnabledChanged");
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        AppLog.debug("VideoEditorViewerFragment.onRepeatModeChanged: " + repeatMode);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLog.debug("VideoEditorViewerFragment.onResume");
        enableProgressListening();
    }

    /**
     * Order: the offset first, because a seek may have changed window; then listeners get the new
     * timeline position; only then is seekPending cleared, letting the progress loop report again.
     */
    @Override
    public void onSeekProcessed() {
        updateCurrentPositionOffset();
        onPositionChanged(getCurrentPlayerPosMs());
        seekPending.set(false);
    }

    /**
     * Creates the player if none exists, as after releasePlayer, and then starts playback; the
     * rebuild needs playerView, which onActivityCreated has set by this point.
     */
    @Override
    public void onStart() {
        super.onStart();

        if (player == null) {
            reconfigurePlayer();
        }

        player.setPlayWhenReady(true);
        AppLog.debug("VideoEditorViewerFragment.onStart");
    }

    @Override
    public void onStop() {
        super.onStop();

        AppLog.debug("VideoEditorViewerFragment.onStop");
    }

    /**
     * Treated as the point where the current window's clip is known: indices past the clip list
     * are skipped, listeners learn the window change, and that clip's volume, speed, resolution
     * and source canvas settings go to the player and view.
     */
    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        AppLog.debug("VideoEditorViewerFragment.onTracksChanged, window: " + player.getCurrentWindowIndex() + " period: " + player.getCurrentPeriodIndex());

        int windowIndex = player.getCurrentWindowIndex();
        if (windowIndex < videoSource.size()) {
            dispatchWindowChanged(windowIndex);

            // TODO: see if it really can be considered the 'onSourceCanvasSettingsChanged' callback
            VideoSource clip = videoSource.get(windowIndex);
            player.setVolume(clip.getVolume());
            // A PlaybackParameters built from one value sets only the speed and leaves pitch at
            // its default.
            PlaybackParameters param = new PlaybackParameters(clip.getPlaybackSpeed());
            player.setPlaybackParameters(param);

            final FrameSize inputResolution = createInputResolution(clip);
            playerView.setInputResolution(inputResolution);
            playerView.setSourceCanvasSettings(clip.getSourceInfo());
            updateSizeButtonIcon();
        }
    }

    /**
     * Starts a self-rescheduling poll every 40 ms on the main looper. Each call builds a new
     * runnable and stores it in progressRunnable, the one the loop reposts and the one
     * disableProgressListening removes; onResume and onPause pair the two calls.
     */
    public void enableProgressListening() {
        AppLog.debug("VideoEditorViewerFragment.enableProgressListening");
        progressRunnable = new Runnable() {
            @Override
            public void run() {

                if (getPlayer() == null) {
                    //  postpone progress on until the player is available
                    progressHandler.postDelayed(getProgressRunnable(), 40);
                    return;
                }

                if (getSeekPending().get()) {
                    //  postpone progress on until the seek is processed
                    progressHandler.postDelayed(getProgressRunnable(), 40);
                    return;
                }

                // Timeline position is the in-window position plus the window's offset. Example:
                // the player at 1200 ms in a clip whose linked start is 5,000,000 µs gives an
                // offset of 5000 and curPos 6200.
                long curPos = getPlayer().getCurrentPosition() + getPositionOffset();

                if (curPos == lastProgressPos) {
                    //  postpone progress on until the progress is changed
                    progressHandler.postDelayed(getProgressRunnable(), 40);
                    return;
                }

                // Reaching the trim end clamps the position, parks the player there paused and
                // signals completion instead of progress. A trim end at the clip's own end is left
                // to the player, which ends there itself; a seek to it would land just before it.
                if (clipEnd != Long.MAX_VALUE && curPos >= clipEnd && clipEnd < getVideoSource().getDurationMs()) {
                    // Clamping keeps the reported position at the trim end; seekTo sets
                    // seekPending, so the following ticks wait until the seek lands.
                    curPos = clipEnd;
                    seekTo(clipEnd);
                    getPlayer().setPlayWhenReady(false);
                    onCompleted();
                } else {
                    // fractionTime is curPos over getDurationMs, clamped to 0..1; fraction is the
                    // playback-time position over the playback duration, unclamped. Example:
                    // curPos 2500 with a 10000 ms duration gives fractionTime 0.25.
                    long durationMs = getVideoSource().getDurationMs();
                    long currentCompositeTime = getVideoSource().toPlaybackTime(curPos);
                    float fraction = ((float) currentCompositeTime / getVideoSource().getPlaybackDuration());
                    onProgress(curPos, computeFraction(curPos, 0, durationMs), currentCompositeTime, fraction);
                }

                // Remembered on the trim-end path too, so the next tick at the clamped position is
                // skipped rather than reported again.
                lastProgressPos = curPos;
                progressHandler.postDelayed(getProgressRunnable(), 40);
            }
        };

        // The first tick runs 40 ms after this call, not immediately.
        progressHandler.postDelayed(progressRunnable, 40);
    }

    @Override
    public void onCountChanged(int oldCount, int newCount) {
    }

    /**
     * Linear place of position within start..end, clamped to 0..1. Example: position 2500, start
     * 0, end 10000 gives 0.25; position 12000 gives 1.
     */
    private float computeFraction(long position, long start, long end) {
        float fraction = ((float) (position - start)) / ((float) end - start);
        if (fraction < 0.0f) fraction = 0.0f;
        if (fraction > 1.0f) fraction = 1.0f;

        return fraction;
    }

    /**
     * Canvas manager callback; the new output canvas settings go straight to the player view for
     * rendering.
     */
    @Override
    public void onRendererChanged(OutputCanvasSettings canvasSettings) {
        AppLog.debug("VideoEditorViewerFragment.onOutputCanvasSettingsChanged");
        playerView.setOutputCanvasSettings(canvasSettings);
    }

    /**
     * Applies the changed clip's source canvas settings to the player view.
     */
    @Override
    public void onLayerChanged(VideoSource videoSource) {
        AppLog.debug("VideoEditorViewerFragment.onSourceCanvasSettingsChanged");
        playerView.setSourceCanvasSettings(videoSource.getSourceInfo());
    }

    /**
     * Takes a timeline position in ms and does nothing without a player. With one clip it seeks
     * within it; with several it converts to µs, finds the covering clip and seeks inside that
     * window. Example: 7000 ms with the covering clip starting at 5,000,000 µs seeks that window
     * to 2000 ms. While paused, a target within 5 ms of the clip's end goes to
     * handleSeekToEndInPausedState instead.
     */
    @Override
    public void seekTo(long positionMs) {
        if (player != null) {
            // Set before the seek, as the player reports onSeekProcessed from within seekTo.
            seekPending.set(true);
            // Read before the seek, as seekTo already reports STATE_BUFFERING.
            boolean ended = player.getPlaybackState() == SimpleExoPlayer.STATE_ENDED;
            if (videoSource.size() == 1) {
                VideoSource clip = videoSource.get(0);
                if (!player.getPlayWhenReady() && positionMs > (clip.getDurationMs() - 5)) {
                    handleSeekToEndInPausedState(0, clip);
                } else {
                    player.seekTo(positionMs);
                }
            } else {
                long timeUs = positionMs * 1000L;
                VideoSource clip = videoSource.getSourceAt(timeUs);
                int windowIndex = clip.getIndex();
                long seekTime = timeUs - clip.getLinkedStartOffsetUs();
                if (!player.getPlayWhenReady() && seekTime > (clip.getDurationUs() - 5000)) {
                    handleSeekToEndInPausedState(windowIndex, clip);
                } else {
                    player.seekTo(windowIndex, seekTime / 1000L);
                }
            }

            // After a seek made from the ENDED state, playWhenReady is switched on then off,
            // leaving the player paused at the new position.
            if (ended) {
                player.setPlayWhenReady(true);
                player.setPlayWhenReady(false);
            }
        }
    }

    /**
     * Combines the clip's rotation with the width and height of its reported resolution.
     */
    private FrameSize createInputResolution(VideoSource clip) {
        Size resolution = clip.getResolution();
        return new FrameSize(clip.getRotation(), resolution.getWidth(), resolution.getHeight());
    }

    /**
     * Call to schedule refresh of the video viewer.
     * This will cause the drawing canvas, stickers and other elements to be refreshed.
     */
    @Override
    public void refresh() {
        AppLog.debug("VideoEditorViewerFragment.refresh");
        stickerView.invalidate();
    }

    /**
     * clip.getLinkedStartOffsetUs() is in microseconds, so dividing by 1000 gives the millisecond
     * offset; a null source gives an offset of 0.
     */
    private void updateCurrentPositionOffset() {
        if (videoSource == null) {
            setPositionOffset(0);
            return;
        }

        // With a source set, player must be non-null, since the current window index is read from
        // it; a null clip leaves the previous offset in place.
        MediaPlayer2 clip = videoSource.get(player.getCurrentWindowIndex());
        if (clip != null) {
            setPositionOffset(clip.getLinkedStartOffsetUs() / 1000L);
        }
        AppLog.debug("VideoEditorViewerFragment.calculateCurrentPositionOffset: " + getPositionOffset());
    }

    /**
     * Seeks 200 ms before the clip's end and starts playback, so the player plays the remaining
     * stretch up to the end. Example: a 10000 ms clip is sought to 9800. It is only called while
     * paused, so this also switches playback on.
     */
    private void handleSeekToEndInPausedState(int windowIndex, VideoSource clip) {
        AppLog.debug("VideoEditorViewerFragment.handleSeekToEndInPausedState, window: " + windowIndex);
        if (player != null) {
            final long seekPos = clip.getDurationMs() - 200;
            player.seekTo(windowIndex, seekPos);
            player.setPlayWhenReady(true);
        }
    }

    /**
     * The progress loop passes the playback-time position in the argument named duration;
     * listeners receive all four values on a later main-loop turn, while the editor gets that
     * playback-time position at once.
     */
    @Override
    public void onProgress(long position, float fractionTime, long duration, float fractionComposite) {
        dispatchProgress(position, fractionTime, duration, fractionComposite);
        editor.setCurrentPlayerTimeMs(duration);
    }

    /**
     * Each dispatch posts to mainHandler, so listeners run on the main thread in a later loop
     * turn, and releasePlayer drops any post not yet run.
     */
    private void dispatchProgress(final long position, final float fractionTime, final long duration, final float fractionComposite) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (PlayerProgressListener listener : getListeners()) {
                    listener.onProgress(position, fractionTime, duration, fractionComposite);
                }
            }
        });
    }

    private void dispatchSeek(final long position) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (PlayerProgressListener listener : getListeners()) {
                    listener.onPositionChanged(position);
                }
            }
        });
    }

    private void dispatchComplete() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (PlayerProgressListener listener : getListeners()) {
                    listener.onCompleted();
                }
            }
        });
    }

    /**
     * Window changes reach listeners through their onStateChanged method.
     */
    private void dispatchWindowChanged(final int windowIndex) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (PlayerProgressListener listener : getListeners()) {
                    listener.onStateChanged(windowIndex);
                }
            }
        });
    }

    @Override
    public void onPositionChanged(long position) {
        dispatchSeek(position);
    }

    @Override
    public void onCompleted() {
        AppLog.debug("VideoEditorViewerFragment.onComplete: ");
        dispatchComplete();
    }

    /**
     * Empty: this fragment produces window changes through dispatchWindowChanged rather than
     * consuming them.
     */
    @Override
    public void onStateChanged(int windowIndex) {
    }

    /**
     * Listeners receive the position that notifyPlayerStateChanged reads at the moment it is
     * called.
     */
    @Override
    public void onPlaybackChanged(boolean isPlaying, long position) {
        notifyPlayerStateChanged(isPlaying);
    }

    /**
     * Disabling pauses at once; enabling only lets taps toggle again and does not resume playback.
     */
    @Override
    public void setVideoPlaybackEnabled(boolean enabled) {
        AppLog.debug("VideoEditorViewerFragment.setVideoPlaybackEnabled: " + enabled);
        this.playbackEnabled = enabled;
        if (!enabled) {
            pause();
        }
    }

    /**
     * Stores the start trim, from which togglePlayback restarts, and shows that frame by seeking
     * there when a player exists.
     */
    @Override
    public void setVideoStartTimeMs(long startTimeMs) {
        setClipStart(startTimeMs);
        if (player != null) {
            seekTo(startTimeMs);
        }
    }

    /**
     * Stores the end trim for the progress loop. While playing, it seeks to 500 ms before the new
     * end so playback runs up to it, where the loop can stop it; while paused it seeks to the end
     * itself. Example: an end of 3000 ms seeks to 2500, an end of 300 ms to 0.
     */
    @Override
    public void setVideoEndTimeMs(long endTimeMs) {
        setClipEnd(endTimeMs);
        if (player != null && player.getPlayWhenReady()) {
            endTimeMs -= 500;
            if (endTimeMs < 0) {
                endTimeMs = 0;
            }
    
        }
        if (player != null) {
            seekTo(endTimeMs);
        }
    }

    /**
     * 0 without a player; otherwise the window position plus positionOffset.
     */
    @Override
    public long getCurrentPlayerPosMs() {
        return player != null ? player.getCurrentPosition() + positionOffset : 0;
    }

    /**
     * Buffering or idle count as not playing even when playWhenReady is set.
     */
    @Override
    public boolean isPlaying() {
        if (player == null) {
            return false;
        }
        return player.getPlaybackState() == Player.STATE_READY && player.getPlayWhenReady();
    }

    /**
     * Takes the same path as a source update reported by the editor.
     */
    @Override
    public void setVideoSource(LinkedSource videoSource) {
        AppLog.debug("VideoEditorViewerFragment.setVideoSource");
        onVideoSourceUpdated(videoSource);
    }

    /**
     * Rebuilds the player around the new clip list and starts it; playerView and editor must
     * already exist.
     */
    @Override
    public void onVideoSourceUpdated(LinkedSource videoSource) {
        AppLog.debug("VideoEditorViewerFragment.onVideoSourceUpdated");
        this.videoSource = videoSource;
        reconfigurePlayer();
        player.setPlayWhenReady(true);
    }

    /**
     * Also called on each READY state with the editor's output filters.
     */
    @Override
    public void setFilters(GpuImageFilterGroup filters) {
        AppLog.debug("VideoEditorViewerFragment.setFilters");
        playerView.setGPUImageFilter(filters);
    }

    /**
     * Removing a listener that is not registered does nothing.
     */
    @Override
    public void removePlayerProgressListener(PlayerProgressListener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    /**
     * The contains check keeps each listener registered at most once.
     */
    @Override
    public void addPlayerProgressListener(PlayerProgressListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * No-op without a player; the player stays prepared and keeps its position.
     */
    @Override
    public void pause() {
        AppLog.debug("VideoEditorViewerFragment.pause");
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void resume() {
        AppLog.debug("VideoEditorViewerFragment.resume");
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    /**
     * Hides only the on-screen container; the watermark sticker given to the sticker editor in
     * initView is left in place.
     */
    @Override
    public void removeWatermark() {
        if (rootView == null) {
            return;
        }

        final ViewGroup watermarkContainer = rootView.findViewById(ViewIds.watermark_fragment_container);
        if (watermarkContainer == null) {
            return;
        }

        watermarkContainer.setVisibility(View.GONE);
    }

    private List<PlayerProgressListener> getListeners() {
        return listeners;
    }

    private AtomicBoolean getSeekPending() {
        return seekPending;
    }

    private LinkedSource getVideoSource() {
        return videoSource;
    }

    private SimpleExoPlayer getPlayer() {
        return player;
    }

    private Runnable getProgressRunnable() {
        return progressRunnable;
    }

    /**
     * Ignored without a player or while playback is disabled. An idle player is rebuilt; an ended
     * one, or one at or past the end trim, restarts from the start trim or 0; otherwise play and
     * pause swap.
     */
    void togglePlayback() {
        if (player == null) {
            return;
        }

        if (!playbackEnabled) {
            return;
        }

        if (player.getPlaybackState() == Player.STATE_IDLE) {
            reconfigurePlayer();
        } else if (player.getPlaybackState() == Player.STATE_ENDED || (clipEnd != Long.MAX_VALUE && getCurrentPlayerPosMs() >= clipEnd)) {
            seekTo(clipStart == Long.MIN_VALUE ? 0 : clipStart);
            player.setPlayWhenReady(true);
        } else {
            player.setPlayWhenReady(!player.getPlayWhenReady());
        }
    }

    /**
     * The position is captured when this is called, not when the posted runnable runs.
     */
    private void notifyPlayerStateChanged(final boolean isPlaying) {
        if (player != null) {
            final long position = getCurrentPlayerPosMs();
            AppLog.debug("VideoEditorViewerFragment.notifyPlayerStateChanged, state: " + STATE_NAMES[player.getPlaybackState()] + " curPos: " + position);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (PlayerProgressListener listener : getListeners()) {
                        listener.onPlaybackChanged(isPlaying, position);
                    }
                }
            });
        }
    }

    /**
     * Removes only the runnable currently held in progressRunnable; resetting lastProgressPos
     * makes the next loop report its first tick.
     */
    public void disableProgressListening() {
        AppLog.debug("VideoEditorViewerFragment.disableProgressListening");
        progressHandler.removeCallbacks(progressRunnable);
        lastProgressPos = Long.MIN_VALUE;
    }

    /**
     * Window indices outside the clip list fall back to clip 0; a fill mode of 1 selects the
     * collapse icon and any other value the expand icon.
     */
    private void updateSizeButtonIcon() {
        if (player == null) {
            return;
        }

        if (videoSource == null) {
            return;
        }

        int windowIndex = player != null ? player.getCurrentWindowIndex() : 0;

        final VideoSource clip;
        if (windowIndex >= 0 && windowIndex < videoSource.size()) {
            clip = videoSource.get(windowIndex);
        } else {
            clip = videoSource.get(0);
        }

        if (clip.getSourceInfo().getFillMode() == 1) {
            sizeButton.setImageResource(Drawables.ic_arrow_collapse);
        } else {
            sizeButton.setImageResource(Drawables.ic_arrow_expand);
        }
    }

    /**
     * Asks the canvas manager to toggle the current clip through toggleFlip; a window index
     * outside the clip list does nothing.
     */
    private void toggleCurrentVideoFillMode() {
        AppLog.debug("VideoEditorViewerFragment.toggleCurrentVideoFillMode");

        int windowIndex = player != null ? player.getCurrentWindowIndex() : 0;

        if (windowIndex >= 0 && windowIndex < videoSource.size()) {
            final VideoSource clip = videoSource.get(windowIndex);
            editor.getCanvasManager().toggleFlip(clip);
        }
    }

    /**
     * The arguments bundle is empty; all state comes from the activity's editor.
     */
    public static VideoEditorViewerFragment newInstance() {
        VideoEditorViewerFragment fragment = new VideoEditorViewerFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Releases the renderer, then the view, and clears the field; onDestroyView calls this before
     * releasePlayer.
     */
    private void releasePlayerView() {
        AppLog.debug("VideoEditorViewerFragment.releasePlayerView");
        if (playerView != null) {
            playerView.releaseRenderer();
            playerView.release();
            playerView = null;
        }
    }

    /**
     * Plays one flash of the watermark container 10 s after setup, lasting 2 s; repeat(0) adds no
     * repetitions. Its start is recorded in WatermarkPrefs and its end hands over to
     * WatermarkFlashCallback. Skipped when the prefs say not to show it or the container is
     * missing.
     */
    private void setupWatermarkAnimation() {
        if (!WatermarkPrefs.shouldShowWatermark(getContext())) {
            return;
        }

        ViewGroup container = rootView.findViewById(ViewIds.watermark_fragment_container);
        if (container == null) {
            return; // fragment not present
        }

        final View clickText = container.findViewById(ViewIds.watermark_click_text);
        final View buttonLayout = container.findViewById(ViewIds.watermark_btn_layout);

        YoYo.with(Techniques.Flash)
                .duration(2000)  // In millis.
                .repeat(0)
                .delay(10000)
                .onStart(new YoYo.AnimatorCallback() {
                    @Override
                    public void call(Animator animator) {
                        WatermarkPrefs.recordAnimationTime(getContext());
                    }
                })
                .onEnd(new WatermarkFlashCallback(this, buttonLayout, clickText))
                .playOn(container);

    }

    /**
     * Only hides the button; nothing here shows it again.
     */
    private void updateSizeButtonVisibility() {
        boolean resizingAllowed = editor.getEditorConfiguration().getTrackState().isAdjustVideoSizeButtonEnabled();
        if (!resizingAllowed) {
            sizeButton.setVisibility(View.GONE);
        }
    }

    private void setClipStart(long start) {
        this.clipStart = start;
    }

    private void setClipEnd(long end) {
        this.clipEnd = end;
    }

    private long getPositionOffset() {
        return positionOffset;
    }

    private void setPositionOffset(long offset) {
        this.positionOffset = offset;
    }

    /**
     * Returns early while editor is set. The activity must implement EditorProvider, or the cast
     * throws ClassCastException. On success the fragment becomes the editor's viewer and canvas
     * listener, enables brush, sticker and text editing, and takes the editor's current video
     * source.
     */
    private void initEditor() {
        if (editor != null) {
            return; // already initialized
        }

        FragmentActivity activity = getActivity();
        if (activity == null) {
            AppLog.warn("VideoEditorViewerFragment.initEditor activity is null!");
            return;
        }

        editor = ((EditorProvider) activity).getEditor();
        if (editor != null) {
            editor.setVideoViewer(this);
            editor.enableBrushEditor(true);
            editor.enableStickerEditor(true);
            editor.enableTextEditor(true);

            editor.getCanvasManager().addListener(this);
            videoSource = editor.getVideoSourceConfig();
        } else {
            AppLog.error("VideoEditorViewerFragment.onAttach, videoEditor is null!");
        }
    }

    /**
     * Needs editor, stickerView and rootView, so it runs after onCreateView and initEditor. The
     * player is created before setUpPlayerView because that method attaches it to playerView; the
     * first clip's canvas settings are shown until onTracksChanged applies each window's own.
     */
    private void initView() {
        AppLog.debug("VideoEditorViewerFragment.initView");
        editor.setStickerManager(stickerView);
        playerView = rootView.findViewById(ViewIds.bralatra_player_view);
        updateSizeButtonVisibility();

        setUpSimpleExoPlayer();
        setUpPlayerView();

        OutputCanvasSettings outputCanvasSettings = editor.getCanvasManager().getRenderer();
        playerView.setOutputCanvasSettings(outputCanvasSettings);
        VideoSource clip = videoSource.get(0);
        playerView.setSourceCanvasSettings(clip.getSourceInfo());

        editor.addOnVideoSourceUpdateListener(this);

        if (editor.getAdConfiguration().isWatermarkEnabled()) {
            // A free user's video carries the watermark, in the preview and in the export.
            editor.getStickerEditor().setWatermark(new DrawableSticker(getContext(), Drawables.watermark));
            final ViewGroup watermarkContainer = rootView.findViewById(ViewIds.watermark_fragment_container);
            if (watermarkContainer != null) {
                /* show watermark container */
                watermarkContainer.setVisibility(View.VISIBLE);

                /* get watermark views */
                final View watermarkText = watermarkContainer.findViewById(ViewIds.watermark_text);
                final ImageButton watermarkButton = watermarkContainer.findViewById(ViewIds.btn_remove_watermark);

                /* define click listener for 'Remove Watermark' button or just watermark text */
                final View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        editor.propagateEditing(true);
                    }
                };

                /* bind the click listener to the watermark text and button */
                watermarkButton.setOnClickListener(listener);
                watermarkText.setOnClickListener(listener);

                // Animation errors are reported and swallowed so the rest of view setup still
                // completes.
                try {
                    setupWatermarkAnimation();
                } catch (Throwable t) {
                    CrashlyticsWrapper.recordException(t);
                }
            }
        }

        updateSizeButtonIcon();
    }

    /**
     * Builds the player on the application context, registers this fragment for player and audio
     * events, and prepares it with the clip list, so playback starts as soon as playWhenReady is
     * set. The offset is computed right away for the starting window, and a loudness enhancer is
     * bound to the player's audio session when the device supports it.
     */
    private void setUpSimpleExoPlayer() {
        AppLog.debug("VideoEditorViewerFragment.setUpSimpleExoPlayer");

        final DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        // Produces DataSource instances through which media data is loaded.
        final DataSource.Factory mediaDataSourceFactory = new DefaultDataSourceFactory(getContext(), Util.getUserAgent(getContext(), getContext().getApplicationInfo().packageName), bandwidthMeter);
        // Produces Extractor instances for parsing the media data.
        final ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();

        player = new SimpleExoPlayer.Builder(getContext().getApplicationContext()).build();
        player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
        player.addListener(this);
        player.addAudioListener(this);

        // Build the media source
        final MediaSource mediaSource = createMediaSource(videoSource, mediaDataSourceFactory, extractorsFactory);
        player.prepare(mediaSource);

        updateCurrentPositionOffset();

        if (AudioUtils.isAudioEffectSupported(AudioEffect.EFFECT_TYPE_LOUDNESS_ENHANCER)) {
            int audioSession = player.getAudioSessionId();
            createVolumeEffect(audioSession);
        } else {
            AppLog.warn("VideoEditorViewerFragment.setUpSimpleExoPlayer, LoudnessEffect is not supported!");
        }
    }

    /**
     * One clip is used on its own; any other count, including zero, is joined in a
     * ConcatenatingMediaSource in list order, so window i is clip i. The true flag makes the
     * concatenation atomic, so repeat and shuffle treat the whole sequence as one item.
     */
    private MediaSource createMediaSource(LinkedSource videoSource, DataSource.Factory dataSourceFactory, ExtractorsFactory extractorsFactory) {
        if (videoSource.size() == 1) {
            return createClipSource(videoSource.get(0), dataSourceFactory, extractorsFactory);
        } else {
            final ConcatenatingMediaSource concatenatingMediaSource = new ConcatenatingMediaSource(true);
            for (int i = 0; i < videoSource.size(); i++) {
                concatenatingMediaSource.addMediaSource(createClipSource(videoSource.get(i), dataSourceFactory, extractorsFactory));
            }
            return concatenatingMediaSource;
        }
    }

    /**
     * Trimmed clips are wrapped in a ClippingMediaSource, so the player sees only the trimmed
     * range and window positions count from its start.
     */
    private MediaSource createClipSource(VideoSource clip, DataSource.Factory dataSourceFactory, ExtractorsFactory extractorsFactory) {
        final MediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(MediaItem.fromUri(clip.getUri()));

        if (clip.isTrimmed()) {
            ClippingMediaSource src = new ClippingMediaSource(videoSource, clip.getStartPosition(), clip.getEndPosition());
            return src;
        } else {
            return videoSource;
        }
    }

    /**
     * A first clip wider than tall fits width; a square or taller one fits height. The touch
     * listener toggles playback on a finger lift and returns false so the view still handles the
     * event.
     */
    private void setUpPlayerView() {
        AppLog.debug("VideoEditorViewerFragment.setUoGlPlayerView");

        playerView.setPlayer(player);

        VideoSource clip = videoSource.get(0);
        final FrameSize inputResolution = createInputResolution(clip);
        playerView.setInputResolution(inputResolution);

        if (inputResolution.getWidth() > inputResolution.getHeight())
            playerView.setPlayerScaleType(ResizeMode.RESIZE_FIT_WIDTH);
        else
            playerView.setPlayerScaleType(ResizeMode.RESIZE_FIT_HEIGHT);

        playerView.requestFocus();
        playerView.resume();

        playerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP
                        || event.getAction() == MotionEvent.ACTION_POINTER_UP) {
                    togglePlayback();
                }
                return false;
            }
        });
    }

    /**
     * Tears down and rebuilds the player for the current videoSource while keeping playerView:
     * trim bounds are cleared, the view and old player released, then the new player is attached
     * and given the first clip's resolution and canvas settings before playing. Needs playerView,
     * editor and a non-empty videoSource.
     */
    private void reconfigurePlayer() {
        AppLog.debug("VideoEditorViewerFragment.reconfigurePlayer");

        setClipStart(Long.MIN_VALUE);
        setClipEnd(Long.MAX_VALUE);
        playerView.release();
        releasePlayer();
        if (loudnessEffect != null) {
            loudnessEffect.release();
            loudnessEffect = null;
        }

        setUpSimpleExoPlayer();
        playerView.setPlayer(getPlayer());
        playerView.requestFocus();
        playerView.resume();

        VideoSource clip = videoSource.get(0);
        FrameSize size = createInputResolution(clip);
        playerView.setInputResolution(size);
        OutputCanvasSettings outputCanvasSettings = editor.getCanvasManager().getRenderer();
        playerView.setOutputCanvasSettings(outputCanvasSettings);
        playerView.setSourceCanvasSettings(clip.getSourceInfo());
        getPlayer().setPlayWhenReady(true);
    }

    /**
     * Stops and releases the player and drops every pending mainHandler post, including queued
     * listener dispatches; the progress loop keeps running and waits for a new player.
     */
    @Override
    public void releasePlayer() {
        AppLog.debug("VideoEditorViewerFragment.releasePlayer");
        if (player != null) {
            player.stop();
            mainHandler.removeCallbacksAndMessages(null);
            player.release();
            player = null;
        }
    }

    /**
     * Reapplies the current clip's volume and speed. Volume becomes a loudness gain of
     * log10(volume) × 2000 millibels: 2 gives about 602, 1 gives 0, 0.5 about −602. Above 1 the
     * enhancer is enabled, and without one the player volume is capped at 1; at or below 1 the
     * enhancer is off and the player takes the clip's volume.
     */
    @Override
    public void refreshVideoPlaybackSettings() {
        AppLog.debug("VideoEditorViewerFragment.refreshVideoPlaybackSettings");

        if (player == null) {
            return;
        }

        int windowIndex = player.getCurrentWindowIndex();
        if (windowIndex < videoSource.size()) {
            MediaPlayer2 clip = videoSource.get(windowIndex);
            if (loudnessEffect != null) {
                // A volume of 0 makes log10 negative infinity, which the int cast turns into
                // Integer.MIN_VALUE; the enhancer is then disabled, since 0 is not above 1.
                int millibelsVolume = (int) (Math.log10(clip.getVolume()) * 2000);
                loudnessEffect.setTargetGain(millibelsVolume);
            }
            if (clip.getVolume() > 1) {
                if (loudnessEffect != null) {
                    loudnessEffect.setEnabled(true);
                } else {
                    player.setVolume(1);
                }
            } else {
                if (loudnessEffect != null) {
                    loudnessEffect.setEnabled(false);
                }
                player.setVolume(clip.getVolume());
            }
            PlaybackParameters param = new PlaybackParameters(clip.getPlaybackSpeed());
            player.setPlaybackParameters(param);
        }
    }

    /**
     * Keeps at most one enhancer by releasing the previous one first; any failure is logged and
     * reported, leaving loudnessEffect null.
     */
    private void createVolumeEffect(int audioSession) {
        AppLog.debug("VideoEditorViewerFragment.createVolumeEffect, audioSessionID: " + audioSession);
        try {
            if (loudnessEffect != null) {
                loudnessEffect.release();
                loudnessEffect = null;
            }

            loudnessEffect = new LoudnessEffectWrapper(new LoudnessEnhancer(audioSession));
        } catch (Throwable t) {
            AppLog.error(t.toString());
            CrashlyticsWrapper.recordException(t);
        }
    }

    /**
     * An audio effect is bound to the session it was created on, so a new session needs a new
     * enhancer.
     */
    @Override
    public void onAudioSessionIdChanged(int audioSession) {
        AppLog.debug("VideoEditorViewerFragment.ExoPlayer.onAudioSessionId: " + audioSession);

        if (AudioUtils.isAudioEffectSupported(AudioEffect.EFFECT_TYPE_LOUDNESS_ENHANCER)) {
            createVolumeEffect(audioSession);
        } else {
            AppLog.warn("VideoEditorViewerFragment.ExoPlayer.onAudioSessionId, LoudnessEffect is not supported!");
        }
    }

    @Override
    public void onAudioAttributesChanged(AudioAttributes attributes) {
    }

    @Override
    public void onVolumeChanged(float volume) {
    }
}
