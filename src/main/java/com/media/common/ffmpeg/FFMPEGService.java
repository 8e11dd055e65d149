/*
 * Runs media processing commands in a bound background service and reports their progress and
 * outcome to UI clients over Messenger. Clients register a reply Messenger through
 * IncomingHandler. IncomingHandler handles cancel, register, unregister and activity-info messages
 * at once and passes every other message to messageQueue. One worker thread, started in onCreate,
 * takes those messages in order: it either runs a command between onPreExecuteFFMPEGCommand and
 * onPostExecuteFFMPEGCommand, or reads media info. While a command runs, a Timer drives
 * ProgressTask, which pushes progress to clients and to the ongoing notification. The final status
 * may wait for a media scan before it is sent.
 */
package com.media.common.ffmpeg;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import lib.app.ColorIds;
import lib.app.DrawableIds;
import app.resources.StringIds;
import app.player.action2.ActionUtils;
import app.player.action2.FileProcessAction;
import app.config.ConfigurationManager;
import app.file.FileUtils;
import app.ffmpeg.remote.ProgressController;
import app.media.scan.ScanCompletionListener;
import app.media.scan.SingleMediaScanner;
import app.resources2.AppInitializer;
import app.util.AppLog;
import app.util.CrashlyticsWrapper;
import app.util.MediaUtils;

import com.media.common.av.AVInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.BlockingQueue;

public class FFMPEGService extends Service implements Runnable {
    public static String appName = "AlvoVan";
    /* progress tools */
    public static Timer progressTimer = null;
    /* Notification */
    public NotificationManager notificationManager;
    public NotificationCompat.Builder notificationBuilder;
    /* Messaging */
    public List<Messenger> clients = new ArrayList<>();
    /**
     * Shared by cancelProgressTimer and ProgressTask.run, so a timer cannot be cancelled or
     * replaced in the middle of a progress tick.
     */
    public Object progressLock = new Object();
    public Thread worker = null;
    /**
     * Checked by run on each loop pass and set by stopThread, which also queues a message so that
     * a take() blocked on an empty queue returns and the loop sees the flag.
     */
    public boolean stopRequested = false; // flag to stop the thread safely
    /**
     * Unbounded, so put() in IncomingHandler never blocks the handler thread.
     */
    public BlockingQueue<Message> messageQueue = new LinkedBlockingQueue<>();
    /**
     * Activity opened by a tap on the notification; showNotification and
     * showCompletionNotification both build their intents from it.
     */
    public static Class<?> runnerActivityClass = null;
    public Bundle runnerActivityInfo = null;
    /* Media scanner */
    public SingleMediaScanner mediaScanner = null;

    /**
     * Target we publish for clients to send messages to IncomingHandler.
     */
    public final Messenger messenger = new Messenger(new IncomingHandler());

    /*****************************************************************************************
     * Calls from Service Stub
     *****************************************************************************************/
    public final void notifyAVInfo(int panelItemIndex, AVInfo aviInfo) {
        // A null result is only logged, so no message reaches clients for this index.
        if (aviInfo == null) {
            AppLog.error("FFMPEGService.notifyAVInfo, AVInfo is null!");
            return;
        }

        AppLog.debug("FFMPEGService.notifyAVInfo, video id: " + panelItemIndex);

        // 104: AVInfo ready
        Message msg = Message.obtain(null, 104, 0, 0);
        Bundle bundle = new Bundle();
        aviInfo.saveToBundle(bundle);
        msg.setData(bundle);
        // arg1 carries the requester's index back, replacing the 0 given to obtain, so the reply
        // can be matched to the item that was asked about.
        msg.arg1 = panelItemIndex;

        sendMsgToClients(msg);
    }

    /*****************************************************************************************
     * Notifications
     *****************************************************************************************/

