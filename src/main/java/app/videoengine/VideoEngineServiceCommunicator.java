/*
 * Client-side bridge to the video engine service over Messenger IPC, kept as a lazily created
 * singleton. Callers bind, register one EngineEventListener and send commands as integer-coded
 * Messages. The service answers through replyMessenger, whose ReplyHandler records the last status
 * code and forwards completion, failure, cancel and progress to the listener. runAction either
 * sends a clear-then-run pair at once or, when unbound, stores the bundle and defers both until
 * onServiceConnected. Notification and status commands are skipped unless isBound is true and
 * serviceMessenger is set.
 */
package app.videoengine;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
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

import com.util.exp.FFMPEGFailException;
import com.pribelio.service.VideoEngineService;

public class VideoEngineServiceCommunicator
{
    /**
     * Shared instance created by getInstance and dropped by destroyInstance.
     */
    public static VideoEngineServiceCommunicator instance;
    /**
     * Set from the binder in onServiceConnected and nulled in onServiceDisconnected; every
     * outgoing command goes through it.
     */
    public Messenger serviceMessenger = null;
    public boolean isBound;
    /**
     * Only one listener is held at a time; registering another replaces it.
     */
    public EngineEventListener listener = null;
    // 1 = run the pending bundle once the service is connected, 0 = nothing pending
    public int pendingRunAction = 0;
    /**
     * Target we publish for Service to send messages to.
     */
    public final Messenger replyMessenger = new Messenger(new ReplyHandler());
    /**
     * The action bundle stored by bindAndRunAction until the connection arrives.
     */
    public Bundle pendingBundle = null;
    // last status code received from the service, -1 until one arrives
    public int status = -1;

    public boolean isBinding;
    /**
     * Android delivers these two callbacks on the main thread after bindService returns, never
     * inside the bindService call itself.
     */
    public ServiceConnection serviceConnection = new ServiceConnection()
    {
        /**
         * Called when the connection with the service is established
         * @param className
         * @param binder
         */
        @Override
        public void onServiceConnected(ComponentName className, IBinder binder)
        {
            // Registration with code 1 comes first, so the service knows replyMessenger before any
            // run request that will produce replies.
            serviceMessenger = new Messenger(binder);
            isBound = true;
            isBinding = false;
            AppLog.debug("VideoEngineServiceCommunicator.onServiceConnected");
            // We want to monitor the service for as long as we are
            // connected to it.
            try
            {
                // register this client
                Message msg = Message.obtain(null, 1);
                msg.replyTo = replyMessenger;
                serviceMessenger.send(msg);
                if (pendingRunAction==1)
                {
                    // The clear message (code 11) goes out before the run message (code 4), the
                    // same order runAction uses when already bound.
                    clearVideoEngineState();
                    // run the pending action
                    msg = Message.obtain(null, 4, this.hashCode(), 0);
                    msg.setData(pendingBundle);
                    serviceMessenger.send(msg);
                    // Resetting the flag keeps a later reconnect from running the same bundle
                    // again.
                    pendingRunAction = 0;
                }
            }
            catch (RemoteException e)
            {
                // In this case the service has crashed before we could even do anything with it
                AppLog.error("VideoEngineServiceCommunicator.onServiceConnected, exception: " + e.toString());
                CrashlyticsWrapper.recordException(e);
            }

            // The listener is told about the connection even when a send above failed.
            if (listener!=null)
            {
                listener.onConnected();
            }
        }

        // Android calls this only when the service process dies, not after unbindService, so
        // isBound is also reset in unbindService.
        @Override
        public void onServiceDisconnected(ComponentName componentName)
        {
            AppLog.debug("VideoEngineServiceCommunicator.onServiceDisconnected");
            // This is called when the connection with the service has been
            // unexpectedly disconnected.
            serviceMessenger = null;
            isBound = false;
            isBinding = false;
            // 102 = processing was canceled
             if ((listener!=null)&&(status!=102))
             {
                 // A drop after a 102 cancel reply stays silent because the listener already got
                 // onCancelled; any other last status, including -1, is reported as a failure.
                 listener.onFailed();
             }
            AppLog.debug("VideoEngineServiceCommunicator.onServiceDisconnected, action set to NULL!");
        }
    };

