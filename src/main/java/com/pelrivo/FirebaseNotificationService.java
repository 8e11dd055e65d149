/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification.
 * onMessageReceived picks the activity to open from the data payload's "click_action" class name,
 * or falls back to the app's launch intent, and wraps it in a PendingIntent. It then builds the
 * notification from the notification payload's title, body and optional image, which loadBitmap
 * downloads. Every message is posted on the "Default" channel under the same id.
 */
package com.pelrivo;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import app.resources2.MipmapRes;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class FirebaseNotificationService extends FirebaseMessagingService {

	@Override
	public void onMessageReceived(RemoteMessage message) {
		super.onMessageReceived(message);

		Intent intent;
		Map<String, String> data = message.getData();

		// "click_action" must hold a fully qualified class name, because Class.forName resolves
		// it; an unknown name falls back to the launch intent.
		if (data != null && data.containsKey("click_action")) {
			try {
				String className = data.get("click_action");
				Class<?> clazz = Class.forName(className);
				intent = new Intent(this, clazz);
			} catch (ClassNotFoundException e) {
				intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
			}
		} else {
			intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
		}

		// If the target activity is already in the task, the activities above it are closed.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		// With request code 0 and FLAG_UPDATE_CURRENT, every message reuses one pending intent and
		// overwrites its extras. FLAG_IMMUTABLE meets the platform rule that pending intents
		// declare mutability from Android 12 on.
		final PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		final NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "Default");

		// Data-only messages stop here and never show a notification, so the intent built above is
		// discarded.
		if (message.getNotification() == null) {
			return;
		}

		notificationBuilder.setSmallIcon(MipmapRes.ic_launcher);
		notificationBuilder.setContentTitle(message.getNotification().getTitle());
		notificationBuilder.setContentText(message.getNotification().getBody());
		notificationBuilder.setAutoCancel(true);
		notificationBuilder.setContentIntent(pendingIntent);

		// The image is fetched synchronously inside this callback. If the fetch fails, the
		// big-picture style is still set, using whatever loadBitmap returned.
		Uri imageUrl = message.getNotification().getImageUrl();
		if (imageUrl != null) {
			Bitmap bitmap = loadBitmap(imageUrl.toString());

			NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
			bigPictureStyle.bigPicture(bitmap);

			notificationBuilder.setStyle(bigPictureStyle);
		}

		final NotificationManager notificationManager = (NotificationManager) getSystemService(
				Context.NOTIFICATION_SERVICE);

		// Notification channels exist only from API 26 on. Creating a channel that already exists
		// with the same id keeps that channel, so repeating this on every message leaves one
		// channel.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			final NotificationChannel channel = new NotificationChannel("Default", "Default channel",
					NotificationManager.IMPORTANCE_DEFAULT);
			notificationManager.createNotificationChannel(channel);
		}

		// The fixed id 0 makes each new notification replace the previous one instead of stacking.
		notificationManager.notify(0, notificationBuilder.build());
	}

	/**
	 * Opens a URL connection and decodes the response body into a bitmap. Any exception, such as a
	 * malformed URL or a network or I/O error, is printed and yields null. decodeStream also
	 * returns null when the bytes are not an image.
	 */
	public Bitmap loadBitmap(String url) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setDoInput(true);
			connection.connect();
			return BitmapFactory.decodeStream(connection.getInputStream());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
