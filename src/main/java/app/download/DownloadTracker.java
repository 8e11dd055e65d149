/*
 * Keeps an in-memory map from each media URI to its latest Download. The map is filled from the
 * download manager's index when the tracker is built and kept current by a listener registered on
 * that manager. Each change or removal the manager reports updates the map, then notifies every
 * registered DownloadTrackerListener without saying what changed.
 */
package app.download;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadCursor;
import com.google.android.exoplayer2.offline.DownloadIndex;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.scheduler.Requirements;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.util.Log;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArraySet;

@SuppressWarnings("unused")
public class DownloadTracker {

    private static final String TAG = "DownloadTracker";
    public final DataSource.Factory dataSourceFactory;
    public final CopyOnWriteArraySet<DownloadTrackerListener> listeners;
    public final HashMap<Uri, Download> downloads;
    public final DownloadIndex downloadIndex;

    public DownloadTracker(
            Context context, DataSource.Factory dataSourceFactory, DownloadManager downloadManager) {
        context = context.getApplicationContext();
        this.dataSourceFactory = dataSourceFactory;
        listeners = new CopyOnWriteArraySet<>();
        downloads = new HashMap<>();
        downloadIndex = downloadManager.getDownloadIndex();
        downloadManager.addListener(new DownloadManagerListener());
        loadDownloads();
    }

    @SuppressWarnings("unused")
    public DownloadRequest getDownloadRequest(Uri uri) {
        Download download = downloads.get(uri);
        // Returns null both when the URI has no entry and when its download is in STATE_FAILED;
        // any other state, finished or not, yields the stored request.
        return download != null && download.state != Download.STATE_FAILED ? download.request : null;
    }

    /**
     * Only puts entries and never clears the map, so calling it again keeps entries for downloads
     * no longer in the index. Entries are keyed by request URI, so for two rows with the same URI
     * only the last one read stays.
     */
    public final void loadDownloads() {
        try (DownloadCursor loadedDownloads = downloadIndex.getDownloads()) {
            while (loadedDownloads.moveToNext()) {
                Download download = loadedDownloads.getDownload();
                downloads.put(download.request.uri, download);
            }
        } catch (IOException e) {
            // Try-with-resources closes the cursor; rows put before a read failure stay in the
            // map.
            Log.w(TAG, "Failed to query downloads", e);
        }
    }

    /**
     * Notified whenever the set of tracked downloads changes.
     */
    public interface DownloadTrackerListener {

        void onDownloadsChanged();
    }

    public class DownloadManagerListener implements DownloadManager.Listener {

        @Override
        public void onInitialized(DownloadManager downloadManager) {
            Log.d("DownloadTracker", "DownloadManager.onInitialized");
        }

        @Override
        public void onDownloadChanged(DownloadManager downloadManager, Download download, Exception finalException) {
            downloads.put(download.request.uri, download);
            // CopyOnWriteArraySet iterates over a snapshot, so a listener may add or remove
            // listeners during this loop without breaking it.
            for (DownloadTrackerListener listener : listeners) {
                listener.onDownloadsChanged();
            }
        }

        @Override
        public void onDownloadRemoved(DownloadManager downloadManager, Download download) {
            // Listeners are notified even when the URI had no entry.
            downloads.remove(download.request.uri);
            for (DownloadTrackerListener listener : listeners) {
                listener.onDownloadsChanged();
            }
        }

        @Override
        public void onIdle(DownloadManager downloadManager) {
            Log.d("DownloadTracker", "DownloadManager.onIdle");
        }

        @Override
        public void onRequirementsStateChanged(DownloadManager downloadManager, Requirements requirements, int notMetRequirements) {
            Log.d("DownloadTracker", "DownloadManager.onRequirementsStateChanged");
        }
    }
}
