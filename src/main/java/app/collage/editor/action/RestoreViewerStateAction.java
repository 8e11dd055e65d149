/*
 * Restores a collage from a saved bundle, then puts back each piece's own state from the session
 * bundle of the piece editor at the same index. SaveViewerStateAction writes those per-piece
 * bundles.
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

public class RestoreViewerStateAction extends StateAction {

    /**
     * The editor bundle holding the viewer's own state; null when no snapshot was taken yet.
     */
    public final Bundle args;

    public RestoreViewerStateAction(Editor state, Bundle args) {
        super(state);
        this.args = args;
    }

    @Override
    public void execute(Context context, Collage collage) {
        // A null args skips only the collage-level restore, and the pieces are still restored
        // below.
        if (args != null) {
            collage.restoreState(args);
        }
        List<PieceEditor> editors = state.getPieceEditors();
        List<CollagePiece> pieces = collage.getICollagePieces();
        // Pieces pair with editors by position, so differing counts abort with a logged error; for
        // example, three editors and two pieces change nothing beyond the collage restore above.
        if (editors.size() != pieces.size()) {
            AppLog.error("CollageRestoreViewerStateAction.executeOn, size mismatch!");
            return;
        }
        for (int i = 0; i < pieces.size(); i++) {
            final Bundle state = editors.get(i).getSessionState();
            pieces.get(i).restoreSession(state);
        }
    }
}
