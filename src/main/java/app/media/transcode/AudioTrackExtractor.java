/*
 * Pulls samples of one track from a MediaExtractor into a decoder. start selects the track and
 * seeks. The caller then calls feedDecoder repeatedly until isEndOfStream, and release unselects
 * the track. kind is only stored for callers to read. The end is signalled by an empty buffer
 * flagged end-of-stream once samples run out or pass the clip end.
 */
package app.media.transcode;

import android.media.MediaCodec;
import android.media.MediaExtractor;

import app.video.settings.VideoSource;

import java.nio.ByteBuffer;

/**
 * Feeds one track of a clip from the extractor into a decoder, from the clip's trim start (plus
 * startUs) to its trim end. Times handed on are relative to the trim start.
 */
public class AudioTrackExtractor {
    public static final int KIND_VIDEO = 0;
    public static final int KIND_AUDIO = 1;

    private final VideoSource source;
    private final MediaExtractor extractor;
    private final TrackInfo track;
    private final Decoder decoder;
    private final int kind;
    private final long startUs;
    private long clipStartUs;
    private long clipEndUs;
    private boolean endOfStream = false;

    public AudioTrackExtractor(VideoSource source, MediaExtractor extractor, TrackInfo track, Decoder decoder, int kind, long startUs) {
        this.source = source;
        this.extractor = extractor;
        this.track = track;
        this.decoder = decoder;
        this.kind = kind;
        this.startUs = startUs;
    }

    public void start() {
        // A negative start is clamped to 0. An end at or before the start means the clip runs to
        // the end of the file: start 2,000,000 with end 1,000,000 gives Long.MAX_VALUE.
        clipStartUs = Math.max(0, source.getStartPosition());
        clipEndUs = source.getEndPosition() > clipStartUs ? source.getEndPosition() : Long.MAX_VALUE;
        extractor.selectTrack(track.getIndex());
        // The seek lands on the sync sample at or before the target, so the first samples can get
        // negative times. With clip start 2,000,000, startUs 0 and a sync sample at 1,500,000, the
        // first queued time is -500,000.
        extractor.seekTo(clipStartUs + startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
    }

    /** Queues one sample; 0 when the decoder had no room or the stream has ended. */
    public int feedDecoder() {
        if (endOfStream) {
            return 0;
        }
        // A timeout of 0 means it never waits for a free input buffer.
        int index = decoder.dequeueInputBuffer(0);
        if (index < 0) {
            return 0;
        }
        long sampleTimeUs = extractor.getSampleTime();
        // A negative time means the extractor has no more samples. The clip end is compared with
        // the raw sample time.
        if (sampleTimeUs < 0 || sampleTimeUs > clipEndUs) {
            decoder.queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            endOfStream = true;
            return 1;
        }
        ByteBuffer buffer = decoder.getInputBuffer(index);
        int size = extractor.readSampleData(buffer, 0);
        // The sync flag carries over as the key-frame flag.
        int flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
        // A negative read size is queued as an empty buffer.
        decoder.queueInputBuffer(index, 0, Math.max(size, 0), sampleTimeUs - clipStartUs, flags);
        extractor.advance();
        return 1;
    }

    public boolean isEndOfStream() {
        return endOfStream;
    }

    public int getKind() {
        return kind;
    }

    /**
     * This only unselects the track; neither the extractor nor the decoder is released here.
     */
    public void release() {
        extractor.unselectTrack(track.getIndex());
    }
}
