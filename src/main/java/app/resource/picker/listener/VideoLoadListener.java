/*
 * Receives the presenter's live selection list after each add or remove made by a tap.
 */
package app.resource.picker.listener;

import com.media.video.data.VideoInfo;

import java.util.List;

/**
 * Told of every change of the video picker's selection.
 */
public interface VideoLoadListener {
    void onSelectionUpdate(List<VideoInfo> selection);
}
