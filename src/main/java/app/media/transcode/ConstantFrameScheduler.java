/*
 * Passes each decoded timestamp through unchanged, marked as one frame to render. A single
 * FrameResult is reused and overwritten on every call, so callers must read it before calling
 * again.
 */
package app.media.transcode;

import android.media.MediaExtractor;

import app.video.settings.VideoSource;

public class ConstantFrameScheduler implements FrameScheduler{
    public final VideoSource config;
    public FrameResult frameAction;

    public ConstantFrameScheduler(MediaExtractor extractor, VideoSource config){
        this.config = config;
        this.frameAction = new FrameResult();
        this.frameAction.setType(0);
    }

    @Override
    public FrameResult timestampFor(long ts) {
        frameAction.setTimestamp(ts);
        return frameAction;
    }
}
