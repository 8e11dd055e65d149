/*
 * Re-exports six view ids from the generated R so code in this package can find the picker
 * screen's toolbar, list, progress wheel, empty layout, snackbar and container.
 */
package app.resource.picker;

import com.calvalia.R;

/**
 * View ids of the picker screen layout (imagepicker_activity_picker).
 */
public final class ImageIds {
    public static final int toolbar = R.id.toolbar;
    public static final int recyclerView = R.id.recyclerView;
    public static final int progressWheel = R.id.progressWheel;
    public static final int layout_empty = R.id.layout_empty;
    public static final int snackbar = R.id.snackbar;
    public static final int container = R.id.container;
}
