/*
 * Flips the given piece horizontally, redraws it and then saves its state into the session bundle
 * of its piece editor.
 */
package app.collage.editor.action;

import android.content.Context;

import app.collage.editor.PieceEditor;
import app.collage.piece.CollagePiece;

public class ResetPieceAction extends PieceAction {

    public ResetPieceAction(PieceEditor pieceState) {
        super(pieceState);
    }

    @Override
    public void execute(Context context, CollagePiece piece) {
        piece.flipHorizontally();
        piece.invalidate();
        piece.saveSession(pieceState.getSessionState());
    }
}
