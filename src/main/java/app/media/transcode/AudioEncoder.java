/*
 * Encodes audio for an output track and forwards the encoded buffers to a CodecListener under
 * track index 1. The constructor tries a platform encoder for the MIME type and rejects a codec
 * that reports itself as a decoder. It then falls back to CodecFactory if needed, registers the
 * codec with the sink and starts it. encodeOutput is polled to pull output, reporting the actual
 * output format to the listener first and requiring it before any data buffer. Only one buffer out
 * of each run of frameRepeat is forwarded.
 */
package app.media.transcode;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.util.Log;

import app.codec.CodecFactory;
import app.util.CrashlyticsWrapper;
import com.quavavio.utils.VideoEngineException;

public class AudioEncoder extends CodecBase {
    public MediaCodec codec = null;
    public MediaFormat outputFormat = null;
    public final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    /**
     * The number of consecutive output buffers that form one forwarded group; frameCounter counts
     * from 1 up to this value.
     */
    public int frameRepeat = 1;
    public int frameCounter = 1;

    public AudioEncoder(FrameSink sink, TrackInfo outputTrack, int repeat) throws VideoEngineException {
        frameRepeat = repeat;
        final String mimeType = outputTrack.getFormat().getString(MediaFormat.KEY_MIME);

        try {
            codec = MediaCodec.createEncoderByType(mimeType);
            MediaCodecInfo info = codec.getCodecInfo();
            // A codec that says it is not an encoder is recorded as an exception, released and
            // nulled, which skips configure and leads to the fallback.
            if (info != null && !info.isEncoder()) {
                String message = "MediaCodec is not Encoder: " + info.getName();
                Log.e("AudioEncoder", message);
                CrashlyticsWrapper.recordException(new VideoEngineException(message));
                codec.release();
                codec = null;
            }
            if (codec != null) {
                codec.configure(outputTrack.getFormat(), null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            }
        } catch (Throwable e) {
            if (codec != null) {
                Log.e("AudioEncoder", "failed to configure audio encoder: " + codec.getName());
                codec.release();
                codec = null;
            } else {
                Log.e("AudioEncoder", "failed to create audio encoder for mime: " + mimeType);
            }
        }

        if (codec == null) {
            codec = CodecFactory.createAudioEncoder(mimeType, outputTrack.getFormat());
        }
        if (codec == null) {
            throw new VideoEngineException("Cannot create AudioEncoder!");
        }

        // The format given to the sink is read before start, so it can differ from the one
        // reported later through INFO_OUTPUT_FORMAT_CHANGED.
        sink.setEncoder(codec, codec.getOutputFormat());
        codec.start();
        started = true;
    }

    // A format that is already known is passed on to the new listener at once
    @Override
    public void setListener(CodecListener listener) throws VideoEngineException {
        super.setListener(listener);

        if (outputFormat != null) {
            notifyFormatChanged(1,outputFormat);
        }
    }

    public int encodeOutput() throws VideoEngineException {
        if (endOfStream) {
            return 0;
        }

        int outputStatus = codec.dequeueOutputBuffer(bufferInfo, 0);

        switch (outputStatus) {
            case MediaCodec.INFO_TRY_AGAIN_LATER:
                return 0;
            case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:
                return 1;
            case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
                outputFormat = codec.getOutputFormat();
                Log.d("AudioEncoder","actualOutputFormat: " + outputFormat.toString());
                notifyFormatChanged(1,outputFormat);
                return 1;
            default:
        }

        // A data buffer that arrives before the format change has no format to pair with, so it is
        // treated as an error.
        if (outputFormat == null) {
            throw new RuntimeException("Could not determine actual output format.");
        }

        if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
            endOfStream = true;
            // Offset, size and time are zeroed but the flags are kept, so the end-of-stream buffer
            // reaches the listener empty and presentationTimeUs becomes 0.
            bufferInfo.set(0, 0, 0, bufferInfo.flags);
        }

        if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
            // Simply ignore codec config buffers.
            codec.releaseOutputBuffer(outputStatus, false);
            return 1;
        }

        // Only every frameRepeat-th buffer is handed to the listener
        if (frameCounter == 1) {
            notifyOutputBuffer(1, codec.getOutputBuffer(outputStatus), bufferInfo);
        }
        if (frameCounter < frameRepeat) {
            frameCounter++;
        } else {
            frameCounter = 1;
        }
        // onTrackFinished comes after any write of the empty end buffer.
        if (endOfStream) {
            notifyOutputReleased(1);
        }
        presentationTimeUs = bufferInfo.presentationTimeUs;

        // The buffer is released without rendering on every data path, after the listener has used
        // its contents.
        codec.releaseOutputBuffer(outputStatus, false);
        return 2;
    }

    public void release() {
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
            Log.w("AudioEncoder", "VideoEncoder already released!");
        }
    }
}
