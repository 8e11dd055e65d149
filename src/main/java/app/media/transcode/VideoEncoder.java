/*
 * Wraps a surface-input video encoder. The decoder draws frames into its EncoderSurface, and
 * drainOutput pulls encoded buffers out and forwards them to the registered listener. The output
 * format is recorded when the codec reports it, and it must be known before any data buffer is
 * forwarded. Codec-config buffers are dropped. After signalEndOfStream closes the input,
 * drainOutput forwards the final buffer, reports output released, and returns 0 on every later
 * call.
 */
package app.media.transcode;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.util.Log;

import app.codec.CodecFactory;
import app.codec.CodecInfo;
import app.codec.MediaCodecUtils;
import app.util.CrashlyticsWrapper;
import com.quavavio.utils.VideoEngineException;

import java.nio.ByteBuffer;

public class VideoEncoder extends CodecBase {

    private static final String TAG = "VideoEncoder";

    /**
     * Stays null until the codec reports INFO_OUTPUT_FORMAT_CHANGED. setListener and drainOutput
     * both depend on it.
     */
    public MediaFormat outputFormat = null;

    public final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

    public MediaCodec codec;
    public EncoderSurface encoderSurface;
    /**
     * A legacy buffer array, indexed by the dequeue result and refreshed when the codec reports
     * that its buffers changed.
     */
    public ByteBuffer[] outputBuffers;

    /**
     * Creates an encoder by MIME type and rejects a codec that is not an encoder. It then adjusts
     * the format using the codec's alignment info, or a 2×2 alignment when that info is missing,
     * and configures it. Any failure leaves codec null, so CodecFactory is used as the fallback.
     */
    public VideoEncoder(TrackInfo trackInfo) throws VideoEngineException {
        String mime = trackInfo.getFormat().getString(MediaFormat.KEY_MIME);
        try {
            codec = MediaCodec.createEncoderByType(mime);
            final MediaCodecInfo codecInfo = codec.getCodecInfo();
            if (!codecInfo.isEncoder()) {
                String message = "MediaCodec is not Encoder: "+codecInfo.getName();
                Log.e(TAG, message);
                CrashlyticsWrapper.recordException(new VideoEngineException(message));
                codec.release();
                codec = null;
            }
            if (codec != null) {
                Log.i(TAG, "Encoder: "+codec.getCodecInfo().getName());
                final CodecInfo cCodec = MediaCodecUtils.findCodecByName(codec.getCodecInfo().getName());
                final MediaFormat mediaFormat;
                if (cCodec!=null) {
                    Log.d(TAG, cCodec.getMime());
                    mediaFormat = TrackInfo.fixFormatForCodec(trackInfo.getFormat(), cCodec);
                }else{
                    Log.d(TAG, "Cannot find encoder info, fixing for default alignments");
                    mediaFormat = TrackInfo.fixFormatAlignment(trackInfo.getFormat(), 2, 2);
                }
                codec.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            }
        } catch (Throwable t) {
            if (codec != null) {
                Log.e(TAG, "failed to configure video encoder: "+ codec.getName());
                codec.release();
                codec = null;
            }else{
                Log.e(TAG, "failed to video encoder for mime: "+ mime);
            }
        }

        if (codec == null) {
            codec = CodecFactory.createVideoEncoder(mime, trackInfo.getFormat());
        }

        // MediaCodec requires the input surface to be created after configure and before start.
        this.encoderSurface = new EncoderSurface(codec.createInputSurface());
        this.encoderSurface.makeCurrent();
        codec.start();

        started = true;
        outputBuffers = codec.getOutputBuffers();
    }

    @Override
    public void setListener(CodecListener listener) throws VideoEngineException {
        super.setListener(listener);

        // Output format will be available before the first buffer.
        // If the listener was registered late, the format should forwarded again.
        if (outputFormat!=null) {
            notifyFormatChanged(0,outputFormat);
        }
    }

    public int drainOutput() throws VideoEngineException {
        if (endOfStream) return 0;

        final int encoderIdx = codec.dequeueOutputBuffer(bufferInfo, 0);

        switch (encoderIdx) {
            case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:
                Log.d(TAG, "drain: MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED");
                // The cached array must be refetched, or later indexes would point into stale
                // buffers.
                outputBuffers = codec.getOutputBuffers();
                return 1;
            case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
                Log.d(TAG, "drain: MediaCodec.INFO_OUTPUT_FORMAT_CHANGED");
                // The format is stored so that a listener registered later can still receive it
                // through setListener.
                outputFormat = codec.getOutputFormat();
                notifyFormatChanged(0,outputFormat);
                return 1;
            case MediaCodec.INFO_TRY_AGAIN_LATER:
                return 0;
            default:
                // The muxer side cannot accept samples without a format, so a data buffer arriving
                // before one is treated as fatal.
                if (outputFormat == null) {
                    throw new RuntimeException("Could not determine actual output format.");
                }

                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    endOfStream = true;
                    // Offset, size and time are zeroed, but the flags are kept, so the listener
                    // gets an empty buffer still marked end of stream.
                    bufferInfo.set(0, 0, 0, bufferInfo.flags);
                }

                // Codec-specific data also arrives inside the output format sent earlier, so this
                // buffer is released without being forwarded. Returning 1 makes the caller drain
                // again.
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    // ignore this buffer.
                    codec.releaseOutputBuffer(encoderIdx, false);
                    return 1;
                }

                notifyOutputBuffer(0,outputBuffers[encoderIdx], bufferInfo);

                // After the end-of-stream buffer has been forwarded, the listener is told that
                // output for track 0 is finished.
                if (endOfStream) {
                    notifyOutputReleased(0);
                }

                // Stores the time of the last forwarded buffer in the inherited field.
                presentationTimeUs = bufferInfo.presentationTimeUs;

                codec.releaseOutputBuffer(encoderIdx, false);
                return 2;
        }
    }

    public EncoderSurface getInputSurface(){
        return encoderSurface;
    }

    /**
     * Safe to call twice: a second call only logs a warning. The surface is released after the
     * codec that consumes it.
     */
    public void release(){
        if (!released) {
            if (codec != null) {
                if (started) {
                    codec.stop();
                }
                codec.release();
                codec = null;
            }
            if (encoderSurface != null) {
                encoderSurface.release();
                encoderSurface = null;
            }

            released = true;
        } else {
            Log.w(TAG, "VideoEncoder already released!");
        }
    }

    /**
     * Only meaningful for surface input; the decoder calls this when its own stream ends.
     */
    public void signalEndOfStream(){
        if (codec!=null) codec.signalEndOfInputStream();
    }
}
