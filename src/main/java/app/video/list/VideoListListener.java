/*
 * Callbacks through which the video list reports list, item, pinned-count and thumbnail changes to
 * observers.
 */
package app.video.list;

import com.media.video.data.VideoInfo;

public interface VideoListListener
{
    void onListChanged();
    void onItemAdded(VideoInfo videoInfo);
    void onItemUpdated(VideoInfo videoInfo);
    void onCountChanged(int videoCount);
    void onThumbnailLoaded(int pos);
}
