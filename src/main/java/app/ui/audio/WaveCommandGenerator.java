/*
 * Builds the ffmpeg argument list that renders an audio source's waveform as a single PNG, sizing
 * the image so its width follows the time scale chosen by WaveformUtil. generateCommand also
 * stores the output path, which getOutputPath returns afterward, so generateCommand has to run
 * first.
 */
package app.ui.audio;

import android.content.Context;
import android.text.TextUtils;

import app.media.model.AudioSource;
import app.util.AppLog;
import app.util.CrashlyticsWrapper;
import app.util.PixelUtil;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Generates FFMPEG commands for creating Waveforms
 */
public class WaveCommandGenerator {
    public String outputPath = null;

    /**
     * Pixels per millisecond are the tick width in px divided by the tick length in ms; e.g. 60 px
     * per 8-second tick over 95000 ms gives 0.0075 × 95000 = 712 after truncation. An exception or
     * a result of zero or less falls back to the screen width.
     */
    public static int calculateImageWidth(Context context, long durationMs, TimeScale aws) {
        int width = 0;
        try {
            float widthDelta = PixelUtil.dpToPx(context, aws.tickWidth) / (aws.secondsPerTick * 1000.f);
            width = (int) (widthDelta * durationMs);
        } catch (Throwable t) {
            AppLog.error("FFMPEGWavePicCommandGenerator.calculateImageWidth, exception: " + t.toString());
            CrashlyticsWrapper.recordException(t);
            width = 0;
        }
        if (width <= 0) {
            // soft validation
            width = PixelUtil.getScreenWidth();
        }
        AppLog.debug("FFMPEGWavePicCommandGenerator.calculateImageWidth, width: " + width + " screen: " + PixelUtil.getScreenWidth());
        return width;
    }

    public String[] generateCommand(Context context, AudioSource cameraMediaSource, int picHeight, int dw) {
        List<String> commandArgs = new LinkedList<String>();
        long durationMs = cameraMediaSource.getOriginalDurationMs();
        String path = cameraMediaSource.getFilePath();
        commandArgs.add("ffmpeg");
        commandArgs.add("-i");
        commandArgs.add(path);
        commandArgs.add("-filter_complex");
        TimeScale aws = WaveformUtil.settingsForAudioLength(durationMs, dw);
        int width = calculateImageWidth(context, durationMs, aws);
        // Resamples the audio to 8000 Hz and applies compand gain -6 before showwavespic draws it
        // at the computed width and the dp height converted to px.
        String ffmpegWave = "[0:a] aresample=8000,compand=gain=-6" + String.format(Locale.US, ",showwavespic=s=%dx%d:colors=#d47192", width, PixelUtil.dpToPx(context, picHeight));
        // Adds a 1-px line across the full width at the vertical centre in the same colour as the
        // wave.
        commandArgs.add(ffmpegWave + ",drawbox=x=(iw-w)/2:y=(ih-h)/2:w=iw:h=1:color=#d47192");
        // One video frame makes ffmpeg write a single still image instead of a sequence.
        commandArgs.add("-frames:v");
        commandArgs.add("1");
        outputPath = WaveformUtil.buildImagePath(cameraMediaSource, picHeight, dw);
        commandArgs.add("-stats");
        // -y lets a run overwrite the image left by an earlier run with the same path.
        commandArgs.add("-y");
        commandArgs.add(outputPath);
        AppLog.debug("FFMPEGWavePicCommandGenerator.generateCommand: " + TextUtils.join(" ", commandArgs));
        return commandArgs.toArray(new String[commandArgs.size()]);
    }

    public String getOutputPath() {
        return outputPath;
    }
}
