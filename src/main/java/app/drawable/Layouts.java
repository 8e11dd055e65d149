package app.drawable;

import com.calvalia.R;

/**
 * Layout ids of the video editor screens, read from the generated R.
 */
public final class Layouts {
    public static final int video_editor_activity = R.layout.video_editor_activity;
}
