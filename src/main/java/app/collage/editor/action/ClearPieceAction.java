/*
 * Flips the given piece vertically, redraws it and then writes its new state into the session
 * bundle of the piece editor it was built with.
 */
package app.collage.editor.action;

import android.content.Context;

import app.collage.editor.PieceEditor;
import app.collage.piece.CollagePiece;

public class ClearPieceAction extends PieceAction {

    public ClearPieceAction(PieceEditor pieceState) {
        super(pieceState);
    }

    @Override
    public void execute(Context context, CollagePiece piece) {
        piece.flipVertically();
        piece.invalidate();
        piece.saveSession(pieceState.getSessionState());
    }
}
