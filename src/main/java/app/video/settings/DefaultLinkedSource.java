package app.video.settings;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import persist.bundle.PersistUtils;

import com.media.video.data.VideoInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Sources in playback order. Each one's start offset and index come from its list position, so
 * every reorder, insert, replace or removal ends with recalculateOffsets.
 */
public class DefaultLinkedSource implements LinkedSource {
    public List<VideoSource> sources;

    public DefaultLinkedSource() {
        this.sources = new ArrayList<VideoSource>();
    }

    /**
     * This and the list constructor skip recalculateOffsets, so every new source keeps offset 0
     * and index 0 until refreshOffsets runs.
     */
    public DefaultLinkedSource(VideoInfo videoInfo) {
        this.sources = new ArrayList<VideoSource>();
        // Add media source
        sources.add(new DefaultVideoSource(videoInfo));
    }

    public DefaultLinkedSource(List<VideoInfo> list) {
        this.sources = new ArrayList<VideoSource>();
        // Add media sources
        for (VideoInfo videoInfo : list) {
            sources.add(new DefaultVideoSource(videoInfo));
        }
    }

    public DefaultLinkedSource(VideoSource source) {
        this.sources = new ArrayList<VideoSource>();
        // Add the provided video source
        sources.add(source);
        // Set absolute positions for sources
        recalculateOffsets();
    }

    @Override
    public void saveState(Bundle value) {
         PersistUtils.saveList(sources, value);
    }

    @Override
    public String getPersistName() {
        return "DefaultLinkedVideoSource";
    }

    @Override
    public boolean allMuted() {
        // Starting at true makes an empty list count as all muted; the non-short-circuit & still
        // queries every source.
        boolean mute = true;
        // Iterative implementation
        for (VideoSource videoSource : sources) {
            mute = mute & videoSource.isMuted();
        }
        return mute;
    }

    @Override
    public long getPlaybackDuration() {
        // Milliseconds at each source's speed: 10000 ms at 2.0 plus 4000 ms at 1.0 gives 9000.
        long playbackDuration = 0;

        // Sum the durations of all sources at their playback speed
        for (VideoSource videoSource : sources) {
            playbackDuration += videoSource.getPlaybackDurationMs();
        }
        return playbackDuration;
    }

    @Override
    public void swapSources(int from, int to) {
        // Swap sources, from/to user input
        Collections.swap(sources, from, to);
        // Recalculate offsets after swapping sources
        recalculateOffsets();
    }

    @Override
    public void addSource(VideoSource vs) {
        sources.add(vs);
        // Set absolute positions for sources
        recalculateOffsets();
    }

    @Override
    public void refreshOffsets() {
        // Set absolute positions for sources
        recalculateOffsets();
    }

    @Override
    public long getDurationMs() {
        long videoDuration = 0;
        // Iterative implementation
        for (VideoSource videoSource : sources) {
            videoDuration += videoSource.getDurationMs();
        }
        return videoDuration;
    }

    /**
     * Offsets sum getDurationUs, so they are unscaled microseconds: 3000 ms and 5000 ms sources
     * start at 0 and 3,000,000. getSourceAt reads these offsets.
     */
    public final void recalculateOffsets() {
        long previousDurations = 0;

        for (int i = 0; i < sources.size(); i++) {
            // Get VideoSource
            VideoSource vs = sources.get(i);

            // Calculate durations: Set it from previous
            vs.setLinkedStartOffsetUs(previousDurations);
            // Set absolute index position
            vs.setIndex(i);

            // Add the previous duration to the durations.
            previousDurations = previousDurations + vs.getDurationUs();
        }
    }

    @Override
    public List<VideoSource> getSelectedSources() {
        // Collect the selected sources
        List<VideoSource> selectedSources = new ArrayList<>();
        // Returns a new list, so removeSelected can remove from sources while iterating it.
        for (VideoSource source : sources) {
            if (source.isSelected()) {
                selectedSources.add(source);
            }
        }
        return selectedSources;
    }

    @Override
    public void deselectAll() {
        for (VideoSource videoSource : sources) {
            videoSource.setSelected(false);
        }
    }

    @Override
    public void restoreState(Context context, Bundle value) {
        PersistUtils.restoreList(context, sources, value);
    }

