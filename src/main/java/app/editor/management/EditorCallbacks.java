/*
 * Declares two hooks, onActionStart and onActionEnd, to mark where an editor action begins and
 * ends.
 */
package app.editor.management;

public interface EditorCallbacks {
    void onActionStart();
    void onActionEnd();
}
