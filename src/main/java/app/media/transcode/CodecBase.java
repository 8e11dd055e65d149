/*
 * Holds lifecycle flags, the last presentation time and an optional listener, all shared by the
 * audio encoder and decoder. Subclasses set the flags and time. The notify methods forward to the
 * listener and do nothing when none is set.
 */
package app.media.transcode;

import android.media.MediaCodec;
import android.media.MediaFormat;

import com.quavavio.utils.VideoEngineException;

import java.nio.ByteBuffer;

public abstract class CodecBase {
    public boolean started = false;
    public boolean endOfStream = false;
    public boolean released = false;
    public long presentationTimeUs = 0;

    public CodecListener listener = null;

    /**
     * Stays 0 until a subclass sets it; AudioEncoder updates it per output buffer.
     */
    public long getPresentationTimeUs() {
        return presentationTimeUs;
    }

    // Accessors for state variables
    public boolean isEndOfStream() {
        return endOfStream;
    }
    public boolean isStarted() {
        return started;
    }

    public void notifyOutputBuffer(int track, ByteBuffer buffer, MediaCodec.BufferInfo bufferInfo) throws VideoEngineException {
        if (listener != null) {
            listener.writeSampleData(track,buffer,bufferInfo);
        }
    }

    public void notifyOutputReleased(int track) {
        if (listener != null) {
            listener.onTrackFinished(track);
        }
    }

    public void notifyFormatChanged(int track, MediaFormat mediaFormat) throws VideoEngineException {
        if (listener != null) {
            listener.onOutputFormatChanged(track,mediaFormat);
        }
    }

    /**
     * Replaces any earlier listener; AudioEncoder overrides this to replay an already known output
     * format.
     */
    public void setListener(CodecListener listener) throws VideoEngineException {
        this.listener = listener;
    }
}
