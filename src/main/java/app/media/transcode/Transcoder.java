/*
 * Lets VideoProcessor drive the video and audio chains alike in one polling loop, stepping each
 * until isFinished and then releasing it.
 */
package app.media.transcode;

import com.quavavio.utils.VideoEngineException;

/** One track's extractor-decoder-encoder chain, advanced a step at a time by VideoProcessor. */
public interface Transcoder {
    /** Moves data through every stage once; false when no stage had anything to do. */
    boolean stepPipeline() throws VideoEngineException;

    boolean isFinished();

    void release();
}
