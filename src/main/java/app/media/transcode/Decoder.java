/*
 * Three input-side calls of a decoder: dequeue a free slot, get its buffer, then queue it back
 * filled.
 */
package app.media.transcode;

import java.nio.ByteBuffer;

/** The input side of a decoder, fed by AudioTrackExtractor. */
public interface Decoder {
    ByteBuffer getInputBuffer(int index);

    void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags);

    int dequeueInputBuffer(long timeoutUs);
}
