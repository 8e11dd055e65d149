/*
 * Parcelable pairing of a StickerPackageInfo with its list of OnlineSticker entries. Both fields
 * start null in the no-arg constructor, and either may still be null after unparcelling.
 */
package com.pririnex.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class StickerPackage implements Parcelable {
    private StickerPackageInfo stickerPackageInfo;
    private List<OnlineSticker> pririNex;

    public StickerPackage() {
    }

    public List<OnlineSticker> getPririNex() {
        return pririNex;
    }

    public StickerPackageInfo getStickerPackageInfo() {
        return stickerPackageInfo;
    }

    public void setPririNex(List<OnlineSticker> pririNex) {
        this.pririNex = pririNex;
    }

    public void setStickerPackageInfo(StickerPackageInfo stickerPackageInfo) {
        this.stickerPackageInfo = stickerPackageInfo;
    }

    //region Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeParcelable accepts null and records it, so a package without info round-trips with
        // null info.
        parcel.writeParcelable(stickerPackageInfo, i);
        parcel.writeList(pririNex);
    }

    public static final Creator<StickerPackage> CREATOR = new Creator<StickerPackage>() {
        @Override
        public StickerPackage createFromParcel(Parcel parcel) {
            return new StickerPackage(parcel);
        }

        @Override
        public StickerPackage[] newArray(int i) {
            return new StickerPackage[i];
        }
    };

    public StickerPackage(Parcel parcel) {
        // The element types' class loaders are passed so the nested Parcelables can be recreated;
        // the read order matches writeToParcel.
        this.stickerPackageInfo = parcel.readParcelable(StickerPackageInfo.class.getClassLoader());
        // A null list written here stays null on read, with no empty-list fallback, and the no-arg
        // constructor leaves it null too. Callers of getPririNex must handle null.
        this.pririNex = parcel.readArrayList(OnlineSticker.class.getClassLoader());
    }

    //endregion
}
