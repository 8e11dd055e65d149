/*
 * Checks how FirebaseNotificationService turns an incoming push message into a status-bar
 * notification. Each test builds the message as a raw Bundle, hands it to onMessageReceived and
 * reads what was posted through Robolectric's NotificationManager shadow. The first test expects a
 * notification posted under id 0, with the message's title and body and a tap intent for the
 * click_action class. The second test leaves out the notification keys and expects nothing posted.
 */
package com.pelrivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.pelrivo.activity.SimpleExoPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** A push message shows a notification whose tap opens the message's click_action. */
@RunWith(RobolectricTestRunner.class)
public class FirebaseNotificationServiceTest {

    @Test
    public void messageShowsNotificationThatOpensItsClickAction() {
        // setupService builds the service and runs its onCreate, so it has a context and can reach
        // system services like a service started by the platform.
        FirebaseNotificationService service = Robolectric.setupService(FirebaseNotificationService.class);
        Bundle message = new Bundle();
        message.putString("click_action", SimpleExoPlayerActivity.class.getName());
        // The gcm.n keys are the notification part of the message as RemoteMessage reads it; the
        // data-only test below sends the same click_action without any of them.
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "New effects");
        message.putString("gcm.n.body", "Try them now");
        service.onMessageReceived(new RemoteMessage(message));

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads the notification posted with id 0 and no tag; any other id would leave this null
        // and fail the next assertion.
        Notification notification = Shadows.shadowOf(manager).getNotification(0);
        assertNotNull(notification);
        assertEquals("New effects", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Try them now", notification.extras.getString(Notification.EXTRA_TEXT));
        // The shadow of the PendingIntent returns the Intent it wraps, so the tap target is
        // checked without sending it.
        Intent opened = Shadows.shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SimpleExoPlayerActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void dataOnlyMessageIsTakenWithoutANotification() {
        FirebaseNotificationService service = Robolectric.setupService(FirebaseNotificationService.class);
        Bundle message = new Bundle();
        message.putString("click_action", SimpleExoPlayerActivity.class.getName());
        // Only click_action is set, so RemoteMessage carries no notification part.
        service.onMessageReceived(new RemoteMessage(message));

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Nothing may be posted under id 0 for a data-only message.
        assertNull(Shadows.shadowOf(manager).getNotification(0));
    }
}
