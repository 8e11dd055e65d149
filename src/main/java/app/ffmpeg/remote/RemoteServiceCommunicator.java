/*
 * Connects app code to FFMPEGService over a Messenger channel. runAction and readAVInfo send a
 * request at once when bound; otherwise they start a bind and park the request. IncomingHandler
 * turns the service's replies into ProgressListener and FileInfoListener callbacks. The shared
 * fields bound, bindingInProgress, state, action and pendingBundles carry a parked request from
 * the bind call to onServiceConnected. Every outgoing message is built with Message.obtain and
 * sent through serviceMessenger, and the first one after each connect carries replyMessenger as
 * replyTo. unbindService sends one last message with replyTo before it unbinds.
 */
package app.ffmpeg.remote;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import media.library.MediaLibrary;
import app.player.action2.ActionUtils;
import app.player.action2.FileProcessAction;
import app.ffmpeg.FFmpegErrors;
import app.util.AppLog;
import app.util.CrashlyticsWrapper;
import app.util.StringUtils;

import com.media.common.av.AVInfo;
import com.media.common.ffmpeg.FFMPEGService;
import com.media.video.data.VideoInfo;
import com.util.exp.FFMPEGFailException;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Binds to FFMPEGService and exchanges Messenger messages with it. Requests made while unbound are
 * parked and sent from onServiceConnected once the binder arrives: an action under state 1, then
 * any queued AVInfo bundles.
 */
public class RemoteServiceCommunicator
{
    /**
     * Set from the binder in onServiceConnected and cleared in onServiceDisconnected; every
     * request to the service is sent through it.
     */
    public Messenger serviceMessenger = null;
    /**
     * True from the moment a bind starts until onServiceConnected or onServiceDisconnected runs.
     * bindAndQueueAVInfo checks it so that a second read request does not start a second bind, and
     * its TimerTask checks it again before retrying.
     */
    public boolean bindingInProgress = false;
    /**
     * Decides whether runAction and readAVInfo send at once or bind first. Set on connect and
     * cleared on disconnect or in unbindService.
     */
    public boolean bound;
    /**
     * The context that bindService and unbindService are called on; the Context arguments of the
     * request methods are used only to build the Intent.
     */
    public Context context = null;
    /**
     * The single receiver of action results and progress. The handler's action and progress cases
     * log and skip it when it is null.
     */
    public ProgressListener listener = null;

    /**
     * Receives parsed AVInfo results. readAVInfo replaces it on every call, so replies to earlier
     * requests also go to the latest listener.
     */
    public FileInfoListener infoListener = null;

    // 0: idle, 1: run command pending, 2: AVInfo reads queued
    public int state = 0;
    /**
     * FIFO of VideoInfo bundles saved by bindAndQueueAVInfo, drained in order by
     * onServiceConnected.
     */
    public Queue<Bundle> pendingBundles;

    public RemoteServiceCommunicator(Context context)
    {
        this.context = context;
        pendingBundles = new ArrayDeque<Bundle>();
    }


    /**
     * Passed as replyTo so that the service's status messages reach IncomingHandler. It is created
     * with the object, so its Handler takes the Looper of the thread that constructs this
     * communicator.
     */
    public final Messenger replyMessenger = new Messenger(new IncomingHandler());
    /**
     * The action most recently run or parked. onServiceConnected reads it under state 1, and
     * onServiceDisconnected hands it to onActionFailed if the connection drops.
     */
    public FileProcessAction action = null;

    /**
     * Wall-clock milliseconds of the last action message sent, or -1 when no action is being
     * timed.
     */
    public long lastActivityTime = -1;

    /**
     * With false, resets lastActivityTime to -1. With true, it reads the value only when a time
     * has been stored and leaves it unchanged.
     */
    public final void updateElapsedTime(boolean inAction)
    {
        if (inAction)
        {
            if (lastActivityTime > 0) {
                long seconds;
                seconds = (System.currentTimeMillis() - lastActivityTime) / 1000;
            }
        }
        else
        {
            lastActivityTime = -1;
        }

    }

