/*
 * Receives the picker's decision on back, from VideoPickerPresenter.handleBack.
 */
package app.resource.picker.listener;

/**
 * The outcome of back in a picker: handled inside it (onRefresh) or leave it (onExit).
 */
public interface ExitListener {
    void onRefresh();

    void onExit();
}
