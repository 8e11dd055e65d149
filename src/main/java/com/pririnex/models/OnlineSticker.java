/*
 * Parcelable model of one online sticker: a file name and an int animation flag, both written to
 * and read from a Parcel in the same order.
 */
package com.pririnex.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class OnlineSticker implements Parcelable {
    private String fileName;
    /**
     * Stored as an int rather than a boolean; this class enforces no range on it.
     */
    private int isAnimated;

    public OnlineSticker() {
    }

    public String getFileName() {
        return fileName;
    }

    public int getIsAnimated() {
        return isAnimated;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setIsAnimated(int isAnimated) {
        this.isAnimated = isAnimated;
    }

    //region Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(fileName);
        parcel.writeInt(isAnimated);
    }

    public static final Creator<OnlineSticker> CREATOR = new Creator<OnlineSticker>() {
        @Override
        public OnlineSticker createFromParcel(Parcel parcel) {
            return new OnlineSticker(parcel);
        }

        @Override
        public OnlineSticker[] newArray(int i) {
            return new OnlineSticker[i];
        }
    };

    /**
     * Reads the fields in the order writeToParcel writes them; changing one order without the
     * other assigns values to the wrong fields.
     */
    public OnlineSticker(Parcel parcel) {
        this.fileName = parcel.readString();
        this.isAnimated = parcel.readInt();
    }

    //endregion
}
