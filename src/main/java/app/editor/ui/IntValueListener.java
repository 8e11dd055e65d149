/*
 * Callback that receives a new integer value when it changes.
 */
package app.editor.ui;

public interface IntValueListener
{
    void onValueChanged(int value);
}
