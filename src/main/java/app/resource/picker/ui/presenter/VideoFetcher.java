/*
 * Queries the media store video table, or one item uri, builds a VideoInfo per row and groups the
 * rows into buckets by bucket name. Results are appended to lists the caller supplies; nothing is
 * cleared first. A failed query surfaces as an exception, which VideoLoader passes on to the view.
 */
package app.resource.picker.ui.presenter;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import app.resource.picker.model.Bucket;

import com.media.video.data.VideoInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the device videos from the media store, newest first, grouped by bucket. Rows whose file
 * is gone are skipped.
 */
public class VideoFetcher {
    /**
     * The six columns read per row; DATA gives the file path used for the existence check and for
     * thumbnails.
     */
    private static final String[] PROJECTION = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DATA, MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE};

    private final Context context;

    public VideoFetcher(Context context) {
        // Keeps the application context, so the fetcher can outlive the activity that created it.
        this.context = context.getApplicationContext();
    }

    /** Fills videos and buckets from the store (or from the one item uri when it is given). */
    public void fetch(Uri uri, List<VideoInfo> videos, List<Bucket> buckets) {
        // Sorted by DATE_ADDED descending, so videos and each bucket's list come out newest first.
        Cursor cursor = context.getContentResolver().query(uri != null ? uri : MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                PROJECTION, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            throw new NullPointerException("no video cursor");
        }
        // Insertion-ordered, so buckets follow their newest video: rows A in Camera, B in
        // Download, C in Camera give Camera [A, C] then Download [B].
        Map<String, Bucket> byName = new LinkedHashMap<>();
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                VideoInfo video = new VideoInfo();
                video.mediaId = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                video.fullPath = path;
                video.displayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
                video.m_Duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                video.size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
                // The content uri is always built from the external table and the id, even when
                // fetch was given an item uri.
                video.uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video.mediaId);
                videos.add(video);
                String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME));
                if (name == null) {
                    // Without a bucket name the parent directory's name is used, e.g.
                    // /sdcard/Movies/x.mp4 groups under Movies.
                    name = new File(path).getParentFile().getName();
                }
                Bucket bucket = byName.get(name);
                if (bucket == null) {
                    bucket = new Bucket(name);
                    byName.put(name, bucket);
                }
                bucket.getVideos().add(video);
            }
        } finally {
            cursor.close();
        }
        buckets.addAll(byName.values());
    }
}
