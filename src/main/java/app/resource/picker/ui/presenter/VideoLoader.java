/*
 * Drives one video load at a time: loadVideos queues VideoFetcher on a single worker thread and
 * posts the outcome to the attached VideoPickerView on the main thread as error, empty or
 * completed. attachView must come before loadVideos, which returns at once without a view. It also
 * launches the camera and turns a capture result or a finished selection into finishPickVideos.
 */
package app.resource.picker.ui.presenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import app.resource.picker.model.Bucket;

import com.media.video.data.VideoInfo;
import com.nguyenhoanglam.imagepicker.model.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Loads the videos on a worker thread and reports to the attached VideoPickerView on the main
 * thread; hands the picked or captured videos back to it.
 */
public class VideoLoader {
    private final VideoFetcher fetcher;
    /**
     * A single thread, so queued loads run one after another in submission order.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The last submitted load, kept so abortLoading can cancel it with interruption.
     */
    private Future<?> running;
    /**
     * Read on the main thread both when starting a load and when its result is posted; null while
     * detached.
     */
    private VideoPickerView view;

    public VideoLoader(VideoFetcher fetcher) {
        this.fetcher = fetcher;
    }

    public void attachView(VideoPickerView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public void abortLoading() {
        if (running != null) {
            running.cancel(true);
            running = null;
        }
    }

    /** folderMode only decides what the screen shows; videos and buckets are always both loaded. */
    public void loadVideos(boolean folderMode) {
        if (view == null) {
            return;
        }
        view.showLoading(true);
        running = executor.submit(new Runnable() {
            @Override
            public void run() {
                final List<VideoInfo> videos = new ArrayList<>();
                final List<Bucket> buckets = new ArrayList<>();
                Throwable failure = null;
                try {
                    fetcher.fetch(null, videos, buckets);
                } catch (Throwable throwable) {
                    failure = throwable;
                }
                // Copied into a final local so the posted Runnable can capture it.
                final Throwable error = failure;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The view may have detached while the query ran; then the result is
                        // dropped.
                        if (view == null) {
                            return;
                        }
                        if (error != null) {
                            view.showError(error);
                        } else if (videos.isEmpty()) {
                            view.showEmpty();
                        } else {
                            view.showLoading(false);
                            view.showFetchCompleted(videos, buckets);
                        }
                    }
                });
            }
        });
    }

    /** Videos whose file went away meanwhile are dropped from the result. */
    public void onDoneSelectVideos(List<VideoInfo> selected) {
        ArrayList<VideoInfo> videos = new ArrayList<>();
        for (VideoInfo video : selected) {
            // Existence is checked again because files can be deleted between the query and the
            // user's confirmation.
            if (new File(video.fullPath).exists()) {
                videos.add(video);
            }
        }
        if (view != null) {
            view.finishPickVideos(videos);
        }
    }

    public void captureVideo(Activity activity, Config config, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // resolveActivity is null when no app handles video capture; the call then does nothing.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /** The camera's video is the pick in single mode; in multiple mode the list reloads with it. */
    public void finishCaptureVideo(Activity activity, Intent data, Config config) {
        Uri uri = data != null ? data.getData() : null;
        if (uri == null || view == null) {
            return;
        }
        if (config.u()) {
            loadVideos(config.s());
            return;
        }
        List<VideoInfo> videos = new ArrayList<>();
        // Runs the query synchronously on the calling thread for the one returned item; a missing
        // file yields an empty pick.
        fetcher.fetch(uri, videos, new ArrayList<Bucket>());
        onDoneSelectVideos(videos);
    }
}
