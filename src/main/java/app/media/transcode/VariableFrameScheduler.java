/*
 * Retimes decoded frames for a playback speed other than 1 and keeps output near the target frame
 * rate by counting the frames it has emitted. Each call scales the timestamp by the speed, works
 * out how many frames should exist by that time, and compares this with frameCount. From the gap
 * it chooses to render the frame once (type 0), render it twice (type 2), or skip it (type 1).
 */
package app.media.transcode;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.util.Log;

import app.video.settings.VideoSource;

public class VariableFrameScheduler implements FrameScheduler{
    public final VideoSource config;
    public int frameCount = 0;
    public long lastTimestamp = 0;
    public long baseTimestamp = 0;
    public int sourceFps;
    public int targetFps;

    public VariableFrameScheduler(MediaExtractor extractor, VideoSource config, TrackInfo input, TrackInfo output){
        this.config = config;
        this.sourceFps = input.getFormat().getInteger(MediaFormat.KEY_FRAME_RATE);
        this.targetFps = output.getFormat().getInteger(MediaFormat.KEY_FRAME_RATE);
        Log.d("VideoSampleProcessor", " Source FPS: "+sourceFps + "Target FPS: "+ targetFps);
    }

    @Override
    public FrameResult timestampFor(long ts) {
        // Dividing by the speed compresses or stretches time: at speed 2, an input of 1,000,000 µs
        // becomes 500,000 µs.
        long newts = (long) ((ts - baseTimestamp) / config.getPlaybackSpeed());
        if (frameCount==0){
            frameCount++;
            return new FrameResult(0, newts);
        }
        float seconds =  newts / 1000000f;
        // Continuing the example at 30 fps: 0.5 s × 30 gives 15 expected frames, so with 14
        // already emitted, missingFrames is 1 and the frame is rendered once.
        int frames = Math.round( seconds *targetFps); //expected frames in timestamp
        int missingFrames= frames - frameCount;

        if (missingFrames==1){
            lastTimestamp = newts;
            frameCount++;
            return new FrameResult(0, newts);
        }else if (missingFrames >1){
            // If output has fallen behind by two or more frames, an extra frame is placed halfway
            // between the last emitted and current times. For example, 400,000 and 500,000 give
            // 450,000. The count only catches up by two per call.
            long midTimestamp = lastTimestamp + (newts-lastTimestamp)/2;
            lastTimestamp = newts;
            frameCount += 2; // We rendered two frames
            return new FrameResult(2, midTimestamp, newts);
        }else{
            // Zero or a negative gap means output is ahead of the target rate, so this frame is
            // dropped and frameCount is not changed.
            return new FrameResult(1, newts);
        }
    }
}
