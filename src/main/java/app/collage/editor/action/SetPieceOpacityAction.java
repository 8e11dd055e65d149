/*
 * Passes the stored float value to the given piece's rotate, redraws the piece and then saves it
 * into its editor's session bundle.
 */
package app.collage.editor.action;

import android.content.Context;

import app.collage.editor.PieceEditor;
import app.collage.piece.CollagePiece;

public class SetPieceOpacityAction extends PieceAction {

    public final float opacity;

    public SetPieceOpacityAction(PieceEditor pieceState, float opacity) {
        super(pieceState);
        this.opacity = opacity;
    }

    @Override
    public void execute(Context context, CollagePiece piece) {
        piece.rotate(opacity);
        piece.invalidate();
        // Saving after the change lets a later restore from this bundle apply it again.
        piece.saveSession(pieceState.getSessionState());
    }
}
