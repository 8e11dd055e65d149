/*
 * A Parcelable holder of a single language id string. writeToParcel writes only that string, the
 * Parcel constructor reads it back, and CREATOR rebuilds single instances and arrays for Android's
 * parcel handling.
 */
package com.peldalio;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class FontLanguage implements Parcelable
{
    public static final Creator<FontLanguage> CREATOR = new Creator<FontLanguage>() {
        @Override
        public FontLanguage createFromParcel(Parcel in) {
            return new FontLanguage(in);
        }

        @Override
        public FontLanguage[] newArray(int size) {
            return new FontLanguage[size];
        }
    };

    /**
     * May be null; writeString and readString carry null through a parcel unchanged.
     */
    private String languageId;

    public FontLanguage() {}

    public String getLanguageId() {
        return languageId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(languageId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public FontLanguage(String languageId) {
        this.languageId = languageId;
    }

    public FontLanguage(Parcel in) {
        this.languageId = in.readString();
    }
}
