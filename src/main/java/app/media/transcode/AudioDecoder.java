/*
 * Decodes one compressed audio track and hands each decoded output buffer index to a FrameSink
 * instead of copying the data. The constructor creates and configures a platform decoder for the
 * track's MIME type and falls back to CodecFactory if that fails. It then registers the codec with
 * the sink and starts it. Input is fed through the Decoder methods, which pass straight to the
 * codec. decodeOutput is polled to move output to the sink.
 */
package app.media.transcode;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.util.Log;

import app.codec.CodecFactory;
import media.config.EncoderConfig;
import com.quavavio.utils.VideoEngineException;

import java.nio.ByteBuffer;

public class AudioDecoder extends CodecBase implements Decoder {
    public MediaCodec codec;
    public final FrameSink sink;
    public final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    /**
     * Divides every output timestamp, so it must not be zero.
     */
    public final int timeDivisor;

    public AudioDecoder(EncoderConfig config, TrackInfo inputTrack, FrameSink sink, int outputTimeDivisor) throws VideoEngineException {
        this.sink = sink;
        this.timeDivisor = outputTimeDivisor;

        final String mimeType = inputTrack.getFormat().getString(MediaFormat.KEY_MIME);

        try {
            codec = MediaCodec.createDecoderByType(mimeType);
            codec.configure(inputTrack.getFormat(), null, null, 0);
        } catch (Throwable e) {
            Log.e("AudioDecoder", e.toString());
            if (codec != null) {
                Log.e("AudioDecoder", "failed to configure decoder: " + codec.getName());
                codec.release();
                codec = null;
            }
        }

        if (codec == null) {
            codec = CodecFactory.createDecoder(mimeType, inputTrack.getFormat(), null);
        }
        if (codec == null) {
            throw new VideoEngineException("Cannot create AudioDecoder!");
        }
        // The sink receives the codec before start, so it is in place before any output can be
        // dequeued.
        this.sink.setDecoder(codec);
        codec.start();
        started = true;
    }

    @Override
    public ByteBuffer getInputBuffer(int bufferNum) {return codec.getInputBuffer(bufferNum);}
    @Override
    public void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags) {
        codec.queueInputBuffer(index, offset, size, presentationTimeUs, flags);}
    @Override
    public int dequeueInputBuffer(long timeoutUs) {return codec.dequeueInputBuffer(timeoutUs);}

    // Returns 0 when nothing was available, 1 when the output state changed, 2 when a buffer went to the sink
    public int decodeOutput() {
        if (endOfStream) return 0;

        // A timeout of 0 makes this a non-blocking poll.
        int outputStatus = codec.dequeueOutputBuffer(bufferInfo, 0);
        switch (outputStatus) {
            case MediaCodec.INFO_TRY_AGAIN_LATER: return 0;
            case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:
                return 1;
            case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
                sink.setDecoderOutputFormat(codec.getOutputFormat());
                return 1;
            default:
        }

        if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
            endOfStream = true;
            // End of stream is signalled with index -1 and time 0 rather than a real buffer index.
            sink.onDecoderOutput(-1, 0);
        } else {
            if (bufferInfo.size > 0) {
                // Integer division truncates: 40001 µs with a divisor of 2 gives 20000.
                long presentationTime = (long) bufferInfo.presentationTimeUs / timeDivisor;
                // The buffer is not released here; the sink receives its index instead.
                sink.onDecoderOutput(outputStatus, presentationTime);
            } else {
                // An empty buffer has nothing to pass on, so it goes straight back to the codec.
                codec.releaseOutputBuffer(outputStatus, false);
            }
        }
        return 2;
    }

    public void release() {
        // A second call only logs a warning, and stop is skipped for a codec that never started.
        if (!released) {
            if (codec != null) {
                if (started) {
                    codec.stop();
                }
                codec.release();
                codec = null;
            }
            released = true;
        } else {
            Log.w("AudioDecoder", "VideoDecoder already released!");
        }
    }
}
