/*
 * Forwards every broadcast to a static, process-wide list of listeners, giving each of them the
 * receiver's context and intent. The list is guarded by its own monitor. onReceive copies it under
 * that lock and calls the listeners outside it, so a listener may add or remove itself during the
 * callback without breaking the loop.
 */
package com.media.common.scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.util.AppLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Storage mount, unmount and media-scan broadcasts (declared in the manifest). Each registered
 * media list reloads when one arrives.
 */
public class SDCardBroadcastReceiver extends BroadcastReceiver {

    public interface SDCardStateListener {
        void onSDCardStateChanged(Context context, Intent intent);
    }

    private static final List<SDCardStateListener> listeners = new ArrayList<>();

    public static void addListener(SDCardStateListener listener) {
        synchronized (listeners) {
            // Duplicates are skipped, so a listener registered twice is called only once per
            // broadcast and one removeListener call unregisters it.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public static void removeListener(SDCardStateListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AppLog.debug("SDCardBroadcastReceiver.onReceive: " + intent.getAction());
        List<SDCardStateListener> copy;
        synchronized (listeners) {
            copy = new ArrayList<>(listeners);
        }
        for (SDCardStateListener listener : copy) {
            listener.onSDCardStateChanged(context, intent);
        }
    }
}
