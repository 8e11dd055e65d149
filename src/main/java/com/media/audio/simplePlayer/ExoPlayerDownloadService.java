/*
 * An ExoPlayer DownloadService that takes its DownloadManager from the SimpleAudioPlayer
 * singleton. It builds progress notifications through a helper that onCreate creates. It wraps the
 * library's lifecycle calls in try/catch so a library failure is logged instead of crashing the
 * app. A failed onCreate is also sent to CrashlyticsWrapper, and the service then stops itself.
 */
package com.media.audio.simplePlayer;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;

import app.download.SimpleAudioPlayer;
import app.resources.DrawableIds;
import app.util.AppLog;
import app.util.CrashlyticsWrapper;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.scheduler.PlatformScheduler;
import com.google.android.exoplayer2.ui.DownloadNotificationHelper;

import java.util.List;

public class ExoPlayerDownloadService extends DownloadService {

	public DownloadNotificationHelper notificationHelper;

	public ExoPlayerDownloadService() {
		// In ExoPlayer, 0 as the notification id means the service runs without a foreground
		// notification.
		super(0);
		AppLog.debug("ExoPlayerDownloadService.constructor");
	}

	@Override
	public DownloadManager getDownloadManager() {
		return SimpleAudioPlayer.getInstance().getDownloadManager();
	}

	@Override
	public PlatformScheduler getScheduler() {
		// With no scheduler, the library cannot use one to restart this service when download
		// requirements are met later.
		return null;
	}

	@Override
	public Notification getForegroundNotification(List<Download> downloads) {
        // notificationHelper is assigned only in onCreate, after super.onCreate succeeds, so this
        // depends on onCreate having finished normally.
        return notificationHelper.buildProgressNotification(
                this,
                DrawableIds.icon_video,
                null,
                null,
                downloads);
	}

	@Override
	public void onCreate() {
		AppLog.debug("ExoPlayerDownloadService.onCreate");

		try {
			super.onCreate();
			notificationHelper = new DownloadNotificationHelper(this, "download_channel");
		} catch (Throwable throwable) {
			AppLog.debug("ExoPlayerDownloadService.onCreate failed, exception: "+ throwable.toString());
			CrashlyticsWrapper.recordException(throwable);
			// Stopping here keeps the service from running half set up after the library failed to
			// initialise.
			super.stopSelf();
		}
	}

	@Override
	public void onDestroy() {
		try {
			super.onDestroy();
		} catch (Throwable throwable) {
			AppLog.error("ExoPlayerDownloadService.onDestroy failed, exception: " + throwable.toString());
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// If super throws, START_STICKY is still returned, so the system may recreate the service
		// later.
		int result = Service.START_STICKY;

		try {
			result = super.onStartCommand(intent, flags, startId);
		} catch (Throwable throwable) {
			AppLog.error("ExoPlayerDownloadService.onStartCommand failed, exception: "+ throwable.toString());
		}

		return result;
	}
}
