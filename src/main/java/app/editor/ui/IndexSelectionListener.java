/*
 * Callback that receives the index of a selected item.
 */
package app.editor.ui;

public interface IndexSelectionListener
{
    void onIndexSelected(int index);
}
