/*
 * Static constructors for sources. Linked sources wrap nothing, one source, one video or a list,
 * while single sources come from a video, a URI lookup, a copy of another source or a trimmed
 * range.
 */
package app.video.settings;

import android.net.Uri;

import com.media.video.data.VideoInfo;

import app.video.list.VideoListManager;

import java.util.List;

public class VideoSourceFactory {
    public static LinkedSource createEmpty() {
        return new DefaultLinkedSource();
    }

    public static LinkedSource createFromSource(VideoSource lSource) {
        return new DefaultLinkedSource(lSource);
    }

    public static LinkedSource createFromVideo(VideoInfo videoInfo) {
        return new DefaultLinkedSource(videoInfo);
    }

    public static LinkedSource createFromList(List<VideoInfo> videoInfoList) {
        return new DefaultLinkedSource(videoInfoList);
    }

    /**
     * Looks the URI up through VideoListManager and returns null when no VideoInfo matches, so
     * callers must check the result.
     */
    public static VideoSource createFromUri(Uri uri) {
        VideoListManager manager = VideoListManager.getInstance();
        VideoInfo videoInfo = manager.getVideoInfoByUri(uri, false);
        if (videoInfo != null) {
            return new DefaultVideoSource(videoInfo);
        }
        return null;
    }

    public static VideoSource copySource(VideoSource source) {
        return new DefaultVideoSource(source);
    }

    /**
     * Returns a TrimmedVideoSource over the given source, bounded by start and end.
     */
    public static VideoSource createRange(VideoSource source, long start, long end) {
        return new TrimmedVideoSource(source, start, end);
    }

    public static VideoSource createFromInfo(VideoInfo videoInfo) {
        return  new DefaultVideoSource(videoInfo);
    }

}
