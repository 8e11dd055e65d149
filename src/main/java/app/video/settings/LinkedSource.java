/*
 * Declares an ordered, persistable sequence of VideoSource items played back to back, edited by
 * index, selection, swap and replace, with total durations and conversion between original and
 * speed-adjusted time.
 */
package app.video.settings;

import persist.bundle.Persistable;

import java.util.List;

/**
 * Ordered list of video sources played one after another.
 */
public interface LinkedSource extends Persistable {
    long getDurationUs();

    void insertSource(int editSelectionPosition, VideoSource newSource);

    void replaceSource(VideoSource sourceToReplace, VideoSource selectedSource);

    void swapSources(int i, int newposition);

    VideoSource getSourceAt(long renderTimeUs);

    List<VideoSource> getSelectedSources();

    int size();

    long toOriginalTime(long success);

    long toPlaybackTime(long success);

    void deselectAll();

    VideoSource get(int index);

    void addSource(VideoSource videoSource);

    void removeSelected();

    boolean isEmpty();

    boolean allMuted();

    long getPlaybackDuration();

    long getDurationMs();

    /**
     * In DefaultLinkedSource this rewrites each source's index and linked start offset from list
     * order and durations.
     */
    void refreshOffsets();
}
