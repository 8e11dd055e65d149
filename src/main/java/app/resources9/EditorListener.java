/*
 * Outer editor callbacks: sticker events plus brush and filter counts, apply, cancel and editing
 * changes.
 */
package app.resources9;

public interface EditorListener extends StickerListener
{
    void onBrushEditorUpdate(int undoable, int redoable);
    void onCountChanged(int undoable, int redoable);
    void onApplyActions();
    void onCancelActions();

    void onEditingChanged(boolean editing);
}
