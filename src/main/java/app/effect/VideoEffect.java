/*
 * A named video effect that builds its view for a video, reports to an EffectListener, stops, and
 * supplies an ImageFilter.
 */
package app.effect;

import android.app.Activity;
import android.view.View;

import gpuimage.filter.ImageFilter;

import com.media.video.data.VideoInfo;

/**
 * Interface for customised video effects
 */
public interface VideoEffect {

    String getName();
    
    void setListener(EffectListener effectListener);

    View createView(Activity dialogActivity, VideoInfo info);

    void stop();

    ImageFilter getOptions();
}
