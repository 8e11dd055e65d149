/*
 * Parcelable container that pairs a database version with a list of StickerPackageInfo entries.
 * The list starts empty in the no-arg constructor, and the Parcel constructor replaces a null list
 * with an empty one.
 */
package com.pririnex.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class PririNexDataSet implements Parcelable {
    private int dbVersion;
    private List<StickerPackageInfo> stickerPackageInfoList;

    public PririNexDataSet() {
        stickerPackageInfoList = new ArrayList<StickerPackageInfo>();
    }

    public int getDbVersion() {
        return dbVersion;
    }

    public List<StickerPackageInfo> getStickerPackageInfoList() {
        return stickerPackageInfoList;
    }

    public void setDbVersion(int dbVersion) {
        this.dbVersion = dbVersion;
    }

    /**
     * Accepts null; writeToParcel then writes a null list, which the Parcel constructor turns back
     * into an empty list.
     */
    public void setStickerPackageInfoList(List<StickerPackageInfo> stickerPackageInfoList) {
        this.stickerPackageInfoList = stickerPackageInfoList;
    }

    //region Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(dbVersion);
        // writeList stores each element in its Parcelable form, so the Parcel constructor needs
        // StickerPackageInfo's class loader to rebuild them.
        parcel.writeList(stickerPackageInfoList);
    }

    public static final Creator<PririNexDataSet> CREATOR = new Creator<PririNexDataSet>() {
        @Override
        public PririNexDataSet createFromParcel(Parcel parcel) {
            return new PririNexDataSet(parcel);
        }

        @Override
        public PririNexDataSet[] newArray(int i) {
            return new PririNexDataSet[i];
        }
    };

    /**
     * Reads in the same order as writeToParcel: the version first, then the list.
     */
    public PririNexDataSet(Parcel parcel) {
        this.dbVersion = parcel.readInt();
        this.stickerPackageInfoList = parcel.readArrayList(StickerPackageInfo.class.getClassLoader());

        if (this.stickerPackageInfoList == null) {
            this.stickerPackageInfoList = new ArrayList<>();
        }
    }

    //endregion
}
