/*
 * Single callback that applies an action to one collage piece, given a context.
 */
package app.collage.editor.action;

import android.content.Context;

import app.collage.piece.CollagePiece;

public interface PieceActionListener {
    void execute(Context context, CollagePiece piece);
}
