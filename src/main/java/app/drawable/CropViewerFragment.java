/*
 * Plays one of the editor's video sources in an ExoPlayer view with a crop overlay laid over the
 * player's content frame, and serves as the editor's VideoCropViewer. onCreateView reads the
 * source index and builds the overlay. onActivityCreated then gets the editor from the activity,
 * registers this fragment with it, looks up the VideoSource and builds the player. Player state
 * changes go out to the registered PlayerProgressListeners, setAspectRatio configures the overlay,
 * and applyCropping turns the overlay selection into a rectangle that the editor's canvas manager
 * stores for that source. onDestroyView releases the player and puts a NullVideoCropViewer back in
 * the editor.
 */
package app.drawable;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.resources6.EditorProvider;
import app.resources6.NullVideoCropViewer;
import app.resources6.PlayerProgressListener;
import app.resources6.VideoCropViewer;
import app.resources6.VideoEditor;
import app.util.AppLog;
import app.video.settings.VideoSource;

import com.crop.VideoCropOverlayView;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ClippingMediaSource;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Fragment class that uses ExoPlayer to playback video with a given Uri for video cropping.
 */
public class CropViewerFragment extends Fragment implements Player.EventListener, VideoCropViewer {
    /**
     * The content frame inside the PlayerView. The overlay is added as a full-size child, and its
     * size is both the overlay's bitmap rect and the reference frame for getCropRect.
     */
    private ViewGroup contentFrame;
    private VideoCropOverlayView cropOverlay;

    private View rootView;
    private PlayerView playerView;
    private VideoEditor editorListener = null;
    private VideoSource videoItem = null;
    private SimpleExoPlayer player;

    /**
     * A copy-on-write list lets a listener add or remove itself during a notify loop without a
     * ConcurrentModificationException.
     */
    private List<PlayerProgressListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Index into the editor's video source config. It is set in onCreateView from saved state or
     * arguments (default 0) and used in onActivityCreated, which runs later.
     */
    private int sourceIndex = 0;
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * These static accessors are what the layout listener in onCreateView uses to reach the frame
     * and the overlay.
     */
    public static ViewGroup getContentFrame(CropViewerFragment item) {
        return item.contentFrame;
    }

    public static VideoCropOverlayView getCropOverlay(CropViewerFragment item) {
        return item.cropOverlay;
    }

    public CropViewerFragment() {
    }

