/*
 * Parcelable operation that flips a CollagePiece horizontally when applied. It carries no state,
 * so the parcel holds nothing for it and CREATOR builds a fresh instance.
 */
package com.telvivo.util.matrix;

import android.os.Parcel;

import app.collage.piece.CollagePiece;

public class MatrixOpFlipHorizontally extends AbstractMatrixOp {

    public MatrixOpFlipHorizontally() {
        super();
    }

    /**
     * Nothing to write, and the Parcel constructor reads nothing, so both stay in step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public MatrixOpFlipHorizontally(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void apply(CollagePiece piece) {
        piece.flipHorizontally();
    }

    public static final Creator<MatrixOpFlipHorizontally> CREATOR = new Creator<MatrixOpFlipHorizontally>() {
        @Override
        public MatrixOpFlipHorizontally createFromParcel(Parcel source) {
            return new MatrixOpFlipHorizontally(source);
        }

        @Override
        public MatrixOpFlipHorizontally[] newArray(int size) {
            return new MatrixOpFlipHorizontally[size];
        }
    };
}
