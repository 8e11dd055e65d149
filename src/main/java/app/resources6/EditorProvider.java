/*
 * Narrows MediaEditorProvider by adding a getter typed as VideoEditor.
 */
package app.resources6;

import app.resources9.MediaEditorProvider;

public interface EditorProvider extends MediaEditorProvider {

    VideoEditor getEditor();
}
