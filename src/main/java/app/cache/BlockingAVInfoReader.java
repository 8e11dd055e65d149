/*
 * Waits for the AVInfo of a set of media items to arrive from the video and audio info caches,
 * optionally behind a progress dialog, and notifies a Callback once every item has an entry.
 * readAVInfoList builds the video list from path hashes. It either finishes at once when all are
 * cached or calls startReading, which passes this object as the listener for each load. Each
 * onAVInfoAdded stores its result in avInfoByKey and rechecks allLoaded. finishReading closes the
 * dialog, fires the callback once and clears both caches' listeners.
 */
package app.cache;

import android.app.Activity;
import android.app.ProgressDialog;
import android.util.SparseArray;

import app.media.canvas.MediaPlayer2;
import app.ui.DialogUtils;

import audio.cache.AudioInfoCache;
import app.media.model.MediaInfo;

import app.util.AppLog;

import app.obsato.VideoInfoCache;
import app.video.settings.LinkedSource;

import com.media.common.av.AVInfo;
import com.media.video.data.VideoInfo;

import java.util.ArrayList;
import java.util.List;

public class BlockingAVInfoReader implements AVInfoListener {

    public Activity activity;
    public List<VideoInfo> videoList = null;
    public List<MediaInfo> sourceList = null;
    /**
     * Never cleared, so results from an earlier read still count toward allLoaded in a later one.
     */
    public SparseArray<AVInfo> avInfoByKey = new SparseArray<>();
    public ProgressDialog progressDialog = null;

    public interface Callback {
        void onReadingFinished(String callbackId);
    }

    public Callback callback = null;
    public String callbackId = null;
    public boolean showProgress = true;

    /**
     * A null or empty list counts as all present.
     */
    public final boolean allExist(List<VideoInfo> list) {
        if (list != null) {
            for (VideoInfo videoInfo : list) {
                if (!VideoInfoCache.getInstance().hasAVInfo(videoInfo.mediaId))
                    return false;
            }
        }
        return true;
    }

    @Override
    public void onAVInfoAdded(int mediaHashID, AVInfo info) {
        AppLog.debug("BlockingAVInfoReader.onAVInfoAdded");

        // A repeated id overwrites the earlier result.
        avInfoByKey.put(mediaHashID, info);

        if (allLoaded()) {
            finishReading();
        }
    }

    public final void finishReading() {
        AppLog.debug("BlockingAVInfoReader.finishReading");

        if (progressDialog != null && progressDialog.isShowing()) {
            DialogUtils.dismissDialog(progressDialog);
        }

        if (callback != null) {
            callback.onReadingFinished(callbackId);
            // Clearing the callback means a later call, for example an extra arrival after
            // completion, finishes without notifying again.
            callbackId = null;
            callback = null;
        }

        // Both caches are detached even when this read used only one of them.
        AudioInfoCache.getInstance().clearListener();
        VideoInfoCache.getInstance().clearListener();
    }

    /**
     * Null lists are treated as complete, so with both null this returns true.
     */
    public final boolean allLoaded() {
        boolean bAllOK = true;

        if (videoList != null) {
            for (VideoInfo info : videoList) {
                AVInfo avInfo = avInfoByKey.get(info.mediaId);
                if (avInfo == null) {
                    bAllOK = false;
                    break;
                }
            }
        }

        if (bAllOK && sourceList != null) {
            for (MediaInfo mediaInfo : sourceList) {
                AVInfo avInfo = avInfoByKey.get(mediaInfo.mediaId);
                if (avInfo == null) {
                    bAllOK = false;
                    break;
                }
            }
        }

        return bAllOK;
    }

    public void readAVInfoList(Activity activity, LinkedSource linkedList, Callback callback, String callbackId, boolean showProgress) {
        AppLog.debug("BlockingAVInfoReader.readAVInfoList");

        // A null list returns before the callback is stored, so that callback is never notified.
        if (linkedList == null) {
            AppLog.error("BlockingAVInfoReader.readAVInfoList, videoSourceList is null!");
            return;
        }

        // The callback is stored before the cache check because finishReading fires it
        // synchronously when everything is already cached, before this method returns.
        this.callback = callback;
        this.callbackId = callbackId;
        this.showProgress = showProgress;

        List<VideoInfo> tempVideoList = new ArrayList<>();
        for (int i = 0; i < linkedList.size(); i++) {
            MediaPlayer2 source = linkedList.get(i);
            VideoInfo info = new VideoInfo();
            // The id is the hash code of getFilePath(), so two sources with the same value share
            // one entry.
            info.mediaId = source.getFilePath().hashCode();
            info.fullPath = source.getFilePath();
            tempVideoList.add(info);
        }

        if (allExist(tempVideoList)) {
            AppLog.debug("BlockingAVInfoReader.readAVInfoList, all exist in cache.");
            finishReading();
        } else {
            this.activity = activity;
            this.videoList = tempVideoList;
            // This path reads videos only. sourceList is cleared so that allLoaded ignores any
            // audio list from an earlier read.
            this.sourceList = null;
            startReading();
        }
    }

    public final void startReading() {
        AppLog.debug("BlockingAVInfoReader.startReading");

        // The dialog is shown before any load starts. If a cache reports back synchronously,
        // finishReading can then dismiss it instead of leaving it open.
        if (showProgress && activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            progressDialog = ProgressDialog.show(activity, "", "Reading Videos ...", true, true);
        }

        if (sourceList != null) {
            for (MediaInfo sourceInfo : sourceList) {
                AudioInfoCache.getInstance().readAVInfo(sourceInfo, this);
            }
        }

        if (videoList != null) {
            for (VideoInfo sourceInfo : videoList) {
                VideoInfoCache.getInstance().loadAVInfo(sourceInfo, this);
            }
        }
    }
}
