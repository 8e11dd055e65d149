/*
 * The settings reach the picker screen and come back through a Parcel. Because of that,
 * writeToParcel and the Parcel constructor must read and write the same fields in the same order:
 * six ints, the packed flags, maxSize, four strings, the save path, the request code and the image
 * list. Any field added to one of them has to be added to the other at the same position.
 */
package com.nguyenhoanglam.imagepicker.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Stand-in for the settings object of the ImagePicker library (JitPack only): colours, titles,
 * modes and the request code of one picker run, handed to the picker screen and back with its
 * result. Only the members the app calls, under the names its callers use; the others are named
 * for what they hold.
 */
public class Config implements Parcelable {
    private int toolbarColor;
    private int statusBarColor;
    private int toolbarTextColor;
    private int toolbarIconColor;
    private int progressBarColor;
    private int backgroundColor;
    private boolean cameraOnly;
    private boolean multipleMode;
    private boolean folderMode;
    private boolean showCamera;
    private int maxSize;
    private String doneTitle;
    private String folderTitle;
    private String imageTitle;
    private String limitMessage;
    private SavePath savePath = SavePath.c;
    private boolean alwaysShowDoneButton;
    private boolean keepScreenOn;
    private int requestCode;
    private ArrayList<Image> selectedImages = new ArrayList<>();

    public Config() {
    }

    // Setters under the names the callers use.
    public void z(boolean cameraOnly) { this.cameraOnly = cameraOnly; }
    public void J(boolean multipleMode) { this.multipleMode = multipleMode; }
    public void B(boolean folderMode) { this.folderMode = folderMode; }
    public void R(boolean showCamera) { this.showCamera = showCamera; }
    public void I(int maxSize) { this.maxSize = maxSize; }
    public void A(String doneTitle) { this.doneTitle = doneTitle; }
    public void E(String folderTitle) { this.folderTitle = folderTitle; }
    public void F(String imageTitle) { this.imageTitle = imageTitle; }
    public void H(String limitMessage) { this.limitMessage = limitMessage; }
    public void O(SavePath savePath) { this.savePath = savePath; }
    public void x(boolean alwaysShowDoneButton) { this.alwaysShowDoneButton = alwaysShowDoneButton; }
    public void G(boolean keepScreenOn) { this.keepScreenOn = keepScreenOn; }
    public void P(ArrayList<Image> selectedImages) { this.selectedImages = selectedImages; }

    public void setToolbarColor(int color) { this.toolbarColor = color; }
    public void setStatusBarColor(int color) { this.statusBarColor = color; }
    public void setToolbarTextColor(int color) { this.toolbarTextColor = color; }
    public void setToolbarIconColor(int color) { this.toolbarIconColor = color; }
    public void setProgressBarColor(int color) { this.progressBarColor = color; }
    public void setBackgroundColor(int color) { this.backgroundColor = color; }
    public void setRequestCode(int requestCode) { this.requestCode = requestCode; }

    // Getters under the names the callers use.
    public int a() { return backgroundColor; }
    public String d() { return imageTitle; }
    public int g() { return progressBarColor; }
    public int l() { return statusBarColor; }
    public int p() { return requestCode; }
    public boolean s() { return folderMode; }
    public boolean t() { return keepScreenOn; }
    public boolean u() { return multipleMode; }

    public int getToolbarColor() { return toolbarColor; }
    public int getToolbarTextColor() { return toolbarTextColor; }
    public int getToolbarIconColor() { return toolbarIconColor; }
    public boolean isCameraOnly() { return cameraOnly; }
    public boolean isShowCamera() { return showCamera; }
    public int getMaxSize() { return maxSize; }
    public String getDoneTitle() { return doneTitle; }
    public String getFolderTitle() { return folderTitle; }
    public String getLimitMessage() { return limitMessage; }
    public SavePath getSavePath() { return savePath; }
    public boolean isAlwaysShowDoneButton() { return alwaysShowDoneButton; }
    public ArrayList<Image> getSelectedImages() { return selectedImages; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(toolbarColor);
        dest.writeInt(statusBarColor);
        dest.writeInt(toolbarTextColor);
        dest.writeInt(toolbarIconColor);
        dest.writeInt(progressBarColor);
        dest.writeInt(backgroundColor);
        dest.writeBooleanArray(new boolean[] {cameraOnly, multipleMode, folderMode, showCamera,
                alwaysShowDoneButton, keepScreenOn});
        dest.writeInt(maxSize);
        dest.writeString(doneTitle);
        dest.writeString(folderTitle);
        dest.writeString(imageTitle);
        dest.writeString(limitMessage);
        dest.writeParcelable(savePath, flags);
        dest.writeInt(requestCode);
        dest.writeTypedList(selectedImages);
    }

    protected Config(Parcel in) {
        toolbarColor = in.readInt();
        statusBarColor = in.readInt();
        toolbarTextColor = in.readInt();
        toolbarIconColor = in.readInt();
        progressBarColor = in.readInt();
        backgroundColor = in.readInt();
        // readBooleanArray fails when the written array's length differs from this one, so a new
        // flag changes this size and both packing orders.
        boolean[] flags = new boolean[6];
        in.readBooleanArray(flags);
        cameraOnly = flags[0];
        multipleMode = flags[1];
        folderMode = flags[2];
        showCamera = flags[3];
        alwaysShowDoneButton = flags[4];
        keepScreenOn = flags[5];
        maxSize = in.readInt();
        doneTitle = in.readString();
        folderTitle = in.readString();
        imageTitle = in.readString();
        limitMessage = in.readString();
        savePath = in.readParcelable(SavePath.class.getClassLoader());
        requestCode = in.readInt();
        selectedImages = in.createTypedArrayList(Image.CREATOR);
    }

    public static final Creator<Config> CREATOR = new Creator<Config>() {
        @Override
        public Config createFromParcel(Parcel in) {
            return new Config(in);
        }

        @Override
        public Config[] newArray(int size) {
            return new Config[size];
        }
    };
}
