package app.render;

import com.calvalia.R;

/**
 * View ids of the GL player view's layout, shared with ExoPlayer's UI resources.
 */
public final class ViewIds {
    public static final int exo_content_frame = R.id.exo_content_frame;
    public static final int exo_overlay = R.id.exo_overlay;
}
