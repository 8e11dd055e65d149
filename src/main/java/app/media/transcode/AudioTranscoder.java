/*
 * Runs an audio pipeline in which an extractor feeds an AudioDecoder and a FrameSink moves decoded
 * output to an AudioEncoder. The encoder then writes to the given settings, which act as its
 * listener. The caller invokes stepPipeline repeatedly, and each call advances every stage without
 * blocking. isFinished reports when all stages have reached end of stream.
 */
package app.media.transcode;

import android.media.MediaExtractor;
import android.util.Log;

import media.config.EncoderConfig;
import app.video.settings.VideoSource;
import com.quavavio.utils.VideoEngineException;

public class AudioTranscoder implements Transcoder {
    public AudioDecoder decoder;
    public AudioEncoder encoder;
    public FrameSink frameSink;
    public AudioTrackExtractor audioTrack;

    public AudioTranscoder(VideoSource source, EncoderConfig encoderConfig, MediaExtractor extractor, TrackInfo inputTrack, TrackInfo outputTrack, TrackSettings settings, int halfFramerate, long lastMuxedMs) throws VideoEngineException {
        frameSink = new FrameSink();
        // halfFramerate serves both as the encoder's frame repeat and as the decoder's timestamp
        // divisor.
        encoder = new AudioEncoder(frameSink, outputTrack, halfFramerate);

        decoder = new AudioDecoder(encoderConfig, inputTrack, frameSink, halfFramerate);
        audioTrack = new AudioTrackExtractor(source, extractor, inputTrack, decoder, 1, lastMuxedMs);
        audioTrack.start();

        encoder.setListener(settings);
    }

    @Override
    public boolean stepPipeline() throws VideoEngineException {
        boolean busy = false;
        int status;

        // Stages run from the encoder back to the extractor. The result is true when any stage
        // made progress, so the caller can detect an idle step.
        while ((status = encoder.encodeOutput()) != 0) {
            busy = true;
        }

        // The loop repeats only on status 1, so at most one decoded buffer moves to the sink per
        // step.
        do {
            status = decoder.decodeOutput();
            if (status != 0) {
                busy = true;
            }
        } while (status == 1);

        while(frameSink.drainToEncoder(0)) {
            busy = true;
        }

        while((status = audioTrack.feedDecoder()) != 0) {
            busy = true;
        }

        return busy;
    }

    @Override
    public boolean isFinished() {
        boolean audioTrackEos = audioTrack.isEndOfStream();
        boolean decoderEos = decoder.isEndOfStream();
        boolean encoderEos = encoder.isEndOfStream();
        if (audioTrackEos || decoderEos || encoderEos) {
            Log.d("AudioTranscoder", "isEOS: " + audioTrackEos + " " + decoderEos + " " + encoderEos);
        }
        // All three must be at end; any one alone only triggers the log.
        return audioTrackEos && decoderEos && encoderEos;
    }

    // Clean everything up.
    @Override
    public void release() {
        encoder.release();
        decoder.release();
        audioTrack.release();
    }
}
