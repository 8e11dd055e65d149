/*
 * Decodes the input video track onto the renderer's surface and, for each decoded frame, asks the
 * frame scheduler how many frames to emit and at what times, then draws them into the encoder's
 * input surface. The transcoder feeds compressed samples through the input-buffer methods and
 * calls drainOutput repeatedly; its return codes (0 idle, 1 status event, 2 buffer handled) steer
 * that loop. When this decoder reaches end of stream it signals end of input to the encoder.
 * release stops and frees the codec and renderer once.
 */
package app.media.transcode;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.util.Log;

import app.codec.CodecFactory;
import app.util.FrameSize;
import app.video.settings.VideoSource;
import com.quavavio.utils.VideoEngineException;
import media.config.EncoderConfig;

import java.nio.ByteBuffer;

public class VideoDecoder extends CodecBase implements Decoder {

    private static final String TAG = "VideoDecoder";

    /**
     * Reused for every dequeue, so its fields only describe the most recent output buffer.
     */
    public final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    /**
     * Taken from the encoder; frames are drawn here and then presented to the encoder.
     */
    public final EncoderSurface encoderSurface;

    public final VideoEncoder encoder;
    public MediaCodec codec;
    /**
     * Owns the surface the decoder outputs to, and draws each frame for the encoder.
     */
    public FontsAdapter renderer;
    public FrameScheduler frameScheduler;

    public VideoDecoder(Context context, VideoSource videoSource, FrameSize origSize, EncoderConfig encoderConfig, TrackInfo trackInfo, VideoEncoder encoder, FrameScheduler scheduler) throws VideoEngineException {
        this.renderer = new FontsAdapter(context, videoSource, origSize, encoderConfig);
        this.encoderSurface = encoder.getInputSurface();
        this.encoder = encoder;

        String mime = trackInfo.getFormat().getString(MediaFormat.KEY_MIME);
        frameScheduler = scheduler;

        // The platform decoder for the MIME type is tried first. On any failure the
        // half-configured codec is released and nulled, so that the CodecFactory fallback below
        // runs.
        try {
            codec = MediaCodec.createDecoderByType(mime);
            codec.configure(trackInfo.getFormat(), renderer.getSurface(), null, 0);
        } catch (Throwable t) {
            Log.e(TAG, t.toString());
            if (codec!=null) {
                Log.e(TAG, "failed to configure decoder: "+ codec.getName());
                codec.release();
                codec = null;
            }
        }

        if (codec == null) {
            codec = CodecFactory.createDecoder(mime, trackInfo.getFormat(), renderer.getSurface());
        }

        // If the fallback also fails, the renderer is freed here, because the constructor throws
        // and no one else holds a reference to release it.
        if (codec == null) {
            renderer.release();
            throw new VideoEngineException("Cannot create VideoDecoder!");
        }

        // started tells release whether stop() must be called before release().
        codec.start();
        started = true;
    }

    @Override
    public ByteBuffer getInputBuffer(int index) {
        return codec.getInputBuffer(index);
    }

    @Override
    public void queueInputBuffer(int index, int offset, int size, long timeUs, int flags) {
        codec.queueInputBuffer(index, offset, size, timeUs, flags);
    }

    @Override
    public int dequeueInputBuffer(long timeoutUs) {
        return codec.dequeueInputBuffer(timeoutUs);
    }

    /**
     * Never blocks, since the timeout is 0. Returns 0 once finished or when no output is ready, 1
     * for buffer or format events after which the caller should retry at once, and 2 after a real
     * output buffer has been handled.
     */
    public int drainOutput(){
        if (endOfStream) return 0;

        int outputIndex = codec.dequeueOutputBuffer(bufferInfo, 0);

        switch (outputIndex) {
            case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:
                Log.d(TAG, "drain: MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED");
                return 1;
            case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
                Log.d(TAG, "drain: MediaCodec.INFO_OUTPUT_FORMAT_CHANGED");
                return 1;
            case MediaCodec.INFO_TRY_AGAIN_LATER:
                Log.v(TAG, "drain: MediaCodec.INFO_TRY_AGAIN_LATER");
                return 0;
            default:
                    // The decoder's end-of-stream buffer closes the encoder's surface input, which
                    // lets the encoder flush and finish.
                    if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        encoder.signalEndOfStream();
                        endOfStream = true;
                        // Setting the size to zero prevents rendering the EOS frame
                        bufferInfo.size = 0;
                    }

                    boolean render = bufferInfo.size > 0;
                    // Rendering on release sends the decoded image to the renderer's surface; the
                    // scheduler then decides what is drawn into the encoder.
                    codec.releaseOutputBuffer(outputIndex, render);
                    if (render) {
                        FrameResult ts = frameScheduler.timestampFor(bufferInfo.presentationTimeUs);
                        if (ts.getType() == 0) {
                            renderer.prepare();
                            renderer.setTimestamp(ts.getTimestamp());
                            // Scheduler timestamps come from presentationTimeUs in microseconds,
                            // so multiplying by 1000 gives the nanoseconds passed to the surface.
                            encoderSurface.setPresentationTime(ts.getTimestamp() * 1000);
                            encoderSurface.swapBuffers();
                        } else if (ts.getType() == 2) {
                            renderer.prepare();
                            renderer.setTimestamp(ts.getTimestamp());
                            encoderSurface.setPresentationTime(ts.getTimestamp() * 1000);
                            encoderSurface.swapBuffers();

                            //second frame
                            renderer.setTimestamp(ts.getSecondTimestamp());
                            encoderSurface.setPresentationTime(ts.getSecondTimestamp() * 1000);
                            encoderSurface.swapBuffers();
                        } else {
                            // Any other type drops the frame, so nothing reaches the encoder for
                            // this timestamp.
                            renderer.skipFrame();
                        }
                    }
                return 2;
        }
    }

    /**
     * Safe to call twice: a repeated call only logs a warning. The codec is stopped only if
     * start() ran.
     */
    public void release() {
        if (!released) {
            if (codec != null) {
                if (started) {
                    codec.stop();
                }
                codec.release();
                codec = null;
            }
            if (renderer != null) {
                renderer.release();
                renderer = null;
            }

            released = true;
        } else {
            Log.w(TAG, "VideoDecoder already released!");
        }
    }
}
