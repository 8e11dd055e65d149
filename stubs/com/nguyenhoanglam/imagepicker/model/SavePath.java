package com.nguyenhoanglam.imagepicker.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the save-path setting of the ImagePicker library (JitPack only): the folder a
 * camera capture goes to, either a full path or a name under the pictures folder. c is the
 * default ("Camera" under the pictures folder).
 */
public class SavePath implements Parcelable {
    public static final SavePath c = new SavePath("Camera", false);

    private final String path;
    private final boolean isFullPath;

    public SavePath(String path, boolean isFullPath) {
        this.path = path;
        this.isFullPath = isFullPath;
    }

    public String getPath() {
        return path;
    }

    public boolean isFullPath() {
        return isFullPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeByte((byte) (isFullPath ? 1 : 0));
    }

    public static final Creator<SavePath> CREATOR = new Creator<SavePath>() {
        @Override
        public SavePath createFromParcel(Parcel in) {
            return new SavePath(in.readString(), in.readByte() != 0);
        }

        @Override
        public SavePath[] newArray(int size) {
            return new SavePath[size];
        }
    };
}
