/*
 * An operation on a CollagePiece that can be parceled and later replayed through apply.
 */
package com.telvivo.util.matrix;

import android.os.Parcelable;

import app.collage.piece.CollagePiece;

public interface MatrixOp extends Parcelable {
    void apply(CollagePiece piece);
}