    /**
     * Stamped right after an action message goes out, both in runAction and when a parked action
     * is sent from onServiceConnected.
     */
    public final void updateLastActivity(){
        lastActivityTime = System.currentTimeMillis();
    }

    /**
     * Shared by the cancel reply and handleCancellation. It stops timing first and then reports to
     * the listener; a null action is logged and still passed to onActionCanceled.
     */
    public final void processCancelation(FileProcessAction action)
    {
        updateElapsedTime(false);

        if (listener != null) {
            if (action != null)
                action.isCompleted();
            else
                AppLog.error("RemoteServiceCommunicator.processActionCancelation, action is Null!");

            listener.onActionCanceled(action);
        } else {
            AppLog.debug("RemoteServiceCommunicator.handleMessage, no registered listener!");
        }

    }

    /**
     * Dispatches service replies by their what code: 100 completed, 101 failed, 102 canceled, 103
     * progress, 104 AVInfo read. For 100 to 102 the FileProcessAction is rebuilt from the message
     * bundle with ActionUtils, so the listener gets that rebuilt action rather than the action
     * field.
     */
    public class IncomingHandler extends Handler
    {
        @Override
        public void handleMessage(Message message)
        {
            switch (message.what) {
                // On failure the listener hears first; then the failure is reported with the
                // command line and output video id. If no action could be rebuilt from the bundle,
                // a bare FFMPEGFailException is recorded instead.
                case 101:
                    AppLog.error("RemoteServiceCommunicator.handleMessage, STATUS_FFMPEG_COMMAND_FAILED");
                    updateElapsedTime(false);
                    FileProcessAction action = ActionUtils.createActionFromBundle(message.getData());
                    if (listener != null) {
                        listener.onActionFailed(action);
                    } else {
                        AppLog.debug("RemoteServiceCommunicator.handleMessage, no registered listener!");
                    }

                    // Reporting runs inside a catch-all, so an error while building or sending the
                    // report is logged and recorded instead of being thrown out of handleMessage.
                    try {
                        if (action != null)
                        {
                            String failureMessage = "FFMPEG FAILURE: " + StringUtils.toDisplayString(action.getCommandArgv());
                            FFmpegErrors.reportFailure(MediaLibrary.getAppContext(), failureMessage, action.getOutputVideoId());
                        }
                        else
                        {
                            AppLog.debug("RemoteServiceCommunicator.handleMessage, action is NULL!");
                            CrashlyticsWrapper.recordException(new FFMPEGFailException());
                        }
                    } catch (Throwable e) {
                        AppLog.error("RemoteServiceCommunicator.handleMessage, STATUS_FFMPEG_COMMAND_FAILED: " + e.toString());
                        CrashlyticsWrapper.recordException(e);
                    }
                    AppLog.debug("RemoteServiceCommunicator.handleMessage, action set to NULL!");

                    break;

                case 102:
                    AppLog.warn("RemoteServiceCommunicator.handleMessage, STATUS_FFMPEG_COMMAND_CANCELED");
                    action = ActionUtils.createActionFromBundle(message.getData());
                    processCancelation(action);
                    break;

                // Success leaves lastActivityTime as it is, while failure and cancel reset it to
                // -1.
                case 100:
                    AppLog.info("RemoteServiceCommunicator.handleMessage, STATUS_FFMPEG_COMMAND_SUCCESSFULLY_COMPLETED");
                    updateElapsedTime(true);
                    action = ActionUtils.createActionFromBundle(message.getData());
                    if (listener != null)
                        listener.onActionEnd(action);
                    else {
                        AppLog.verbose("RemoteServiceCommunicator.handleMessage, no registered listener!");
                    }
                    break;

                // Only arg1 is read; the value is passed to onProgress unchanged.
                case 103:
                    if (listener != null)
                        listener.onProgress(message.arg1);
                    else {
                        AppLog.verbose("RemoteServiceCommunicator.handleMessage, no registered listener!");
                    }
                    break;

                // Builds a fresh AVInfo from the bundle and stamps m_CacheTime with the current
                // time before passing it on with arg1. Without an infoListener the reply is
                // dropped after logging.
                case 104:
                    AppLog.info("RemoteServiceCommunicator.handleMessage, STATUS_AVINFO_READ : " + message.arg1);

                    if (infoListener != null) {
                        AVInfo info = new AVInfo();
                        info.readFromBundle(message.getData());

                        info.m_CacheTime = System.currentTimeMillis();
                        infoListener.onOutputInfo(message.arg1, info, true);
                    }
                    else {
                        AppLog.verbose("RemoteServiceCommunicator.handleMessage, STATUS_AVINFO_READ. No listener!");
                    }
                    break;

                // Unknown codes go to the default Handler.handleMessage, which does nothing.
                default:
                    AppLog.warn("RemoteServiceCommunicator.handleMessage, UNHANDLED message!");
                    super.handleMessage(message);
                    break;
            }

        }
    };

