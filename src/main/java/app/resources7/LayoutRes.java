/*
 * Copies the video audio progress view layout id from R.
 */
package app.resources7;

import com.calvalia.R;

/**
 * Layout ids of the timeline views, read from the generated R.
 */
public final class LayoutRes {
    public static final int video_audio_progress_view = R.layout.video_audio_progress_view;
}
