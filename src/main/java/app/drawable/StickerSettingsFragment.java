/*
 * Sets the time range of the last enabled filter in the editor's history. A range seek bar picks
 * its start and end, and a control bar steps through and toggles the editor's video viewer.
 * onActivityCreated fetches the filter, marks it timing-adjusted and wires the controls. Dragging
 * a handle only seeks the preview. Releasing it turns the bar fraction into a time through
 * durationMs and toOriginalTime, writes that time to the filter, saves the history and seeks 250
 * ms before it. Progress and play-state callbacks, registered from onResume to onPause, keep the
 * bar and the play button in sync.
 */
package app.drawable;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.resources6.PlayerProgressListener;
import app.util.AppLog;
import gpuimage.filter.ImageFilter;

import com.zaldeto.VideoPlayerControlView;
import com.landerex.VideoRangeSeekBar;

public class StickerSettingsFragment extends AbstractVideoEditorFragment
        implements PlayerProgressListener, VideoRangeSeekBar.OnRangeChangeListener {

    private VideoRangeSeekBar rangeSeekBar;
    private VideoPlayerControlView playerControlView;

    /**
     * Null when the history has no enabled filter; then releasing a handle only seeks, and the
     * next button does nothing.
     */
    private ImageFilter editor = null;

    /**
     * Read once in setupControls; the range handles' fractions are multiplied by it.
     */
    private long durationMs;

    public static StickerSettingsFragment newInstance(int nextVideoEditorScreen) {
        StickerSettingsFragment fragment = new StickerSettingsFragment();
        Bundle args = new Bundle();
        // Stored under "nextScreen" for setupControls, which passes it to setDefaultScreen.
        args.putInt("nextScreen", nextVideoEditorScreen);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onProgress(long position, float percent, long duration, float endPercent) {
        // Only endPercent moves the bar's progress marker.
        rangeSeekBar.setProgress(endPercent);
        AppLog.verbose("VideoEditorStickerSettingsFragment.onProgressChange: " + endPercent);
    }

    @Override
    public void applyEdits() {
        super.applyEdits();
    }

    @Override
    public void cancelEdits() {
        super.cancelEdits();
    }

    private void setupControls(Bundle savedInstanceState) {
        Bundle args = savedInstanceState;

        // Saved state is used only if it holds "nextScreen"; otherwise the arguments from
        // newInstance supply it, with 0 as the default.
        if (savedInstanceState == null || !savedInstanceState.containsKey("nextScreen")) {
            args = getArguments();
        }

        int nextVideoEditorScreen = args.getInt("nextScreen", 0);
        videoEditor.setDefaultScreen(nextVideoEditorScreen);
        videoEditor.setCurrentScreen(25);
        // Uses rootView, which onCreateView has already set because onActivityCreated runs after
        // it.
        rangeSeekBar = rootView.findViewById(ViewIds.stickerSettingsVideoRangeBar);
        rangeSeekBar.setEventsListener(this);

        playerControlView = rootView.findViewById(ViewIds.videoEditorPlayerControlView);
        playerControlView.setOnVideoPlayerControlEventsListener(
                new VideoPlayerControlView.ControlEventsListener() {
                    @Override
                    public void onPrevClicked() {
                        // Previous always goes back to the start of playback.
                        videoEditor.getVideoViewer().seekTo(0);
                    }

                    @Override
                    public void onNextClicked() {
                        if (editor == null) {
                            return;
                        }

                        long pos = videoEditor.getVideoViewer().getCurrentPlayerPosMs();

                        // Before the sticker start: jump just ahead of it, otherwise just ahead of its end
                        if (pos <
                                editor.getStartTimeMs()) {
                            // Lands 250 ms ahead of the start so the lead-in shows: a start of
                            // 1000 gives 750, and a start of 100 gives -150, which is clamped to
                            // 0.
                            long seekPos = (long) editor.getStartTimeMs() - 250;

                            if (seekPos <= 0) {
                                seekPos = 0;
                            }

                            videoEditor.getVideoViewer().seekTo(seekPos);
                        } else {
                            long seekPos = videoEditor.getVideoSourceConfig().getDurationMs();
                            // An end below Float.MAX_VALUE counts as set and is used; otherwise
                            // the source duration is used. With a 30000 ms duration and no set
                            // end, the seek goes to 29750.
                            if (editor.getEndTimeMs() < Float.MAX_VALUE) {
                                seekPos = (long) editor.getEndTimeMs();
                            }
                            videoEditor.getVideoViewer().seekTo(seekPos - 250);
                        }
                    }

                    @Override
                    public void onPlayPauseClicked() {
                        // Chooses the action from the viewer's live state; the button icon changes
                        // later through onPlaybackChanged.
                        if (videoEditor.getVideoViewer().isPlaying()) {
                            videoEditor.getVideoViewer().pause();
                        } else {
                            videoEditor.getVideoViewer().resume();
                        }
                    }
                });

        durationMs = videoEditor.getVideoSourceConfig().getPlaybackDuration();

        rangeSeekBar.setVideoSource(videoEditor.getVideoSourceConfig());
        // No callback comes until playback changes, so the button starts from the viewer's current
        // state.
        playerControlView.setPlayerState(videoEditor.getVideoViewer().isPlaying());
    }

    @Override
    public void onLeftTouchDown() {

    }

    @Override
    public void onRightTouchDown() {

    }

    @Override
    public void onLeftTouchUp(float percent) {
        // For example, durationMs 20000 and percent 0.25 give 5000, which goes through
        // toOriginalTime before it is stored as the start.
        long timestamp = (long) (durationMs * percent);
        long timeMsStart = videoEditor.getVideoSourceConfig().toOriginalTime(timestamp);

        if (editor != null) {
            editor.setStartTimeMs(timeMsStart);
            // The history is saved after each handle release, so every timing change is recorded
            // separately.
            videoEditor.getHistory().saveFilters();
        }

        // Seeks 250 ms before the new start, clamped at 0, so the preview shows the point where
        // the filter begins.
        long seekMs = timeMsStart - 250;

        if (seekMs <= 0) {
            seekMs = 0;
        }

        videoEditor.getVideoViewer().seekTo(seekMs);
    }

    @Override
    public void onRightTouchUp(float percent) {
        long timestamp = (long) (durationMs * percent);
        long timeMsEnd = videoEditor.getVideoSourceConfig().toOriginalTime(timestamp);

        if (editor != null) {
            editor.setEndTimeMs(timeMsEnd);
            videoEditor.getHistory().saveFilters();
        }

        // Same lead-in for the end: an end of 8000 seeks to 7750.
        long seekMs = timeMsEnd - 250;

        if (seekMs <= 0) {
            seekMs = 0;
        }

        videoEditor.getVideoViewer().seekTo(seekMs);
    }

    @Override
    public void onLeftProgressChanged(float percent) {
        // While a handle is dragged, the preview seeks straight to the converted time and the
        // filter is left unchanged until release.
        long timestamp = (long) (durationMs * percent);
        long timeMsStart = videoEditor.getVideoSourceConfig().toOriginalTime(timestamp);
        videoEditor.getVideoViewer().seekTo(timeMsStart);
    }

    @Override
    public void onRightProgressChanged(float percent) {
        AppLog.verbose("VideoEditorStickerSettingsFragment.onRightProgressChanged: " + percent);
        long timestamp = (long) (durationMs * percent);
        long timeMsEnd = videoEditor.getVideoSourceConfig().toOriginalTime(timestamp);
        videoEditor.getVideoViewer().seekTo(timeMsEnd);
    }

    @Override
    public void onPlaybackChanged(boolean isPlaying, long position) {
        playerControlView.setPlayerState(isPlaying);
    }

    @Override
    public void onPositionChanged(long position) {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onStateChanged(int state) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Fetched before setupControls so the next-button handler and the release handlers see the
        // filter.
        editor = videoEditor.getHistory().getLastEnabledFilter();

        if (editor != null) {
            // Marks the fetched filter as timing-adjusted as soon as this screen opens it.
            editor.setTimingAdjusted(true);
        }

        setupControls(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(Layouts.video_editor_filter_timing_fragment,
                container, false);
        rootView = view;

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLog.debug("VideoEditorStickerSettingsFragment.onDestroy");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the add in onResume, so bar and button updates stop while the screen is
        // paused.
        videoEditor.getVideoViewer().removePlayerProgressListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        videoEditor.getVideoViewer().addPlayerProgressListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
