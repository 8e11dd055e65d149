/*
 * Reads the device's images from the media store on one background thread, newest by date added
 * first, and builds both a flat image list and one album per bucket name. The listener is called
 * on that worker thread, never on the main thread, so callers must switch threads themselves
 * before touching the UI. load submits one task per call, and abort cancels only the most recently
 * submitted one.
 */
package app.gallery.picker.ui.images;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import app.gallery.picker.model.EntryImage;

import com.nguyenhoanglam.imagepicker.model.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Reads the device images from the media store on a worker thread, newest first, and groups them
 * by album. Rows whose file is gone are skipped.
 */
public class ImageLoader {
    /**
     * Both callbacks run on the loader's worker thread, and each load calls exactly one of them.
     */
    public interface Listener {
        void onLoaded(List<Image> images, List<EntryImage> albums);

        void onFailed(Throwable throwable);
    }

    private final Context context;
    /**
     * With a single thread, loads queue up and run one after another in the order they were
     * submitted.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Each load overwrites this, so an earlier task that is still queued or running can no longer
     * be cancelled through abort.
     */
    private Future<?> running;

    public ImageLoader(Context context) {
        // Keeping the application context means a loader that outlives a screen does not hold on
        // to that screen's context.
        this.context = context.getApplicationContext();
    }

    public void load(final Listener listener) {
        running = executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    List<Image> images = new ArrayList<>();
                    List<EntryImage> albums = new ArrayList<>();
                    // Both lists are filled in place; albums are added only after every row has
                    // been read.
                    query(images, albums);
                    listener.onLoaded(images, albums);
                } catch (Throwable throwable) {
                    listener.onFailed(throwable);
                }
            }
        });
    }

    public void abort() {
        if (running != null) {
            // A task that has not started yet will never run. The query loop never checks for
            // interruption, though, so a task already running may still finish and call onLoaded.
            running.cancel(true);
            running = null;
        }
    }

    private void query(List<Image> images, List<EntryImage> albums) {
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            throw new NullPointerException("no image cursor");
        }
        // Insertion order is kept, so albums appear in the order their newest image was met.
        // Because rows come newest first, the album holding the newest image comes first.
        Map<String, EntryImage> byAlbum = new LinkedHashMap<>();
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                // Rows with no path, or whose file has been deleted, are left out of both the
                // image list and every album.
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                Image image = new Image(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)),
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)), path);
                images.add(image);
                String bucket = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                if (bucket == null) {
                    // Falls back to the name of the containing folder; for example,
                    // /sdcard/DCIM/Camera/a.jpg goes into the album "Camera".
                    bucket = new File(path).getParentFile().getName();
                }
                EntryImage album = byAlbum.get(bucket);
                if (album == null) {
                    album = new EntryImage(bucket);
                    byAlbum.put(bucket, album);
                }
                // The same Image object sits in the flat list and in its album, so both views
                // share each image.
                album.getImages().add(image);
            }
        } finally {
            // The cursor is closed even when a row throws, before the exception reaches onFailed.
            cursor.close();
        }
        albums.addAll(byAlbum.values());
    }
}
