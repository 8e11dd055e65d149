/*
 * Single-method contract that maps a decoded frame's time to a FrameResult.
 */
package app.media.transcode;

/** Decides for each decoded frame whether and when it goes to the encoder. */
public interface FrameScheduler {
    FrameResult timestampFor(long timestampUs);
}
