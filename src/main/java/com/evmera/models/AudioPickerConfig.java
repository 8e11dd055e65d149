/*
 * Carries picker settings as a Parcelable so they can be passed between Android components: flags,
 * toolbar colours and title, fab colour, theme and multiple mode. Callers set values through the
 * setters. writeToParcel then flattens them, and the Parcel constructor rebuilds them in the same
 * field order.
 */
package com.evmera.models;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import androidx.core.content.ContextCompat;

@Keep
public class AudioPickerConfig implements Parcelable {

    public static final String EXTRA_AUDIO = "AudioPickerAudios";

    public static final int RC_PICK_AUDIO = 100;

    public static final int REQUEST_CODE_PICK_AUDIO = 101;

    //region Properties
    private boolean showMyMusic = true;

    private boolean audioPickingEnabled = true;
    //endregion

    public static final Creator<AudioPickerConfig> CREATOR = new Creator<AudioPickerConfig>() {
        @Override
        public AudioPickerConfig createFromParcel(Parcel parcel) {
            return new AudioPickerConfig(parcel);
        }

        @Override
        public AudioPickerConfig[] newArray(int size) {
            return new AudioPickerConfig[size];
        }
    };

    /**
     * Integer.MIN_VALUE stays the default until setThemeRes is called, and it is parceled like any
     * other value.
     */
    private int themeRes = Integer.MIN_VALUE;

    private String toolBarTitle;

    private int toolBarColor;

    /**
     * The default text colour is parsed once from a hex string and is replaced by either
     * text-colour setter.
     */
    private int toolBarTextColor = Color.parseColor("#EEEEEE");

    private String fabColor;

    private boolean isMultipleMode;

    public AudioPickerConfig(){}

    public String getFabColor(){
        return fabColor;
    }

    public int getThemeRes(){
        return themeRes;
    }

    public int getToolBarColor(){
        return toolBarColor;
    }

    public int getToolBarTextColor(){
        return toolBarTextColor;
    }

    public String getToolBarTitle(){
        return toolBarTitle;
    }

    public boolean isAudioPickingEnabled(){
        return audioPickingEnabled;
    }

    public boolean isMultipleMode(){
        return isMultipleMode;
    }

    public boolean isShowMyMusic(){
        return showMyMusic;
    }

    public void setAudioPickingEnabled(boolean audioPickingEnabled){
        this.audioPickingEnabled = audioPickingEnabled;
    }

    public void setFabColor(String fabColor){
        this.fabColor = fabColor;
    }

    public void setMultipleMode(boolean isMultipleMode){
        this.isMultipleMode = isMultipleMode;
    }

    public void setShowMyMusic(boolean showMyMusic){
        this.showMyMusic = showMyMusic;
    }

    public void setThemeRes(int themeRes){
        this.themeRes = themeRes;
    }

    public void setToolBarColor(int toolBarColor){
        this.toolBarColor = toolBarColor;
    }

    /**
     * Resolves a colour resource id to a colour int through ContextCompat, so the stored value is
     * a colour, not the resource id.
     */
    public void setToolBarColorRes(Context context, int colorRes){
        toolBarColor = ContextCompat.getColor(context, colorRes);
    }

    /**
     * Stores the argument unchanged as the colour, with no resource lookup, unlike
     * setToolBarTextColorRes.
     */
    public void setToolBarTextColor(int colorRes){
        toolBarTextColor = colorRes;
    }

    public void setToolBarTextColorRes(Context context, int colorRes){
        toolBarTextColor = ContextCompat.getColor(context, colorRes);
    }

    public void setToolBarTitle(String toolBarTitle){
        this.toolBarTitle = toolBarTitle;
    }

    @Override
    public int describeContents() {
        // Zero, because no field written here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Booleans are written as single bytes, 1 for true and 0 for false; the Parcel constructor
        // reads them back with != 0.
        parcel.writeByte(showMyMusic ? (byte) 1 : (byte) 0);
        parcel.writeByte(audioPickingEnabled ? (byte) 1 : (byte) 0);
        parcel.writeByte(isMultipleMode ? (byte) 1 : (byte) 0);
        parcel.writeInt(toolBarColor);
        parcel.writeInt(toolBarTextColor);
        parcel.writeString(toolBarTitle);
        parcel.writeString(fabColor);
        parcel.writeInt(themeRes);
    }

    public AudioPickerConfig(Parcel parcel) {

        // Reads must follow writeToParcel exactly: three flag bytes, two colour ints, the title,
        // the fab colour, then themeRes. Any reordering shifts every later value.
        showMyMusic = parcel.readByte() != 0;
        audioPickingEnabled = parcel.readByte() != 0;
        isMultipleMode = parcel.readByte() != 0;
        toolBarColor = parcel.readInt();
        toolBarTextColor = parcel.readInt();
        toolBarTitle = parcel.readString();
        fabColor = parcel.readString();
        themeRes = parcel.readInt();
    }
}