    @Override
    public long toOriginalTime(long playbackTime) {
        // Speed-adjusted milliseconds to original milliseconds. With A = 10000 ms at 2.0 and B =
        // 4000 ms at 1.0, 7000 passes A (adds 10000, leaves 2000) and B adds 2000: 12000. Times
        // past the end give the total original duration.
        long positionMs = 0;
        long remainingTime = playbackTime;

        // Iterative implementation
        for (int index = 0; index < sources.size(); index++) {
            // Find the one that matches the relative input time
            VideoSource videoSource = sources.get(index);

            // Find source progressively
            if (remainingTime <= videoSource.getPlaybackDurationMs()) {
                // Calculate time inside provided media source
                long microseconds = videoSource.toOriginalTime(remainingTime);
                // Add it to the position
                positionMs += microseconds;
                // Break from loop
                break;
            } else {
                // Increment to next media source
                positionMs += videoSource.getDurationMs();
                // Find remaining time
                remainingTime = remainingTime - videoSource.getPlaybackDurationMs();
            }
        }

        return positionMs;
    }

    @Override
    public VideoSource get(int index) {
        // Just call list class
        return sources.get(index);
    }

    @Override
    public long getDurationUs() {
        long videoDuration = 0;
        // Iterative implementation
        for (VideoSource videoSource : sources) {
            videoDuration += videoSource.getDurationUs();
        }
        return videoDuration;
    }

    @Override
    public boolean isEmpty() {
        // Delegate to sources list
        return sources.isEmpty();
    }

    @Override
    public void removeSelected() {
        // Remove all selected sources
        for (VideoSource videoSource : getSelectedSources()) {
            // remove matches by equals, which these sources base on uri and path only, so the
            // first equal entry goes, not necessarily this instance.
            sources.remove(videoSource);
        }
        // Recalculate offsets after removing
        recalculateOffsets();
    }

    @Override
    public long toPlaybackTime(long originalTime) {
        // Inverse of toOriginalTime in the same millisecond units: 12000 in that example gives
        // 7000.
        long timeUs = 0;
        long remainingTimeUs = originalTime;

        // Iterate through sources, to see which one matches provided seek position input
        for (int index = 0; index < sources.size(); index++) {
            VideoSource videoSource = sources.get(index);

            // The <= keeps a time exactly at a source's end in that source.
            if (remainingTimeUs <= videoSource.getDurationMs()) {
                long microseconds = videoSource.toPlaybackTime(remainingTimeUs);
                timeUs += microseconds;
                break;
            } else {
                timeUs += videoSource.getPlaybackDurationMs();
                remainingTimeUs -= videoSource.getDurationMs();
            }
        }

        return timeUs;
    }

    @Override
    public int size() {
        // Just call list class
        return sources.size();
    }

    @Override
    public VideoSource getSourceAt(long playbackTimeUs) {
        VideoSource videoSource;
        // Null only for an empty list; a lone source is returned for any time without a range
        // check.
        if (!sources.isEmpty()) {
            // Single source playback
            if (sources.size() == 1) {
                // Get first source
                videoSource = sources.get(0);
            } else {
                // 1. Start without a source
                videoSource = null;

                // 2.If input is above duration, set it to video duration
                long duration = getDurationUs();
                // Clamping lets a time past the end match the last source's end.
                if (playbackTimeUs > duration) {
                    playbackTimeUs = duration;
                }

                long startTime = 0;
                long endTime = 0;

                // 3. Find the source whose start/end time range contains the input
                for (int index = 0; index < sources.size(); index++) {
                    videoSource = sources.get(index);
                    startTime = videoSource.getLinkedStartOffsetUs();
                    endTime = startTime + videoSource.getDurationUs();

                    // Inclusive at both ends, so a boundary time resolves to the earlier source.
                    if (
                            playbackTimeUs >= startTime &&
                            playbackTimeUs <= endTime
                    ) {
                        return videoSource;
                    }
                }

                // No match, the last source is returned
                Log.e("DefaultLinkedSource", "getVideoSourceAt NULL! timeUs: " + playbackTimeUs + " startTime: " + startTime + " endTime: " + endTime);

            }
            // Return result
            return videoSource;
        }
        // Default is null
        return null;
    }

    /**
     * indexOf uses equals (uri and path); with no match the list is unchanged but offsets are
     * still recalculated.
     */
    @Override
    public void replaceSource(VideoSource source, VideoSource videoSource) {
        // Find the index of videoSource
        int indexOf = sources.indexOf(source);

        // Replace the source at that index if valid
        if (indexOf >= 0 && indexOf < sources.size()) {
            sources.set(indexOf, videoSource);
        }

        // Recalculate offsets after replace
        recalculateOffsets();
    }

    @Override
    public void insertSource(int index, VideoSource source) {
        // List.add throws IndexOutOfBoundsException unless 0 <= index <= size.
        sources.add(index, source);
        // Recalculate offsets after inserting new source
        recalculateOffsets();
    }
}
