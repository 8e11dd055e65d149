/*
 * Base for actions on one collage piece, holding the PieceEditor whose session bundle the
 * subclasses save the piece into.
 */
package app.collage.editor.action;

import app.collage.editor.PieceEditor;

public abstract class PieceAction implements PieceActionListener {

    public final PieceEditor pieceState;

    public PieceAction(PieceEditor pieceState) {
        this.pieceState = pieceState;
    }
}
