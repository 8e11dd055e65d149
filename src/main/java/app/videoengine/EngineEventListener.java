/*
 * Receives the video engine's connection, progress, completion, cancel and failure events.
 */
package app.videoengine;

import android.net.Uri;

public interface EngineEventListener
{
    void onProgress(int progress);

    void onConnected();

    void onCompleted(Uri resultVideoUri);

    void onCancelled();

    void onFailed();
}
