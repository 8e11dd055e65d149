/*
 * Trims one clip of the editor's LinkedSource with a range seek bar whose handles are fractions of
 * the clip's untrimmed duration. onActivityCreated picks the clip, previews it alone and sets the
 * handles from its current trim, and handle moves shift the viewer's start and end times.
 * applyEdits converts the fractions to milliseconds for setVideoTrimData, cancelEdits stores
 * nothing, and both put the full config back in the viewer.
 */
package app.drawable;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.resources6.TimeRange;
import app.util.AppLog;
import app.video.settings.LinkedSource;
import app.video.settings.VideoSource;
import app.video.settings.VideoSourceFactory;

import com.landerex.VideoRangeSeekBar;

/**
 * Trims one clip of the linked source. The untrimmed clip plays alone while the handles move;
 * apply replaces the clip with one trimmed to the handles, cancel leaves it as it was.
 */
public class VideoTrimFragment extends AbstractVideoEditorFragment implements VideoRangeSeekBar.OnRangeChangeListener {

    public int clipIndex = 0;
    public VideoSource clip = null;
    /**
     * Milliseconds of the untrimmed copy. Every fraction-to-time conversion multiplies by it, so
     * while it is 0 they all give 0.
     */
    public long originalDurationMs = 0;
    public VideoRangeSeekBar rangeSeekBar;

    public static VideoTrimFragment newInstance(int clipIndex, long playbackPositionSourceMs) {
        VideoTrimFragment fragment = new VideoTrimFragment();
        Bundle args = new Bundle();
        args.putInt("clipIndex", clipIndex);
        args.putLong("playbackPositionSourceMs", playbackPositionSourceMs);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(Layouts.video_editor_trim_fragment, container, false);
        rangeSeekBar = rootView.findViewById(ViewIds.stickerSettingsVideoRangeBar);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        LinkedSource sources = videoEditor.getVideoSourceConfig();
        // Clamps the requested index to the list, e.g. with 5 clips 7 becomes 4 and -2 becomes 0.
        clipIndex = Math.max(0, Math.min(getArguments().getInt("clipIndex", 0), sources.size() - 1));
        clip = sources.get(clipIndex);

        // The whole file is shown, so the handles can also widen an earlier trim.
        VideoSource original = VideoSourceFactory.copySource(clip);
        originalDurationMs = original.getDurationMs();
        LinkedSource preview = VideoSourceFactory.createFromSource(original);
        videoEditor.getVideoViewer().setVideoSource(preview);

        rangeSeekBar.setVideoSource(preview);
        rangeSeekBar.setEventsListener(this);
        // A zero duration would divide by zero, so the handles keep the bar's defaults.
        if (originalDurationMs > 0) {
            // Start and end positions are divided by 1000 to compare with milliseconds, e.g. a
            // start of 2 000 000 over 10 000 ms puts the left handle at 0.2; an end past the
            // duration is capped at 1.
            rangeSeekBar.setLeftProgress(clip.getStartPosition() / 1000f / originalDurationMs);
            rangeSeekBar.setRightProgress(Math.min(1f, clip.getEndPosition() / 1000f / originalDurationMs));
            // The preview plays between the handles from the start, as it does once they move;
            // the end is set first so that the preview is left at the start.
            onRightProgressChanged(rangeSeekBar.getRightProgress());
            onLeftProgressChanged(rangeSeekBar.getLeftProgress());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        videoEditor.setCurrentScreen(11);
    }

    @Override
    public void applyEdits() {
        // Converts the fractions back to milliseconds, truncated, e.g. 0.25 of 10 000 ms gives 2
        // 500.
        long startMs = (long) (rangeSeekBar.getLeftProgress() * originalDurationMs);
        long endMs = (long) (rangeSeekBar.getRightProgress() * originalDurationMs);
        AppLog.debug("VideoTrimFragment.applyEdits, clip: " + clipIndex + " range: " + startMs + " - " + endMs);

        // A range over the whole file removes the trim.
        TimeRange range = (startMs <= 0 && endMs >= originalDurationMs)
                ? new TimeRange(Long.MIN_VALUE, Long.MAX_VALUE)
                : new TimeRange(startMs, endMs);
        videoEditor.setVideoTrimData(clip, range, true);
        // Replaces the single-clip preview with the whole config, after the trim has been handed
        // to the editor.
        videoEditor.getVideoViewer().setVideoSource(videoEditor.getVideoSourceConfig());
        super.applyEdits();
    }

    @Override
    public void cancelEdits() {
        // Nothing is handed to the editor; only the single-clip preview is replaced by the whole
        // config.
        videoEditor.getVideoViewer().setVideoSource(videoEditor.getVideoSourceConfig());
        super.cancelEdits();
    }

    @Override
    public void onLeftProgressChanged(float leftProgress) {
        // For example, a left handle at 0.5 on an 8 000 ms clip starts playback at 4 000 ms.
        videoEditor.getVideoViewer().setVideoStartTimeMs((long) (leftProgress * originalDurationMs));
    }

    @Override
    public void onRightProgressChanged(float rightProgress) {
        videoEditor.getVideoViewer().setVideoEndTimeMs((long) (rightProgress * originalDurationMs));
    }

    /**
     * Touch events need no handling; the preview follows only the progress callbacks.
     */
    @Override
    public void onLeftTouchUp(float leftProgress) {
    }

    @Override
    public void onRightTouchUp(float rightProgress) {
    }

    @Override
    public void onLeftTouchDown() {
    }

    @Override
    public void onRightTouchDown() {
    }
}