    public static CropViewerFragment newInstance(int videoSourceIndex) {
        CropViewerFragment fragment = new CropViewerFragment();
        Bundle args = new Bundle();
        // Uses the same "videoSourceIndex" key that onSaveInstanceState writes, so onCreateView
        // reads either bundle the same way.
        args.putInt("videoSourceIndex", videoSourceIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void applyCropping() {
        // Requires onActivityCreated to have set videoItem and onCreateView to have built the
        // overlay and frame.
        Size size = videoItem.getResolution();
        int position = videoItem.getRotation();
        int videoWidth;
        int videoHeight;

        videoWidth = size.getWidth();
        videoHeight = size.getHeight();

        // Rotated video: width and height are swapped
        if (position == 90 || position == 270) {
            // For example, a 1920x1080 source with rotation 90 is passed to the overlay as 1080
            // wide and 1920 tall, matching how it is shown.
            videoWidth = size.getHeight();
            videoHeight = size.getWidth();
        }

        // The overlay works out the rectangle from the video's displayed size and the on-screen
        // content frame.
        Rect cropRect = cropOverlay.getCropRect(
                videoWidth,
                videoHeight,
                contentFrame);

        // The rectangle is stored against this particular source, so each source in the config can
        // carry its own crop.
        editorListener.getCanvasManager().setBounds(videoItem, cropRect);
        AppLog.debug("VideoEditorCropViewerFragment.applyCropping: " + cropRect.toShortString());
    }

    private MediaSource buildMediaSource(VideoSource videoItem,
                                          DataSource.Factory dataSourceFactory,
                                          ExtractorsFactory extractorsFactory) {
        // A progressive source built from the item's Uri.
        MediaSource extractorMediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                .createMediaSource(MediaItem.fromUri(videoItem.getUri()));

        MediaSource mediaSource = extractorMediaSource;

        // ClippingMediaSource takes its start and end in microseconds, so getStartPosition and
        // getEndPosition must be in that unit.
        if (videoItem.isTrimmed()) {
            mediaSource = new ClippingMediaSource(mediaSource,
                    videoItem.getStartPosition(),
                    videoItem.getEndPosition());
        }
        return mediaSource;
    }

    private void notifyPlaybackEnded() {
        for (PlayerProgressListener listener : listeners) {
            listener.onCompleted();
        }
    }

    private void notifyPlayingChanged(boolean isPlaying) {
        for (PlayerProgressListener listener : listeners) {
            // Each listener gets the flag along with the player's current content position.
            listener.onPlaybackChanged(isPlaying, player.getContentPosition());
        }
    }

    /**
     * Needs videoItem and a Context. The player starts as soon as it is prepared because
     * playWhenReady is set, and this fragment is added as its listener so onPlayerStateChanged
     * drives the notifications. Callers attach the new player to playerView afterward.
     */
    private void initPlayer() {
        ExoTrackSelection.Factory videoTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector =
                new DefaultTrackSelector();
        DefaultBandwidthMeter bandwidthMeterA = new DefaultBandwidthMeter();
        DefaultDataSourceFactory dataSourceFactory =
                new DefaultDataSourceFactory(getContext(), Util.getUserAgent(getContext(), "yourApplicationName"), bandwidthMeterA);
        ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        player = new SimpleExoPlayer.Builder(getContext()).setTrackSelector(trackSelector).build();

        player.setPlayWhenReady(true);
        // Scale-to-fit keeps the whole video frame visible inside the view.
        player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
        player.addListener(this);

        MediaSource mediaSource = buildMediaSource(videoItem, dataSourceFactory, extractorsFactory);

        player.prepare(mediaSource);
    }

    @Override
    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        // Any negative X, such as the -1 from the free option, only unfixes the ratio and keeps
        // the stored X and Y; Y is not checked. Otherwise both sides are stored before the fixed
        // ratio is turned on.
        if (aspectRatioX < 0) {
            cropOverlay.setFixedAspectRatio(false);
        } else {
            cropOverlay.setAspectRatioX(aspectRatioX);
            cropOverlay.setAspectRatioY(aspectRatioY);
            cropOverlay.setFixedAspectRatio(true);
        }
    }

    @Override
    public boolean isPlaying() {
        // Returns playWhenReady, which is the intent to play, so it can be true while buffering or
        // after the end has been reached.
        return player.getPlayWhenReady();
    }

    @Override
    public void togglePlayerState() {
        // There is no player before onActivityCreated or after releasePlayer, and a tap then does
        // nothing.
        if (player == null) {
            return;
        }
        // Idle builds a new player and attaches it to the view. Ended goes back to 0 and plays.
        // Any other state flips playWhenReady, and each flip reaches listeners through
        // onPlayerStateChanged.
        if (player.getPlaybackState() == Player.STATE_IDLE) {
            releasePlayer();
            initPlayer();
            playerView.setPlayer(player);
        } else if (player.getPlaybackState() == Player.STATE_ENDED) {
            player.seekTo(0);
            player.setPlayWhenReady(true);
        } else {
            boolean playWhenReady = player.getPlayWhenReady();
            player.setPlayWhenReady(!playWhenReady);
        }
    }

    @Override
    public void addPlayerProgressListener(PlayerProgressListener listener) {
        // The contains check keeps one entry per listener, so a second add does not double the
        // callbacks.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removePlayerProgressListener(PlayerProgressListener listener) {
        if (listeners.contains(listener)) {
            // Removing a listener that is not registered is a no-op.
            listeners.remove(listener);
        }
    }

    private void releasePlayer() {
        player.stop();
        player.release();
        // Clearing the field is what makes togglePlayerState's null check hold after release.
        player = null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppLog.debug("VideoEditorCropViewerFragment.onActivityCreated");

        FragmentActivity activity = getActivity();

        if (activity == null) {
            // With no activity there is no editor to register with, so setup stops and no player
            // is built.
            AppLog.warn("VideoEditorCropViewerFragment.initEditor activity is null!");
            return;
        }

        // The cast requires the host activity to implement EditorProvider; any other host throws
        // ClassCastException here.
        editorListener = ((EditorProvider) activity).getEditor();

        if (editorListener != null) {
            // Registers this fragment as the editor's crop viewer; onDestroyView replaces it with
            // a NullVideoCropViewer.
            editorListener.setVideoCropViewer(this);
        }

        // sourceIndex was already set in onCreateView, which runs before this callback.
        videoItem = editorListener.getVideoSourceConfig().get(sourceIndex);
        initPlayer();
        playerView.setPlayer(player);
    }

    @Override
    public void onAttach(Context context) {
        AppLog.debug("VideoEditorCropViewerFragment.onAttach");
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLog.debug("VideoEditorCropViewerFragment.onCreate");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the index makes a recreated fragment reopen the same source, because onCreateView
        // prefers saved state over arguments.
        outState.putInt("videoSourceIndex", sourceIndex);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(Layouts.video_editor_crop_viewer_fragment, container, false);

        Bundle args = savedInstanceState;

        if (savedInstanceState == null) {
            args = getArguments();
        }

        sourceIndex = args.getInt("videoSourceIndex", 0);

        playerView = rootView.findViewById(ViewIds.video_editor_crop_exo_player_view);
        // The built-in controller is hidden; playback is driven only through togglePlayerState.
        playerView.setUseController(false);
        contentFrame = playerView.findViewById(ViewIds.exo_content_frame);
        cropOverlay = new VideoCropOverlayView(getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // MATCH_PARENT makes the overlay cover exactly the content frame that the video is drawn
        // in.
        contentFrame.addView(cropOverlay, layoutParams);

        contentFrame.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v,
                                       int left,
                                       int top,
                                       int right,
                                       int bottom,
                                       int oldLeft,
                                       int oldTop,
                                       int oldRight,
                                       int oldBottom) {
                // On every layout change the overlay's bitmap rect is reset to the frame's current
                // size and redrawn, so the crop area follows resizes; a 1080x608 frame gives
                // Rect(0, 0, 1080, 608).
                Rect imageRect = new Rect(0, 0,
                        CropViewerFragment.getContentFrame(CropViewerFragment.this).getWidth(),
                        CropViewerFragment.getContentFrame(CropViewerFragment.this).getHeight());

                CropViewerFragment.getCropOverlay(CropViewerFragment.this).setBitmapRect(imageRect);
                CropViewerFragment.getCropOverlay(CropViewerFragment.this).invalidate();
            }
        });
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLog.debug("VideoEditorCropViewerFragment.onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player is released before the editor is pointed at a NullVideoCropViewer, and the
        // editor reference is then cleared.
        releasePlayer();
        editorListener.setVideoCropViewer(new NullVideoCropViewer());
        editorListener = null;
    }

    @Override
    public void onDetach() {
        AppLog.debug("VideoEditorCropViewerFragment.onDetach");
        super.onDetach();
    }

    @Override
    public void onPause() {
        AppLog.debug("VideoEditorCropViewerFragment.onPause");
        super.onPause();
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // The end of playback reports only onCompleted. Every other change, including a plain
        // playWhenReady flip, reports onPlaybackChanged with the isPlaying value.
        if (playbackState == Player.STATE_ENDED) {
            notifyPlaybackEnded();
        } else {
            notifyPlayingChanged(isPlaying());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLog.debug("VideoEditorCropViewerFragment.onResume");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        AppLog.debug("VideoEditorCropViewerFragment.onStop");

        // Stopping only pauses and keeps the player; it is released in onDestroyView.
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

}
