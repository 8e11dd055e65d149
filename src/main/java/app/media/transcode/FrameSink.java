/*
 * Queues decoder output buffer indexes with their times. On each drainToEncoder it moves as many
 * samples of the head buffer as fit into one encoder input buffer, through a SampleMixer chosen
 * from the two channel counts. A decoder buffer is released only once it is fully consumed, so one
 * decoder buffer can span several encoder buffers. Both codecs must be set before draining;
 * setEncoder and setDecoderOutputFormat may come in either order, since each one re-chooses the
 * mixer.
 */
package app.media.transcode;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.ArrayDeque;

/**
 * Carries decoded PCM from the audio decoder's output buffers into the audio encoder's input
 * buffers, converting mono and stereo between the two where their channel counts differ.
 */
public class FrameSink {
    private MediaCodec decoder;
    private MediaCodec encoder;
    /**
     * These defaults hold until a format supplies the key: stereo at 44100 Hz.
     */
    private int inputChannels = 2;
    private int outputChannels = 2;
    private int sampleRate = 44100;
    private SampleMixer mixer = SampleMixer.passThrough;

    // decoder output buffers waiting for the encoder: {index, presentation time}; index -1 = end
    private final ArrayDeque<long[]> pending = new ArrayDeque<>();
    /**
     * Short view of the head decoder buffer being consumed, together with its start time and the
     * number of frames already taken from it.
     */
    private ShortBuffer current = null;
    private long currentTimeUs = 0;
    private long framesTaken = 0;

    public FrameSink() {
    }

    public void setDecoder(MediaCodec decoder) {
        this.decoder = decoder;
    }

    public void setEncoder(MediaCodec encoder, MediaFormat format) {
        this.encoder = encoder;
        if (format != null && format.containsKey(MediaFormat.KEY_CHANNEL_COUNT)) {
            outputChannels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        }
        chooseMixer();
    }

    public void setDecoderOutputFormat(MediaFormat format) {
        if (format.containsKey(MediaFormat.KEY_CHANNEL_COUNT)) {
            inputChannels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        }
        if (format.containsKey(MediaFormat.KEY_SAMPLE_RATE)) {
            sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        }
        chooseMixer();
    }

    private void chooseMixer() {
        // Only mono-to-stereo and stereo-to-mono are converted; any other pair, such as 6 channels
        // to 2, passes samples through unchanged.
        if (inputChannels == 1 && outputChannels == 2) {
            mixer = SampleMixer.monoToStereo;
        } else if (inputChannels == 2 && outputChannels == 1) {
            mixer = SampleMixer.additiveMixer;
        } else {
            mixer = SampleMixer.passThrough;
        }
    }

    /** A decoded buffer is ready at bufferIndex; -1 marks the end of the stream. */
    public void onDecoderOutput(int bufferIndex, long presentationTimeUs) {
        pending.add(new long[]{bufferIndex, presentationTimeUs});
    }

    /** Moves one encoder input buffer's worth of samples; false when there was nothing to do. */
    public boolean drainToEncoder(long timeoutUs) {
        if (pending.isEmpty()) {
            return false;
        }
        int encoderIndex = encoder.dequeueInputBuffer(timeoutUs);
        if (encoderIndex < 0) {
            return false;
        }
        long[] head = pending.peek();
        int decoderIndex = (int) head[0];
        // The end marker becomes an empty input buffer flagged end-of-stream, carrying no data.
        if (decoderIndex < 0) {
            pending.poll();
            encoder.queueInputBuffer(encoderIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            return true;
        }
        if (current == null) {
            current = decoder.getOutputBuffer(decoderIndex).order(ByteOrder.nativeOrder()).asShortBuffer();
            currentTimeUs = head[1];
            framesTaken = 0;
        }
        // Output time advances by the frames already taken: at 44100 Hz, after 1024 frames, it is
        // 1024 * 1000000 / 44100 = 23219 µs past the buffer's time.
        long timeUs = currentTimeUs + framesTaken * 1000000L / sampleRate;
        ShortBuffer out = encoder.getInputBuffer(encoderIndex).order(ByteOrder.nativeOrder()).asShortBuffer();
        int before = current.position();
        mixer.mix(current, out);
        // Frames are counted from the input shorts consumed: 4096 stereo shorts are 2048 frames.
        framesTaken += (current.position() - before) / inputChannels;
        // The size is given in bytes, two per 16-bit sample written.
        encoder.queueInputBuffer(encoderIndex, 0, out.position() * 2, timeUs, 0);
        if (!current.hasRemaining()) {
            decoder.releaseOutputBuffer(decoderIndex, false);
            pending.poll();
            current = null;
        }
        return true;
    }
}
