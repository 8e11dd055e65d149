/*
 * Holds a track index plus a copy of one MediaCodec.BufferInfo's size, timestamp and flags, so
 * sample metadata outlives the BufferInfo it came from.
 */
package app.codec;

import android.media.MediaCodec;

public class SampleInfo {

    final public int trackIndex;
    public int size;
    public long presentationTimeUs;
    public int flags;

    public SampleInfo(int track, MediaCodec.BufferInfo info) {
        trackIndex = track;
        update(info);
    }

    public void update(MediaCodec.BufferInfo info) {
        size = info.size;
        presentationTimeUs = info.presentationTimeUs;
        flags = info.flags;
    }

    public int getTrackIndex()
    {
        return trackIndex;
    }

    public int getSize()
    {
        return size;
    }

    /**
     * The size argument becomes the offset in info.set, and the stored size becomes the length.
     */
    public void writeTo(MediaCodec.BufferInfo info, int size) {
        info.set(size, this.size, this.presentationTimeUs, this.flags);
    }
}
