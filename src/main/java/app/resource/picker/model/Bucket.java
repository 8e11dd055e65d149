/*
 * Pairs a bucket name with a mutable list of its videos; getVideos returns the list itself, which
 * VideoFetcher appends to while grouping.
 */
package app.resource.picker.model;

import com.media.video.data.VideoInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One media store bucket (folder) of videos.
 */
public class Bucket {
    private final String name;
    private final List<VideoInfo> videos = new ArrayList<>();

    public Bucket(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<VideoInfo> getVideos() {
        return videos;
    }
}