    public VideoEngineServiceCommunicator()
    {

    }

    /**
     * Only clears the static reference; any binding stays with the old object, and the next
     * getInstance builds a new one with fresh state.
     */
    public static void destroyInstance()
    {
        AppLog.debug("VideoEngineServiceCommunicator.destroyInstance");
        instance = null;
    }

    public static boolean hasInstance()
    {
        if (instance == null)
        {
            return false;
        }
        return true;
    }

    /**
     * The first call decides which thread's Looper ReplyHandler uses, since the no-argument
     * Handler constructor binds to the calling thread, so it must run on a thread with a Looper
     * such as the main thread.
     */
    public static VideoEngineServiceCommunicator getInstance()
    {
        if (instance == null)
        {
            instance = new  VideoEngineServiceCommunicator();
        }
        return instance;
    }


    /**
     * Holds the bundle until onServiceConnected sends it. Calling this again before the connection
     * arrives overwrites the stored bundle, so only the last one runs.
     */
    public final void bindAndRunAction(Context context, Bundle bundle)
    {
        AppLog.debug("VideoEngineServiceCommunicator.bindAndRunAction...");
        pendingBundle = bundle;
        Intent intent = new Intent(context, VideoEngineService.class);
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        // Setting the flag after bindService still works, because the connection callback is
        // posted to the main thread and cannot fire before this method returns.
        pendingRunAction = 1;
    }

