/*
 * Wraps a Messenger-based binding to AudioPlaybackService. Binding stores the service Messenger,
 * registers replyMessenger with message 1, and sends a deferred source (message 5) if one is
 * waiting. Commands such as play (3), pause (4), seek (6), volume (7) and stop (-1) go through
 * sendMessage, which drops them while unbound. Replies arrive on IncomingHandler and are routed by
 * dispatchMessage to every PlaybackCallback by their what code. The PlaybackLifecycle listener is
 * started on connect and stopped on disconnect.
 */
package app.audio.background;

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

import app.media.model.SourceCollection;
import app.util.AppLog;
import app.util.CrashlyticsWrapper;

import com.pribelio.audio.AudioPlaybackService;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AudioServiceClient {

    /**
     * Set true only in onServiceConnected and cleared on disconnect or unbindService; sendMessage,
     * setSource and unbindService all branch on it.
     */
    public boolean bound;
    public boolean connecting;

    public Messenger serviceMessenger = null;
    public final Messenger replyMessenger;

    /**
     * Raised by bindAndSetSource and reset once onServiceConnected has sent sourceBundle with code
     * 5.
     */
    public int pendingState = 0;   // 0 no pending action, 1 pending setSource

    public Context context = null;
    /**
     * Latest serialized source from setSource, kept so it can be sent after a bind completes.
     */
    public Bundle sourceBundle = null;

    public PlaybackLifecycle listener = null;
    /**
     * Copy-on-write, so the notify loops iterate a snapshot and a callback may add or remove
     * listeners without a ConcurrentModificationException.
     */
    public List<PlaybackCallback> listeners = new CopyOnWriteArrayList<PlaybackCallback>();

    /**
     * Handle messages from service
     */
    public static class IncomingHandler extends Handler {
        /**
         * Weak, so the handler held by replyMessenger (which the service also holds) does not keep
         * the client alive; once it is collected, messages fall to the default
         * Handler.handleMessage.
         */
        public final WeakReference<AudioServiceClient> owner;
        public IncomingHandler(AudioServiceClient owner) {
            this.owner = new WeakReference<AudioServiceClient>(owner);
        }
        @Override
        public void handleMessage(Message msg) {
            AudioServiceClient target = owner.get();
            if (target != null) {
                target.dispatchMessage(msg);
            }
            else {
                super.handleMessage(msg);
            }
        }
    }

    public AudioServiceClient(Context context) {
        // allocated but never kept
        new LinkedList<>();
        this.context = context;
        // The no-argument Handler constructor binds to the calling thread's Looper, so replies are
        // handled on the thread that built this client.
        replyMessenger = new Messenger(new IncomingHandler(this));
    }

    /**
     * Binds through the stored context rather than the argument and marks the source as pending,
     * so onServiceConnected sends sourceBundle once the connection exists.
     */
    public final void bindAndSetSource(Context context) {
        AppLog.debug("AudioPlaybackServiceCommunicator.bindAndSetSource...");
        Intent intent = new Intent(context, AudioPlaybackService.class);
        this.context.bindService(intent, connection, (Context.BIND_AUTO_CREATE));
        pendingState = 1;
    }

    /**
     * arg1 carries this object's hashCode as a sender id. While unbound, the command is logged and
     * discarded, not queued, so callers must wait for the connection.
     */
    public final void sendMessage(int code, Bundle data) {
        if (!bound) {
            AppLog.warn("AudioPlaybackServiceCommunicator.sendMessage, service not bound!");
            return;
        }
        try {
            Message msg = Message.obtain(null, code, this.hashCode(), 0);
            if (data != null) {
                msg.setData(data);
            }
            serviceMessenger.send(msg);
        }
        catch (RemoteException e) {
            AppLog.error("AudioPlaybackServiceCommunicator.sendMessage, exception: " + e.toString());
            CrashlyticsWrapper.recordException(e);
        }
    }


    /**
     * Null entries are skipped. A Throwable from any callback ends the loop, so later listeners
     * miss the event, and it is logged rather than rethrown; the other notify methods follow the
     * same pattern.
     */
    public final void notifyError(String message) {
        try {
            for (PlaybackCallback item : listeners) {
                if (item != null) {
                    item.onError(message);
                }
            }
        }
        catch (Throwable t) {
            AppLog.error("AudioPlaybackServiceCommunicator.notifyPlayerStatusOnError: " + t.toString());
        }
    }

    public final void notifyStateChanged(int newState) {
        try {
            for (PlaybackCallback item : listeners) {
                if (item != null) {
                    item.onPlaybackStatusChanged(newState);
                }
            }
        }
        catch (Throwable t) {
            AppLog.error("AudioPlaybackServiceCommunicator.notifyPlayerStatusOnStateChnaged: " + t.toString());
        }
    }

    /**
     * A position update from the service is delivered through onTrackChanged.
     */
    public final void notifyPositionChanged(int newPosition) {
        try {
            for (PlaybackCallback item : listeners) {
                if (item != null) {
                    item.onTrackChanged(newPosition);
                }
            }
        }
        catch (Throwable t) {
            AppLog.error("AudioPlaybackServiceCommunicator.notifyPlayerStatusOnStateChnaged: " + t.toString());
        }
    }

    public final void notifyCompletion() {
        try {
            for (PlaybackCallback item : listeners) {
                if (item != null) {
                    item.onPlaybackComplete();
                }
            }
        }
        catch (Throwable t) {
            AppLog.error("AudioPlaybackServiceCommunicator.notifyPlayerStatusOnCompletion: " + t.toString());
        }
    }

    /**
     * Codes other than these four are ignored.
     */
    public void dispatchMessage(Message msg) {
        switch (msg.what) {
            // playback completed
            case 100000:
                notifyCompletion();
                break;

            // error text in obj
            case 100003:
                // obj must be a String or null; any other type throws ClassCastException here.
                final String reason = (String) msg.obj;
                notifyError(reason);
                break;

            // new state in arg1
            case 100001:
                notifyStateChanged(msg.arg1);
                break;

            // new position in arg1
            case 100002:
                notifyPositionChanged(msg.arg1);
                break;

        }
    }

    /**
     * Class for interacting with the main interface of the service.
     */
    public ServiceConnection connection = new ServiceConnection() {

        // Registration goes out before the pending source so the service already has replyTo when
        // the source arrives. If a send throws, the source is not sent and pendingState stays 1,
        // but listener.start still runs.
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            serviceMessenger = new Messenger(service);
            bound = true;
            connecting = false;

            AppLog.debug("AudioPlaybackServiceCommunicator.onServiceConnected");

            try {
                // register for messages
                Message msg = Message.obtain(null, 1);
                msg.replyTo = replyMessenger;
                serviceMessenger.send(msg);

                if (pendingState == 1) {
                    // send the pending source
                    msg = Message.obtain(null, 5, this.hashCode(), 0);
                    msg.setData(sourceBundle);
                    serviceMessenger.send(msg);
                    pendingState = 0;
                }
            }
            catch (RemoteException e) {
                AppLog.error("AudioPlaybackServiceCommunicator.onServiceConnected, exception: " + e.toString());
                CrashlyticsWrapper.recordException(e);
            }

            if (listener != null) {
                listener.start();
            }

        }

        // Clearing bound makes sendMessage drop commands until a new connection arrives.
        @Override
        public void onServiceDisconnected(ComponentName className) {
            AppLog.debug("AudioPlaybackServiceCommunicator.onServiceDisconnected");
            serviceMessenger = null;
            bound = false;
            connecting = false;

            if (listener != null) {
                listener.stop();
            }

            AppLog.debug("AudioPlaybackServiceCommunicator.onServiceDisconnected, action set to NULL!");
        }
    };

    /**
     * The contains check keeps each callback registered once, so it is not notified twice per
     * event.
     */
    public void addListener(PlaybackCallback aListener) {
        if (!listeners.contains(aListener)) {
            listeners.add(aListener);
        }
    }

    /**
     * The argument is used only in the log; binding goes through the stored context.
     */
    public void bindService(Context context) {
        AppLog.debug("AudioPlaybackServiceCommunicator.bindService, context: " + context.toString());
        Intent intent = new Intent(context, AudioPlaybackService.class);
        if (bound) {
        }
        this.context.bindService(intent, connection, (Context.BIND_AUTO_CREATE));
    }

    public void pause(Context context) {
        sendMessage(4, null);
    }

    public void play(Context context) {
        sendMessage(3, null);
    }


    public void removeListener(PlaybackCallback aListener) {
        if (listeners.contains(aListener)) {
            listeners.remove(aListener);
        }
    }

    /**
     * The position travels under the key seekPosMs with code 6.
     */
    public void seekTo(Context context, long seekPosMs) {
        Bundle data = new Bundle();
        data.putLong("seekPosMs", seekPosMs);
        sendMessage(6, data);
    }

    public void setListener(PlaybackLifecycle listener) {
        this.listener = listener;
    }

    /**
     * Send source info to service, or bind to service and send source info if not already bound
     */
    public void setSource(Context context, SourceCollection data) {

        AppLog.debug("AudioPlaybackServiceCommunicator.setSource");

        // Each call makes a fresh bundle, so a later call replaces any source still waiting for a
        // bind. If data is null, saveState throws.
        sourceBundle = new Bundle();
        data.saveState(sourceBundle);

        if (!bound) {
            AppLog.warn("AudioPlaybackServiceCommunicator.setSource, service not bound!");
            bindAndSetSource(context);
        }
        else {
            try {
                Message msg = Message.obtain(null, 5, this.hashCode(), 0);
                msg.setData(sourceBundle);
                serviceMessenger.send(msg);
            } catch (RemoteException e) {
                AppLog.error("AudioPlaybackServiceCommunicator.onServiceConnected, exception: " + e.toString());
                CrashlyticsWrapper.recordException(e);
            }
        }

    }


    public void stop(Context context) {
        sendMessage(-1, null);
    }

    /**
     * Unregisters with code 2 before unbinding so the service stops sending replies. The stored
     * context is used, and all callbacks are dropped.
     */
    public void unbindService() {
        AppLog.debug("AudioPlaybackServiceCommunicator.unbindService");
        if (bound) {
            if (serviceMessenger != null) {
                try {
                    // unregister from messages
                    Message msg = Message.obtain(null, 2);
                    serviceMessenger.send(msg);
                } catch (RemoteException e) {
                    AppLog.error("AudioPlaybackServiceCommunicator.unbindService, exception: " + e.toString());
                    CrashlyticsWrapper.recordException(e);
                }
            }
            context.unbindService(connection);
            bound = false;
            listeners.clear();
        }
        else {
            AppLog.warn("AudioPlaybackServiceCommunicator.unbindService, not bound!");
        }
    }

    /**
     * Keys trackIndex and trackVolume, code 7.
     */
    public void setTrackVolume(int trackIndex, float volume) {
        Bundle data = new Bundle();
        data.putInt("trackIndex", trackIndex);
        data.putFloat("trackVolume", volume);
        sendMessage(7, data);
    }
}
