/*
 * Relays messages between one bound client and a background playback thread. Client messages
 * arrive through messenger at IncomingHandler, which copies most of them and posts them to the
 * thread, stores or clears the client's reply messenger, or shuts the service down. Messages from
 * the thread arrive at forwardHandler, which copies them on to the stored client, if there is one.
 * onCreate must run before any message is handled, because playbackThread is null until then;
 * shutdown posts -1 to the thread, waits up to 500 ms for it, then leaves the foreground and stops
 * the service.
 */
package com.pribelio.audio;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;

import app.audio.background.PlaybackThread;
import app.download.SimpleAudioPlayer;
import app.util.AppLog;
import app.util.CrashlyticsWrapper;

public class AudioPlaybackService extends Service
{
    public static String appName = "AlvoVan";

    ///////////////////////////////////////////////////////////////////////////////////////////////

    @SuppressLint("HandlerLeak")
    public class IncomingHandler extends Handler
    {
        /**
         * Dispatches on msg.what: 5, 7, 3, 4, 6 and any value not listed go to the playback
         * thread; -1 shuts the service down; 1 and 2 register and unregister the client.
         */
        @Override
        public void handleMessage(Message msg)
        {
            try
            {
                // Works on a copy because the looper recycles msg once this method returns, while
                // the playback thread handles the posted message later.
                Message newMsg = Message.obtain(msg);

                if (newMsg.what == 5)
                {
                    AppLog.debug("AudioPlaybackService.IncomingHandler.handleMessage.MSG_SET_SOURCE");
                    getPlaybackThread(AudioPlaybackService.this).postMessage(newMsg);
                }
                else if (newMsg.what == 7)
                {
                    AppLog.debug("AudioPlaybackService.IncomingHandler.handleMessage.MSG_UPDATE_VOLUME");
                    getPlaybackThread(AudioPlaybackService.this).postMessage(newMsg);
                }
                else if (newMsg.what == 3)
                {
                    AppLog.debug("AudioPlaybackService.IncomingHandler.handleMessage.MSG_PLAY");
                    getPlaybackThread(AudioPlaybackService.this).postMessage(newMsg);
                }
                else if (newMsg.what == 4)
                {
                    AppLog.debug("AudioPlaybackService.IncomingHandler.handleMessage.MSG_PAUSE");
                    getPlaybackThread(AudioPlaybackService.this).postMessage(newMsg);
                }
                else if (newMsg.what == 6)
                {
                    AppLog.debug("AudioPlaybackService.IncomingHandler.handleMessage.MSG_SEEK_TO");
                    getPlaybackThread(AudioPlaybackService.this).postMessage(newMsg);
                }
                else if (newMsg.what == -1)
                {
                    AppLog.debug("AudioPlaybackService.IncomingHandler.handleMessage.MSG_STOP");
                    // -1 is not forwarded directly; shutdown posts its own -1 to the thread and
                    // then stops the service.
                    requestShutdown(AudioPlaybackService.this);
                }
                else if (newMsg.what == 1)
                {
                    AppLog.debug("AudioPlaybackService.IncomingHandler.handleMessage.MSG_REGISTER_CLIENT");
                    // Only one client is kept, so a later register replaces the earlier one.
                    AudioPlaybackService.this.clientMessenger = msg.replyTo;
                }
                else if (newMsg.what == 2)
                {
                    AppLog.debug("AudioPlaybackService.IncomingHandler.handleMessage.MSG_UNREGISTER_CLIENT");
                    // Compared by reference, so an unregister from any other messenger leaves the
                    // current client in place.
                    if (AudioPlaybackService.this.clientMessenger == msg.replyTo)
                    {
                        AudioPlaybackService.this.clientMessenger = null;
                    }
                }
                else
                {
                    AppLog.debug("AudioPlaybackService.IncomingHandler.handleMessage-else, msg: " + msg.what);
                    // Unknown codes are still forwarded, which leaves it to the playback thread to
                    // decide what they mean.
                    getPlaybackThread(AudioPlaybackService.this).postMessage(newMsg);
                }
            }
            catch (Throwable e)
            {
                // Any Throwable is logged and reported, so a bad message does not end the
                // handler's looper.
                AppLog.error("AudioPlaybackService.IncomingHandler.handleMessage, exception: " + e.toString() + " msg: " + msg.toString());
                CrashlyticsWrapper.recordException(e);
            }
        }
    }

    /**
     * Both handlers are created while the service object is constructed, so they run on the same
     * looper thread and take turns reading and writing this field.
     */
    public Messenger clientMessenger = null;
    /**
     * Its binder is what onBind returns, so every client message enters through IncomingHandler.
     */
    public final Messenger messenger = new Messenger(new IncomingHandler());

    ///////////////////////////////////////////////////////////////////////////////////////////////

    public static PlaybackThread getPlaybackThread(AudioPlaybackService context)
    {
        // Returns null until onCreate has run.
        return context.playbackThread;
    }

    public static void requestShutdown(AudioPlaybackService context)
    {
        context.shutdown();
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////

    public PlaybackThread playbackThread = null;

    // Forwards messages from the playback thread to the registered client
    @SuppressLint("HandlerLeak")
    public final Handler forwardHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            try
            {
                // With no client registered, messages from the thread are dropped.
                if (AudioPlaybackService.this.clientMessenger != null)
                {
                    // The copy is needed because the looper recycles msg after this method
                    // returns, while send hands the message on to another process or thread.
                    Message newMsg = Message.obtain();
                    newMsg.copyFrom(msg);
                    AudioPlaybackService.this.clientMessenger.send(newMsg);
                }
            }
            catch (Throwable e)
            {
                AppLog.error(e.toString());
            }
        }
    };

    ///////////////////////////////////////////////////////////////////////////////////////////////

    public final void shutdown()
    {
        AppLog.debug("AudioPlaybackService.stopService");
        // The thread is stopped first, so it is no longer working when the service leaves the
        // foreground and stops itself.
        this.stopPlaybackThread();
        this.stopForeground(true);
        this.stopSelf();
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////

    public final void stopPlaybackThread()
    {
        AppLog.debug("AudioPlaybackService.stopThread");

        // -1 is the same code that clients send to request a stop.
        Message stopMsg = Message.obtain(null, -1);
        try
        {
            playbackThread.postMessage(stopMsg);
            // Waits at most 500 ms; if the thread is still running after that, shutdown goes on
            // anyway.
            playbackThread.join(500);
        }
        catch (final InterruptedException e)
        {
            AppLog.error("VideoEngineService::stopThread - InterruptedException");
            e.printStackTrace();
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public IBinder onBind(Intent intent)
    {
        AppLog.debug("AudioPlaybackService.onBind");
        return this.messenger.getBinder();
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onCreate()
    {
        // The player is initialised before the playback thread is created.
        SimpleAudioPlayer.getInstance().init(this);

        AppLog.setUseCrashlytics(false);

        AppLog.debug("AudioPlaybackService.onCreate");

        // The thread gets forwardHandler so that its replies reach the registered client.
        this.playbackThread = new PlaybackThread(this, this.forwardHandler);
        this.playbackThread.start();
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onDestroy()
    {
        this.playbackThread.quit();
        AppLog.debug("AudioPlaybackService.onDestroy");
        // After quitting the thread, teardown runs through the same shutdown path as an explicit
        // stop.
        this.shutdown();
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public boolean onUnbind(Intent intent)
    {
        AppLog.debug("AudioPlaybackService.onUnbind");
        // Once all clients have unbound, the service shuts itself down, so it lives only as long
        // as it is bound.
        this.shutdown();
        return super.onUnbind(intent);
    }
}
