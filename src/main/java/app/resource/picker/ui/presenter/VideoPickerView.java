/*
 * Receives VideoLoader's outcome on the main thread: showLoading(true), then one of showError,
 * showEmpty or showFetchCompleted, and finishPickVideos for the final pick.
 */
package app.resource.picker.ui.presenter;

import app.resource.picker.model.Bucket;

import com.media.video.data.VideoInfo;

import java.util.List;

/**
 * The screen side of the video picker, told by VideoLoader how a load goes.
 */
public interface VideoPickerView {
    void showLoading(boolean isLoading);

    void showFetchCompleted(List<VideoInfo> videos, List<Bucket> buckets);

    void showEmpty();

    void showError(Throwable throwable);

    void finishPickVideos(List<VideoInfo> videos);
}
