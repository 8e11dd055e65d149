/*
 * Runs a LocalPlayback on its own looper thread. Incoming messages for opening a source, play,
 * pause, seek, track volume and exit become player calls, and player events go to the callback
 * handler as messages. The player and the message handler are created only in onLooperPrepared.
 * postMessage drops anything sent before then or after the thread has ended, and the exit message
 * stops the player before quitting the looper.
 */
package app.audio.background;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import app.media.model.AudioSourceFactory;
import app.media.model.SourceCollection;
import app.config.ConfigurationManager;
import app.util.AppLog;

import com.pribelio.audio.AudioPlaybackService;

/**********************************************************************************************/
public class PlaybackThread extends HandlerThread implements PlaybackCallback {
    // Incoming messages
    private static final int MSG_EXIT = -1;
    /**
     * The what codes for messages handled on the playback thread. Open-source messages carry the
     * collection state in their data Bundle. Seek and track-volume messages carry the keys
     * "seekPosMs", "trackIndex" and "trackVolume".
     */
    private static final int MSG_PLAY = 3;
    private static final int MSG_PAUSE = 4;
    private static final int MSG_OPEN_SOURCE = 5;
    private static final int MSG_SEEK_TO = 6;
    private static final int MSG_TRACK_VOLUME = 7;

    // Outgoing messages
    private static final int MSG_PLAYBACK_COMPLETED = 100000;
    /**
     * The what codes sent to callbackHandler. Status and track index travel in arg1, and the error
     * text travels in obj.
     */
    private static final int MSG_PLAYBACK_STATUS = 100001;
    private static final int MSG_TRACK_CHANGED = 100002;
    private static final int MSG_ERROR = 100003;

    private Context context;
    private Handler callbackHandler;
    /**
     * Volatile because it is written on the playback thread in onLooperPrepared and read by
     * postMessage on other threads.
     */
    private volatile Handler messageHandler;

    /**********************************************************************************************/
    public PlaybackThread(Context context, Handler handler) {
        super("PlaybackThread");
        this.context = context;
        this.callbackHandler = handler;
    }

    /**********************************************************************************************/
    public void postMessage(Message msg) {
        // Messages sent before the thread's looper is ready or after it quits are dropped.
        final Handler handler = messageHandler;
        if (isAlive() && handler != null)
            handler.sendMessage(msg);
    }

    /**********************************************************************************************/
    @Override
    public void onError(final String error) {
        AppLog.error("PlaybackThread.Callback.onError: " + error);
        Message msg = Message.obtain(null, MSG_ERROR);
        msg.obj = error;
        // Called on the playback thread from the player's error listener. The message moves the
        // report onto callbackHandler's thread.
        this.callbackHandler.sendMessage(msg);
    }

    @Override
    protected void onLooperPrepared() {
        final Context c = this.context;
        // Configuration is initialized before any player is created on this thread.
        ConfigurationManager.getInstance().initialize(c, AudioPlaybackService.appName);

        // The player shares this thread's looper, so its progress task, its player events and the
        // message handling below all run on one thread.
        final LocalPlayback player = new LocalPlayback(context, getLooper());
        player.setCallback(PlaybackThread.this);

        messageHandler = new Handler(getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg == null)
                    return;

                try {
                    switch(msg.what) {
                        case MSG_OPEN_SOURCE: {
                            Bundle playSourceBundle = msg.getData();
                            // Each open message builds a new linked collection from the Bundle.
                            // setSource then replaces any player already running.
                            final SourceCollection collection = AudioSourceFactory.createLinked();
                            collection.restoreState(context, playSourceBundle);
                            player.setSource(collection);
                            break;
                        }
                        case MSG_PLAY:
                            player.play();
                            break;

                        case MSG_PAUSE:
                            player.pause();
                            break;

                        case MSG_TRACK_VOLUME: {
                            Bundle data = msg.getData();
                            final int trackIndex = data.getInt("trackIndex");
                            final float trackVolume = data.getFloat("trackVolume");
                            player.setTrackVolume(trackIndex, trackVolume);
                            break;
                        }
                        case MSG_SEEK_TO:
                            final long pos = msg.getData().getLong("seekPosMs");
                            player.seekTo(pos);
                            break;

                        case MSG_EXIT: {
                            // The player is stopped before the looper quits, while the looper is
                            // still running.
                            player.stop(true);
                            Looper looper = Looper.myLooper();
                            if (looper != null)
                                looper.quit(); // exit from Looper.loop()
                            break;
                        }
                        default:
                            AppLog.debug("AudioPlaybackService.run.default, msg: " + msg.what);
                            break;
                    }
                } catch (Throwable e) {
                    AppLog.error("AudioPlaybackService.run, exception: " + e.toString());
                    e.printStackTrace();
                }
            }
        };
    }

    @Override
    public void onPlaybackComplete() {
        AppLog.debug("PlaybackThread.Callback.onCompletion");
        Message msg = Message.obtain(null, MSG_PLAYBACK_COMPLETED);
        callbackHandler.sendMessage(msg);
    }

    // Called by LocalPlayback when the player's tracks change
    @Override
    public void onTrackChanged(int index) {
        AppLog.debug("PlaybackThread.Callback.onTrackChanged: " + index);
        Message msg = Message.obtain(null, MSG_TRACK_CHANGED);
        // arg1 holds the player's current window index, which is the track's position in the
        // collection.
        msg.arg1 = index;
        callbackHandler.sendMessage(msg);
    }

    @Override
    public void onPlaybackStatusChanged(int status) {
        AppLog.debug("PlaybackThread.Callback.onPlaybackStatusChanged: " + status);
        Message msg = Message.obtain(null, MSG_PLAYBACK_STATUS);
        // arg1 holds a PlaybackStateCompat state, as mapped by LocalPlayback.getPlaybackStatus.
        msg.arg1 = status;
        callbackHandler.sendMessage(msg);
    }
}
