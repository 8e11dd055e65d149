/*
 * Tracks the selected videos in insertion order, together with every list position added, and
 * tells an optional listener when the selection changes. In single-selection mode each added video
 * replaces the one before it. saveState and restoreState copy the videos to and from a Bundle as
 * numbered sub-bundles.
 */
package app.video.settings;

import android.os.Bundle;

import com.media.video.data.VideoInfo;

import app.obsato.VideoInfoCache;

import java.util.LinkedHashSet;
import java.util.Set;

public class VideoSelection {
    /**
     * The LinkedHashSet keeps the order of additions, so saveState numbers the videos in that
     * order.
     */
    public Set<VideoInfo> selectedVideos = null;
    /**
     * Positions only accumulate here, including those of videos later replaced in single-selection
     * mode, because clearing selectedVideos leaves this set untouched.
     */
    public Set<Integer> selectedIds;
    public SelectionListener listener = null;
    public boolean singleSelection = false;

    public VideoSelection() {
        selectedVideos = new LinkedHashSet<>();
        selectedIds = new LinkedHashSet<>();
    }

    public VideoSelection(VideoInfo videoInfo) {
        selectedVideos = new LinkedHashSet<>();
        selectedIds = new LinkedHashSet<>();
        addVideo(videoInfo);
    }

    /**
     * addVideo select video
     * returns true if video was added, false if video already selected or null
     */
    public boolean addVideo(VideoInfo videoInfo) {
        // A null video returns false before any notification or preload.
        if (videoInfo == null) {
            return false;
        }
        int oldSize = selectedVideos.size();
        // In single mode the old video's position is recorded and the set is emptied. oldSize
        // stays above zero, so only the change notification fires.
        if (oldSize > 0 && singleSelection) {
            for (VideoInfo vi : selectedVideos) {
                selectedIds.add(vi.position);
            }
            selectedVideos.clear();
        }
        boolean added = selectedVideos.add(videoInfo);
        selectedIds.add(videoInfo.position);
        // A video already present by VideoInfo equality returns false and notifies no one, but its
        // AV info is still preloaded.
        if (added && oldSize == 0) {
            notifyFirstSelected();
        }
        if (added) {
            notifySelectionChanged();
        }
        // preload video info
        VideoInfoCache.getInstance().loadAVInfo(videoInfo, null);
        return added;
    }

    public final void notifySelectionChanged() {
        if (listener != null) {
            listener.onSelectionChanged(selectedVideos);
        }
    }

    /**
     * Fires only for the first addition to an empty selection, and it calls the listener's
     * onSelectionCleared.
     */
    public final void notifyFirstSelected() {
        if (listener != null) {
            listener.onSelectionCleared();
        }
    }

    public Set<VideoInfo> getSelectedVideos() {
        return selectedVideos;
    }

    public boolean hasMultipleSelected() {
        return selectedVideos.size() > 1;
    }

    /**
     * Each "Vid_i" sub-bundle restores one VideoInfo, and a missing sub-bundle still adds a blank
     * one. selectedIds and the listener are not touched.
     */
    public void restoreState(Bundle state) {
        if (state == null) {
            return;
        }
        int selSize = state.getInt("SelectionSize", 0);
        for (int i = 0; i < selSize; i++) {
            VideoInfo vi = new VideoInfo();
            Bundle b = state.getBundle("Vid_" + i);
            if (b != null) {
                vi.restoreFromBundle(b);
            }
            selectedVideos.add(vi);
        }
    }

    /**
     * Writes the count first, then one sub-bundle per video indexed from 0, which is the layout
     * restoreState reads back.
     */
    public void saveState(Bundle state) {
        int j = 0;
        state.putInt("SelectionSize", selectedVideos.size());
        for (VideoInfo vi : selectedVideos) {
            Bundle b = new Bundle();
            vi.saveState(b);
            state.putBundle("Vid_" + j++, b);
        }
    }

    public interface SelectionListener {
        void onSelectionChanged(Set<VideoInfo> selectedVideos);

        void onSelectionCleared();
    }
}
