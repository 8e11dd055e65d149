/*
 * Produces a waveform for an AudioSource by building an ffmpeg command with WaveCommandGenerator
 * and running it as an FFmpegFileProcessAction on the shared media host. If the output file
 * already exists, its path is reported at once and nothing runs. Otherwise this reader registers
 * on the host and the job starts. The end and failure callbacks ignore other jobs by id, then
 * report the output path or onStopped and unregister. Progress values are forwarded unchanged.
 */
package app.audio.background;

import android.content.Context;

import app.ffmpeg.remote.ProgressListener;
import app.ffmpeg.remote.RemoteServiceCommunicator;
import app.file.FileUtils;
import app.media.model.AudioSource;
import app.player.action2.FFmpegFileProcessAction;
import app.player.action2.FileProcessAction;
import app.ui.audio.WaveCommandGenerator;
import app.util.AppLog;
import media.library.MediaLibrary;

public class WaveformFileReader implements WaveformReader, ProgressListener {

    public Context context;
    public PlaybackView listener = null;
    public FFmpegFileProcessAction waveformJob = null;
    public RemoteServiceCommunicator actionManager;

    public WaveformFileReader(Context context) {
        this.context = context;
        actionManager = MediaLibrary.getHost();
    }

    @Override
    public void setListener(PlaybackView listener) {
        this.listener = listener;
    }


    @Override
    public void generateWaveform(AudioSource source) {

        WaveCommandGenerator cGen = new WaveCommandGenerator();
        waveformJob = new FFmpegFileProcessAction(300);
        waveformJob.setCopyOnly(true);

        // The tag and output path set below come from this same generator call.
        String[] command = cGen.generateCommand(context, source, 80, 45);
        String outputFile = cGen.getOutputPath();

        if (FileUtils.fileExists(outputFile)) {
            if (listener != null) {
                listener.showMessage(outputFile);
            }
        }
        else {
            waveformJob.setCommandArgv(command);
            waveformJob.setTag(source.getPath());
            waveformJob.setOutputPath(cGen.getOutputPath());
            waveformJob.setOutputFormat(300);
            // Registering before runAction ensures the end, failure and progress callbacks for
            // this job are received.
            actionManager.registerListener(this);
            actionManager.runAction(context, waveformJob);
        }

    }

    @Override
    public void onProgress(int position) {
        if (listener != null) {
            listener.setProgress((int) position);
        }
    }


    @Override
    public void onActionEnd(FileProcessAction action) {
        AppLog.debug("FFMPEGWaveformFileReader.onActionSuccessfullyCompleted");


        // The manager is shared, so another action's end can land here. A different id is ignored;
        // no output counts as stopped, and the listener is unregistered either way.
        if (waveformJob == null || action.getId() != waveformJob.getId()) {
            return;
        }
        // After the guard above, only a null output file leads to onStopped.
        if ((action.getOutputFile() != null) && (action.getId() == waveformJob.getId())) {

            String outputFile = action.getOutputFile();
            if (listener != null) {
                listener.showMessage(outputFile);
            }
        }
        else {
            if (listener != null) {
                listener.onStopped();
            }
        }

        actionManager.unregisterListener(this);
    }



    @Override
    public void onActionFailed(FileProcessAction action) {
        AppLog.debug("FFMPEGWaveformFileReader.onActionFailed");
        // Same id filter as onActionEnd, so another job's failure is ignored.
        if (waveformJob == null || action.getId() != waveformJob.getId()) {
            return;
        }
        if (listener != null) {
            listener.onStopped();
        }
        actionManager.unregisterListener(this);
    }

    @Override
    public void onActionCanceled(FileProcessAction action) {
        AppLog.debug("FFMPEGWaveformFileReader.onActionCanceled");
        // No id check here, so a cancel of any action on the shared host stops this listener and
        // unregisters it.
        if (listener != null) {
            // A cancel reports stopped, not ready.
            listener.onStopped();
        }
        actionManager.unregisterListener(this);
    }

}
