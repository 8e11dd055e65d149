package app.imagepicker.core.ui.picker;

/**
 * Marks a screen or fragment that hosts an image picker list.
 */
public interface PickerView {
}
