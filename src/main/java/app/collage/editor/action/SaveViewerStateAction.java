/*
 * Writes each collage piece's state into the session bundle of the piece editor at the same index,
 * where RestoreViewerStateAction later reads it back.
 */
package app.collage.editor.action;

import android.content.Context;
import android.os.Bundle;

import app.collage.editor.Editor;
import app.collage.editor.PieceEditor;
import app.collage.piece.CollagePiece;
import app.collage.Collage;
import app.util.AppLog;

import java.util.List;

public class SaveViewerStateAction extends StateAction {

    public SaveViewerStateAction(Editor state, Bundle args) {
        super(state);
    }

    @Override
    public void execute(Context context, Collage collage) {
        List<PieceEditor> editors = state.getPieceEditors();
        List<CollagePiece> pieces = collage.getICollagePieces();
        // Editors and pieces pair by index, so when the counts differ an error is logged and
        // nothing is saved.
        if (editors.size() != pieces.size()) {
            AppLog.error("CollageSaveViewerStateAction.executeOn, size mismatch!");
            return;
        }
        for (int i = 0; i < pieces.size(); i++) {
            final Bundle state = editors.get(i).getSessionState();
            pieces.get(i).saveSession(state);
        }
    }
}
