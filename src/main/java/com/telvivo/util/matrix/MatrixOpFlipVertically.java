/*
 * Parcelable operation that flips a CollagePiece vertically when applied. It carries no state, so
 * the parcel holds nothing for it and CREATOR builds a fresh instance.
 */
package com.telvivo.util.matrix;

import android.os.Parcel;

import app.collage.piece.CollagePiece;

public class MatrixOpFlipVertically extends AbstractMatrixOp {

    public MatrixOpFlipVertically() {
        super();
    }

    /**
     * Nothing to write, and the Parcel constructor reads nothing, so both stay in step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public MatrixOpFlipVertically(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void apply(CollagePiece piece) {
        piece.flipVertically();
    }

    public static final Creator<MatrixOpFlipVertically> CREATOR = new Creator<MatrixOpFlipVertically>() {
        @Override
        public MatrixOpFlipVertically createFromParcel(Parcel source) {
            return new MatrixOpFlipVertically(source);
        }

        @Override
        public MatrixOpFlipVertically[] newArray(int size) {
            return new MatrixOpFlipVertically[size];
        }
    };
}
