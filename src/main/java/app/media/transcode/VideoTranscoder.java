/*
 * Builds and drives one video transcoding pipeline. An AudioTrackExtractor pump feeds samples to
 * the decoder, the decoder renders frames through a scheduler into the encoder's surface, and the
 * encoder hands output to the track settings listener. Each stepPipeline call works from the
 * output end back: it drains the encoder, then the decoder, then feeds the decoder, and reports
 * whether any stage made progress. The pipeline is finished only when all three stages have
 * reached end of stream.
 */
package app.media.transcode;

import android.content.Context;
import android.media.MediaExtractor;
import android.util.Size;

import app.util.FrameSize;
import app.video.settings.VideoSource;
import com.quavavio.utils.VideoEngineException;
import media.config.EncoderConfig;

public class VideoTranscoder implements Transcoder {

    public VideoEncoder encoder;
    public VideoDecoder decoder;
    public AudioTrackExtractor pumper;

    public VideoTranscoder(Context context, VideoSource configuration, EncoderConfig encoderConfig, MediaExtractor extractor,
                           TrackInfo inputTrack, TrackInfo outputTrack, TrackSettings trackSettings, long startUs) throws VideoEngineException {
       Size inputSize = configuration.getResolution();
        FrameSize msize = new FrameSize(configuration.getRotation(), inputSize.getWidth(), inputSize.getHeight());
        // The encoder is built first because the decoder needs its input surface.
        encoder = new VideoEncoder(outputTrack);
        FrameScheduler scheduler;
        // Speeds within 0.01 of 1 are treated as normal. For example, 1.005 uses the constant
        // scheduler and 1.5 uses the variable one.
        if (Math.abs(configuration.getPlaybackSpeed()-1f)>0.01f) {
            scheduler = new VariableFrameScheduler(extractor, configuration, inputTrack, outputTrack);
        }else{
            scheduler = new ConstantFrameScheduler(extractor, configuration);
        }
        decoder = new VideoDecoder(context, configuration, msize, encoderConfig, inputTrack, encoder, scheduler);
        pumper = new AudioTrackExtractor(configuration, extractor, inputTrack, decoder, 0, startUs);
        pumper.start();
        // The listener is registered after the codec has started; setListener sends the format
        // again if it was already captured.
        encoder.setListener(trackSettings);
    }

    @Override
    public boolean stepPipeline() throws VideoEngineException {
        boolean didWork = false;

        while (encoder.drainOutput()!=0) {
            didWork = true;
        }
        int status;
        // The loop repeats only on status events (1), so at most one decoded frame is handled per
        // step.
        do{
            status = decoder.drainOutput();
            if (status != 0) {
                didWork = true;
            }
         }while (status == 1);
        // Feeding continues until the pump reports 0, meaning no input slot or no sample is
        // available.
        while (pumper.feedDecoder()!=0) {
            didWork = true;
        }

        return didWork;
    }

    @Override
    public boolean isFinished() {
        if (!pumper.isEndOfStream() && !decoder.isEndOfStream()) {
            encoder.isEndOfStream();
        }
        return pumper.isEndOfStream() && decoder.isEndOfStream() && encoder.isEndOfStream();
    }

    @Override
    public void release() {
        // The encoder is released first, then the decoder that draws into it, then the pump that
        // feeds the decoder.
        encoder.release();
        decoder.release();
        pumper.release();
    }

}
