/*
 * Exposes the picker screen's layout id under the same name as in R.
 */
package app.resource.picker;

import com.calvalia.R;

public final class LayoutIds {
    public static final int imagepicker_activity_picker = R.layout.imagepicker_activity_picker;
}