    public ServiceConnection serviceConnection = new ServiceConnection()
    {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service)
        {
            serviceMessenger = new Messenger(service);
            bound = true;
            bindingInProgress = false;

            AppLog.debug("RemoteServiceCommunicator.onServiceConnected");

            Message msg;

            try {
                // Message 1 with replyMessenger goes out before any parked request, so the reply
                // channel reaches the service ahead of any work.
                msg = Message.obtain(null, 1);
                msg.replyTo = replyMessenger;
                serviceMessenger.send(msg);

                // A parked action is sent with code 3 and its saved bundle; then state drops to 0
                // and the start time is stamped. With state 1 but no action, only an error is
                // logged and state stays 1.
                if (state == 1 && action != null)
                {
                    // Inside this anonymous class, this refers to the ServiceConnection, so arg1
                    // carries its hash code rather than the communicator's.
                    msg = Message.obtain(null, 3, this.hashCode(), 0);

                    Bundle bundle = new Bundle();
                    action.saveInstance(bundle);

                    msg.setData(bundle);

                    serviceMessenger.send(msg);

                    state = 0;
                    updateLastActivity();
                }
                else if (state == 1 && action == null)
                {
                    AppLog.error("RemoteServiceCommunicator.onServiceConnected, RUN_FFMPEG_COMMMAND, m_Action is NULL!");
                }
                // Each queued bundle is restored into one reused VideoInfo only to read mediaId.
                // arg1 is first set to a hash code and then overwritten with that id, and the
                // whole bundle is sent as the data.
                if (pendingBundles.size() > 0)
                {
                    VideoInfo videoInfo = new VideoInfo();
                    while (!pendingBundles.isEmpty())
                    {
                        Bundle bundle = pendingBundles.poll();
                        if (bundle == null) {
                            break;
                        }

                        msg = Message.obtain(null, 5, this.hashCode(), 0);
                        videoInfo.restoreFromBundle(bundle);
                        msg.arg1 = videoInfo.mediaId;
                        msg.setData(bundle);
                        serviceMessenger.send(msg);
                    }
                    // Reached only after every send succeeds. A RemoteException midway leaves the
                    // unsent bundles queued and state as it was.
                    state = 0;
                }
            } catch (RemoteException e) {
                AppLog.error("RemoteServiceCommunicator.onServiceConnected, exception: " + e.toString());
                CrashlyticsWrapper.recordException(e);
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName className) {

            // Called when the connection with the service has been unexpectedly disconnected.

            AppLog.debug("RemoteServiceCommunicator.onServiceDisconnected");

            // state and pendingBundles are left as they are, so anything still queued is sent by
            // the next onServiceConnected.
            serviceMessenger = null;
            bound = false;
            bindingInProgress = false;

            // The listener is told that the current action failed, even when action is null.
            if (listener != null) {
                listener.onActionFailed(action);
            }
            action = null;
            AppLog.debug("RemoteServiceCommunicator.onServiceDisconnected, action set to NULL!");
        }
    };