    public final void showNotification(String text) {
        Intent runnerClassIntent = new Intent(this, runnerActivityClass);

        // The flags are written into the kept runnerActivityInfo bundle itself, so they stay
        // there. bCompleted is false here and true in showCompletionNotification.
        if (runnerActivityInfo != null) {
            runnerActivityInfo.putBoolean("bFromNotification", true);
            runnerActivityInfo.putBoolean("bCompleted", false);
            runnerClassIntent.putExtras(runnerActivityInfo);
        } else {
            AppLog.warn("SVC FFMEPGService.showNotification, m_RunnerActivityInfo is NULL!");
        }

        // FLAG_UPDATE_CURRENT replaces the extras of an earlier PendingIntent with request code 0,
        // so a tap carries the latest bundle. Recent Android versions require a mutability flag
        // such as FLAG_IMMUTABLE.
        PendingIntent contentIntent =
                PendingIntent.getActivity(
                        this, 0, runnerClassIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                );
        final int notificationColor = ContextCompat.getColor(this, ColorIds.md_primary_dark);
        // Starts an ongoing notification at 0 of 100. ProgressTask later updates this same builder
        // and re-posts it under the same id, and setOnlyAlertOnce keeps those updates from
        // alerting again.
        notificationBuilder =
                new NotificationCompat.Builder(this, "com.alvovan.notification")
                        .setContentIntent(contentIntent)
                        .setProgress(100, 0, false)
                        .setOngoing(true)
                        .setContentTitle(text)
                        .setSmallIcon(DrawableIds.ic_for_notification_white)
                        .setColor(notificationColor)
                        .setAutoCancel(true)
                        .setOnlyAlertOnce(true)
                        .setTicker(text);
        // build notification
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Notification channels exist only from Android O onward. The channel id must match
            // the one given to the builder above.
            NotificationChannel channel = new NotificationChannel(
                    "com.alvovan.notification",
                    "AlvoVan Notifications",
                    NotificationManager.IMPORTANCE_DEFAULT
            );
            channel.setDescription("AlvoVan Notifications");
            channel.enableLights(true);
            channel.enableVibration(false);
            notificationManager.createNotificationChannel(channel);
        }
        // Every post and cancel in this class uses id 1234567, so progress, completion and
        // cancellation all act on one notification.
        notificationManager.notify(
                1234567, notificationBuilder.build()
        );
    }

    // Shows completion notification, using the command's output file name for the notification text
    public final void showCompletionNotification(final FileProcessAction command) {
        Intent runnerClassIntent = new Intent(this, runnerActivityClass);
        if (runnerActivityInfo != null) {
            runnerActivityInfo.putBoolean("bFromNotification", true);
            runnerActivityInfo.putBoolean("bCompleted", true);
            runnerClassIntent.putExtras(runnerActivityInfo);
        }
        PendingIntent contentIntent = PendingIntent.getActivity(
                this, 0, runnerClassIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Reuses the builder that showNotification created for the same command; both calls are
        // gated by isNotificationEnabled for that command.
        notificationBuilder.setContentIntent(contentIntent);
        notificationBuilder.setContentTitle(getResources().getString(
                StringIds.COMPLETED));
        if (command != null)
            notificationBuilder
                    .setContentText(FileUtils.getFileName(command.getOutputFile()));
        // setProgress(0, 0, false) removes the progress bar from the finished notification.
        notificationBuilder.setProgress(0, 0, false);
        notificationManager.notify(
                1234567,
                notificationBuilder.build());
        // Set after notify, so it affects only later builds of this builder, not the completion
        // notice just posted.
        notificationBuilder.setDefaults(-1);
    }

    /**
     * Returns false for the eight listed command ids, so their output is never passed to the media
     * scanner. Any other id, including 10 and 180, is scanned after a successful run.
     */
    public final boolean shouldScanMedia(FileProcessAction command) {
        return !((command.getCommandId() == 220) || (command.getCommandId() == 100) ||
                (command.getCommandId() == 170) || (command.getCommandId() == 300) ||
                (command.getCommandId() == 120) || (command.getCommandId() == 140) ||
                (command.getCommandId() == 250) || (command.getCommandId() == 400));
    }

    /**
     * Excludes the same ids as shouldScanMedia plus 10 and 180. For example, id 10 is scanned but
     * shows no notification, while id 100 gets neither a scan nor a notification.
     */
    public final boolean isNotificationEnabled(FileProcessAction command) {
        return !((command.getCommandId() == 220) ||
                (command.getCommandId() == 100) ||
                (command.getCommandId() == 170) ||
                (command.getCommandId() == 300) ||
                (command.getCommandId() == 10) ||
                (command.getCommandId() == 180) ||
                (command.getCommandId() == 120) ||
                (command.getCommandId() == 140) ||
                (command.getCommandId() == 250) ||
                (command.getCommandId() == 400));
    }

    /*****************************************************************************************
     * Progress timer
     *****************************************************************************************/

    /**
     * Notifies clients about FFMPEG command completion and gives the new media's
     * Uri. Also shows completion notification.
     *
     * @param success - execute() success
     * @param command - command information
     */
    public void notifyFFMPEGCommandCompletion(
            boolean success, final FileProcessAction command, final Uri mediaUri
    ) {
        if (mediaUri != null)
            AppLog.debug("FFMPEGService.notifyFFMPEGCommandCompletion, uri: " + mediaUri.toString());

        // Stops progress ticks first, so no 103 message or notification update can follow the
        // completion message.
        cancelProgressTimer();

        // message: 102 pipe action completed, 101 not successfully completed, 100 successfully completed
        int msgID;
        // The pipe check comes first, so a pipe action reports 102 whether it succeeded or not.
        if (command != null && command.isPipeAction()) {
            msgID = 102;
        } else if (!success) {
            msgID = 101;
        } else {
            msgID = 100;
        }
        Message msg = Message.obtain(null, msgID, 0, 0);
        Bundle bundle = new Bundle();
        // With a scanned Uri, the command records that Uri and the media id looked up from it
        // before it is saved, so clients receive both in the bundle.
        if (mediaUri != null) {
            command.setOutputMediaUri(mediaUri);
            command.setActionId(MediaUtils.getMediaId(this, mediaUri));
        }
        command.saveInstance(bundle);
        // The completion dialog id travels under the VideoInfo.m_Id key, next to the command's
        // saved state.
        bundle.putInt(
                "VideoInfo.m_Id",
                command.getCompletionDialogId()
        );
        msg.setData(bundle);
        // Only a plain success (100) shows the completed notification. Failures and pipe actions
        // cancel the running notification instead.
        if (msgID == 100) {
            AppLog.debug(
                    "FFMPEGService.notifyFFMPEGCommandCompletion, " +
                            "STATUS_FFMPEG_COMMAND_SUCCESSFULLY_COMPLETED"
            );
            if (isNotificationEnabled(command)) {
                showCompletionNotification(command);
            }
        } else {
            AppLog.debug(
                    "FFMPEGService.notifyFFMPEGCommandCompletion, STATUS NOT SUCCESSFULL, " +
                            "canceling Notification!"
            );
            notificationManager.cancel(1234567);
        }
        sendMsgToClients(msg);
    }

    public void startProgressTimer(FileProcessAction command) {
        // Cancelling first keeps at most one timer running, because progressTimer is a single
        // static field.
        cancelProgressTimer();
        final boolean bNotify = isNotificationEnabled(command);
        progressTimer = new Timer();
        // The first tick comes after 50 ms and later ticks every 250 ms, which is about four
        // progress checks per second.
        progressTimer.scheduleAtFixedRate(
                new ProgressTask(bNotify, command),
                50L, 250L
        );
    }

    public void onPostExecuteFFMPEGCommand(
            final boolean success, final FileProcessAction command
    ) {
        AppLog.debug("FFMPEGService.onPostExecuteFFMPEGCommand");

        // On success with a scannable output, completion is sent from the scanner's listener with
        // the Uri it reports, not from here.
        if (success && shouldScanMedia(command)) {
            mediaScanner.setCompletionListener(new ScanCompletionListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                    notifyFFMPEGCommandCompletion(success, command, uri);
                }
            });
            mediaScanner.scanFile(command.getOutputFile());
        } else {
            // Failures and unscanned commands report straight away, without a Uri.
            notifyFFMPEGCommandCompletion(success, command, null);
        }
    }

    public void onPreExecuteFFMPEGCommand(final FileProcessAction command) {
        AppLog.debug(
                "FFMPEGService.onPreExecuteFFMPEGCommand, action id: " + command.getCommandId()
        );
        // The native wrapper is reset before the timer starts, so the first tick reads state set
        // after the reset.
        NativeWrapper.getInstance().setContext(this);
        NativeWrapper.getInstance().reset();

        // start progress timer
        startProgressTimer(command);

        // The running notification is titled with the command's input file. Its builder is reused
        // later for progress and completion.
        if (isNotificationEnabled(command)) {
            showNotification(command.getInputFile());
        } else {
            AppLog.debug(
                    "FFMPEGService.onPreExecuteFFMPEGCommand, notification not enabled for action: " +
                            command.toString()
            );
        }
    }

    /*****************************************************************************************
     *
     * MESSAGING to UI clients
     *
     *****************************************************************************************/

    public final void sendMsgToClients(Message msg2Send) {
        // Each client gets its own copy through Message.obtain, so one Message instance is never
        // sent twice. A client whose send fails is logged and skipped, and stays registered.
        for (Messenger client : clients) {
            try {
                client.send(Message.obtain(msg2Send));
            } catch (RemoteException e) {
                AppLog.error("FFMPEGService.sendMsgToClients, exception: " + e.toString());
                CrashlyticsWrapper.recordException(e);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        AppLog.debug("FFMPEGService.onBind");
        NativeWrapper.getInstance().setContext(this);
        NativeWrapper.getInstance().reset();
        // Clients reach the service only through this Messenger. They receive replies only after
        // sending message 1 with replyTo set.
        return messenger.getBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppInitializer.registerClassNames();
        // Configuration is set up here on the main thread and again at the start of run on the
        // worker thread.
        ConfigurationManager.getInstance().initialize(this, appName);
        CrashlyticsWrapper.init(this, true);
        AppLog.setUseCrashlytics(false);
        AppLog.setEncodeOutput(true);

        AppLog.debug("FFMPEGService.onCreate");

        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Replaces the process-wide default handler with one that only logs the throwable.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            public void uncaughtException(Thread thread, Throwable e) {
                AppLog.error("EXCEPTION IN FFMPEG SERVICE...............");
                AppLog.error(e.toString());
            }
        });

        notificationManager = (NotificationManager) getSystemService(Context
                .NOTIFICATION_SERVICE);
        // init media scanner
        mediaScanner = new SingleMediaScanner(this);

        // start the message queue worker thread
        worker = new Thread(this);
        // The thread starts last, after the notification manager and the scanner exist, because
        // commands run on it use both.
        worker.start();
    }


    @Override
    public void onDestroy() {
        AppLog.debug("FFMPEGService.onDestroy");
        stopService();
        // Removes any progress or completion notification left under the shared id.
        notificationManager.cancel(1234567);
        if (mediaScanner != null) {
            mediaScanner.finish();
            mediaScanner = null;
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        AppLog.debug("FFMPEGService.onUnbind");
        stopService();
        return super.onUnbind(intent);
    }

    /*****************************************************************************************
     *
     * LIFECYCLE
     *
     *****************************************************************************************/

    public final void stopService() {
        AppLog.debug("FFMPEGService.stopService");
        // Cancelling the timer first stops ticks from re-posting the notification during shutdown.
        cancelProgressTimer();
        // Leaves foreground state and removes its notification, asks the system to stop the
        // service, then ends the process.
        stopForeground(true);
        stopSelf();
        android.os.Process.killProcess(android.os.Process.myPid());
        stopThread();
    }

    public final void stopThread() {
        AppLog.debug("FFMPEGService.stopThread");
        stopRequested = true;
        // remove all messages from the queue
        if (messageQueue.size() > 0) {
            messageQueue.clear();
        }
        // place a dummy message on the queue to get the thread unstuck and going to the
        // stop condition, note, -1 never changes, so there is no sync problem
        Message msg = Message.obtain(null, -1);
        try {
            // The queued message wakes a worker blocked in take(). It falls into the default
            // branch, and the loop then sees stopRequested. join waits at most 500 ms, so this
            // returns even while a command is still executing.
            messageQueue.put(msg);

            // allow graceful exit
            worker.join(500);
        } catch (InterruptedException e) {
            AppLog.error("FFMPEGService::stopThread - InterruptedException");
            e.printStackTrace();
        }
    }

    /**
     * Routine running in the worker thread
     */
    @Override
    public void run() {
        AppLog.info("FFMPEGService.run, Thread started...");

        ConfigurationManager.getInstance().initialize(this, appName);

        while (!stopRequested) {
            try {
                // take() blocks until IncomingHandler or stopThread queues a message, so messages
                // are handled one at a time in arrival order.
                Message msg = messageQueue.take();
                if (msg != null) {
                    switch (msg.what) {
                        // run FFMPEG command
                        case 3: {
                            Bundle data = msg.getData();
                            AppLog.debug(
                                    "FFMPEGService.run.MSG_RUN_FFMPEG_COMMAND: " + data.toString()
                            );
                            // The client's bundle fully describes the command. execute() blocks
                            // this thread until the command ends, so a command queued behind it
                            // must wait, and a cancel has to arrive through IncomingHandler.
                            FileProcessAction command = ActionUtils.createActionFromBundle(data);
                            onPreExecuteFFMPEGCommand(command);
                            boolean success = command.execute();
                            onPostExecuteFFMPEGCommand(success, command);
                            break;
                        }
                        // read AVInfo
                        case 5: {
                            Bundle data = msg.getData();
                            AppLog.debug(
                                    "FFMPEGService.run.MSG_READ_AVINFO, Path: " +
                                            data.getString("VideoInfo.m_FullPath")
                            );
                            // The path comes from the request bundle and is copied onto the
                            // result. On a null result the copy is skipped and notifyAVInfo sends
                            // nothing.
                            AVInfo avInfo = NativeWrapper.getInstance().readAVInfo(
                                    data.getString("VideoInfo.m_FullPath")
                            );
                            if (avInfo != null) {
                                avInfo.m_FullPath = data.getString(
                                        "VideoInfo.m_FullPath"
                                );
                            }
                            notifyAVInfo(msg.arg1, avInfo);
                            break;
                        }
                        default: {
                            AppLog.debug("FFMPEGService.run.default, msg: " + msg.what);
                            break;
                        }
                    }
                } else {
                    AppLog.error("FFMPEGService.run, msg is NULL!");
                }
            } catch (Throwable t) {
                AppLog.error("FFMPEGService.run, exception: " + t.toString());
                t.printStackTrace();
            }
        }

        AppLog.info("FFMPEGService: main thread exited.");
    }

    public final void cancelProgressTimer() {
        // Holding progressLock means a tick already inside ProgressTask.run finishes before the
        // timer is cancelled and cleared.
        synchronized (progressLock) {
            if (progressTimer != null) {
                progressTimer.cancel();
                // purge drops the cancelled tasks from the timer's queue.
                progressTimer.purge();
                progressTimer = null;
            }
        }
    }

    /**
     * Timer task to send progress updates and to update notifications
     */
    public class ProgressTask extends TimerTask {
        /**
         * Decides whether ticks also update the notification; it is fixed when the task is built.
         */
        public boolean notify = true;
        public FileProcessAction command;
        public ProgressController progressEstimator = null;
        /**
         * Starts at -1 so that the first computed value, even 0, is sent.
         */
        public int lastProgress = -1;

        public ProgressTask(boolean bOutputNotification, FileProcessAction command) {
            this.notify = bOutputNotification;
            progressEstimator = new ProgressController();
            // The estimator is started with this command, and getOutputProgress gets the same
            // command on every tick.
            progressEstimator.startControl(command);
            this.command = command;
        }

        @Override
        public void run() {
            synchronized (progressLock) {
                // Example: a native reading of 40.0 with a multiplier of 0.5 rounds to 20. A start
                // offset of 50 makes it 70, which the estimator then maps to the value that is
                // sent.
                int rawProgress = (int) Math.round(
                        NativeWrapper.getInstance().getProgress() * command.getProgressMultiplier()
                );
                rawProgress += command.getProgressStartOffset();
                int progress = progressEstimator.getOutputProgress(rawProgress, command);

                // Only strictly higher values are sent, so progress never goes back or repeats. If
                // lastProgress is 70, a next value of 70 or 65 is only logged.
                if (progress > lastProgress) {
                    // 103: command progress
                    Message progressmsg = Message.obtain(
                            null, 103,
                            progress, 0
                    );
                    sendMsgToClients(progressmsg);

                    // progress update, update notification
                    if (notify) {
                        // The builder stays null until showNotification has run at least once.
                        if (notificationBuilder != null) {
                            notificationBuilder.setProgress(
                                    100, progress, false
                            );
                            notificationManager.notify(
                                    1234567,
                                    notificationBuilder.build()
                            );
                        }
                    }
                    lastProgress = progress;
                } else {
                    AppLog.verbose(
                            "FFMPEGService.ProgressTask, Progress < LastProgress: " +
                                    progress + " < " + lastProgress
                    );
                }
            }
        }
    }

    /**
     * Handles incoming Messages for the Service Stub
     */
    public class IncomingHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            try {
                // The incoming Message is recycled once handleMessage returns, so a copy is taken
                // before it can be queued for the worker thread.
                Message receivedMessage = Message.obtain(msg);
                if (receivedMessage.what == 4) {
                    AppLog.debug(
                            "FFMPEGService.IncomingHandler.handleMessage." +
                                    "MSG_CANCEL_FFMPEG_COMMAND"
                    );
                    // Cancel is handled here at once, not queued, because the worker thread stays
                    // inside execute() while a command runs.
                    NativeWrapper.getInstance().cancelCommand();
                } else if (receivedMessage.what == 1) {
                    AppLog.debug(
                            "FFMPEGService.IncomingHandler.handleMessage.MSG_REGISTER_CLIENT"
                    );
                    // The contains check keeps a client from being registered, and messaged,
                    // twice.
                    if (!clients.contains(msg.replyTo)) {
                        clients.add(msg.replyTo);
                    }
                } else if (receivedMessage.what == 2) {
                    AppLog.debug(
                            "FFMPEGService.IncomingHandler.handleMessage.MSG_UNREGISTER_CLIENT"
                    );
                    if (clients.contains(msg.replyTo)) {
                        clients.remove(msg.replyTo);
                    }
                } else if (receivedMessage.what == 6) {
                    AppLog.debug(
                            "FFMPEGService.IncomingHandler.handleMessage.MSG_RUNNER_ACTIVITY_INFO"
                    );
                    // The bundle is kept as the extras for later notification intents, which add
                    // their flags to it directly.
                    runnerActivityInfo = msg.getData();
                } else {
                    AppLog.debug("FFMPEGService.IncomingHandler.handleMessage-else, msg: " + msg.what);
                    // Run-command (3), read-info (5) and unknown messages go to the worker queue.
                    messageQueue.put(receivedMessage);
                }
            } catch (Throwable t) {
                // Errors are only logged, so one bad message does not stop the handler from taking
                // later ones.
                AppLog.error("FFMPEGService.IncomingHandler.handleMessage, exception: " + t.toString());
            }
        }
    }
}