    public void bindService(Context context)
    {
        AppLog.debug("VideoEngineServiceCommunicator.bindService, context: "+context.toString());
        Intent intent = new Intent(context, VideoEngineService.class);
         if (isBound)
       {
            // already bound: the service is bound again anyway
        }
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Sends code 5 when connected; the service's 102 reply then reaches the listener through
     * ReplyHandler. If bound but with no messenger yet, nothing is sent.
     */
    public void cancelVideoProcessing()
    {
        if (isBound)
        {
            AppLog.debug("VideoEngineServiceCommunicator.cancelVideoProcessing, bound");

            if (serviceMessenger != null)
            {
                AppLog.debug("VideoEngineServiceCommunicator.cancelVideoProcessing, bound, sending cancel message");

                try
                {
                    // cancel
                    Message msg = Message.obtain(null, 5);
                    msg.replyTo = replyMessenger;
                    serviceMessenger.send(msg);
                } catch (RemoteException e)
                {
                    // In this case the service has crashed before we could even do anything with it
                    AppLog.error("VideoEngineServiceCommunicator.cancelAction, exception: " + e.toString());
                    CrashlyticsWrapper.recordException(e);
                }
            }
            else
            {
                AppLog.debug("VideoEngineServiceCommunicator.cancelVideoProcessing, bound, m_MessengerService is null");
            }
        }
        else
        {
            AppLog.debug("VideoEngineServiceCommunicator.cancelVideoProcessing, not bound");
            // With no service to reply, the cancel is reported to the listener directly so the
            // caller still gets onCancelled.
            dispatchCancelled();
        }

    }

    /**
     * Catches every Throwable, so a null messenger or a dead service is logged and recorded
     * instead of being thrown to runAction or onServiceConnected.
     */
    public final void clearVideoEngineState()
    {
        {
            try
            {
                // clear state
                Message msg = Message.obtain(null, 11, this.hashCode(), 0);
                serviceMessenger.send(msg);
            }
            catch (Throwable e)
            {
                AppLog.error("VideoEngineServiceCommunicator.clearVideoEngineState, exception: " + e.toString());
                CrashlyticsWrapper.recordException(e);
            }
        }
    }

    /**
     * Sends code 10 with replyMessenger so the answer comes back to ReplyHandler; any code it does
     * not list falls to the default branch.
     */
    public void requestStatus()
    {
        if (isBound)
        {
            AppLog.debug("VideoEngineServiceCommunicator.getStatus");

            if (serviceMessenger != null)
            {
                AppLog.debug("VideoEngineServiceCommunicator.getStatus, bound, sending cancel message");

                try
                {
                    // request status
                    Message msg = Message.obtain(null, 10);
                    msg.replyTo = replyMessenger;
                    serviceMessenger.send(msg);
                } catch (RemoteException e)
                {
                    // In this case the service has crashed before we could even do anything with it
                    AppLog.error("VideoEngineServiceCommunicator.getStatus, exception: " + e.toString());
                    CrashlyticsWrapper.recordException(e);
                }
            }
            else
            {
                AppLog.debug("VideoEngineServiceCommunicator.getStatus, bound, m_MessengerService is null");
            }
        }
    }

    /**
     * Shared by the local cancel path and the 102 reply, so the listener gets onCancelled the same
     * way in both cases.
     */
    public final void dispatchCancelled()
    {
        if (listener != null)
        {
            listener.onCancelled();
        }
        else
        {
            AppLog.debug("VideoEngineServiceCommunicator.handleMessage, no registered listener!");
        }
    }

    /**
     * Sends code 9; like showNotification it is skipped unless bound with a messenger.
     */
    public void hideNotification()
    {
        if (isBound)
        {
            AppLog.debug("VideoEngineServiceCommunicator.hideNotification");

            if (serviceMessenger != null)
            {
                AppLog.debug("VideoEngineServiceCommunicator.hideNotification, bound, sending cancel message");

                try
                {
                    // hide notification
                    Message msg = Message.obtain(null, 9);
                    msg.replyTo = replyMessenger;
                    serviceMessenger.send(msg);
                } catch (RemoteException e)
                {
                    // In this case the service has crashed before we could even do anything with it
                    AppLog.error("VideoEngineServiceCommunicator.hideNotification, exception: " + e.toString());
                    CrashlyticsWrapper.recordException(e);
                }
            }
            else
            {
                AppLog.debug("VideoEngineServiceCommunicator.hideNotification, bound, m_MessengerService is null");
            }
        }
    }

    public boolean isBound()
    {
        return isBound;
    }

    /**
     * A null argument is ignored, leaving any current listener in place.
     */
    public void registerListener(EngineEventListener listener)
    {
        if (listener != null)
        {
            AppLog.debug("VideoEngineServiceCommunicator.registerVideoEngineServiceEventsListener:  " + listener.toString());
            this.listener = listener;
        }
        else
        {
            AppLog.warn("VideoEngineServiceCommunicator.registerVideoEngineServiceEventsListener, listener is null!  ");
        }
    }

    /**
     * When bound this assumes serviceMessenger is set; a RemoteException from the run send is
     * logged and recorded, not rethrown.
     */
    public void runAction(Context context, Bundle bundle)
    {
        AppLog.debug("VideoEngineServiceCommunicator.runAction");
        if (isBound)
        {
            try
            {
                // Clearing first means the service drops earlier state before it receives this
                // bundle.
                clearVideoEngineState();
                // run action
                Message msg = Message.obtain(null, 4, this.hashCode(), 0);
                msg.setData(bundle);
                serviceMessenger.send(msg);
            }
            catch (RemoteException e)
            {
                // In this case the service has crashed before we could even do anything with it
                AppLog.error("VideoEngineServiceCommunicator.onServiceConnected, exception: " + e.toString());
                CrashlyticsWrapper.recordException(e);
            }
        }
        else
        {
            AppLog.warn("VideoEngineServiceCommunicator.runAction, service not bound!");
            // When unbound, this falls back to binding and defers the run to onServiceConnected.
            bindAndRunAction(context, bundle);
        }
    }

    /**
     * Wraps the intent under result_intent_bundle_key with code 7. Without a connection it returns
     * after logging, and the intent is not queued for later.
     */
    public void sendResultActivityInfo(Intent data)
    {
        AppLog.debug("VideoEngineServiceCommunicator.sendResultActivityInfo:  ");
        if (data == null)
        {
            AppLog.error("VideoEngineServiceCommunicator.sendResultActivityInfo, data is NULL!");
            return;
        }
        if (serviceMessenger==null)
        {
            AppLog.error("VideoEngineServiceCommunicator.sendResultActivityInfo, m_MessengerService is NULL!");
            return;
        }

        try
        {
            // send result intent
            Message msg = Message.obtain(null, 7, this.hashCode(), 0);
            Bundle intentBundle = new Bundle();
            intentBundle.putParcelable("result_intent_bundle_key", data);
            msg.setData(intentBundle);
            serviceMessenger.send(msg);
        }
        catch (Throwable e)
        {
            AppLog.error("VideoEngineServiceCommunicator.sendResultActivityInfo, exception: " + e.toString());
            CrashlyticsWrapper.recordException(e);
        }


    }

    /**
     * Same as sendResultActivityInfo but with code 6 and runner_intent_bundle_key; it is also
     * dropped when not connected.
     */
    public void sendRunnerActivityInfo(Intent data)
    {
        AppLog.debug("VideoEngineServiceCommunicator.sendRunnerActivityInfo:  ");
        if (data == null)
        {
            AppLog.error("VideoEngineServiceCommunicator.sendRunnerActivityInfo, data is NULL!");
            return;
        }
        if (serviceMessenger==null)
        {
            AppLog.error("VideoEngineServiceCommunicator.sendRunnerActivityInfo, m_MessengerService is NULL!");
            return;
        }

        try
        {
            // send runner intent
            Message msg = Message.obtain(null, 6, this.hashCode(), 0);
            Bundle intentBundle = new Bundle();
            intentBundle.putParcelable("runner_intent_bundle_key", data);
            msg.setData(intentBundle);
            serviceMessenger.send(msg);
        } catch (Throwable e)
        {
            AppLog.error("VideoEngineServiceCommunicator.sendRunnerActivityInfo, exception: " + e.toString());
            CrashlyticsWrapper.recordException(e);
        }


    }

    /**
     * Sends code 8 with replyMessenger; it is skipped unless both isBound and serviceMessenger are
     * set.
     */
    public void showNotification()
    {
        if (isBound)
        {
            AppLog.debug("VideoEngineServiceCommunicator.showNotification");

            if (serviceMessenger != null)
            {
                AppLog.debug("VideoEngineServiceCommunicator.showNotification, bound, sending cancel message");

                try {
                    // show notification
                    Message msg = Message.obtain(null, 8);
                    msg.replyTo = replyMessenger;
                    serviceMessenger.send(msg);
                } catch (RemoteException e) {
                    // In this case the service has crashed before we could even do anything with it
                    AppLog.error("VideoEngineServiceCommunicator.showNotification, exception: " + e.toString());
                    CrashlyticsWrapper.recordException(e);
                }
            }
            else
            {
                AppLog.debug("VideoEngineServiceCommunicator.showNotification, bound, m_MessengerService is null");
            }
        }
    }

    /**
     * The unregister message (code 2) must be sent before unbinding, while the messenger can still
     * reach the service.
     */
    public void unbindService(Context context)
    {
        AppLog.debug("VideoEngineServiceCommunicator.unbindService, isBound: "+isBound);
        if (isBound)
        {
            if (serviceMessenger != null)
            {
                // If we have received the service, and hence registered with it, then now is the time to unregister.
                try
                {
                    // unregister this client
                    Message msg = Message.obtain(null, 2);
                    msg.replyTo = replyMessenger;
                    serviceMessenger.send(msg);
                } catch (RemoteException e)
                {
                    // There is nothing special we need to do if the service has crashed.
                    AppLog.error("VideoEngineServiceCommunicator.unbindService, exception: " + e.toString());
                    CrashlyticsWrapper.recordException(e);
                }
            }

            // Detach our existing connection.
            context.unbindService(serviceConnection);
            // This is needed here because onServiceDisconnected does not run for an explicit
            // unbind.
            isBound = false;
        }
        else
            AppLog.warn("VideoEngineServiceCommunicator.unbindService, not bound!");
    }

    /**
     * Clears only when the same instance is passed, so an older listener unregistering late does
     * not remove a newer one.
     */
    public void unregisterListener(EngineEventListener listener)
    {
        if (listener != null)
            AppLog.debug("VideoEngineServiceCommunicator.unregisterVideoEngineServiceEventsListener: "+listener.toString());
       if (this.listener == listener)
        {
            this.listener = null;
        }
        else
            AppLog.warn("VideoEngineServiceCommunicator.unregisterVideoEngineServiceEventsListener, different listener!");
    }

    /**
     * Runs on the Looper chosen when the singleton was created, so listener callbacks arrive on
     * that thread.
     */
    public class ReplyHandler extends Handler
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case 100: // processing successfully completed
                    {
                    // Recording the status first lets onServiceDisconnected tell a finished or
                    // cancelled job from a crash.
                    status = 100;
                    AppLog.info("VideoEngineServiceCommunicator.handleMessage, STATUS_VIDEO_PROCESSING_SUCCESSFULLY_COMPLETED");
                        // The service sends the result as a string under video_uri_bundle_key,
                        // which is parsed back into a Uri here.
                        Uri resultVideoUri = Uri.parse(msg.getData().getString("video_uri_bundle_key"));
                        if (listener != null)
                        {
                            listener.onCompleted(resultVideoUri);
                        }
                        else
                        {
                            AppLog.verbose("VideoEngineServiceCommunicator.handleMessage, no registered listener!");
                        }

                }break;

                case 102: // processing canceled
                {
                    status = 102;
                    AppLog.warn("VideoEngineServiceCommunicator.handleMessage, STATUS_VIDEO_PROCESSING_CANCELED");
                    dispatchCancelled();
                }break;


                case 101: // processing failed
                {
                    AppLog.error("VideoEngineServiceCommunicator.handleMessage, STATUS_VIDEO_PROCESSING_FAILED");
                    status = 101;
                    // The failed action is rebuilt from the reply's bundle only to build the
                    // failure report below.
                    FileProcessAction action = ActionUtils.createActionFromBundle(msg.getData());
                        if (listener!=null)
                        {
                            listener.onFailed();
                        }
                        else
                        {
                            AppLog.debug("VideoEngineServiceCommunicator.handleMessage, no registered listener!");
                        }

                        // Reporting runs after the listener is told, and any Throwable in it is
                        // caught, so a broken report cannot stop the handler.
                        try
                        {
                            if (action!=null)
                            {
                                String errorString = "FFMPEG FAILURE: "+ StringUtils.joinCommand(action.getCommandArgv());
                                FFmpegErrors.reportFailure(MediaLibrary.getAppContext(), errorString, action.getOutputVideoId());
                            }
                            else
                            {
                                AppLog.debug("VideoEngineServiceCommunicator.handleMessage, action is NULL!");
                                CrashlyticsWrapper.recordException(new FFMPEGFailException());
                            }


                        } catch (Throwable e)
                        {
                        AppLog.error("VideoEngineServiceCommunicator.handleMessage, STATUS_FFMPEG_COMMAND_FAILED: "+e.toString());
                        CrashlyticsWrapper.recordException(e);
                        }
             AppLog.debug("VideoEngineServiceCommunicator.handleMessage, action set to NULL!");
                }break;


                case 103: // progress update, arg1 holds the progress
                    status = 103;

                    if (listener!=null)
                    {
                        // The progress value is passed to the listener as it arrives, with no
                        // scaling or range check.
                        listener.onProgress(msg.arg1);
                    }
                    else
                    {
                        AppLog.verbose("VideoEngineServiceCommunicator.handleMessage, no registered listener!");
                    }
                    break;

                // Unknown codes, including any answer to the status request, are logged and passed
                // to the base Handler.
                default:
                    AppLog.warn("VideoEngineServiceCommunicator.handleMessage, UNHANDLED message!");
                    super.handleMessage(msg);
            }
        }
    }
}
