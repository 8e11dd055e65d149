package app.ffmpeg.remote;

import app.player.action2.FileProcessAction;

/**
 * Start, fail and end each carry the action; progress carries only an int percentage.
 */
public interface ProgressListener {
    void onActionStart(final FileProcessAction action);
    void onProgress(final int percentage);
    void onActionFail(final FileProcessAction action);
    void onActionEnd(final FileProcessAction action);

}
