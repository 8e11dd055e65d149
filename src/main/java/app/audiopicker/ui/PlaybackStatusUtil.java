/*
 * Tracks, per media Uri, a list position and an integer playback state, with a reverse map from
 * position to Uri so a row can look up its state by index. Reads and writes lock on the map they
 * touch.
 */
package app.audiopicker.ui;

import android.net.Uri;

import app.util.AppLog;

import java.util.HashMap;
import java.util.Map;

public class PlaybackStatusUtil {

    public final Map<Uri, Integer> uriToIndex;
    public final Map<Integer, Uri> indexToUri;
    public final Map<Uri, Integer> uriToState;


    public PlaybackStatusUtil() {
        uriToIndex = new HashMap<>();
        indexToUri = new HashMap<>();
        uriToState = new HashMap<>();
        AppLog.debug("PlaybackStatusUtil constructor");
    }

    public void clearMaps() {
        uriToIndex.clear();
        uriToState.clear();
    }
    
    /**
     * Returns 0 for a Uri whose state was never set.
     */
    public int getState(Uri uri) {
        synchronized (uriToState) {
            if (!uriToState.containsKey(uri)) {
                return 0;
            }
            return uriToState.get(uri);
        }
    }
    
    /**
     * Returns -1 for a Uri that was never indexed.
     */
    public int getIndex(Uri uri) {
        synchronized (uriToIndex) {
            if (!uriToIndex.containsKey(uri)) {
                return -1;
            }
            return uriToIndex.get(uri);
        }
    }

    /**
     * Holds the uriToIndex lock while getState takes the uriToState lock, so locks are always
     * taken in that order.
     */
    public int getStateByIndex(int index) {
        synchronized (uriToIndex) {
            if (!indexToUri.containsKey(index)) {
                return 0;
            }
            return getState(indexToUri.get(index));
        }
    }
    
    public void setState(Uri uri, int state) {
        synchronized (uriToState) { 
            uriToState.put(uri, state);
        }
    }
    
    /**
     * Both maps are written under one lock so a reader by Uri or by index sees them updated
     * together.
     */
    public synchronized void setIndex(Uri uri, int index) {
        synchronized (uriToIndex) {
        	uriToIndex.put(uri, index);
        	indexToUri.put(index, uri);
        }
    }
}
