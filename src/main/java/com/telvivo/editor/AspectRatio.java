/*
 * Holds an immutable width and height that can travel through a Parcel, and gives the ratio as
 * width divided by height.
 */
package com.telvivo.editor;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Width:height of the collage canvas. A pair that is not positive, such as the free option's
 * (-1, -1), has no ratio: getValue returns -1 and the canvas fills the space it is given.
 */
public class AspectRatio implements Parcelable {

    public final int width;
    public final int height;

    public AspectRatio(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Reads width and then height, the same order writeToParcel writes them. Swapping the two
     * would transpose the ratio.
     */
    public AspectRatio(Parcel in) {
        this(in.readInt(), in.readInt());
    }

    /**
     * For example, 16:9 gives about 1.778 and 1:1 gives 1.0. The -1 result is non-positive, which
     * AspectRatioFrameLayout treats as filling its space.
     */
    public float getValue() {
        if (width <= 0 || height <= 0) {
            return -1f;
        }
        return (float) width / height;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(width);
        dest.writeInt(height);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AspectRatio> CREATOR = new Creator<AspectRatio>() {
        @Override
        public AspectRatio createFromParcel(Parcel source) {
            return new AspectRatio(source);
        }

        @Override
        public AspectRatio[] newArray(int size) {
            return new AspectRatio[size];
        }
    };
}
