package app.fragments;

/**
 * Marks an editor's main menu fragment: on it, Back asks for a second press to leave the editor.
 */
public interface EditableFragment {
}
