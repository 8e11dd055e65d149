/*
 * Single no-argument callback for the panel's dismissal.
 */
package app.emoji.core.listeners;

/**
 * The panel was taken off the screen.
 */
public interface OnPanelDismissListener {
    void onPanelDismissed();
}
