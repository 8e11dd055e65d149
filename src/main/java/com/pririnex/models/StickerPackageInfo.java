/*
 * Parcelable description of one sticker package: its version, name, sticker count and flags, plus
 * storage paths. getPackageStickers uses the name to locate the package zip in the temp folder,
 * and isDownloaded uses packageStoragePath to find the unpacked copy in the stickers folder. Only
 * the nine data fields are parcelled; the cached stickerFile and the download status start fresh
 * on the receiving side.
 */
package com.pririnex.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import app.config.ConfigurationManager;
import app.ids.ValueHolder;

import java.io.File;

@Keep
public class StickerPackageInfo implements Parcelable {
    private int dbPackageVersion;
    private int packageLabelIconIndex;
    private boolean isAnimated;
    private boolean isFree;
    private int numberOfStickers;
    private String packageName;
    /**
     * Must contain a '.' after its first '/', because isDownloaded cuts the folder name out of the
     * text between them.
     */
    private String packageStoragePath;
    private String packageImageStoragePath;
    private String packageListImageStoragePath;

    // storage helper to know if sticker package is already on device and is not to be downloaded again
    private File stickerFile = null;

    // current download status for particular package
    private ValueHolder stickerPackageInfoDownloadStatus = new ValueHolder();

    public StickerPackageInfo() {
    }

    public int getDbPackageVersion() {
        return dbPackageVersion;
    }

    public boolean getIsAnimated() {
        return isAnimated;
    }

    public boolean getIsFree() {
        return isFree;
    }

    public int getNumberOfStickers() {
        return numberOfStickers;
    }

    public String getPackageImageStoragePath() {
        return packageImageStoragePath;
    }

    public int getPackageLabelIconIndex() {
        return packageLabelIconIndex;
    }

    public String getPackageListImageStoragePath() {
        return packageListImageStoragePath;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * Builds a new File on each call from the current temp path and the package name; for
     * packageName cats the result is cats.zip inside the temp folder.
     */
    public File getPackageStickers() {
        return new File(ConfigurationManager.getInstance().getTempPath(), packageName + ".zip");
    }

    public String getPackageStoragePath() {
        return packageStoragePath;
    }

    public ValueHolder getStickerPackageInfoDownloadStatus() {
        return stickerPackageInfoDownloadStatus;
    }

    /**
     * Derives the unpacked folder name from packageStoragePath, taking the text from just after
     * the first '/' up to the first '.'. For example, stickers/cats.zip gives cats, and with no
     * '/' the cut starts at index 0, so cats.zip also gives cats. A missing '.', or a '.' before
     * the first '/', makes substring throw. The File is cached on the first call, so later changes
     * to packageStoragePath or to the stickers directory are not picked up.
     */
    public boolean isDownloaded() {
        if (stickerFile == null) {
            stickerFile = new File(
                    ConfigurationManager.getInstance().getStickersDir(),
                    packageStoragePath.substring(
                            packageStoragePath.indexOf('/') + 1,
                            packageStoragePath.indexOf('.'))
            );
        }

        // exists returns true for either a directory or a plain file of that name.
        if (stickerFile.exists()) {
            return true;
        }

        return false;
    }

    public void setDbPackageVersion(int dbPackageVersion) {
        this.dbPackageVersion = dbPackageVersion;
    }

    public void setIsAnimated(boolean isAnimated) {
        this.isAnimated = isAnimated;
    }

    public void setIsFree(boolean isFree) {
        this.isFree = isFree;
    }

    public void setNumberOfStickers(int numberOfStickers) {
        this.numberOfStickers = numberOfStickers;
    }

    public void setPackageImageStoragePath(String packageImageStoragePath) {
        this.packageImageStoragePath = packageImageStoragePath;
    }

    public void setPackageLabelIconIndex(int packageLabelIconIndex) {
        this.packageLabelIconIndex = packageLabelIconIndex;
    }

    public void setPackageListImageStoragePath(String packageListImageStoragePath) {
        this.packageListImageStoragePath = packageListImageStoragePath;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPackageStoragePath(String packageStoragePath) {
        this.packageStoragePath = packageStoragePath;
    }

    /**
     * Replaces the holder object; code still holding the one returned earlier by
     * getStickerPackageInfoDownloadStatus keeps seeing the old holder.
     */
    public void setStickerPackageInfoDownloadStatus(ValueHolder stickerPackageInfoDownloadStatus) {
        this.stickerPackageInfoDownloadStatus = stickerPackageInfoDownloadStatus;
    }

    //region Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(dbPackageVersion);
        parcel.writeInt(packageLabelIconIndex);
        parcel.writeString(packageName);
        parcel.writeString(packageStoragePath);
        parcel.writeString(packageImageStoragePath);
        parcel.writeString(packageListImageStoragePath);
        // Booleans travel as ints, 1 for true and 0 for false; the reader treats only 1 as true.
        parcel.writeInt(isFree ? 1 : 0);
        parcel.writeInt(isAnimated ? 1 : 0);
        parcel.writeInt(numberOfStickers);
    }

    public static final Creator<StickerPackageInfo> CREATOR = new Creator<StickerPackageInfo>() {
        @Override
        public StickerPackageInfo createFromParcel(Parcel parcel) {
            return new StickerPackageInfo(parcel);
        }

        @Override
        public StickerPackageInfo[] newArray(int i) {
            return new StickerPackageInfo[i];
        }
    };

    /**
     * Reads the fields in exactly the order writeToParcel writes them. stickerFile stays null and
     * the download status is a new ValueHolder from the field initialisers, since neither is
     * parcelled.
     */
    public StickerPackageInfo(Parcel parcel) {
        this.dbPackageVersion = parcel.readInt();
        this.packageLabelIconIndex = parcel.readInt();
        this.packageName = parcel.readString();
        this.packageStoragePath = parcel.readString();
        this.packageImageStoragePath = parcel.readString();
        this.packageListImageStoragePath = parcel.readString();
        this.isFree = parcel.readInt() == 1;
        this.isAnimated = parcel.readInt() == 1;
        this.numberOfStickers = parcel.readInt();
    }

    //endregion
}
