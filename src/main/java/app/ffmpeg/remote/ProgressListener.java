package app.ffmpeg.remote;

import app.player.action2.FileProcessAction;

/**
 * Fail, cancel and end each carry the action; progress carries only an int percentage.
 */
public interface ProgressListener {
    void onActionFailed(final FileProcessAction action);
    void onProgress(final int percentage);
    void onActionCanceled(final FileProcessAction action);
    void onActionEnd(final FileProcessAction action);

}
