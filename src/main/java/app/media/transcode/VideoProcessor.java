/*
 * Runs the export on a worker thread created by start, after the setters have supplied the inputs,
 * settings, filters and listener. run opens the muxer and builds an EncoderConfig, then decides
 * whether an audio track will exist. It transcodes the clips in order, shifting each by the summed
 * playback length of the clips before it. A soundtrack file, when present, replaces the clips'
 * audio, and its samples are copied after all clips. Cancel sets a volatile flag checked between
 * steps, and the result is reported through the listener's completion, cancel or failure call.
 */
package app.media.transcode;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.SystemClock;
import android.util.Size;

import app.media.canvas.OutputCanvasSettings;
import app.util.AppLog;
import app.video.settings.LinkedSource;
import app.video.settings.VideoQualitySettings;
import app.video.settings.VideoSource;
import com.quavavio.utils.VideoEngineException;
import gpu.filter.FilterEditor;
import gpuimage.filter.ImageFilter;
import media.config.EncoderConfig;
import media.config.EncoderConfigBuilder;

import java.io.File;
import java.nio.ByteBuffer;

/**
 * Renders the edited video into an MP4 on its own thread: clip after clip, each video track is
 * decoded, drawn with the canvas, filters and overlay and encoded to H.264, and each audio track
 * is re-encoded to AAC, all into one muxer. With an audio file (the mixed soundtrack), that file's
 * audio is the output's audio instead of the clips'.
 */
public class VideoProcessor implements Runnable {
    private static final String VIDEO_MIME = MediaFormat.MIMETYPE_VIDEO_AVC;
    private static final String AUDIO_MIME = MediaFormat.MIMETYPE_AUDIO_AAC;

    /**
     * Every call comes from the worker thread, not from the thread that called start.
     */
    public interface Listener {
        void onCompleted();

        void onCanceled();

        void onFailed(Exception ex);

        void onProgress(double progress, long elapsedMs, long totalMs);
    }

    private final Context context;
    private final String outputPath;
    private LinkedSource inputs;
    private OutputCanvasSettings canvasSettings;
    private VideoQualitySettings qualitySettings;
    private FilterEditor history;
    private ImageFilter overlayFilter;
    private File audioFile;
    private Listener listener;
    /**
     * Volatile because cancel runs on another thread while run reads the flag in its loops.
     */
    private volatile boolean canceled = false;
    private Thread thread;

    public VideoProcessor(Context context, String outputPath) {
        this.context = context;
        this.outputPath = outputPath;
    }

    public void setInputs(LinkedSource inputs) {
        this.inputs = inputs;
    }

    public void setCanvasSettings(OutputCanvasSettings canvasSettings) {
        this.canvasSettings = canvasSettings;
    }

    public void setQualitySettings(VideoQualitySettings qualitySettings) {
        this.qualitySettings = qualitySettings;
    }

    public void setHistory(FilterEditor history) {
        this.history = history;
    }

    public void setOverlayFilter(ImageFilter overlayFilter) {
        this.overlayFilter = overlayFilter;
    }

