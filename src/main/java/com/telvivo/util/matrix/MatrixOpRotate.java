/*
 * Parcelable operation that rotates a CollagePiece by a stored angle, which is its only state and
 * survives parceling as one float.
 */
package com.telvivo.util.matrix;

import android.os.Parcel;

import app.collage.piece.CollagePiece;

public class MatrixOpRotate extends AbstractMatrixOp {

    public float angle = 0;

    public MatrixOpRotate(float angle) {
        super();
        this.angle = angle;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay the only value written, since MatrixOpRotate(Parcel) reads back exactly one
        // float.
        dest.writeFloat(angle);
    }

    public MatrixOpRotate(Parcel in) {
        angle = in.readFloat();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void apply(CollagePiece piece) {
        // The angle goes to CollagePiece.rotate unchanged, so its unit and direction are whatever
        // that method uses.
        piece.rotate(angle);
    }

    public static final Creator<MatrixOpRotate> CREATOR = new Creator<MatrixOpRotate>() {
        @Override
        public MatrixOpRotate createFromParcel(Parcel source) {
            return new MatrixOpRotate(source);
        }

        @Override
        public MatrixOpRotate[] newArray(int size) {
            return new MatrixOpRotate[size];
        }
    };
}
