/*
 * Receives brush undo and redo counts; MediaEditorBase forwards them to editor listeners.
 */
package app.resources9;

public interface BrushUpdateListener {

        void onBrushEditorUpdate(int undoable, int redoable);
}
