/*
 * Callback contract between the encoders and the output writer: encoded samples, end of a track
 * and format changes, each tagged with its track number.
 */
package app.media.transcode;

import android.media.MediaCodec;
import android.media.MediaFormat;

import com.quavavio.utils.VideoEngineException;

import java.nio.ByteBuffer;

/** Receives an encoder's output; track 0 is video, 1 audio. */
public interface CodecListener {
    void writeSampleData(int track, ByteBuffer buffer, MediaCodec.BufferInfo bufferInfo) throws VideoEngineException;

    void onTrackFinished(int track);

    void onOutputFormatChanged(int track, MediaFormat format) throws VideoEngineException;
}