    /**
     * When bound, sends code 5 at once with only the full path in the bundle and the media id in
     * arg1. When not bound, or if the send throws, it hands off to bindAndQueueAVInfo, which
     * queues the full saved VideoInfo.
     */
    public void readAVInfo(Context context, VideoInfo videoInfo, FileInfoListener listener)
    {
        AppLog.debug("RemoteServiceCommunicator.readAVInfo, video id: " + videoInfo.mediaId);

        this.infoListener = listener;

        if (bound == false) {
            AppLog.warn("RemoteServiceCommunicator.readAVInfo, service not bound!");

            bindAndQueueAVInfo(context, videoInfo);
        } else {
            Message msg;

            try {
                msg = Message.obtain(null, 5, this.hashCode(), 0);
                Bundle bundle = new Bundle();
                bundle.putString("VideoInfo.m_FullPath", videoInfo.fullPath);
                msg.arg1 = videoInfo.mediaId;
                msg.setData(bundle);
                serviceMessenger.send(msg);
            } catch (RemoteException e) {
                AppLog.error("RemoteServiceCommunicator.onServiceConnected, exception: " + e.toString());
                CrashlyticsWrapper.recordException(e);
                bindAndQueueAVInfo(context, videoInfo);
            }

        }
    }

    /**
     * Sets state 2 unless an action is parked, and starts a bind unless one is already running. The VideoInfo is queued in
     * every case, so onServiceConnected can send it.
     */
    public void bindAndQueueAVInfo(Context context, VideoInfo videoInfo)
    {
        if (state != 1)
            state = 2;
        if (bindingInProgress == false) {
            Intent intent = new Intent(context, FFMPEGService.class);
            bindingInProgress = true;

            if (this.context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE))
                AppLog.debug("RemoteServiceCommunicator.bindAndReadAVInfo, binding successful.");
            else {
                AppLog.debug("RemoteServiceCommunicator.bindAndReadAVInfo, binding failed!");
            }
        } else {
            AppLog.warn("RemoteServiceCommunicator.bindAndReadAVInfo, binding is already in progress!");

            // A bind is already running, so a retry fires after 4000 ms and binds again only if
            // bindingInProgress is still true. timer.cancel inside run stops the 5000000 ms
            // period, so the task runs once.
            final Timer timer = new Timer();

            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (bindingInProgress) {
                        Intent intent = new Intent(context, FFMPEGService.class);
                        getContext(RemoteServiceCommunicator.this).bindService(intent, getServiceConnection(RemoteServiceCommunicator.this), Context.BIND_AUTO_CREATE);
                    }
                    timer.cancel();
                }
            }, 4000, 5000000);
        }

        Bundle bundle = new Bundle();
        videoInfo.saveState(bundle);
        pendingBundles.add(bundle);
    }

    /**
     * When bound, stores the action and sends it with code 3 and this communicator's hash code in
     * arg1. A null action is stored but nothing is sent. This path leaves state unchanged, and a
     * failed send is only logged.
     */
    public void runAction(Context context, FileProcessAction processAction)
    {
        AppLog.debug("RemoteServiceCommunicator.runAction");

        if (bound == false)
        {
            AppLog.warn("RemoteServiceCommunicator.runAction, service not bound!");

            bindAndRunAction(context, processAction);
        }
        else
        {
            Message msg;

            try
            {
                this.action = processAction;

                if (action != null) {
                    msg = Message.obtain(null, 3, this.hashCode(), 0);
                    Bundle bundle = new Bundle();
                    action.saveInstance(bundle);
                    msg.setData(bundle);
                    serviceMessenger.send(msg);
                    updateLastActivity();
                }
            } catch (RemoteException e) {
                AppLog.error("RemoteServiceCommunicator.onServiceConnected, exception: " + e.toString());
                CrashlyticsWrapper.recordException(e);
            }

        }
    }

    /**
     * Starts a bind without checking bindingInProgress and parks the action under state 1,
     * overriding a state 2 set by bindAndQueueAVInfo. Queued read bundles still go out, because
     * onServiceConnected drains pendingBundles whatever the state.
     */
    public final void bindAndRunAction(Context context, FileProcessAction processAction) {
        AppLog.debug("RemoteServiceCommunicator.bindAndRunAction...");

        Intent intent = new Intent(context, FFMPEGService.class);
        bindingInProgress = true;
        this.context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);

        // onServiceConnected reads these two fields, so both must be set before that callback
        // runs.
        this.action = processAction;
        this.state = 1;
    }


    /**
     * Only one listener is held: a non-null one replaces the previous one, and null is ignored
     * rather than clearing it.
     */
    public void registerListener(ProgressListener listener)
    {
        if (listener != null) {
            AppLog.debug("RemoteServiceCommunicator.registerFFMPEGServiceEventsListener:  " + listener.toString());
            this.listener = listener;
        } else {
            AppLog.warn("RemoteServiceCommunicator.registerFFMPEGServiceEventsListener, listener is null!  ");
        }
    }

    /**
     * Clears the field only when the same instance is passed, so a caller with an older listener
     * cannot remove a newer one.
     */
    public void unregisterListener(ProgressListener listener)
    {
        if (listener != null) {
            AppLog.debug("RemoteServiceCommunicator.unregisterFFMPEGServiceEventsListener: " + listener.toString());
        }

        if (this.listener == listener) {
            this.listener = null;
        } else {
            AppLog.warn("RemoteServiceCommunicator.unregisterFFMPEGServiceEventsListener, different listener!");
        }
    }

    /**
     * Sends code 2 with replyTo before unbinding; a failed send is logged and the unbind still
     * happens. bound is cleared here because onServiceDisconnected is not called when the app
     * itself unbinds.
     */
    public void unbindService()
    {
        AppLog.debug("RemoteServiceCommunicator.unbindService");
        Message msg;

        if (bound)
        {
            if (serviceMessenger != null)
            {
                try {
                    msg = Message.obtain(null, 2);
                    msg.replyTo = replyMessenger;
                    serviceMessenger.send(msg);
                }
                catch (RemoteException e)
                {
                    AppLog.error("RemoteServiceCommunicator.unbindService, exception: " + e.toString());
                    CrashlyticsWrapper.recordException(e);
                }
            }
            context.unbindService(serviceConnection);
            bound = false;
        }
        else {
            AppLog.warn("RemoteServiceCommunicator.unbindService, not bound!");
        }
    }


    /**
     * Static accessors over the instance fields. The TimerTask in bindAndQueueAVInfo reaches
     * context and serviceConnection through getContext and getServiceConnection.
     */
    public static void setTracking(RemoteServiceCommunicator communicator, boolean tracking) {
        communicator.updateElapsedTime(tracking);
    }

    public static ProgressListener getListener(RemoteServiceCommunicator communicator) {
        return communicator.listener;
    }

    public static void handleCancellation(RemoteServiceCommunicator communicator, FileProcessAction action) {
        communicator.processCancelation(action);
    }

    public static FileInfoListener getInfoListener(RemoteServiceCommunicator communicator) {
        return communicator.infoListener;
    }

    public static int getState(RemoteServiceCommunicator communicator) {
        return communicator.state;
    }

    /**
     * Returns the value it has just stored.
     */
    public static int setState(RemoteServiceCommunicator communicator, int state) {
        communicator.state = state;
        return state;
    }

    public static void refreshActivity(RemoteServiceCommunicator communicator) {
        communicator.updateLastActivity();
    }

    public static Queue<Bundle> getPendingBundles(RemoteServiceCommunicator communicator) {
        return communicator.pendingBundles;
    }

    public static ServiceConnection getServiceConnection(RemoteServiceCommunicator communicator) {
        return communicator.serviceConnection;
    }

    public static Context getContext(RemoteServiceCommunicator communicator) {
        return communicator.context;
    }
}
