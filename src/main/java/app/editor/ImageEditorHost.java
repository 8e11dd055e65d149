/*
 * Implemented by the hosting activity, so fragments can cast it and obtain the editor.
 */
package app.editor;

import app.resources9.MediaEditorProvider;

public interface ImageEditorHost extends MediaEditorProvider {
    ImageEditor getImageEditor();
}
