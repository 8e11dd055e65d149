/*
 * Re-exports the frame layout's attribute array and the index of its resize_mode attribute, for
 * reading with obtainStyledAttributes.
 */
package app.render;

import com.calvalia.R;

/**
 * The aspect-ratio frame's attributes, those of ExoPlayer's UI resources.
 */
public final class Styleable {
    public static final int[] AspectRatioFrameLayout = R.styleable.AspectRatioFrameLayout;
    public static final int AspectRatioFrameLayout_resize_mode = R.styleable.AspectRatioFrameLayout_resize_mode;
}
