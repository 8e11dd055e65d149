/*
 * Callback pair for a panel opening and closing, neither of which takes arguments.
 */
package app.ui;

public interface PanelListener {
    void onOpened();
    void onClosed();
}
