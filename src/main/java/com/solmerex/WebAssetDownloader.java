/*
 * Hands file downloads to the system DownloadManager and reports their outcome to two optional
 * listeners by polling. download enqueues a request, records the download id against the caller's
 * asset id in assetIdByDownloadId, and starts a poll. Each poll reads progress and status for
 * every recorded id and reports success, failure or progress through the notify methods. It then
 * drops finished ids and posts itself again, stopping once the map is empty until the next
 * download starts it anew.
 */
package com.solmerex;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.util.Pair;

import app.download.AssetListener;
import app.download.DownloadCallback;
import app.util.AppLog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebAssetDownloader {

    public DownloadCallback downloadListener = null;
    public AssetListener assetListener = null;
    /**
     * Scratch list reused by each poll to collect ids that finished in that pass; it is cleared at
     * the start of every pass.
     */
    public final List<Long> completedIds = new ArrayList<>();
    /**
     * Holds one entry per download still being tracked; it is also the lock that download and the
     * poll share.
     */
    public Map<Long, String> assetIdByDownloadId = new HashMap<>();
    /**
     * Built with the no-argument constructor, so polls run on the looper of the thread that
     * created this object.
     */
    public Handler handler = new Handler();
    public final DownloadManager dm;
    /**
     * One query object is reused for every lookup; queryProgressAndStatus resets its id filter
     * before each query.
     */
    public final DownloadManager.Query query;

    public WebAssetDownloader(Context context) {
        dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        query = new DownloadManager.Query();
    }

    public void download(File localFile, File destinationFile, String url, boolean testResource, String assetId) {
        // A non-null localFile wins over url: its absolute path is appended to the fixed
        // asset-store address, so url is used only when localFile is null.
        Uri uri = Uri.parse(localFile != null ? "http://www.assetstore.example/AssetStore" + localFile.getAbsolutePath() : url);
        DownloadManager.Request request = new DownloadManager.Request(uri)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
                .setDestinationUri(Uri.fromFile(destinationFile));
        // The id returned by enqueue is the key for all later status lookups and listener
        // callbacks.
        long downloadId = dm.enqueue(request);
        synchronized (assetIdByDownloadId) {
            assetIdByDownloadId.put(downloadId, assetId);
            AppLog.debug("WebAssetDownloader.download id: " + downloadId + " asset id: " + assetId);
        }
        scheduleProgressPoll();
    }

    public final Pair<Float, Integer> queryProgressAndStatus(long id) {
        query.setFilterById(id);
        Cursor c = dm.query(query);
        // No row means DownloadManager has no record of this id, which is reported as a failure
        // with zero progress.
        if (!c.moveToFirst()) {
            c.close();
            return new Pair<>(0f, DownloadManager.STATUS_FAILED);
        }
        int sizeColumnIndex = c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
        int bytesDownloadedSoFar = c.getInt(sizeColumnIndex);
        int totalSizeColumnIndex = c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
        int totalSize = c.getInt(totalSizeColumnIndex);
        int statusColumnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
        int status = c.getInt(statusColumnIndex);
        // A negative total means the size is not yet known, so progress is reported as zero with
        // the real status.
        if (totalSize < 0) {
            c.close();
            return new Pair<>(0f, status);
        }
        c.close();
        // Percentage from 0 to 100; for example 250 of 1000 bytes gives 250 / 1000 * 100 = 25.0.
        return new Pair<>(((float) bytesDownloadedSoFar) / totalSize * 100f, status);
    }

    public final void notifySuccess(long downloadID) {
        if (null != downloadListener) {
            downloadListener.onSuccess();
        }
        if (null != assetListener) {
            // The entry is still in the map here, because the poll removes finished ids only after
            // it has notified every id.
            String assetId = assetIdByDownloadId.get(downloadID);
            assetListener.onSuccess(assetId);
        }
    }

    /**
     * Both listeners get a DownloadException that carries the asset id.
     */
    public final void notifyFailure(long downloadID) {
        if (null != downloadListener) {
            String assetId = assetIdByDownloadId.get(downloadID);
            downloadListener.onFailure(new DownloadException(assetId));
        }
        if (null != assetListener) {
            String assetId = assetIdByDownloadId.get(downloadID);
            assetListener.onFailure(new DownloadException(assetId));
        }
    }

    public final void notifyProgress(long downloadID, float progress) {
        if (null != downloadListener) {
            downloadListener.onProgress(progress);
        }
        if (null != assetListener) {
            String assetId = assetIdByDownloadId.get(downloadID);
            assetListener.onProgressUpdate(assetId, progress);
        }
    }

    public void handleSuccess(long downloadID) {
        notifySuccess(downloadID);
    }

    public void handleFailure(long downloadID) {
        AppLog.error("DownloadTask.onFailure");
        notifyFailure(downloadID);
    }

    // Polls the status of all pending downloads every 330 ms until none remain.
    public void scheduleProgressPoll() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                synchronized (assetIdByDownloadId) {
                    // With nothing left to track, the poll ends without posting itself again.
                    if (assetIdByDownloadId.isEmpty()) {
                        return;
                    }
                    completedIds.clear();
                    for (Map.Entry<Long, String> entry : assetIdByDownloadId.entrySet()) {
                        long downloadId = entry.getKey();
                        Pair<Float, Integer> progressAndStatus = queryProgressAndStatus(downloadId);
                        // Success and failure are both final: the listener is told once and the id
                        // is queued for removal.
                        if (progressAndStatus.second == DownloadManager.STATUS_SUCCESSFUL) {
                            handleSuccess(downloadId);
                            completedIds.add(downloadId);
                            AppLog.debug("WebAssetDownloader.onProgress STATUS_SUCCESSFUL " + downloadId + " asset id: " + entry.getValue());
                        } else if (progressAndStatus.second == DownloadManager.STATUS_FAILED) {
                            handleFailure(downloadId);
                            completedIds.add(downloadId);
                            AppLog.debug("WebAssetDownloader.onProgress STATUS_FAILED " + downloadId + " asset id: " + entry.getValue());
                        } else {
                            notifyProgress(downloadId, progressAndStatus.first);
                            AppLog.debug("WebAssetDownloader.onProgress STATUS_RUNNING " + downloadId + " asset id: " + entry.getValue() + " progress: " + progressAndStatus.first);
                        }
                    }
                    // Removal waits until the loop over entrySet is done, because removing entries
                    // while iterating would throw ConcurrentModificationException.
                    for (Long downloadID : completedIds) {
                        assetIdByDownloadId.remove(downloadID);
                        AppLog.debug("WebAssetDownloader.onProgress removing download id fom  map" + downloadID);
                    }
                    // Posts the next pass 330 ms later; each pass schedules the one after it.
                    scheduleProgressPoll();
                }
            }
        }, 330);
    }

    public void setAssetListener(AssetListener assetListener) {
        this.assetListener = assetListener;
    }

    /**
     * Carries only the asset id of the failed download, with no message or cause.
     */
    public static class DownloadException extends Exception {

        public final String assetId;

        public DownloadException(String assetId) {
            super();
            this.assetId = assetId;
        }

        public String getAssetId() {
            return assetId;
        }
    }

}
