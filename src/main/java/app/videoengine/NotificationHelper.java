/*
 * Posts and updates one status-bar notification for a long job. It first posts an ongoing
 * notification with a 0 to 100 progress bar, then a completion notification under the same id that
 * can open an activity carrying the result video URI. Each show method builds a fresh builder,
 * creates the package-named channel on Android 8.0 and later, and then posts. updateProgress
 * re-posts the stored builder with a new value, and destroy cancels by the shared id.
 */
package app.videoengine;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.ColorInt;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import app.resources.DrawableRes;
import app.resources.StringIds;
import app.resources.ThemeColorRes;
import app.resources6.ColorRes;
import app.util.AppLog;

public class NotificationHelper
{
    /**
     * Drawn once per helper and used for every notify and cancel, so the progress and completion
     * notifications replace each other instead of stacking.
     */
    public int notificationId;
    public NotificationManager notificationManager;
    public String packageName;
    /**
     * Holds the builder from the last show call; updateProgress reuses it, so progress updates
     * always apply to whichever notification was shown last.
     */
    public NotificationCompat.Builder notificationBuilder;
    public final Context context;
    /**
     * Set by both show methods and cleared by destroy; it tracks only this helper's own calls, not
     * whether the user dismissed the notification.
     */
    public boolean isShowing = false;

    public NotificationHelper(Context context)
    {
        AppLog.debug("NotificationHelper.constructor");
        this.context = context;
        // The package name also serves as the channel id for both builders and for the channel
        // created on Android 8.0 and later.
        packageName = context.getApplicationInfo().packageName;
        /* Random notification ID */
        notificationId = (int) (Math.random() *
                Integer.MAX_VALUE);
        notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /*
     * Put the notification into the status bar
     */
    public void showProgressNotification(Intent notificationIntent)
    {
        AppLog.debug("NotificationHelper.showProgressNotification");

        String tickerText = context.getString(app.resources.StringIds.PREPARING);

        @ColorInt int primaryColor = ContextCompat.getColor(context, ThemeColorRes.md_primary_dark);


        //Need to define a channel ID after Android Oreo
        NotificationCompat.Builder b = new NotificationCompat.Builder(context, packageName);

        // A determinate bar with a maximum of 100, so updateProgress expects values from 0 to 100.
        b.setProgress(100, 0, false);

        // An ongoing notification cannot be swiped away while the job runs.
        b.setOngoing(true);
        b.setContentTitle(tickerText);
        b.setSmallIcon(DrawableRes.ic_for_notification_white);
        b.setColor(primaryColor);
        b.setAutoCancel(true);
        // updateProgress re-posts under the same id many times; this keeps those repeats from
        // sounding or vibrating again.
        b.setOnlyAlertOnce(true);
        b.setTicker(tickerText);

        notificationBuilder = b;

        if (notificationIntent != null)
        {
            // Tags the launch intent so the opened activity can tell it came from the progress
            // notification.
            notificationIntent.putExtra("runnerAction", 1);
            // Request code 0 with FLAG_UPDATE_CURRENT means a later PendingIntent for the same
            // activity overwrites these extras instead of creating a second one.
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            notificationBuilder.setContentIntent(contentIntent);
        }

        // Re-creating a channel that already exists with the same id only updates its name and
        // description, so calling this on every show is harmless.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            CharSequence name = "AlvoVan Notifications";
            String description = "AlvoVan Notifications";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(packageName, name, importance);
            mChannel.setDescription(description);
            mChannel.enableLights(true);
            mChannel.setLightColor(ContextCompat.getColor(context, ColorRes.md_accent_light));
            mChannel.enableVibration(false);
            notificationManager.createNotificationChannel(mChannel);

        }

        // Posting needs the channel to exist on Android 8.0 and later, which is why the channel
        // block runs first.
        notificationManager.notify(notificationId, notificationBuilder.build());
        isShowing = true;
    }


    public void showCompleteNotification(Intent notificationIntent, Uri resultVideoUri)
    {
        AppLog.debug("NotificationHelper.showCompleteNotification");
        // Cancels the ongoing progress notification first, since it would otherwise stay pinned
        // under the same id.
        destroy();

        @ColorInt int primaryColor = ContextCompat.getColor(context, ThemeColorRes.md_primary_dark);


        //Need to define a channel ID after Android Oreo
        NotificationCompat.Builder b = new NotificationCompat.Builder(context, packageName);

        // Unlike the progress notification, this one can be dismissed, and autoCancel removes it
        // when tapped.
        b.setOngoing(false);

        b.setContentTitle(context.getResources().getString(StringIds.COMPLETED));
        b.setSmallIcon(DrawableRes.ic_for_notification_white);
        b.setColor(primaryColor);
        b.setAutoCancel(true);
        b.setOnlyAlertOnce(true);

        notificationBuilder = b;


        if (notificationIntent != null)
        {
            //put the url as part of this result intent
            if (resultVideoUri!=null)
            {
                // The URI goes in as an extra and also as the intent data, so the target activity
                // can read it either way; with a null URI the intent is sent unchanged.
                notificationIntent.putExtra("video_uri_bundle_key",resultVideoUri);
                notificationIntent.setData(resultVideoUri);
            }

            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            notificationBuilder.setContentIntent(contentIntent);
        }



        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            CharSequence name = "AlvoVan Notifications";
            String description = "AlvoVan Notifications";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(packageName, name, importance);
            mChannel.setDescription(description);
            mChannel.enableLights(true);
            mChannel.setLightColor(ContextCompat.getColor(context, ColorRes.md_accent_light));
            mChannel.enableVibration(false);
            notificationManager.createNotificationChannel(mChannel);

        }

        notificationManager.notify(notificationId, notificationBuilder.build());
        isShowing = true;
    }


    /**
     * Cancels by the shared id, which removes either kind of notification; it is safe to call when
     * nothing is shown.
     */
    public void destroy()
    {
        AppLog.debug("NotificationHelper.destroy");
        notificationManager.cancel(notificationId);
        isShowing = false;
    }


    public boolean isShowing()
    {
        return isShowing;
    }


    /**
     * Does nothing until a show method has set the builder. Each call rebuilds the notification
     * and posts it again under the same id.
     */
    public void updateProgress(int progress)
    {
        if (notificationBuilder!=null)
        {
            notificationBuilder.setProgress(100, progress, false);
            notificationManager.notify(notificationId, notificationBuilder.build());

        }
    }

}
