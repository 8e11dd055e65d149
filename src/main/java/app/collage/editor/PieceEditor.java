/*
 * Defines the per-piece editor contract: index, image editor, extra state bundle, session save and
 * restore, and cleanup.
 */
package app.collage.editor;

import android.os.Bundle;

import app.editor.ImageEditor;

public interface PieceEditor {

    void setPieceIndex(int pieceIndex);
    ImageEditor getImageEditor();
    Bundle getSessionState();
    void saveSession(Bundle outState);
    void restoreSession(Bundle savedInstance);

    void destroy();
}