    public void setAudioFile(File audioFile) {
        this.audioFile = audioFile;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * All setters must be called first: run uses the listener, inputs, canvas settings and quality
     * settings without null checks.
     */
    public void start() {
        thread = new Thread(this, "VideoProcessor");
        thread.start();
    }

    public void cancel() {
        canceled = true;
    }

    @Override
    public void run() {
        MediaMuxer muxer = null;
        try {
            muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            EncoderConfig encoderConfig = new EncoderConfigBuilder()
                .setSize(canvasSettings)
                .setTarget(qualitySettings)
                .setSurface(history)
                .setFormat(overlayFilter)
                .setEnabled(true)
                .build();

            MediaExtractor soundtrack = null;
            TrackInfo soundtrackTrack = null;
            // The soundtrack extractor stays open until after the clips, because its samples are
            // copied last.
            if (audioFile != null) {
                soundtrack = new MediaExtractor();
                soundtrack.setDataSource(audioFile.getAbsolutePath());
                soundtrackTrack = findTrack(soundtrack, "audio/");
            }
            // The muxer waits for two tracks only if audio will be produced, either from the
            // soundtrack or from an unmuted clip that has an audio track.
            boolean withAudio = soundtrackTrack != null || clipsHaveAudio();
            TrackSettings trackSettings = new TrackSettings(muxer, withAudio ? 2 : 1);
            // The soundtrack format is registered before any clip, so the muxer can start as soon
            // as the first clip's video format arrives; with a soundtrack, clip audio is turned
            // off.
            if (soundtrackTrack != null) {
                trackSettings.onOutputFormatChanged(1, soundtrackTrack.getFormat());
            }

            // At least 1, so that progress never divides by zero.
            long totalUs = Math.max(1, playbackDurationUs());
            long startMs = SystemClock.elapsedRealtime();
            long offsetUs = 0;
            for (int i = 0; i < inputs.size() && !canceled; i++) {
                VideoSource clip = inputs.get(i);
                // Each clip's samples start where the previous clips' playback ended: clips of 4 s
                // and 6 s get offsets of 0 and 4000000 µs.
                trackSettings.setTimeOffsetUs(offsetUs);
                transcodeClip(clip, encoderConfig, trackSettings, soundtrackTrack == null, offsetUs, totalUs, startMs);
                offsetUs += clipPlaybackUs(clip);
            }
            // Copied with offset 0 and cut at offsetUs, which by now is the summed playback length
            // of all clips.
            if (!canceled && soundtrackTrack != null) {
                trackSettings.setTimeOffsetUs(0);
                copySamples(soundtrack, soundtrackTrack, trackSettings, offsetUs);
            }
            if (soundtrack != null) {
                soundtrack.release();
            }
            // stop is called only on a started muxer; if no track format ever arrived, only
            // release runs.
            if (trackSettings.isStarted()) {
                muxer.stop();
            }
            muxer.release();
            muxer = null;
            if (canceled) {
                listener.onCanceled();
            } else {
                listener.onCompleted();
            }
        } catch (Throwable t) {
            AppLog.error("VideoProcessor.run: " + t);
            // Release errors are swallowed so that the original failure reaches the listener; a
            // Throwable that is not an Exception is wrapped first.
            if (muxer != null) {
                try {
                    muxer.release();
                } catch (Throwable ignored) {
                    // the failure is reported below
                }
            }
            listener.onFailed(t instanceof Exception ? (Exception) t : new VideoEngineException(t));
        }
    }

    private void transcodeClip(VideoSource clip, EncoderConfig encoderConfig, TrackSettings trackSettings,
                               boolean clipAudio, long offsetUs, long totalUs, long startMs) throws Exception {
        // Video and audio each get their own extractor over the same file, so the two tracks are
        // read independently.
        MediaExtractor videoExtractor = new MediaExtractor();
        videoExtractor.setDataSource(clip.getFilePath());
        TrackInfo videoInput = findTrack(videoExtractor, "video/");
        if (videoInput == null) {
            videoExtractor.release();
            throw new VideoEngineException("No video track: " + clip.getFilePath());
        }
        Size outputSize = canvasSettings.getOutputSize();
        // Encoder format: H.264 at the canvas size, fed through an input Surface, one key frame
        // per second, with bit rate and fps taken from the quality settings.
        MediaFormat videoFormat = MediaFormat.createVideoFormat(VIDEO_MIME, outputSize.getWidth(), outputSize.getHeight());
        videoFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        videoFormat.setInteger(MediaFormat.KEY_BIT_RATE, qualitySettings.getVideoBitRate(outputSize));
        videoFormat.setInteger(MediaFormat.KEY_FRAME_RATE, qualitySettings.getFps());
        videoFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
        // A missing input frame rate is filled in from the target fps, so the input format handed
        // to VideoTranscoder always carries one.
        if (!videoInput.getFormat().containsKey(MediaFormat.KEY_FRAME_RATE)) {
            videoInput.getFormat().setInteger(MediaFormat.KEY_FRAME_RATE, qualitySettings.getFps());
        }
        // Index -1 marks an output track that has no extractor index.
        Transcoder video = new VideoTranscoder(context, clip, encoderConfig, videoExtractor, videoInput,
            new TrackInfo(-1, videoFormat), trackSettings, 0);

        Transcoder audio = null;
        MediaExtractor audioExtractor = null;
        // Clip audio is transcoded only when there is no soundtrack and the clip is unmuted; a
        // clip without an audio track simply gets no audio transcoder.
        if (clipAudio && !clip.isMuted()) {
            audioExtractor = new MediaExtractor();
            audioExtractor.setDataSource(clip.getFilePath());
            TrackInfo audioInput = findTrack(audioExtractor, "audio/");
            if (audioInput != null) {
                MediaFormat in = audioInput.getFormat();
                // The sample rate is kept from the input; the channel count and bit rate come from
                // the quality settings, with the AAC-LC profile.
                MediaFormat audioFormat = MediaFormat.createAudioFormat(AUDIO_MIME,
                    in.getInteger(MediaFormat.KEY_SAMPLE_RATE), qualitySettings.audioChannelCount);
                audioFormat.setInteger(MediaFormat.KEY_BIT_RATE, qualitySettings.getAudioBitRate());
                audioFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
                // Rounded playback speed, at least 1: 0.5 gives 1, 2.4 gives 2 and 3 gives 3.
                int repeat = Math.max(1, Math.round(clip.getPlaybackSpeed()));
                audio = new AudioTranscoder(clip, encoderConfig, audioExtractor, audioInput,
                    new TrackInfo(-1, audioFormat), trackSettings, repeat, 0);
            }
        }

        try {
            while (!canceled && !(video.isFinished() && (audio == null || audio.isFinished()))) {
                boolean busy = video.stepPipeline();
                if (audio != null) {
                    busy |= audio.stepPipeline();
                }
                // A 2 ms sleep when neither chain moved data keeps the loop from spinning.
                if (!busy) {
                    Thread.sleep(2);
                }
                // Progress is the output time written so far over the total: 3000000 of 12000000
                // µs gives 0.25, capped at 1, and it is 0 before any sample.
                long doneUs = Math.max(0, trackSettings.getLastTimeUs());
                listener.onProgress(Math.min(1.0, (double) doneUs / totalUs),
                    SystemClock.elapsedRealtime() - startMs, totalUs / 1000);
            }
        } finally {
            // Released in finally, so codecs and extractors are also freed after a cancel or an
            // exception.
            video.release();
            videoExtractor.release();
            if (audio != null) {
                audio.release();
            }
            if (audioExtractor != null) {
                audioExtractor.release();
            }
        }
    }

    // The soundtrack is already encoded: its samples go to the muxer as they are, up to the video's end.
    private void copySamples(MediaExtractor extractor, TrackInfo track, TrackSettings trackSettings, long endUs) throws VideoEngineException {
        extractor.selectTrack(track.getIndex());
        // One 1 MiB buffer is reused for every sample; info uses offset 0 because readSampleData
        // writes from the buffer's start.
        ByteBuffer buffer = ByteBuffer.allocate(1 << 20);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        while (!canceled) {
            int size = extractor.readSampleData(buffer, 0);
            long timeUs = extractor.getSampleTime();
            // Stops at the end of the stream or at the first sample past the video's end.
            if (size < 0 || timeUs > endUs) {
                break;
            }
            // Sync samples are marked as key frames for the muxer.
            info.set(0, size, timeUs, (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0);
            trackSettings.writeSampleData(1, buffer, info);
            extractor.advance();
        }
    }

    /**
     * Opens each unmuted clip only to look for an audio track, and stops at the first one found.
     */
    private boolean clipsHaveAudio() throws Exception {
        for (int i = 0; i < inputs.size(); i++) {
            VideoSource clip = inputs.get(i);
            if (clip.isMuted()) {
                continue;
            }
            MediaExtractor extractor = new MediaExtractor();
            extractor.setDataSource(clip.getFilePath());
            boolean hasAudio = findTrack(extractor, "audio/") != null;
            extractor.release();
            if (hasAudio) {
                return true;
            }
        }
        return false;
    }

    private long playbackDurationUs() {
        long total = 0;
        for (int i = 0; i < inputs.size(); i++) {
            total += clipPlaybackUs(inputs.get(i));
        }
        return total;
    }

    private static long clipPlaybackUs(VideoSource clip) {
        // Trimmed length divided by speed: a start of 2000000, an end of 8000000 and a speed of 2
        // give 3000000 µs; a negative start counts as 0, and a speed of 0 or less counts as 1.
        long lengthUs = clip.getEndPosition() - Math.max(0, clip.getStartPosition());
        float speed = clip.getPlaybackSpeed() > 0 ? clip.getPlaybackSpeed() : 1f;
        return (long) (lengthUs / speed);
    }

    /**
     * Returns the first track whose MIME starts with the prefix, together with its index, or null
     * if none does.
     */
    private static TrackInfo findTrack(MediaExtractor extractor, String mimePrefix) {
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            MediaFormat format = extractor.getTrackFormat(i);
            String mime = format.getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith(mimePrefix)) {
                return new TrackInfo(i, format);
            }
        }
        return null;
    }
}
