/*
 * Implements CodecListener over one MediaMuxer, with track 0 for video and track 1 for audio.
 * onOutputFormatChanged registers each track once; when the count given to the constructor is
 * reached, it starts the muxer and flushes the samples held in waiting. writeSampleData shifts
 * each sample by the current clip offset, holds a copy until the muxer starts and otherwise writes
 * it at once. write keeps times strictly rising per track and records the last one for progress.
 */
package app.media.transcode;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import com.quavavio.utils.VideoEngineException;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes the encoders' output to the muxer. A track is added at its first format change; the
 * muxer starts once every expected track has one, and samples that came earlier wait. Each clip's
 * samples are shifted by the time offset of the clip in the output.
 */
public class TrackSettings implements CodecListener {
    private final MediaMuxer muxer;
    private final int trackCount;
    /**
     * Muxer track index per output track, -1 until added; lastTimeUs likewise stays -1 until a
     * sample is written.
     */
    private final int[] muxerTracks = {-1, -1};
    private final long[] lastTimeUs = {-1, -1};
    private int tracksAdded = 0;
    private boolean started = false;
    private long timeOffsetUs = 0;
    private final List<Object[]> waiting = new ArrayList<>();

    public TrackSettings(MediaMuxer muxer, int trackCount) {
        this.muxer = muxer;
        this.trackCount = trackCount;
    }

    public void setTimeOffsetUs(long timeOffsetUs) {
        this.timeOffsetUs = timeOffsetUs;
    }

    /** The latest time written on any track, in the output's time. */
    public long getLastTimeUs() {
        // Returns -1 before any sample has been written.
        return Math.max(lastTimeUs[0], lastTimeUs[1]);
    }

    public boolean isStarted() {
        return started;
    }

    @Override
    public void onOutputFormatChanged(int track, MediaFormat format) throws VideoEngineException {
        if (muxerTracks[track] >= 0) {
            return; // a later clip's encoder: the track is already in the file
        }
        try {
            muxerTracks[track] = muxer.addTrack(format);
        } catch (RuntimeException e) {
            throw new VideoEngineException(e);
        }
        // Counts each output track only once, since a repeat call already returned above.
        if (++tracksAdded == trackCount) {
            muxer.start();
            started = true;
            for (Object[] sample : waiting) {
                write((Integer) sample[0], (ByteBuffer) sample[1], (MediaCodec.BufferInfo) sample[2]);
            }
            waiting.clear();
        }
    }

    @Override
    public void writeSampleData(int track, ByteBuffer buffer, MediaCodec.BufferInfo info) throws VideoEngineException {
        // Empty buffers, such as a bare end-of-stream, are not written.
        if (info.size == 0) {
            return;
        }
        MediaCodec.BufferInfo shifted = new MediaCodec.BufferInfo();
        // A clip placed at 5000000 µs with a sample at 40000 µs is written at 5040000 µs; the
        // offset is 0 because the data is sliced or copied starting from info.offset.
        shifted.set(0, info.size, info.presentationTimeUs + timeOffsetUs, info.flags);
        if (!started) {
            // Held samples get their own buffer so that they no longer depend on the caller's
            // buffer, whose position and limit are changed here.
            ByteBuffer copy = ByteBuffer.allocate(info.size);
            buffer.position(info.offset);
            buffer.limit(info.offset + info.size);
            copy.put(buffer);
            copy.flip();
            waiting.add(new Object[]{track, copy, shifted});
            return;
        }
        buffer.position(info.offset);
        buffer.limit(info.offset + info.size);
        write(track, buffer.slice(), shifted);
    }

    private void write(int track, ByteBuffer data, MediaCodec.BufferInfo info) throws VideoEngineException {
        // the muxer needs rising times on each track
        if (info.presentationTimeUs <= lastTimeUs[track]) {
            // A tie or a step back becomes one µs past the last time: 1000 after 1000 becomes
            // 1001.
            info.presentationTimeUs = lastTimeUs[track] + 1;
        }
        try {
            muxer.writeSampleData(muxerTracks[track], data, info);
        } catch (RuntimeException e) {
            throw new VideoEngineException(e);
        }
        lastTimeUs[track] = info.presentationTimeUs;
    }

    @Override
    public void onTrackFinished(int track) {
    }
}
