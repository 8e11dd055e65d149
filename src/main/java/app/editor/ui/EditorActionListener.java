/*
 * Callback with three editor actions: confirm, cancel and reset.
 */
package app.editor.ui;

public interface EditorActionListener
{
    void onConfirm();
    void onCancel();
    void onReset();
}
